/*
 * Holds eight nutrition values for one item as strings and loads them from Inv_ItemMaster by item
 * id. It also offers the same item lookup as Item.getItem, with identical parameters and result.
 * Both lookups open their own readable database and close it, along with the cursor, before
 * returning.
 */
package org.jallalix.ordertaking_system.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Nutrition {
	private String Calory, Fat, Sodium, Cabohydrates, Protein, Mineral, Calcium,
			Phosphorous;

	public String getCalory() {
		return Calory;
	}

	public void setCalory(String calory) {
		Calory = calory;
	}

	public String getFat() {
		return Fat;
	}

	public void setFat(String fat) {
		Fat = fat;
	}

	public String getSodium() {
		return Sodium;
	}

	public void setSodium(String sodium) {
		Sodium = sodium;
	}

	public String getCabohydrates() {
		return Cabohydrates;
	}

	public void setCabohydrates(String cabohydrates) {
		Cabohydrates = cabohydrates;
	}

	public String getProtein() {
		return Protein;
	}

	public void setProtein(String protein) {
		Protein = protein;
	}

	public String getMineral() {
		return Mineral;
	}

	public void setMineral(String mineral) {
		Mineral = mineral;
	}

	public String getCalcium() {
		return Calcium;
	}

	public void setCalcium(String calcium) {
		Calcium = calcium;
	}

	public String getPhosphorous() {
		return Phosphorous;
	}

	public void setPhosphorous(String phosphorous) {
		Phosphorous = phosphorous;
	}

	/**
	 * Reads five SET_POS_MENU_ITEM columns by position into a new Item; qty, IsModifier, sr and
	 * IsCooked are only set when a row matches, otherwise the Item stays blank.
	 */
	public static Item getItem(Context context, String ItemID, int qty,
			boolean IsModifier, int sr, String IsCooked) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Item item = new Item();
		Cursor cur = db.query("SET_POS_MENU_ITEM",
				new String[] {"Itemid,ItemName,UnitPrice,UNITCOST,UNITID"}, "Itemid=?",
				new String[] { ItemID }, null, null, null);
		if (cur.moveToFirst()) {
			do {
				item.setItemName(cur.getString(1));
				item.setUnitPrice(cur.getString(2));
				item.setUnitCost(cur.getString(3));
				item.setUnitId(cur.getString(4));
				item.setQty(qty);
				item.setIsModifier(IsModifier);
				item.setSr_no(sr);
				item.setIsCooked(IsCooked);
				item.setItemId(cur.getInt(0));
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return item;
	}

	// Nutrition Facts
	public static Nutrition getNutrition(Context context, String ItemID) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Nutrition nutrition = new Nutrition();
		// An empty column array makes the query select every column, so values are read by the
		// fixed positions 3 to 10, and the table's column order must keep the eight values there
		// in this order.
		Cursor cur = db.query("Inv_ItemMaster", new String[] {}, "Itemid=?",
				new String[] { ItemID }, null, null, null);
		// Rows after the first overwrite earlier values; with no matching row every field stays
		// null.
		if (cur.moveToFirst()) {
			do {
				nutrition.setCalory(cur.getString(3));
				nutrition.setFat(cur.getString(4));
				nutrition.setSodium(cur.getString(5));
				nutrition.setCabohydrates(cur.getString(6));
				nutrition.setProtein(cur.getString(7));
				nutrition.setMineral(cur.getString(8));
				nutrition.setCalcium(cur.getString(9));
				nutrition.setPhosphorous(cur.getString(10));

			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return nutrition;
	}

}
