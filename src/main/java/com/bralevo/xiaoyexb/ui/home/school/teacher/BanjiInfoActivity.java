/*
 * Shows one class's statistics to a teacher over a day, week, month or semester: averages,
 * attendance rates and counts, a per-student ranking for a chosen day, and two bar charts of
 * ranked entries. The teacher bean from the launching intent supplies the class, grade and teacher
 * ids, init opens the day view for today, and the semester list is fetched once. Tab and arrow
 * clicks in onViewClicked and date taps in the calendar listener rewrite the shared fields
 * clickType, startTime, endTime, xueqiId and myTime, then call getData plus getDataPaiming in day
 * mode or getDataCj in the range modes. The callbacks of those requests fill the text views and
 * the lists behind the ranking adapter and the charts. Each request follows a call that shows the
 * transparent loader, and every callback hides it again on success or failure.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.BjRankAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.NianJiPingjcjBean;
import com.bralevo.xiaoyexb.bean.OneBjHuizongBean;
import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.management.FullChuqingActivity;
import com.bralevo.xiaoyexb.ui.home.school.management.FullScreenActivity;
import com.bralevo.xiaoyexb.utils.ExcelUtil;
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

/**
 * Implements MyClickInterface so that BjRankAdapter, which receives this activity in
 * initRecyclerView, can report row clicks back through myClick.
 */
