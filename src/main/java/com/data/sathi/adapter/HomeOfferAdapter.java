/*
 * Shows offers as fixed-width cards, each with a remote icon, a title and a rupee amount. A tapped
 * card's offer is reported to the listener given at construction. The width passed in is applied
 * to each card's root on every bind, so all cards share it whatever the layout file says.
 */
package com.data.sathi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.data.sathi.R;
import com.data.sathi.listeners.OfferListener;
import com.data.sathi.network.response.HomeResponse;

import java.util.List;

public class HomeOfferAdapter extends RecyclerView.Adapter<HomeOfferAdapter.ViewHolder> {

    Context context;
    List<HomeResponse.DataBean.OffersBean> list;
    OfferListener listener;
    private final int width;

    public HomeOfferAdapter(List<HomeResponse.DataBean.OffersBean> list, Context context, OfferListener listener, int width) {
        this.list = list;
        this.context = context;
        this.listener = listener;
        this.width = width;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeResponse.DataBean.OffersBean bean = list.get(position);
        // Setting the width here, before the row is laid out, overrides the inflated width for new
        // and recycled rows alike.
        holder.main.getLayoutParams().width = width;
        // Glide loads the icon asynchronously and replaces any request still pending on this
        // recycled image view.
        Glide.with(context).load(bean.getIcon()).into(holder.logo);
        holder.title.setText(bean.getTitle());
        holder.amount.setText(context.getString(R.string.rupee) + bean.getAmount());
        // The listener gets the bean captured for this position, so a tap reports the offer this
        // row shows.
        holder.main.setOnClickListener(view -> listener.onClick(bean));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offer_2, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout main;
        ImageView logo;
        TextView title, amount;

        public ViewHolder(View itemView) {
            super(itemView);
            main = itemView.findViewById(R.id.main);
            logo = itemView.findViewById(R.id.logo);
            title = itemView.findViewById(R.id.title);
            amount = itemView.findViewById(R.id.amount);
        }
    }
}
