/*
 * Checks push handling. MyFirebaseMessagingService receives a message as an intent and posts a
 * notification, which the tests read back from Robolectric's notification manager.
 * MyFirebaseInstanceIdService handles a token refresh by storing the token and a pending flag in
 * UserPref. The next resume of MainActivity uploads that token and clears the flag.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.data.sathi.activities.MainActivity;
import com.data.sathi.activities.SplashActivity;
import com.data.sathi.db.prefs.UserPref;
import com.data.sathi.fcm.MyFirebaseInstanceIdService;
import com.data.sathi.fcm.MyFirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.List;

import stubs.backend.BackendServer;

public class PushTest extends AppTest {

    private static List<Notification> posted() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowNotificationManager manager = shadowOf(app.getSystemService(NotificationManager.class));
        return manager.getAllNotifications();
    }

    private static void receive(Intent message) {
        // The intent's extras act as the push message's data; starting the service delivers it as
        // if it came from the push service.
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    @Test
    public void aPushMessageIsShownAndOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // Each "**" becomes "₹", even one with no number after it: "earn **20 **" turns into "earn
        // ₹20 ₹".
        receive(new Intent().putExtra("title", "Get **20 today").putExtra("body", "Install two apps, earn **20 **"));

        Notification shown = posted().get(0);
        assertEquals("Get ₹20 today", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Install two apps, earn ₹20 ₹", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.logo_round_shape, shown.getSmallIcon().getResId());
        assertEquals(app.getResources().getColor(R.color.colorPrimary), shown.color);
        // Tapping the notification opens SplashActivity.
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), open.getComponent().getClassName());

        // A message with neither title nor body still reaches the user.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        receive(new Intent());
        assertEquals(2, posted().size());
        // The empty message gives a notification with no title and no text.
        assertTrue(posted().stream().anyMatch(n -> n.extras.getCharSequence(Notification.EXTRA_TITLE) == null
                && n.extras.getCharSequence(Notification.EXTRA_TEXT) == null));
    }

    @Test
    public void aRefreshedTokenIsUploadedOnTheNextResume() {
        String email = "mira@example.com";
        signedIn(email);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        UserPref pref = new UserPref(home.get());

        // Starting the service plays a token refresh, which stores the current token and marks it
        // as not yet uploaded.
        Robolectric.buildService(MyFirebaseInstanceIdService.class, new Intent()).create().startCommand(0, 1);
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, pref.getLoggedInUser(UserPref.FCM_TOKEN));
        assertTrue(pref.getBoolean(UserPref.IS_FCM_UPDATED));

        // Pausing and resuming triggers the upload; the flag clears only after the backend record
        // shows the token.
        home.pause().resume();
        await(() -> token.equals(BackendServer.user(email).get("fcm")));
        await(() -> !pref.getBoolean(UserPref.IS_FCM_UPDATED));
    }
}
