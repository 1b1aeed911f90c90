/*
 * Tests assorted jobs outside the order flow, each starting its own state: the language toggle,
 * LoginActivity's spinners, the offline sales report PDF, the licence client against a stub, the
 * application log, a locally saved sales header with the insert built for the server, and server
 * time parsing. Only the tests that sign in start a back office, so stop() checks for null.
 */
package org.jallalix.ordertaking_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.Spinner;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.jallalix.ordertaking_system.database.POS_Sales_Header;
import org.jallalix.ordertaking_system.lic.JsonHandle2forLIC;
import org.jallalix.ordertaking_system.lic.XMLParser;
import org.jallalix.ordertaking_system.utill.DateUtill;
import org.jallalix.ordertaking_system.utill.GlobleVar;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.Arrays;

import javax.xml.parsers.SAXParserFactory;

import stubs.BackOffice;
import stubs.LicenceStub;

/** Language toggle, LoginActivity, offline sales report, licence client, application log, local sales header, server times. */
@RunWith(RobolectricTestRunner.class)
public class RemainingJobsTest {
    /**
     * Stays null unless the test starts a back office.
     */
    private BackOffice office;

    @After
    public void stop() {
        if (office != null) {
            office.stop();
        }
    }

    @Test
    public void arabicToggleRestartsSplashWithTheArabicLoginTitle() throws Exception {
        SplashActivity splash = Ui.startSplash();
        splash.findViewById(R.id.tgl_btn_lang).performClick();
        // The toggle finishes the splash and starts a new one; building that Intent shows the
        // other language.
        assertTrue(splash.isFinishing());
        Intent restart = shadowOf(splash).getNextStartedActivity();
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class, restart).setup().get();
        assertEquals("تسجيل الدخول", ((Toolbar) again.findViewById(R.id.toolbar)).getTitle().toString());
        again.findViewById(R.id.tgl_btn_lang).performClick();
        // A second toggle goes back the same way.
        SplashActivity back = Robolectric.buildActivity(SplashActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("Login", ((Toolbar) back.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void loginScreenLogsInWithOrderTypeAndTable() throws Exception {
        office = BackOffice.start(0);
        Ui.newDevice(office.baseUrl());
        // Delivery (ID 4) stored as 'True', a company id other than the brand, a second zone whose tables have names
        Ui.db().execSQL("UPDATE DeliverySetup SET ActiveStatus='True' WHERE ID='4'");
        // A company id other than the brand's; the last assertion checks that login takes it from
        // this table.
        Ui.db().execSQL("UPDATE Set_POTS_Info SET Company_Id='3'");
        Ui.db().execSQL("INSERT INTO Table_Template(Template_ID,Template_Name,IsActive) VALUES('2','Terrace','True')");
        // The two named tables of zone 2, with IDs 7 and 8.
        Ui.db().execSQL("INSERT INTO Table_Controls(ID,ControlName,Template_ID,ControlType,isActive) VALUES('7','T1','2','7','True'),('8','T2','2','8','True')");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)).setup().get();
        ((Spinner) login.findViewById(R.id.spn_ord_type)).setSelection(3);
        Ui.idle(100);
        ((Spinner) login.findViewById(R.id.spn_zone)).setSelection(1);
        Ui.idle(100);
        ((Spinner) login.findViewById(R.id.spn_table)).setSelection(2);
        ((EditText) login.findViewById(R.id.edt_pass)).setText("5678");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(DashboredActivity.class, Ui.nextScreen(login));
        assertEquals("5", GlobleVar.odrTypeID);
        assertEquals("Dine In", GlobleVar.odrTypeName);
        assertEquals("8", GlobleVar.tableNo);
        assertEquals("T2", GlobleVar.tableName);
        assertEquals("2", GlobleVar.zoneID);
        assertEquals("Omar Waiter", SettingsActivity.user.getEmpName());
        assertEquals("3", org.jallalix.ordertaking_system.database.UserMaster.COMPANY);
    }

    @Test
    public void offlineReportWritesAPdfNamingTheLocalSales() throws Exception {
        loginWithSampleUser();
        for (String inv : new String[]{"9001", "9002"}) {
            POS_Sales_Header h = new POS_Sales_Header();
            h.setInvNo(inv);
            // The date's last digit is taken from the invoice number, so each header gets a
            // different date.
            h.setDate("2024-05-0" + inv.charAt(3));
            h.setTender("12.500");
            h.setNetAmount("12.500");
            h.setCreated_by("2");
            h.insertHeader(RuntimeEnvironment.getApplication());
        }
        // The report task returns "1" for the offline run; get() blocks until the PDF is written.
        assertEquals("1", new reports(RuntimeEnvironment.getApplication()).execute("OFF").get());
        File[] pdfs = new File("mnt/sdcard/OrderTakingPDFs").listFiles((d, n) -> n.startsWith("SalesReportOffline"));
        // Names sort by time stamp, so the last file is the newest report; its text is read before
        // the files are deleted.
        Arrays.sort(pdfs);
        String text = PdfTextExtractor.getTextFromPage(new PdfReader(pdfs[pdfs.length - 1].getPath()), 1);
        for (File f : pdfs) {
            f.delete();
        }
        // File.delete only removes empty folders, so they go from the innermost out.
        for (String dir : new String[]{"mnt/sdcard/OrderTakingPDFs", "mnt/sdcard", "mnt"}) {
            new File(dir).delete(); // the code's relative folder, under the working directory here
        }
        for (String s : new String[]{"InvNo", "Date", "NetAmount", "User", "9001", "2024-05-01", "9002", "12.500", "Omar Waiter"}) {
            assertTrue(s + " in " + text, text.contains(s));
        }
    }

    @Test
    public void licenceCallIsRefusedAndTheAppStaysInDemo() throws Exception {
        Ui.startSplash();
        LicenceStub lic = LicenceStub.start(0);
        String fixed = JsonHandle2forLIC.URL;
        // The client's URL is pointed at the stub and restored right after the two calls, before
        // any assertion.
        JsonHandle2forLIC.URL = lic.url();
        String reply = JsonHandle2forLIC.CheckInquiryDetail(JsonHandle2forLIC.InstallationType);
        String activation = JsonHandle2forLIC.UpdateLicActivation("1");
        JsonHandle2forLIC.URL = fixed;
        lic.stop();
        XMLParser parser = new XMLParser();
        SAXParserFactory f = SAXParserFactory.newInstance();
        f.setNamespaceAware(true);
        // The refused reply is parsed by the app's own handler, namespace aware, and yields no
        // entries.
        f.newSAXParser().parse(new org.xml.sax.InputSource(new StringReader(reply)), parser);
        assertEquals(0, parser.list.size());
        assertTrue(activation.contains("Error"));
        // Both flags stay at 1, which keeps the app in demo.
        assertEquals(1, JsonHandle2forLIC.IsDemo);
        assertEquals(1, JsonHandle2forLIC.IsValid);
    }

    @Test
    public void aLoginErrorLandsInTheApplicationLog() throws Exception {
        SplashActivity splash = Ui.startSplash();
        // With the user table dropped, the PIN check fails and the error goes to AppLog.txt in the
        // OTSDB folder on external storage.
        Ui.db().execSQL("DROP TABLE USERMASTER");
        ((EditText) splash.findViewById(R.id.edt_pass)).setText("1234");
        splash.findViewById(R.id.checkIn).performClick();
        File log = new File(Environment.getExternalStorageDirectory(), "OTSDB/AppLog.txt");
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("no such table: USERMASTER"));
    }

