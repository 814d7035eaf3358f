/*
 * Controls smooth-scroll speed for a RecyclerView by replacing the scroller that
 * LinearLayoutManager starts with one that runs at a fixed time per pixel.
 */
package com.brisavan.chaukabara.Activities;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManger extends LinearLayoutManager {
    private Context mContext;

    public CustomLinearLayoutManger(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // super starts its own scroller; startSmoothScroll below stops that one and takes over.
        super.smoothScrollToPosition(recyclerView, state, position);

        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(mContext) {
            private static final float SPEED = 80f;

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time per pixel falls as density rises: at 480 dpi this gives 80/480 ≈ 0.167 ms,
                // so scrolling 1200 pixels takes about 200 ms.
                return SPEED / displayMetrics.densityDpi;
            }
        };

        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
