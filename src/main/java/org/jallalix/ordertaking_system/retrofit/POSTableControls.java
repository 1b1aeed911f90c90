/*
 * Gson fills one instance per JSON object in a table-controls answer, matching keys through the
 * @SerializedName names. Fields missing from the JSON stay null. Values are not parsed, so callers
 * compare IDs and status as text.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one table control row (a table inside a template). All values are Strings.
 */
public class POSTableControls {

    @SerializedName("ControlID")
    private String ControlID;

    @SerializedName("ControlName")
    private String ControlName;

    @SerializedName("TemplateID")
    private String TemplateID;

    /**
     * Kept as the server's text; the seed rows in the tests use "True".
     */
    @SerializedName("ActiveStatus")
    private String ActiveStatus;

    public String getControlID() {
        return ControlID;
    }

    public void setControlID(String controlID) {
        ControlID = controlID;
    }

    public String getControlName() {
        return ControlName;
    }

    public void setControlName(String controlName) {
        ControlName = controlName;
    }

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }

    public String getActiveStatus() {
        return ActiveStatus;
    }

    public void setActiveStatus(String activeStatus) {
        ActiveStatus = activeStatus;
    }
}
