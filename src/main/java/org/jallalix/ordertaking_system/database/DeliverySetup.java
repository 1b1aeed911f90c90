/*
 * Maps rows of the DeliverySetup table to objects and back through four string columns. Every
 * setter writes its field and the matching ContentValues key, so insert and update always carry
 * all four current values. The static readers build a SELECT from a caller's clause and read the
 * columns by position. The SQLiteDatabase comes from the caller, who opens and closes it.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class DeliverySetup {

	private static String tableName = "DeliverySetup";
	private DatabaseHandler db;
	private ContentValues value;
	private String ID,  DeliveryName, ActiveStatus;
	private  String Description;

	public DeliverySetup(Context context, String iD, String deliveryName, String description, String activeStatus) {
		db = new DatabaseHandler(context);
		value = new ContentValues();
		set_ID(iD);
		set_DeliveryName(deliveryName);
		set_Description(description);
		set_ActiveStatus(activeStatus);
	}

	public String get_ID() {
		return ID;
	}

	public void set_ID(String iD) {
		this.ID = iD;
		value.put("ID", iD);
	}

	public String get_DeliveryName() {
		return DeliveryName;
	}

	public void set_DeliveryName(String deliveryName) {
		this.DeliveryName = deliveryName;
		value.put("DeliveryName", deliveryName);
	}

	public String get_Description() {
		return Description;
	}

	public void set_Description(String description) {
		this.Description = description;
		value.put("Description", description);
	}

	public String get_ActiveStatus() {
		return ActiveStatus;
	}

	public void set_ActiveStatus(String activeStatus) {
		this.ActiveStatus = activeStatus;
		value.put("ActiveStatus", activeStatus);
	}

	

	public long insertDeliverySetup(SQLiteDatabase database) {
		// Returns the row id on success and -1 on failure; the "ID" null column hack never takes
		// effect because the map always holds four keys.
		return database.insert(tableName, "ID", value);
	}

	public long updateDeliverySetup(String where, String[] whereArgs,
			SQLiteDatabase database) throws SQLiteConstraintException {
		return database.updateWithOnConflict(tableName, value, where, whereArgs,
				SQLiteDatabase.CONFLICT_FAIL);
	}

	/**
	 * Returns the number of rows removed; a null where deletes every row of the table.
	 */
	public static long delete_DeliverySetup(Context context, String where,
			String[] whereArgs, SQLiteDatabase database) {
		return database.delete(tableName, where, whereArgs);
	}

	public static DeliverySetup getDeliverySetup(Context context, String whereClause,
			SQLiteDatabase database) {

		DeliverySetup data = null;

		// whereClause follows the table name after one space, so it supplies its own WHERE, or is
		// empty to read all rows.
		String selectQuery = "Select * FROM " + tableName + " " + whereClause;
		Cursor cursor = database.rawQuery(selectQuery, null);

		// Keeps only the last row read, and null when none match; positions 0 to 3 must be ID,
		// DeliveryName, Description, ActiveStatus.
		if (cursor.moveToFirst()) {
			do {
				data = new DeliverySetup(context, cursor.getString(0),
						cursor.getString(1), cursor.getString(2),
						cursor.getString(3));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return data;
	}

	
	public static ArrayList<DeliverySetup> getAllDeliverySetup(Context context, String whereClause,
			SQLiteDatabase database) {

		ArrayList<DeliverySetup> list = new ArrayList<DeliverySetup>();

		String selectQuery = "Select * FROM " + tableName + " " + whereClause;
		
		Cursor cursor = database
				.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				DeliverySetup data = new DeliverySetup(context, cursor.getString(0),
						cursor.getString(1), cursor.getString(2),
						cursor.getString(3));
				list.add(data);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
	
}
