/*
 * Builds the one Retrofit instance that requests go through, with a lenient Gson converter and a
 * shared OkHttp client. Both getters lazily fill the same static retrofit field with identical
 * settings, so whichever runs first creates it and every later call to either getter returns that
 * object.
 */
package com.data.sathi.network;

import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.Retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class ApiClient {

    public static Retrofit retrofit = null;
    /**
     * Lenient mode lets Gson parse JSON that is not strictly well-formed instead of failing the
     * whole response.
     */
    static Gson gson = new GsonBuilder().setLenient().create();
    /**
     * Connect, write and read each time out after 60 seconds, and some connection failures are
     * retried silently before a call is reported as failed.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient()
            .newBuilder()
            .retryOnConnectionFailure(true)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getDataSathiClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(ApiConfig.BASE)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }
}
