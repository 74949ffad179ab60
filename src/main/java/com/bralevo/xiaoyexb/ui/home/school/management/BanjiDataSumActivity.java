/*
 * Shows one class's summary figures (average score, attendance and absence rates, rankings and
 * attendance counts) for a chosen week, month or semester, plus two bar charts that compare
 * classes. The period mode in clickType and the date window in startTime/endTime, with the numeric
 * year, month, day and millisecond fields behind them, are shared by every click handler. A tap
 * that changes the window first updates those fields and then calls getData and getDataCj, which
 * read them to build their requests. The semester list is loaded once at start and is used only in
 * semester mode. Either chart panel can be opened full screen from its serialized bar list, or
 * drawn to a half-size JPEG and added to the gallery once storage permission is granted.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.NianJiPingjcjBean;
import com.bralevo.xiaoyexb.bean.OneBjHuizongBean;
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
import java.util.List;

/**
 * 班级成绩汇总
 */
public class BanjiDataSumActivity extends BaseActivity {
    /**
     * Loading overlay: shown before each batch of requests and cleared by showContent in every
     * success and fail callback, so whichever response arrives first hides it.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.rl_zyx)
    RelativeLayout rlZyx;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.tv_chuqin_paiming)
    TextView tvChuqinPaiming;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    @BindView(R.id.tv_bj_paiming)
    TextView tvBjPaiming;
    @BindView(R.id.tv_nj_paiming)
    TextView tvNjPaiming;
    @BindView(R.id.ll_pjcj)
    LinearLayout llPjcj;
    @BindView(R.id.ll_cql)
    LinearLayout llCql;
    /**
     * Score bar chart fed with listone; its background csbViewBg gets type 0, while the attendance
     * pair below gets type 1, the same values passed as "type" to the full-screen screens.
     */
    @BindView(R.id.csb_view)
    ColumnarSumBar csbView;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.csb_attendance_view)
    ColumnarSumBar csbAttendanceView;
    @BindView(R.id.csb_view_two_bg)
    ColumnarSumBgBar csbViewTwoBg;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;
    /**
     * Holds the class name of the rank-1 entry in the score list; its text is also passed on to
     * the full-screen score chart.
     */
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.tv_cql_diyimin)
    TextView tvCqlDiyimin;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;

    private int pageIndex = 1;
    /**
     * Starts at 3 so that the week window set up in init matches the selected mode; getData and
     * getDataCj map modes 1/2/3 to request tags 4/3/2.
     */
    private int clickType = 3;//1是学期，2是月，3是周
    /**
     * Index into xySemestersBeanList of the semester on show; reset to 0 whenever semester mode is
     * entered.
     */
    private int xueqiItem = 0;//学期的条目
    /**
     * Request code handed to requestPermissions for the storage permissions.
     */
    private int REQUEST_WRITE = 42;
    private String cid;//班级id
    private String gid;//年级id
    /**
     * Filled by getDataXueqi; until that response arrives it is empty, and semester mode then
     * shows a placeholder instead of querying.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;
    /**
     * Millisecond timestamps of the week window's bounds; week navigation shifts them by one week
     * and builds both the request strings and the labels from them.
     */
    private long startChuo;
    private long endChou;
    /**
     * Semester id sent with every request; it stays 0 until semester mode picks one, and it keeps
     * the last picked id after a switch to week or month mode.
     */
    private long xueqiId = 0;
    /**
     * Window bounds sent to the server; week and month code writes them as yyyy-MM-dd, while
     * semester mode copies whatever strings the semester bean holds.
     */
    private String startTime;
    private String endTime;
    /**
     * Calendar parts of the window; month navigation steps startMonth/endMonth with year rollover,
     * and the week and month helpers overwrite them.
     */
    private int startYear, startMonth, startDay;
    private int endYear, endMonth, endDay;

    /**
     * Bars for the score chart (listone) and the attendance chart (listTwo), rebuilt by getDataCj
     * and serialized to JSON for the full-screen screens.
     */
    private List<RectangleViewBean> listone;
    private List<RectangleViewBean> listTwo;

    @Override
    protected int getLayout() {
        return R.layout.activity_banji_data_sum;
    }

    @Override
    protected void init() {
        // The lists must exist before any request is sent, because the callbacks append to them or
        // clear them.
        xySemestersBeanList = new ArrayList<>();
        listone = new ArrayList<>();
        listTwo = new ArrayList<>();
        cid = getIntent().getStringExtra("cid");
        gid = getIntent().getStringExtra("gid");
        //默认展示周数据
        Calendar cal = Calendar.getInstance();// 获取当前日期
        // getOneDayZhou and getZuihouZhou fill the start/end year, month, day and timestamp fields
        // as side effects, and the labels on the next lines read those fields, so the helpers must
        // run first.
        startTime = getOneDayZhou(cal);
        endTime = getZuihouZhou(cal);
        tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
        tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
        tipLayout.showLoadingTransparent();
        // The three requests run in parallel and do not depend on one another's results.
        getData();
        getDataCj();
        getDataXueqi();
    }

    /**
     * 清除所有的背景
     */
    public void setBgNull() {
        // Resets all three mode tabs to grey; callers then colour the selected tab.
        tvXueqi.setTextColor(getResources().getColor(R.color.color_999999));
        tvYue.setTextColor(getResources().getColor(R.color.color_999999));
        tvZhou.setTextColor(getResources().getColor(R.color.color_999999));
    }


    /**
     * One handler serves the arrows, the mode tabs and the full-screen and save buttons; the
     * arrows act according to clickType, and every branch that changes the window reloads both the
     * summary and the chart data.
     */
    @OnClick({R.id.tv_left, R.id.tv_right, R.id.tv_xueqi, R.id.tv_yue, R.id.tv_zhou,
            R.id.ll_full_screen,
            R.id.ll_save,
            R.id.ll_full_screen_attendance,
            R.id.ll_save_attendance
    })
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_full_screen:
                //平均成绩条状图横屏显示
                intent = new Intent(context, FullScreenActivity.class);
                // Sends chart type 0, the bar list as a JSON string and the first-place label
                // text; the list reflects the last successful getDataCj.
                intent.putExtra("type", 0);
                intent.putExtra("listbean", GsonUtil.GsonString(listone));
                intent.putExtra("toOne", tvDiyimin.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_full_screen_attendance:
                //出勤率条状图横屏
                intent = new Intent(context, FullChuqingActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("listbean", GsonUtil.GsonString(listTwo));
                intent.putExtra("toOne", tvCqlDiyimin.getText().toString());
                startActivity(intent);
                break;
            // Left arrow: in semester mode it moves to the next index of the semester list, in
            // month mode one calendar month back, and in week mode seven days back.
            case R.id.tv_left:

                if (clickType == 1) {
                    // Bounded by the end of the list; at the last entry, or with an empty list, it
                    // shows a no-data toast and sends nothing.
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
                    // Steps back one month with year rollover: startYear 2024 and startMonth 1
                    // become 2023 and 12, giving startTime 2023-12-01. Start and end are stepped
                    // separately but stay in one month, because month mode sets both from the same
                    // date.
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
                    // Months are zero-padded to two digits to fit the yyyy-MM-dd form, so 3
                    // becomes 03.
                    String monthS = String.valueOf(startMonth);
                    String monthE = String.valueOf(endMonth);
                    if (monthS.length() == 1) {
                        monthS = "0" + monthS;
                    }
                    if (monthE.length() == 1) {
                        monthE = "0" + monthE;
                    }
                    startTime = startYear + "-" + monthS + "-" + "01";
                    // The end day is the month length from TimeUtil.getMonthDays for the new year
                    // and month, so the window covers the whole month.
                    endTime = endYear + "-" + monthE + "-" + TimeUtil.getMonthDays(endYear, endMonth);
                    tvKaishiTime.setText(startYear + "." + monthS + ".01");
                    tvJieshuTime.setText(endYear + "." + monthE + "." + TimeUtil.getMonthDays(endYear, endMonth));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                } else if (clickType == 3) {
                    // One week in milliseconds: 7*24*60*60*1000 = 604,800,000, which still fits in
                    // an int before it is widened to long.
                    long week = 7 * 24 * 60 * 60 * 1000;
                    startChuo = startChuo - week;
                    endChou = endChou - week;
                    // The request strings and the dotted labels both come from the shifted
                    // timestamps through TimeUtil.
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

                if (clickType == 1) {
                    //往右是展示前面的数据。往左是加
                    if (xueqiItem > 0) {
                        // Right arrow moves toward index 0; at index 0 it shows the no-data toast
                        // and sends nothing.
                        xueqiItem--;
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
                    //往右是加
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
                    String monthS = String.valueOf(startMonth);
                    String monthE = String.valueOf(endMonth);
                    if (monthS.length() == 1) {
                        monthS = "0" + monthS;
                    }
                    if (monthE.length() == 1) {
                        monthE = "0" + monthE;
                    }

                    startTime = startYear + "-" + monthS + "-" + "01";
                    endTime = endYear + "-" + monthE + "-" + TimeUtil.getMonthDays(endYear, endMonth);
                    tvKaishiTime.setText(startYear + "." + monthS + ".01");
                    tvJieshuTime.setText(endYear + "." + monthE + "." + TimeUtil.getMonthDays(endYear, endMonth));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                } else if (clickType == 3) {
                    long week = 7 * 24 * 60 * 60 * 1000;
                    // Mirrors the left arrow, adding 604,800,000 ms to both bounds.
                    startChuo = startChuo + week;
                    endChou = endChou + week;
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataCj();
                }

                break;
            // Semester tab: it always restarts at the first semester in the list and hides the
            // date labels in favour of the term name.
            case R.id.tv_xueqi:
                rlZyx.setVisibility(View.VISIBLE);
                llPjcj.setVisibility(View.VISIBLE);
                llCql.setVisibility(View.VISIBLE);
                clickType = 1;
                xueqiItem = 0;
                setBgNull();
                tvXueqi.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.VISIBLE);
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);
                // If the semester list has not arrived or is empty, only the placeholder text is
                // set and no request is sent, so the previous figures stay on screen.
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
            // Month tab: rebuilds the window from today as the first to the last day of the
            // current month.
            case R.id.tv_yue:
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
                Calendar cal = Calendar.getInstance();// 获取当前日期
                // getOneDay moves cal to the 1st, and getZuihouDay then works on that same
                // instance. Both overwrite the start/end fields used for the labels, which here
                // are not zero-padded.
                startTime = getOneDay(cal);
                endTime = getZuihouDay(cal);
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataCj();
                break;
            case R.id.tv_zhou:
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
                // Week tab: rebuilds the Monday-based window for the current week, as init does.
                Calendar cal1 = Calendar.getInstance();// 获取当前日期
                tipLayout.showLoadingTransparent();
                startTime = getOneDayZhou(cal1);
                endTime = getZuihouZhou(cal1);
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataCj();
                break;
            // Checks storage permission first. Without it the method triggers the system request
            // and returns false at once, so the user has to tap again after granting.
            case R.id.ll_save:
                //判断权限
                boolean grant = isGrantExternalRW();
                if (!grant) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    break;
                }
                tipLayout.showLoadingTransparent();
                // Draws only the score panel llPjcj; the overlay is cleared by saveBitmap.
                saveBitmapFromView(llPjcj);
                break;
            case R.id.ll_save_attendance:
                //判断权限
                boolean grant2 = isGrantExternalRW();
                if (!grant2) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    break;
                }
                tipLayout.showLoadingTransparent();
                // Same flow for the attendance panel llCql.
                saveBitmapFromView(llCql);
                break;
        }
    }

    //查询学期对象
    private void getDataXueqi() {
        // Appends the grade's semesters to xySemestersBeanList; it is called only from init, so
        // the list is not cleared first.
        Http.http.createApi(HomeApi.class)
                .getXueqi(gid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
                    @Override
                    public void success(XueqiDataBean data, String msg) {
                        LogUtils.e("查询学期==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        // Nothing is added when the response or its semester list is null, and
                        // semester mode then shows its placeholder.
                        if (data != null && data.getXySemesters() != null) {
                            xySemestersBeanList.addAll(data.getXySemesters());
                        }

                    }

                    @Override
                    public void fail(int status, String error) {
                        tipLayout.showContent();
                        showShort(error);
                    }
                });
    }

    /**
     * Requests the single-class summary for the current window, sending both ids, the access token
     * from ManagerHomeActivity, the bounds, a mode tag and xueqiId.
     */
    private void getData() {
        // The initial 3 is overwritten by every branch: semester gives 4, month 3, and anything
        // else (week) 2.
        int tag = 3;
        if (clickType == 1) {
            tag = 4;
        } else if (clickType == 2) {
            tag = 3;
        } else {
            tag = 2;
        }

        Http.http.createApi(HomeApi.class)
                .getOneXGBjHuizong(gid, cid, ManagerHomeActivity.accessToken, startTime, endTime, String.valueOf(tag), String.valueOf(xueqiId))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjHuizongBean>() {
                    @Override
                    public void success(OneBjHuizongBean data, String msg) {
                        LogUtils.e("单个学生成绩汇总==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        // The labels update only when the map is present; a field that comes back
                        // null keeps its previous text.
                        if (data != null && data.getMap() != null) {
                            //平均成绩
                            if (data.getMap().getAvgCount() != null) {
                                // The average is truncated, not rounded, to two decimals, so
                                // 87.456 becomes 87.45, before StringUtil.subZeroAndDot formats
                                // it.
                                tvAverage.setText(StringUtil.subZeroAndDot(data.getMap().getAvgCount().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
                            }
                            //平均出勤率
                            if (data.getMap().getAvaRate() != null) {
                                // The rate arrives as a fraction: 0.85678 times 100 gives 85.678,
                                // which is truncated to 85.67 and shown with a percent sign.
                                BigDecimal num100 = new BigDecimal(100);
                                BigDecimal avaRate = data.getMap().getAvaRate();
                                avaRate = avaRate.multiply(num100);
                                avaRate = avaRate.setScale(2, BigDecimal.ROUND_DOWN);
                                tvChuqinglv.setText(StringUtil.subZeroAndDot(avaRate.toPlainString()) + "%");

                            }
                            //出勤率排名
                            if (data.getMap().getAvaPm() != null) {
                                tvChuqinPaiming.setText(StringUtil.subZeroAndDot(data.getMap().getAvaPm().toPlainString()));
                            }
                            //平均缺勤率
                            if (data.getMap().getAbsRate() != null) {
                                // The absence rate goes through the same scale-by-100 and
                                // truncation.
                                BigDecimal num100 = new BigDecimal(100);
                                BigDecimal absRate = data.getMap().getAbsRate();
                                absRate = absRate.multiply(num100);
                                absRate = absRate.setScale(2, BigDecimal.ROUND_DOWN);
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(absRate.toPlainString()) + "%");
                            }

                            //班级平均排名
                            if (data.getMap().getAvgPm() != null) {
                                tvBjPaiming.setText(StringUtil.subZeroAndDot(data.getMap().getAvgPm().toPlainString()));
                            }
                            //年级排名
                            tvNjPaiming.setText(data.getMap().getSchoolRank() + "");
                            //出勤次数
                            tvChuqinNum.setText(data.getMap().getAvaCount() + "");
                            //缺勤
                            tvQueqinNum.setText(data.getMap().getAbsCount() + "");
                            //请假
                            tvQjNum.setText(data.getMap().getLeaveCount() + "");
                        }

                    }

                    @Override
                    public void fail(int status, String error) {
                        tipLayout.showContent();
                        showShort(error);
                    }
                });
    }

    //获取当前周的开始时间
    public String getOneDayZhou(Calendar cal) {
        // Ignores the time already in the calendar: it resets it to now, makes Monday the week
        // start and moves to that week's Monday, so on a Wednesday it steps two days back.
        // startChuo keeps the current time of day, because only the day field changes.
        String days = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // The first day of the week must be set before DAY_OF_WEEK, so that the move is measured
        // from Monday rather than from the locale's default.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);
        startChuo = cal.getTime().getTime();
        String preMonday = sdf.format(cal.getTime());
        days = preMonday;
        return days;
    }

    //获取当前周的结束时间
    public String getZuihouZhou(Calendar cal) {
        // Also resets the calendar to now, then sets the day of week to the first day plus six and
        // records the end fields and endChou from the result; the calendar passed in is changed in
        // place.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String days = "";
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);
        endChou = cal.getTime().getTime();
        String preMonday = sdf.format(cal.getTime());
        days = preMonday;
        return days;
    }

    //获取当前月的开始时间
    public String getOneDay(Calendar cal) {
        // Unlike the week helpers, it keeps the calendar's own date and only moves it to day 1 of
        // that month, recording the start fields and startChuo.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String days = "";
        cal.set(Calendar.DAY_OF_MONTH, 1);
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);
        startChuo = cal.getTime().getTime();
        String preMonday = sdf.format(cal.getTime());
        days = preMonday;
        return days;
    }

    //获取当前月的结束时间
    public String getZuihouDay(Calendar cal) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String days2 = "";
        // Setting day 1 and then rolling the day back by one wraps within the same month to its
        // last day without changing month or year, so February of a leap year gives 29.
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);
        endChou = cal.getTime().getTime();
        String preSunday = sdf.format(cal.getTime());
        days2 = preSunday;
        return days2;
    }

    /**
     * SDK版本不低于23时申请存储权限
     */
    public boolean isGrantExternalRW() {
        // Below API 23, permissions are granted at install time, so it returns true. Otherwise
        // read and write are both needed; if either is missing it requests both and returns false
        // without waiting for the answer.
        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        ) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }

    /**
     * Fetches per-class averages and attendance rates for the whole grade (only gid is sent, not
     * cid) and rebuilds both bar lists and charts.
     */
    private void getDataCj() {
        int tag = 3;
        if (clickType == 1) {
            tag = 4;
        } else if (clickType == 2) {
            tag = 3;
        } else {
            tag = 2;
        }

        Http.http.createApi(HomeApi.class)
                .getOneManagepjcj(gid, ManagerHomeActivity.accessToken, startTime, endTime, String.valueOf(tag), String.valueOf(xueqiId))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NianJiPingjcjBean>() {
                    @Override
                    public void success(NianJiPingjcjBean data, String msg) {
                        LogUtils.e("查询平均成绩==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        if (data != null && data.getAvgList() != null) {
                            // Cleared only when a new list arrives, so a response without avgList
                            // leaves the previous bars in place.
                            listone.clear();
                            //这里是平均成绩
                            for (int i = 0; i < data.getAvgList().size(); i++) {
                                // A rank-1 entry sets the first-place label; if several have rank
                                // 1 the last one wins, and if none does the label keeps its
                                // earlier text.
                                if (data.getAvgList().get(i).getAvgPm() == 1) {
                                    tvDiyimin.setText("第一名：" + data.getAvgList().get(i).getCname());
                                }
                                RectangleViewBean bean = new RectangleViewBean();
                                bean.setAverage(data.getAvgList().get(i).getAvgScore());
                                bean.setPm(data.getAvgList().get(i).getAvgPm());
                                bean.setBanjiName(data.getAvgList().get(i).getCname());
                                listone.add(bean);
                            }
                            csbViewBg.setData(0);
                            // The background is set before the bars, and both use type 0 for the
                            // score chart.
                            csbView.setData(listone, 0);

                        }
                        if (data!=null && data.getAvaList()!=null){
                            listTwo.clear();
                            for (int i = 0; i < data.getAvaList().size(); i++) {
                                if (data.getAvaList().get(i).getAvaPm() == 1) {
                                    tvCqlDiyimin.setText("第一名：" + data.getAvaList().get(i).getCname());
                                }
                                RectangleViewBean bean = new RectangleViewBean();

                                // The attendance rate becomes a percentage as in getData, so 0.9
                                // gives 90.00 and then the float 90.0; when the rate is null the
                                // bar's average is left unset.
                                if (data.getAvaList().get(i).getAvaRate()!=null){
                                    BigDecimal num100 = new BigDecimal(100);
                                    BigDecimal avaRate = data.getAvaList().get(i).getAvaRate();
                                    avaRate = avaRate.multiply(num100);
                                    avaRate = avaRate.setScale(2, BigDecimal.ROUND_DOWN);
                                    bean.setAverage(avaRate.floatValue());
                                }
                                bean.setPm(data.getAvaList().get(i).getAvaPm());
                                bean.setBanjiName(data.getAvaList().get(i).getCname());
                                listTwo.add(bean);
                            }

                            csbViewTwoBg.setData(1);
                            // Type 1 marks the attendance chart for both the background and the
                            // bar view.
                            csbAttendanceView.setData(listTwo, 1);
                        }

                    }

                    @Override
                    public void fail(int status, String error) {
                        tipLayout.showContent();
                        showShort(error);
                    }
                });
    }

    /**
     * Draws the view into a bitmap of its current size, so the view must already be laid out; a
     * zero width or height makes Bitmap.createBitmap throw.
     */
    private void saveBitmapFromView(View v) {
        //首先保存图片
        //创建位图
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        //创建画布
        Canvas canvas = new Canvas(bitmap);
        // The new ARGB bitmap starts transparent and JPEG has no alpha, so the white fill keeps
        // uncovered areas from turning black when compressed.
        canvas.drawColor(Color.WHITE);
        //在画布上渲染View
        v.draw(canvas);
        Matrix matrix = new Matrix();
        // Halves both dimensions with filtering on, so 1080x1600 becomes 540x800.
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        //保存图片
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        // The name is the current time to the second; two saves in the same second share a name,
        // and the later one replaces the first because saveBitmap deletes an existing file.
        String saveName = sdf.format(date) + ".JPEG";
        //保存图片
        saveBitmap(resizeBmp, saveName);
    }

    /**
     * Writes the bitmap as JPEG at quality 90 under the public DCIM folder, using a camera
     * subfolder for one device brand, registers it with MediaStore and clears the loading overlay
     * in each handled outcome.
     */
    public void saveBitmap(Bitmap bitmap, String bitName) {
        String fileName;
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {  // Meizu 、Oneplus or other
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }
        File file = new File(fileName);
        // An older file of the same name is removed so the stream starts from an empty file.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {

                out.flush();
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), bitName, null);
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
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }
}
