/*
 * A ViewPager that ignores all touch input, so pages change only through code.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页的 ViewPager:不能滑动,只靠底部标签 setCurrentItem 切页。
 */
public class NoScrollMainPager extends ViewPager {

    public NoScrollMainPager(Context context) {
        super(context);
    }

    public NoScrollMainPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false from both touch methods stops swipes, while touches still reach the
        // page's children.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        // The one-argument form always switches without the scroll animation; the two-argument
        // form keeps its normal behaviour.
        super.setCurrentItem(item, false);
    }
}
