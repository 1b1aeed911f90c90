/*
 * Maps one row of the POS_SalesHeader table onto string fields and keeps a ContentValues map that
 * most setters fill as they run. insertHeader, updateHeader, and deleteHeader write that map to
 * the local SQLite database through DatabaseHandler. getPos_Sales_Header and getPos_Sales_Header1
 * read the first matching row back through those setters, so a loaded header already has its
 * columns staged. The sendOrderHeader overloads build INSERT or UPDATE statement text from the
 * getters, with single quotes doubled, and return it without executing it. Staged values build up
 * for the life of an object, and setTender has to run before setNetAmount because of how NetAmount
 * is staged.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/**
 * Each instance is mutable and owns its own staged map, so build a separate instance for each row
 * rather than reusing one across rows.
 */
public class POS_Sales_Header {

    /**
     * Semicolon-separated list that the read methods split into their query projection; the
     * numeric cursor positions they use count from the start of this list, so inserting or
     * reordering a name shifts every later index.
     */
    public static String colName = "ID;CompanyID;BrandID;BranchID;InvNo;Date;TableNo;TableName;TableLocationID;TransType;PosNo;CustomerID;CurrencyID;Shift;PaymentMethodID;StaffMeal;TrainingMode;OrderType;reference;" +
            "TimeOrderd;TimeFinished;OrderStatus;OrderDispatch;CostInv;Tender;DiscountID;Discount;Gtotal;TotalTax;NetAmount;RefundAmt;Post;Cancel;Status;Address;Mobile;cName;WaiterID;Push;CreatedByID;CreatedDate;EditedByID;EditedDate;ActiveStatus;IsPosted,Address;NoOfGuest";

    private String ID;
    private String CompanyID;
    private String BrandID;
    private String BranchID;
    private String InvNo;
    private String Date;
    private String TableNo;
    private String TableName;
    private String TableLocationID;
    private String TransType;
    private String PosNo;
    private String CustomerID;
    private String CurrencyID;
    private String Shift;
    private String PaymentMethodID;
    private String StaffMeal;
    private String TrainingMode;
    private String OrderType;
    private String reference;
    private String TimeOrderd;
    private String TimeFinished;
    private String OrderStatus;
    private String OrderDispatch;
    private String CostInv;
    private String Tender;
    private String DiscountID;
    private String Discount;
    private String NetAmount;
    private String Post;
    private String Cancel;
    private String Status;
    private String UserID;
    private String Posted;
    private String created_by;
    private String EditedDate;

    private String OrderDate;
    private String OrderTime;
    private String FinishTime;
    private String OrderMachineNo;
    private String IsPosted;
    private String NoOfGuest;

    /**
     * Column values staged for the local insert or update calls. A setter that stages a value puts
     * it under a column name here, and a later call for the same column replaces the earlier
     * value.
     */
    ContentValues values = new ContentValues();

    public String getID() {
        return ID;
    }

    /**
     * Like most setters below, this sets the field and stages the same value under the matching
     * column. A null argument is staged as SQL NULL rather than skipped.
     */
    public void setID(String ID) {
        this.ID = ID;
        values.put("ID", ID);
    }

    public String getCompanyID() {
        return CompanyID;
    }

    public void setCompanyID(String companyID) {
        CompanyID = companyID;
        values.put("CompanyID", companyID);

    }

    public String getBrandID() {
        return BrandID;
    }

    public void setBrandID(String brandID) {
        BrandID = brandID;
        values.put("BrandID", brandID);

    }

    public String getBranchID() {
        return BranchID;
    }

