package org.jallalix.ordertaking_system;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.jallalix.ordertaking_system.database.Device;
import org.jallalix.ordertaking_system.database.JsonHandle;
import org.jallalix.ordertaking_system.database.UserMaster;

/**
 * Holder of the loaded settings (server connection, device name) and of the logged-in user.
 */
public class SettingsActivity {

    public static String devicename = "";
    public static boolean hassetings = false;
    public static boolean hasdevice = false;
    public static UserMaster user;
    public static String Zone = "";
    public static String ZoneId = "";

    /**
     * Loads the Settings_APPS row into JsonHandle (URL and connection fields) and the Device row
     * into devicename. Empty tables just leave the flags false.
     */
    public static void FillSetting(Context context) {
        DatabaseHandler handler = new DatabaseHandler(context);
        Cursor cr = handler.getSettings();
        hassetings = cr.moveToFirst();
        if (hassetings) {
            JsonHandle.ServerName = cr.getString(0);
            JsonHandle.DBName = cr.getString(1);
            JsonHandle.UID = cr.getString(2);
            JsonHandle.DBPassword = cr.getString(3);
            JsonHandle.URL = cr.getString(4);
        }
        cr.close();

        Device device = Device.getDevice(context, "", handler.getReadableDatabase());
        hasdevice = device != null;
        devicename = hasdevice ? device.get_Device_Id() : "";
        handler.close();
    }

    public static Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        return Bitmap.createScaledBitmap(bm, newWidth, newHeight, true);
    }
}
