/*
 * Shows a grid of restaurant tables for the zone picked in a spinner and marks the tables the
 * server reports as occupied. Zones come from local Table_Template rows, and each zone's tables
 * come from Table_Controls rows. A worker thread posts to the server and parses the JSON reply
 * into paired lists of table numbers and location IDs. fill_open_table then runs on the UI thread,
 * flags matching tables and rebuilds the grid adapter. Tapping a free table stores it in GlobleVar
 * and opens a guest-count dialog that leads to PosScreenActivity, while back navigation clears the
 * order globals and returns to DashboredActivity.
 */
package org.jallalix.ordertaking_system;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.JsonHandle;
import org.jallalix.ordertaking_system.database.POS_Sales_Header;
import org.jallalix.ordertaking_system.database.Table_Management;
import org.jallalix.ordertaking_system.utill.GlobleClass;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

public class TableManagementList extends AppCompatActivity {
    /**
     * Reassigned by back navigation, the initial fetch and every non-"1" zone selection, and
     * getOrders dismisses whichever dialog it points to when a fetch fails.
     */
    ProgressDialog pDialog;
    GridView tableGrid;
    /**
     * Assigned by the TableManagementGridAdapter constructor rather than by the activity, so the
     * grid click listener always indexes the list that the current adapter displays.
     */
    ArrayList<Table_Management> data;
    TableManagementGridAdapter gridAdapter;
    /**
     * Keyed by the ControlType integer with ControlName as the value, so a later control with the
     * same type overwrites an earlier one.
     */
    private SparseArray<String> table_name_value;
    Spinner spn_zone;
    /**
     * Holds the tables of the selected zone only, and the same objects are flagged reserved in
     * place by fill_open_table.
     */
    ArrayList<Table_Management> tableArray = new ArrayList<>();


    SimpleCursorAdapter adapter;
    /**
     * Last guest count computed by the plus or minus button.
     */
    int noCount = 0;
    Dialog guestDialog;

    SQLiteDatabase database;
    Cursor zoneCursor;

    private DatabaseHandler db;
    private ArrayList<POS_Sales_Header> sales_Headers;

    /**
     * Index k of this list pairs with index k of tablelocationArray. Both are appended under the
     * activity lock and accumulate across every fetch of this activity instance.
     */
    ArrayList<String> tableNoArray = new ArrayList<>();
    ArrayList<String> tablelocationArray = new ArrayList<>();
    ArrayList<String> zoneIdArray = new ArrayList<>();

    public TableManagementList() {

        table_name_value = new SparseArray<>();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table_list);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.table_selection));

        setSupportActionBar(toolbar);
        // Installed for the whole process, so an uncaught exception on any thread, including the
        // fetch threads below, goes to ucaught.
        Thread.setDefaultUncaughtExceptionHandler(new ucaught(this));

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp_mdpi);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blocking dialog, a one-second wait on a worker thread, and then the same reset
                // and navigation as onBackPressed.
                pDialog = new ProgressDialog(TableManagementList.this);
                pDialog.setCancelable(false);
                pDialog.setMessage(getString(R.string.Wait_msg));
                pDialog.show();

                final Thread t1 = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);


                            // Cleared so the dashboard and the next order do not inherit the
                            // previous table or order type.
                            GlobleVar.tableNo = "";
                            GlobleVar.tableName = "";
                            GlobleVar.odrTypeID = "";
                            GlobleVar.odrTypeName = "";

                            Intent mainIntent = new Intent(TableManagementList.this, DashboredActivity.class);
                            TableManagementList.this.startActivity(mainIntent);
                            pDialog.dismiss();
                            finish();


                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                t1.start();
            }
        });




