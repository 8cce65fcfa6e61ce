/*
 * Launcher logic that either requests the phone permission or goes straight to MainActivity. When
 * the permission answer for request 100 comes back, it opens MainActivity whether the user allowed
 * or denied.
 */
package com.data.sathi.activities;

import android.content.Intent;
import android.os.Bundle;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;

/**
 * Launcher: asks for the phone permission when needed, then opens MainActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        if (isPhonePermissionNeeded()) requestPhonePermission();
        else openMain();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 100 proceeds. grantResults is not read, so a denial continues to
        // MainActivity too.
        if (requestCode == 100) openMain();
    }

    private void openMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
