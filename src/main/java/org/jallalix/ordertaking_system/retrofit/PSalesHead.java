/*
 * Holds one sale head that Gson maps to and from JSON, each private String field bound to the key
 * in its @SerializedName. It carries scope ids, invoice and table data, payment and discount
 * values, order-status text and several time and date fields, all as text with null for a missing
 * key. The sale line class shares the InvNo and PosNo keys, which is the only link between the two
 * in these classes. Accessors are plain reads and assignments with no cross-field checks, so
 * keeping related values in step is left to callers.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class PSalesHead {

    @SerializedName("ID")
    private String ID;

    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("BrandID")
    private String BrandID;

    /**
     * The key here is "BranchID", but the menu item class uses "Branchid". Since matching is
     * case-sensitive, each class fills only from its own spelling.
     */
    @SerializedName("BranchID")
    private String BranchID;

    @SerializedName("InvNo")
    private String InvNo;

    /**
     * Date is kept as a string in whatever format the JSON uses, and callers parse it themselves.
     */
    @SerializedName("Date")
    private String Date;

    /**
     * Table number, name and location are independent strings, and nothing here checks that they
     * refer to the same table.
     */
    @SerializedName("TableNo")
    private String TableNo;

    @SerializedName("TableName")
    private String TableName;

    @SerializedName("TableLocationID")
    private String TableLocationID;

    @SerializedName("TransType")
    private String TransType;

    @SerializedName("PosNo")
    private String PosNo;

    /**
     * CustomerID and CurrencyID are ids kept as strings, so "007" and "7" stay distinct values.
     */
    @SerializedName("CustomerID")
    private String CustomerID;

    @SerializedName("CurrencyID")
    private String CurrencyID;

    @SerializedName("Shift")
    private String Shift;

    /**
     * PaymentMethodID, StaffMeal and TrainingMode have no type checking, so values such as "true"
     * and "1" are both stored as given.
     */
    @SerializedName("PaymentMethodID")
    private String PaymentMethodID;

    @SerializedName("StaffMeal")
    private String StaffMeal;

    @SerializedName("TrainingMode")
    private String TrainingMode;

    @SerializedName("OrderType")
    private String OrderType;

    /**
     * The key is lowercase "reference", unlike most keys in this class, and the annotation must
     * keep that exact spelling.
     */
    @SerializedName("reference")
    private String reference;

    /**
     * TimeOrderd keeps this spelling on the wire. Correcting it in the annotation would stop Gson
     * matching the existing key and leave the field null.
     */
    @SerializedName("TimeOrderd")
    private String TimeOrderd;

    @SerializedName("TimeFinished")
    private String TimeFinished;

    /**
     * OrderStatus and OrderDispatch are free text, and no fixed set of values is enforced here.
     */
    @SerializedName("OrderStatus")
    private String OrderStatus;

    @SerializedName("OrderDispatch")
    private String OrderDispatch;

    /**
     * CostInv, Tender, Discount and NetAmount are text, so joining "45.00" and "5.00" as strings
     * yields "45.005.00" rather than 50.00. Parse them first. Nothing here keeps these values in
     * step with the line records.
     */
    @SerializedName("CostInv")
    private String CostInv;

    @SerializedName("Tender")
    private String Tender;

    @SerializedName("DiscountID")
    private String DiscountID;

    @SerializedName("Discount")
    private String Discount;

    @SerializedName("NetAmount")
    private String NetAmount;

    /**
     * Post, Posted and IsPosted are three separate strings with no link between them in this
     * class, so setting one leaves the others unchanged.
     */
    @SerializedName("Post")
    private String Post;

    /**
     * Cancel and Status are also free text, and this class does not tie a cancel value to any
     * status value.
     */
    @SerializedName("Cancel")
    private String Cancel;

    @SerializedName("Status")
    private String Status;

    @SerializedName("UserID")
    private String UserID;

    /**
     * created_by uses snake case for both the key and the field, so its accessors are
     * getCreated_by and setCreated_by.
     */
    @SerializedName("created_by")
    private String created_by;

    @SerializedName("Posted")
    private String Posted;

    @SerializedName("EditedDate")
    private String EditedDate;

    @SerializedName("IsPosted")
    private String IsPosted;

    /**
     * OrderTime, FinishTime, OrderDate and the C_ and F_ fields sit beside TimeOrderd,
     * TimeFinished and Date. Each is filled only from its own key, so a payload may set some of
     * them and leave others null.
     */
    @SerializedName("OrderTime")
    private String OrderTime;

    @SerializedName("FinishTime")
    private String FinishTime;

    @SerializedName("OrderDate")
    private String OrderDate;

    @SerializedName("C_Time")
    private String C_Time;

    @SerializedName("F_Time")
    private String F_Time;

    @SerializedName("C_Date")
    private String C_Date;

    /**
     * OrderMachineNo is a field distinct from PosNo, and both are stored as received.
     */
    @SerializedName("OrderMachineNo")
    private String OrderMachineNo;

    /**
     * Each accessor pair mirrors one field and does no trimming, parsing or null handling.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTableNo() {
        return TableNo;
    }

    public void setTableNo(String tableNo) {
        TableNo = tableNo;
    }

    public String getTableName() {
        return TableName;
    }

    public void setTableName(String tableName) {
        TableName = tableName;
    }

    public String getTableLocationID() {
        return TableLocationID;
    }

    public void setTableLocationID(String tableLocationID) {
        TableLocationID = tableLocationID;
    }

    public String getTransType() {
        return TransType;
    }

    public void setTransType(String transType) {
        TransType = transType;
    }

    public String getPosNo() {
        return PosNo;
    }

    public void setPosNo(String posNo) {
        PosNo = posNo;
    }

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCurrencyID() {
        return CurrencyID;
    }

    public void setCurrencyID(String currencyID) {
        CurrencyID = currencyID;
    }

    public String getShift() {
        return Shift;
    }

    public void setShift(String shift) {
        Shift = shift;
    }

    public String getPaymentMethodID() {
        return PaymentMethodID;
    }

    public void setPaymentMethodID(String paymentMethodID) {
        PaymentMethodID = paymentMethodID;
    }

    public String getStaffMeal() {
        return StaffMeal;
    }

    public void setStaffMeal(String staffMeal) {
        StaffMeal = staffMeal;
    }

    public String getTrainingMode() {
        return TrainingMode;
    }

    public void setTrainingMode(String trainingMode) {
        TrainingMode = trainingMode;
    }

    public String getOrderType() {
        return OrderType;
    }

    public void setOrderType(String orderType) {
        OrderType = orderType;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getTimeOrderd() {
        return TimeOrderd;
    }

    public void setTimeOrderd(String timeOrderd) {
        TimeOrderd = timeOrderd;
    }

    public String getTimeFinished() {
        return TimeFinished;
    }

    public void setTimeFinished(String timeFinished) {
        TimeFinished = timeFinished;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public String getOrderDispatch() {
        return OrderDispatch;
    }

    public void setOrderDispatch(String orderDispatch) {
        OrderDispatch = orderDispatch;
    }

    public String getCostInv() {
        return CostInv;
    }

    public void setCostInv(String costInv) {
        CostInv = costInv;
    }

    public String getTender() {
        return Tender;
    }

    public void setTender(String tender) {
        Tender = tender;
    }

    public String getDiscountID() {
        return DiscountID;
    }

    public void setDiscountID(String discountID) {
        DiscountID = discountID;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getPost() {
        return Post;
    }

    public void setPost(String post) {
        Post = post;
    }

    public String getCancel() {
        return Cancel;
    }

    public void setCancel(String cancel) {
        Cancel = cancel;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getPosted() {
        return Posted;
    }

    public void setPosted(String posted) {
        Posted = posted;
    }

    public String getEditedDate() {
        return EditedDate;
    }

    public void setEditedDate(String editedDate) {
        EditedDate = editedDate;
    }

    public String getIsPosted() {
        return IsPosted;
    }

    public void setIsPosted(String isPosted) {
        IsPosted = isPosted;
    }

    public String getOrderTime() {
        return OrderTime;
    }

    public void setOrderTime(String orderTime) {
        OrderTime = orderTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public String getOrderDate() {
        return OrderDate;
    }

    public void setOrderDate(String orderDate) {
        OrderDate = orderDate;
    }

    public String getC_Time() {
        return C_Time;
    }

    public void setC_Time(String c_Time) {
        C_Time = c_Time;
    }

    public String getF_Time() {
        return F_Time;
    }

    public void setF_Time(String f_Time) {
        F_Time = f_Time;
    }

    public String getC_Date() {
        return C_Date;
    }

    public void setC_Date(String c_Date) {
        C_Date = c_Date;
    }

    public String getOrderMachineNo() {
        return OrderMachineNo;
    }

    public void setOrderMachineNo(String orderMachineNo) {
        OrderMachineNo = orderMachineNo;
    }
}
