/*
 * Shows one student's data to a teacher. init reads the student and a token from the launching
 * intent, fills the header, and sets up the month calendar and the clock-in list. It then requests
 * the current month's score curve and the current day's attendance detail. Each date tap asks for
 * that day's detail again, and the reply fills the status panels and marks every day of the month
 * on the calendar in a colour for its attendance type. pageNumber and chooseTime track the month
 * on screen, and a save button writes the curve panel to a half-size JPEG under DCIM.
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

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.ClockInDetailsAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.ClockInItemBean;
import com.bralevo.xiaoyexb.bean.DakaJsonBean;
import com.bralevo.xiaoyexb.bean.JiaZhangHomeBean;
import com.bralevo.xiaoyexb.bean.OneChengjiBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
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

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;
import sun.bob.mcalendarview.vo.MarkedDates;

/**
 * Describe:
 * 教师查看学生数据页面
 */
public class TearcherStudentsDataAct extends BaseActivity {

    /**
     * Month-paged calendar; pageNumber mirrors its current page index so the arrow buttons and
     * date taps can move it by one.
     */
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;

    @BindView(R.id.ll_chenji_youxiao)
    LinearLayout llChenjiYouxiao;

    @BindView(R.id.ll_fenhsu)
    LinearLayout llFenhsu;

    @BindView(R.id.ll_banji_nianji_paimin)
    LinearLayout llBanjiNianjiPaimin;

    @BindView(R.id.ll_chengji)
    LinearLayout llChengji;

    @BindView(R.id.ll_queqing)
    LinearLayout llQueqing;

    @BindView(R.id.rc_list)
    RecyclerView rcList;

    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;

    @BindView(R.id.tv_nj_paimin)
    TextView tvNjPaimin;

    @BindView(R.id.tv_bj_paimin)
    TextView tvBjPaimin;

    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;

    @BindView(R.id.tv_ch_number)
    TextView tvChNumber;

    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;

    @BindView(R.id.tv_stu_name)
    TextView tvStuName;

    @BindView(R.id.iv_m_avatar_img)
    ImageView ivMavatarImg;

    @BindView(R.id.tv_dkxq)
    TextView tvDkxq;

    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;
    //签到状况：出勤、缺勤
    @BindView(R.id.tv_attendance_status)
    TextView tvAttendanceStatus;

    @BindView(R.id.tv_qj_shiyou)
    TextView tvQjShiyou;

    @BindView(R.id.iv_youxiaoxin)
    ImageView ivYouxiaoxin;

    @BindView(R.id.tv_wuxiaoyy)
    TextView tvWuxiaoyy;

    @BindView(R.id.tv_yd_chengji)
    TextView tvYdchengji;

    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @BindView(R.id.ll_qj_sqr)
    LinearLayout llQjSqr;

    @BindView(R.id.ll_qjsy)
    LinearLayout llQjsy;

    @BindView(R.id.tv_sqr)
    TextView tvSqr;

    @BindView(R.id.ll_sq_time)
    LinearLayout llSqTime;

    @BindView(R.id.tv_sq_time)
    TextView tvSqTime;

    @BindView(R.id.ll_wxyi)
    LinearLayout llWxyi;

    /**
     * Built in initRecyclerView over the list field. getDataChengji refills that list in place and
     * then notifies the adapter, so the list must not be replaced by a new instance.
     */
    private ClockInDetailsAdapter adapter;

    private List<ClockInItemBean> list;

    /**
     * Student received under the "bean" extra. init dereferences it with no null check, so the
     * launching intent must carry it. Its id is sent with both requests, and the same object is
     * forwarded to the exercise screen.
     */
    private XueShengListBean.XyStudentListBean bean;

    /**
     * Static and overwritten by each init from the "accessToken" extra; within this activity it is
     * only assigned.
     */
    public static String accessToken;

    //选中月份
    private int pageNumber = 0;

    /**
     * Millisecond time of the first day of the month on screen, parsed from a "yyyy-MM" string.
     * Date taps compare the tapped date's month start against it to decide whether to page the
     * calendar.
     */
    private long chooseTime = 0;

    //下载曲线
    private int REQUEST_WRITE = 42;

