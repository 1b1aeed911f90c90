/*
 * Holds one menu category row from a server reply, with twenty String fields that Gson fills from
 * keys named exactly as in the annotations. Gson writes the fields directly, so the setters serve
 * only code that builds or edits a row itself. A key missing from the reply leaves its field null.
 * Colour, printer, display, logo and audit values are kept as the server's raw text, with no
 * parsing or checking here.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class MenuCat {

    /**
     * CompanyID, BrandID, BranchID and ID come back as separate strings; nothing here combines or
     * validates them.
     */
    @SerializedName("CompanyID")
    private String CompanyID;
    @SerializedName("BrandID")
    private String BrandID;
    @SerializedName("BranchID")
    private String BranchID;
    @SerializedName("ID")
    private String ID;
    @SerializedName("MenuName")
    private String MenuName;
    /**
     * The POS_ITEM_CAT keys use upper-case names in the reply, and the field names copy them so
     * the getters mirror the keys.
     */
    @SerializedName("POS_ITEM_CAT_ID")
    private String POS_ITEM_CAT_ID;
    @SerializedName("POS_ITEM_CAT_PARENT")
    private String POS_ITEM_CAT_PARENT;
    @SerializedName("POS_ITEM_CAT_NAME")
    private String POS_ITEM_CAT_NAME;
    @SerializedName("E_BUTTON_NAME")
    private String E_BUTTON_NAME;
    @SerializedName("B_BUTTON_NAME")
    private String B_BUTTON_NAME;
    /**
     * Both colour values are stored as sent; turning either into a numeric colour is left to the
     * caller, and fails there if the text is malformed.
     */
    @SerializedName("BTN_BACK_COLOR")
    private String BTN_BACK_COLOR;
    @SerializedName("BTN_FORE_COLOR")
    private String BTN_FORE_COLOR;
    @SerializedName("KITCHEN_PRINTER")
    private String KITCHEN_PRINTER;
    @SerializedName("KITCHEN_DISPLAY")
    private String KITCHEN_DISPLAY;
    @SerializedName("ItemLogo")
    private String ItemLogo;
    @SerializedName("CreatedByID")
    private String CreatedByID;
    /**
     * CreatedDate and EditedDate are plain strings, so sorting them compares text, not time.
     */
    @SerializedName("CreatedDate")
    private String CreatedDate;
    @SerializedName("EditedByID")
    private String EditedByID;
    @SerializedName("EditedDate")
    private String EditedDate;
    @SerializedName("ActiveStatus")
    private String ActiveStatus;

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

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public String getMenuName() {
        return MenuName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public String getPOS_ITEM_CAT_ID() {
        return POS_ITEM_CAT_ID;
    }

    /**
     * The parameter shares the field's name, so this. is needed. Without it the line would assign
     * the parameter to itself, and the field would stay unchanged.
     */
    public void setPOS_ITEM_CAT_ID(String POS_ITEM_CAT_ID) {
        this.POS_ITEM_CAT_ID = POS_ITEM_CAT_ID;
    }

    public String getPOS_ITEM_CAT_PARENT() {
        return POS_ITEM_CAT_PARENT;
    }

    public void setPOS_ITEM_CAT_PARENT(String POS_ITEM_CAT_PARENT) {
        this.POS_ITEM_CAT_PARENT = POS_ITEM_CAT_PARENT;
    }

    public String getPOS_ITEM_CAT_NAME() {
        return POS_ITEM_CAT_NAME;
    }

    public void setPOS_ITEM_CAT_NAME(String POS_ITEM_CAT_NAME) {
        this.POS_ITEM_CAT_NAME = POS_ITEM_CAT_NAME;
    }

    public String getE_BUTTON_NAME() {
        return E_BUTTON_NAME;
    }

    /**
     * Here the parameter's first letter differs in case, so the bare name already refers to the
     * field.
     */
    public void setE_BUTTON_NAME(String e_BUTTON_NAME) {
        E_BUTTON_NAME = e_BUTTON_NAME;
    }

    public String getB_BUTTON_NAME() {
        return B_BUTTON_NAME;
    }

    public void setB_BUTTON_NAME(String b_BUTTON_NAME) {
        B_BUTTON_NAME = b_BUTTON_NAME;
    }

    public String getBTN_BACK_COLOR() {
        return BTN_BACK_COLOR;
    }

    /**
     * Like the POS setters, each upper-case setter from here through setKITCHEN_DISPLAY relies on
     * this. to reach the shadowed field.
     */
    public void setBTN_BACK_COLOR(String BTN_BACK_COLOR) {
        this.BTN_BACK_COLOR = BTN_BACK_COLOR;
    }

    public String getBTN_FORE_COLOR() {
        return BTN_FORE_COLOR;
    }

    public void setBTN_FORE_COLOR(String BTN_FORE_COLOR) {
        this.BTN_FORE_COLOR = BTN_FORE_COLOR;
    }

    public String getKITCHEN_PRINTER() {
        return KITCHEN_PRINTER;
    }

    public void setKITCHEN_PRINTER(String KITCHEN_PRINTER) {
        this.KITCHEN_PRINTER = KITCHEN_PRINTER;
    }

    public String getKITCHEN_DISPLAY() {
        return KITCHEN_DISPLAY;
    }

    public void setKITCHEN_DISPLAY(String KITCHEN_DISPLAY) {
        this.KITCHEN_DISPLAY = KITCHEN_DISPLAY;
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
