package org.jallalix.ordertaking_system.utill;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Static helpers: price formatting and the network check.
 */
public class GlobleClass {

    /**
     * Formats value with the given number of decimals (3 if unreadable), rounding half up, in
     * Locale.US with no grouping, so the text can be parsed back with Double.parseDouble.
     */
    public static String myNumberFormat2Price(double value, String decimals) {
        int n = 3;
        try {
            n = Math.max(0, Integer.parseInt(decimals.trim()));
        } catch (Exception e) {
        }
        return String.format(Locale.US, "%." + n + "f", value);
    }

    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
