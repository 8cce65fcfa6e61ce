package com.data.sathi.network;

import c.b.f;
import c.b.i;
import c.b.l;
import c.b.o;
import c.b.q;
import c.b.x;
import c.b_2;

import com.data.sathi.network.response.AppVersionResponse;
import com.data.sathi.network.response.CreditResponse;
import com.data.sathi.network.response.HistoryResponse;
import com.data.sathi.network.response.HomeResponse;
import com.data.sathi.network.response.LoginResponse;
import com.data.sathi.network.response.RedeemResponse;
import com.data.sathi.network.response.ReferResponse;
import com.data.sathi.network.response.TransResponse;
import com.data.sathi.network.response.WpResponse;

import okhttp3.ab;

public interface ApiInterface {

    @l
    @o(a = ApiConfig.REFER)
    b_2<ReferResponse> reffer(@i(a = "x-access-token") String token
            , @q(a = "code") ab code
            , @q(a = "deviceId") ab deviceId);

    @l
    @o(a = ApiConfig.TRANSACTION)
    b_2<CreditResponse> trans(@i(a = "x-access-token") String token
            , @q(a = "id") ab id
            , @q(a = "tid") ab tid
            , @q(a = "active") ab active
            , @q(a = "time") ab time
            , @q(a = "installTime") ab installTime
            , @q(a = "removedTime") ab removedTime
            , @q(a = "installed") ab installed);

    @l
    @o(a = ApiConfig.REDEEM)
    b_2<RedeemResponse> redeem(@i(a = "x-access-token") String token
            , @q(a = "mobile") ab mobile
            , @q(a = "amount") ab amount);


    @l
    @o(a = ApiConfig.G_LOGIN)
    b_2<LoginResponse> gLogin(@i(a = "x-access-token") String token
            , @q(a = "device") ab device);

    @l
    @o(a = ApiConfig.FB_LOGIN)
    b_2<LoginResponse> fbLogin(@i(a = "x-access-token") String token
            , @q(a = "device") ab device);

    @l
    @o(a = ApiConfig.UPDATE_TOKEN)
    b_2<TransResponse> updateToken(@i(a = "x-access-token") String token
            , @q(a = "fcm") ab fcm);

    @o(a = ApiConfig.HOME_DATA)
    b_2<HomeResponse> getHomeData(@i(a = "x-access-token") String token);


    @o(a = ApiConfig.VERSION)
    b_2<AppVersionResponse> version();

    @f
    b_2<WpResponse> getTac(@x String url);

    @o(a = ApiConfig.HISTORY)
    b_2<HistoryResponse> getHistory(@i(a = "x-access-token") String token);

    @o(a = ApiConfig.CREDITS)
    b_2<CreditResponse> credits(@i(a = "x-access-token") String token);

}
