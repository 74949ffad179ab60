/*
 * Draws a horizontally scrollable bar chart of RectangleViewBean values, with one gradient bar per
 * item, a 1-based index under each bar and a tooltip over a tapped bar. setData stores the list
 * and, in its two-argument form, the scale and total content width. onDraw then lays the bars out
 * left to right and writes each bar's left and right edges back into its bean. onTouchEvent
 * hit-tests taps against those stored edges, so taps only find bars after a draw has run. Drags
 * scroll the view within the content width, and faster swipes start a Scroller fling that
 * computeScroll plays out frame by frame.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PathEffect;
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

/**
 * 可横向滑动的渐变柱状图
 */
public class ColumnarSumBar extends View {
    /**
     * Gradient colours default to white and are replaced by the startColore and endColore
     * attributes when those are set in XML.
     */
    private int startColor = 0xffffffff; // 渐变起始颜色
    private int endColor = 0xffffffff; // 渐变结束颜色

    private Paint rectanglePaint,rectangleTishiPaint,paint,paintBottom,fenshuPaint,dottedLinePaint,solidLinePaint;
    private List<RectangleViewBean> list;
    /**
     * histogramContentWidth is the summed bar-plus-gap width from setData(list, viewType), and the
     * two 20 px paddings are added to the right scroll limit; width and height come from
     * onMeasure.
     */
    private int width,height,viewType=0,histogramContentWidth=0,histogramPaddingStart=20,histogramPaddingEnd=20;
    /**
     * Average that maps to a full-height bar: 120 for scores, 100 for percentages.
     */
    private float totalValue=120;
//    滑动处理
    private float lastX,DownX,DownY,UpX,UpY;
    private  Scroller scroller;
    /** 最小滑动速度 */
    private int minimumVelocity;
    /** 最大滑动速度 */
    private int maximumVelocity;
//    计算滑动速度对象
    private VelocityTracker velocityTracker;


    public ColumnarSumBar(Context context) {
        this(context, null);
    }

