/*
 * Declares a Retrofit service in which every method POSTs the same seven form fields to a URL
 * chosen per call. The methods differ only in the element type their reply is converted into. A
 * caller gets an implementation from a Retrofit instance and calls a method to obtain a Call. It
 * runs that Call once with execute or enqueue, or clones it to run again. A relative path is
 * resolved against that instance's base URL, while an absolute one replaces it. The return type
 * decides which keys of each reply object are kept, since each model class reads only its
 * annotated keys.
 */
package org.jallalix.ordertaking_system.retrofit;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

// Each call posts a query and its database connection details to the given URL.
public interface ApiInterface {
    /**
     * Because the URL is a parameter, one interface can reach any server script. A null argument
     * for a form field is left out of the body, so the server sees that key missing rather than
     * empty.
     */
    @FormUrlEncoded
    @POST
    Call<List<UserMaster>> userMaster(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * A successful reply must be a JSON array; if it is a single object or plain text, conversion
     * fails, so execute throws and enqueue reports through onFailure.
     */
    @FormUrlEncoded
    @POST
    Call<List<RecipeMaster>> recipeMaster(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<MenuItemPOS>> menuItem(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * ItemMaster rows carry eleven keys, all read as strings.
     */
    @FormUrlEncoded
    @POST
    Call<List<ItemMaster>> itemMaster(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * MenuCat rows carry twenty keys, all kept as strings.
     */
    @FormUrlEncoded
    @POST
    Call<List<MenuCat>> menuCat(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<TempleteTable>> templTable(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<POSTableControls>> posTableControl(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * Only InvNo from each object is kept; an empty array yields an empty list, so a caller must
     * check the size before reading the first element.
     */
    @FormUrlEncoded
    @POST
    Call<List<InvNum>> getInv(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);


    /**
     * ctrlId and controlId both yield ControlID rows and read only the ControlID key; since the
     * caller supplies the path and query, the two send the same kind of request.
     */
    @FormUrlEncoded
    @POST
    Call<List<ControlID>> ctrlId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<ControlID>> controlId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * Each object must carry an ItemID key, otherwise the row comes back with a null value.
     */
    @FormUrlEncoded
    @POST
    Call<List<ItemID>> itemId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<UserID>> userId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * Reads only the CountryID key of each object.
     */
    @FormUrlEncoded
    @POST
    Call<List<CountryId>> countryId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * Reads only ID; menucatId and sendPosdetailQry use the same MenuId type.
     */
    @FormUrlEncoded
    @POST
    Call<List<MenuId>> menuId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * recId and recSetId share RecipeSetupID as their element type and differ only in method name.
     */
    @FormUrlEncoded
    @POST
    Call<List<RecipeSetupID>> recId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<RecipeSetupID>> recSetId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<TempleteID>> templId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<ModifierId>> modiId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<ModifierDetail>> modiDetail(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * A reply to this query is read as MenuId rows, so only the ID key of each object survives;
     * any other keys the server sends are not read.
     */
    @FormUrlEncoded
    @POST
    Call<List<MenuId>> sendPosdetailQry(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * The reply is read as SendResp rows, so its keys must match that type's annotated names.
     */
    @FormUrlEncoded
    @POST
    Call<List<SendResp>> sendPosHead(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);


    /**
     * Each Delivery row takes up to five keys; any absent one stays null.
     */
    @FormUrlEncoded
    @POST
    Call<List<Delivery>> deliver(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<ModifierCat>> modiCat(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * Values arrive under CurrencyValues as text and are not parsed here.
     */
    @FormUrlEncoded
    @POST
    Call<List<DenominationDetail>> denomiDetail(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    /**
     * potsDetail and potsId both yield PotsInfo rows, so the same keys are read whichever one the
     * caller uses.
     */
    @FormUrlEncoded
    @POST
    Call<List<PotsInfo>> potsDetail(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<PotsInfo>> potsId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);


    @FormUrlEncoded
    @POST
    Call<List<MenuId>> menucatId(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);
    /**
     * Yields PSalesHead rows; posOldSale below reads PSaleDetail rows from the same kind of
     * request.
     */
    @FormUrlEncoded
    @POST
    Call<List<PSalesHead>> posSaleHead(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);

    @FormUrlEncoded
    @POST
    Call<List<PSaleDetail>> posOldSale(@Url String path, @Field("para") String parameter, @Field("qry") String query, @Field("ServerName") String servername, @Field("DBName") String dbname, @Field("UID") String userid, @Field("DBPassword") String dbpassword);
}
