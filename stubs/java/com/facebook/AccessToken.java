// Stand-in for the Facebook SDK's AccessToken.
package com.facebook;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String d() {
        return token;
    }
}
