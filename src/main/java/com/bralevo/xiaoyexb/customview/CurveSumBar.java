/*
 * Draws a line chart of two series of QuXianBean scores over a five-row grid, with value labels on
 * the left and a start and end time under the bottom line. The constructors build every paint once
 * through init, setData stores the two lists and the times and schedules a redraw, and onMeasure
 * records the width and height that onDraw lays everything out against. The first series is scaled
 * against 120 and the second against 100, both mapped onto the same vertical span. A series with
 * exactly one entry is drawn as a single dot centred horizontally instead of a path.
 */
package com.bralevo.xiaoyexb.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.List;

public class CurveSumBar extends View {
    private Paint paint,paintLeft;
    private Paint fenshuPaint;
    private Paint timePaint, timePaintRight;
    private Paint dottedLinePaint;
    private Paint solidLinePaint;
    private Paint arcPaint;
    private Paint dianPaint;
    private Paint chengjiPaint;
    private Paint chengjiDianPaint;

    private int width,height;

    private List<QuXianBean> list;
    private List<QuXianBean> listTwo;

    public CurveSumBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getMyAttrs(attrs);
    }

    public CurveSumBar(Context context) {
        this(context, null);
    }

    public CurveSumBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void getMyAttrs(AttributeSet attrs) {

        init();
    }

    public void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(dptoPx(10));
        paint.setColor(getResources().getColor(R.color.color_999999));
        paint.setTextAlign(Paint.Align.LEFT);

        paintLeft = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLeft.setAntiAlias(true);
        paintLeft.setDither(true);
        paintLeft.setTextSize(dptoPx(10));
        paintLeft.setColor(getResources().getColor(R.color.color_999999));
        paintLeft.setTextAlign(Paint.Align.LEFT);

        fenshuPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fenshuPaint.setAntiAlias(true);
        fenshuPaint.setDither(true);
        fenshuPaint.setTextSize(dptoPx(12));
        fenshuPaint.setColor(getResources().getColor(R.color.color_333333));
        fenshuPaint.setTextAlign(Paint.Align.LEFT);

        timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaint.setAntiAlias(true);
        timePaint.setDither(true);
        timePaint.setTextSize(dptoPx(10));
        timePaint.setColor(getResources().getColor(R.color.color_999999));
        timePaint.setTextAlign(Paint.Align.LEFT);

        timePaintRight = new Paint(Paint.ANTI_ALIAS_FLAG);
        timePaintRight.setAntiAlias(true);
        timePaintRight.setDither(true);
        timePaintRight.setTextSize(dptoPx(10));
        timePaintRight.setColor(getResources().getColor(R.color.color_999999));
        timePaintRight.setTextAlign(Paint.Align.RIGHT);

        // Dashes are 10 px drawn, then 10 px skipped, starting at phase 0; used only for the top
        // grid line.
        DashPathEffect effect = new DashPathEffect(new float[] { 10, 10 }, 0);
        dottedLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dottedLinePaint.setAntiAlias(true);
        dottedLinePaint.setDither(true);
        dottedLinePaint.setStyle(Paint.Style.STROKE);
        dottedLinePaint.setColor(getResources().getColor(R.color.color_60000000));
        dottedLinePaint.setStrokeWidth(1);
        dottedLinePaint.setPathEffect(effect);

        solidLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        solidLinePaint.setAntiAlias(true);
        solidLinePaint.setDither(true);
        solidLinePaint.setStyle(Paint.Style.STROKE);
        solidLinePaint.setColor(getResources().getColor(R.color.color_15000000));
        solidLinePaint.setStrokeWidth(1);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(getResources().getColor(R.color.color_03958b));
        arcPaint.setStrokeWidth(dptoPx(2));


        dianPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dianPaint.setAntiAlias(true);
        dianPaint.setDither(true);
        dianPaint.setStyle(Paint.Style.FILL);
        dianPaint.setColor(getResources().getColor(R.color.color_03958b));
        dianPaint.setStrokeWidth(1);

        chengjiPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chengjiPaint.setAntiAlias(true);
        chengjiPaint.setDither(true);
        chengjiPaint.setStyle(Paint.Style.STROKE);
        chengjiPaint.setColor(getResources().getColor(R.color.color_ff963a));
        chengjiPaint.setStrokeWidth(dptoPx(2));


        chengjiDianPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        chengjiDianPaint.setAntiAlias(true);
        chengjiDianPaint.setDither(true);
        chengjiDianPaint.setStyle(Paint.Style.FILL);
        chengjiDianPaint.setColor(getResources().getColor(R.color.color_ff963a));
        chengjiDianPaint.setStrokeWidth(1);
    }
    /**
     * Top of the scale for the first series and for the left labels, which step down from it in
     * quarters.
     */
    private float totalValue = 120;
    private String startTime,endTime;
    /**
     * Top of the scale for the second series; its points share the grid with the first series, so
     * the left labels describe only the first.
     */
    private float gailvTotalValue = 100;
    public void setData(List<QuXianBean> list,List<QuXianBean> listTwo,String startTime,String endTime) {
        this.list = list;
        this.listTwo = listTwo;
        this.startTime = startTime;
        this.endTime = endTime;
        // From API 16 the redraw waits for the next animation frame; older versions fall back to a
        // plain invalidate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            postInvalidateOnAnimation();
        } else {
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The whole draw runs while holding this view's monitor.
        synchronized (this) {
            super.onDraw(canvas);
            // Nothing is drawn, not even the grid, until setData has supplied a non-null first
            // list.
            if (list==null){
                return;
            }

            // height is an int, so this divides as integers: a height of 503 gives a row step of
            // 100, and the rows sit at y = 30, 130, 230, 330, 430.
            float stepBase = height / 5;
            // With totalValue 120 the step is 30, so the five labels read 120, 90, 60, 30 and 0
            // from top to bottom.
            float stepK = (float)((float)totalValue / (float)4);
            float stepN2 = 0;
            int count = 5;
            int kCount = 0;
            for(int i = 0; i < count; i++){
                float show_string = totalValue - kCount*stepK;
                // String.valueOf on a float yields text such as "120.0", which goes through
                // subZeroAndDot before drawing.
                String strNum = StringUtil.subZeroAndDot(String.valueOf(show_string));
                canvas.drawText(strNum, 0, (float)(stepBase*i + 30), paintLeft);



                // Only the top row (the maximum value) gets the dashed line; the other four,
                // including the zero line at the bottom, are solid, all running from x 40 to width
                // - 50.
                if (i==0){
                    canvas.drawLine(40, (float) (stepBase * i + 30), (float) (width - 50), (float) (stepBase * i + 30), dottedLinePaint);
                }else {
                    canvas.drawLine(40, (float) (stepBase * i + 30), (float) (width - 50), (float) (stepBase * i + 30), solidLinePaint);
                }

                kCount++;
            }
            float stepBaseX = 0;
            if (list.size()>1){
                // Points are spread from x 70 to width - 70; width is an int, so this is integer
                // division, e.g. width 1000 with 5 points gives 860 / 4 = 215. With zero or one
                // point the step stays 0.
                stepBaseX = (width - 70 - 70) / (list.size()-1);
            }
            if (listTwo != null && listTwo.size()>1){
                stepN2 = (width - 70 - 70) / (listTwo.size()-1);
            }

            // y30 is the bottom grid line (stepBase * 4 + 30), K3 the top one (always 30), and K33
            // the height between them that scores are mapped onto.
            float y30 = stepBase * count + 30 - stepBase;
            float K3 = stepBase * 5 + 30 - stepBase*5;
            float K33 = y30 - K3;
            //成绩
            Path linePath = new Path();
            Path pathA = new Path();
            if (list.size()==1){
                // A score maps to K3 + (1 - score / 120) * K33: 120 lands on the top line, 0 on
                // the bottom, and 60 with a 400 px span on y = 230; scores outside 0 to 120 fall
                // outside the grid.
                float tvKChnegduAA = (1 - (list.get(0).getScore() / totalValue)) * K33;
                // x is the middle of the 70 to width - 70 range; the dot has a 10 px radius.
                canvas.drawCircle((width - 70 - 70)/2 + 70,tvKChnegduAA+K3,10,chengjiDianPaint);
            }else {
                // For an empty list this loop adds nothing and the drawn path is empty, so only
                // the grid and the times appear.
                for(int i=0;i<list.size();i++){
                    float tvKChnegdu = (1 - (list.get(i).getScore() / totalValue)) * K33;
                    if (i==0){
                        linePath.moveTo(70 + i * stepBaseX, tvKChnegdu + K3);
                    }else {
                        linePath.lineTo(70 + i * stepBaseX, tvKChnegdu + K3);
                    }

                }
                canvas.drawPath(linePath, chengjiPaint);
            }
            //概率
                if (listTwo != null && listTwo.size()==1){
                    float tvKChnegduA = (1 - (listTwo.get(0).getScore() / gailvTotalValue)) * K33;
                    canvas.drawCircle((width - 70 - 70)/2 + 70,tvKChnegduA+K3,10,dianPaint);
                }else {
                    if (listTwo != null) {
                        for (int i = 0; i < listTwo.size(); i++) {
                            float tvKChnegduA = (1 - (listTwo.get(i).getScore() / gailvTotalValue)) * K33;
                            if (i == 0) {
                                pathA.moveTo(70 + i * stepN2, tvKChnegduA + K3);
                            } else {
                                pathA.lineTo(70 + i * stepN2, tvKChnegduA + K3);
                            }

                        }
                        canvas.drawPath(pathA, arcPaint);
                    }
                }
            if (!StringUtil.isEmpty(startTime)){
                // The start time is left-aligned at x 40 and the end time right-aligned at width -
                // 50, so both line up with the ends of the grid lines, 40 px below the bottom one.
                canvas.drawText(startTime, 40, (float)(y30 + 40), timePaint);
            }
            if (!StringUtil.isEmpty(endTime)){
                canvas.drawText(endTime, width - 50, (float)(y30 + 40), timePaintRight);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

            // The spec sizes are taken as they are, whatever the mode, and stored for onDraw as
            // well as reported as the measured size.
            width = measureWidth(widthMeasureSpec);
            height = measureHeight(heightMeasureSpec);
            setMeasuredDimension(width, height);
        }

        private int measureWidth(int widthMeasureSpec) {
            int result = 0;
            int specMode = MeasureSpec.getMode(widthMeasureSpec);
            int specSize = MeasureSpec.getSize(widthMeasureSpec);
            result = specSize;
            return result;
        }

        private int measureHeight(int heightMeasureSpec) {
            int result = 0;
            int specMode = MeasureSpec.getMode(heightMeasureSpec);
            int specSize = MeasureSpec.getSize(heightMeasureSpec);
            result = specSize;
            return result;
        }



    /**
     * Converts dp to pixels for this display, truncating any fraction.
     */
    protected int dptoPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Returns num when it lies between 1 and 31 inclusive, and -1 for anything else.
     */
    public int getResultAddNum(int num) {
        int result = -1;
        for (int i = 1; i <= 31; i++) {
            if (i == num) {
                result = i;
                break;
            }
        }
        return result;
    }
}
