/*
 * Lists apps that can receive a share, showing each app's label and icon. On tap it sends a
 * plain-text invite carrying the referral code straight to that app. The text is built from two
 * string resources, the code and an app link read from user preferences.
 */
package com.data.sathi.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.data.sathi.R;
import com.data.sathi.db.prefs.UserPref;

import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    private List<ResolveInfo> list;
    private Context ctx;
    private final PackageManager manager;
    private UserPref userPref;
    private final String referCode;

    public ShareAdapter(Context ctx, List<ResolveInfo> list, PackageManager manager, String referCode) {
        this.list = list;
        this.ctx = ctx;
        this.manager = manager;
        this.referCode = referCode;
        // The app link is read from these preferences when a row is tapped, not when the adapter
        // is built.
        userPref = new UserPref(ctx);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Label and icon come from the package's application info, loaded through the package
        // manager passed in.
        final ApplicationInfo applicationInfo = list.get(position).activityInfo.applicationInfo;
        holder.name.setText(applicationInfo.loadLabel(manager));
        holder.img.setImageDrawable(applicationInfo.loadIcon(manager));
        holder.main.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // With code AB12 the text is share_desc, then AB12, then share_desc_2, then the stored
            // link followed by &referrer=AB12.
            intent.putExtra(Intent.EXTRA_TEXT, ctx.getString(R.string.share_desc)
                    + referCode + ctx.getString(R.string.share_desc_2) + userPref.getLoggedInUser("APP_LINK") + "&referrer=" + referCode);
            intent.setType("text/plain");
            // Setting the package sends the intent to this app only, with no chooser.
            intent.setPackage(applicationInfo.packageName);
            try {
                ctx.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(ctx, "Something Went Wrong!", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.share_item, parent, false);
        return new ViewHolder(itemLayoutView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView name;
        public LinearLayout main;
        public ImageView img;

        ViewHolder(View v) {
            super(v);
            name = v.findViewById(R.id.name);
            main = v.findViewById(R.id.main);
            img = v.findViewById(R.id.img);
        }
    }
}