    @Test
    public void aHeaderSavedLocallyReadsBack() throws Exception {
        Ui.startSplash();
        POS_Sales_Header h = new POS_Sales_Header();
        h.setInvNo("77");
        h.setTableNo("3");
        h.setTender("4.250");
        h.setNetAmount("4.250");
        h.setCreated_by("2");
        // insertHeader returns a positive row id when the insert succeeds.
        assertTrue(h.insertHeader(RuntimeEnvironment.getApplication()) > 0);
        POS_Sales_Header back = POS_Sales_Header.getPos_Sales_Header(RuntimeEnvironment.getApplication(), "InvNo=?", new String[]{"77"});
        assertNotNull(back);
        assertEquals("3", back.getTableNo());
        assertEquals("4.250", back.getTender());
        assertEquals("2", back.getCreated_by());

        h.setOrderMachineNo("TAB1");
        // sendOrderHeader returns the SQL insert sent to the server, here with invoice 78.
        String sent = POS_Sales_Header.sendOrderHeader(h, false, 78);
        // A table is made from the column list between "](" and ") VALUES(", and the insert then
        // runs locally with the table name swapped, to show that OrderMachineNo goes out with the
        // header.
        Ui.db().execSQL("CREATE TABLE Sent(" + sent.substring(sent.indexOf("](") + 2, sent.indexOf(") VALUES(")) + ")");
        Ui.db().execSQL(sent.replace("[POS_SalesHeader]", "Sent"));
        assertEquals("TAB1", Ui.value("SELECT OrderMachineNo FROM Sent WHERE InvNo='78'"));
    }

    @Test
    public void aServerTimeInTheAfternoonKeepsItsHour() {
        // An afternoon 12-hour time, 03 PM, must come out as hour 15 in the 24-hour server format
        // from both helpers.
        assertEquals("2024-01-02 15:04:05", DateUtill.PaternServerDateTime("01/02/2024 03:04:05 PM"));
        assertEquals("2024-01-02 15:04:05", DateUtill.PaternServer("01/02/2024 03:04:05 PM"));
    }

    /**
     * Starts a back office and signs in with the PIN; it does not wait for the dashboard.
     */
    private void loginWithSampleUser() throws Exception {
        office = BackOffice.start(0);
        SplashActivity splash = Ui.newDevice(office.baseUrl());
        ((EditText) splash.findViewById(R.id.edt_pass)).setText("5678");
        splash.findViewById(R.id.checkIn).performClick();
    }
}
