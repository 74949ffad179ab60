// Replaces yanzhenjie SwipeMenuRecyclerView (old support-library artifact, not served by any registry here):
// the served AndroidX SwipeRecyclerView under the name the app uses; LoadMoreView/LoadMoreListener are inherited.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class SwipeMenuRecyclerView extends SwipeRecyclerView {

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Must come before setAdapter; positions are data positions (headers and footers left out). */
    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        setOnItemClickListener(listener);
    }
}
