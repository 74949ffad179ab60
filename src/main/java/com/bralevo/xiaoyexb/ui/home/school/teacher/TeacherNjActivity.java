/*
 * Shows one grade's score and attendance figures for a chosen period and can save each chart as an
 * image. init reads the teacher record from the intent and sets the range to today. It then fires
 * four independent requests: a combined curve, the semester list, per-class average scores, and
 * per-class attendance. The period tabs (semester, month, week, day) and the left and right arrows
 * only rewrite the shared startTime and endTime fields. They then re-run the three
 * period-dependent requests, which read those fields at call time, so the range must be updated
 * before the calls are made.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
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
import com.bralevo.xiaoyexb.ui.home.school.management.FullChuqingActivity;
import com.bralevo.xiaoyexb.ui.home.school.management.FullScreenActivity;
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
 * 年级详情
 */
public class TeacherNjActivity extends BaseActivity {

    /**
     * Shared loading overlay: every request and every save shows it before starting and switches
     * back to content on each success or failure path.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_jishu)
    TextView tvJishu;
    @BindView(R.id.tv_banhao)
    TextView tvBanhao;
    /**
     * Score chart pair: the background bar is drawn with type 0 and the bar view receives the
     * rebuilt list field together with the same type.
     */
    @BindView(R.id.csb_view)
    ColumnarSumBar csbView;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.tv_quxian_nj)
    TextView tvQuxianNj;
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.tv_sum_pj)
    TextView tvSumPj;
    @BindView(R.id.tv_sum_cql)
    TextView tvSumCql;
    @BindView(R.id.tv_cql_diyimin)
    TextView tvCqlDiyimin;
    /**
     * Attendance chart pair, fed from listTwo with type 1, mirroring the score pair above.
     */
    @BindView(R.id.csb_attendance_view)
    ColumnarSumBar csbAttendanceView;
    @BindView(R.id.csb_view_two_bg)
    ColumnarSumBgBar csbViewTwoBg;
    /**
     * These three containers are what the save buttons rasterise, so anything placed inside them
     * ends up in the saved image.
     */
    @BindView(R.id.ll_cql)
    LinearLayout llCql;
    @BindView(R.id.ll_pjcj)
    LinearLayout llPjcj;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;
    /**
     * Period tabs; setBgNull clears all four before the tapped one is highlighted.
     */
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_ri)
    TextView tvRi;
    /**
     * Range labels for month and week mode; they are hidden in semester and day mode, where
     * tvXueqiName or tvToday is shown instead.
     */
    @BindView(R.id.tv_kaishi_time)
    TextView tvKaishiTime;
    @BindView(R.id.tv_jieshu_time)
    TextView tvJieshuTime;
    @BindView(R.id.tv_hengag)
    TextView tvHengag;
    @BindView(R.id.tv_today)
    TextView tvToday;
    @BindView(R.id.tv_xueqi_name)
    TextView tvXueqiName;

    /**
     * Teacher record passed in by the caller; its gid drives the semester request and its names
     * and ids are forwarded to the class query screen.
     */
    private LaoShiSqBean.XyTeacherBean bean;
    /**
     * Average-score bars from the latest getDataCj response; the full-screen score view serialises
     * this same list.
     */
    private List<RectangleViewBean> list;
    /**
     * Attendance bars from the latest getDataCql response, with each rate already multiplied by
     * 100.
     */
    private List<RectangleViewBean> listTwo;
    private int clickType = 4;//1学期，2月，3周，4日
    /**
     * Filled once by getDataXueqi and indexed by xueqiItem in semester mode.
     */
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;
    /**
     * Index into xySemestersBeanList; the left arrow raises it and the right arrow lowers it,
     * within 0 to size minus 1.
     */
    private int xueqiItem=0;
    /**
     * Range sent to all three period requests; each mode rewrites both fields before reloading.
     */
    private String startTime, endTime;
    /**
     * Calendar parts of the current range, kept only so month mode can step by whole months and
     * wrap the year.
     */
    private int startYear, startDay;
    private int startMonth;
    private int endYear, endDay;
    private int endMonth;
    /**
     * Millisecond starts and ends of the range, shifted by a week per arrow tap in week mode.
     */
    private long startChuo;
    private long endChou;
    /**
     * Millisecond value of the single day shown in day mode; arrows move it by 86,400,000 per tap.
     */
    private long oneDayChou;

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_nj;
    }

    /**
     * Sets up state and loads the default day view; the semester list is requested only here, so
     * it is loaded once per screen.
     */
    @Override
    protected void init() {
        list = new ArrayList<>();
        listTwo = new ArrayList<>();
        xySemestersBeanList = new ArrayList<>();
        // The caller must supply this extra under the key "bean"; the lines below dereference it
        // without a check.
        bean = (LaoShiSqBean.XyTeacherBean) getIntent().getSerializableExtra("bean");

        tvJishu.setText(bean.getName());
        tvBanhao.setText(bean.getGname() + "年级");
        tvQuxianNj.setText(bean.getGname());

        // Today's date is joined without zero padding, so month 3, day 5 of year Y gives "Y-3-5"
        // for both ends of the range.
        Calendar calendar = Calendar.getInstance();
        String nian = String.valueOf(calendar.get(Calendar.YEAR));
        String yue = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String ri = String.valueOf(calendar.get(Calendar.DATE));
        startTime = nian + "-" + yue + "-" + ri;
        endTime = nian + "-" + yue + "-" + ri;
        oneDayChou = TimeUtil.getStringToDateThree(startTime);

        tvToday.setText(yue + "." + ri);

        // All four requests run concurrently, and whichever callback returns first hides the
        // overlay.
        tipLayout.showLoadingTransparent();
        getDataQuxian();
        getDataXueqi();
        getDataCj();
        getDataCql();
    }

    @OnClick({R.id.ll_save, R.id.ll_save_attendance, R.id.ll_full_screen, R.id.ll_full_screen_attendance, R.id.ll_download_exl, R.id.rl_query_banji,
            R.id.tv_xueqi,R.id.tv_yue,R.id.tv_zhou,R.id.tv_ri,R.id.ll_save_grade,R.id.tv_left,R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            // Left arrow steps the current period one unit back, or to the next semester entry,
            // and reloads.
            case R.id.tv_left:
                // Semester mode moves to the next higher index and refuses at the last entry, so
                // an empty list also falls into the refusal branch.
                if (clickType == 1) {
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
                    // Month stepping wraps at January: month 1 of year Y becomes month 12 of Y-1,
                    // and the start and end are moved in step.
                    if (startMonth > 1) {
                        startMonth--;
                    } else {
                        startMonth=12;
                        startYear--;
                    }
                    if (endMonth > 1) {
                        endMonth--;
                    } else {
                        endMonth=12;
                        endYear--;
                    }
                    String start=String.valueOf(startMonth);
                    String end=String.valueOf(endMonth);
                    // Zero-pads the month, so 3 becomes "03" and the range reads yyyy-MM-01 to
                    // the month's last day, for example yyyy-MM-30.
                    if (start.length()==1)
                    {
                        start="0"+start;
                    }
                    if (end.length()==1)
                    {
                        end="0"+end;
                    }
                    startTime = startYear+"-" + start +"-01";
                    // The end day comes from TimeUtil.getMonthDays for the new end month, so the
                    // range covers the whole month.
                    endTime = endYear+"-" + end +"-" + TimeUtil.getMonthDays(endYear, endMonth);
                    tvKaishiTime.setText(start + "-01");
                    tvJieshuTime.setText(end + "-" + TimeUtil.getMonthDays(endYear, endMonth));

                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else if (clickType == 3) {
                    // The constant is 604,800,000 ms, which still fits in an int before it is
                    // widened for the long subtraction.
                    startChuo -= 7 * 24 * 60 * 60 * 1000;
                    endChou -= 7 * 24 * 60 * 60 * 1000;
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));
                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else if (clickType == 4) {
                    // Steps one day of 86,400,000 ms; the start and end of the range are both set
                    // to that single day.
                    oneDayChou -= 24 * 60 * 60 * 1000;
                    startTime = TimeUtil.getDateEN(oneDayChou);
                    endTime = TimeUtil.getDateEN(oneDayChou);
                    tvToday.setText(TimeUtil.getDateMD(oneDayChou));
                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                }

                break;
            // Right arrow mirrors the left arrow, moving the period one unit forward.
            case R.id.tv_right:
                if (clickType == 1) {
                    // Moving toward index 0 is allowed only while the index is positive.
                    if (xueqiItem >0) {
                        xueqiItem--;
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
                    // December wraps to January of the next year, e.g. month 12 of Y becomes month
                    // 1 of Y+1.
                    if (startMonth < 12) {
                        startMonth++;
                    } else {
                        startMonth=1;
                        startYear++;
                    }
                    if (endMonth <12) {
                        endMonth++;
                    } else {
                        endMonth=1;
                        endYear++;
                    }
                    String start=String.valueOf(startMonth);
                    String end=String.valueOf(endMonth);
                    if (start.length()==1)
                    {
                        start="0"+start;
                    }
                    if (end.length()==1)
                    {
                        end="0"+end;
                    }

                    startTime = startYear+"-" + start +"-01";
                    endTime = endYear+"-" + end +"-" + TimeUtil.getMonthDays(endYear, endMonth);
                    tvKaishiTime.setText(start + "-01");
                    tvJieshuTime.setText(end + "-" + TimeUtil.getMonthDays(endYear, endMonth));
                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else if (clickType == 3) {
                    // Moves both week bounds forward by the same 604,800,000 ms.
                    startChuo += 7 * 24 * 60 * 60 * 1000;
                    endChou += 7 * 24 * 60 * 60 * 1000;
                    startTime = TimeUtil.getDateEN(startChuo);
                    endTime = TimeUtil.getDateEN(endChou);
                    tvKaishiTime.setText(TimeUtil.getDateMD(startChuo));
                    tvJieshuTime.setText(TimeUtil.getDateMD(endChou));
                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                } else if (clickType == 4) {
                    // Moves the single day forward by 86,400,000 ms.
                    oneDayChou += 24 * 60 * 60 * 1000;
                    startTime = TimeUtil.getDateEN(oneDayChou);
                    endTime = TimeUtil.getDateEN(oneDayChou);
                    tvToday.setText(TimeUtil.getDateMD(oneDayChou));
                    tipLayout.showLoadingTransparent();
                    getDataQuxian();
                    getDataCj();
                    getDataCql();
                }
                break;
            // Semester mode always restarts at the first entry returned by the semester request.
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

                // If the semester request has not returned or returned nothing, only the
                // placeholder name is shown and no reload happens.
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
            // Month mode resets to the current calendar month.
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

                Calendar calendar = Calendar.getInstance();
                // getOneDay and getZuihouDay fill startMonth, startDay, endMonth and endDay, so
                // they must run before the labels below read those fields.
                startTime = getOneDay(calendar);
                endTime = getZuihouDay(calendar);

                // These labels are not zero-padded, e.g. "3-1" and "3-31"; after an arrow tap the
                // padded form from the arrow branch is shown instead.
                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);

                tipLayout.showLoadingTransparent();
                getDataQuxian();
                getDataCj();
                getDataCql();
                break;
            // Week mode resets to the Monday-first week containing today.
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

                Calendar calendar2 = Calendar.getInstance();
                // Both helpers call setTime(new Date()) themselves, so sharing calendar2 between
                // them does not carry state from one to the other.
                startTime = getOneDayZhou(calendar2);
                endTime = getZuihouZhou(calendar2);

                tvKaishiTime.setText(startMonth + "-" + startDay);
                tvJieshuTime.setText(endMonth + "-" + endDay);

                tipLayout.showLoadingTransparent();
                getDataQuxian();
                getDataCj();
                getDataCql();
                break;
            // Day mode returns to today with the same unpadded format used in init.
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
                Calendar calendar3 = Calendar.getInstance();
                String nian = String.valueOf(calendar3.get(Calendar.YEAR));
                String yue = String.valueOf(calendar3.get(Calendar.MONTH) + 1);
                String ri = String.valueOf(calendar3.get(Calendar.DATE));
                startTime = nian + "-" + yue + "-" + ri;
                endTime = nian + "-" + yue + "-" + ri;
                // Rebasing oneDayChou here makes later arrow taps step from today rather than from
                // the last day viewed.
                oneDayChou = TimeUtil.getStringToDateThree(startTime);
                tvToday.setText(yue + "." + ri);
                tipLayout.showLoadingTransparent();
                getDataQuxian();
                getDataCj();
                getDataCql();
                break;
            // Opens the class query screen; the name is the grade name followed by the class name,
            // and the ids are passed as strings.
            case R.id.rl_query_banji:
                intent = new Intent(context, BanjiSumActivity.class);
                intent.putExtra("name", bean.getGname() + bean.getCname());
                intent.putExtra("cid", String.valueOf(bean.getCid()));
                intent.putExtra("gid", String.valueOf(bean.getGid()));
                startActivity(intent);
                break;
            // Full-screen views receive the current bar list as a Gson string plus the first-place
            // label text, so they show whatever the last response produced.
            case R.id.ll_full_screen:
                intent = new Intent(context, FullScreenActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("listbean", GsonUtil.GsonString(list));
                intent.putExtra("toOne", tvDiyimin.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_full_screen_attendance:
                intent = new Intent(context, FullChuqingActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("listbean", GsonUtil.GsonString(listTwo));
                intent.putExtra("toOne", tvCqlDiyimin.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_download_exl:
                showShort("暂未开放");
                break;
            // The three save buttons share one flow: a permission check, the overlay, then a
            // capture of the matching container.
            case R.id.ll_save:
                // A missing permission triggers a request and ends the tap, so the user must tap
                // again once access is granted.
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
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

            case R.id.ll_save_grade:
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llQuxian);
                break;
        }
    }

    /**
     * Restores every tab to the unselected background and text colour; the callers then highlight
     * only the tapped tab.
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
     * Moves the calendar to the Monday of the current week and records its year, month, day and
     * timestamp as the range start.
     */
    public String getOneDayZhou(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        cal.setFirstDayOfWeek(Calendar.MONDAY);// 以周一为首日
        cal.setTime(new Date());
        // With MONDAY set as the first day, setting DAY_OF_WEEK to that value selects Monday
        // within today's week.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());// 周一

        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);

        startChuo = cal.getTime().getTime();

        return format.format(cal.getTime());
    }

    /**
     * Records the week end in the end fields and endChou and returns it as yyyy-MM-dd.
     */
    public String getZuihouZhou(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

        cal.setFirstDayOfWeek(Calendar.MONDAY);// 以周一为首日
        cal.setTime(new Date());
        // MONDAY is 2, so the value set is 8; the default lenient Calendar resolves it rather than
        // throwing.
        cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek() + 6);// 周日

        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);

        endChou = cal.getTime().getTime();

        return format.format(cal.getTime());
    }

    /**
     * Moves the given calendar to day 1 of its month without resetting its time, and stores that
     * date as the range start.
     */
    public String getOneDay(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);// 本月1号
        startYear = cal.get(Calendar.YEAR);
        startMonth = cal.get(Calendar.MONTH) + 1;
        startDay = cal.get(Calendar.DAY_OF_MONTH);

        startChuo = cal.getTime().getTime();

        return format.format(cal.getTime());
    }

    /**
     * Computes the last day of the calendar's month and stores it as the range end.
     */
    public String getZuihouDay(Calendar cal) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        cal.set(Calendar.DATE, 1);// 先设为本月1号
        // roll changes only the day field and wraps inside the month, so day 1 rolled by -1
        // becomes day 31 in a 31-day month without changing the month.
        cal.roll(Calendar.DATE, -1);// 在本月内回滚到最后一天

        endYear = cal.get(Calendar.YEAR);
        endMonth = cal.get(Calendar.MONTH) + 1;
        endDay = cal.get(Calendar.DAY_OF_MONTH);

        endChou = cal.getTime().getTime();

        return format.format(cal.getTime());
    }

    /**
     * Loads the grade's score and attendance curves for the current range and passes both series
     * to the curve view.
     */
    private void getDataQuxian() {
        Http.http.createApi(HomeApi.class).getOneNjQuxian(TeacherHomeActivity.accessToken, startTime, endTime)
                .compose(applySchedulers()).subscribe(new RequestCallBack<NianJiQuxianBean>() {
            @Override
            public void success(NianJiQuxianBean data, String msg) {
                LogUtils.e("单年级曲线==>" + GsonUtil.GsonString(data));
                tipLayout.showContent();

                if (data != null) {
                    if (data.getAvgCount() != null) {
                        // Dividing by 1 at scale 2 with ROUND_DOWN truncates to two decimals, e.g.
                        // 87.456 becomes 87.45 before trailing zeros are trimmed.
                        tvSumPj.setText("平均分：" + StringUtil.subZeroAndDot(data.getAvgCount().divide(new BigDecimal(1), 2,
                                BigDecimal.ROUND_DOWN).toPlainString()));
                    }
                    if (data.getAvaCount() != null) {
                        // The rate is scaled to a percentage first, e.g. 0.93456 becomes 93.456,
                        // which is then truncated to 93.45 and suffixed with "%".
                        tvSumCql.setText("出勤率：" + StringUtil.subZeroAndDot(data.getAvaCount().multiply(new BigDecimal(100)).divide(new BigDecimal(1), 2,
                                BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                    }

                    // These locals shadow the fields of the same names, so building the curve
                    // leaves the bar lists used by full-screen untouched.
                    List<QuXianBean> list = new ArrayList<>();
                    List<QuXianBean> listTwo = new ArrayList<>();

                    if (data.getAvaList() != null) {
                        for (int i = 0; i < data.getAvaList().size(); i++) {
                            QuXianBean bean = new QuXianBean();
                            // Each point's x value is derived from its match-time string via
                            // TimeUtil, and its y value is the rate or the average.
                            bean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(data.getAvaList().get(i).getMatchTime())));
                            // Attendance rates are scaled by 100 to match the percentage shown in
                            // the summary line.
                            bean.setScore(data.getAvaList().get(i).getAvaRate() * 100);
                            listTwo.add(bean);
                        }
                    }
                    if (data.getAvgList() != null) {
                        for (int i = 0; i < data.getAvgList().size(); i++) {
                            QuXianBean bean = new QuXianBean();
                            bean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(data.getAvgList().get(i).getMatchTime())));
                            bean.setScore(data.getAvgList().get(i).getAvgCount());
                            list.add(bean);
                        }
                    }

                    // The response's own start and end times are passed along with the two series.
                    csbGradeView.setData(list, listTwo, data.getStartTime(), data.getEndTime());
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
     * Requests the semesters for this grade id; it is independent of the selected range.
     */
    private void getDataXueqi() {
        Http.http.createApi(HomeApi.class).getXueqi(String.valueOf(bean.getGid()))
                .compose(applySchedulers()).subscribe(new RequestCallBack<XueqiDataBean>() {
            @Override
            public void success(XueqiDataBean data, String msg) {
                LogUtils.e("查询学期==>" + GsonUtil.GsonString(data));
                tipLayout.showContent();

                if (data != null) {
                    if (data.getXySemesters() != null) {
                        // Entries are appended, so the list grows only from this single call made
                        // in init.
                        xySemestersBeanList.addAll(data.getXySemesters());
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
     * Loads per-class average scores for the range and rebuilds the score bars; the two trailing
     * arguments are sent as empty strings.
     */
    private void getDataCj() {
        Http.http.createApi(HomeApi.class).getOneNjpjcj(TeacherHomeActivity.accessToken, startTime, endTime,"","")
                .compose(applySchedulers()).subscribe(new RequestCallBack<NianJiPingjcjBean>() {
            @Override
            public void success(NianJiPingjcjBean data, String msg) {
                LogUtils.e("查询平均成绩==>" + GsonUtil.GsonString(data));
                tipLayout.showContent();

                if (data != null) {
                    if (data.getAvgList() != null) {
                        // The field is cleared only when a list arrives, so a response without one
                        // keeps the previous bars.
                        list.clear();

                        for (int i = 0; i < data.getAvgList().size(); i++) {
                            // Rank 1 sets the first-place label; if several classes share rank 1
                            // the last one wins, and with none the old label stays.
                            if (data.getAvgList().get(i).getAvgPm()==1) {
                                tvDiyimin.setText("第一名："+data.getAvgList().get(i).getCname());
                            }

                            RectangleViewBean bean = new RectangleViewBean();
                            bean.setAverage(data.getAvgList().get(i).getAvgScore());
                            bean.setPm(data.getAvgList().get(i).getAvgPm());
                            bean.setBanjiName(data.getAvgList().get(i).getCname());

                            list.add(bean);
                        }

                        // The background is set before the bars, both with type 0.
                        csbViewBg.setData(0);
                        csbView.setData(list, 0);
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
     * Loads per-class attendance for the range and rebuilds listTwo and the attendance bars, with
     * type 1.
     */
    private void getDataCql() {
        Http.http.createApi(HomeApi.class).getOneNjcql(TeacherHomeActivity.accessToken, startTime, endTime)
                .compose(applySchedulers()).subscribe(new RequestCallBack<NianJiCqlBean>() {
            @Override
            public void success(NianJiCqlBean data, String msg) {
                LogUtils.e("查询出勤率==>" + GsonUtil.GsonString(data));
                tipLayout.showContent();

                if (data != null) {
                    if (data.getAvaList() != null) {
                        listTwo.clear();

                        for (int i = 0; i < data.getAvaList().size(); i++) {
                            if (data.getAvaList().get(i).getAvaPm()==1) {
                                tvCqlDiyimin.setText("第一名："+data.getAvaList().get(i).getCname());
                            }

                            RectangleViewBean bean = new RectangleViewBean();

                            // The rate is stored multiplied by 100 so the bars and the full-screen
                            // view use percentages.
                            bean.setAverage(data.getAvaList().get(i).getAvaRate() * 100);
                            bean.setPm(data.getAvaList().get(i).getAvaPm());
                            bean.setBanjiName(data.getAvaList().get(i).getCname());

                            listTwo.add(bean);
                        }

                        csbViewTwoBg.setData(1);
                        csbAttendanceView.setData(listTwo, 1);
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
     * Request code passed with the storage permission request.
     */
    private int REQUEST_WRITE = 42;

    /**
     * Returns true when storage read and write are granted; otherwise it starts the system
     * permission request and returns false at once.
     */
    public boolean isGrantExternalRW() {
        // Below API 23 permissions are granted at install time, so the check is skipped and true
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest
                .permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }

        return true;
    }

    /**
     * Renders the view onto a white bitmap, halves it, and saves it under a timestamped name.
     */
    private void saveBitmapFromView(View view) {

        // The view must already be laid out with a nonzero size, since createBitmap rejects a zero
        // width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);//白色背景
        view.draw(canvas);

        Matrix matrix = new Matrix();
        // Scaling by 0.5 in both directions turns a 1080x800 capture into 540x400.
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        // The name has second resolution, so two saves within the same second map to the same
        // file, and saveBitmap replaces the earlier one.
        String saveTime = format.format(new Date()) + ".JPEG";

        saveBitmap(resizeBmp, saveTime);
    }

    /**
     * Writes the bitmap as JPEG under the external DCIM folder, registers it with MediaStore, and
     * reports the outcome.
     */
    public void saveBitmap(Bitmap bitmap, String string) {
        String fldone;
        // For one device brand the file goes into the Camera subfolder; every other brand writes
        // directly into DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            fldone = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + string;
        } else {
            fldone = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + string;
        }
        File file = new File(fldone);
        // An existing file with the same name is removed first so the new capture replaces it.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90; a false return from compress is reported as a failure without
            // registering the image.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();

                // insertImage adds the written file to the media store using the file name as its
                // title.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), string, null);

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

        // The scan broadcast for the path is sent after the try block, so it goes out whether or
        // not the write succeeded.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fldone));
        sendBroadcast(intent);
    }
}
