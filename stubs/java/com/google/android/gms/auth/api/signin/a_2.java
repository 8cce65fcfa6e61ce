// Stand-in for Google Sign-In's GoogleSignIn: holds the signed-in account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.b_2;
import com.google.android.gms.f.g;

public class a_2 {
    static final String EXTRA_ACCOUNT = "googleSignInAccount";
    static GoogleSignInAccount account;

    public static c_2 a(Activity activity, GoogleSignInOptions options) {
        return new c_2(activity);
    }

    public static g<GoogleSignInAccount> a(Intent data) {
        String name = data == null ? null : data.getStringExtra(EXTRA_ACCOUNT);
        if (name == null) return new g<>(null, new b_2(12501));
        account = new GoogleSignInAccount(name);
        return new g<>(account, null);
    }

    public static GoogleSignInAccount b() {
        return account;
    }
}
