package org.jallalix.ordertaking_system.lic;

import android.content.Context;

public class Server_Country {

	Context context;

	
	/**
	 * Constructor.
	 *
	 */
	public Server_Country(String CountryId, String CountryName, String CountryCode, Context context) {
		this.CountryId = CountryId;
		this.CountryName = CountryName;
		this.CountryCode = CountryCode;
	}

	
	
	private String CountryId;
	
	private String CountryName;
	
	private String CountryCode;
	
	
	/**
	 * Get the CountryId.
	 *
	 * @return the CountryId
	 */
	public String getCountryId() {
		return CountryId;
	}

	/**
	 * Sets the CountryId.
	 *
	 * @param CountryId the CountryId to set
	 */
	public void setCountryId(String CountryId) {
		this.CountryId = CountryId;
	}
	

	/**
	 * Get the CountryName.
	 *
	 * @return the CountryName
	 */
	public String getCountryName() {
		return CountryName;
	}

	/**
	 * Sets the CountryName.
	 *
	 * @param CountryName the CountryName to set
	 */
	public void setCountryName(String CountryName) {
		this.CountryName = CountryName;
	}
	

	/**
	 * Get the CountryCode.
	 *
	 * @return the CountryCode
	 */
	public String getCountryCode() {
		return CountryCode;
	}

	/**
	 * Sets the CountryCode.
	 *
	 * @param CountryCode the CountryCode to set
	 */
	public void setCountryCode(String CountryCode) {
		this.CountryCode = CountryCode;
	}
	
	
	
}
