/*
 * Sends form-encoded POST requests to a single endpoint and returns each reply's body as raw text,
 * with helpers that parse such text as a JSON array. Every request method follows the same path:
 * put new timeouts into the shared static myParams, build a fresh DefaultHttpClient from them, add
 * form fields, execute the POST, then read the whole response as UTF-8, line by line. The inquiry
 * calls are chosen by a txtServiceType field, and the query calls by a Query and Query_Type pair.
 * The static ProjectID, InstallationType and DeviceNo fields are read at send time, so changing
 * them changes what every later call sends.
 */
package org.jallalix.ordertaking_system.lic;

import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URISyntaxException;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonHandle2forLIC {

    /**
     * All request methods post here. The form fields, not the path, decide which service answers.
     */
    public static String URL = "http://203.0.113.10:85/LicAndroid/Default.aspx";

    public static int IsValid = 0;
    public static int IsDemo = 0;
    /**
     * Sent as txtInstallationType by SaveInquiryDetail. CheckInquiryDetail has a parameter with
     * the same name that hides this field.
     */
    public static String InstallationType = "2";
    /**
     * Sent as txtProjectId by both SaveInquiryDetail and CheckInquiryDetail.
     */
    public static String ProjectID = "8";

    /**
     * Because the left operand is a String, each length%10 is appended as one digit rather than
     * summed. The result is "35" followed by thirteen digits, one per Build field, fifteen
     * characters in all. For example, a BRAND of length 7 adds the digit 7, and a HOST of length
     * 12 adds the digit 2. It is computed once, when the class is loaded, and is sent as txtCode1.
     */
    public static String DeviceNo ="35"+
            Build.BOARD.length()%10+ Build.BRAND.length()%10+
            Build.CPU_ABI.length()%10 + Build.DEVICE.length()%10 +
            Build.DISPLAY.length()%10 + Build.HOST.length()%10 +
            Build.ID.length()%10 + Build.MANUFACTURER.length()%10 +
            Build.MODEL.length()%10 + Build.PRODUCT.length()%10 +
            Build.TAGS.length()%10 + Build.TYPE.length()%10 +
            Build.USER.length()%10 ; //make an decimal ID

    JsonHandle2forLIC(boolean status) throws ClientProtocolException, IOException, JSONException, URISyntaxException {
		
	}
	
	
	/**
	 * Each pass overwrites param, so only the helper value of the last object is returned. An
	 * empty array returns null. A missing key, a non-object element or text that is not a JSON
	 * array throws JSONException.
	 */
	public static String strTOArray1(String result, String helper) throws JSONException {
		JSONArray json = new JSONArray(result);
		String param = null;
		
		for (int i = 0; i <  json.length(); i++) {
			JSONObject e = json.getJSONObject(i);
			param = e.getString(helper);
		}

		return param;
	}
	
	
	
	
	/**
	 * Shared by every request method. Each call replaces it with new timeout settings before it
	 * builds its client, so the client always uses the settings of its own call.
	 */
	static HttpParams myParams;
	
	
	/**
	 * Posts only txtServiceType 5 and returns the reply body unparsed.
	 */
	public static String getCountry() throws IllegalStateException, IOException, JSONException{
		
		// Both timeouts are in milliseconds: 10000 means ten seconds to connect and ten seconds of
		// read inactivity.
		int timeoutConnection = 10000;
    	
    	int timeoutSocket = 10000;
    	  
    	myParams = new BasicHttpParams();
        
        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);

        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);
        
        //Adding Parameters
        DefaultHttpClient httpclient = new DefaultHttpClient(myParams);
		HttpPost httppost = new HttpPost(URL);
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("txtServiceType", "5"));

		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		
		
		//Httpost Elements End
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		// readLine strips line terminators, and each line gets "\n" appended again. A reply of "a"
		// and "b" on two lines becomes "a\nb\n", so any non-empty result ends with a newline.
		while ((line = reader.readLine()) != null) {
			sb.append(line + "\n");
		} 
		// The reader wraps this stream, so closing the stream also ends the reader's source.
		is.close();
		String result = sb.toString();
		return result;
	}
	
	
	
	/**
	 * Posts txtServiceType 4 with the given inquiry id and returns the raw reply.
	 */
	public static String UpdateLicActivation(String InquiryId) throws IllegalStateException, IOException, JSONException{
		
		int timeoutConnection = 10000;
    	
    	int timeoutSocket = 10000;
    	  
    	myParams = new BasicHttpParams();
        
        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);

        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);
        
        //Adding Parameters
        DefaultHttpClient httpclient = new DefaultHttpClient(myParams);
		HttpPost httppost = new HttpPost(URL);
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("txtServiceType", "4"));
		nameValuePairs.add(new BasicNameValuePair("txtInquiryId", InquiryId));
		
		
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		
		
		//Httpost Elements End
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line + "\n");
		} 
		is.close();

		String result = sb.toString();
		return result;
	}
	
	
	
	
	/**
	 * Posts txtServiceType 3 with the contact id, the static project and installation values, and
	 * DeviceNo as txtCode1. The other three codes are the fixed literals C2, C3 and C4.
	 */
	public static String SaveInquiryDetail(String ContactId) throws IllegalStateException, IOException, JSONException{
		
		int timeoutConnection = 10000;
    	
    	int timeoutSocket = 10000;
    	  
    	myParams = new BasicHttpParams();
        
        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);

        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);
        
        //Adding Parameters
        DefaultHttpClient httpclient = new DefaultHttpClient(myParams);
		HttpPost httppost = new HttpPost(URL);
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("txtServiceType", "3"));
		nameValuePairs.add(new BasicNameValuePair("txtContactId", ContactId));
		nameValuePairs.add(new BasicNameValuePair("txtProjectId", ProjectID));
		nameValuePairs.add(new BasicNameValuePair("txtInstallationType", InstallationType));
		nameValuePairs.add(new BasicNameValuePair("txtCode1", DeviceNo));
		nameValuePairs.add(new BasicNameValuePair("txtCode2", "C2"));
		nameValuePairs.add(new BasicNameValuePair("txtCode3", "C3"));
		nameValuePairs.add(new BasicNameValuePair("txtCode4", "C4"));
		
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		
		
		//Httpost Elements End
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line + "\n");
		} 
		is.close();
		String result = sb.toString();
		return result;
	}
	
	
	/**
	 * Posts txtServiceType 2 with the same device and code fields as SaveInquiryDetail but no
	 * contact id. Unlike the other inquiry calls, it takes the installation type from its
	 * argument.
	 */
	public static String CheckInquiryDetail(String InstallationType) throws IllegalStateException, IOException, JSONException{
		
		// Twice the ten-second limit of the other inquiry calls: 20000 ms for the connection and
		// 20000 ms for reads.
		int timeoutConnection = 20000;
    	
    	int timeoutSocket = 20000;
    	  
    	myParams = new BasicHttpParams();

        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);

        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);
        
        //Adding Parameters
        DefaultHttpClient httpclient = new DefaultHttpClient(myParams);
		HttpPost httppost = new HttpPost(URL);
		
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("txtServiceType", "2"));
		nameValuePairs.add(new BasicNameValuePair("txtProjectId", ProjectID));
		// This sends the method's parameter, not the static InstallationType field.
		nameValuePairs.add(new BasicNameValuePair("txtInstallationType", InstallationType));
		nameValuePairs.add(new BasicNameValuePair("txtCode1", DeviceNo));
		nameValuePairs.add(new BasicNameValuePair("txtCode2", "C2"));
		nameValuePairs.add(new BasicNameValuePair("txtCode3", "C3"));
		nameValuePairs.add(new BasicNameValuePair("txtCode4", "C4"));
		
		
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		
		
		//Httpost Elements End
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line + "\n");
		} 
		is.close();

		String result = sb.toString();
		return result;
	}
	
	
	
	
	
	/**
	 * Posts txtServiceType 1 with the five contact fields, passed on unchanged.
	 * UrlEncodedFormEntity percent-encodes them, so spaces or symbols in names and emails arrive
	 * intact.
	 */
	public static String getContactInfo(String CompanyName, String ContactName, String Email, String MobileNo, String CountryId) throws IllegalStateException, IOException, JSONException{
		
		int timeoutConnection = 10000;
    	
    	int timeoutSocket = 10000;
    	  
    	myParams = new BasicHttpParams();
        
        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);

        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);
        
        //Adding Parameters
        DefaultHttpClient httpclient = new DefaultHttpClient(myParams);
		HttpPost httppost = new HttpPost(URL);
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("txtServiceType", "1"));
		nameValuePairs.add(new BasicNameValuePair("txtCompanyName", CompanyName));
		nameValuePairs.add(new BasicNameValuePair("txtContactName", ContactName));
		nameValuePairs.add(new BasicNameValuePair("txtEmail", Email));
		nameValuePairs.add(new BasicNameValuePair("txtMobile", MobileNo));
		nameValuePairs.add(new BasicNameValuePair("txtCountryId", CountryId));

		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		
		
		//Httpost Elements End
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line + "\n");
		} 
		is.close();
		String result = sb.toString();
		return result;
	}

	
	
	/**
	 * Sends the query text with Query_Type SELECT and returns the raw reply for the caller to
	 * parse, for example with getJsonArray or strTOArray.
	 */
	public static String SetQuery(String query) throws IllegalStateException, IOException, JSONException{
		
		// 100500 ms is about 100.5 seconds, far longer than the other calls, which leaves time for
		// slow queries.
		int timeoutConnection = 100500;
        int timeoutSocket = 100500;
        
        //Setting Connection Parameters
    	myParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);
        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);
        // Disables Nagle's algorithm, so the small request is sent without waiting for more data
        // to batch.
        HttpConnectionParams.setTcpNoDelay(myParams, true);
        
        //Adding Parameters
        DefaultHttpClient httpclient = new DefaultHttpClient(myParams);
		HttpPost httppost = new HttpPost(URL);
		
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		
		nameValuePairs.add(new BasicNameValuePair("ServerName", ""));
		nameValuePairs.add(new BasicNameValuePair("DBName", ""));
		nameValuePairs.add(new BasicNameValuePair("UID", ""));
		nameValuePairs.add(new BasicNameValuePair("DBPassword", ""));
		nameValuePairs.add(new BasicNameValuePair("Query", query));
		nameValuePairs.add(new BasicNameValuePair("Query_Type", "SELECT"));
		
		
		
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		
		
		//Httpost Elements End
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line + "\n");
		} 
		is.close();
		String result = sb.toString();
		return result;
	}
	
	
	/**
	 * Collects the helper value of every object in array order, so an array of three objects gives
	 * three strings. An empty array gives an empty list. A missing key or a non-object element
	 * throws JSONException and discards the partial list.
	 */
	public static ArrayList<String> strTOArray(String result, String helper) throws JSONException {
		ArrayList<String> param = new ArrayList<String>();
		JSONArray json = new JSONArray(result);
		
		
		for (int i = 0; i <  json.length(); i++) {
			JSONObject e = json.getJSONObject(i);
			param.add(e.getString(helper));
		}

		return param;
	}
	
	
	/**
	 * Only parses the text. Malformed input, or input that is not an array, throws JSONException.
	 */
	public static JSONArray getJsonArray(String result) throws JSONException {
		JSONArray json = new JSONArray(result);

		return json;
	}



	/**
	 * Same form fields as SetQuery, but with Query_Type DML, ten-second timeouts and no TCP
	 * no-delay setting.
	 */
	public static String eQuery(String query) throws IllegalStateException, IOException, JSONException{
		
        int timeoutConnection = 10000;
        int timeoutSocket = 10000;
        
        //Setting Connection Parameters
    	myParams = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(myParams, timeoutConnection);
        HttpConnectionParams.setSoTimeout(myParams, timeoutSocket);
        
        //Adding Parameters
        DefaultHttpClient httpclient = new DefaultHttpClient(myParams);
		HttpPost httppost = new HttpPost(URL);
		
		
		ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		
		nameValuePairs.add(new BasicNameValuePair("ServerName", ""));
		nameValuePairs.add(new BasicNameValuePair("DBName", ""));
		nameValuePairs.add(new BasicNameValuePair("UID", ""));
		nameValuePairs.add(new BasicNameValuePair("DBPassword", ""));
		nameValuePairs.add(new BasicNameValuePair("Query", query));
		// This value, not the method name, is the only field that tells this request apart from a
		// SetQuery request.
		nameValuePairs.add(new BasicNameValuePair("Query_Type", "DML"));

		
		httppost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
		HttpResponse response = httpclient.execute(httppost);
		HttpEntity entity = response.getEntity();
		InputStream is = entity.getContent();
		
		//Httpost Elements End
		
		BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"), 8);
		StringBuilder sb = new StringBuilder();
		String line = null;
		while ((line = reader.readLine()) != null) {
			sb.append(line + "\n");
		} 
		is.close();
		String result = sb.toString();
		return result;
	}
	

	

}
