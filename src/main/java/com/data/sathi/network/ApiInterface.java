/*
 * Declares the Retrofit endpoints, each a path from ApiConfig resolved against the base URL,
 * except getTac, which takes a full URL. Authenticated calls carry the session token in an
 * x-access-token header. Methods marked @Multipart send each field as a form-data part, and the
 * other POST methods send no body at all.
 */
package com.data.sathi.network;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;
import retrofit2.Call;

import com.data.sathi.network.response.AppVersionResponse;
import com.data.sathi.network.response.CreditResponse;
import com.data.sathi.network.response.HistoryResponse;
import com.data.sathi.network.response.HomeResponse;
import com.data.sathi.network.response.LoginResponse;
import com.data.sathi.network.response.RedeemResponse;
import com.data.sathi.network.response.ReferResponse;
import com.data.sathi.network.response.TransResponse;
import com.data.sathi.network.response.WpResponse;

import okhttp3.RequestBody;

public interface ApiInterface {

    /**
     * Part names such as code and deviceId are the form field names the server reads, so a Java
     * parameter can be renamed freely but a part name cannot.
     */
    @Multipart
    @POST(ApiConfig.REFER)
    Call<ReferResponse> reffer(@Header("x-access-token") String token
            , @Part("code") RequestBody code
            , @Part("deviceId") RequestBody deviceId);

    /**
     * Seven text parts, numbers included, because Worker.trans converts every value to a string
     * first; the reply is parsed as CreditResponse, not TransResponse.
     */
    @Multipart
    @POST(ApiConfig.TRANSACTION)
    Call<CreditResponse> trans(@Header("x-access-token") String token
            , @Part("id") RequestBody id
            , @Part("tid") RequestBody tid
            , @Part("active") RequestBody active
            , @Part("time") RequestBody time
            , @Part("installTime") RequestBody installTime
            , @Part("removedTime") RequestBody removedTime
            , @Part("installed") RequestBody installed);

    @Multipart
    @POST(ApiConfig.REDEEM)
    Call<RedeemResponse> redeem(@Header("x-access-token") String token
            , @Part("mobile") RequestBody mobile
            , @Part("amount") RequestBody amount);


    @Multipart
    @POST(ApiConfig.G_LOGIN)
    Call<LoginResponse> gLogin(@Header("x-access-token") String token
            , @Part("device") RequestBody device);

    @Multipart
    @POST(ApiConfig.FB_LOGIN)
    Call<LoginResponse> fbLogin(@Header("x-access-token") String token
            , @Part("device") RequestBody device);

    @Multipart
    @POST(ApiConfig.UPDATE_TOKEN)
    Call<TransResponse> updateToken(@Header("x-access-token") String token
            , @Part("fcm") RequestBody fcm);

    /**
     * POST with no parts, so the header alone identifies the user.
     */
    @POST(ApiConfig.HOME_DATA)
    Call<HomeResponse> getHomeData(@Header("x-access-token") String token);


    /**
     * Sends neither a token nor a body.
     */
    @POST(ApiConfig.VERSION)
    Call<AppVersionResponse> version();

    @GET
    Call<WpResponse> getTac(@Url String url);

    @POST(ApiConfig.HISTORY)
    Call<HistoryResponse> getHistory(@Header("x-access-token") String token);

    @POST(ApiConfig.CREDITS)
    Call<CreditResponse> credits(@Header("x-access-token") String token);

}
