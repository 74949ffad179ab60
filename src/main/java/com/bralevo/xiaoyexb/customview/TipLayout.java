/*
 * A frame layout that can place a full-size overlay with a centred spinner over its children;
 * showLoadingTransparent creates the overlay once on first use and shows it, showContent hides it.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * 加载遮罩:盖在页面内容上的透明层和转圈,显示时拦下所有触摸。
 */
public class TipLayout extends FrameLayout {

    private FrameLayout loadingView;

    public TipLayout(Context context) {
        this(context, null);
    }

    public TipLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showLoadingTransparent() {
        if (loadingView == null) {
            loadingView = new FrameLayout(getContext());
            // 可点击的遮罩吃掉触摸,下面的内容收不到
            loadingView.setClickable(true);
            loadingView.addView(new ProgressBar(getContext()),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            addView(loadingView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Later calls reuse the same overlay instead of adding another.
        loadingView.setVisibility(View.VISIBLE);
        // Moves the overlay to the end of the child list so it stays above children added after it
        // was created.
        loadingView.bringToFront();
    }

    public void showContent() {
        if (loadingView != null) {
            // Hidden with GONE rather than removed, so the next show reuses it; calling this
            // before any show does nothing.
            loadingView.setVisibility(View.GONE);
        }
    }
}
