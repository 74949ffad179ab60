/*
 * Draws the static background of a bar chart: five evenly spaced horizontal grid lines, each with
 * a value label at the left edge, stepping from the top scale value down to zero. The constructors
 * build the paints once through init, setData picks the score or percent scale and asks for a
 * redraw, and onMeasure caches the size that onDraw uses to place the lines.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.utils.StringUtil;

/**
 * Description：柱状图 背景
 */
public class ColumnarSumBgBar extends View {
    /**
     * Cached by onMeasure and read by onDraw; both stay 0 until the first measure pass.
     */
    private int width;
    private int height;
    private Paint paint;
    private Paint dottedLinePaint;
    private Paint solidLinePaint;

    /**
     * Top of the scale; onDraw splits it into four equal steps, so 120 gives labels 120, 90, 60,
     * 30 and 0.
     */
    private float totalValue = 120;

    private int viewType = 0;   // 0－分数   1－百分比

    public ColumnarSumBgBar(Context context) {
        this(context, null);
    }

    public ColumnarSumBgBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnarSumBgBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getMyAttrs(attrs);
    }

    /**
     * The attribute set is not read here; this only runs init so the paints exist before the first
     * draw.
     */
    private void getMyAttrs(AttributeSet attrs) {
        init();
    }

    public void init() {
        // 属性初始化
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(dptoPx(10));
        paint.setColor(getResources().getColor(R.color.color_999999));
        paint.setTextAlign(Paint.Align.LEFT);

        // 间隔值
        float intervals[] = new float[]{10, 10};

        // 虚线间隔效果
        DashPathEffect effects = new DashPathEffect(intervals, 0);

        // 虚线
        dottedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedLinePaint.setAntiAlias(true);
        dottedLinePaint.setDither(true);
        dottedLinePaint.setStyle(Paint.Style.STROKE);
        dottedLinePaint.setColor(getResources().getColor(R.color.color_60000000));
        dottedLinePaint.setStrokeWidth(1f);
        dottedLinePaint.setPathEffect(effects);

        // 实体线
        solidLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        solidLinePaint.setAntiAlias(true);
        solidLinePaint.setDither(true);
        solidLinePaint.setStyle(Paint.Style.STROKE);
        solidLinePaint.setColor(getResources().getColor(R.color.color_15000000));
        solidLinePaint.setStrokeWidth(1f);
    }

    /**
     * Type 0 sets a top value of 120 and type 1 a top value of 100; any other type is stored but
     * keeps the previous scale, and onDraw then draws the lines without labels.
     */
    public void setData(int viewType) {
        this.viewType = viewType;
        if (viewType == 0) {
            totalValue = 120;
        } else if (viewType == 1) {
            totalValue = 100;
        }

        // postInvalidateOnAnimation needs API 16, so older devices fall back to invalidate.
        if (Build.VERSION.SDK_INT >= 16) {
            //Android 4.1 以后的加速方式
            postInvalidateOnAnimation();
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (this) {
            super.onDraw(canvas);

            // The height is split into sixths in integer arithmetic before the float conversion;
            // with height 600 lineH is 100 and the five lines fall at y 130, 230, 330, 430 and
            // 530.
            float lineH = height / 6;

            float temFH = lineH + 30;
            float increase = totalValue / 4;

            for (int i = 0; i < 5; i++) {
                float temF = totalValue - i * increase;
                // 绘制百分比 或分数
                if (viewType == 0) {
                    canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(temF)), 0, temFH, paint);
                } else if (viewType == 1) {
                    canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(temF)) + "%", 0, temFH, paint);
                }

                // 绘制横线
                if (i == 0) {
                    canvas.drawLine(50, temFH, width, temFH, dottedLinePaint);
                } else {
                    canvas.drawLine(50, temFH, width, temFH, solidLinePaint);
                }

                temFH += lineH;
            }
        }
    }

    /**
     * Takes the size from each spec whatever its mode, so the view fills the bound the parent
     * passes.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        return specSize;
    }

    //测量高度
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        return specSize;
    }

    /**
     * The converted pixel value is truncated, so 10 dp at density 1.5 gives 15.
     */
    protected int dptoPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

}
