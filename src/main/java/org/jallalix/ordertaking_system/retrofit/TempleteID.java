/*
 * Wraps one identifier bound to the JSON key "TemplateID", kept as a String and null if the key is
 * absent.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class TempleteID {

    @SerializedName("TemplateID")
    private String TemplateID;

    public String getTemplateID() {
        return TemplateID;
    }

    public void setTemplateID(String templateID) {
        TemplateID = templateID;
    }
}
