/*
 * Shows one student's summary figures and score curve over a chosen week, month or semester, and
 * saves the curve panel to the device gallery as a JPEG. The student arrives as a serialized
 * intent extra. init fills the header, computes the current Monday-based week, then fires the
 * summary, curve and semester requests. The period mode lives in clickType. The range lives in
 * startTime/endTime, the split year/month/day fields and two millisecond timestamps, and the
 * Calendar helpers and the left/right handlers both rewrite it before each pair of getData and
 * getDataQuxian calls. Every response dismisses the shared loading overlay in tipLayout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.JiaZhangHomeBean;
import com.bralevo.xiaoyexb.bean.OneHuizongBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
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

/**
 * Keeps the selected range in mutable fields shared by the click handler, the Calendar helpers and
 * the request methods, so every request uses whatever range the last navigation step left behind.
 */
public class TearcherStudentsYundongAct extends BaseActivity {

    @BindView(R.id.iv_m_avatar_img)
    ImageView ivMavatarImg;

    @BindView(R.id.tv_stu_name)
    TextView tvStuName;

    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;//学号

    @BindView(R.id.tv_ch_number)
    TextView tvChNumber;//卡号

    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;//学期 | 带条件文本

    @BindView(R.id.tv_yue)
    TextView tvYue;//月 | 带条件文本

    @BindView(R.id.tv_zhou)
    TextView tvZhou;//周 | 带条件文本

    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;//学期名字

    @BindView(R.id.tv_hengag)
    TextView tvHengag;//横杠

    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;//开始时间

    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;//结束时间

    @BindView(R.id.tv_average)
    TextView tvAverage;//成绩平均分

    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;//总出勤率

    @BindView(R.id.tv_chuqin_paiming)
    TextView tvChuqinPaiming;//总出勤排名

    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;//总缺勤率

    @BindView(R.id.tv_bj_paiming)
    TextView tvBjPaiming;//班级排名

    @BindView(R.id.tv_nj_paiming)
    TextView tvNjPaiming;//年级排名

    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;//出勤天数

    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;//缺勤天数

    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;//请假天数

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;


    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;

    /**
     * Student passed in by the caller under the "bean" extra. Its id drives the summary and curve
     * requests and its gid drives the semester request. init dereferences it with no null check,
     * so the extra must be present.
     */
    private XueShengListBean.XyStudentListBean bean;

    /**
     * The default 3 matches the week range init computes. getData maps 1, 2 and any other value to
     * request types 4, 3 and 2.
     */
    private int clickType = 3;//选择条件 1-学期 2-月 3-周

    /**
     * Filled by getDataXueqi and empty until that response arrives, so choosing the semester tab
     * earlier shows only the no-semester text.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;

    /**
     * Calendar parts of the current range, written by the four Calendar helpers and by month
     * navigation. Months are 1-based here because the helpers add one to Calendar.MONTH.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private int endYear;
    private int endMonth;
    private int endDay;
    /**
     * Range bounds in epoch milliseconds. Only week navigation reads them, shifting both by one
     * week at a time.
     */
    private long startChuo;//开始时间戳
    private long endChou;//结束时间戳

    /**
     * Range strings sent to both requests. The helpers produce yyyy-MM-dd, while in semester mode
     * they take whatever strings the semester entry holds.
     */
    private String startTime;//开始时间
    private String endTime;//结束时间

    /**
     * Index into xySemestersBeanList of the displayed semester. Left raises it, right lowers it,
     * and the semester tab resets it to 0.
     */
    private int xueqiItem = 0;//当前学期下标
    /**
     * Semester id sent with every summary request. It stays 0 until a semester is chosen and keeps
     * its last value after switching to month or week mode.
     */
    private long xueqiId = 0L;

    /**
     * Request code passed to requestPermissions when storage access is missing.
     */
    private int REQUEST_WRITE = 42;//权限请求码

    @Override
    protected int getLayout() {
        return R.layout.activity_tearcher_students_yundong;
    }

