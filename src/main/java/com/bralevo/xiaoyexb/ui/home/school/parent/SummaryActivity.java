/*
 * Shows one student's score and attendance summary to a parent over a week, month or semester
 * window, and can save the chart area as a JPEG. init reads the student from the launching Intent,
 * sets the window to the current Monday-based week and fires three requests: the summary figures
 * (getData), the score curve (getDataQuxian) and the grade's semester list (getDataXueqi). The tab
 * and arrow handlers in onViewClicked rewrite the shared startTime/endTime strings, plus either
 * the year/month/day and millisecond fields or the semester index, then call getData and
 * getDataQuxian again. The TipLayout loading overlay is shown before requests and hidden by
 * whichever callback answers first.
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

public class SummaryActivity extends BaseActivity {

    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    /**
     * Decides how the arrows move the window and which type code getData sends; it starts at 3 so
     * the screen opens in week mode, matching the week range that init computes.
     */
    private int clickType = 3;//1,学期 2,月  3,周


    @BindView(R.id.iv_m_avatar_img)
    ImageView ivMavatarImg;//头像
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;//名字
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;//学号
    @BindView(R.id.tv_ch_number)
    TextView tvChNumber;//编号
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;//学期名称
    @BindView(R.id.tv_average)
    TextView tvAverage;//平均分
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;//出勤率
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;//缺勤率
    @BindView(R.id.tv_bj_paiming)
    TextView tvBjPaiming;//班级排名
    @BindView(R.id.tv_chuqin_paiming)
    TextView tvChuqinPaiming;//出勤排名
    @BindView(R.id.tv_nj_paiming)
    TextView tvNjPaiming;//年级排名
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;//出勤人数
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;//缺勤人数
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;//请假人数
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;//开始时间
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;//结束时间
    @BindView(R.id.ll_nyr)
    LinearLayout llNyr;
    /**
     * Student record passed in by the caller under the extra key "bean"; its id keys the summary
     * and curve requests and its gid keys the semester request.
     */
    private JiaZhangSqBean.XyParentBean bean;
    /**
     * Filled by getDataXueqi and never cleared; semester mode indexes it with xueqiItem, and the
     * tabs and arrows check its size before reading.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;

    @Override
    protected int getLayout() {
        return R.layout.activity_summary;
    }

    @Override
    protected void init() {
        xySemestersBeanList = new ArrayList<>();
        // Must come first, because the avatar, the labels and all three requests read fields of
        // this object.
        bean = (JiaZhangSqBean.XyParentBean) getIntent().getSerializableExtra("bean");

        // Sex 1 and 2 pick different drawables; any other value leaves the layout's default image.
        if (bean.getSex() == 1) {
            ivMavatarImg.setImageResource(R.drawable.info_avatar_img);
        } else if (bean.getSex() == 2) {
            ivMavatarImg.setImageResource(R.drawable.me_is_jiazhang_img);
        }
        tvStuName.setText(bean.getStuName());
        tvBianhao.setText("编号：" + bean.getStuNo());
        tvChNumber.setText("编号：" + bean.getChNumber());
        tipLayout.showLoadingTransparent();


        // The week helpers reset this Calendar to now themselves, so one instance serves both
        // calls.
        Calendar ca = Calendar.getInstance();
        //本周的第一天和最后一天
        startTime = getOneDayZhou(ca);
        endTime = getZuihouZhou(ca);
        tvKaishiTime.setText(startMonth + "-" + startDay);
        tvJieshuTime.setText(endMonth + "-" + endDay);
        tipLayout.showLoadingTransparent();
        // The three requests run in parallel; the semester list is only needed later, when the
        // semester tab is tapped.
        getData();
        getDataQuxian();
        getDataXueqi();
    }
    /**
     * Range sent to both getData and getDataQuxian as yyyy-MM-dd strings; every mode change or
     * arrow tap rewrites both before the requests are repeated.
     */
    private String startTime;
    private String endTime;

    /**
     * Calendar parts of the range ends, with months 1 to 12; month mode steps these by hand and
     * builds the strings from them, and the initial week and month labels print them unpadded.
     */
    private int startYear = 0;
    private int startMonth = 0;
    private int startDay = 0;

    private int endYear = 0;
    private int endMonth = 0;
    private int endDay = 0;

    /**
     * Epoch milliseconds of the range ends; week mode moves these by whole weeks and formats the
     * strings from them.
     */
    private long startChuo = 0;
    private long endChou = 0;
    /**
     * Index into xySemestersBeanList of the semester on screen; reset to 0 each time the semester
     * tab is chosen.
     */
    private int xueqiItem = 0;

    /**
     * Request code passed to requestPermissions.
     */
    private int REQUEST_WRITE = 42;

    /**
     * Each branch updates the range state before firing requests, because getData and
     * getDataQuxian read startTime, endTime, clickType and xueqiItem at the moment they are
     * called.
     */
    @OnClick({R.id.ll_save_grade, R.id.tv_yue, R.id.tv_zhou, R.id.tv_xueqi, R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_save_grade:
                // When permission is missing, isGrantExternalRW has already started the system
                // request, so the user taps save again once it is granted.
                if (isGrantExternalRW()) {
                    tipLayout.showLoadingTransparent();
                    saveBitmapFromView(llQuxian);
                } else {
                    showShort("当前无权限，请开启存储权限后重新下载");
                }
                break;
            case R.id.tv_left:
                if (clickType == 1) {
                    // Left steps to the next list index and right to the previous one; both stop
                    // at the list ends and show a short no-data toast instead of requesting.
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
                } else if (clickType == 2) {
                    String startYueString, endYueString;
                    // Month mode keeps start and end in the same month, and each end wraps the
                    // year on its own: startMonth 1 in year Y becomes month 12 of Y-1, giving
                    // startTime (Y-1)-12-01 and endTime (Y-1)-12-31.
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
                    startYueString = String.valueOf(startMonth);
                    endYueString = String.valueOf(endMonth);
                    // Pads a one-digit month with a leading zero so the strings keep the
                    // yyyy-MM-dd shape, e.g. month 3 becomes "03".
                    if (startYueString.length() == 1) {
                        startYueString = "0" + startYueString;
                    }
                    if (endYueString.length() == 1) {
                        endYueString = "0" + endYueString;
                    }
                    startTime = startYear + "-" + startYueString + "-01";
                    // The last day comes from TimeUtil.getMonthDays for the new end month; it
                    // needs no padding since every month has at least 28 days.
                    int lastDay = TimeUtil.getMonthDays(endYear, endMonth);
                    endTime = endYear + "-" + endYueString + "-" + lastDay;
                    tvKaishiTime.setText(startYueString + "-01");
                    tvJieshuTime.setText(endYueString + "-" + lastDay);
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                } else if (clickType == 3) {
                    // One week is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int before it
                    // is subtracted from the long; shifting both ends by the same amount keeps the
                    // window's width.
                    startChuo = startChuo - 7 * 24 * 60 * 60 * 1000;
                    endChou = endChou - 7 * 24 * 60 * 60 * 1000;

                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);

                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                }
                break;
            case R.id.tv_right:
                if (clickType == 1) {//学期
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
                } else if (clickType == 2) {//月
                    String startYueString, endYueString;
                    // Mirror of the left-arrow month step: month 12 of year Y wraps to month 1 of
                    // Y+1, then the same padding and last-day rules build the range.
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
                    startYueString = String.valueOf(startMonth);
                    endYueString = String.valueOf(endMonth);
                    if (startYueString.length() == 1) {
                        startYueString = "0" + startYueString;
                    }
                    if (endYueString.length() == 1) {
                        endYueString = "0" + endYueString;
                    }
                    startTime = startYear + "-" + startYueString + "-01";
                    int lastDay = TimeUtil.getMonthDays(endYear, endMonth);
                    endTime = endYear + "-" + endYueString + "-" + lastDay;
                    tvKaishiTime.setText(startYueString + "-01");
                    tvJieshuTime.setText(endYueString + "-" + lastDay);
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                } else if (clickType == 3) {//周
                    // Same one-week step as the left arrow, added instead of subtracted.
                    startChuo = startChuo + 7 * 24 * 60 * 60 * 1000;
                    endChou = endChou + 7 * 24 * 60 * 60 * 1000;

                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);

                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                }
                break;
            case R.id.tv_xueqi:
                clickType = 1;
                // Choosing the tab always returns to index 0, the first semester the server
                // returned.
                xueqiItem = 0;
                setBgNull();
                tvXueqi.setBackgroundResource(R.drawable.stroke_bg_03958b_left_r5);
                tvXueqi.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.VISIBLE);
                tvHengag.setVisibility(View.GONE);
                // Semester mode hides the date range views; the texts set below are kept but not
                // visible.
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);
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
                    // While the list is empty (no semesters, or getDataXueqi not yet answered) no
                    // request is made and the previous figures stay on screen.
                    tvXueqiName.setText("暂无学期");
                }
                break;
            case R.id.tv_yue:
                clickType = 2;
                setBgNull();
                tvYue.setBackgroundResource(R.drawable.stroke_bg_03958b_centen);
                tvYue.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);

                // getOneDay moves this Calendar to day 1 of the current month; getZuihouDay then
                // rolls from day 1 to the month's last day.
                Calendar ca = Calendar.getInstance();

                startTime = getOneDay(ca);
                endTime = getZuihouDay(ca);
                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataQuxian();
                break;
            case R.id.tv_zhou:
                clickType = 3;
                setBgNull();
                tvZhou.setBackgroundResource(R.drawable.stroke_bg_03958b_right_r5);
                tvZhou.setTextColor(getResources().getColor(R.color.white));
                tvXueqiName.setVisibility(View.GONE);
                tvHengag.setVisibility(View.VISIBLE);
                tvKaishiTime.setVisibility(View.VISIBLE);
                tvJieshuTime.setVisibility(View.VISIBLE);

                // Reuses the local declared in the month case, since all switch cases share one
                // scope.
                ca = Calendar.getInstance();
                tipLayout.showLoadingTransparent();
                //本周的第一天和最后一天
                startTime = getOneDayZhou(ca);
                endTime = getZuihouZhou(ca);
                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);
                tipLayout.showLoadingTransparent();
                getData();
                getDataQuxian();
                break;
        }
    }

    /**
     * Resets all three tabs to the unselected look so the caller can highlight only the chosen
     * one.
     */
    public void setBgNull() {
        tvXueqi.setBackgroundResource(R.drawable.stroke_bg_ffffff_left_r5);
        tvYue.setBackgroundResource(R.drawable.stroke_bg_ffffff_centent);
        tvZhou.setBackgroundResource(R.drawable.stroke_bg_ffffff_right_r5);

        tvXueqi.setTextColor(getResources().getColor(R.color.color_333333));
        tvYue.setTextColor(getResources().getColor(R.color.color_333333));
        tvZhou.setTextColor(getResources().getColor(R.color.color_333333));
    }

    /**
     * Loads the summary figures for the current range into the text views; in semester mode
     * xueqiItem must be a valid index into xySemestersBeanList.
     */
    private void getData() {
        // The tab maps to the server's type code as on ExerciseDataActivity: semester (1) sends 4,
        // month (2) sends 3, week (3) sends 2. Only semester mode sends the chosen semester's id.
        int type = 2;
        if (clickType == 1) {
            type = 4;
        } else if (clickType == 2) {
            type = 3;
        }
        long xueqiId = clickType == 1 ? xySemestersBeanList.get(xueqiItem).getId() : 0;
        Http.http.createApi(HomeApi.class)
                .getOneXsHuizong(String.valueOf(bean.getId()), startTime, endTime, String.valueOf(type), String.valueOf(xueqiId))
                .compose(SummaryActivity.this.applySchedulers())
                .subscribe(new RequestCallBack<OneHuizongBean>() {
                    @Override
                    public void success(OneHuizongBean bean, String msg) {
                        LogUtils.e("单个学生成绩汇总==>" + GsonUtil.GsonString(bean));
                        // Each of the three requests hides the overlay on its own answer, so it
                        // disappears at the first response even while others are pending.
                        tipLayout.showContent();
                        // The callback parameter shadows the student field; here bean is the
                        // server response.
                        if (bean != null && bean.getMap() != null) {
                            if (bean.getMap().getAvgScore() != null) {
                                // setScale(2, ROUND_DOWN) truncates rather than rounds, so 87.456
                                // becomes 87.45 before StringUtil.subZeroAndDot formats it.
                                tvAverage.setText(StringUtil.subZeroAndDot(bean.getMap().getAvgScore().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
                            }
                            if (bean.getMap().getAvaRate() != null) {
                                // Rates arrive as fractions and are scaled to percent before
                                // truncation: 0.87654 becomes 87.654, then 87.65, then gets "%"
                                // appended.
                                tvChuqinglv.setText(StringUtil.subZeroAndDot(bean.getMap().getAvaRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            if (bean.getMap().getAvaPm() != null) {
                                tvChuqinPaiming.setText(StringUtil.subZeroAndDot(bean.getMap().getAvaPm().toPlainString()));
                            }
                            if (bean.getMap().getAbsRate() != null) {
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(bean.getMap().getAbsRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            // Ranks and counts are written without a null check, unlike the
                            // BigDecimal fields above.
                            tvBjPaiming.setText(String.valueOf(bean.getMap().getClassRank()));
                            tvNjPaiming.setText(String.valueOf(bean.getMap().getGradesRank()));
                            tvChuqinNum.setText(String.valueOf(bean.getMap().getAvaCount()));
                            tvQueqinNum.setText(String.valueOf(bean.getMap().getAbsCount()));
                            tvQjNum.setText(String.valueOf(bean.getMap().getLeaveCount()));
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
     * Loads the score curve for the current range into csbGradeView.
     */
    private void getDataQuxian() {
        Http.http.createApi(HomeApi.class)
                .getOneXsQuxian(String.valueOf(bean.getId()), startTime, endTime)
                .compose(SummaryActivity.this.applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangHomeBean>() {
                    @Override
                    public void success(JiaZhangHomeBean bean, String msg) {
                        LogUtils.e("单个学生成绩曲线==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            // Each grade becomes one point holding its score and the day number
                            // TimeUtil.getDay derives from its matchTime.
                            List<QuXianBean> quXianBeanList = new ArrayList<>();
                            List<QuXianBean> quXianBeanList2 = new ArrayList<>();
                            if (bean.getGradesList() != null) {
                                for (int i = 0; i < bean.getGradesList().size(); i++) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    String time = bean.getGradesList().get(i).getMatchTime();
                                    int data = TimeUtil.getDay(TimeUtil.getStringToDateThree(time));
                                    quXianBean.setScore(bean.getGradesList().get(i).getScore());
                                    quXianBean.setIntTime(data);
                                    quXianBeanList.add(quXianBean);
                                }
                                // The second list goes out empty, and the chart takes its range
                                // from the response's own start and end times rather than this
                                // screen's fields; with a null grade list the chart keeps its
                                // previous curve.
                                csbGradeView.setData(quXianBeanList, quXianBeanList2, bean.getStartTime(), bean.getEndTime());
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

    /**
     * Fetches the semesters for the student's gid; it is called only from init, so the list is
     * filled at most once per screen.
     */
    private void getDataXueqi() {
        Http.http.createApi(HomeApi.class)
                .getXueqi(String.valueOf(bean.getGid()))
                .compose(SummaryActivity.this.applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
                    @Override
                    public void success(XueqiDataBean bean, String msg) {
                        LogUtils.e("查询学期==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            if (bean.getXySemesters() != null) {
                                // Appended rather than replaced; the semester tab and arrows read
                                // this list in server order.
                                xySemestersBeanList.addAll(bean.getXySemesters());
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

    //获取本周的第一天
    public  String getOneDayZhou(Calendar cal){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Monday is set as week start so that setting DAY_OF_WEEK to getFirstDayOfWeek lands on
        // this week's Monday even on a Sunday, where a Sunday-first week would jump forward a day.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        // Resets to now, discarding whatever date the Calendar held.
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());

        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);

        // The milliseconds keep the current time of day, since only the day-of-week field changed;
        // the week arrows step from this value.
        startChuo = cal.getTime().getTime();
        return dateFormat.format(cal.getTime());
    }

    //获取本周的最后一天
    public   String getZuihouZhou(Calendar cal){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.setTime(new Date());
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);

        // Fills the end fields and endChou the same way getOneDayZhou fills the start ones.
        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);

        endChou = cal.getTime().getTime();
        return dateFormat.format(cal.getTime());
    }



    //获取月第一天
    public String getOneDay(Calendar cal){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Unlike the week helpers this does not reset the time, so it works on whatever date the
        // Calendar holds; the month tab passes a fresh Calendar.
        cal.set(Calendar.DAY_OF_MONTH, 1);

        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);

        startChuo = cal.getTime().getTime();
        return dateFormat.format(cal.getTime());
    }

    //获取月最后一天
    public String getZuihouDay(Calendar cal){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only the day field and wraps within the month, so day 1 rolled back by one
        // gives the month's last day, e.g. 29 for a leap-year February, without moving into the
        // previous month.
        cal.roll(Calendar.DAY_OF_MONTH, -1);

        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);

        endChou = cal.getTime().getTime();
        return dateFormat.format(cal.getTime());
    }


    //获取6.0以上存储权限
    public boolean isGrantExternalRW() {
        // Below API 23 this always returns true; from 23 both read and write must already be
        // granted.
        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // The request is asynchronous, so false is returned at once whatever the user then
            // chooses.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }

        return true;
    }


    private void saveBitmapFromView(View view) {
        // The bitmap matches the view's current laid-out size.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Painting white first gives transparent parts of the view a white background, since JPEG
        // keeps no alpha.
        c.drawColor(Color.WHITE);
        view.draw(c);
        //缩放
        Matrix matrix = new Matrix();
        matrix.postScale((float) 0.5, (float) 0.5); //长和宽放大缩小的比例
        // Halves both sides, e.g. a 1080x1600 view becomes a 540x800 image, a quarter of the
        // pixels.
        Bitmap resizeBmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        // The name is the time down to the second, so two saves in the same second reuse the name
        // and saveBitmap replaces the first file.
        String str = simpleDateFormat.format(date);
        saveBitmap(resizeBmp, str + ".JPEG");

    }


    public void saveBitmap(Bitmap bitmap, String fileName) {
        String filePath = "";
        // Picks a Camera subfolder of DCIM for one brand string and DCIM itself for every other
        // brand.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(filePath);
        // Deleting first means the new JPEG replaces any file of the same name.
        if (file.exists()) { //若该文件存在
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 90 out of 100.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                // Closed explicitly so the file is complete before MediaStore reads it; the
                // try-with-resources close that follows is then a second close.
                fos.close();
                // insertImage adds the image to the media store's image collection, giving the
                // gallery an entry alongside the file itself.
                MediaStore.Images.Media.insertImage(SummaryActivity.this.getContentResolver(), file.getAbsolutePath(), fileName, null);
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
        // Runs whether or not the save succeeded, asking the media scanner to index the path.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
    }
}
