package org.jallalix.ordertaking_system;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

/** Test helpers: drive the UI thread, start the launcher screen, read the local database. */
final class Ui {
    private Ui() {
    }

    /** Runs the UI thread until the condition holds (background threads post to it), or fails. */
    static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /**
     * A new install in a new process: no database file, the app's static settings empty. (Robolectric keeps
     * one class loader, and so those static settings, for all tests.)
     */
    static void freshInstall() {
        if (handler != null) {
            handler.close();
            handlerApp = null;
        }
        RuntimeEnvironment.getApplication().deleteDatabase(DatabaseHandler.dbName);
        SettingsActivity.hassetings = false;
        SettingsActivity.hasdevice = false;
        SettingsActivity.devicename = "";
    }

    /** Opens SplashActivity as the launcher does, storage permission granted, and waits for its start-up check. */
    static SplashActivity startSplash() throws Exception {
        freshInstall();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("start-up database check", () -> tableExists("Table_Template"));
        idle(300);
        return c.get();
    }

    /** A new device set up as a user would: device id, settings pointing at the back office, update data. */
    static SplashActivity newDevice(String webUrl) throws Exception {
        SplashActivity splash = startSplash();
        splash.findViewById(R.id.checkIn).performClick();
        idle(100);
        android.app.AlertDialog ask = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.EditText) shadowOf(ask).getView()).setText("TAB1");
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle(100);
        saveSettings(splash, webUrl);
        splash.findViewById(R.id.update).performClick();
        android.app.Dialog progress = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        waitFor("master-data download", () -> !progress.isShowing());
        return splash;
    }

    /** Fills the settings sheet that is showing (the last one opened) and taps Save. */
    static void saveSettings(android.support.v4.app.FragmentActivity host, String webUrl) throws Exception {
        java.util.List<android.support.v4.app.Fragment> open = host.getSupportFragmentManager().getFragments();
        android.view.View sheet = open.get(open.size() - 1).getView();
        ((android.widget.EditText) sheet.findViewById(R.id.edt_weburl)).setText(webUrl);
        ((android.widget.EditText) sheet.findViewById(R.id.edt_servername)).setText("127.0.0.1");
        ((android.widget.EditText) sheet.findViewById(R.id.edt_dbname)).setText("Demo");
        sheet.findViewById(R.id.btn_save).performClick();
        idle(100);
    }

    static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private static DatabaseHandler handler;
    private static Application handlerApp;

    /** The app's own database, through one DatabaseHandler per test. */
    static SQLiteDatabase db() {
        if (handlerApp != RuntimeEnvironment.getApplication()) {
            handlerApp = RuntimeEnvironment.getApplication();
            handler = new DatabaseHandler(handlerApp);
        }
        return handler.getWritableDatabase();
    }

    static boolean tableExists(String table) {
        try (Cursor c = db().rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name=?", new String[]{table})) {
            return c.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }

    static int count(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            return c.getCount();
        }
    }

    static String value(String sql, String... args) {
        try (Cursor c = db().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The screen started last by the given one. */
    static Class<?> nextScreen(Activity from) throws ClassNotFoundException {
        return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }
}
