/*
 * Shows one student's score and attendance summary and a score curve for a chosen period (week,
 * month or semester), and can save the chart area as a JPEG. init reads the student from the
 * intent, sets the current week as the range, and starts three independent requests: the summary
 * figures, the curve points and the semester list. The range lives in shared fields:
 * startTime/endTime strings for requests, year/month/day ints for labels, and millisecond stamps
 * for week stepping. The period tabs and the left/right arrows rewrite these fields before calling
 * getData and getDataQuxian again, and clickType selects which stepping rule the arrows apply.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.JiaZhangHomeBean;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.OneHuizongBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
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

public class ExerciseDataActivity extends BaseActivity {

    @BindView(R.id.iv_m_avatar_img)
    ImageView ivMavatarImg;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    @BindView(R.id.tv_ch_number)
    TextView tvChNumber;
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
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
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;

    /**
     * Student record passed in the "bean" extra. Its getId keys the summary and curve requests and
     * its getGid keys the semester query, so it must be set before any request runs.
     */
    private JiaZhangSqBean.XyParentBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_exercise_data;
    }

    /**
     * Filled only by getDataXueqi. In semester mode, xueqiItem indexes into it to pick the current
     * semester.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;

    /**
     * The default of 3 matches the week range that init computes, so the first getData call asks
     * for week data.
     */
    private int clickType = 3;//1:学期，2月，3周

    @Override
    protected void init() {
        xySemestersBeanList = new ArrayList<>();
        // A missing extra yields null here, and the next line would then throw.
        bean = (JiaZhangSqBean.XyParentBean) getIntent().getSerializableExtra("bean");
        // Sex values other than 1 or 2 keep whatever avatar the layout already shows.
        if (bean.getSex() == 1) {
            ivMavatarImg.setImageResource(R.drawable.info_avatar_img);
        } else if (bean.getSex() == 2) {
            ivMavatarImg.setImageResource(R.drawable.me_is_jiazhang_img);
        }
        tvStuName.setText(bean.getStuName());
        tvBianhao.setText("学号：" + bean.getStuNo());
        tvChNumber.setText("CH卡号：" + bean.getChNumber());

        // One Calendar is shared by both helpers, but each resets it to the current time first, so
        // their order does not change the result. They also write the start/end ints and the
        // millisecond stamps used below.
        Calendar instance = Calendar.getInstance();
        startTime = getOneDayZhou(instance);
        endTime = getZuihouZhou(instance);

        // These labels use the raw ints, so month 3 shows as "3", while the arrow-driven month
        // labels pad it to "03".
        tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
        tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
        // All three callbacks call showContent, so the overlay hides on the first response to
        // arrive, not the last.
        tipLayout.showLoadingTransparent();
        getData();
        getDataQuxian();
        getDataXueqi();
    }

    /**
     * Greys out all three tabs; each tab handler calls this and then colours only its own tab.
     */
    public void setBgNull() {
        tvXueqi.setTextColor(getResources().getColor(R.color.color_999999));
        tvYue.setTextColor(getResources().getColor(R.color.color_999999));
        tvZhou.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * xueqiItem is the index into xySemestersBeanList. xueqiId is sent with every summary request
     * and stays 0 until a semester is selected.
     */
    private int xueqiItem = 0;
    private long xueqiId = 0;

    /**
     * Appends the semesters for the student's gid and never clears the list, so it is called once,
     * from init. The semester tab and arrows read the list later; if the tab is tapped before this
     * response arrives, the list is still empty.
     */
    private void getDataXueqi() {
        Http.http.createApi(HomeApi.class)
                .getXueqi(String.valueOf(bean.getGid()))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
                    @Override
                    public void success(XueqiDataBean result, String msg) {
                        LogUtils.e("查询学期==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        // A null result or null semester list leaves the list empty, which sends
                        // the semester tab into its "no semester" branch.
                        if (result != null && result.getXySemesters() != null) {
                            xySemestersBeanList.addAll(result.getXySemesters());
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /*查询折线图*/
    private void getDataQuxian() {
        // Fetches the curve for the current startTime/endTime. Each grade becomes a QuXianBean
        // holding its score and the int that TimeUtil.getDay returns for the parsed matchTime. The
        // chart receives these points, an empty group list, and the start and end times echoed by
        // the server.
        Http.http.createApi(HomeApi.class)
                .getOneXsQuxian(
                        String.valueOf(bean.getId()),
                        startTime,
                        endTime
                )
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangHomeBean>() {
                    @Override
                    public void success(JiaZhangHomeBean result, String msg) {
                        LogUtils.e("单个学生成绩曲线==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null) {
                            List<QuXianBean> quXianBeans = new ArrayList<>();
                            ArrayList<QuXianBean> fenzuList = new ArrayList<>();
                            // When gradesList is null, setData is not called and the chart keeps
                            // the previous period's curve.
                            if (result.getGradesList() != null) {
                                for (int i = 0; i < result.getGradesList().size(); i++) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    int day = TimeUtil.getDay(TimeUtil.getStringToDateThree(result.getGradesList().get(i).getMatchTime()));
                                    quXianBean.setScore(result.getGradesList().get(i).getScore());
                                    quXianBean.setIntTime(day);
                                    quXianBeans.add(quXianBean);
                                }
                                csbGradeView.setData(quXianBeans, fenzuList, result.getStartTime(), result.getEndTime());
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /*单个学生*/
    private void getData() {
        // Maps clickType to the request's type code: semester (1) sends 4, month (2) sends 3, week
        // (3) sends 2.
        int type = 3;
        if (clickType == 1) {
            type = 4;
        } else if (clickType == 2) {
            type = 3;
        } else {
            type = 2;
        }
        /*单个学生汇总数据*/
        Http.http.createApi(HomeApi.class)
                .getOneXsHuizong(
                        String.valueOf(bean.getId()),
                        startTime,
                        endTime,
                        String.valueOf(type),
                        String.valueOf(xueqiId)
                )
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneHuizongBean>() {
                    @Override
                    public void success(OneHuizongBean result, String msg) {
                        LogUtils.e("单个学生成绩汇总==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null && result.getMap() != null) {
                            if (result.getMap().getAvgScore() != null) {
                                // setScale with ROUND_DOWN truncates instead of rounding: an
                                // average of 87.456 becomes 87.45. toPlainString keeps the value
                                // out of exponent notation.
                                tvAverage.setText(StringUtil.subZeroAndDot(result.getMap().getAvgScore().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
                            }
                            if (result.getMap().getAvaRate() != null) {
                                // The rate arrives as a fraction. For example, 0.91237 × 100 =
                                // 91.237, which truncates to 91.23 before "%" is appended. The
                                // absence rate below follows the same steps.
                                tvChuqinglv.setText(StringUtil.subZeroAndDot(result.getMap().getAvaRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            if (result.getMap().getAvaPm() != null) {
                                tvChuqinPaiming.setText(StringUtil.subZeroAndDot(result.getMap().getAvaPm().toPlainString()));
                            }
                            if (result.getMap().getAbsRate() != null) {
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(result.getMap().getAbsRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            // Unlike the BigDecimal fields above, ranks and counts are written
                            // without a null check, so every successful response overwrites them.
                            tvBjPaiming.setText(String.valueOf(result.getMap().getClassRank()));
                            tvNjPaiming.setText(String.valueOf(result.getMap().getGradesRank()));
                            tvChuqinNum.setText(String.valueOf(result.getMap().getAvaCount()));
                            tvQueqinNum.setText(String.valueOf(result.getMap().getAbsCount()));
                            tvQjNum.setText(String.valueOf(result.getMap().getLeaveCount()));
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
     * Millisecond timestamps of the range ends. They are written by the four date helpers and read
     * only when the arrows step by week.
     */
    private long startChuo;
    private long endChou;
    /**
     * Range sent to both requests as yyyy-MM-dd. In semester mode they hold the server's term
     * strings as received.
     */
    private String startTime;
    private String endTime;


    @OnClick({R.id.tv_xueqi, R.id.tv_yue, R.id.tv_zhou, R.id.ll_save_grade, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save_grade:
                // On API 23+ a missing permission triggers the system request and returns at once.
                // The save does not resume after the grant, so the user taps again, as the message
                // asks.
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                // saveBitmap hides this overlay in each of its success and failure branches.
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llQuxian);
                break;
            case R.id.tv_right:
                // In semester mode the right arrow moves to a lower index; at index 0 it only
                // shows the "no data" toast.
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
                        getDataQuxian();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    // Start and end months advance separately. In month mode they are equal, so
                    // the range stays a single month. For example, start month 12 of year Y
                    // becomes month 1 of Y+1, giving startTime "(Y+1)-01-01".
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
                    // Pads single-digit months so request strings keep the yyyy-MM-dd shape: 3
                    // becomes "03".
                    String sMonth = String.valueOf(startMonth);
                    String eMonth = String.valueOf(endMonth);
                    if (sMonth.length() == 1) {
                        sMonth = "0" + sMonth;
                    }
                    if (eMonth.length() == 1) {
                        eMonth = "0" + eMonth;
                    }
                    startTime = startYear + "-" + sMonth + "-01";
                    // The end day is the last day of the end month.
                    int eDay = TimeUtil.getMonthDays(endYear, endMonth);
                    endTime = endYear + "-" + eMonth + "-" + eDay;
                    tvKaishiTime.setText(startYear + "." + sMonth + ".01");
                    tvJieshuTime.setText(endYear + "." + eMonth + "." + eDay);
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                } else if (clickType == 3) {
                    // 1000*60*60*24*7 = 604,800,000 ms, which fits in an int before being added to
                    // the long stamps. The stamps keep the time of day they were created with.
                    startChuo = startChuo + (1000 * 60 * 60 * 24 * 7);
                    endChou = endChou + (1000 * 60 * 60 * 24 * 7);
                    // The shifted stamps are formatted twice: once as request strings and once as
                    // the dotted labels.
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                }
                break;
            case R.id.tv_left:
                if (clickType == 1) {
                    // The left arrow moves to a higher index and stops at the last element of the
                    // list.
                    if (xueqiItem < xySemestersBeanList.size() - 1) {
                        xueqiItem = xueqiItem + 1;
                        xueqiId = xySemestersBeanList.get(xueqiItem).getId();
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
                } else if (clickType == 2) {
                    // Mirror of the right arrow: month 1 wraps to month 12 of the previous year.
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
                    String sMonth = String.valueOf(startMonth);
                    String eMonth = String.valueOf(endMonth);
                    if (sMonth.length() == 1) {
                        sMonth = "0" + sMonth;
                    }
                    if (eMonth.length() == 1) {
                        eMonth = "0" + eMonth;
                    }
                    startTime = startYear + "-" + sMonth + "-01";
                    int eDay = TimeUtil.getMonthDays(endYear, endMonth);
                    endTime = endYear + "-" + eMonth + "-" + eDay;
                    tvKaishiTime.setText(startYear + "." + sMonth + ".01");
                    tvJieshuTime.setText(endYear + "." + eMonth + "." + eDay);
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                } else if (clickType == 3) {
                    // Steps both stamps back by one week, using the same 604,800,000 ms constant
                    // as the right arrow.
                    startChuo = startChuo - (1000 * 60 * 60 * 24 * 7);
                    endChou = endChou - (1000 * 60 * 60 * 24 * 7);
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                }
                break;
            case R.id.tv_xueqi:
                // Entering semester mode always restarts at the first list element and swaps the
                // date labels for the term name.
                clickType = 1;
                xueqiItem = 0;
                setBgNull();
                tvXueqi.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.VISIBLE);
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);
                // With an empty list, no request is made and every summary view is reset to zero;
                // the curve is left as it was.
                if (xySemestersBeanList.size() > 0) {
                    xueqiId = xySemestersBeanList.get(0).getId();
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
                    tvAverage.setText("0");
                    tvChuqinglv.setText("0%");
                    tvChuqinPaiming.setText("0");
                    tvQueqinlv.setText("0%");
                    tvBjPaiming.setText("0");
                    tvNjPaiming.setText("0");
                    tvChuqinNum.setText("0");
                    tvQueqinNum.setText("0");
                    tvQjNum.setText("0");
                }
                break;
            // The month tab recomputes the range from now: getOneDay moves the Calendar to day 1,
            // and getZuihouDay moves it to the last day of the same month.
            case R.id.tv_yue:
                clickType = 2;
                setBgNull();
                tvYue.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);
                Calendar instance2 = Calendar.getInstance();
                startTime = getOneDay(instance2);
                endTime = getZuihouDay(instance2);
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataQuxian();
                break;
            case R.id.tv_zhou:
                clickType = 3;
                setBgNull();
                tvZhou.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);
                // Same range computation as init: the week containing today, starting on Monday.
                Calendar instance3 = Calendar.getInstance();
                tipLayout.showLoadingTransparent();
                startTime = getOneDayZhou(instance3);
                endTime = getZuihouZhou(instance3);
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataQuxian();
                break;
        }
    }

    /**
     * Label parts written by the date helpers. Month stepping also reads startMonth and endMonth
     * as values from 1 to 12.
     */
    private int startYear;
    private int startMonth;
    private int startDay;

    private int endYear;
    private int endMonth;
    private int endDay;

    //获取周一周日时间
    public String getOneDayZhou(Calendar cal) {
        String imptimeBegin = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek()); //Calendar.DAY_OF_WEEK 代表 每周的第几天,把本周第1天设为cal的日期
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);
        startChuo = cal.getTime().getTime();
        imptimeBegin = format.format(cal.getTime());
        return imptimeBegin;
    }

    /**
     * Also resets the Calendar to now with a Monday week start, then sets DAY_OF_WEEK to the
     * Monday constant plus six. The end ints, endChou and the returned yyyy-MM-dd string all come
     * from the resulting date.
     */
    public String getZuihouZhou(Calendar cal) {
        String imptimeEnd = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6); //Calendar.DAY_OF_WEEK 代表 每周的第几天,把本周第7天设为cal的日期
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);
        endChou = cal.getTime().getTime();
        imptimeEnd = format.format(cal.getTime());
        return imptimeEnd;
    }

    /**
     * Moves the Calendar to day 1 of its current month, keeping year and time of day. It does not
     * reset to now, so the caller passes a freshly created Calendar.
     */
    public String getOneDay(Calendar cal) {
        String imptimeEnd = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);
        startChuo = cal.getTime().getTime();
        imptimeEnd = format.format(cal.getTime());
        return imptimeEnd;
    }

    /**
     * Setting day 1 and then rolling DATE by -1 wraps within the same month to its last day
     * without changing month or year: a 30-day month gives 30, and a leap-year February gives 29.
     */
    public String getZuihouDay(Calendar cal) {
        String imptimeEnd = "";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);
        cal.roll(Calendar.DATE, -1);
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);
        endChou = cal.getTime().getTime();
        imptimeEnd = format.format(cal.getTime());
        return imptimeEnd;
    }

    /**
     * Returns true below API 23 or when both storage permissions are held. Otherwise it requests
     * both with REQUEST_WRITE and returns false immediately, before the user answers.
     */
    public boolean isGrantExternalRW() {

        if (Build.VERSION.SDK_INT >= 23 &&
                (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }

        return true;
    }

    /**
     * Request code handed to requestPermissions.
     */
    private int REQUEST_WRITE = 42;

    //bitmap保存为图片
    private void saveBitmapFromView(View view) {
        // The view must already be laid out, because Bitmap.createBitmap rejects a width or height
        // of zero.
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap tmpBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(tmpBitmap);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        view.draw(c);
        // Halves both dimensions, so a 1080×640 view is saved as 540×320; the filter flag smooths
        // the downscale.
        Matrix matrix = new Matrix();
        //缩放原图为一半
        matrix.postScale(0.5f, 0.5f);
        // The file name is the current time to the second, so two saves within the same second
        // share a name, and the second replaces the first file.
        String getTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG";
        Bitmap bitmap = Bitmap.createBitmap(tmpBitmap, 0, 0, tmpBitmap.getWidth(), tmpBitmap.getHeight(), matrix, true);
        saveBitmap(bitmap, getTime);
    }

    /**
     * Builds a path under external storage's DCIM folder, replaces any file already there, writes
     * JPEG at quality 90, and registers the result with MediaStore. Each branch hides the loading
     * overlay and shows a toast.
     */
    public void saveBitmap(Bitmap bitmap, String fileName) {
        String path;
        // Exact match on Build.BRAND; any other value saves to the DCIM root instead of its Camera
        // subfolder.
        if (android.os.Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {  // 其他品牌
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }

        File file = new File(path);

        // The result of delete is not checked; the output stream below recreates the file either
        // way.
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // Adds the written file to the system image store so it appears in gallery apps.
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

        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + path);
        intent.setData(uri);
        sendBroadcast(intent);
    }

}
