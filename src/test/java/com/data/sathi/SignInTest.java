/*
 * Checks sign-in on LoginActivity. It covers Google and Facebook sign-in for new and returning
 * accounts, the no-connection path, an account the backend refuses, and the forced update when the
 * backend reports a newer version. A first sign-in goes to ReferralActivity and a repeat sign-in
 * goes to MainActivity; the session and profile are stored in UserPref, and the sign-in method in
 * the "datadock" preferences. Before a tap, the helpers empty the queue of started intents, so
 * started() shows the screen the tested step chose.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.data.sathi.activities.LoginActivity;
import com.data.sathi.activities.MainActivity;
import com.data.sathi.activities.ReferralActivity;
import com.data.sathi.activities.UpdateAppActivity;
import com.data.sathi.db.prefs.UserPref;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stubs.backend.BackendServer;

public class SignInTest extends AppTest {

    @Test
    public void googleSignInStoresTheSessionAndChoosesTheNextScreen() {
        // The topic list is cleared first, so "news" can only be there if this sign-in subscribed
        // to it.
        FirebaseMessaging.getInstance().getTopics().clear();
        LoginActivity login = googleSignIn("asha@example.com");
        await(login::isFinishing);

        Map<String, String> user = BackendServer.user("asha@example.com");
        UserPref pref = new UserPref(RuntimeEnvironment.getApplication());
        // A new account goes on to the referral screen.
        assertEquals(ReferralActivity.class.getName(), started());
        assertEquals("asha", pref.getLoggedInUser(UserPref.NAME));
        assertEquals(user.get("token"), pref.getToken());
        assertEquals("0", pref.getLoggedInUser(UserPref.CREDIT));
        assertEquals(user.get("referCode"), pref.getLoggedInUser(UserPref.REFER_CODE));
        // The sign-in method is stored as an int in the raw preferences file; -1 shows a missing
        // value.
        assertEquals(UserPref.GOOGLE, prefs().getInt(UserPref.LOGIN_WITH, -1));
        assertTrue(FirebaseMessaging.getInstance().getTopics().contains("news"));

        LoginActivity again = googleSignIn("asha@example.com");
        await(again::isFinishing);
        // The same account signing in again goes straight home and keeps its session token.
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(user.get("token"), pref.getToken());
    }

    @Test
    public void facebookSignInGoesThroughTheHiddenLoginButton() {
        // The property names the account that the Facebook tap signs in with; the cancel test
        // below taps without setting it.
        System.setProperty("facebook.account", "ravi@example.com");
        LoginActivity login = facebookTap();
        await(login::isFinishing);
        assertEquals(ReferralActivity.class.getName(), started());
        assertEquals(UserPref.FACEBOOK, prefs().getInt(UserPref.LOGIN_WITH, -1));
        assertEquals(BackendServer.user("ravi@example.com").get("token"), new UserPref(login).getToken());

        LoginActivity again = facebookTap();
        await(again::isFinishing);
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void cancelledFacebookSignInHidesTheLoadingAndStays() {
        LoginActivity login = facebookTap();

        // The loading dialog is hidden again after the cancel.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(login.isFinishing());
        assertNull(started());
    }

    @Test
    public void withoutConnectionSignInShowsTheMessageAndStays() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app counts as offline.
        shadowOf(cm).setActiveNetworkInfo(null);

        login.findViewById(R.id.google).performClick();
        await(() -> shows(login.getWindow().getDecorView(), login.getString(R.string.no_internet_connection)));

        // The sign-in screen was never started for a result.
        assertNull(shadowOf(login).getNextStartedActivityForResult());
        assertFalse(login.isFinishing());
        // The loading dialog must not stay over the screen (it cannot be cancelled by the user).
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The Facebook button must also fail without leaving the loading dialog up.
        login.findViewById(R.id.facebook).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rejectedSignInShowsNotAuthorised() {
        // A blank account is refused by the backend.
        LoginActivity login = googleSignIn(" ");
        // Waits until an alert replaces the loading dialog as the latest dialog.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertTrue(shows(alert.getWindow().getDecorView(), login.getString(R.string.you_are_not_authorised)));
        assertFalse(new UserPref(login).getUserLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void newerServerVersionForcesTheUpdate() {
        // A server version above the app's own makes the login screen finish by itself and open
        // the update screen.
        BackendServer.setVersion(7);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        await(login::isFinishing);

        UpdateAppActivity update = next(login, UpdateAppActivity.class);
        update.findViewById(R.id.update).performClick();

        Intent view = shadowOf(update).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.data.sathi"), view.getData());
        // The link opened is the same one the app stored under APP_LINK.
        assertEquals(view.getData(), Uri.parse(new UserPref(update).getLoggedInUser(UserPref.APP_LINK)));
    }

    /** A tap on the Facebook button of a new login screen (drains the screens started before). */
    private static LoginActivity facebookTap() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        while (started() != null) ;
        login.findViewById(R.id.facebook).performClick();
        return login;
    }

    private static SharedPreferences prefs() {
        // The preferences file is read directly by name, outside UserPref.
        return RuntimeEnvironment.getApplication().getSharedPreferences("datadock", Context.MODE_PRIVATE);
    }

    /** Whether a TextView in the view tree shows the text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }
}
