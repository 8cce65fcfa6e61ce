/*
 * Binds ProfileFragment's ten view fields to the views of its inflated layout, and later releases
 * them. The constructor finds each view by id and casts it, throwing if a view is missing or has
 * another type, so the layout must contain all ten ids. unbind reverses this by nulling every
 * field.
 */
package com.data.sathi.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.sathi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.redeem = Utils.findRequiredViewAsType(source, R.id.redeem, "field 'redeem'", Button.class);
    target.transactions = Utils.findRequiredViewAsType(source, R.id.transactions, "field 'transactions'", LinearLayout.class);
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", LinearLayout.class);
    target.terms = Utils.findRequiredViewAsType(source, R.id.terms, "field 'terms'", LinearLayout.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", LinearLayout.class);
    target.adView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'adView'", RelativeLayout.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind throws instead of nulling the
    // fields of an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.credit = null;
    target.pic = null;
    target.name = null;
    target.redeem = null;
    target.transactions = null;
    target.contact = null;
    target.terms = null;
    target.privacy = null;
    target.adView = null;
    target.version = null;
  }
}
