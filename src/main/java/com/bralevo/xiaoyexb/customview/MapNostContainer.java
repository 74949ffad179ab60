/*
 * Applies MapContainer's touch handling inside a NestedScrollView by storing that view in the
 * inherited field; this setScrollView overloads the ScrollView version, so the argument's declared
 * type decides which one runs.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * MapContainer 放在 NestedScrollView 里的写法。
 */
public class MapNostContainer extends MapContainer {

    public MapNostContainer(Context context) {
        super(context);
    }

    public MapNostContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapNostContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollView(NestedScrollView scrollView) {
        this.scrollView = scrollView;
    }
}
