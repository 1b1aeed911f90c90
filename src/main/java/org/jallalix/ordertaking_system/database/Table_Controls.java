package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Table_Controls {
    private static String tableName="Table_Controls";
    private DatabaseHandler db;
    /**
     * Holds one entry per column; the constructor fills all five through the setters, so an update
     * rewrites every column, not only the ones changed.
     */
    private ContentValues value;

    private String ID;
    private String ControlName;
    private String Template_ID;
    private String ControlType;
    private String isActive;

    /**
     * Parameter order ID, ControlName, Template_ID, ControlType, isActive is the column order both
     * readers rely on.
     */
    public Table_Controls(Context context, String iD, String controlName, String template_ID, String controlType, String isActive) {
        db=new DatabaseHandler(context);
        value=new ContentValues();
        set_ID(iD);
        set_ControlName(controlName);
        set_Template_ID(template_ID);
        set_ControlType(controlType);
        set_isActive(isActive);
    }

    public String get_ID() {
        return ID;
    }

    public void set_ID(String iD) {
        this.ID = iD;
        value.put("ID", iD);
    }

    public String get_ControlName() {
        return ControlName;
    }

    public void set_ControlName(String controlName) {
        ControlName = controlName;
        value.put("ControlName", controlName);
    }

    public String get_Template_ID() {
        return Template_ID;
    }

    public void set_Template_ID(String template_ID) {
        Template_ID = template_ID;
        value.put("Template_ID", template_ID);
    }

    public String get_ControlType() {
        return ControlType;
    }

    public void set_ControlType(String controlType) {
        ControlType = controlType;
        value.put("ControlType", controlType);
    }

    public String get_isActive() {
        return isActive;
    }

    public void set_isActive(String isActive) {
        this.isActive = isActive;
        value.put("isActive", isActive);
    }

    /**
     * Returns the row ID SQLite assigns, or -1 when the insert fails.
     */
    public long insertTable_Controls(SQLiteDatabase database) {
        return database.insert(tableName, "ID",value);
    }

    /**
     * Returns the count of matched rows rewritten; CONFLICT_FAIL stops at the first constraint
     * violation and throws SQLiteConstraintException, keeping changes made to earlier rows.
     */
    public long updateTable_Controls(String where, String[] whereArgs, SQLiteDatabase database) throws SQLiteConstraintException {
        return database.updateWithOnConflict(tableName, value, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
    }

    /**
     * Returns the number of deleted rows; passing null for where empties the table.
     */
    public static long delete_Table_Controls(Context context,String where, String[] whereArgs, SQLiteDatabase database) {
        return database.delete(tableName, where,whereArgs);
    }

    /**
     * where follows the table name with a single space, so pass e.g. "WHERE Template_ID='4'" or ""
     * for no filter. The loop keeps overwriting the result, so this returns the last matching row,
     * or null if none.
     */
    public static Table_Controls getTable_Controls(Context context, String where, SQLiteDatabase database) {
        String query="Select * FROM "+tableName+" "+where;
        Table_Controls table_Controls=null;
        Cursor cursor=database.rawQuery(query, null);
        if(cursor.moveToFirst())
        {
            do {
                table_Controls=new Table_Controls(context,cursor.getString(0),cursor.getString(1),
                        cursor.getString(2),cursor.getString(3),cursor.getString(4));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return table_Controls;
    }

    /**
     * Builds one object per row in cursor order; the list is empty rather than null when the query
     * finds nothing.
     */
    public static ArrayList<Table_Controls> getAllTable_Controls(Context context, String where,SQLiteDatabase database)
    {
        String query="Select * FROM "+tableName+" "+where;
        ArrayList<Table_Controls> controls=new ArrayList<Table_Controls>();
        Cursor cursor=database.rawQuery(query, null);
        if(cursor.moveToFirst())
        {
            do {
                controls.add(new Table_Controls(context,cursor.getString(0),cursor.getString(1),
                        cursor.getString(2),cursor.getString(3),cursor.getString(4)));
            }while(cursor.moveToNext());
        }
        // Closing the cursor after the loop releases it before the list is returned.
        cursor.close();
        return controls;
    }
}
