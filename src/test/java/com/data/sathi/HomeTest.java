/*
 * Exercises the home page of MainActivity and the offer screen it leads to. The areas covered are
 * the offers grid and slider, the settings the home answer writes into UserPref, the social
 * buttons, a home request refused for its session, an answer that arrives after the page's view is
 * gone, and the offer's activate button. Each test signs a user in through the AppTest helper,
 * builds activities with Robolectric and uses await wherever a network answer or image load must
 * land first. home() holds the common start: build MainActivity, then wait for the progress bar to
 * hide, which marks the offers as loaded.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.data.sathi.activities.DescriptionActivity;
import com.data.sathi.activities.LoginActivity;
import com.data.sathi.activities.MainActivity;
import com.data.sathi.db.local.AppDatabase;
import com.data.sathi.db.local.OfferDao;
import com.data.sathi.db.local.OfferEntity;
import com.data.sathi.db.prefs.UserPref;
import com.data.sathi.network.ApiClient;
import com.data.sathi.network.response.HomeResponse;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

public class HomeTest extends AppTest {

    /**
     * The fixed 480 dp wide mdpi screen keeps the grid's column count and card width predictable:
     * at mdpi one dp is one pixel.
     */
    @Test
    @Config(qualifiers = "w480dp-h800dp-mdpi")
    public void homeShowsOffersSlidesAndStoresSettings() {
        signedIn("asha@example.com");
        UserPref pref = new UserPref(RuntimeEnvironment.getApplication());
        // Blanking the three settings first means the asserts further down can only pass if the
        // home answer wrote them, not because an earlier run left them behind.
        for (String key : new String[]{UserPref.REDEEM_AMOUNT, UserPref.REDEEM_TERMS, UserPref.BANNER_ID})
            pref.storeUserData(key, "");
        MainActivity main = home();

        assertEquals(View.VISIBLE, main.findViewById(R.id.main).getVisibility());
        RecyclerView grid = main.findViewById(R.id.recycler);
        // The backend's home data holds three offers, and the grid shows one card for each.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount()); // 480 dp / 120
        View card = grid.getChildAt(1);
        // The width is in pixels, and at mdpi that equals the 120 dp column: 4 columns × 120 =
        // 480.
        assertEquals(120, card.getLayoutParams().width);
        assertTrue(text(card, R.id.title).startsWith("Quiz Master"));
        // The amount is shown with the rupee sign in front of the bare number.
        assertEquals("₹15", text(card, R.id.amount));
        RecyclerView slider = main.findViewById(R.id.item_picker);
        assertTrue(slider.getAdapter().getItemCount() > 1);
        // Slide images load asynchronously, so the test waits until the first slide's image has a
        // drawable.
        await(() -> ((ImageView) slider.getChildAt(0).findViewById(R.id.img)).getDrawable() != null);

        assertEquals("50", pref.getLoggedInUser(UserPref.REDEEM_AMOUNT));
        // The terms text is stored as received, with the "**" marker left unconverted.
        assertTrue(pref.getLoggedInUser(UserPref.REDEEM_TERMS).startsWith("Minimum redeem amount is **50."));
        assertEquals("ca-app-pub-3940256099942544/6300978111", pref.getLoggedInUser(UserPref.BANNER_ID));

        // getNextStartedActivity removes the intent it returns, so each button's check sees only
        // the intent that button started.
        main.findViewById(R.id.fb).performClick();
        assertView("https://www.facebook.com/exampleapp", shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.twitter).performClick();
        assertView("https://twitter.com/exampleapp", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeRefusedForUnknownSessionLogsOut() {
        signedIn("asha@example.com");
        UserPref pref = new UserPref(RuntimeEnvironment.getApplication());
        // The valid session is kept so it can be put back before resume.
        String session = pref.getToken();
        // Clears earlier intents so next() below finds the login screen and not a screen from
        // signing in.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Only the home request goes out with an unknown session; the sync on resume has a valid one.
        pref.setToken("unknown-session");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create().start();
        // Restored between start and resume, so the refusal can only come from the home request
        // sent during create and start.
        pref.setToken(session);
        MainActivity main = controller.resume().visible().get();
        // The refusal arrives asynchronously, so the test waits for the activity to finish rather
        // than checking at once.
        await(main::isFinishing);

        next(main, LoginActivity.class);
        assertFalse(pref.getUserLoggedIn());
    }

    @Test
    public void homeDataArrivingAfterItsViewIsGoneIsDropped() {
        signedIn("asha@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment 0 is the home page, the first of the three pages MainActivity holds.
        Fragment home = main.getSupportFragmentManager().getFragments().get(0);

        // Detaching destroys the view and attaching makes a new one that asks for the data again;
        // the second detach comes before the looper can deliver that answer.
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        main.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        // The wait ends once OkHttp reports no running calls, meaning the repeated home request
        // has come back. Its late answer must then leave the activity running.
        await(() -> ApiClient.okHttpClient.dispatcher().runningCallsCount() == 0);

        assertFalse(main.isFinishing());
    }

    @Test
    public void activatingAnOfferOpensItsLinkAndRecordsItOnce() {
        signedIn("asha@example.com");
        MainActivity main = home();
        ((RecyclerView) main.findViewById(R.id.recycler)).getChildAt(0).performClick();
        DescriptionActivity offer = next(main, DescriptionActivity.class);
        View screen = offer.getWindow().getDecorView();

        // The title joins the offer name with "earn" and the rupee amount.
        assertEquals("Daily News: earn ₹10", text(screen, R.id.title));
        assertEquals("₹10", text(screen, R.id.amount));
        assertEquals("Install Daily News, open it and keep it for 3 days to earn ₹10.", text(screen, R.id.desc));
        await(() -> ((ImageView) offer.findViewById(R.id.logo)).getDrawable() != null);

        // One tap both opens the offer's store link and stores a row for the offer.
        offer.findViewById(R.id.activate).performClick();
        assertView("https://play.google.com/store/apps/details?id=com.example.dailynews", shadowOf(offer).getNextStartedActivity());
        OfferDao offers = AppDatabase.getAppDatabase(offer).offerDao();
        // The query with argument 1 must return exactly the one row this tap added.
        List<OfferEntity> rows = offers.getAllOffers(1);
        assertEquals(1, rows.size());
        assertEquals("com.example.dailynews", rows.get(0).getPkg());
        String tid = rows.get(0).getTid();
        assertFalse(tid.isEmpty());

        // A second tap must neither add a row nor replace the first one: the total count stays 1
        // and the tid stays the same.
        offer.findViewById(R.id.activate).performClick();
        assertEquals(1, offers.getAllOffers().size());
        assertEquals(tid, offers.getAllOffers(1).get(0).getTid());
    }

    @Test
    public void offerLinkWithoutSchemeOpensOverHttp() {
        signedIn("asha@example.com");
        // The bean is built from a JSON literal, not fetched from the backend, so that its link
        // can lack a scheme.
        HomeResponse.DataBean.OffersBean bean = new Gson().fromJson(
                "{id: 7, title: 'Seven', description: 'd', amount: '7', icon: '', link: 'example.com/seven'}",
                HomeResponse.DataBean.OffersBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class).putExtra(DescriptionActivity.DATA, bean);
        DescriptionActivity offer = Robolectric.buildActivity(DescriptionActivity.class, intent).setup().get();

        offer.findViewById(R.id.activate).performClick();

        assertView("http://example.com/seven", shadowOf(offer).getNextStartedActivity());
    }

    /** Home for the signed-in user, once its offers have loaded. */
    static MainActivity home() {
        // Clears earlier started intents so that callers calling next() see only screens started
        // from this home.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.findViewById(R.id.pBar).getVisibility() == View.GONE);
        return main;
    }

    /**
     * Checks that the intent is a plain view intent for exactly the given URL.
     */
    private static void assertView(String url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
