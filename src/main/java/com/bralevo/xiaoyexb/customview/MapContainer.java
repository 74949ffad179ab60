/*
 * Wraps a map view inside a scrolling parent and, while a touch that began in this container is
 * down, asks that parent not to intercept, so drags reach the map. The parent is supplied through
 * setScrollView; until then touches pass through unchanged.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

/**
 * 包住地图的容器:手指按在地图上时外层滚动视图不拦截,地图才能拖动。
 */
public class MapContainer extends FrameLayout {

    /**
     * Package-visible ViewGroup so the subclass can store a NestedScrollView here as well.
     */
    ViewGroup scrollView;

    public MapContainer(Context context) {
        super(context);
    }

    public MapContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(ScrollView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (scrollView != null) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Setting the flag on the stored parent stops it intercepting the rest of this
                // gesture.
                scrollView.requestDisallowInterceptTouchEvent(true);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Cleared on up or cancel so later touches elsewhere can scroll the parent again.
                scrollView.requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returns the default decision, so events still reach the map child.
        return super.onInterceptTouchEvent(ev);
    }
}
