package com.data.sathi.network;

import c.b_2;
import c.d;
import c.r;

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
import okhttp3.v;

public class Worker {

    private Worker worker;

    public Worker getInstance() {
        if (worker == null) {
            worker = new Worker();
        }
        return worker;
    }

    private ab getRbText(String text) {
        if (text == null) {
            text = "";
        }
        return ab.a(v.b("text/plain"), text);
    }

    public void updateToken(final NetworkCallBack networkCallBack, String token, String fcm) {
        b_2<TransResponse> transResponseb_2 = ApiClient.getClient().a(ApiInterface.class)
                .updateToken(token, getRbText(String.valueOf(fcm)));
        transResponseb_2.a(new d<TransResponse>() {
            @Override
            public void onResponse(b_2<TransResponse> call, r<TransResponse> response) {
                if (response.a() == 200) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }
            }

            @Override
            public void onFailure(b_2<TransResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    public void trans(final NetworkCallBack networkCallBack, String token, int id, String tid
            , int active, long time, long installTime, long removedTime, int installed) {

        b_2<CreditResponse> transResponseb_2 = ApiClient.getClient().a(ApiInterface.class)
                .trans(token
                        , getRbText(String.valueOf(id))
                        , getRbText(tid)
                        , getRbText(String.valueOf(active))
                        , getRbText(String.valueOf(time))
                        , getRbText(String.valueOf(installTime))
                        , getRbText(String.valueOf(removedTime))
                        , getRbText(String.valueOf(installed)));
        transResponseb_2.a(new d<CreditResponse>() {
            @Override
            public void onResponse(b_2<CreditResponse> call, r<CreditResponse> response) {
                if (response.a() == 201) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }
            }

            @Override
            public void onFailure(b_2<CreditResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    public void getTac(final NetworkCallBack networkCallBack, String url) {
        b_2<WpResponse> tac = ApiClient.getClient().a(ApiInterface.class)
                .getTac(url);
        tac.a(new d<WpResponse>() {
            @Override
            public void onResponse(b_2<WpResponse> call, r<WpResponse> response) {
                networkCallBack.onSuccess(response.d(), response.a());
            }

            @Override
            public void onFailure(b_2<WpResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);
            }
        });
    }

    public void redeem(final NetworkCallBack networkCallBack, String token, String mobile, String amount) {
        b_2<RedeemResponse> redeemResponseb_2 = ApiClient.getClient().a(ApiInterface.class)
                .redeem(token, getRbText(mobile), getRbText(amount));
        redeemResponseb_2.a(new d<RedeemResponse>() {
            @Override
            public void onResponse(b_2<RedeemResponse> call, r<RedeemResponse> response) {
                // only 201 counts as a completed redemption; a 200 reports the reason in its body
                if (response.a() == 201) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else if (response.a() == 404) {
                    networkCallBack.onFailure(response.b(), 404);
                } else {
                    if (response.a() == 200) {
                        networkCallBack.onFailure(response.d().getMessage(), response.a());
                    } else {
                        networkCallBack.onFailure(response.b(), response.a());
                    }
                }
            }

            @Override
            public void onFailure(b_2<RedeemResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    public void reffer(final NetworkCallBack networkCallBack, String token, String code, String deviceId) {
        b_2<ReferResponse> referResponseb_2 = ApiClient.getClient().a(ApiInterface.class)
                .reffer(token, getRbText(code), getRbText(deviceId));
        referResponseb_2.a(new d<ReferResponse>() {
            @Override
            public void onResponse(b_2<ReferResponse> call, r<ReferResponse> response) {
                if (response.a() == 201) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else if (response.a() == 404) {
                    networkCallBack.onFailure("", 404);
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }
            }

            @Override
            public void onFailure(b_2<ReferResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);
            }
        });
    }


    public void googleLogin(final NetworkCallBack networkCallBack, String token, String device) {
        b_2<LoginResponse> loginResponse = ApiClient.getClient().a(ApiInterface.class)
                .gLogin(token, getRbText(device));
        loginResponse.a(new d<LoginResponse>() {
            @Override
            public void onResponse(b_2<LoginResponse> call, r<LoginResponse> response) {

                if (response.a() == 200 || response.a() == 201 || response.a() == 202) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else if (response.a() == 404) {
                    networkCallBack.onFailure(response.b(), 404);
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }

            }

            @Override
            public void onFailure(b_2<LoginResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });

    }

    public void facebookLogin(final NetworkCallBack networkCallBack, String token, String device) {
        b_2<LoginResponse> loginResponse = ApiClient.getClient().a(ApiInterface.class)
                .fbLogin(token, getRbText(device));
        loginResponse.a(new d<LoginResponse>() {
            @Override
            public void onResponse(b_2<LoginResponse> call, r<LoginResponse> response) {

                if (response.a() == 200 || response.a() == 201 || response.a() == 202) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else if (response.a() == 404) {
                    networkCallBack.onFailure(response.b(), 404);
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }

            }

            @Override
            public void onFailure(b_2<LoginResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });

    }

    public void version(final NetworkCallBack networkCallBack) {
        b_2<AppVersionResponse> version = ApiClient.getClient().a(ApiInterface.class).version();
        version.a(new d<AppVersionResponse>() {
            @Override
            public void onResponse(b_2<AppVersionResponse> call, r<AppVersionResponse> response) {
                if (response.a() == 200) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }
            }

            @Override
            public void onFailure(b_2<AppVersionResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }

    public void credits(final NetworkCallBack networkCallBack, String token) {
        ApiClient.getClient().a(ApiInterface.class).credits(token).a(new d<CreditResponse>() {
            @Override
            public void onResponse(b_2<CreditResponse> call, r<CreditResponse> response) {
                if (response.a() == 200) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else if (response.a() == 404) {
                    networkCallBack.onFailure(response.b(), 404);
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }
            }

            @Override
            public void onFailure(b_2<CreditResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }


    public void getHistory(final NetworkCallBack networkCallBack, String token) {
        ApiClient.getClient().a(ApiInterface.class).getHistory(token).a(new d<HistoryResponse>() {
            @Override
            public void onResponse(b_2<HistoryResponse> call, r<HistoryResponse> response) {
                if (response.a() == 200) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else if (response.a() == 404) {
                    networkCallBack.onFailure(response.b(), 404);
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }
            }

            @Override
            public void onFailure(b_2<HistoryResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }


    public void getHomeData(final NetworkCallBack networkCallBack, String token) {

        ApiClient.getClient().a(ApiInterface.class).getHomeData(token).a(new d<HomeResponse>() {
            @Override
            public void onResponse(b_2<HomeResponse> call, r<HomeResponse> response) {
                if (response.a() == 200 || response.a() == 201) {
                    networkCallBack.onSuccess(response.d(), response.a());
                } else if (response.a() == 404) {
                    networkCallBack.onFailure(response.b(), 404);
                } else {
                    networkCallBack.onFailure(response.b(), response.a());
                }
            }

            @Override
            public void onFailure(b_2<HomeResponse> call, Throwable t) {
                networkCallBack.onFailure(t.getMessage(), 0);

            }
        });
    }


}
