/*
 * Wraps a single identifier bound to the JSON key "RecipeSetupID", held as a String and left null
 * when the key is absent.
 */
package org.jallalix.ordertaking_system.retrofit;

import com.google.gson.annotations.SerializedName;

public class RecipeSetupID {

    @SerializedName("RecipeSetupID")
    private String RecipeSetupID;

    public String getRecipeSetupID() {
        return RecipeSetupID;
    }

    public void setRecipeSetupID(String recipeSetupID) {
        RecipeSetupID = recipeSetupID;
    }
}
