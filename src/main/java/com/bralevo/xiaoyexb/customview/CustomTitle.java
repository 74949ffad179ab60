/*
 * Builds a title bar in code: a back icon on the left, a centred single-line title taken from the
 * layout's android:text, and on the right a text view with a more icon placed to its left. Click
 * handling is attached afterwards through three setters, one per clickable child.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bralevo.xiaoyexb.R;

/**
 * 标题栏:左边返回,中间标题(android:text),右边更多图标和更多文字。
 */
public class CustomTitle extends RelativeLayout {

    private ImageView ivBack;
    private ImageView ivMore;
    private TextView tvMore;

    public CustomTitle(Context context) {
        this(context, null);
    }

    public CustomTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 48dp converted to pixels sets the square size of both icons and the height of the
        // right-hand text view; at density 2.0 that is 96 px.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());

        ivBack = new ImageView(context);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        LayoutParams backParams = new LayoutParams(size, size);
        backParams.addRule(ALIGN_PARENT_LEFT);
        addView(ivBack, backParams);

        TextView tvTitle = new TextView(context);
        // Only android:text is read from the XML attributes, and the TypedArray is recycled right
        // after that single read.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        tvTitle.setText(a.getText(0));
        a.recycle();
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tvTitle.setSingleLine();
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(tvTitle, titleParams);

        tvMore = new TextView(context);
        // The text view needs an id before the icon's LEFT_OF rule can be built from it, which is
        // why it is created and added first.
        tvMore.setId(generateViewId());
        tvMore.setGravity(Gravity.CENTER);
        tvMore.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        LayoutParams moreTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, size);
        moreTextParams.addRule(ALIGN_PARENT_RIGHT);
        addView(tvMore, moreTextParams);

        ivMore = new ImageView(context);
        ivMore.setScaleType(ImageView.ScaleType.CENTER);
        ivMore.setImageResource(android.R.drawable.ic_menu_more);
        LayoutParams moreImgParams = new LayoutParams(size, size);
        moreImgParams.addRule(LEFT_OF, tvMore.getId());
        addView(ivMore, moreImgParams);
    }

    /**
     * Each setter replaces any earlier listener on the same child; passing null removes the
     * listener.
     */
    public void setBackListener(OnClickListener listener) {
        ivBack.setOnClickListener(listener);
    }

    public void setMoreImgAction(OnClickListener listener) {
        ivMore.setOnClickListener(listener);
    }

    public void setMoreTextAction(OnClickListener listener) {
        tvMore.setOnClickListener(listener);
    }
}
