package org.jallalix.ordertaking_system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.jallalix.ordertaking_system.retrofit.ApiInterface;
import org.jallalix.ordertaking_system.retrofit.POSTableControls;
import org.jallalix.ordertaking_system.retrofit.SendResp;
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
        JsonArray rows = rows("SELECT * FROM POS_Table_Controls");
        assertEquals(rows.size(), tables.size());
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            assertEquals(row.get("ControlID").getAsString(), tables.get(i).getControlID());
            assertEquals(row.get("ControlName").getAsString(), tables.get(i).getControlName());
            assertEquals(row.get("TemplateID").getAsString(), tables.get(i).getTemplateID());
        }

        BackOffice.query("INSERT INTO POS_SalesHeader(InvNo, OrderStatus) VALUES (7, 'O')");
        List<SendResp> resp = api.sendPosHead(page, "", "UPDATE POS_SalesHeader SET OrderStatus='C' WHERE InvNo=7",
                "127.0.0.1", "Demo", "", "").execute().body();
        assertNotNull(resp.get(0).getResult());
        assertEquals("C", rows("SELECT OrderStatus FROM POS_SalesHeader WHERE InvNo = 7")
                .get(0).getAsJsonObject().get("OrderStatus").getAsString());
    }

    private static JsonArray rows(String sql) throws Exception {
        return JsonParser.parseString(BackOffice.query(sql)).getAsJsonArray();
    }
}
