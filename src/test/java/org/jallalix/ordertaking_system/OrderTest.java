/*
 * Drives a waiter's order from the dashboard through table, item grid, add-ons and cart to
 * sending, under Robolectric, against a back-office stub and a printer stub. Each test starts both
 * stubs, clears the static order state the app keeps between screens, and signs in with a PIN to
 * reach the dashboard. The helpers chain: tables() picks Dine In, table() seats guests, category()
 * opens an item grid, burgerWithCheese() and tap() fill the cart, and cart() opens it. next()
 * turns each Intent a screen started into a built activity. Tests check cart rows and totals,
 * back-office rows, printed ticket text and toasts.
 */
package org.jallalix.ordertaking_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.jallalix.ordertaking_system.database.DeliverySetup;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.BackOffice;
import stubs.PrinterStub;

import java.time.Duration;

/** Taking an order through the screens: order type, table, items and add-on, cart, send, kitchen ticket. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Queried with SQL by the send tests to see what the device stored on the back office.
     */
    private BackOffice office;
    /**
     * Receives the kitchen ticket text; awaitText polls it for up to a given number of
     * milliseconds.
     */
    private PrinterStub printer;
    /**
     * The dashboard reached at login; tables() and the order-type test click its order-type image.
     */
    private DashboredActivity dash;

    @Before
    public void loggedInOnANewDevice() throws Exception {
        office = BackOffice.start(0);
        printer = PrinterStub.start();
        // Set before the device is set up and signs in, since login follows straight after.
        BackOffice.setPrinter(printer.hostPort());
        // The order context is static and outlives a test, so a table or order type from an
        // earlier test would leak in; the chained assignment sets all five to the empty string.
        GlobleVar.odrTypeID = GlobleVar.odrTypeName = GlobleVar.tableNo = GlobleVar.tableName = GlobleVar.zoneID = "";
        GlobleVar.setEmpty();
        GlobleVar.list_toRemove.clear();
        // Also static; the waits on item_list.size() count from an empty cart.
        PosListActivity.item_list.clear();
        // The PIN entered next signs in on this splash screen, and next() waits for the dashboard
        // it starts.
        SplashActivity splash = Ui.newDevice(office.baseUrl());
        ((EditText) splash.findViewById(R.id.edt_pass)).setText("5678");
        splash.findViewById(R.id.checkIn).performClick();
        dash = next(splash, DashboredActivity.class);
    }

    @After
    public void stop() {
        // The printer stub is stopped before the back office.
        printer.stop();
        office.stop();
    }

    @Test
    public void chooseOrderTypeAndTable() throws Exception {
        // Two guests means one plus click in table(), since its loop runs guests minus one times.
        PosScreenActivity pos = table(tables(), "3", 2);
        // The ID stored for the Dine In entry picked in tables().
        assertEquals("5", GlobleVar.odrTypeID);
        assertEquals("Table : 3", ((TextView) pos.findViewById(R.id.txtTableNo)).getText().toString());
        assertEquals("2", GlobleVar.noc);
    }

    @Test
    public void addTwoItemsAndAnAddOn() throws Exception {
        PosListActivity cart = cartWithBurgerCheeseAndFries();
        // The cheese add-on takes a row of its own, at index 1 between the burger and the fries.
        assertEquals(3, rows(cart).getAdapter().getItemCount());
        assertEquals("Extra Cheese", rowText(cart, 1, R.id.txt_item_name));
        assertEquals("3.500", total(cart));
    }

    @Test
    public void changeAQuantityAndVoidALine() throws Exception {
        PosListActivity cart = cartWithBurgerCheeseAndFries();
        // The quantity changes asynchronously, so the test waits for the row text before reading
        // the total.
        row(cart, 0).findViewById(R.id.img_add).performClick();
        Ui.waitFor("qty 2", () -> "2".equals(rowText(cart, 0, R.id.txt_qty)));
        // Plus also raises the burger's add-on row (see plusAndVoidKeepToTheirOwnRow), so 3.500
        // grows by burger plus cheese, 2.750, to 6.250.
        assertEquals("6.250", total(cart));
        row(cart, 2).findViewById(R.id.img_delete).performClick();
        // Voiding asks for confirmation; the positive button confirms it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(100);
        assertEquals(2, rows(cart).getAdapter().getItemCount());
        // Removing the fries takes 0.750 off 6.250, which leaves 5.500 and shows that fries cost
        // 0.750 and burger with cheese 2.750.
        assertEquals("5.500", total(cart));
    }

    @Test
    public void sendStoresTheOrderAndPrintsAKitchenTicket() throws Exception {
        PosListActivity cart = cartWithBurgerCheeseAndFries();
        // The cart's logout button sends the order here: it stores it, prints it and returns to
        // the tables.
        cart.findViewById(R.id.logout).performClick();
        next(cart, TableManagementList.class);
        // Sending empties the static cart, and the old cart screen shows a zero total.
        assertEquals(0, PosListActivity.item_list.size());
        assertEquals("0.000", total(cart));
        // BackOffice.query returns its rows as a JSON array; a fresh back office numbers the first
        // invoice 1.
        JSONObject order = new JSONArray(BackOffice.query("SELECT * FROM POS_SalesHeader")).getJSONObject(0);
        assertEquals("1", order.getString("InvNo"));
        assertEquals("3", order.getString("TableNo"));
        // One detail row for each cart line, the add-on included.
        assertEquals(3, new JSONArray(BackOffice.query("SELECT * FROM POS_SalesDetail WHERE InvNo='1'")).length());
        assertTrue(printer.awaitText("Chicken Burger", 5000));
        String ticket = printer.text();
        // The table line is matched with the ticket's own padding.
        assertTrue(ticket, ticket.contains("KOT") && ticket.contains("French Fries") && ticket.contains("Extra Cheese")
                && ticket.contains("Table     :3"));
    }

    @Test
    public void aTableWithAnOpenOrderShowsAsReserved() throws Exception {
        PosListActivity cart = cartWithBurgerCheeseAndFries();
        cart.findViewById(R.id.logout).performClick();
        TableManagementList tables = next(cart, TableManagementList.class);
        AdapterView<?> grid = tables.findViewById(R.id.grid_table_list);
        // Table 3 was just sent with an open order, so it is fetched as reserved.
        int three = positionOf(grid, "3", R.id.txtTable);
        // The reserved list loads in the background, so the test polls until a freshly built cell
        // has the reserved drawable as its background.
        Ui.waitFor("table 3 drawn reserved", () -> R.drawable.reserved == shadowOf(grid.getAdapter()
                .getView(three, null, grid).findViewById(R.id.img).getBackground()).getCreatedFromResId());
        tap(grid, three);
        assertEquals("Can't select this table!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendingAnEmptyCartAsksForItems() throws Exception {
        PosListActivity cart = cartWithBurgerCheeseAndFries();
        // Two voids of the first row empty the three-row cart, so one of them removes the burger
        // together with its cheese.
        for (int i = 0; i < 2; i++) {
            row(cart, 0).findViewById(R.id.img_delete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            Ui.idle(100);
        }
        cart.findViewById(R.id.logout).performClick();
        assertEquals(cart.getString(R.string.Pleaseaddsomeorder), ShadowToast.getTextOfLatestToast());
        // Nothing reached the back office.
        assertEquals(0, new JSONArray(BackOffice.query("SELECT * FROM POS_SalesHeader")).length());
    }

    @Test
    public void orderTypesLeaveOutDeliveryAndDineInOpensTheTables() throws Exception {
        // Delivery, ID 4, is switched on and ID 1 off; the spinner count below shows that Delivery
        // stays out of the list even when active.
        Ui.db().execSQL("UPDATE DeliverySetup SET ActiveStatus='True' WHERE ID='4'");
        Ui.db().execSQL("UPDATE DeliverySetup SET ActiveStatus='False' WHERE ID='1'");
        dash.findViewById(R.id.ordertype_img).performClick();
        Ui.idle(100);
        Spinner spinner = ShadowDialog.getLatestDialog().findViewById(R.id.spn_ord_type);
        assertEquals(4, spinner.getCount()); // the placeholder, Drive Thru, Pick Up, Dine In
        // Makes setSelection fire the selection listener the way a real spinner does; it is
        // cleared right after so it affects no other spinner.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        // Position 3 is Dine In here, because the entry for ID 1 is gone; selecting it opens the
        // table screen.
        spinner.setSelection(3);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        Ui.idle(100);
        next(dash, TableManagementList.class);
    }

    @Test
    public void aFirstZoneOtherThanOneLeavesNoFetchDialogShowing() throws Exception {
        // Moves every template and control to zone 2, so the first zone the screen loads is not
        // zone 1.
        Ui.db().execSQL("UPDATE Table_Template SET Template_ID='2'");
        Ui.db().execSQL("UPDATE Table_Controls SET Template_ID='2'");
        // Dialogs shown before are counted out, so the check covers only dialogs this table screen
        // opens.
        int before = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(TableManagementList.class).setup();
        Ui.waitFor("fetch dialogs closed", () -> ShadowDialog.getShownDialogs().subList(before,
                ShadowDialog.getShownDialogs().size()).stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void plusAndVoidKeepToTheirOwnRow() throws Exception {
        GridActivity items = category("Hot Food").get();
        AdapterView<?> grid = items.findViewById(R.id.grid);
        for (int n = 1; n <= 2; n++) {
            // Each burger gets its own cheese row, which gives four rows; the fries make five.
            burgerWithCheese(items, grid);
        }
        tap(grid, item(grid, "French Fries"));
        Ui.waitFor("fries", () -> PosListActivity.item_list.size() == 5);
        PosListActivity cart = cart(items);
        // Plus on the first burger raises its own cheese at row 1 to 2, but not the second
        // burger's cheese at row 3.
        row(cart, 0).findViewById(R.id.img_add).performClick();
        Ui.waitFor("qty 2", () -> "2".equals(rowText(cart, 0, R.id.txt_qty)));
        assertEquals("2", rowText(cart, 1, R.id.txt_qty));
        assertEquals("1", rowText(cart, 3, R.id.txt_qty)); // the second burger's cheese
        // First burger and cheese at quantity 2 give 5.500, the second pair 2.750 and the fries
        // 0.750, which makes 9.000.
        assertEquals("9.000", total(cart));
        // Voiding the second burger's cheese removes only that row, so the fries move up to index
        // 3.
        row(cart, 3).findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(100);
        assertEquals("French Fries", rowText(cart, 3, R.id.txt_item_name));
        assertEquals("3", rowText(cart, 3, R.id.srNo));
    }

    @Test
    public void scheduledPriceWithDecimalsAndItemTaxQuantities() throws Exception {
        // Turns on item-wise GST, so price and quantity changes go through the per-item tax path.
        Ui.db().execSQL("UPDATE Set_Parameter SET ParaValue='True' WHERE ParaName='Is Item Wise TAX (GST)'");
        // The scheduled price has decimals; the 0.900 total shows that Lemon Mint takes this
        // price.
        Ui.db().execSQL("UPDATE Inv_ScheduleRecipePrice SET NewUnitPrice='0.900' WHERE ItemID='105'");
        GridActivity items = category("Drinks").get();
        AdapterView<?> grid = items.findViewById(R.id.grid);
        tap(grid, item(grid, "Lemon Mint"));
        Ui.waitFor("lemon mint", () -> PosListActivity.item_list.size() == 1);
        PosListActivity cart = cart(items);
        assertEquals("0.900", total(cart));
        row(cart, 0).findViewById(R.id.img_add).performClick();
        Ui.waitFor("qty 2", () -> "2".equals(rowText(cart, 0, R.id.txt_qty)));
        assertEquals("1.800", total(cart));
        // In this test img_qty lowers the quantity: 2 goes back to 1 and the total to 0.900.
        row(cart, 0).findViewById(R.id.img_qty).performClick();
        Ui.waitFor("qty 1", () -> "1".equals(rowText(cart, 0, R.id.txt_qty)));
        assertEquals("0.900", total(cart));
    }

    @Test
    public void aLongPressAddsOnlyTheChosenModifier() throws Exception {
        Ui.db().execSQL("UPDATE Set_Parameter SET ParaValue='True' WHERE ParaName='Is Item Wise TAX (GST)'");
        GridActivity items = category("Hot Food").get();
        AdapterView<?> grid = items.findViewById(R.id.grid);
        int burger = item(grid, "Chicken Burger");
        // The first tap adds the burger and opens its add-on sheet, which is dismissed so the long
        // press lands on the grid.
        tap(grid, burger);
        Ui.waitFor("add-on sheet", () -> addOns(items) != null);
        addOns(items).dismiss();
        Ui.idle(100);
        // getChildAt counts only the children on screen, so the first visible position is taken
        // from the adapter position.
        View cell = grid.getChildAt(burger - grid.getFirstVisiblePosition());
        long down = SystemClock.uptimeMillis();
        // The press goes 5 pixels inside the cell's corner; the up event uses the same down time
        // and point.
        grid.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, cell.getLeft() + 5, cell.getTop() + 5, 0));
        // Two seconds of looper time pass the long-press timeout before the finger is lifted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        grid.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, cell.getLeft() + 5, cell.getTop() + 5, 0));
        Ui.idle(300);
        AlertDialog modifiers = ShadowAlertDialog.getLatestAlertDialog();
        tap(modifiers.getListView(), 0);
        // The burger from the first tap plus the one modifier picked from the list make two lines,
        // 2.750 on the cart button.
        assertEquals(2, PosListActivity.item_list.size());
        assertEquals("2.750", ((TextView) items.findViewById(R.id.txtCart)).getText().toString());
    }

    @Test
    public void theAddOnSheetOpensWithoutModifierCategories() throws Exception {
        // With no modifier categories the sheet should still open, with an empty list.
        Ui.db().execSQL("DELETE FROM inv_modifiercategory");
        GridActivity items = category("Hot Food").get();
        AdapterView<?> grid = items.findViewById(R.id.grid);
        tap(grid, item(grid, "Chicken Burger"));
        Ui.waitFor("add-on sheet", () -> addOns(items) != null);
        assertEquals(0, ((AdapterView<?>) addOns(items).getView().findViewById(R.id.listView1)).getCount());
        assertEquals(1, PosListActivity.item_list.size());
    }

    @Test
    public void theAddOnSheetSurvivesARotation() throws Exception {
        ActivityController<GridActivity> items = category("Hot Food");
        AdapterView<?> grid = items.get().findViewById(R.id.grid);
        tap(grid, item(grid, "Chicken Burger"));
        Ui.waitFor("add-on sheet", () -> addOns(items.get()) != null);
        // recreate() rebuilds the activity as a configuration change would, so addOns() only finds
        // the sheet if the fragment was restored with a view.
        items.recreate();
        Ui.idle(100);
        assertTrue(addOns(items.get()) != null);
    }

    /** Table 3 with two guests, then the item grid of that category. */
    private ActivityController<GridActivity> category(String name) throws Exception {
        PosScreenActivity pos = table(tables(), "3", 2);
        AdapterView<?> cats = pos.findViewById(R.id.grid);
        tap(cats, positionOf(cats, name, R.id.title));
        // The category tap starts GridActivity, perhaps off the main thread, so the test waits for
        // the Intent.
        Ui.waitFor("GridActivity", () -> shadowOf(pos).peekNextStartedActivity() != null);
        // Built from the started Intent so the grid receives the extras the category screen put in
        // it.
        ActivityController<GridActivity> items = Robolectric.buildActivity(GridActivity.class,
                shadowOf(pos).getNextStartedActivity()).setup();
        AdapterView<?> grid = items.get().findViewById(R.id.grid);
        // The items load after setup, so the helper returns only once the grid has rows.
        Ui.waitFor("items", () -> grid.getCount() > 0);
        return items;
    }

    /** The cart button of the item grid: the cart screen. */
    private static PosListActivity cart(GridActivity items) throws Exception {
        items.findViewById(R.id.layoutCart).performClick();
        // next() checks that the cart button started PosListActivity and builds it.
        PosListActivity cart = next(items, PosListActivity.class);
        Ui.idle(100);
        return cart;
    }

    /** The dashboard's order-type dialog, its 4th entry (Dine In): the table screen, reserved tables fetched. */
    private TableManagementList tables() throws Exception {
        dash.findViewById(R.id.ordertype_img).performClick();
        Ui.idle(100);
        Dialog types = ShadowDialog.getLatestDialog();
        Spinner spinner = types.findViewById(R.id.spn_ord_type);
        // Index 0 is the placeholder (see the order-type test), so the 4th order type is at index
        // 4.
        assertEquals("Dine In", ((DeliverySetup) spinner.getItemAtPosition(4)).get_DeliveryName());
        System.setProperty("robolectric.useRealSpinnerSelection", "true"); // fires once, at layout, as on a device
        spinner.setSelection(4);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        Ui.idle(100);
        TableManagementList tables = next(dash, TableManagementList.class);
        // The table screen toasts one of these two messages once the reserved tables have been
        // fetched; String.valueOf turns a missing toast into "null", which does not match.
        Ui.waitFor("reserved tables", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("No Data Found!!|Data Load Successful!!"));
        return tables;
    }

    /** Taps the table of that name, sets the guest count with the plus button, OK: the category screen. */
    private PosScreenActivity table(TableManagementList tables, String name, int guests) throws Exception {
        AdapterView<?> grid = tables.findViewById(R.id.grid_table_list);
        tap(grid, positionOf(grid, name, R.id.txtTable));
        Dialog guest = ShadowDialog.getLatestDialog();
        // The guest dialog starts from one guest, so guests minus one plus clicks reach the count.
        for (int i = 1; i < guests; i++) {
            guest.findViewById(R.id.btn_plus).performClick();
        }
        guest.findViewById(R.id.btn_ok).performClick();
        return next(tables, PosScreenActivity.class);
    }

    /** Table 3, Hot Food: Chicken Burger with Extra Cheese from the add-on sheet, French Fries; the cart. */
    private PosListActivity cartWithBurgerCheeseAndFries() throws Exception {
        GridActivity items = category("Hot Food").get();
        AdapterView<?> grid = items.findViewById(R.id.grid);
        burgerWithCheese(items, grid);
        tap(grid, item(grid, "French Fries"));
        // Three lines: the burger, its cheese and the fries.
        Ui.waitFor("fries", () -> PosListActivity.item_list.size() == 3);
        return cart(items);
    }

    /** Chicken Burger tapped in the item grid, Extra Cheese picked on its add-on sheet. */
    private static void burgerWithCheese(GridActivity items, AdapterView<?> grid) throws Exception {
        tap(grid, item(grid, "Chicken Burger"));
        Ui.waitFor("add-on sheet", () -> addOns(items) != null);
        SetAddOns sheet = addOns(items);
        AdapterView<?> list = sheet.getView().findViewById(R.id.listView1);
        Ui.waitFor("add-ons", () -> list.getCount() > 0);
        // The first add-on in the list is Extra Cheese, which the cart test reads back at row 1.
        tap(list, 0);
        sheet.dismiss();
        Ui.idle(100);
    }

    /**
     * A SetAddOns fragment counts only once its view exists; until then the method returns null,
     * which the waitFor calls poll.
     */
    private static SetAddOns addOns(GridActivity items) {
        for (Fragment f : items.getSupportFragmentManager().getFragments()) {
            if (f instanceof SetAddOns && f.getView() != null) {
                return (SetAddOns) f;
            }
        }
        return null;
    }

    /**
     * The item grid is backed by a Cursor with the item name in column 1; an AssertionError fails
     * the test when the name is not found.
     */
    private static int item(AdapterView<?> grid, String name) {
        for (int i = 0; i < grid.getCount(); i++) {
            if (name.equals(((Cursor) grid.getItemAtPosition(i)).getString(1))) {
                return i;
            }
        }
        throw new AssertionError(name + " not in the grid");
    }

    /**
     * Each view is built fresh from the adapter, so the text is also read for positions that are
     * not on screen.
     */
    private static int positionOf(AdapterView<?> grid, String text, int textId) {
        for (int i = 0; i < grid.getCount(); i++) {
            View v = grid.getAdapter().getView(i, null, grid);
            if (text.equals(((TextView) v.findViewById(textId)).getText().toString())) {
                return i;
            }
        }
        throw new AssertionError(text + " not shown");
    }

    private static void tap(AdapterView<?> grid, int position) throws Exception {
        // A freshly built view stands in for the cell, so the click works for positions without a
        // laid-out child.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, grid.getItemIdAtPosition(position));
        Ui.idle(100);
    }

    private static RecyclerView rows(PosListActivity cart) {
        return cart.findViewById(R.id.item_list);
    }

    private static View row(PosListActivity cart, int position) {
        // findViewHolderForAdapterPosition returns null for rows not laid out, so the tests use
        // only the first few rows.
        return rows(cart).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(PosListActivity cart, int position, int id) {
        return ((TextView) row(cart, position).findViewById(id)).getText().toString();
    }

    private static String total(PosListActivity cart) {
        return ((TextView) cart.findViewById(R.id.amount)).getText().toString();
    }

    /** The screen the given one started (from any thread), opened with that Intent. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Ui.waitFor(screen.getSimpleName(), () -> shadowOf(from).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the Intent off the queue, so a later next() on the same
        // screen waits for a new one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
