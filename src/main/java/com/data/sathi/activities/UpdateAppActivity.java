/*
 * Screen with one button that opens the link stored in the user preferences under APP_LINK, using
 * an ACTION_VIEW intent so the system picks the handler.
 */
package com.data.sathi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;

public class UpdateAppActivity extends BaseActivity {

    @BindView(R.id.update)
    Button update;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_update_app);
        ButterKnife.bind(this);

        update.setOnClickListener(view -> {
           // The link is read at each tap rather than at creation, so a value stored later still
           // takes effect.
           Uri uri = Uri.parse(userPref.getLoggedInUser("APP_LINK"));
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        });
    }
}
