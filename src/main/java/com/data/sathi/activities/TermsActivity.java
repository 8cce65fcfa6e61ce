/*
 * Fetches a page by address and shows its rendered title and content as styled text, with a
 * progress bar until the answer arrives. onCreate takes the address from getUrl and the toolbar
 * title from getPageTitle after finding the views, so a subclass overrides only those two. A
 * success with a null body is sent to the failure path, which hides the bar and shows a message.
 */
package com.data.sathi.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;
import com.data.sathi.network.ApiConfig;
import com.data.sathi.network.NetworkCallBack;
import com.data.sathi.network.Worker;
import com.data.sathi.network.response.WpResponse;

/**
 * Shows a site page (terms by default). Subclasses change only getUrl and getPageTitle.
 */
public class TermsActivity extends BaseActivity {

    ProgressBar pBar;
    TextView title;
    TextView content;

    /**
     * Default address is the terms page; PrivacyPolicyActivity returns another one.
     */
    protected String getUrl() {
        return ApiConfig.TAC;
    }

    /**
     * A string resource id, passed to the action bar as its title.
     */
    protected int getPageTitle() {
        return R.string.terms_and_conditions;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        Toolbar toolbar = findViewById(R.id.toolbar);
        pBar = findViewById(R.id.pBar);
        title = findViewById(R.id.title);
        content = findViewById(R.id.content);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getPageTitle());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow behaves exactly like the back button.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        new Worker().getTac(new NetworkCallBack() {
            @Override
            public void onSuccess(Object o, int CODE) {
                if (o == null) {
                    // A null body is treated as a failure with an empty error, so the user gets a
                    // message instead of an endless spinner.
                    onFailure("", CODE);
                    return;
                }
                WpResponse response = (WpResponse) o;
                // Html.fromHtml turns the page's rendered HTML into styled text that the TextView
                // can display.
                title.setText(Html.fromHtml(response.getTitle().getRendered()));
                content.setText(Html.fromHtml(response.getContent().getRendered()));
                pBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(String error, int CODE) {
                pBar.setVisibility(View.GONE);
                // CODE 0 shows the no-connection message; any other code shows the generic error.
                showToast(CODE == 0 ? R.string.no_internet_connection : R.string.something_went_wrong);
            }
        }, getUrl());
    }
}
