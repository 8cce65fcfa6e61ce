// Stand-in for the Facebook SDK's LoginResult.
package com.facebook.login;

import com.facebook.AccessToken;

public class o {
    private final AccessToken token;

    public o(AccessToken token) {
        this.token = token;
    }

    public AccessToken a() {
        return token;
    }
}
