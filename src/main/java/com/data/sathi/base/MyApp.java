/*
 * At application start, before any activity, passes four typeface names with one bundled font
 * asset to FontsOverride, so each of those defaults is set to the same font.
 */
package com.data.sathi.base;

import android.app.Application;

import com.data.sathi.utils.FontsOverride;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        FontsOverride.setDefaultFont(this, "DEFAULT", "fonts/opensans.ttf");
        FontsOverride.setDefaultFont(this, "MONOSPACE", "fonts/opensans.ttf");
        FontsOverride.setDefaultFont(this, "SERIF", "fonts/opensans.ttf");
        FontsOverride.setDefaultFont(this, "SANS_SERIF", "fonts/opensans.ttf");
    }
}