    /**
     * 性别 姓名 相应的头象 学号 卡号
     */
    @Override
    protected void init() {
        // Created before any request so the semester callback can append to it.
        xySemestersBeanList = new ArrayList<>();

        bean = (XueShengListBean.XyStudentListBean) getIntent().getSerializableExtra("bean");
        // Only values 1 and 2 pick an avatar; any other value leaves the layout's own image.
        if (bean.getSex() == 1) {//男
            ivMavatarImg.setImageResource(R.drawable.info_avatar_img);
        } else if (bean.getSex() == 2) {
            ivMavatarImg.setImageResource(R.drawable.me_is_jiazhang_img);
        }

        tvStuName.setText(bean.getName());
        tvBianhao.setText("学号：" + bean.getStuNo());
        tvChNumber.setText("CH卡号：" + bean.getChNumber());

        // Week bounds are computed first because getData and getDataQuxian read startTime and
        // endTime. Both helpers also fill the year, month and day fields used for the two labels
        // below.
        Calendar calendar = Calendar.getInstance();
        startTime = getOneDayZhou(calendar);
        endTime = getZuihouZhou(calendar);

        tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
        tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);

        // One overlay covers all three requests, and whichever callback returns first calls
        // showContent and hides it.
        tipLayout.showLoadingTransparent();

        getData();

        getDataQuxian();

