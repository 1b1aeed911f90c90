/*
 * Maps rows of the Sys_Printer_Category table, which pairs a printer ID with a POS item category
 * ID, to objects and back. Each setter stores its value both in a field and in a ContentValues
 * buffer, so insert and update write whatever the setters last held. The static readers run a raw
 * SELECT with caller-supplied filter text and build one object per row, and the instance methods
 * write the buffered values back.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Sys_Printer_Category {
    private static String tableName="Sys_Printer_Category";
    private DatabaseHandler db;
    /**
     * Column-to-value buffer kept in step with the fields by the setters; after construction it
     * always holds all three keys.
     */
    private ContentValues value;

    private String ID;
    private String Printer_Id;
    private String POS_ITEM_CAT_ID;

    /**
     * Goes through the setters rather than assigning the fields, so the buffer is filled before
     * any insert or update.
     */
    public Sys_Printer_Category(Context context, String iD, String printer_Id, String pOS_ITEM_CAT_ID) {
        db=new DatabaseHandler(context);
        value=new ContentValues();
        set_ID(iD);
        set_Printer_Id(printer_Id);
        set_POS_ITEM_CAT_ID(pOS_ITEM_CAT_ID);
    }

    public String get_ID() {
        return ID;
    }

    public void set_ID(String iD) {
        this.ID = iD;
        value.put("ID", iD);
    }

    public String get_Printer_Id() {
        return Printer_Id;
    }

    public void set_Printer_Id(String printer_Id) {
        this.Printer_Id = printer_Id;
        value.put("Printer_Id", printer_Id);
    }

    public String get_POS_ITEM_CAT_ID() {
        return POS_ITEM_CAT_ID;
    }

    public void set_POS_ITEM_CAT_ID(String pOS_ITEM_CAT_ID) {
        this.POS_ITEM_CAT_ID = pOS_ITEM_CAT_ID;
        value.put("POS_ITEM_CAT_ID", pOS_ITEM_CAT_ID);
    }

    /**
     * Returns the new row ID, or -1 if the insert fails; "ID" is the column SQLite would set to
     * NULL if the buffer were ever empty.
     */
    public long insertSys_Printer_Category(SQLiteDatabase database) {
        return database.insert(tableName, "ID",value);
    }

    /**
     * Writes every buffered column, ID included, to the rows matching where and returns how many
     * changed; a constraint clash aborts the statement and throws SQLiteConstraintException.
     */
    public long updateSys_Printer_Category(String where, String[] whereArgs, SQLiteDatabase database) throws SQLiteConstraintException {
        return database.updateWithOnConflict(tableName, value, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
    }

    /**
     * Returns the number of rows removed; a null where deletes every row in the table.
     */
    public static long delete_Sys_Printer_Category(Context context,String where, String[] whereArgs, SQLiteDatabase database) {
        return database.delete(tableName, where,whereArgs);
    }

    /**
     * where is appended straight after the table name, so it must carry its own WHERE keyword or
     * be "" for all rows. Each row replaces the previous result, so the last row read is returned,
     * or null when nothing matches.
     */
    public static Sys_Printer_Category getSys_Printer_Category(Context context, String where, SQLiteDatabase database) {
        String query="Select * FROM "+tableName+" "+where;
        Sys_Printer_Category sys_Printer_Category=null;
        Cursor cursor=database.rawQuery(query, null);
        if(cursor.moveToFirst())
        {
            do {
                // Columns are read by position, so the table must list ID, Printer_Id and
                // POS_ITEM_CAT_ID in that order.
                sys_Printer_Category=new Sys_Printer_Category(context,cursor.getString(0),cursor.getString(1),
                        cursor.getString(2));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return sys_Printer_Category;
    }

    /**
     * Same query rules as the single-row reader; returns an empty list, never null, when no row
     * matches.
     */
    public static ArrayList<Sys_Printer_Category> getAllSys_Printer_Category(Context context, String where,SQLiteDatabase database)
    {
        String query="Select * FROM "+tableName+" "+where;
        ArrayList<Sys_Printer_Category> sys_Printer_Categories=new ArrayList<Sys_Printer_Category>();
        Cursor cursor=database.rawQuery(query, null);
        if(cursor.moveToFirst())
        {
            do {
                sys_Printer_Categories.add(new Sys_Printer_Category(context,cursor.getString(0),cursor.getString(1),
                        cursor.getString(2)));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return sys_Printer_Categories;
    }
}
