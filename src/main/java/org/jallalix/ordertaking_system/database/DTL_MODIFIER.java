/*
 * Maps one row of the DTL_MODIFIER table to an object and back. Each setter stores its value both
 * in a field and in a ContentValues map, so insert and update always send the six current column
 * values. The static readers run a query built from a caller-supplied clause and rebuild objects
 * from the columns by position. The caller owns the SQLiteDatabase passed in and must open and
 * close it.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DTL_MODIFIER {

	private static String tableName = "DTL_MODIFIER";
	private DatabaseHandler db;
	/**
	 * Column-to-value map sent by insert and update; after construction it holds all six keys, so
	 * an update rewrites every column, ID included, and not only the ones just changed.
	 */
	private ContentValues value;
	private String ModifierID, ModifierName, ItemID, ID, AddOn, Removal;
	
	public DTL_MODIFIER(Context context, String modifierID,
			String modifierName, String itemID, String iD, String addOn,
			String removal) {
		db = new DatabaseHandler(context);
		value = new ContentValues();
		
		set_ModifierID(modifierID);
		set_ModifierName(modifierName);
		set_ItemID(itemID);
		set_ID(iD);
		set_AddOn(addOn);
		set_Removal(removal);
	}


	public String get_ModifierID() {
		return ModifierID;
	}

	public void set_ModifierID(String modifierID) {
		this.ModifierID = modifierID;
		value.put("ModifierID", modifierID);
	}

	public String get_ModifierName() {
		return ModifierName;
	}

	public void set_ModifierName(String modifierName) {
		this.ModifierName = modifierName;
		value.put("ModifierName", modifierName);
	}

	public String get_ItemID() {
		return ItemID;
	}

	public void set_ItemID(String itemid) {
		this.ItemID = itemid;
		value.put("ItemID", itemid);
	}

	public String get_ID() {
		return ID;
	}

	public void set_ID(String iD) {
		this.ID = iD;
		value.put("ID", iD);
	}

	public String get_AddOn() {
		return AddOn;
	}

	public void set_AddOn(String addOn) {
		this.AddOn = addOn;
		value.put("AddOn", addOn);
	}

	public String get_Removal() {
		return Removal;
	}

	public void set_Removal(String removal) {
		this.Removal = removal;
		value.put("Removal",removal);
	}

	/**
	 * Returns the new row id, or -1 if the insert fails; the null column hack "ID" only applies to
	 * an empty map, which the constructor never leaves.
	 */
	public long insertDTL_MODIFIER(SQLiteDatabase database) {
		return database.insert(tableName, "ID", value);
	}

	/**
	 * Returns the count of rows changed; with CONFLICT_FAIL a constraint violation stops the
	 * statement with SQLiteConstraintException, and rows it had already changed stay changed.
	 */
	public long updateDTL_MODIFIER(String where, String[] whereArgs,
			SQLiteDatabase database) throws SQLiteConstraintException {
		return database.updateWithOnConflict(tableName, value, where, whereArgs,
				SQLiteDatabase.CONFLICT_FAIL);
	}

	public static long delete_DTL_MODIFIER(Context context, String where,
			String[] whereArgs, SQLiteDatabase database) {
		return database.delete(tableName, where, whereArgs);
	}

	public static DTL_MODIFIER getDTL_MODIFIER(Context context, String whereClause,
			SQLiteDatabase database) {

		DTL_MODIFIER data = null;

		// The clause follows the table name after one space, so it must carry its own WHERE
		// keyword, e.g. "Where ItemID='7'" gives "Select * FROM DTL_MODIFIER Where ItemID='7'"; an
		// empty string selects every row.
		String selectQuery = "Select * FROM " + tableName + " " + whereClause;
		Cursor cursor = database.rawQuery(selectQuery, null);

		// Each row overwrites data, so the last matching row is returned, or null when nothing
		// matches; columns 0 to 5 must be in constructor order.
		if (cursor.moveToFirst()) {
			do {
				data = new DTL_MODIFIER(context, cursor.getString(0),
						cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4),
						cursor.getString(5));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return data;
	}

	
	public static ArrayList<DTL_MODIFIER> getAllDTL_MODIFIER(Context context, String whereClause,
			SQLiteDatabase database) {

		ArrayList<DTL_MODIFIER> list = new ArrayList<DTL_MODIFIER>();

		String selectQuery = "Select * FROM " + tableName + " " + whereClause;
		
		Cursor cursor = database
				.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DTL_MODIFIER data = new DTL_MODIFIER(context, cursor.getString(0),
						cursor.getString(1), cursor.getString(2),
						cursor.getString(3), cursor.getString(4),
						cursor.getString(5));
				list.add(data);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
}
