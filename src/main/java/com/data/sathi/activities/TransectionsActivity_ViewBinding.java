/*
 * Connects the activity's four @BindView fields to views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. The two-argument constructor searches any root it is given. Each lookup throws at once if
 * the id is missing or the view has another type, and the message names the field.
 */
package com.data.sathi.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.sathi.R;

public class TransectionsActivity_ViewBinding implements Unbinder {
    private TransectionsActivity target;

    public TransectionsActivity_ViewBinding(TransectionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TransectionsActivity_ViewBinding(TransectionsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.pBar = Utils.findRequiredViewAsType(source, R.id.pBar, "field 'pBar'", RelativeLayout.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TransectionsActivity target = this.target;
        // target is cleared on the first unbind, so a second call fails this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recycler = null;
        target.pBar = null;
        target.adView = null;
    }
}
