package com.data.sathi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import stubs.backend.BackendServer;

/**
 * The app's start (README): launches SplashActivity as Android would, allows the phone
 * permission, follows the screens it opens and prints each one, then the texts of the last.
 * Uses the backend replacement on port 443, starting it here when it is not already running.
 */
public class AppStart extends AppTest {

    @Override
    public void startBackend() {
        try {
            BackendServer.start(443);
        } catch (RuntimeException alreadyRunning) {
            System.out.println("Using the backend replacement already on port 443");
        }
    }

    @Test
    public void start() throws Exception {
        Activity screen = launch();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        Intent intent;
        while ((intent = lastScreenStarted(screen)) != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            Thread.sleep(1000);
            await(() -> true);
            System.out.println("Screen: " + screen.getClass().getSimpleName());
        }
        print(screen.getWindow().getDecorView());
    }

    /** The screen opened last (Robolectric hands the newest first); the others are dropped. */
    private static Intent lastScreenStarted(Activity from) {
        Intent intent, last = null;
        while ((intent = Shadows.shadowOf(from).getNextStartedActivity()) != null) {
            if (last == null && intent.getComponent() != null) last = intent;
        }
        return last;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
