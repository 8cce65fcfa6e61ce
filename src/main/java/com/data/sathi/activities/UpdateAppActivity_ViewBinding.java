/*
 * Binds the activity's update button from its layout, searching the window's decor view unless
 * another root is given, and clears it on unbind. The lookup throws at once if the id is missing
 * or the view is not a Button.
 */
package com.data.sathi.activities;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.data.sathi.R;

public class UpdateAppActivity_ViewBinding implements Unbinder {
    private UpdateAppActivity target;

    public UpdateAppActivity_ViewBinding(UpdateAppActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpdateAppActivity_ViewBinding(UpdateAppActivity target, View source) {
        this.target = target;

        target.update = Utils.findRequiredViewAsType(source, R.id.update, "field 'update'", Button.class);
    }

    @Override
    public void unbind() {
        UpdateAppActivity target = this.target;
        // Guards against unbinding twice, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.update = null;
    }
}
