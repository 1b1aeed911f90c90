/*
 * Routes every back-office request through one private post helper. Most Get methods differ only
 * in the page they name, and GetImage_PosMenuItem adds an ItemID field. SetQuery and getInvno
 * build on the same helper to run SQL remotely and take one column out of the JSON answer through
 * JsonHandle2forLIC.strTOArray. The connection statics are read on each request, so they have to
 * be filled before the first call and are picked up again after any reload.
 */
package org.jallalix.ordertaking_system.database;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

import org.jallalix.ordertaking_system.lic.JsonHandle2forLIC;

/**
 * Back-office client. Every call posts the connection fields (ServerName, DBName, UID,
 * DBPassword, filled from Settings_APPS by SettingsActivity.FillSetting) as a UTF-8 form to
 * URL + "/" + page and returns the whole answer; a failing page answers text containing "Error".
 */
public class JsonHandle {

    /**
     * Base address; post appends "/" and the page name, so a base that already ends in a slash
     * produces a double slash.
     */
    public static String URL = "";
    public static String ServerName = "";
    public static String DBName = "";
    public static String UID = "";
    public static String DBPassword = "";

    /** Posts the connection fields plus the extra name/value pairs to URL/page. */
    private static String post(String page, String... extra) throws IOException {
        // A new client is built for each call, with a 20 second connect timeout and a 60 second
        // read timeout, and the finally block shuts it down whether or not the request succeeds.
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, 20000);
        HttpConnectionParams.setSoTimeout(params, 60000);
        DefaultHttpClient httpclient = new DefaultHttpClient(params);
        HttpPost httppost = new HttpPost(URL + "/" + page);

        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair("ServerName", ServerName));
        nameValuePairs.add(new BasicNameValuePair("DBName", DBName));
        nameValuePairs.add(new BasicNameValuePair("UID", UID));
        nameValuePairs.add(new BasicNameValuePair("DBPassword", DBPassword));
        // extra is read as name, value pairs; a trailing element without a partner is dropped, so
        // ("ItemID", "101", "x") posts only ItemID=101.
        for (int i = 0; i + 1 < extra.length; i += 2) {
            nameValuePairs.add(new BasicNameValuePair(extra[i], extra[i + 1]));
        }
        // UTF-8 form encoding keeps non-ASCII names and SQL text intact on the way to the server.
        httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
        try {
            HttpResponse response = httpclient.execute(httppost);
            // The body is read here, before the finally block shuts down the connection manager
            // that carries it.
            return EntityUtils.toString(response.getEntity(), "UTF-8");
        } finally {
            httpclient.getConnectionManager().shutdown();
        }
    }

    /**
     * Like the wrappers after it, apart from GetImage_PosMenuItem, this sends only the connection
     * fields; the page argument alone selects the endpoint.
     */
    public static String GET_USERMASTER(String page) throws IOException, JSONException { return post(page); }

    public static String GetInv_ModifierCategory(String page) throws IOException, JSONException { return post(page); }

    public static String GetPOS_Table_Template(String page) throws IOException, JSONException { return post(page); }

    public static String GetSet_POTS_Info(String page) throws IOException, JSONException { return post(page); }

    public static String GetPOS_Table_Controls(String page) throws IOException, JSONException { return post(page); }

    /**
     * Adds the item id as an ItemID field so the page can answer for a single menu item.
     */
    public static String GetImage_PosMenuItem(String page, String itemId) throws IOException, JSONException { return post(page, "ItemID", itemId); }

    public static String GetPOS_MenuItem(String page) throws IOException, JSONException { return post(page); }

    public static String GetPOS_MenuCategory(String page) throws IOException, JSONException { return post(page); }

    public static String GetInv_ModifierDetail(String page) throws IOException, JSONException { return post(page); }

    public static String GetPOS_DeliverySetup(String page) throws IOException, JSONException { return post(page); }

    public static String GetInv_ItemMaster(String page) throws IOException, JSONException { return post(page); }

    public static String GetInv_RecipeMaster(String page) throws IOException, JSONException { return post(page); }

    public static String GetSys_GroupMaster(String page) throws IOException, JSONException { return post(page); }

    public static String GetParameter(String page) throws IOException, JSONException { return post(page); }

    public static String GetInv_ScheduleRecipePrice(String page) throws IOException, JSONException { return post(page); }

    public static String GetInv_TaxMaster(String page) throws IOException, JSONException { return post(page); }

    public static String GetInv_SetItemTax(String page) throws IOException, JSONException { return post(page); }

    public static String GetSet_DenominationDetail(String page) throws IOException, JSONException { return post(page); }

    /** Runs a SELECT on the back office; the answer is a JSON array of rows keyed by column. */
    public static String SetQuery(String sql) throws IOException, JSONException {
        // Always posts to Default.aspx with Query_Type set to SELECT, whatever the SQL text.
        return post("Default.aspx", "Query", sql, "Query_Type", "SELECT");
    }

    /** The highest invoice number on the back office, "0" when there is none. */
    public static String getInvno() throws IOException, JSONException {
        // COALESCE turns an empty POS_SalesHeader into 0 instead of null, and the value is taken
        // as the first element of the parsed InvNo column.
        return strTOArray(SetQuery("SELECT COALESCE(MAX(InvNo),0) AS InvNo FROM POS_SalesHeader"), "InvNo").get(0);
    }

    /**
     * Delegates to the LIC helper so both classes parse answers the same way.
     */
    public static ArrayList<String> strTOArray(String result, String key) throws JSONException {
        return JsonHandle2forLIC.strTOArray(result, key);
    }
}
