/*
 * Groups transaction, user and credential values with company, brand, branch, POS and device
 * identifiers. Gson maps them to JSON keys written with underscores, such as "User_Id" and
 * "POS_No". Each value is a String that stays null when its key is absent, and the accessors only
 * read or assign.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class PotsInfo {
    @SerializedName("Trans_Id")
    private String Trans_Id;

    @SerializedName("User_Id")
    private String User_Id;

    /**
     * Password is an ordinary mapped field, so Gson writes it under "Password" whenever this
     * object is converted to JSON with a non-null value.
     */
    @SerializedName("Password")
    private String Password;

    @SerializedName("Menu_Name")
    private String Menu_Name;

    /**
     * POS_No keeps an upper-case key and field, which gives the accessors getPOS_No and setPOS_No.
     * The ids here use underscore spellings that differ from the other classes' "CompanyID" or
     * "PosNo", so a payload shaped for one class does not fill the other.
     */
    @SerializedName("POS_No")
    private String POS_No;

    @SerializedName("Company_Id")
    private String Company_Id;

    @SerializedName("Brand_Id")
    private String Brand_Id;

    @SerializedName("Branch_Id")
    private String Branch_Id;

    @SerializedName("Device_No")
    private String Device_No;

    public String getTrans_Id() {
        return Trans_Id;
    }

    public void setTrans_Id(String trans_Id) {
        Trans_Id = trans_Id;
    }

    public String getUser_Id() {
        return User_Id;
    }

    public void setUser_Id(String user_Id) {
        User_Id = user_Id;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getMenu_Name() {
        return Menu_Name;
    }

    public void setMenu_Name(String menu_Name) {
        Menu_Name = menu_Name;
    }

    public String getPOS_No() {
        return POS_No;
    }

    public void setPOS_No(String POS_No) {
        this.POS_No = POS_No;
    }

    public String getCompany_Id() {
        return Company_Id;
    }

    public void setCompany_Id(String company_Id) {
        Company_Id = company_Id;
    }

    public String getBrand_Id() {
        return Brand_Id;
    }

    public void setBrand_Id(String brand_Id) {
        Brand_Id = brand_Id;
    }

    public String getBranch_Id() {
        return Branch_Id;
    }

    public void setBranch_Id(String branch_Id) {
        Branch_Id = branch_Id;
    }

    public String getDevice_No() {
        return Device_No;
    }

    public void setDevice_No(String device_No) {
        Device_No = device_No;
    }

}