        getDataXueqi();

    }

    /**
     * 设置字体颜色为默认
     */
    public void setBgNull() {
        // Resets all three tab labels to grey so the caller can then highlight only the chosen
        // one.
        tvXueqi.setTextColor(getResources().getColor(R.color.color_999999));
        tvYue.setTextColor(getResources().getColor(R.color.color_999999));
        tvZhou.setTextColor(getResources().getColor(R.color.color_999999));
    }

    /**
     * Handles the semester, month and week tabs, left/right stepping of the range, and saving the
     * curve image. Each range change updates the date labels, shows the loading overlay and
     * reloads both the summary and the curve.
     */
    @OnClick({R.id.tv_xueqi, R.id.tv_yue, R.id.tv_zhou, R.id.tv_left, R.id.tv_right, R.id.ll_save_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Semester mode always restarts at index 0 and hides the date labels, showing the term
            // name instead.
            case R.id.tv_xueqi:
                clickType = 1;
                xueqiItem = 0;
                setBgNull();
                tvXueqi.setTextColor(getResources().getColor(R.color.color_03958b));
                tvXueqiName.setVisibility(View.VISIBLE);
                tvHengag.setVisibility(View.GONE);
                tvKaishiTime.setVisibility(View.GONE);
                tvJieshuTime.setVisibility(View.GONE);
                // With no semesters loaded, nothing is requested and only the placeholder text is
                // shown.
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
                // Needs a fresh Calendar set to now, because getOneDay only moves the day field.
                // getZuihouDay then reuses the same instance, already on day 1 of the current
                // month.
                Calendar calendar = Calendar.getInstance();
                startTime = getOneDay(calendar);
                endTime = getZuihouDay(calendar);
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
                // Both week helpers reset the calendar to now, so sharing one instance between
                // them is harmless.
                Calendar calendars = Calendar.getInstance();
                tipLayout.showLoadingTransparent();
                startTime = getOneDayZhou(calendars);
                endTime = getZuihouZhou(calendars);
                tvKaishiTime.setText(startYear + "." + startMonth + "." + startDay);
                tvJieshuTime.setText(endYear + "." + endMonth + "." + endDay);
                tipLayout.showLoadingTransparent();
                getData();

                getDataQuxian();
                break;
            // Left steps to the next semester index, the previous month or the previous week,
            // depending on clickType.
            case R.id.tv_left:
                if (clickType == 1) {
                    // Stops at the last list index so get never runs past the end; there only a
                    // toast appears.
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

                        getDataQuxian();
                    } else {
                        showShort("暂无数据");
                    }
                } else if (clickType == 2) {
                    //月份--》 减1
                    if (startMonth > 1) {
                        // Month wraps below January, so a start of 2024-01 becomes 2023-12. Start
                        // and end move together, so after the month tab they stay in the same
                        // month.
                        startMonth = startMonth - 1;
                    } else {
                        startYear--;
                        startMonth = 12;
                    }

                    if (endMonth > 1) {
                        endMonth = endMonth - 1;
                    } else {
                        endYear--;
                        endMonth = 12;
                    }

                    // Months are zero-padded to two digits, so month 3 gives a start of
                    // 2024-03-01. The end day comes from TimeUtil.getMonthDays for the new end
                    // year and month.
                    String startMonthStr = String.valueOf(startMonth);
                    String endMonthStr = String.valueOf(endMonth);

                    if (startMonthStr.length() == 1) {
                        startMonthStr = "0" + startMonthStr;
                    }

                    if (endMonthStr.length() == 1) {
                        endMonthStr = "0" + endMonthStr;
                    }

                    startTime = startYear + "-" + startMonthStr + "-01";
                    endTime = endYear + "-" + endMonthStr + "-" + TimeUtil.getMonthDays(endYear, endMonth);

                    tvKaishiTime.setText(startYear + "." + startMonthStr + ".01");
                    tvJieshuTime.setText(endYear + "." + endMonthStr + "." + TimeUtil.getMonthDays(endYear, endMonth));
                    tipLayout.showLoadingTransparent();
                    getData();

                    getDataQuxian();
                } else if (clickType == 3) {
                    // One week is 7*24*60*60*1000 = 604,800,000 ms, which fits in an int, so the
                    // int product does not overflow before widening to long. Shifting both bounds
                    // keeps the range seven days wide with the same time of day.
                    startChuo = startChuo - 7 * 24 * 60 * 60 * 1000;
                    endChou = endChou - 7 * 24 * 60 * 60 * 1000;

                    // getDateEN gives the request strings and getDateDian the label text, both
                    // derived from the shifted timestamps.
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);

                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();

                    getDataQuxian();
                }
                break;
            // Right steps to the previous semester index, the following month or the following
            // week.
            case R.id.tv_right:
                if (clickType == 1) {
                    // Index 0 is the lower bound; there a toast is shown and nothing is reloaded.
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
                    //月份 + 1
                    if (startMonth < 12) {
                        // Month wraps past December, so a start of 2024-12 becomes 2025-01 with
                        // the year raised.
                        startMonth = startMonth + 1;
                    } else {
                        startYear++;
                        startMonth = 1;
                    }

                    if (endMonth < 12) {
                        endMonth = endMonth + 1;
                    } else {
                        endYear++;
                        endMonth = 1;
                    }

                    String startMonthStr = String.valueOf(startMonth);
                    String endMonthStr = String.valueOf(endMonth);

                    if (startMonthStr.length() == 1) {
                        startMonthStr = "0" + startMonthStr;
                    }

                    if (endMonthStr.length() == 1) {
                        endMonthStr = "0" + endMonthStr;
                    }

                    startTime = startYear + "-" + startMonthStr + "-01";
                    endTime = endYear + "-" + endMonthStr + "-" + TimeUtil.getMonthDays(endYear, endMonth);

                    tvKaishiTime.setText(startYear + "." + startMonthStr + ".01");
                    tvJieshuTime.setText(endYear + "." + endMonthStr + "." + TimeUtil.getMonthDays(endYear, endMonth));
                    tipLayout.showLoadingTransparent();
                    getData();

                    getDataQuxian();
                } else if (clickType == 3) {
                    // Adds the same 604,800,000 ms week step that left subtracts.
                    startChuo = startChuo + 7 * 24 * 60 * 60 * 1000;
                    endChou = endChou + 7 * 24 * 60 * 60 * 1000;

                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);

                    tvKaishiTime.setText(TimeUtil.getDateDian(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateDian(endChou));
                    tipLayout.showLoadingTransparent();
                    getData();

                    getDataQuxian();
                }
                break;
            case R.id.ll_save_grade://保存成绩曲线图片
                // When access is missing, the check itself starts the permission request, so the
                // user must tap save again after granting.
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                // The overlay stays up until saveBitmap reports success or failure.
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llQuxian);
                break;
        }
    }

    /**
     * 查询学期
     */
    private void getDataXueqi() {
        // Requests the semester list by the student's gid. Results are appended with addAll, so a
        // second call would add the same entries again.
        Http.http.createApi(HomeApi.class)
                .getXueqi(String.valueOf(bean.getGid()))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
                    @Override
                    public void success(XueqiDataBean result, String msg) {
                        LogUtils.e("查询学期==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null &&
                                result.getXySemesters() != null) {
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

    /**
     * 查询单个学生成绩汇总
     */
    private void getData() {
        // The initial 3 is always overwritten by one of the branches below.
        int type = 3;//学期-4 月-3 周-2

        if (clickType == 1) {
            type = 4;
        } else if (clickType == 2) {
            type = 3;
        } else {
            type = 2;
        }

        // Sends the student id, date range, period type and semester id. The response fields are
        // written to the labels, and the BigDecimal ones are skipped when null.
        Http.http.createApi(HomeApi.class)
                .getOneXsHuizong(String.valueOf(bean.getId()), startTime, endTime, String.valueOf(type), String.valueOf(xueqiId))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneHuizongBean>() {
                    @Override
                    public void success(OneHuizongBean result, String msg) {
                        LogUtils.e("单个学生成绩汇总==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null &&
                                result.getMap() != null) {
                            if (result.getMap().getAvgScore() != null) {
                                // Truncates to two decimals with ROUND_DOWN before formatting, so
                                // 87.456 is shown from 87.45.
                                tvAverage.setText(StringUtil.subZeroAndDot(result.getMap().getAvgScore().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));//成绩平均分
                            }

                            if (result.getMap().getAvaRate() != null) {
                                // The rate is treated as a fraction: it is multiplied by 100, then
                                // truncated, so 0.85678 becomes 85.67 and gets a percent sign. The
                                // absence rate below is formatted the same way.
                                tvChuqinglv.setText(StringUtil.subZeroAndDot(result.getMap().getAvaRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");//总出勤率
                            }

                            if (result.getMap().getAvaPm() != null) {
                                tvChuqinPaiming.setText(StringUtil.subZeroAndDot(result.getMap().getAvaPm().toPlainString()));//总出勤排名
                            }

                            if (result.getMap().getAbsRate() != null) {
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(result.getMap().getAbsRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");//总缺勤率
                            }

                            // Ranks and day counts are shown as returned, with no scaling or null
                            // check here.
                            tvBjPaiming.setText(String.valueOf(result.getMap().getClassRank()));//班级排名

                            tvNjPaiming.setText(String.valueOf(result.getMap().getGradesRank()));//年级排名

                            tvChuqinNum.setText(String.valueOf(result.getMap().getAvaCount()));//出勤天数

                            tvQueqinNum.setText(String.valueOf(result.getMap().getAbsCount()));//缺勤天数

                            tvQjNum.setText(String.valueOf(result.getMap().getLeaveCount()));//请假天数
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
     * 查询单个学生成绩曲线
     */
    private void getDataQuxian() {
        // Fetches dated scores for the same range. The chart receives one point per score, in the
        // order the list returns them.
        Http.http.createApi(HomeApi.class)
                .getOneXsQuxian(String.valueOf(bean.getId()), startTime, endTime)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangHomeBean>() {
                    @Override
                    public void success(JiaZhangHomeBean result, String msg) {
                        LogUtils.e("单个学生成绩曲线==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null ) {
                            List<QuXianBean> xianBeanList = new ArrayList<>();
                            List<QuXianBean> list2 = new ArrayList<>();
                            // This local shadows the student field inside the callback.
                            QuXianBean bean;
                            // When the grades list is null, setData is not called and the chart is
                            // not updated for the new range.
                            if(result.getGradesList()!=null){
                                for (int i = 0; i < result.getGradesList().size(); i++) {
                                    bean = new QuXianBean();

                                    // matchTime is parsed by TimeUtil.getStringToDateThree and
                                    // reduced by TimeUtil.getDay. The result becomes the point's
                                    // intTime next to its score.
                                    int dayMonth = TimeUtil.getDay(TimeUtil.getStringToDateThree(result.getGradesList().get(i).getMatchTime()));

                                    bean.setScore(result.getGradesList().get(i).getScore());
                                    bean.setIntTime(dayMonth);


                                    xianBeanList.add(bean);
                                }

                                // list2 is passed empty, and the range given to the chart comes
                                // from the response rather than from startTime and endTime.
                                csbGradeView.setData(xianBeanList, list2, result.getStartTime(), result.getEndTime());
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
     * 获取周的第一天 开始时间
     */
    public String getOneDayZhou(Calendar calendar) {
        // Each of the four helpers writes the shared start or end fields as a side effect, besides
        // returning the formatted date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Monday is set as first day of week, and the time is reset to now, so the passed
        // calendar's earlier state does not matter. The time of day is kept, so startChuo is not
        // midnight.
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(new Date());
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());//周一
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startChuo = calendar.getTime().getTime();
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取周的最后一天 结束时间
     */
    public String getZuihouZhou(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setTime(new Date());
        // Sets day-of-week to the first day plus six. The fields below are read back through get,
        // so they reflect the calendar's resolved date.
        calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek() + 6);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endChou = calendar.getTime().getTime();
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取第一天 开始时间
     */
    public String getOneDay(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Moves to day 1 of the calendar's current month without resetting the calendar to now.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        startChuo = calendar.getTime().getTime();
        return sdf.format(calendar.getTime());
    }

    /**
     * 获取最后一天 结束时间
     */
    public String getZuihouDay(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // roll changes only the day field, so rolling back one from day 1 wraps to the last day of
        // the same month rather than the previous month: a 31-day month ends on 31.
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        endYear = calendar.get(Calendar.YEAR);
        endMonth = calendar.get(Calendar.MONTH) + 1;
        endDay = calendar.get(Calendar.DAY_OF_MONTH);
        endChou = calendar.getTime().getTime();
        return sdf.format(calendar.getTime());
    }

    /**
     * 判断是否开启文件存取权限
     *
     * @return 是否开启存取权限
     */
    public boolean isGrantExternalRW() {
        // Below API 23 true is returned at once. From API 23 on, if either permission is missing,
        // both are requested and false is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }

    /**
     * The view must already be laid out, because Bitmap.createBitmap throws for a zero width or
     * height.
     */
    private void saveBitmapFromView(View view) {
        //创建一个跟view一样大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        // White is filled first because JPEG keeps no alpha, so any transparent area of the view
        // would otherwise not come out white.
        canvas.drawColor(Color.WHITE);// 白色背景
        view.draw(canvas);

        Matrix matrix = new Matrix();
        // Halves both sides with filtering on, so 1080x800 becomes 540x400.
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // The name is the current local time to the second plus .JPEG, so two saves in the same
        // second share a name and the second replaces the first.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String filename = format.format(new Date()) + ".JPEG";
        saveBitmap(bitmap2, filename);
    }

    public void saveBitmap(Bitmap bitmap, String bitName) {
        String brand = Build.BRAND;
        String fileName;
        // One brand string sends the file to DCIM/Camera; every other brand writes straight into
        // DCIM.
        if (brand.equals("Xiaomi")) { // 小米手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + bitName;
        } else {  // 其他手机
            fileName = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + bitName;
        }

        File file = new File(fileName);
        // An existing file with the same name is deleted before writing.
        if (file.exists()) {
            file.delete();
        }

        // try-with-resources closes the stream again after the explicit close, which a
        // FileOutputStream accepts.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                // After flushing, the file is registered with MediaStore.insertImage. That call's
                // FileNotFoundException is handled by the first catch below, together with
                // failures opening the stream.
                out.flush();
                out.close();

                // 插入图库
                MediaStore.Images.Media.insertImage(this.getContentResolver(), file.getAbsolutePath(), bitName, null);
                tipLayout.showContent();
                showShort("保存成功");
            } else {
                tipLayout.showContent();
                showShort("保存失败");
            }

        } catch (FileNotFoundException e) {
            // Whatever the outcome, the scan broadcast after these handlers still runs with the
            // same path.
            tipLayout.showContent();
            showShort("保存失败");
            e.printStackTrace();
        } catch (IOException e) {
            tipLayout.showContent();
            showShort("保存失败");
            e.printStackTrace();
        }

        // 发送广播，通知刷新图库的显示
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }

}
