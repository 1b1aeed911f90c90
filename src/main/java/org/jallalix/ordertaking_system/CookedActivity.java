/*
 * Lists the orders that the server reports for this device, for the zone picked in a spinner, in a
 * grid of cards. The spinner is filled from the local Table_Template rows. Picking a zone stores
 * its id in GlobleVar.zoneID, clears the shared list and starts a background thread. That thread
 * posts to the server, keeps the JSON rows whose TableLocationID matches the zone, and hands them
 * to the UI thread, which builds a TableGridAdapter over sales_Headers. The readable database
 * opened in onCreate is also used by the adapter's getView for delivery lookups, and it is closed
 * with the zone cursor in onDestroy. Back navigation clears the order globals and returns to
 * DashboredActivity.
 */
package org.jallalix.ordertaking_system;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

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
import org.jallalix.ordertaking_system.database.DeliverySetup;
import org.jallalix.ordertaking_system.database.JsonHandle;
import org.jallalix.ordertaking_system.database.POS_Sales_Header;
import org.jallalix.ordertaking_system.database.Table_Management;
import org.jallalix.ordertaking_system.utill.GlobleClass;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

public class CookedActivity extends AppCompatActivity {

    /**
     * Replaced by a new adapter on every load, always built over sales_Headers.
     */
    private TableGridAdapter adt;
    /**
     * The list the grid adapter reads; it is cleared when a zone is picked and refilled on the UI
     * thread after a load.
     */
    private ArrayList<POS_Sales_Header> sales_Headers = new ArrayList();
    /**
     * Readable handle opened in onCreate; getView passes it to DeliverySetup lookups, so it must
     * stay open while the grid is shown.
     */
    SQLiteDatabase database;
    /**
     * Backs the spinner adapter, so it stays open until onDestroy closes it.
     */
    Cursor zoneCursor;
    /**
     * Shared by the back button and the zone loader; each of them replaces it with a new dialog
     * before showing it.
     */
    ProgressDialog pDialog;
    SimpleCursorAdapter adapter;
    Spinner spn_zone;
    GridView orderGrid;
    LinearLayout layoutOrder;
    TextView noOrdersText;
    /**
     * Only cleared in this class, on each zone change.
     */
    ArrayList<Table_Management> tableArray = new ArrayList();
    private DatabaseHandler db;
    private SparseArray<String> table_name_value = new SparseArray<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdashboard);
        // The default handler is process-wide, so it also covers the loader threads started below.
        Thread.setDefaultUncaughtExceptionHandler(new ucaught(CookedActivity.this));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.cookedorder));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp_mdpi);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not cancelable, so the user cannot leave the dialog while the delayed redirect
                // is pending.
                pDialog = new ProgressDialog(CookedActivity.this);
                pDialog.setCancelable(false);
                pDialog.setMessage(getString(R.string.Wait_msg));
                pDialog.show();
                // The redirect waits one second off the UI thread so the progress dialog is seen;
                // it is dismissed as the dashboard is started.
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(1000);
                            // Clears the same order globals as onBackPressed, so the dashboard
                            // starts without a table or order type chosen.
                            GlobleVar.tableNo = "";
                            GlobleVar.tableName = "";
                            GlobleVar.odrTypeID = "";
                            GlobleVar.odrTypeName = "";
                            Intent intent = new Intent(CookedActivity.this, DashboredActivity.class);
                            startActivity(intent);
                            pDialog.dismiss();
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                thread.start();
            }
        });
        orderGrid = (GridView) findViewById(R.id.grid_table);
        layoutOrder = (LinearLayout) findViewById(R.id.layoutOrder);
        noOrdersText = (TextView) findViewById(R.id.txt);
        db = new DatabaseHandler(this);
        spn_zone = (Spinner) findViewById(R.id.spn_zone);
        database = db.getReadableDatabase();
        // The id column is aliased to _id because SimpleCursorAdapter needs a column of that name;
        // IsActive is matched in both casings, so only active templates appear.
        zoneCursor = db.getCursor("SELECT Template_ID as '_id',Template_Name From [Table_Template] where (IsActive='True' or IsActive='true');");
        String from[] = {"Template_Name"};
        int to[] = {R.id.cust_view};
        // Shows each template's Template_Name in the cust_view text of spinner_row.
        adapter = new SimpleCursorAdapter(getBaseContext(),
                R.layout.spinner_row,
                zoneCursor,
                from,
                to, SimpleCursorAdapter.FLAG_AUTO_REQUERY);
        spn_zone.setAdapter(adapter);
        spn_zone.setSelected(false);
        // A Spinner reports its first selection once it is laid out, so the first zone's orders
        // load without a tap.
        spn_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> adapterView, View view, int position, long l) {
                // The item id is the row's _id, that is Template_ID; for example id 3 sets zoneID
                // to "3", which getOrders compares with each order's TableLocationID string.
                final long id = adapterView.getItemIdAtPosition(position);
                GlobleVar.zoneID = "" + id;
                // Both lists are emptied before the thread starts, so the empty-array and failure
                // paths in getOrders show an empty grid, not the previous zone's orders.
                tableArray.clear();
                sales_Headers.clear();
                pDialog = new ProgressDialog(CookedActivity.this);
                pDialog.setCancelable(false);
                pDialog.setMessage(getString(R.string.Wait_msg));
                pDialog.show();
                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // The thread waits two seconds before the network call; an interrupt
                            // only skips the rest of the wait, and the load still runs.
                            sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Blocks this thread on the HTTP request; it returns "1" or "0".
                        String result = getOrders();
                        pDialog.dismiss();
                        // "1" means the server returned a non-empty array and a parse error did
                        // not stop the rows from being posted to the grid.
                        if (result.equals("1")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "Orders Load Successful!!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getApplicationContext(), "No Orders Found!!", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }


                    }

                };
                thread.start();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Fetches the server's order list, turns each row of the selected zone into a POS_Sales_Header
     * and posts the UI update. It returns "1" once a non-empty array has been parsed and posted.
     * It returns "0" for an empty array or for any exception. Parse errors and a null reply both
     * end in the catch branch.
     */
    private String getOrders() {
        // Stays "0" unless the non-empty branch finishes.
        String result = "0";

        try {
            // A null reply, which getOrdersFromServer gives on a network failure, cannot be
            // parsed, so it goes to the catch branch.
            String reply = getOrdersFromServer();
            JSONArray jsonArray = new JSONArray(reply);
            // The rows are gathered here and handed to the adapter's list on the UI thread.
            final ArrayList<POS_Sales_Header> rows = new ArrayList<POS_Sales_Header>();
            if (jsonArray.length() > 0) {

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject json_data = jsonArray.getJSONObject(i);
                    // only orders belonging to the selected zone
                    if (GlobleVar.zoneID.equals(json_data.getString("TableLocationID"))) {
                        POS_Sales_Header pos_sales_header = new POS_Sales_Header();
                        pos_sales_header.setCompanyID(json_data.getString("CompanyID"));
                        pos_sales_header.setBrandID(json_data.getString("BrandID"));
                        pos_sales_header.setBranchID(json_data.getString("BranchID"));
                        pos_sales_header.setInvNo(json_data.getString("InvNo"));
                        pos_sales_header.setDate(json_data.getString("Date"));
                        // The server's Date fills both the date and the order date; the order time
                        // is left empty.
                        pos_sales_header.setOrderDate(json_data.getString("Date"));
                        pos_sales_header.setOrderTime("");
                        pos_sales_header.setOrderType(json_data.getString("OrderType"));
                        pos_sales_header.setTableNo(json_data.getString("TableNo"));
                        pos_sales_header.setTableName(json_data.getString("TableName"));
                        pos_sales_header.setTableLocationID(json_data.getString("TableLocationID"));
                        pos_sales_header.setTransType(json_data.getString("TransType"));
                        pos_sales_header.setPosNo(json_data.getString("PosNo"));
                        pos_sales_header.setCustomerID(json_data.getString("CustomerID"));
                        pos_sales_header.setPaymentMethodID(json_data.getString("PaymentMethodID"));
                        pos_sales_header.setCurrencyID(json_data.getString("CurrencyID"));
                        pos_sales_header.setShift(json_data.getString("Shift"));
                        pos_sales_header.setStaffMeal(json_data.getString("StaffMeal"));
                        pos_sales_header.setTrainingMode(json_data.getString("TrainingMode"));
                        pos_sales_header.setReference(json_data.getString("reference"));
                        pos_sales_header.setTimeOrderd(json_data.getString("TimeOrderd"));
                        pos_sales_header.setTimeFinished(json_data.getString("TimeFinished"));
                        pos_sales_header.setOrderStatus(json_data.getString("OrderStatus"));
                        pos_sales_header.setOrderDispatch(json_data.getString("OrderDispatch"));
                        pos_sales_header.setCostInv(json_data.getString("CostInv"));
                        pos_sales_header.setTender(json_data.getString("Tender"));
                        pos_sales_header.setDiscountID(json_data.getString("DiscountID"));
                        pos_sales_header.setDiscount(json_data.getString("Discount"));
                        pos_sales_header.setNetAmount(json_data.getString("NetAmount"));
                        pos_sales_header.setPost(json_data.getString("Post"));
                        pos_sales_header.setCancel(json_data.getString("Cancel"));
                        pos_sales_header.setStatus(json_data.getString("Status"));
                        // CreatedByID fills both the user id and the creator.
                        pos_sales_header.setUserID(json_data.getString("CreatedByID"));
                        pos_sales_header.setCreated_by(json_data.getString("CreatedByID"));
                        // The server's IsSync value becomes the posted flag.
                        pos_sales_header.setPosted(json_data.getString("IsSync"));
                        pos_sales_header.setEditedDate(json_data.getString("EditedDate"));
                        pos_sales_header.setOrderMachineNo(json_data.getString("OrderMachineNo"));
                        // Any missing key makes getString throw, which abandons the rest of the
                        // array and goes to the catch branch; the rows gathered so far are not shown.
                        rows.add(pos_sales_header);
                    }
                }
                // Views and the adapter's list are changed only on the UI thread, so the adapter
                // never sees the list while this thread is changing it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sales_Headers.clear();
                        sales_Headers.addAll(rows);
                        // A new adapter is made over the same list instead of updating the old
                        // one.
                        adt = new TableGridAdapter(CookedActivity.this, sales_Headers);
                        orderGrid.setAdapter(adt);
                        adt.notifyDataSetChanged();
                        layoutOrder.setVisibility(View.VISIBLE);
                        noOrdersText.setVisibility(View.GONE);
                    }
                });
                // Set whenever the array is non-empty, even if no row matched the zone; for
                // example, five orders all in zone 2 while zone 3 is picked give an empty grid and
                // the success toast.
                result = "1";

            } else {
                // sales_Headers was cleared when the zone was picked, so this shows an empty grid;
                // the no-orders text stays hidden here as well.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adt = new TableGridAdapter(CookedActivity.this, sales_Headers);
                        orderGrid.setAdapter(adt);
                        adt.notifyDataSetChanged();
                        layoutOrder.setVisibility(View.VISIBLE);
                        noOrdersText.setVisibility(View.GONE);
                    }
                });
            }
        } catch (Exception e) {
            // Same empty display as the empty-array path; the method then returns "0", so the
            // caller shows the no-orders toast.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    adt = new TableGridAdapter(CookedActivity.this, sales_Headers);
                    orderGrid.setAdapter(adt);
                    adt.notifyDataSetChanged();
                    layoutOrder.setVisibility(View.VISIBLE);
                    noOrdersText.setVisibility(View.GONE);
                }
            });
            pDialog.dismiss();
        }
        return result;
    }

    /**
     * Reads the headers for the current zone from the local database into the list. It replaces
     * sales_Headers with the returned list and rebuilds the grid on the calling thread.
     */
    private void loadLocalOrders() {
        sales_Headers = POS_Sales_Header.getAllPos_Sales_Header(CookedActivity.this, GlobleVar.zoneID, sales_Headers);
        adt = new TableGridAdapter(CookedActivity.this, sales_Headers);
        orderGrid.setAdapter(adt);
        adt.notifyDataSetChanged();
        layoutOrder.setVisibility(View.VISIBLE);
        noOrdersText.setVisibility(View.GONE);
    }

    /**
     * Posts a URL-encoded form with a single OrderMachineNo field, set from
     * SettingsActivity.devicename, to the GetCookedList page under JsonHandle.URL. It returns the
     * whole response body as a string, or null when the request fails with a protocol or I/O
     * error.
     */
    private String getOrdersFromServer() {
        HttpClient httpClient = new DefaultHttpClient();
        String url = JsonHandle.URL + "/GetCookedList.aspx";
        HttpPost httpPost = new HttpPost(url);
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
        nameValuePairs.add(new BasicNameValuePair("OrderMachineNo", SettingsActivity.devicename));
        try {
            // If UTF-8 encoding fails, the request is still sent, just with no form body.
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // A new DefaultHttpClient is made for each call and runs synchronously, so this must
            // stay off the UI thread.
            HttpResponse response = httpClient.execute(httpPost);
            return EntityUtils.toString(response.getEntity());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBackPressed() {
        // Unlike the toolbar button, this redirects at once, with no dialog or delay.
        GlobleVar.tableNo = "";
        GlobleVar.tableName = "";
        GlobleVar.odrTypeID = "";
        GlobleVar.odrTypeName = "";
        Intent intent = new Intent(this, DashboredActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The cursor is closed before the database that produced it.
        zoneCursor.close();
        db.close();
        super.onDestroy();
    }

    /**
     * An inner class, so getView can use the activity's open database for delivery lookups.
     */
    public class TableGridAdapter extends BaseAdapter {
        Context context;

        ArrayList<POS_Sales_Header> data;
        LayoutInflater inflater;
        String result;

        public TableGridAdapter(Context context, ArrayList<POS_Sales_Header> sales_Headers) {
            this.context = context;
            // Keeps a reference to the caller's list, so later clear and addAll calls on
            // sales_Headers change what the grid shows.
            this.data = sales_Headers;

        }

        @Override
        public int getCount() {
            // The grid shows one card per header in the list.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new card is inflated on every call; convertView is not used.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with the parent but not attaching gives the view grid layout params, which
            // the height change below depends on.
            View gridView = inflater.inflate(R.layout.table_grid_item, parent,
                    false);
            final POS_Sales_Header header = data.get(position);
            LinearLayout layTable = (LinearLayout) gridView.findViewById(R.id.layTable);
            TextView txtInvNo = (TextView) gridView.findViewById(R.id.txtInvNo);
            TextView txtTable = (TextView) gridView.findViewById(R.id.txtTable);
            TextView txtOrderType = (TextView) gridView.findViewById(R.id.txtOrderType);
            TextView txtStatus = (TextView) gridView.findViewById(R.id.txtStatus);
            TextView txtTotal = (TextView) gridView.findViewById(R.id.txtTotal);
            txtInvNo.setText(header.getInvNo());
            // escape quotes so the server-supplied value cannot alter the query
            String orderType = String.valueOf(header.getOrderType()).replace("'", "''");
            // Looks up the DeliverySetup row whose ID matches the order type; when none is found,
            // the order type text keeps its layout default.
            DeliverySetup deliverySetup = DeliverySetup.getDeliverySetup(context, " where ID = '" + orderType + "'", database);
            if (deliverySetup != null){
                txtOrderType.setText("Order Type : " + deliverySetup.get_DeliveryName());
            }

            // NetAmount must parse as a double, or this throws NumberFormatException; it is
            // formatted to GlobleVar.decimalPlace decimals.
            txtTotal.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble(header.getNetAmount()), GlobleVar.decimalPlace));
            // A table number of "0" hides the whole table section; any other value is shown as
            // "Table : " plus the number.
            if (header.getTableNo().equals("0")) {
                layTable.setVisibility(View.GONE);
            } else {
                txtTable.setText("Table : " + header.getTableNo());
            }
            // Only status "O" sets the status text; other codes keep the layout's default.
            if (header.getOrderStatus().equals("O")) {
                txtStatus.setText("Status : COOKED");
            }
            gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_item_height));
            // Fixes each card at 250 pixels high, overriding the inflated layout height.
            gridView.getLayoutParams().height = 250;
            return gridView;
        }

    }
}
