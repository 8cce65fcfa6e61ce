/*
 * Hosts the home, invite and profile fragments behind a bottom navigation bar and keeps the credit
 * shown in the toolbar current. All three fragments are added once and switched by showing one and
 * hiding the other two. pagePos tracks the visible fragment for the navigation listener and the
 * back button. Each resume starts uploadTrans, which checks the app version, refreshes the credit,
 * resends the push token when flagged, and uploads each stored offer through credits. Redemptions
 * come in through redeem, and a 401 from any request here calls logout.
 */
package com.data.sathi.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;
import com.data.sathi.db.local.AppDatabase;
import com.data.sathi.db.local.OfferEntity;
import com.data.sathi.db.prefs.UserPref;
import com.data.sathi.fragments.HomeFragment;
import com.data.sathi.fragments.InviteFragment;
import com.data.sathi.fragments.ProfileFragment;
import com.data.sathi.listeners.RedeemListener;
import com.data.sathi.network.NetworkCallBack;
import com.data.sathi.network.Worker;
import com.data.sathi.network.response.AppVersionResponse;
import com.data.sathi.network.response.CreditResponse;
import com.data.sathi.network.response.RedeemResponse;
import com.data.sathi.network.response.TransResponse;
import com.data.sathi.utils.BottomNavigationViewHelper;

