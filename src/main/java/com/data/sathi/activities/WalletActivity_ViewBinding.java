/*
 * Connects the wallet screen's eight @BindView fields to their views and releases them. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. The other constructor accepts any root. Each lookup throws at once if an id is missing or
 * its view has another type, and the message names the field. unbind nulls every field, so the
 * activity no longer holds references to the views.
 */
package com.data.sathi.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.sathi.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
        target.mob = Utils.findRequiredViewAsType(source, R.id.mob, "field 'mob'", EditText.class);
        target.cnfMob = Utils.findRequiredViewAsType(source, R.id.cnfMob, "field 'cnfMob'", EditText.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", EditText.class);
        target.submit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'submit'", Button.class);
        target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
        target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletActivity target = this.target;
        // target is cleared before the fields, so a second unbind hits this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.credit = null;
        target.mob = null;
        target.cnfMob = null;
        target.amount = null;
        target.submit = null;
        target.adView = null;
        target.terms = null;
    }
}
