/*
 * Draws a bar chart of per-item averages that can be dragged and flung sideways, each bar filled
 * with a gradient between two colours read from layout attributes, labelled with its value above
 * and its 1-based index below. setData stores the list and scale, and onDraw lays the bars out and
 * writes each bar's left and right edges back into its bean. onTouchEvent reads those edges to
 * find which bar a tap hit and toggles that bean's detail-box flag, so the list is state shared by
 * drawing and touch handling. Drags scroll the view directly, while fast releases start a Scroller
 * fling that computeScroll applies.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.List;

public class ColumnarSumFullBar extends View {

    /**
     * Cached by onMeasure; onDraw uses height for the vertical scale and width to spread the bars,
     * and the scroll checks compare against width.
     */
    private int width;
    private int height;

    /**
     * The beans are changed in place: onDraw sets their edges and a tap sets or clears their
     * detail flag.
     */
    private List<RectangleViewBean> list;

    private Paint paint;
    private Paint paintBottom;
    private Paint paintTop;
    private Paint fenshuPaint;
    private Paint dottedLinePaint;
    private Paint solidLinePaint;
    private Paint rectanglePaint;
    private Paint rectangleTishiPaint;

    /**
     * Top of the value scale used to size the bars: 120 for scores, 100 for percents.
     */
    private float totalValue = 120;
    private int viewType = 0;   // 0－分数   1－百分比

    private int startColor = Color.parseColor("#FFFFFF");
    private int endColor = Color.parseColor("#FFFFFF");

    public ColumnarSumFullBar(Context context) {
        this(context, null);
    }

    public ColumnarSumFullBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnarSumFullBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getMyAttrs(attrs);
    }

    /**
     * 获取自定义的属性
     */
    private void getMyAttrs(AttributeSet attrs) {
        //获取自定义属性
        TypedArray mTypedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColumnarSumBar);
        // 开始颜色
        startColor = mTypedArray.getColor(1, startColor);
        // 结束颜色
        endColor = mTypedArray.getColor(0, endColor);
        // Start colour comes from styleable index 1 and end colour from index 0, both white by
        // default; the array is recycled before init builds the paints.
        mTypedArray.recycle();
        init();
    }

    /**
     * Drives flings; the linear interpolator keeps its motion evenly paced.
     */
    private Scroller scroller;
    /**
     * 滑动需要
     */
    private float DownX, DownY, UpX, UpY;
    /**
     * View-local x of the last down or move, used both for drag deltas and for the tap hit test on
     * release.
     */
    private float lastX;
    private VelocityTracker velocityTracker;    // 追踪滑动速度
    private int minimumVelocity;    // 最小的允许的滑动速率
    private int maximumVelocity;    // 最大的允许的滑动速率
    /**
     * Set only by the two-argument setData to two bar widths per item; with 36 px bars and 10
     * items it is 720.
     */
    private int histogramContentWidth = 0;  // 直方图内容总宽度
    private int histogramPaddingStart = 20; // 直方图左边padding
    private int histogramPaddingEnd = 20;   // 直方图右边padding

    public void init() {
        // 滚动需要
        scroller = new Scroller(getContext(), new LinearInterpolator());
        // 获取最小的允许的滑动速率
        ViewConfiguration mViewConfiguration = ViewConfiguration.get(getContext());
        // These thresholds bound fling speed in pixels per second for this screen.
        minimumVelocity = mViewConfiguration.getScaledMinimumFlingVelocity();
        // 获取最大的允许的滑动速率
        maximumVelocity = mViewConfiguration.getScaledMaximumFlingVelocity();

        // 属性初始化
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(dptoPx(10));
        paint.setColor(getResources().getColor(R.color.color_999999));
        paint.setTextAlign(Paint.Align.LEFT);

        // 属性初始化
        paintBottom = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBottom.setAntiAlias(true);
        paintBottom.setDither(true);
        paintBottom.setTextSize(dptoPx(12));
        paintBottom.setColor(getResources().getColor(R.color.color_999999));
        paintBottom.setTextAlign(Paint.Align.CENTER);

        // 属性初始化
        paintTop = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTop.setAntiAlias(true);
        paintTop.setDither(true);
        paintTop.setTextSize(dptoPx(12));
        paintTop.setColor(getResources().getColor(R.color.color_333333));
        paintTop.setTextAlign(Paint.Align.CENTER);

        // 属性初始化
        fenshuPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fenshuPaint.setAntiAlias(true);
        fenshuPaint.setDither(true);
        fenshuPaint.setTextSize(dptoPx(12));
        fenshuPaint.setColor(getResources().getColor(R.color.color_333333));
        fenshuPaint.setTextAlign(Paint.Align.LEFT);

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

        // Its shader is replaced for every bar in onDraw, since each gradient depends on the bar
        // position.
        rectanglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setDither(true);
        rectanglePaint.setStyle(Paint.Style.FILL);
        rectanglePaint.setStrokeWidth(1f);

        // Fills the rounded detail box shown for a tapped bar.
        rectangleTishiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectangleTishiPaint.setAntiAlias(true);
        rectangleTishiPaint.setDither(true);
        rectangleTishiPaint.setStyle(Paint.Style.FILL);
        rectangleTishiPaint.setColor(getResources().getColor(R.color.color_eeeeee));
        rectangleTishiPaint.setStrokeWidth(1f);
    }

    /**
     * Whether the view of the passed direction can be scrolled.
     *
     * @param direction Negative to check scrolling left, positive to check scrolling right.
     * @return true if it is possible to look right directly
     */
    @Override
    public boolean canScrollHorizontally(int direction) {
        // Right scrolling is possible while content plus both paddings exceeds scroll offset plus
        // view width; content 1200, width 1000 and scrollX 100 give 1200-100-1000+40 = 140, so
        // true.
        if (direction > 0) {
            return histogramContentWidth - getScrollX() - width + histogramPaddingStart + histogramPaddingEnd > 0;
        } else {
            return getScrollX() > 0;
        }
    }

    /**
     * 获取当前可以滚动的长度
     */
    private int getMaxCanScrollX(int direction) {
        // Returns how far the view may still move: for the right the same remainder
        // canScrollHorizontally tests, clamped at 0, for the left the current scroll offset, and 0
        // for direction 0.
        if (direction > 0) {
            int result = 0;
            if (histogramContentWidth - getScrollX() - width + histogramPaddingStart + histogramPaddingEnd > 0) {
                result = histogramContentWidth - getScrollX() - width + histogramPaddingStart + histogramPaddingEnd;
            }
            return result;
        } else if (direction < 0) {
            return getScrollX();
        } else {
            return 0;
        }
    }

    /**
     * Keeps the earlier type, scale and content width, which only the two-argument overload
     * updates.
     */
    public void setData(List<RectangleViewBean> list) {
        this.list = list;

        if (Build.VERSION.SDK_INT >= 16) {
            //Android 4.1 以后的加速方式
            postInvalidateOnAnimation();
        } else {
            invalidate();
        }
    }

    public void setData(List<RectangleViewBean> list, int viewType) {
        this.list = list;
        this.viewType = viewType;
        // The list must be non-null here, since its size is read at once.
        histogramContentWidth = dptoPx(12) * 2 * list.size();

        if (viewType == 0) {
            totalValue = 120;
        } else if (viewType == 1) {
            totalValue = 100;
        }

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
            // With no data nothing, not even labels, is drawn.
            if (list == null || list.size() <= 0) {
                return;
            }

            // Uses the same step as ColumnarSumBgBar, so at equal height the bars line up with its
            // grid.
            float lineH = height / 6;

            float temFH = lineH + 30;

            // The loop moves temFH five steps to lineH*6+30, and barBottomY steps back one, to
            // lineH*5+30, which is where the background's zero line lies.
            for (int i = 0; i < 5; i++) {
                temFH += lineH;
            }
            // 柱子底部 Y坐标
            float barBottomY = temFH - lineH;

            // 柱子宽度
            float barWidth = dptoPx(12);

            // Bars start at x 0 and the gap between them is chosen so the last bar ends exactly at
            // width.
            float lastRight = 0;
            for (int i = 0; i < list.size(); i++) {
                // The bar scales the 4*lineH span between the top grid line and the bottom by
                // average/totalValue; with height 600 and total 120, an average of 60 gives a top
                // at 530-400*0.5 = 330.
                float x = lastRight;
                // 柱子顶部 Y坐标
                float barTopY = barBottomY - (barBottomY - lineH - 30) * (list.get(i).getAverage() / totalValue);

                // Edges are stored in unscrolled content coordinates so a tap can be matched after
                // scrolling.
                list.get(i).setLeft(x);
                list.get(i).setRight(x + barWidth);
                // 绘制渐变矩形
                LinearGradient linearGradient = new LinearGradient(x,
                        barTopY, x + barWidth, barBottomY,
                        new int[]{startColor, endColor},
                        null, Shader.TileMode.CLAMP);// CLAMP  重复着色的最后一种颜色
                // The gradient runs corner to corner from start colour at top-left to end colour
                // at bottom-right, holding the end colour beyond.
                rectanglePaint.setShader(linearGradient);

                // If the bean's flag is set, a vertical line from y 110 to the bar top and a
                // rounded box from y 20 to 125 are added; the box grows 140 px right from the bar
                // when x-70 would not be positive, otherwise it spans 70 px either side.
                canvas.drawRect(new RectF(x, barTopY, x + barWidth, barBottomY), rectanglePaint);

                // 顶部的分数
                canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage())),
                        barWidth / 2 + x, barTopY - 10, paintTop);

                // 判断是否显示 每条线详情
                if (list.get(i).isDisplayTishi()) {
                    // 竖线
                    canvas.drawLine(barWidth / 2 + x, 110, barWidth / 2 + x, barTopY, solidLinePaint);
                    // 判断每次班级详情提示背景绘制左右位置
                    if (x - 70 <= 0) {
                        // 显示每个班级的分数详情
                        canvas.drawRoundRect(new RectF(x, 20,
                                        x + barWidth + 70 + 70, 125),
                                10, 10, rectangleTishiPaint);

                        // 显示每个班级的分数详情
                        canvas.drawText(list.get(i).getBanjiName(), x + 10, 45, paint);
                        // Type 0 adds 分 to the value and type 1 adds %; any other type leaves that
                        // row empty.
                        if (viewType == 0) {
                            canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage())) + "分", x + 10, 75, fenshuPaint);
                        } else if (viewType == 1) {
                            canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage())) + "%", x + 10, 75, fenshuPaint);
                        }
                        // Third row shows the bean's pm value followed by 名.
                        canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getPm())) + "名", x + 10, 105, fenshuPaint);

                    } else {
                        // 显示每个班级的分数详情
                        canvas.drawRoundRect(new RectF(x - 70, 20,
                                        x + barWidth + 70, 125),
                                10, 10, rectangleTishiPaint);
                        // 显示每个班级的分数详情
                        canvas.drawText(list.get(i).getBanjiName(), x - 70 + 10, 45, paint);
                        if (viewType == 0) {
                            canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage())) + "分", x - 70 + 10, 75, fenshuPaint);
                        } else if (viewType == 1) {
                            canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage())) + "%", x - 70 + 10, 75, fenshuPaint);
                        }
                        canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getPm())) + "名", x - 70 + 10, 105, fenshuPaint);

                    }
                }
                // 底部的号数
                canvas.drawText(String.valueOf(i + 1), barWidth / 2 + x, barBottomY + 30, paintBottom);

                // Gap = (width - n*barWidth)/(n-1); width 1000, bars 36 and n 5 give a gap of 205
                // and lefts 0, 241, 482, 723, 964. With one bar this is divided by zero, but the
                // value is not read again.
                lastRight = x + barWidth + (width - list.size() * barWidth) / (list.size() - 1);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event is fed to the tracker so the release velocity reflects the whole gesture.
        initVelocityTrackerIfNotExists();
        velocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            // Stopping a running fling at touch-down lets the finger take over from the current
            // offset.
            case MotionEvent.ACTION_DOWN:
                // 如果滑动没有结束，用户按下屏幕时立即停止滑动
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = event.getX();
                DownX = event.getRawX();
                DownY = event.getRawY() - 25;
                // Returning true claims the gesture so move and up events keep arriving.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Finger right (dx > 0) scrolls left; each step is clamped by getMaxCanScrollX, so
                // scrollX 30 with dx 50 scrolls by -30 and stops at 0.
                int dx = (int) (event.getX() - lastX);
                lastX = event.getX();
                if (dx > 0 && canScrollHorizontally(-1)) {
                    scrollBy(-Math.min(getMaxCanScrollX(-1), dx), 0);
                } else if (dx < 0 && canScrollHorizontally(1)) {
                    scrollBy(Math.min(getMaxCanScrollX(1), -dx), 0);
                }
                break;
            case MotionEvent.ACTION_UP:
                // Raw coordinates, both reduced by 25 so the offset cancels, are compared with the
                // down point; moving more than 10 px on either axis counts as a drag, anything
                // less as a tap.
                UpX = event.getRawX();
                UpY = event.getRawY() - 25;
                // 判断是否是点击事件
                if (Math.abs(UpX - DownX) > 10 || Math.abs(UpY - DownY) > 10) {
                    // Velocity is measured in pixels per second and capped at maximumVelocity.
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    fling((int) velocityTracker.getXVelocity());
                    recycleVelocityTracker();
                } else {
                    // Without data a tap is handed to the base class.
                    if (list == null) {
                        return super.onTouchEvent(event);
                    }
                    // Adding scrollX to lastX gives the content coordinate matched against the
                    // stored edges; a tap at x 20 while scrolled by 241 gives 261, inside a bar
                    // spanning 241 to 277.
                    boolean isRefresh = false;
                    for (int i = 0; i < list.size(); i++) {
                        // Only the bar containing the tap is marked, and every other bar is
                        // cleared. A redraw is requested if some bar was hit or a shown tooltip
                        // was cleared.
                        if (getScrollX() + lastX >= list.get(i).getLeft() && getScrollX() + lastX <= list.get(i).getRight()) {
                            list.get(i).setDisplayTishi(true);
                            isRefresh = true;
                        } else {
                            if (list.get(i).isDisplayTishi()) {
                                isRefresh = true;
                            }
                            list.get(i).setDisplayTishi(false);
                        }
                    }
                    if (isRefresh) {
                        if (Build.VERSION.SDK_INT >= 16) {
                            //Android 4.1 以后的加速方式
                            postInvalidateOnAnimation();
                        } else {
                            invalidate();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture only releases the tracker; no fling or tap follows.
                recycleVelocityTracker();
                break;

        }
        // Move, up and cancel return the base class result.
        return super.onTouchEvent(event);
    }

    /**
     * 初始化滚动速度追踪对象
     */
    private void initVelocityTrackerIfNotExists() {
        // Obtained lazily so one tracker lives from the first event until release or cancel.
        if (velocityTracker == null) {
            // 获取速度追踪对象
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * 回收滚动速度追踪对象
     */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            // 回收
            velocityTracker.recycle();
            // Cleared so the next gesture obtains a fresh tracker.
            velocityTracker = null;
        }
    }

    private void fling(int velocityX) {
        // Slow releases are ignored; speeds above the maximum keep their sign and drop to it, so
        // -9000 with a maximum of 8000 becomes -8000.
        if (Math.abs(velocityX) > minimumVelocity) {
            if (Math.abs(velocityX) > maximumVelocity) {
                velocityX = maximumVelocity * velocityX / Math.abs(velocityX);
            }
            // Velocity is negated because a finger moving left must raise scrollX; x is bounded to
            // 0 through content width plus start padding minus view width, and y stays 0.
            scroller.fling(getScrollX(), getScrollY(),
                    -velocityX,
                    0,
                    0,
                    histogramContentWidth + histogramPaddingStart - width,
                    0,
                    0);
            // The redraw triggers computeScroll, which starts applying the fling offset.
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // 返回true代表滑动过程还未结束，返回一个false代表滑动结束。
        if (scroller.computeScrollOffset()) {
            // Only x follows the scroller; vertical scroll is always reset to 0.
            scrollTo(scroller.getCurrX(), 0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes come straight from the specs whatever their mode, as in ColumnarSumBgBar.
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        return specSize;
    }

    // 测量高度
    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        return specSize;
    }

    /**
     * The converted pixel value is truncated to an int, which also sets the bar width and content
     * width.
     */
    protected int dptoPx(int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, getResources().getDisplayMetrics());
    }
}