public class BanjiInfoActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    @BindView(R.id.csb_view)
    ColumnarSumBar csbView;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_bj_paiming)
    TextView tvBjPaiming;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.tv_chuqin_paiming)
    TextView tvChuqinPaiming;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    @BindView(R.id.tv_nj_paiming)
    TextView tvNjPaiming;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rl_riqi)
    RelativeLayout rlRiqi;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_download_exl)
    LinearLayout llDownloadExl;
    @BindView(R.id.ll_paiming)
    LinearLayout llPaiming;
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.rl_zyx)
    RelativeLayout rlZyx;
    @BindView(R.id.ll_riqi)
    LinearLayout llRiqi;
    @BindView(R.id.ll_pjcj)
    LinearLayout llPjcj;
    @BindView(R.id.csb_view_two_bg)
    ColumnarSumBgBar csbViewTwoBg;
    @BindView(R.id.csb_attendance_view)
    ColumnarSumBar csbAttendanceView;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;
    /**
     * Built once in initRecyclerView around the list field, so it always renders that same list
     * instance.
     */
    private BjRankAdapter adapter;
    /**
     * Shared with the adapter by reference: getDataPaiming clears and refills it rather than
     * replacing it, and myClick reads rows from it by adapter position, so the two stay aligned
     * only while the list is mutated in place.
     */
    private List<OneBjPaimingBean.RankListBean> list;
    private int pageIndex = 1;
    /**
     * Folder used by exportExcel; it is created there if absent and the workbook file name is
     * appended to it.
     */
    private String filePath = "/sdcard/XiaoYeExcel";
    /**
     * Request code passed to requestPermissions when storage access is missing.
     */
    private int REQUEST_WRITE = 42;
    /**
     * Read from the launching intent in init and needed by every request that sends a class, grade
     * or teacher id, so it must be set before getData, getDataXueqi or postExport run.
     */
    private LaoShiSqBean.XyTeacherBean bean;
    /**
     * Index of the calendar page that was showing when the month last changed; the date click
     * listener steps one page back or forward from it.
     */
    private int pageNumber = 0;
    /**
     * Start-of-month timestamp of the month the calendar currently shows, refreshed in
     * onMonthChange and compared with a clicked date's month.
     */
    private long chooseTime = 0L;//选择的时间
    private String startTime;//查询开始时间
    private String endTime;//查询结束时间
    /**
     * getData and getDataCj translate this to the server's type the other way round: 1 sends 4, 2
     * sends 3, 3 sends 2 and 4 sends 1.
     */
    private int clickType = 4;//1学期2月3周4日期
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;//学期列表
    /**
     * Position in xySemestersBeanList; 0 is the first semester the server returned, the left arrow
     * moves to higher positions and the right arrow back toward 0.
     */
    private int xueqiItem = 0;//学期列表索引
    /**
     * Sent with every summary and chart request; it stays 0 until the semester tab finds a
     * semester, and afterwards keeps the last chosen id even in the other views.
     */
    private long xueqiId = 0L;//学期id
    private PopupWindow optionWindow;//弹窗
    /**
     * Sent as the sex filter string "0", "1" or "2" with the ranking and the export, and decides
     * which popup option is highlighted.
     */
    private int selectType = 0;//弹窗选项 0全部1男2女
    private List<RectangleViewBean> listone;//名次排名bean（柱状比例图）
    /**
     * The start and end year, month and day fields are written by the getOneDay, getOneDayZhou,
     * getZuihouDay and getZuihouZhou helpers and then stepped by the month arrows, so month
     * navigation always starts from the values the month tab last computed.
     */
    private int startYear;//起始年
    private int startMonth;//开始月
    private int startDay;//开始日
    private int endYear;//结束年
    private int endMonth;//结束月
    private int endDay;
    /**
     * Filled by getDataCj from the attendance list, with each entry's average holding an
     * attendance percentage; it is also passed as JSON to the attendance full-screen page.
     */
    private List<RectangleViewBean> listTwo;//名次排名bean（柱状比例图）
    @BindView(R.id.tv_cql_diyimin)
    TextView tvCqlDiyimin;
    @BindView(R.id.view_link)
    View viewLink;
    @BindView(R.id.ll_cql)
    LinearLayout llCql;
    /**
     * startChuo and endChou hold millisecond timestamps of the shown week's ends; only the week
     * arrows read them, shifting both by seven days.
     */
    private long startChuo;//开始周时间戳
    private long endChou;//结束周时间戳
    /**
     * Timestamp of the date chosen in the calendar; the day tab, the ranking request and the
     * export all derive their date from it, so it must be set before any of them runs.
     */
    private long myTime;


    @Override
    protected int getLayout() {
        return R.layout.activity_banji_info;
    }


    /**
     * Order matters here: the lists must exist before initRecyclerView wraps list and before any
     * callback fills them, and the intent bean must be read before the first requests use its ids.
     * The screen starts in day mode for today, with clickType still at its initial 4.
     */
    @Override
    protected void init() {
        xySemestersBeanList = new ArrayList<>();
        listone = new ArrayList<>();
        listTwo = new ArrayList<>();
        bean = (LaoShiSqBean.XyTeacherBean) getIntent().getSerializableExtra("bean");
        initCalendar();
        initRecyclerView();


        //默认当前时间
        Calendar calendar = Calendar.getInstance();
        // Records the pager index now so the first date click can step pages relative to the month
        // on screen.
        pageNumber = calendarExp.getCurrentItem();
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        // Pads a one-digit month, so month 3 becomes "03", before building the year-month string
        // for chooseTime and the date label.
        if (month.length() == 1) {
            month = "0" + month;
        }
        chooseTime = TimeUtil.getStringToDateFour(calendar.get(Calendar.YEAR) + "-" + month);
        // Marks today so the day used by the first load is highlighted in the calendar.
        DateData dateData = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
        calendarExp.markDate(dateData);

        String dayStart = String.valueOf(calendar.get(Calendar.MONTH) + 1);

        // Start and end are the same day, so the first summary covers only today.
        startTime = calendar.get(Calendar.YEAR) + "-" + dayStart + "-" + calendar.get(Calendar.DATE);
        endTime = calendar.get(Calendar.YEAR) + "-" + dayStart + "-" + calendar.get(Calendar.DATE);


        tvMeiriJl.setText(calendar.get(Calendar.YEAR) + "." + month + "." + dateData.getDay());
        // Feeds the ranking request below and any later switch back to the day tab.
        myTime = TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + dayStart + "-" + calendar.get(Calendar.DATE));
        // The three requests below run at once; whichever callback returns first hides the loader.
        tipLayout.showLoadingTransparent();
        getData();
        getDataPaiming(myTime);
        getDataXueqi();

    }

    /**
     * Greys all four tab labels so the caller can then colour only the selected one.
     */
    public void setBgNull() {
        tvXueqi.setTextColor(getResources().getColor(R.color.color_999999));
        tvYue.setTextColor(getResources().getColor(R.color.color_999999));
        tvZhou.setTextColor(getResources().getColor(R.color.color_999999));
        tvDay.setTextColor(getResources().getColor(R.color.color_999999));
    }


    /**
     * The four tab cases swap the layout between day mode, which shows the calendar, ranking and
     * Excel button, and range mode, which shows the date-range header and both charts. Each tab
     * sets clickType, recomputes startTime and endTime and reloads; the arrows only act in
     * semester, month and week modes, so with clickType 4 they do nothing.
     */
    @OnClick({R.id.ll_full_screen, R.id.ll_save, R.id.ll_download_exl, R.id.tv_xueqi, R.id.tv_yue, R.id.tv_zhou, R.id.tv_day, R.id.tv_left, R.id.tv_right, R.id.ll_all, R.id.ll_full_screen_attendance, R.id.ll_save_attendance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xueqi:
                rlRiqi.setVisibility(View.GONE);
                llRiqi.setVisibility(View.GONE);
                llPaiming.setVisibility(View.GONE);
                llDownloadExl.setVisibility(View.GONE);
                rlZyx.setVisibility(View.VISIBLE);
                llPjcj.setVisibility(View.VISIBLE);
                llCql.setVisibility(View.VISIBLE);
                clickType = 1;
                // Switching to the semester tab always restarts at the first semester in the
                // fetched list.
                xueqiItem = 0;
                setBgNull();
                tvXueqi.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.VISIBLE);
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);
                // The list is empty until getDataXueqi's callback returns, so a tap before that,
                // or when the grade has no semesters, shows only the placeholder name and sends no
                // request.
                if (xySemestersBeanList.size() > 0) {
                    xueqiId = xySemestersBeanList.get(0).getId();
                    tvXueqiName.setText(xySemestersBeanList.get(0).getTermName());
                    startTime = xySemestersBeanList.get(0).getStartTime();
                    endTime = xySemestersBeanList.get(0).getEndTime();
                    tvKaishiTime.setText(startTime);
                    tvJieshuTime.setText(endTime);
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                } else {
                    tvXueqiName.setText("暂无学期");
                }

                break;
            case R.id.tv_yue:
                rlRiqi.setVisibility(View.GONE);
                llRiqi.setVisibility(View.GONE);
                llPaiming.setVisibility(View.GONE);
                llDownloadExl.setVisibility(View.GONE);
                rlZyx.setVisibility(View.VISIBLE);
                llPjcj.setVisibility(View.VISIBLE);
                llCql.setVisibility(View.VISIBLE);
                clickType = 2;
                setBgNull();
                tvYue.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);

                // getOneDay and getZuihouDay both mutate this calendar and also set the start and
                // end year, month and day fields that the label lines below read.
                Calendar calendar = Calendar.getInstance();
                startTime = getOneDay(calendar);
                endTime = getZuihouDay(calendar);
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataCj();

                break;
            case R.id.tv_zhou:
                rlRiqi.setVisibility(View.GONE);
                llRiqi.setVisibility(View.GONE);
                llPaiming.setVisibility(View.GONE);
                llDownloadExl.setVisibility(View.GONE);
                rlZyx.setVisibility(View.VISIBLE);
                llPjcj.setVisibility(View.VISIBLE);
                llCql.setVisibility(View.VISIBLE);
                clickType = 3;
                setBgNull();
                tvZhou.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);
                // getOneDayZhou and getZuihouZhou reset this calendar to the current time, so the
                // week tab always opens on the current week.
                Calendar calendar1 = Calendar.getInstance();
                tipLayout.showLoadingTransparent();
                startTime = getOneDayZhou(calendar1);
                endTime = getZuihouZhou(calendar1);
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataCj();
                break;
            case R.id.tv_day:
                rlRiqi.setVisibility(View.VISIBLE);
                llRiqi.setVisibility(View.VISIBLE);
                llPaiming.setVisibility(View.VISIBLE);
                llDownloadExl.setVisibility(View.VISIBLE);
                rlZyx.setVisibility(View.GONE);
                llPjcj.setVisibility(View.GONE);
                llCql.setVisibility(View.GONE);
                clickType = 4;
                // The day tab reuses the last date tapped in the calendar, not today.
                startTime = TimeUtil.getTime(myTime);
                endTime = TimeUtil.getTime(myTime);
                setBgNull();
                tvDay.setTextColor(getResources().getColor(R.color.color_03958b));
                tipLayout.showLoadingTransparent();
                getData();
                getDataPaiming(myTime);
                break;
            // Left means earlier: a later semester index, the previous month or the previous week.
            case R.id.tv_left:
                if (clickType == 1) {
                    // At the last semester in the list there is nothing further back, so only a
                    // toast is shown.
                    if (xueqiItem < xySemestersBeanList.size() - 1) {
                        xueqiItem++;
                        xueqiId = xySemestersBeanList.get(xueqiItem).getId();
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());

                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);
                        tipLayout.showLoadingTransparent();
                        getData();
                        getDataCj();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    // Start and end month move together and wrap across the year: month 1 becomes
                    // month 12 of the previous year.
                    if (startMonth > 1) {
                        startMonth = startMonth - 1;
                    } else {
                        startYear -= 1;
                        startMonth = 12;
                    }
                    if (endMonth > 1) {
                        endMonth = endMonth - 1;
                    } else {
                        endYear -= 1;
                        endMonth = 12;
                    }
                    String stSm = String.valueOf(startMonth);
                    String stEm = String.valueOf(endMonth);
                    if (stSm.length() == 1) {
                        stSm = "0" + stSm;
                    }
                    if (stEm.length() == 1) {
                        stEm = "0" + stEm;
                    }
                    startTime = startYear + "-" + stSm + "-01";
                    // Recomputes the last day for the new end month, so stepping from a 31-day
                    // month to a 30-day month ends on day 30.
                    endDay = TimeUtil.getMonthDays(endYear, endMonth);
                    endTime = endYear + "-" + stEm + "-" + endDay;
                    tvKaishiTime.setText(startYear + "." + stSm + "." + "01");
                    tvJieshuTime.setText(endYear + "." + stEm + "." + endDay);
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                } else if (clickType == 3) {
                    // 7 * 24 * 60 * 60 * 1000 is 604800000 ms, computed in int range and then
                    // subtracted from the long timestamps.
                    startChuo = startChuo - 7 * 24 * 60 * 60 * 1000;
                    endChou = endChou - 7 * 24 * 60 * 60 * 1000;

                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                }
                break;
            case R.id.tv_right:
                // Right means later: a lower semester index, the next month or the next week.
                if (clickType == 1) {
                    if (xueqiItem > 0) {
                        xueqiItem = xueqiItem - 1;
                        xueqiId = xySemestersBeanList.get(xueqiItem).getId();
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());
                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);
                        tipLayout.showLoadingTransparent();
                        getData();
                        getDataCj();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    // Mirror of the left-arrow step: month 12 becomes month 1 of the next year.
                    if (startMonth < 12) {
                        startMonth = startMonth + 1;
                    } else {
                        startYear += 1;
                        startMonth = 1;
                    }
                    if (endMonth < 12) {
                        endMonth = endMonth + 1;
                    } else {
                        endYear += 1;
                        endMonth = 1;
                    }
                    String stSm = String.valueOf(startMonth);
                    String stEm = String.valueOf(endMonth);
                    if (stSm.length() == 1) {
                        stSm = "0" + stSm;
                    }
                    if (stEm.length() == 1) {
                        stEm = "0" + stEm;
                    }
                    startTime = startYear + "-" + stSm + "-01";
                    endDay = TimeUtil.getMonthDays(endYear, endMonth);
                    endTime = endYear + "-" + stEm + "-" + endDay;
                    tvKaishiTime.setText(startYear + "." + stSm + "." + "01");
                    tvJieshuTime.setText(endYear + "." + stEm + "." + endDay);
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                } else if (clickType == 3) {
                    startChuo = startChuo + 7 * 24 * 60 * 60 * 1000;
                    endChou = endChou + 7 * 24 * 60 * 60 * 1000;
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                }
                break;
            // Opens the sex filter popup anchored below viewLink.
            case R.id.ll_all:
                chooseGender(viewLink);
                break;
            case R.id.ll_full_screen://局部点击范围（此处为全屏）
                // The full-screen page receives the current chart entries as JSON plus the
                // first-place label, so it shows whatever getDataCj last loaded.
                Intent intent = new Intent(context, FullScreenActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("listbean", GsonUtil.GsonString(listone));
                intent.putExtra("toOne", tvDiyimin.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_full_screen_attendance://局部点击范围（此处为全屏）
                Intent intent1 = new Intent(context, FullChuqingActivity.class);
                intent1.putExtra("type", 1);
                intent1.putExtra("listbean", GsonUtil.GsonString(listTwo));
                intent1.putExtra("toOne", tvCqlDiyimin.getText().toString());
                startActivity(intent1);
                break;
            case R.id.ll_save:
                // When permission is missing, isGrantExternalRW has already asked for it; the save
                // is not retried, so the user taps again after granting.
                if (isGrantExternalRW()) {
                    tipLayout.showLoadingTransparent();
                    saveBitmapFromView(llPjcj);
                } else {
                    showShort("当前无权限，请开启存储权限后重新下载");
                }
                break;
            case R.id.ll_download_exl:
                // The export uses the day in myTime and the current sex filter.
                if (isGrantExternalRW()) {
                    tipLayout.showLoadingTransparent();
                    postExport(myTime);
                } else {
                    showShort("当前无权限，请开启存储权限后重新下载");
                }
                break;
            case R.id.ll_save_attendance:
                if (isGrantExternalRW()) {
                    tipLayout.showLoadingTransparent();
                    saveBitmapFromView(llCql);
                } else {
                    showShort("当前无权限，请开启存储权限后重新下载");
                }
                break;
        }
    }

    /**
     * 获取全部学期
     */
    private void getDataXueqi() {
        // Called only from init; its callback appends to the semester list without clearing it,
        // and that list is what the semester tab and arrows read.
        Http.http.createApi(HomeApi.class).getXueqi(String.valueOf(bean.getGid())).compose(applySchedulers()).subscribe(new RequestCallBack<XueqiDataBean>() {
            @Override
            public void success(XueqiDataBean bean, String message) {
                LogUtils.e("查询学期==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                if (bean != null) {
                    if (bean.getXySemesters() != null) {
                        xySemestersBeanList.addAll(bean.getXySemesters());
                    }

                }
            }

            @Override
            public void fail(int code, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }

    /**
     * 选择性别弹窗
     */
    private void chooseGender(View view) {
        // Builds a new popup on each tap. The option matching selectType is highlighted first;
        // each option then restyles all three labels, stores its selectType and reloads the
        // ranking for myTime.
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_gender, null);

        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_female = contentView.findViewById(R.id.tv_female);
        TextView tv_man = contentView.findViewById(R.id.tv_man);
        // Only the current choice is restyled here because the layout's own styling is used for
        // the others.
        if (selectType == 0) {
            tv_all.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
            tv_all.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 1) {
            tv_man.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
            tv_man.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 2) {
            tv_female.setBackgroundResource(R.drawable.shape_192a47_bg);
            tv_female.setTextColor(getResources().getColor(R.color.white));
        }

        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 0;
                tv_man.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tv_female.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tv_all.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_female.setTextColor(getResources().getColor(R.color.color_333333));
                tv_man.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                getDataPaiming(myTime);
            }
        });
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 1;
                tv_all.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tv_female.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tv_man.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_female.setTextColor(getResources().getColor(R.color.color_333333));
                tv_man.setTextColor(getResources().getColor(R.color.white));
                tipLayout.showLoadingTransparent();
                getDataPaiming(myTime);
            }
        });
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectType = 2;
                tv_all.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tv_man.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tv_female.setBackgroundResource(R.drawable.shape_192a47_bg);
                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_female.setTextColor(getResources().getColor(R.color.white));
                tv_man.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                getDataPaiming(myTime);
            }
        });

        // Focusable with a transparent background and outside touches enabled, so a tap outside
        // closes the window.
        optionWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        optionWindow.setTouchable(true);
        optionWindow.setBackgroundDrawable(new ColorDrawable(0));
        optionWindow.setOutsideTouchable(true);
        optionWindow.showAsDropDown(view, 0, 0);

    }


    /**
     * Must run before any ranking callback, since getDataPaiming notifies this adapter.
     */
    public void initRecyclerView() {
        list = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Passes this activity as the click handler that reaches myClick.
        adapter = new BjRankAdapter(context, list, this);
        rvList.setAdapter(adapter);
    }

    /**
     * 初始化日历
     */
    public void initCalendar() {
        // Clears existing marks, then installs a month listener that tracks the shown page and
        // month and a date listener that selects a day and reloads the day view.
        calendarExp.getMarkedDates().removeAdd();
        calendarExp.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthChange(int i, int i1) {
                pageNumber = calendarExp.getCurrentItem();
                String ym = String.valueOf(i1);
                if (ym.length() == 1) {
                    ym = "0" + ym;
                }
                tvMeiriJl.setText(i + "." + ym);
                chooseTime = TimeUtil.getStringToDateFour(i + "-" + ym);
            }

            @Override
            public void onMonthScroll(float v) {

            }
        });
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                // Removes the previous mark before marking the new date, so only one day is
                // highlighted at a time.
                calendarExp.getMarkedDates().removeAdd();
                date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
                calendarExp.markDate(date);

                String y = String.valueOf(date.getYear());//年
                String m = String.valueOf(date.getMonth());
                String d = String.valueOf(date.getDay());

                if (m.length() == 1) {
                    m = "0" + m;
                }
                if (d.length() == 1) {
                    d = "0" + d;
                }
                // A date tap always switches the query to that single day, both ends equal.
                myTime = TimeUtil.getStringToDateThree(y + "-" + m + "-" + d);
                startTime = y + "-" + m + "-" + d;
                endTime = y + "-" + m + "-" + d;

                long tvTime = TimeUtil.getStringToDateFour(y + "-" + m);

                // A tapped date whose month is earlier than the shown month, such as a leading day
                // from the previous month, pages the calendar back one; a later month pages it
                // forward.
                if (chooseTime > tvTime) {
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < tvTime) {
                    calendarExp.setCurrentItem(pageNumber + 1);

                }
                tvMeiriJl.setText(y + "." + m + "." + d);
                tipLayout.showLoadingTransparent();
                getData();
                getDataPaiming(myTime);
            }
        });
    }

    /**
     * 单个班级成绩汇总
     */
    private void getData() {
        // Maps clickType to the server's period type; the 2 it starts with is kept only when
        // clickType is outside 1 to 4. Uses the class id from the intent bean together with
        // startTime, endTime and xueqiId, and fills the summary text views from the returned map.
        int type = 2;
        if (clickType == 1) {
            type = 4;
        } else if (clickType == 2) {
            type = 3;
        } else if (clickType == 3) {
            type = 2;
        } else if (clickType == 4) {
            type = 1;
        }
        Http.http.createApi(HomeApi.class).getOneBjHuizong(TeacherHomeActivity.accessToken, startTime, endTime, String.valueOf(bean.getCid()), String.valueOf(type), String.valueOf(xueqiId)).compose(applySchedulers()).subscribe(new RequestCallBack<OneBjHuizongBean>() {
            @Override
            public void success(OneBjHuizongBean bean, String message) {
                LogUtils.e("单个班级成绩汇总==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                if (bean != null) {
                    if (bean.getMap() != null) {
                        if (bean.getMap().getAvgCount() != null) {
                            // Null values leave the previous text in place. The average is
                            // truncated, not rounded, to two decimals before display.
                            tvAverage.setText(StringUtil.subZeroAndDot(bean.getMap().getAvgCount().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
                        }
                        if (bean.getMap().getAvaRate() != null) {
                            // Rates arrive as fractions: 0.5 becomes 50.00 after multiplying by
                            // 100 and truncating, then gets a percent sign.
                            tvChuqinglv.setText(StringUtil.subZeroAndDot(bean.getMap().getAvaRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                        }
                        if (bean.getMap().getAvaPm() != null) {
                            tvChuqinPaiming.setText(StringUtil.subZeroAndDot(bean.getMap().getAvaPm().toPlainString()));
                        }
                        if (bean.getMap().getAbsRate() != null) {
                            tvQueqinlv.setText(StringUtil.subZeroAndDot(bean.getMap().getAbsRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                        }
                        if (bean.getMap().getAvgPm() != null) {
                            tvBjPaiming.setText(StringUtil.subZeroAndDot(bean.getMap().getAvgPm().toPlainString()));
                        }
                        // These four counts are shown with no null check.
                        tvNjPaiming.setText(String.valueOf(bean.getMap().getSchoolRank()));
                        tvChuqinNum.setText(String.valueOf(bean.getMap().getAvaCount()));
                        tvQueqinNum.setText(String.valueOf(bean.getMap().getAbsCount()));
                        tvQjNum.setText(String.valueOf(bean.getMap().getLeaveCount()));
                    }

                }
            }

            @Override
            public void fail(int code, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }


    /**
     * 班级排名
     */
    private void getDataPaiming(long time) {
        // Ranking for a single day, sent as the day string from time and the current sex filter;
        // it is called for the day view and after each popup choice.
        Http.http.createApi(HomeApi.class).getOneBjPaiming(TeacherHomeActivity.accessToken, TimeUtil.getTime(time), String.valueOf(selectType)).compose(applySchedulers()).subscribe(new RequestCallBack<OneBjPaimingBean>() {
            @Override
            public void success(OneBjPaimingBean bean, String message) {
                LogUtils.e("班级排名==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                if (bean != null) {
                    if (bean.getRankList() != null) {
                        // A null rank list keeps the old rows; a non-null one replaces them all.
                        list.clear();
                        list.addAll(bean.getRankList());
                        adapter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void fail(int code, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }

    /**
     * 导出
     */
    private void postExport(long time) {
        // Fills the request map with the token, the day from time, the sex filter and the teacher
        // id; the server handles the export, so success only shows a toast.
        map = new HashMap<>();
        map.put("accessToken", TeacherHomeActivity.accessToken);
        map.put("startTime", TimeUtil.getTime(time));
        map.put("sex", String.valueOf(selectType));
        map.put("teacherId", String.valueOf(bean.getId()));
        Http.http.createApi(HomeApi.class).postExport(map).compose(applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {
                LogUtils.e("上传表格==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                showShort("上传成功");
            }

            @Override
            public void fail(int code, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }


    /**
     * 获取周1
     *
     * @return
     */
    public String getOneDayZhou(Calendar calendar) {

        // Monday of the current week. With Monday set as the first day of the week, setting
        // DAY_OF_WEEK to it moves within that week and keeps the time of day, so startChuo carries
        // the current clock time and the week arrows preserve it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期

        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // The incoming calendar's date is overwritten here, so the result depends only on the
        // current time.
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startChuo = calendar.getTime().getTime();
        return format.format(calendar.getTime());
    }

    /**
     * 获取周日
     *
     * @return
     */
    public String getZuihouZhou(Calendar calendar) {

        // Asks for the day six after the first day of the week and records its year, month, day
        // and timestamp as the end of the range, together with the yyyy-MM-dd string it returns.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前日期

        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endChou = calendar.getTime().getTime();
        return format.format(calendar.getTime());
    }


    /**
     * 获取月初
     *
     * @param calendar
     * @return
     */
    public String getOneDay(Calendar calendar) {
        // First day of the calendar's month; fills the start year, month and day fields and
        // startChuo as side effects, and returns that day as yyyy-MM-dd.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startChuo = calendar.getTime().getTime();
        return format.format(calendar.getTime());
    }

    /**
     * 获取月末
     *
     * @param calendar
     * @return
     */
    public String getZuihouDay(Calendar calendar) {
        // Last day of the calendar's month: from day 1, rolling DAY_OF_MONTH by -1 wraps within
        // the same month without changing month or year, so a 30-day month lands on day 30 and a
        // 31-day month on day 31.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endChou = calendar.getTime().getTime();
        return format.format(calendar.getTime());
    }

    /**
     * 检查是否已经授权以及进行授权
     *
     * @return
     */
    public boolean isGrantExternalRW() {
        // Returns true below API 23 without checking. On API 23 and above, missing either storage
        // permission triggers one request for both and returns false, so callers skip the action
        // this time.
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
                return false;
            }
        }

        return true;
    }

    /**
     * 查询平均数成绩
     */
    private void getDataCj() {
        // Same period mapping as getData but without the class id; it builds the average-score
        // chart list and the attendance chart list from the response and redraws both charts.
        int type = 2;
        if (clickType == 1) {
            type = 4;
        } else if (clickType == 2) {
            type = 3;
        } else if (clickType == 3) {
            type = 2;
        } else if (clickType == 4) {
            type = 1;
        }
        Http.http.createApi(HomeApi.class).getOneNjpjcj(TeacherHomeActivity.accessToken, startTime, endTime, String.valueOf(type), String.valueOf(xueqiId)).compose(applySchedulers()).subscribe(new RequestCallBack<NianJiPingjcjBean>() {
            @Override
            public void success(NianJiPingjcjBean bean, String message) {
                LogUtils.e("查询平均成绩==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                if (bean != null) {
                    if (bean.getAvgList() != null) {
                        // Each non-null list is rebuilt in full; the first-place label is set only
                        // when some entry has rank 1, otherwise the previous label stays.
                        listone.clear();
                        for (int i = 0; i < bean.getAvgList().size(); i++) {
                            if (bean.getAvgList().get(i).getAvgPm() == 1) {
                                tvDiyimin.setText("第一名：" + bean.getAvgList().get(i).getCname());
                            }
                            RectangleViewBean rectangleViewBean = new RectangleViewBean();
                            rectangleViewBean.setAverage(bean.getAvgList().get(i).getAvgScore());
                            rectangleViewBean.setPm(bean.getAvgList().get(i).getAvgPm());
                            rectangleViewBean.setBanjiName(bean.getAvgList().get(i).getCname());
                            listone.add(rectangleViewBean);
                        }
                        // The background and bar views get 0 for the score chart and 1 for the
                        // attendance chart.
                        csbViewBg.setData(0);
                        csbView.setData(listone, 0);
                    }

                    if (bean.getAvaList() != null) {
                        listTwo.clear();
                        // Same build as the score list, but with attendance rank and rate.
                        for (int i = 0; i < bean.getAvaList().size(); i++) {
                            if (bean.getAvaList().get(i).getAvaPm() == 1) {
                                tvCqlDiyimin.setText("第一名：" + bean.getAvaList().get(i).getCname());
                            }
                            RectangleViewBean rectangleViewBean = new RectangleViewBean();
                            if (bean.getAvaList().get(i).getAvaRate() != null) {
                                // The percentage is truncated to two decimals, as in getData:
                                // 0.98765 becomes 98.76. A null rate leaves the bean's average
                                // unset.
                                rectangleViewBean.setAverage(bean.getAvaList().get(i).getAvaRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).floatValue());
                            }

                            rectangleViewBean.setPm(bean.getAvaList().get(i).getAvaPm());
                            rectangleViewBean.setBanjiName(bean.getAvaList().get(i).getCname());
                            listTwo.add(rectangleViewBean);
                        }
                        csbViewTwoBg.setData(1);
                        csbAttendanceView.setData(listTwo, 1);
                    }

                }
            }

            @Override
            public void fail(int code, String message) {
                tipLayout.showContent();
                showShort(message);
            }
        });
    }


    /**
     * 截屏保存图片
     *
     * @param view
     */
    private void saveBitmapFromView(View view) {
        // Draws the given chart container into a bitmap of its current size, halves it and saves
        // it under a timestamp name; the view must already be laid out, since a zero width or
        // height fails bitmap creation.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills white first so transparent areas come out white in the JPEG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        Matrix matrix = new Matrix();
        // A 1080 by 2000 capture becomes 540 by 1000.
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        // Second-precision timestamp, so two saves within the same second share a file name.
        String photoName = simpleDateFormat.format(new Date());
        saveBitmap(bitmap, photoName + ".JPEG");
    }

    /*
     * 保存文件，文件名为当前日期
     */
    public void saveBitmap(Bitmap bitmap, String photoName) {
        // Writes the bitmap as a JPEG under the external storage DCIM folder, in its Camera
        // subfolder when the device brand is "Xiaomi", registers it with MediaStore and then
        // broadcasts a media scan; the broadcast runs after the try block whether or not the write
        // succeeded.
        String path = "";
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + photoName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + photoName;
        }
        File file = new File(path);
        // An existing file with the same name is deleted so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90; a false return from compress counts as a failed save.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // Inserts the written file into the gallery with the timestamp name as its title.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), photoName, null);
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

        // 发送广播，通知刷新图库的显示
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }


    /**
     * Writes the ranking list to an .xls file with a four-column header row, the sheet named from
     * the bean's grade and class names, and then reports the path in a toast.
     */
    private void exportExcel(Context context) {
        //检查该路径是否存在
        File file = new File(filePath);
        if (!file.exists()) {
            //创建文件夹
            file.mkdirs();
        }
        //创建Excel文件
        // 文件首行——列头
        String[] title = {"姓名", "状态", "成绩", "分数"};
        // 构建文件名
        String sheetName = bean.getGname() + bean.getCname();
        // Extends the field itself, so the toast below shows the full file path.
        filePath = filePath + "/data.xls";
        ExcelUtil.initExcel(filePath, sheetName, title);
        // 写入数据
        ExcelUtil.writeObjListToExcel(list, filePath, context);
        showShort("excel已导出至：" + filePath);
    }


    /**
     * Only type 1 is handled: the row at position in the shared list is copied into a student bean
     * and passed to the student data page; other types are ignored.
     */
    @Override
    public void myClick(int position, int type) {
        if (type == 1) {
            Intent intent = new Intent(this, TearcherStudentsDataAct.class);
            XueShengListBean.XyStudentListBean bean = new XueShengListBean.XyStudentListBean();
            bean.setChNumber(list.get(position).getChNumber());
            bean.setStuNo(list.get(position).getStuNo());
            bean.setName(list.get(position).getName());
            bean.setId(list.get(position).getId());
            bean.setGid(list.get(position).getGid());
            intent.putExtra("bean", bean);
            startActivity(intent);
        }
    }
}
