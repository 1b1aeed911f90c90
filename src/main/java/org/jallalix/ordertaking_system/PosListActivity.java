/*
 * Shows the shared cart as a list, lets the user change quantities, void lines or clear the cart,
 * and sends the order to the server and to network printers. Cart rows live in the static
 * item_list, which other screens fill through add_inList. The running total is kept in
 * GlobleVar.Total, and voided rows collect in GlobleVar.list_toRemove. Sending runs on a worker
 * thread: setHeader captures the header, then send_order posts header and rows, takes back the
 * invoice number, calls printKOT, and posts print status and voids. printKOT takes each printer
 * through performOperationEn, which must fill catId with getItemCategoryForPrint before
 * buildTicket reads it.
 */
package org.jallalix.ordertaking_system;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.jallalix.ordertaking_system.database.DTL_MODIFIER;
import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.DeliverySetup;
import org.jallalix.ordertaking_system.database.Item;
import org.jallalix.ordertaking_system.database.JsonHandle;
import org.jallalix.ordertaking_system.database.POS_Sales_Header;
import org.jallalix.ordertaking_system.database.SET_POS_MENU_CAT;
import org.jallalix.ordertaking_system.database.SET_POS_MENU_ITEM;
import org.jallalix.ordertaking_system.database.Set_Parameter;
import org.jallalix.ordertaking_system.database.Sys_PrintMaster;
import org.jallalix.ordertaking_system.database.Table_Template;
import org.jallalix.ordertaking_system.database.UserMaster;
import org.jallalix.ordertaking_system.utill.DateUtill;
import org.jallalix.ordertaking_system.utill.GlobleClass;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.WifiPrintDriver;
import org.jallalix.ordertaking_system.utill.ucaught;

public class PosListActivity extends AppCompatActivity {
    ListView list;
    public ItemAdapter itemadapter;

    /**
     * Shared by every instance and by other screens through add_inList. Each row's unit price
     * string holds the line total, that is the per-unit price times qty. So totals are built by
     * summing unit prices, and quantity changes divide by qty first to get back the per-unit
     * amount.
     */
    public static ArrayList<Item> item_list = new ArrayList<Item>();
    String ZoneName;
    /**
     * Static so that the static cart code and the adapter callbacks all write the same total
     * label. onCreate rebinds it to the amount view of the current layout.
     */
    static TextView txtAmount;
    private Button btnSend, img_home;
    RecyclerView recyclerView;
    boolean isUpdate = false;
    /**
     * Per-unit price worked out by the add-quantity handler inside its UI Runnable. It is then
     * multiplied by the new qty to rewrite the row's line total.
     */
    Float perUnitPrice = 0.0f;
    String Ids = "";
    ArrayList<SET_POS_MENU_CAT> set_pos_menu_catArrayList;
    /**
     * Empties item_list in place and resets GlobleVar.Total and the label. It notifies the
     * adapter, so it must run on the UI thread; send_order reaches it through runOnUiThread for
     * that reason.
     */
    public void clear() {
        GlobleVar.Total = 0;
        item_list.clear();
        txtAmount.setText("0.000");
        itemadapter.notifyDataSetChanged();
    }

    private Button clear;
    POS_Sales_Header hdr;
    /**
     * Invoice number of the header being sent. It is "0" for a new order, or GlobleVar.InvoiceNo
     * when the order is an update, and it is copied into every detail row.
     */
    String invno = "";
    DeliverySetup deliverySetup;
    String strOrderType;
    Table_Template table_template;
    AlertDialog.Builder builder;
    private AlertDialog showdialog;
    private Cursor c;
    private DatabaseHandler db;
    private ArrayList<String> mylist = new ArrayList<>();
    Item item1;
    /**
     * Number of copies performOperationEn prints per printer. Each copy repeats the whole send,
     * feed and control sequence.
     */
    private int noofPrint = 1;
    SQLiteDatabase sdb;
    String spin_value;
    String ID, inv;
    ProgressDialog pDialog;

    ArrayList<Sys_PrintMaster> setSys_printMasterArrayList;
    String ip = null;
    String CategoryId = null;
    /**
     * Read handle opened by printKOT and getIP. Every category, modifier, menu-item and delivery
     * lookup in the print path runs against it, so those lookups only work after one of those two
     * calls.
     */
    SQLiteDatabase database;
    boolean isWifi = false;
    /**
     * Category ids that have something to print on the current printer. getItemCategoryForPrint
     * rebuilds it on every printer pass, and buildTicket reads it to group ticket lines in this
     * order.
     */
    private ArrayList<String> catId = new ArrayList<>();

