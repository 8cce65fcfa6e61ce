// Stand-in for the Facebook SDK's FacebookSdk: there is nothing to initialise offline.
package com.facebook;

import android.content.Context;

public class o {
    public static void a(Context context) {
    }
}
