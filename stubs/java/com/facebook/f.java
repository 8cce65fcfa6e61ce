// Stand-in for the Facebook SDK's CallbackManager: LoginButton reports directly, so no result is ours.
package com.facebook;

import android.content.Intent;

public interface f {
    boolean a(int requestCode, int resultCode, Intent data);

    class a_2 {
        public static f a() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
