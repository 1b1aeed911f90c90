/*
 * Holds one reply row with just the ID key; Gson ignores any other keys.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class MenuId {

    @SerializedName("ID")
    private String ID;

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }
}
