/*
 * Gives activities a common base: onCreate opens the app database, user preferences and a Google
 * sign-in client, and helpers cover a single modal loading dialog, alerts, toasts, snackbars,
 * keyboard hiding, phone-state permission and a device id. Subclasses must call super.onCreate
 * before using appDatabase, userPref or mGoogleSignInClient, which logout relies on. logout signs
 * out of Google or Facebook, clears stored user data while keeping the push token, and returns to
 * the login screen.
 */
package com.data.sathi.base;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.data.sathi.R;
import com.data.sathi.activities.LoginActivity;
import com.data.sathi.db.local.AppDatabase;
import com.data.sathi.db.prefs.UserPref;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class BaseActivity extends AppCompatActivity {

    /**
     * Tracks the one loading dialog this activity shows, so hideLoading can close it.
     */
    private ProgressDialog mProgressDialog;

    public GoogleSignInClient mGoogleSignInClient;


    public AppDatabase appDatabase;
    public UserPref userPref;


    /**
     * The dialog is shown before its content is set, because ProgressDialog installs its own
     * layout when first shown and would replace a view set earlier. Back presses and outside
     * touches cannot dismiss it, so callers must close it.
     */
    public static ProgressDialog showLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.show();
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        return progressDialog;
    }

    @SuppressLint("HardwareIds")
    public String getUniqueId() {
        String id = "";
        TelephonyManager telephonyManager = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                id = telephonyManager.getDeviceId();
            } else {
                return null;
            }
        }

        // Fall back to the hardware serial when no device id is available
        if (id == null || id.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                id = Build.getSerial();
            } else {
                id = Build.SERIAL;
            }
        }
        return id;
    }

    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void hideLoading() {
        // Does nothing when no dialog was created or it is already closed.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.cancel();
        }
    }

    public boolean isPhonePermissionNeeded() {
        int phone_stat_perm = ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE);
        return phone_stat_perm != PackageManager.PERMISSION_GRANTED;
    }

    public void loadAd(RelativeLayout view) {
    }

    public void logout() {
        final UserPref userPref = new UserPref(getApplicationContext());
        // A LOGIN_WITH of GOOGLE signs out of Google and then revokes access once sign-out
        // completes; any other value logs out of Facebook.
        if (userPref.getIntValueUser("LOGIN_WITH") == UserPref.GOOGLE) {
            mGoogleSignInClient.signOut().addOnCompleteListener(this, task -> {
                mGoogleSignInClient.revokeAccess();
            });
        } else {
            LoginManager.getInstance().logOut();
        }
        // Local offers are deleted on every logout, whichever provider was used.
        appDatabase.offerDao().deleteAll();
        // The push token is read before clearing and written back afterward, with IS_FCM_UPDATED
        // set true, so it survives logout.
        String fcm_token = userPref.getLoggedInUser("FCM_TOKEN");
        userPref.clearUserData();
        userPref.storeUserData("IS_FCM_UPDATED", true);
        userPref.storeUserData("FCM_TOKEN", fcm_token);

        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        // Finishing removes this activity from the back stack after the login screen is started.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appDatabase = AppDatabase.getAppDatabase(this);
        userPref = new UserPref(this);
        // Requests an ID token for the client id stored in the gkey string, plus the user's email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.gkey))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }


    public void requestPhonePermission() {
        // The result is delivered to onRequestPermissionsResult with request code 100.
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_PHONE_STATE}, 100);
    }

    public void showAlert(int title, int message) {
        showAlert(getString(title), getString(message));
    }

    public void showAlert(int title, String message) {
        showAlert(getString(title), message);
    }

    public void showAlert(String title, int message) {
        showAlert(title, getString(message));
    }

    /**
     * All overloads end here; the dialog has one Ok button that just closes it, and back cannot
     * cancel it.
     */
    public void showAlert(String title, String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton("Ok", null)
                .setCancelable(false)
                .show();
    }

    public void showLoading() {
        // Closing any current dialog first keeps at most one on screen and tracked.
        hideLoading();
        mProgressDialog = showLoadingDialog(this);
    }

    public void showSnackBar(View root, int message) {
        showSnackBar(root, getString(message));
    }

    public void showSnackBar(View root, String message) {
        Snackbar.make(root, message, Snackbar.LENGTH_SHORT).show();
    }

    public void showToast(int message) {
        showToast(getString(message));
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
