/*
 * Login and startup screen of the order-taking app. On creation it applies the saved language,
 * checks storage permissions, then after a one-second delay checks the local SQLite database. If
 * no device row is found it seeds the schema from a bundled SQL script, then loads settings and
 * either shows the device name or opens the settings bottom sheet. The check-in button matches the
 * typed password against Set_POTS_Info joined to USERMASTER, copies the row into static UserMaster
 * and SettingsActivity fields, and opens the dashboard. update() refreshes the local tables in
 * stages on a worker thread and shows progress in a dialog.
 */
package org.jallalix.ordertaking_system;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.Device;
import org.jallalix.ordertaking_system.database.UserMaster;
import org.jallalix.ordertaking_system.lic.JsonHandle2forLIC;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class SplashActivity extends AppCompatActivity implements BottomSheetSettingFragment.OnInputListener{

    /**
     * Stage counter kept across calls of runNextReloadStep. update() resets it to 0, a failed
     * stage sets it to -1, and a finished reload leaves it at 101.
     */
    private long reloadStep ;
    /**
     * Last value returned by runNextReloadStep, from -1 to 100. The worker loop in update() writes
     * it and the runnables posted to the UI thread read it.
     */
    private int progressBarStatus = 0;
    /**
     * Created while the activity is built on the UI thread, so runnables posted to it run on the
     * main looper where the dialog may be touched.
     */
    private Handler progressBarHandler = new Handler();

    private Button checkIn;
    /**
     * Dialog used only by update(). It is separate from progressDialog, which start() and
     * check_database use.
     */
    private ProgressDialog progressBar;


    String currentVersion;
    private EditText deviceValue;
    ToggleButton tgl_btn_lang;
    SharedPreferences pref;
    /**
     * Taken from pref inside the try block of onCreate. The language toggle listener writes the
     * "id" key through it.
     */
    SharedPreferences.Editor editor;

    ProgressDialog progressDialog;

    private EditText edt_pass;

    /**
     * Passed with the storage request and matched again in onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;


    TextView txt_version;


    /**
     * One helper shared by check_database, the login query, the staged reload and Check.
     */
    private DatabaseHandler handler ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved language is applied before the layout and title are built, so they load in it.
        getLocal(getApplicationContext().getSharedPreferences("MyPref", 4).getInt("id", 0) == 0 ? "en" : "ar");
        setContentView(R.layout.splash);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.login));

        setSupportActionBar(toolbar);

        // The default handler applies to every thread that has no handler of its own, including
        // the background threads started below.
        Thread.setDefaultUncaughtExceptionHandler(new ucaught(SplashActivity.this));

        edt_pass =  findViewById(R.id.edt_pass);

        txt_version=findViewById(R.id.txt_version);
        deviceValue =  findViewById(R.id.deviceValue);
        tgl_btn_lang=(ToggleButton)findViewById(R.id.tgl_btn_lang);

        handler = new DatabaseHandler(SplashActivity.this);
        handler.close();

        final TextView txt_ver = (TextView) findViewById(R.id.version);
        checkIn = findViewById(R.id.checkIn);


        // Start-up runs at once only if both read and write storage are already granted. On API 23
        // and above the request is made instead, and start() then runs from
        // onRequestPermissionsResult. Below API 23 permissions are granted at install, so start()
        // runs directly.
        if (checkPermission()) {
            start();

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermission();
            }else {
                start();
            }

        }

        try{
            // The manifest versionName is kept in the static GlobleVar.appVersion and shown here.
            // If the lookup fails, currentVersion stays null and the label below reads "Vnull".
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;

            GlobleVar.appVersion =currentVersion;
            txt_version.setText(GlobleVar.appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        // Shows whatever SettingsActivity.devicename holds now. check_database sets the field
        // again after FillSetting has loaded the settings.
        deviceValue.setText(SettingsActivity.devicename);

        try{

            pref = getApplicationContext().getSharedPreferences("MyPref", 4);
            editor = pref.edit();

            // The stored "id" selects the language: 0 or absent means English, 1 means Arabic. The
            // locale itself was applied at the top of onCreate; here the toggle is set to match.
            if(pref.getInt("id",0)==0){

                tgl_btn_lang.setChecked(false);


            }
            else{
                tgl_btn_lang.setChecked(true);


                // Only in Arabic mode is the toggle's current label shown as a toast on every
                // creation.
                Toast.makeText(getApplicationContext(),tgl_btn_lang.getText().toString(),Toast.LENGTH_LONG).show();
            }

        }catch (Exception e){

        }

        tgl_btn_lang.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The branch is chosen by the toggle's displayed text, not by isChecked. Text
                // equal to "Arabic" stores 0 (English), and any other text stores 1 (Arabic).
                if(tgl_btn_lang.getText().toString().equals("Arabic")){

                    getLocal("en");

                    editor.putInt("id", 0);
                    // commit() writes synchronously, so the value is stored before the activity is
                    // recreated and getLocal at the top of onCreate reads it.
                    editor.commit();
                    // Finishing and restarting the same activity rebuilds the layout and title in
                    // the new locale. The other branch does the same with the Arabic setting.
                    finish();
                    Intent intent   =new Intent(SplashActivity.this,SplashActivity.class);
                    startActivity(intent);

                }
                else{
                    getLocal("ar");

                    editor.putInt("id", 1);
                    editor.commit();
                    finish();
                    Intent intent   =new Intent(SplashActivity.this,SplashActivity.class);
                    startActivity(intent);
                }

            }
        });

        // Both flags are set to 1 each time this screen is created, before any login.
        JsonHandle2forLIC.IsValid = 1;
        JsonHandle2forLIC.IsDemo = 1;

        txt_ver.setText("V"+currentVersion);
        checkIn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {


                // The settings sheet and the device prompt appear only when their flags are false.
                // The login attempt below still runs in the same click either way.
                if (!SettingsActivity.hassetings) {
                    BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetSettingFragment();
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                }


                if (!SettingsActivity.hasdevice) {
                    ShowFirstRun();

                }

                    try {

                            if (edt_pass.getText().length() > 0) {
                                // The password is trimmed and bound as a parameter, so it must
                                // match exactly. Only the first matching row is used. The column
                                // order 0 Company_Id through 11 MasterUser fixes every index read
                                // below.
                                Cursor cursor = handler.getReadableDatabase().rawQuery("SELECT Company_Id,Brand_Id,Branch_Id,USERMASTER.UserID,Menu_Name,POS_No,Device_No,UserName,EmpNo,EmpName "
                                        + ",Administrator,MasterUser FROM Set_POTS_Info INNER JOIN USERMASTER ON USERMASTER.EmpNo=Set_POTS_Info.User_ID  Where Set_POTS_Info.Password=? ;",
                                        new String[]{edt_pass.getText().toString().trim()});
                                if (cursor.moveToFirst()) {

                                    // The session user is built from the row plus
                                    // SettingsActivity.Zone. Company, brand, branch and user IDs
                                    // are then also written to the static UserMaster fields and
                                    // setters, so both forms hold the same values.
                                    SettingsActivity.user = new UserMaster(cursor.getString(3), true, cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(10), cursor.getString(11), SettingsActivity.Zone);
                                    UserMaster.COMPANY = cursor.getString(0);
                                    UserMaster.BRANDID = cursor.getString(1);
                                    UserMaster.BRANCH = cursor.getString(2);

                                    SettingsActivity.user.setCompanyID(cursor.getString(0));
                                    SettingsActivity.user.setBrand_Id(cursor.getString(1));
                                    SettingsActivity.user.setBranchID(cursor.getString(2));
                                    SettingsActivity.user.setUserID(cursor.getString(3));

                                    UserMaster.MENUNAME = cursor.getString(4);

                                    UserMaster.POSNO = cursor.getString(5);
                                    UserMaster.DEVICENO = cursor.getString(6);
                                    UserMaster.EMPNAME = cursor.getString(9);
                                    UserMaster.ADMIN = cursor.getString(10);

                                    // The cursor and helper are closed before the dashboard
                                    // starts.
                                    cursor.close();
                                    handler.close();

                                    // Order type and table are cleared, so the dashboard opens
                                    // with no order context from an earlier session.
                                    GlobleVar.odrTypeID="";
                                    GlobleVar.odrTypeName="";
                                    GlobleVar.tableName="";
                                    GlobleVar.tableNo="";


                                    Intent intent = new Intent(SplashActivity.this, DashboredActivity.class);
                                    startActivity(intent);

                                    // Finishing removes the login screen from the back stack.
                                    finish();

                                } else {
                                    Toast.makeText(getBaseContext(), getResources().getString(R.string.InvalidLogin), Toast.LENGTH_LONG).show();
                                    cursor.close();
                                    // A failed match clears the field and refocuses it for another
                                    // try.
                                    edt_pass.setText("");
                                    edt_pass.requestFocus();
                                }
                            } else {
                                Toast.makeText(getBaseContext(), getResources().getString(R.string.FillPassword).toUpperCase(), Toast.LENGTH_LONG).show();
                                edt_pass.requestFocus();
                            }
                    } catch (Exception e) {
                        // An exception is only written to the app log through
                        // GlobleVar.AppLogWrite. The user sees no message.
                        ArrayList<String> list = new ArrayList<String>();
                        list.add(e.getMessage());
                        GlobleVar.AppLogWrite(list);
                        handler.close();
                    }


            }});


        // Runs on every creation, including the restart after a language change.
        GlobleVar.setEmpty();

    }

    /**
     * Shows a non-cancelable wait dialog, sleeps one second on a background thread, then runs
     * check_database on the UI thread, which dismisses the dialog.
     */
    private void start() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Wait....");
        progressDialog.show();


        Thread background = new Thread() {
            public void run() {

                try {
                    sleep(1000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        check_database();
                    }
                });


            }
        };

        // start thread
        background.start();


    }
    /**
     * Decides whether the database needs seeding. Device.getDevice is called with an empty string,
     * and any exception from it counts as no device. If a device row exists, settings are loaded
     * and the method returns early. Otherwise the bundled script runs first, and then the same
     * settings step follows.
     */
    private void check_database() {

        try {

            String script   ="";
            Device device = null;
            SQLiteDatabase db = handler.getReadableDatabase();

            try {


               device = Device.getDevice(getApplicationContext(), "",db);
            }catch (Exception e){
            }
            if (device != null) {

                progressDialog.dismiss();
                SettingsActivity.FillSetting(SplashActivity.this);


                if(handler.getActiveTemplateNames().size()>0){
                    deviceValue.setText(SettingsActivity.devicename);
                }else{
                    BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetSettingFragment();
                    bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
                }
                return;

            } else {

                // The raw script is joined line by line with no separator. A statement split
                // across lines must therefore keep its own spacing: "CREATE TABLE A(x" followed by
                // "INT)" becomes "CREATE TABLE A(xINT)".
                InputStream inputStream = getResources().openRawResource(R.raw.ordertacking);

                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

                try {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        script = script + line;
                    }

                    inputStream.close();
                    runInsert(db, script);


                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            // Runs after seeding only; the path with a device row has returned above.
            progressDialog.dismiss();
            SettingsActivity.FillSetting(SplashActivity.this);


            if(handler.getActiveTemplateNames().size()>0){
                deviceValue.setText(SettingsActivity.devicename);
            }else{
                BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetSettingFragment();
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            if(handler.getActiveTemplateNames().size()<=0){

                BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetSettingFragment();
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());
            }
        }}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Inflates menu1, which holds the Settings and exit items handled below.
        getMenuInflater().inflate(R.menu.menu1, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Settings opens the same bottom sheet used at start-up. The exit item finishes this
            // activity.
            case R.id.Settings:

                BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetSettingFragment();
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

                break;


            case R.id.ext:

                finish();

                break;

        }
        // Returns true for every item, including ids with no case.
        return true;
    }
    /**
     * Builds a device-ID prompt but shows it only when the Device table has no row. Pressing OK
     * with text replaces all Device rows with the typed value and then opens the settings sheet.
     * Pressing OK with empty text closes the dialog and stores nothing.
     */
    private void ShowFirstRun() {

        AlertDialog.Builder builderDevice = new AlertDialog.Builder(this);
        builderDevice.setTitle(getResources().getString(R.string.pleaseenter));

        // Built on the base context and given black text, so it stays readable inside the dialog.
        final EditText deviceInput = new EditText(getBaseContext());
        deviceInput.setMaxLines(1);
        deviceInput.requestFocus();
        deviceInput.setTextColor(getResources().getColor(R.color.black));
        deviceInput.setText("");
        builderDevice.setView(deviceInput);

        builderDevice.setCancelable(false);
        builderDevice.setPositiveButton(android.R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {

                        if(deviceInput.getText().length()>0){

                            DatabaseHandler mydatabase = new DatabaseHandler(getBaseContext());
                            SQLiteDatabase db = mydatabase.getWritableDatabase();
                            // Deleting first keeps the table at a single device row.
                            db.execSQL("Delete From Device");
                            db.execSQL("INSERT INTO Device(Device_Id) " + "Values(?)", new Object[]{deviceInput.getText().toString()});
                            db.close();
                            mydatabase.close();


                            BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetSettingFragment();
                            bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());

                        }

                    }
                }



        );

        DatabaseHandler mydatabase = new DatabaseHandler(getBaseContext());
        SQLiteDatabase db = mydatabase.getReadableDatabase();
        // Creating the table if absent means the query below still works on a database that was
        // never seeded.
        db.execSQL("CREATE TABLE IF NOT EXISTS Device(Device_Id TEXT);");

        Cursor cursor = db.rawQuery("SELECT Device_Id From Device", null);
        if (!cursor.moveToFirst()) {
            builderDevice.create().show();
        }
        cursor.close();
        mydatabase.close();



    }


    /**
     * Starts the staged data reload with a non-cancelable dialog. Both counters are reset, so a
     * reload that failed earlier (-1) or finished (101) can run again.
     */
    public void update(View view) {
        progressBar = new ProgressDialog(view.getContext());
        progressBar.setCancelable(false);
        progressBar.setMessage("Updating...");
        progressBar.show();

        //reset progress bar status
        progressBarStatus = 0;

        //reset reload step
        reloadStep = 0;

        new Thread(new Runnable() {
            public void run() {
                // The worker thread calls runNextReloadStep once per second until it reports at least
                // 100 or a failure (-1); each report is posted to the UI thread through
                // progressBarHandler, since the dialog may only be touched there.
                while (progressBarStatus >= 0 && progressBarStatus < 100) {

                    // process some tasks
                    progressBarStatus = runNextReloadStep();


                    // The one-second pause sits between stages, so a full reload of nine stages
                    // plus the final call takes about ten seconds.
                    try {
                        Thread.sleep(1000);

                    } catch (Exception e) {
                    }

                    // Update the progress bar
                    progressBarHandler.post(new Runnable() {
                        public void run() {

                            // The runnable reads progressBarStatus when it runs, not when it was
                            // posted, so it can show a later value than the one that triggered it.
                            if (progressBarStatus != -1) {
                                progressBar.setSecondaryProgress(progressBarStatus);
                                progressBar.setProgress(progressBarStatus);

                                progressBar.setMessage(progressBarStatus + " % ");
                            } else {
                                progressBar.dismiss();
                                Toast.makeText(getBaseContext(), getResources().getString(R.string.updateproblem), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }

                // After the final 100, the worker waits two seconds so the "100 %" message stays
                // visible before the dialog closes.
                if (progressBarStatus >= 100) {

                    try {
                        Thread.sleep(2000);

                    } catch (Exception e) {
                    }
                    progressBar.dismiss();
                }
            }
        }).start();
    }

    // Runs the next step of the local data reload and returns the reached progress, -1 on failure
    int runNextReloadStep() {

        int progress = 0;
        try {


            // Settings are reloaded at the start of every stage call, before the stage counter
            // advances.
            SettingsActivity.FillSetting(SplashActivity.this);
            // Each call advances reloadStep until it hits one of the stage values 1, 11, 21, 31, 41,
            // 51, 61, 71 or 86, runs that stage and breaks, so one call performs exactly one
            // stage. Example: after the stage at 11, the next call counts 12 through 21 and runs
            // the table template insert.
            while (reloadStep <= 100) {
                reloadStep++;


                // The first stage empties every table that later stages refill, so the inserts do
                // not pile onto old rows. It reports 1.
                if (reloadStep == 1 && reloadStep < 10) {
                    handler.delete("Set_POTS_Info");
                    handler.delete("USERMASTER");
                    handler.delete("Table_Controls");
                    handler.delete("DTL_MODIFIER");

                    progress = (int) reloadStep;
                    handler.delete("DeliverySetup");
                    handler.delete("SET_POS_MENU_CAT");

                    handler.delete("SET_POS_MENU_ITEM");
                    handler.delete("Table_Template");
                    handler.delete("RecipeMaster");
                    handler.delete("Inv_ItemMaster");
                    handler.delete("Denomination");
                    handler.delete("Inv_ModifierCategory");
                    handler.delete("Sys_GroupMaster");
                    handler.delete("Inv_ScheduleRecipePrice");
                    handler.delete("Set_Parameter");
                    handler.delete("Inv_TaxMaster");
                    handler.delete("Inv_SetItemTax");
                    break;
                }
                if (reloadStep == 11 && reloadStep < 20) {


                    // Login data comes first: POS info, users and item master, reported as 11.
                    handler.insertSet_POTS_Info();
                    handler.InsertUSERMASTER();
                    handler.InsertItemMaster();
                    progress = (int) reloadStep;
                    break;
                } else if (reloadStep == 21 && reloadStep < 30) {
                    // Stage at 21 fills the table templates.
                    handler.insertTableTemplete();
                    progress = (int) reloadStep;
                    break;
                } else if (reloadStep == 31 && reloadStep < 40) {
                    // Stage at 31 runs insertItemTable.
                    handler.insertItemTable();
                    progress = (int) reloadStep;
                    break;
                } else if (reloadStep == 41 && reloadStep < 50) {
                    // Stage at 41 fills delivery setup and scheduled recipe prices.
                    handler.InsertDeliverySetup();
                    handler.InsertScheduleRecipePrice();
                    progress = (int) reloadStep;
                    break;
                } else if (reloadStep == 51 && reloadStep < 60) {
                    // Stage at 51 fills modifier details and menu categories.
                    handler.InsertDTL_MODIFIER();
                    handler.insertMCat();
                    progress = (int) reloadStep;
                    break;
                } else if (reloadStep == 61 && reloadStep < 70) {
                    // Stage at 61 fills parameters, the tax master and item taxes.
                    handler.InsertParameter();
                    handler.fillTaxMaster();
                    handler.fillItemTax();
                    progress = (int) reloadStep;
                    break;
                } else if (reloadStep == 71 && reloadStep < 85) {
                    // Stage at 71 fills recipes and groups.
                    handler.InsertRecipeMaster();
                    handler.InsertGroupMaster();

                    progress = (int) reloadStep;
                    break;


                } else if (reloadStep == 86 && reloadStep < 100) {

                    // The last stage, at 86, fills table controls, denominations and the category
                    // table.
                    handler.insertTableControls();
                    handler.insertDenominations();
                    handler.insertCATTable();

                    progress = (int) reloadStep;
                    break;


                }


            }

            // After the stage at 86 the next call counts past 100 without matching a stage,
            // leaving reloadStep at 101, and that is reported as 100 so the caller's loop ends.
            if (reloadStep > 100) {
                progress = 100;
            }

        } catch (Exception e) {
            // Any failing stage reports -1; update() then dismisses the dialog, shows the update
            // problem message and ends its loop.
            reloadStep = -1;
            progress = (int) reloadStep;

        }

        return progress;
    }


    /**
     * Copies the database file from the app's fixed data path into an OrderTaking folder on
     * external storage, creating the folder if needed. The file name carries a timestamp, so each
     * backup is a new file.
     */
    private void DatabaseBackUp() throws IOException {
        //database path
        final String inFileName = "/data/data/org.jallalix.ordertaking_system/databases/" + DatabaseHandler.dbName;

        File dbFile = new File(inFileName);

        FileInputStream fis = new FileInputStream(dbFile);

        File sd = Environment.getExternalStorageDirectory();
        File backupDir = new File(sd + "/OrderTaking");

        if (!backupDir.exists()) {
            backupDir.mkdirs();

        }


        Date date = new Date();
        // An English locale keeps the digits in the backup file name Western even while the app
        // runs in Arabic. Example: 5 March 2024 14:07:09 gives
        // P_OrderTaking_05032024140709.db.
        SimpleDateFormat format = new SimpleDateFormat("ddMMyyyyHHmmss", new Locale("en"));
        String stamp = format.format(date);
        String outFileName = backupDir + "/P_OrderTaking_" + stamp + ".db";
        //open the empty db as the output stream
        OutputStream output = new FileOutputStream(outFileName);

        //transfer bytes from the inputfile to the outputfile
        byte[] buffer = new byte[1024];
        int length;
        // read() returns -1 at end of file, so the loop copies chunks of up to 1024 bytes until
        // the input is used up.
        while ((length = fis.read(buffer)) > 0) {
            output.write(buffer, 0, length);
        }

        // The success toast is shown before the streams are flushed and closed.
        Toast.makeText(this, "Backup created successfully..!", Toast.LENGTH_LONG).show();

        //Close the streams
        output.flush();
        output.close();
        fis.close();


    }

    private void requestPermission() {

        // Read and write are asked for together under one request code. The answer arrives in
        // onRequestPermissionsResult.
        ActivityCompat.requestPermissions(SplashActivity.this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Only grantResults[0], the read permission since it was requested first, decides
                // whether start() runs. An empty result array does nothing. On a denial where a
                // rationale should be shown, OK asks again. Otherwise nothing further happens and
                // start() is not called.
                if (grantResults.length > 0) {
                    boolean ReadAccept = grantResults[0] == PackageManager.PERMISSION_GRANTED;

                    if (ReadAccept) {

                        start();

                    } else {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (shouldShowRequestPermissionRationale(READ_EXTERNAL_STORAGE)) {
                                showMessageOKCancel("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    requestPermissions(new String[]{READ_EXTERNAL_STORAGE,
                                                                    WRITE_EXTERNAL_STORAGE},
                                                            PERMISSION_REQUEST_CODE);
                                                }
                                            }
                                        });
                                return;
                            }
                        }

                    }
                }
                break;
        }
    }

    /**
     * Cancel only closes the dialog. OK runs the given listener.
     */
    private void showMessageOKCancel(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(SplashActivity.this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private boolean checkPermission() {
        int readResult = ContextCompat.checkSelfPermission(getApplicationContext(), READ_EXTERNAL_STORAGE);
        int writeResult = ContextCompat.checkSelfPermission(getApplicationContext(), WRITE_EXTERNAL_STORAGE);
        // Both permissions must be granted for this to return true.
        return readResult == PackageManager.PERMISSION_GRANTED && writeResult == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * Each piece between semicolons runs as a separate statement. String.split drops trailing
     * empty strings, so "A;B;" runs two statements. A semicolon inside a quoted value would split
     * that statement.
     */
    private void runInsert(SQLiteDatabase db, String data) {

        String[] statements = data.split(";");
        for (String statement : statements) {

            db.execSQL(statement);
        }
    }
    /**
     * Returns the distinct active template names, matching IsActive as 'True' or 'true' only, and
     * closes the database afterwards.
     */
    public ArrayList<String> Check() {

        ArrayList<String> list = new ArrayList<String>();

        SQLiteDatabase db = handler.getWritableDatabase();

        Cursor cursor = db.rawQuery("Select DISTINCT Template_Name From Table_Template where IsActive='True' or IsActive='true';", null);

        if (cursor.moveToFirst()) {
            do {
                list.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Sets both the JVM default locale and the resources configuration, then passes the new
     * configuration to onConfigurationChanged directly. Strings loaded after this call come from
     * the chosen language.
     */
    private void getLocal(String lang) {

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        getResources().updateConfiguration(configuration, null);
        onConfigurationChanged(configuration);

    }

    /**
     * Callback from BottomSheetSettingFragment that shows the chosen value in the device field.
     * Errors are printed, not thrown.
     */
    @Override
    public void sendInput(String input) {

        try{
            deviceValue.setText(input);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * With an empty body, back does nothing. The screen can be left only through a login or the
     * exit menu item.
     */
    @Override
    public void onBackPressed() {

    }


}
