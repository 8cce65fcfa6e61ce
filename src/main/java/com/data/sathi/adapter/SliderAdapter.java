/*
 * Gives a RecyclerView one item per slider entry of the home answer, and Glide loads each entry's
 * image address into that item's ImageView. The list is kept by reference, not copied, so its size
 * at each call sets the item count.
 */
package com.data.sathi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.data.sathi.R;
import com.data.sathi.network.response.HomeResponse;

import java.util.List;

/**
 * Slider images for the home screen.
 */
public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.ViewHolder> {

    private final Context context;
    private final List<HomeResponse.DataBean.SliderBean> list;

    public SliderAdapter(Context context, List<HomeResponse.DataBean.SliderBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The load is tied to the adapter's context. When a recycled holder is bound again, Glide
        // replaces the earlier request on that ImageView.
        Glide.with(context).load(list.get(position).getImage()).into(holder.img);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_slider, parent, false);
        return new ViewHolder(itemLayoutView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView img;

        ViewHolder(View v) {
            super(v);
            img = v.findViewById(R.id.img);
        }
    }
}
