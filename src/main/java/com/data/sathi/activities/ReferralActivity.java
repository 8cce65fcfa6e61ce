/*
 * The code field starts filled with the pending code stored under REFERED_CODE. Submit sends the
 * trimmed text with the session token and device id. A true status clears the pending code and the
 * IS_REFERED flag before moving to MainActivity. Failures are sorted by response code into a
 * no-connection, logout, invalid-code or generic message.
 */
package com.data.sathi.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;
import com.data.sathi.network.NetworkCallBack;
import com.data.sathi.network.Worker;
import com.data.sathi.network.response.ReferResponse;

/**
 * Lets a new user redeem a referral code or skip to MainActivity.
 */
public class ReferralActivity extends BaseActivity {

    EditText code;
    Button submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referral);
        Toolbar toolbar = findViewById(R.id.toolbar);
        code = findViewById(R.id.code);
        submit = findViewById(R.id.submit);
        setSupportActionBar(toolbar);

        // Pre-fills the field with the pending referral code kept in preferences, so the user need
        // not type it.
        code.setText(userPref.getLoggedInUser("REFERED_CODE"));

        // Leading and trailing spaces are removed before the code is sent.
        submit.setOnClickListener(view -> refer(code.getText().toString().trim()));
        findViewById(R.id.skip).setOnClickListener(view -> openMain());
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes this screen, so back from MainActivity does not return here.
        finish();
    }

    private void refer(String referCode) {
        // The loading indicator stays up until a callback runs, and both callbacks hide it first.
        showLoading();
        new Worker().getInstance().reffer(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                hideLoading();
                ReferResponse response = (ReferResponse) o;
                // The server message is toasted whatever the status. Only a true status clears the
                // stored referral state and leaves the screen.
                showToast(response.getMessage());
                if (response.isStatus()) {
                    // Empties the stored code and sets IS_REFERED to false, so the code is no
                    // longer pending.
                    userPref.storeUserData("REFERED_CODE", "");
                    userPref.storeUserData("IS_REFERED", false);
                    openMain();
                }
            }

            @Override
            public void onFailure(String error, int CODE) {
                hideLoading();
                // CODE 0 means no connection. 401 shows a not-authorised toast and logs the user
                // out. 404 means the referral code was rejected.
                if (CODE == 0) showSnackBar(submit, R.string.no_internet_connection);
                else if (CODE == 401) {
                    showToast(R.string.you_are_not_authorised);
                    logout();
                } else if (CODE == 404)
                    showToast(R.string.invalid_referral_code);
                else showSnackBar(submit, R.string.something_went_wrong);
            }
        }, userPref.getToken(), referCode, getUniqueId());
    }
}
