/*
 * Public holder for an item ID, serial number and print flag.
 */
package org.jallalix.ordertaking_system.database;

public class UpdatePos_SalesDetailList {
	public String ItemID,SRNO,PrintFlag;
}
