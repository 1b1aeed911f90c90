package org.jallalix.ordertaking_system.utill;

/**
 * Base64 decoding of the image text sent by the back office (standard alphabet).
 */
public class Base64 {

    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
