/*
 * Checks how referral codes give credit. A code arrives either from the store's install-referrer
 * broadcast, checked at the first sign-in, or from the ReferralActivity form that new accounts are
 * sent to. The helpers sign accounts up and empty the queue of started intents, so started()
 * returns only the screen the step being tested opened. Credit is read back from BackendServer: a
 * redeemed code gives its owner "5". The tests also cover unknown, own and repeated codes and a
 * lost session.
 */
package com.data.sathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import android.widget.EditText;

import com.data.sathi.activities.LoginActivity;
import com.data.sathi.activities.MainActivity;
import com.data.sathi.activities.ReferralActivity;
import com.data.sathi.db.prefs.UserPref;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

public class ReferralTest extends AppTest {

    @Test
    public void theInstallReferrerIsRedeemedAtTheFirstSignIn() {
        // The referrer's account must exist first, and its code is taken from the backend.
        String code = codeOf("asha@example.com");
        installedFrom(code);

        LoginActivity login = googleSignIn("ravi@example.com");
        await(login::isFinishing);

        // With a code from the install that the backend accepts, sign-in goes straight to home and
        // skips the referral screen.
        assertEquals(MainActivity.class.getName(), started());
        assertEquals("5", BackendServer.user("asha@example.com").get("credit"));
        // After redeeming, the stored code and the referred flag are cleared.
        assertEquals("", pref().getLoggedInUser(UserPref.REFERED_CODE));
        assertFalse(pref().getBoolean(UserPref.IS_REFERED));
    }

    @Test
    public void aRefusedInstallReferrerLeadsToTheReferralScreenWithTheCode() {
        String code = codeOf("asha@example.com");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The phone state permission and device id are set before any sign-up, so both sign-ups
        // below run with the same device id.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class)).setDeviceId("356938035643809");
        submit(referralScreenOf("ravi@example.com"), code);
        await(() -> "5".equals(BackendServer.user("asha@example.com").get("credit")));

        installedFrom(code);
        LoginActivity login = googleSignIn("mina@example.com");
        await(login::isFinishing);

        // The refused referrer sends the new account to the referral screen with the code already
        // filled in.
        ReferralActivity referral = next(login, ReferralActivity.class);
        assertEquals(code, text(referral, R.id.code));
        // The owner still has 5, so the refused code gave no second credit.
        assertEquals("5", BackendServer.user("asha@example.com").get("credit"));
    }

    @Test
    public void aValidCodeOnTheReferralScreenCreditsItsOwner() {
        String code = codeOf("asha@example.com");
        ReferralActivity referral = referralScreenOf("ravi@example.com");

        submit(referral, code);
        await(referral::isFinishing);

        assertEquals(MainActivity.class.getName(), started());
        assertEquals("5", BackendServer.user("asha@example.com").get("credit"));
    }

    @Test
    public void anUnknownCodeIsRefusedAndSkipStillOpensHome() {
        ReferralActivity referral = referralScreenOf("ravi@example.com");

        submit(referral, "NOCODE");
        // The answer is asynchronous; submit() reset the toasts, so any toast now comes from this
        // submission.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals(referral.getString(R.string.invalid_referral_code), ShadowToast.getTextOfLatestToast());
        assertFalse(referral.isFinishing());
        assertNull(started());

        // Skip opens home without a valid code.
        referral.findViewById(R.id.skip).performClick();
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void ownCodeIsRejectedAndALostSessionLogsOut() {
        ReferralActivity referral = referralScreenOf("ravi@example.com");
        String own = BackendServer.user("ravi@example.com").get("referCode");

        submit(referral, own);
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You cannot use your own referral code", ShadowToast.getTextOfLatestToast());
        assertFalse(referral.isFinishing());
        // Rejecting the code left the account's own credit at "0".
        assertEquals("0", BackendServer.user("ravi@example.com").get("credit"));

        // Resetting the backend drops the stored session, so the next submission goes out with a
        // token it no longer knows.
        BackendServer.reset();
        submit(referral, own);
        await(referral::isFinishing);
        assertEquals(referral.getString(R.string.you_are_not_authorised), ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), started());
        assertFalse(new UserPref(referral).getUserLoggedIn());
    }

    /** The store's broadcast after an install from an invite link carrying the given code. */
    private static void installedFrom(String code) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtra("referrer", code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the account up and returns its refer code; the screens it opened are left behind. */
    private static String codeOf(String account) {
        signedIn(account);
        while (started() != null) ;
        return BackendServer.user(account).get("referCode");
    }

    /** Signs a new account up and opens the referral screen it is sent to. */
    private static ReferralActivity referralScreenOf(String account) {
        LoginActivity login = googleSignIn(account);
        await(login::isFinishing);
        ReferralActivity referral = next(login, ReferralActivity.class);
        while (started() != null) ;
        ShadowToast.reset();
        return referral;
    }

    private static void submit(ReferralActivity referral, String code) {
        // Clearing toasts first lets callers wait for the toast this submission causes.
        ShadowToast.reset();
        ((EditText) referral.findViewById(R.id.code)).setText(code);
        referral.findViewById(R.id.submit).performClick();
    }
}
