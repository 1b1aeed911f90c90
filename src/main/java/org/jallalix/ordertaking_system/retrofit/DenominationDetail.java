/*
 * Holds one reply row; the CurrencyValues key is kept as raw text, so any numeric use needs
 * parsing by the caller.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class DenominationDetail {

    @SerializedName("CurrencyValues")
    private String CurrencyValues;

    public String getCurrencyValues() {
        return CurrencyValues;
    }

    public void setCurrencyValues(String currencyValues) {
        CurrencyValues = currencyValues;
    }
}
