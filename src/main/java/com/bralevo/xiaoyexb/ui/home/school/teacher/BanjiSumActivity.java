/*
 * Shows one class's summary figures (average score, attendance and absence rates, ranks,
 * attendance, absence and leave counts) and a curve of daily averages and attendance for a chosen
 * period, and saves the curve area as a JPEG. The period lives in the shared startTime/endTime
 * strings, which getData and getDataQuxian both send. The four tabs set clickType and rebuild the
 * range, and the left and right arrows shift it using the year/month fields, the week millisecond
 * fields or the day millisecond field, depending on that mode. The semester list is fetched once
 * in init and is read only in semester mode. Saving draws llQuxian into a bitmap, halves it,
 * writes it under DCIM and registers it with MediaStore.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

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

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BanJiQuxianBean;
import com.bralevo.xiaoyexb.bean.CurveViewBean;
import com.bralevo.xiaoyexb.bean.OneBjHuizongBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.management.BanjiListActivity;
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
 * Each bound view below is filled either from the summary response (getData) or from the curve
 * response (getDataQuxian).
 */
public class BanjiSumActivity extends BaseActivity {
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;
    @BindView(R.id.tv_sum_pj)
    TextView tvSumPj;
    @BindView(R.id.tv_sum_cql)
    TextView tvSumCql;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.tv_chuqin_paiming)
    TextView tvChuqinPaiming;
    @BindView(R.id.tv_bj_paiming)
    TextView tvBjPaiming;
    @BindView(R.id.tv_nj_paiming)
    TextView tvNjPaiming;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_ri)
    TextView tvRi;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    /**
     * Grade id: sent to the semester query and passed on to BanjiListActivity when choosing
     * another class.
     */
    private String gid;
    /**
     * Class id sent with both the summary and the curve request.
     */
    private String cid;
    /**
     * Start of the range sent to the server. In day mode from init or the day tab it has no zero
     * padding (month 3, day 5 gives "…-3-5"). Month mode pads the month, and week mode uses
     * whatever TimeUtil.getDateEN produces.
     */
    private String startTime;
    private String endTime;
    private List<CurveViewBean> curveList;
    /**
     * Start year, month and day are filled by getOneDay or getOneDayZhou. The month arrows then
     * change startYear and startMonth directly, and startDay is read only for the tab labels.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    /**
     * End year, month and day are filled by getZuihouDay or getZuihouZhou. The month arrows move
     * endYear and endMonth in step with the start fields.
     */
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Millisecond timestamps of the range bounds. The week arrows shift both by seven days and
     * turn them back into startTime/endTime.
     */
    private long startChuo;
    private long endChou;
    /**
     * Millisecond timestamp of the single day shown in day mode. It starts at today in init and on
     * the day tab, and each day arrow moves it by 86400000 ms.
     */
    private long oneDayChou;
    /**
     * Semesters from getDataXueqi in server order. Index 0 is shown first, and the left arrow
     * moves to higher indexes.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;
    /**
     * Current mode: 1 semester, 2 month, 3 week, 4 day. It starts at 4 because init loads today's
     * single-day range.
     */
    private int clickType = 4;
    /**
     * Index into xySemestersBeanList of the semester shown. Only the semester branches of the
     * arrows read it.
     */
    private int xueqiItem = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_banji_sum;
    }


    @Override
    protected void init() {
        // Both lists must exist before the requests below, because the curve and semester
        // callbacks write into them.
        curveList = new ArrayList<>();
        xySemestersBeanList = new ArrayList<>();
        String bjmc = getIntent().getStringExtra("name");
        cid = getIntent().getStringExtra("cid");
        gid = getIntent().getStringExtra("gid");
        tvName.setText(bjmc);

        // Start and end are the same day, so the first load covers today only and matches the
        // default day mode.
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        startTime = year + "-" + month + "-" + day;
        endTime = year + "-" + month + "-" + day;

        // Parsing the unpadded string here gives the day arrows a timestamp to step from.
        oneDayChou = TimeUtil.getStringToDateThree(startTime);
        tvToday.setText(month + "." + day);

        // Each of the three requests calls showContent in success and fail, so the first response
        // to arrive removes the overlay.
        tipLayout.showLoadingTransparent();
        getData();
        getDataQuxian();
        getDataXueqi();
    }

    /**
     * One handler for the save and download buttons, the class switcher, the four period tabs and
     * the two arrows. Every period change ends by reloading both summary and curve.
     */
    @OnClick({R.id.ll_save_grade, R.id.ll_download_exl, R.id.rl_query_other, R.id.tv_xueqi, R.id.tv_yue, R.id.tv_zhou, R.id.tv_ri, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save_grade:
                //保存成绩
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                // saveBitmap hides this overlay in each of its success and failure branches.
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llQuxian);

                break;
            case R.id.rl_query_other:
                Intent intent = new Intent(context, BanjiListActivity.class);
                intent.putExtra("gid", gid);
                intent.putExtra("type", "1");
                // Request code 2100 is matched in onActivityResult, where result 4001 closes this
                // screen.
                startActivityForResult(intent, 2100);
                break;
            case R.id.ll_download_exl:
                showShort("暂未开放");
                break;
            // The semester tab always jumps back to index 0, whichever semester was shown before.
            case R.id.tv_xueqi:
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

                // The list stays empty until the semester request succeeds. A tap before that
                // shows the placeholder name and sends no request, while the mode still becomes 1.
                if (xySemestersBeanList.size() > 0) {
                    tvXueqiName.setText(xySemestersBeanList.get(0).getTermName());

                    startTime = xySemestersBeanList.get(0).getStartTime();
                    endTime = xySemestersBeanList.get(0).getEndTime();
                    tvKaishiTime.setText(startTime);
                    tvJieshuTime.setText(endTime);

                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                } else {
                    tvXueqiName.setText("暂无学期");
                }


                break;
            case R.id.tv_yue:
                clickType = 2;
                setBgNull();
                tvYue.setBackgroundResource(R.drawable.stroke_bg_03958b_centen);
                tvYue.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.GONE);
                tvToday.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);

                // getOneDay moves this calendar to the 1st. getZuihouDay then sets the 1st again
                // and rolls back, so sharing one calendar is fine. Both calls must come before the
                // labels, which read the fields they fill.
                Calendar now = Calendar.getInstance();
                startTime = getOneDay(now);
                endTime = getZuihouDay(now);
                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataQuxian();


                break;
            case R.id.tv_zhou:
                clickType = 3;
                setBgNull();
                tvZhou.setBackgroundResource(R.drawable.stroke_bg_03958b_centen);
                tvZhou.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.GONE);
                tvToday.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);

                // Both week helpers reset the calendar to the current time themselves, so this
                // instance only carries the Monday setting.
                Calendar weekCalendar = Calendar.getInstance();
                startTime = getOneDayZhou(weekCalendar);
                endTime = getZuihouZhou(weekCalendar);
                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataQuxian();

                break;
            case R.id.tv_ri:
                clickType = 4;
                setBgNull();
                tvRi.setBackgroundResource(R.drawable.stroke_bg_03958b_right_r5);
                tvRi.setTextColor(getResources().getColor(R.color.white));
                tvToday.setVisibility(View.VISIBLE);
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);

                // The day tab always returns to today and rebuilds oneDayChou, dropping any
                // earlier day navigation.
                Calendar n = Calendar.getInstance();
                String y = String.valueOf(n.get(Calendar.YEAR));
                String m = String.valueOf(n.get(Calendar.MONTH) + 1);
                String d = String.valueOf(n.get(Calendar.DAY_OF_MONTH));
                startTime = y + "-" + m + "-" + d;
                endTime = y + "-" + m + "-" + d;

                oneDayChou = TimeUtil.getStringToDateThree(startTime);
                tvToday.setText(m + "." + d);

                tipLayout.showLoadingTransparent();
                getData();
                getDataQuxian();

                break;
            case R.id.tv_left:
                // In semester mode "left" moves to the next index (index + 1). At the last
                // semester it only shows a toast and sends nothing.
                if (clickType == 1) {
                    if (xueqiItem < xySemestersBeanList.size() - 1) {
                        xueqiItem++;
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());

                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);

                        tipLayout.showLoadingTransparent();
                        getData();
                        getDataQuxian();
                    } else {
                        showShort("暂无数据");
                    }
                    return;
                }
                // The month moves back one with year wrap. Month 1 becomes month 12 of startYear −
                // 1. Start and end are stepped separately but stay in the same month.
                if (clickType == 2) {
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
                    String sm = String.valueOf(startMonth);
                    String sme = String.valueOf(endMonth);
                    // Single-digit months get a leading zero (3 becomes "03"), so month-mode
                    // strings look like "yyyy-MM-dd" with day 01 and the month length from
                    // TimeUtil.getMonthDays.
                    if (sm.length() == 1) {
                        sm = "0" + sm;
                    }
                    if (sme.length() == 1) {
                        sme = "0" + sme;
                    }
                    startTime = startYear + "-" + sm + "-01";
                    endTime = endYear + "-" + sme + "-" + TimeUtil.getMonthDays(endYear, endMonth);
                    tvKaishiTime.setText(sm + "-01");
                    tvJieshuTime.setText(sme + "-" + TimeUtil.getMonthDays(endYear, endMonth));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                    return;
                }
                if (clickType == 3) {
                    // 7 × 86400000 = 604800000 ms, one week. Both bounds move together, so the
                    // range length never changes.
                    startChuo = startChuo - (7 * 86400000L);
                    endChou = endChou - (7 * 86400000L);
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                    return;
                }
                if (clickType == 4) {
                    // Steps one day back, 86400000 ms. Start and end stay equal.
                    oneDayChou = oneDayChou - 86400000L;
                    startTime = TimeUtil.getDateEN(oneDayChou);
                    endTime = TimeUtil.getDateEN(oneDayChou);
                    tvToday.setText(TimeUtil.getDateMD(oneDayChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                }
                break;
            case R.id.tv_right:
                // In semester mode "right" moves back toward index 0, the reverse of the left
                // arrow. At index 0 it shows a toast instead.
                if (clickType == 1) {
                    if (xueqiItem > 0) {
                        xueqiItem--;
                        tvXueqiName.setText(xySemestersBeanList.get(xueqiItem).getTermName());

                        startTime = xySemestersBeanList.get(xueqiItem).getStartTime();
                        endTime = xySemestersBeanList.get(xueqiItem).getEndTime();
                        tvKaishiTime.setText(startTime);
                        tvJieshuTime.setText(endTime);

                        tipLayout.showLoadingTransparent();
                        getData();
                        getDataQuxian();
                    } else {
                        showShort("暂无数据");
                    }
                    return;
                }
                // Mirror of the left arrow: month 12 becomes month 1 of the next year, and the
                // same padding and month-length rule apply.
                if (clickType == 2) {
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
                    String sm = String.valueOf(startMonth);
                    String sme = String.valueOf(endMonth);
                    if (sm.length() == 1) {
                        sm = "0" + sm;
                    }
                    if (sme.length() == 1) {
                        sme = "0" + sme;
                    }
                    startTime = startYear + "-" + sm + "-01";
                    endTime = endYear + "-" + sme + "-" + TimeUtil.getMonthDays(endYear, endMonth);
                    tvKaishiTime.setText(sm + "-01");
                    tvJieshuTime.setText(sme + "-" + TimeUtil.getMonthDays(endYear, endMonth));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                    return;
                }
                if (clickType == 3) {
                    // Same 604800000 ms week step as the left arrow, written as 7 × 1000 × 60 × 60
                    // × 24.
                    startChuo = startChuo + (7 * 1000L * 60 * 60 * 24);
                    endChou = endChou + (7 * 1000L * 60 * 60 * 24);
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                    return;
                }
                if (clickType == 4) {
                    // One day forward. Nothing here limits stepping past today.
                    oneDayChou = oneDayChou + (1000L * 60 * 60 * 24);
                    startTime = TimeUtil.getDateEN(oneDayChou);
                    endTime = TimeUtil.getDateEN(oneDayChou);
                    tvToday.setText(TimeUtil.getDateMD(oneDayChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                }
                break;
        }
    }

    /**
     * Result 4001 from the class list (request 2100) closes this screen. Any other result leaves
     * it as it is.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2100 && resultCode == 4001) {
            finish();
        }
    }

    //获取一周的第一天
    public String getOneDayZhou(Calendar calendar) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//设置一周的第一天是周一
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());//设置日历当前是周哪天
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startChuo = calendar.getTime().getTime();
        return dft.format(calendar.getTime());
    }

    //获取一周的最后一天
    public String getZuihouZhou(Calendar calendar) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setFirstDayOfWeek(Calendar.MONDAY);//设置一周的第一天是周一
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);//设置日历当前是周哪天
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endChou = calendar.getTime().getTime();
        return dft.format(calendar.getTime());
    }

    //获取月份的第一天
    public String getOneDay(Calendar calendar) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startChuo = calendar.getTime().getTime();
        return dft.format(calendar.getTime());
    }

    //获取月份的最后一天
    public String getZuihouDay(Calendar calendar) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endChou = calendar.getTime().getTime();
        return dft.format(calendar.getTime());
    }

    /**
     * Puts all four tabs back to the unselected white style and dark text. Each tab handler calls
     * this before highlighting itself.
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
     * Loads the summary for startTime–endTime and cid with the token held statically by
     * TeacherHomeActivity. Only the non-null BigDecimal fields change their views, so a missing
     * value leaves the previous period's text on screen.
     */
    private void getData() {
        Http.http.createApi(HomeApi.class)
                .getOneBjHuizong(TeacherHomeActivity.accessToken, startTime, endTime, cid, "", "")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjHuizongBean>() {
                    @Override
                    public void success(OneBjHuizongBean bean, String msg) {
                        LogUtils.e("单个学生成绩汇总==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null && bean.getMap() != null) {
                            if (bean.getMap().getAvgCount() != null) {
                                // ROUND_DOWN truncates to two decimals, for example 87.456 gives
                                // 87.45, and does not round up.
                                tvAverage.setText(StringUtil.subZeroAndDot(bean.getMap().getAvgCount().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
                            }
                            if (bean.getMap().getAvaRate() != null) {
                                // The rate comes as a fraction: 0.98765 × 100 = 98.765, truncated
                                // to 98.76, then "%" is added.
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
                            // The school rank and the three counts are set without null checks, so
                            // they always change when the response has a map.
                            tvNjPaiming.setText(String.valueOf(bean.getMap().getSchoolRank()));
                            tvChuqinNum.setText(String.valueOf(bean.getMap().getAvaCount()));
                            tvQueqinNum.setText(String.valueOf(bean.getMap().getAbsCount()));
                            tvQjNum.setText(String.valueOf(bean.getMap().getLeaveCount()));
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure only the overlay is removed and the message shown. The
                        // figures from the previous load stay.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });

    }

    /**
     * Called only from init. addAll appends, so calling it again would duplicate semesters.
     */
    private void getDataXueqi() {
        Http.http.createApi(HomeApi.class)
                .getXueqi(gid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
                    @Override
                    public void success(XueqiDataBean bean, String msg) {
                        LogUtils.e("查询学期==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null && bean.getXySemesters() != null) {
                            xySemestersBeanList.addAll(bean.getXySemesters());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });

    }

    /**
     * Loads the curve for the same range and class as getData. It sets the two total labels and
     * rebuilds both point lists on every success, replacing the chart data.
     */
    private void getDataQuxian() {

        Http.http.createApi(HomeApi.class)
                .getOneBjQuxian(TeacherHomeActivity.accessToken, startTime, endTime, cid, "", "")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BanJiQuxianBean>() {
                    @Override
                    public void success(BanJiQuxianBean bean, String msg) {
                        LogUtils.e("单年级曲线==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            if (bean.getAvgCount() != null) {

                                // Dividing by 1 with scale 2 and ROUND_DOWN only truncates to two
                                // decimals, the same as the setScale used in getData.
                                tvSumPj.setText("平均分：" + StringUtil.subZeroAndDot(bean.getAvgCount().divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN).toPlainString()));
                            }
                            if (bean.getAvaCount() != null) {
                                // The attendance fraction is scaled to a percent and truncated:
                                // 0.905 gives 90.50.
                                tvSumCql.setText("出勤率：" + StringUtil.subZeroAndDot(bean.getAvaCount().multiply(new BigDecimal(100)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            List<QuXianBean> avaQuxian = new ArrayList<>();
                            List<QuXianBean> pjkQuxian = new ArrayList<>();
                            // Attendance points go into pjkQuxian and average-score points into
                            // avaQuxian. setData gets the averages first and the attendance
                            // second.
                            if (bean.getAvaList() != null) {
                                for (int i = 0; i < bean.getAvaList().size(); i++) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    // The x value is the day TimeUtil.getDay extracts from the
                                    // parsed matchTime.
                                    quXianBean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(bean.getAvaList().get(i).getMatchTime())));
                                    // The fraction becomes a percent so both curves share a 0–100
                                    // style scale: 0.9 gives 90.
                                    quXianBean.setScore(bean.getAvaList().get(i).getAvaRate() * 100);
                                    pjkQuxian.add(quXianBean);
                                }
                            }
                            if (bean.getAvgList() != null) {
                                for (int i = 0; i < bean.getAvgList().size(); i++) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    quXianBean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(bean.getAvgList().get(i).getMatchTime())));
                                    quXianBean.setScore(bean.getAvgList().get(i).getAvgCount());
                                    avaQuxian.add(quXianBean);
                                }
                            }

                            // The chart's range comes from the response's own start and end times,
                            // not from the local startTime/endTime.
                            csbGradeView.setData(avaQuxian, pjkQuxian, bean.getStartTime(), bean.getEndTime());


                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * 判断是否有外部存储设备sdcard的权限;6.0 系统需要动态去申请
     */
    public boolean isGrantExternalRW() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    ||
                    checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
            ) {
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
                return false;
            }
        }
        return true;
    }

    /**
     * Request code passed to requestPermissions above.
     */
    private int REQUEST_WRITE = 0x2a;


    //将控件保存为bitmap  apppath = "/sdcard" +"/DCIM"
    private void saveBitmapFromView(View v) {
        Bitmap viewBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cn = new Canvas(viewBitmap);
        cn.drawColor(Color.WHITE);
        //如果不设置canvas画布白色，则生成的bitmap为透明色，查看的时候非常不清晰舒服
        v.draw(cn);

        Matrix m = new Matrix();
        // Halves both sides, so a 1080×1600 capture is stored as 540×800 with filtering on.
        m.postScale(.5f, .5f);   //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(viewBitmap, 0, 0, viewBitmap.getWidth(), viewBitmap.getHeight(), m, true);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The name has second precision, so two saves within the same second produce the same name
        // and the later one replaces the earlier file.
        String fileName = formatter.format(date) + ".JPEG";

        saveBitmap(resizeBmp, fileName);

    }

    public void saveBitmap(Bitmap bitmap, String fileName) {
        File file;
        String path;
        // Devices whose brand string matches the checked value save into DCIM/Camera. All others
        // save straight into DCIM.
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        file = new File(path);

        // Any file already at that path is removed first so the stream writes a fresh image.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90. Flush, gallery insert and the success message all run
            // only when compress returns true.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();

                // 插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);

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
        BanjiSumActivity.this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }

}
