package org.jallalix.ordertaking_system.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Nutrition values of one item, kept as text exactly as stored.
 */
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
	 * Same lookup as Item.getItem, returning an Item rather than a Nutrition.
	 */
	public static Item getItem(Context context, String ItemID, int qty,
			boolean IsModifier, int sr, String IsCooked) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Item obj = new Item();
		Cursor cur = db.query("SET_POS_MENU_ITEM",
				new String[] {"Itemid,ItemName,UnitPrice,UNITCOST,UNITID"}, "Itemid=?",
				new String[] { ItemID }, null, null, null);
		if (cur.moveToFirst()) {
			do {
				obj.setItemName(cur.getString(1));
				obj.setUnitPrice(cur.getString(2));
				obj.setUnitCost(cur.getString(3));
				obj.setUnitId(cur.getString(4));
				obj.setQty(qty);
				obj.setIsModifier(IsModifier);
				obj.setSr_no(sr);
				obj.setIsCooked(IsCooked);
				obj.setItemId(cur.getInt(0));
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return obj;
	}

	// Nutrition Facts
	public static Nutrition getNutrition(Context context, String ItemID) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Nutrition obj = new Nutrition();
		// An empty column array selects every column, so the fixed indices below depend on
		// Inv_ItemMaster's column order.
		Cursor cur = db.query("Inv_ItemMaster", new String[] {}, "Itemid=?",
				new String[] { ItemID }, null, null, null);
		// If no row matches, all nutrition fields stay null rather than returning null.
		if (cur.moveToFirst()) {
			do {
				// Columns 3 to 10 must hold calories, fat, sodium, carbohydrates, protein,
				// mineral, calcium and phosphorus in that order.
				obj.setCalory(cur.getString(3));
				obj.setFat(cur.getString(4));
				obj.setSodium(cur.getString(5));
				obj.setCabohydrates(cur.getString(6));
				obj.setProtein(cur.getString(7));
				obj.setMineral(cur.getString(8));
				obj.setCalcium(cur.getString(9));
				obj.setPhosphorous(cur.getString(10));

			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return obj;
	}

}
