/*
 * Covers the order list and cooked list screens from end to end. Orders are built by setting the
 * table globals, tapping items in GridActivity and sending from PosListActivity; the list screens
 * are then opened and their grid cards read through the adapter. @Before starts a BackOffice
 * server and a PrinterStub, seeds a Terrace template and a table control, clears the static cart
 * and void list, downloads to a new device and logs in, since those statics would otherwise
 * outlive a test. Printed text is checked from a recorded length onward, so only tickets from a
 * later step are inspected.
 */
package org.jallalix.ordertaking_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.BackOffice;
import stubs.PrinterStub;

/** Open orders of a zone, reopening an order to change it, voiding a sent line, cooked orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private BackOffice office;
    private PrinterStub printer;

    @Before
    public void loggedInOnANewDevice() throws Exception {
        office = BackOffice.start(0);
        printer = PrinterStub.start();
        // The back office is given the printer's address, so the tickets the app prints reach the
        // stub whose text the tests read.
        BackOffice.setPrinter(printer.hostPort());
        // Seeds the Terrace template and a control named 7 that the tests use for zone 2, table 7.
        BackOffice.query("INSERT INTO POS_Table_Template VALUES ('1','1','1','2','Terrace','#FFFFFF','True')");
        BackOffice.query("INSERT INTO POS_Table_Controls VALUES ('7','7','2','True')");
        // The cart and the void list are static and would otherwise carry lines over from an
        // earlier test.
        PosListActivity.item_list.clear();
        GlobleVar.list_toRemove.clear();
        GlobleVar.setEmpty();
        SplashActivity splash = Ui.newDevice(office.baseUrl());
        ((EditText) splash.findViewById(R.id.edt_pass)).setText("1234");
        splash.findViewById(R.id.checkIn).performClick();
    }

    @After
    public void stop() {
        printer.stop();
        office.stop();
    }

    @Test
    public void anOrderSentEarlierIsListedInItsZoneWithItsTotal() throws Exception {
        table("2", "Terrace", "7");
        tapItem(1, "French Fries");
        tapItem(2, "Orange Juice");
        String inv = send();
        OrderListActivity list = openList(OrderListActivity.class);
        // The first zone loaded holds none of this test's orders; picking position 1 brings up the
        // Terrace order.
        assertEquals(0, grid(list).getCount());
        pickZone(list, 1);
        View card = grid(list).getAdapter().getView(0, null, grid(list));
        assertEquals(inv, text(card, R.id.txtInvNo));
        // The total is shown with three decimals.
        assertEquals("2.000", text(card, R.id.txtTotal));
        assertEquals("Table : 7", text(card, R.id.txtTable));
    }

    @Test
    public void aReopenedOrderFillsTheCartAndIsSentAgainUnderItsNumber() throws Exception {
        table("1", "Main Hall", "2");
        // Picks the first add-on from the sheet that tapping the burger opened.
        addOn(tapItem(1, "Chicken Burger"));
        tapItem(2, "Orange Juice");
        String inv = send();
        Activity pos = reopen(inv);
        assertEquals("Order No : " + inv, text(pos.getWindow().getDecorView(), R.id.txtInvNo));
        // Three lines: the burger, its add-on right after it with Sr_no 1 tying it to the first
        // line, and then the juice.
        assertEquals(3, PosListActivity.item_list.size());
        assertEquals("Extra Cheese", PosListActivity.item_list.get(1).getItemName());
        assertEquals(1, PosListActivity.item_list.get(1).getSr_no());
        assertEquals("Orange Juice", PosListActivity.item_list.get(2).getItemName());

        // Length of the printed text before the change, so the checks below look only at tickets
        // printed afterwards.
        int printed = printer.text().length();
        tapItem(1, "French Fries");
        send();
        // Still one header, with NetAmount now 4.75 for all four lines: resending updates the
        // order under its number instead of adding a second one.
        assertEquals("[{\"n\":\"1\",\"NetAmount\":\"4.75\"}]", BackOffice.query("SELECT count(*) AS n, NetAmount FROM POS_SalesHeader"));
        JSONArray lines = new JSONArray(BackOffice.query("SELECT ItemID FROM POS_SalesDetail WHERE InvNo = ? ORDER BY ID", inv));
        // Non-digits are stripped, so the array reduces to item ids in insertion order: burger
        // 101, add-on 201, juice 104, then fries 103.
        assertEquals("[101,201,104,103]", lines.toString().replaceAll("[^0-9,\\[\\]]", ""));
        // kitchen and master ticket of the change: the new line only
        Ui.waitFor("tickets", () -> printer.text().substring(printed).split("French Fries").length == 3);
        assertFalse(printer.text().substring(printed).contains("Extra Cheese"));
    }

    @Test
    public void anOrderThatCannotBeReadShowsAnErrorAndTheNextOrderOpensWithItsOwnLines() throws Exception {
        table("1", "Main Hall", "2");
        addOn(tapItem(1, "Chicken Burger"));
        tapItem(2, "Orange Juice");
        String unread = send();
        table("1", "Main Hall", "3");
        tapItem(1, "French Fries");
        String inv = send();
        // the add-on's line under a serial number of its own, so it names no item before it
        BackOffice.query("UPDATE POS_SalesDetail SET Srno = '3' WHERE ItemID = '201'");
        OrderListActivity list = openList(OrderListActivity.class);
        // Toast count before the tap, so a new toast can be told apart from earlier ones.
        int toasts = ShadowToast.shownToastCount();
        tap(list, unread);
        // Waits for either outcome, the list closing or a new toast, before asserting that the
        // list stayed open.
        Ui.waitFor("order read", () -> list.isFinishing() || ShadowToast.shownToastCount() > toasts);
        assertFalse(list.isFinishing());
        assertEquals("Something Went Wrong!!", ShadowToast.getTextOfLatestToast());
        tap(list, inv);
        Ui.waitFor("reopened order", list::isFinishing);
        // Only the fries are in the cart, so nothing is left over from the failed read of the
        // other order.
        assertEquals(1, PosListActivity.item_list.size());
        assertEquals("French Fries", PosListActivity.item_list.get(0).getItemName());
    }

    @Test
    public void voidingALineOfAReopenedOrderPrintsAVoidTicket() throws Exception {
        table("1", "Main Hall", "2");
        tapItem(1, "French Fries");
        tapItem(2, "Orange Juice");
        String inv = send();
        table("2", "Terrace", "7");
        tapItem(2, "Lemon Mint");
        send();
        reopen(inv);
        // The cart is opened after the reopen so its rows show the reopened order's lines.
        PosListActivity cart = Robolectric.buildActivity(PosListActivity.class, new Intent(app(), PosListActivity.class)).setup().get();
        RecyclerView rows = cart.findViewById(R.id.item_list);
        // Robolectric does no layout by itself, so the RecyclerView is measured and laid out to
        // create its child rows before one is tapped.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 800);
        // Child 1 is the second line, the Orange Juice with item id 104.
        rows.getChildAt(1).findViewById(R.id.img_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(100);
        // Sending stores the void on the server and prints the void ticket.
        cart.findViewById(R.id.logout).performClick();
        Ui.waitFor("void stored", () -> BackOffice.query("SELECT ItemID FROM POS_VoidItem WHERE InvNo = ?", inv).contains("104"));
        assertEquals(1, new JSONArray(BackOffice.query("SELECT * FROM POS_SalesDetail WHERE InvNo = ?", inv)).length());
        String voidKot = printer.text().substring(printer.text().indexOf("Void KOT"));
        // The regexes pull out the zone line and the first line after the dashed separator. The
        // zone must be Main Hall, the reopened order's zone, not Terrace from the order sent after
        // it.
        assertEquals("Zone : Main Hall", voidKot.replaceAll("(?s).*(Zone : [^\\n]*)\\n.*", "$1"));
        assertEquals("1   Orange Juice", voidKot.replaceAll("(?s).*-\\n(1   [^\\n]*)\\n.*", "$1"));
    }

    @Test
    public void anOrderMarkedCookedIsListedAsCooked() throws Exception {
        table("1", "Main Hall", "2");
        tapItem(1, "French Fries");
        String inv = send();
        table("1", "Main Hall", "3");
        tapItem(2, "Orange Juice");
        send();
        // Only the first invoice is marked cooked, so the second order must not appear.
        BackOffice.markCooked(inv);
        CookedActivity cooked = openList(CookedActivity.class);
        GridView grid = grid(cooked);
        assertEquals(1, grid.getAdapter().getCount());
        View card = grid.getAdapter().getView(0, null, grid);
        assertEquals(inv, text(card, R.id.txtInvNo));
        assertEquals("Status : COOKED", text(card, R.id.txtStatus));
        // another zone and back again before the first list has come: the order once
        int toasts = ShadowToast.shownToastCount();
        ((Spinner) cooked.findViewById(R.id.spn_zone)).setSelection(1);
        Ui.idle(100);
        ((Spinner) cooked.findViewById(R.id.spn_zone)).setSelection(0);
        // Waits for one toast for each zone switch, so both answers have arrived before the grid
        // is counted.
        Ui.waitFor("both lists", () -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals(1, grid.getAdapter().getCount());
    }

    // ---- helpers ----

    /** The globals the table screen leaves for a Dine In order at a table of a zone, with 2 guests. */
    private static void table(String zoneId, String zoneName, String table) {
        GlobleVar.odrTypeID = "5";
        GlobleVar.odrTypeName = "Dine In";
        GlobleVar.zoneID = zoneId;
        GlobleVar.ZoneName = zoneName;
        GlobleVar.tableNo = table;
        GlobleVar.tableName = table;
        GlobleVar.noc = "2";
    }

    /** Opens a category's item grid as the POS screen does and taps the item. */
    private static GridActivity tapItem(int category, String name) throws Exception {
        // The category number goes in the POS_ITEM_CAT_ID extra, the same way the POS screen opens
        // the grid.
        Intent open = new Intent(app(), GridActivity.class).putExtra("POS_ITEM_CAT_ID", category);
        GridActivity g = Robolectric.buildActivity(GridActivity.class, open).setup().get();
        GridView grid = g.findViewById(R.id.grid);
        Ui.waitFor("items", () -> grid.getAdapter().getCount() > 0);
        int i = 0;
        // Items are matched on column 1 of the grid's cursor; the name has to be present, or the
        // loop runs past the last row.
        while (!name.equals(((Cursor) grid.getItemAtPosition(i)).getString(1))) {
            i++;
        }
        // Cart size before the tap, so the wait can tell when the new line has been added.
        int size = PosListActivity.item_list.size();
        grid.performItemClick(null, i, grid.getItemIdAtPosition(i));
        Ui.waitFor(name + " in the cart", () -> PosListActivity.item_list.size() > size);
        // Gives any add-on sheet the tap opened time to appear before addOn looks for it.
        Ui.idle(100);
        return g;
    }

    /** Taps the first add-on in the sheet the item tap opened. */
    private static void addOn(GridActivity g) throws Exception {
        List<Fragment> open = g.getSupportFragmentManager().getFragments();
        // The newest fragment is the add-on sheet, and its first row is tapped.
        ListView addOns = open.get(open.size() - 1).getView().findViewById(R.id.listView1);
        addOns.performItemClick(null, 0, 0);
    }

    /** Opens the cart, taps send, waits until the cart has closed; the newest invoice number. */
    private static String send() throws Exception {
        PosListActivity cart = Robolectric.buildActivity(PosListActivity.class, new Intent(app(), PosListActivity.class)).setup().get();
        cart.findViewById(R.id.logout).performClick();
        Ui.waitFor("send", cart::isFinishing);
        // The highest invoice number is taken as the one just sent.
        return new JSONArray(BackOffice.query("SELECT MAX(InvNo) AS n FROM POS_SalesHeader")).getJSONObject(0).getString("n");
    }

    /** The list screen as the dashboard tile opens it, once the first zone's orders are loaded. */
    private static <T extends Activity> T openList(Class<T> screen) throws Exception {
        T list = Robolectric.buildActivity(screen, new Intent(app(), screen)).setup().get();
        loaded(list);
        return list;
    }

    private static void pickZone(Activity list, int position) throws Exception {
        ((Spinner) list.findViewById(R.id.spn_zone)).setSelection(position);
        // Lets the spinner's selection callback start the new load before waiting for it to end.
        Ui.idle(100);
        loaded(list);
    }

    private static void loaded(Activity list) throws Exception {
        // Loading counts as finished once the latest dialog exists and is no longer showing, and
        // the grid has an adapter.
        Ui.waitFor("loading", () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing()
                && grid(list).getAdapter() != null);
    }

    /** Taps the order's card in the order list; the POS screen it opens. */
    private static Activity reopen(String inv) throws Exception {
        OrderListActivity list = openList(OrderListActivity.class);
        tap(list, inv);
        Ui.waitFor("reopened order", list::isFinishing);
        // The POS screen is built from the intent the list started, as the system would launch it.
        return Robolectric.buildActivity(PosScreenActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    private static void tap(OrderListActivity list, String inv) {
        GridView grid = grid(list);
        int i = 0;
        // Each card is built through the adapter and matched on its invoice text; the invoice must
        // be listed, or the loop runs past the last card.
        while (!inv.equals(text(grid.getAdapter().getView(i, null, grid), R.id.txtInvNo))) {
            i++;
        }
        grid.performItemClick(null, i, 0);
    }

    private static GridView grid(Activity list) {
        // Both list screens use the grid_table id, so one helper serves OrderListActivity and
        // CookedActivity.
        return list.findViewById(R.id.grid_table);
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
