/*
 * Declares a single callback that is handed a list of modifier id strings.
 */
package org.jallalix.ordertaking_system.retrofit;

import java.util.ArrayList;

public interface ModifirListCallback<T> {
    public void setModifirid(ArrayList<String> modifierIds);

}
