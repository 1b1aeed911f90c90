/*
 * Maps rows of the single-column Device table. The constructor records Device_Id both in a field
 * and in the ContentValues used by insert and update. The static readers rebuild objects from
 * column 0 of a query built from a caller's clause. The caller supplies and closes the
 * SQLiteDatabase.
 */
package org.jallalix.ordertaking_system.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class Device {
	
	private static String tableName = "Device";
	private DatabaseHandler db;
	private ContentValues value;
	private String Device_Id;
	
	public Device(Context context, String Device_Id){
		db = new DatabaseHandler(context);
		value = new ContentValues();
		set_Device_Id(Device_Id);
	}
	public String get_Device_Id() {
		return Device_Id;
	}
	public void set_Device_Id(String device_Id) {
		this.Device_Id = device_Id;
		value.put("Device_Id", Device_Id);
	}
	public long insertDevice(SQLiteDatabase database) {
		// Without a null column hack, an insert with no values would fail rather than add a blank
		// row; returns the row id or -1.
		return database.insert(tableName, null, value);
	}

	public long updateDevice(String where, String[] whereArgs,
			SQLiteDatabase database) throws SQLiteConstraintException {
		// Returns the number of rows changed; every matched row gets the same Device_Id, and a
		// constraint violation raises SQLiteConstraintException.
		return database.updateWithOnConflict(tableName, value, where, whereArgs,
				SQLiteDatabase.CONFLICT_FAIL);
	}

	public static long delete_Device(Context context, String where,
			String[] whereArgs, SQLiteDatabase database) {
		return database.delete(tableName, where, whereArgs);
	}

	public static Device getDevice(Context context, String whereClause,
			SQLiteDatabase database) {

		Device data = null;

		// whereClause must start with its own WHERE, e.g. "Where Device_Id='A1'"; an empty one
		// reads the whole table.
		String selectQuery = "Select * FROM " + tableName + " " + whereClause;
		Cursor cursor = database.rawQuery(selectQuery, null);

		// Only the last row read survives, so with several devices this returns the last one, or
		// null if none match.
		if (cursor.moveToFirst()) {
			do {
				data = new Device(context, cursor.getString(0));
			} while (cursor.moveToNext());
		}
		cursor.close();

		return data;
	}

	
	public static ArrayList<Device> getAllDevice(Context context, String whereClause,
			SQLiteDatabase database) {

		ArrayList<Device> list = new ArrayList<Device>();

		String selectQuery = "Select * FROM " + tableName + " " + whereClause;
		
		Cursor cursor = database
				.rawQuery(selectQuery, null);

		// looping through all rows and adding to list
		if (cursor.moveToFirst()) {
			do {
				Device data = new Device(context, cursor.getString(0));
				list.add(data);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return list;
	}
}
