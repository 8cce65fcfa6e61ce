/*
 * Wraps each ApiInterface endpoint in an asynchronous call and turns the HTTP outcome into a
 * NetworkCallBack success or failure. Every method builds the service from the Retrofit instance
 * cached by ApiClient.getClient, and methods that send fields first convert them to text/plain
 * parts through getRbText. Which status codes count as success differs per endpoint: some accept
 * only 200, others only 201, and the login calls accept 200 to 202. Transport errors such as
 * timeouts reach onFailure with code 0, a value no real HTTP status takes.
 */
package com.data.sathi.network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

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
import okhttp3.MediaType;

public class Worker {

    /**
     * Filled only by getInstance on this same object, so each new Worker starts with its own null
     * field.
     */
    private Worker worker;

    /**
     * Creates a Worker on the first call and returns that same one afterwards, but only for the
     * Worker it is called on.
     */
    public Worker getInstance() {
        if (worker == null) {
            worker = new Worker();
        }
        return worker;
    }

    /**
     * Wraps a field as a text/plain part; null is replaced by an empty string, so a missing value
     * is still sent as an empty part instead of throwing.
     */
    private RequestBody getRbText(String text) {
        if (text == null) {
            text = "";
        }
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    /**
     * Sends fcm as a single part; success is 200 alone, and any other status, 201 included, goes
     * to onFailure with the HTTP reason phrase.
     */
    public void updateToken(final NetworkCallBack networkCallBack, String token, String fcm) {
        // The proxy comes from the Retrofit instance that ApiClient caches, so all calls share its
        // OkHttp client and 60-second timeouts.
        Call<TransResponse> transResponseCall = ApiClient.getClient().create(ApiInterface.class)
                .updateToken(token, getRbText(fcm));
        // enqueue returns at once; onResponse or onFailure runs later, so nothing after this line
        // can see the result.
        transResponseCall.enqueue(new Callback<TransResponse>() {
            @Override
            public void onResponse(Call<TransResponse> call, Response<TransResponse> response) {
                if (response.code() == 200) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<TransResponse> call, Throwable t) {
                // Code 0 marks a call that got no HTTP response at all, such as a timeout or a
                // lost connection; t.getMessage() may be null.
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    /**
     * Every numeric argument is sent as its decimal text; for example, id 7 becomes the part "7"
     * and installed 1 becomes "1", so the server receives strings, not typed numbers.
     */
    public void trans(final NetworkCallBack networkCallBack, String token, int id, String tid
            , int active, long time, long installTime, long removedTime, int installed) {

        Call<CreditResponse> transResponseCall = ApiClient.getClient().create(ApiInterface.class)
                .trans(token
                        , getRbText(String.valueOf(id))
                        , getRbText(tid)
                        , getRbText(String.valueOf(active))
                        , getRbText(String.valueOf(time))
                        , getRbText(String.valueOf(installTime))
                        , getRbText(String.valueOf(removedTime))
                        , getRbText(String.valueOf(installed)));
        transResponseCall.enqueue(new Callback<CreditResponse>() {
            @Override
            public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
                // Only 201 counts as a recorded transaction; a 200 here is reported through
                // onFailure.
                if (response.code() == 201) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<CreditResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    public void getTac(final NetworkCallBack networkCallBack, String url) {
        Call<WpResponse> tac = ApiClient.getClient().create(ApiInterface.class)
                .getTac(url);
        tac.enqueue(new Callback<WpResponse>() {
            @Override
            public void onResponse(Call<WpResponse> call, Response<WpResponse> response) {
                // Every HTTP response, 404 or 500 included, goes to onSuccess with its code;
                // Retrofit leaves the body null for non-2xx statuses, so callers must check the
                // code before using the WpResponse.
                networkCallBack.onSuccess(response.body(), response.code());
            }

            @Override
            public void onFailure(Call<WpResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);
            }
        });
    }

    /**
     * mobile and amount are already strings and are sent exactly as given, apart from null
     * becoming empty.
     */
    public void redeem(final NetworkCallBack networkCallBack, String token, String mobile, String amount) {
        Call<RedeemResponse> redeemResponseCall = ApiClient.getClient().create(ApiInterface.class)
                .redeem(token, getRbText(mobile), getRbText(amount));
        redeemResponseCall.enqueue(new Callback<RedeemResponse>() {
            @Override
            public void onResponse(Call<RedeemResponse> call, Response<RedeemResponse> response) {
                // only 201 counts as a completed redemption; a 200 reports the reason in its body
                if (response.code() == 201) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else if (response.code() == 404) {
                    // A 404 reports the HTTP reason phrase, not a message from the body.
                    networkCallBack.onFailure(response.message(), 404);
                } else {
                    if (response.code() == 200) {
                        networkCallBack.onFailure(response.body().getMessage(), response.code());
                    } else {
                        networkCallBack.onFailure(response.message(), response.code());
                    }
                }
            }

            @Override
            public void onFailure(Call<RedeemResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    /**
     * Posts a referral code together with the device id; success is 201 only.
     */
    public void reffer(final NetworkCallBack networkCallBack, String token, String code, String deviceId) {
        Call<ReferResponse> referResponseCall = ApiClient.getClient().create(ApiInterface.class)
                .reffer(token, getRbText(code), getRbText(deviceId));
        referResponseCall.enqueue(new Callback<ReferResponse>() {
            @Override
            public void onResponse(Call<ReferResponse> call, Response<ReferResponse> response) {
                if (response.code() == 201) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else if (response.code() == 404) {
                    // A 404 yields an empty message, unlike the other calls here, so callers can
                    // tell this case apart only by the code.
                    networkCallBack.onFailure("", 404);
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<ReferResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);
            }
        });
    }


    public void googleLogin(final NetworkCallBack networkCallBack, String token, String device) {
        Call<LoginResponse> loginResponse = ApiClient.getClient().create(ApiInterface.class)
                .gLogin(token, getRbText(device));
        loginResponse.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                // 200, 201 and 202 all count as success and are passed through unchanged, so a
                // caller can branch on them, for example 201 versus 200; the 404 branch passes the
                // same arguments as the general case.
                if (response.code() == 200 || response.code() == 201 || response.code() == 202) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else if (response.code() == 404) {
                    networkCallBack.onFailure(response.message(), 404);
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });

    }

    /**
     * Uses the same status handling as googleLogin, against the fbLogin endpoint.
     */
    public void facebookLogin(final NetworkCallBack networkCallBack, String token, String device) {
        Call<LoginResponse> loginResponse = ApiClient.getClient().create(ApiInterface.class)
                .fbLogin(token, getRbText(device));
        loginResponse.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                if (response.code() == 200 || response.code() == 201 || response.code() == 202) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else if (response.code() == 404) {
                    networkCallBack.onFailure(response.message(), 404);
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });

    }

    /**
     * Sends no token; only 200 counts as success.
     */
    public void version(final NetworkCallBack networkCallBack) {
        Call<AppVersionResponse> version = ApiClient.getClient().create(ApiInterface.class).version();
        version.enqueue(new Callback<AppVersionResponse>() {
            @Override
            public void onResponse(Call<AppVersionResponse> call, Response<AppVersionResponse> response) {
                if (response.code() == 200) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<AppVersionResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    /**
     * Creates, calls and enqueues in one expression; 200 alone is success, and 404 and every other
     * status reach onFailure with the reason phrase.
     */
    public void credits(final NetworkCallBack networkCallBack, String token) {
        ApiClient.getClient().create(ApiInterface.class).credits(token).enqueue(new Callback<CreditResponse>() {
            @Override
            public void onResponse(Call<CreditResponse> call, Response<CreditResponse> response) {
                if (response.code() == 200) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else if (response.code() == 404) {
                    networkCallBack.onFailure(response.message(), 404);
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<CreditResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }


    /**
     * Uses the same handling as credits: 200 succeeds, and any other status fails with the reason
     * phrase and its code.
     */
    public void getHistory(final NetworkCallBack networkCallBack, String token) {
        ApiClient.getClient().create(ApiInterface.class).getHistory(token).enqueue(new Callback<HistoryResponse>() {
            @Override
            public void onResponse(Call<HistoryResponse> call, Response<HistoryResponse> response) {
                if (response.code() == 200) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else if (response.code() == 404) {
                    networkCallBack.onFailure(response.message(), 404);
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<HistoryResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }


    /**
     * Unlike credits and getHistory, 201 is accepted along with 200; for example, a 201 reply is
     * delivered to onSuccess with code 201.
     */
    public void getHomeData(final NetworkCallBack networkCallBack, String token) {

        ApiClient.getClient().create(ApiInterface.class).getHomeData(token).enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                if (response.code() == 200 || response.code() == 201) {
                    networkCallBack.onSuccess(response.body(), response.code());
                } else if (response.code() == 404) {
                    networkCallBack.onFailure(response.message(), 404);
                } else {
                    networkCallBack.onFailure(response.message(), response.code());
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }


}
