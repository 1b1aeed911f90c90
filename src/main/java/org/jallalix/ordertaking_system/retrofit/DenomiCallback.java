/*
 * One-method hook handing an ArrayList of strings to whoever implements setdenomId.
 */
package org.jallalix.ordertaking_system.retrofit;

import java.util.ArrayList;

public interface DenomiCallback<T> {

    void setdenomId(ArrayList<String> denominations);
}
