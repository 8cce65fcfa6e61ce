/*
 * Signs a user in with Google or Facebook, exchanges the provider token for a backend session, and
 * then opens the next screen. A click shows the loading indicator and starts a provider flow. Both
 * flows return through onActivityResult: the Google one through handleSignInResult, the Facebook
 * one through the callback registered in setUpFbLogin. The token goes to googleApiCall or
 * facebookApiCall, whose success stores the session in updatePreferences and hands off to
 * nextActivity, which may first send a stored referral code. On resume the app version is also
 * checked, and that check can replace this screen.
 */
package com.data.sathi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;
import com.data.sathi.db.prefs.UserPref;
import com.data.sathi.network.NetworkCallBack;
import com.data.sathi.network.Worker;
import com.data.sathi.network.response.AppVersionResponse;
import com.data.sathi.network.response.LoginResponse;
import com.data.sathi.network.response.ReferResponse;
import com.data.sathi.utils.ConnectionUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.google)
    Button google;

    @BindView(R.id.facebook)
    Button facebook;

    @BindView(R.id.terms)
    TextView terms;

    @BindView(R.id.pp)
    TextView pp;

    /**
     * The Facebook SDK button, looked up by setUpFbLogin in the inflated layout rather than by
     * ButterKnife. The bound facebook button triggers it through performClick.
     */
    LoginButton loginButton;

    private String TAG = LoginActivity.class.getName();

    /**
     * Created in setUpFbLogin and passed every activity result in onActivityResult. This is how
     * the Facebook login outcome reaches the registered callback.
     */
    private CallbackManager callbackManager;

    private static final String EMAIL = "email";
    /**
     * Request code for the Google sign-in screen. onActivityResult sends only results with this
     * code to handleSignInResult.
     */
    private static final int RC_SIGN_IN = 911;

    /**
     * Sends the Facebook access token and the device id from getUniqueId to the backend, and hides
     * the indicator on every outcome. A non-null response records Facebook as the login source
     * before updatePreferences runs. A response code of 202 passes false, which nextActivity
     * treats as the path to MainActivity. Any other success code passes true, which is the
     * referral path.
     */
    private void facebookApiCall(String token) {

        new Worker().facebookLogin(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                hideLoading();
                if (o != null) {
                    userPref.storeUserData(UserPref.LOGIN_WITH, UserPref.FACEBOOK);
                    Log.e("DATADATA facebook", "sucess");
                    updatePreferences(o, CODE != 202);
                } else {
                    Log.e(TAG, "something_went_wrong: 1");
                    showToast(R.string.something_went_wrong);
                }
            }

            @Override
            public void onFailure(String error, int CODE) {
                hideLoading();
                // On every failure no screen opens, so the activity stays and the user can try
                // again.
                if (CODE == 0) showToast(R.string.no_internet_connection);
                else if (CODE == 401)
                    showAlert(R.string.warning, R.string.you_are_not_authorised);
                else {
                    Log.e(TAG, "something_went_wrong: 2");
                    showToast(R.string.something_went_wrong);
                }
            }
        }, token, getUniqueId());
    }

    /**
     * Follows the same flow as facebookApiCall, but for the Google ID token, and records Google as
     * the login source.
     */
    private void googleApiCall(String token) {

        new Worker().googleLogin(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                hideLoading();
                Log.e("DATADATA google", "Sucess");
                if (o != null) {
                    userPref.storeUserData(UserPref.LOGIN_WITH, UserPref.GOOGLE);
                    updatePreferences(o, CODE != 202);
                } else {
                    Log.e(TAG, "something_went_wrong: 3");
                    showToast(R.string.something_went_wrong);
                }
            }

            @Override
            public void onFailure(String error, int CODE) {
                hideLoading();
                if (CODE == 0) showToast(R.string.no_internet_connection);
                else if (CODE == 401)
                    showAlert(R.string.warning, R.string.you_are_not_authorised);
                else {
                    Log.e(TAG, "something_went_wrong: 4");
                    showToast(R.string.something_went_wrong);
                }
            }
        }, token, getUniqueId());
    }

    /**
     * On the checked exception no backend call is made. The indicator is hidden, the status from
     * e.getStatusCode() is logged, and mGoogleSignInClient.signOut() is called.
     */
    private void handleSignInResult(Task<GoogleSignInAccount> inTask) {
        try {
            // getResult throws ApiException when the returned intent holds no signed-in account,
            // so the backend is only called for a real account.
            GoogleSignInAccount account = inTask.getResult(ApiException.class);
            googleApiCall(account.getIdToken());
        } catch (ApiException e) {
            hideLoading();
            Log.w(TAG, "signInResult:failed code=" + e.getStatusCode());
            mGoogleSignInClient.signOut();
        }
    }

    /**
     * With register true, the stored referral state is checked first. Example: IS_REFERED true and
     * REFERED_CODE "AB12" call registerInvitation, which opens the next screen itself, so this
     * method returns without starting one. A false flag or an empty code opens ReferralActivity.
     * With register false, MainActivity opens. finish takes this screen off the back stack.
     */
    private void nextActivity(boolean register) {
        Intent intent;

        if (register) {
            String referCode = userPref.getLoggedInUser("REFERED_CODE");

            if (userPref.getBoolean("IS_REFERED") && !referCode.isEmpty()) {
                registerInvitation(referCode, getUniqueId());
                return;
            } else {
                intent = new Intent(this, ReferralActivity.class);
            }
        } else {
            intent = new Intent(this, MainActivity.class);
        }

        startActivity(intent);
        finish();
    }

    private void registerInvitation(String referCode, String uniqueId) {
        showLoading();
        // On success the server's status picks the next screen, and this activity finishes either
        // way.
        new Worker().getInstance().reffer(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                Log.e("DATADATA referral", "sucess");
                hideLoading();

                ReferResponse response = (ReferResponse) o;

                Intent intent;
                if (response.isStatus()) {
                    // Clearing both values stops a later registration from sending the same code
                    // again, because nextActivity checks them.
                    userPref.storeUserData("REFERED_CODE", "");
                    userPref.storeUserData("IS_REFERED", false);

                    showToast(response.getMessage());
                    intent = new Intent(getApplicationContext(), MainActivity.class);
                } else {
                    intent = new Intent(getApplicationContext(), ReferralActivity.class);
                }

                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String error, int CODE) {
                hideLoading();

                // On failure no screen opens and this activity stays. A 401 also calls logout.
                if (CODE == 0) showSnackBar(google, R.string.no_internet_connection);
                else if (CODE == 401) {
                    showToast(R.string.you_are_not_authorised);
                    logout();
                } else if (CODE == 404)
                    showToast(R.string.invalid_referral_code);
                else {
                    Log.e(TAG, "something_went_wrong: 5");
                    showSnackBar(google, R.string.something_went_wrong);
                }
            }
        }, userPref.getToken(), referCode, uniqueId);
    }

    /**
     * Requests only the email read permission. The SDK may use the native Facebook app and falls
     * back to its own login UI.
     */
    private void setUpFbLogin() {
        callbackManager = CallbackManager.Factory.create();
        loginButton = (LoginButton) findViewById(R.id.login_button);
        loginButton.setReadPermissions(Arrays.asList(EMAIL));
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.NATIVE_WITH_FALLBACK);
        loginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The indicator stays up here; facebookApiCall hides it when the backend answers.
                facebookApiCall(loginResult.getAccessToken().getToken());

            }

            @Override
            public void onCancel() {
                // Cancel and error hide the indicator left by onClick and log out of the SDK
                // session, so the next attempt starts without a stale one.
                hideLoading();
                LoginManager.getInstance().logOut();
            }

            @Override
            public void onError(FacebookException exception) {
                hideLoading();
                LoginManager.getInstance().logOut();
            }
        });
    }

    private void signIn() {
        // The result comes back in onActivityResult under RC_SIGN_IN.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Google results are identified by the request code. If data carries an error,
        // handleSignInResult catches it.
        if (requestCode == RC_SIGN_IN)
            handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
    }

    @Override
    public void onClick(View view) {

        // The terms and privacy cases hide the indicator themselves right after starting their
        // screens. The sign-in cases leave it to their callbacks, or hide it when offline.
        showLoading();

        switch (view.getId()) {

            case R.id.google:
                // Offline taps hide the indicator right away, because no callback would hide it
                // later.
                if (new ConnectionUtils(this).isOnline()) signIn();
                else { hideLoading(); showSnackBar(google, R.string.no_internet_connection); }
                break;

            case R.id.facebook:
                // The outcome of this click arrives through the callback registered in
                // setUpFbLogin.
                if (new ConnectionUtils(this).isOnline()) loginButton.performClick();
                else { hideLoading(); showSnackBar(google, R.string.no_internet_connection); }
                break;

            case R.id.terms:
                startActivity(new Intent(this, TermsActivity.class));
                hideLoading();
                break;

            case R.id.pp:
                startActivity(new Intent(this, PrivacyPolicyActivity.class));
                hideLoading();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The SDK is initialised and activation is logged before setContentView, because the
        // layout holds the SDK's LoginButton.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        setContentView(R.layout.activity_login);
        // Binding has to come before the listener calls below, which use the bound fields.
        ButterKnife.bind(this);

        google.setOnClickListener(this);
        facebook.setOnClickListener(this);
        pp.setOnClickListener(this);
        terms.setOnClickListener(this);

        // Must run after setContentView, since it looks up login_button in the inflated layout.
        setUpFbLogin();
    }

    /**
     * When the response status is true, stores the session token, profile fields, credit, the
     * upper-cased referral code, and the ad and redeem settings. It then sets the logged-in flag
     * that MainActivity.onResume checks, subscribes to the news topic and moves on. When the
     * status is false, nothing is stored and no screen opens, so the user stays here with the
     * indicator already hidden.
     */
    private void updatePreferences(Object o, boolean login) {

        LoginResponse response = (LoginResponse) o;

        if (response.isStatus()) {

            userPref.setToken(response.getData().getToken());
            userPref.storeUserData("NAME", response.getData().getName());
            userPref.storeUserData("EMAIL", response.getData().getEmail());
            userPref.storeUserData("PIC", response.getData().getImage());

            userPref.storeUserData("CREDIT", response.getData().getCredit());
            userPref.storeUserData("REFER_CODE", response.getData().getReferCode().toUpperCase());

            userPref.setUserLoggedIn(true);

            userPref.storeUserData("BANNER_ID", response.getData().getSettings().getBanner_id());
            userPref.storeUserData("INTERSTITIAL_ID", response.getData().getSettings().getInterstitial_id());
            userPref.storeUserData("INTERSTITIAL_COUNT", response.getData().getSettings().getInterstitial_count());
            userPref.storeUserData("REDEEM_AMOUNT", String.valueOf(response.getData().getSettings().getRedeem_amount()));
            userPref.storeUserData("REDEEM_TERMS", response.getData().getSettings().getRedeem_text());
            userPref.storeUserData("APP_LINK", response.getData().getSettings().getApp_link());

            FirebaseMessaging.getInstance().subscribeToTopic("news");

            nextActivity(login);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only checked when online. A failed request is ignored and sign-in stays available.
        if (new ConnectionUtils(this).isOnline()) version();
    }


    /**
     * Stores the server version and app link, and leaves for UpdateAppActivity when the version
     * passes the check below. Failures are ignored here, unlike MainActivity's version, which logs
     * out on a 401.
     */
    private void version() {
        new Worker().getInstance().version(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                if (o != null) {
                    AppVersionResponse response = (AppVersionResponse) o;
                    userPref.storeUserData("APP_VERSION", response.getVersion());
                    userPref.storeUserData("APP_LINK", response.getApp_link());
                    // A server version newer than this build forces an update
                    if (response.getVersion() > 6) {
                        startActivity(new Intent(getApplicationContext(), UpdateAppActivity.class));
                        finish();
                    }
                }
            }

            @Override
            public void onFailure(String error, int CODE) {

            }
        });
    }

}
