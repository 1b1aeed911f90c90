/*
 * Stores the ordering app's connection settings and reference data in a local SQLite file managed
 * through SQLiteOpenHelper, and offers small query helpers over it. Most insert methods follow one
 * path. They ask JsonHandle for the text of a named .aspx page and skip the work when that text
 * contains "Error". Otherwise they parse it as a JSON array, map each object's fields onto a
 * ContentValues row and insert it into one local table. Methods that open the database get it from
 * the helper, which keeps one shared connection, and many of them close that connection when done,
 * so a Cursor returned by getSettings, getDevice or getCursor should be finished with before
 * another method here runs. insertSet_POTS_Info writes nothing unless the Device table already
 * holds a row, and it also copies company, brand, menu and user values into GlobleVar.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jallalix.ordertaking_system.SettingsActivity;
import org.jallalix.ordertaking_system.utill.DateUtill;
import org.jallalix.ordertaking_system.utill.GlobleVar;

public class DatabaseHandler extends SQLiteOpenHelper {

    /**
     * Used by the one-argument constructor. Because it is a non-final static, a change made before
     * construction changes which file that constructor opens.
     */
    public static String dbName = "POTS_APP.db";
    /**
     * Schema version passed to the helper. A device whose stored version is lower triggers
     * onUpgrade with the stored value as oldVersion, for example 35 to 36.
     */
    private static final int version = 36;
    /**
     * Table holding the connection settings rows. The five constants below are its column names
     * and are used as keys in ContentValues.
     */
    public  final static String TABLE_NAME = "Settings_APPS";
    public static final String TABLE_NAME_PARAMETER = "Sys_Parameter";
    public  final static String SERVERNAME = "ServerName";
    public  final static String DATABASENAME = "DBName";
    public  final static String USERID = "UserId";
    public  final static String PASSWORD = "Password";
    public  final static String WebURL = "WebURL";

    /* POSSIBLE CONFLICT ALGORITHMS FOR INSERT/UPDATE */

    public  final int conflictAlgo_Roll = 1;
    /**
     * Together with conflictAlgo_Roll, these match SQLiteDatabase's CONFLICT_ROLLBACK (1),
     * CONFLICT_ABORT (2), CONFLICT_FAIL (3) and CONFLICT_IGNORE (4), so they can be passed where
     * insertWithOnConflict or updateWithOnConflict expects a conflict algorithm.
     */
    public  final int conflictAlgo_Fail = 3;
    public  final int conflictAlgo_IGNORE= 4;
    public  final int conflictAlgo_ABORT= 2;

    String blank = " ";

    /**
     * Opens a given file name at a given version instead of dbName and version. onUpgrade still
     * handles only an old version of 35.
     */
    public DatabaseHandler(Context context, String name, int version) {
        super(context, name, null, version);
    }

    /**
     * Uses dbName and version. Constructing does not open the file; SQLiteOpenHelper opens it on
     * the first getWritableDatabase or getReadableDatabase call.
     */
    public DatabaseHandler(Context context) {

        super(context, dbName, null, version);

    }


    /**
     * SQLiteOpenHelper calls this only when the database file does not exist yet. It runs no
     * statements.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }


    /**
     * Runs a batch of statements one by one by splitting the text on ';'. Java's split drops
     * trailing empty strings, so "A;B;" runs A and B only. A semicolon inside a quoted literal
     * would also split, so the text passed here must not contain one there. A statement that fails
     * throws from execSQL, and the statements after it are not run.
     */
    private void runInsert(SQLiteDatabase db, String strInsert) {
        String[] arrayInsert = strInsert.split(";");
        for (String insStmt : arrayInsert) {
            db.execSQL(insStmt);
        }
    }

    /**
     * Writes one fixed default settings row through the caller's database handle. Earlier rows are
     * not cleared first; DeleteDefaut is the method that empties the table.
     */
    public void InsertDefault(SQLiteDatabase db) {

        ContentValues cv = new ContentValues();
        cv.put(SERVERNAME, "192.168.1.29");
        cv.put(DATABASENAME, "DemoRest12");
        cv.put(USERID, "sa");
        cv.put(PASSWORD, "YOUR_PASSWORD");
        cv.put(WebURL, "http://192.168.1.106/OrderTackingService/Default.aspx");
        db.insert(TABLE_NAME, SERVERNAME, cv);

    }

    /**
     * Appends a settings row. getSettings returns every row, so DeleteDefaut should run first if
     * only one row is to remain. SQLiteDatabase.insert reports a failed insert by returning -1
     * rather than throwing, so false here comes from an exception such as the database failing to
     * open.
     */
    public boolean InsertNewSetting(String servername, String dbname, String userid, String password, String URL) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(SERVERNAME, servername);
            cv.put(DATABASENAME, dbname);
            cv.put(USERID, userid);
            cv.put(PASSWORD, password);
            cv.put(WebURL, URL);
            // The second argument is the null-column hack: SQLite is given ServerName = NULL only
            // when cv is empty, and here five values are always put.
            db.insert(TABLE_NAME, SERVERNAME, cv);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Writes the same five columns into TABLE_NAME exactly as InsertNewSetting does, with the same
     * rule for returning true or false.
     */
    public boolean InsertParame(String servername, String dbname, String userid, String password, String URL) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();
            cv.put(SERVERNAME, servername);
            cv.put(DATABASENAME, dbname);
            cv.put(USERID, userid);
            cv.put(PASSWORD, password);
            cv.put(WebURL, URL);
            db.insert(TABLE_NAME, SERVERNAME, cv);
        } catch (Exception ex) {
            return false;
        }
        return true;
    }

    /**
     * Returns every settings row with the five columns in the order selected, so callers can read
     * them by index 0 to 4. SQLite matches column names case-insensitively, so PASSWORD finds the
     * Password column. The cursor stays open for the caller to close.
     */
    public Cursor getSettings() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT ServerName,DBName,UserId,PASSWORD,WebURL FROM " + TABLE_NAME, null);
    }

    /**
     * Removes all settings rows. Returns false only if opening the database or running the
     * statement throws.
     */
    public boolean DeleteDefaut() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM " + TABLE_NAME);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Runs when the stored version is below version. Only an old version of 35 is handled: it adds
     * a nullable PrintFlag column to POS_SALES_DETAILS. Any exception, such as the column already
     * existing, is swallowed so the upgrade still completes. Any other old version matches no case
     * and changes nothing.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (newVersion > oldVersion) {
            switch (oldVersion) {
                case 35:
                    try {
                        db.execSQL("ALTER TABLE POS_SALES_DETAILS ADD COLUMN PrintFlag bit NULL");
                    } catch (Exception ex) {
                    }
                    ;
                    break;
            }
        }
    }

    /**
     * Executes one statement and then closes the shared connection; the helper reopens it on the
     * next get*Database call. Returns false if the statement throws, and in that case the close is
     * skipped.
     */
    public boolean InsertQuery(String query) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL(query);
            db.close();
        } catch (Exception ex) {
            return false;
        }
        return true;

    }

    /**
     * Copies user rows from the GetUserMaster.aspx response into USERMASTER. optString yields an
     * empty string for a missing key, so every column gets a value even when an object lacks that
     * field. If an array element is not an object, JSONException reaches the caller and the rows
     * inserted before it stay in place. The returned string is always empty.
     */
    public String InsertUSERMASTER() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        String strArr = "";
        String line = JsonHandle.GET_USERMASTER("GetUserMaster.aspx");
        // The check is a substring match, so "Error" anywhere in the text, including inside a
        // field value, skips the whole load. The connection is still closed below.
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("UserID", jRow.optString("UserID"));
                cv.put("UserName", jRow.optString("UserName"));
                cv.put("Password", jRow.optString("Password"));
                cv.put("EmpNo", jRow.optString("EmpNo"));
                cv.put("EmpName", jRow.optString("EmpName"));
                cv.put("UserDesc", jRow.optString("UserDesc"));
                cv.put("CompanyID", jRow.optString("CompanyID"));
                cv.put("DesignationID", jRow.optString("DesignationID"));
                cv.put("BranchID", jRow.optString("BranchID"));
                cv.put("CreatedByID", jRow.optString("CreatedByID"));
                cv.put("CreatedDate", jRow.optString("CreatedDate"));
                cv.put("EditedByID", jRow.optString("EditedByID"));
                cv.put("EditedDate", jRow.optString("EditedDate"));
                cv.put("ActiveStatus", jRow.optString("ActiveStatus"));
                cv.put("Administrator", jRow.optString("Administrator"));
                cv.put("MasterUser", jRow.optString("MasterUser"));
                cv.put("Loginstatus", jRow.optString("Loginstatus"));
                cv.put("Machine", jRow.optString("Machine"));
                // No rows are deleted first, so running this twice inserts the users twice unless
                // a table key makes the insert fail. In that case insert returns -1 and the loop
                // carries on.
                db.insert("USERMASTER", "ServerName", cv);
            }
        }

        db.close();
        return strArr;
    }

    /**
     * Loads modifier categories from GetInv_ModifierCategory.aspx into inv_modifiercategory, one
     * row per array element, under the same skip-on-"Error" rule.
     */
    public void insertMCat() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        String line = JsonHandle.GetInv_ModifierCategory("GetInv_ModifierCategory.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("CompanyID", jRow.optString("CompanyID"));
                cv.put("BrandID", jRow.optString("BrandID"));
                cv.put("ModifierCategoryID", jRow.optString("ModifierCategoryID"));
                cv.put("ModifierCategoryName", jRow.optString("ModifierCategoryName"));
                cv.put("ActiveStatus", jRow.optString("ActiveStatus"));
                db.insert("inv_modifiercategory", "ServerName", cv);


            }
        }
        db.close();
    }


    /**
     * Loads table templates. The JSON keys have no underscores while the local columns do, so
     * TemplateID goes into Template_ID and ActiveStatus into IsActive, the column that
     * getActiveTemplateNames filters on.
     */
    public void insertTableTemplete() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        String line = JsonHandle.GetPOS_Table_Template("GetPOS_Table_Template.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);

                ContentValues cv = new ContentValues();
                cv.put("Company_ID", jRow.optString("CompanyID"));
                cv.put("Brand_ID", jRow.optString("BrandID"));
                cv.put("Branch_ID", jRow.optString("BranchID"));
                cv.put("Template_ID", jRow.optString("TemplateID"));
                cv.put("Template_Name", jRow.optString("TemplateName"));
                cv.put("BackColor", jRow.optString("BackColor"));
                cv.put("IsActive", jRow.optString("ActiveStatus"));
                db.insert("Table_Template", "ServerName", cv);
            }

        }
        db.close();
    }

    /**
     * Loads device settings only when the Device table has at least one row. With an empty Device
     * table nothing is fetched and GlobleVar is left untouched.
     */
    public void insertSet_POTS_Info() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select Device_Id fROM Device", null);
        if (cursor.moveToFirst()) {
            String line = JsonHandle.GetSet_POTS_Info("GetSet_POTS_Info.aspx");
            if (!line.contains("Error")) {
                JSONArray jArr = new JSONArray(line);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jRow = jArr.getJSONObject(i);
                    ContentValues cv = new ContentValues();
                    cv.put("Company_Id", jRow.optString("Company_Id"));
                    cv.put("Brand_Id", jRow.optString("Brand_Id"));
                    cv.put("Branch_Id", jRow.optString("Branch_Id"));
                    cv.put("User_Id", jRow.optString("User_Id"));
                    cv.put("Password", jRow.optString("Password"));
                    cv.put("Menu_Name", jRow.optString("Menu_Name"));
                    cv.put("POS_No", jRow.optString("POS_No"));
                    cv.put("Device_No", jRow.optString("Device_No"));
                    // The server's Trans_Id is stored in the _Id column.
                    cv.put("_Id", jRow.optString("Trans_Id"));
                    // GlobleVar is overwritten for every row, so after a two-row response it holds
                    // the second row's company, brand, menu and user values.
                    GlobleVar.companyID = jRow.optString("Company_Id");
                    GlobleVar.brandID = jRow.optString("Brand_Id");
                    GlobleVar.menuName = jRow.optString("Menu_Name");
                    GlobleVar.userID = jRow.optString("User_Id");

                    db.insert("Set_POTS_Info", "ServerName", cv);
                }
            }
        }
        cursor.close();
        db.close();
    }

    /**
     * Loads table controls from GetPOS_Table_Controls.aspx. The catch rethrows every exception
     * unchanged, so callers see the same failures they would see without it.
     */
    public void insertTableControls() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        try {
            String line = JsonHandle.GetPOS_Table_Controls("GetPOS_Table_Controls.aspx");
            if (!line.contains("Error")) {
                JSONArray jArr = new JSONArray(line);
                for (int i = 0; i < jArr.length(); i++) {
                    cv = new ContentValues();
                    JSONObject jRow = jArr.getJSONObject(i);
                    cv.put("ID", jRow.optString("ControlID"));
                    cv.put("ControlName", jRow.optString("ControlName"));
                    cv.put("Template_ID", jRow.optString("TemplateID"));
                    cv.put("ControlType", jRow.optString("ControlID"));
                    cv.put("isActive", jRow.optString("ActiveStatus"));
                    db.insert("Table_Controls", "ServerName", cv);
                }

            }
        } catch (Exception ex) {
            throw ex;
        }
    }

    /**
     * Replaces the stored logo of every SET_POS_MENU_ITEM row whose Itemid equals stringItemID
     * with a re-encoded image from GetItemImage.aspx. Each array element updates the same rows, so
     * when the response holds several elements the last one's image is the one that remains.
     * Exceptions in the body are caught and printed rather than passed to the caller.
     */
    public void insertImagePosmenu_Item(String stringItemID, Context context) throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        try {
            String line = JsonHandle.GetImage_PosMenuItem("GetItemImage.aspx", stringItemID);
            if (!line.contains("Error")) {
                JSONArray jArr = new JSONArray(line);
                byte[] bytes = null;
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jRow = jArr.getJSONObject(i);
                    cv = new ContentValues();
                    // getString throws JSONException when ItemLogo is missing. The outer catch
                    // prints it, and that ends the loop.
                    String itemLogo = jRow.getString("ItemLogo");

                    if (itemLogo != null) {
                        try {
                            // The text is Base64-decoded and turned into a Bitmap. That bitmap is
                            // passed with 100 and 100 to SettingsActivity.getResizedBitmap, and
                            // the result is compressed as PNG. PNG is lossless, so the quality
                            // value 80 does not change the output.
                            byte[] imageBytes = Base64.decode(itemLogo, Base64.DEFAULT);
                            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                            Bitmap resizedImage = SettingsActivity.getResizedBitmap(bitmap, 100, 100);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            resizedImage.compress(Bitmap.CompressFormat.PNG, 80, stream);
                            bytes = stream.toByteArray();
                        } catch (Exception ex) {
                            ex.printStackTrace();

                        }
                    }
                    cv.put("ItemLogo", bytes);
                    // The update is keyed by the item ID argument, not by any field of jRow. Rows
                    // with no matching Itemid are left alone, and no row is inserted.
                    db.update("SET_POS_MENU_ITEM", cv, "Itemid=?", new String[]{stringItemID});

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * Loads menu items into SET_POS_MENU_ITEM. Any exception is printed and stops the loop,
     * including the one getString throws for a missing ItemLogo key. Items before the failure stay
     * inserted, the rest are skipped, and the database is closed in both cases.
     */
    public void insertItemTable() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        try {
            String line = JsonHandle.GetPOS_MenuItem("GetPOS_MenuItem.aspx");
            if (!line.contains("Error")) {
                JSONArray jArr = new JSONArray(line);
                for (int i = 0; i < jArr.length(); i++) {
                    cv = new ContentValues();
                    JSONObject jRow = jArr.getJSONObject(i);

                    String itemLogo = jRow.getString("ItemLogo");
                    cv.put("ID", jRow.optString("ID"));
                    cv.put("Itemid", jRow.optString("Itemid"));
                    // The server's MenuName is stored in the local MenuNo column, as
                    // insertCATTable also does.
                    cv.put("MenuNo", jRow.optString("MenuName"));
                    cv.put("ItemName", jRow.optString("ItemName"));
                    cv.put("CompanyID", jRow.optString("CompanyID"));
                    cv.put("BrandID", jRow.optString("BrandID"));
                    cv.put("Branchid", jRow.optString("Branchid"));
                    cv.put("UNITID", jRow.optString("UNITID"));
                    cv.put("UnitPrice", jRow.optString("UnitPrice"));
                    cv.put("UNITCOST", jRow.optString("UNITCOST"));
                    // Only a quantity of exactly "0" is stored as "1"; values such as "0.0", "" or
                    // "5" are stored unchanged.
                    if (jRow.optString("Qty").equals("0")) {
                        cv.put("Qty", "1");
                    } else {
                        cv.put("Qty", jRow.optString("Qty"));
                    }

                    cv.put("Itemid", jRow.optString("Itemid"));
                    cv.put("POS_ITEM_CAT_NAME", jRow.optString("POS_ITEM_CAT_NAME"));
                    cv.put("POS_ITEM_CAT_ID", jRow.optString("POS_ITEM_CAT_ID"));
                    cv.put("BTN_BACK_COLOR", jRow.optString("BTN_BACK_COLOR"));
                    cv.put("BTN_FORE_COLOR", jRow.optString("BTN_FORE_COLOR"));
                    cv.put("ACTIVE", jRow.optString("ActiveStatus"));
                    cv.put("CreatedByID", jRow.optString("CreatedByID"));
                    cv.put("CreatedDate", jRow.optString("CreatedDate"));
                    cv.put("EditedByID", jRow.optString("EditedByID"));
                    // The logo is stored as the text received, without decoding.
                    // insertImagePosmenu_Item can later replace it with compressed bytes for one
                    // item.
                    cv.put("ItemLogo", itemLogo);
                    cv.put("IsTaxIncluded", jRow.optString("IsTaxIncluded"));
                    db.insert("SET_POS_MENU_ITEM", "ServerName", cv);

                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        db.close();
    }

    /**
     * Loads menu categories into SET_POS_MENU_CAT under the usual skip-on-"Error" rule.
     * E_BUTTON_NAME is trimmed of surrounding whitespace, while B_BUTTON_NAME is stored as
     * received.
     */
    public void insertCATTable() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        Cursor cursor = db.rawQuery("SELECT Device_No From Set_POTS_Info", null);
        cursor.moveToFirst();
        cursor.close();
        String line = JsonHandle.GetPOS_MenuCategory("GetPOS_MenuCategory.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("ID", jRow.optString("ID"));
                cv.put("MenuNo", jRow.optString("MenuName"));
                cv.put("CompanyID", jRow.optString("CompanyID"));
                cv.put("BrandID", jRow.optString("BrandID"));
                cv.put("BranchID", jRow.optString("BranchID"));
                cv.put("POS_ITEM_CAT_ID", jRow.optString("POS_ITEM_CAT_ID"));
                cv.put("POS_ITEM_CAT_PARENT", jRow.optString("POS_ITEM_CAT_PARENT"));
                cv.put("POS_ITEM_CAT_NAME", jRow.optString("POS_ITEM_CAT_NAME"));
                cv.put("E_BUTTON_NAME", jRow.optString("E_BUTTON_NAME").trim());
                cv.put("B_BUTTON_NAME", jRow.optString("B_BUTTON_NAME"));
                cv.put("BTN_BACK_COLOR", jRow.optString("BTN_BACK_COLOR"));
                cv.put("BTN_FORE_COLOR", jRow.optString("BTN_FORE_COLOR"));
                cv.put("KITCHEN_PRINTER", jRow.optString("KITCHEN_PRINTER"));
                cv.put("KITCHEN_DISPLAY", jRow.optString("KITCHEN_DISPLAY"));
                cv.put("ACTIVE", jRow.optString("ActiveStatus"));
                cv.put("ItemLogo", jRow.optString("ItemLogo"));
                db.insert("SET_POS_MENU_CAT", "ServerName", cv);
            }
        }


        db.close();

    }

    /**
     * Loads modifier detail rows into DTL_MODIFIER. Each row pairs a ModifierID with an ItemID and
     * carries the AddOn and Removal values as text.
     */
    public void InsertDTL_MODIFIER() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;

        String line = JsonHandle.GetInv_ModifierDetail("GetInv_ModifierDetail.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("ModifierID", jRow.optString("ModifierID"));
                cv.put("ID", jRow.optString("ID"));
                cv.put("ModifierName", jRow.optString("ModifierName"));
                cv.put("ItemID", jRow.optString("ItemID"));
                cv.put("AddOn", jRow.optString("AddOn"));
                cv.put("Removal", jRow.optString("Removal"));
                db.insert("DTL_MODIFIER", "ServerName", cv);
            }
        }
        db.close();
    }

    /**
     * Loads delivery options into DeliverySetup, one row per array element. An empty array inserts
     * nothing, but the connection is still closed.
     */
    public void InsertDeliverySetup() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;

        String line = JsonHandle.GetPOS_DeliverySetup("GetPOS_DeliverySetup.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("ID", jRow.optString("ID"));
                cv.put("DeliveryName", jRow.optString("DeliveryName"));
                cv.put("Description", jRow.optString("Description"));
                cv.put("ActiveStatus", jRow.optString("ActiveStatus"));
                db.insert("DeliverySetup", "ServerName", cv);
            }
        }
        db.close();
    }

    /**
     * Loads item master rows with their nutrition values. Each value is stored as the text
     * optString returns, so a missing value becomes an empty string rather than NULL.
     */
    public void InsertItemMaster() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;

        String line = JsonHandle.GetInv_ItemMaster("GetInv_ItemMaster.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("ItemID", jRow.optString("ItemID"));
                cv.put("RecipeID", jRow.optString("RecipeID"));
                cv.put("ItemName", jRow.optString("ItemName"));
                cv.put("Calory", jRow.optString("Calory"));
                cv.put("Fat", jRow.optString("Fat"));
                cv.put("Sodium", jRow.optString("Sodium"));
                cv.put("Carbohydrates", jRow.optString("Carbohydrates"));
                cv.put("Protine", jRow.optString("Protine"));
                cv.put("Minerals", jRow.optString("Minerals"));
                cv.put("Calcium", jRow.optString("Calcium"));
                cv.put("Phosphorous", jRow.optString("Phosphorous"));

                db.insert("Inv_ItemMaster", "ServerName", cv);
            }
        }
        db.close();
    }

    /**
     * Loads recipe master rows into RecipeMaster. Like the other loaders that return a String, the
     * result is always an empty string.
     */
    public String InsertRecipeMaster() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        String strArr = "";
        String line = JsonHandle.GetInv_RecipeMaster("GetInv_RecipeMaster.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("RecipeSetupID", jRow.optString("RecipeSetupID"));
                cv.put("RecipeSetupCode", jRow.optString("RecipeSetupCode"));
                cv.put("RecipeSetupName", jRow.optString("RecipeSetupName"));
                cv.put("RecipeCategoryId", jRow.optString("RecipeCategoryId"));
                cv.put("RecipeSubCategoryId", jRow.optString("RecipeSubCategoryId"));
                cv.put("RecipeDirectionText", jRow.optString("RecipeDirectionText"));
                cv.put("MarkedRecipe", jRow.optString("MarkedRecipe"));
                cv.put("Active", jRow.optString("Active"));
                cv.put("Images", jRow.optString("Images"));
                cv.put("TotalAmount", jRow.optString("TotalAmount"));
                cv.put("CompanyID", jRow.optString("CompanyID"));
                cv.put("BrandID", jRow.optString("BrandID"));
                cv.put("AddonInRecipe", jRow.optString("AddonInRecipe"));
                cv.put("RemovalRecipe", jRow.optString("RemovalRecipe"));
                cv.put("ModifierRecipe", jRow.optString("ModifierRecipe"));
                db.insert("RecipeMaster", "ServerName", cv);

            }

        }
        db.close();
        return strArr;
    }

    /**
     * Loads group master rows into Sys_GroupMaster. FromDate and ToDate are copied as received,
     * unlike InsertScheduleRecipePrice, which reformats its dates.
     */
    public String InsertGroupMaster() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        String strArr = "";
        String line = JsonHandle.GetSys_GroupMaster("GetSys_GroupMaster.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("GroupID", jRow.optString("GroupID"));
                cv.put("CompanyID", jRow.optString("CompanyID"));
                cv.put("BrandID", jRow.optString("BrandID"));
                cv.put("GroupName", jRow.optString("GroupName"));
                cv.put("GroupType", jRow.optString("GroupType"));
                cv.put("Description", jRow.optString("Description"));
                cv.put("CreatedByID", jRow.optString("CreatedByID"));
                cv.put("EditedByID", jRow.optString("EditedByID"));
                cv.put("FromDate", jRow.optString("FromDate"));
                cv.put("ToDate", jRow.optString("ToDate"));
                cv.put("CreatedDate", jRow.optString("CreatedDate"));
                cv.put("EditedDate", jRow.optString("EditedDate"));
                cv.put("IsActive", jRow.optString("IsActive"));
                db.insert("Sys_GroupMaster", "ServerName", cv);
            }

        }
        db.close();
        return strArr;
    }

    /**
     * Loads parameter rows into the Set_Parameter table, one row per array element, with each
     * field copied as text.
     */
    public String InsertParameter() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        String strArr = "";
        String line = JsonHandle.GetParameter("GetParameter.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("ParameterID", jRow.optString("ParameterID"));
                cv.put("CompanyID", jRow.optString("CompanyID"));
                cv.put("BrandID", jRow.optString("BrandID"));
                cv.put("BranchID", jRow.optString("BranchID"));
                cv.put("UserID", jRow.optString("UserID"));
                cv.put("ParaName", jRow.optString("ParaName"));
                cv.put("ParaValue", jRow.optString("ParaValue"));
                cv.put("Description", jRow.optString("Description"));
                cv.put("EditedBy", jRow.optString("EditedBy"));
                cv.put("EditedDate", jRow.optString("EditedDate"));
                cv.put("IsSync", jRow.optString("IsSync"));
                db.insert("Set_Parameter", "ServerName", cv);
            }

        }
        db.close();
        return strArr;
    }

    /**
     * Loads scheduled prices in two steps. First strTOArray pulls the ItemID values out of the
     * GetInv_ScheduleRecipePrice.aspx response. Then one SetQuery call per item fetches that
     * item's rows. Exceptions are rethrown unchanged.
     */
    public String InsertScheduleRecipePrice() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        String strArr = "";
        String line = JsonHandle.GetInv_ScheduleRecipePrice("GetInv_ScheduleRecipePrice.aspx");
        try {
            ArrayList itemIDs = JsonHandle.strTOArray(line, "ItemID");
            for (int i = 0; i < itemIDs.size(); i++) {
                // sqlEscapeString wraps the ID in single quotes and doubles any quote inside it.
                // An ID of 12 becomes '12' and O'K becomes 'O''K', so the value stays a single
                // string literal in the query text.
                String itemLine = JsonHandle.SetQuery("Select * From Inv_ScheduleRecipePrice WHERE ItemID =" + DatabaseUtils.sqlEscapeString(String.valueOf(itemIDs.get(i))));
                // A per-item response containing "Error" skips only that item, and the loop moves
                // on to the next ID.
                if (!itemLine.contains("Error")) {
                    JSONArray jArr = new JSONArray(itemLine);
                    for (int j = 0; j < jArr.length(); j++) {
                        JSONObject jRow = jArr.getJSONObject(j);
                        cv = new ContentValues();
                        cv.put("ID", jRow.optString("ID"));
                        cv.put("CompanyID", jRow.optString("CompanyID"));
                        cv.put("BrandID", jRow.optString("BrandID"));
                        cv.put("GroupID", jRow.optString("GroupID"));
                        cv.put("ItemID", jRow.optString("ItemID"));
                        cv.put("NewUnitPrice", jRow.optString("NewUnitPrice"));
                        // The three date fields pass through DateUtill.PaternLicDateTime before
                        // they are stored.
                        cv.put("FromDate", DateUtill.PaternLicDateTime(jRow.optString("FromDate")));
                        cv.put("ToDate", DateUtill.PaternLicDateTime(jRow.optString("ToDate")));
                        cv.put("CreatedDate", DateUtill.PaternLicDateTime(jRow.optString("CreatedDate")));
                        cv.put("CreatedBy", jRow.optString("CreatedBy"));
                        cv.put("MasterUnitPrice", jRow.optString("MasterUnitPrice"));
                        db.insert("Inv_ScheduleRecipePrice", "ServerName", cv);
                    }

                }
            }
        } catch (Exception ex) {
            throw ex;
        }
        db.close();
        return strArr;
    }

    /**
     * Loads tax definitions into Inv_TaxMaster. Parse failures are caught here, printed, and stop
     * the loop. Rows inserted before the bad element stay, and the method still closes the
     * connection and returns an empty string.
     */
    public String fillTaxMaster() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        String strArr = "";
        String line = JsonHandle.GetInv_TaxMaster("GetInv_TaxMaster.aspx");
        if (!line.contains("Error")) {
            try {
                JSONArray jArr = new JSONArray(line);
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jRow = jArr.getJSONObject(i);
                    cv = new ContentValues();
                    cv.put("CompanyID", jRow.optString("CompanyID"));
                    cv.put("BrandID", jRow.optString("BrandID"));
                    cv.put("BranchID", jRow.optString("BranchID"));
                    cv.put("Tax_Id", jRow.optString("Tax_Id"));
                    cv.put("Tax_Name", jRow.optString("Tax_Name"));
                    cv.put("Type", jRow.optString("Type"));
                    cv.put("Value", jRow.optString("Value"));
                    cv.put("Order_ID", jRow.optString("Order_ID"));
                    cv.put("Order_Type", jRow.optString("Order_Type"));
                    cv.put("Field1", jRow.optString("Field1"));
                    cv.put("Field2", jRow.optString("Field2"));
                    cv.put("Field3", jRow.optString("Field3"));
                    cv.put("Field4", jRow.optString("Field4"));
                    cv.put("Field5", jRow.optString("Field5"));
                    cv.put("IsActive", jRow.optString("IsActive"));
                    cv.put("CreatedByID", jRow.optString("CreatedByID"));
                    cv.put("CreatedDate", jRow.optString("CreatedDate"));
                    cv.put("EditedByID", jRow.optString("EditedByID"));
                    cv.put("EditedDate", jRow.optString("EditedDate"));
                    db.insert("Inv_TaxMaster", "ServerName", cv);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        db.close();
        return strArr;
    }

    /**
     * Loads item-to-tax links into Inv_SetItemTax. Each row ties an ItemID and RecipeSetupID under
     * a MenuName to one TaxID, so an item that appears in two elements gets two rows.
     */
    public String fillItemTax() throws IllegalStateException, IOException, JSONException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        String strArr = "";
        String line = JsonHandle.GetInv_SetItemTax("GetInv_SetItemTax.aspx");
        if (!line.contains("Error")) {
            JSONArray jArr = new JSONArray(line);
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jRow = jArr.getJSONObject(i);
                cv = new ContentValues();
                cv.put("CompanyID", jRow.optString("CompanyID"));
                cv.put("BrandID", jRow.optString("BrandID"));
                cv.put("MenuName", jRow.optString("MenuName"));
                cv.put("RecipeSetupID", jRow.optString("RecipeSetupID"));
                cv.put("ItemID", jRow.optString("ItemID"));
                cv.put("TaxID", jRow.optString("TaxID"));
                db.insert("Inv_SetItemTax", "ServerName", cv);
            }

        }

        db.close();
        return strArr;
    }

    /**
     * Returns an open cursor over Device_Id. moveToFirst returning false means the Device table is
     * empty. The caller closes the cursor.
     */
    public Cursor getDevice() {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.rawQuery("SELECT Device_Id FROM  Device", null);
    }

    /**
     * Deletes every row of the named table. The name goes into the SQL text as given, so it must
     * be a plain table name. Returns false when the statement throws, for example for a table that
     * does not exist.
     */
    public Boolean delete(String tbName) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("DELETE FROM " + tbName);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * Returns true when at least one SET_USERMASTER row has exactly this password. The value is
     * bound as a parameter, so quotes in it are matched literally. Any exception, such as a
     * missing table, yields false.
     */
    public boolean login(String password) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            Cursor cur = db.rawQuery("Select  * From SET_USERMASTER Where Password=?", new String[]{password});
            boolean found = cur.moveToFirst();
            cur.close();
            if (found) {
                return true;
            } else {
                return false;
            }
        } catch (Exception ex) {
            return false;
        }
    }


    /**
     * Returns each active template name once, thanks to DISTINCT. Both spellings of true are
     * listed because = compares text with the column's collation, which is case-sensitive by
     * default; under that default a row with 'TRUE' or '1' is left out. The connection is closed
     * before returning.
     */
    public ArrayList<String> getActiveTemplateNames() {                                                                                        //RetrievData
        ArrayList<String> templateNames = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select DISTINCT Template_Name From Table_Template where IsActive='True' or IsActive='true';", null);
        if (cursor.moveToFirst()) {
            do {
                templateNames.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return templateNames;
    }

    /**
     * Returns the CurrencyValues of every Denomination row as text, in the order SQLite returns
     * them, with duplicates kept. An empty table gives an empty list.
     */
    public ArrayList<String> getDenominations() {                                                                                        //RetrievData
        ArrayList<String> currencyValues = new ArrayList<String>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("Select  CurrencyValues From Denomination ;", null);
        if (cursor.moveToFirst()) {
            do {
                currencyValues.add(cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return currencyValues;
    }

    /**
     * Updates rows of tablename where col equals ColValue and returns how many rows changed, or 0
     * when none match. Only the value is bound; the column name goes into the SQL text.
     */
    int Update(ContentValues values, String tablename, String col, String ColValue) {
        SQLiteDatabase db = this.getWritableDatabase();
        return db.update(tablename, values, col + " = ?", new String[]{ColValue});

    }


    /**
     * Maps an empty string to "0" and returns any other text unchanged, so "" gives "0" and "7"
     * gives "7". The argument must not be null, because equals is called on it first.
     */
    String check(String value) {
        if (value.equals("") || value.equals(null)) {
            return "0";
        } else {
            return value;
        }
    }


    /**
     * Runs the given SELECT text on the readable database and returns the open cursor for the
     * caller to close.
     */
    public Cursor getCursor(String Query) {
        SQLiteDatabase db = this.getReadableDatabase();
        return db.rawQuery(Query, null);

    }

    /**
     * Loads currency denominations. strTOArray extracts the CurrencyValues entries from the
     * response, and each entry becomes one Denomination row, which getDenominations reads back.
     */
    public void insertDenominations() throws JSONException, IllegalStateException, IOException {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv;
        String line = JsonHandle.GetSet_DenominationDetail("GetSet_DenominationDetail.aspx");
        if (!line.contains("Error")) {
            ArrayList<String> currencies = JsonHandle.strTOArray(line, "CurrencyValues");
            for (int i = 0; i < currencies.size(); i++) {
                cv = new ContentValues();
                cv.put("CurrencyValues", currencies.get(i));
                db.insert("Denomination", "ServerName", cv);
            }

        }
        db.close();
    }


}
