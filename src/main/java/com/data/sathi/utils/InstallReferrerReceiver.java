package com.data.sathi.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.data.sathi.db.prefs.UserPref;

/**
 * Receives the store's install referrer: the referrer parameter of the invite link, which is the
 * inviter's refer code. It is stored as the pending code that LoginActivity redeems at sign-up.
 */
public class InstallReferrerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String referrer = intent.getStringExtra("referrer");
        if (referrer == null || referrer.trim().isEmpty()) return;

        UserPref userPref = new UserPref(context);
        userPref.storeUserData(UserPref.REFERED_CODE, referrer.trim());
        userPref.storeUserData(UserPref.IS_REFERED, true);
    }
}
