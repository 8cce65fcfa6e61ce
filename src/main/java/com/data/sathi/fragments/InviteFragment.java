/*
 * Shows the user's own refer code and lists each installed activity that accepts plain-text
 * shares, passing that list, the package manager and the code to ShareAdapter. ButterKnife binds
 * the views in onCreateView and releases them in onDestroyView. onViewCreated runs between the
 * two, so the bound fields are ready there.
 */
package com.data.sathi.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.data.sathi.R;
import com.data.sathi.adapter.ShareAdapter;
import com.data.sathi.base.BaseFragment;
import com.data.sathi.db.prefs.UserPref;

import java.util.List;

/**
 * Shows the user's referral code and the installed apps it can be shared with.
 */
public class InviteFragment extends BaseFragment {

    /**
     * Kept so that onDestroyView can clear the bound views, since the fragment can outlive its
     * view.
     */
    Unbinder unbinder;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.adView)
    RelativeLayout adView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_invite, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super drops the view references. This stops a destroyed view from being
        // held until the fragment itself goes away.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String referCode = userPref.getLoggedInUser(UserPref.REFER_CODE);
        code.setText(referCode);

        PackageManager manager = getContext().getPackageManager();
        // Queries for ACTION_SEND with text/plain type, with no flags. Each matching activity is
        // one ResolveInfo, so one app with several matching activities yields several rows.
        List<ResolveInfo> list = manager.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.setAdapter(new ShareAdapter(getContext(), list, manager, referCode));
    }
}
