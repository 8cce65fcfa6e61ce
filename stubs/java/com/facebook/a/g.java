// Stand-in for the Facebook SDK's AppEventsLogger: app events are not sent.
package com.facebook.a;

import android.content.Context;

public class g {
    public static void a(Context context) {
    }
}
