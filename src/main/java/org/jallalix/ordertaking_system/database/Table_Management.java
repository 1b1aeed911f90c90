/*
 * Holds a table's name, value and reservation flag as three strings, with no database access of
 * its own.
 */
package org.jallalix.ordertaking_system.database;

/**
 * Every field is set by the constructor and can be replaced through its setter; none are checked.
 */
public class Table_Management {
	private String table_name;
	private String table_value;
	private String isReserved;


	public Table_Management(String table_name, String table_value,
			String isReserved) {

		this.table_name = table_name;
		this.table_value = table_value;
		this.isReserved = isReserved;
	}

	public String gettable_name() {
		return table_name;
	}

	public void settable_name(String table_name) {
		this.table_name = table_name;
	}

	public void settable_value(String table_value) {
		this.table_value = table_value;
	}

	public String gettable_value() {
		return table_value;
	}

	public void setisReserved(String isReserved) {
		this.isReserved = isReserved;
	}

	public String getisReserved() {
		return isReserved;
	}

}
