/*
 * Lets the user redeem wallet credit to a mobile number. onCreate fills the amount with the stored
 * REDEEM_AMOUNT, shows the terms and the stored CREDIT balance, and wires the submit button. On a
 * tap the button validates the form and calls redeem when the device is online. redeem sends the
 * request through Worker with the stored token and shows loading for its length. On success it
 * stores the returned balance, shows the server message, and after Ok calls the RedeemListener,
 * which clears the mobile fields and stores the balance again.
 */
package com.data.sathi.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;
import com.data.sathi.listeners.RedeemListener;
import com.data.sathi.network.NetworkCallBack;
import com.data.sathi.network.Worker;
import com.data.sathi.network.response.RedeemResponse;
import com.data.sathi.utils.ConnectionUtils;

public class WalletActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.mob)
    EditText mob;
    @BindView(R.id.cnfMob)
    EditText cnfMob;
    @BindView(R.id.amount)
    EditText amount;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.adView)
    RelativeLayout adView;
    @BindView(R.id.terms)
    TextView terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_wallet);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        amount.setText(userPref.getLoggedInUser("REDEEM_AMOUNT"));
        // Each "**" in the stored terms text is replaced with the R.string.re text.
        terms.setText(userPref.getLoggedInUser("REDEEM_TERMS").replace("**",getString(R.string.re)));

        updateCredits();

        submit.setOnClickListener(view -> {
            hideKeyboard();
            // -1 means no error; the first check that fails sets the message, in the order
            // written.
            int errorMsg = -1;
            // Checks run in this order: the mobile number is present, both mobile entries match
            // after trimming, the mobile number is exactly 10 characters, the amount is present,
            // and the amount is a plain decimal such as "50", "50.", "50.5" or ".5". Signs and
            // exponents do not match the pattern.
            if(mob.getText().toString().trim().isEmpty())errorMsg = R.string.please_enter_mobile_number;
            else if(!mob.getText().toString().trim().equals(cnfMob.getText().toString().trim()))errorMsg = R.string.mobile_number_mismatch;
            else if(mob.getText().toString().trim().length() != 10)errorMsg = R.string.mobile_number_is_not_valid;
            else if(amount.getText().toString().trim().isEmpty())errorMsg = R.string.please_enter_redeem_amount;
            else if(!amount.getText().toString().trim().matches("\\d+\\.?\\d*|\\.\\d+"))errorMsg = R.string.please_enter_redeem_amount;
            else {
                String cr = userPref.getLoggedInUser("CREDIT");
                double value = Double.parseDouble(amount.getText().toString().trim());
                // An empty stored credit counts as a balance of 0.
                double available = Double.parseDouble(cr.equals("") ? "0" : cr);
                // The amount must be at least the stored REDEEM_AMOUNT, which must parse as an
                // int, and strictly below the balance. With a minimum of 50 and a balance of 100,
                // 50 and 99.5 pass, while 49 and 100 fail.
                if(value < Integer.parseInt(userPref.getLoggedInUser("REDEEM_AMOUNT")))errorMsg = R.string.you_dont_have_sufficient_credits_to_redeem;
                else if(value>=(available))errorMsg = R.string.you_cannot_redeem_more_than_your_wallet_credits;
            }
            if(errorMsg!=-1){
                showSnackBar(submit,errorMsg);
            }else {
                String am = amount.getText().toString().trim();
                // drop a trailing decimal point
                if (am.endsWith(".")) {
                    // The pattern allows only one point, so "50." becomes "50"; "50.5" is sent
                    // unchanged.
                    am = am.replace(".", "");
                }
                // The listener runs only after Ok on the success dialog, so on failure the form
                // keeps its input.
                if(new ConnectionUtils(this).isOnline()) redeem(mob.getText().toString().trim(), am, balance -> {
                    mob.setText("");
                    cnfMob.setText("");
                    credit.setText(getString(R.string.rupee)+balance);
                    userPref.storeUserData("CREDIT",balance);
                });
                else showSnackBar(submit,R.string.no_internet_connection);
            }
        });
        loadAd(adView);
    }

    /**
     * Shows loading before the call; both callbacks hide it before doing anything else.
     */
    public void redeem(String mobile, String balAmount, RedeemListener listener){
        showLoading();
        new Worker().getInstance().redeem(new NetworkCallBack() {
            @Override
            public void onFailure(String cause, int responseCode) {
                hideLoading();
                if (responseCode == 0) {
                    showSnackBar(toolbar, R.string.no_internet_connection);
                }  else if (responseCode == 200) {
                    new AlertDialog.Builder(WalletActivity.this)
                            .setMessage(cause)
                            .setPositiveButton(R.string.ok,null)
                            .setCancelable(false)
                            .show();
                }else if (responseCode == 401 ) {
                    // An unauthorised reply signs the user out instead of only showing an error.
                    showToast(R.string.you_are_not_authorised);
                    WalletActivity.this.logout();
                    return;
                }else {
                    showSnackBar(toolbar, R.string.something_went_wrong);
                }
            }

            @Override
            public void onSuccess(Object responseData, int responseCode) {
                hideLoading();
                // A null payload is reported as a generic error, and the stored balance is left
                // unchanged.
                if(responseData != null) {
                    RedeemResponse response = (RedeemResponse) responseData;
                    // The balance is stored and shown before the dialog opens; the listener later
                    // stores the same value again.
                    storeCredits(response.getData().getCredit());
                    new AlertDialog.Builder(WalletActivity.this)
                            .setMessage(response.getMessage())
                            .setPositiveButton(R.string.ok,(dialogInterface, i) -> listener.onRedeemComplete(response.getData().getCredit()))
                            .setCancelable(false)
                            .show();
                }
                else showSnackBar(toolbar, R.string.something_went_wrong);
            }
        },userPref.getToken(),mobile,balAmount);
    }

    /**
     * Shows the stored CREDIT after the rupee string; an empty value shows the symbol alone.
     */
    public void updateCredits(){
        String cr = userPref.getLoggedInUser("CREDIT");
        credit.setText(getString(R.string.rupee)+cr);
    }

    /**
     * Writes the balance to preferences, then shows it; updateCredits then re-reads the same key,
     * so the label ends up showing what the preference holds.
     */
    private void storeCredits(String credit){
        userPref.storeUserData("CREDIT",credit);
        this.credit.setText(getString(R.string.rupee)+credit);
        updateCredits();
    }
}
