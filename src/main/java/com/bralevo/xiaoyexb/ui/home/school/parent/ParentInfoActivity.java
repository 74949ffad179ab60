/*
 * Shows one child's records to a parent: a profile header, a calendar-driven panel with one day's
 * attendance and sign-in times, and a score curve over a week, month or semester that can be saved
 * to the gallery as an image. The selected child in bean sets the ids for every request, and
 * startTime and endTime set the curve's range. chooseTime and pageNumber keep date taps and arrow
 * buttons in step with the calendar's shown month. init reads the child from the intent and sets a
 * weekly range. onResume then resets the calendar and starts the curve, semester and day requests.
 * Date taps, range tabs and a child switch from onActivityResult each start the matching requests
 * again.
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
import android.util.Log;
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
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.OneChengjiBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;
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
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

/**
 * Overrides getLayout and init from BaseActivity, which also supplies context, showShort and
 * applySchedulers. The annotated view fields are bound by ButterKnife from the layout getLayout
 * returns.
 */
public class ParentInfoActivity extends BaseActivity {

    /**
     * Set from the launching intent in init and replaced when another child is chosen. Being
     * static, it is one value shared by every instance of this activity. It is the argument
     * getData sends with its request.
     */
    public static String accessToken;
    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.iv_youxiaoxin)
    ImageView ivYouxiaoxin;
    /**
     * The selected child. Its id keys the daily and curve requests and its gid keys the semester
     * request. init dereferences it straight away, so the launching intent must carry a "bean"
     * extra.
     */
    private JiaZhangSqBean.XyParentBean bean;
    @BindView(R.id.iv_m_avatar_img)
    ImageView ivMavatarImg;
    @BindView(R.id.tv_stu_name)
    TextView tvStuName;
    @BindView(R.id.tv_bianhao)
    TextView tvBianhao;
    //处理点击颜色
    private int clickType = 3;//3是周
    /**
     * Set to 0 when the semester tab is tapped, in line with that tab always reading entry 0 of
     * the semester list.
     */
    private int xueqiItem = 0;
    //处理日历的页面
    private int pageNumber = 0;
    /**
     * Start-of-month timestamp of the month the calendar shows, from TimeUtil.getStringToDateFour
     * on a "yyyy-MM" key. onDateClick compares it with the tapped date's month to decide whether
     * to page. getDataChengji takes a parameter of the same name, which hides this field inside
     * that method.
     */
    private long chooseTime = 0;
    //学期
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;
    //检测签到情况
    @BindView(R.id.tv_yd_chengji)
    TextView tvYdchengji;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    @BindView(R.id.tv_bj_paimin)
    TextView tvBjPaimin;
    @BindView(R.id.tv_nj_paimin)
    TextView tvNjPaimin;
    //侵假事由等
    @BindView(R.id.tv_qj_shiyou)
    TextView tvQjShiyou;
    @BindView(R.id.tv_sq_time)
    TextView tvSqTime;
    @BindView(R.id.tv_wuxiaoyy)
    TextView tvWuxiaoyy;
    @BindView(R.id.tv_ch_number)
    TextView tvChNumber;
    @BindView(R.id.tv_dkxq)
    TextView tvDkxq;
    //成绩
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.ll_chengji)
    LinearLayout llChengji;
    @BindView(R.id.ll_queqing)
    LinearLayout llQueqing;
    @BindView(R.id.ll_qj_sqr)
    LinearLayout llQjSqr;
    @BindView(R.id.ll_qjsy)
    LinearLayout llQjsy;
    @BindView(R.id.ll_sq_time)
    LinearLayout llSqTime;
    @BindView(R.id.ll_wxyi)
    LinearLayout llWxyi;
    @BindView(R.id.tv_zhou)
    TextView tvZhou;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_xueqi)
    TextView tvXueqi;
    /**
     * Draws the list field. The adapter and the request callbacks share that one list, so the
     * callbacks clear and refill it in place and then call notifyDataSetChanged. They never assign
     * a new list.
     */
    private ClockInDetailsAdapter adapter;

    /**
     * The start and end date parts and timestamps are written as side effects of getOneDay,
     * getZuihouDay, getOneDayZhou and getZuihouZhou, next to the strings those helpers return.
     */
    private int startYear;
    private int startMonth;
    private int startDay;
    private long startChuo;
    private int endYear;
    private int endMonth;
    private int endDay;
    private long endChou;
    /**
     * startTime and endTime are "yyyy-MM-dd" strings sent unchanged as the curve request's range.
     * init sets them to the current Monday-to-Sunday week, which matches clickType 3. The tab
     * handlers replace them before each reload.
     */
    private String startTime;
    private String endTime;
    //读写权限
    private int REQUEST_WRITE = 42;

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    //签到信息详情
    private List<ClockInItemBean> list;

    @BindView(R.id.ll_banji_nianji_paimin)
    LinearLayout llBanjiNianjiPaimin;
    @BindView(R.id.ll_chenji_youxiao)
    LinearLayout llChenjiYouxiao;
    @BindView(R.id.ll_fenhsu)
    LinearLayout llFenhsu;
    @BindView(R.id.tv_attendance_status)
    TextView tvAttendanceStatus;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;

    @Override
    protected int getLayout() {
        return R.layout.activity_parent_info;
    }

    /**
     * Reads the child and token from the intent, fills the header, prepares the sign-in list and
     * sets the weekly range. startTime and endTime must hold values before getDataQuxian runs,
     * because it sends them without checking.
     */
    @Override
    protected void init() {
        xySemestersBeanList = new ArrayList<>();
        bean = (JiaZhangSqBean.XyParentBean) getIntent().getSerializableExtra("bean");
        accessToken = getIntent().getStringExtra("accessToken");
        // Sex 1 and 2 pick one of two avatars. Any other value leaves the image the layout set.
        if (bean.getSex() == 1) {
            ivMavatarImg.setImageResource(R.drawable.info_avatar_img);
        } else if (bean.getSex() == 2) {
            ivMavatarImg.setImageResource(R.drawable.me_is_jiazhang_img);
        }
        tvStuName.setText(bean.getStuName());
        // The labels and numbers are joined as they are, so a null stuNo or chNumber shows as the
        // text "null".
        tvBianhao.setText("学号：" + bean.getStuNo());
        tvChNumber.setText("CH卡号：" + bean.getChNumber());

        //初始化 签到详情腔
        initRecyclerView();
        //初始化时间
        startTime = getOneDayZhou();
        endTime = getZuihouZhou();
    }

    //初始化 签到详情腔
    public void initRecyclerView() {
        // Builds the single list instance that the adapter keeps and that getDataChengji and
        // getData refill.
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ClockInDetailsAdapter(context, list);
        rcList.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen. It resets the calendar to today and reloads the
        // curve, the semester list and today's attendance, so data changed elsewhere shows up
        // again.
        super.onResume();
        //初始化日历控件
        initCalendar();
        //获取当前日历的页数
        pageNumber = calendarExp.getCurrentItem();
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so 1 is added to give DateData a 1 to 12 month. Today gets
        // a grey mark as the current selection.
        final DateData data = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                .setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
        calendarExp.getMarkedDates().removeAdd();
        calendarExp.markDate(data);
        // strDay holds the month, padded to two digits (3 becomes "03"). This gives the same
        // "yyyy-MM" key that onMonthChange and onDateClick build, so the timestamps they compare
        // line up.
        String strDay = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (strDay.length() == 1) {
            strDay = "0" + strDay;
        }
        chooseTime = TimeUtil.getStringToDateFour(calendar.get(Calendar.YEAR) + "-" + strDay);
        tvMeiriJl.setText(calendar.get(Calendar.YEAR) + "." + strDay);
        // The month stays unpadded in the day string passed to getStringToDateThree (for example
        // year-3-7). The date tap handler pads both month and day.
        int month = calendar.get(Calendar.MONTH) + 1;
        // One overlay covers three requests. Every success and fail callback calls showContent, so
        // the first reply to arrive hides it.
        tipLayout.showLoadingTransparent();
        getDataQuxian();
        //获取学期
        getDataXueqi();
        //调用签到详情
        getDataChengji(TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH)),data);
    }

    /**
     * Runs from onResume each time, so the month-scroll and date-click listeners are registered
     * again on every resume.
     */
    public void initCalendar() {
        calendarExp.getMarkedDates().removeAdd();
        calendarExp.setOnDateClickListener(new OnExpDateClickListener())//点击事件
                .setOnMonthScrollListener(new OnMonthScrollListener() {
                    @Override
                    public void onMonthChange(int year, int month) { //监听月份滑动
                        // Keeps pageNumber equal to the pager's current item, so the arrow buttons
                        // and cross-month date taps page relative to the month actually shown.
                        pageNumber = calendarExp.getCurrentItem();
                        // Pads the month, so 9 becomes "09". The header then reads "year.09", and
                        // chooseTime is rebuilt from the same key format the date tap handler
                        // uses.
                        String strMonth = String.valueOf(month);
                        if (strMonth.length() == 1) {
                            strMonth = "0" + strMonth;
                        }
                        tvMeiriJl.setText(year + "." + strMonth);
                        chooseTime = TimeUtil.getStringToDateFour(year + "-" + strMonth);
                    }

                    @Override
                    public void onMonthScroll(float positionOffset) { //月份滑动的回调(运动中)
                    }
                });
        // A tap moves the grey selection mark to the tapped day, pages the calendar if the day
        // belongs to a neighbouring month, and loads that day's attendance.
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, final DateData date) {
                // The previous marks are cleared before the tapped date is marked grey.
                calendarExp.getMarkedDates().removeAdd();
                date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
                calendarExp.markDate(date);
                String strYear = String.valueOf(date.getYear());
                String strMonth = String.valueOf(date.getMonth());
                String strDay = String.valueOf(date.getDay());
                if (strMonth.length() == 1) {
                    strMonth = "0" + strMonth;
                }
                if (strDay.length() == 1) {
                    strDay = "0" + strDay;
                }
                // Month-start timestamp of the tapped date. For example, if month 5 is shown and a
                // month-6 day in the trailing cells is tapped, chooseTime is less than this value
                // and the calendar moves forward one page. Equal values leave the page alone.
                long chooseOneTime = TimeUtil.getStringToDateFour(strYear + "-" + strMonth);
                if (chooseTime > chooseOneTime) {
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < chooseOneTime) {
                    calendarExp.setCurrentItem(pageNumber + 1);
                }
                tvMeiriJl.setText(strYear + "." + strMonth);
                // The header follows the tapped date's month at once. onMonthChange sets it again
                // after any paging.
                tipLayout.showLoadingTransparent();
                //调用签到详情
                getDataChengji(TimeUtil.getStringToDateThree(strYear + "-" + strMonth + "-" + strDay),date);
            }
        });
    }

    @OnClick({R.id.tv_xueqi, R.id.tv_yue, R.id.tv_zhou, R.id.img_back, R.id.ll_qingjia, R.id.ll_leave_list,
            R.id.ll_yundong_info, R.id.tv_right_data, R.id.tv_left_data, R.id.btn_more, R.id.rl_avatar,R.id.ll_save_grade})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_qingjia:  //请假
                // The leave form gets the child's name, grade and class, plus a fixed applicant
                // label of "家长".
                final Intent intent = new Intent(context, LeaveApplicationActivity.class);
                intent.putExtra("stuName", bean.getStuName());
                intent.putExtra("gname", bean.getGname());
                intent.putExtra("cname", bean.getCname());
                intent.putExtra("sqrName", "家长");
                startActivity(intent);
                break;
            case R.id.ll_leave_list://请假列表
                startActivity(new Intent(context, LeaveListActivity.class));
                break;
            case R.id.ll_yundong_info://运动数据
                // If no child is loaded, a toast is shown and nothing opens.
                if (bean == null) {
                    showShort("数据异常");
                    return;
                }
                final Intent intent1 = new Intent(context, ExerciseDataActivity.class);
                intent1.putExtra("bean", bean);
                startActivity(intent1);
                break;
                case R.id.ll_save_grade://保存到手机相册
                // If the storage permissions are missing, isGrantExternalRW asks for them and
                // returns false. Nothing is saved on this tap, and the user has to tap again once
                // access is granted, as the toast says.
                if (!isGrantExternalRW()){
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
                // The loading overlay stays up until saveBitmap reports success or failure, and
                // saveBitmap hides it in each of those cases.
                saveBitmapFromView(llQuxian);
                break;
            case R.id.rl_avatar:
                // Opens the child picker with the current child's id. Its result comes back under
                // request code 2100 in onActivityResult.
                final Intent intent2 = new Intent(context, ChooseChildActivity.class);
                intent2.putExtra("id", String.valueOf(bean.getId()));
                startActivityForResult(intent2, 2100);
                break;
            case R.id.tv_left_data:
                // The arrows only move the pager by one from pageNumber. onMonthChange then
                // updates pageNumber, the header and chooseTime.
                calendarExp.setCurrentItem(pageNumber - 1);
                break;
            case R.id.tv_right_data:
                calendarExp.setCurrentItem(pageNumber + 1);
                break;
            //下面显示出来的东西
            case R.id.btn_more:
                // Opens the login screen under request code 9009. A result of 1001 from it closes
                // this screen.
                startActivityForResult(new Intent(context, InfoLoginActivity.class).putExtra("type", "1"), 9009);
                break;
            //点击学期
            case R.id.tv_xueqi:
                clickType = 1;
                xueqiItem = 0;
                setBgNull();
                tvXueqi.setBackgroundResource(R.drawable.stroke_bg_03958b_left_r5);
                tvXueqi.setTextColor(getResources().getColor(R.color.white));
                //学期
                if (xySemestersBeanList.size() > 0) {
                    startTime = xySemestersBeanList.get(0).getStartTime();
                    endTime = xySemestersBeanList.get(0).getEndTime();
                    tipLayout.showLoadingTransparent();
                    //调用曲线的接口
                    getDataQuxian();
                }
                break;
            //点击月
            case R.id.tv_yue:
                clickType = 2;
                setBgNull();
                tvYue.setBackgroundResource(R.drawable.stroke_bg_03958b_centen);
                tvYue.setTextColor(getResources().getColor(R.color.white));
                // One Calendar goes to both helpers, and each one sets the day to 1 itself before
                // working, so calling order does not matter. The range runs from the 1st to the
                // last day of the current month.
                final Calendar calendar = Calendar.getInstance();
                startTime = getOneDay(calendar);
                endTime = getZuihouDay(calendar);
                tipLayout.showLoadingTransparent();
                //调用曲线的接口
                getDataQuxian();
                break;
            //点击周
            case R.id.tv_zhou:
                clickType = 3;
                setBgNull();
                tvZhou.setBackgroundResource(R.drawable.stroke_bg_03958b_right_r5);
                tvZhou.setTextColor(getResources().getColor(R.color.white));
                // Rebuilds the Monday-to-Sunday week around today, as init does.
                startTime = getOneDayZhou();
                endTime = getZuihouZhou();
                tipLayout.showLoadingTransparent();
                //调用曲线的接口
                getDataQuxian();
                break;
        }
    }

    /**
     * Puts all three range tabs back to their unselected background and dark text. Callers then
     * style the tapped tab, so this must run first or the earlier selection would stay
     * highlighted.
     */
    public void setBgNull() {
        tvXueqi.setBackgroundResource(R.drawable.stroke_bg_ffffff_left_r5);
        tvYue.setBackgroundResource(R.drawable.stroke_bg_ffffff_centent);
        tvZhou.setBackgroundResource(R.drawable.stroke_bg_ffffff_right_r5);
        tvXueqi.setTextColor(getResources().getColor(R.color.color_333333));
        tvYue.setTextColor(getResources().getColor(R.color.color_333333));
        tvZhou.setTextColor(getResources().getColor(R.color.color_333333));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Request 2100 comes from the child picker and 9009 from the login screen. Other codes are
        // ignored.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2100:
                // Passes result 4001 back to this screen's caller and closes, leaving that caller
                // to open the add-child flow.
                if (resultCode == 4001) {//跳转到添加子女页面
                    setResult(4001);
                    finish();
                } else if (resultCode == 4002) {
                    // A 4002 result must carry an Intent with a "bean" extra, since both data and
                    // the new bean are dereferenced without checks.
                    bean = (JiaZhangSqBean.XyParentBean) data.getSerializableExtra("bean");
                    accessToken = data.getStringExtra("accessToken");
                    if (bean.getSex() == 1) {
                        ivMavatarImg.setImageResource(R.drawable.info_avatar_img);
                    } else if (bean.getSex() == 2) {
                        ivMavatarImg.setImageResource(R.drawable.me_is_jiazhang_img);
                    }
                    tvStuName.setText(bean.getStuName());
                    tvBianhao.setText("学号：" + bean.getStuNo());
                    tvChNumber.setText("CH卡号：" + bean.getChNumber());

                    // Resets the calendar selection to today for the new child. Unlike onResume,
                    // no loading overlay is shown, and startTime and endTime are kept, so the
                    // curve reloads for whichever range tab was last chosen.
                    calendarExp.getMarkedDates().removeAdd();
                    Calendar calendar = Calendar.getInstance();
                    final DateData date = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                            .setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
                    calendarExp.markDate(date);
                    int month = calendar.get(Calendar.MONTH) + 1;
                    //调用曲线的接口
                    getDataQuxian();
                    //获取学期 调用学期数据
                    getDataXueqi();
                    //获取签到情况
                    getDataChengji(TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + month + "-" + calendar.get(Calendar.DAY_OF_MONTH)),date);
                }
                break;
            case 9009:
                if (resultCode == 1001) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    //单个学生每日成绩
    private void getDataChengji(final long chooseTime,final DateData date) {
        // Fetches one day's record for the selected child, with the day timestamp formatted by
        // TimeUtil.getTime. The chooseTime parameter hides the field of the same name, and inside
        // the callback the name bean refers to the response, not the selected child. The reply
        // fills the sign-in list, the status panel for the attendance type, and coloured calendar
        // marks for the days in attendances.
        Http.http.createApi(HomeApi.class)
                .getOneXsChengji(String.valueOf(bean.getId()),TimeUtil.getTime(chooseTime))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneChengjiBean>() {
                    @Override
                    public void success(OneChengjiBean bean, String des) {
                        // Logs the whole response as JSON at error level.
                        LogUtils.e("单个学生每日成绩==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            if (bean.getAttendance() != null) {
                                // The sign-in list is cleared and rebuilt only when upJson is
                                // non-empty. If it is empty, the list keeps whatever it held
                                // before.
                                if (!StringUtil.isEmpty(bean.getAttendance().getUpJson())) {
                                    list.clear();
                                    //解析upJson
                                    DakaJsonBean jsonBean = GsonUtil.GsonToBean(bean.getAttendance().getUpJson(), DakaJsonBean.class);
                                    // Rows are appended in time order: the start sign-in, then
                                    // each intermediate sign-in, then the end sign-in. Each row's
                                    // timeLong is kept so the end row can measure its gap from the
                                    // row before it.
                                    ClockInItemBean clockInItemBean = new ClockInItemBean();
                                    ClockInItemBean clockInItemBeanOut = new ClockInItemBean();
                                    // An upJson that does not parse leaves the detail list empty,
                                    // and the status panel and calendar marks still update.
                                    if (jsonBean == null) {
                                        jsonBean = new DakaJsonBean();
                                    }
                                    // The start row gets no gap text, because nothing comes before
                                    // it.
                                    if (jsonBean.getStart() != null) {
                                        clockInItemBean.setClockInNum(jsonBean.getStart().getNum());
                                        clockInItemBean.setClockInTime(TimeUtil.getTimeDes(jsonBean.getStart().getTime()));
                                        clockInItemBean.setTimeLong(jsonBean.getStart().getTime());
                                        list.add(clockInItemBean);
                                    }
                                    //过程数据
                                    if (jsonBean.getSignInfo() != null) {
                                        for (int i = 0; i < jsonBean.getSignInfo().size(); i++) {
                                            ClockInItemBean _clockInItemBean = new ClockInItemBean();
                                            _clockInItemBean.setClockInNum(jsonBean.getSignInfo().get(i).getNum());
                                            _clockInItemBean.setClockInTime(TimeUtil.getTimeDes(jsonBean.getSignInfo().get(i).getTime()));
                                            // The gap for an intermediate row comes straight from
                                            // the server's space value, passed through
                                            // secondToTime, which divides by 1000 first.
                                            _clockInItemBean.setTopTime(secondToTime(jsonBean.getSignInfo().get(i).getSpace()));
                                            _clockInItemBean.setTimeLong(jsonBean.getSignInfo().get(i).getTime());
                                            list.add(_clockInItemBean);
                                        }
                                    }
                                    if (jsonBean.getEnd() != null) {
                                        clockInItemBeanOut.setClockInNum(jsonBean.getEnd().getNum());
                                        clockInItemBeanOut.setClockInTime(TimeUtil.getTimeDes(jsonBean.getEnd().getTime()));
                                        // The end row's gap is its time minus the last row's
                                        // timeLong. For example, with a last row at 1000000 and an
                                        // end at 1360000, the difference 360000 becomes
                                        // "00:06:00". If no row came before, the gap is left
                                        // unset.
                                        if (!list.isEmpty()) {
                                            long i = jsonBean.getEnd().getTime() - list.get(list.size() - 1).getTimeLong();
                                            clockInItemBeanOut.setTopTime(secondToTime(i));
                                        }
                                        list.add(clockInItemBeanOut);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                //type类型：1=出勤，2=请假，3=缺勤，4=未排班/暂无，5= 暂停中
                                if (bean.getAttendance().getType() == 1) {//出勤
                                    // Attendance shows the details list, score, rankings and
                                    // validity, and hides the leave fields.
                                    tvAttendanceStatus.setText("出勤");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_03958b_r10);
                                    llChengji.setVisibility(View.VISIBLE);
                                    //签到详情
                                    tvDkxq.setVisibility(View.VISIBLE);
                                    rcList.setVisibility(View.VISIBLE);

                                    llQueqing.setVisibility(View.GONE);
                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //全部隐藏
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //时间处理
                                    if (bean.getAttendance().getTimes() != null) {
                                        // compareTo is used because BigDecimal.equals also
                                        // compares scale, so 0.00 would not equal 0 that way.
                                        // compareTo treats every zero the same, so they all show
                                        // "0".
                                        if (bean.getAttendance().getTimes().compareTo(new BigDecimal(0)) == 0) {
                                            tvYdchengji.setText("0");
                                        } else {
                                            // secondToTime expects milliseconds, so the value is
                                            // scaled by 1000 first and any fraction of a
                                            // millisecond dropped. For example, 12.5 becomes
                                            // 12500, and finally "00:00:12".
                                            String timeStr = secondToTime(bean.getAttendance().getTimes().multiply(new BigDecimal(1000)).longValue());
                                            tvYdchengji.setText(timeStr);
                                        }
                                    } else {
                                        tvYdchengji.setText("0");
                                    }
                                    // Score and both rankings are shown as String.valueOf of
                                    // whatever the getters return.
                                    tvFenshu.setText(String.valueOf(bean.getAttendance().getScore()));
                                    tvBjPaimin.setText(String.valueOf(bean.getAttendance().getRanking()));
                                    tvNjPaimin.setText(String.valueOf(bean.getAttendance().getGranking()));

                                    //根据是否有效显示隐藏
                                    if (bean.getAttendance().getIsEffective() == 0) {  //0 表示无效 1有效
                                        llWxyi.setVisibility(View.VISIBLE);
                                        ivYouxiaoxin.setImageResource(R.drawable.wuxiao_img);
                                        tvWuxiaoyy.setText(bean.getAttendance().getEffReason());
                                    } else if (bean.getAttendance().getIsEffective() == 1) {
                                        llWxyi.setVisibility(View.GONE);
                                        ivYouxiaoxin.setImageResource(R.drawable.youxiao_img);
                                    }
                                } else if (bean.getAttendance().getType() == 2) {//请假
                                    // Leave hides the score rows and the details list and shows
                                    // the reason, the leave time and who applied. levType 1 is the
                                    // parent and 2 the teacher. Other values keep the applicant
                                    // text from before.
                                    tvAttendanceStatus.setText("请假");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_f35d5d_r5);
                                    llChengji.setVisibility(View.VISIBLE);
                                    llQueqing.setVisibility(View.GONE);
                                    //签到详情,隐藏
                                    tvDkxq.setVisibility(View.GONE);
                                    rcList.setVisibility(View.GONE);

                                    llChenjiYouxiao.setVisibility(View.GONE);
                                    llFenhsu.setVisibility(View.GONE);
                                    llBanjiNianjiPaimin.setVisibility(View.GONE);
                                    //全部显示
                                    llQjSqr.setVisibility(View.VISIBLE);
                                    llQjsy.setVisibility(View.VISIBLE);
                                    llSqTime.setVisibility(View.VISIBLE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);

                                    tvQjShiyou.setText(bean.getAttendance().getReason());
                                    tvSqTime.setText(bean.getAttendance().getLevTime());

                                    if (bean.getAttendance().getLevType() == 1) {
                                        tvSqr.setText("家长");
                                    } else if (bean.getAttendance().getLevType() == 2) {
                                        tvSqr.setText("老师");
                                    }

                                } else if (bean.getAttendance().getType() == 3) {//缺勤
                                    // Absence swaps the score block for the absence block and
                                    // fills the score fields with "..." placeholders and a neutral
                                    // icon.
                                    tvAttendanceStatus.setText("缺勤");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_999999_r5);
                                    llChengji.setVisibility(View.GONE);
                                    llQueqing.setVisibility(View.VISIBLE);
                                    //签到详情
                                    tvDkxq.setVisibility(View.GONE);
                                    rcList.setVisibility(View.GONE);

                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //情家
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);

                                    tvYdchengji.setText("...");
                                    tvFenshu.setText("...");
                                    tvBjPaimin.setText("...");
                                    tvNjPaimin.setText("...");
                                    ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);

                                } else if (bean.getAttendance().getType() == 4) {//未排班
                                    // Types 4 and 5 keep the score block but show "..."
                                    // placeholders. Apart from the label, they differ from each
                                    // other only in the status text.
                                    tvAttendanceStatus.setText("暂无");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_cccccc_r5);
                                    llChengji.setVisibility(View.VISIBLE);
                                    llQueqing.setVisibility(View.GONE);
                                    //签到详情
                                    tvDkxq.setVisibility(View.GONE);
                                    rcList.setVisibility(View.GONE);

                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //请假
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);

                                    tvYdchengji.setText("...");
                                    tvFenshu.setText("...");
                                    tvBjPaimin.setText("...");
                                    tvNjPaimin.setText("...");
                                    ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);

                                } else if (bean.getAttendance().getType() == 5) {//暂停中
                                    tvAttendanceStatus.setText("暂停");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_cccccc_r5);
                                    llChengji.setVisibility(View.VISIBLE);
                                    llQueqing.setVisibility(View.GONE);
                                    //签到详情
                                    tvDkxq.setVisibility(View.GONE);
                                    rcList.setVisibility(View.GONE);

                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //请假
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);

                                    tvYdchengji.setText("...");
                                    tvFenshu.setText("...");
                                    tvBjPaimin.setText("...");
                                    tvNjPaimin.setText("...");
                                    ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);
                                }
                            }
                            //日历控件显示
                            if (bean.getAttendances() != null) {
                                List<DateData> calendarBeans = new ArrayList<>();
                                for (int i = 0; i < bean.getAttendances().size(); i++) {
                                    if (bean.getAttendances().get(i).getType() == 1) {//出勤
                                        // matchTime is parsed with getStringToDateTwo and compared
                                        // with the requested day's timestamp, which is the
                                        // parameter and not the field. On a match the grey
                                        // selection mark is removed and the coloured mark gets
                                        // style value 1 instead of 0, the same value the grey
                                        // selection mark uses.
                                        long stringToDateLong = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());
                                        int year = Integer.parseInt(TimeUtil.getYear(stringToDateLong));
                                        int yue = TimeUtil.getYue(stringToDateLong);
                                        int day = TimeUtil.getDay(stringToDateLong);
                                        if (chooseTime == stringToDateLong){//判断是否是选中时间
                                            calendarExp.unMarkDate(date);
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_03958b), 1)));
                                        }else {
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_03958b), 0)));
                                        }
                                    } else if (bean.getAttendances().get(i).getType() == 2) {//请假
                                        long stringToDateLong = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());
                                        int year = Integer.parseInt(TimeUtil.getYear(stringToDateLong));
                                        int yue = TimeUtil.getYue(stringToDateLong);
                                        int day = TimeUtil.getDay(stringToDateLong);
                                        if (chooseTime == stringToDateLong){//判断是否是选中时间
                                            calendarExp.unMarkDate(date);
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_999999), 1)));
                                        }else {
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_999999), 0)));
                                        }
                                    } else if (bean.getAttendances().get(i).getType() == 3) {//缺勤
                                        long stringToDateLong = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());
                                        int year = Integer.parseInt(TimeUtil.getYear(stringToDateLong));
                                        int yue = TimeUtil.getYue(stringToDateLong);
                                        int day = TimeUtil.getDay(stringToDateLong);
                                        if (chooseTime == stringToDateLong){//判断是否是选中时间
                                            calendarExp.unMarkDate(date);
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_f35d5d), 1)));
                                        }else {
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_f35d5d), 0)));
                                        }
                                    } else if (bean.getAttendances().get(i).getType() == 4) {//未排版
                                        long stringToDateLong = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());
                                        int year = Integer.parseInt(TimeUtil.getYear(stringToDateLong));
                                        int yue = TimeUtil.getYue(stringToDateLong);
                                        int day = TimeUtil.getDay(stringToDateLong);
                                        if (chooseTime == stringToDateLong){//判断是否是选中时间
                                            calendarExp.unMarkDate(date);
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1)));
                                        }else {
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 0)));
                                        }
                                    } else if (bean.getAttendances().get(i).getType() == 5) {//暂停中
                                        long stringToDateLong = TimeUtil.getStringToDateTwo(bean.getAttendances().get(i).getMatchTime());
                                        int year = Integer.parseInt(TimeUtil.getYear(stringToDateLong));
                                        int yue = TimeUtil.getYue(stringToDateLong);
                                        int day = TimeUtil.getDay(stringToDateLong);
                                        if (chooseTime == stringToDateLong){//判断是否是选中时间
                                            calendarExp.unMarkDate(date);
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1)));
                                        }else {
                                            calendarBeans.add(new DateData(year, yue, day).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 0)));
                                        }
                                    }
                                }
                                // All the coloured marks are applied in one call after the loop.
                                calendarExp.markDates(calendarBeans);
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String message) {
                        // On failure the overlay is hidden and the server message shown as a
                        // toast. The list, the panels and the marks keep their earlier content.
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }

    //查询学期
    private void getDataXueqi() {
        // Loads the semesters for the child's grade id, so the semester tab can take its date
        // range from entry 0.
        Http.http.createApi(HomeApi.class)
                .getXueqi(String.valueOf(bean.getGid()))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<XueqiDataBean>() {
                    @Override
                    public void success(XueqiDataBean bean, String des) {
                        LogUtils.e("查询学期==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            if (bean.getXySemesters() != null) {
                                // Results replace the previous list, and only index 0 is ever
                                // read.
                                xySemestersBeanList.clear();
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

    //单个学生成绩曲线
    private void getDataQuxian() {
        // Loads the child's scores between startTime and endTime and passes them to the curve
        // view. Each point's x value is the day of the month of its matchTime, so a monthly range
        // gives 1 to 31. In a semester range, days from different months share the same numbers.
        Http.http.createApi(HomeApi.class)
                .getOneXsQuxian(String.valueOf(bean.getId()), startTime, endTime)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangHomeBean>() {
                    @Override
                    public void success(JiaZhangHomeBean bean, String des) {
                        LogUtils.e("单个学生成绩曲线==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            List<QuXianBean> beanList1 = new ArrayList<>();
                            // The second series is always passed to the curve view empty.
                            List<QuXianBean> beanList2 = new ArrayList<>();
                            if (bean.getGradesList() != null) {
                                Log.e("asfqwzaxdqweqw",String.valueOf(bean.getGradesList().size()));
                                for (int i = 0; i < bean.getGradesList().size(); i++) {
                                    QuXianBean beanX = new QuXianBean();
                                    int day = TimeUtil.getDay(TimeUtil.getStringToDateThree(bean.getGradesList().get(i).getMatchTime()));
                                    beanX.setScore(bean.getGradesList().get(i).getScore());
                                    beanX.setIntTime(day);
                                    beanList1.add(beanX);
                                }
                                // The view is updated only when gradesList is non-null. Otherwise
                                // the previous curve stays on screen. The response's startTime and
                                // today's date from TimeUtil.getYMD are passed along with the
                                // points.
                                csbGradeView.setData(beanList1, beanList2, bean.getStartTime(), TimeUtil.getYMD());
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

    private void getData() {
        // Fetches the parent's record by accessToken and parses upJson into the sign-in list the
        // same way getDataChengji does. It touches fewer views: it leaves the outer score and
        // absence blocks and the details list visibility unchanged, and it adds no calendar marks.
        Http.http.createApi(HomeApi.class)
                .getJiazhangInfo(accessToken)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangHomeBean>() {
                    @Override
                    public void success(JiaZhangHomeBean bean, String des) {
                        LogUtils.e("家长-获取信息成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            if (bean.getAttendance() != null) {
                                if (!StringUtil.isEmpty(bean.getAttendance().getUpJson())) {
                                    list.clear();
                                    //解析upJson
                                    DakaJsonBean jsonBean = GsonUtil.GsonToBean(bean.getAttendance().getUpJson(), DakaJsonBean.class);
                                    ClockInItemBean clockInItemBean = new ClockInItemBean();
                                    ClockInItemBean clockInItemBeanOut = new ClockInItemBean();
                                    if (jsonBean == null) {
                                        jsonBean = new DakaJsonBean();
                                    }
                                    if (jsonBean.getStart() != null) {
                                        clockInItemBean.setClockInNum(jsonBean.getStart().getNum());
                                        clockInItemBean.setClockInTime(TimeUtil.getTimeDes(jsonBean.getStart().getTime()));
                                        clockInItemBean.setTimeLong(jsonBean.getStart().getTime());
                                        list.add(clockInItemBean);
                                    }
                                    //过程数据
                                    if (jsonBean.getSignInfo() != null) {
                                        for (int i = 0; i < jsonBean.getSignInfo().size(); i++) {
                                            ClockInItemBean _clockInItemBean = new ClockInItemBean();
                                            _clockInItemBean.setClockInNum(jsonBean.getSignInfo().get(i).getNum());
                                            _clockInItemBean.setClockInTime(TimeUtil.getTimeDes(jsonBean.getSignInfo().get(i).getTime()));
                                            _clockInItemBean.setTopTime(secondToTime(jsonBean.getSignInfo().get(i).getSpace()));
                                            _clockInItemBean.setTimeLong(jsonBean.getSignInfo().get(i).getTime());
                                            list.add(_clockInItemBean);
                                        }
                                    }
                                    if (jsonBean.getEnd() != null) {
                                        clockInItemBeanOut.setClockInNum(jsonBean.getEnd().getNum());
                                        clockInItemBeanOut.setClockInTime(TimeUtil.getTimeDes(jsonBean.getEnd().getTime()));
                                        if (!list.isEmpty()) {
                                            long i = jsonBean.getEnd().getTime() - list.get(list.size() - 1).getTimeLong();
                                            clockInItemBeanOut.setTopTime(secondToTime(i));
                                        }
                                        list.add(clockInItemBeanOut);
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                                //type类型：1=出勤，2=请假，3=缺勤，4=未排班，5= 暂停中
                                if (bean.getAttendance().getType() == 1) {//出勤
                                    tvAttendanceStatus.setText("出勤");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_03958b_r10);
                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //全部隐藏
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //时间处理
                                    if (bean.getAttendance().getTimes() != null) {
                                        if (bean.getAttendance().getTimes().compareTo(new BigDecimal(0)) == 0) {
                                            tvYdchengji.setText("0");
                                        } else {
                                            String timeStr = secondToTime(bean.getAttendance().getTimes().multiply(new BigDecimal(1000)).longValue());
                                            tvYdchengji.setText(timeStr);
                                        }
                                    } else {
                                        tvYdchengji.setText("0");
                                    }
                                    tvFenshu.setText(String.valueOf(bean.getAttendance().getScore()));
                                    tvBjPaimin.setText(String.valueOf(bean.getAttendance().getRanking()));
                                    // The grade ranking here comes from getgRanking, whereas
                                    // getDataChengji reads getGranking.
                                    tvNjPaimin.setText(String.valueOf(bean.getAttendance().getgRanking()));
                                    //根据是否有效显示隐藏
                                    if (bean.getAttendance().getIsEffective() == 0) {  //0 表示无效 1有效
                                        llWxyi.setVisibility(View.VISIBLE);
                                        ivYouxiaoxin.setImageResource(R.drawable.wuxiao_img);
                                        tvWuxiaoyy.setText(bean.getAttendance().getEffReason());
                                    } else if (bean.getAttendance().getIsEffective() == 1) {
                                        llWxyi.setVisibility(View.GONE);
                                        ivYouxiaoxin.setImageResource(R.drawable.youxiao_img);
                                    }
                                } else if (bean.getAttendance().getType() == 2) {//请假
                                    tvAttendanceStatus.setText("请假");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_f35d5d_r5);
                                    //全部显示
                                    llQjSqr.setVisibility(View.VISIBLE);
                                    llChenjiYouxiao.setVisibility(View.GONE);
                                    llFenhsu.setVisibility(View.GONE);
                                    llBanjiNianjiPaimin.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.VISIBLE);
                                    llSqTime.setVisibility(View.VISIBLE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);
                                    tvQjShiyou.setText(bean.getAttendance().getReason());
                                    tvSqTime.setText(bean.getAttendance().getLevTime());

                                    if (bean.getAttendance().getLevType() == 1) {
                                        tvSqr.setText("家长");
                                    } else if (bean.getAttendance().getLevType() == 2) {
                                        tvSqr.setText("老师");
                                    }
                                } else if (bean.getAttendance().getType() == 3) {//缺勤
                                    tvAttendanceStatus.setText("缺勤");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_999999_r5);
                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //情家
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);

                                    tvYdchengji.setText("...");
                                    tvFenshu.setText("...");
                                    tvBjPaimin.setText("...");
                                    tvNjPaimin.setText("...");
                                    ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);

                                } else if (bean.getAttendance().getType() == 4) {//未排班
                                    tvAttendanceStatus.setText("暂无");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_cccccc_r5);
                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //请假
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);

                                    tvYdchengji.setText("...");
                                    tvFenshu.setText("...");
                                    tvBjPaimin.setText("...");
                                    tvNjPaimin.setText("...");
                                    ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);

                                } else if (bean.getAttendance().getType() == 5) {//暂停中
                                    tvAttendanceStatus.setText("暂停");
                                    tvAttendanceStatus.setBackgroundResource(R.drawable.shape_cccccc_r5);
                                    llChenjiYouxiao.setVisibility(View.VISIBLE);
                                    llFenhsu.setVisibility(View.VISIBLE);
                                    llBanjiNianjiPaimin.setVisibility(View.VISIBLE);
                                    //请假
                                    llQjSqr.setVisibility(View.GONE);
                                    llQjsy.setVisibility(View.GONE);
                                    llSqTime.setVisibility(View.GONE);
                                    //隐藏有效性
                                    llWxyi.setVisibility(View.GONE);

                                    tvYdchengji.setText("...");
                                    tvFenshu.setText("...");
                                    tvBjPaimin.setText("...");
                                    tvNjPaimin.setText("...");
                                    ivYouxiaoxin.setImageResource(R.drawable.diandiandain_img);
                                }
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
     * Takes milliseconds, despite the parameter's name, and returns "HH:mm:ss". For example,
     * 3725000 becomes 3725 seconds, then hour 1, minute 2, second 5, giving "01:02:05". Whole days
     * are dropped by the modulo, so 90000 seconds shows as "01:00:00".
     */
    public String secondToTime(long second) {
        second = second / 1000;
        long seconds = second % 86400;
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        second = (seconds % 3600) % 60;
        //转换为String
        String strHour = String.valueOf(hour);
        String strMinute = String.valueOf(minute);
        String strSecond = String.valueOf(second);
        // Pads single digits only. An hour value can never exceed 23 after the modulo, so the
        // result always has two digits in each part.
        if (strHour.length() <= 1) {
            strHour = "0" + strHour;
        }
        if (strMinute.length() <= 1) {
            strMinute = "0" + strMinute;
        }
        if (strSecond.length() <= 1) {
            strSecond = "0" + strSecond;
        }
        return strHour + ":" + strMinute + ":" + strSecond;
    }

    public boolean isGrantExternalRW() {
        // Below API 23 the permissions are granted at install and this returns true. From API 23
        // on, both read and write storage must be granted.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && (checkSelfPermission(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            // Asks for both permissions under code 42 and returns false straight away. It does not
            // wait for the user's answer.
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }

    /**
     * 保存view为图片 截图
     * */
    private void saveBitmapFromView(View view) {
        // The view must already be laid out. A width or height of 0 makes Bitmap.createBitmap
        // throw IllegalArgumentException.
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill goes down before the view is drawn, so transparent parts come out white.
        // JPEG has no alpha channel.
        canvas.drawColor(Color.WHITE);// 画布颜色
        view.draw(canvas);
        Matrix matrix = new Matrix();
        // Halves both sides with filtering. For example, a 1080x1600 capture becomes 540x800.
        matrix.postScale(0.5f, 0.5f);
        Bitmap newBtp = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),matrix,true);
        // The name is 14 timestamp digits plus ".JPEG". Two saves within the same second get the
        // same name, and the second replaces the first file.
        String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG";
        saveBitmap(newBtp, fileName);
    }

    /**
     * 保存图片到相册
     */
    public void saveBitmap(Bitmap bitmap, String fileName) {
        File file;

        // Devices of one brand save into DCIM/Camera and all others into DCIM, both under the
        // external storage root.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + fileName);
        } else {
            file = new File(Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + fileName);
        }
        // Any existing file with this name is deleted before writing.
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream on every path, including when compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality is 90 out of 100. If compress returns false, the failure toast is shown and
            // nothing is added to the gallery.
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // 插入系统图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);

                // The overlay raised by the save button is hidden on each outcome, including both
                // exception branches.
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
        // 发送广播通知扫描文件
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath()));
        sendBroadcast(intent);
    }

    /**
     * 获取本月第一天
     *
     * @param time
     * @return
     */
    public String getOneDay(Calendar time) {
        // Moves the given Calendar to the 1st of its month and records the date parts and the
        // timestamp. The caller's Calendar is changed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time.set(Calendar.DATE, 1);
        startYear = time.get(Calendar.YEAR);
        startMonth = time.get(Calendar.MONTH) + 1;
        startDay = time.get(Calendar.DAY_OF_MONTH);
        // Only the day field was changed, so this timestamp keeps the current time of day rather
        // than midnight.
        startChuo = time.getTime().getTime();
        return sdf.format(time.getTime());
    }

    /**
     * 获取本月最后一天
     *
     * @param time
     * @return
     */
    public String getZuihouDay(Calendar time) {
        // Moves the given Calendar to the last day of its month and records the date parts and the
        // timestamp. The caller's Calendar is changed.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        time.set(Calendar.DATE, 1);
        // roll wraps within the month instead of carrying into it. In a 30-day month, day 1 rolled
        // back by one becomes day 30 of the same month, where add would move to the previous
        // month.
        time.roll(Calendar.DATE, -1);
        endYear = time.get(Calendar.YEAR);
        endMonth = time.get(Calendar.MONTH) + 1;
        endDay = time.get(Calendar.DAY_OF_MONTH);
        endChou = time.getTime().getTime();
        return sdf.format(time.getTime());
    }

    /**
     * 获取本周第一天
     *
     * @return
     */
    public String getOneDayZhou() {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        // With Monday as the first day, setting DAY_OF_WEEK to Monday gives the Monday of the
        // current week. On a Sunday that is the Monday six days earlier.
        calander.setFirstDayOfWeek(Calendar.MONDAY);
        calander.setTime(new Date());
        calander.set(Calendar.DAY_OF_WEEK, calander.getFirstDayOfWeek());
        startYear = calander.get(Calendar.YEAR);
        startMonth = calander.get(Calendar.MONTH) + 1;
        startDay = calander.get(Calendar.DAY_OF_MONTH);
        // Only the weekday changes, so the timestamp keeps the current time of day.
        startChuo = calander.getTime().getTime();
        return df.format(calander.getTime());
    }

    /**
     * 获取本周最后一天
     *
     * @return
     */
    public String getZuihouZhou() {
        Calendar calander = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        calander.setFirstDayOfWeek(Calendar.MONDAY);
        calander.setTime(new Date());
        int week_day2 = 6;
        // Monday is 2, so the field is set to 2 + 6 = 8. The lenient Calendar resolves this within
        // the Monday-start week, six days after its Monday, which is that week's Sunday.
        calander.set(Calendar.DAY_OF_WEEK, calander.getFirstDayOfWeek() + week_day2);
        endYear = calander.get(Calendar.YEAR);
        endMonth = calander.get(Calendar.MONTH) + 1;
        endDay = calander.get(Calendar.DAY_OF_MONTH);
        endChou = calander.getTime().getTime();
        return df.format(calander.getTime());
    }

}
