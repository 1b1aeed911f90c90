/*
 * Drives the Retrofit ApiInterface against a BackOffice server that is started for each test
 * instance and stopped after it. It checks that a SELECT answer deserializes into POSTableControls
 * and that a write query changes the server's data. Expected values are read back with
 * BackOffice.query, so the assertions hold for whatever rows the server is seeded with.
 */
package org.jallalix.ordertaking_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.jallalix.ordertaking_system.retrofit.ApiInterface;
import org.jallalix.ordertaking_system.retrofit.POSTableControls;
import org.jallalix.ordertaking_system.retrofit.SendResp;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.BackOffice;

/** The retrofit data API against the back-office stand-in; the test builds the client, as its caller would. */
@RunWith(RobolectricTestRunner.class)
public class ApiInterfaceTest {
    private final BackOffice office;
    private final ApiInterface api;
    private final String page;

    public ApiInterfaceTest() throws Exception {
        office = BackOffice.start(0);
        page = office.baseUrl() + "/Default.aspx";
        // Retrofit needs a base URL ending in a slash; the calls also receive the full page URL as
        // their first argument.
        api = new Retrofit.Builder().baseUrl(office.baseUrl() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiInterface.class);
    }

    @After
    public void stopBackOffice() {
        office.stop();
    }

    @Test
    public void selectFillsTheModelsAndAnUpdateChangesTheRowAndAnswersResult() throws Exception {
        List<POSTableControls> tables = api.posTableControl(page, "", "SELECT * FROM POS_Table_Controls",
                "127.0.0.1", "Demo", "", "").execute().body();
        JSONArray rows = new JSONArray(BackOffice.query("SELECT * FROM POS_Table_Controls"));
        // Rows are compared index by index, so the check relies on the list keeping the order of
        // the answer's rows.
        assertEquals(rows.length(), tables.size());
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            assertEquals(row.getString("ControlID"), tables.get(i).getControlID());
            assertEquals(row.getString("ControlName"), tables.get(i).getControlName());
            assertEquals(row.getString("TemplateID"), tables.get(i).getTemplateID());
        }

        // Invoice 7 is inserted with status 'O' so the UPDATE has a row to change to 'C'.
        BackOffice.query("INSERT INTO POS_SalesHeader(InvNo, OrderStatus) VALUES (7, 'O')");
        List<SendResp> resp = api.sendPosHead(page, "", "UPDATE POS_SalesHeader SET OrderStatus='C' WHERE InvNo=7",
                "127.0.0.1", "Demo", "", "").execute().body();
        // Only the presence of a result is checked here; reading the row back below confirms the
        // update took effect.
        assertNotNull(resp.get(0).getResult());
        assertEquals("C", new JSONArray(BackOffice.query("SELECT OrderStatus FROM POS_SalesHeader WHERE InvNo = 7"))
                .getJSONObject(0).getString("OrderStatus"));
    }
}
