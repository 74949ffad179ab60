/*
 * Shows a grade-level summary screen for the gid passed in the launching intent: a bar chart of
 * average scores, a bar chart of attendance rates, and a calendar that drives per-day attendance
 * figures. A shared start/end range, chosen by week, month or semester mode through clickType, is
 * held in fields and sent by getDataCj, whose response rebuilds list and listTwo and redraws both
 * charts; the left and right arrows move that range one step. Tapping a calendar day sets myTime
 * and calls getDataChengji for that day's counts, and myTime also feeds the export request and the
 * ranking screen. Either chart panel can be opened full screen with its data as JSON, or saved as
 * a half-size JPEG under DCIM once storage permission is granted.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.NianJiPingjcjBean;
import com.bralevo.xiaoyexb.bean.OneBjChengjiBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

public class ManagerNjSumActivity extends BaseActivity {
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.csb_view)
    ColumnarSumBar csbView;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_chuqinglv_two)
    TextView tvChuqinglvTwo;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;
    @BindView(R.id.csb_attendance_view)
    ColumnarSumBar csbAttendanceView;
    @BindView(R.id.csb_view_two_bg)
    ColumnarSumBgBar csbViewTwoBg;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.tv_cql_diyimin)
    TextView tvCqlDiyimin;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_cql)
    LinearLayout llCql;
    @BindView(R.id.ll_pjcj)
    LinearLayout llPjcj;


    /**
     * Starts at 3, so the screen opens in week mode and getDataCj sends type 2 until a tab is
     * tapped.
     */
    private int clickType = 3;// 判断查询当前的学期 月份 还是周 1为学期 2为月份 3为周
    /**
     * Bars for the average-score chart, one per avgList entry; cleared and refilled on each
     * getDataCj success and serialized to JSON for the full-screen view.
     */
    private List<RectangleViewBean> list;
    /**
     * Same role as list but for the attendance-rate chart, with rates scaled to percentages.
     */
    private List<RectangleViewBean> listTwo;
    /**
     * Filled once by getDataXueqi; xueqiItem indexes into it, and index 0 is the entry picked
     * whenever semester mode is entered.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;
    private String startTime;//查询开始时间
    private String endTime;//结束时间
    /**
     * Stays between 0 and size - 1: tv_left raises it and tv_right lowers it, each behind a bound
     * check.
     */
    private int xueqiItem = 0;//默认学期
    /**
     * Millisecond value parsed from the yyyy-MM string of the month the calendar shows;
     * onDateClick compares it with the clicked day's month to decide whether to page.
     */
    private long chooseTime = 0;//当天月份时间
    /**
     * Pager index of the shown month, refreshed on every month change so onDateClick can step to
     * pageNumber - 1 or pageNumber + 1.
     */
    private int pageNumber = 0;//当前月份
    /**
     * startYear through endDay are written as side effects of getOneDayZhou, getZuihouZhou,
     * getOneDay and getZuihouDay and then shifted by the month arrows; they drive the month
     * arithmetic and the shown dates.
     */
    private int startYear;//开始时间年
    private int startMonth;//开始月份
    private int startDay;//开始天的位置
    private int endYear;//结束时间年
    private int endMonth;//结束月份
    private int endDay;//结束天的位置
    /**
     * endChou and startChuo are millisecond timestamps; week mode moves both by exactly seven days
     * per arrow tap and formats the query strings from them.
     */
    private long endChou;//一周结束时间
    private long startChuo;//一周开始时间
    /**
     * Timestamp of the selected day, sent by postExport and handed to the ranking screen; it
     * starts as today.
     */
    private long myTime;//点击的时间戳
    /**
     * Sent with every getDataCj call; stays 0 until semester mode picks an entry and keeps its
     * last value after switching back to week or month.
     */
    private long xueqiId = 0;//默认学期id
    private String gid;
    /**
     * Request code passed to requestPermissions when storage access is missing.
     */
    private int REQUEST_WRITE = 42;

    @Override
    protected void init() {
        // The lists must exist before any callback runs, since getDataCj and getDataXueqi write
        // into them.
        list = new ArrayList<RectangleViewBean>();
        listTwo = new ArrayList<RectangleViewBean>();
        xySemestersBeanList = new ArrayList<XueqiDataBean.XySemestersBean>();
        // Sent by every request on this screen and forwarded to the ranking screen.
        gid = getIntent().getStringExtra("gid");
        // Listeners are attached before anything else reads the calendar, so month changes keep
        // pageNumber and chooseTime in step from the first scroll.
        initCalendar();
        Calendar calendar = Calendar.getInstance();
        // Records the pager's starting index as the reference for later one-page steps.
        pageNumber = calendarExp.getCurrentItem();
        // Calendar months are zero-based, hence + 1; a single digit is padded, so month 3 becomes
        // "03" and the string takes the yyyy-MM shape used by getStringToDateFour.
        String monthValue = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (monthValue.length() == 1) {
            monthValue = "0" + monthValue;
        }
        chooseTime = TimeUtil.getStringToDateFour(calendar.get(Calendar.YEAR) + "-" + monthValue);
        // Both calls also fill startYear..endDay and startChuo/endChou, which the date labels
        // below and the week arrows rely on, so they must run before those lines.
        startTime = getOneDayZhou();
        endTime = getZuihouZhou();
        int jjj = calendar.get(Calendar.MONTH) + 1;
        // myTime starts as today's timestamp, built here from an unpadded month and day.
        myTime = TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + jjj + "-" + calendar.get(Calendar.DATE));
        tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
        tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
        tvMeiriJl.setText(calendar.get(Calendar.YEAR) + "." + monthValue);
        // Today gets the same grey mark style that onDateClick applies, so the opening state
        // matches a click on today.
        DateData data = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
        calendarExp.markDate(data);
        // Three requests start together and each callback calls showContent, so the loading
        // overlay is hidden by whichever answers first.
        tipLayout.showLoadingTransparent();
        // Uses today's date, the same value as myTime, to load today's attendance counts.
        getDataChengji(TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE)));
        getDataCj();
        getDataXueqi();
    }

    @OnClick({R.id.ll_download_exl, R.id.ll_full_screen, R.id.ll_full_screen_attendance, R.id.tv_left, R.id.tv_right, R.id.tv_xueqi, R.id.tv_paiming
            , R.id.tv_yue, R.id.tv_zhou, R.id.ll_save, R.id.ll_save_attendance})
    public void onViewClicked(View view) {
        // One handler for every tappable control; tv_left and tv_right branch on clickType, and
        // the three tabs set clickType before recomputing the range.
        switch (view.getId()) {
            case R.id.ll_download_exl:
                tipLayout.showLoadingTransparent();
                // Exports for myTime, the last day tapped in the calendar (today at start), not
                // for the chart range.
                postExport(myTime);
                break;
            case R.id.ll_full_screen:
                // The chart data travel as a JSON string of list plus the current first-place
                // label; type 0 marks the score chart.
                Intent intent = new Intent(context, FullScreenActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("listbean", GsonUtil.GsonString(list));
                intent.putExtra("toOne", tvDiyimin.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_full_screen_attendance:
                // type 1 with listTwo selects the attendance-rate chart for the full-screen
                // screen.
                Intent attendanceIntent = new Intent(context, FullChuqingActivity.class);
                attendanceIntent.putExtra("type", 1);
                attendanceIntent.putExtra("listbean", GsonUtil.GsonString(listTwo));
                attendanceIntent.putExtra("toOne", tvCqlDiyimin.getText().toString());
                startActivity(attendanceIntent);
                break;
            case R.id.ll_save:
                // When permission is missing, isGrantExternalRW has already raised the system
                // request; this tap only shows a message and the user must tap again after
                // granting.
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
                // Renders the score panel; saveBitmap clears the loading overlay on each of its
                // outcomes.
                saveBitmapFromView(llPjcj);
                break;
            case R.id.ll_save_attendance:
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llCql);
                break;
            case R.id.tv_left:
                if (clickType == 1) {
                    // Semester step: moves to the next index of the list returned by getDataXueqi
                    // and stops at the last entry with a no-data message.
                    if (xueqiItem < xySemestersBeanList.size() - 1) {
                        xueqiItem = xueqiItem + 1;
                        xueqiId = xySemestersBeanList.get(xueqiItem).getId();
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());
                        // Semester mode takes startTime and endTime straight from the chosen
                        // entry; the date labels get the same strings but are hidden in this mode.
                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);
                        tipLayout.showLoadingTransparent();
                        getDataCj();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    // Month step backward with year wrap, e.g. start month 1 of year Y becomes
                    // month 12 of Y - 1; start and end move alike, so a one-month range stays one
                    // month.
                    if (startMonth > 1) {
                        startMonth = startMonth - 1;
                    } else {
                        startYear = startYear - 1;
                        startMonth = 12;
                    }
                    if (endMonth > 1) {
                        endMonth = endMonth - 1;
                    } else {
                        endYear = endYear - 1;
                        endMonth = 12;
                    }
                    String startMonthT = String.valueOf(startMonth);
                    String endMontht = String.valueOf(endMonth);
                    if (startMonthT.length() == 1) {
                        startMonthT = "0" + startMonthT;
                    }
                    if (endMontht.length() == 1) {
                        endMontht = "0" + endMontht;
                    }
                    // endDay is recomputed for the new month, so moving from a 31-day month to a
                    // 30-day one ends the range on the 30th; startTime always uses day 01.
                    endDay = TimeUtil.getMonthDays(endYear, endMonth);
                    startTime = startYear + "-" + startMonthT + "-" + "01";
                    endTime = endYear + "-" + endMontht + "-" + endDay;
                    tvKaishiTime.setText(startYear + "." + startMonthT + ".01");
                    tvJieshuTime.setText(endYear + "." + endMontht + "." + endDay);
                    tipLayout.showLoadingTransparent();
                    getDataCj();
                } else if (clickType == 3) {
                    // Seven days in milliseconds: 24 * 3600 * 7 * 1000 = 604,800,000, which still
                    // fits in int arithmetic before it is applied to the long fields.
                    startChuo = startChuo - 24 * 3600 * 7 * 1000;
                    endChou = endChou - 24 * 3600 * 7 * 1000;
                    // Query strings and labels are rebuilt from the shifted timestamps, not from
                    // startYear..endDay, which keep the values set when the week tab was opened.
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getDataCj();
                }
                break;
            case R.id.tv_right:
                if (clickType == 1) {
                    // Mirror of the tv_left semester step: moves to the previous index and stops
                    // at 0.
                    if (xueqiItem > 0) {
                        xueqiItem = xueqiItem - 1;
                        xueqiId = xySemestersBeanList.get(xueqiItem).getId();
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());
                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);
                        tipLayout.showLoadingTransparent();
                        getDataCj();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    // Month step forward; month 12 wraps to month 1 of the next year, and endDay
                    // again follows the new month's length.
                    if (startMonth < 12) {
                        startMonth = startMonth + 1;
                    } else {
                        startYear = startYear + 1;
                        startMonth = 1;
                    }
                    if (endMonth < 12) {
                        endMonth = endMonth + 1;
                    } else {
                        endYear = endYear + 1;
                        endMonth = 1;
                    }
                    String startMonthT = String.valueOf(startMonth);
                    String endMontht = String.valueOf(endMonth);
                    if (startMonthT.length() == 1) {
                        startMonthT = "0" + startMonthT;
                    }
                    if (endMontht.length() == 1) {
                        endMontht = "0" + endMontht;
                    }
                    endDay = TimeUtil.getMonthDays(endYear, endMonth);
                    startTime = startYear + "-" + startMonthT + "-" + "01";
                    endTime = endYear + "-" + endMontht + "-" + endDay;
                    tvKaishiTime.setText(startYear + "." + startMonthT + ".01");
                    tvJieshuTime.setText(endYear + "." + endMontht + "." + endDay);
                    tipLayout.showLoadingTransparent();
                    getDataCj();
                } else if (clickType == 3) {
                    // Same seven-day shift as tv_left, forward.
                    startChuo = startChuo + 24 * 3600 * 7 * 1000;
                    endChou = endChou + 24 * 3600 * 7 * 1000;
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getDataCj();
                }
                break;
            case R.id.tv_xueqi:
                // Entering semester mode always resets to index 0 of the loaded list.
                clickType = 1;
                xueqiItem = 0;
                // All three tabs are greyed first so only the tapped one ends up highlighted.
                setBgNull();
                tvXueqi.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.VISIBLE);
                // Semester mode shows the term name instead of the start-dash-end labels.
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);
                // If getDataXueqi has not returned yet or returned nothing, no request is sent and
                // the previous charts stay on screen.
                if (xySemestersBeanList.size() > 0) {
                    xueqiId = xySemestersBeanList.get(0).getId();
                    tvXueqiName.setText(xySemestersBeanList.get(0).getTermName());
                    startTime = xySemestersBeanList.get(0).getStartTime();
                    endTime = xySemestersBeanList.get(0).getEndTime();
                    tvKaishiTime.setText(startTime);
                    tvJieshuTime.setText(endTime);
                    tipLayout.showLoadingTransparent();
                    getDataCj();
                } else {
                    tvXueqiName.setText("暂无学期");
                }
                break;
            case R.id.tv_yue:
                clickType = 2;
                setBgNull();
                tvYue.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);
                // A fresh Calendar, so month mode restarts at the current month rather than the
                // last month stepped to; getOneDay moves it to day 1 and getZuihouDay then works
                // on that same instance.
                Calendar calendar = Calendar.getInstance();
                startTime = getOneDay(calendar);
                endTime = getZuihouDay(calendar);
                // Labels here use unpadded month numbers, unlike the arrow handlers, which pad to
                // two digits.
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getDataCj();
                break;
            case R.id.tv_zhou:
                clickType = 3;
                setBgNull();
                tvZhou.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);
                tipLayout.showLoadingTransparent();
                // Week mode likewise restarts at the current week, resetting startChuo and
                // endChou.
                startTime = getOneDayZhou();
                endTime = getZuihouZhou();
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getDataCj();
                break;
            case R.id.tv_paiming:
                // The ranking screen receives the same gid and the selected day myTime.
                Intent njintent = new Intent(context, NjPaimingActivity.class);
                njintent.putExtra("gid", gid);
                njintent.putExtra("myTime", myTime);
                startActivity(njintent);
                break;
        }
    }

    /**
     * 恢复按钮状态
     */
    public void setBgNull() {
        // Only resets the colours; the caller then highlights the active tab.
        tvXueqi.setTextColor(getResources().getColor(R.color.color_999999));
        tvYue.setTextColor(getResources().getColor(R.color.color_999999));
        tvZhou.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Sends an export request for one day: the timestamp is formatted by TimeUtil.getTime and sent
     * with gid, the shared access token and a fixed sex value of 0.
     */
    private void postExport(long jjj) {
        // A new map replaces the map field on each call, so no keys from an earlier request are
        // sent.
        map = new HashMap<>();
        map.put("accessToken", ManagerHomeActivity.accessToken);
        map.put("startTime", TimeUtil.getTime(jjj));
        map.put("sex", String.valueOf(0));
        map.put("gid", gid);
        Http.http.createApi(HomeApi.class).postXiaoguanExport(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean data, String msg) {
                        LogUtils.e("上传表格==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        showShort("上传成功");
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * Clears the marked dates, then wires two listeners: month changes keep pageNumber, chooseTime
     * and the month label in sync, and day clicks select one day and load its attendance.
     */
    public void initCalendar() {
        calendarExp.getMarkedDates().removeAdd();
        calendarExp
                .setOnDateClickListener(new OnExpDateClickListener())
                .setOnMonthScrollListener(new OnMonthScrollListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        // Runs on each page change, so pageNumber and chooseTime always describe
                        // the month now shown.
                        pageNumber = calendarExp.getCurrentItem();
                        String monthValue = String.valueOf(month);
                        if (monthValue.length() == 1) {
                            monthValue = "0" + monthValue;
                        }
                        tvMeiriJl.setText(year + "." + monthValue);
                        chooseTime = TimeUtil.getStringToDateFour(year + "-" + monthValue);
                    }

                    @Override
                    public void onMonthScroll(float positionOffset) {

                    }
                });
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                // Earlier marks are cleared before the clicked day is marked, so the grey mark
                // follows the selection.
                calendarExp.getMarkedDates().removeAdd();
                date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
                calendarExp.markDate(date);
                String yearValue = String.valueOf(date.getYear());
                String monthValue = String.valueOf(date.getMonth());
                String dayValue = String.valueOf(date.getDay());
                if (monthValue.length() == 1) {
                    monthValue = "0" + monthValue;
                }
                if (dayValue.length() == 1) {
                    dayValue = "0" + dayValue;
                }
                // These shared fields now hold a one-day range, but no chart request is made here;
                // the next arrow tap or tab tap overwrites them before getDataCj runs.
                startTime = yearValue + "-" + monthValue + "-" + dayValue;
                endTime = yearValue + "-" + monthValue + "-" + dayValue;
                myTime = TimeUtil.getStringToDateThree(yearValue + "-" + monthValue + "-" + dayValue);
                // The clicked day's month as a yyyy-MM value; a day from a neighbouring month
                // makes it differ from chooseTime, e.g. a day of the previous month gives
                // chooseTime > chooseTime2 and pages back by one.
                long chooseTime2 = TimeUtil.getStringToDateFour(yearValue + "-" + monthValue);
                if (chooseTime > chooseTime2) {
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < chooseTime2) {
                    calendarExp.setCurrentItem(pageNumber + 1);
                }
                // The month label follows the clicked day; onMonthChange rewrites it again once
                // the pager moves.
                tvMeiriJl.setText(yearValue + "." + monthValue);
                tipLayout.showLoadingTransparent();
                // Built from the padded date string, so this request uses the same timestamp as
                // myTime.
                getDataChengji(TimeUtil.getStringToDateThree(yearValue + "-" + monthValue + "-" + dayValue));
            }
        });
    }

    /**
     * 获取周开始时间
     */
    public String getOneDayZhou() {
        // Finds the Monday of the current week; the week start must be set before the DAY_OF_WEEK
        // change, otherwise with a Sunday-first locale a Sunday would resolve to the following
        // Monday.
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置日历第一天
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek()); //获取当前周的开始时间
        // Besides the returned yyyy-MM-dd string, fills startYear, startMonth, startDay and
        // startChuo; startChuo keeps the current time of day, not midnight.
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DATE);
        startChuo = cal.getTime().getTime();
        return simpledateformat.format(cal.getTime());
    }

    /**
     * 获取本周结束时间
     */
    public String getZuihouZhou() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        cal.setFirstDayOfWeek(Calendar.MONDAY);//设置日历第一天
        cal.setTime(new Date());
        // Calendar.MONDAY is 2, so this sets day 8, one past Saturday's 7; the default lenient
        // Calendar resolves it to six days after the week's Monday, that is the Sunday.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6); //获取当前周的结束时间
        // Fills the end fields the way getOneDayZhou fills the start fields; endChou also keeps
        // the current time of day.
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DATE);
        endChou = cal.getTime().getTime();
        return simpledateformat.format(cal.getTime());
    }

    /**
     * 获取月份开始时间
     */
    public String getOneDay(Calendar cal) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        // Mutates the passed Calendar to day 1 of its month, so a caller that reuses the instance
        // sees day 1 afterwards.
        cal.set(Calendar.DATE, 1);
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DATE);
        startChuo = cal.getTime().getTime();
        return simpledateformat.format(cal.getTime());
    }

    /**
     * 获取本月结束时间
     */
    public String getZuihouDay(Calendar cal) {
        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only DATE and wraps inside the month without touching MONTH, so day 1
        // becomes the last day, e.g. 30 in a 30-day month; add would land in the previous month
        // instead.
        cal.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DATE);
        endChou = cal.getTime().getTime();
        return simpledateformat.format(cal.getTime());
    }

    /**
     * 单个班级每日记录
     *
     * @param time 查询日期的时间戳
     */
    private void getDataChengji(long time) {
        // Requests attendance for the single given day, formatted by TimeUtil.getTime, for this
        // gid.
        Http.http.createApi(HomeApi.class).getOneNjChengji(ManagerHomeActivity.accessToken, TimeUtil.getTime(time), gid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjChengjiBean>() {
                    @Override
                    public void success(OneBjChengjiBean data, String msg) {
                        LogUtils.e("单个班级每日记录==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        // Each part is checked for null; a missing rate leaves the previous text
                        // on screen while the three counts are still updated.
                        if (data != null && data.getAttendance() != null) {
                            if (data.getAttendance().getAvaRate() != null) {
                                // Rates arrive as percentages, truncated to two decimals, not
                                // rounded, for example 98.765 becomes "98.76%".
                                tvChuqinglv.setText(StringUtil.subZeroAndDot(data.getAttendance().getAvaRate().setScale(2,
                                        BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            if (data.getAttendance().getQqRate() != null) {
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(data.getAttendance().getQqRate().setScale(2,
                                        BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            tvChuqinNum.setText(String.valueOf(data.getAttendance().getAvaCount()));
                            tvQueqinNum.setText(String.valueOf(data.getAttendance().getQqCount()));
                            tvQjNum.setText(String.valueOf(data.getAttendance().getLeaveCount()));
                        }
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * 查询学期
     */
    private void getDataXueqi() {
        // Called once from init; the list is appended to, not cleared, so the server's order
        // decides which entry is index 0 and which way the arrows move.
        Http.http.createApi(HomeApi.class).getXueqi(gid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
                    @Override
                    public void success(XueqiDataBean data, String msg) {
                        LogUtils.e("查询学期==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        if (data != null && data.getXySemesters() != null) {
                            xySemestersBeanList.addAll(data.getXySemesters());
                        }
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * Loads both charts for the shared startTime/endTime range; the type code comes from
     * clickType: 1 gives 4, 2 gives 3, and any other value keeps 2.
     */
    private void getDataCj() {
        int type = 2;//2为周 3为月 4为学期
        if (clickType == 1) {
            type = 4;
        } else if (clickType == 2) {
            type = 3;
        }
        // xueqiId is sent in every mode and is 0 until a semester has been picked.
        Http.http.createApi(HomeApi.class).getOneManagepjcj(gid, ManagerHomeActivity.accessToken, startTime, endTime, String.valueOf(type), String.valueOf(xueqiId))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NianJiPingjcjBean>() {
                    @Override
                    public void success(NianJiPingjcjBean data, String msg) {
                        LogUtils.e("查询平均成绩==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        // The average is truncated to two decimals with ROUND_DOWN, e.g. 85.678
                        // becomes 85.67 before subZeroAndDot.
                        if (data.getAvgCount() != null) {
                            tvAverage.setText(StringUtil.subZeroAndDot(data.getAvgCount().setScale(2,
                                    BigDecimal.ROUND_DOWN).toPlainString()));
                        }
                        // Unlike getDataChengji, this rate arrives as a fraction and is multiplied
                        // by 100 first: 0.98765 becomes 98.765 and is shown as 98.76%.
                        if (data.getAvaCount() != null) {
                            tvChuqinglvTwo.setText(StringUtil.subZeroAndDot(data.getAvaCount().multiply(new BigDecimal(100)).setScale(2,
                                    BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                        }
                        if (data != null && data.getAvgList() != null) {
                            // Cleared before refilling, so the chart and the full-screen JSON hold
                            // only the latest response.
                            list.clear();
                            for (int i = 0; i < data.getAvgList().size(); i++) {
                                // The entry ranked 1 sets the first-place label; if none has rank
                                // 1 the label keeps its earlier text, and with several rank-1
                                // entries the last one wins.
                                if (data.getAvgList().get(i).getAvgPm() == 1) {
                                    tvDiyimin.setText("第一名：" + data.getAvgList().get(i).getCname());
                                }
                                RectangleViewBean bean = new RectangleViewBean();
                                bean.setAverage(data.getAvgList().get(i).getAvgScore());
                                bean.setPm(data.getAvgList().get(i).getAvgPm());
                                bean.setBanjiName(data.getAvgList().get(i).getCname());
                                list.add(bean);
                            }
                            // Mode 0 is passed to both the background view and the bar view for
                            // the score chart; the attendance chart below uses 1.
                            csbViewBg.setData(0);
                            csbView.setData(list, 0);
                        }
                        if (data != null && data.getAvaList() != null) {
                            listTwo.clear();
                            for (int i = 0; i < data.getAvaList().size(); i++) {
                                if (data.getAvaList().get(i).getAvaPm() == 1) {
                                    tvCqlDiyimin.setText("第一名：" + data.getAvaList().get(i).getCname());
                                }
                                RectangleViewBean bean = new RectangleViewBean();
                                // A null rate leaves setAverage uncalled for that bar; other rates
                                // get the same ×100 and two-decimal truncation and are stored as
                                // float.
                                if (data.getAvaList().get(i).getAvaRate() != null) {
                                    bean.setAverage(data.getAvaList().get(i).getAvaRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).floatValue());
                                }
                                bean.setPm(data.getAvaList().get(i).getAvaPm());
                                bean.setBanjiName(data.getAvaList().get(i).getCname());
                                listTwo.add(bean);
                            }
                            csbViewTwoBg.setData(1);
                            csbAttendanceView.setData(listTwo, 1);
                        }
                    }

                    @Override
                    public void fail(int errCode, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * 权限判断
     */
    public boolean isGrantExternalRW() {
        // Below API level M it returns true; from M on, read and write must both be granted,
        // otherwise the request dialog is raised and false comes back at once without waiting for
        // the answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }

    private void saveBitmapFromView(View view) {
        // Uses the view's current laid-out size; Bitmap.createBitmap throws
        // IllegalArgumentException if either side is 0, so the panel must already be measured.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE); // 如果不填充颜色，会发现生成的bitmap是黑乎乎一片的
        // draw paints the view and its children onto the white-filled canvas, giving a snapshot of
        // the panel as shown.
        view.draw(c);
        //压缩图片
        Matrix matrix = new Matrix();
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        // Halves each side, so a 1000 × 800 snapshot is saved as 500 × 400, a quarter of the
        // pixels; the true flag filters while scaling down.
        Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        // The file is named after the current time to the second, so two saves within one second
        // share a name and the later replaces the earlier in saveBitmap.
        String saveName = dateFormat.format(date);
        saveBitmap(resizeBmp, saveName + ".JPEG");
    }

    /**
     * 保存bitmap
     *
     * @param bitmap 要保存的bitmap
     * @param name   要保存的图片的名称
     */
    public void saveBitmap(Bitmap bitmap, String name) {
        // Builds a path under the external storage root: DCIM/Camera when the device brand matches
        // the checked value, plain DCIM otherwise.
        String filePath = null;
        boolean isMIUI = "Xiaomi".equals(android.os.Build.BRAND);
        if (isMIUI) {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name;
        }
        File file = new File(filePath);
        // An existing file of the same name is deleted so the stream writes a fresh file.
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream on every path, including when compress fails.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // 第一个参数 图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：输出流
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                fos.close();
                // Registers a copy of the written file in the system MediaStore, titled with name.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
                tipLayout.showContent();
                showShort("保存成功");
            } else {
                tipLayout.showContent();
                showShort("保存失败");
            }
        } catch (FileNotFoundException e) {
            tipLayout.showContent();
            showShort("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            tipLayout.showContent();
            showShort("保存失败");
            e.printStackTrace();
        }
        // 最后通知图库更新
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }


    @Override
    protected int getLayout() {
        // Layout holding every view bound above with BindView.
        return R.layout.activity_manager_nj_sum;
    }
}
