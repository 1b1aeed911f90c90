package org.jallalix.ordertaking_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;

import org.jallalix.ordertaking_system.database.DatabaseHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartSeedsSchemaAndStoresTheDeviceIdTyped() throws Exception {
        SplashActivity splash = Ui.startSplash();
        assertTrue(Ui.tableExists("SET_POS_MENU_ITEM"));
        assertTrue(splash.getDatabasePath(DatabaseHandler.dbName).exists());
        assertEquals(0, Ui.count("SELECT * FROM Device"));

        ((EditText) splash.findViewById(R.id.edt_pass)).setText("");
        splash.findViewById(R.id.checkIn).performClick();
        Ui.idle(200);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.pleaseenter), shadowOf(ask).getTitle().toString());
        ((EditText) shadowOf(ask).getView()).setText("POS-7");
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle(200);
        assertEquals("POS-7", Ui.value("SELECT Device_Id FROM Device"));
    }

    @Test
    public void loginChecksThePasswordAgainstPosInfoAndUsers() throws Exception {
        SplashActivity splash = Ui.startSplash();
        EditText pass = splash.findViewById(R.id.edt_pass);
        pass.setText("");
        splash.findViewById(R.id.checkIn).performClick();
        assertEquals(splash.getString(R.string.FillPassword).toUpperCase(), ShadowToast.getTextOfLatestToast());

        Ui.db().execSQL("INSERT INTO Set_POTS_Info(Company_Id,Brand_Id,Branch_Id,User_ID,Password,POS_No) VALUES('3','1','1','E1','4321','P1')");
        Ui.db().execSQL("INSERT INTO USERMASTER(UserID,UserName,EmpNo,EmpName) VALUES('7','amal','E1','Amal')");
        pass.setText("9999");
        splash.findViewById(R.id.checkIn).performClick();
        assertEquals(splash.getString(R.string.InvalidLogin), ShadowToast.getTextOfLatestToast());

        pass.setText("4321");
        splash.findViewById(R.id.checkIn).performClick();
        assertEquals(DashboredActivity.class, Ui.nextScreen(splash));
        assertEquals("Amal", org.jallalix.ordertaking_system.database.UserMaster.EMPNAME);
        assertEquals("3", org.jallalix.ordertaking_system.database.UserMaster.COMPANY);

        Ui.db().execSQL("INSERT INTO SET_USERMASTER(UserID,UserName,Password) VALUES('7','amal','4321')");
        assertTrue(new DatabaseHandler(splash).login("4321"));
        assertFalse(new DatabaseHandler(splash).login("9999"));
    }
}
