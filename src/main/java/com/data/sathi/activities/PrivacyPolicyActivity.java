/*
 * Shows the privacy policy page through TermsActivity's loading and display, changing only the
 * page address and the toolbar title.
 */
package com.data.sathi.activities;

import com.data.sathi.R;
import com.data.sathi.network.ApiConfig;

public class PrivacyPolicyActivity extends TermsActivity {

    @Override
    protected String getUrl() {
        return ApiConfig.PP;
    }

    @Override
    protected int getPageTitle() {
        return R.string.privacy_policy;
    }
}