import java.util.List;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final String DATA = "data";

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.container)
    FrameLayout container;

    @BindView(R.id.wallet)
    LinearLayout wallet;

    @BindView(R.id.credit)
    TextView credit;

    @BindView(R.id.bottom_navigation)
    BottomNavigationView bottomNavigation;

    /**
     * 0 is home, 1 is invite and 2 is profile. The navigation listener returns early when the
     * tapped page is already showing.
     */
    private int pagePos = 0;

    HomeFragment homeFragment;
    ProfileFragment profileFragment;
    InviteFragment inviteFragment;

    /**
     * Assigned in onCreate, as is appDatabase. The upload task and the request callbacks read
     * both.
     */
    UserPref userPref;
    AppDatabase appDatabase;

    /**
     * Sends one stored offer record with the session token. On success, the first row returned for
     * that id gets uploaded set to 1, and the credit is refreshed even when no row comes back. So
     * with three stored offers, up to three getMyCredits calls follow, in addition to the one
     * uploadTrans makes.
     */
    private void credits(int id, String tid, int active, long time, long installTime, long removedTime, int installed) {
        new Worker().getInstance().trans(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                if (o != null) {

                    List<OfferEntity> model = appDatabase.offerDao().getAllOffers(id);
                    if (model.size() > 0) {
                        OfferEntity offerEntity = model.get(0);
                        offerEntity.setUploaded(1);
                        appDatabase.offerDao().updateBen(offerEntity);
                    }

                    getMyCredits();
                }
            }

            @Override
            public void onFailure(String error, int CODE) {
                if (CODE == 401)
                    logout();
            }
        }, userPref.getToken(), id, tid, active, time, installTime, removedTime, installed);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        appDatabase = AppDatabase.getAppDatabase(this);
        userPref = new UserPref(this);
        homeFragment = new HomeFragment();
        inviteFragment = new InviteFragment();
        profileFragment = new ProfileFragment();

        wallet.setOnClickListener(this);

        // After a recreation the manager brings back the fragments added before; they go, so that
        // only the three created above sit in the container.
        if (savedInstanceState != null)
            for (Fragment f : getSupportFragmentManager().getFragments())
                getSupportFragmentManager().beginTransaction().remove(f).commitNow();
        setFirstFragment();
        setBottomBar();
        // Shows the stored credit until getMyCredits returns the server value.
        credit.setText(userPref.getLoggedInUser("CREDIT"));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, before the logged-in check below.
        new uploadTrans().execute();

        // When the logged-in flag set by LoginActivity.updatePreferences is false, the login
        // screen replaces this one.
        if (!userPref.getUserLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    private void setBottomBar() {
        BottomNavigationViewHelper.disableShiftMode(bottomNavigation);
        MainActivity ctx = this;
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {

            int id = item.getItemId();

            switch (id) {

                case R.id.home:
                    // Returning early also covers onBackPressed, which sets pagePos to 0 before
                    // selecting home.
                    if (pagePos == 0) return true;
                    pagePos = 0;
                    ctx.getSupportActionBar().setTitle(R.string.app_name);

                    updateFragment(homeFragment, inviteFragment, profileFragment);
                    wallet.setVisibility(View.VISIBLE);

                    break;

                case R.id.invite:
                    if (pagePos == 1) return true;
                    pagePos = 1;
                    ctx.getSupportActionBar().setTitle(R.string.invite);

                    updateFragment(inviteFragment, homeFragment, profileFragment);
                    wallet.setVisibility(View.VISIBLE);

                    break;

                // The menu item shares the wallet id with the toolbar view. The profile page hides
                // that toolbar view.
                case R.id.wallet:
                    if (pagePos == 2) return true;
                    pagePos = 2;
                    ctx.getSupportActionBar().setTitle(R.string.profile);

                    updateFragment(profileFragment, homeFragment, inviteFragment);
                    wallet.setVisibility(View.GONE);

                    break;
            }
            return true;

        });
    }

    private void setFirstFragment() {
        // The three adds are committed in order, followed by updateFragment's show and hide
        // transaction. All three fragments therefore exist before two of them are hidden.
        getSupportFragmentManager().beginTransaction().add(R.id.container, homeFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.container, inviteFragment).commit();
        getSupportFragmentManager().beginTransaction().add(R.id.container, profileFragment).commit();

        updateFragment(homeFragment, inviteFragment, profileFragment);
    }

    // Shows the first fragment and hides the other two
    private void updateFragment(Fragment sh, Fragment sh2, Fragment sh3) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.show(sh);
        ft.hide(sh2);
        ft.hide(sh3);
        ft.commit();
    }

    /**
     * On a non-null response, passes the balance to updateCredits.
     */
    public void getMyCredits() {
        new Worker().getInstance().credits(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                if (o != null) {
                    CreditResponse response = (CreditResponse) o;
                    updateCredits(response.getCredit());
                }
            }

            @Override
            public void onFailure(String error, int CODE) {
                if (CODE == 401)
                    logout();
            }
        }, userPref.getToken());
    }

    /**
     * Called only while IS_FCM_UPDATED is true, and sends the stored FCM_TOKEN. A true status
     * resets the flag, so later resumes skip the call.
     */
    private void updateToken() {
        new Worker().getInstance().updateToken(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                if (o != null) {
                    TransResponse response = (TransResponse) o;
                    if (response.isStatus()) {
                        userPref.storeUserData("IS_FCM_UPDATED", false);
                    }
                }
            }

            @Override
            public void onFailure(String error, int CODE) {
                if (CODE == 401)
                    logout();
            }
        }, userPref.getToken(), userPref.getLoggedInUser("FCM_TOKEN"));
    }

    /**
     * doInBackground runs off the main thread. It only starts requests and reads the offer table,
     * then returns null.
     */
    class uploadTrans extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... strings) {

            version();
            getMyCredits();

            if (userPref.getBoolean("IS_FCM_UPDATED")) updateToken();

            List<OfferEntity> offers = appDatabase.offerDao().getAllOffers();

            if (offers.size() > 0) {
                for (OfferEntity offer : offers) {
                    credits(offer.getId(), offer.getTid(), offer.getActive(), offer.getTime(), offer.getInstallTime(), offer.getRemovedTime(), offer.getInstalled());
                }
            }

            return null;
        }
    }

    @Override
    public void onBackPressed() {

        // Back from invite or profile goes to home first; only on home does it leave the activity.
        // pagePos is set before setSelectedItemId, so the navigation listener returns early.
        if (pagePos != 0) {
            pagePos = 0;
            getSupportActionBar().setTitle(R.string.app_name);
            bottomNavigation.setSelectedItemId(R.id.home);
            wallet.setVisibility(View.VISIBLE);

            updateFragment(homeFragment, inviteFragment, profileFragment);
        } else super.onBackPressed();
    }

    /**
     * Keeps the stored CREDIT, the toolbar text and the profile fragment in step.
     */
    private void updateCredits(String credits) {
        userPref.storeUserData("CREDIT", credits);
        credit.setText(credits);
        profileFragment.updateCredits();
    }

    @Override
    public void onClick(View view) {
        // Selecting the wallet item then runs the navigation listener, which sets pagePos to 2,
        // sets the title and hides the toolbar wallet view.
        if (view.getId() == R.id.wallet) {
            updateFragment(profileFragment, homeFragment, inviteFragment);
            bottomNavigation.setSelectedItemId(R.id.wallet);
        }
    }

    /**
     * Sends a redemption of credit to account. On success the new credit is applied at once, and
     * the server message appears in a dialog that back cannot dismiss. redeemed receives the new
     * credit only when OK is tapped. A null response shows the generic snackbar.
     */
    public void redeem(String credit, String account, RedeemListener redeemed) {
        showLoading();
        new Worker().getInstance().redeem(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                hideLoading();
                if (o != null) {
                    RedeemResponse response = (RedeemResponse) o;
                    updateCredits(response.getData().getCredit());
                    new AlertDialog.Builder(MainActivity.this).setMessage(response.getMessage()).setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                        redeemed.onRedeemComplete(response.getData().getCredit());
                    }).setCancelable(false).show();
                } else showSnackBar(container, R.string.something_went_wrong);
            }

            @Override
            public void onFailure(String error, int CODE) {
                hideLoading();
                if (CODE == 0) showSnackBar(container, R.string.no_internet_connection);
                else if (CODE == 200) {
                    new AlertDialog.Builder(MainActivity.this).setMessage(error).setPositiveButton(R.string.ok, null).setCancelable(false).show();
                } else if (CODE == 401) {
                    showToast(R.string.you_are_not_authorised);
                    logout();
                } else showSnackBar(container, R.string.something_went_wrong);
            }
        }, userPref.getToken(), credit, account);
    }


    /**
     * Runs the same check as LoginActivity's version, but here a 401 calls logout.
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
                if (CODE == 401)
                    logout();
            }
        });
    }
}
