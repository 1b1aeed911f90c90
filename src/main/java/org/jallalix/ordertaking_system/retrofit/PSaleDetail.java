/*
 * Holds one invoice line that Gson maps to and from JSON, each private String field bound to the
 * key in its @SerializedName. It shares the InvNo and PosNo keys with the sale head class.
 * Quantities, prices, costs, discounts and refund amounts are all text, so a total needs parsing
 * first: Qty "2" and UnitPrice "3.50" become 2 × 3.50 = 7.00 only after conversion. Fields whose
 * keys are missing stay null, and Gson by default leaves null fields out when writing. The
 * accessors only read or assign.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class PSaleDetail {

    @SerializedName("ID")
    private String ID;

    @SerializedName("InvNo")
    private String InvNo;

    @SerializedName("Srno")
    private String Srno;

    /**
     * The key here is lowercase "autono" while its neighbours are capitalised. Because Gson
     * matches keys case-sensitively, the annotation must stay as written.
     */
    @SerializedName("autono")
    private String autono;

    @SerializedName("ItemID")
    private String ItemID;

    @SerializedName("UnitID")
    private String UnitID;

    @SerializedName("Qty")
    private String Qty;

    @SerializedName("ReturnQty")
    private String ReturnQty;

    @SerializedName("UnitPrice")
    private String UnitPrice;

    @SerializedName("UnitCost")
    private String UnitCost;

    @SerializedName("RefundAmt")
    private String RefundAmt;

    /**
     * isCooked is also lowercase on the wire, and its accessors are named getIsCooked and
     * setIsCooked. Gson ignores those method names because it maps the field directly.
     */
    @SerializedName("isCooked")
    private String isCooked;

    /**
     * Discountpercentage and DiscountAmt are separate strings, and nothing in this class computes
     * one from the other.
     */
    @SerializedName("Discountpercentage")
    private String Discountpercentage;

    @SerializedName("DiscountAmt")
    private String DiscountAmt;

    @SerializedName("ModifierRecipe")
    private String ModifierRecipe;

    @SerializedName("PosNo")
    private String PosNo;

    /**
     * Push and IsPosted change only through the setters or through the incoming JSON; this class
     * never updates them itself.
     */
    @SerializedName("Push")
    private String Push;

    @SerializedName("IsPosted")
    private String IsPosted;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
    }

    public String getSrno() {
        return Srno;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public String getAutono() {
        return autono;
    }

    public void setAutono(String autono) {
        this.autono = autono;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getUnitID() {
        return UnitID;
    }

    public void setUnitID(String unitID) {
        UnitID = unitID;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getReturnQty() {
        return ReturnQty;
    }

    public void setReturnQty(String returnQty) {
        ReturnQty = returnQty;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getUnitCost() {
        return UnitCost;
    }

    public void setUnitCost(String unitCost) {
        UnitCost = unitCost;
    }

    public String getRefundAmt() {
        return RefundAmt;
    }

    public void setRefundAmt(String refundAmt) {
        RefundAmt = refundAmt;
    }

    public String getIsCooked() {
        return isCooked;
    }

    public void setIsCooked(String isCooked) {
        this.isCooked = isCooked;
    }

    public String getDiscountpercentage() {
        return Discountpercentage;
    }

    public void setDiscountpercentage(String discountpercentage) {
        Discountpercentage = discountpercentage;
    }

    public String getDiscountAmt() {
        return DiscountAmt;
    }

    public void setDiscountAmt(String discountAmt) {
        DiscountAmt = discountAmt;
    }

    public String getModifierRecipe() {
        return ModifierRecipe;
    }

    public void setModifierRecipe(String modifierRecipe) {
        ModifierRecipe = modifierRecipe;
    }

    public String getPosNo() {
        return PosNo;
    }

    public void setPosNo(String posNo) {
        PosNo = posNo;
    }

    public String getPush() {
        return Push;
    }

    public void setPush(String push) {
        Push = push;
    }

    public String getIsPosted() {
        return IsPosted;
    }

    public void setIsPosted(String isPosted) {
        IsPosted = isPosted;
    }
}
