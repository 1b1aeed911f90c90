/*
 * Holds one reply row; Gson fills CountryID from the matching key, and the field stays null when
 * the key is absent.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class CountryId {

    @SerializedName("CountryID")
    private String CountryID;

    public String getCountryID() {
        return CountryID;
    }

    public void setCountryID(String countryID) {
        CountryID = countryID;
    }
}
