/*
 * Holds one template record as Gson maps it to and from JSON. Each private field is bound to the
 * JSON key in its @SerializedName annotation, and the getters and setters read and replace fields
 * without checks. All values are Strings, and a key missing from the input leaves its field null.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * The annotation strings, not the Java field names, fix the wire keys. They must match the JSON
 * exactly, including case, or the field stays null.
 */
public class TempleteTable {

    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("BrandID")
    private String BrandID;

    @SerializedName("BranchID")
    private String BranchID;

    @SerializedName("TemplateID")
    private String TemplateID;

    @SerializedName("TemplateName")
    private String TemplateName;

    /**
     * BackImg and BackColor are stored exactly as received, and this class does not check or
     * convert any image reference or colour syntax.
     */
    @SerializedName("BackImg")
    private String BackImg;

    @SerializedName("BackColor")
    private String BackColor;

    @SerializedName("CreatedByID")
    private String CreatedByID;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("EditedByID")
    private String EditedByID;

    @SerializedName("EditedDate")
    private String EditedDate;

    /**
     * ActiveStatus is text, so callers must compare it against the exact string the server uses
     * rather than a boolean.
     */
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

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public void setTemplateName(String templateName) {
        TemplateName = templateName;
    }

    public String getBackImg() {
        return BackImg;
    }

    public void setBackImg(String backImg) {
        BackImg = backImg;
    }

    public String getBackColor() {
        return BackColor;
    }

    public void setBackColor(String backColor) {
        BackColor = backColor;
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
