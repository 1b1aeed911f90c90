/*
 * Holds one reply row whose ControlID key Gson copies into the field, leaving it null if absent.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class ControlID {

    @SerializedName("ControlID")
    private String ControlID;

    public String getControlID() {
        return ControlID;
    }

    public void setControlID(String controlID) {
        ControlID = controlID;
    }
}
