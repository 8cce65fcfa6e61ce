/*
 * Checks the invite and profile pages that MainActivity shows for a user signed in as EMAIL.
 * installChatApp registers one share target in Robolectric's package manager, so the invite list
 * has exactly one row whose tap can be traced. home() goes through the launcher and empties the
 * queue of started intents, so every intent read afterwards comes from a tap in the test. The
 * invite test also removes the target after the list is shown, to check the failure path of the
 * tap.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.data.sathi.activities.ContactActivity;
import com.data.sathi.activities.MainActivity;
import com.data.sathi.activities.PrivacyPolicyActivity;
import com.data.sathi.activities.TermsActivity;
import com.data.sathi.activities.TransectionsActivity;
import com.data.sathi.activities.WalletActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

public class InviteProfileTest extends AppTest {

    private static final String EMAIL = "ravi@example.com";
    /**
     * The only share target the invite list is expected to find.
     */
    private static final ComponentName CHAT = new ComponentName("com.example.chat", "com.example.chat.Share");

    /** Signs in, then opens the launcher and returns the home screen it leads to. */
    private static MainActivity home() {
        signedIn(EMAIL);
        MainActivity main = next(launch(), MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    /** An installed app "Chat" with an activity that takes shared text. */
    private static void installChatApp() throws Exception {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // The label is set on the application info, and the list row is expected to show it as
        // "Chat".
        pm.addActivityIfNotPresent(CHAT).applicationInfo.nonLocalizedLabel = "Chat";
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND, "text/plain");
        // On Android, implicit activity intents only match filters that carry the default
        // category, so without it the app would not be listed.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(CHAT, filter);
    }

    @Test
    public void inviteSendsCodeAndLinkToTheTappedApp() throws Exception {
        installChatApp();
        MainActivity main = home();
        // The expected code comes from the backend's record for the user, not from the screen.
        String code = BackendServer.user(EMAIL).get("referCode");

        main.findViewById(R.id.bottom_navigation).findViewById(R.id.invite).performClick();
        await(() -> true);
        // Fragment 1 is the invite page.
        View invite = main.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(View.VISIBLE, invite.getVisibility());
        assertEquals(code, text(invite, R.id.code));
        RecyclerView apps = invite.findViewById(R.id.recycler);
        // One row, because Chat is the only installed app that takes shared text.
        assertEquals(1, apps.getChildCount());
        assertEquals("Chat", text(apps.getChildAt(0), R.id.name));

        // With activity checking on, Robolectric throws if a started intent matches no activity,
        // which is the failure the second tap relies on.
        shadowOf(main.getApplication()).checkActivities(true);
        apps.getChildAt(0).performClick();
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.example.chat", sent.getPackage());
        assertEquals("text/plain", sent.getType());
        // The shared text is share_desc + code + share_desc_2 + the store link with referrer set
        // to the same code.
        assertEquals(main.getString(R.string.share_desc) + code + main.getString(R.string.share_desc_2)
                        + "https://play.google.com/store/apps/details?id=com.data.sathi&referrer=" + code,
                sent.getStringExtra(Intent.EXTRA_TEXT));

        // The app's share screen went away after the list was shown: the tap says so, no crash.
        shadowOf(main.getPackageManager()).removeActivity(CHAT);
        apps.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        // The failed start is caught and shown as a toast instead of crashing.
        assertEquals("Something Went Wrong!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void profileShowsTheUserAndItsRowsOpenTheirScreens() {
        MainActivity main = home();
        // MyApp's start put the bundled font in place of the default one.
        assertEquals("fonts/opensans.ttf", shadowOf(Typeface.DEFAULT).getFontDescription().getFamilyName());

        // The wallet item of the bottom bar opens the profile page, fragment 2.
        main.findViewById(R.id.bottom_navigation).findViewById(R.id.wallet).performClick();
        await(() -> true);
        View profile = main.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(View.VISIBLE, profile.getVisibility());
        // The name shown is the part of the email before the "@".
        assertEquals("ravi", text(profile, R.id.name));
        assertNotNull(profile.findViewById(R.id.pic));
        // A newly signed-up user has no credit yet.
        assertEquals("₹0", text(profile, R.id.credit));
        assertEquals("Version 0.0.6", text(profile, R.id.version));

        // The two arrays run in parallel: tapping rows[i] must start screens[i].
        int[] rows = {R.id.redeem, R.id.transactions, R.id.contact, R.id.terms, R.id.privacy};
        Class<?>[] screens = {WalletActivity.class, TransectionsActivity.class, ContactActivity.class,
                TermsActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < rows.length; i++) {
            profile.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
