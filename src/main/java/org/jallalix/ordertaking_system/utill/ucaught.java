package org.jallalix.ordertaking_system.utill;

import android.app.Activity;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * Default handler for uncaught exceptions: writes the stack trace to the app log and ends the
 * process, so a crash never leaves a frozen screen behind.
 */
public class ucaught implements Thread.UncaughtExceptionHandler {

    private final Activity activity;

    public ucaught(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            StringWriter sw = new StringWriter();
            e.printStackTrace(new PrintWriter(sw));
            ArrayList<String> lines = new ArrayList<String>();
            lines.add("Crash in " + activity.getClass().getSimpleName() + " on thread " + t.getName());
            lines.add(sw.toString());
            GlobleVar.AppLogWrite(lines);
        } catch (Throwable ignored) {
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(10);
    }
}
