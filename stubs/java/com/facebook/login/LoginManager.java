// Stand-in for the Facebook SDK's LoginManager: logging out drops the current access token.
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    // Only one way to sign in exists here, so the behavior changes nothing.
    public void setLoginBehavior(LoginBehavior behavior) {
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
