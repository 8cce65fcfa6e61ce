/*
 * Shows a contact screen with a toolbar whose up arrow acts as back and a send control that opens
 * an email chooser addressed to a fixed mailto address. An ad is loaded into the adView container
 * through the base activity's loadAd.
 */
package com.data.sathi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;

public class ContactActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.send)
    TextView send;
    @BindView(R.id.adView)
    RelativeLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        send.setOnClickListener(view -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email, rather
            // than any share target.
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", "contact@mail.example", null));
            startActivity(Intent.createChooser(emailIntent, "Choose an Email client :"));
        });
        loadAd(adView);
    }
}
