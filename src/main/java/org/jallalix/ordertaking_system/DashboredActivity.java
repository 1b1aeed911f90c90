/*
 * Runs the dashboard screen of an order-taking app. On create it reads the app version and a
 * nutrition flag, opens a readable database kept in sdb, and shows the current order type and
 * table from the static fields of GlobleVar. Each tile either opens another activity and finishes
 * this one, shows the settings bottom sheet, or starts a background image download. The order-type
 * dialog and most tiles read and write GlobleVar's order type, table and zone, and that state is
 * what the next screen is chosen by. sdb must stay open from onCreate until onDestroy, because the
 * dialog query and the image task both read through it.
 */
package org.jallalix.ordertaking_system;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleCursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONException;
import org.jallalix.ordertaking_system.adapter.OrderTypeAdapter;
import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.DeliverySetup;
import org.jallalix.ordertaking_system.database.SET_POS_MENU_ITEM;
import org.jallalix.ordertaking_system.lic.JsonHandle2forLIC;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

public class DashboredActivity extends AppCompatActivity {

    LayoutInflater inflater;

    private LinearLayout cookedorder, ordertaking, order_list,setting, logout,tableSelection,layout_getimages;
    /**
     * Both fields are static, so the values written in onCreate stay readable through the class
     * after this activity finishes. currentVersion is also copied into GlobleVar.appVersion.
     */
    public static String showNutrition = "", currentVersion = "";
    public String undone = "0";
    private TextView undone1;
    private SimpleCursorAdapter adapterCursor;
    private Cursor c;
    private ArrayAdapter<String> adapter;
    private AlertDialog showdialog;
    SQLiteDatabase sdb;
    final Handler handler = new Handler();
    public Timer t = new Timer();
    boolean mBound = false;
    /**
     * The image task writes through this handler, while reads go through the separate connection
     * in sdb.
     */
    public DatabaseHandler db;
    TextView txtTableNo;
    TextView txtOrderType;
    ProgressDialog progressDialog;
    /**
     * Filled by the image task on its worker thread, then used only inside that same run.
     */
    ArrayList<SET_POS_MENU_ITEM> menuItems;
    private SparseArray<String> table_name_value = new SparseArray<String>();
    private SparseArray<String> oType = new SparseArray<String>();
    /**
     * Index 0 holds the placeholder added in showOrderTypeDialog, so a spinner position maps
     * straight onto a list index.
     */
    ArrayList<DeliverySetup> deliverySetupArray;
    Spinner spn_ord_type,spn_zone,spn_table;
    OrderTypeAdapter orderTypeAdapter;
    DeliverySetup deliverySetup;
    Dialog odrTypeDialog;
    Button btn_close,btn_ok;
    ImageView img_ordertype;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        db = new DatabaseHandler(this);

        setContentView(R.layout.activity_dashbord);

        // This replaces the default handler for every thread in the process, and it is set again
        // each time this activity is created.
        Thread.setDefaultUncaughtExceptionHandler(new ucaught(DashboredActivity.this));

        cookedorder = (LinearLayout) findViewById(R.id.cookedorder);
        ordertaking = (LinearLayout) findViewById(R.id.ordertaking);
        order_list = (LinearLayout) findViewById(R.id.order_list);
        setting = (LinearLayout) findViewById(R.id.setting);
        logout = (LinearLayout) findViewById(R.id.logout);
        ordertaking = (LinearLayout) findViewById(R.id.ordertaking);
        tableSelection = (LinearLayout) findViewById(R.id.tableSelection);
        txtTableNo = (TextView) findViewById(R.id.txtTableNo);
        txtOrderType = (TextView) findViewById(R.id.txtOrderType);
        layout_getimages=(LinearLayout)findViewById(R.id.getImages);
        img_ordertype=(ImageView)findViewById(R.id.ordertype_img);
        // If the package lookup fails, currentVersion keeps whatever static value it already had,
        // and GlobleVar.appVersion is not updated.
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            currentVersion = info.versionName;
            GlobleVar.appVersion = currentVersion;
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
        // This uses a second DatabaseHandler, separate from db, and the readable database is
        // opened on the main thread. It is shared with the dialog query and the image task, and
        // closed at destroy.
        sdb = new DatabaseHandler(getApplicationContext()).getReadableDatabase();

        // If the parameter row is missing, showNutrition keeps its previous static value, which is "" on a
        // fresh start.
        Cursor cur = sdb.rawQuery("Select ParaValue From Set_Parameter Where ParaName='Is Show Nutrition on POS'", null);
        // An empty result makes moveToFirst return false. If several rows match, only the first
        // one is used.
        if (cur.moveToFirst())
            showNutrition = cur.getString(0);

