// Stand-in for the Facebook SDK's LoginButton: a click signs in as system property facebook.account.
package com.facebook.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.AccessToken;
import com.facebook.f;
import com.facebook.i;
import com.facebook.login.m;
import com.facebook.login.o;

import java.util.List;

public class LoginButton extends Button {
    private i<o> callback;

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

    public void a(f callbackManager, i<o> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        String account = System.getProperty("facebook.account", "");
        if (account.isEmpty()) {
            if (callback != null) callback.onCancel();
        } else {
            AccessToken token = new AccessToken(account);
            m.a().a(token);
            if (callback != null) callback.onSuccess(new o(token));
        }
        return handled;
    }
}
