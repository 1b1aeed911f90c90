/*
 * Holds one payment row for an invoice and moves it two ways: into the local SQLite table
 * POS_Payment through insertPayment or updatePayment, and out as bracket-quoted INSERT text built
 * by sendPayment. Every setter stores its value both in a field and in the shared ContentValues
 * map, so the local insert or update writes only the columns whose setters were called.
 * sendPayment reads the fields through the getters after first overwriting InvNo with the next
 * invoice number from getInvoice. That overwrite also changes what a later insertPayment on the
 * same object would write.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class POS_Payment {

    /**
     * Semicolon-separated names of the 24 payment columns. The trailing semicolon adds no empty
     * name when split, because String.split drops trailing empty strings.
     */
    public static String colName = "CompanyID;BrandID;BranchID;InvNo;ID;SN;PaymentMethodID;PaymentMethodName;" +
            "Amount;CurrencyAmt;PaidAmount;CurrencyID;CardName;CardNumber;CreatedByID;CreatedDate;EditedByID;EditedDate;ActiveStatus;" +
            "PosNo;Z_No;IsSync;CommissionAmt;CommissionPer;";
    /**
     * Column-to-value map filled by the setters and handed as-is to insert and update. A column
     * whose setter never ran is left out, so on update its stored value stays unchanged. Calling a
     * setter twice keeps only the last value, since put replaces the key.
     */
    ContentValues values = new ContentValues();
    private String CompanyID;
    private String BrandID;
    private String BranchID;
    private String InvNo;
    private String ID;
    private String SN;
    private String PaymentMethodID;
    private String PaymentMethodName;
    private String Amount;
    private String CurrencyAmt;
    private String PaidAmount;
    private String CurrencyID;
    private String CardName;
    private String CardNumber;
    private String CreatedByID;
    private String CreatedDate;
    private String EditedByID;
    private String EditedDate;
    private String ActiveStatus;
    private String PosNo;
    private String Z_No;
    private String IsSync;
    private String CommissionAmt;
    private String CommissionPer;
    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
        // Each setter in this class follows this pattern, updating the field and the map together
        // so the getters and the database write agree.
        values.put("CompanyID", CompanyID);
    }

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
        values.put("BrandID", BrandID);
    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
        values.put("BranchID", BranchID);
    }

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
        values.put("InvNo", InvNo);
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
        values.put("ID", ID);
    }

    public String getSN() {
        return SN;
    }

    public void setSN(String SN) {
        this.SN = SN;
        values.put("SN", SN);
    }

    public String getPaymentMethodID() {
        return PaymentMethodID;
    }

    public void setPaymentMethodID(String paymentMethodID) {
        PaymentMethodID = paymentMethodID;
        values.put("PaymentMethodID", PaymentMethodID);
    }

    public String getPaymentMethodName() {
        return PaymentMethodName;
    }

    public void setPaymentMethodName(String paymentMethodName) {
        PaymentMethodName = paymentMethodName;
        values.put("PaymentMethodName", PaymentMethodName);
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
        values.put("Amount", Amount);
    }

    public String getCurrencyAmt() {
        return CurrencyAmt;
    }

    public void setCurrencyAmt(String currencyAmt) {
        CurrencyAmt = currencyAmt;
        values.put("CurrencyAmt", CurrencyAmt);
    }

    public String getPaidAmount() {
        return PaidAmount;
    }

    public void setPaidAmount(String paidAmount) {
        PaidAmount = paidAmount;
        values.put("PaidAmount", PaidAmount);
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    public void setCurrencyID(String currencyID) {
        CurrencyID = currencyID;
        values.put("CurrencyID", CurrencyID);
    }

    public String getCardName() {
        return CardName;
    }

    public void setCardName(String cardName) {
        CardName = cardName;
        values.put("CardName", CardName);
    }

    public String getCardNumber() {
        return CardNumber;
    }

    public void setCardNumber(String cardNumber) {
        CardNumber = cardNumber;
        values.put("CardNumber", CardNumber);
    }

    public String getCreatedByID() {
        return CreatedByID;
    }

    public void setCreatedByID(String createdByID) {
        CreatedByID = createdByID;
        values.put("CreatedByID", CreatedByID);
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
        values.put("CreatedDate", CreatedDate);
    }

    public String getEditedByID() {
        return EditedByID;
    }

    public void setEditedByID(String editedByID) {
        EditedByID = editedByID;
        values.put("EditedByID", EditedByID);
    }

    public String getEditedDate() {
        return EditedDate;
    }

    public void setEditedDate(String editedDate) {
        EditedDate = editedDate;
        values.put("EditedDate", EditedDate);
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
        values.put("ActiveStatus", ActiveStatus);
    }

    public String getPosNo() {
        return PosNo;
    }

    public void setPosNo(String posNo) {
        PosNo = posNo;
        values.put("PosNo", PosNo);
    }

    public String getZ_No() {
        return Z_No;
    }

    public void setZ_No(String z_No) {
        Z_No = z_No;
        values.put("Z_No", Z_No);
    }

    public String getIsSync() {
        return IsSync;
    }

    public void setIsSync(String isSync) {
        IsSync = isSync;
        values.put("IsSync", IsSync);
    }

    public String getCommissionAmt() {
        return CommissionAmt;
    }

    public void setCommissionAmt(String commissionAmt) {
        CommissionAmt = commissionAmt;
        values.put("CommissionAmt", CommissionAmt);
    }

    public String getCommissionPer() {
        return CommissionPer;
    }

    public void setCommissionPer(String commissionPer) {
        CommissionPer = commissionPer;
        values.put("CommissionPer", CommissionPer);
    }

    /**
     * Opens a fresh writable database for each call and closes it before returning.
     */
    public long insertPayment(Context context) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        SQLiteDatabase db = dbh.getWritableDatabase();
        // Returns the new row ID, or -1 if the insert fails. With a null nullColumnHack, an object
        // whose setters were never called has an empty map and cannot produce a row.
        long inserted = db.insert("POS_Payment", null, values);
        db.close();
        return inserted;

    }

    /**
     * where and whereArgs follow the SQLiteDatabase form, e.g. where "InvNo=? AND ID=?" with
     * whereArgs {"42","1"}; a null where updates every row.
     */
    public long updatePayment(Context context, String where, String[] whereArgs) {
        DatabaseHandler dbh = new DatabaseHandler(context);
        SQLiteDatabase db = dbh.getWritableDatabase();
        // CONFLICT_REPLACE means that if the new values collide with a unique constraint, SQLite
        // deletes the conflicting rows and completes the update instead of failing. The count of
        // changed rows is widened to long on return.
        int updated = db.updateWithOnConflict("POS_Payment", values, where, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        return updated;

    }

    public static String sendPayment(POS_Payment p) {
        // Side effect: InvNo on the passed object, map included, is replaced before the text is
        // built, so the caller's object keeps the new invoice number afterwards.
        p.setInvNo(getInvoice() + "");
        // Builds a 21-column INSERT; SN, CurrencyAmt and Z_No are held by the object but not sent.
        // Each value goes through sqlText and is wrapped in single quotes, so amounts travel as
        // quoted text, e.g. Amount "12.50" becomes '12.50'.
        return "INSERT INTO [POS_Payment]" +
                "([CompanyID],[BrandID],[BranchID],[InvNo],[ID],[PaymentMethodID],[PaymentMethodName]," +
                "[Amount],[PaidAmount],[CurrencyID],[CardName],[CardNumber],[CreatedByID],[CreatedDate],[EditedByID]" +
                ",[EditedDate],[ActiveStatus],[PosNo],[IsSync],[CommissionAmt],[CommissionPer]) " +
                "VALUES('" + sqlText(p.getCompanyID()) + "','" + sqlText(p.getBrandID()) + "','" + sqlText(p.getBranchID()) + "','"+sqlText(p.getInvNo())+"','" + sqlText(p.getID()) + "','"
                + sqlText(p.getPaymentMethodID()) + "','" + sqlText(p.getPaymentMethodName()) + "','" + sqlText(p.getAmount()) +"','"
                +sqlText(p.getPaidAmount())+ "','" + sqlText(p.getCurrencyID()) + "','" + sqlText(p.getCardName()) + "','" + sqlText(p.getCardNumber()) + "','" + sqlText(p.getCreatedByID())
                + "','" + sqlText(p.getCreatedDate()) + "','" + sqlText(p.getEditedByID()) + "','" + sqlText(p.getEditedDate()) + "','" + sqlText(p.getActiveStatus())
                + "','" + sqlText(p.getPosNo()) +"','" + sqlText(p.getIsSync()) +"','"+ sqlText(p.getCommissionAmt())+ "','"+ sqlText(p.getCommissionPer()) +"');";
    }

    /**
     * Prepares a value for a single-quoted SQL literal by doubling quotes, e.g. O'Neil becomes
     * O''Neil. A null input returns null, which string concatenation writes as the text null.
     */
    private static String sqlText(Object value) {
        return value == null ? null : value.toString().replace("'", "''");
    }


    /**
     * Reads the last invoice number as text from JsonHandle and returns it plus one, e.g. "41"
     * gives 42.
     */
    public static Integer getInvoice() {
        Integer invoice = 0;
        try {
            // Any failure here, such as a non-numeric or empty string, is printed and leaves the
            // base at 0, so the method then returns 1.
            invoice = Integer.parseInt(JsonHandle.getInvno());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoice + 1;
    }

}
