/*
 * Exercises the first-run path: saving the settings sheet, downloading the back-office tables into
 * the local database, the image download, and what happens when a page fails or the server cannot
 * be reached. Each test gets its own BackOffice server in @Before, which is stopped in @After. The
 * Ui helper drives the screens and reads the local database. Local row counts are compared with
 * the server's own answers, so the tests follow its seed data rather than fixed numbers.
 */
package org.jallalix.ordertaking_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.jallalix.ordertaking_system.database.JsonHandle;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.BackOffice;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private BackOffice office;

    @Before
    public void startBackOffice() throws Exception {
        office = BackOffice.start(0);
    }

    @After
    public void stopBackOffice() {
        office.stop();
    }

    @Test
    public void settingsSheetStoresTheRowThatFillSettingLoads() throws Exception {
        SplashActivity splash = Ui.startSplash();
        Ui.saveSettings(splash, office.baseUrl());
        assertEquals(office.baseUrl(), Ui.value("SELECT WebURL FROM Settings_APPS"));
        assertEquals("Demo", Ui.value("SELECT DBName FROM Settings_APPS"));
        // URL is cleared first, so the later assertion proves FillSetting reloaded it from the
        // stored row.
        JsonHandle.URL = "";
        SettingsActivity.FillSetting(splash);
        assertTrue(SettingsActivity.hassetings);
        assertEquals(office.baseUrl(), JsonHandle.URL);
    }

    @Test
    public void downloadFillsTheLocalTablesAndASampleUserLogsIn() throws Exception {
        SplashActivity splash = Ui.newDevice(office.baseUrl());
        // Local tables carry their own names, for example POS_MenuItem on the server is stored as
        // SET_POS_MENU_ITEM.
        assertEquals(rows("SELECT * FROM UserMaster"), Ui.count("SELECT * FROM USERMASTER"));
        assertEquals(rows("SELECT * FROM Set_POTS_Info"), Ui.count("SELECT * FROM Set_POTS_Info"));
        assertEquals(rows("SELECT * FROM POS_MenuItem"), Ui.count("SELECT * FROM SET_POS_MENU_ITEM"));
        assertEquals(rows("SELECT * FROM POS_Table_Template"), Ui.count("SELECT * FROM Table_Template"));
        assertEquals("Chicken Burger", Ui.value("SELECT ItemName FROM SET_POS_MENU_ITEM WHERE Itemid='101'"));

        ((EditText) splash.findViewById(R.id.edt_pass)).setText("5678");
        // Checking in with 5678 reaches the dashboard only if that password arrived with the
        // downloaded users.
        splash.findViewById(R.id.checkIn).performClick();
        assertEquals(DashboredActivity.class, Ui.nextScreen(splash));
    }

    @Test
    public void imageDownloadStoresTheItemLogo() throws Exception {
        Ui.newDevice(office.baseUrl());
        // Logos are cleared so that any blob found afterwards can only come from the image
        // download.
        Ui.db().execSQL("UPDATE SET_POS_MENU_ITEM SET ItemLogo=NULL");
        DashboredActivity dash = Robolectric.buildActivity(DashboredActivity.class).setup().get();
        dash.findViewById(R.id.getImages).performClick();
        Ui.waitFor("image download", () -> "Images downloaded successfully".equals(ShadowToast.getTextOfLatestToast()));
        byte[] png = blob();
        // decodeByteArray returns null for bytes that are not an image, so this checks the stored
        // bytes form a picture, not just that something was stored.
        assertNotNull(android.graphics.BitmapFactory.decodeByteArray(png, 0, png.length));
    }

    @Test
    public void aPageAnsweringErrorLeavesItsTableEmpty() throws Exception {
        // Without its table the UserMaster page answers with an error, and the test checks that
        // this empties only that local table while the menu still downloads.
        BackOffice.query("DROP TABLE UserMaster");
        Ui.newDevice(office.baseUrl());
        assertEquals(0, Ui.count("SELECT * FROM USERMASTER"));
        assertEquals(rows("SELECT * FROM POS_MenuItem"), Ui.count("SELECT * FROM SET_POS_MENU_ITEM"));
    }

    @Test
    public void anUnreachableBackOfficeShowsTheProblemAndTheUpdateStops() throws Exception {
        // The URL points at a local port where no back office is listening, so the download cannot
        // connect.
        SplashActivity splash = Ui.newDevice("http://127.0.0.1:1/OrderTackingService");
        assertEquals(splash.getString(R.string.updateproblem), ShadowToast.getTextOfLatestToast());
        Ui.db().execSQL("INSERT INTO USERMASTER(UserID,UserName) VALUES('7','amal')");
        Ui.idle(4000);
        assertEquals(1, Ui.count("SELECT * FROM USERMASTER")); // a download going on would clear it again
    }

    private static byte[] blob() {
        // Reads item 101's logo, and try-with-resources closes the cursor.
        try (android.database.Cursor c = Ui.db().rawQuery("SELECT ItemLogo FROM SET_POS_MENU_ITEM WHERE Itemid='101'", null)) {
            c.moveToFirst();
            return c.getBlob(0);
        }
    }

    private static int rows(String sql) throws Exception {
        // The server answers a JSON array with one object per row, so its length is the row count.
        return new JSONArray(BackOffice.query(sql)).length();
    }
}
