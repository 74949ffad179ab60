/*
 * Shows one grade's statistics as three charts: a time curve of average score and attendance,
 * per-class average-score bars and per-class attendance bars. A date window held in startTime and
 * endTime drives all three. The day, week, month and semester tabs set that window, and the left
 * and right arrows shift it. Every change shows the loading overlay and fires the curve, score and
 * attendance requests again, each reading gid and the current window. The semester list is fetched
 * once in init and kept for semester mode. The save buttons render a chart container into a
 * half-size JPEG on external storage after a storage permission check.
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
import com.bralevo.xiaoyexb.bean.NianJiCqlBean;
import com.bralevo.xiaoyexb.bean.NianJiPingjcjBean;
import com.bralevo.xiaoyexb.bean.NianJiQuxianBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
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
import java.util.List;

public class GradeDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_nianji_name)
    TextView tvNianjiName;
    @BindView(R.id.tv_jishu)
    TextView tvJishu;
    @BindView(R.id.tv_banhao)
    TextView tvBanhao;
    @BindView(R.id.tv_ri)
    TextView tvRi;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.csb_attendance_view)
    ColumnarSumBar csbAttendanceView;
    @BindView(R.id.tv_cql_diyimin)
    TextView tvCqlDiyimin;
    @BindView(R.id.csb_view)
    ColumnarSumBar csbView;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.csb_view_two_bg)
    ColumnarSumBgBar csbViewTwoBg;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;
    @BindView(R.id.ll_pjcj)
    LinearLayout llPjcj;
    @BindView(R.id.ll_cql)
    LinearLayout llCql;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;
    @BindView(R.id.tv_sum_cql)
    TextView tvSumCql;
    @BindView(R.id.tv_sum_pj)
    TextView tvSumPj;

    /**
     * Window mode: 1 semester, 2 month, 3 week, 4 day. It starts at 4 because init opens on today,
     * and the arrow handlers branch on it.
     */
    private int clickType = 4;

    /**
     * Epoch-millisecond bounds of the week or month window, set by the four calendar helpers.
     * Week-mode arrows shift both by seven days; month-mode arrows step the year and month fields
     * instead and leave these unchanged.
     */
    private long startChuo;
    private long endChou;
    /**
     * Epoch milliseconds of the day shown in day mode, moved by 86,400,000 ms on each arrow tap.
     */
    private long oneDayChou;

    /**
     * Year, month and day parts of the window, written by the calendar helpers. Month-mode arrows
     * step the month parts and carry into the year parts.
     */
    private int startYear;
    private int endYear;

    private int startMonth;
    private int endMonth;

    private int startDay;
    private int endDay;

    /**
     * Window bounds sent to every chart request. The tab handlers and helpers rebuild them; in
     * semester mode they are copied from the server's semester entries.
     */
    private String startTime;
    private String endTime;

    /**
     * Index into xySemestersBeanList of the semester on screen. The left arrow raises it, up to
     * size minus one, and the right arrow lowers it to no less than zero.
     */
    private int xueqiItem = 0;

    /**
     * Bars for the per-class average-score chart. getDataCj refills it, and the full-screen button
     * serialises it to JSON.
     */
    private List<RectangleViewBean> list;
    /**
     * Bars for the per-class attendance chart, refilled by getDataCql and serialised for the
     * attendance full-screen view.
     */
    private List<RectangleViewBean> listTwo;

    /**
     * Grade id from the launching intent. It scopes every request and is forwarded to the class
     * list screen.
     */
    private String gid;

    /**
     * Semesters appended once by getDataXueqi. Semester mode only reads this list, so it stays
     * empty until that response arrives.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;

    /**
     * Request code passed to requestPermissions when storage access is missing.
     */
    private int REQUEST_WRITE = 42;

    @Override
    protected int getLayout() {
        return R.layout.activity_grade_details;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        listTwo = new ArrayList<>();
        xySemestersBeanList = new ArrayList<>();
        String sname = getIntent().getStringExtra("sname");
        String gname = getIntent().getStringExtra("gname");
        gid = getIntent().getStringExtra("gid");

        tvNianjiName.setText(gname);
        tvJishu.setText(sname);
        tvBanhao.setText(gname + "年级");

        // Calendar.MONTH is zero-based, so a value of 0 becomes month 1. The parts are not
        // zero-padded.
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String da = String.valueOf(calendar.get(Calendar.DATE));

        startTime = year + "-" + month + "-" + da;
        endTime = year + "-" + month + "-" + da;

        // Anchor for day-mode stepping, derived from today's string by TimeUtil.
        oneDayChou = TimeUtil.getStringToDateThree(startTime);

        tvToday.setText(month + "." + da);

        tipLayout.showLoadingTransparent();
        getDataQuxian();
        getDataXueqi();
        getDataCj();
        getDataCql();
    }

    /**
     * Routes every tappable control on the screen. Each window-changing branch ends with the same
     * overlay-and-three-requests sequence.
     */
    @OnClick({R.id.tv_ri, R.id.tv_zhou, R.id.tv_yue, R.id.tv_xueqi, R.id.tv_left, R.id.tv_right, R.id.rl_query_banji,
            R.id.ll_save, R.id.ll_full_screen, R.id.ll_save_attendance, R.id.ll_full_screen_attendance, R.id.ll_save_grade, R.id.ll_download_exl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Spreadsheet export only shows a "not yet available" toast.
            case R.id.ll_download_exl:
                showShort("暂未开放");
                break;
            case R.id.rl_query_banji:
                // Opens the class list for this grade; the type extra "2" is passed as given.
                Intent intent = new Intent(context, BanjiListActivity.class);
                intent.putExtra("gid", gid);
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_save_grade:  //年级曲线图保存
                // If permission is missing, isGrantExternalRW has already requested it. The tap
                // ends here, and saving happens only on a later tap once access is granted.
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    break;
                }
                // The overlay is shown before capture, and saveBitmap clears it on both success
                // and failure.
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llQuxian);
                break;
            case R.id.ll_save_attendance:  //出勤率
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    break;
                }
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llCql);
                break;
            case R.id.ll_save:  //平均成绩图保存
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    break;
                }
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llPjcj);
                break;
            case R.id.ll_full_screen: {  //年级平均成绩图全屏
                // The full-screen view gets the bar list as JSON plus the first-place label
                // exactly as currently displayed.
                Intent intent1 = new Intent(context, FullScreenActivity.class);
                intent1.putExtra("type", 0);
                intent1.putExtra("listbean", GsonUtil.GsonString(list));
                String s1 = tvDiyimin.getText().toString();
                intent1.putExtra("toOne", s1);
                startActivity(intent1);
                break;
            }
            case R.id.ll_full_screen_attendance:  //年级平均出勤率图全屏
                // Same hand-off as the score chart, using the attendance bars and their
                // first-place label.
                Intent intent2 = new Intent(context, FullChuqingActivity.class);
                intent2.putExtra("type", 1);
                intent2.putExtra("listbean", GsonUtil.GsonString(listTwo));
                String toOne = tvCqlDiyimin.getText().toString();
                intent2.putExtra("toOne", toOne);
                startActivity(intent2);
                break;
            case R.id.tv_xueqi:   //学期点击事件
                // Entering semester mode always resets to the first semester in the list, index 0.
                clickType = 1;
                xueqiItem = 0;
                setBgNull();
                tvXueqi.setBackgroundResource(R.drawable.stroke_bg_03958b_left_r5);
                tvXueqi.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.VISIBLE);
                tvToday.setVisibility(View.GONE);
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);

                // If the semester list is still empty, only a placeholder is shown and nothing is
                // fetched, so startTime and endTime keep the previous window.
                if (xySemestersBeanList.size() > 0) {
                    tvXueqiName.setText(xySemestersBeanList.get(0).getTermName());
                    startTime = xySemestersBeanList.get(0).getStartTime();
                    endTime = xySemestersBeanList.get(0).getEndTime();
                    tvKaishiTime.setText(startTime);
                    tvJieshuTime.setText(endTime);
                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else {
                    tvXueqiName.setText("暂无学期");
                }
                break;
            case R.id.tv_left:
                // Left arrow: moves the window back one unit of the current mode and refetches.
                if (clickType == 1) {
                    // Stops at the last index with a "no data" toast rather than wrapping around.
                    if (xueqiItem < xySemestersBeanList.size()-1) {
                        xueqiItem++;
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());
                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);
                        tipLayout.showLoadingTransparent();
                        getDataQuxian();
                        getDataCj();
                        getDataCql();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    // Month step back with year carry: startMonth 1 becomes month 12 of startYear
                    // minus 1. The end month is stepped independently the same way.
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
                    // Pads to two digits, so month 3 becomes "03". The day-1 start and the label
                    // then use the padded form.
                    String s1 = String.valueOf(startMonth);
                    String s2 = String.valueOf(endMonth);
                    if (s1.length() == 1) {
                        s1 = "0" + s1;
                    }
                    if (s2.length() == 1) {
                        s2 = "0" + s2;
                    }
                    startTime = startYear + "-" + s1 + "-" + "01";
                    // The end day is TimeUtil.getMonthDays for the new end year and month.
                    endTime = endYear + "-" + s2 + "-" + TimeUtil.getMonthDays(endYear, endMonth);

                    tvKaishiTime.setText(s1 + "-" + "01");
                    tvJieshuTime.setText(s2 + "-" + TimeUtil.getMonthDays(endYear, endMonth));

                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();

                } else if (clickType == 3) {
                    // 7*24*3600*1000 is 604,800,000, which fits in an int, so the product does not
                    // overflow before it is added to the long.
                    startChuo = startChuo - 7 * 24 * 3600 * 1000;
                    endChou = endChou - 7 * 24 * 3600 * 1000;
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);

                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));


                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else if (clickType == 4) {
                    // One day is 86,400,000 ms. Both bounds become the same day, so the window
                    // covers a single date.
                    oneDayChou = oneDayChou - 24 * 3600 * 1000;

                    startTime = TimeUtil.getDateEN(oneDayChou);
                    endTime = TimeUtil.getDateEN(oneDayChou);
                    tvToday.setText(TimeUtil.getDateMD(oneDayChou));

                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                }

                break;
            case R.id.tv_right:
                // Right arrow: mirrors the left arrow, moving forward one unit of the current
                // mode.
                if (clickType == 1) {
                    // Stops at index 0 with a toast, so the semester index never goes negative.
                    if (xueqiItem > 0) {
                        xueqiItem = xueqiItem - 1;
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());
                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);
                        tipLayout.showLoadingTransparent();
                        getDataQuxian();
                        getDataCj();
                        getDataCql();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    // Month step forward with carry: month 12 becomes month 1 of the next year.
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
                    String s1 = String.valueOf(startMonth);
                    String s2 = String.valueOf(endMonth);

                    if (s1.length() == 1) {
                        s1 = "0" + s1;
                    }
                    if (s2.length() == 1) {
                        s2 = "0" + s2;
                    }

                    startTime = startYear + "-" + s1 + "-" + "01";
                    endTime = endYear + "-" + s2 + "-" + TimeUtil.getMonthDays(endYear, endMonth);

                    tvKaishiTime.setText(s1 + "-" + "01");
                    tvJieshuTime.setText(s2 + "-" + TimeUtil.getMonthDays(endYear, endMonth));

                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else if (clickType == 3) {
                    startChuo = startChuo + 7 * 24 * 3600 * 1000;
                    endChou = endChou + 7 * 24 * 3600 * 1000;
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);

                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));

                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else if (clickType == 4) {
                    oneDayChou = oneDayChou + 24 * 3600 * 1000;

                    startTime = TimeUtil.getDateEN(oneDayChou);
                    endTime = TimeUtil.getDateEN(oneDayChou);
                    tvToday.setText(TimeUtil.getDateMD(oneDayChou));

                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                }
                break;
            case R.id.tv_ri:
                // Day tab: restores today exactly as init does, discarding any earlier day offset.
                clickType = 4;

                // Unhighlights all four tabs first, then styles only the tapped one.
                setBgNull();
                tvRi.setBackgroundResource(R.drawable.stroke_bg_03958b_right_r5);
                tvRi.setTextColor(getResources().getColor(R.color.white));
                tvToday.setVisibility(View.VISIBLE);
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);

                Calendar calendar = Calendar.getInstance();
                String year = String.valueOf(calendar.get(Calendar.YEAR));
                String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                String da = String.valueOf(calendar.get(Calendar.DATE));

                startTime = year + "-" + month + "-" + da;
                endTime = year + "-" + month + "-" + da;
                oneDayChou = TimeUtil.getStringToDateThree(startTime);

                tvToday.setText(month + "." + da);

                tipLayout.showLoadingTransparent();
                getDataQuxian();
                getDataCj();
                getDataCql();
                break;
            case R.id.tv_zhou:
                // Week tab: the helpers fill the start and end fields and millisecond bounds for
                // the current week.
                clickType = 3;

                setBgNull();
                tvZhou.setBackgroundResource(R.drawable.stroke_bg_03958b_centen);
                tvZhou.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.GONE);
                tvToday.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);

                // The same Calendar goes to both helpers, but each helper resets it to the current
                // time first, so their order does not matter.
                Calendar zhouCalendar = Calendar.getInstance();
                startTime = getOneDayZhou(zhouCalendar);
                endTime = getZuihouZhou(zhouCalendar);

                // The label uses the raw, unpadded month and day fields set by the helpers, unlike
                // the padded month-arrow labels.
                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);

                tipLayout.showLoadingTransparent();
                getDataQuxian();
                getDataCj();
                getDataCql();

                break;
            case R.id.tv_yue:
                // Month tab: the window becomes the first through last day of the current month.
                clickType = 2;

                setBgNull();
                tvYue.setBackgroundResource(R.drawable.stroke_bg_03958b_centen);
                tvYue.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.GONE);
                tvToday.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);

                // getOneDay moves this calendar to day 1 before getZuihouDay runs. getZuihouDay
                // sets day 1 itself, so the result is the same either way.
                Calendar yueCalendar = Calendar.getInstance();
                startTime = getOneDay(yueCalendar);
                endTime = getZuihouDay(yueCalendar);

                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);

                tipLayout.showLoadingTransparent();
                getDataQuxian();
                getDataCj();
                getDataCql();

                break;
        }
    }

    /**
     * 获取该周第一天
     */
    public String getOneDayZhou(Calendar zhouCalendar) {

        // Makes Monday the first day of the week, reloads the current time and sets DAY_OF_WEEK to
        // that first day. It records the start fields and startChuo, keeping the current time of
        // day. The return value is in yyyy-MM-dd format.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        zhouCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        zhouCalendar.setTime(new Date());
        zhouCalendar.set(Calendar.DAY_OF_WEEK, zhouCalendar.getFirstDayOfWeek()); //设置为本周第一天
        startYear = zhouCalendar.get(Calendar.YEAR);

        startMonth = zhouCalendar.get(Calendar.MONTH) + 1;

        startDay = zhouCalendar.get(Calendar.DAY_OF_MONTH);

        startChuo = zhouCalendar.getTime().getTime();

        return f.format(zhouCalendar.getTime());
    }

    /**
     * 获取某个周的最后一天
     */
    public String getZuihouZhou(Calendar zhouCalendar) {

        // Reloads the current time and sets DAY_OF_WEEK to Monday plus six. It records the end
        // fields and endChou from the result and returns it in yyyy-MM-dd format.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        zhouCalendar.setFirstDayOfWeek(Calendar.MONDAY);
        zhouCalendar.setTime(new Date());
        zhouCalendar.set(Calendar.DAY_OF_WEEK, zhouCalendar.getFirstDayOfWeek() + 6); //设置为本周最后一天
        endYear = zhouCalendar.get(Calendar.YEAR);

        endMonth = zhouCalendar.get(Calendar.MONTH) + 1;

        endDay = zhouCalendar.get(Calendar.DAY_OF_MONTH);

        endChou = zhouCalendar.getTime().getTime();

        return f.format(zhouCalendar.getTime());
    }


    /**
     * 获取本月的第一天
     */
    public String getOneDay(Calendar monthCalendar) {
        // Sets the day of the month to 1 on the given calendar, keeping its month and time of day.
        // It fills the start fields and startChuo, then returns yyyy-MM-dd.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");

        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        startYear = monthCalendar.get(Calendar.YEAR);

        startMonth = monthCalendar.get(Calendar.MONTH) + 1;

        startDay = monthCalendar.get(Calendar.DAY_OF_MONTH);

        startChuo = monthCalendar.getTime().getTime();

        return f.format(monthCalendar.getTime());
    }


    /**
     * 获取本月的最后一天
     */
    public String getZuihouDay(Calendar monthCalendar) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");

        // Rolling DAY_OF_MONTH by -1 from day 1 wraps to the month's last day (28 to 31) without
        // changing the month, unlike add, which would step into the previous month.
        monthCalendar.set(Calendar.DAY_OF_MONTH, 1);
        monthCalendar.roll(Calendar.DAY_OF_MONTH, -1);
        endYear = monthCalendar.get(Calendar.YEAR);

        endMonth = monthCalendar.get(Calendar.MONTH) + 1;

        endDay = monthCalendar.get(Calendar.DAY_OF_MONTH);

        endChou = monthCalendar.getTime().getTime();
        return (f.format(monthCalendar.getTime()));
    }


    /**
     * Restores the white background and dark text on all four tabs. Each tab handler calls this
     * before highlighting itself, so only one tab looks selected at a time.
     */
    public void setBgNull() {

        tvXueqi.setBackgroundResource(R.drawable.stroke_bg_ffffff_left_r5);
        tvYue.setBackgroundResource(R.drawable.stroke_bg_ffffff_centent);
        tvZhou.setBackgroundResource(R.drawable.stroke_bg_ffffff_centent);
        tvRi.setBackgroundResource(R.drawable.stroke_bg_ffffff_right_r5);


        tvXueqi.setTextColor(getResources().getColor(R.color.color_333333));
        tvYue.setTextColor(getResources().getColor(R.color.color_333333));
        tvZhou.setTextColor(getResources().getColor(R.color.color_333333));
        tvRi.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * 单年级曲线
     */
    private void getDataQuxian() {
        // Fetches the grade's time curves for the current window, using the static access token
        // held by ManagerHomeActivity.
        Http.http.createApi(HomeApi.class).getOneManageQuxian(gid, ManagerHomeActivity.accessToken, startTime, endTime)
                .compose(applySchedulers()).subscribe(new RequestCallBack<NianJiQuxianBean>() {
            @Override
            public void success(NianJiQuxianBean bean, String message) {
                LogUtils.e("单年级曲线==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();

                if (bean != null) {
                    // Dividing by 1 at scale 2 with ROUND_DOWN truncates to two decimals: 87.456
                    // becomes 87.45.
                    if (bean.getAvgCount() != null) {
                        tvSumPj.setText("平均分："+ StringUtil.subZeroAndDot(bean.getAvgCount().divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN).toPlainString()));
                    }
                    if (bean.getAvaCount() != null) {
                        // The attendance total is a fraction. 0.91234 times 100 is 91.234, which
                        // truncates to 91.23, and a "%" suffix is appended.
                        tvSumCql.setText("出勤率："+StringUtil.subZeroAndDot(bean.getAvaCount().multiply(new BigDecimal(100)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN).toPlainString())+"%");
                    }
                    // These locals shadow the field list. list holds average-score points and
                    // list1 holds attendance points scaled by 100.
                    List<QuXianBean> list = new ArrayList<>();
                    List<QuXianBean> list1 = new ArrayList<>();
                    if (bean.getAvaList() != null) {
                        for (int i = 0; i < bean.getAvaList().size(); i++) {
                            QuXianBean bean1 = new QuXianBean();
                            // Each point's x value is TimeUtil.getDay applied to the parsed
                            // matchTime.
                            bean1.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(bean.getAvaList().get(i).getMatchTime())));
                            bean1.setScore(bean.getAvaList().get(i).getAvaRate() * 100);
                            list1.add(bean1);
                        }
                    }
                    if (bean.getAvgList() != null) {
                        for (int j = 0; j < bean.getAvgList().size(); j++) {
                            QuXianBean quXianBean = new QuXianBean();
                            quXianBean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(bean.getAvgList().get(j).getMatchTime())));
                            quXianBean.setScore(bean.getAvgList().get(j).getAvgCount());
                            list.add(quXianBean);
                        }
                    }

                    // Both series are handed over together with the server-reported window bounds.
                    // A null response leaves the curve unchanged.
                    csbGradeView.setData(list, list1, bean.getStartTime(), bean.getEndTime());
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
     * 查询学期
     */
    private void getDataXueqi() {
        // Called only from init. It appends rather than replaces, so the list grows with each
        // call.
        Http.http.createApi(HomeApi.class).getXueqi(gid).compose(applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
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
     * 平均成绩
     */
    private void getDataCj() {
        // Fetches per-class average scores for the window; the trailing "1" and "" arguments are
        // passed as given.
        Http.http.createApi(HomeApi.class).getOneManagepjcj(gid, ManagerHomeActivity.accessToken, startTime, endTime, "1", "")
                .compose(applySchedulers()).subscribe(new RequestCallBack<NianJiPingjcjBean>() {
            @Override
            public void success(NianJiPingjcjBean bean, String message) {
                LogUtils.e("查询平均成绩==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();

                if (bean != null) {
                    if (bean.getAvgList() != null) {

                        // Cleared only when a list arrives, so a null avgList keeps the previous
                        // bars.
                        list.clear();

                        for (int i = 0; i < bean.getAvgList().size(); i++) {
                            // The label is set from the entry ranked 1. If no entry has rank 1,
                            // the label keeps its previous text.
                            if (bean.getAvgList().get(i).getAvgPm() == 1) {
                                tvDiyimin.setText("第一名：" + bean.getAvgList().get(i).getCname());
                            }
                            RectangleViewBean rectangleViewBean = new RectangleViewBean();
                            rectangleViewBean.setAverage(bean.getAvgList().get(i).getAvgScore());
                            rectangleViewBean.setPm(bean.getAvgList().get(i).getAvgPm());
                            rectangleViewBean.setBanjiName(bean.getAvgList().get(i).getCname());
                            list.add(rectangleViewBean);
                        }

                        csbViewBg.setData(0);
                        csbView.setData(list, 0);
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
     * 查询出勤率
     */
    private void getDataCql() {
        // Fetches per-class attendance rates for the window with the same gid, token and bounds.
        Http.http.createApi(HomeApi.class).getOneManagecql(gid, ManagerHomeActivity.accessToken, startTime, endTime)
                .compose(applySchedulers()).subscribe(new RequestCallBack<NianJiCqlBean>() {
            @Override
            public void success(NianJiCqlBean bean, String message) {
                LogUtils.e("查询出勤率==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();

                if (bean != null) {
                    if (bean.getAvaList() != null) {

                        listTwo.clear();

                        for (int i = 0; i < bean.getAvaList().size(); i++) {
                            if (bean.getAvaList().get(i).getAvaPm() == 1) {
                                tvCqlDiyimin.setText("第一名：" + bean.getAvaList().get(i).getCname());
                            }
                            RectangleViewBean rectangleViewBean = new RectangleViewBean();
                            // Rates are stored as percentages: 0.875 becomes 87.5.
                            rectangleViewBean.setAverage(bean.getAvaList().get(i).getAvaRate() * 100);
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
     * 做版本的兼容
     */
    public boolean isGrantExternalRW() {
        // On API 23 and later, missing either read or write storage access triggers a request for
        // both and returns false. Below 23 it always returns true.
        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            this.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }

        return true;
    }

    /**
     * Captures the view at its current laid-out size and scales it down before writing it.
     */
    private void saveBitmapFromView(View view) {
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        //如果不设置canvas画布为白色，则生成透明
        view.draw(c);

        // Half scale: a 1080×600 capture becomes 540×300, with filtering enabled.
        Matrix matrix = new Matrix();
        matrix.postScale((float) 0.5, (float) 0.5);

        //将创建的canvas长宽缩小为原来的0.5倍
        Bitmap bitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        // The file name is a timestamp to the second, so two saves in the same second get the same
        // name and the later one replaces the earlier file.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        String saveName = simpleDateFormat.format(new Date());

        saveBitmap(bitmap, saveName + ".JPEG");
    }

    /**
     * Writes the bitmap as a JPEG under the external DCIM directory, registers it with MediaStore
     * and reports the result through a toast.
     */
    public void saveBitmap(Bitmap bm, String picName) {
        String imgPath = "";
        // For this one brand string the file goes into DCIM/Camera; every other device uses DCIM
        // directly.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/"
                    + picName;
        } else {
            imgPath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/"
                    + picName;
        }
        File f = new File(imgPath);
        // An existing file with the same name is deleted so the new image replaces it.
        if (f.exists()) {
            f.delete();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            // JPEG at quality 90. A false return from compress is reported as a failure without
            // touching MediaStore.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                // Closed explicitly so all bytes are on disk before insertImage reads the path.
                // The second close by try-with-resources has no effect on an already closed
                // stream.
                out.close();
                MediaStore.Images.Media.insertImage(this.getContentResolver(),
                        f.getAbsolutePath(), picName, null);
                tipLayout.showContent();
                showShort("保存成功");
            } else {
                tipLayout.showContent();
                showShort("保存失败");
            }
        } catch (FileNotFoundException e) {
            // Thrown when the file cannot be opened, for example when the directory is missing or
            // write access is refused.
            tipLayout.showContent();
            showShort("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            tipLayout.showContent();
            showShort("保存失败");
            e.printStackTrace();
        }
        // 发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                + imgPath)));
    }


}
