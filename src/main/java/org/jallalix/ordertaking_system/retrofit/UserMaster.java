/*
 * Holds one user record as Gson maps it to and from JSON. Each private field is bound to the JSON
 * key named in its @SerializedName annotation, and the getters and setters pass values through
 * unchanged. Every value, including the Discount figure, is kept as a String, so any conversion
 * belongs to the reader. Gson fills fields directly and leaves null for any key absent from the
 * JSON.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Keys are matched exactly, case included, so "Loginstatus" with its lower-case "s" must be
 * spelled that way in the JSON. Renaming a Java field is harmless while its annotation string
 * stays the same.
 */
public class UserMaster {


    @SerializedName("CompanyID")
    private String CompanyID;

    @SerializedName("BrandID")
    private String BrandID;

    @SerializedName("BranchID")
    private String BranchID;

    @SerializedName("UserID")
    private String UserID;

    @SerializedName("UserName")
    private String UserName;

    /**
     * Password is held and returned as the plain String it was given. This class neither hashes
     * nor masks it, and Gson writes it out like any other field on serialization.
     */
    @SerializedName("Password")
    private String Password;

    @SerializedName("EmpNo")
    private String EmpNo;

    @SerializedName("EmpName")
    private String EmpName;

    @SerializedName("UserDesc")
    private String UserDesc;

    @SerializedName("DesignationID")
    private String DesignationID;

    /**
     * Administrator, MasterUser, Manager and IsRoleModified are text. A check on them must compare
     * against the exact string received rather than a boolean.
     */
    @SerializedName("Administrator")
    private String Administrator;

    @SerializedName("MasterUser")
    private String MasterUser;

    @SerializedName("Loginstatus")
    private String Loginstatus;

    @SerializedName("Machine")
    private String Machine;

    @SerializedName("IsRoleModified")
    private String IsRoleModified;

    @SerializedName("CreatedByID")
    private String CreatedByID;

    @SerializedName("CreatedDate")
    private String CreatedDate;

    @SerializedName("EditedByID")
    private String EditedByID;

    @SerializedName("EditedDate")
    private String EditedDate;

    @SerializedName("ActiveStatus")
    private String ActiveStatus;

    @SerializedName("CardNo")
    private String CardNo;

    @SerializedName("Manager")
    private String Manager;

    /**
     * Discount is text, so reading it as a number needs an explicit parse. An empty or non-numeric
     * value makes Java's number parsing throw NumberFormatException.
     */
    @SerializedName("Discount")
    private String Discount;

    /**
     * Getters return the stored reference and setters store whatever they get, null included. With
     * Gson's default settings a null field is omitted from serialized JSON.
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

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getEmpNo() {
        return EmpNo;
    }

    public void setEmpNo(String empNo) {
        EmpNo = empNo;
    }

    public String getEmpName() {
        return EmpName;
    }

    public void setEmpName(String empName) {
        EmpName = empName;
    }

    public String getUserDesc() {
        return UserDesc;
    }

    public void setUserDesc(String userDesc) {
        UserDesc = userDesc;
    }

    public String getDesignationID() {
        return DesignationID;
    }

    public void setDesignationID(String designationID) {
        DesignationID = designationID;
    }

    public String getAdministrator() {
        return Administrator;
    }

    public void setAdministrator(String administrator) {
        Administrator = administrator;
    }

    public String getMasterUser() {
        return MasterUser;
    }

    public void setMasterUser(String masterUser) {
        MasterUser = masterUser;
    }

    public String getLoginstatus() {
        return Loginstatus;
    }

    public void setLoginstatus(String loginstatus) {
        Loginstatus = loginstatus;
    }

    public String getMachine() {
        return Machine;
    }

    public void setMachine(String machine) {
        Machine = machine;
    }

    public String getIsRoleModified() {
        return IsRoleModified;
    }

    public void setIsRoleModified(String isRoleModified) {
        IsRoleModified = isRoleModified;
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

    public String getCardNo() {
        return CardNo;
    }

    public void setCardNo(String cardNo) {
        CardNo = cardNo;
    }

    public String getManager() {
        return Manager;
    }

    public void setManager(String manager) {
        Manager = manager;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }
}
