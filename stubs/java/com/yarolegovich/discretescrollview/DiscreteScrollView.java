// Stand-in for the DiscreteScrollView library's view: a RecyclerView that snaps to one item at a time.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class DiscreteScrollView extends RecyclerView {

    public interface ScrollListener<T extends ViewHolder> {
        void onScroll(float scrollPosition, int currentPosition, int newPosition, T currentHolder, T newCurrent);
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final List<ScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemChangedListener> itemListeners = new ArrayList<>();
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private DiscreteScrollItemTransformer transformer;
    private int current = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // A plain LinearLayoutManager with a PagerSnapHelper stands in for the library's own
        // layout manager, so the first item sits at the start edge rather than centred as in the
        // real view.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
    }

    public void setOrientation(DSVOrientation orientation) {
        setLayoutManager(new LinearLayoutManager(getContext(),
                orientation == DSVOrientation.HORIZONTAL
                        ? LinearLayoutManager.HORIZONTAL : LinearLayoutManager.VERTICAL, false));
    }

    public void addOnItemChangedListener(OnItemChangedListener listener) {
        itemListeners.add(listener);
    }

    public void addScrollListener(ScrollListener listener) {
        scrollListeners.add(listener);
    }

    // Only enlarges the view cache; unlike the real setter, no extra items are laid out beyond the
    // visible ones.
    public void setOffscreenItems(int count) {
        setItemViewCacheSize(count);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        current = NO_POSITION;
        super.setAdapter(adapter);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        transformChildren();
        updateCurrent();
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) updateCurrent();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        transformChildren();
        ViewHolder holder = findViewHolderForAdapterPosition(current);
        if (holder == null) return;
        // Fraction of the move from the current item to its neighbour; positive towards higher positions.
        float fraction = -offset(holder.itemView);
        int next = current + (fraction > 0 ? 1 : -1);
        if (fraction == 0 || next < 0 || next >= getAdapter().getItemCount()) return;
        ViewHolder nextHolder = findViewHolderForAdapterPosition(next);
        for (ScrollListener listener : scrollListeners) listener.onScroll(fraction, current, next, holder, nextHolder);
    }

    private void transformChildren() {
        if (transformer == null) return;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            transformer.transformItem(child, offset(child));
        }
    }

    private void updateCurrent() {
        View view = snapHelper.findSnapView(getLayoutManager());
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        if (position == NO_POSITION || position == current) return;
        current = position;
        ViewHolder holder = getChildViewHolder(view);
        for (OnItemChangedListener listener : itemListeners) listener.onCurrentItemChanged(holder, position);
    }

    // Distance of the child's centre from this view's centre, in child sizes, clamped to -1..1.
    private float offset(View child) {
        boolean horizontal = getLayoutManager().canScrollHorizontally();
        float size = horizontal ? child.getWidth() : child.getHeight();
        if (size == 0) return 0;
        float centre = horizontal
                ? (child.getLeft() + child.getRight() - getWidth()) / 2f
                : (child.getTop() + child.getBottom() - getHeight()) / 2f;
        return Math.max(-1f, Math.min(1f, centre / size));
    }
}
