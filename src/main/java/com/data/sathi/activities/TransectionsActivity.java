/*
 * Shows the user's transaction history as a vertical list. onCreate binds the views, sets up the
 * ad and the toolbar back arrow, then calls getMyTransactions. That method asks Worker for the
 * history using the stored token. Its callback either passes the list to setAdapter or reacts to
 * the failure code. The progress layout stays visible until setAdapter swaps it for the list.
 */
package com.data.sathi.activities;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.data.sathi.R;
import com.data.sathi.adapter.HistoryAdapter;
import com.data.sathi.base.BaseActivity;
import com.data.sathi.network.NetworkCallBack;
import com.data.sathi.network.Worker;
import com.data.sathi.network.response.HistoryResponse;

import java.util.List;

public class TransectionsActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.pBar)
    RelativeLayout pBar;
    @BindView(R.id.adView)
    RelativeLayout adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_transections);
        // Must run after setContentView, because the bindings look up views in the inflated
        // layout; before this call every @BindView field is null.
        ButterKnife.bind(this);

        loadAd(adView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        // The request starts only after the RecyclerView has its layout manager, so setAdapter can
        // attach the results directly.
        getMyTransactions();
    }

    public void getMyTransactions(){
        new Worker().getHistory(new NetworkCallBack() {
            @Override
            public void onFailure(String cause, int responseCode) {
                // Code 0 is treated as no connection; after the toast it falls through to finish()
                // at the bottom.
                if (responseCode == 0) {
                    showToast(R.string.no_internet_connection);
                } else if (responseCode == 401) {
                    showToast(R.string.you_are_not_authorised);
                    return;
                }
                else if (responseCode == 404) {
                    // A 404 keeps the screen open behind a dialog the user cannot cancel; only its
                    // Ok button closes the activity.
                    new AlertDialog.Builder(TransectionsActivity.this)
                            .setMessage(R.string.no_history_found)
                            .setPositiveButton("Ok", (dialog, which) -> {
                              finish();
                            })
                            .setCancelable(false)
                            .show();
                    return;
                }
                else {
                    showToast(R.string.something_went_wrong);
                }
                // Reached for code 0 and for any code not handled above.
                finish();
            }

            @Override
            public void onSuccess(Object responseData, int responseCode) {
                // A null payload returns early, leaving the list hidden and the progress layout
                // visible.
                if(responseData == null) return;
                HistoryResponse response = (HistoryResponse) responseData;
                setAdapter(response.getData());
            }

        },userPref.getToken());
    }

    /**
     * Builds a new adapter on each call and replaces the progress layout with the list.
     */
    final void setAdapter(List<HistoryResponse.DataBean> list){
        HistoryAdapter adapter = new HistoryAdapter(this,list);
        recycler.setAdapter(adapter);
        recycler.setVisibility(View.VISIBLE);
        pBar.setVisibility(View.GONE);
    }
}
