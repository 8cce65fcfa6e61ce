// Stand-in for the Facebook SDK's LoginManager: holds the current access token.
package com.facebook.login;

import com.facebook.AccessToken;

public class m {
    private static final m INSTANCE = new m();
    private AccessToken token;

    public static m a() {
        return INSTANCE;
    }

    // Only one way to sign in exists here, so the behavior changes nothing.
    public void a(i behavior) {
    }

    public void a(AccessToken token) {
        this.token = token;
    }

    public void b() {
        token = null;
    }

    public AccessToken c() {
        return token;
    }
}
