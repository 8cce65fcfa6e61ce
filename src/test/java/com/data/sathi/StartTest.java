/*
 * Checks where a cold start lands. With no session, the launched screen leads through MainActivity
 * to the login screen, where both sign-in buttons are visible. After signedIn it leads to
 * MainActivity instead, which stays open with its first fragment visible and the app name as
 * title, while the launched screen finishes.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.data.sathi.activities.LoginActivity;
import com.data.sathi.activities.MainActivity;

import org.junit.Test;

public class StartTest extends AppTest {

    @Test
    public void withoutSessionTheLauncherEndsOnLogin() {
        MainActivity main = next(launch(), MainActivity.class);
        LoginActivity login = next(main, LoginActivity.class);

        assertEquals(View.VISIBLE, login.findViewById(R.id.google).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.facebook).getVisibility());
    }

    @Test
    public void withSessionTheLauncherEndsOnHome() {
        signedIn("asha@example.com");

        Activity splash = launch();
        MainActivity main = next(splash, MainActivity.class);

        assertTrue(splash.isFinishing());
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isVisible());
        assertEquals(main.getString(R.string.app_name), main.getSupportActionBar().getTitle());
        assertTrue(!main.isFinishing());
    }
}
