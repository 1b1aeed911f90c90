/*
 * Holds one row of the Set_Parameter settings table in plain fields, with setters that only assign
 * and keep no ContentValues. getItemTax opens its own database connection, loads the parameter row
 * whose name is the fixed tax-setting text, and returns it.
 */
package org.jallalix.ordertaking_system.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Set_Parameter {
    private  String ParameterID;
    private  String CompanyID;
    private  String BrandID;
    private  String BranchID;
    private  String UserID;
    private String ParaName;
    private  String ParaValue;
    private  String Description;
    private  String EditedBy;
    private  String EditedDate;
    private  String IsSync;
    /**
     * Public and static, so it can be read without creating an instance.
     */
    public static String tableName = "Set_Parameter";

    /**
     * Column names separated by semicolons, ending with a trailing semicolon, listed in the same
     * order as the cursor indexes 0 to 10 that getItemTax reads.
     */
    public static String colName = "ParameterID;CompanyID;BrandID;BranchID;UserID;ParaName;" +
            "ParaValue;Description;EditedBy;EditedDate;IsSync;";

    public String getParameterID() {
        return ParameterID;
    }

    public void setParameterID(String parameterID) {
        ParameterID = parameterID;
    }
    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
    }
    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getParaName() {
        return ParaName;
    }

    public void setParaName(String paraName) {
        ParaName = paraName;
    }

    public String getParaValue() {
        return ParaValue;
    }

    public void setParaValue(String paraValue) {
        ParaValue = paraValue;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }


    public String getEditedBy() {
        return EditedBy;
    }


    public void setEditedBy(String editedBy) {
        EditedBy = editedBy;
    }


    public String getEditedDate() {
        return EditedDate;
    }


    public void setEditedDate(String editedDate) {
        EditedDate = editedDate;
    }


    public String getIsSync() {
        return IsSync;
    }


    public void setIsSync(String isSync) {
        IsSync = isSync;
    }


    /**
     * Leaves every field null; getItemTax returns such an object when no row matches.
     */
    public Set_Parameter() {
    }

    /**
     * Opens a readable database, selects rows whose ParaName equals the fixed text, and copies
     * their columns by position into one object. With several matches, later rows overwrite
     * earlier values, so the result reflects the last row; with none, every field stays null
     * rather than the method returning null.
     */
    public static Set_Parameter getItemTax(Context context) {

        DatabaseHandler databaseHandler = new DatabaseHandler(context);
        SQLiteDatabase db = databaseHandler.getReadableDatabase();
        Set_Parameter parameter = new Set_Parameter();


        // The name is a literal in the SQL, and SQLite compares text with = case-sensitively by
        // default, so the stored ParaName must match exactly, including case and spaces.
        Cursor cursor = db.rawQuery("Select * from Set_Parameter where ParaName='Is Item Wise TAX (GST)'", null);



        if (cursor.moveToFirst()) {
            do {

                // Indexes 0 to 10 assume the table's columns follow the order listed in colName.
                parameter.setParameterID(cursor.getString(0));
                parameter.setCompanyID(cursor.getString(1));
                parameter.setBrandID(cursor.getString(2));
                parameter.setBranchID(cursor.getString(3));
                parameter.setUserID(cursor.getString(4));
                parameter.setParaName(cursor.getString(5));
                parameter.setParaValue(cursor.getString(6));
                parameter.setDescription(cursor.getString(7));
                parameter.setEditedBy(cursor.getString(8));
                parameter.setEditedDate(cursor.getString(9));
                parameter.setIsSync(cursor.getString(10));


            } while (cursor.moveToNext());
        }


        // The cursor and the connection are both closed here because this method opened them
        // itself; the returned object keeps only the strings already read.
        cursor.close();
        db.close();


        return parameter;
    }
}
