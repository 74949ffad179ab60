/*
 * Shows a bottom-anchored, non-cancelable calendar dialog built on an ExpCalendarView that marks
 * today and lets the user tap a date. init inflates the layout and installs the calendar listeners
 * through initCalendar. It then records the shown pager page and a time value for the shown month.
 * The month-change listener keeps those two fields current, and the date-click listener compares
 * the tapped date's month with them to page the calendar one month back or forward. The submit and
 * close buttons call ok() and no(), which do nothing here and are left for the dialog's creator to
 * override.
 */
package com.bralevo.xiaoyexb.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.util.Calendar;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

public class ChooseDataDialog extends Dialog {

    private ExpCalendarView calendarExp;
    /**
     * Pager index of the month page on screen; set in init and on every month change, and used as
     * the base for paging one step on a date click.
     */
    private int pageNumber=0;
    /**
     * Value returned by TimeUtil.getStringToDateFour for the shown month's "yyyy-MM" string; the
     * date-click listener compares it with the tapped date's month to decide the paging direction.
     */
    private long chooseTime=0;
    private Context context;

    public ChooseDataDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context=context;
        init();
    }

    @Override
    public void show() {
        super.show();

        // Window attributes are applied after super.show(), so each showing stretches the dialog
        // across the screen width, pins it to the bottom, sizes it to its content and removes
        // decor padding.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0,0,0,0);
        getWindow().setAttributes(lp);
    }


    public void init(){
        setContentView(R.layout.item_choose_data_dialog);
        setCancelable(false);
        calendarExp=findViewById(R.id.calendar_exp);
        final TextView iv_close=findViewById(R.id.iv_close);
        final TextView tv_submit=findViewById(R.id.tv_submit);
        // Listeners go in before the initial page and month are read, so later month changes keep
        // pageNumber and chooseTime in step with the screen.
        initCalendar();
        Calendar nowCalendar = Calendar.getInstance();
        pageNumber=calendarExp.getCurrentItem( );
        // Calendar.MONTH is zero-based, so one is added and single digits are zero-padded, e.g.
        // month index 2 becomes "3" and then "03", giving "year-03".
        String month=String.valueOf(nowCalendar.get(Calendar.MONTH)+1);
        if (month.length()==1){
            month="0"+month;
        }
        String dateStr=nowCalendar.get(Calendar.YEAR)+"-"+month;
        chooseTime=TimeUtil.getStringToDateFour(dateStr);
        // Marks today with the grey style so it stands out before anything is tapped.
        DateData dateData = new DateData(nowCalendar.get(Calendar.YEAR),nowCalendar.get(Calendar.MONTH)+1,nowCalendar.get(Calendar.DAY_OF_MONTH)).setMarkStyle(
                new MarkStyle( 1,context.getResources().getColor(R.color.color_cccccc),1));
        calendarExp.markDate(dateData);

        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ok();
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                no();
            }
        });


    }


    public void setData(){

    }

    public void  initCalendar(    ){
        calendarExp.getMarkedDates().removeAdd();
        calendarExp.setOnDateClickListener(new OnExpDateClickListener( ))
                .setOnMonthScrollListener(new OnMonthScrollListener( ) {
                    @Override
                    public void onMonthChange(int year, int month) {
                        // Re-reads the page and month each time the user swipes, so a later date
                        // click compares against the month actually on screen.
                        pageNumber=calendarExp.getCurrentItem( );
                        String monthStr=String.valueOf(month);
                        if (monthStr.length()==1){
                            monthStr="0"+monthStr;
                        }
                        String dateStr=year+"-"+monthStr;
                        chooseTime=TimeUtil.getStringToDateFour(dateStr);

                    }

                    @Override
                    public void onMonthScroll(float positionOffset) {

                    }
                });

        calendarExp.setOnDateClickListener(new OnDateClickListener( ) {
            @Override
            public void onDateClick(View view, DateData date) {
                // The tapped date is marked with the red style; only its year and month decide the
                // paging below.
                date.setMarkStyle( new MarkStyle( 1,context.getResources().getColor(R.color.color_f35d5d),1));
                calendarExp.markDate(date); //设置当前日期背景
                String yearStr=String.valueOf(date.getYear());
                String monthStr=String.valueOf(date.getMonth());
                String dayStr=String.valueOf(date.getDay());
                if (monthStr.length()==1){
                    monthStr="0"+monthStr;
                }
                if (dayStr.length()==1){
                    dayStr="0"+dayStr;
                }
                String dateStr=yearStr+"-"+monthStr;
                // Since only year and month are compared, any day in the shown month leaves the
                // page where it is, while a day from another month moves the pager exactly one
                // page, however far apart the months are.
                long dateTime=TimeUtil.getStringToDateFour(dateStr);

                //所选月份早于当前显示月份，翻到上一页
                if (chooseTime>dateTime){
                    calendarExp.setCurrentItem( pageNumber-1);
                }
                //所选月份晚于当前显示月份，翻到下一页
                if (chooseTime<dateTime){
                    calendarExp.setCurrentItem( pageNumber+1);
                }

            }
        });
    }



    /**
     * Empty hook run by the close button; nothing else in this dialog dismisses it, and back or
     * outside touches cannot cancel it, so an override has to close it.
     */
    public void no(){

    }

    /**
     * Empty hook run by the submit button; an override supplies the action and any dismissal.
     */
    public void ok(){

    }
}
