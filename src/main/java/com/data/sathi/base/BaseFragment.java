/*
 * Gives fragments user preferences from onCreate and forwards loading calls to the host, which
 * must be a BaseActivity.
 */
package com.data.sathi.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.data.sathi.db.prefs.UserPref;

public class BaseFragment extends Fragment {

    public UserPref userPref;

    public void hideLoading() {
        // A detached fragment has no activity, so the call is skipped; a host that is not a
        // BaseActivity throws ClassCastException.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userPref = new UserPref(getContext());
    }

    public void showLoading() {
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }
}
