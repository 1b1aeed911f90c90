/*
 * Holds one reply row; Gson copies the ItemID key into the field, or leaves it null.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class ItemID {

    @SerializedName("ItemID")
    private String ItemID;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }
}
