/*
 * Maps rows of the Table_Template table, where a template is scoped by company, brand and branch
 * and carries a name, background image, background colour and active flag. The constructor passes
 * every value through a setter, and each setter writes both the field and a ContentValues buffer,
 * so the buffer always matches the object. Inserts and updates send that buffer to SQLite as it
 * stands. The static readers run a raw SELECT with appended filter text and turn each row into an
 * object by column position.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Table_Template {
    private static String tableName="Table_Template";
    private DatabaseHandler db;
    /**
     * Column-to-value buffer; after construction it holds all eight keys, so an update always
     * rewrites all eight columns.
     */
    private ContentValues value;

    private String Company_ID;
    private String Brand_ID;
    private String Branch_ID;
    private String Template_Name;
    private String BackImg;
    private String Template_ID;
    private String BackColor;
    private String IsActive;

    /**
     * Template_ID is the fourth parameter although it is set sixth; the order of the set calls
     * does not matter, since each writes its own key.
     */
    public Table_Template(Context context, String company_ID, String brand_ID, String branch_ID, String template_ID, String template_Name, String backImg, String backColor, String isActive) {
        db=new DatabaseHandler(context);
        value=new ContentValues();
        set_Company_ID(company_ID);
        set_Brand_ID(brand_ID);
        set_Branch_ID(branch_ID);
        set_Template_Name(template_Name);
        set_BackImg(backImg);
        set_Template_ID(template_ID);
        set_BackColor(backColor);
        set_IsActive(isActive);
    }

    public String get_Company_ID() {
        return Company_ID;
    }

    public void set_Company_ID(String company_ID) {
        this.Company_ID = company_ID;
        value.put("Company_ID", company_ID);
    }

    public String get_Brand_ID() {
        return Brand_ID;
    }

    public void set_Brand_ID(String brand_ID) {
        this.Brand_ID = brand_ID;
        value.put("Brand_ID", brand_ID);
    }

    public String get_Branch_ID() {
        return Branch_ID;
    }

    public void set_Branch_ID(String branch_ID) {
        this.Branch_ID = branch_ID;
        value.put("Branch_ID", branch_ID);
    }

    public String get_Template_Name() {
        return Template_Name;
    }

    public void set_Template_Name(String template_Name) {
        this.Template_Name = template_Name;
        value.put("Template_Name", template_Name);
    }

    public String get_BackImg() {
        return BackImg;
    }

    public void set_BackImg(String backImg) {
        this.BackImg = backImg;
        value.put("BackImg", backImg);
    }

    public String get_BackColor() {
        return BackColor;
    }

    public void set_BackColor(String backColor) {
        this.BackColor = backColor;
        value.put("BackColor", backColor);
    }

    public String get_Template_ID() {
        return Template_ID;
    }

    public void set_Template_ID(String template_ID) {
        this.Template_ID = template_ID;
        value.put("Template_ID", template_ID);
    }

    public String get_IsActive() {
        return IsActive;
    }

    public void set_IsActive(String isActive) {
        this.IsActive = isActive;
        value.put("IsActive", isActive);
    }

    /**
     * Returns the new row ID or -1 on failure; "ID" is only used if the buffer is empty, which
     * cannot happen after construction.
     */
    public long insertTable_Template(SQLiteDatabase database) {
        return database.insert(tableName, "ID",value);
    }

    /**
     * Updates the rows matching where with every buffered column and returns how many changed; a
     * unique or other constraint clash throws SQLiteConstraintException instead of returning.
     */
    public long updateTable_Template(String where, String[] whereArgs, SQLiteDatabase database) throws SQLiteConstraintException {
        return database.updateWithOnConflict(tableName, value, where, whereArgs, SQLiteDatabase.CONFLICT_FAIL);
    }

    /**
     * Returns the rows removed; with where null every template row is deleted.
     */
    public static long delete_Table_Template(Context context,String where, String[] whereArgs, SQLiteDatabase database) {
        return database.delete(tableName, where,whereArgs);
    }

    /**
     * where is joined to the SELECT with one space, so it needs its own WHERE clause, e.g. "WHERE
     * IsActive='1'", or "" for all rows. Because each row overwrites the last, the final row read
     * is returned, or null for no match.
     */
    public static Table_Template getTable_Template(Context context, String where, SQLiteDatabase database) {
        String query="Select * FROM "+tableName+" "+where;
        Table_Template table_Template=null;
        Cursor cursor=database.rawQuery(query, null);
        if(cursor.moveToFirst())
        {
            do {
                // Positions 0 to 7 feed the parameters in order, so the table's columns must run
                // Company_ID, Brand_ID, Branch_ID, Template_ID, Template_Name, BackImg, BackColor,
                // IsActive.
                table_Template=new Table_Template(context,cursor.getString(0),cursor.getString(1),
                        cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),
                        cursor.getString(6),cursor.getString(7));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return table_Template;
    }

    /**
     * Reads the same way as the single-row reader but keeps every row, in cursor order; the result
     * is an empty list when nothing matches.
     */
    public static ArrayList<Table_Template> getAllTable_Template(Context context, String where,SQLiteDatabase database)
    {
        String query="Select * FROM "+tableName+" "+where;
        ArrayList<Table_Template> table_templates=new ArrayList<Table_Template>();
        Cursor cursor=database.rawQuery(query, null);
        if(cursor.moveToFirst())
        {
            do {
                // Same positional mapping as the single-row reader; a change to the table's column
                // order must be matched here too.
                table_templates.add(new Table_Template(context,cursor.getString(0),cursor.getString(1),
                        cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),
                        cursor.getString(6),cursor.getString(7)));
            }while(cursor.moveToNext());
        }
        cursor.close();
        return table_templates;
    }
}
