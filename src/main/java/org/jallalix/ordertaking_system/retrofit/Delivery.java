/*
 * Holds one delivery row from a server reply. Gson fills the five fields from keys of the same
 * names, matched case-sensitively, and any absent key leaves its field null.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class Delivery {

    @SerializedName("ID")
    private String ID;
    @SerializedName("DeliveryName")
    private String DeliveryName;
    @SerializedName("Description")
    private String Description;
    /**
     * ActiveStatus stays a String, so callers compare its text rather than test a boolean.
     */
    @SerializedName("ActiveStatus")
    private String ActiveStatus;
    @SerializedName("IndustryId")
    private String IndustryId;

    public String getID() {
        return ID;
    }

    /**
     * The parameter is iD so that the bare assignment reaches the field ID.
     */
    public void setID(String iD) {
        ID = iD;
    }

    public String getDeliveryName() {
        return DeliveryName;
    }

    public void setDeliveryName(String deliveryName) {
        DeliveryName = deliveryName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
    }

    public String getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(String industryId) {
        IndustryId = industryId;
    }
}
