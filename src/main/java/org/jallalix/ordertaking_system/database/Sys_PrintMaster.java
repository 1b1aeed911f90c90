/*
 * Maps rows of the Sys_PrintMaster table, five string columns, to objects, and inserts, updates,
 * deletes and reads them through a SQLiteDatabase the caller passes in. Each setter keeps its
 * field and a same-named ContentValues entry in step. Insert and update write that whole map, so
 * every column, _id included, goes to the database. The static readers append the caller's clause
 * text to a Select * and map the columns by position.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Sys_PrintMaster {

    /**
     * Table name concatenated into every statement in this class.
     */
    private static String tableName = "Sys_PrintMaster";

    private String _id;
    private String Printer_Name;
    private String IP;
    private String Category_Id;
    private String Printer_Type;

    private DatabaseHandler db;
    /**
     * Mirror of the fields that insert and update write directly, so any setter called beforehand
     * changes what they send to the database.
     */
    private ContentValues value;

    public Sys_PrintMaster(Context context, String _id, String _Printer_Name, String _IP,
                           String _Category_Id, String _Printer_Type) {
        // Both objects must exist before the setters below run, because each setter writes into
        // value.
        db = new DatabaseHandler(context);
        value = new ContentValues();

        set_id(_id);
        set_Printer_Name(_Printer_Name);
        set_IP(_IP);
        set_Category_Id(_Category_Id);
        set_Printer_Type(_Printer_Type);
    }

    public String get_id() {
        return _id;
    }

    /**
     * The key is "_id", matching the column name, so the id is written on insert and on update
     * alike.
     */
    public void set_id(String _id) {
        this._id = _id;
        value.put("_id", _id);
    }

    public String get_Printer_Name() {
        return Printer_Name;
    }

    public void set_Printer_Name(String _Printer_Name) {
        this.Printer_Name = _Printer_Name;
        value.put("Printer_Name", _Printer_Name);
    }

    public String get_IP() {
        return IP;
    }

    public void set_IP(String _IP) {
        this.IP = _IP;
        value.put("IP", _IP);
    }

    public String get_Category_Id() {
        return Category_Id;
    }

    public void set_Category_Id(String _Category_Id) {
        this.Category_Id = _Category_Id;
        value.put("Category_Id", _Category_Id);
    }

    public String get_Printer_Type() {
        return Printer_Type;
    }

    public void set_Printer_Type(String _Printer_Type) {
        this.Printer_Type = _Printer_Type;
        value.put("Printer_Type", _Printer_Type);
    }




    /**
     * Passes "_id" as the null-column hack, which SQLite uses only when value is empty; returns
     * the new row id, or -1 when the insert fails.
     */
    public long insertSys_PrintMaster(SQLiteDatabase db) {
        return db.insert(tableName, "_id", value);
    }

    /**
     * Writes every entry of value into the rows matching where, with whereArgs bound to its ?
     * marks, and returns the count of rows changed. CONFLICT_FAIL makes a constraint violation
     * throw SQLiteConstraintException, and rows this statement already changed stay changed.
     */
    public long updateSys_PrintMaster(String where, String[] whereArgs, SQLiteDatabase db)
            throws SQLiteConstraintException {
        return db.updateWithOnConflict(tableName, value, where, whereArgs,
                SQLiteDatabase.CONFLICT_FAIL);
    }


    /*
    * Static methods
    * */
    public static long delete_Sys_PrintMaster(Context context, String where, String[] whereArgs,
                                              SQLiteDatabase db) {
        // Returns the number of rows removed; a null where removes every row in the table.
        return db.delete(tableName, where, whereArgs);
    }

    public static Sys_PrintMaster getSys_PrintMaster(Context context, String where, SQLiteDatabase db) {
        // The clause is appended after a space with no keyword added, so callers supply their own
        // WHERE, for example "WHERE IP='x'".
        String sql = "Select * FROM " + tableName + " " + where;

        // Returned as null when no row matches.
        Sys_PrintMaster sys_PrintMaster = null;

        Cursor cursor = db.rawQuery(sql, null);

        if (cursor.moveToFirst()) {
            // Each row replaces the previous object, so the last matching row is the one returned.
            do {
                //"_id;Printer_Name;IP;Category_Id;Printer_Type"
                sys_PrintMaster = new Sys_PrintMaster(context, cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4));
            } while (cursor.moveToNext());
        }

        cursor.close();

        return sys_PrintMaster;
    }


    public static ArrayList<Sys_PrintMaster> getAllSys_PrintMaster(Context context, String where, SQLiteDatabase db) {
        String sql = "Select * FROM " +
                tableName + " " + where;

        // When nothing matches, the method returns this list empty rather than null.
        ArrayList<Sys_PrintMaster> allROW = new ArrayList<>();

        Cursor cursor = db.rawQuery(sql, null);
        Sys_PrintMaster sys_PrintMaster;

        if (cursor.moveToFirst()) {
            do {
                // Columns 0 to 4 are read by position, so the table's column order must match the
                // constructor's parameter order.
                sys_PrintMaster = new Sys_PrintMaster(context, cursor.getString(0), cursor.getString(1),
                        cursor.getString(2), cursor.getString(3), cursor.getString(4));

                allROW.add(sys_PrintMaster);
            } while (cursor.moveToNext());
        }

        // Closed only after every row has been copied into the list.
        cursor.close();


        return allROW;
    }
}
