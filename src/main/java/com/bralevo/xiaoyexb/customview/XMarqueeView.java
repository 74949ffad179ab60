/*
 * A ViewFlipper showing one single-line text per entry and flipping every 3 seconds, the new entry
 * sliding in from below as the old one slides out upward. setData replaces the children and binds
 * each to its index, and taps reach the listener held in the field, which may be set before or
 * after the data. startFlipping only runs with more than one entry.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.bralevo.xiaoyexb.R;

import java.util.List;

/**
 * 竖向滚动的公告栏:每条一行,定时向上翻到下一条,点一条回调它的下标。
 */
public class XMarqueeView extends ViewFlipper {

    private OnItemClickListener onItemClickListener;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between flips; each slide takes 500 ms, set in the animations below.
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: slide(1, 0) enters from one full height
     * below and slide(0, -1) leaves one height upward.
     */
    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    /**
     * 换掉全部条目,空的条目显示为空行。
     */
    public void setData(List<String> data) {
        // Old entries are removed first, so a second call replaces rather than appends; a null
        // list throws at data.size().
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(data.get(i));
            item.setSingleLine();
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            item.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            // Copied into a final local so each click handler reports its own index, e.g. tapping
            // the third entry gives 2.
            final int position = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so setting it after setData still works.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * 只有一条或没有时不翻动。
     */
    @Override
    public void startFlipping() {
        // Checked against the current children, so it belongs after setData; with zero or one
        // entry it stops any flipping already running.
        if (getChildCount() > 1) {
            super.startFlipping();
        } else {
            stopFlipping();
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