    public void setBranchID(String branchID) {
        BranchID = branchID;
        values.put("BranchID", branchID);

    }

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
        values.put("InvNo", invNo);
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        this.Date = date;
        values.put("Date", date);

    }

    public String getTableNo() {
        return TableNo;
    }

    public void setTableNo(String tableNo) {
        TableNo = tableNo;
        values.put("TableNo", tableNo);
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
        values.put("TableName", tableName);
    }

    public String getTableLocationID() {
        return TableLocationID;
    }

    public void setTableLocationID(String tableLocationID) {
        TableLocationID = tableLocationID;
        values.put("TableLocationID", tableLocationID);
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
        values.put("TransType", transType);
    }

    public String getPosNo() {
        return PosNo;
    }

    public void setPosNo(String posNo) {
        PosNo = posNo;
        values.put("PosNo", posNo);
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
        values.put("CustomerID", customerID);
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    public void setCurrencyID(String currencyID) {
        CurrencyID = currencyID;
        values.put("CurrencyID", currencyID);
    }

    public String getShift() {
        return Shift;
    }

    public void setShift(String shift) {
        Shift = shift;
        values.put("Shift", shift);
    }

    public String getPaymentMethodID() {
        return PaymentMethodID;
    }

    public void setPaymentMethodID(String paymentMethodID) {
        PaymentMethodID = paymentMethodID;
        values.put("PaymentMethodID", paymentMethodID);
    }

    public String getStaffMeal() {
        return StaffMeal;
    }

    public void setStaffMeal(String staffMeal) {
        StaffMeal = staffMeal;
        values.put("StaffMeal", staffMeal);
    }

    public String getTrainingMode() {
        return TrainingMode;
    }

    public void setTrainingMode(String trainingMode) {
        TrainingMode = trainingMode;
        values.put("TrainingMode", trainingMode);
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
        values.put("OrderType", orderType);
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
        values.put("reference", reference);
    }

    public String getTimeOrderd() {
        return TimeOrderd;
    }

    public void setTimeOrderd(String timeOrderd) {
        TimeOrderd = timeOrderd;
        values.put("TimeOrderd", timeOrderd);
    }

    public String getTimeFinished() {
        return TimeFinished;
    }

    public void setTimeFinished(String timeFinished) {
        TimeFinished = timeFinished;
        values.put("TimeFinished", timeFinished);
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String OrderStatus) {
        this.OrderStatus = OrderStatus;
        values.put("OrderStatus", this.OrderStatus);
    }

    public String getOrderDispatch() {
        return OrderDispatch;
    }

    public void setOrderDispatch(String orderDispatch) {
        OrderDispatch = orderDispatch;
        values.put("OrderDispatch", orderDispatch);
    }

    public String getCostInv() {
        return CostInv;
    }

    public void setCostInv(String costInv) {
        CostInv = costInv;
        values.put("CostInv", costInv);
    }

    public String getTender() {
        return Tender;
    }

    public void setTender(String tender) {
        this.Tender = tender;
        values.put("Tender", tender);
    }

    public String getDiscountID() {
        return DiscountID;
    }

    public void setDiscountID(String discountID) {
        this.DiscountID = discountID;
        values.put("DiscountID", discountID);
    }


    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        this.Discount = discount;
        values.put("Discount", this.Discount);
    }

    public String getNetAmount() {
        return NetAmount;
    }

    /**
     * Call setTender first, because the staged value is read from Tender. For example,
     * setTender("50.00") followed by setNetAmount("45.00") stages 50.00 for both columns, while
     * getNetAmount returns 45.00 for the text built by sendOrderHeader.
     */
    public void setNetAmount(String netAmount) {
        this.NetAmount = netAmount;
        // The stored NetAmount and Gtotal columns take the current tender value
        values.put("NetAmount", Tender);
        values.put("Gtotal", Tender);
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String Post) {
        this.Post = Post;
        values.put("Post", Post);
    }


    public String getStatus() {

        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
        values.put("Status", status);
    }

    public String getCancel() {
        return Cancel;
    }

    public void setCancel(String cancel) {
        this.Cancel = cancel;
        values.put("Cancel", cancel);
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * Sets only the field, so insertHeader and updateHeader never write it; sendOrderHeader uses
     * it for EditedByID, and the insert text also uses it for the editor column.
     */
    public void setUserID(String UserID) {
        this.UserID = UserID;

    }

    public String getCreated_by() {
        return created_by;
    }

    /**
     * The field named created_by is staged under the CreatedByID column, which is the name a
     * maintainer has to search for in the table.
     */
    public void setCreated_by(String created_by) {
        this.created_by = created_by;
        values.put("CreatedByID", created_by);
    }

    public String getEditedDate() {
        return EditedDate;
    }


    public void setEditedDate(String editedDate) {
        this.EditedDate = editedDate;
        values.put("EditedDate", editedDate);
    }

    public String getPosted() {
        return Posted;
    }

    /**
     * Held on the object only; no column is staged for it.
     */
    public void setPosted(String posted) {
        this.Posted = posted;
    }

    public String getIsPosted() {
        return IsPosted;
    }

    /**
     * Stages the field value after it has been assigned, which gives the same result as staging
     * the argument.
     */
    public void setIsPosted(String isPosted) {
        this.IsPosted = isPosted;
        values.put("IsPosted", IsPosted);
    }

    public String getOrderTime() {
        return OrderTime;
    }

    /**
     * This and the finish-time and order-date setters below only hold the value on the object and
     * stage no column.
     */
    public void setOrderTime(String orderTime) {
        this.OrderTime = orderTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        this.FinishTime = finishTime;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        this.OrderDate = orderDate;
    }

    public String getOrderMachineNo() {
        return OrderMachineNo;
    }

    /**
     * The value is staged under the Address column locally, while both sendOrderHeader overloads
     * write getOrderMachineNo to a column named OrderMachineNo.
     */
    public void setOrderMachineNo(String orderMachineNo) {
        this.OrderMachineNo = orderMachineNo;
        values.put("Address", OrderMachineNo);
    }


    public String getNoOfGuest() {
        return NoOfGuest;
    }

    /**
     * Stages the column for local writes, but both insert texts built by sendOrderHeader ignore
     * this value.
     */
    public void setNoOfGuest(String noOfGuest) {
        this.NoOfGuest = noOfGuest;
        values.put("NoOfGuest", noOfGuest);
    }

    /**
     * Opens a fresh DatabaseHandler on every call and inserts exactly the staged columns. The
     * result is the new row id, or -1 when SQLiteDatabase.insert fails.
     */
    public long insertHeader(Context context) {
        DatabaseHandler dbHelper = new DatabaseHandler(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // With nothing staged and no null-column hack, the insert cannot form a valid column list
        // and reports -1.
        long res = db.insert("POS_SalesHeader", null, values);
        db.close();
        return res;
    }

    /**
     * whereClause uses ? placeholders filled in order from whereArgs, and a null whereClause
     * matches every row. The return is the number of rows changed.
     */
    public long updateHeader(Context context, String whereClause, String[] whereArgs) {
        DatabaseHandler dbHelper = new DatabaseHandler(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // CONFLICT_REPLACE means that if the new values collide with a unique constraint, SQLite
        // removes the conflicting rows and completes the update instead of failing.
        long res = db.updateWithOnConflict("POS_SalesHeader", values, whereClause, whereArgs, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        return res;
    }

    /**
     * Bound parameters keep newId and invNo out of the SQL text. The staged values are not used,
     * and every row carrying that InvNo gets the new ID.
     */
    public void updateHeaderId(Context context, String newId, String invNo) {
        DatabaseHandler dbHelper = new DatabaseHandler(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.execSQL("UPDATE POS_SalesHeader SET ID = ? WHERE InvNo = ?", new Object[]{newId, invNo});
        db.close();
    }

    /**
     * Runs a plain update of the staged values on the rows matching whereClause and removes no
     * rows. What changes is whatever the setters staged, and the return is the count of updated
     * rows.
     */
    public long deleteHeader(Context context, String whereClause, String[] whereArgs) {
        DatabaseHandler dbHelper = new DatabaseHandler(context);
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        long res = db.update("POS_SalesHeader", values, whereClause, whereArgs);
        db.close();
        return res;
    }

    /**
     * Reads the first row matching strSQL and strPara and returns it as a header, or null when
     * there is no match or the read fails.
     */
    public static POS_Sales_Header getPos_Sales_Header(Context context, String strSQL, String[] strPara) {
        // The object is created before the query but is only returned when a row is found.
        POS_Sales_Header salesHeader = new POS_Sales_Header();
        try {
            DatabaseHandler dbHelper = new DatabaseHandler(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String[] columns = colName.split(";");
            // Column positions read below follow the order of colName, e.g. index 4 is InvNo and
            // index 29 is NetAmount.
            Cursor c = db.query("POS_SalesHeader", columns, strSQL, strPara, null, null, null);

            // Only the first matching row is mapped, and any further matches are ignored.
            if (c.moveToFirst()) {
                salesHeader.setID(c.getString(0));
                salesHeader.setCompanyID(c.getString(1));
                salesHeader.setBrandID(c.getString(2));
                salesHeader.setBranchID(c.getString(3));
                salesHeader.setInvNo(c.getString(4));
                salesHeader.setDate(c.getString(5));
                salesHeader.setTableName(c.getString(7));
                salesHeader.setTableNo(c.getString(6));
                salesHeader.setTableLocationID(c.getString(8));
                salesHeader.setTransType(c.getString(9));
                salesHeader.setPosNo(c.getString(10));
                salesHeader.setCustomerID(c.getString(11));
                salesHeader.setCurrencyID(c.getString(12));
                salesHeader.setShift(c.getString(13));
                salesHeader.setPaymentMethodID(c.getString(14));
                salesHeader.setStaffMeal(c.getString(15));
                salesHeader.setTrainingMode(c.getString(16));
                salesHeader.setOrderType(c.getString(17));
                salesHeader.setReference(c.getString(18));
                salesHeader.setTimeOrderd(c.getString(19));
                salesHeader.setTimeFinished(c.getString(20));
                salesHeader.setOrderStatus(c.getString(21));
                // OrderDispatch, Post, Cancel, and Status are set to "False", DiscountID to "0",
                // and Discount to "0.00", whatever the stored row holds. Those defaults are staged
                // too, so a later updateHeader writes them back.
                salesHeader.setOrderDispatch("False");
                salesHeader.setCostInv(c.getString(23));
                salesHeader.setTender(c.getString(24));
                salesHeader.setDiscountID("0");
                salesHeader.setDiscount("0.00");
                // setTender has run just above, so NetAmount and Gtotal are staged from column 24
                // while the field takes column 29.
                salesHeader.setNetAmount(c.getString(29));
                salesHeader.setPost("False");
                salesHeader.setCancel("False");
                salesHeader.setStatus("False");
                // UserID and created_by both come from the CreatedByID column, looked up by name
                // rather than by position.
                salesHeader.setUserID(c.getString(c.getColumnIndex("CreatedByID")));
                salesHeader.setCreated_by(c.getString(c.getColumnIndex("CreatedByID")));
                salesHeader.setPosted("False");
                // The machine number is read from the Address column and staged back under Address
                // by setOrderMachineNo.
                salesHeader.setOrderMachineNo(c.getString(c.getColumnIndex("Address")));
                salesHeader.setIsPosted(c.getString(c.getColumnIndex("IsPosted")));

                c.close();
                db.close();
                return salesHeader;

            } else {
                c.close();
                db.close();
                dbHelper.close();
                return null;
            }


        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Runs the same query and row mapping as getPos_Sales_Header, including the forced defaults,
     * and also returns null on no match or on any exception.
     */
    public static POS_Sales_Header getPos_Sales_Header1(Context context, String strSQL, String[] strPara) {
        POS_Sales_Header salesHeader = new POS_Sales_Header();
        try {
            DatabaseHandler dbHelper = new DatabaseHandler(context);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            String[] columns = colName.split(";");
            Cursor c = db.query("POS_SalesHeader", columns, strSQL, strPara, null, null, null);

            if (c.moveToFirst()) {
                salesHeader.setID(c.getString(0));
                salesHeader.setCompanyID(c.getString(1));
                salesHeader.setBrandID(c.getString(2));
                salesHeader.setBranchID(c.getString(3));
                salesHeader.setInvNo(c.getString(4));
                salesHeader.setDate(c.getString(5));
                salesHeader.setTableName(c.getString(7));
                salesHeader.setTableNo(c.getString(6));
                salesHeader.setTableLocationID(c.getString(8));
                salesHeader.setTransType(c.getString(9));
                salesHeader.setPosNo(c.getString(10));
                salesHeader.setCustomerID(c.getString(11));
                salesHeader.setCurrencyID(c.getString(12));
                salesHeader.setShift(c.getString(13));
                salesHeader.setPaymentMethodID(c.getString(14));
                salesHeader.setStaffMeal(c.getString(15));
                salesHeader.setTrainingMode(c.getString(16));
                salesHeader.setOrderType(c.getString(17));
                salesHeader.setReference(c.getString(18));
                salesHeader.setTimeOrderd(c.getString(19));
                salesHeader.setTimeFinished(c.getString(20));
                salesHeader.setOrderStatus(c.getString(21));
                salesHeader.setOrderDispatch("False");
                salesHeader.setCostInv(c.getString(23));
                salesHeader.setTender(c.getString(24));
                salesHeader.setDiscountID("0");
                salesHeader.setDiscount("0.00");
                salesHeader.setNetAmount(c.getString(29));
                salesHeader.setPost("False");
                salesHeader.setCancel("False");
                salesHeader.setStatus("False");
                salesHeader.setUserID(c.getString(c.getColumnIndex("CreatedByID")));
                salesHeader.setCreated_by(c.getString(c.getColumnIndex("CreatedByID")));
                salesHeader.setPosted("False");
                salesHeader.setOrderMachineNo(c.getString(c.getColumnIndex("Address")));
                salesHeader.setIsPosted(c.getString(c.getColumnIndex("IsPosted")));

                c.close();
                db.close();
                return salesHeader;

            } else {
                c.close();
                db.close();
                dbHelper.close();
                return null;
            }


        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }
    }

    /**
     * Filters the given in-memory list rather than querying. It keeps headers whose
     * TableLocationID contains strSQL as a substring and returns fresh copies in list order. An
     * empty list gives an empty result, and a null TableLocationID throws a NullPointerException.
     */
    public static ArrayList<POS_Sales_Header> getAllPos_Sales_Header(Context context, String strSQL,
                                                                     ArrayList<POS_Sales_Header> salesHeadersArrayList) {
        DatabaseHandler dbHelper = new DatabaseHandler(context);
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        ArrayList<POS_Sales_Header> listSalesHeader = new ArrayList<>();
        for (int i = 0; i < salesHeadersArrayList.size(); i++) {
            // This is a substring test, not equality: strSQL "2" matches the locations "2", "12",
            // and "20", and an empty strSQL matches every header.
            if (salesHeadersArrayList.get(i).getTableLocationID().contains(strSQL)) {
                // Copying through the setters gives each copy its own staged map, so the copies
                // can be written without touching the originals.
                POS_Sales_Header salesHeader = new POS_Sales_Header();
                salesHeader.setID(salesHeadersArrayList.get(i).getID());
                salesHeader.setCompanyID(salesHeadersArrayList.get(i).getCompanyID());
                salesHeader.setBrandID(salesHeadersArrayList.get(i).getBrandID());
                salesHeader.setBranchID(salesHeadersArrayList.get(i).getBranchID());
                salesHeader.setInvNo(salesHeadersArrayList.get(i).getInvNo());
                salesHeader.setDate(salesHeadersArrayList.get(i).getDate());
                salesHeader.setTableName(salesHeadersArrayList.get(i).getTableName());
                salesHeader.setTableNo(salesHeadersArrayList.get(i).getTableNo());
                salesHeader.setTableLocationID(salesHeadersArrayList.get(i).getTableLocationID());
                salesHeader.setTransType(salesHeadersArrayList.get(i).getTransType());
                salesHeader.setPosNo(salesHeadersArrayList.get(i).getPosNo());
                salesHeader.setCustomerID(salesHeadersArrayList.get(i).getCustomerID());
                salesHeader.setCurrencyID(salesHeadersArrayList.get(i).getCurrencyID());
                salesHeader.setShift(salesHeadersArrayList.get(i).getShift());
                salesHeader.setPaymentMethodID(salesHeadersArrayList.get(i).getPaymentMethodID());
                salesHeader.setStaffMeal(salesHeadersArrayList.get(i).getStaffMeal());
                salesHeader.setTrainingMode(salesHeadersArrayList.get(i).getTrainingMode());
                salesHeader.setOrderType(salesHeadersArrayList.get(i).getOrderType());
                salesHeader.setReference(salesHeadersArrayList.get(i).getReference());
                salesHeader.setTimeOrderd(salesHeadersArrayList.get(i).getTimeOrderd());
                salesHeader.setTimeFinished(salesHeadersArrayList.get(i).getTimeFinished());
                salesHeader.setOrderStatus(salesHeadersArrayList.get(i).getOrderStatus());
                // Like the database readers, the copy resets dispatch, discount, post, cancel,
                // status, and posted flags to fixed defaults instead of copying them.
                salesHeader.setOrderDispatch("False");
                salesHeader.setCostInv(salesHeadersArrayList.get(i).getCostInv());
                salesHeader.setTender(salesHeadersArrayList.get(i).getTender());
                salesHeader.setDiscountID("0");
                salesHeader.setDiscount("0.00");
                // getTender was copied just before this call, so the copy stages the source tender
                // under NetAmount and Gtotal.
                salesHeader.setNetAmount(salesHeadersArrayList.get(i).getNetAmount());
                salesHeader.setPost("False");
                salesHeader.setCancel("False");
                salesHeader.setStatus("False");
                salesHeader.setOrderMachineNo(salesHeadersArrayList.get(i).getOrderMachineNo());
                salesHeader.setUserID(salesHeadersArrayList.get(i).getUserID());
                salesHeader.setCreated_by(salesHeadersArrayList.get(i).getCreated_by());
                salesHeader.setPosted("False");
                salesHeader.setIsPosted(salesHeadersArrayList.get(i).getIsPosted());

                listSalesHeader.add(salesHeader);

            }
        }
        db.close();
        return listSalesHeader;
    }


    /**
     * Returns SQL text only; nothing here runs it. isUpdate picks between an UPDATE keyed on Id
     * and InvNo and an INSERT that first assigns a new invoice number to the header passed in.
     */
    public static String sendOrderHeader(POS_Sales_Header salesHeader, boolean isUpdate) {
        // UPDATE Queries
        if (isUpdate) {
            // Gtotal and NetAmount both take getNetAmount, TotalTax and RefundAmt are fixed at
            // '0.00', EditedByID comes from UserID, EditedDate from Date, and ActiveStatus is
            // always 'True'. A null getter value becomes the quoted text 'null', because sqlText
            // passes null through and string concatenation renders it.
            String updateQuery = "UPDATE [" + "POS_SalesHeader" +
                    "] SET" +
                    " [CompanyID] ='" + sqlText(salesHeader.getCompanyID()) +
                    "',[BrandID] = '" + sqlText(salesHeader.getBrandID()) +
                    "',[BranchID] = '" + sqlText(salesHeader.getBranchID()) +
                    "',[InvNo] = '" + sqlText(salesHeader.getInvNo()) +
                    "',[Date] = '" + sqlText(salesHeader.getDate()) +

                    "',[TableNo] = '" + sqlText(salesHeader.getTableNo()) +
                    "',[TableName] = '" + sqlText(salesHeader.getTableName()) +
                    "',[TableLocationID] = '" + sqlText(salesHeader.getTableLocationID()) +

                    "',[TransType] ='" + sqlText(salesHeader.getTransType()) +
                    "',[PosNo] ='" + sqlText(salesHeader.getPosNo()) +

                    "',[CustomerID] = '" + sqlText(salesHeader.getCustomerID()) +
                    "',[CurrencyID] = '" + sqlText(salesHeader.getCurrencyID()) +
                    "',[Shift] = '" + sqlText(salesHeader.getShift()) +

                    "',[PaymentMethodID] ='" + sqlText(salesHeader.getPaymentMethodID()) +
                    "',[StaffMeal] = '" + sqlText(salesHeader.getStaffMeal()) +
                    "',[TrainingMode] = '" + sqlText(salesHeader.getTrainingMode()) +

                    "',[OrderType] = '" + sqlText(salesHeader.getOrderType()) +
                    "',[reference] = '" + sqlText(salesHeader.getReference()) +
                    "',[TimeOrderd] = '" + sqlText(salesHeader.getTimeOrderd()) +

                    "',[TimeFinished] = '" + sqlText(salesHeader.getTimeFinished()) +
                    "',[OrderStatus] = '" + sqlText(salesHeader.getOrderStatus()) +
                    "',[OrderDispatch] = '" + sqlText(salesHeader.getOrderDispatch()) +

                    "',[CostInv] = '" + sqlText(salesHeader.getCostInv()) +
                    "',[Tender] = '" + sqlText(salesHeader.getTender()) +
                    "',[DiscountID] = '" + sqlText(salesHeader.getDiscountID()) +

                    "',[Discount] = '" + sqlText(salesHeader.getDiscount()) +
                    "',[Gtotal] = '" + sqlText(salesHeader.getNetAmount()) +
                    "',[TotalTax] = '0.00'" +
                    ",[NetAmount] ='" + sqlText(salesHeader.getNetAmount()) +
                    "',[RefundAmt] ='0.00'" +
                    ",[Post] = '" + sqlText(salesHeader.getPost()) +
                    "',[Cancel] =  '" + sqlText(salesHeader.getCancel()) +
                    "',[Status] =  '" + sqlText(salesHeader.getStatus()) +

                    "',[EditedByID] = '" + sqlText(salesHeader.getUserID()) +
                    "',[EditedDate] = '" + sqlText(salesHeader.getDate()) +
                    "',[ActiveStatus] = 'True', [OrderMachineNo]='" + sqlText(salesHeader.getOrderMachineNo()) + "'" +

                    " WHERE Id='" + sqlText(salesHeader.getID()) + "'" +
                    " AND InvNo='" + sqlText(salesHeader.getInvNo()) + "'";
            return updateQuery;
        } else {
            // This changes the caller's object as well: InvNo is replaced and staged. If
            // getInvoice yields 42, both the header and the INSERT carry "42".
            salesHeader.setInvNo((getInvoice()) + "");
            String customerId;
            // Only null becomes "0"; an empty string is kept and written as ''.
            if (salesHeader.getCustomerID() == null) {
                customerId = "0";
            } else {
                customerId = salesHeader.getCustomerID();
            }
            // Columns and values are matched by position, 50 of each, so any column added or
            // removed needs its value at the same position. PosNo comes from UserMaster.POSNO
            // rather than the header, and Address, Mobile, and cName are written empty with
            // WaiterID '0' and Push 'N'. CreatedDate, EditedDate, and DaySalesDate all use Date,
            // ActiveStatus gets an unquoted null that SQL reads as NULL, and commission,
            // NoOfGuest, and PaidAmount are written as '0'.
            String insertQuery = "INSERT INTO [POS_SalesHeader](" +
                    "[CompanyID]," +
                    "[BrandID]," +
                    "[BranchID]," +
                    "[InvNo]," +
                    "[Date]," +

                    "[TableNo]," +
                    "[TableName],[TableLocationID],[TransType]," +
                    "[PosNo]," +

                    "[CustomerID]," +
                    "[CurrencyID]," +
                    "[Shift]," +

                    "[PaymentMethodID]," +
                    "[StaffMeal]," +
                    "[TrainingMode]," +

                    "[OrderType]," +
                    "[reference]," +
                    "[TimeOrderd]," +

                    "[TimeFinished] ," +
                    "[OrderStatus]," +
                    "[OrderDispatch]," +

                    "[CostInv] ," +
                    "[Tender]," +
                    "[DiscountID]," +

                    "[Discount]," +
                    "[Gtotal],[TotalTax] ," +
                    "[NetAmount],[RefundAmt]," +
                    "[Post],[Cancel],[Status]," +

                    "[Address],[Mobile],[cName],[WaiterID],[Push],[CreatedByID],[CreatedDate],[EditedByID]," +
                    "[EditedDate],[ActiveStatus]," +
                    "OrderMachineNo,[WaiterCommission],[WaiterCommiPersent],[IsCommiAfterDis],[DaySalesDate],[NoOfGuest],[PaidAmount]) VALUES(" +
                    "'" + sqlText(salesHeader.getCompanyID()) + "'," +
                    "'" + sqlText(salesHeader.getBrandID()) + "'," +
                    "'" + sqlText(salesHeader.getBranchID()) + "'," +
                    "'" + sqlText(salesHeader.getInvNo()) + "'," +
                    "'" + sqlText(salesHeader.getDate()) + "'," +

                    "'" + sqlText(salesHeader.getTableNo()) + "'," +
                    "'" + sqlText(salesHeader.getTableName()) + "'," +
                    "'" + sqlText(salesHeader.getTableLocationID()) + "'," +
                    "'" + sqlText(salesHeader.getTransType()) + "'," +
                    "'" + sqlText(String.valueOf(UserMaster.POSNO)) + "'," +

                    "'" + sqlText(customerId) + "'," +
                    "'" + sqlText(salesHeader.getCurrencyID()) + "'," +
                    "'" + sqlText(salesHeader.getShift()) + "'," +

                    "'" + sqlText(salesHeader.getPaymentMethodID()) + "'," +
                    "'" + sqlText(salesHeader.getStaffMeal()) + "'," +
                    "'" + sqlText(salesHeader.getTrainingMode()) + "'," +

                    "'" + sqlText(salesHeader.getOrderType()) + "'," +
                    "'" + sqlText(salesHeader.getReference()) + "'," +
                    "'" + sqlText(salesHeader.getTimeOrderd()) + "'," +

                    "'" + sqlText(salesHeader.getTimeFinished()) + "'," +
                    "'" + sqlText(salesHeader.getOrderStatus()) + "'," +
                    "'" + sqlText(salesHeader.getOrderDispatch()) + "'," +

                    "'" + sqlText(salesHeader.getCostInv()) + "'," +
                    "'" + sqlText(salesHeader.getTender()) + "'," +
                    "'" + sqlText(salesHeader.getDiscountID()) + "'," +

                    "'" + sqlText(salesHeader.getDiscount()) + "'," +
                    "'" + sqlText(salesHeader.getNetAmount()) + "'," +
                    "'0.00'," +
                    "'" + sqlText(salesHeader.getNetAmount()) + "'," +
                    "'0.00'," +
                    "'" + sqlText(salesHeader.getPost()) + "'," +
                    "'" + sqlText(salesHeader.getCancel()) + "'," +
                    "'" + sqlText(salesHeader.getStatus()) + "'," +
                    "'','','','0','N'," +

                    "'" + sqlText(salesHeader.getCreated_by()) + "'," +
                    "'" + sqlText(salesHeader.getDate()) + "'," +
                    "'" + sqlText(salesHeader.getUserID()) + "'," +
                    "'" + sqlText(salesHeader.getDate()) + "'," +
                    "" + null + "," +
                    "'" + sqlText(salesHeader.getOrderMachineNo()) + "','0','0','0','" + sqlText(salesHeader.getDate()) + "','0','0')" + ";";

            return insertQuery;
        }

    }

    /**
     * Builds the same UPDATE text as the two-argument overload. For an insert, it takes the
     * invoice number from maxInvoice instead of calling getInvoice.
     */
    public static String sendOrderHeader(POS_Sales_Header salesHeader, boolean isUpdate, Integer maxInvoice) {
        // UPDATE Queries
        if (isUpdate) {
            String updateQuery = "UPDATE [" + "POS_SalesHeader" +
                    "] SET" +
                    " [CompanyID] ='" + sqlText(salesHeader.getCompanyID()) +
                    "',[BrandID] = '" + sqlText(salesHeader.getBrandID()) +
                    "',[BranchID] = '" + sqlText(salesHeader.getBranchID()) +
                    "',[InvNo] = '" + sqlText(salesHeader.getInvNo()) +
                    "',[Date] = '" + sqlText(salesHeader.getDate()) +

                    "',[TableNo] = '" + sqlText(salesHeader.getTableNo()) +
                    "',[TableName] = '" + sqlText(salesHeader.getTableName()) +
                    "',[TableLocationID] = '" + sqlText(salesHeader.getTableLocationID()) +

                    "',[TransType] ='" + sqlText(salesHeader.getTransType()) +
                    "',[PosNo] ='" + sqlText(salesHeader.getPosNo()) +

                    "',[CustomerID] = '" + sqlText(salesHeader.getCustomerID()) +
                    "',[CurrencyID] = '" + sqlText(salesHeader.getCurrencyID()) +
                    "',[Shift] = '" + sqlText(salesHeader.getShift()) +

                    "',[PaymentMethodID] ='" + sqlText(salesHeader.getPaymentMethodID()) +
                    "',[StaffMeal] = '" + sqlText(salesHeader.getStaffMeal()) +
                    "',[TrainingMode] = '" + sqlText(salesHeader.getTrainingMode()) +

                    "',[OrderType] = '" + sqlText(salesHeader.getOrderType()) +
                    "',[reference] = '" + sqlText(salesHeader.getReference()) +
                    "',[TimeOrderd] = '" + sqlText(salesHeader.getTimeOrderd()) +

                    "',[TimeFinished] = '" + sqlText(salesHeader.getTimeFinished()) +
                    "',[OrderStatus] = '" + sqlText(salesHeader.getOrderStatus()) +
                    "',[OrderDispatch] = '" + sqlText(salesHeader.getOrderDispatch()) +

                    "',[CostInv] = '" + sqlText(salesHeader.getCostInv()) +
                    "',[Tender] = '" + sqlText(salesHeader.getTender()) +
                    "',[DiscountID] = '" + sqlText(salesHeader.getDiscountID()) +

                    "',[Discount] = '" + sqlText(salesHeader.getDiscount()) +
                    "',[Gtotal] = '" + sqlText(salesHeader.getNetAmount()) +
                    "',[TotalTax] = '0.00'" +
                    ",[NetAmount] ='" + sqlText(salesHeader.getNetAmount()) +
                    "',[RefundAmt] ='0.00'" +
                    ",[Post] = '" + sqlText(salesHeader.getPost()) +
                    "',[Cancel] =  '" + sqlText(salesHeader.getCancel()) +
                    "',[Status] =  '" + sqlText(salesHeader.getStatus()) +

                    "',[EditedByID] = '" + sqlText(salesHeader.getUserID()) +
                    "',[EditedDate] = '" + sqlText(salesHeader.getDate()) +
                    "',[ActiveStatus] = 'True', [OrderMachineNo]='" + sqlText(salesHeader.getOrderMachineNo()) + "'" +

                    " WHERE Id='" + sqlText(salesHeader.getID()) + "'" +
                    " AND InvNo='" + sqlText(salesHeader.getInvNo()) + "'";
            return updateQuery;
        } else {

            // The number is turned into text directly, so maxInvoice 105 gives InvNo "105", and a
            // null maxInvoice gives the text "null". The header is changed and staged as in the
            // other overload.
            salesHeader.setInvNo((maxInvoice) + "");
            String customerId;
            if (salesHeader.getCustomerID() == null) {
                customerId = "0";
            } else {
                customerId = salesHeader.getCustomerID();
            }

            // This INSERT lists 44 columns and omits the commission, DaySalesDate, NoOfGuest, and
            // PaidAmount columns. ActiveStatus is written as 'True' here, and the positional
            // pairing of columns and values has to stay in step in the same way.
            String insertQuery = "INSERT INTO [POS_SalesHeader](" +
                    "[CompanyID]," +
                    "[BrandID]," +
                    "[BranchID]," +
                    "[InvNo]," +
                    "[Date]," +

                    "[TableNo]," +
                    "[TableName],[TableLocationID],[TransType]," +
                    "[PosNo]," +

                    "[CustomerID]," +
                    "[CurrencyID]," +
                    "[Shift]," +

                    "[PaymentMethodID]," +
                    "[StaffMeal]," +
                    "[TrainingMode]," +

                    "[OrderType]," +
                    "[reference]," +
                    "[TimeOrderd]," +

                    "[TimeFinished] ," +
                    "[OrderStatus]," +
                    "[OrderDispatch]," +

                    "[CostInv] ," +
                    "[Tender]," +
                    "[DiscountID]," +

                    "[Discount]," +
                    "[Gtotal],[TotalTax] ," +
                    "[NetAmount],[RefundAmt]," +
                    "[Post],[Cancel],[Status]," +

                    "[Address],[Mobile],[cName],[WaiterID],[Push],[CreatedByID],[CreatedDate],[EditedByID]," +
                    "[EditedDate],[ActiveStatus],OrderMachineNo) VALUES(" +
                    "'" + sqlText(salesHeader.getCompanyID()) + "'," +
                    "'" + sqlText(salesHeader.getBrandID()) + "'," +
                    "'" + sqlText(salesHeader.getBranchID()) + "'," +
                    "'" + sqlText(salesHeader.getInvNo()) + "'," +
                    "'" + sqlText(salesHeader.getDate()) + "'," +

                    "'" + sqlText(salesHeader.getTableNo()) + "'," +
                    "'" + sqlText(salesHeader.getTableName()) + "'," +
                    "'" + sqlText(salesHeader.getTableLocationID()) + "'," +
                    "'" + sqlText(salesHeader.getTransType()) + "'," +
                    "'" + sqlText(String.valueOf(UserMaster.POSNO)) + "'," +

                    "'" + sqlText(customerId) + "'," +
                    "'" + sqlText(salesHeader.getCurrencyID()) + "'," +
                    "'" + sqlText(salesHeader.getShift()) + "'," +

                    "'" + sqlText(salesHeader.getPaymentMethodID()) + "'," +
                    "'" + sqlText(salesHeader.getStaffMeal()) + "'," +
                    "'" + sqlText(salesHeader.getTrainingMode()) + "'," +

                    "'" + sqlText(salesHeader.getOrderType()) + "'," +
                    "'" + sqlText(salesHeader.getReference()) + "'," +
                    "'" + sqlText(salesHeader.getTimeOrderd()) + "'," +

                    "'" + sqlText(salesHeader.getTimeFinished()) + "'," +
                    "'" + sqlText(salesHeader.getOrderStatus()) + "'," +
                    "'" + sqlText(salesHeader.getOrderDispatch()) + "'," +

                    "'" + sqlText(salesHeader.getCostInv()) + "'," +
                    "'" + sqlText(salesHeader.getTender()) + "'," +
                    "'" + sqlText(salesHeader.getDiscountID()) + "'," +

                    "'" + sqlText(salesHeader.getDiscount()) + "'," +
                    "'" + sqlText(salesHeader.getNetAmount()) + "'," +
                    "'0.00'," +
                    "'" + sqlText(salesHeader.getNetAmount()) + "'," +
                    "'0.00'," +
                    "'" + sqlText(salesHeader.getPost()) + "'," +
                    "'" + sqlText(salesHeader.getCancel()) + "'," +
                    "'" + sqlText(salesHeader.getStatus()) + "'," +
                    "'','','','0','N'," +

                    "'" + sqlText(salesHeader.getCreated_by()) + "'," +
                    "'" + sqlText(salesHeader.getDate()) + "'," +
                    "'" + sqlText(salesHeader.getUserID()) + "'," +
                    "'" + sqlText(salesHeader.getDate()) + "'," +
                    "'True'," +
                    "'" + sqlText(salesHeader.getOrderMachineNo()) + "')" + ";";

            return insertQuery;
        }

    }

    /**
     * Returns one more than the number read from JsonHandle.getInvno(): "41" gives 42. A value
     * that cannot be parsed, such as null or "INV7", leaves invoice at 0 and gives 1. "2147483647"
     * overflows to -2147483648.
     */
    public static Integer getInvoice() {
        Integer invoice = 0;
        try {
            invoice = Integer.parseInt(JsonHandle.getInvno());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoice + 1;
    }

    /**
     * Doubles each single quote so the value stays inside its quoted literal, turning Joe's into
     * Joe''s. Null is passed through unchanged, and the calling concatenation then turns it into
     * the text null.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replace("'", "''");
    }


}
