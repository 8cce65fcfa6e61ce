/*
 * Gives each item in a RecyclerView an equal horizontal gap on both sides.
 */
package com.data.sathi.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts 4dp on each side of every slide.
 */
public class RecyclerItemDecorator extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converts 4dp to whole pixels, and the cast truncates. At density 2.625 that is 10.5,
        // which becomes 10. Top and bottom are left as passed in.
        int space = (int) (4 * view.getResources().getDisplayMetrics().density);
        outRect.left = space;
        outRect.right = space;
    }
}
