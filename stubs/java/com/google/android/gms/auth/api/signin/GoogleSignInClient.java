// Stand-in for Google Sign-In's GoogleSignInClient.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Activity activity;

    GoogleSignInClient(Activity activity) {
        this.activity = activity;
    }

    public Intent getSignInIntent() {
        return new Intent(activity, SignInHubActivity.class);
    }

    public Task<Void> signOut() {
        GoogleSignIn.account = null;
        return new Task<>(null, null);
    }

    /**
     * This is the same as signOut here; the real call also revokes the app's granted access.
     */
    public Task<Void> revokeAccess() {
        return signOut();
    }
}
