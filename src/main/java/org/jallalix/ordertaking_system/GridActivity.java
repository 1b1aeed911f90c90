/*
 * Shows the menu items of one category in a grid and adds the items the user picks to the shared
 * order held in PosListActivity.item_list. A row of buttons for the category's subcategories
 * re-filters the grid through the adapter's filter. Tapping an item builds an Item from the
 * adapter cursor and adds its amount to GlobleVar.Total, either directly or through
 * calculationTaxGst. If the item still has unattached modifiers, it then opens SetAddOns, which
 * reports a choice back through BackFromSetAddons. A long press picks a modifier from a dialog
 * instead. The toolbar, home, back and cart controls leave the screen from a background thread
 * while a progress dialog is shown.
 */
package org.jallalix.ordertaking_system;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.Inv_SetItemTax;
import org.jallalix.ordertaking_system.database.Item;
import org.jallalix.ordertaking_system.database.Set_Parameter;
import org.jallalix.ordertaking_system.utill.GlobleClass;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

public class GridActivity extends AppCompatActivity implements SetAddOns.BackFromSetAddon {

    /**
     * Assigned only in fillGrid, so onCreate must call fillGrid before it registers the grid's
     * click listeners.
     */
    GridView gd;
    GridAdapter adt;

    Button backbtn;
    /**
     * Shared cursor slot, used by fill_Child and by the item-tap modifier lookup; each user closes
     * it when done.
     */
    Cursor c;
    TextView txt_noitem;
    DatabaseHandler db;
    LinearLayout layout;
    LayoutInflater inflater;
    TextView txtInvNo,txtTableNo,txtCart;
    /**
     * Passed as the "spinnerkey" extra when the toolbar navigation returns to PosScreenActivity.
     */
    String spinnervalue;
    ImageView img_home;
    LinearLayout layoutCart;
    TextView txt_no_item;
    ProgressDialog pDialog;
    /**
     * Category id from the POS_ITEM_CAT_ID extra, 0 if absent; it is both the parent filter for
     * the subcategory buttons and the first grid filter.
     */
    private int Cat_id;
    HorizontalScrollView horizontalScrollView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_layout);
        // Installs ucaught for uncaught exceptions on every thread that has no handler of its own.
        Thread.setDefaultUncaughtExceptionHandler(new ucaught(this));

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.item));
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp_mdpi);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows a non-cancelable dialog, then waits one second on a worker thread before
                // starting PosScreenActivity and finishing; if the sleep is interrupted, only the
                // stack trace is printed.
                pDialog = new ProgressDialog(GridActivity.this);
                pDialog.setCancelable(false);
                pDialog.setMessage(getString(R.string.Wait_msg));
                pDialog.show();
                final Thread timer = new Thread() {
                    public void run() {
                        try {
                            sleep(1000);
                            Intent intent = new Intent(GridActivity.this,
                                    PosScreenActivity.class);
                            intent.putExtra("spinnerkey", spinnervalue);
                            startActivity(intent);
                            pDialog.dismiss();
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                };
                timer.start();
            }
        });

        Intent intent = getIntent();
        horizontalScrollView = (HorizontalScrollView) findViewById(R.id.horizontalScrollView1);
        Cat_id = intent.getIntExtra("POS_ITEM_CAT_ID", 0);
        layout = (LinearLayout) findViewById(R.id.lineone);
        backbtn = (Button) findViewById(R.id.backbtn);
        txtInvNo = (TextView) findViewById(R.id.txtInvNo);
        txtTableNo = (TextView) findViewById(R.id.txtTableNo);
        txtCart = (TextView) findViewById(R.id.txtCart);
        layoutCart = (LinearLayout) findViewById(R.id.layoutCart);
        txt_no_item = (TextView) findViewById(R.id.txt_no_item);
        img_home = (ImageView) findViewById(R.id.img_home);
        inflater = getLayoutInflater();
        // The order number is shown only when an existing order is being updated.
        if (GlobleVar.IsUpdateOrder) {
            txtInvNo.setVisibility(View.VISIBLE);
            txtInvNo.setText("Order No : " + GlobleVar.InvoiceNo);
        }
        // For order type id "5", a non-empty table number shows the table name; every other case
        // shows the order type name.
        if (GlobleVar.odrTypeID.equals("5")) {
            if (!GlobleVar.tableNo.equals("")) {
                txtTableNo.setText("Table : " + GlobleVar.tableName);
            } else {
                txtTableNo.setText("Type : " + GlobleVar.odrTypeName);
            }
        } else {
            txtTableNo.setText("Type : " + GlobleVar.odrTypeName);
        }

        // Shows the running cart total, formatted to GlobleVar.decimalPlace digits.
        txtCart.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble(GlobleVar.Total + ""), GlobleVar.decimalPlace));


        img_home.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Returns to PosScreenActivity with no extras and finishes this screen.
                final ProgressDialog dialog = new ProgressDialog(GridActivity.this);
                dialog.setMessage("Wait...");
                dialog.setCancelable(false);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                dialog.show();
                final Thread timer = new Thread() {
                    public void run() {
                        Intent intent = new Intent(GridActivity.this, PosScreenActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();

                    }
                };
                timer.start();
            }
        });

        layoutCart.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the order list only when GlobleVar.Total is above zero. A total of 0.0
                // instead posts a "Cart Empty!!" toast to the UI thread, because this code runs on
                // a worker thread. The dialog is dismissed in both cases.
                final ProgressDialog dialog = new ProgressDialog(GridActivity.this);
                dialog.setMessage("Wait...");
                dialog.setCancelable(false);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                dialog.show();
                final Thread timer = new Thread() {
                    public void run() {
                        try {
                            if (GlobleVar.Total > 0) {
                                Intent intent = new Intent(GridActivity.this, PosListActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        Toast.makeText(getApplicationContext(), "Cart Empty!!", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                };
                timer.start();
            }
        });
        // The subcategory buttons touch adt only when clicked, but fillGrid must run here because
        // the gd listeners below need gd to be assigned.
        fill_Child();
        fillGrid();
        backbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same navigation as the home icon.
                final ProgressDialog dialog = new ProgressDialog(GridActivity.this);
                dialog.setMessage("Wait...");
                dialog.setCancelable(false);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                dialog.show();
                final Thread timer = new Thread() {
                    public void run() {
                        Intent intent = new Intent(GridActivity.this, PosScreenActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                        finish();

                    }
                };
                timer.start();
            }
        });
        gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View rowView, int position, long id) {
                // The cursor sits on the tapped row. Its columns follow
                // runQueryOnBackgroundThread: 0 _id, 1 ItemName, 2 UnitPrice, 3 UNITCOST, 4
                // UNITID, 5 Qty, 6 ItemLogo.
                final Cursor cursor = (Cursor) parent.getItemAtPosition(position);
                final ProgressDialog dialog = new ProgressDialog(GridActivity.this);
                dialog.setMessage("");
                dialog.setCancelable(false);
                dialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                dialog.show();
                final Thread timer = new Thread() {
                    public void run() {
                        try {
                            synchronized (this) {
                                // All item handling is posted back to the UI thread because it
                                // updates views and shows a dialog fragment; the worker thread
                                // only dismisses the progress dialog afterwards.
                                runOnUiThread(new Runnable() {

                                    public void run() {
                                        Item i = new Item();
                                        i.setItemId(cursor.getInt(0));
                                        double priceFromDB = 0;
                                        // an active scheduled price replaces the menu price
                                        String query = "Select NewUnitPrice from Inv_ScheduleRecipePrice SRP Left Join Sys_GroupMaster GM  ON " +
                                                "GM.GroupID =SRP.GroupID Where  SRP.ItemID ='" + i.getItemId() + "'and GM.GroupType = 'S' " +
                                                "and datetime(CURRENT_TIMESTAMP,'localtime')  >= SRP.FromDate  " +
                                                "AND datetime(CURRENT_TIMESTAMP,'localtime')  <= SRP.ToDate";

                                        // Only the first matching row is used, and only rows of
                                        // group type 'S' whose FromDate–ToDate window contains the
                                        // current local time can match.
                                        DatabaseHandler dh = new DatabaseHandler(getApplicationContext());
                                        SQLiteDatabase priceDb = dh.getReadableDatabase();
                                        Cursor priceCursor = priceDb.rawQuery(query, null);
                                        if (priceCursor.moveToFirst()) {
                                            priceFromDB = Double.parseDouble(priceCursor.getString(0));
                                        }
                                        priceCursor.close();
                                        priceDb.close();
                                        dh.close();
                                        // A scheduled price counts only when it is above zero.
                                        // Example: a menu price of 5.00 with an active schedule of
                                        // 4.50 gives 4.50; no row, or a row of 0, keeps column 2.
                                        if (priceFromDB > 0) {
                                            i.setUnitPrice(String.valueOf(priceFromDB));
                                            i.setFinalUnitPrice(String.valueOf(priceFromDB));
                                        } else {
                                            i.setUnitPrice(cursor.getString(2));
                                            i.setFinalUnitPrice(cursor.getString(2));
                                        }

                                        i.setNew(true);
                                        i.setItemName(cursor.getString(1));
                                        i.setUnitCost(cursor.getString(3));
                                        i.setUnitId(cursor.getString(4));
                                        i.setQty(cursor.getInt(5));
                                        i.setIsModifier(false);
                                        i.setPrintFlag("false");
                                        i.setIsmaster_PrintFlag("false");

                                        // Quantity times unit price, for example 2 × 4.50 = 9.00.
                                        // This amount is used only when item tax is off.
                                        double totalAmount = i.getQty() * Double.parseDouble(i.getUnitPrice());


                                        // Only the exact value "True" sends the amount through
                                        // calculationTaxGst, which adds to GlobleVar.Total itself;
                                        // any other value adds totalAmount directly.
                                        Set_Parameter itemTax = Set_Parameter.getItemTax(getApplicationContext());
                                        if (itemTax.getParaValue().equals("True")) {
                                            calculationTaxGst(String.valueOf(i.getItemId()), i.getUnitPrice(), i.getQty());
                                        } else {
                                            GlobleVar.Total = GlobleVar.Total + totalAmount;
                                        }

                                        try {
                                            // The item joins the order before the modifier lookup
                                            // below, which reads i's Sr_no as it stands after this
                                            // call.
                                            PosListActivity.add_inList(i);
                                            txtCart.setText(GlobleClass
                                                    .myNumberFormat2Price(Double.parseDouble(GlobleVar.Total + ""), GlobleVar.decimalPlace));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        DatabaseHandler dh1 = new DatabaseHandler(getBaseContext());
                                        // Excludes modifiers already attached to this item's
                                        // Sr_no: getModifierForItem's list prints as "[3, 7]" and
                                        // is rewritten to "(3, 7)" for the NOT IN clause.
                                        c = dh1.getCursor("SELECT ModifierID as '_id',ModifierName FROM DTL_MODIFIER WHERE ItemID=" + i.getItemId() + " AND ModifierID NOT IN " + (getModifierForItem(i).toString().replace("[", "(").replace("]", ")")));
                                        // SetAddOns opens only if at least one modifier remains.
                                        // It receives the item id, the Sr_no and this activity as
                                        // its callback target.
                                        if (c.moveToFirst()) {
                                            final SetAddOns addons = new SetAddOns(i.getItemId(), i.getSr_no(), GridActivity.this);
                                            addons.show(getSupportFragmentManager(), addons.getTag());
                                        }
                                        c.close();
                                        dh1.close();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                };
                timer.start();
            }
        });

        gd.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View rowView, int position, long rowId) {
                final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(GridActivity.this);
                final DatabaseHandler handler = new DatabaseHandler(getBaseContext());
                // The row id is the item's Itemid, because the adapter query aliases Itemid as
                // _id.
                final long id = parent.getItemIdAtPosition(position);
                final Cursor modifierCursor = handler.getCursor("SELECT ModifierID as '_id',ModifierName FROM DTL_MODIFIER WHERE ItemID=" + id);
                if (modifierCursor.moveToFirst()) {
                    builder.setCursor(modifierCursor, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Column 0 of modifierCursor is ModifierID, which is then looked up as a
                            // menu item id.
                            String modifierId = modifierCursor.getString(0);
                            // The chosen modifier must exist as a menu item; if no row matches,
                            // nothing is added and only the cursor is closed.
                            Cursor cursor = handler.getCursor("Select Itemid as '_id',ItemName,UnitPrice,UNITCOST,UNITID,Qty,ID from [SET_POS_MENU_ITEM] where Itemid=" + modifierId);
                            if (cursor.moveToFirst()) {
                                Item i = new Item();
                                i.setItemId(cursor.getInt(0));
                                i.setItemName(cursor.getString(1));
                                i.setUnitPrice(cursor.getString(2));
                                i.setFinalUnitPrice(cursor.getString(2));
                                i.setUnitCost(cursor.getString(3));
                                i.setUnitId(cursor.getString(4));
                                i.setQty(cursor.getInt(5));
                                i.setNew(true);
                                i.setIsModifier(true);
                                i.setPrintFlag("false");
                                i.setIsmaster_PrintFlag("false");
                                // Modi_ID comes from the menu row's ID column, and Modifier_for
                                // links the modifier to the long-pressed item. Unlike the tap
                                // path, no Sr_no is set and no scheduled price is checked.
                                i.setModi_ID(cursor.getInt(6));
                                i.setModifier_for(id);

                                // Same amount rule as a tap: quantity times menu unit price, added
                                // directly only when item tax is off.
                                double totalAmount = i.getQty() * Double.parseDouble(i.getUnitPrice());

                                Set_Parameter itemTax = Set_Parameter.getItemTax(getApplicationContext());
                                if (itemTax.getParaValue().equals("True")) {
                                    calculationTaxGst(String.valueOf(i.getItemId()), i.getUnitPrice(), i.getQty());
                                } else {
                                    GlobleVar.Total = GlobleVar.Total + totalAmount;
                                }

                                try {
                                    PosListActivity.add_inList(i);
                                    txtCart.setText(GlobleClass.myNumberFormat2Price(GlobleVar.Total, GlobleVar.decimalPlace));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            cursor.close();
                        }
                    }, "ModifierName");
                    builder.setTitle("Select Modifier");
                    android.app.AlertDialog alert = builder.create();
                    // The modifier cursor feeds the dialog's list, so it is closed only when the
                    // dialog goes away; when there are no modifiers it is closed at once below.
                    alert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            modifierCursor.close();
                        }
                    });
                    alert.show();
                } else {
                    modifierCursor.close();
                }
                // Consumed, so the grid does not also take the press as a tap on the item.
                return true;
            }
        });

    }

    /**
     * The adapter starts without a cursor. Filtering by the category id runs
     * runQueryOnBackgroundThread on the filter's worker thread, and the result reaches the grid
     * through changeCursor. notifyDataSetChanged runs immediately, before that result arrives.
     */
    private void fillGrid() {
        adt = new GridAdapter(this);
        gd = (GridView) findViewById(R.id.grid);
        gd.setAdapter(adt);
        adt.getFilter().filter("" + Cat_id);
        adt.notifyDataSetChanged();
    }

    /**
     * Adds one button per active child category (Active 'True' or 'true'), ordered by name, and
     * hides the scroll row when there are none. Each button copies its background and layout from
     * an inflated btn_layout template. Its view id is set to the category id, which is what the
     * click handler filters by. Example: a child category 15 gets button id 15, and tapping it
     * filters the grid with "15".
     */
    private void fill_Child() {
        db = new DatabaseHandler(this);
        c = db.getCursor("Select  * From SET_POS_MENU_CAT where (Active='True' or Active='true') and POS_ITEM_CAT_PARENT= "
                + Cat_id + " ORDER BY [POS_ITEM_CAT_NAME];");
        if (c.moveToFirst()) {
            horizontalScrollView.setVisibility(View.VISIBLE);
            do {
                View vi = inflater.inflate(R.layout.btn_layout, null);
                Button template = (Button) vi.findViewById(R.id.btn_child);
                Button childButton = new Button(getBaseContext());
                childButton.setBackgroundDrawable(template.getBackground());
                childButton.setTextColor(getResources().getColorStateList(
                        R.color.btn_txt_color));
                childButton.setText(c.getString(c
                        .getColumnIndex("POS_ITEM_CAT_NAME")));
                childButton.setSingleLine();
                childButton.setLayoutParams(template.getLayoutParams());
                childButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        v.startAnimation(AnimationUtils.loadAnimation(
                                getBaseContext(), R.anim.ani));
                        int child_id = v.getId();
                        adt.getFilter().filter("" + child_id);
                    }
                });
                childButton.setId(c.getInt(c.getColumnIndex("POS_ITEM_CAT_ID")));
                layout.addView(childButton);
            } while (c.moveToNext());
        } else {
            horizontalScrollView.setVisibility(View.GONE);

        }
        c.close();
    }

    /**
     * Adds one unit's amount to GlobleVar.Total, using the item's IsTaxIncluded flag and its tax
     * rows. A row with ItemID "1" holds a percentage rate in TaxID; a row with ItemID "2" holds a
     * per-unit fixed amount, which is multiplied by qty. Tax-included example: price 110 with one
     * 10% row gives (11000 − 0) / 110 = 100, so Total grows by 100. With no tax rows that branch
     * adds 0. Otherwise the unit price alone is added: price 100 with a 5% row computes gst_added
     * 5 and totalGst 105, yet adds 100. A parse failure is printed and skips the addition.
     */
    public void calculationTaxGst(String item_id, String unit_price, double qty) {
        try {
            db = new DatabaseHandler(this);
            Double total = 0.0, totalGst = 0.0, rateSum = 0.0, gst_added = 0.0;
            Double fixTax = 0.0, combineNet = 0.0, taxPart = 0.0, fixedAmount = 0.0, sgst_added = 0.0;
            total = Double.parseDouble(unit_price);
            String taxInclude = Item.getItemIsTax(this, item_id).getIsTaxIncluded();
            ArrayList<Inv_SetItemTax> array_list_tax = Inv_SetItemTax.getAllTax(item_id, this);
            if (taxInclude.equals("True") && taxInclude != null) {
                for (int j = 0; j < array_list_tax.size(); j++) {
                    Inv_SetItemTax item_tax = array_list_tax.get(j);
                    if (item_tax.getItemID().equals("1") && item_tax.getItemID() != null) {
                        rateSum = rateSum + Double.parseDouble(item_tax.getTaxID());
                    } else if (item_tax.getItemID().equals("2") && item_tax.getItemID() != null) {
                        fixTax = qty * Double.parseDouble(item_tax.getTaxID());
                    }
                    combineNet = ((total * 100) - (fixTax * 100)) / (100.00 + rateSum);
                    taxPart = total - combineNet;
                }
                GlobleVar.Total = GlobleVar.Total + combineNet;
            } else {
                for (int j = 0; j < array_list_tax.size(); j++) {
                    Inv_SetItemTax item_tax = array_list_tax.get(j);
                    if (item_tax.getItemID().equals("1")) {
                        gst_added = gst_added + (Double.parseDouble(unit_price) * Double.parseDouble(item_tax.getTaxID()) / 100);
                    } else if (item_tax.getItemID().equals("2")) {
                        fixedAmount = qty * Double.parseDouble(item_tax.getTaxID());
                        gst_added = gst_added + fixedAmount;
                    }
                    totalGst = total + gst_added;
                }
                GlobleVar.Total = GlobleVar.Total + total;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns, as strings, the item ids of the modifier entries in the order list that share i's
     * Sr_no; an item with no modifiers yields an empty list.
     */
    public ArrayList<String> getModifierForItem(Item i) {
        ArrayList<String> modifierIds = new ArrayList<String>();
        for (Item item : PosListActivity.item_list) {
            if (item.getSr_no() == i.getSr_no() && item.getIsModifier()) {
                modifierIds.add(item.getItemId() + "");
            }
        }
        return modifierIds;
    }

    @Override
    public void BackFromSetAddons(String item_id, int modifier_for, int sr_no) {
        Item i = new Item();
        DatabaseHandler db = new DatabaseHandler(getBaseContext());
        Cursor cur = db.getCursor("Select Itemid as '_id',ItemName,UnitPrice,UNITCOST,UNITID,Qty,ID  from [SET_POS_MENU_ITEM] where Itemid='" + item_id + "'");
        if (cur.moveToFirst()) {
            i.setItemId(cur.getInt(0));
            i.setItemName(cur.getString(1));
            i.setUnitPrice(cur.getString(2));
            i.setFinalUnitPrice(cur.getString(2));
            i.setUnitCost(cur.getString(3));
            i.setUnitId(cur.getString(4));
            i.setQty(cur.getInt(5));
            i.setNew(true);
            i.setIsModifier(true);
            i.setPrintFlag("false");
            i.setModi_ID(cur.getInt(6));
            i.setModifier_for(modifier_for);
            i.setSr_no(sr_no);

            if (i.getIsModifier()) {
                // Finds the first entry with the same Sr_no, which is the parent, and inserts
                // right after it. Example: [A(sr 1), B(sr 2)] plus a modifier for sr 1 becomes [A,
                // M, B]; a later modifier for sr 1 lands before M. With no matching entry, the
                // modifier is appended.
                int pos = -1;
                for (int k = 0; k < PosListActivity.item_list.size(); k++) {
                    if (i.getSr_no() == PosListActivity.item_list.get(k).getSr_no()) {
                        pos = k;
                        break;
                    }
                }
                // Item_position records the list size before the insert, not the index it is
                // inserted at.
                i.setItem_position(PosListActivity.item_list.size());
                if (pos != -1) {
                    PosListActivity.item_list.add(pos + 1, i);
                } else {
                    PosListActivity.item_list.add(PosListActivity.item_list.size(), i);
                }
            }
        }
        cur.close();

        PosListActivity.getFinalAmount();
        txtCart.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble(GlobleVar.Total + ""), GlobleVar.decimalPlace));
    }

    /**
     * Adapter over the grid's item cursor, which is created with no cursor and filled only through
     * its filter; runQueryOnBackgroundThread supplies the columns bindView reads.
     */
    public class GridAdapter extends CursorAdapter{
        Cursor currentCursor =null;
        public GridAdapter(Context context)
        {
            super(context, null, true);
        }
        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            if (cursor != null) {
                txt_no_item.setVisibility(View.VISIBLE);

                ImageView mImage = (ImageView) view.findViewById(R.id.img);
                TextView mTitle = (TextView) view.findViewById(R.id.title);
                try {
                    // Column 6 is the ItemLogo blob; a null blob shows the default icon, and a
                    // decode exception leaves the image as it was.
                    byte[] bytes = cursor.getBlob(6);
                    if (bytes != null) {
                        Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0,
                                bytes.length);
                        mImage.setImageBitmap(bmp);
                        mImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        mImage.setImageResource(R.drawable.icon);
                        mImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
                mTitle.setText(cursor.getString(1));
                // Selecting the title lets a marquee-ellipsized title scroll.
                mTitle.setSelected(true);
            }
            txt_no_item.setVisibility(View.GONE);

            // Every bound cell gets the same grid_item_height background.
            view.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_item_height));
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.grid_item,parent, false);
        }
        @Override
        public Cursor runQueryOnBackgroundThread(CharSequence constraint) {
            // A FilterQueryProvider, if one is set, takes over the query completely.
            if (getFilterQueryProvider() != null)
            {
                return getFilterQueryProvider().runQuery(constraint);
            }
            // The constraint is the category id text; a null constraint becomes the empty string.
            String stringConstraint = (constraint != null ? constraint.toString() : "");
            stringConstraint.replace("'","/'");
            // Lists the category's items whose id is a RecipeSetUpID of a non-modifier recipe
            // ('False' or 'false'), ordered by name, with columns in the order the tap handler
            // reads them.
            currentCursor = new DatabaseHandler(GridActivity.this.getBaseContext()).getCursor("Select Itemid as '_id',ItemName,UnitPrice,UNITCOST,UNITID,Qty,ItemLogo from [SET_POS_MENU_ITEM] where [POS_ITEM_CAT_ID]='" + stringConstraint + "'and Itemid IN (Select RecipeSetUpID From RecipeMaster Where ModifierRecipe ='False' or ModifierRecipe ='false' ) Order By itemName;");

            return currentCursor;
        }
        @Override
        public void changeCursor(Cursor cursor) {
            // Closes the cursor being replaced, so each re-filter releases the previous result
            // set.
            Cursor oldCursor = getCursor();
            if (oldCursor != null) {
                oldCursor.close();
                System.out.println("GRID ADAPTER CLOSE");
            }
            super.changeCursor(cursor);
        }
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(GridActivity.this, PosScreenActivity.class);
        startActivity(i);
        finish();
    }
}
