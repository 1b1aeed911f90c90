/*
 * Carries the single "Result" string of a JSON response, left null by Gson when that key is
 * missing.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class SendResp {

    @SerializedName("Result")
    private String Result;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }
}
