/*
 * Holds one menu entry as exchanged in JSON. Gson reads and writes each private field under the
 * key given in its @SerializedName, so the annotation string, not the Java field name, sets the
 * wire format. Every value is kept as a String, prices, costs and quantity included. Gson fills
 * the fields by reflection after building the object with the implicit no-argument constructor,
 * and a key absent from the JSON leaves its field null. The getters and setters only read and
 * assign fields, with no validation or conversion.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class MenuItemPOS {

    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("BrandID")
    private String BrandID;

    /**
     * Gson matches keys case-sensitively, so this key must stay exactly "Branchid". A payload that
     * sends "BranchID" would leave the field null.
     */
    @SerializedName("Branchid")
    private String Branchid;

    @SerializedName("ID")
    private String ID;

    @SerializedName("MenuName")
    private String MenuName;

    /**
     * The key is "Itemid" with a lowercase i, while the sale-line and modifier-detail classes use
     * "ItemID". Each class fills only from its own spelling.
     */
    @SerializedName("Itemid")
    private String Itemid;

    @SerializedName("ItemName")
    private String ItemName;

    @SerializedName("UNITID")
    private String UNITID;

    /**
     * Price, cost and quantity are text. A value such as "12.50" has to be parsed, for example
     * with Double.parseDouble or new BigDecimal, before any arithmetic. That parsing throws on
     * null or non-numeric text.
     */
    @SerializedName("UnitPrice")
    private String UnitPrice;

    @SerializedName("UNITCOST")
    private String UNITCOST;

    @SerializedName("Qty")
    private String Qty;

    @SerializedName("POS_ITEM_CAT_NAME")
    private String POS_ITEM_CAT_NAME;

    @SerializedName("POS_ITEM_CAT_ID")
    private String POS_ITEM_CAT_ID;

    /**
     * Both button colours are stored as the raw strings received, and nothing here checks or
     * converts their format.
     */
    @SerializedName("BTN_BACK_COLOR")
    private String BTN_BACK_COLOR;

    @SerializedName("BTN_FORE_COLOR")
    private String BTN_FORE_COLOR;

    @SerializedName("ItemLogo")
    private String ItemLogo;

    @SerializedName("CreatedByID")
    private String CreatedByID;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("EditedByID")
    private String EditedByID;

    @SerializedName("EditedDate")
    private String EditedDate;

    /**
     * ActiveStatus is a string, not a boolean, so any comparison must match the exact text the
     * JSON carries.
     */
    @SerializedName("ActiveStatus")
    private String ActiveStatus;


    /**
     * Each accessor below pairs with one field and neither trims nor checks the value. A null set
     * here is accepted, and Gson by default omits null fields when writing JSON.
     */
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

    public String getBranchid() {
        return Branchid;
    }

    public void setBranchid(String branchid) {
        Branchid = branchid;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public String getItemid() {
        return Itemid;
    }

    public void setItemid(String itemid) {
        Itemid = itemid;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getUNITID() {
        return UNITID;
    }

    public void setUNITID(String UNITID) {
        this.UNITID = UNITID;
    }

    public String getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getUNITCOST() {
        return UNITCOST;
    }

    public void setUNITCOST(String UNITCOST) {
        this.UNITCOST = UNITCOST;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getPOS_ITEM_CAT_NAME() {
        return POS_ITEM_CAT_NAME;
    }

    public void setPOS_ITEM_CAT_NAME(String POS_ITEM_CAT_NAME) {
        this.POS_ITEM_CAT_NAME = POS_ITEM_CAT_NAME;
    }

    public String getPOS_ITEM_CAT_ID() {
        return POS_ITEM_CAT_ID;
    }

    public void setPOS_ITEM_CAT_ID(String POS_ITEM_CAT_ID) {
        this.POS_ITEM_CAT_ID = POS_ITEM_CAT_ID;
    }

    public String getBTN_BACK_COLOR() {
        return BTN_BACK_COLOR;
    }

    public void setBTN_BACK_COLOR(String BTN_BACK_COLOR) {
        this.BTN_BACK_COLOR = BTN_BACK_COLOR;
    }

    public String getBTN_FORE_COLOR() {
        return BTN_FORE_COLOR;
    }

    public void setBTN_FORE_COLOR(String BTN_FORE_COLOR) {
        this.BTN_FORE_COLOR = BTN_FORE_COLOR;
    }

    public String getItemLogo() {
        return ItemLogo;
    }

    public void setItemLogo(String itemLogo) {
        ItemLogo = itemLogo;
    }

    public String getCreatedByID() {
        return CreatedByID;
    }

    public void setCreatedByID(String createdByID) {
        CreatedByID = createdByID;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getEditedByID() {
        return EditedByID;
    }

    public void setEditedByID(String editedByID) {
        EditedByID = editedByID;
    }

    public String getEditedDate() {
        return EditedDate;
    }

    public void setEditedDate(String editedDate) {
        EditedDate = editedDate;
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
    }

}
