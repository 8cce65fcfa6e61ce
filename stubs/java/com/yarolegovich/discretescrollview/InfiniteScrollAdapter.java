// Stand-in for DiscreteScrollView's InfiniteScrollAdapter: repeats the wrapped items endlessly both ways.
package com.yarolegovich.discretescrollview;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class InfiniteScrollAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    private final RecyclerView.Adapter<T> wrapped;

    /**
     * No observer is registered on the wrapped adapter, so its change notifications don't reach
     * the view, unlike the real wrapper, which forwards them.
     */
    private InfiniteScrollAdapter(RecyclerView.Adapter<T> wrapped) {
        this.wrapped = wrapped;
    }

    public static <T extends RecyclerView.ViewHolder> InfiniteScrollAdapter<T> wrap(RecyclerView.Adapter<T> adapter) {
        return new InfiniteScrollAdapter<>(adapter);
    }

    private int real(int position) {
        return position % wrapped.getItemCount();
    }

    @Override
    public int getItemCount() {
        int count = wrapped.getItemCount();
        return count > 1 ? Integer.MAX_VALUE : count;
    }

    @Override
    public int getItemViewType(int position) {
        return wrapped.getItemViewType(real(position));
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        return wrapped.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(T holder, int position) {
        wrapped.onBindViewHolder(holder, real(position));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        int count = wrapped.getItemCount();
        // Start in the middle, on a copy of the first item, so there is room to scroll back.
        if (count > 1) recyclerView.scrollToPosition(Integer.MAX_VALUE / 2 / count * count);
    }
}
