/*
 * Builds the login screen: it shows the app version, clears the order selection held in GlobleVar,
 * and fills three spinners from the local database with zones (Table_Template), order types
 * (DeliverySetup) and the active tables of the chosen zone (Table_Controls). Picking order type 5
 * shows the zone and table pickers, and login then needs a table for that type plus a password
 * that matches a Set_POTS_Info row joined to USERMASTER. On a match the row's company, brand,
 * branch, user and device values are copied into SettingsActivity and static UserMaster fields,
 * and the dashboard starts in a fresh task.
 */
package org.jallalix.ordertaking_system;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.widget.SimpleCursorAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.UserMaster;
import org.jallalix.ordertaking_system.lic.JsonHandle2forLIC;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

public class LoginActivity extends Activity {

	private Button btn_login, btn_back;
	private SimpleCursorAdapter adapter;
	private EditText edt_pass;
	private DatabaseHandler db;
	private Cursor zoneCursor;
	Spinner spn_zone, spn_table, spn_ord_type;
	private ArrayList<String> zone;
	private ArrayAdapter<String> tableadapter;
	private LinearLayout zoneLayout;
	private LinearLayout tableSelectionLayout;
	/**
	 * oType maps DeliverySetup ID to name, and table_name_value maps Table_Controls ID to control
	 * name plus key 0 for the placeholder; a SparseArray keeps its keys sorted, so index positions
	 * follow ascending ID.
	 */
	private SparseArray<String> oType = new SparseArray<String>();
	private SparseArray<String> table_name_value = new SparseArray<String>();
	/**
	 * Shown in the version label and copied to GlobleVar.appVersion; it stays empty if the package
	 * lookup fails.
	 */
	String currentVersion = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Installed before the rest of setup, so a crash anywhere below reaches ucaught.
		Thread.setDefaultUncaughtExceptionHandler(new ucaught(LoginActivity.this));
		setContentView(R.layout.login);
		// Forces the English locale on the default Locale and on the resources, so strings fetched
		// later through getString resolve in English.
		onConfigurationChanged(getConfiguration("en"));
		btn_login = (Button) findViewById(R.id.btn_login);
		btn_back = (Button) findViewById(R.id.btn_back);
		spn_zone = (Spinner) findViewById(R.id.spn_zone);
		TextView txtVersion = (TextView)findViewById(R.id.version);
		edt_pass = (EditText) findViewById(R.id.edt_pass);
		tableSelectionLayout = (LinearLayout) findViewById(R.id.TableselectionLay);
		zoneLayout = (LinearLayout) findViewById(R.id.zone);
		spn_table = (Spinner) findViewById(R.id.spn_table);
		spn_ord_type = (Spinner) findViewById(R.id.spn_ord_type);
		db=new DatabaseHandler(this);
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			currentVersion = pInfo.versionName;
			GlobleVar.appVersion=currentVersion;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if(JsonHandle2forLIC.IsDemo==1)
			txtVersion.setText(getString(R.string.demo_version)+" v"+currentVersion);
		else
			txtVersion.setText(getString(R.string.license_version)+" v"+currentVersion);


		// The order context is reset each time this screen is created; the login click sets these
		// fields again only on success.
		GlobleVar.setEmpty();
		GlobleVar.odrTypeID = "";
		GlobleVar.zoneID = "";
		GlobleVar.tableNo = "";
		GlobleVar.tableName = "";

		// Needs db and spn_zone to be set first; with no active zones it opens the splash screen
		// and finishes, while the listeners below are still wired.
		login();

		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Animation anim = AnimationUtils.loadAnimation(
						getBaseContext(), R.anim.ani);
				v.startAnimation(anim);

