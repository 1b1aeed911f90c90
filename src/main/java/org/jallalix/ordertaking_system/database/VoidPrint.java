/*
 * Carries the details of one line to be reprinted as void: company, brand, branch, POS number,
 * item, quantity, invoice number, print flag and creator. Two booleans mark whether the item is a
 * modifier and whether the entry is an update. The constructor sets all eleven fields and each has
 * a plain getter and setter; quantity is kept as a string, so it is never parsed or checked here.
 */
package org.jallalix.ordertaking_system.database;

public class VoidPrint {
	private String CompanyID;
	private String BrandID;
	private String BranchID;
	private String POSno;
	private String ItemID;
	private boolean IsModifier;
	private String Qty;
	private String InvNo;
	private String PrintFlag;
	private String Createdby;
	private boolean IsUpdate;

	/**
	 * Parameter order matches the field order; swapping two adjacent string arguments would
	 * compile and silently misplace values.
	 */
	public VoidPrint(String companyID, String brandID, String branchID,
			String pOSno, String itemID, boolean isModifier, String qty,
			String invNo, String printFlag, String createdby, boolean isUpdate) {
		this.CompanyID = companyID;
		BrandID = brandID;
		BranchID = branchID;
		POSno = pOSno;
		ItemID = itemID;
		IsModifier = isModifier;
		Qty = qty;
		InvNo = invNo;
		PrintFlag = printFlag;
		Createdby = createdby;
		IsUpdate = isUpdate;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}

	public String getBrandID() {
		return BrandID;
	}

	public void setBrandID(String brandID) {
		BrandID = brandID;
	}

	public String getBranchID() {
		return BranchID;
	}

	public void setBranchID(String branchID) {
		BranchID = branchID;
	}

	public String getPOSno() {
		return POSno;
	}

	public void setPOSno(String pOSno) {
		POSno = pOSno;
	}

	public String getItemID() {
		return ItemID;
	}

	public void setItemID(String itemID) {
		ItemID = itemID;
	}

	public boolean getIsModifier() {
		return IsModifier;
	}

	public void setIsModifier(boolean isModifier) {
		IsModifier = isModifier;
	}

	public String getQty() {
		return Qty;
	}

	public void setQty(String qty) {
		Qty = qty;
	}

	public String getInvNo() {
		return InvNo;
	}

	public void setInvNo(String invNo) {
		InvNo = invNo;
	}

	public String getPrintFlag() {
		return PrintFlag;
	}

	public void setPrintFlag(String printFlag) {
		PrintFlag = printFlag;
	}

	public String getCreatedby() {
		return Createdby;
	}

	public void setCreatedby(String createdby) {
		Createdby = createdby;
	}

	/**
	 * The boolean getter and setter use isUpdate and setUpdate rather than the IsUpdate field
	 * name.
	 */
	public boolean isUpdate() {
		return IsUpdate;
	}

	public void setUpdate(boolean isUpdate) {
		IsUpdate = isUpdate;
	}

}
