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

    /** Opens SplashActivity as the launcher does, storage permission granted, and waits for its start-up check. */
    static SplashActivity startSplash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor("start-up database check", () -> tableExists("Table_Template"));
        idle(300);
        return c.get();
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
