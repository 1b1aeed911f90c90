/*
 * Shows the POS menu categories for the current order as a grid and sends the user on to the item
 * grid, the cart or the dashboard. Order state lives in GlobleVar statics: table, order type,
 * invoice number, running total and chosen menu. onCreate reads these for the header and cart
 * label, then opens the readable database that the category queries need. Each query result
 * replaces cat_array and gets a new CatGridAdapter, and the grid click reads that same list by
 * position. A menu dialog saves the chosen MenuNo to GlobleVar.spinervalue, so the filter still
 * holds on the next visit.
 */
package org.jallalix.ordertaking_system;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SimpleCursorAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.Item;
import org.jallalix.ordertaking_system.database.SET_POS_MENU_CAT;
import org.jallalix.ordertaking_system.database.SET_POS_MENU_ITEM;
import org.jallalix.ordertaking_system.utill.GlobleClass;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.jallalix.ordertaking_system.utill.ucaught;

public class PosScreenActivity extends AppCompatActivity {
    GridView gd;
    ProgressDialog pDialog;
    TextView txtInvNo;
    TextView txtTableNo;
    TextView txtCart;
    private String InvNo;
    CatGridAdapter adt;
    private ArrayList<Item> item_list = new ArrayList<Item>();
    LinearLayout layoutCart;
    private DatabaseHandler db;
    private Cursor c;
    SQLiteDatabase database;
    boolean isUpdate = false;
    SimpleCursorAdapter adapter;
    /**
     * Static, so one list is shared by every instance of this activity. showMenuDialog rebuilds it
     * from scratch each time the dialog opens.
     */
    public static List<String> list_menu = new ArrayList<String>();
    Spinner spn_menu;
    String spinnervalue;
    Button btn_ok;
    Dialog menuTypeDialog;
    TextView txt_menu;
    /**
     * Holds the categories now on show. The grid adapter is built on this same list, so a clicked
     * grid position indexes it directly. Each fill replaces the field rather than adding to it.
     */
    ArrayList<SET_POS_MENU_CAT> cat_array = new ArrayList<SET_POS_MENU_CAT>();
    ArrayList<SET_POS_MENU_ITEM> cat_item_array = new ArrayList<SET_POS_MENU_ITEM>();

    private String Id;
    Button nextbtn;

    public void clear() {
        item_list.clear();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {

            setContentView(R.layout.posscreen);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.item_category));
            setSupportActionBar(toolbar);

