/*
 * Checks MainActivity's page switching. The bottom bar and the toolbar's wallet shortcut change
 * the visible page, Back returns from another page to home and leaves from home, and recreating
 * the activity must not add pages. tap() and assertPage() both idle the main looper, so fragment
 * transactions and title changes have run before anything is checked. assertPage() checks every
 * sign of the current page together: the title, which of the first three fragments is visible, the
 * selected bottom item and the shortcut's visibility.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.view.View;

import com.data.sathi.activities.MainActivity;
import com.data.sathi.base.BaseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class NavigationTest extends AppTest {

    @Test
    public void bottomBarSwitchesPagesAndBackReturnsHomeThenLeaves() {
        signedIn("asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View bar = main.findViewById(R.id.bottom_navigation);

        tap(bar.findViewById(R.id.invite));
        assertPage(main, 1, R.string.invite, View.VISIBLE);
        tap(bar.findViewById(R.id.wallet));
        // The wallet shortcut is hidden only while the profile page is shown.
        assertPage(main, 2, R.string.profile, View.GONE);
        tap(bar.findViewById(R.id.home));
        assertPage(main, 0, R.string.app_name, View.VISIBLE);

        tap(bar.findViewById(R.id.invite));
        // Back on a non-home page goes to home and does not leave the activity.
        main.onBackPressed();
        assertPage(main, 0, R.string.app_name, View.VISIBLE);
        tap(bar.findViewById(R.id.wallet));
        main.onBackPressed();
        assertPage(main, 0, R.string.app_name, View.VISIBLE);
        assertFalse(main.isFinishing());

        // Back on home is the only case that finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void walletShortcutOpensProfile() {
        signedIn("asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // This wallet id is the toolbar's shortcut, a different view from the bottom bar item with
        // the same id.
        tap(main.findViewById(R.id.toolbar).findViewById(R.id.wallet));

        assertPage(main, 2, R.string.profile, View.GONE);
    }

    @Test
    public void aRecreatedScreenHoldsOnlyItsThreePages() {
        signedIn("asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();

        // If recreation added fresh pages beside the restored ones, this count would be above
        // three.
        assertEquals(3, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof BaseFragment).count());
        assertPage(main, 0, R.string.app_name, View.VISIBLE);
    }

    private static void tap(View view) {
        view.performClick();
        // Runs the main-thread work the click queued, such as the fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page shown (0 home, 1 invite, 2 profile), its title and the wallet shortcut's visibility. */
    private static void assertPage(MainActivity main, int page, int title, int wallet) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(title), main.getSupportActionBar().getTitle());
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        // Exactly one of the three pages may be visible, the one at index page; the message names
        // the page that failed.
        for (int i = 0; i < 3; i++) assertEquals("page " + i, i == page, fragments.get(i).isVisible());
        // Maps the page index to its bottom bar item: 0 home, 1 invite, 2 wallet.
        assertEquals(new int[]{R.id.home, R.id.invite, R.id.wallet}[page],
                ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertEquals("wallet shortcut", wallet, main.findViewById(R.id.toolbar).findViewById(R.id.wallet).getVisibility());
    }
}