				// Returns to the splash screen and finishes this activity, so it is not left on
				// the back stack.
				Intent intent = new Intent(LoginActivity.this,
						SplashActivity.class);
				startActivity(intent);
				finish();
			}
		});

		spn_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

				ArrayList<String> tableNames = new ArrayList<String>();

				// getItemIdAtPosition returns the zone cursor's _id column, which is Template_ID,
				// so this selects that zone's active tables; isActive is matched in both casings
				// because it is stored as text.
				Cursor c = db
						.getCursor("SELECT ControlName,ID from [Table_Controls] where [Template_ID]="
								+ parent.getItemIdAtPosition(position)
								+ " AND (isActive='True' or isActive='true');");
				// Entries of the earlier zone are cleared, so the map holds this zone's tables only.
				table_name_value.clear();
				if (c.moveToFirst()) {
					do {
						// Key is the ID in column 1 and value is ControlName in column 0, while
						// the list gets the names in row order.
						table_name_value.put(c.getInt(1), c.getString(0));
						tableNames.add(c.getString(0));

					} while (c.moveToNext());
				}
				c.close();
				// The placeholder goes to list index 0 and key 0, keeping list and map indexes
				// aligned; tables with IDs 3 and 7 give the list [placeholder, A, B] and the keys
				// [0, 3, 7].
				tableNames.add(0, "-No Table Selected-");
				table_name_value.put(0, "");
				ArrayAdapter<String> tableAdapter = new ArrayAdapter<String>(getBaseContext(),
						R.layout.spinner_row, R.id.cust_view, tableNames);
				// A new adapter sets the table spinner back to position 0, the placeholder,
				// whenever the zone changes.
				spn_table.setAdapter(tableAdapter);

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// A local cursor, so the field keeps the zone adapter's cursor for onDestroy.
		Cursor c = db
				.getCursor("Select ID as '_id',DeliveryName FROM [DeliverySetup]WHERE (ActiveStatus='True' or ActiveStatus='true') and ID != 4");
		ArrayList<String> orderTypeNames = new ArrayList<String>();
		if (c.moveToFirst()) {
			do {
				orderTypeNames.add(c.getString(1));
				oType.put(c.getInt(0), c.getString(1));

			} while (c.moveToNext());
		}

		ArrayAdapter orderTypeAdapter = new ArrayAdapter(getBaseContext(),
				R.layout.spinner_row, R.id.cust_view, orderTypeNames);
		spn_ord_type.setAdapter(orderTypeAdapter);

		spn_ord_type.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
				// the table and zone selection is shown only for the table order type, ID 5
				if (oType.keyAt(position) == 5) {
					tableSelectionLayout.setVisibility(View.VISIBLE);
					zoneLayout.setVisibility(View.VISIBLE);
				} else {
					tableSelectionLayout.setVisibility(View.GONE);
					zoneLayout.setVisibility(View.GONE);
				}

			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Closed only after both the name list and oType are filled; the listeners read oType, not
		// the cursor.
		c.close();

		btn_login.setOnClickListener(new View.OnClickListener() {


			@Override
			public void onClick(View v) {
				try {
					Animation anim = AnimationUtils.loadAnimation(
							getBaseContext(), R.anim.ani);
					v.startAnimation(anim);
					// keyAt maps the spinner position to a DeliverySetup ID only because orderTypeNames and
					// oType are filled in the same ascending-ID order from the same rows;
					// reordering the query breaks the mapping.
					String orderTypeID = oType.keyAt(spn_ord_type
							.getSelectedItemPosition())
							+ "";
					// Type "5" is checked by ID, as in the visibility listener, so the table check
					// matches what the user sees.
					if (orderTypeID.equals("5")) {
						// Position 0 is the placeholder, so a type 5 login stops here with a toast
						// until a real table is picked.
						if (spn_table.getSelectedItemPosition() == 0) {
							Toast.makeText(getApplicationContext(),
									"Please Select Table first",
									Toast.LENGTH_SHORT).show();
							return;
						}
					}
					// A whitespace-only password passes this length check but is sent as an empty
					// string after trim.
					if (edt_pass.getText().length() > 0) {

						// Single quotes in the password are doubled so the input stays inside the
						// SQL string literal. The code below reads columns by index: 0 Company_Id,
						// 1 Brand_Id, 2 Branch_Id, 3 UserID, 4 Menu_Name, 5 POS_No, 6 Device_No, 7
						// UserName, 8 EmpNo, 9 EmpName, 10 Administrator, 11 MasterUser; only the
						// first matching row is used.
						String sql = "SELECT Company_Id,Brand_Id,Branch_Id,USERMASTER.UserID,Menu_Name,POS_No,Device_No,UserName,EmpNo,EmpName ,Administrator,MasterUser FROM Set_POTS_Info"
								+ " INNER JOIN USERMASTER ON "
								+ "USERMASTER.EmpNo=Set_POTS_Info.User_ID  Where Set_POTS_Info.Password='"
								+ edt_pass.getText().toString().trim().replace("'", "''")
								+ "' ;";
						Cursor c = db.getCursor(sql);
						if (c.moveToFirst()) {

							SettingsActivity.Zone = spn_zone
									.getSelectedItem() + "";

							SettingsActivity.ZoneId = spn_zone
									.getSelectedItemId() + "";
							GlobleVar.odrTypeID = orderTypeID;

							GlobleVar.odrTypeName = spn_ord_type
									.getSelectedItem() + "";

							// The table ID is the SparseArray key at the spinner position; key 0
							// is always the lowest, so position 0 maps to the placeholder only while
							// every table ID is positive and the rows come in ascending ID order.
							// "0" means the placeholder row and becomes an empty table number;
							// a chosen table also sets the zone that is sent with the order.
							GlobleVar.tableNo = table_name_value
									.keyAt(spn_table.getSelectedItemPosition()) + "";
							if (GlobleVar.tableNo.equals("0"))
								GlobleVar.tableNo = "";
							else
								GlobleVar.zoneID = SettingsActivity.ZoneId;

							int tablePosition = spn_table
									.getSelectedItemPosition();

							// The table name is the value at the same position.
							GlobleVar.tableName = table_name_value
									.valueAt(tablePosition);

							if (GlobleVar.tableName.equals("0"))
								GlobleVar.tableName = "";

							// The same row fills both this UserMaster instance and the static
							// UserMaster fields set below.
							SettingsActivity.user = new UserMaster(
									c.getString(3), true, c.getString(7),
									c.getString(8), c.getString(9),
									c.getString(0), c.getString(1),
									c.getString(2), c.getString(10),
									c.getString(11),  SettingsActivity.Zone);

							UserMaster.COMPANY = c.getString(0);
							UserMaster.BRANDID = c.getString(1);
							UserMaster.BRANCH = c.getString(2);

							SettingsActivity.user.setCompanyID(c
									.getString(0));
							SettingsActivity.user.setBrand_Id(c
									.getString(1));
							SettingsActivity.user.setBranchID(c
									.getString(2));
							SettingsActivity.user.setUserID(c.getString(3));

							UserMaster.MENUNAME = c.getString(4);
							UserMaster.POSNO = c.getString(5);
							UserMaster.DEVICENO = c.getString(6);

							UserMaster.EMPNAME = c.getString(9);
							UserMaster.ADMIN = c.getString(10);

							// The cursor and database are closed before leaving; the flags clear
							// the task, so Back on the dashboard cannot return to this screen.
							c.close();
							db.close();

							Intent intent = new Intent(LoginActivity.this,
									DashboredActivity.class);
							intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
									| Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(intent);
							finish();

						} else {
							// With no matching row the database stays open, so the user can try
							// again right away.
							Toast.makeText(
									getBaseContext(),
									getResources().getString(
											R.string.InvalidLogin),
									Toast.LENGTH_LONG).show();
							c.close();
							edt_pass.requestFocus();
						}


					} else {
						Toast.makeText(
								getBaseContext(),
								getResources().getString(R.string.FillPassword).toUpperCase(),
								Toast.LENGTH_LONG).show();
						edt_pass.requestFocus();
					}
				} catch (Exception e) {
					// Any exception during login shows the update message and closes the
					// database; the next click reopens it through getCursor.
					Toast.makeText(
							getBaseContext(),
							getResources().getString(R.string.Applicationneedsupdate)
									.toUpperCase(), Toast.LENGTH_LONG).show();
					db.close();
				}
			}
		});

	}

	private void login() {
		// The returned names are used only to check that at least one active zone exists; the
		// spinner itself is fed by the query below.
		zone = db.getActiveTemplateNames();

		if (zone.size() <= 0) {
			Toast.makeText(
					getBaseContext(),
					getResources().getString(R.string.Applicationneedsupdate)
							.toUpperCase(), Toast.LENGTH_LONG).show();
			Intent intent = new Intent(LoginActivity.this, SplashActivity.class);
			startActivity(intent);
			finish();

		} else {
			// Template_ID is aliased to _id because a cursor adapter needs that column, and it
			// becomes the item ID that the zone listener reads.
			zoneCursor = db
					.getCursor("SELECT Template_ID as '_id',Template_Name From [Table_Template] where (IsActive='True' or IsActive='true');");
			// The cursor stays open for the adapter and is closed in onDestroy.
			adapter = new SimpleCursorAdapter(getBaseContext(),
					R.layout.spinner_row, zoneCursor, new String[] { "Template_Name" },
					new int[] { R.id.cust_view },
                    SimpleCursorAdapter.FLAG_AUTO_REQUERY);

			spn_zone.setAdapter(adapter);

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// zoneCursor is null when login() took the no-zone branch and never opened it.
		if (zoneCursor != null)
			zoneCursor.close();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Sets the JVM default locale and the resource configuration to the given language, and
	 * returns the configuration that onCreate passes to onConfigurationChanged.
	 */
	private Configuration getConfiguration(String lang) {
		 
		Locale myLocale = new Locale(lang);
		Locale.setDefault(myLocale);
		Configuration config = new Configuration();
		config.locale = myLocale;
		getResources().updateConfiguration(config, null);
		return config;

	}

	@Override
	public void onBackPressed() {
		// The hardware Back key is ignored, so this screen can only be left through btn_back or a
		// successful login.
		return;
	}

}
