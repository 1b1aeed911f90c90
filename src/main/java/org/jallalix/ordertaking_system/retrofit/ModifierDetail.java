/*
 * Holds one modifier row mapped by Gson, linking a modifier id and name to an item id. Every value
 * is kept as a String that stays null when its JSON key is absent.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class ModifierDetail {

    @SerializedName("ID")
    private String ID;

    @SerializedName("ModifierID")
    private String ModifierID;

    @SerializedName("ModifierName")
    private String ModifierName;

    @SerializedName("ItemID")
    private String ItemID;

    /**
     * Removal and AddOn are strings rather than booleans, so callers must compare against the
     * exact text the payload uses.
     */
    @SerializedName("Removal")
    private String Removal;

    @SerializedName("AddOn")
    private String AddOn;


    /**
     * The accessors are declared in a different order from the fields. That order has no effect on
     * mapping, because Gson binds the fields themselves.
     */
    public String getModifierID() {
        return ModifierID;
    }

    public void setModifierID(String modifierID) {
        ModifierID = modifierID;
    }

    public String getModifierName() {
        return ModifierName;
    }

    public void setModifierName(String modifierName) {
        ModifierName = modifierName;
    }

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAddOn() {
        return AddOn;
    }

    public void setAddOn(String addOn) {
        AddOn = addOn;
    }

    public String getRemoval() {
        return Removal;
    }

    public void setRemoval(String removal) {
        Removal = removal;
    }

}
