/*
 * Bottom sheet that lets the user pick a modifier for one recipe line and hands it back through
 * BackFromSetAddon. Its spinner lists modifier categories. Choosing one queries the modifiers
 * linked to the recipe in that category and lists their names. Tapping a name passes its id,
 * together with the recipe id and serial number given to the constructor, to the callback. Names
 * and ids sit in parallel lists, so a position in either view indexes the matching id list.
 */
package org.jallalix.ordertaking_system;

import android.app.Dialog;
import android.database.Cursor;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import java.util.ArrayList;

import org.jallalix.ordertaking_system.adapter.ModifierAdapter;
import org.jallalix.ordertaking_system.database.DatabaseHandler;

public class SetAddOns extends BottomSheetDialogFragment {
	/**
	 * The recipe id filters the add-on query, and both values are passed back unchanged with the
	 * chosen modifier.
	 */
	private int RECIPEID=0,SRNO=0;
	private View rootView;
	private Spinner categorySpinner;
	private ListView AddonList;
	/**
	 * These are parallel lists: position n in a name list matches position n in its id list.
	 */
	private ArrayList<String> categoryNmList = new ArrayList<String>(),categoryIdList = new ArrayList<String>();
	private ArrayList<String> AddonNmList = new ArrayList<String>(),AddonIdList = new ArrayList<String>();
	private String CategoryID=null;
	/**
	 * Used by the system when it recreates the sheet. Values go through the other constructor
	 * rather than arguments, so they are not restored then.
	 */
	public SetAddOns() {
	}
	/**
	 * callback, the recipe id and the serial number are set only by this constructor, so the sheet
	 * must be built through it.
	 */
	public SetAddOns(int recipeid, int srNo, BackFromSetAddon callback) {
		 RECIPEID = recipeid;
		 SRNO = srNo;
		 this.callback=callback;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		initView(inflater, container);

		return rootView;
	}
	private void initView(LayoutInflater inflater, ViewGroup container) {
		
		rootView = inflater.inflate(R.layout.select_mcat, container, false);
		categorySpinner=(Spinner) rootView.findViewById(R.id.menu_spineer);
		AddonList=(ListView) rootView.findViewById(R.id.listView1);
		
		// Categories are loaded before the selection listener is set. The spinner reports its
		// first selection when it is laid out, which loads the first category's add-ons without a
		// tap.
		fillcategory();
		// keep the parent from stealing the list's scroll gestures
		AddonList.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				int action = event.getAction();
				switch (action) 
				{

				case MotionEvent.ACTION_DOWN:

				    view.getParent().requestDisallowInterceptTouchEvent(true);

				    break;

				case MotionEvent.ACTION_UP:

					 view.getParent().requestDisallowInterceptTouchEvent(false);


				}
				// The event is still passed to the list itself, so scrolling and item clicks keep
				// working even though the listener returns true.
				view.onTouchEvent(event);
		        return true;
			}                        
		});
		categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				CategoryID=categoryIdList.get(position);
				// New lists are made for each category, so the adapter of the previous category
				// keeps its own list.
				AddonNmList=new ArrayList<String>();
				AddonIdList=new ArrayList<String>();
				// RECIPEID is an int, so only CategoryID needs its quotes doubled. For example,
				// RECIPEID 12 and category "3" ask for modifiers linked to item '12' in category
				// '3'.
				String query = "Select pm.Itemid,pm.ItemName from [SET_POS_MENU_ITEM] as pm  INNER JOIN DTL_MODIFIER ON  DTL_MODIFIER.[ModifierID]= pm.[ID]  Where DTL_MODIFIER.[ItemID]='"
						+ RECIPEID + "' And pm.[POS_ITEM_CAT_ID]= '" + String.valueOf(CategoryID).replace("'", "''") + "'";
				Cursor cc = new DatabaseHandler(getActivity()).getCursor(query);
				if (cc.moveToFirst()) {

					do {
						
						AddonIdList.add(cc.getString(0));
					    AddonNmList.add(cc.getString(1));
					
					}

					while (cc.moveToNext());
				}
				cc.close();
				
				ModifierAdapter adapter = new ModifierAdapter(getActivity(), AddonNmList);
				AddonList.setAdapter(adapter);
				
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});
		AddonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position indexes AddonIdList because the adapter was built on the matching
				// name list.
				String ModifierId=AddonIdList.get(position);
				callback.BackFromSetAddons(ModifierId, RECIPEID,SRNO);
			}
		});
	}
	protected void fillcategory() {

		categoryNmList = new ArrayList<String>();
		categoryIdList = new ArrayList<String>();
	  
	    
		String query = "Select ModifierCategoryID,ModifierCategoryName from inv_modifiercategory";
		
		Cursor cc = new DatabaseHandler(getActivity()).getCursor(query);
		if (cc.moveToFirst()) {

			do {
				categoryNmList.add(cc.getString(1));
				categoryIdList.add(cc.getString(0));
			}

			while (cc.moveToNext());
		}
		cc.close();
	    ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, categoryNmList);
	    // With no modifier category the sheet shows empty lists.
	    if (!categoryIdList.isEmpty())
	    	CategoryID = categoryIdList.get(0);
	    categorySpinner.setAdapter(categoryAdapter);
	}
	 BackFromSetAddon callback;
	 public interface BackFromSetAddon
	{
	  void BackFromSetAddons(String id, int recipeID, int SrNo);
	   
	}
}