    //起始年月日
    private int startYear, startMonth, startDay;
    //结束年月日
    private int endYear, endMonth, endDay;

    /**
     * First and last day of the current month as "yyyy-MM-dd". init sets them before getDataQuxian
     * reads them for the curve request.
     */
    private String startTime, endTime;

    /**
     * Millisecond timestamps of the same two days, set alongside the year, month and day fields by
     * getOneDay and getZuihouDay; none of these are read elsewhere in this activity.
     */
    private long startChuo, endChou;

    @Override
    protected int getLayout() {
        return R.layout.activity_tearcher_students_data;
    }

    /**
     * Single handler for the back, month-arrow, exercise-data and save-curve clicks. The arrows
     * only ask the calendar for the neighbouring page, and the month-change listener then updates
     * pageNumber, the month label and chooseTime.
     */
    @OnClick({R.id.img_back, R.id.tv_left_data, R.id.tv_right_data,
              R.id.ll_yundong_data,R.id.ll_save_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                //返回
                finish();
                break;
            case R.id.tv_left_data:
                calendarExp.setCurrentItem(pageNumber - 1);
                break;
            case R.id.tv_right_data:
                calendarExp.setCurrentItem(pageNumber + 1);
                break;
            case R.id.ll_yundong_data:
                // Passes the same student bean on, so the exercise screen shows the same student.
                Intent intent = new Intent(this, TearcherStudentsYundongAct.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            case R.id.ll_save_grade:
                //保存成绩曲线
                boolean grantExternalRW = isGrantExternalRW();

                // When permission is missing, isGrantExternalRW has already fired the system
                // request, so the user taps again after granting. The loading overlay is not shown
                // on this path.
                if (!grantExternalRW) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }

                // The overlay goes up before rendering, and saveBitmap calls showContent on each
                // of its success and failure branches to take it down.
                tipLayout.showLoadingTransparent();

                saveBitmapFromView(llQuxian);

                break;
        }
    }

    //下载
    public boolean isGrantExternalRW() {
        // On API 23 and later both read and write storage must be granted. If either is missing,
        // both are requested under REQUEST_WRITE (42) and false is returned at once, because the
        // answer arrives asynchronously and not through this method. Below API 23 it returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                checkSelfPermission(
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);

