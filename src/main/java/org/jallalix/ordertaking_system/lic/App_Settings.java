package org.jallalix.ordertaking_system.lic;

import android.content.ContentValues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class App_Settings {

	public ContentValues values = new ContentValues();
	public App_Settings(String Inquiry_Id, String Contact_Id, String Project_Id, String Installation_Type, String System_Code1, String System_Code2, 
			String System_Code3, String System_Code4, String Action_Date, String Expiry_Date) {

		setInquiry_Id(Inquiry_Id);
		setContact_Id(Contact_Id);
		setProject_Id(Project_Id);
		setInstallation_Type(Installation_Type);
		setSystem_Code1(System_Code1);
		setSystem_Code2(System_Code2);
		setSystem_Code3(System_Code3);
		setSystem_Code4(System_Code4);
		setAction_Date(Action_Date);
		setExpiry_Date(Expiry_Date);
	}

	public App_Settings(){
	}

	private String Inquiry_Id;
	private String Contact_Id;
	private String Project_Id;
	private String Installation_Type;
	private String System_Code1;
	private String System_Code2;
	private String System_Code3;
	private String System_Code4;
	private String Action_Date;
	private String Expiry_Date;


	/**
	 * Get the Inquiry_Id.
	 *
	 * @return the Inquiry_Id
	 */
	public String getInquiry_Id() {
		return Inquiry_Id;
	}

	/**
	 * Sets the Inquiry_Id.
	 *
	 * @param Inquiry_Id the Inquiry_Id to set
	 */
	public void setInquiry_Id(String Inquiry_Id) {
		this.Inquiry_Id = Inquiry_Id;
		values.put("Inquiry_Id", this.Inquiry_Id);
	}

	/**
	 * Get the Contact_Id.
	 *
	 * @return the Contact_Id
	 */
	public String getContact_Id() {
		return Contact_Id;
	}

	/**
	 * Sets the Contact_Id.
	 *
	 * @param Contact_Id the Contact_Id to set
	 */
	public void setContact_Id(String Contact_Id) {
		this.Contact_Id = Contact_Id;
		values.put("Contact_Id", this.Contact_Id);
	}

	/**
	 * Get the Project_Id.
	 *
	 * @return the Project_Id
	 */
	public String getProject_Id() {
		return Project_Id;
	}

	/**
	 * Sets the Project_Id.
	 *
	 * @param Project_Id the Project_Id to set
	 */
	public void setProject_Id(String Project_Id) {
		this.Project_Id = Project_Id;
		values.put("Project_Id", this.Project_Id);
	}

	/**
	 * Get the Installation_Type.
	 *
	 * @return the Installation_Type
	 */
	public String getInstallation_Type() {
		return Installation_Type;
	}

	/**
	 * Sets the Installation_Type.
	 *
	 * @param Installation_Type the Installation_Type to set
	 */
	public void setInstallation_Type(String Installation_Type) {
		this.Installation_Type = Installation_Type;
		values.put("Installation_Type", this.Installation_Type);
	}

	/**
	 * Get the System_Code1.
	 *
	 * @return the System_Code1
	 */
	public String getSystem_Code1() {
		return System_Code1;
	}

	/**
	 * Sets the System_Code1.
	 *
	 * @param System_Code1 the System_Code1 to set
	 */
	public void setSystem_Code1(String System_Code1) {
		this.System_Code1 = System_Code1;
		values.put("System_Code1", this.System_Code1);
	}

	/**
	 * Get the System_Code2.
	 *
	 * @return the System_Code2
	 */
	public String getSystem_Code2() {
		return System_Code2;
	}

	/**
	 * Sets the System_Code2.
	 *
	 * @param System_Code2 the System_Code2 to set
	 */
	public void setSystem_Code2(String System_Code2) {
		this.System_Code2 = System_Code2;
		values.put("System_Code2", this.System_Code2);
	}

	/**
	 * Get the System_Code3.
	 *
	 * @return the System_Code3
	 */
	public String getSystem_Code3() {
		return System_Code3;
	}

	/**
	 * Sets the System_Code3.
	 *
	 * @param System_Code3 the System_Code3 to set
	 */
	public void setSystem_Code3(String System_Code3) {
		this.System_Code3 = System_Code3;
		values.put("System_Code3", this.System_Code3);
	}

	/**
	 * Get the System_Code4.
	 *
	 * @return the System_Code4
	 */
	public String getSystem_Code4() {
		return System_Code4;
	}

	/**
	 * Sets the System_Code4.
	 *
	 * @param System_Code4 the System_Code4 to set
	 */
	public void setSystem_Code4(String System_Code4) {
		this.System_Code4 = System_Code4;
		values.put("System_Code4", this.System_Code4);
	}

	/**
	 * Get the Action_Date.
	 *
	 * @return the Action_Date
	 */
	public String getAction_Date() {
		return Action_Date;
	}

	/**
	 * Sets the Action_Date.
	 *
	 * @param Action_Date the Action_Date to set
	 */
	public void setAction_Date(String Action_Date) {
		this.Action_Date = Action_Date;
		values.put("Action_Date", this.Action_Date);
	}

	/**
	 * Get the Expiry_Date.
	 *
	 * @return the Expiry_Date
	 */
	public String getExpiry_Date() {
		return Expiry_Date;
	}

	/**
	 * Sets the Expiry_Date.
	 *
	 * @param Expiry_Date the Expiry_Date to set
	 */
	public void setExpiry_Date(String Expiry_Date) {
		this.Expiry_Date = Expiry_Date;
		values.put("Expiry_Date", this.Expiry_Date);
	}	

	public static String seedValue = "YOUR_SEED_VALUE";

    public static String currentDate(){
		String text = null;
		Date today = new Date();
		final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", new Locale("en"));

		text =format.format(today);
		return text;
	}




}