        cur.close();

        // A disabled view does not perform clicks, so the ordertaking listener below does not fire
        // while the license flag is 0. The flag is read only here, at creation.
        if (JsonHandle2forLIC.IsValid == 0) {
            ordertaking.setEnabled(false);
        }
        // For order type "5" with a table set, both labels are filled. For "5" with no table, the
        // table label is hidden. For any other type, only the order-type label is set and the
        // table label keeps its layout default.
        if (GlobleVar.odrTypeID.equals("5")) {


            if (!GlobleVar.tableNo.equals("")) {
                txtTableNo.setText("Table : " + GlobleVar.tableName);
                txtOrderType.setText("Order Type : " + GlobleVar.odrTypeName);
            } else {
                txtTableNo.setVisibility(View.GONE);
                txtOrderType.setText("Order Type : " + GlobleVar.odrTypeName);
            }
        }else{
            txtOrderType.setText("Order Type : " + GlobleVar.odrTypeName);
        }


        img_ordertype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOrderTypeDialog();
            }
        });

        // Both branches start a new order by clearing the invoice, ID, running total and item
        // list, then route on GlobleVar.odrTypeID. "5" goes to table selection or the POS screen,
        // an empty ID opens the order-type dialog without leaving, and any other ID goes straight
        // to the POS screen.
        ordertaking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When an existing order was being edited, the table, zone and table name are
                // cleared as well. In this branch a "5" order type therefore finds tableNo empty
                // and goes to the table list to pick a table again.
                if (GlobleVar.IsUpdateOrder) {

                    GlobleVar.InvoiceNo = "";
                    GlobleVar.ID = "";
                    GlobleVar.IsUpdateOrder=false;
                    GlobleVar.tableNo="";
                    GlobleVar.zoneID="";
                    GlobleVar.tableName="";
                    GlobleVar.setEmpty();
                    clear();
                    GlobleVar.Total = 0d;

                    if (GlobleVar.odrTypeID.equals("5")) {

                        if (GlobleVar.tableNo.equals("")) {
                            Intent intent = new Intent(DashboredActivity.this.getBaseContext(), TableManagementList.class);
                            DashboredActivity.this.startActivity(intent);
                            DashboredActivity.this.finish();
                        } else {
                            Intent intent = new Intent(DashboredActivity.this.getBaseContext(), PosScreenActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the existing back stack,
                            // so the POS screen becomes the root of the task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            DashboredActivity.this.startActivity(intent);
                            DashboredActivity.this.finish();


                        }
                    } else if (GlobleVar.odrTypeID.equals("")){
                        showOrderTypeDialog();
                    }else {
                        v.startAnimation(AnimationUtils.loadAnimation(DashboredActivity.this.getBaseContext(), R.anim.ani));
                        Intent intent = new Intent(DashboredActivity.this.getBaseContext(), PosScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        DashboredActivity.this.startActivity(intent);
                        DashboredActivity.this.finish();
                    }
                } else {

                    // In this branch the table and zone are kept. For example, with odrTypeID "5"
                    // and a table already chosen, the click goes straight to the POS screen for
                    // that table.
                    GlobleVar.InvoiceNo = "";
                    GlobleVar.ID = "";
                    GlobleVar.IsUpdateOrder=false;
                    GlobleVar.setEmpty();
                    clear();
                    GlobleVar.Total = 0d;

                    if (GlobleVar.odrTypeID.equals("5")) {

                        if (GlobleVar.tableNo.equals("")) {
                            Intent intent = new Intent(DashboredActivity.this.getBaseContext(), TableManagementList.class);
                            DashboredActivity.this.startActivity(intent);
                            DashboredActivity.this.finish();
                        } else {
                            Intent intent = new Intent(DashboredActivity.this.getBaseContext(), PosScreenActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            DashboredActivity.this.startActivity(intent);
                            DashboredActivity.this.finish();


                        }
                    } else if (GlobleVar.odrTypeID.equals("")){
                        showOrderTypeDialog();
                    }else {
                        v.startAnimation(AnimationUtils.loadAnimation(DashboredActivity.this.getBaseContext(), R.anim.ani));
                        Intent intent = new Intent(DashboredActivity.this.getBaseContext(), PosScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        DashboredActivity.this.startActivity(intent);
                        DashboredActivity.this.finish();
                    }
                }


            }
        });

        layout_getimages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // A new task object is created on every click, because an AsyncTask instance can
                // be executed only once.
                new DownlaodImageAsyncTask().execute();
            }
        });
        tableSelection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the type ID is forced to "5" here. odrTypeName keeps its previous value.
                GlobleVar.odrTypeID = "5";

                Intent intent = new Intent(DashboredActivity.this.getBaseContext(), TableManagementList.class);
                DashboredActivity.this.startActivity(intent);
                DashboredActivity.this.finish();

            }
        });


        order_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                v.startAnimation(AnimationUtils.loadAnimation(DashboredActivity.this.getBaseContext(), R.anim.ani));

                Intent intent = new Intent(DashboredActivity.this.getBaseContext(), OrderListActivity.class);

                DashboredActivity.this.startActivity(intent);
                DashboredActivity.this.finish();


            }
        });

        cookedorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                v.startAnimation(AnimationUtils.loadAnimation(DashboredActivity.this.getBaseContext(), R.anim.ani));

                Intent intent = new Intent(DashboredActivity.this, CookedActivity.class);

                DashboredActivity.this.startActivity(intent);
                DashboredActivity.this.finish();


            }
        });


        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Unlike the other tiles, this one leaves the activity open and shows settings as
                // a bottom sheet over it.
                BottomSheetDialogFragment bottomSheetDialogFragment = new BottomSheetSettingFragment();
                bottomSheetDialogFragment.show(getSupportFragmentManager(), bottomSheetDialogFragment.getTag());


            }
        });


        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                v.startAnimation(AnimationUtils.loadAnimation(DashboredActivity.this.getBaseContext(), R.anim.ani));
                // Logout clears the task and returns to the splash screen. The GlobleVar order
                // state is not reset here.
                Intent intent = new Intent(DashboredActivity.this.getBaseContext(), SplashActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                DashboredActivity.this.startActivity(intent);
                DashboredActivity.this.finish();

            }
        });


    }

    /**
     * Builds a new dialog on every call and stores it in odrTypeDialog. It lists active order
     * types read through sdb, so it must run while sdb is open. Picking a type writes GlobleVar's
     * order type ID and name and navigates away. Type "5" opens table selection, and any other
     * real type opens the POS screen.
     */
    private void showOrderTypeDialog() {

        try {
            odrTypeDialog = new Dialog(this);
            odrTypeDialog.setTitle("");
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View customView = inflater.inflate(R.layout.order_type_dialog, null, false);
            odrTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            odrTypeDialog.setContentView(customView);
            odrTypeDialog.setCancelable(true);

            spn_ord_type = (Spinner) odrTypeDialog.findViewById(R.id.spn_ord_type);
            btn_ok = (Button) odrTypeDialog.findViewById(R.id.btn_ok);
            // The OK button starts hidden, so in practice a choice takes effect through the
            // spinner selection handled below.
            btn_ok.setVisibility(View.INVISIBLE);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    GlobleVar.tableNo= "";
                    GlobleVar.tableName= "";
                    txtTableNo.setText("");
                    txtOrderType.setText("Order Type : " + GlobleVar.odrTypeName);
                    odrTypeDialog.dismiss();
                }
            });


            // The parentheses keep the OR grouped, so ID 4 is left out in either letter case.
            String selectionStr = " WHERE (ActiveStatus='True' or ActiveStatus='true') and ID != 4";


            deliverySetupArray = DeliverySetup.getAllDeliverySetup(getApplicationContext(), selectionStr, sdb);

            // The placeholder has an empty ID, so it can never match "5" and is caught by the i ==
            // 0 branch.
            DeliverySetup placeholder = new DeliverySetup(getApplicationContext(), "", "---Select Order Type---", "", "");

            // Inserting at the front shifts every real type up one position, and that keeps
            // position 0 free for the placeholder.
            deliverySetupArray.add(0, placeholder);

            try {

                orderTypeAdapter = new OrderTypeAdapter(DashboredActivity.this, deliverySetupArray);

                spn_ord_type.setAdapter(orderTypeAdapter);
                orderTypeAdapter.notifyDataSetChanged();


            } catch (Exception e) {
                e.getStackTrace();
            }
            spn_ord_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(final AdapterView<?> adapterView, View view, final int i, long l) {

                    // The spinner reports its initial selection, position 0, once it is laid out.
                    // Landing on the placeholder is what stops the dialog from navigating away as
                    // soon as it appears.
                    deliverySetup = deliverySetupArray.get(i);
                    // The table type is picked by its ID "5", as everywhere else, so the query's
                    // order or filter cannot change which order type opens table selection.
                    if (deliverySetup.get_ID().equals("5")) {

                        GlobleVar.odrTypeID = deliverySetup.get_ID();
                        GlobleVar.odrTypeName = deliverySetup.get_DeliveryName();

                        Intent intent = new Intent(DashboredActivity.this.getBaseContext(), TableManagementList.class);
                        DashboredActivity.this.startActivity(intent);
                        DashboredActivity.this.finish();
                    } else if (i == 0) {
                        // placeholder entry: nothing selected yet
                    } else {

                        // Choosing a non-table type drops any earlier table and zone, so neither
                        // the header nor the next screen carries over a stale table.
                        GlobleVar.zoneID="";
                        GlobleVar.tableNo = "";
                        GlobleVar.tableName = "";
                        txtTableNo.setText("");

                        GlobleVar.odrTypeID = deliverySetup.get_ID();
                        GlobleVar.odrTypeName = deliverySetup.get_DeliveryName();

                        txtOrderType.setText("Order Type : " + GlobleVar.odrTypeName);
                        view.startAnimation(AnimationUtils.loadAnimation(DashboredActivity.this.getBaseContext(), R.anim.ani));
                        Intent intent = new Intent(DashboredActivity.this.getBaseContext(), PosScreenActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        DashboredActivity.this.startActivity(intent);
                        DashboredActivity.this.finish();

                        // The dialog is dismissed after this activity finishes, so its window does
                        // not stay attached to a finished activity.
                        odrTypeDialog.dismiss();
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });


            odrTypeDialog.show();
            // The size is set after show(), once the dialog window exists, so that it fills the
            // screen width and wraps its content height.
            odrTypeDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);


        } catch (Exception e) {
            // Any failure while building or showing the dialog closes it, and the user stays on
            // the dashboard.
            odrTypeDialog.dismiss();

        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu3, menu);

        // This assumes menu3 has at least one item, because getItem(0) throws on an empty menu.
        Drawable icon = getResources().getDrawable(android.R.drawable.ic_menu_preferences);
        MenuItem settings = menu.getItem(0);
        settings.setIcon(icon);


        return true;
    }



    /**
     * The body is empty, so the back key does nothing here. The screen can be left only through
     * its tiles.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mBound) {

            mBound = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This closes the connection opened in onCreate. The dialog query and the image task read
        // through it, so neither can safely run after destroy.
        sdb.close();
    }

    /**
     * Resets the running total and empties the static item list that PosListActivity shares, so
     * that a new order starts with no items.
     */
    public void clear(){
        GlobleVar.Total = 0.0;
        PosListActivity.item_list.clear();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread, and doInBackground runs on a worker
     * thread. The result string "1" means every active item was processed, and "0" means the run
     * stopped on an exception.
     */
    private class DownlaodImageAsyncTask extends AsyncTask<String, String, String> {



        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A new progress dialog is created for each run and stored in the shared field that
            // onPostExecute uses.
            progressDialog= new ProgressDialog(DashboredActivity.this);
            progressDialog.setMessage("Please wait...It is downloading");

            Toast.makeText(getApplicationContext(), "Images downloading started", Toast.LENGTH_SHORT).show();


        }

        @Override
        protected String doInBackground(String... params) {

            try {
                // Active is matched in both letter cases, in the same way as ActiveStatus in the
                // order-type query.
                String selectionStr = " where (Active='True' or Active='true')";

                menuItems = SET_POS_MENU_ITEM.getAllSET_POS_MENU_ITEM(DashboredActivity.this, selectionStr, sdb);

                // Items are processed one at a time. An IOException from any item ends the loop
                // and returns "0", while items already handled stay done. For example, with 10
                // items and a failure on the 4th, 3 have been processed.
                for (int i = 0; i < menuItems.size(); i++) {

                    String itemId = menuItems.get(i).get_ID();
                    db.insertImagePosmenu_Item(itemId, getApplicationContext());
                }
                return "1";
            } catch (JSONException e) {
                // After a JSONException is logged, control falls through to the final return, so
                // the caller sees "0".
                e.printStackTrace();
            } catch (IOException e) {
                return "0";
            }
            return "0";

        }

        @Override
        protected void onPostExecute(String result) {


            super.onPostExecute(result);

            // doInBackground always returns "1" or "0", never null, so the outer else branch does
            // not run. On "0", the update problem message is shown.
            if(result != null){
                // "1" is returned only after the loop finishes over every active item.
                if(result.equals("1")) {
                    Toast.makeText(getApplicationContext(), "Images downloaded successfully", Toast.LENGTH_SHORT).show();
                   progressDialog.hide();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.updateproblem), Toast.LENGTH_SHORT).show();
                }
            }else{
                progressDialog.show();
            }


        }
    }


}
