/*
 * Callback contract through which an implementer receives an ArrayList of template ID strings.
 */
package org.jallalix.ordertaking_system.retrofit;

import java.util.ArrayList;

public interface TemplateIdListCallback<T> {

    void setTempId(ArrayList<String> templateIds);
}