    /**
     * Wires up the cart screen. All setup sits in one try, so if any step throws, the later views
     * and listeners stay unset and only the stack trace is printed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.list_item);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.cart));
            setSupportActionBar(toolbar);

            // Installed first so that an uncaught exception on any thread without its own handler
            // goes to ucaught.
            Thread.setDefaultUncaughtExceptionHandler(new ucaught(PosListActivity.this));
            // permitAll switches off StrictMode's checks for this thread, so blocking disk or
            // network calls made from the main thread do not raise StrictMode violations.
            if (Build.VERSION.SDK_INT > 9) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                        .permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            db = new DatabaseHandler(PosListActivity.this);
            // Writable handle kept for the whole activity; setHeader reads the device row through
            // db.
            sdb = db.getWritableDatabase();
            recyclerView = (RecyclerView) findViewById(R.id.item_list);
            btnSend = (Button) findViewById(R.id.logout);
            clear = (Button) findViewById(R.id.clr);
            img_home = (Button) findViewById(R.id.img_home);
            txtAmount = (TextView) findViewById(R.id.amount);

            // The adapter keeps no list of its own and reads the static item_list on every call.
            // Any change to that list only shows after notifyDataSetChanged.
            itemadapter = new ItemAdapter(txtAmount);
            recyclerView.setHasFixedSize(true);
            recyclerView.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(itemadapter);
            itemadapter.notifyDataSetChanged();
            // With no key listener the amount view takes no typed input. It only displays the
            // formatted total.
            txtAmount.setKeyListener(null);
            // Shows the total already held in GlobleVar.Total, formatted to GlobleVar.decimalPlace
            // places. A cart built on another screen therefore opens with its sum.
            txtAmount.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble("" + GlobleVar.Total), GlobleVar.decimalPlace));


            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showClearDialog();
                }
            });


            img_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The non-cancelable dialog blocks touches while the next screen starts. The
                    // worker thread only starts PosScreenActivity and finishes this one, so
                    // item_list and the total carry over unchanged.
                    final ProgressDialog dialog = new ProgressDialog(PosListActivity.this);
                    dialog.setMessage("Wait...");
                    dialog.setCancelable(false);
                    dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                    dialog.show();
                    Thread thread = new Thread() {
                        @Override
                        public void run() {
                            Intent i = new Intent(PosListActivity.this, PosScreenActivity.class);
                            startActivity(i);
                            finish();
                        }
                    };

                    thread.start();

                }

            });

            // This button is the send action. It reports the names of voided rows, builds the
            // header, and hands sending to a worker thread.
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.startAnimation(AnimationUtils.loadAnimation(getBaseContext(), R.anim.ani));
                    // Joins every voided item name, each followed by a comma; two voids A and B
                    // give "A,B,". Any error while reading names is ignored, so sending still goes
                    // ahead.
                    StringBuilder voidedNames = new StringBuilder("");
                    try {
                        if (GlobleVar.list_toRemove != null) {
                            for (int n = 0; n < GlobleVar.list_toRemove.size(); n++) {
                                voidedNames.append(GlobleVar.list_toRemove.get(n).getItemName());
                                voidedNames.append(",");
                            }
                            Toast.makeText(getApplicationContext(), "Your Deleted Item : " + voidedNames, Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {

                    }


                    // An empty cart is never sent. setHeader runs here, before the thread starts,
                    // so the header captures the total and the amount text on screen at the moment
                    // of the tap.
                    if (itemadapter.getItemCount() > 0) {
                        hdr=setHeader();
                        Ids=hdr.getID();
                        invno=hdr.getInvNo();
                        if (GlobleClass.isNetworkAvailable(PosListActivity.this)) {
                            pDialog = new ProgressDialog(PosListActivity.this);
                            pDialog.setCancelable(false);
                            pDialog.setMessage(PosListActivity.this.getString(R.string.Wait_msg));
                            pDialog.show();
                            // send_order does the network, printing and status work synchronously
                            // on this thread. list_toRemove is cleared only after it returns,
                            // because send_order prints and posts the voided rows from that list.
                            Thread td = new Thread() {
                                public void run() {
                                    send_order();
                                    GlobleVar.list_toRemove.clear();
                                    pDialog.dismiss();

                                }
                            };
                            td.start();
                        } else {
                            Toast.makeText(getApplicationContext(), "No Internet Found!!", Toast.LENGTH_SHORT).show();

                        }
                    } else {
                        Toast.makeText(getBaseContext(), getResources().getString(R.string.Pleaseaddsomeorder), Toast.LENGTH_LONG).show();
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Prints the KOT and Void KOT tickets after the server has accepted the order. Each printer
     * string from getIP gets operation 0, first in Order mode and then in Void mode, which covers
     * only the categories assigned to that printer. The master printer named by the server then
     * gets operation 1 in both modes, which covers every active category. A failure on one printer
     * is caught inside the loop, so the remaining printers still print.
     */
    private void printKOT() {
        int operation = 0;
        String operationMode = "Order";
        getIP();
        try {
            // Opened before the loop so that the lookups inside performOperationEn have a handle.
            // getIP has closed its own; this one is closed once all printer passes are over.
            database = new DatabaseHandler(this).getReadableDatabase();
            for (int i = 0; i < ipAdd.size(); i++) {
                ip = ipAdd.get(i).toString();
                try {
                    // Order runs before Void for each printer. The Order pass sets the flags of
                    // printed rows to "true", and send_order reads those flags afterwards to
                    // report print status.
                    performOperationEn(ipAdd.get(i), operation, operationMode);
                    performOperationEn(ipAdd.get(i), operation, "Void");
                } catch (Exception ex) {
                    GlobleVar.isSendOnline = true;
                    ex.getStackTrace();
                    Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception ex) {

            GlobleVar.isSendOnline = true;
            Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // Expects a JSON object with "Message" and "PrinterName". A null reply, a parse
            // failure or a missing key skips the master print silently. PrinterName must have the
            // same host:port form as the station strings, because performOperationEn passes it to
            // CheckprinterConnection.
            String masterPrinterJson = getMasterPrint_from_server();
            JSONObject json = new JSONObject(masterPrinterJson);
            String msg = json.getString("Message");
            String ip = json.getString("PrinterName");
            if (msg.equals("Success")) {
                // Operation 1 loads categories without filtering by printer and picks main rows by
                // their master print flag instead of the station print flag.
                performOperationEn(ip, 1, "Order");
                performOperationEn(ip, 1, "Void");
            } else {
                Toast.makeText(getApplicationContext(), "Master Print json" + masterPrinterJson, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {

        }
        database.close();
        try {

            // Closes the progress dialog shown by the send action once all printer passes are
            // over.
            pDialog.dismiss();

        } catch (Exception ex) {

            GlobleVar.isSendOnline = true;
            Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Asks before wiping the cart. On Yes, the rows, total and table are cleared. Order type "5"
     * keeps its type and returns to TableManagementList; any other type is cleared too and goes to
     * DashboredActivity. A null order type throws at the check, and the empty catch leaves
     * everything as it was.
     */
    private void showClearDialog() {
        builder = new AlertDialog.Builder(PosListActivity.this);
        builder.setMessage("This option will clear all items in cart. Do you want to clear?")
                .setCancelable(false)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, int id) {


                        try {
                            if(GlobleVar.odrTypeID.equals("5")){
                                clearlist();
                                clear();
                                GlobleVar.tableNo ="";
                                GlobleVar.tableName  ="";
                                Intent intent = new Intent(PosListActivity.this,

                                        TableManagementList.class);
                                startActivity(intent);

                                finish();
                            }else{
                                clearlist();
                                clear();
                                GlobleVar.odrTypeName = "";
                                GlobleVar.odrTypeID = "";
                                GlobleVar.tableNo ="";
                                GlobleVar.tableName  ="";
                                Intent intent = new Intent(PosListActivity.this,DashboredActivity.class);
                                startActivity(intent);

                                finish();
                            }


                        } catch (Exception e) {

                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("Warning!!");
        alert.show();
    }

    /**
     * Binds item_list rows without copying them; getItemCount and every bind read the static list.
     * Each bind installs fresh add, subtract and delete handlers on that row's buttons and tags
     * them with the row's Item, so the handlers act on the item shown.
     */
    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.MyViewHolder> {
        Context context;
        /**
         * Set by the constructor. The bind code writes to the static txtAmount instead, which is the
         * same view when the adapter is built from onCreate.
         */
        TextView EtAmt;

        public ItemAdapter(TextView text_amount) {
            this.EtAmt = text_amount;
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView srNo;
            public TextView txt_item_name, txt_qty, txt_total;
            ImageView img_add, img_qty, img_delete;

            public MyViewHolder(View itemView) {
                super(itemView);
                srNo = (TextView) itemView.findViewById(R.id.srNo);
                txt_item_name = (TextView) itemView.findViewById(R.id.txt_item_name);
                txt_qty = (TextView) itemView.findViewById(R.id.txt_qty);
                txt_total = (TextView) itemView.findViewById(R.id.txt_total);
                img_add = (ImageView) itemView.findViewById(R.id.img_add);
                img_qty = (ImageView) itemView.findViewById(R.id.img_qty);
                img_delete = (ImageView) itemView.findViewById(R.id.img_delete);


            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row1, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            Item item = item_list.get(position);
            // Modifier rows are shaded grey so they read as part of the main row above them. Views
            // are recycled, so the transparent branch is needed to remove the shade when a view is
            // reused for a main row.
            if (item.getIsModifier()) {
                holder.itemView.setBackgroundColor(Color.parseColor("#DCDCDC"));
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            holder.srNo.setText("" + item.getSr_no());
            holder.txt_item_name.setText(item.getItemName());
            holder.img_qty.setTag(item);
            if (item.getIsModifier()) {
                holder.img_qty.setEnabled(true);
            }
            holder.txt_qty.setText("" + item.getQty());
            holder.img_add.setTag(item);
            addqty(holder.img_add);
            holder.img_qty.setTag(item);
            subtractQty(holder.img_qty);
            holder.img_delete.setTag(item);
            deleteQty(holder.img_delete, position);
            // The unit price string already holds the line total, so it is shown as stored. A qty
            // of 3 of a 2.5 item is stored as 7.5. It is formatted with the literal "3", not with
            // GlobleVar.decimalPlace.
            Double price = Double.parseDouble(item.getUnitPrice());
            holder.txt_total.setText(GlobleClass.myNumberFormat2Price(price, "3"));
            // Every bind rewrites the total label: a placeholder first, then the formatted
            // GlobleVar.Total when it is above zero. A zero total therefore leaves the
            // placeholder.
            txtAmount.setText("00.00");
            if (GlobleVar.Total > 0) {
                txtAmount.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble("" + GlobleVar.Total), GlobleVar.decimalPlace));
            }


        }

        @Override
        public int getItemCount() {
            return item_list.size();
        }


    }


    /**
     * Adds a row picked on another screen. A modifier takes the serial number and qty of its
     * parent row and is inserted right after it. With no parent row, it copies them from the last
     * row and goes to the end. In both cases a modifier equal to an existing row under
     * Item.CompareTwoItem is dropped. A main item gets the next serial number and is appended; [A
     * sr1, B sr2] plus a modifier for B puts the modifier at index 2 with sr 2.
     */
    public static void add_inList(Item item) {
        if (item.getIsModifier()) {
            int check_position = -1;
            for (int i = 0; i < item_list.size(); i++) {
                // There is no break, so if several rows carry the parent's item id, check_position
                // ends on the last of them and the modifier goes after that one.
                if (item.getModifier_for() == item_list.get(i).getItemId()) {
                    check_position = i;
                }
            }
            if (check_position != -1) {
                item.setSr_no(item_list.get(check_position).getSr_no());
                item.setQty(item_list.get(check_position).getQty());
                boolean isDuplicate = false;
                for (Item item_test : item_list) {
                    if (Item.CompareTwoItem(item_test, item)) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate)
                    item_list.add(check_position + 1, item);
            } else {
                // Requires at least one row. On an empty list the index size-1 is -1 and get
                // throws.
                item.setSr_no(item_list.get(item_list.size() - 1).getSr_no());
                item.setQty(item_list.get(item_list.size() - 1).getQty());
                boolean isDuplicate = false;
                for (Item item_test : item_list) {
                    if (Item.CompareTwoItem(item_test, item)) {
                        isDuplicate = true;
                        break;
                    }
                }
                if (!isDuplicate)
                    item_list.add(item_list.size(), item);

            }
        } else {
            // Serial numbers count main rows only, so adding a modifier never advances them.
            item.setSr_no(getMaxSrNoItem(item_list));
            item_list.add(item);
        }
    }


    /**
     * Rebuilds GlobleVar.Total as the plain sum of each row's unit price string, which already
     * includes the quantity. Rows with a null price are skipped. Rows "6.0" and "1.5" give 7.5.
     */
    public static void getFinalAmount() {
        Double sum = 0.0;

        for (int i = 0; i < item_list.size(); i++) {
            Item item = item_list.get(i);
            int qty = item.getQty();
            String price = item.getUnitPrice();
            if (item.getUnitPrice() != null) {
                Double total = Double.parseDouble(price);
                sum = sum + total;
            }
        }
        GlobleVar.Total = sum;
    }


    /**
     * Unit cost, unlike the price field, is per unit, so each row adds qty times cost. 2 x "1.25"
     * plus 1 x "0.5" gives 3.0, returned formatted to GlobleVar.decimalPlace. A null or
     * non-numeric cost makes parseDouble throw out of this method.
     */
    private String getFinalcost() {
        Double sum = 0.0;
        for (int i = 0; i < item_list.size(); i++) {
            Item item = item_list.get(i);
            int qty = item.getQty();
            String cost = item.getUnitCost();
            Double total = (double) qty * (Double.parseDouble(cost));
            sum = sum + total;
        }

        return GlobleClass.myNumberFormat2Price(sum, GlobleVar.decimalPlace);
    }

    /**
     * Installs the void handler for one row. Confirming a main row collects it and every row with
     * the same serial number, that is its modifiers, into GlobleVar.list_toRemove. Confirming a
     * modifier collects only the first modifier row that matches its serial number, item id and
     * item position. The collected rows are then removed from item_list, later serial numbers are
     * shifted down, and the total is rebuilt.
     */
    private void deleteQty(ImageView imageView, final int position) {
        imageView.setOnClickListener(new View.OnClickListener() {
            Item item;

            @Override
            public void onClick(final View v) {


                item = (Item) v.getTag();
                // The bind-time position only supplies the name shown in the title. The rows
                // removed come from the Item tagged on the view.
                final Item shownItem = item_list.get(position);
                AlertDialog.Builder confirm = new AlertDialog.Builder(PosListActivity.this);

                confirm.setTitle("Do you want to Void  " + shownItem.getItemName() + " Item");
                confirm.setMessage("Are you sure?");
                confirm.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {


                        for (Item item_test : item_list
                                ) {
                            if (!item.getIsModifier()) {
                                if (item_test.getSr_no() == item.getSr_no()) {
                                    if (item_test.getIsModifier()) {
                                        GlobleVar.list_toRemove.add(item_test);
                                    } else {
                                        GlobleVar.list_toRemove.add(item_test);
                                    }

                                }
                            } else {
                                if (item_test.getSr_no() == item.getSr_no() && item.getItemId() == item_test.getItemId() && item.getItem_position() == item_test.getItem_position()) {
                                    if (item_test.getIsModifier()) {
                                        GlobleVar.list_toRemove.add(item_test);
                                        break;
                                    }
                                }
                            }


                        }


                        // list_toRemove keeps earlier voids until the send action clears it, so
                        // this loop also calls remove for those. sr_num ends as the serial number
                        // of the last collected row.
                        int sr_num = -1;
                        for (int i = 0; i < GlobleVar.list_toRemove.size(); i++) {
                            Item item = GlobleVar.list_toRemove.get(i);
                            sr_num = item.getSr_no();
                            item_list.remove(item);
                        }
                        GlobleVar.Total = 0;
                        if (item_list.size() > 0) {
                            try {

                                // A voided main row takes its serial number with it, so every row
                                // above sr_num moves down by one: [A1, B2, C3] with B voided gives
                                // [A1, C2]. Voiding only a modifier renumbers nothing.
                                if (!item.getIsModifier()) {
                                    for (Item item_test : item_list
                                            ) {
                                        if (item_test.getSr_no() > sr_num) {
                                            if (!item_test.getIsModifier()) {
                                                item_test.setSr_no(item_test.getSr_no() - 1);
                                            } else {
                                                item_test.setSr_no(item_test.getSr_no() - 1);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // set total here
                        for (Item item_test : item_list
                                ) {
                            // The total is rebuilt from scratch rather than decremented, so it
                            // stays the sum of the remaining line totals. Remaining rows 6.0 and
                            // 1.5 give 7.5.
                            GlobleVar.Total = GlobleVar.Total + Double.parseDouble(item_test.getUnitPrice());
                        }
                        txtAmount.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble("" + GlobleVar.Total), GlobleVar.decimalPlace));
                        itemadapter.notifyDataSetChanged();
                    }
                });

                confirm.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alert = confirm.create();

                alert.show();
            }
        });
    }

    /**
     * Builds the sales header from global order state at send time. A new order sends invoice
     * number "0" and an update sends GlobleVar.InvoiceNo. Every date and time field gets the same
     * timestamp string. Tender is the text on the amount label, while NetAmount is the raw
     * GlobleVar.Total. Company, brand and branch come from SettingsActivity.user; if reading them
     * throws, those fields stay unset and the rest is still filled.
     */
    private POS_Sales_Header setHeader() {
        POS_Sales_Header posSalesHeader = new POS_Sales_Header();

        String DateSale = new SimpleDateFormat("yyyy-MM-dd' 'HH:mm:ss", Locale.US).format(new Date());
        if (!GlobleVar.IsUpdateOrder) {
            posSalesHeader.setInvNo("0");
        } else {
            posSalesHeader.setInvNo(GlobleVar.InvoiceNo);
        }
        try {
            posSalesHeader.setCompanyID(SettingsActivity.user.getCompanyID());
            posSalesHeader.setBrandID(SettingsActivity.user.getBrand_Id());
            posSalesHeader.setBranchID(SettingsActivity.user.getBranchID());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        posSalesHeader.setDate(DateSale);
        posSalesHeader.setOrderDate(DateSale);
        posSalesHeader.setOrderTime(DateSale);
        posSalesHeader.setOrderType(GlobleVar.odrTypeID);
        posSalesHeader.setTableNo(GlobleVar.tableNo);
        posSalesHeader.setTableName(GlobleVar.tableName);
        posSalesHeader.setTableLocationID(GlobleVar.zoneID);
        posSalesHeader.setTransType("");
        posSalesHeader.setPosNo(UserMaster.POSNO);
        posSalesHeader.setCustomerID("0");
        posSalesHeader.setPaymentMethodID("0");
        posSalesHeader.setCurrencyID("0");
        posSalesHeader.setShift("0");
        posSalesHeader.setStaffMeal("0");
        posSalesHeader.setTrainingMode("True");
        String dno = UserMaster.DEVICENO;
        String mno = "";
        // The first column of the first device row becomes the order machine number, or an empty
        // string if there is no row. send_order sends SettingsActivity.devicename under
        // OrderMachineNo, not this value.
        Cursor cur = db.getDevice();

        if (cur.moveToFirst()) {
            mno = cur.getString(0);
        } else {
            mno = "";
        }
        cur.close();
        posSalesHeader.setReference("");
        posSalesHeader.setTimeOrderd(DateSale);
        posSalesHeader.setTimeFinished(DateSale);
        posSalesHeader.setOrderStatus("O");
        posSalesHeader.setOrderDispatch("False");
        // getFinalcost returns formatted text, which is parsed back to a double here. The cost is
        // therefore sent in the double's own string form.
        posSalesHeader.setCostInv("" + Double.parseDouble(getFinalcost()));

        posSalesHeader.setTender(txtAmount.getText().toString());
        posSalesHeader.setDiscountID("0");
        posSalesHeader.setDiscount("0.00");
        posSalesHeader.setNetAmount("" + GlobleVar.Total);
        posSalesHeader.setPost("False");
        posSalesHeader.setCancel("False");
        posSalesHeader.setStatus("False");
        posSalesHeader.setUserID(SettingsActivity.user.getUserID());
        posSalesHeader.setCreated_by(SettingsActivity.user.getUserID());
        posSalesHeader.setPosted("False");
        posSalesHeader.setEditedDate(DateSale);
        posSalesHeader.setOrderMachineNo(mno);
        posSalesHeader.setNoOfGuest(GlobleVar.noc);
        return posSalesHeader;
    }

    /**
     * Returns one more than the number of main rows in item_list. Two main rows and three
     * modifiers give 3. It counts the static item_list directly.
     */
    private static int getMaxSrNoItem(ArrayList<Item> items) {

        int max = 0;
        for (Item item : item_list) {
            if (!item.getIsModifier())
                max += 1;
        }
        max += 1;
        return max;
    }

    /**
     * Leaving the cart keeps item_list, GlobleVar.Total and the table and order type, so
     * PosScreenActivity carries on with the same order.
     */
    @Override
    public void onBackPressed() {
        Intent k = new Intent(this, PosScreenActivity.class);
        k.putExtra("Update", isUpdate);
        startActivity(k);
        finish();

    }

    private void getPrinterType() {
        try {

            DatabaseHandler db = new DatabaseHandler(this);
            SQLiteDatabase database = db.getReadableDatabase();
            String query = "Select Parameter_Value from Sys_Parameter where Parameter_Name ='Printer Name'";
            Cursor cr = database.rawQuery(query, null);
            if (cr != null)
                cr.moveToFirst();

            if (cr.moveToFirst()) {
                do {
                } while (cr.moveToNext());
            }

        } catch (Exception ex) {
            ex.printStackTrace();

        }
    }

    /**
     * Adds one unit to the tagged row. The per-unit price is the line total divided by qty; the
     * total grows by that amount and the row becomes per-unit times qty+1. A "6.0" row at qty 2
     * gives 3.0 per unit, Total +3.0, and the row becomes "9.0" at qty 3. Every modifier of this
     * row (modifier_for equal to its item id, same serial number) gains a unit the same way. The
     * work is posted to the UI thread, so the worker thread only dismisses the dialog.
     */
    private void addqty(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            Item item;

            @Override
            public void onClick(View v) {
                item = (Item) v.getTag();
                // qty is read at tap time, before the UI runnable runs. The division and the new
                // qty both use that value.
                final int qty = item.getQty();
                final ProgressDialog dialog = new ProgressDialog(PosListActivity.this);
                dialog.setMessage("Wait...");
                dialog.setCancelable(false);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                dialog.show();

                Thread thread = new Thread() {
                    @Override
                    public void run() {

                        try {
                            synchronized (this) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // With qty 0, float division gives Infinity or NaN
                                            // instead of an exception. A null or non-numeric price
                                            // throws, and the runnable returns with nothing
                                            // changed.
                                            perUnitPrice = ((Float.parseFloat(item.getUnitPrice()) / qty));
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                            return;
                                        }
                                        try {
                                            GlobleVar.Total = GlobleVar.Total + perUnitPrice;

                                            item.setQty(qty + 1);
                                            for (Item item_test : item_list
                                                    ) {
                                                // Matches modifiers by the parent's item id and serial
                                                // number, so only those under the tapped row gain a
                                                // unit.
                                                if (item.getItemId() == item_test.getModifier_for() && item.getSr_no() == item_test.getSr_no()) {
                                                    Float f = (Float.parseFloat(item_test.getUnitPrice()) / item_test.getQty());
                                                    item_test.setQty(item_test.getQty() + 1);
                                                    item_test.setUnitPrice("" + (f * item_test.getQty()));
                                                    GlobleVar.finalAmt = Double.parseDouble("" + f * item_test.getQty());

                                                    // Set to "false" so the next send prints the changed
                                                    // row again on its station printer. Operation 0 only
                                                    // lists rows whose flag is not "true".
                                                    item_test.setPrintFlag("false");
                                                    GlobleVar.Total = GlobleVar.Total + f;

                                                }
                                            }
                                            item.setUnitPrice("" + perUnitPrice * (qty + 1));
                                            txtAmount.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble("" + GlobleVar.Total), GlobleVar.decimalPlace));

                                            item.setPrintFlag("false");
                                            itemadapter.notifyDataSetChanged();
                                        } catch (Exception ex) {
                                            ex.printStackTrace();

                                        }
                                    }
                                });

                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                };
                thread.start();
            }
        });
    }

    /**
     * Removes one unit from the tagged row, but only while qty is at least 2; at qty 1 the tap
     * changes nothing and the void button removes the line. Per-unit is price divided by qty:
     * "9.0" at qty 3 gives 3.0, Total -3.0, and the row becomes "6.0" at qty 2. Matching modifier
     * rows lose a unit the same way.
     */
    private void subtractQty(ImageView imageView) {
        imageView.setOnClickListener(new View.OnClickListener() {
            Item item;

            @Override
            public void onClick(View v) {
                item = (Item) v.getTag();

                final ProgressDialog dialog = new ProgressDialog(PosListActivity.this);
                dialog.setMessage("Wait...");
                dialog.setCancelable(false);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                dialog.show();

                Thread thread = new Thread() {
                    @Override
                    public void run() {

                        try {
                            synchronized (this) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {

                                        int qty = item.getQty();
                                        if (qty - 1 > 0) {
                                            try {
                                                float lineTotal = Float.parseFloat(item.getUnitPrice());
                                                if (qty != 1) {
                                                    float perUnit = (lineTotal / qty);
                                                    GlobleVar.Total = GlobleVar.Total - perUnit;
                                                    item.setQty(qty - 1);
                                                    for (Item item_test : item_list
                                                            ) {
                                                        if (item.getItemId() == item_test.getModifier_for() && item.getSr_no() == item_test.getSr_no()) {
                                                            float f = (Float.parseFloat(item_test.getUnitPrice()) / item_test.getQty());
                                                            GlobleVar.Total = GlobleVar.Total - f;
                                                            item_test.setQty(item_test.getQty() - 1);
                                                            item_test.setUnitPrice("" + f * item_test.getQty());
                                                            GlobleVar.finalAmt = Double.parseDouble("" + f * item_test.getQty());
                                                            item_test.setPrintFlag("false");
                                                        }
                                                    }
                                                    // Recomputed from the unchanged price string and the
                                                    // old qty.
                                                    Float f = (Float.valueOf(item.getUnitPrice()) / qty);
                                                    item.setUnitPrice("" + (f * (qty - 1)));
                                                    txtAmount.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble("" + GlobleVar.Total), GlobleVar.decimalPlace));
                                                }
                                                item.setPrintFlag("false");
                                                itemadapter.notifyDataSetChanged();
                                            } catch (Exception ex) {
                                                ex.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                };
                thread.start();
            }
        });
    }

    /**
     * Runs on the worker thread started by the send action and needs hdr and invno set first. It
     * posts header and rows. For each Success entry in the reply's Table1 it stores the returned
     * InvNo, prints through printKOT, reports which new rows were printed, clears the cart and
     * navigates, then posts the voided rows. It always returns "0"; results show only through
     * toasts, navigation and GlobleVar.isSendOnline.
     */
    private String send_order() {

        JSONObject orderJson = new JSONObject();
        JSONArray headerArray = new JSONArray();
        JSONObject headerJson = new JSONObject();
        JSONArray detailArray = new JSONArray();
        JSONObject voidBody = new JSONObject();
        JSONArray voidArray = new JSONArray();

        try {

            // Each header field maps a null getter to an empty string, so the server always
            // receives every key. All keys are lower case.
            if (hdr.getOrderDispatch() == null)
                headerJson
                        .put("orderdispatch", "");
            else
                headerJson.put("orderdispatch",
                        hdr.getOrderDispatch());

            if (hdr.getOrderStatus() == null)
                headerJson.put("orderstatus", "");
            else
                headerJson.put("orderstatus", hdr.getOrderStatus());

            if (hdr.getTimeOrderd() == null)
                headerJson.put("timeorderd", "");
            else
                headerJson.put("timeorderd", hdr.getTimeOrderd());

            if (hdr.getPosNo() == null)
                headerJson.put("posno", "");
            else
                headerJson.put("posno", hdr.getPosNo());

            if (hdr.getNetAmount() == null)
                headerJson.put("netamount", "");
            else
                headerJson.put("netamount", hdr.getNetAmount());

            if (hdr.getBrandID() == null)
                headerJson.put("brandid", "");
            else
                headerJson.put("brandid", hdr.getBrandID());

            if (hdr.getCancel() == null)
                headerJson.put("cancel", "");
            else
                headerJson.put("cancel", hdr.getCancel());

            if (hdr.getBranchID() == null)
                headerJson.put("branchid", "");
            else
                headerJson.put("branchid", hdr.getBranchID());

            if (hdr.getDate() == null)
                headerJson.put("date", "");
            else
                headerJson.put("date", hdr.getDate());

            // createdbyid and editeddate put the getter's value in both branches, so a null there
            // goes straight to put.
            if (hdr.getCreated_by() == null)
                headerJson.put("createdbyid", hdr.getCreated_by());
            else
                headerJson.put("createdbyid", hdr.getCreated_by());

            if (hdr.getPosted() == null)
                headerJson.put("isposted", "");
            else
                headerJson.put("isposted",
                        hdr.getPosted());

            if (hdr.getID() == null)
                headerJson.put("id", "");
            else
                headerJson.put("id", hdr.getID());

            if (hdr.getCompanyID() == null)
                headerJson.put("companyid", "");
            else
                headerJson.put("companyid",
                        hdr.getCompanyID());

            if (hdr.getPaymentMethodID() == null)
                headerJson.put("paymentmethodid", "");
            else
                headerJson.put("paymentmethodid",
                        hdr.getPaymentMethodID());

            if (hdr.getTableLocationID() == null)
                headerJson.put("tablelocationid", "");
            else
                headerJson.put("tablelocationid", hdr.getTableLocationID());

            if (hdr.getStaffMeal() == null)
                headerJson.put("staffmeal", "");
            else
                headerJson.put("staffmeal", hdr.getStaffMeal());

            if (hdr.getInvNo() == null)
                headerJson.put("invno", "");
            else
                headerJson.put("invno", hdr.getInvNo());

            if (hdr.getEditedDate() == null)
                headerJson.put("editeddate",

                        hdr.getEditedDate());
            else
                headerJson.put("editeddate",
                        hdr.getEditedDate());

            if (hdr.getTransType() == null)
                headerJson.put("transtype", "");
            else
                headerJson.put("transtype", hdr.getTransType());

            if (hdr.getPost() == null)
                headerJson.put("post", "");
            else
                headerJson.put("post", hdr.getPost());

            if (hdr.getStatus() == null)
                headerJson.put("status", "");
            else
                headerJson.put("status", hdr.getStatus());

            if (hdr.getTableNo() == null)
                headerJson.put("tableno", "");
            else
                headerJson.put("tableno", hdr.getTableNo());

            if (hdr.getOrderType() == null)
                headerJson.put("ordertype", "");
            else
                headerJson.put("ordertype",
                        hdr.getOrderType());

            if (hdr.getReference() == null)
                headerJson.put("reference", "");
            else
                headerJson.put("reference", hdr.getReference());

            if (hdr.getDiscount() == null)
                headerJson.put("discount", "");
            else
                headerJson.put("discount", hdr.getDiscount());

            if (hdr.getCostInv() == null)
                headerJson
                        .put("costinv", "");
            else
                headerJson.put("costinv",
                        hdr.getCostInv());

            if (hdr.getCostInv() == null)
                headerJson
                        .put("costinv", "");
            else
                headerJson.put("costinv",
                        hdr.getCostInv());

            if (hdr.getTrainingMode() == null)
                headerJson.put("trainingmode", "");
            else
                headerJson.put("trainingmode",
                        hdr.getTrainingMode());

            if (hdr.getCurrencyID() == null)
                headerJson.put("currencyid", "");
            else
                headerJson.put("currencyid",
                        hdr.getCurrencyID());

            if (hdr.getCustomerID() == null)
                headerJson.put("customerid", "");
            else
                headerJson.put("customerid",
                        hdr.getCustomerID());

            // Address is always sent empty.
            headerJson.put("address", "");


            if (hdr.getDiscountID() == null)
                headerJson.put("discountid", "");
            else
                headerJson.put("discountid", hdr.getDiscountID());

            if (hdr.getTableName() == null)
                headerJson
                        .put("tablename", "");
            else
                headerJson.put("tablename",
                        hdr.getTableName());

            if (hdr.getTender() == null)
                headerJson.put("tender",
                        "");
            else
                headerJson.put("tender", hdr.getTender());

            if (hdr.getTimeFinished() == null)
                headerJson.put("timefinished",
                        "");
            else
                headerJson.put("timefinished", hdr.getTimeFinished());

            // gtotal repeats NetAmount; no discount or tax is applied on this side.
            if (hdr.getNetAmount() == null)
                headerJson.put("gtotal",
                        "");
            else
                headerJson.put("gtotal", hdr.getNetAmount());

            if (hdr.getShift() == null)
                headerJson.put("shift", "");
            else
                headerJson.put("shift", hdr.getShift());

            // The machine number sent comes from SettingsActivity.devicename, not from the value
            // setHeader read from the device table.
            if (SettingsActivity.devicename == null)
                headerJson.put("OrderMachineNo",
                        "");
            else
                headerJson.put("OrderMachineNo", SettingsActivity.devicename);

            if (hdr.getNoOfGuest() == null)
                headerJson.put("NoOfGuest",
                        "");
            else
                headerJson.put("NoOfGuest", hdr.getNoOfGuest());

            // the first failing item ends the detail list; the order is sent with what was built
            try {
                for (int i = 0; i < item_list.size(); i++) {


                    Item item = item_list.get(i);
                    int itemid = item.getItemId();

                    String costprice = item.getUnitCost();
                    // The row sends getFinalUnitPrice as unitprice and the per-unit cost as
                    // unitcost. Quantities and ids go as strings, and discounts, refunds and tax
                    // go as fixed zeros.
                    String price = item.getFinalUnitPrice();
                    String unitid = item.getUnitId();

                    JSONObject detailJson = new JSONObject();
                    detailJson
                            .put("posno",
                                    UserMaster.POSNO);
                    detailJson
                            .put("refundamt", "0.00");
                    detailJson
                            .put("unitcost",
                                    costprice);
                    detailJson
                            .put("discountpercentage", "0.00");
                    detailJson.put("returnqty",
                            "0");
                    detailJson.put("qty",
                            "" + item.getQty());

                    detailJson.put("itemid",
                            "" + itemid);
                    detailJson
                            .put("push", "N");

                    detailJson
                            .put("isposted", "false");
                    detailJson
                            .put("id", "");
                    detailJson.put("iscooked",
                            "False");

                    detailJson
                            .put("unitprice", price);
                    detailJson.put("unitid",
                            unitid);
                    detailJson.put("discountamt",
                            "0.00");
                    detailJson.put("srno", "" + item.getSr_no());
                    detailJson.put("taxamount",
                            "0.00");
                    // printflag tells the server whether this row was printed on an earlier send.
                    // autono carries item_position, which the void handler also uses to tell
                    // modifier rows apart.
                    detailJson.put("printflag",
                            item.getPrintFlag());
                    // For a new order invno is "0", so every detail row of a first send carries
                    // "0" until the server assigns a number.
                    detailJson.put("invno", invno);
                    detailJson.put("autono",
                            "" + item.getItem_position());
                    detailJson
                            .put("modifierrecipe", item.getIsModifier());
                    detailArray.put(detailJson);
                }
            } catch (Exception ex) {

            }
            headerArray.put(headerJson);

            // Payload shape is {"orderheader":[header],"orderdetail":[rows]}. The header array
            // always holds exactly one object.
            orderJson.put("OrderHeader".toLowerCase(), headerArray);

            orderJson.put("OrderDetail".toLowerCase(), detailArray);

            String resp = send_item_json_on_server(orderJson.toString());

            // A null reply from the helper makes this parse throw. That lands in the outer catch,
            // which toasts the exception message and leaves the cart untouched.
            JSONObject reply = new JSONObject(resp);

            // Only the entries of "Table1" decide the outcome. Each entry with Message "Success"
            // runs the whole print, status, clear and void sequence once, using the "OrderHeader"
            // array of the same reply.
            JSONArray table1 = reply.getJSONArray("Table1");
            if (table1.length() <= 0) {
                return "0";
            } else {
                for (int i = 0; i < table1.length(); i++) {
                    String message = table1.getJSONObject(i).getString("Message");
                    if (message.equals("Success")) {
                        JSONArray headers = reply.getJSONArray("OrderHeader");

                        for (int k = 0; k < headers.length(); k++) {
                            JSONObject childJSONObject = headers.getJSONObject(k);
                            // The server's invoice number replaces GlobleVar.InvoiceNo before
                            // printing, so the tickets show the number the server assigned.
                            GlobleVar.InvoiceNo = childJSONObject.getString("InvNo");
                            String tableloc = childJSONObject.getString("TableLocationID");

                            try {
                                // Printing runs synchronously on this thread. By the time the
                                // status list is built, the Order pass has already set the printed
                                // rows' flags to "true".
                                printKOT();
                            } catch (Exception ex) {
                                GlobleVar.isSendOnline = true;
                            }

                            // appLog traces the print state for GlobleVar.AppLogWrite. It is
                            // written once the status reply has been parsed and then restarted.
                            // Anything added later, or the whole trace if the reply fails, is
                            // written again after the status block.
                            ArrayList<String> appLog = new ArrayList<>();
                            appLog.add("After KOT");
                            appLog.add("Status : " + GlobleVar.isSendOnline);
                            JSONObject master_print_status = new JSONObject();
                            try {
                                JSONArray array_status_print = new JSONArray();

                                appLog.add("My invoice No :  " + GlobleVar.InvoiceNo);
                                appLog.add("Item List Size :  " + item_list.size());
                                for (int u = 0; u < item_list.size(); u++) {
                                    Item itemarray = item_list.get(u);
                                    appLog.add("Item Sr No :  " + itemarray.getSr_no());
                                    appLog.add("Item Name :  " + itemarray.getItemName());
                                    appLog.add("Item Print Flag :  " + itemarray.getPrintFlag());
                                    appLog.add("Is New :  " + itemarray.isNew());
                                }

                                for (int icount = 0; icount < item_list.size(); icount++) {

                                    Item item = item_list.get(icount);

                                    JSONObject status = new JSONObject();
                                    // Only rows whose flag is "true" and whose isNew is true are
                                    // reported. Rows with isNew false are left out even when
                                    // printed. Body is {"printstatus":[{"invno":...,
                                    // "srno":...}]}.
                                    if (item.getPrintFlag().equals("true") && item.isNew() == true) {
                                        status.put("invno", GlobleVar.InvoiceNo);
                                        status.put("srno", "" + item.getSr_no());
                                        array_status_print.put(status);
                                        appLog.add(GlobleVar.InvoiceNo);
                                        appLog.add("" + item.getSr_no());
                                    }

                                }
                                appLog.add("Request :  " + array_status_print.toString());
                                master_print_status.put("PrintStatus".toLowerCase(), array_status_print);
                            } catch (Exception ex) {
                                appLog.add(ex.getMessage().toString());
                                GlobleVar.AppLogWrite(appLog);
                            }

                            try {

                                String status_response = send_status_server(master_print_status.toString());

                                appLog.add("Server Response  :   " + status_response);
                                // The status reply must be a JSON array. A null or non-array reply
                                // throws here: the user is told, the cart is not cleared, and
                                // execution moves on to the voids.
                                JSONArray statuses = new JSONArray(status_response);
                                GlobleVar.AppLogWrite(appLog);

                                appLog = new ArrayList<>();

                                for (int Ni = 0; Ni < statuses.length(); Ni++) {
                                    JSONObject statusEntry = statuses.getJSONObject(Ni);

                                    String statusMessage = statusEntry.getString("Message");
                                    // Both branches clear the cart and navigate. They differ in
                                    // the value set on GlobleVar.isSendOnline, and for order type
                                    // "5" only this branch also clears the guest count noc.
                                    if (statusMessage.equals("Success")) {
                                        GlobleVar.isSendOnline = true;
                                        pDialog.dismiss();
                                        PosListActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Runs on the UI thread because clear touches the
                                                // adapter and the label. It is only posted, so the
                                                // void posting below can run before the cart is
                                                // emptied.
                                                GlobleVar.setEmpty();
                                                clear();
                                                GlobleVar.Total = 0;
                                                if (GlobleVar.odrTypeID.equals("5")) {
                                                    GlobleVar.noc = "";
                                                    GlobleVar.tableNo = "";
                                                    GlobleVar.tableName = "";
                                                    GlobleVar.zoneID = "";
                                                    Toast.makeText(getApplicationContext(), "Order Send Successful!!", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent(PosListActivity.this,
                                                            TableManagementList.class);
                                                    startActivity(intent);

                                                    finish();

                                                } else {
                                                    GlobleVar.odrTypeName = "";
                                                    GlobleVar.odrTypeID = "";
                                                    GlobleVar.tableNo = "";
                                                    GlobleVar.tableName = "";
                                                    Toast.makeText(getApplicationContext(), "Order Send Successful!!", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent(PosListActivity.this,

                                                            DashboredActivity.class);
                                                    startActivity(intent);

                                                    finish();
                                                }


                                            }
                                        });

                                    } else {
                                        GlobleVar.isSendOnline = false;
                                        pDialog.dismiss();
                                        PosListActivity.this.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlobleVar.setEmpty();
                                                clear();
                                                GlobleVar.Total = 0;


                                                if (GlobleVar.odrTypeID.equals("5")) {
                                                    GlobleVar.tableNo = "";
                                                    GlobleVar.tableName = "";
                                                    GlobleVar.zoneID = "";
                                                    Toast.makeText(getApplicationContext(), "Order Send Successful!!", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent(PosListActivity.this,
                                                            TableManagementList.class);
                                                    startActivity(intent);

                                                    finish();

                                                } else {
                                                    GlobleVar.tableNo = "";
                                                    GlobleVar.odrTypeName = "";
                                                    GlobleVar.odrTypeID = "";
                                                    GlobleVar.tableName = "";
                                                    Toast.makeText(getApplicationContext(), "Order Send Successful!!", Toast.LENGTH_SHORT).show();
                                                    Intent intent = new Intent(PosListActivity.this,

                                                            DashboredActivity.class);
                                                    startActivity(intent);
                                                    finish();

                                                }

                                            }
                                        });
                                    }
                                }

                            } catch (Exception ex) {
                                PosListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "Something Went Wrong", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                            GlobleVar.AppLogWrite(appLog);

                            try {
                                // Void rows are built from GlobleVar.list_toRemove, which the send
                                // action clears only after this method returns. invno here is the
                                // header's number from before sending, "0" for a new order. Body
                                // is {"void":[...]}, and the reply is ignored.
                                for (int l = 0; l < GlobleVar.list_toRemove.size(); l++) {
                                    Item item = GlobleVar.list_toRemove.get(l);

                                    JSONObject void_obj_send = new JSONObject();
                                    void_obj_send.put("companyid", hdr.getCompanyID());
                                    void_obj_send.put("brandid", hdr.getBrandID());
                                    void_obj_send.put("branchid", hdr.getBranchID());
                                    void_obj_send.put("posno", hdr.getPosNo());
                                    void_obj_send.put("itemid", item.getItemId());
                                    void_obj_send.put("ismodifier", item.getIsModifier());
                                    void_obj_send.put("qty", item.getQty());
                                    void_obj_send.put("invno", hdr.getInvNo());
                                    void_obj_send.put("printflag", item.getPrintFlag());
                                    voidArray.put(void_obj_send);
                                }
                                voidBody.put("void", voidArray);
                            } catch (Exception ex) {
                            }
                            try {
                                send_voiditem_on_server(voidBody.toString());
                            } catch (Exception ex) {
                            }

                        }

                    } else {
                        // A non-Success entry only reports the failure. Cart, total and globals
                        // stay as they were, so the order can be sent again.
                        pDialog.dismiss();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "Order Not Send!!", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }

                }
            }

        } catch (Exception ex) {
            // Any exception from building, posting or parsing ends here: the dialog closes and the
            // exception message is toasted from the UI thread.
            pDialog.dismiss();
            final Exception finalEx = ex;
            PosListActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), finalEx.getMessage(), Toast.LENGTH_SHORT).show();

                }
            });

        }
        return "0";
    }


    /**
     * Posts the JSON text as form field "Query", UTF-8 encoded, to GetVoidPrint.aspx. Returns the
     * reply body, or null on a protocol or I/O failure.
     */
    private String send_void_server(String jarray) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(JsonHandle.URL + "/GetVoidPrint.aspx");

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
        nameValuePairs.add(new BasicNameValuePair("Query", jarray));
        try {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            return EntityUtils.toString(httpClient.execute(post).getEntity());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts the print status JSON to GetPrint.aspx as form field "Query", UTF-8 encoded. Returns
     * the reply body, or null on a protocol or I/O failure, which send_order then fails to parse.
     */
    private String send_status_server(String jarray) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(JsonHandle.URL + "/GetPrint.aspx");

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
        nameValuePairs.add(new BasicNameValuePair("Query", jarray));
        try {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            return EntityUtils.toString(httpClient.execute(post).getEntity());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same request shape as the other helpers, sent to GetVoidPrint.aspx. send_order ignores the
     * body it returns.
     */
    private String send_voiditem_on_server(String jarray) {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(JsonHandle.URL + "/GetVoidPrint.aspx");

        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
        nameValuePairs.add(new BasicNameValuePair("Query", jarray));
        try {
            post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            return EntityUtils.toString(httpClient.execute(post).getEntity());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts with no body and returns the reply text, or null on failure. printKOT then reads
     * Message and PrinterName from it.
     */
    private String getMasterPrint_from_server() {
        DefaultHttpClient httpClient = new DefaultHttpClient();
        HttpPost post = new HttpPost(JsonHandle.URL + "/GetMasterPrinter.aspx");

        try {
            return EntityUtils.toString(httpClient.execute(post).getEntity());
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Static helper that posts the order JSON to SaveOrder.aspx under form field "Query". Every
     * failure, including those outside the I/O calls, is swallowed and yields null.
     */
    private static String send_item_json_on_server(String jarray) {
        String serverresponse = null;
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpPost post = new HttpPost(JsonHandle.URL + "/SaveOrder.aspx");

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(5);
            nameValuePairs.add(new BasicNameValuePair("Query", jarray));
            try {
                post.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }

            try {
                serverresponse = EntityUtils.toString(httpClient.execute(post).getEntity());
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {

        }
        return serverresponse;
    }


    /**
     * Empties item_list only. clear also resets the total and the label, so callers use both.
     */
    public void clearlist() {
        item_list.clear();
    }


    /**
     * Builds one printer's ticket as strings that performOperationEn joins later. Order mode lists
     * item_list rows in the catId categories, and Void mode lists GlobleVar.list_toRemove rows
     * that are not new. Each item line is qty, three spaces, then the name. Operation 0 lists
     * Order rows whose flag is not "true" and stamps them with this printer in catIp. If no item
     * line was added the list is emptied, which tells performOperationEn to skip this printer.
     */
    private ArrayList<String> buildTicket(int operation, String operationMode, String CurrentPrinter) {
        if (operationMode.equals("Order")) {
            ArrayList<String> mylist = new ArrayList<>();
            mylist.add("------------------------------------------------\n");

            String spaced = "";
            // 22 spaces on each side of "KOT" centre the title: 22+3+22 gives 47 characters.
            for (int t = 0; t < 22; t++) {
                spaced = spaced + " ";
            }
            spaced += "KOT";
            for (int t = 0; t < 22; t++) {
                spaced = spaced + " ";
            }
            mylist.add(spaced);

            mylist.add("\n------------------------------------------------");


            DateUtill dutil = new DateUtill();
            String currentdatetime = dutil.currentDate();
            mylist.add("\nDate&Time :" + currentdatetime);
            mylist.add("\nPOS       :" + SettingsActivity.devicename);
            mylist.add("\nOrder No. :" + GlobleVar.InvoiceNo);

            mylist.add("\nTable     :" + hdr.getTableName() + "   Zone : " + GlobleVar.ZoneName);
            // The order type name comes from DeliverySetup by the header's order type id. With no
            // matching row, the Order Type line is left out.
            deliverySetup = DeliverySetup.getDeliverySetup(getApplicationContext(),
                    " where ID = '" + hdr.getOrderType() + "'", database);
            if (deliverySetup != null) {
                strOrderType = deliverySetup.get_DeliveryName();
                mylist.add("\nOrder Type:" + strOrderType);
            }
            mylist.add("\n------------------------------------------------" + "\n");

            mylist.add("Qty  * Item                             \n");

            mylist.add("------------------------------------------------");


            boolean isCatNull = true;
            // Lines come out category by category in catId order. Within a category they follow
            // item_list order.
            for (int x = 0; x < catId.size(); x++) {
                for (int count = 0; count < item_list.size(); count++) {
                    Item item = item_list.get(count);
                    if (item.getIsModifier()) {
                        // A modifier is placed by its parent. DTL_MODIFIER maps the modifier id to
                        // the parent ItemID, whose menu row decides the category.
                        DTL_MODIFIER dtl_mod = DTL_MODIFIER.getDTL_MODIFIER(getApplicationContext(), " where ModifierID='" + item.getItemId() + "'", database);
                        if (dtl_mod != null) {


                            SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + dtl_mod.get_ItemID() + "' and POS_ITEM_CAT_ID = '" + catId.get(x) + "'", database);
                            if (set_pos_menu_item != null) {

                                // Operation 0 skips modifier rows already printed. Operation 1
                                // skips those whose master print flag is "true" (a reopened order).
                                if (operation == 0) {
                                    if (item.getPrintFlag().equals("true")) {

                                    } else {
                                        String qty = "" + item.getQty();
                                        // catIp records which printer took this row.
                                        // performOperationEn later flips the flag only for rows
                                        // whose catIp equals the printer it has just printed on.
                                        item.setCatIp(CurrentPrinter);
                                        String itemName = item.getItemName();
                                        if (itemName != null) {
                                            String line = qty + "   " + itemName;
                                            mylist.add("\n" + line);
                                            isCatNull = false;
                                        }
                                    }
                                } else if (!"true".equals(item.getIsmaster_PrintFlag())) {
                                    String qty = "" + item.getQty();
                                    String itemName = item.getItemName();
                                    if (itemName != null) {
                                        String line = qty + "   " + itemName;
                                        mylist.add("\n" + line);
                                        isCatNull = false;
                                    }
                                }


                            }
                        }
                    } else {


                        SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + item.getItemId() + "' and POS_ITEM_CAT_ID = '" + catId.get(x) + "'", database);

                        if (set_pos_menu_item != null) {
                            if (operation == 0) {
                                if (operationMode.equals("Order")) {
                                    if (item.getPrintFlag().equals("true")) {

                                    } else {
                                        String qty = "" + item.getQty();
                                        item.setCatIp(CurrentPrinter);
                                        String itemName = item.getItemName();
                                        if (itemName != null) {
                                            String line = qty + "   " + itemName;
                                            mylist.add("\n" + line);
                                            isCatNull = false;
                                        }
                                    }
                                } else {
                                    String qty = "" + item.getQty();
                                    item.setCatIp(CurrentPrinter);
                                    String itemName = item.getItemName();
                                    if (itemName != null) {
                                        String line = qty + "   " + itemName;
                                        mylist.add("\n" + line);
                                        isCatNull = false;
                                    }
                                }
                            } else {


                                // Operation 1, the master printer, skips main rows whose master
                                // print flag is "true" and does not set catIp.
                                if (item.getIsmaster_PrintFlag().equals("true")) {

                                } else {
                                    String qty = "" + item.getQty();
                                    String itemName = item.getItemName();
                                    if (itemName != null) {
                                        String line = qty + "   " + itemName;
                                        mylist.add("\n" + line);
                                        isCatNull = false;
                                    }
                                }
                            }
                        }
                    }

                }
            }

            mylist.add("\n");

            // nothing to print for this printer
            if (isCatNull) {
                mylist.clear();
            }

            return mylist;

        } else {
            ArrayList<String> mylist = new ArrayList<>();
            mylist.add("------------------------------------------------\n");

            String spaced = "";
            // 20 spaces on each side of "Void KOT" give 20+8+20 = 48 characters.
            for (int t = 0; t < 20; t++) {
                spaced = spaced + " ";
            }
            spaced += "Void KOT";
            for (int t = 0; t < 20; t++) {
                spaced = spaced + " ";
            }
            mylist.add(spaced);

            mylist.add("\n------------------------------------------------");


            DateUtill dutil = new DateUtill();
            String currentdatetime = dutil.currentDate();
            mylist.add("\nDate&Time :" + currentdatetime);
            mylist.add("\nPOS       :" + SettingsActivity.devicename);
            mylist.add("\nOrder No. :" + GlobleVar.InvoiceNo);
            mylist.add("\nTable     :" + hdr.getTableName() + " Zone : " + GlobleVar.ZoneName);
            deliverySetup = DeliverySetup.getDeliverySetup(getApplicationContext(),
                    " where ID = '" + hdr.getOrderType() + "'", database);
            if (deliverySetup != null) {
                strOrderType = deliverySetup.get_DeliveryName();
                mylist.add("\nOrder Type:" + strOrderType);
            }
            mylist.add("\n------------------------------------------------" + "\n");

            mylist.add("Qty  * Item                             \n");

            mylist.add("------------------------------------------------");

            boolean isCatNull = true;
            for (int x = 0; x < catId.size(); x++) {


                for (int count = 0; count < GlobleVar.list_toRemove.size(); count++) {
                    Item item = GlobleVar.list_toRemove.get(count);
                    // Rows whose isNew is true are left off the void ticket.
                    if (!item.isNew()) {
                        if (item.getIsModifier()) {
                            DTL_MODIFIER dtl_mod = DTL_MODIFIER.getDTL_MODIFIER(getApplicationContext(), " where ModifierID='" + item.getItemId() + "'", database);
                            if (dtl_mod != null) {

                                SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + dtl_mod.get_ItemID() + "' and POS_ITEM_CAT_ID = '" + catId.get(x) + "'", database);
                                if (set_pos_menu_item != null) {

                                    // In this branch operationMode is never "Order", so the inner
                                    // Order checks fall to their else paths. Every non-new voided
                                    // row in a listed category is printed whatever its flag.
                                    // Modifier names get "(M)" appended.
                                    if (operation == 0) {
                                        if (operationMode.equals("Order")) {
                                            if (item.getPrintFlag().equals("true")) {

                                            } else {
                                                String qty = "" + item.getQty();
                                                String itemName = item.getItemName();
                                                itemName += "(M)";
                                                if (itemName != null) {
                                                    String line = qty + "   " + itemName;
                                                    mylist.add("\n" + line);
                                                    isCatNull = false;
                                                }
                                            }
                                        } else {
                                            String qty = "" + item.getQty();
                                            String itemName = item.getItemName();
                                            itemName += "(M)";
                                            if (itemName != null) {
                                                String line = qty + "   " + itemName;
                                                mylist.add("\n" + line);
                                                isCatNull = false;
                                            }
                                        }
                                    } else {
                                        String qty = "" + item.getQty();
                                        String itemName = item.getItemName();
                                        itemName += "(M)";
                                        if (itemName != null) {
                                            String line = qty + "   " + itemName;
                                            mylist.add("\n" + line);
                                            isCatNull = false;
                                        }
                                    }


                                }
                            }
                        } else {
                            SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + item.getItemId() + "' and POS_ITEM_CAT_ID = '" + catId.get(x) + "'", database);

                            if (set_pos_menu_item != null) {
                                if (operation == 0) {
                                    if (operationMode.equals("Order")) {
                                        if (item.getPrintFlag().equals("true")) {

                                        } else {
                                            String qty = "" + item.getQty();
                                            item.setCatIp(CurrentPrinter);
                                            String itemName = item.getItemName();
                                            if (itemName != null) {
                                                String line = qty + "   " + itemName;
                                                mylist.add("\n" + line);
                                                isCatNull = false;
                                            }
                                        }
                                    } else {
                                        String qty = "" + item.getQty();
                                        item.setCatIp(CurrentPrinter);
                                        String itemName = item.getItemName();
                                        if (itemName != null) {
                                            String line = qty + "   " + itemName;
                                            mylist.add("\n" + line);
                                            isCatNull = false;
                                        }
                                    }
                                } else {
                                    String qty = "" + item.getQty();
                                    item.setCatIp(CurrentPrinter);
                                    String itemName = item.getItemName();
                                    if (itemName != null) {
                                        String line = qty + "   " + itemName;
                                        mylist.add("\n" + line);
                                        isCatNull = false;
                                    }
                                }
                            }
                        }
                    }
                }


            }

            mylist.add("\n");

            // nothing to print for this printer
            if (isCatNull) {
                mylist.clear();
            }

            return mylist;
        }

    }


    /**
     * Prints one ticket on one printer in a fixed order: clear mylist, fill catId for this
     * printer, build the lines with buildTicket, log them, check the connection, then send the
     * text. It returns early, with nothing printed, when no category or no line applies or when
     * the printer cannot be reached. After an operation 0 Order print, the rows this printer took
     * are flagged "true" so later sends skip them.
     */
    private void performOperationEn(final String CurrentPrinter, int operation, String operationMode) {

        String printData = "";
        try {
            mylist.clear();
        } catch (Exception ex) {
            GlobleVar.isSendOnline = true;
            ex.getStackTrace();
            return;
        }

        try {
            // Exceptions here are swallowed. catId then holds whatever was added before the
            // failure, and an empty catId ends the pass just below.
            getItemCategoryForPrint(CurrentPrinter, operation, operationMode);
        } catch (Exception ex) {

        }
        try {
            // No category for this printer means nothing to print. The pass ends with
            // GlobleVar.isSendOnline set to true.
            if (catId.size() <= 0) {
                GlobleVar.isSendOnline = true;
                return;
            }
        } catch (Exception ex) {
            GlobleVar.isSendOnline = true;
            ex.getStackTrace();
            return;
        }
        try {
            mylist = buildTicket(operation, operationMode, CurrentPrinter);
        } catch (Exception ex) {
        }
        try {
            // The ticket lines are logged before the empty check, so an empty list is logged as
            // well.
            GlobleVar.AppLogWrite(mylist);
            if (mylist.size() <= 0) {
                GlobleVar.isSendOnline = true;
                return;
            }
        } catch (Exception ex) {
            GlobleVar.isSendOnline = true;
            ex.getStackTrace();
            return;
        }
        try {

            ArrayList<String> logdata = new ArrayList<>();
            logdata.add("Operation :" + operation);
            logdata.add("Mode :" + operationMode);
            logdata.add("Current Printer :" + CurrentPrinter);
            logdata.add("Total Item   :" + item_list.size());
            for (int i = 0; i < item_list.size(); i++) {

                Item item = item_list.get(i);
                logdata.add("Count   :" + (i + 1));

                try {
                    // Each field is logged in its own try, so a null catIp or name records the
                    // exception message and the rest of the row still gets logged.
                    logdata.add("Item IP :  " + item.getCatIp().toString());
                } catch (Exception ex) {
                    logdata.add("Item IP :  " + ex.getMessage().toString());
                }
                try {
                    logdata.add("Item Print Flag :  " + item.getPrintFlag().toString());
                } catch (Exception ex) {
                    logdata.add("Item Print Falg :  " + ex.getMessage().toString());
                }
                try {
                    logdata.add("Item New :  " + item.isNew());
                } catch (Exception ex) {
                    logdata.add("Item New Falg :  " + ex.getMessage().toString());
                }


                try {
                    logdata.add("Item  :  " + item.getItemName().toString());
                } catch (Exception ex) {
                    logdata.add("Item Name :  " + ex.getMessage().toString());
                }


            }
            GlobleVar.AppLogWrite(logdata);
            // The printer string has the form host:port. It is trimmed because
            // CheckprinterConnection splits it on ':' and parses the port as an int. A false
            // result returns without changing GlobleVar.isSendOnline.
            boolean isConnect = CheckprinterConnection(CurrentPrinter.trim());
            if (!isConnect) {
                return;
            }
        } catch (Exception ex) {
            try {
                GlobleVar.isSendOnline = true;
                Toast.makeText(getApplicationContext(), "Please Check Printer Connection", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception ex1) {
                GlobleVar.isSendOnline = true;
                ex1.getStackTrace();
                return;
            }
        }
        try {

            Iterator<String> iterator = mylist.iterator();
            while (iterator.hasNext()) {
                printData += iterator.next();
            }
            // Each copy sends the whole text and a carriage return, then a separate job of line
            // feeds and a raw control sequence. ClearData after each excute empties the driver
            // buffer before the next write.
            for (int kCount = 1; kCount <= noofPrint; kCount++) {
                WifiPrintDriver.Begin();
                WifiPrintDriver.ImportData(printData);
                WifiPrintDriver.ImportData("\r");
                WifiPrintDriver.excute();
                WifiPrintDriver.ClearData();

                WifiPrintDriver.SPPWrite("\r\n\r\n\r\n\r\n".getBytes());
                WifiPrintDriver.SPPWrite(new byte[]{0x1b, 0x6d, 0x02});
                WifiPrintDriver.excute();
                WifiPrintDriver.ClearData();
                ArrayList<String> printLog = new ArrayList<>();
                printLog.add(CurrentPrinter);
                printLog.add(" Printing time ip ------------------");
                // Only operation 0 Order passes mark rows as printed, and only rows whose catIp
                // equals this printer and whose flag is exactly "false". Void and master passes
                // leave flags alone. This runs once per copy, so only the first copy changes any
                // flag.
                if (operation == 0 && operationMode.equals("Order")) {
                    for (int k = 0; k < item_list.size(); k++) {
                        Item itemtest = item_list.get(k);
                        try {
                            if (itemtest.getCatIp().equals(CurrentPrinter)) {
                                if (itemtest.getPrintFlag().equals("false")) {
                                    printLog.add(itemtest.getItemName());
                                    itemtest.setPrintFlag("true");
                                }
                            }
                        } catch (Exception ex) {
                        }
                    }
                }

                GlobleVar.AppLogWrite(printLog);
            }
            GlobleVar.isSendOnline = true;
        } catch (Exception ex) {

            GlobleVar.isSendOnline = true;
            ex.getStackTrace();
        }
    }

    /**
     * Collects, without repeats, the ids of this printer's active categories that contain at least
     * one item_list row. Modifiers are mapped to their parent's category. Unlike
     * getItemCategoryForPrint, it applies no print-flag filter.
     */
    private void getItemCategoryForPrintVoid(String CurrentPrinter) {

        catId.clear();

        set_pos_menu_catArrayList = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(getApplicationContext(), " where E_BUTTON_NAME = '" + CurrentPrinter.trim() + "' and (Active='True' or Active='true')", database);
        for (int i = 0; i < set_pos_menu_catArrayList.size(); i++) {
            for (int count = 0; count < item_list.size(); count++) {
                Item item = item_list.get(count);
                if (item.getIsModifier()) {
                    DTL_MODIFIER dtl_mod = DTL_MODIFIER.getDTL_MODIFIER(getApplicationContext(), " where ModifierID='" + item.getItemId() + "'", database);
                    if (dtl_mod != null) {
                        SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + dtl_mod.get_ItemID() + "' and POS_ITEM_CAT_ID = '" + set_pos_menu_catArrayList.get(i).get_POS_ITEM_CAT_ID() + "'", database);
                        if (set_pos_menu_item != null) {


                            boolean isFound = false;
                            for (int k = 0; k < catId.size(); k++) {
                                if (catId.get(k).equals(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                    isFound = true;
                                    break;
                                }
                            }
                            if (!isFound) {
                                catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                            }

                        }
                    }
                } else {
                    SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + item.getItemId() + "' and POS_ITEM_CAT_ID = '" + set_pos_menu_catArrayList.get(i).get_POS_ITEM_CAT_ID() + "'", database);
                    if (set_pos_menu_item != null) {


                        boolean isFound = false;
                        for (int k = 0; k < catId.size(); k++) {
                            if (catId.get(k).equals(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                isFound = true;
                                break;
                            }
                        }
                        if (!isFound) {
                            catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                        }

                    }
                }


            }
        }

    }


    /**
     * Rebuilds catId, without repeats, with the categories that have something to print. Operation
     * 0 uses only categories whose E_BUTTON_NAME equals this printer, and operation 1 uses every
     * active category. In Order mode with operation 0, an item_list row counts if its flag is not
     * "true"; with operation 1 only main rows count, by their master flag. Void mode scans
     * GlobleVar.list_toRemove and counts every row in a matching category.
     */
    private void getItemCategoryForPrint(String CurrentPrinter, int operation, String operationMode) {
        catId.clear();
        if (operationMode.equals("Order")) {
            if (operation == 0) {
                set_pos_menu_catArrayList = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(getApplicationContext(), " where E_BUTTON_NAME = '" + CurrentPrinter.trim() + "' and (Active='True' or Active='true')", database);
            } else {
                set_pos_menu_catArrayList = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(getApplicationContext(), " where (Active='True' or Active='true')", database);
            }

            for (int i = 0; i < set_pos_menu_catArrayList.size(); i++) {
                for (int count = 0; count < item_list.size(); count++) {
                    Item item = item_list.get(count);
                    if (item.getIsModifier()) {
                        // Modifiers have no menu row of their own. Their parent's ItemID, read
                        // from DTL_MODIFIER, gives the category.
                        DTL_MODIFIER dtl_mod = DTL_MODIFIER.getDTL_MODIFIER(getApplicationContext(), " where ModifierID='" + item.getItemId() + "'", database);
                        if (dtl_mod != null) {
                            SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + dtl_mod.get_ItemID() + "' and POS_ITEM_CAT_ID = '" + set_pos_menu_catArrayList.get(i).get_POS_ITEM_CAT_ID() + "'", database);
                            if (set_pos_menu_item != null) {

                                if (operation == 0) {


                                    if (!item.getPrintFlag().equals("true")) {
                                        boolean isFound = false;
                                        for (int k = 0; k < catId.size(); k++) {
                                            if (catId.get(k).equals(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                                isFound = true;
                                                break;
                                            }
                                        }
                                        if (!isFound) {
                                            catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                        }
                                    } else {
                                        // A modifier already printed on its station still counts
                                        // while its master flag is not "true".
                                        if (!item.getIsmaster_PrintFlag().equals("true")) {
                                            boolean isFound = false;
                                            for (int k = 0; k < catId.size(); k++) {
                                                if (catId.get(k).equals(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                                    isFound = true;
                                                    break;
                                                }
                                            }
                                            if (!isFound) {
                                                catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + item.getItemId() + "' and POS_ITEM_CAT_ID = '" + set_pos_menu_catArrayList.get(i).get_POS_ITEM_CAT_ID() + "'", database);
                        if (set_pos_menu_item != null) {
                            if (operation == 0) {

                                if (!item.getPrintFlag().equals("true")) {
                                    boolean isFound = false;
                                    for (int k = 0; k < catId.size(); k++) {
                                        if (catId.get(k).equals(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                            isFound = true;
                                            break;
                                        }
                                    }
                                    if (!isFound) {
                                        catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                    }
                                }
                            } else {
                                if (!item.getIsmaster_PrintFlag().equals("true") && !catId.contains(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                    catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                }
                            }
                        }
                    }

                }
            }
        } else {
            if (operation == 0) {
                set_pos_menu_catArrayList = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(getApplicationContext(), " where E_BUTTON_NAME = '" + CurrentPrinter.trim() + "' and (Active='True' or Active='true')", database);
            } else {
                set_pos_menu_catArrayList = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(getApplicationContext(), " where (Active='True' or Active='true')", database);
            }

            // Void mode ignores both print flags. Operations 0 and 1 differ only in which
            // categories were loaded above.
            for (int i = 0; i < set_pos_menu_catArrayList.size(); i++) {
                for (int count = 0; count < GlobleVar.list_toRemove.size(); count++) {
                    Item item = GlobleVar.list_toRemove.get(count);
                    if (item.getIsModifier()) {
                        DTL_MODIFIER dtl_mod = DTL_MODIFIER.getDTL_MODIFIER(getApplicationContext(), " where ModifierID='" + item.getItemId() + "'", database);
                        if (dtl_mod != null) {
                            SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + dtl_mod.get_ItemID() + "' and POS_ITEM_CAT_ID = '" + set_pos_menu_catArrayList.get(i).get_POS_ITEM_CAT_ID() + "'", database);
                            if (set_pos_menu_item != null) {
                                if (operation == 0) {
                                    if (!catId.contains(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                        catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                    }
                                } else {
                                    if (!catId.contains(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                        catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                    }
                                }
                            }
                        }
                    } else {
                        SET_POS_MENU_ITEM set_pos_menu_item = SET_POS_MENU_ITEM.getSET_POS_MENU_ITEM(getApplicationContext(), " where Itemid = '" + item.getItemId() + "' and POS_ITEM_CAT_ID = '" + set_pos_menu_catArrayList.get(i).get_POS_ITEM_CAT_ID() + "'", database);
                        if (set_pos_menu_item != null) {
                            if (operation == 0) {
                                if (!catId.contains(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                    catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                }
                            } else {
                                if (!catId.contains(set_pos_menu_item.get_POS_ITEM_CAT_ID())) {
                                    catId.add(set_pos_menu_item.get_POS_ITEM_CAT_ID());
                                }
                            }
                        }
                    }
                }
            }


        }

    }

    /**
     * Opens the socket that WifiPrintDriver's print calls use next, so it has to run right before
     * printing. An empty string returns false without trying. "host:9100" splits into host "host"
     * and port 9100. A value without ':' gives a one-element array, and reading the port throws. A
     * failed socket open closes the driver and returns false, and so does IsNoConnection.
     */
    public Boolean CheckprinterConnection(String IP) {
        boolean is_connect = false;
        if (!IP.equals("")) {
            String[] hostAndPort = StringSplit(IP, ":");
            String printer_ip = hostAndPort[0];
            int printer_port = Integer.parseInt(hostAndPort[1]);

            if (!WifiPrintDriver.WIFISocket(printer_ip, printer_port)) {
                WifiPrintDriver.Close();
                is_connect = false;
                return is_connect;
            }

            if (WifiPrintDriver.IsNoConnection()) {
                is_connect = false;
                return is_connect;
            }

            is_connect = true;
        }
        return is_connect;
    }

    /**
     * Adds one entry to ipAdd for each distinct non-empty E_BUTTON_NAME among active categories,
     * with GROUP BY removing repeats. These names are the host:port strings the printers are
     * reached by. ipAdd is cleared first, so a second send visits each printer once.
     */
    private void getIP() {
        try {
            ipAdd.clear();
            database = new DatabaseHandler(this).getReadableDatabase();
            set_pos_menu_catArrayList = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(getApplicationContext(), " where (Active='True' or Active='true')and E_BUTTON_NAME!='' Group BY [E_BUTTON_NAME]", database);
            if (set_pos_menu_catArrayList.size() > 0) {
                for (int i = 0; i < set_pos_menu_catArrayList.size(); i++) {
                    ipAdd.add(set_pos_menu_catArrayList.get(i).get_E_BUTTON_NAME());
                }
            }
            database.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
    /**
     * Printer strings gathered by getIP and walked in order by printKOT.
     */
    ArrayList<String> ipAdd = new ArrayList<>();

    // Splits a string on a separator, e.g. "ip:port".
    public static String[] StringSplit(String StrTemp, String SpChar) {

        // Adds the text before each separator, then the remainder after the last one. "host:9100"
        // gives ["host", "9100"] and "a:b:c" gives ["a", "b", "c"]. A string with no separator
        // comes back as a one-element array holding the whole string.
        Vector<String> vData = new Vector<String>();
        int iPos;

        iPos = StrTemp.indexOf(SpChar);
        int index = 0;
        System.out.println("0" + iPos);

        index = 0;
        while (iPos < StrTemp.length() && iPos != -1) {
            String szSub = StrTemp.substring(index, iPos);
            System.out.println(" " + iPos);
            vData.addElement(szSub);
            index = iPos + SpChar.length();
            iPos = StrTemp.indexOf(SpChar, index);

        }

        // index points just past the last separator, or 0 when there is none. For a one-character
        // separator such as ':', index+1 minus its length is exactly index, so the tail starts
        // right after the separator.
        iPos = index + 1;
        String szSub = StrTemp.substring(iPos - SpChar.length());
        vData.addElement(szSub);

        String szData[] = new String[vData.size()];
        for (int i = 0; i < vData.size(); i++) {
            szData[i] = vData.elementAt(i);
        }
        return szData;
    }

}