    public ColumnarSumBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColumnarSumBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read first and init runs from here, so every constructor gets the
        // scroller and paints.
        getMyAttrs(attrs);
    }
    private void getMyAttrs(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs,
                R.styleable.ColumnarSumBar);
        startColor = ta.getColor(R.styleable.ColumnarSumBar_startColore, startColor);
        endColor = ta.getColor(R.styleable.ColumnarSumBar_endColore, endColor);
        ta.recycle();
        init();
    }


    public void init(){
        scroller = new Scroller(getContext(), new LinearInterpolator());
        // 最小最大滑动速度
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();

        //班级名称
        paint=new Paint( Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // Text sizes are dp converted to pixels, while the tooltip and label offsets in onDraw are
        // raw pixels.
        paint.setTextSize(dptoPx(10));
        paint.setColor(getResources().getColor(R.color.color_999999));
        paint.setTextAlign(Paint.Align.LEFT);

        //下面的标注数字
        paintBottom=new Paint( Paint.ANTI_ALIAS_FLAG);
        paintBottom.setAntiAlias(true);
        paintBottom.setDither(true);
        paintBottom.setTextSize(dptoPx(10));
        paintBottom.setColor(getResources().getColor(R.color.color_999999));
        paintBottom.setTextAlign(Paint.Align.CENTER);

        //分数
        fenshuPaint=new Paint( Paint.ANTI_ALIAS_FLAG);
        fenshuPaint.setAntiAlias(true);
        fenshuPaint.setDither(true);
        fenshuPaint.setTextSize(dptoPx(12));
        fenshuPaint.setColor(getResources().getColor(R.color.color_333333));
        fenshuPaint.setTextAlign(Paint.Align.LEFT);

        //虚线
        PathEffect effects = new DashPathEffect(new float[]{10, 10}, 0);
        dottedLinePaint=new Paint( Paint.ANTI_ALIAS_FLAG);
        dottedLinePaint.setAntiAlias(true);
        dottedLinePaint.setDither(true);
        dottedLinePaint.setStyle(Paint.Style.STROKE );//不填充（只有线）
        dottedLinePaint.setColor(getResources().getColor(R.color.color_60000000));
        dottedLinePaint.setStrokeWidth(1);
        dottedLinePaint.setPathEffect(effects);

        //实线
        solidLinePaint=new Paint( Paint.ANTI_ALIAS_FLAG);
        solidLinePaint.setAntiAlias(true);
        solidLinePaint.setDither(true);
        solidLinePaint.setStyle(Paint.Style.STROKE );//不填充（只有线）
        solidLinePaint.setColor(getResources().getColor(R.color.color_15000000));
        solidLinePaint.setStrokeWidth(1);

        //渐变的背景
        rectanglePaint=new Paint( Paint.ANTI_ALIAS_FLAG);
        rectanglePaint.setAntiAlias(true);
        rectanglePaint.setDither(true);
        rectanglePaint.setStyle(Paint.Style.FILL);//填充
        rectanglePaint.setStrokeWidth(1);

        //提示框
        rectangleTishiPaint=new Paint( Paint.ANTI_ALIAS_FLAG);
        rectangleTishiPaint.setAntiAlias(true);
        rectangleTishiPaint.setDither(true);
        rectangleTishiPaint.setStyle(Paint.Style.FILL);//填充
        rectangleTishiPaint.setColor(getResources().getColor(R.color.color_eeeeee));
        rectangleTishiPaint.setStrokeWidth(1);


    }


    /**
     * 正数检测能否继续向右滚动，负数检测能否向左滚动
     */
   @Override
    public boolean canScrollHorizontally(int direction) {
        // Right: true while unseen content remains, e.g. content 480, width 400, paddings 20 + 20
        // and scrollX 100 give 480 - 100 - 400 + 40 = 20 > 0.
        if (direction>0){
            boolean huizhi=(histogramContentWidth-getScrollX()- width+histogramPaddingStart+histogramPaddingEnd)>0;
            return huizhi;
        }else {
            // Left: possible whenever the view has been scrolled past 0.
            boolean buhuizhi=(getScrollX()<=0);
            return !buhuizhi;
        }
    }

    /**
     * Returns the distance still scrollable in that direction, or 0 for direction 0.
     */
    private int getMaxCanScrollX(int direction){
        int scrollX=0;
        if (direction>0){
//        如果所有内容的宽度，减去控件的宽度减去滚动的距离，大于0说明还可以滚动
            scrollX=0;
            // Same remaining distance as canScrollHorizontally, clamped at zero; with the numbers
            // above it returns 20.
            if (histogramContentWidth-getScrollX()- width+histogramPaddingStart+histogramPaddingEnd>0){
                scrollX=histogramContentWidth-getScrollX()- width+histogramPaddingStart+histogramPaddingEnd;
            }
            return  scrollX;
        }else if (direction<0){
            // To the left, the whole current scroll offset can be undone.
            scrollX= getScrollX();
            return  scrollX;
        }else {
            return  scrollX;
        }
    }

    /**
     * Keeps the earlier viewType, scale and content width, so only the two-argument form sets the
     * scroll range; without an earlier call the content width stays 0.
     */
    public void setData(List<RectangleViewBean> list){
        this.list=list;
        // postInvalidateOnAnimation exists from API 16; older platforms fall back to invalidate.
        if (Build.VERSION.SDK_INT >=16 ){
            this.postInvalidateOnAnimation();}
        else{
            invalidate();
        }
    }

    /**
     * @param list
     * @param viewType  0显示分数，满值120；1显示百分比，满值100
     */
    public void setData(List<RectangleViewBean> list,int viewType){
        this.list=list;
        this.viewType=viewType;
//        每个矩形宽度都为12dp, 矩形间的间距也为12dp
        histogramContentWidth=dptoPx(12)*2*this.list.size();
        if (viewType==0){
            totalValue=120;
        }else if (viewType==1){
            totalValue=100;
        }
        if (Build.VERSION.SDK_INT >= 16){
            this.postInvalidateOnAnimation();}
        else{
            invalidate();
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (ColumnarSumBar.this){
            super.onDraw(canvas);


            if (list!=null&&list.size()>0){

                //6行border,5个变量上边距
                float interge=(float)(height/6);

                // interge is height / 6 with integer division, so a height of 600 gives 100.
                float lineStartYZuoBiao=interge+30;
                // The loop adds five steps, so the base line ends at 6 * interge + 30 and the bar
                // bottom at 5 * interge + 30; a height of 600 gives 630 and 530.
                for (int i = 0; i <5 ; i++) {
                    lineStartYZuoBiao=lineStartYZuoBiao+interge;
                }

                float zhuBottomYZuoBiao=lineStartYZuoBiao-interge;
                float rectangleWidth= dptoPx(12);;
                float rectangleStart=0;
                float zhuTopZuoBiaoY=0;
                for (int i = 0; i <list.size(); i++) {
//        Y轴上坐标  : topYHeight=yZuoBiao-（（yZuoBiao-topYStart）*所占的百分比）
                    zhuTopZuoBiaoY=zhuBottomYZuoBiao-((zhuBottomYZuoBiao-interge-30)*(list.get(i).getAverage()/totalValue));

                    // These edges are in content coordinates, before scrolling, and are what the
                    // tap hit test in onTouchEvent reads.
                    list.get(i).setLeft(rectangleStart);
                    list.get(i).setRight(rectangleStart+rectangleWidth);

                    //设置渐变。LinearGradient就利用四个点的坐标 + 四个颜色来定义， 我们只需将柱形图的左上角和右下角坐标还有颜色放进去就行。
                    LinearGradient linearGradient = new LinearGradient(rectangleStart, zhuTopZuoBiaoY, rectangleStart+rectangleWidth,
                            zhuBottomYZuoBiao, new int[]{
                            startColor, endColor}, null, Shader.TileMode.CLAMP);
                    // A new gradient from the bar's top-left to its bottom-right corner is built
                    // for every bar, since its coordinates depend on that bar's position and
                    // height.
                    rectanglePaint.setShader(linearGradient);

                    RectF rectangleOne=new RectF(rectangleStart, zhuTopZuoBiaoY, rectangleStart+rectangleWidth, zhuBottomYZuoBiao);
                    canvas.drawRect(rectangleOne,rectanglePaint);



                    // The tooltip box spans y 20 to 125 with text rows at 45, 75 and 105, and a
                    // vertical line joins y 110 to the bar top.
                    if (list.get(i).isDisplayTishi()){
                        canvas.drawLine(rectangleStart+(rectangleWidth/2), 110,
                                rectangleStart+(rectangleWidth/2),zhuTopZuoBiaoY,solidLinePaint);
                        float TishiRectLeft=(rectangleStart-70);
                        // When the bar starts within 70 px of the left edge, a centred box would
                        // start at or before 0, so it is anchored at the bar's left and extends
                        // 140 px right; otherwise it reaches 70 px past each side of the bar.
                        if (TishiRectLeft<=0){
                            RectF rectangleSz=new RectF(rectangleStart,20,rectangleStart+rectangleWidth+140,125);
                            canvas.drawRoundRect(rectangleSz, 10, 10, rectangleTishiPaint);
                            canvas.drawText(list.get(i).getBanjiName(), (rectangleStart+10), 45, paint);
                            // viewType 0 labels the average as a score and 1 as a percentage;
                            // other values draw no average row.
                            if (viewType==0){
                                canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage()))+"分", (rectangleStart+10), 75, fenshuPaint);
                            }else if (viewType==1){
                                canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage()))+"%", (rectangleStart+10), 75, fenshuPaint);
                            }
                            canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getPm()))+"名", (rectangleStart+10), 105, fenshuPaint);

                        }else {
//                            设置为矩形
                            RectF rectangleSz=new RectF(TishiRectLeft,20,rectangleStart+rectangleWidth+70,125);
                            canvas.drawRoundRect(rectangleSz, 10, 10, rectangleTishiPaint);
                            canvas.drawText(list.get(i).getBanjiName(), (rectangleStart-60), 45, paint);
                            if (viewType==0){
                                canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage()))+"分", (rectangleStart-60), 75, fenshuPaint);
                            }else if (viewType==1){
                                canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getAverage()))+"%", (rectangleStart-60), 75, fenshuPaint);
                            }

                            canvas.drawText(StringUtil.subZeroAndDot(String.valueOf(list.get(i).getPm()))+"名", (rectangleStart-60), 105, fenshuPaint);
                        }
                    }
                    // Labels are 1-based item positions, centred under the bar 30 px below its
                    // bottom.
                    canvas.drawText((i+1)+"", rectangleStart+(rectangleWidth/2), zhuBottomYZuoBiao+30, paintBottom);
                    // Advance by two bar widths: one for the bar and one for the gap that setData
                    // counted.
                    rectangleStart=rectangleStart+rectangleWidth+rectangleWidth;
                }
            }
        }

    }


    ///触屏事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        initVelocityTrackerIfNotExists();
        velocityTracker.addMovement(event);
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling so the content stays under the finger; returning
                // true claims the gesture, so move and up events are delivered here.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                lastX = event.getX();
                DownX= event.getRawX();
                DownY= event.getRawY()-25;
                return true;
