/*
 * Represents one line of a sales invoice and moves it between the local SQLite table
 * POS_SALES_DETAILS and INSERT text for a table named POS_SalesDetail. As in the payment class,
 * each setter writes both a field and the shared ContentValues map, so insert_Details and
 * update_Details write only the columns that were set, while the full constructor sets all 21. The
 * readers query columns in colName order and rebuild objects from the cursor by position. colName,
 * the cursor indices and the constructor's parameter order must therefore stay aligned. The two
 * insertPosSalesDetails variants differ in where ID and PosNo come from and whether TaxAmount is
 * listed.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class POS_SALES_DETAILS {


    /**
     * The 21 local column names in the order the readers expect: index 0 is ID, 17 is IsPosted, 20
     * is Modifier_For. Adding, removing or reordering a name shifts every positional getString
     * below.
     */
    public static String colName = "ID;InvNo;Srno;autono;ItemID;UnitID;Qty;ReturnQty;UnitPrice;UnitCost;RefundAmt;isCooked;Discountpercentage;DiscountAmt;ModifierRecipe;PosNo;Push;IsPosted;TaxAmount;PrintFlag;Modifier_For";
    /**
     * Table name used by getSalesAllDetails1; the other local methods spell the same name inline,
     * so a rename must touch all of them.
     */
    public static String tableName = "POS_SALES_DETAILS";

    private String TaxAmount;

    private String PrintFlag;
    private String Modifier_For;

    /**
     * Map filled by each setter and written as-is by insert_Details and update_Details. It holds
     * nothing until a setter runs, so an object from the empty constructor writes no columns.
     */
    ContentValues values = new ContentValues();
    private String ID;
    private String InvNo;
    private String Srno;
    private String autono;
    private String ItemID;
    private String UnitID;
    private String Qty;
    private String ReturnQty;
    private String UnitPrice;
    private String UnitCost;
    private String RefundAmt;
    private String isCooked;
    private String Discountpercentage;
    private String DiscountAmt;
    private String ModifierRecipe;
    private String PosNo;
    private String Push;
    private String IsPosted;

    /**
     * Routes every argument through its setter rather than assigning fields, so the map is filled
     * too. Arguments are in colName order, which lets getSalesAllDetails1 pass cursor columns 0 to
     * 20 straight through.
     */
    public POS_SALES_DETAILS(String ID, String invNo, String srno,
                             String autono, String itemID, String unitID, String qty,
                             String returnQty, String unitPrice, String unitCost, String refundAmt, String isCooked,
                             String discountpercentage, String discountAmt, String modifierRecipe, String posNo,
                             String push, String isPosted,String taxAmount,String printFlag, String modifierFor) {
        super();
        setID(ID);
        setInvNo(invNo);
        setSrno(srno);
        setAutono(autono);
        setItemID(itemID);
        setUnitID(unitID);
        setQty(qty);
        setReturnQty(returnQty);
        setUnitPrice(unitPrice);
        setUnitCost(unitCost);
        setRefundAmt(refundAmt);
        setIsCooked(isCooked);
        setDiscountpercentage(discountpercentage);
        setDiscountAmt(discountAmt);
        setModifierRecipe(modifierRecipe);
        setPosNo(posNo);
        setPush(push);
        setIsPosted(isPosted);
        setTaxAmount(taxAmount);
        setPrintFlag(printFlag);
        setModifier_For(modifierFor);
    }

    /**
     * Leaves every field null and the map empty; callers fill the object through setters, as
     * getAllSalesDetails does.
     */
    public POS_SALES_DETAILS() {

    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
        // Every setter in this class stores the value in the field and in the map together, keyed
        // by the local column name, so a value read back by a getter is the one a later insert or
        // update would write.
        values.put("ID", ID);
    }

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
        values.put("InvNo", InvNo);
    }

    public String getSrno() {
        return Srno;
    }

    public void setSrno(String srno) {
        Srno = srno;
        values.put("Srno", Srno);
    }

    public String getAutono() {
        return autono;
    }

    public void setAutono(String autono) {
        this.autono = autono;
        values.put("autono", autono);
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
        values.put("ItemID", ItemID);
    }

    public String getUnitID() {
        return UnitID;
    }

    public void setUnitID(String unitID) {
        UnitID = unitID;
        values.put("UnitID", UnitID);
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
        values.put("Qty", Qty);
    }

    public String getReturnQty() {
        return ReturnQty;
    }

    public void setReturnQty(String returnQty) {
        ReturnQty = returnQty;
        values.put("ReturnQty", ReturnQty);
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
        values.put("UnitPrice", UnitPrice);
    }

    public String getUnitCost() {
        return UnitCost;
    }

    public void setUnitCost(String unitCost) {
        UnitCost = unitCost;
        values.put("UnitCost", UnitCost);
    }

    public String getRefundAmt() {
        return RefundAmt;
    }

    public void setRefundAmt(String refundAmt) {
        RefundAmt = refundAmt;
        values.put("RefundAmt", RefundAmt);
    }

    public String getIsCooked() {
        return isCooked;
    }

    public void setIsCooked(String isCooked) {
        this.isCooked = isCooked;
        values.put("isCooked", isCooked);
    }

    public String getDiscountpercentage() {
        return Discountpercentage;
    }

    public void setDiscountpercentage(String discountpercentage) {
        Discountpercentage = discountpercentage;
        values.put("Discountpercentage", Discountpercentage);
    }

    public String getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        DiscountAmt = discountAmt;
        values.put("DiscountAmt", DiscountAmt);
    }

    public String getModifierRecipe() {
        return ModifierRecipe;
    }

    public void setModifierRecipe(String modifierRecipe) {
        ModifierRecipe = modifierRecipe;
        values.put("ModifierRecipe", ModifierRecipe);
    }

    public String getPosNo() {
        return PosNo;
    }

    public void setPosNo(String posNo) {
        PosNo = posNo;
        values.put("PosNo", PosNo);
    }

    public String getPush() {
        return Push;
    }

    public void setPush(String push) {
        Push = push;
        values.put("Push", Push);

    }

    public String getIsPosted() {
        return IsPosted;
    }

    public void setIsPosted(String isPosted) {
        IsPosted = isPosted;
        values.put("IsPosted", IsPosted);
    }
    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
        values.put("TaxAmount", TaxAmount);

    }
    public String getPrintFlag() {
        return PrintFlag;
    }

    public void setPrintFlag(String printFlag) {
        PrintFlag = printFlag;
        values.put("PrintFlag", PrintFlag);

    }

    public String getModifier_For() {
        return Modifier_For;
    }

    public void setModifier_For(String modifier_For) {
        this.Modifier_For = modifier_For;
        values.put("Modifier_For", Modifier_For);
    }


    /**
     * Opens its own writable database and closes it. Returns the new row ID, or -1 when
     * SQLiteDatabase.insert fails, for example when no setter has run and the map is empty.
     */
    public long insert_Details(Context context) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        SQLiteDatabase db = dbh.getWritableDatabase();
        long inserted = db.insert("POS_SALES_DETAILS", null, values);
        db.close();
        return inserted;

    }
    /**
     * Deletes matching rows from the local table on the given open database and returns how many
     * were removed; a null clause deletes every row.
     */
    public static long delete_order_detail(Context context, String tableCol, String clause, String[] whereArgs,
                                           final SQLiteDatabase db) {
        // the caller owns db and closes it
        return db.delete("POS_SALES_DETAILS", clause, whereArgs);
    }

    /**
     * Writes only the set columns to rows matching where and whereArgs. No conflict algorithm is
     * given, so a constraint violation makes the update fail rather than replace rows. Returns the
     * count of changed rows as a long; a null where touches every row.
     */
    public long update_Details(Context context, String where, String[] whereArgs) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        SQLiteDatabase db = dbh.getWritableDatabase();
        int updated = db.update("POS_SALES_DETAILS", values, where, whereArgs);
        db.close();
        return updated;

    }
    /**
     * Returns one object per matching row, or an empty list when nothing matches. selection and
     * selectionArgs follow the SQLiteDatabase.query form, e.g. "InvNo=?" with {"42"}; a null
     * selection returns the whole table in no guaranteed order.
     */
    public static ArrayList<POS_SALES_DETAILS> getAllSalesDetails(Context context, String selection, String[] selectionArgs) {

        DatabaseHandler dbh = new DatabaseHandler(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        ArrayList<POS_SALES_DETAILS> details = new ArrayList<POS_SALES_DETAILS>();
        // Columns come back in colName order, which is what makes the fixed indices below valid.
        Cursor c = db.query("POS_SALES_DETAILS", colName.split(";"), selection, selectionArgs, null, null, null);

        // moveToFirst is false on an empty result, so the loop body never runs and the empty list
        // is returned.
        if (c.moveToFirst()) {

            do {
                // Filling through setters means each returned object also carries a full map,
                // ready for update_Details.
                POS_SALES_DETAILS item = new POS_SALES_DETAILS();
                item.setID(c.getString(0));
                item.setInvNo(c.getString(1));
                item.setSrno(c.getString(2));
                item.setAutono(c.getString(3));
                item.setItemID(c.getString(4));
                item.setUnitID(c.getString(5));
                item.setQty(c.getString(6));
                item.setReturnQty(c.getString(7));
                item.setUnitPrice(c.getString(8));
                item.setUnitCost(c.getString(9));
                item.setRefundAmt(c.getString(10));
                item.setIsCooked(c.getString(11));
                item.setDiscountpercentage(c.getString(12));
                item.setDiscountAmt(c.getString(13));
                item.setModifierRecipe(c.getString(14));
                item.setPosNo(c.getString(15));
                item.setPush(c.getString(16));
                // IsPosted is looked up by name rather than by index; with the current colName it
                // resolves to 17, the same position the constructor path uses.
                item.setIsPosted(c.getString(c.getColumnIndex("IsPosted")));
                item.setTaxAmount(c.getString(18));
                item.setPrintFlag(c.getString(19));
                item.setModifier_For(c.getString(20));
                details.add(item);

            } while (c.moveToNext());

        }
        // The cursor is closed before its database, so all rows are already copied into objects by
        // this point.
        c.close();
        db.close();
        return details;

    }

    /**
     * Builds a 20-column INSERT for the remote detail table. z_no is concatenated without quotes
     * or escaping into the ID slot, so it must already be a valid SQL literal, e.g. 5. autono,
     * IsPosted, TaxAmount and Modifier_For are not sent. StockType, Remarks, PrintFlag and
     * EmployeeID get the fixed values 'S', '', '1' and '0' regardless of the object's own
     * PrintFlag.
     */
    public static String insertPosSalesDetails(POS_SALES_DETAILS pd, String z_no) {
        return "INSERT INTO [POS_SalesDetail]  " +
                "([ID] ,[InvNo] ,[Srno],[ItemID],[UnitID],[Qty],[ReturnQty],[isCooked],[Discountpercentage]" +
                ",[DiscountAmt],[ModifierRecipe],[Push],[UnitPrice],[UnitCost],[RefundAmt],[PosNo]" +
                ",[StockType],[Remarks],[PrintFlag],[EmployeeID])" +
                "VALUES(" + z_no + ",'" + sqlText(pd.getInvNo()) + "','" + sqlText(pd.getSrno()) + "'," +
                "'" + sqlText(pd.getItemID()) + "','" + sqlText(pd.getUnitID()) + "','" + sqlText(pd.getQty()) + "','"
                + sqlText(pd.getReturnQty()) + "','" + sqlText(pd.getIsCooked()) + "','" + sqlText(pd.getDiscountpercentage())
                + "','" + sqlText(pd.getDiscountAmt()) + "','" + sqlText(pd.getModifierRecipe()) + "','" + sqlText(pd.getPush())
                + "','" + sqlText(pd.getUnitPrice()) + "','" + sqlText(pd.getUnitCost()) + "','" + sqlText(pd.getRefundAmt())
                + "','" + sqlText(pd.getPosNo()) + "','S','','1','0');";

    }

    /**
     * Doubles single quotes so a value fits inside a quoted literal, e.g. Tom's becomes Tom''s. A
     * null comes back as null and is written by concatenation as the text null.
     */
    private static String sqlText(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }

    /**
     * Same shape as the variant above but with 21 columns. ID comes from the object, and PosNo
     * comes from UserMaster.POSNO instead of the row's own PosNo. TaxAmount is listed but filled
     * with the fixed text '0'. The trailing constants map in order to StockType 'S', TaxAmount
     * '0', Remarks '', PrintFlag '1' and EmployeeID '0'.
     */
    public static String insertPosSalesDetails(POS_SALES_DETAILS pd) {
        return "INSERT INTO [POS_SalesDetail]  " +
                "([ID] ,[InvNo] ,[Srno],[ItemID],[UnitID],[Qty],[ReturnQty],[isCooked],[Discountpercentage]" +
                ",[DiscountAmt],[ModifierRecipe],[Push],[UnitPrice],[UnitCost],[RefundAmt],[PosNo]" +
                ",[StockType],[TaxAmount],[Remarks],[PrintFlag],[EmployeeID])" +
                "VALUES\t\t\t\t('" + sqlText(pd.getID()) + "','" + sqlText(pd.getInvNo()) + "','" + sqlText(pd.getSrno()) + "'," +
                "'" + sqlText(pd.getItemID()) + "','" + sqlText(pd.getUnitID()) + "','" + sqlText(pd.getQty()) + "','"
                + sqlText(pd.getReturnQty()) + "','" + sqlText(pd.getIsCooked()) + "','" + sqlText(pd.getDiscountpercentage())
                + "','" + sqlText(pd.getDiscountAmt()) + "','" + sqlText(pd.getModifierRecipe()) + "','" + sqlText(pd.getPush())
                + "','" + sqlText(pd.getUnitPrice()) + "','" + sqlText(pd.getUnitCost()) + "','" + sqlText(pd.getRefundAmt())
                + "','" + sqlText(UserMaster.POSNO) + "','S','0','','1','0');";

    }

    /**
     * orderBy is an ORDER BY clause without the keywords, e.g. "Srno ASC", or null for no
     * guaranteed order.
     */
    public static ArrayList<POS_SALES_DETAILS> getSalesAllDetails(Context context,
                                                                  String selection, String[] selectionArgs, String orderBy) {

        DatabaseHandler dbh = new DatabaseHandler(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        ArrayList<POS_SALES_DETAILS> details = new ArrayList<POS_SALES_DETAILS>();
        Cursor c = db.query("POS_SALES_DETAILS", colName.split(";"), selection, selectionArgs, null, null, orderBy);
        if (c.moveToFirst()) {
            do {
                POS_SALES_DETAILS item = new POS_SALES_DETAILS();
                details.add(item);

            } while (c.moveToNext());

        }
        dbh.close();
        c.close();
        db.close();
        return details;

    }

    /**
     * Runs the same ordered query as getSalesAllDetails, but turns each row into a full object
     * through the 21-argument constructor. The returned objects therefore also carry a filled map
     * and can be passed to update_Details.
     */
    public static ArrayList<POS_SALES_DETAILS> getSalesAllDetails1(Context context, String selection,
                                                                   String[] selectionArgs, String orderBy) {

        DatabaseHandler dbh = new DatabaseHandler(context);
        SQLiteDatabase db = dbh.getReadableDatabase();
        ArrayList<POS_SALES_DETAILS> details = new ArrayList<POS_SALES_DETAILS>();
        Cursor c = db.query(tableName, colName.split(";"), selection, selectionArgs, null, null, orderBy);
        if (c.moveToFirst()) {
            do {
                // Positions 0 to 20 here must match both colName and the constructor's parameter
                // order. A column added to colName anywhere but the end would silently shift every
                // value after it into the wrong field.
                POS_SALES_DETAILS item = new POS_SALES_DETAILS(

                        c.getString(0),//ID
                        c.getString(1),//InvNo
                        c.getString(2), //Srno
                        c.getString(3), //autono
                        c.getString(4), //ItemID
                        c.getString(5), //UnitID
                        c.getString(6), //Qty
                        c.getString(7), //ReturnQty
                        c.getString(8), //UnitPrice
                        c.getString(9), //UnitCost
                        c.getString(10), //RefundAmt
                        c.getString(11), //isCooked
                        c.getString(12), //Discountpercentage
                        c.getString(13), //DiscountAmt
                        c.getString(14), //ModifierRecipe
                        c.getString(15), //PosNo
                        c.getString(16), //Push
                        c.getString(17), //IsPosted
                        c.getString(18),//TaxAmount
                        c.getString(19),//PrintFlag
                        c.getString(20));//Modifier_For
                details.add(item);
            } while (c.moveToNext());
        }
        dbh.close();
        c.close();
        db.close();
        return details;
    }
}
