// Stand-in for DiscreteScrollView's ScaleTransformer: full size at the centre, 80% one item away.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer implements DiscreteScrollItemTransformer {
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = 1f - (1f - MIN_SCALE) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    /**
     * This builder has no setters: the scale limits and centre pivots are fixed, unlike in the
     * real builder.
     */
    public static class Builder {
        public ScaleTransformer build() {
            return new ScaleTransformer();
        }
    }
}
