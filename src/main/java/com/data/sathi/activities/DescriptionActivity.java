/*
 * Displays one offer passed in the launching intent and lets the user activate it. onCreate binds
 * the views and loads an ad, then reads the serialized offer under the DATA key and fills the
 * title, amount, description and icon through setData. Activating opens the offer's link in a
 * browser. On the first activation of that offer id it also stores a local record with a random
 * UUID as tid and the current time. The response field is read by both setData and onClick, so
 * onCreate must set it before either runs.
 */
package com.data.sathi.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.data.sathi.R;
import com.data.sathi.base.BaseActivity;
import com.data.sathi.db.local.OfferEntity;
import com.data.sathi.network.response.HomeResponse;

import java.util.UUID;

public class DescriptionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra key under which callers put the Serializable offer.
     */
    public static final String DATA = "DATA";
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.activate)
    Button activate;
    @BindView(R.id.adView)
    RelativeLayout adView;
    private HomeResponse.DataBean.OffersBean response;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.activate) {
            if (appDatabase != null) {
                String url = response.getLink();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                Uri webpage = Uri.parse(url);
                Intent browser = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(browser);

                // Record the offer only the first time it is activated
                if (appDatabase.offerDao().getAllOffers(response.getId()).size() == 0) {
                    OfferEntity offerEntity = new OfferEntity();
                    offerEntity.setId(response.getId());
                    offerEntity.setActive(1);
                    offerEntity.setTid(UUID.randomUUID().toString());
                    offerEntity.setPkg(response.getPackageX());
                    offerEntity.setTime(System.currentTimeMillis());
                    appDatabase.offerDao().insertOffer(offerEntity);
                }
            }
        }
    }

    private void setData() {
        // "**" placeholders are replaced with string resources: the title uses R.string.re and the
        // description uses R.string.rupee.
        title.setText(response.getTitle().replace("**", getString(R.string.re)));
        // The amount is appended to the rupee resource string as it is, with no number formatting.
        amount.setText(getString(R.string.rupee) + response.getAmount());
        desc.setText(response.getDescription().replace("**", getString(R.string.rupee)));
        Glide.with(this).load(response.getIcon()).into(logo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_description);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        loadAd(adView);

        Intent intent = getIntent();

        if (intent.getExtras() != null) {
            response = (HomeResponse.DataBean.OffersBean) intent.getSerializableExtra(DATA);
            getSupportActionBar().setTitle(response.getTitle());
        }

        activate.setOnClickListener(this);
        setData();
    }
}
