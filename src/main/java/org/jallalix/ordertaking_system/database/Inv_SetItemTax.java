/*
 * Represents an item-to-tax link and reads the tax entries that apply to one item. getAllTax opens
 * its own readable database and joins the link table to Inv_TaxMaster on the tax id. It returns
 * one object per link row, reusing the two-argument constructor to carry the joined values, and
 * closes the database before returning.
 */
package org.jallalix.ordertaking_system.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Inv_SetItemTax {
	
	/**
	 * colName lists the seven column names in constructor order, each followed by a semicolon.
	 */
	public static String tableName = "Inv_SetItemTax",colName="ID;CompanyID;BrandID;MenuName;RecipeSetupID;ItemID;TaxID;";
	private String ID,CompanyID,BrandID,MenuName,RecipeSetupID,ItemID,TaxID;
	
	public Inv_SetItemTax(Context context, String iD, String companyID,
			String brandID, String menuName, String recipeSetupID,
			String itemID, String taxID) {
		this.setID(iD);
		this.setCompanyID(companyID);
		this.setBrandID(brandID);
		this.setMenuName(menuName);
		this.setRecipeSetupID(recipeSetupID);
		this.setItemID(itemID);
		this.setTaxID(taxID);
	}
	/**
	 * Sets only ItemID and TaxID; the other five fields stay null.
	 */
	public Inv_SetItemTax(Context context ,String ItemId, String TaxID){
		this.setItemID(ItemId);
		this.setTaxID(TaxID);
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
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
	public String getMenuName() {
		return MenuName;
	}
	public void setMenuName(String menuName) {
		MenuName = menuName;
	}
	public String getRecipeSetupID() {
		return RecipeSetupID;
	}
	public void setRecipeSetupID(String recipeSetupID) {
		RecipeSetupID = recipeSetupID;
	}
	public String getItemID() {
		return ItemID;
	}
	public void setItemID(String itemID) {
		ItemID = itemID;
	}
	public String getTaxID() {
		return TaxID;
	}
	public void setTaxID(String taxID) {
		TaxID = taxID;
	}
	
	// Each entry holds the tax type in ItemID and the tax value in TaxID
	public static ArrayList<Inv_SetItemTax> getAllTax(String ItemID, Context context){
		// The left join keeps link rows with no matching tax master entry, giving a null type and
		// value for them.
		String selectQuery ="Select TM.Type,TM.Value From Inv_SetItemTax SIT Left Join Inv_TaxMaster TM on TM.Tax_Id=SIT.TaxID Where SIT.ItemID=?";
		ArrayList<Inv_SetItemTax> list = new ArrayList<Inv_SetItemTax>();

		SQLiteDatabase dbobj = new DatabaseHandler(context).getReadableDatabase();
		// String.valueOf turns a null ItemID into the text "null", which is then bound as the
		// parameter.
		Cursor cursor = dbobj.rawQuery(selectQuery, new String[] { String.valueOf(ItemID) });
		// From the before-first position moveToNext lands on the first row, so this works like
		// moveToFirst.
		if(cursor.moveToNext()){
			do{
				Inv_SetItemTax data= new Inv_SetItemTax(context, cursor.getString(0), cursor.getString(1));
				list.add(data);
			}while(cursor.moveToNext());
		}
		cursor.close();
		dbobj.close();
		return list;
	}

}
