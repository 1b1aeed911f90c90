/*
 * Shows open orders from the server in a grid, filtered by the zone picked in a spinner of active
 * table templates from the local database, and reopens a tapped order in the POS screen. Picking a
 * zone stores its id in GlobleVar.zoneID. A worker thread then posts to the dashboard-list
 * endpoint, keeps only headers whose TableLocationID matches, and hands them to the grid on the UI
 * thread. Tapping a cell copies the header into GlobleVar, fetches that invoice's lines, links
 * modifier rows to their base items, rebuilds the PosListActivity cart through fill_cart, and
 * starts PosScreenActivity as an update of the order. The toolbar arrow and the back key clear the
 * table and order-type globals and return to DashboredActivity.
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
import org.jallalix.ordertaking_system.database.DeliverySetup;
import org.jallalix.ordertaking_system.database.Item;
import org.jallalix.ordertaking_system.database.JsonHandle;
import org.jallalix.ordertaking_system.database.POS_SALES_DETAILS;
import org.jallalix.ordertaking_system.database.POS_Sales_Header;
import org.jallalix.ordertaking_system.database.SET_POS_MENU_ITEM;
import org.jallalix.ordertaking_system.database.Table_Management;
import org.jallalix.ordertaking_system.database.UserMaster;
import org.jallalix.ordertaking_system.database.VoidPrint;
import org.jallalix.ordertaking_system.utill.GlobleClass;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

public class OrderListActivity extends AppCompatActivity {

    Cursor zoneCursor;
    SimpleCursorAdapter adapter;
    GridView orderGrid;
    Spinner spn_zone;
    LinearLayout layoutOrder;
    TextView noOrdersText;
    ProgressDialog pDialog;

    /**
     * Orders shown in the grid, in cell order. Each load refills it on the UI thread, the grid
     * adapter holds this same list, and the click handler indexes it by grid position.
     */
    ArrayList<POS_Sales_Header> opnOrderArray = new ArrayList<>();
    ArrayList<String> tableLocationArray = new ArrayList<>();
    POS_Sales_Header hdr1;
    /**
     * Line items of the tapped order, filled by getOrderDetail in response order and read by
     * fill_cart. fill_cart relies on that order to place modifiers after their base item.
     */
    ArrayList<POS_SALES_DETAILS> detailsArrayList = new ArrayList<>();
    TableGridAdapter adt;
    SQLiteDatabase database;
    private DatabaseHandler db;
    VoidPrint voidPrint;
    private SparseArray<String> table_name_value = new SparseArray<>();
    ArrayList<Table_Management> tableArray = new ArrayList<>();
    ArrayList<VoidPrint> voidPrintArrayList = new ArrayList<>();
    ArrayList<String> tableNoArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderdashboard);
        // Installs ucaught as the default handler for uncaught exceptions on threads that have no
        // handler of their own, including the worker threads started below.
        Thread.setDefaultUncaughtExceptionHandler(new ucaught(
                OrderListActivity.this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.orders));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp_mdpi);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pDialog = new ProgressDialog(OrderListActivity.this);
                pDialog.setCancelable(false);
                pDialog.setMessage(getString(R.string.Wait_msg));
                pDialog.show();
                Thread t = new Thread() {
                    @Override
                    public void run() {

                        try {
                            // The dialog stays up for one second before the globals are cleared
                            // and the dashboard is opened; it is dismissed as this screen finishes.
                            sleep(1000);
                            GlobleVar.tableNo = "";
                            GlobleVar.tableName = "";
                            GlobleVar.odrTypeID = "";
                            GlobleVar.odrTypeName = "";
                            Intent i = new Intent(OrderListActivity.this, DashboredActivity.class);
                            startActivity(i);
                            pDialog.dismiss();
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                t.start();
            }
        });
        db = new DatabaseHandler(this);
        // This handle is used for the DeliverySetup and SET_POS_MENU_ITEM lookups in this activity
        // and in the grid adapter.
        database = db.getReadableDatabase();
        orderGrid = (GridView) findViewById(R.id.grid_table);
        spn_zone = (Spinner) findViewById(R.id.spn_zone);
        layoutOrder = (LinearLayout) findViewById(R.id.layoutOrder);
        noOrdersText = (TextView) findViewById(R.id.txt);
        hdr1 = new POS_Sales_Header();

        // _id is aliased from Template_ID so the spinner's item id is the template id. Both
        // spellings of the active flag are accepted.
        zoneCursor = db.getCursor("SELECT Template_ID as '_id',Template_Name From [Table_Template] where (IsActive='True' or IsActive='true');");
        String[] fromFieldNames = new String[]{"Template_Name"};
        int[] toViewIds = new int[]{R.id.cust_view};

        // The spinner row shows Template_Name. The cursor stays open for the life of the activity
        // and is closed in onDestroy.
        adapter = new SimpleCursorAdapter(getBaseContext(),
                R.layout.spinner_row, zoneCursor, fromFieldNames, toViewIds, SimpleCursorAdapter.FLAG_AUTO_REQUERY);
        spn_zone.setAdapter(adapter);
        spn_zone.setSelected(false);

        spn_zone.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // getItemIdAtPosition returns the cursor's _id, so a template id of 3 becomes
                // zoneID "3". getOrders then keeps only headers whose TableLocationID text is
                // exactly "3".
                GlobleVar.zoneID = "" + parent.getItemIdAtPosition(position);

                // Cleared on the UI thread before the worker starts, so the grid shows no stale
                // orders while the new list loads.
                opnOrderArray.clear();

                pDialog = new ProgressDialog(OrderListActivity.this);
                pDialog.setCancelable(false);
                pDialog.setMessage(getString(R.string.Wait_msg));
                pDialog.show();
                Thread t = new Thread() {
                    @Override
                    public void run() {

                        try {
                            // Holds the wait dialog up for two seconds before the request. An
                            // interruption is only logged and the load still runs.
                            sleep(2000);

                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Runs the network request and the JSON parse on this worker thread.
                        // getOrders returns "1" whenever the server sent at least one header, even
                        // if none of them belongs to this zone.
                        String res = getOrders();
                        pDialog.dismiss();
                        if (res.equals("1")) {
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
                t.start();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        orderGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The grid's adapter holds opnOrderArray itself, so position N is the Nth header
                // shown.
                final POS_Sales_Header  sales_header = opnOrderArray.get(position);

                final ProgressDialog dialog = new ProgressDialog(OrderListActivity.this);
                dialog.setMessage("");
                dialog.setCancelable(false);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                dialog.show();

                Thread thread = new Thread() {
                    @Override
                    public void run() {
                        try {
                            // These globals must be set before getOrderDetail runs:
                            // getOrdersDetailFromServer reads GlobleVar.InvoiceNo as its OrderNo
                            // parameter, and fill_cart reads GlobleVar.netamount for the total.
                            GlobleVar.list_toRemove.clear();
                            GlobleVar.InvoiceNo = sales_header.getInvNo();
                            GlobleVar.tableNo = sales_header.getTableName();
                            GlobleVar.odrTypeID = sales_header.getOrderType();
                            GlobleVar.netamount = sales_header.getNetAmount();
                            getOrderDetail(sales_header.getInvNo(), sales_header.getID(),
                                    sales_header.getTableNo(), sales_header.getOrderType().trim(),
                                    sales_header.getTableLocationID(),sales_header.getTableName(),
                                    sales_header.getNoOfGuest());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Dismissed after getOrderDetail returns. By then the POS screen may
                        // already be starting on the UI thread.
                        dialog.dismiss();
                    }
                };
                thread.start();
            }

        });

    }

    /**
     * Runs on a worker thread. It fetches the lines of the invoice set in GlobleVar and parses
     * them into detailsArrayList. It then posts to the UI thread a step that rebuilds the cart and
     * opens PosScreenActivity with the given header values. Any exception from the request, the
     * parse or a missing field ends in the catch at the bottom, which shows a toast and stays on
     * this screen.
     */
    private void getOrderDetail(final String invNo, final String id, final String tableNo, final String orderType,
                                 final String tableLocationID,final String tableName, final String noOfGuest ) {

        try {
            // The method's invNo argument is not sent. The request uses GlobleVar.InvoiceNo, which
            // the click handler set to the same value just before.
            String res = getOrdersDetailFromServer();
            JSONObject my_data = new JSONObject(res);
            // Unlike the dashboard list, this response is a JSON object whose OrderDetail member
            // holds the line array.
            JSONArray json = my_data.getJSONArray("OrderDetail");
            // Lines of an earlier tap that did not open its order are dropped first.
            detailsArrayList.clear();
            if (json.length() > 0) {
                for (int i = 0; i < json.length(); i++) {
                    JSONObject my_order = json.getJSONObject(i);

                    POS_SALES_DETAILS posSalesDetails = new POS_SALES_DETAILS();

                    // getString throws if a key is absent, so every field read here must be
                    // present in each row.
                    posSalesDetails.setSrno(my_order.getString("Srno"));
                    posSalesDetails.setInvNo(my_order.getString("InvNo"));
                    posSalesDetails.setAutono(my_order.getString("autono"));
                    posSalesDetails.setItemID(my_order.getString("ItemID"));
                    posSalesDetails.setUnitID(my_order.getString("UnitID"));
                    posSalesDetails.setQty(my_order.getString("Qty"));
                    posSalesDetails.setReturnQty(my_order.getString("ReturnQty"));
                    posSalesDetails.setUnitPrice(my_order.getString("UnitPrice"));
                    posSalesDetails.setUnitCost(my_order.getString("UnitCost"));
                    posSalesDetails.setRefundAmt(my_order.getString("RefundAmt"));
                    posSalesDetails.setIsCooked(my_order.getString("isCooked"));
                    posSalesDetails.setDiscountpercentage(my_order.getString("Discountpercentage"));
                    posSalesDetails.setDiscountAmt(my_order.getString("DiscountAmt"));
                    posSalesDetails.setModifierRecipe(my_order.getString("ModifierRecipe"));
                    if (posSalesDetails.getModifierRecipe().equals("1") || posSalesDetails.getModifierRecipe().equals("true")) {
                        // a modifier row belongs to the item on the row before it
                        // The previous row is read by index i - 1, so this assumes
                        // detailsArrayList has exactly one entry per earlier row of this response.
                        // A modifier as the very first row would ask for index -1.
                        POS_SALES_DETAILS previousRow = detailsArrayList.get(i - 1);
                        // Example: rows (Srno 1, item 10, plain), (Srno 1, item 55, modifier),
                        // (Srno 1, item 56, modifier) give 55 and 56 a Modifier_For of 10. The
                        // third row copies its neighbour's Modifier_For rather than taking item
                        // 55. If the Srno differs, Modifier_For is left unset here.
                        if (posSalesDetails.getSrno().equals(previousRow.getSrno())) {
                            if (previousRow.getModifier_For().equals("") || previousRow.getModifier_For().equals("0")) {
                                posSalesDetails.setModifier_For(previousRow.getItemID());
                            } else {
                                posSalesDetails.setModifier_For(previousRow.getModifier_For());
                            }
                        }
                    } else {
                        // A plain item gets an empty Modifier_For, so a modifier row that follows
                        // takes this row's ItemID as its base.
                        posSalesDetails.setModifier_For("");
                    }
                    posSalesDetails.setPosNo(my_order.getString("PosNo"));
                    posSalesDetails.setPush(my_order.getString("Push"));
                    posSalesDetails.setIsPosted(my_order.getString("IsSync"));
                    posSalesDetails.setTaxAmount(my_order.getString("TaxAmount"));
                    posSalesDetails.setPrintFlag(my_order.getString("PrintFlag"));
                    detailsArrayList.add(posSalesDetails);
                }
                pDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clears the shared cart and globals before refilling them. fill_cart adds
                        // to whatever PosListActivity.item_list already holds.
                        PosListActivity.item_list.clear();
                        GlobleVar.setEmpty();
                        // A parse error in any row stops fill_cart partway. The order is then not
                        // opened with the rows added so far.
                        try {
                            fill_cart();
                        } catch (Exception e) {
                            Toast.makeText(getApplicationContext(), "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // These are set after setEmpty and fill_cart, so neither of those calls
                        // can overwrite them.
                        GlobleVar.noc = noOfGuest;
                        GlobleVar.InvoiceNo = invNo;
                        GlobleVar.ID = id;
                        GlobleVar.tableNo = tableNo;
                        GlobleVar.tableName = tableName;
                        GlobleVar.odrTypeID = orderType;
                        // Maps the order type id to a delivery setup row. If none is found,
                        // odrTypeName is left unchanged.
                        DeliverySetup deliverySetup = DeliverySetup.getDeliverySetup(getApplicationContext(),
                                " where ID = '" + orderType.replace("'", "''") + "'", database);
                        if (deliverySetup != null)
                            GlobleVar.odrTypeName = deliverySetup.get_DeliveryName();
                        GlobleVar.zoneID = tableLocationID;
                        // The listed orders are those of the selected zone; its name goes on the tickets.
                        GlobleVar.ZoneName = ((Cursor) spn_zone.getSelectedItem()).getString(1);
                        GlobleVar.IsUpdateOrder = true;
                        Intent i = new Intent(OrderListActivity.this, PosScreenActivity.class);
                        // The POS screen starts as the only activity of a new task, so Back from
                        // it does not return to this list.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        finish();
                    }
                });

            } else {
                pDialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "No Data Found!", Toast.LENGTH_SHORT).show();
                    }
                });

            }

        } catch (Exception e) {
            pDialog.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Something Went Wrong!!", Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Posts OrderNo (from GlobleVar.InvoiceNo), the device name and the POS number as a UTF-8 form
     * to GetOrders.aspx and returns the response body. The result is null when the request fails
     * with a protocol or I/O error.
     */
    private static String getOrdersDetailFromServer() {

        String result = null;
        // create HttpClient
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(JsonHandle.URL + "/GetOrders.aspx");


        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
        nameValuePairs
                .add(new BasicNameValuePair("OrderNo",
                        GlobleVar.InvoiceNo));

        nameValuePairs.add(new BasicNameValuePair("OrderMachineNo", SettingsActivity.devicename));

        nameValuePairs.add(new BasicNameValuePair("POSNo", UserMaster.POSNO));

        // Url Encoding the POST parameters
        try {
            // If the encoding fails, the error is only logged and the request goes out with no
            // form body.
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Making HTTP Request
        try {
            HttpResponse response = httpclient.execute(httppost);

            HttpEntity resEntity = response.getEntity();
            result = EntityUtils.toString(resEntity); // content will be
            // consumed


        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }

        return result;
    }

    /**
     * Turns each row of detailsArrayList into an Item and adds it to the PosListActivity cart, in
     * response order. Text that does not parse (ItemID, Qty, Srno or autono as int, UnitPrice as
     * double, Modifier_For as long) throws out of this method. The caller then shows a toast
     * instead of opening the order, and the rows added before it stay in the cart. An exception
     * from add_inList is only logged, and that row is skipped.
     */
    private void fill_cart() {

        if (detailsArrayList.size() > 0) {

            for (int i = 0; i < detailsArrayList.size(); i++) {

                POS_SALES_DETAILS posSalesDetails = detailsArrayList.get(i);

                // The item name comes from the local menu table by item id, with quotes doubled
                // for the SQL text. An id with no menu row gets an empty name.
                SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(),
                        " where Itemid ='" + posSalesDetails.getItemID().replace("'", "''") + "'", database);

                Item item = new Item();

                item.setItemId(Integer.parseInt(posSalesDetails.getItemID()));
                if (set_pos_menu_item == null) {
                    item.setItemName("");
                } else {
                    item.setItemName(set_pos_menu_item.get_ItemName());
                }

                // UnitPrice holds the line total, for example "2.5" × 3 gives "7.5", while
                // FinalUnitPrice keeps the per-unit "2.5". Qty must be whole-number text.
                double price = Double.parseDouble(posSalesDetails.getUnitPrice())
                        * Integer.parseInt(posSalesDetails.getQty());

                item.setUnitPrice(price + "");
                item.setFinalUnitPrice(posSalesDetails.getUnitPrice());
                // Marks the line as already part of the saved order rather than newly added.
                item.setNew(false);
                item.setUnitCost(posSalesDetails.getUnitCost());
                item.setUnitId(posSalesDetails.getUnitID());
                item.setQty(Integer.parseInt(posSalesDetails.getQty()));
                item.setSr_no(Integer.parseInt(posSalesDetails.getSrno()));
                item.setItem_position(Integer.parseInt(posSalesDetails.getAutono()));
                if (posSalesDetails.getModifierRecipe().equals("1") || posSalesDetails.getModifierRecipe().equals("true")) {
                    item.setIsModifier(true);
                    // The base item id computed in getOrderDetail. A modifier also records its own
                    // item id as Modi_ID, while plain items use 0 for both.
                    item.setModifier_for(Long.parseLong(posSalesDetails.getModifier_For()));
                    item.setModi_ID(Integer.parseInt(posSalesDetails.getItemID()));

                } else {
                    item.setIsModifier(false);
                    item.setModifier_for(0L);
                    item.setModi_ID(0);

                }
                item.setPrintFlag(posSalesDetails.getPrintFlag());
                // The line's print flag also goes into the master print flag.
                item.setIsmaster_PrintFlag(posSalesDetails.getPrintFlag());

                // The cart total is taken from the header's net amount, not summed from the lines.
                // Each row writes the same value.
                GlobleVar.Total = Double.parseDouble(GlobleVar.netamount);

                try {
                    PosListActivity.add_inList(item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Runs on a worker thread. It fetches all dashboard headers, keeps those of the selected zone,
     * and posts a step that puts them in the grid. It returns "1" if the server array was
     * non-empty and "0" if it was empty or anything threw. On an exception it also shows the
     * empty-state text and dismisses the wait dialog.
     */
    private String getOrders() {
        try {
            String res = getOrdersFromServer();
            // The dashboard response is a top-level JSON array of order headers for every zone.
            // Filtering by zone happens only here, on the device.
            JSONArray json = new JSONArray(res);
            // The rows are gathered here and handed to the adapter's list on the UI thread.
            final ArrayList<POS_Sales_Header> rows = new ArrayList<>();

            if (json.length() > 0) {
                for (int i = 0; i < json.length(); i++) {

                    JSONObject my_order = json.getJSONObject(i);

                    // Compares text exactly, so the server's TableLocationID must be written the
                    // same way as the template id.
                    if (GlobleVar.zoneID.equals(my_order.getString("TableLocationID"))) {
                        POS_Sales_Header header = new POS_Sales_Header();
                        header.setCompanyID(my_order.getString("CompanyID"));
                        header.setBrandID(my_order.getString("BrandID"));
                        header.setBranchID(my_order.getString("BranchID"));
                        header.setInvNo(my_order.getString("InvNo"));
                        header.setDate(my_order.getString("Date"));
                        header.setOrderDate(my_order.getString("OrderDate"));
                        header.setOrderTime(my_order.getString("OrderTime"));
                        header.setOrderType(my_order.getString("OrderType"));
                        header.setTableNo(my_order.getString("TableNo"));
                        header.setTableName(my_order.getString("TableName"));
                        header.setTableLocationID(my_order.getString("TableLocationID"));
                        header.setTransType(my_order.getString("TransType"));
                        header.setPosNo(my_order.getString("PosNo"));
                        header.setCustomerID(my_order.getString("CustomerID"));
                        header.setPaymentMethodID(my_order.getString("PaymentMethodID"));
                        header.setCurrencyID(my_order.getString("CurrencyID"));
                        header.setShift(my_order.getString("Shift"));
                        header.setStaffMeal(my_order.getString("StaffMeal"));
                        header.setTrainingMode(my_order.getString("TrainingMode"));
                        header.setReference(my_order.getString("reference"));
                        header.setTimeOrderd(my_order.getString("TimeOrderd"));
                        header.setTimeFinished(my_order.getString("TimeFinished"));
                        header.setOrderStatus(my_order.getString("OrderStatus"));
                        header.setOrderDispatch(my_order.getString("OrderDispatch"));
                        header.setCostInv(my_order.getString("CostInv"));
                        header.setTender(my_order.getString("Tender"));
                        header.setDiscountID(my_order.getString("DiscountID"));
                        header.setDiscount(my_order.getString("Discount"));
                        header.setNetAmount(my_order.getString("NetAmount"));
                        header.setPost(my_order.getString("Post"));
                        header.setCancel(my_order.getString("Cancel"));
                        header.setStatus(my_order.getString("Status"));
                        // CreatedByID fills both the user id and the created-by field.
                        header.setUserID(my_order.getString("CreatedByID"));
                        header.setCreated_by(my_order.getString("CreatedByID"));
                        header.setPosted(my_order.getString("IsSync"));
                        header.setEditedDate(my_order.getString("EditedDate"));
                        header.setOrderMachineNo(my_order.getString("OrderMachineNo"));
                        header.setNoOfGuest(my_order.getString("NoOfGuest"));
                        rows.add(header);
                    }

                }
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // The list is refilled, so orders of other zones or of a second load are
                        // not kept.
                        opnOrderArray.clear();
                        opnOrderArray.addAll(rows);
                        // A new adapter is made over opnOrderArray on each load, so the grid and
                        // the click handler share the same list.
                        adt = new TableGridAdapter(OrderListActivity.this, opnOrderArray);
                        orderGrid.setAdapter(adt);
                        adt.notifyDataSetChanged();
                        layoutOrder.setVisibility(View.VISIBLE);
                        noOrdersText.setVisibility(View.GONE);
                    }
                });

                return "1";
            } else {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        // Shows the empty state. opnOrderArray was cleared when the zone was
                        // picked, so the new adapter shows no cells.
                        adt = new TableGridAdapter(OrderListActivity.this, opnOrderArray);
                        orderGrid.setAdapter(adt);
                        adt.notifyDataSetChanged();
                        layoutOrder.setVisibility(View.GONE);
                        noOrdersText.setVisibility(View.VISIBLE);
                    }
                });

                return "0";
            }

        } catch (Exception e) {

            runOnUiThread(new Runnable() {

                @Override
                public void run() {


                    adt = new TableGridAdapter(OrderListActivity.this, opnOrderArray);
                    orderGrid.setAdapter(adt);
                    adt.notifyDataSetChanged();
                    layoutOrder.setVisibility(View.GONE);
                    noOrdersText.setVisibility(View.VISIBLE);
                }
            });
            pDialog.dismiss();

        }

        return "0";
    }

    private void showOrderGrid() {

        adt = new TableGridAdapter(this, opnOrderArray);
        orderGrid.setAdapter(adt);
        adt.notifyDataSetChanged();
        layoutOrder.setVisibility(View.VISIBLE);
        noOrdersText.setVisibility(View.GONE);


    }

    private void loadLocalOrders() {

        opnOrderArray = POS_Sales_Header.getAllPos_Sales_Header(this, GlobleVar.zoneID
                , opnOrderArray);
        if (opnOrderArray.size() > 0) {
            adt = new TableGridAdapter(this, opnOrderArray);
            orderGrid.setAdapter(adt);
            adt.notifyDataSetChanged();
            layoutOrder.setVisibility(View.VISIBLE);
            noOrdersText.setVisibility(View.GONE);
        } else {
            layoutOrder.setVisibility(View.GONE);
            noOrdersText.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Posts only the device name as a UTF-8 form to GetDashboardList.aspx and returns the response
     * body. The result is null on a protocol or I/O failure, which makes getOrders fall into its
     * catch.
     */
    private static String getOrdersFromServer() {

        String result = null;
        // create HttpClient
        HttpClient httpclient = new DefaultHttpClient();
        HttpPost httppost = new HttpPost(JsonHandle.URL + "/GetDashboardList.aspx");


        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
        nameValuePairs.add(new BasicNameValuePair("OrderMachineNo", SettingsActivity.devicename));

        // Url Encoding the POST parameters
        try {
            httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Making HTTP Request
        try {
            HttpResponse response = httpclient.execute(httppost);

            HttpEntity resEntity = response.getEntity();
            result = EntityUtils.toString(resEntity); // content will be
            // consumed


        } catch (ClientProtocolException e) {
            e.printStackTrace();

        } catch (IOException e) {
            e.printStackTrace();

        }

        return result;
    }


    /**
     * Grid adapter over a list of order headers. It is an inner class so it can use the activity's
     * database for order-type names.
     */
    public class TableGridAdapter extends BaseAdapter {
        Context context;
        ArrayList<POS_Sales_Header> data;
        LayoutInflater inflater;
        String result1;

        public TableGridAdapter(Context context,
                                ArrayList<POS_Sales_Header> data) {
            this.context = context;
            this.data = data;
        }

        @Override
        public int getCount() {
            // The count follows the list it was given, so changes to opnOrderArray show after
            // notifyDataSetChanged.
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

            // Each call inflates a new cell and fills it from the header at this position.
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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

            // Order type text appears only when the type id has a matching delivery setup row.
            DeliverySetup deliverySetup = DeliverySetup.getDeliverySetup(context, " where ID = '" + header.getOrderType().replace("'", "''") + "'", database);
            if (deliverySetup != null)
                txtOrderType.setText("Order Type : " + deliverySetup.get_DeliveryName());

            // NetAmount must parse as a double. It is formatted with GlobleVar.decimalPlace
            // digits.
            txtTotal.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble(header.getNetAmount()), GlobleVar.decimalPlace));

            // The table row is hidden for orders with no table, meaning TableNo "0" or empty.
            // Otherwise it shows the table name.
            if (header.getTableNo().equals("0") || header.getTableNo().equals("")) {
                layTable.setVisibility(View.GONE);
            } else
                txtTable.setText("Table : " + header.getTableName());

            // Only status "O" sets text. Other statuses leave the layout's default text.
            if (header.getOrderStatus().equals("O"))
                txtStatus.setText("Status : OPEN");

            gridView.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_item_height));

            // The cell's layout params come from the inflate call with the grid as parent. The
            // height is set to 250 pixels on that same object.
            ViewGroup.LayoutParams params = gridView.getLayoutParams();
            params.height = 250;

            return gridView;
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the zone cursor used by the spinner and the database handle opened in onCreate.
        zoneCursor.close();
        db.close();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Clears the same globals as the toolbar arrow, but returns to the dashboard at once
        // without the wait dialog.
        GlobleVar.tableNo = "";
        GlobleVar.tableName = "";
        GlobleVar.odrTypeID = "";
        GlobleVar.odrTypeName = "";
        Intent i = new Intent(OrderListActivity.this, DashboredActivity.class);
        startActivity(i);
        finish();
    }
}