//            手指移动
            case MotionEvent.ACTION_MOVE:
                // A finger moving right (dx > 0) reveals earlier bars, so scrollX decreases; each
                // step is capped by getMaxCanScrollX, e.g. dx 60 with scrollX 40 scrolls by only
                // -40.
                int dx = (int) (event.getX() - lastX);
                lastX = event.getX();
//                滚动距离不超过两侧边界
                if (dx > 0 && this.canScrollHorizontally(-1)) {
                    scrollBy(-Math.min(getMaxCanScrollX(-1), dx), 0);
                } else if (dx < 0 && this.canScrollHorizontally(1)) {
                    scrollBy(Math.min(getMaxCanScrollX(1), -dx), 0);
                }
                break;
            //抬起手
            case MotionEvent.ACTION_UP:
                UpX= event.getRawX();
                UpY= event.getRawY()-25;

                // Both raw y values drop the same 25, so it cancels in the difference; movement
                // over 10 px on either axis counts as a swipe, anything less as a tap.
                if (Math.abs(UpX-DownX)>10||Math.abs(UpY-DownY)>10){
//                    说明可能是滑动的事件
                    VelocityTracker velocityTracker = this.velocityTracker;
// 1000代表1s;times 代表手指滑过的像素
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
// 获取水平手指移动的速度,负数为反方向
                    int xVelocity = (int) velocityTracker.getXVelocity();
                    fling(xVelocity);
                    recycleVelocityTracker();
                }else {
//                    说明是点击事件
                    boolean isInvalidate=false;
                    // The bar under the finger shows its tooltip and every other bar hides its
                    // own; bars never overlap, so one tap shows at most one tooltip, and a tap in
                    // a gap hides them all.
                    if (list!=null){
                        for (int i = 0; i <list.size() ; i++) {
                            // lastX is in view coordinates. Adding getScrollX() converts it to the
                            // bars' content coordinates.
                            if ((getScrollX()+lastX>=list.get(i).getLeft())&&(getScrollX()+lastX<=list.get(i).getRight())){
                                isInvalidate=true;
                                list.get(i).setDisplayTishi(true);
                            }else {
                                if (list.get(i).isDisplayTishi()){
                                    isInvalidate=true;
                                }
                                list.get(i).setDisplayTishi(false);
                            }
                        }
                        // A redraw is requested when a bar was hit or a shown tooltip was cleared.
                        if (isInvalidate){
                            if (Build.VERSION.SDK_INT >= 16){
                                this.postInvalidateOnAnimation();}
                            else{
                                invalidate();
                            }

                        }
                    }

                }

                break;
        //事件被取消
            case MotionEvent.ACTION_CANCEL:
                // 回收VelocityTracker
                recycleVelocityTracker();
                break;
        }
        // The event is then passed to View's own handling, whose result is returned for move, up
        // and cancel; down has already returned true.
        return super.onTouchEvent(event);
    }


    /** 初始化VelocityTracker */
    private void initVelocityTrackerIfNotExists() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /** 回收VelocityTracker */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }


    private void fling(int velocityX) {
// 最小速率
        if (Math.abs(velocityX) > minimumVelocity) {
            int initialX = getScrollX();
            /** 速率过大 */
            if (Math.abs(velocityX) > maximumVelocity) {
                // Speeds above the maximum are scaled down to it with their sign kept, e.g. -9000
                // with a maximum of 8000 becomes -9000 * 8000 / 9000 = -8000.
                velocityX = velocityX * maximumVelocity / Math.abs(velocityX);
            }
            // The velocity is negated because a leftward swipe (negative) must increase scrollX; x
            // may range from 0 to histogramContentWidth + histogramPaddingStart - width, and y
            // stays fixed.
            this.scroller.fling(initialX, getScrollY(), -velocityX, 0, 0,
                    histogramContentWidth+histogramPaddingStart-width, 0, 0);
            // invalidate leads to computeScroll, which starts the per-frame scrolling.
            invalidate();
        }
    }


    @Override
//    惯性滑动时实时更新滚动位置
    public void computeScroll() {
//        确认滑动动画是否还在进行
        if(scroller.computeScrollOffset()) {
//            将计算出的动画滚动距离应用到scrollTo()中，使View产生滑动的效果
            scrollTo(scroller.getCurrX(), 0);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width and height feed the scroll limits and the vertical layout in onDraw.
        width = measureWidth(widthMeasureSpec);
        height = measureHeight(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    private int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        // Both modes take the spec size, so wrap_content yields the largest size the parent
        // allows.
        if (specMode == MeasureSpec.EXACTLY) { // match_parent  , accurate
            result = specSize;
        } else {
            result = specSize;
        }
        return result; }

    private int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) { // match_parent , accurate
            result = specSize;
        } else {
            result = specSize;
        }
        return result;
    }

    protected int dptoPx(int num){
        // Converts dp using the display density and truncates the result, e.g. 12 dp at density
        // 2.75 gives 33 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,num, getResources().getDisplayMetrics());
    }


}
