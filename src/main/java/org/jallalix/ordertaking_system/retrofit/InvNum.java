/*
 * Holds one reply row whose InvNo key Gson copies in as a String.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class InvNum {

    @SerializedName("InvNo")
    private String InvNo;

    public String getInvNo() {
        return InvNo;
    }

    public void setInvNo(String invNo) {
        InvNo = invNo;
    }
}
