/*
 * Exercises redeeming credit through WalletActivity against BackendServer. Each test first gives
 * the account 55 by calling the backend's API directly, then opens MainActivity so its sync copies
 * that credit into UserPref. Form entries the app refuses on its own show a Snackbar, which
 * refusal reads; a request that reaches the server ends in an AlertDialog, which submit reads.
 * Results are checked on both sides: UserPref and the credit text on screen, and the server's own
 * record through BackendServer.user.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.data.sathi.activities.LoginActivity;
import com.data.sathi.activities.MainActivity;
import com.data.sathi.activities.WalletActivity;
import com.data.sathi.db.prefs.UserPref;
import com.data.sathi.fragments.ProfileFragment;
import com.data.sathi.network.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubs.backend.BackendServer;

public class WalletTest extends AppTest {

    private static final String ASHA = "asha@example.com", MOBILE = "9876543210";

    @Test
    public void redeemFromProfileStoresAndShowsTheNewCredit() throws IOException {
        MainActivity main = openAppWith55(ASHA);
        ProfileFragment profile = profileTab(main);
        // The profile tab shows the synced 55 with a rupee sign in front.
        assertEquals("₹55", text(profile.getView(), R.id.credit));

        profile.getView().findViewById(R.id.redeem).performClick();
        WalletActivity wallet = next(main, WalletActivity.class);
        assertEquals("₹55", text(wallet, R.id.credit));
        // The amount field starts at the minimum of 50, the same figure the terms quote.
        assertEquals("50", text(wallet, R.id.amount));
        assertEquals("Minimum redeem amount is " + wallet.getString(R.string.re)
                + "50. Recharges reach the given mobile number within 48 hours.", text(wallet, R.id.terms));

        // Taking 50 from 55 leaves 5, which must match in UserPref, on screen and on the server.
        AlertDialog done = submit(wallet, MOBILE, MOBILE, "50");
        // The dialog shows the server's success message word for word.
        assertEquals("Redeem request received. A recharge of 50 will reach " + MOBILE + " soon.", message(done));
        assertEquals("5", pref().getLoggedInUser(UserPref.CREDIT));
        assertEquals("₹5", text(wallet, R.id.credit));
        assertEquals("5", BackendServer.user(ASHA).get("credit"));

        // Confirming closes the dialog and empties both mobile fields for the next request.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(done.isShowing());
        assertEquals("", text(wallet, R.id.mob));
        assertEquals("", text(wallet, R.id.cnfMob));
    }

    @Test
    public void formRefusesEachBadEntryWithItsOwnMessage() throws IOException {
        openAppWith55(ASHA);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();

        // Each line trips one rule: no mobile, mobiles that differ, a five-digit mobile, no amount
        // or a bare dot, 49 under the minimum of 50, and 55, which the app refuses as more than
        // the wallet even though it equals the balance.
        assertEquals(wallet.getString(R.string.please_enter_mobile_number), refusal(wallet, "", "", "60"));
        assertEquals(wallet.getString(R.string.mobile_number_mismatch), refusal(wallet, MOBILE, "9876543211", "60"));
        assertEquals(wallet.getString(R.string.mobile_number_is_not_valid), refusal(wallet, "98765", "98765", "60"));
        assertEquals(wallet.getString(R.string.please_enter_redeem_amount), refusal(wallet, MOBILE, MOBILE, ""));
        assertEquals(wallet.getString(R.string.please_enter_redeem_amount), refusal(wallet, MOBILE, MOBILE, "."));
        assertEquals(wallet.getString(R.string.you_dont_have_sufficient_credits_to_redeem), refusal(wallet, MOBILE, MOBILE, "49"));
        assertEquals(wallet.getString(R.string.you_cannot_redeem_more_than_your_wallet_credits), refusal(wallet, MOBILE, MOBILE, "55"));

        // No AlertDialog and an unchanged server credit show that none of the seven entries
        // reached the backend.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("55", BackendServer.user(ASHA).get("credit"));
    }

    @Test
    public void serverRefusalShowsItsReasonAndKeepsTheCredit() throws IOException {
        openAppWith55(ASHA);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();

        // Ten characters pass the app's check; the server wants ten digits.
        AlertDialog refused = submit(wallet, "98765-4321", "98765-4321", "50");
        // The backend answers with status false and this text, so the credit stays at 55 in
        // UserPref and on screen.
        assertEquals("Please enter a valid 10 digit mobile number", message(refused));
        assertEquals("55", pref().getLoggedInUser(UserPref.CREDIT));
        assertEquals("₹55", text(wallet, R.id.credit));
    }

    @Test
    public void offlineSaysSoAndAnUnknownSessionLogsOut() throws IOException {
        openAppWith55(ASHA);
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        ConnectivityManager cm = (ConnectivityManager) wallet.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network, the app refuses before sending anything.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(wallet.getString(R.string.no_internet_connection), refusal(wallet, MOBILE, MOBILE, "50"));
        assertEquals("55", BackendServer.user(ASHA).get("credit"));

        shadowOf(cm).setActiveNetworkInfo(online);
        BackendServer.reset(); // the in-memory backend restarts and forgets the session
        // This uses send rather than submit because no dialog is expected: after the reset the old
        // token is unknown, the backend answers 401, and the app shows a toast, signs out,
        // finishes and opens LoginActivity.
        send(wallet, MOBILE, MOBILE, "50");
        await(wallet::isFinishing);
        assertEquals(wallet.getString(R.string.you_are_not_authorised), ShadowToast.getTextOfLatestToast());
        assertFalse(pref().getUserLoggedIn());
        assertEquals(LoginActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    /** The signed-in account earns 55 through the backend's public API: three offers (10+15+5), five friends' bonus (5 each). */
    static void earn55() throws IOException {
        String token = pref().getToken(), code = pref().getLoggedInUser(UserPref.REFER_CODE);
        // The backend credits each offer id only once, adding that offer's amount from
        // offers.json, and records tid as given.
        for (int id = 1; id <= 3; id++) post("addMyTransaction.php", token, "id", "" + id, "tid", "offer-" + id);
        for (int i = 1; i <= 5; i++) {
            // The e-mail goes in as the token header, which makes gLogin create a new account and
            // return its session token under data.token.
            JsonObject friend = post("gLogin.php", "friend" + i + "@example.com", "device", "device-" + i);
            // Each friend uses a different device because the backend refuses a device that has
            // already used a code; each accepted referral adds referral_bonus to the code owner's
            // credit.
            post("insertReferral.php", friend.getAsJsonObject("data").get("token").getAsString(), "code", code, "deviceId", "device-" + i);
        }
    }

    /** Signs in, earns 55, opens the app (whose sync fetches the credit) and forgets the screens started so far. */
    static MainActivity openAppWith55(String account) throws IOException {
        signedIn(account);
        earn55();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> "55".equals(pref().getLoggedInUser(UserPref.CREDIT)));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        return main;
    }

    static ProfileFragment profileTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.wallet);
        shadowOf(Looper.getMainLooper()).idle();
        for (Object f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ProfileFragment) return (ProfileFragment) f;
        throw new AssertionError("no profile tab");
    }

    /**
     * Parts are alternating names and values, so their count must be even. They go out as a
     * multipart form, the shape BackendServer reads, with the token in the x-access-token header.
     */
    static JsonObject post(String endpoint, String token, String... parts) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < parts.length; i += 2) body.addFormDataPart(parts[i], parts[i + 1]);
        Request request = new Request.Builder().url(ApiConfig.BASE + endpoint)
                .header("x-access-token", token).post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is parsed as a JSON object whatever the status code, so a 401, whose body
            // is an empty map, gives an empty object.
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    static String message(Dialog dialog) {
        // Reads the dialog's standard message view from the android.R.id.message resource.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void send(WalletActivity wallet, String mob, String cnf, String amount) {
        ((TextView) wallet.findViewById(R.id.mob)).setText(mob);
        ((TextView) wallet.findViewById(R.id.cnfMob)).setText(cnf);
        ((TextView) wallet.findViewById(R.id.amount)).setText(amount);
        wallet.findViewById(R.id.submit).performClick();
    }

    /** Sends the form and waits for the dialog that the server's answer brings. */
    private static AlertDialog submit(WalletActivity wallet, String mob, String cnf, String amount) {
        send(wallet, mob, cnf, amount);
        // Polls until the latest dialog is a showing AlertDialog, the form the server's answer
        // takes.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Sends the form; returns the Snackbar's text, then lets it go. */
    private static String refusal(WalletActivity wallet, String mob, String cnf, String amount) {
        send(wallet, mob, cnf, amount);
        // Idling runs the click's validation, so the Snackbar exists before its text view is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = wallet.findViewById(android.support.design.R.id.snackbar_text);
        // Advancing five seconds lets the Snackbar time out, so the next call does not pick up
        // this one's text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shown == null ? null : shown.getText().toString();
    }
}
