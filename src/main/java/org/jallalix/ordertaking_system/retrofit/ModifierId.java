/*
 * Wraps one ModifierCategoryID string that is read from or written to JSON under that exact key,
 * and stays null when the key is absent.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class ModifierId {


    @SerializedName("ModifierCategoryID")
    private String ModifierCategoryID;

    public String getModifierCategoryID() {
        return ModifierCategoryID;
    }

    public void setModifierCategoryID(String modifierCategoryID) {
        ModifierCategoryID = modifierCategoryID;
    }
}
