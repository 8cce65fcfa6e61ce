/*
 * Binds a list of transaction history entries into rows, one per entry, each showing an uppercased
 * id, a relative time and a signed rupee amount. Entries of type 0 are shown as debits with a
 * number and a status badge in a lower section. Every other type is shown as a credit with that
 * section hidden. The list is used as given, so changes to it appear only after the owner notifies
 * the adapter.
 */
package com.data.sathi.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.data.sathi.R;
import com.data.sathi.network.response.HistoryResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    /**
     * Holds the caller's list; the empty list it starts with is replaced in the constructor.
     */
    private List<HistoryResponse.DataBean> list = new ArrayList<>();
    private Context ctx;

    public HistoryAdapter(Context ctx, List<HistoryResponse.DataBean> list) {
        this.list = list;
        this.ctx = ctx;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getTid must not be null here, since it is uppercased before display.
        holder.tid.setText("#" + list.get(position).getTid().toUpperCase());
        // If created_at cannot be parsed, the time stays 0, so the span is measured from the
        // epoch.
        long timeInMilliseconds = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The stored timestamp is read as UTC, so a value five minutes before now in UTC shows as
        // five minutes ago whatever the device's zone.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date mDate = sdf.parse(list.get(position).getCreated_at());
            timeInMilliseconds = mDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // With minute resolution, spans under a minute are not reported in seconds.
        CharSequence timeAgo = DateUtils.getRelativeTimeSpanString(timeInMilliseconds, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        holder.time.setText(timeAgo);
        // Each branch sets the bottom section's visibility, so a recycled row does not keep the
        // previous entry's layout.
        if (list.get(position).getType() == 0) {
            holder.amount.setText("- ₹ " + list.get(position).getAmount());
            holder.amount.setTextColor(ContextCompat.getColor(ctx, R.color.red));
            holder.mob.setText(list.get(position).getExtra() + "");
            holder.bottom.setVisibility(View.VISIBLE);
            // Completed 1 shows the success badge, 2 shows the pending badge with the canceled
            // text, and any other value shows it with the pending text.
            if (list.get(position).getCompleted() == 1) {
                holder.success.setVisibility(View.VISIBLE);
                holder.pending.setVisibility(View.GONE);
            } else {
                if (list.get(position).getCompleted() == 2) {
                    holder.success.setVisibility(View.GONE);
                    holder.pending.setVisibility(View.VISIBLE);
                    holder.pending.setText(R.string.canceled);
                } else {
                    holder.success.setVisibility(View.GONE);
                    holder.pending.setVisibility(View.VISIBLE);
                    holder.pending.setText(R.string.pending);
                }
            }
        } else {
            holder.amount.setText("+ ₹ " + list.get(position).getAmount());
            holder.amount.setTextColor(ContextCompat.getColor(ctx, R.color.green));
            holder.bottom.setVisibility(View.GONE);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_item, parent, false);
        return new ViewHolder(itemLayoutView);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tid, time, mob, amount, success, pending;
        public LinearLayout bottom;

        ViewHolder(View v) {
            super(v);
            tid = v.findViewById(R.id.tid);
            time = v.findViewById(R.id.time);
            mob = v.findViewById(R.id.mob);
            amount = v.findViewById(R.id.amount);
            success = v.findViewById(R.id.success);
            pending = v.findViewById(R.id.pending);
            bottom = v.findViewById(R.id.bottom);
        }
    }
}