            // Becomes the default handler for every thread of the process, so uncaught errors on
            // the worker threads started below also reach ucaught.
            Thread.setDefaultUncaughtExceptionHandler(new ucaught(PosScreenActivity.this));
            toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp_mdpi);

            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This is the same exit path as onBackPressed. After a one-second wait on a
                    // worker thread, the table and order-type globals are reset before the
                    // dashboard opens, so the next order starts with none chosen.
                    pDialog = new ProgressDialog(PosScreenActivity.this);
                    pDialog.setCancelable(false);
                    pDialog.setMessage(getString(R.string.Wait_msg));
                    pDialog.show();

                    new Thread() {
                        public void run() {
                            try {
                                sleep(1000);
                                GlobleVar.tableNo = "";
                                GlobleVar.tableName = "";
                                GlobleVar.odrTypeID = "";

                                GlobleVar.odrTypeName = "";
                                Intent in = new Intent(PosScreenActivity.this, DashboredActivity.class);
                                startActivity(in);
                                finish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }

                    }.start();

                }
            });


            // Permits disk and network work on the main thread, where the category queries in this
            // class run. The version check leaves API levels up to 9 alone.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();

            if (Build.VERSION.SDK_INT > 9) {

                StrictMode.setThreadPolicy(policy);
            }
            db = new DatabaseHandler(this);
            // This one readable handle is kept for the activity's life. Every category query here
            // uses it, except the menu list in showMenuDialog, which goes through db.getCursor.
            database = db.getReadableDatabase();

            txtInvNo = (TextView) findViewById(R.id.txtInvNo);
            txtTableNo = (TextView) findViewById(R.id.txtTableNo);
            txtCart = (TextView) findViewById(R.id.txtCart);
            txt_menu = (TextView) findViewById(R.id.text_menu);
            gd = (GridView) findViewById(R.id.grid);

            layoutCart = (LinearLayout) findViewById(R.id.layoutCart);

            // The order number shows only when an existing order is being edited.
            if (GlobleVar.IsUpdateOrder) {
                txtInvNo.setVisibility(View.VISIBLE);
                txtInvNo.setText("Order No : " + GlobleVar.InvoiceNo);
            }

            // Order type "5" shows the table name when a table was chosen, meaning tableNo is not
            // empty. Any other type, or "5" with an empty tableNo, shows the order type name
            // instead.
            if (GlobleVar.odrTypeID.equals("5")) {

                if (!GlobleVar.tableNo.equals("")) {
                    txtTableNo.setText("Table : " + GlobleVar.tableName);
                } else {
                    txtTableNo.setText("Type : " + GlobleVar.odrTypeName);
                }
            }

            else{
                txtTableNo.setText("Type : " + GlobleVar.odrTypeName);
            }


            // The menu picked last time is kept in GlobleVar.spinervalue, so the grid reopens
            // filtered by it. The text "Select" means no menu is chosen, and the top-level
            // categories load instead.
            txt_menu.setText(GlobleVar.spinervalue);

            if ((txt_menu.getText().toString()).equals("Select")) {
                fill_Category();
            } else {
                fill_Category_spin();

            }

            txt_menu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showMenuDialog();
                }
            });


            // Shows the running order total, formatted with GlobleVar.decimalPlace.
            txtCart.setText(GlobleClass.myNumberFormat2Price(Double.parseDouble("" + GlobleVar.Total), GlobleVar.decimalPlace));


            layoutCart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The total, not an item count, decides whether the cart opens. With Total
                    // above zero the cart list replaces this screen. Otherwise a toast is posted
                    // through runOnUiThread, since this code runs on a worker thread.
                    final ProgressDialog prgdlg = new ProgressDialog(PosScreenActivity.this);

                    prgdlg.setMessage("Wait...");
                    prgdlg.setCancelable(false);
                    prgdlg.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                    prgdlg.show();

                    new Thread() {
                        public void run() {
                            try {
                                if (GlobleVar.Total > 0) {
                                    Intent intCart = new Intent(PosScreenActivity.this, PosListActivity.class);
                                    startActivity(intCart);
                                    finish();
                                } else {
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            Toast.makeText(getApplicationContext(), "Cart Empty!!", Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            prgdlg.dismiss();
                        }
                    }.start();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }

        // This sits outside the try block; gd is found above before the categories are loaded,
        // so a failed category query leaves an empty grid rather than a null field.
        gd.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The category is read by position from cat_array before the worker thread starts;
                // that list is the one the current adapter shows.
                final SET_POS_MENU_CAT cat = cat_array.get(position);

                final ProgressDialog prgdlg = new ProgressDialog(
                        PosScreenActivity.this);
                prgdlg.setMessage("");
                prgdlg.setCancelable(false);
                prgdlg.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
                prgdlg.show();

                new Thread() {
                    public void run() {

                        try {
                            synchronized (this) {
                                PosScreenActivity.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // Category ids must be numeric text, because parseInt
                                        // turns them into the int extra GridActivity reads. Unlike
                                        // the cart path, this screen is not finished, so leaving
                                        // the item grid returns here.
                                        Intent intent = new Intent(PosScreenActivity.this, GridActivity.class);
                                        intent.putExtra("POS_ITEM_CAT_ID", Integer.parseInt(cat.get_POS_ITEM_CAT_ID()));

                                        startActivity(intent);

                                    }
                                });

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        prgdlg.dismiss();
                    }
                }.start();
            }
        });
    }

    private void fill_Category() {

        try {
            // Loads only top-level categories (parent '0') whose Active text is "True" in either
            // capitalisation, sorted by name. This is the list shown when no menu is chosen.
            String where = " where (Active='True' or Active='true') and POS_ITEM_CAT_PARENT='0' ORDER BY [POS_ITEM_CAT_NAME]";


            cat_array = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(PosScreenActivity.this, where, database);

            // On a null result or a thrown query only a toast appears, and the grid keeps its
            // previous adapter.
            if (cat_array != null) {
                adt = new CatGridAdapter(PosScreenActivity.this,
                        cat_array);


                gd = (GridView) findViewById(R.id.grid);
                gd.setAdapter(adt);

                adt.notifyDataSetChanged();
            } else {
                Toast.makeText(getApplicationContext(), "No category Menu found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "No category Menu found", Toast.LENGTH_SHORT).show();
        }
    }

    private void fill_Category_spin() {
        try {
            // Clearing first empties the list the current adapter shows. The new adapter below is
            // built on the list the query returns.
            cat_array.clear();

            // quotes in the menu name are doubled so they stay inside the SQL literal
            cat_array = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(PosScreenActivity.this, " where MenuNo= '" + String.valueOf(GlobleVar.spinervalue).replace("'", "''") + "'", database);

            if (cat_array != null) {
                adt = new CatGridAdapter(PosScreenActivity.this, cat_array);

                gd = (GridView) findViewById(R.id.grid);
                gd.setAdapter(adt);

                adt.notifyDataSetChanged();
            } else {
                Toast.makeText(getApplicationContext(), "No Category Menu found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "No Category Menu found", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Leaving goes through the dashboard with the table and
        // order-type globals reset, the same as the toolbar arrow.
        pDialog = new ProgressDialog(PosScreenActivity.this);
        pDialog.setCancelable(false);
        pDialog.setMessage(getString(R.string.Wait_msg));
        pDialog.show();

        new Thread() {
            public void run() {
                try {
                    // The one-second sleep runs off the UI thread, so the progress dialog stays on
                    // screen while it waits.
                    sleep(1000);
                    GlobleVar.tableNo = "";
                    GlobleVar.tableName = "";
                    GlobleVar.odrTypeID = "";

                    GlobleVar.odrTypeName = "";
                    Intent in = new Intent(PosScreenActivity.this, DashboredActivity.class);
                    startActivity(in);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }.start();

    }

    /**
     * Builds the menu picker: a spinner holding "Select" plus each distinct MenuNo in
     * SET_POS_MENU_CAT. A selection takes effect at once through onItemSelected, which saves it
     * and refills the grid. OK only copies the saved value to the label and closes the dialog.
     */
    private void showMenuDialog() {
        try {
            menuTypeDialog = new Dialog(this);
            menuTypeDialog.setTitle("");

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = inflater.inflate(R.layout.menu_typedialog, null, false);

            menuTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            menuTypeDialog.setContentView(layout);
            menuTypeDialog.setCancelable(true);

            spn_menu = (Spinner) menuTypeDialog.findViewById(R.id.spn_menu_type);

            btn_ok = (Button) menuTypeDialog.findViewById(R.id.btn_menuok);


            btn_ok.setVisibility(View.VISIBLE);

            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txt_menu.setText(GlobleVar.spinervalue);

                    menuTypeDialog.dismiss();
                }
            });

            try {

                list_menu.clear();
                // Index 0 is the no-menu entry, and onItemSelected answers it with the top-level
                // categories.
                list_menu.add(0, "Select");

                String s = "SELECT  DISTINCT (MenuNo) From SET_POS_MENU_CAT ";
                Cursor menuCursor = db.getCursor(s);

                if (menuCursor.moveToFirst()) {

                    do {
                        String name = (menuCursor.getString(0));

                        list_menu.add(name);
                    }

                    while (menuCursor.moveToNext());
                }
                menuCursor.close();
                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                        android.R.layout.simple_spinner_item,
                        list_menu);

                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                spn_menu.setAdapter(adapter);
                // The spinner starts on the saved menu. indexOf gives -1 for a value not in the
                // list, and Math.max turns that into 0, which is "Select". For example, a saved
                // "2" with the list [Select, 1, 2] selects index 2, while a saved "9" selects
                // Select.
                spn_menu.setSelection(Math.max(0, list_menu.indexOf(GlobleVar.spinervalue)));

            } catch (Exception e) {
                e.getStackTrace();
            }


            // Android fires onItemSelected once when the adapter is attached. The spinner starts on
            // the menu already chosen, so that first call keeps it and reloads the same grid.
            spn_menu.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    try {
                        // The value is saved globally so the label, the OK button and the next
                        // visit to this screen all use the same menu.
                        GlobleVar.spinervalue = spn_menu.getSelectedItem().toString();


                        txt_menu.setText(GlobleVar.spinervalue);

                        if (spn_menu.getSelectedItem().toString().equals("Select")) {

                            fill_Category();
                        } else {
                            try{
                            cat_array.clear();

                            // An empty where clause loads every category unfiltered. The grid
                            // shows these until fill_Category_spin below replaces them with the
                            // chosen menu's categories.
                            cat_array = SET_POS_MENU_CAT.getAllSET_POS_MENU_CAT(PosScreenActivity.this, "", database);

                            adt = new CatGridAdapter(PosScreenActivity.this, cat_array);

                            gd = (GridView) findViewById(R.id.grid);
                            gd.setAdapter(adt);

                            adt.notifyDataSetChanged();
                            }catch (Exception e){}

                            fill_Category_spin();
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            menuTypeDialog.show();
            // Sized after show so the dialog spans the screen width and wraps its height.
            menuTypeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } catch (Exception e) {
            // Any failure while building the dialog closes it.
            menuTypeDialog.dismiss();
        }
    }


    /**
     * Grid adapter over a list of categories, each cell showing the category logo and name.
     * getItem and getItemId return null and 0, and the activity resolves clicks through cat_array
     * by position instead.
     */
    public class CatGridAdapter extends BaseAdapter {
        ArrayList<SET_POS_MENU_ITEM> data_item;
        ArrayList<SET_POS_MENU_CAT> data;
        LayoutInflater inflater;
        Context context;

        public CatGridAdapter(Context context,
                              ArrayList<SET_POS_MENU_CAT> data) {
            super();
            this.context = context;
            this.data = data;

        }

        @Override
        public int getCount() {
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
        public View getView(int position, View view, ViewGroup parent) {


            // A new cell is inflated on every call and the view passed in is not reused, so the
            // logo is also decoded again each time a cell is drawn.
            inflater = (LayoutInflater) context
                    .getSystemService(this.context.LAYOUT_INFLATER_SERVICE);
            final View vi = inflater.inflate(R.layout.cat_grid_item, parent, false);


            final SET_POS_MENU_CAT cat = data.get(position);
            ImageView img = (ImageView) vi.findViewById(R.id.img);


            TextView title = (TextView) vi.findViewById(R.id.title);


            try {
                img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                try {
                    // The category logo is stored as Base64 text. Text that is not Base64 throws and
                    // keeps the layout's default image; Base64 that is no image shows the icon.
                    byte[] decodedBytes = Base64.decode(cat.get_ItemLogo().getBytes(),
                            Base64.DEFAULT);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                    if (bitmap != null) {
                        img.setImageBitmap(bitmap);
                        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        img.setImageResource(R.drawable.icon);

                        img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The selected state lets the title scroll as a marquee when its layout asks for one.
            title.setText(cat.get_POS_ITEM_CAT_NAME());
            title.setSelected(true);
            vi.setBackground(ContextCompat.getDrawable(context, R.drawable.grid_item_height));


            return vi;
        }

    }

}
