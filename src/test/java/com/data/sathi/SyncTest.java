/*
 * Checks what MainActivity's start-up and resume sync does against BackendServer, reading both
 * sides: what the server recorded, through BackendServer.user, and what the app kept in UserPref,
 * its offer table and its screens. Four tests sign in through signedIn first, while the Facebook
 * test signs in by clicking through LoginActivity. mainUntilItLeaves serves the tests where
 * MainActivity should hand off to the update screen or back to login. The server's version is 6
 * unless backend.version or setVersion changes it.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.data.sathi.activities.DescriptionActivity;
import com.data.sathi.activities.LoginActivity;
import com.data.sathi.activities.MainActivity;
import com.data.sathi.activities.UpdateAppActivity;
import com.data.sathi.db.local.AppDatabase;
import com.data.sathi.db.local.OfferDao;
import com.data.sathi.db.local.OfferEntity;
import com.data.sathi.db.prefs.UserPref;
import com.facebook.AccessToken;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

public class SyncTest extends AppTest {

    private static final String USER = "asha@example.com";

    @Test
    public void resumeUploadsActivatedOffersAndShowsTheNewCredit() {
        signedIn(USER);
        // Empties the started-activity queue, so the activities read later are only those this
        // MainActivity opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // A hidden progress bar is the sign that the offer list has loaded, so the recycler has
        // cards to click.
        await(() -> main.findViewById(R.id.pBar).getVisibility() == View.GONE);
        // Two offers are activated, and the 25 expected below is the sum of their amounts.
        for (int card = 0; card < 2; card++) {
            ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(card).performClick();
            DescriptionActivity offer = next(main, DescriptionActivity.class);
            offer.findViewById(R.id.activate).performClick();
        }

        // Pausing and resuming is what sends the locally stored activations; an empty offer table
        // and the credit view reading 25 together show that the sync finished.
        controller.pause().resume();
        OfferDao offers = AppDatabase.getAppDatabase(main).offerDao();
        await(() -> offers.getAllOffers().isEmpty());
        await(() -> ((TextView) main.findViewById(R.id.credit)).getText().toString().equals("25"));

        // The backend formats credit with trailing zeros stripped, so 25 arrives as the plain
        // string 25.
        assertEquals("25", BackendServer.user(USER).get("credit"));
        assertEquals("25", new UserPref(main).getLoggedInUser(UserPref.CREDIT));
        // Fragment index 2 is taken as the profile tab, which puts the rupee sign before the
        // credit, while the main screen's credit view shows the bare number.
        View profile = main.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals("₹25", ((TextView) profile.findViewById(R.id.credit)).getText().toString());
        assertFalse(main.isFinishing()); // server version 6 is this build's
    }

    @Test
    public void flaggedPushTokenIsUploadedAndTheFlagCleared() {
        signedIn(USER);
        UserPref pref = new UserPref(RuntimeEnvironment.getApplication());
        pref.storeUserData(UserPref.FCM_TOKEN, "push-token-1");
        pref.storeUserData(UserPref.IS_FCM_UPDATED, true);

        Robolectric.buildActivity(MainActivity.class).setup();

        // The backend stores the uploaded fcm part for the session's user; before any upload,
        // user() reports null for it.
        await(() -> "push-token-1".equals(BackendServer.user(USER).get("fcm")));
        await(() -> !pref.getBoolean(UserPref.IS_FCM_UPDATED));
    }

    @Test
    public void newerServerVersionOpensTheUpdateScreen() {
        signedIn(USER);
        BackendServer.setVersion(7);

        next(mainUntilItLeaves(), UpdateAppActivity.class);
    }

    @Test
    public void unknownSessionSignsOutOfGoogleAndKeepsOnlyThePushToken() {
        signedIn(USER);
        assertNotNull(GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication()));
        UserPref pref = new UserPref(RuntimeEnvironment.getApplication());
        pref.storeUserData(UserPref.FCM_TOKEN, "push-token-1");
        OfferEntity offer = new OfferEntity();
        offer.setId(1);
        AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).offerDao().insertOffer(offer);
        // This token is not in the backend's sessions map, so each call that needs a session
        // answers 401.
        pref.setToken("unknown-session");

        next(mainUntilItLeaves(), LoginActivity.class);

        assertNull(GoogleSignIn.getLastSignedInAccount(RuntimeEnvironment.getApplication()));
        assertTrue(AppDatabase.getAppDatabase(RuntimeEnvironment.getApplication()).offerDao().getAllOffers(1).isEmpty());
        assertFalse(pref.getUserLoggedIn());
        assertEquals("", pref.getToken());
        // Sign-out keeps the push token and sets IS_FCM_UPDATED back to true, which the
        // flagged-token test shows makes the next start-up upload it.
        assertEquals("push-token-1", pref.getLoggedInUser(UserPref.FCM_TOKEN));
        assertTrue(pref.getBoolean(UserPref.IS_FCM_UPDATED));
    }

    @Test
    public void unknownSessionSignsOutOfFacebookWhenSignedInWithIt() {
        System.setProperty("facebook.account", "ravi@example.com");
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class).setup().get();
        signIn.findViewById(R.id.facebook).performClick();
        // LoginActivity finishing marks the Facebook sign-in as done, after which a current access
        // token must exist.
        await(signIn::isFinishing);
        assertNotNull(AccessToken.getCurrentAccessToken());
        new UserPref(signIn).setToken("unknown-session");

        next(mainUntilItLeaves(), LoginActivity.class);

        assertNull(AccessToken.getCurrentAccessToken());
    }

    private static MainActivity mainUntilItLeaves() {
        // Clears earlier starts so the caller reads only what this MainActivity opens before it
        // finishes.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(main::isFinishing);
        return main;
    }
}
