/*
 * Holds one modifier category record that Gson maps to and from JSON through the @SerializedName
 * keys. Every field is kept as a String and stays null when its key is missing. The record carries
 * company and brand scope, the category id and name, audit fields and two "_L" name fields. Unlike
 * the menu item class, it has no branch field. Its accessors only read or assign.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class ModifierCat {
    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("BrandID")
    private String BrandID;

    @SerializedName("ModifierCategoryID")
    private String ModifierCategoryID;

    @SerializedName("ModifierCategoryName")
    private String ModifierCategoryName;

    /**
     * ActiveStatus and the audit dates below are plain text, so any date parsing or status
     * comparison happens in callers.
     */
    @SerializedName("ActiveStatus")
    private String ActiveStatus;

    @SerializedName("CreatedByID")
    private String CreatedByID;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("EditedByID")
    private String EditedByID;

    @SerializedName("EditedDate")
    private String EditedDate;

    /**
     * The two "_L" keys are mapped exactly as spelled. Item_Name_L sits beside the category name
     * even though this class has no item id field.
     */
    @SerializedName("Item_Name_L")
    private String Item_Name_L;

    @SerializedName("ModifierCategoryName_L")
    private String ModifierCategoryName_L;

    /**
     * Accessors take and return the raw string, accept null, and do not check the value.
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

    public String getModifierCategoryID() {
        return ModifierCategoryID;
    }

    public void setModifierCategoryID(String modifierCategoryID) {
        ModifierCategoryID = modifierCategoryID;
    }

    public String getModifierCategoryName() {
        return ModifierCategoryName;
    }

    public void setModifierCategoryName(String modifierCategoryName) {
        ModifierCategoryName = modifierCategoryName;
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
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

    public String getItem_Name_L() {
        return Item_Name_L;
    }

    public void setItem_Name_L(String item_Name_L) {
        Item_Name_L = item_Name_L;
    }

    public String getModifierCategoryName_L() {
        return ModifierCategoryName_L;
    }

    public void setModifierCategoryName_L(String modifierCategoryName_L) {
        ModifierCategoryName_L = modifierCategoryName_L;
    }
}
