/*
 * Maps rows of the SET_POS_MENU_ITEM table, twenty string columns plus a binary logo, to objects,
 * and reads, deletes and bulk-updates logos through a SQLiteDatabase the caller passes in. The
 * string setters write both their field and a same-named ContentValues entry, while the logo is
 * kept only in its field. The logo reaches the database through add_base64Image, which writes one
 * logo per item inside a single transaction. The static readers append the caller's clause text to
 * a Select * and map each cursor row by column position, reading column 19 as a blob and every
 * other column as a string.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SET_POS_MENU_ITEM {
    /**
     * Table name concatenated into every query, delete and logo update in this class.
     */
    private static String tableName = "SET_POS_MENU_ITEM";

    private String ID;
    private String Itemid;
    private String MenuNo;
    private String ItemName;
    private String CompanyID;
    private String BrandID;
    private String Branchid;
    private String UNITID;
    private String UnitPrice;
    private String UNITCOST;
    private String Qty;
    private String POS_ITEM_CAT_NAME;
    private String POS_ITEM_CAT_ID;
    private String BTN_BACK_COLOR;
    private String BTN_FORE_COLOR;
    private String ACTIVE;
    private String CreatedByID;
    private String CreatedDate;
    private String EditedByID;
    /**
     * Raw logo bytes, read with getBlob; unlike the string fields, they never receive an entry in
     * value.
     */
    private byte[] ItemLogo;
    private String IsTaxIncluded;

    private DatabaseHandler db;
    /**
     * Mirror of the string fields, keyed by column name and filled by the setters; ItemLogo is
     * never put into it.
     */
    private ContentValues value;


    public SET_POS_MENU_ITEM(Context context, String _ID, String _Itemid, String _MenuNo, String _ItemName, String _CompanyID,
                          String _BrandID, String _Branchid, String _UNITID, String _UnitPrice, String _UNITCOST, String _Qty,
                          String _POS_ITEM_CAT_NAME, String _POS_ITEM_CAT_ID, String _BTN_BACK_COLOR, String _BTN_FORE_COLOR,
                          String _ACTIVE, String _CreatedByID, String _CreatedDate, String _EditedByID, byte[] _ItemLogo,
                          String _IsTaxIncluded)
    {
        // Created before any setter runs, because each setter writes into value.
        db = new DatabaseHandler(context);
        value = new ContentValues();

        set_ID(_ID);
        set_Itemid(_Itemid);
        set_MenuNo(_MenuNo);
        set_ItemName(_ItemName);
        set_CompanyID(_CompanyID);
        set_BrandID(_BrandID);
        set_Branchid(_Branchid);
        set_UNITID(_UNITID);
        set_UnitPrice(_UnitPrice);
        set_UNITCOST(_UNITCOST);
        set_Qty(_Qty);
        set_POS_ITEM_CAT_NAME(_POS_ITEM_CAT_NAME);
        set_POS_ITEM_CAT_ID(_POS_ITEM_CAT_ID);
        set_BTN_BACK_COLOR(_BTN_BACK_COLOR);
        // The foreground colour is assigned inline with the same field-plus-map pairing the
        // setters use, so value still receives a BTN_FORE_COLOR entry.
        this.BTN_FORE_COLOR = _BTN_FORE_COLOR;
        value.put("BTN_FORE_COLOR", _BTN_FORE_COLOR);
        set_ACTIVE(_ACTIVE);
        set_CreatedByID(_CreatedByID);
        set_CreatedDate(_CreatedDate);
        set_EditedByID(_EditedByID);
        // The logo setter stores only the field, so after construction value holds every column
        // except ItemLogo.
        setItemLogo(_ItemLogo);
        set_IsTaxIncluded(_IsTaxIncluded);
    }

    public String get_ID() {
        return ID;
    }

    /**
     * Like each string setter in this class, this replaces both the field and the same-named entry
     * in value.
     */
    public void set_ID(String _ID) {
        this.ID = _ID;
        value.put("ID", _ID);
    }

    public String get_Itemid() {
        return Itemid;
    }

    public void set_Itemid(String _Itemid) {
        this.Itemid = _Itemid;
        value.put("Itemid", _Itemid);
    }

    public String get_MenuNo() {
        return MenuNo;
    }

    public void set_MenuNo(String _MenuNo) {
        this.MenuNo = _MenuNo;
        value.put("MenuNo", _MenuNo);
    }

    public String get_ItemName() {
        return ItemName;
    }

    public void set_ItemName(String _ItemName) {
        this.ItemName = _ItemName;
        value.put("ItemName", _ItemName);
    }

    public String get_CompanyID() {
        return CompanyID;
    }

    public void set_CompanyID(String _CompanyID) {
        this.CompanyID = _CompanyID;
        value.put("CompanyID", _CompanyID);
    }

    public String get_BrandID() {
        return BrandID;
    }

    public void set_BrandID(String _BrandID) {
        this.BrandID = _BrandID;
        value.put("BrandID", _BrandID);
    }

    public String get_Branchid() {
        return Branchid;
    }

    public void set_Branchid(String _Branchid) {
        this.Branchid = _Branchid;
        value.put("Branchid", _Branchid);
    }

    public String get_UNITID() {
        return UNITID;
    }

    public void set_UNITID(String _UNITID) {
        this.UNITID = _UNITID;
        value.put("UNITID", _UNITID);
    }

    public String get_UnitPrice() {
        return UnitPrice;
    }

    public void set_UnitPrice(String _UnitPrice) {
        this.UnitPrice = _UnitPrice;
        value.put("UnitPrice", _UnitPrice);
    }

    public String get_UNITCOST() {
        return UNITCOST;
    }

    public void set_UNITCOST(String _UNITCOST) {
        this.UNITCOST = _UNITCOST;
        value.put("UNITCOST", _UNITCOST);
    }

    public String get_Qty() {
        return Qty;
    }

    public void set_Qty(String _Qty) {
        this.Qty = _Qty;
        value.put("Qty", _Qty);
    }

    public String get_POS_ITEM_CAT_NAME() {
        return POS_ITEM_CAT_NAME;
    }

    public void set_POS_ITEM_CAT_NAME(String _POS_ITEM_CAT_NAME) {
        this.POS_ITEM_CAT_NAME = _POS_ITEM_CAT_NAME;
        value.put("POS_ITEM_CAT_NAME", _POS_ITEM_CAT_NAME);
    }

    public String get_POS_ITEM_CAT_ID() {
        return POS_ITEM_CAT_ID;
    }

    public void set_POS_ITEM_CAT_ID(String _POS_ITEM_CAT_ID) {
        this.POS_ITEM_CAT_ID = _POS_ITEM_CAT_ID;
        value.put("POS_ITEM_CAT_ID", _POS_ITEM_CAT_ID);
    }

    public String get_BTN_BACK_COLOR() {
        return BTN_BACK_COLOR;
    }

    public void set_BTN_BACK_COLOR(String _BTN_BACK_COLOR) {
        this.BTN_BACK_COLOR = _BTN_BACK_COLOR;
        value.put("BTN_BACK_COLOR", _BTN_BACK_COLOR);
    }

    public String get_ACTIVE() {
        return ACTIVE;
    }

    public void set_ACTIVE(String _ACTIVE) {
        this.ACTIVE = _ACTIVE;
        value.put("ACTIVE", _ACTIVE);
    }

    public String get_CreatedByID() {
        return CreatedByID;
    }

    public void set_CreatedByID(String _CreatedByID) {
        this.CreatedByID = _CreatedByID;
        value.put("CreatedByID", _CreatedByID);
    }

    public String get_CreatedDate() {
        return CreatedDate;
    }

    public void set_CreatedDate(String _CreatedDate) {
        this.CreatedDate = _CreatedDate;
        value.put("CreatedDate", _CreatedDate);
    }

    public String get_EditedByID() {
        return EditedByID;
    }

    public void set_EditedByID(String _EditedByID) {
        this.EditedByID = _EditedByID;
        value.put("EditedByID", _EditedByID);
    }

    public byte[] getItemLogo() {
        return ItemLogo;
    }

    /**
     * Stores the array reference itself, so later changes to the caller's array show through
     * getItemLogo.
     */
    public void setItemLogo(byte[] ItemLogo) {
        this.ItemLogo = ItemLogo;
    }

    public String get_IsTaxIncluded() {
        return IsTaxIncluded;
    }

    public void set_IsTaxIncluded(String IsTaxIncluded) {
        this.IsTaxIncluded = IsTaxIncluded;
        value.put("IsTaxIncluded", IsTaxIncluded);
    }
    /**
     * Writes each item's logo into the ItemLogo column of every row whose Itemid equals that
     * item's Itemid; this object's own fields play no part. A null logo sets the column to NULL,
     * and an item with no matching row changes nothing and raises no error.
     */
    public void add_base64Image(ArrayList<SET_POS_MENU_ITEM> items, SQLiteDatabase db) {
        // One transaction wraps all the updates: if any update throws, the finally block ends the
        // transaction without success being marked, and SQLite rolls back every logo written so
        // far.
        db.beginTransaction();
        try {
            // A single map is reused for every item; because it only ever holds the ItemLogo key,
            // each put replaces the previous item's bytes before the next update runs.
            ContentValues contentValues = new ContentValues();
            for (SET_POS_MENU_ITEM item : items) {
                contentValues.put("ItemLogo", item.getItemLogo());
                // The Itemid is bound as a ? argument rather than concatenated into the text, and
                // every row sharing that Itemid receives the same logo.
                db.update(tableName, contentValues, "Itemid=?", new String[]{item.get_Itemid()});
            }
            // Success is marked only after the whole loop completes, so endTransaction commits
            // either every update or none of them.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }





    /**
     * Deletes the rows matching where, with whereArgs bound to its ? placeholders, and returns the
     * number removed; a null where removes every row.
     */
    public static long delete_SET_POS_MENU_ITEM(Context context, String where, String[] whereArgs, SQLiteDatabase db) {
        return db.delete(tableName, where, whereArgs);
    }

    public static SET_POS_MENU_ITEM getSET_POS_MENU_ITEM(Context context, String where, SQLiteDatabase db) {
        // The clause is appended after a space with no keyword added, so callers supply their own
        // WHERE, for example "WHERE Itemid='7'".
        String sql = "Select * FROM " + tableName + " " + where;

        // Returned as null when no row matches.
        SET_POS_MENU_ITEM set_POS_MENU_ITEM = null;

        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            // Each row replaces the previous object, so with several matches the last row in
            // cursor order is returned.
            do {
                // Position 19 is read with getBlob because the logo is binary and the other twenty
                // positions are read as strings, so the table must expose its 21 columns in
                // constructor order.
                set_POS_MENU_ITEM = new SET_POS_MENU_ITEM(context, cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                        cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17),
                        cursor.getString(18), cursor.getBlob(19), cursor.getString(20));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return set_POS_MENU_ITEM;
    }


    public static ArrayList<SET_POS_MENU_ITEM> getAllSET_POS_MENU_ITEM(Context context, String where, SQLiteDatabase db) {
        String sql = "Select * FROM " +
                tableName + " " + where;

        // When nothing matches, the method returns this list empty rather than null.
        ArrayList<SET_POS_MENU_ITEM> allROW = new ArrayList<SET_POS_MENU_ITEM>();

        Cursor cursor = db.rawQuery(sql, null);
        SET_POS_MENU_ITEM set_POS_MENU_ITEM;

        if (cursor.moveToFirst()) {
            do {
                // Uses the same positional mapping as the single-row reader, with the blob at
                // index 19.
                set_POS_MENU_ITEM = new SET_POS_MENU_ITEM(context, cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                        cursor.getString(13), cursor.getString(14), cursor.getString(15), cursor.getString(16), cursor.getString(17),
                        cursor.getString(18), cursor.getBlob(19), cursor.getString(20));

                allROW.add(set_POS_MENU_ITEM);
            } while (cursor.moveToNext());
        }

        // Closed only after every row has been copied into the list.
        cursor.close();

        return allROW;
    }

}