            return false;
        }

        return true;
    }

    private void saveBitmapFromView(View view) {

        // The bitmap takes the view's current size, so the view must already be laid out. A zero
        // width or height makes createBitmap throw.
        Bitmap screenshot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(screenshot);
        // White is painted before the view draws, so transparent parts of the panel come out white
        // in the JPEG, which has no alpha channel.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        Matrix matrix = new Matrix();
        // Halves both sides. For example, a 1080×600 panel becomes a 540×300 image, and the true
        // flag below turns on filtering while scaling.
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap resizeBmp = Bitmap.createBitmap(screenshot, 0, 0, screenshot.getWidth(), screenshot.getHeight(), matrix, true);
        // The name is the local time to the second, 14 digits, plus ".JPEG". Two saves within the
        // same second get the same name, and saveBitmap deletes the existing file so the later
        // image replaces it.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG";

        saveBitmap(resizeBmp, fileName);
    }

    public void saveBitmap(Bitmap bitmap, String fileName) {
        String path;
        // Only the exact brand string "Xiaomi" selects DCIM/Camera; every other brand writes
        // directly into DCIM. Both paths are built from the external storage root.
        if (Build.BRAND.equals("Xiaomi")) {
            // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName;

        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName;
        }
        File file = new File(path);
        // An older file at the same path is removed first so the stream writes a fresh file.
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream on every path. The early close below is there so
        // the file is complete before insertImage reads it, and the later automatic close then has
        // no further effect.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 of 100. The success toast appears only when compress returns true.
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
        this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
    }

    /**
     * Order matters here. The student bean is read first because the header, both requests and the
     * exercise button use it. initCalendar and initRecyclerView must run before any request reply,
     * since the reply marks the calendar and clears the list. A single loading overlay covers both
     * requests, and each reply or failure calls showContent, so the first to finish removes it.
     */
    @Override
    protected void init() {
        //接收数据
        bean = (XueShengListBean.XyStudentListBean) getIntent().getSerializableExtra("bean");
        //接收Token
        accessToken = getIntent().getStringExtra("accessToken");

        // Sex 1 and 2 choose the two avatars; any other value keeps the layout's default image.
        if (bean.getSex() == 1) {
            //男
            ivMavatarImg.setImageResource(R.drawable.info_avatar_img);
        } else if (bean.getSex() == 2) {
            //女
            ivMavatarImg.setImageResource(R.drawable.me_is_jiazhang_img);
        }

        tvStuName.setText(bean.getName());

        tvBianhao.setText("学号：" + bean.getStuNo());
        tvChNumber.setText("CH卡号：" + bean.getChNumber());

        initCalendar();
        initRecyclerView();
        Calendar calendar = Calendar.getInstance();
        // Reads the calendar's starting page so the first arrow tap steps from the month actually
        // shown.
        pageNumber = calendarExp.getCurrentItem();
        //显示当前月份
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);

        if (month.length() == 1) {
            month = "0" + month;
        }
        chooseTime = TimeUtil.getStringToDateFour(calendar.get(Calendar.YEAR) + "-" + month);

        tvMeiriJl.setText(calendar.get(Calendar.YEAR) + "." + month);

        // DateData takes a one-based month. Today is marked grey with the selected style (third
        // argument 1) until the day's reply replaces it.
        DateData dateData = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        dateData.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));

        calendarExp.markDate(dateData);

        // Both range strings must be set before getDataQuxian, which sends them as the curve's
        // start and end dates.
        startTime = getOneDay();
        endTime = getZuihouDay();

        int chooseMonth = calendar.get(Calendar.MONTH) + 1;


        tipLayout.showLoadingTransparent();

        getDataQuxian();

        // Today's DateData is passed along so the reply can unmark this grey selection when it
        // re-marks the same day in its attendance colour.
        getDataChengji(TimeUtil.getStringToDateThree(
                calendar.get(Calendar.YEAR) + "-" + chooseMonth + "-" + calendar.get(Calendar.DATE)), dateData);

    }

    public void initRecyclerView() {
        // The list is created once here. The adapter is built over it, and later requests clear
        // and refill the same instance.
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClockInDetailsAdapter(context, list);
        rcList.setAdapter(adapter);
    }


    //初始化日历
    public void initCalendar() {
        // Calls removeAdd on the shared MarkedDates instance before the listeners are set; each
        // date tap repeats this call before marking the newly tapped day.
        MarkedDates.getInstance().removeAdd();

        calendarExp.setOnMonthScrollListener(new OnMonthScrollListener() {

            @Override
            public void onMonthChange(int year, int month) {
                // Keeps pageNumber, the label and chooseTime in step with the month the calendar
                // reports, so later arrow taps and date comparisons use that month. The month
                // argument is one-based here, so it is padded but not incremented.
                pageNumber = calendarExp.getCurrentItem();
                String monthStr = String.valueOf(month);
                if (monthStr.length() == 1) {
                    monthStr = "0" + monthStr;
                }
                tvMeiriJl.setText(year + "." + monthStr);
                chooseTime = TimeUtil.getStringToDateFour(year + "-" + monthStr);
            }

            @Override
            public void onMonthScroll(float positionOffset) {

            }
        });

        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {

                // Clears the previous marks the same way initCalendar does, then marks the tapped
                // day grey as the new selection.
                MarkedDates.getInstance().removeAdd();
                date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));

                calendarExp.markDate(date);

                String year = String.valueOf(date.getYear());
                String month = String.valueOf(date.getMonth());
                String day = String.valueOf(date.getDay());

                if (month.length() == 1) {
                    month = "0" + month;
                }

                if (day.length() == 1) {
                    day = "0" + day;
                }

                // Month start of the tapped date. If it is earlier than the month on screen the
                // calendar pages back one, and if it is later it pages forward one. For example,
                // with March shown and a day in February tapped, the first branch fires. Only one
                // page is moved whatever the distance, and an equal month leaves the page alone.
                long chooseTimeNew = TimeUtil.getStringToDateFour(year + "-" + month);
                if (chooseTime > chooseTimeNew) {
                    calendarExp.setCurrentItem(pageNumber - 1);
                }

                if (chooseTime < chooseTimeNew) {
                    calendarExp.setCurrentItem(pageNumber + 1);
                }

                // The label is set straight from the tapped date rather than waiting for the month
                // listener.
                tvMeiriJl.setText(year + "." + month);

                tipLayout.showLoadingTransparent();

                // Requests the tapped day as a zero-padded "yyyy-MM-dd" string and passes the
                // marked DateData so the reply can swap its grey mark for the day's colour.
                getDataChengji(TimeUtil.getStringToDateThree(year + "-" + month + "-" + day), date);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 2100 together with result 4001 is acted on: the same result is passed
        // back to this activity's caller and the screen closes. Any other combination is ignored.
        if (requestCode == 2100 && resultCode == 4001) {
            setResult(4001);
            finish();
        }
    }

    /**
     * The chooseTime parameter (the chosen day in milliseconds) shadows the month field of the
     * same name, and the reply's bean parameter shadows the student field. Inside the callback,
     * chooseTime is the day and bean is the server response. The request sends the student id with
     * the day converted by TimeUtil.getTime.
     */
    private void getDataChengji(long chooseTime, DateData dateData) {
        Http.http.createApi(HomeApi.class).getOneXsChengji(String.valueOf(bean.getId()), TimeUtil.getTime(chooseTime))
                .compose(applySchedulers()).subscribe(new RequestCallBack<OneChengjiBean>() {
            @Override
            public void success(OneChengjiBean bean, String des) {

                LogUtils.e("单个学生每日成绩==>" + GsonUtil.GsonString(bean));

                // The overlay is hidden before the null check, so an empty reply still removes the
                // loading state.
                tipLayout.showContent();
                if (bean != null) {
                    if (bean.getAttendance() != null) {
                        //考勤信息
                        if (!StringUtil.isEmpty(bean.getAttendance().getUpJson())) {
                            //打卡详情
                            list.clear();
                            // The clock-in detail arrives as a JSON string inside the attendance
                            // object and is parsed separately into start, sign-in and end parts.
                            DakaJsonBean bean1 = GsonUtil.GsonToBean(bean.getAttendance().getUpJson(), DakaJsonBean.class);

                            // Rows are added in the order start, each sign-in, then end, which the
                            // adapter shows top to bottom. The start row gets no gap text.
                            ClockInItemBean itemBean = new ClockInItemBean();
                            ClockInItemBean itemBean1 = new ClockInItemBean();

                            // A null parse result leaves the cleared list empty. The status text,
                            // panels and month marks below are still updated.
                            if (bean1 == null) {
                                bean1 = new DakaJsonBean();
                            }

                            if (bean1.getStart() != null) {
                                itemBean.setClockInNum(bean1.getStart().getNum());
                                itemBean.setClockInTime(TimeUtil.getTimeDes(bean1.getStart().getTime()));
                                itemBean.setTimeLong(bean1.getStart().getTime());
                                list.add(itemBean);
                            }

                            if (bean1.getSignInfo() != null) {
                                for (int i = 0; i < bean1.getSignInfo().size(); i++) {
                                    ClockInItemBean bean2 = new ClockInItemBean();
                                    bean2.setClockInNum(bean1.getSignInfo().get(i).getNum());
                                    bean2.setClockInTime(TimeUtil.getTimeDes(bean1.getSignInfo().get(i).getTime()));
                                    // space is passed to secondToTime, which works in
                                    // milliseconds; for example, a space of 5400000 is shown as
                                    // "01:30:00".
                                    bean2.setTopTime(secondToTime(bean1.getSignInfo().get(i).getSpace()));
                                    bean2.setTimeLong(bean1.getSignInfo().get(i).getTime());
                                    list.add(bean2);
                                }
                            }

                            if (bean1.getEnd() != null) {
                                itemBean1.setClockInNum(bean1.getEnd().getNum());
                                itemBean1.setClockInTime(TimeUtil.getTimeDes(bean1.getEnd().getTime()));

                                // The gap for the end entry is measured from whichever entry was
                                // added last, which is the final sign-in or else the start.
                                // With neither present, no gap is set.
                                if (!list.isEmpty()) {
                                    // Example: an end time 1000000 ms after the last row's time
                                    // gives a gap of 1000 s, shown as "00:16:40".
                                    long time = bean1.getEnd().getTime() - list.get(list.size() - 1).getTimeLong();
                                    itemBean1.setTopTime(secondToTime(time));
                                }
                                list.add(itemBean1);
                            }

                            adapter.notifyDataSetChanged();
                        }

                        // Attendance type 1 shows the exercise time, score, class and grade ranks,
                        // validity and clock-in rows, and hides the leave rows. Types 2 to 5 each
                        // set their own panel layout, and any other type leaves the panels as the
                        // previous reply set them.
                        if (bean.getAttendance().getType() == 1) {
                            tvAttendanceStatus.setText("出勤");
                            tvAttendanceStatus.setBackgroundResource(R.drawable.shape_03958b_r10);
                            llChengji.setVisibility(View.VISIBLE);
                            tvDkxq.setVisibility(View.VISIBLE);
                            rcList.setVisibility(View.VISIBLE);
                            llQueqing.setVisibility(View.GONE);
                            llChenjiYouxiao.setVisibility(View.VISIBLE);
                            llFenhsu.setVisibility(View.VISIBLE);
                            llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                            llQjSqr.setVisibility(View.GONE);
                            llQjsy.setVisibility(View.GONE);
                            llSqTime.setVisibility(View.GONE);

                            // times is in seconds and is scaled to milliseconds for secondToTime.
                            // For example, 75.5 becomes 75500 ms and is shown as "00:01:15". Zero
                            // or a missing value is shown as a plain "0" instead of "00:00:00".
                            if (bean.getAttendance().getTimes() != null) {
                                if (bean.getAttendance().getTimes().compareTo(new BigDecimal(0)) == 0) {
                                    tvYdchengji.setText("0");
                                } else {
                                    //毫秒
                                    BigDecimal bMinTime = bean.getAttendance().getTimes().multiply(new BigDecimal(1000));

                                    // longValue drops any fraction left after scaling to
                                    // milliseconds.
                                    long minTime = bMinTime.longValue();

                                    String time = secondToTime(minTime);

                                    tvYdchengji.setText(time);
                                }
                            } else {
                                tvYdchengji.setText("0");
                            }

                            tvFenshu.setText(String.valueOf(bean.getAttendance().getScore()));
                            tvBjPaimin.setText(String.valueOf(bean.getAttendance().getRanking()));
                            tvNjPaimin.setText(String.valueOf(bean.getAttendance().getGranking()));

                            // Validity 0 shows the invalid icon and the server's reason row, and 1
                            // shows the valid icon and hides that row. Other values leave the icon
                            // and row unchanged.
                            if (bean.getAttendance().getIsEffective() == 0) {
                                llWxyi.setVisibility(View.VISIBLE);
                                ivYouxiaoxin.setImageResource(R.drawable.wuxiao_img);
                                tvWuxiaoyy.setText(bean.getAttendance().getEffReason());
                            } else if (bean.getAttendance().getIsEffective() == 1) {
                                llWxyi.setVisibility(View.GONE);
                                ivYouxiaoxin.setImageResource(R.drawable.youxiao_img);
                            }

                        } else if (bean.getAttendance().getType() == 2) {
                            // Leave hides the score, ranking and clock-in panels and shows the
                            // applicant, reason and leave time instead.
                            tvAttendanceStatus.setText("请假");
                            tvAttendanceStatus.setBackgroundResource(R.drawable.shape_f35d5d_r5);
                            llChengji.setVisibility(View.VISIBLE);
                            llQueqing.setVisibility(View.GONE);
                            tvDkxq.setVisibility(View.GONE);
                            rcList.setVisibility(View.GONE);
                            llQjSqr.setVisibility(View.VISIBLE);

                            llChenjiYouxiao.setVisibility(View.GONE);
                            llFenhsu.setVisibility(View.GONE);
                            llBanjiNianjiPaimin.setVisibility(View.GONE);
                            llQjsy.setVisibility(View.VISIBLE);
                            llSqTime.setVisibility(View.VISIBLE);
                            llWxyi.setVisibility(View.GONE);
                            tvQjShiyou.setText(bean.getAttendance().getReason());

                            tvSqTime.setText(bean.getAttendance().getLevTime());
                            // Applicant type 1 shows parent and 2 shows teacher; any other value
                            // keeps the previous text.
                            if (bean.getAttendance().getLevType() == 1) {
                                tvSqr.setText("家长");
                            } else if (bean.getAttendance().getLevType() == 2) {
                                tvSqr.setText("老师");
                            }

                        } else if (bean.getAttendance().getType() == 3) {
                            // Absence shows the absence panel, hides the score panel, and puts
                            // "..." placeholders in every score field so the values of a
                            // previously viewed day do not remain.
                            tvAttendanceStatus.setText("缺勤");
                            tvAttendanceStatus.setBackgroundResource(R.drawable.shape_999999_r5);
                            llChengji.setVisibility(View.GONE);
                            llQueqing.setVisibility(View.VISIBLE);
                            tvDkxq.setVisibility(View.GONE);
                            rcList.setVisibility(View.GONE);
                            llChenjiYouxiao.setVisibility(View.VISIBLE);
                            llFenhsu.setVisibility(View.VISIBLE);
                            llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                            llQjSqr.setVisibility(View.GONE);
                            llQjsy.setVisibility(View.GONE);
                            llSqTime.setVisibility(View.GONE);
                            llWxyi.setVisibility(View.GONE);
                            tvYdchengji.setText("...");
                            tvFenshu.setText("...");
                            tvBjPaimin.setText("...");
                            tvNjPaimin.setText("...");
                            ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);
                        } else if (bean.getAttendance().getType() == 4) {
                            // Types 4 and 5 share one layout that differs from type 3 in keeping
                            // the score panel visible and the absence panel hidden, with the same
                            // "..." placeholders.
                            tvAttendanceStatus.setText("暂无");
                            tvAttendanceStatus.setBackgroundResource(R.drawable.shape_cccccc_r5);
                            llChengji.setVisibility(View.VISIBLE);
                            llQueqing.setVisibility(View.GONE);
                            tvDkxq.setVisibility(View.GONE);
                            rcList.setVisibility(View.GONE);
                            llChenjiYouxiao.setVisibility(View.VISIBLE);
                            llFenhsu.setVisibility(View.VISIBLE);
                            llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                            llQjSqr.setVisibility(View.GONE);
                            llQjsy.setVisibility(View.GONE);
                            llSqTime.setVisibility(View.GONE);
                            llWxyi.setVisibility(View.GONE);
                            tvYdchengji.setText("...");
                            tvFenshu.setText("...");
                            tvBjPaimin.setText("...");
                            tvNjPaimin.setText("...");
                            ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);
                        } else if (bean.getAttendance().getType() == 5) {
                            tvAttendanceStatus.setText("暂停");
                            tvAttendanceStatus.setBackgroundResource(R.drawable.shape_cccccc_r5);
                            llChengji.setVisibility(View.VISIBLE);
                            llQueqing.setVisibility(View.GONE);
                            tvDkxq.setVisibility(View.GONE);
                            rcList.setVisibility(View.GONE);
                            llChenjiYouxiao.setVisibility(View.VISIBLE);
                            llFenhsu.setVisibility(View.VISIBLE);
                            llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                            llQjSqr.setVisibility(View.GONE);
                            llQjsy.setVisibility(View.GONE);
                            llSqTime.setVisibility(View.GONE);
                            llWxyi.setVisibility(View.GONE);
                            tvYdchengji.setText("...");
                            tvFenshu.setText("...");
                            tvBjPaimin.setText("...");
                            tvNjPaimin.setText("...");
                            ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);
                        }
                    }

                    //月考勤信息
                    if (bean.getAttendances() != null) {
                        // Marks for every listed day are gathered here and applied in one
                        // markDates call after the loop.
                        List<DateData> dateDataList = new ArrayList<>();
                        //循环
                        for (int i = 0; i < bean.getAttendances().size(); i++) {
                            // The colour depends on the type: 1 is 03958b, 2 is 999999, 3 is
                            // f35d5d, and 4 and 5 are both cccccc. A day whose parsed time equals
                            // the requested day's time gets style flag 1, and the grey selection
                            // mark passed in is removed first; every other day gets flag 0. Types
                            // outside 1 to 5 get no mark.
                            if (bean.getAttendances().get(i).getType() == 1) {
                                long stringToDateTwo = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());

                                // The year comes back from TimeUtil as a string and is parsed,
                                // while month and day come back as ints.
                                int year = Integer.parseInt(TimeUtil.getYear(stringToDateTwo));
                                int month = TimeUtil.getYue(stringToDateTwo);
                                int day = TimeUtil.getDay(stringToDateTwo);

                                if (chooseTime == stringToDateTwo) {
                                    calendarExp.unMarkDate(dateData);
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_03958b)
                                            , 1));
                                    dateDataList.add(dateData1);
                                } else {
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_03958b)
                                                    , 0));
                                    dateDataList.add(dateData1);
                                }

                            } else if (bean.getAttendances().get(i).getType() == 2) {
                                long stringToDateTwo = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());
                                int year = Integer.parseInt(TimeUtil.getYear(stringToDateTwo));
                                int month = TimeUtil.getYue(stringToDateTwo);
                                int day = TimeUtil.getDay(stringToDateTwo);

                                if (chooseTime == stringToDateTwo) {
                                    calendarExp.unMarkDate(dateData);
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_999999)
                                            , 1));
                                    dateDataList.add(dateData1);
                                } else {
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_999999)
                                                    , 0));
                                    dateDataList.add(dateData1);
                                }
                            } else if (bean.getAttendances().get(i).getType() == 3) {
                                long stringToDateTwo = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());

                                int year = Integer.parseInt(TimeUtil.getYear(stringToDateTwo));
                                int month = TimeUtil.getYue(stringToDateTwo);
                                int day = TimeUtil.getDay(stringToDateTwo);

                                if (chooseTime == stringToDateTwo) {
                                    calendarExp.unMarkDate(dateData);
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_f35d5d)
                                            , 1));
                                    dateDataList.add(dateData1);
                                } else {
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_f35d5d)
                                                    , 0));
                                    dateDataList.add(dateData1);
                                }
                            } else if (bean.getAttendances().get(i).getType() == 4) {
                                long stringToDateTwo = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());

                                int year = Integer.parseInt(TimeUtil.getYear(stringToDateTwo));
                                int month = TimeUtil.getYue(stringToDateTwo);
                                int day = TimeUtil.getDay(stringToDateTwo);

                                if (chooseTime == stringToDateTwo) {
                                    calendarExp.unMarkDate(dateData);
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_cccccc)
                                            , 1));
                                    dateDataList.add(dateData1);
                                } else {
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_cccccc)
                                                    , 0));
                                    dateDataList.add(dateData1);
                                }

                            } else if (bean.getAttendances().get(i).getType() == 5) {
                                long stringToDateTwo = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());

                                int year = Integer.parseInt(TimeUtil.getYear(stringToDateTwo));
                                int month = TimeUtil.getYue(stringToDateTwo);
                                int day = TimeUtil.getDay(stringToDateTwo);

                                if (chooseTime == stringToDateTwo) {
                                    calendarExp.unMarkDate(dateData);
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_cccccc)
                                            , 1));
                                    dateDataList.add(dateData1);
                                } else {
                                    DateData dateData1 = new DateData(year, month, day);
                                    dateData1.setMarkStyle(
                                            new MarkStyle(1, getResources().getColor(R.color.color_cccccc)
                                                    , 0));
                                    dateDataList.add(dateData1);
                                }
                            }
                        }

                        calendarExp.markDates(dateDataList);
                    }
                }

            }

            @Override
            public void fail(int code, String des) {
                // Failure hides the overlay and shows the server's description; the list and
                // panels keep their previous contents.
                tipLayout.showContent();
                showShort(des);
            }
        });
    }

    //曲线图
    private void getDataQuxian() {

        // Requests the current month's score curve for the start and end dates set in init. Each
        // grade becomes one point, with the day of the month as its position and the score as its
        // value. The second series passed to the chart is always empty here. If gradesList is
        // null, the chart is not updated.
        Http.http.createApi(HomeApi.class)
                .getOneXsQuxian(String.valueOf(bean.getId()), startTime, endTime)
                .compose(applySchedulers()).subscribe(new RequestCallBack<JiaZhangHomeBean>() {
            @Override
            public void success(JiaZhangHomeBean bean, String des) {

                LogUtils.e("单个学生成绩曲线==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();

                if (bean != null) {
                    // This local list shadows the clock-in list field, so building the curve never
                    // touches the adapter's data.
                    List<QuXianBean> list = new ArrayList<>();
                    List<QuXianBean> listHuiyi = new ArrayList<>();

                    if (bean.getGradesList() != null) {
                        for (int i = 0; i < bean.getGradesList().size(); i++) {
                            QuXianBean bean1 = new QuXianBean();
                            // Only the day of the month is kept from each match time. For example,
                            // a grade matched on the 7th becomes position 7 with its score.
                            int timeDay = TimeUtil.getDay(TimeUtil.getStringToDateThree(bean.getGradesList().get(i).getMatchTime()));
                            bean1.setScore(bean.getGradesList().get(i).getScore());
                            bean1.setIntTime(timeDay);

                            list.add(bean1);
                        }
                        // The chart also receives the server's start time and today's date from
                        // TimeUtil.getYMD.
                        csbGradeView.setData(list, listHuiyi, bean.getStartTime(), TimeUtil.getYMD());
                    }
                }
            }

            @Override
            public void fail(int code, String des) {
                tipLayout.showContent();
                showShort(des);
            }
        });
    }

    //毫秒转时间，如 19:28:15
    public String secondToTime(long mss) {
        // Takes milliseconds, despite the name. It converts to whole seconds and keeps the
        // remainder within one day, so the hours wrap at 24. For example, 90061000 ms gives 90061
        // s, which wraps to 3661 s and is shown as "01:01:01".
        long s = (mss / 1000) % 86400;
        long hour = s / 3600;
        long minute = s % 3600 / 60;
        long second = s % 60;

        String stringHour = String.valueOf(hour);
        String stringMinute = String.valueOf(minute);
        String stringSecond = String.valueOf(second);

        // Each field is padded to two digits when its text is one character long, so 5 becomes
        // "05". The fields are two digits only for non-negative input.
        if (stringHour.length() <= 1) {
            stringHour = "0" + stringHour;
        }

        if (stringMinute.length() <= 1) {
            stringMinute = "0" + stringMinute;
        }

        if (stringSecond.length() <= 1) {
            stringSecond = "0" + stringSecond;
        }

        return stringHour + ":" + stringMinute + ":" + stringSecond;
    }

    /**
     * 获取最后一天
     */
    public String getZuihouDay() {
        //返回月份最后一天

        Calendar cal_1 = Calendar.getInstance();
        // Moves to day 1 and then rolls the day of the month back by one. roll wraps within the
        // month without changing it, so this lands on the month's last day: for example, 1 becomes
        // 28 in a non-leap February or 31 in March. The time of day stays the current one, so
        // endChou is not midnight. The local named startTime holds the last day and is what init
        // stores in endTime.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        cal_1.set(Calendar.DAY_OF_MONTH, 1);
        cal_1.roll(Calendar.DAY_OF_MONTH, -1);

        endYear = cal_1.get(Calendar.YEAR);
        endMonth = cal_1.get(Calendar.MONTH) + 1;
        endDay = cal_1.get(Calendar.DAY_OF_MONTH);

        endChou = cal_1.getTime().getTime();
        String startTime = df.format(cal_1.getTime());

        return startTime;
    }

    /**
     * 获取月的第一天
     */
    public String getOneDay() {
        //返回月份的第一天

        Calendar cal_1 = Calendar.getInstance();
        // Setting the day of the month to 1 keeps the current time of day, so startChou is the
        // current time on the first of the month, not midnight. The returned "yyyy-MM-dd" string
        // is what init stores in startTime.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        cal_1.set(Calendar.DAY_OF_MONTH, 1);

        startYear = cal_1.get(Calendar.YEAR);
        startMonth = cal_1.get(Calendar.MONTH) + 1;
        startDay = cal_1.get(Calendar.DAY_OF_MONTH);

        startChuo = cal_1.getTime().getTime();

        String startTime = df.format(cal_1.getTime());

        return startTime;
    }
}
