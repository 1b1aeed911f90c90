/*
 * Holds one item row from a server reply: an ItemID, a RecipeID, a name and eight further values.
 * Gson fills them from keys spelled exactly as in the annotations. Every value, numeric-looking or
 * not, is stored as a String. A caller doing arithmetic must parse it and handle null when a key
 * was missing.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class ItemMaster {

    @SerializedName("ItemID")
    private String ItemID;
    @SerializedName("RecipeID")
    private String RecipeID;
    @SerializedName("ItemName")
    private String ItemName;
    /**
     * Calorie through Phosphorous arrive as text. For example, a value of 12.5 needs
     * Double.parseDouble before it can be summed, and a null value throws a NullPointerException
     * there while an empty one throws a NumberFormatException.
     */
    @SerializedName("Calorie")
    private String Calorie;
    @SerializedName("Fat")
    private String Fat;
    @SerializedName("Sodium")
    private String Sodium;
    @SerializedName("Carbohydrates")
    private String Carbohydrates;
    /**
     * The JSON key must read Protine exactly, as Gson matches serialized names letter for letter
     * and by case.
     */
    @SerializedName("Protine")
    private String Protine;
    @SerializedName("Minerals")
    private String Minerals;
    @SerializedName("Calcium")
    private String Calcium;
    @SerializedName("Phosphorous")
    private String Phosphorous;

    public String getItemID() {
        return ItemID;
    }

    public void setItemID(String itemID) {
        ItemID = itemID;
    }

    public String getRecipeID() {
        return RecipeID;
    }

    public void setRecipeID(String recipeID) {
        RecipeID = recipeID;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getCalorie() {
        return Calorie;
    }

    public void setCalorie(String calorie) {
        Calorie = calorie;
    }

    public String getFat() {
        return Fat;
    }

    public void setFat(String fat) {
        Fat = fat;
    }

    public String getSodium() {
        return Sodium;
    }

    public void setSodium(String sodium) {
        Sodium = sodium;
    }

    public String getCarbohydrates() {
        return Carbohydrates;
    }

    public void setCarbohydrates(String carbohydrates) {
        Carbohydrates = carbohydrates;
    }

    public String getProtine() {
        return Protine;
    }

    public void setProtine(String protine) {
        Protine = protine;
    }

    public String getMinerals() {
        return Minerals;
    }

    public void setMinerals(String minerals) {
        Minerals = minerals;
    }

    public String getCalcium() {
        return Calcium;
    }

    public void setCalcium(String calcium) {
        Calcium = calcium;
    }

    public String getPhosphorous() {
        return Phosphorous;
    }

    public void setPhosphorous(String phosphorous) {
        Phosphorous = phosphorous;
    }
}
