/*
 * Maps rows of the SET_POS_MENU_CAT table to objects holding sixteen string columns, and reads and
 * deletes those rows through a SQLiteDatabase the caller passes in. Each setter writes both its
 * field and a matching ContentValues entry keyed by the column name, so after construction the map
 * mirrors the fields. The static readers build a raw query from the table name and the caller's
 * clause text. They then map each cursor row to an instance by column position, which ties the
 * table's column order to the constructor's parameter order.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class SET_POS_MENU_CAT
{
    /**
     * Table name used by every static query and delete in this class; the readers concatenate it
     * directly into the SQL text.
     */
    private static String tableName = "SET_POS_MENU_CAT";

    private String ID;
    private String MenuNo;
    private String CompanyID;
    private String BrandID;
    private String BranchID;
    private String POS_ITEM_CAT_ID;
    private String POS_ITEM_CAT_PARENT;
    private String POS_ITEM_CAT_NAME;
    private String E_BUTTON_NAME;
    private String B_BUTTON_NAME;
    private String BTN_BACK_COLOR;
    private String BTN_FORE_COLOR;
    private String KITCHEN_PRINTER;
    private String KITCHEN_DISPLAY;
    private String ACTIVE;
    private String ItemLogo;

    private DatabaseHandler db;
    /**
     * Column-name-to-value map that every setter keeps in step with the fields; its keys must
     * match the table's column names exactly.
     */
    private ContentValues value;


    public SET_POS_MENU_CAT(Context context, String _ID, String _MenuNo, String _CompanyID,
                          String _BrandID, String _BranchID, String _POS_ITEM_CAT_ID, String _POS_ITEM_CAT_PARENT, String _POS_ITEM_CAT_NAME, String _E_BUTTON_NAME,
                          String _B_BUTTON_NAME, String _BTN_BACK_COLOR, String _BTN_FORE_COLOR, String _KITCHEN_PRINTER,
                          String _KITCHEN_DISPLAY, String _ACTIVE, String _ItemLogo)
    {
        // Both objects must exist before the setter calls below, because each setter writes into
        // value; constructing them later would make the first setter throw a NullPointerException.
        db = new DatabaseHandler(context);
        value = new ContentValues();

        // Setters run in table column order and each records its argument in value as well, so a
        // null argument becomes an explicit null entry rather than a missing key.
        set_ID(_ID);
        set_MenuNo(_MenuNo);
        set_CompanyID(_CompanyID);
        set_BrandID(_BrandID);
        set_BranchID(_BranchID);
        set_POS_ITEM_CAT_ID(_POS_ITEM_CAT_ID);
        set_POS_ITEM_CAT_PARENT(_POS_ITEM_CAT_PARENT);
        set_POS_ITEM_CAT_NAME(_POS_ITEM_CAT_NAME);
        set_E_BUTTON_NAME(_E_BUTTON_NAME);
        set_B_BUTTON_NAME(_B_BUTTON_NAME);
        set_BTN_BACK_COLOR(_BTN_BACK_COLOR);
        set_BTN_FORE_COLOR(_BTN_FORE_COLOR);
        set_KITCHEN_PRINTER(_KITCHEN_PRINTER);
        set_KITCHEN_DISPLAY(_KITCHEN_DISPLAY);
        set_ACTIVE(_ACTIVE);
        set_ItemLogo(_ItemLogo);
    }

    public String get_ID() {
        return ID;
    }

    /**
     * Like every setter here, this updates the field and replaces the same-named entry in value,
     * so calling it again overwrites the entry instead of adding a second one.
     */
    public void set_ID(String _ID) {
        this.ID = _ID;
        value.put("ID", _ID);
    }

    public String get_MenuNo() {
        return MenuNo;
    }

    public void set_MenuNo(String _MenuNo) {
        this.MenuNo = _MenuNo;
        value.put("MenuNo", _MenuNo);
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

    public String get_BranchID() {
        return BranchID;
    }

    public void set_BranchID(String _BranchID) {
        this.BranchID = _BranchID;
        value.put("BranchID", _BranchID);
    }

    public String get_POS_ITEM_CAT_ID() {
        return POS_ITEM_CAT_ID;
    }

    public void set_POS_ITEM_CAT_ID(String _POS_ITEM_CAT_ID) {
        this.POS_ITEM_CAT_ID = _POS_ITEM_CAT_ID;
        value.put("POS_ITEM_CAT_ID", _POS_ITEM_CAT_ID);
    }

    public String get_POS_ITEM_CAT_PARENT() {
        return POS_ITEM_CAT_PARENT;
    }

    public void set_POS_ITEM_CAT_PARENT(String _POS_ITEM_CAT_PARENT) {
        this.POS_ITEM_CAT_PARENT = _POS_ITEM_CAT_PARENT;
        value.put("POS_ITEM_CAT_PARENT", _POS_ITEM_CAT_PARENT);
    }

    public String get_POS_ITEM_CAT_NAME() {
        return POS_ITEM_CAT_NAME;
    }

    public void set_POS_ITEM_CAT_NAME(String _POS_ITEM_CAT_NAME) {
        this.POS_ITEM_CAT_NAME = _POS_ITEM_CAT_NAME;
        value.put("POS_ITEM_CAT_NAME", _POS_ITEM_CAT_NAME);
    }

    public String get_E_BUTTON_NAME() {
        return E_BUTTON_NAME;
    }

    public void set_E_BUTTON_NAME(String _E_BUTTON_NAME) {
        this.E_BUTTON_NAME = _E_BUTTON_NAME;
        value.put("E_BUTTON_NAME", _E_BUTTON_NAME);
    }

    public String get_B_BUTTON_NAME() {
        return B_BUTTON_NAME;
    }

    public void set_B_BUTTON_NAME(String _B_BUTTON_NAME) {
        this.B_BUTTON_NAME = _B_BUTTON_NAME;
        value.put("B_BUTTON_NAME", _B_BUTTON_NAME);
    }

    public String get_BTN_BACK_COLOR() {
        return BTN_BACK_COLOR;
    }

    public void set_BTN_BACK_COLOR(String _BTN_BACK_COLOR) {
        this.BTN_BACK_COLOR = _BTN_BACK_COLOR;
        value.put("BTN_BACK_COLOR", _BTN_BACK_COLOR);
    }

    public String get_BTN_FORE_COLOR() {
        return BTN_FORE_COLOR;
    }

    public void set_BTN_FORE_COLOR(String _BTN_FORE_COLOR) {
        this.BTN_FORE_COLOR = _BTN_FORE_COLOR;
        value.put("BTN_FORE_COLOR", _BTN_FORE_COLOR);
    }

    public String get_KITCHEN_PRINTER() {
        return KITCHEN_PRINTER;
    }

    public void set_KITCHEN_PRINTER(String _KITCHEN_PRINTER) {
        this.KITCHEN_PRINTER = _KITCHEN_PRINTER;
        value.put("KITCHEN_PRINTER", _KITCHEN_PRINTER);
    }

    public String get_KITCHEN_DISPLAY() {
        return KITCHEN_DISPLAY;
    }

    public void set_KITCHEN_DISPLAY(String _KITCHEN_DISPLAY) {
        this.KITCHEN_DISPLAY = _KITCHEN_DISPLAY;
        value.put("KITCHEN_DISPLAY", _KITCHEN_DISPLAY);
    }

    public String get_ACTIVE() {
        return ACTIVE;
    }

    public void set_ACTIVE(String _ACTIVE) {
        this.ACTIVE = _ACTIVE;
        value.put("ACTIVE", _ACTIVE);
    }

    public String get_ItemLogo() {
        return ItemLogo;
    }

    public void set_ItemLogo(String _ItemLogo) {
        this.ItemLogo = _ItemLogo;
        value.put("ItemLogo", _ItemLogo);
    }


    /**
     * Deletes the rows matching where, with whereArgs bound to its ? placeholders, and returns how
     * many rows were removed; a null where removes every row in the table.
     */
    public static long delete_SET_POS_MENU_CAT(Context context, String where, String[] whereArgs, SQLiteDatabase db) {
        return db.delete(tableName, where, whereArgs);
    }

    public static SET_POS_MENU_CAT getSET_POS_MENU_CAT(Context context, String where, SQLiteDatabase db) {
        // The clause is appended after a single space with no keyword added, so callers pass their
        // own WHERE (and any ORDER BY): "WHERE MenuNo='3'" yields "Select * FROM SET_POS_MENU_CAT
        // WHERE MenuNo='3'". rawQuery receives no bind arguments, so any values must already be
        // written into that text.
        String sql = "Select * FROM " + tableName + " " + where;


        // Stays null when the query returns no rows, and callers receive null in that case.
        SET_POS_MENU_CAT set_POS_MENU_CAT = null;

        Cursor cursor = db.rawQuery(sql, null);

        // moveToFirst returns false for an empty result, so the loop is skipped entirely.
        if (cursor.moveToFirst()) {
            // Each row builds a new object that replaces the previous one, so when several rows
            // match, the method returns the last row in cursor order.
            do {
                //\"ID;MenuNo;CompanyID;BrandID;BranchID;POS_ITEM_CAT_ID;POS_ITEM_CAT_PARENT;POS_ITEM_CAT_NAME;
                // E_BUTTON_NAME;B_BUTTON_NAME;BTN_BACK_COLOR;BTN_FORE_COLOR;KITCHEN_PRINTER;KITCHEN_DISPLAY;
                // ACTIVE;ItemLogo\"
                set_POS_MENU_CAT = new SET_POS_MENU_CAT(context, cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                        cursor.getString(13), cursor.getString(14), cursor.getString(15));

            } while (cursor.moveToNext());
        }


        // The built objects hold only the strings already read out, so the cursor can be released
        // before returning.
        cursor.close();


        return set_POS_MENU_CAT;
    }


    public static ArrayList<SET_POS_MENU_CAT> getAllSET_POS_MENU_CAT(Context context, String where, SQLiteDatabase db) {
        // The clause follows the same rules as in the single-row reader: it is appended verbatim
        // and must carry its own WHERE keyword.
        String sql = "Select * FROM " +
                tableName + " " + where;

        // When nothing matches, the method returns this list empty rather than null.
        ArrayList<SET_POS_MENU_CAT> allROW = new ArrayList<SET_POS_MENU_CAT>();


        Cursor cursor = db.rawQuery(sql, null);
        SET_POS_MENU_CAT set_POS_MENU_CAT;

        if (cursor.moveToFirst()) {
            do {
                // Columns 0 to 15 are read by position, so Select * must return them in the
                // constructor's parameter order; adding or reordering table columns would shift
                // every value into the wrong field.
                set_POS_MENU_CAT = new SET_POS_MENU_CAT(context, cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                        cursor.getString(8), cursor.getString(9), cursor.getString(10), cursor.getString(11), cursor.getString(12),
                        cursor.getString(13), cursor.getString(14), cursor.getString(15));

                allROW.add(set_POS_MENU_CAT);
            } while (cursor.moveToNext());
        }

        // Closed only after the last row has been copied into the list.
        cursor.close();


        return allROW;
    }
}
