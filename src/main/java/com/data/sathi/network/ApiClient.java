package com.data.sathi.network;

import c.a.a.a_2;
import c.s;

import com.google.a.f;
import com.google.a.g;

import java.util.concurrent.TimeUnit;

import okhttp3.x;

public class ApiClient {

    public static s retrofit = null;
    static f gson = new g().a().b();
    public static x okHttpClient = new x()
            .A()
            .a(true)
            .a(60, TimeUnit.SECONDS)
            .c(60, TimeUnit.SECONDS)
            .b(60, TimeUnit.SECONDS)
            .a();

    public static s getClient() {
        if (retrofit == null) {
            retrofit = new s.a_2()
                    .a(ApiConfig.BASE)
                    .a(a_2.a(gson))
                    .a(okHttpClient)
                    .a();
        }
        return retrofit;
    }

    public static s getDataSathiClient() {
        if (retrofit == null) {
            retrofit = new s.a_2()
                    .a(ApiConfig.BASE)
                    .a(a_2.a(gson))
                    .a(okHttpClient)
                    .a();
        }
        return retrofit;
    }
}
