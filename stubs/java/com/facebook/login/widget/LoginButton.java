// Stand-in for the Facebook SDK's LoginButton: a click signs in as system property facebook.account.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

import java.util.List;

public class LoginButton extends Button {
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        super(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // The stand-in account grants every permission.
    public void setReadPermissions(List<String> permissions) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * An unset or empty facebook.account reports onCancel at once; the real button opens a login
     * screen and reports back through the CallbackManager, which this stub ignores.
     */
    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        String account = System.getProperty("facebook.account", "");
        if (account.isEmpty()) {
            if (callback != null) callback.onCancel();
        } else {
            AccessToken token = new AccessToken(account);
            AccessToken.setCurrentAccessToken(token);
            if (callback != null) callback.onSuccess(new LoginResult(token));
        }
        return handled;
    }
}
