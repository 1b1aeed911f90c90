/*
 * Callback contract that hands its implementer an ArrayList of recipe setup ID strings.
 */
package org.jallalix.ordertaking_system.retrofit;

import java.util.ArrayList;

public interface RecipeSetupIdCallback<T> {
    void setrecipsetid(ArrayList<String> recipeSetupIds);
}
