/*
 * Shows the profile screen: the user's name, picture and credit from UserPref, plus rows that open
 * the wallet, transactions, contact, terms and privacy screens. UserPref is created in
 * onCreateView and read in onViewCreated for the name and picture. It is read again on every
 * onResume, so the credit text shows the latest stored value after the user returns from another
 * screen.
 */
package com.data.sathi.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.data.sathi.R;
import com.data.sathi.activities.ContactActivity;
import com.data.sathi.activities.PrivacyPolicyActivity;
import com.data.sathi.activities.TermsActivity;
import com.data.sathi.activities.TransectionsActivity;
import com.data.sathi.activities.WalletActivity;
import com.data.sathi.base.BaseFragment;
import com.data.sathi.db.prefs.UserPref;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment extends BaseFragment implements View.OnClickListener {

    Unbinder unbinder;
    @BindView(R.id.credit)
    TextView credit;
    @BindView(R.id.pic)
    CircleImageView pic;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.redeem)
    Button redeem;
    @BindView(R.id.transactions)
    LinearLayout transactions;
    @BindView(R.id.contact)
    LinearLayout contact;
    @BindView(R.id.terms)
    LinearLayout terms;
    /**
     * Set in onCreateView only when an activity is attached; onViewCreated and updateCredits both
     * read from it.
     */
    UserPref userPref;
    @BindView(R.id.privacy)
    LinearLayout privacy;
    @BindView(R.id.adView)
    RelativeLayout adView;
    @BindView(R.id.version)
    TextView version;

    public ProfileFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Without an activity there is no context to open the preference file, so the view is
        // returned without userPref.
        if (getActivity() == null)
            return view;

        userPref = new UserPref(getActivity());


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateCredits();
    }

    @Override

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        name.setText(userPref.getLoggedInUser(UserPref.NAME));

        // Glide loads the stored picture address into the circular view and ties the request to
        // this fragment's lifecycle.
        Glide.with(this).load(userPref.getLoggedInUser(UserPref.PIC)).into(pic);
        version.setText(getString(R.string.version) + "0.0.6");

        redeem.setOnClickListener(this);
        transactions.setOnClickListener(this);
        contact.setOnClickListener(this);
        terms.setOnClickListener(this);
        privacy.setOnClickListener(this);
    }

    /**
     * Credit is stored as a string and shown after the rupee resource string; when nothing is
     * stored, only that prefix appears.
     */
    public void updateCredits() {

        String c = userPref.getLoggedInUser(UserPref.CREDIT);
        credit.setText(getString(R.string.rupee) + c);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.redeem:
                intent = new Intent(getActivity(), WalletActivity.class);
                break;
            case R.id.transactions:
                intent = new Intent(getActivity(), TransectionsActivity.class);
                break;
            case R.id.contact:
                intent = new Intent(getActivity(), ContactActivity.class);
                break;
            case R.id.terms:
                intent = new Intent(getActivity(), TermsActivity.class);
                break;
            case R.id.privacy:
                intent = new Intent(getActivity(), PrivacyPolicyActivity.class);
                break;
            default:
                return;
        }
        startActivity(intent);
    }
}
