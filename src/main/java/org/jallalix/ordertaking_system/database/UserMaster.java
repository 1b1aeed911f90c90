/*
 * Holds one user's login and organisation details as instance fields, and separately a set of
 * static fields shared by the whole process. The instance fields are filled through the
 * constructor or setters and read through getters with no checks; the static fields have no
 * accessors and stay null until other code assigns them.
 */
package org.jallalix.ordertaking_system.database;

public class UserMaster {
	private String UserID;
	private boolean login;
	private String UserName;
	private String EmpNo;
	private String EmpName;
	private String CompanyID;
	private String Brand_Id;
	private String BranchID;
	private String Administrator;
	private String MasterUser;
	private String Zone;
	private String Maker;

	/**
	 * Leaves every string null and login false, for callers that fill the object through setters.
	 */
	public UserMaster(){};

	/**
	 * Takes no value for Maker, so an object built here keeps Maker null.
	 */
	public UserMaster(String userID, boolean login, String userName,
			String empNo, String empName, String companyID,
			String brand_Id, String branchID, String administrator,
					  String masterUser, String zone
					  ) {
		this.UserID = userID;
		this.login = login;
		this.UserName = userName;
		this.EmpName = empName;
		this.EmpNo = empNo;
		this.CompanyID = companyID;
		this.Brand_Id = brand_Id;
		this.BranchID = branchID;
		this.Administrator = administrator;
		this.MasterUser = masterUser;
		this.Zone = zone;
	}

	/**
	 * Maker has no setter and is not assigned by either constructor.
	 */
	public String getMaker(){
		return Maker;
	}

	public void setUserID(String userID){
		this.UserID = userID; }
	public String getUserID(){
		return UserID; }
	public void setLogin(boolean login){
		this.login = login; }
	public boolean isLogin(){
		return login; }
	public void setUserName(String userName){
		this.UserName = userName; }
	public String getUserName(){
		return UserName; }
	public void setCompanyID(String companyID){
		this.CompanyID = companyID; }
	public String getCompanyID(){
		return CompanyID; }
	public void setBranchID(String branchID) {
		this.BranchID = branchID;
	}
	public String getBranchID(){
		return BranchID; }
	public void setEmpNo(String EmpNo){
		this.EmpNo = EmpNo; }
	public String getEmpNo(){
		return EmpNo; }
	public void setEmpName(String EmpName){
		this.EmpName = EmpName; }
	public String getEmpName(){
		return EmpName; }
	public void setAdministrator(String Administrator){
		this.Administrator = Administrator; }
	public String getAdministrator(){
		return Administrator; }
	public void setMasterUser(String masterUser){
		this.MasterUser = masterUser; }
	public String getMasterUser(){
		return MasterUser; }
	public void setZone(String zone){this.Zone = zone;}
	public String getZone(){ return Zone; }
	public String getBrand_Id(){
		return Brand_Id;
	}
	public void setBrand_Id(String Brand_Id){ this.Brand_Id = Brand_Id;}

	/**
	 * These static fields belong to the class, not to any object, so one assignment is seen by
	 * every reader in the process.
	 */
	public static String USER_ID;
	public static String EMPNAME;
	public static String ADMIN;
	public static String POSNO;
	public static String DEVICENO;
	public static String BRANDID;
	public static String BRANCH;
	public static String MENUNAME;
	public static String COMPANY;


}
