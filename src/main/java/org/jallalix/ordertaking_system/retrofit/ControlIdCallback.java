/*
 * Single-method hook that hands a caller-built list of strings to its implementer.
 */
package org.jallalix.ordertaking_system.retrofit;

import java.util.ArrayList;

public interface ControlIdCallback<T> {

    void setctrlid(ArrayList<String> controlIds);
}
