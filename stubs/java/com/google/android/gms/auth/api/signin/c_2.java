// Stand-in for Google Sign-In's GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.f.g;

public class c_2 {
    private final Activity activity;

    c_2(Activity activity) {
        this.activity = activity;
    }

    public Intent a() {
        return new Intent(activity, SignInHubActivity.class);
    }

    public g<Void> b() {
        a_2.account = null;
        return new g<>(null, null);
    }

    public g<Void> c() {
        return b();
    }
}
