package org.jallalix.ordertaking_system.utill;

import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import org.jallalix.ordertaking_system.database.Item;

/**
 * Static state shared by the screens: the order being built and the current order type / table.
 */
public class GlobleVar {

    public static double Total = 0;
    public static double finalAmt = 0;
    public static ArrayList<Item> list_toRemove = new ArrayList<Item>();

    public static String odrTypeID = "";
    public static String odrTypeName = "";
    public static String tableNo = "";
    public static String tableName = "";
    public static String zoneID = "";
    public static String ZoneName = "";
    public static String InvoiceNo = "";
    public static String ID = "";
    public static boolean IsUpdateOrder = false;
    public static boolean isSendOnline = false;
    public static String decimalPlace = "3";
    public static String spinervalue = "Select";
    public static String noc = "";
    public static String netamount = "";
    public static String appVersion = "";
    public static String companyID = "";
    public static String brandID = "";
    public static String menuName = "";
    public static String userID = "";

    /**
     * Resets only the per-order state; the order type, table, netamount and the void list are left
     * to the callers.
     */
    public static void setEmpty() {
        IsUpdateOrder = false;
        InvoiceNo = "";
        ID = "";
        Total = 0;
        finalAmt = 0;
        isSendOnline = false;
    }

    /**
     * Appends a timestamp and the lines to <external storage>/OTSDB/AppLog.txt. Never throws.
     */
    public static synchronized void AppLogWrite(ArrayList<String> lines) {
        try {
            File dir = new File(Environment.getExternalStorageDirectory(), "OTSDB");
            dir.mkdirs();
            FileWriter fw = new FileWriter(new File(dir, "AppLog.txt"), true);
            fw.write(new DateUtill().currentDate() + "\n");
            if (lines != null) {
                for (String line : lines) {
                    fw.write(line + "\n");
                }
            }
            fw.close();
        } catch (Throwable e) {
        }
    }
}
