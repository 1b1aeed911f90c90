/*
 * Plain holder for one item category: its ID and name as strings, and a flag saying whether it is
 * currently selected; every accessor is a direct get or set with no checks.
 */
package org.jallalix.ordertaking_system.adapter;

public class CategoryName
{
	String POS_ITEM_CAT_ID,POS_ITEM_CAT_NAME;
	boolean isSelected;

	public String getPOS_ITEM_CAT_ID() {
		return POS_ITEM_CAT_ID;
	}

	public void setPOS_ITEM_CAT_ID(String pOS_ITEM_CAT_ID) {
		POS_ITEM_CAT_ID = pOS_ITEM_CAT_ID;
	}

	public String getPOS_ITEM_CAT_NAME() {
		return POS_ITEM_CAT_NAME;
	}

	public void setPOS_ITEM_CAT_NAME(String pOS_ITEM_CAT_NAME) {
		POS_ITEM_CAT_NAME = pOS_ITEM_CAT_NAME;
	}

	public boolean isSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
	

}
