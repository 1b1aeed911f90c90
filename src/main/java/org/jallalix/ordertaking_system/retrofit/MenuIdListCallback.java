/*
 * One-method hook handing an ArrayList of strings to whoever implements setMenuid.
 */
package org.jallalix.ordertaking_system.retrofit;

import java.util.ArrayList;

public interface MenuIdListCallback<T> {

    void setMenuid(ArrayList<String> menuIds);
}