// The initial fetch runs only when a network is available, and otherwise the grid relies on the
// spinner selection alone.
try {
    if (GlobleClass.isNetworkAvailable(this)) {
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setMessage("Fetching Reserved Table From Server...");
        pDialog.show();
        // Each fetch keeps its own dialog, since a zone selection may replace pDialog meanwhile.
        final ProgressDialog fetchDialog = pDialog;
        final Thread t1 = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Returns "1" only when the reply is a non-empty JSON array, and "0" for an empty
                // array or any exception while requesting or parsing.
                String innerResult = getOrders();
                // dismiss the progress dialog
                fetchDialog.dismiss();
                if (innerResult.equals("1")) {
                    // fill_open_table replaces the grid adapter, so it must run on the UI thread
                    // rather than on this worker.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            fill_open_table();
                            Toast.makeText(getApplicationContext(), "Data Load Successful!!", Toast.LENGTH_SHORT).show();
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Toast.makeText(getApplicationContext(), "No Data Found!!", Toast.LENGTH_SHORT).show();
                        }
                    });

                }

            }
        };
        t1.start();

    } else {

        Toast.makeText(getApplicationContext(), "No Internet Found!!", Toast.LENGTH_SHORT).show();
    }
}catch (Exception e){
    e.getStackTrace();
}
        db = new DatabaseHandler(TableManagementList.this);
        // The handler is kept in a field because onDestroy closes it.
        database = db.getReadableDatabase();

        spn_zone = (Spinner) findViewById(R.id.spn_zone);
        tableGrid = (GridView) findViewById(R.id.grid_table_list);


        // SimpleCursorAdapter requires a column named _id, hence the Template_ID alias, and both
        // spellings of the active flag are accepted.
        String selectQuery = "SELECT Template_ID as '_id',Template_Name From [Table_Template] where (IsActive='True' or IsActive='true');";
        zoneCursor = db.getCursor(selectQuery);
        adapter = new SimpleCursorAdapter(getBaseContext(),
                R.layout.spinner_row, zoneCursor,
                new String[]{"Template_Name"}, new int[]{R.id.cust_view},
                SimpleCursorAdapter.FLAG_AUTO_REQUERY);

        spn_zone.setAdapter(adapter);
        spn_zone.setSelected(false);
        // The spinner reports its initial selection once the adapter has rows, so this listener
        // also builds the first grid.
        spn_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, View view, int i, long l) {
                // The item id is the _id column, i.e. Template_ID. It is stored as text because
                // fill_open_table compares it with the server's TableLocationID strings.
                GlobleVar.zoneID = parent.getItemIdAtPosition(i) + "";
                // The adapter returns its own cursor moved to row i. Column 1 is Template_Name,
                // and zoneCursor now refers to that shared adapter cursor.
                zoneCursor = (Cursor) parent.getItemAtPosition(i);
                GlobleVar.ZoneName = zoneCursor.getString(1);
                // Emptied first so the grid shows only the newly selected zone's tables.
                tableArray.clear();


                // Zone "1" only rebuilds from local rows and reuses the reservations fetched so
                // far. Every other zone also starts a fresh server fetch before the same local
                // rebuild.
                if (GlobleVar.zoneID.equals("1")) {

                    ArrayList<String> arrayList = new ArrayList<String>();
                    // The numeric template id is concatenated straight into the SQL.
                    String query = "SELECT ControlName,ControlType from [Table_Controls] where [Template_ID]="+parent.getItemIdAtPosition(i)+" AND (isActive='True' or isActive='true');";
                    Cursor controls = db.getCursor(query);
                    if (controls.moveToFirst()) {
                        do {
                            table_name_value.put(controls.getInt(1), controls.getString(0));
                            arrayList.add(controls.getString(0));
                            // The third argument is the reserved flag, and "" counts as free in
                            // the grid click listener.
                            Table_Management table = new Table_Management(controls.getString(0) + "", controls.getString(1) + "", "");
                            tableArray.add(table);




                        } while (controls.moveToNext());
                    }
                    controls.close();
                    // Uses the reservation lists as they stand now, and no fetch is started in
                    // this branch.
                    fill_open_table();
                }else{

                    // pDialog is shared with the fetch started in onCreate, so each thread
                    // dismisses the dialog it was started with.
                    pDialog = new ProgressDialog(TableManagementList.this);
                    pDialog.setCancelable(false);
                    pDialog.setMessage("Fetching Reserved Table From Server...");
                    pDialog.show();
                    final ProgressDialog fetchDialog = pDialog;
                    // A new thread starts on each such selection, so switching zones quickly can
                    // leave several fetches running at once, each dismissing its own dialog.
                    final Thread t1 = new Thread() {
                        @Override
                        public void run() {
                            try {
                                sleep(2000);

                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            String innerResult = getOrders();
                            // dismiss the progress dialog
                            fetchDialog.dismiss();
                            if (innerResult.equals("1")) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        fill_open_table();
                                        Toast.makeText(getApplicationContext(), "Data Load Successful!!", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            } else {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "No Data Found!!", Toast.LENGTH_SHORT).show();
                                    }
                                });

                            }

                        }
                    };
                    t1.start();







                    ArrayList<String> arrayList = new ArrayList<String>();
                    String query = "SELECT ControlName,ControlType from [Table_Controls] where [Template_ID]="+parent.getItemIdAtPosition(i)+" AND (isActive='True' or isActive='true');";
                    Cursor controls = db.getCursor(query);
                    if (controls.moveToFirst()) {
                        do {
                            table_name_value.put(controls.getInt(1), controls.getString(0));
                            arrayList.add(controls.getString(0));
                            Table_Management table = new Table_Management(controls.getString(0) + "", controls.getString(1) + "", "");
                            tableArray.add(table);




                        } while (controls.moveToNext());
                    }
                    controls.close();
                    // Runs before the fetch thread finishes, so reservations it has not yet
                    // received appear only when that thread calls fill_open_table again on
                    // success.
                    fill_open_table();




                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
        tableGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Table_Management table = data.get(position);
                // A table is selectable when its flag is "false" or the "" set at creation, and
                // only "true", set by fill_open_table, blocks it.
                if (table.getisReserved().equals("false") || (table.getisReserved().equals(""))) {
                    GlobleVar.tableNo = table.gettable_value();
                    GlobleVar.tableName = table.gettable_name();

                    showGuestDialog();
                } else {
                    Toast.makeText(getApplicationContext(), "Can't select this table!!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Parses the server reply into the two reservation lists and reports "1" or "0" as a string,
     * which both fetch threads compare against "1".
     */
    private String getOrders() {
        String result = "0";
        try {
            String response = getOrdersFromServer();
            JSONArray jArray = new JSONArray(response);
            String str_tableNo, str_zoneID;
            if (jArray.length() > 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jObject = jArray.getJSONObject(i);
                    str_zoneID = jObject.getString("TableLocationID");


                    str_tableNo = jObject.getString("TableNo");
                    // Entries whose TableNo is "0" are not recorded as reservations.
                    if (!jObject.getString("TableNo").equals("0")) {

                        // Appended on the worker thread while fill_open_table reads them on the
                        // UI thread, so both hold the activity's lock.
                        synchronized (this) {
                            tableNoArray.add(str_tableNo);
                            tablelocationArray.add(str_zoneID);
                        }
                    }
                }
                // Set for any non-empty array, even when every entry had TableNo "0".
                result = "1";
            }
        } catch (Exception e) {
            pDialog.dismiss();
        }
        return result;
    }

    /**
     * Posts the device name as a URL-encoded form and returns the response body as a string, or
     * null after a protocol or I/O failure.
     */
    private String getOrdersFromServer() {
        HttpClient client = new DefaultHttpClient();
        HttpPost post = new HttpPost(JsonHandle.URL + "/GetDashboardList.aspx");

        // 5 is only an initial capacity, and one pair is added.
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
        nameValuePairs.add(new BasicNameValuePair("OrderMachineNo",SettingsActivity.devicename));

        try {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs,HTTP.UTF_8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            HttpResponse response = client.execute(post);
            HttpEntity entity = response.getEntity();
            return EntityUtils.toString(entity);
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Synchronized on the activity, the same lock getOrders holds while appending, so the paired
     * lists are read at matching sizes. For example, with zone "2" and entries (TableNo "5",
     * location "2") and ("5", "3"), only the first matches and the table named "5" is flagged.
     * Flags are only ever set to "true" here, never reset.
     */
    private synchronized void fill_open_table() {
        for (int k = 0; k < tablelocationArray.size(); k++) {
            String str_location = tablelocationArray.get(k);
            String str_tableNo = tableNoArray.get(k);
            for (int i = 0; i < tableNoArray.size(); i++) {
                for (int j = 0; j < tableArray.size(); j++) {
                    if (GlobleVar.zoneID.equals(str_location) && tableArray.get(j).gettable_name().equals(str_tableNo)) {
                        tableArray.get(j).setisReserved("true"); // mark this table as reserved

                    }

                }

            }

        }
        // A new adapter is built on every call, and its constructor points data at tableArray.
        gridAdapter= new TableManagementGridAdapter(TableManagementList.this,tableArray);
        tableGrid.setAdapter(gridAdapter);
        gridAdapter.notifyDataSetChanged();


    }

    public class TableManagementGridAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;

        public TableManagementGridAdapter(Context con, ArrayList<Table_Management> tables) {

            context = con;
            // Writes the activity's data field, which the grid click listener reads.
            data = tables;

        }


        /**
         * Inflates a fresh view on every call instead of reusing child, and picks the reserved or
         * floor image from the table's flag.
         */
        public View getView(int i, View child, final ViewGroup parent) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.table_list_item, parent, false);

            final Table_Management table = data.get(i);

            ImageView imageView = (ImageView) view.findViewById(R.id.img);

            if(table.getisReserved().equals("true")) {
                imageView.setBackground(null);
                imageView.setBackground(getResources().getDrawable(R.drawable.reserved));
            }else{
                imageView.setBackground(null);
                imageView.setBackground(getResources().getDrawable(R.drawable.table_floor));
            }

            TextView txtTable = (TextView) view.findViewById(R.id.txtTable);

            txtTable.setText(table.gettable_name());
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_item_height));
            // Height in pixels, set on the layout params that inflating against parent produced.
            view.getLayoutParams().height = 300;


            return view;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null, so the click listener reads tables from data by position instead.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    /**
     * The count field is disabled so only the buttons change it. It starts at 1, and OK passes its
     * text on to the POS screen through GlobleVar.noc.
     */
    private void showGuestDialog() {
        guestDialog = new Dialog(TableManagementList.this);
        guestDialog.setTitle("");
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.guest, null, false);

        guestDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        guestDialog.setContentView(layout);
        guestDialog.setCancelable(true);
        final EditText count = (EditText) guestDialog.findViewById(R.id.count);
        count.setEnabled(false);
        Button btn_minus = (Button) guestDialog.findViewById(R.id.btn_minus);
        Button btn_plus = (Button) guestDialog.findViewById(R.id.btn_plus);
        Button btn_ok = (Button) guestDialog.findViewById(R.id.btn_ok);
        count.setText("1");
        guestDialog.show();
        guestDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobleVar.noc=count.getText().toString().trim();

                Intent intent = new Intent(TableManagementList.this, PosScreenActivity.class);
                startActivity(intent);
                finish();
            }
        });

        btn_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The count never drops below 1: from "3" it becomes "2", and from "1" it
                    // computes 0 and resets to "1".
                    if (Integer.parseInt(count.getText().toString()) > 0) {
                        noCount = (Integer.parseInt(count.getText().toString()) - 1);
                        if (noCount == 0) {
                            count.setText("1");
                        } else {
                            count.setText(noCount + "");
                        }
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
        btn_plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // No upper bound, and an unparsable text is ignored by the catch.
                    noCount = (Integer.parseInt(count.getText().toString()) + 1);
                    count.setText(noCount + "");
                } catch (Exception e) {
                    e.getStackTrace();
                }
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After a selection, zoneCursor is the spinner adapter's own cursor, so this closes the
        // adapter's data before closing the database helper.
        zoneCursor.close();
        db.close();
    }

    @Override
    public void onBackPressed() {
        GlobleVar.tableNo = "";
        GlobleVar.tableName = "";
        GlobleVar.odrTypeID = "";
        GlobleVar.odrTypeName = "";

        Intent mainIntent = new Intent(TableManagementList.this, DashboredActivity.class);
        TableManagementList.this.startActivity(mainIntent);
        finish();
    }
}
