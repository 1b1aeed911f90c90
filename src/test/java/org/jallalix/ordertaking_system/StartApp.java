package org.jallalix.ordertaking_system;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubs.BackOffice;
import stubs.PrinterStub;

/**
 * Starts the app as a user would (README): the back-office and printer stand-ins on 127.0.0.1, then the
 * manifest's launcher screen under Robolectric with storage permission granted; the first screen is
 * drawn to target/start.png. Run with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h1280dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackOffice office = BackOffice.start(Integer.getInteger("port", 0));
        PrinterStub printer = PrinterStub.start();
        BackOffice.setPrinter(printer.hostPort());
        System.out.println("Back-office stand-in: " + office.baseUrl() + "  printer stand-in: " + printer.hostPort());
        SplashActivity splash = Ui.startSplash();
        png(splash.getWindow().getDecorView(), new File("target/start.png"));
        System.out.println("First screen drawn to target/start.png");
        printer.stop();
        office.stop();
    }

    static void png(View view, File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
