/*
 * Carries one order line, a menu item or a modifier attached to one, and loads item data from
 * SET_POS_MENU_ITEM. Each static lookup opens its own readable database, queries by item id,
 * copies the wanted columns into a fresh Item, and closes cursor and database before returning.
 * Each lookup fills only the fields it selects. The two comparison helpers decide whether two
 * lines stand for the same entry.
 */
package org.jallalix.ordertaking_system.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class Item {
	private String ItemName, UnitPrice, UnitId,isCooked,IsTaxIncluded,PrintFlag,unitCost,finalUnitPrice,CatIp,ismaster_PrintFlag;
	/**
	 * qty, ItemId, Modi_ID and sr_no default to 0 until set, and the comparison helpers treat
	 * those zeros as real values.
	 */
	private int qty,ItemId,Modi_ID,sr_no,Item_position;
	private boolean isModifier,IsNew;
	private long modifier_for;
	
	public String getCatIp() {
		return CatIp;
	}
	public void setCatIp(String catIp) {
		CatIp = catIp;
	}
	public String getIsmaster_PrintFlag() {
		return ismaster_PrintFlag;
	}
	public void setIsmaster_PrintFlag(String ismaster_PrintFlag) {
		this.ismaster_PrintFlag = ismaster_PrintFlag;
	}
	/**
	 * Two lines match only when ItemId, Modi_ID, modifier_for and sr_no are all equal; e.g. (10,
	 * 0, 0, sr 1) and (10, 0, 0, sr 2) do not match here but do match in CompareTwoItemWithoutSr.
	 * Null arguments throw.
	 */
	public static boolean CompareTwoItem(Item item,Item other){
		if(item.getItemId()==other.getItemId())
		{
			
			if(item.getModi_ID()==other.getModi_ID()){
				if(item.getModifier_for()==other.getModifier_for()){
					if(item.getSr_no()==other.getSr_no()){
						return true;
					}
				}
			}
			
		}
		return false;
	}
	/**
	 * Same test as CompareTwoItem without sr_no, so repeated lines of one item with one modifier
	 * count as the same.
	 */
	public static boolean CompareTwoItemWithoutSr(Item item,Item other){
		if(item.getItemId()==other.getItemId())
		{
			
			if(item.getModi_ID()==other.getModi_ID()){
				if(item.getModifier_for()==other.getModifier_for()){
					return true;
				}
			}
			
		}
		return false;
	}
	public String getFinalUnitPrice() {
		return finalUnitPrice;
	}
	public void setFinalUnitPrice(String finalUnitPrice) {
		this.finalUnitPrice = finalUnitPrice;
	}
	public int getItemId() {
		return ItemId;
	}

	public void setItemId(int itemId) {
		ItemId = itemId;
	}

	public String getUnitId() {
		return UnitId;
	}

	public void setUnitId(String unitId) {
		UnitId = unitId;
	}
 
	public int getQty() {
		return qty;
	}

	public void setQty(int qty) {
		this.qty = qty;
	}

	public String getUnitPrice() {
		return UnitPrice;
	}

	public void setUnitPrice(String unitPrice) {
		UnitPrice = unitPrice;
	}

	
	public String getUnitCost() {
		return unitCost;
	}
	public void setUnitCost(String unitCost) {
		this.unitCost = unitCost;
	}
	public boolean getIsModifier() {
		return isModifier;
	}

	public void setIsModifier(boolean isModifier) {
		this.isModifier = isModifier;
	}

	public String getItemName() {
		return ItemName;
	}

	public void setItemName(String itemName) {
		ItemName = itemName;
	}

	public long getModifier_for() {
		return modifier_for;
	}

	public void setModifier_for(long modifier_for) {
		this.modifier_for = modifier_for;
	}

	public String getIsCooked() {
		return isCooked;
	}

	public void setIsCooked(String isCooked) {
		this.isCooked = isCooked;
	}

	public int getModi_ID() {
		return Modi_ID;
	}

	public void setModi_ID(int modi_ID) {
		Modi_ID = modi_ID;
	}


	public int getSr_no() {
		return sr_no;
	}
	public void setSr_no(int sr_no) {
		this.sr_no = sr_no;
	}



	public int getItem_position() {
		return Item_position;
	}


	public void setItem_position(int item_position) {
		Item_position = item_position;
	}

	public String getIsTaxIncluded() {
		return IsTaxIncluded;
	}

	public void setIsTaxIncluded(String isTaxIncluded) {
		IsTaxIncluded = isTaxIncluded;
	}

	public String getPrintFlag() {
		return PrintFlag;
	}

	public void setPrintFlag(String printFlag) {
		PrintFlag = printFlag;
	}

	
	public boolean isNew() {
		return IsNew;
	}
	public void setNew(boolean isNew) {
		IsNew = isNew;
	}

	/**
	 * The passed qty, IsModifier, sr and IsCooked are applied only when a row is found; with no
	 * row the Item keeps its defaults (qty 0, all strings null). If several rows share the id, the
	 * last one wins.
	 */
	public static Item getItem(Context context, String ItemID, int qty,
			boolean IsModifier, int sr, String IsCooked) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Item item = new Item();
		// The single column string is placed as written into the SELECT list, so the cursor has
		// five columns, read by positions 0 to 4 in that order.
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
	
	/**
	 * Sets only IsTaxIncluded, which stays null when the item id has no row.
	 */
	public static Item getItemIsTax(Context context, String ItemID) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Item item = new Item();
		Cursor cur = db.query("SET_POS_MENU_ITEM",
				new String[] {"IsTaxIncluded"}, "Itemid=?",
				new String[] { ItemID }, null, null, null);
		if (cur.moveToFirst()) {
			do {
				
				item.setIsTaxIncluded(cur.getString(0));
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return item;
	}
	
	/**
	 * Matches on both item id and category id and fills only ItemName; a mismatch in either leaves
	 * the name null.
	 */
	public static Item getItem(Context context, String ItemID,String  categoryId) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Item item = new Item();
		Cursor cur = db.query("SET_POS_MENU_ITEM",
				new String[] {"ItemName"}, "Itemid=? And POS_ITEM_CAT_ID=?",
				new String[] { ItemID ,categoryId}, null, null, null);
		if (cur.moveToFirst()) {
			do {
				item.setItemName(cur.getString(0));
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return item;
	}
	
	
	/**
	 * Looks up by item id alone and fills only ItemName, which is null when no row matches.
	 */
	public static Item getAllItem(Context context, String ItemID ) {
		SQLiteDatabase db = new DatabaseHandler(context).getReadableDatabase();
		Item item = new Item();
		Cursor cur = db.query("SET_POS_MENU_ITEM",
				new String[] {"ItemName"}, "Itemid=?",
				new String[] { ItemID }, null, null, null);
		if (cur.moveToFirst()) {
			do {
				item.setItemName(cur.getString(0));
			} while (cur.moveToNext());
		}
		cur.close();
		db.close();
		return item;
	}
}
