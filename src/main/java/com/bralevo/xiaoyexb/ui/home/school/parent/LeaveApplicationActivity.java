/*
 * Lets a parent file a leave request by picking days on a month calendar and typing a reason, then
 * posts it to the server. Tapping a day toggles its mark; on confirm or close, every day whose
 * mark style type is 1 is turned into yyyy-MM-dd and joined with commas into jsonTime, which both
 * the day counter and the submit request read. So submit only sees days after the overlay has been
 * confirmed or closed. pageNumber and chooseTime follow the month on screen, so a tap on a day
 * from a neighbouring month can page the calendar to it.
 */
package com.bralevo.xiaoyexb.ui.home.school.parent;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

/**
 * 请假申请页面
 */
public class LeaveApplicationActivity extends BaseActivity {

    @BindView(R.id.tv_sqr)
    TextView tvSqr;
    @BindView(R.id.tv_dq_month)
    TextView tvDqMonth;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.tv_qj_name)
    TextView tvQjName;
    @BindView(R.id.tv_bj)
    TextView tvBj;
    @BindView(R.id.tv_qj_time)
    TextView tvQjTime;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_qj_yuanyin)
    EditText etQjYuanyin;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;

    /**
     * Pager index of the month on screen, kept in step by onMonthChange so date taps can page one
     * step from it.
     */
    private int pageNumber = 0;//当前选择页面的下标

    /**
     * Comma-joined yyyy-MM-dd list of selected days, rebuilt on confirm or close and sent as the
     * request's "startTime"; empty means nothing chosen yet.
     */
    private String jsonTime;

    /**
     * Value returned by TimeUtil.getStringToDateFour for the month on screen as "yyyy-MM",
     * compared against the tapped day's month.
     */
    private long chooseTime = 0;

    private String StartTime;

    private String EndTime;

    private String XsStartTime;

    private String XsEndTime;

    private boolean isChooseStartTime = false;

    private boolean isChooseEndTime = false;

    /**
     * Mirrors whether the calendar overlay rlDialog is visible, so the date row can toggle it.
     */
    private boolean isDialog = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_leave_application;
    }

    @Override
    protected void init() {
        // Student, class and applicant names arrive as intent extras; gname and cname are shown
        // joined with no separator.
        String stuName = getIntent().getStringExtra("stuName");
        String gname = getIntent().getStringExtra("gname");
        String cname = getIntent().getStringExtra("cname");
        String sqrName = getIntent().getStringExtra("sqrName");
        tvQjName.setText(stuName);
        tvBj.setText(gname + cname);
        tvSqr.setText(sqrName);

        initCalendar();

        Calendar gc = Calendar.getInstance();

        // Read after initCalendar so pageNumber starts at the pager item that is showing.
        pageNumber = calendarExp.getCurrentItem();

        String yue = String.valueOf(gc.get(Calendar.MONTH) + 1);
        tvDqMonth.setText(yue + "月");
        String zhouyue = "";
        // Pads the month to two digits, e.g. month 3 becomes "03", so the string matches the
        // "yyyy-MM" form the month listener also builds.
        if (yue.length() == 1) {
            zhouyue = "0" + yue;
        } else {
            zhouyue = yue;
        }
        chooseTime = TimeUtil.getStringToDateFour(gc.get(Calendar.YEAR) + "-" + (zhouyue));
    }

    @OnClick({R.id.tv_queding, R.id.rl_act_qj_time, R.id.tv_submit, R.id.rl_act_start_time, R.id.iv_close, R.id.rl_act_end_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_queding:
                //确定请假日期
                isDialog = false;
                rlDialog.setVisibility(View.GONE);
                // Cleared first so days unmarked since the last confirm drop out of the rebuilt
                // list.
                jsonTime = "";
                int taday = 0;
                ArrayList<DateData> markedDate = calendarExp.getMarkedDates().getAll();
                for (int i = 0; i < markedDate.size(); i++) {
                    // Type 1 is the selected style; a deselected day stays in the marked set with
                    // type 0, so without this check it would still be counted.
                    if (markedDate.get(i).getMarkStyle().getType() == 1) {
                        taday = taday + 1;
                        String year = String.valueOf(markedDate.get(i).getYear());
                        String month = String.valueOf(markedDate.get(i).getMonth());
                        String day = String.valueOf(markedDate.get(i).getDay());
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        String sss = year + "-" + month + "-" + day;
                        // The first day is stored alone and later ones are prefixed with a comma,
                        // e.g. two days give "...-03-05,...-03-06" and a count of 2.
                        if (StringUtil.isEmpty(jsonTime)) {
                            jsonTime = sss;
                        } else {
                            jsonTime = jsonTime + "," + sss;
                        }
                    }
                }
                tvQjTime.setText("共请假 " + taday + " 天");
                break;
            case R.id.rl_act_qj_time:
                //选择请假日期
                if (!isDialog) {
                    isDialog = true;
                    rlDialog.setVisibility(View.VISIBLE);
                } else {
                    isDialog = false;
                    rlDialog.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_submit:
                //提交申请
                if (StringUtil.isEmpty(etQjYuanyin.getText().toString())) {
                    showShort("请输入请假的原因");
                    return;
                }
                if (StringUtil.isEmpty(jsonTime)) {
                    showShort("请选择请假时间");
                    return;
                }
                tipLayout.showLoadingTransparent();
                postQjSubmit();
                break;
            case R.id.rl_act_start_time:
                //选择开始时间
                showTime(1);
                break;
            case R.id.rl_act_end_time:
                //选择结束时间
                showTime(2);
                break;
            case R.id.iv_close:
                //关闭弹窗
                isDialog = false;
                rlDialog.setVisibility(View.GONE);
                // Closing also commits the current marks. Entries built here are yyyy-MM-dd, the
                // same as the confirm path, e.g. month 3 and day 5 give "-03-05".
                jsonTime = "";
                int taday1 = 0;
                ArrayList<DateData> markedDate1 = calendarExp.getMarkedDates().getAll();
                for (int i = 0; i < markedDate1.size(); i++) {
                    if (markedDate1.get(i).getMarkStyle().getType() == 1) {
                        taday1 = taday1 + 1;
                        String year = String.valueOf(markedDate1.get(i).getYear());
                        String month = String.valueOf(markedDate1.get(i).getMonth());
                        String day = String.valueOf(markedDate1.get(i).getDay());
                        if (month.length() == 1) {
                            month = "0" + month;
                        }
                        if (day.length() == 1) {
                            day = "0" + day;
                        }
                        String sss = year + "-" + month + "-" + day;
                        if (StringUtil.isEmpty(jsonTime)) {
                            jsonTime = sss;
                        } else {
                            jsonTime = jsonTime + "," + sss;
                        }
                    }
                }
                tvQjTime.setText("共请假 " + taday1 + " 天");
                break;
        }
    }

    /***
     * 初始化日历
     **/
    public void initCalendar() {
        // Clears the calendar's stored marks before listeners are attached, so the page starts
        // with no days selected.
        calendarExp.getMarkedDates().removeAdd();

        calendarExp.setOnDateClickListener(new OnExpDateClickListener())
                .setOnMonthScrollListener(new OnMonthScrollListener() {
                    @Override
                    public void onMonthScroll(float positionOffset) {

                    }

                    @Override
                    public void onMonthChange(int year, int month) {
                        // Runs on every page swipe, updating the month label, pageNumber and
                        // chooseTime together so later taps compare against the month that is
                        // showing.
                        pageNumber = calendarExp.getCurrentItem();
                        String yue = String.valueOf(month);
                        tvDqMonth.setText(yue + "月");
                        String zhouyue = "";
                        if (yue.length() == 1) {
                            zhouyue = "0" + yue;
                        } else {
                            zhouyue = yue;
                        }
                        chooseTime = TimeUtil.getStringToDateFour(year + "-" + (zhouyue));
                    }
                });

        // This listener handles selection: it rejects past days, toggles the mark, then pages the
        // calendar if the tapped day belongs to a neighbouring month.
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                //进行点击选择日期
                String year = String.valueOf(date.getYear());
                String month = String.valueOf(date.getMonth());
                String day = String.valueOf(date.getDay());
                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }
                // Today is built in the same zero-padded yyyy-MM-dd form as the tapped day, so
                // both values from getStringToDateThree can be compared directly.
                Calendar gc = Calendar.getInstance();
                String nowMonth = String.valueOf(gc.get(Calendar.MONTH) + 1);
                String nowDay = String.valueOf(gc.get(Calendar.DATE));
                if (nowMonth.length() == 1) {
                    nowMonth = "0" + nowMonth;
                }
                if (nowDay.length() == 1) {
                    nowDay = "0" + nowDay;
                }
                long stringToDateThree = TimeUtil.getStringToDateThree(year + "-" + month + "-" + day);
                long stringToDateThree1 = TimeUtil.getStringToDateThree(gc.get(Calendar.YEAR) + "-" + nowMonth + "-" + nowDay);
                // Only days strictly before today are rejected; today itself can be chosen.
                if (stringToDateThree < stringToDateThree1) {
                    showShort("请假日期不得小于当前日期");
                    return;
                }
                // Type 0 means not selected: the old mark is removed and the day re-marked in the
                // highlight colour with type 1. Otherwise it gets a white type-0 style and is
                // re-marked, so it stays in the marked set but is skipped when days are collected.
                if (date.getMarkStyle().getType() == 0) {
                    calendarExp.unMarkDate(date);
                    date.setMarkStyle(new MarkStyle(1, context.getResources().getColor(com.bralevo.xiaoyexb.R.color.color_f35d5d), 1));
                } else {
                    date.setMarkStyle(new MarkStyle(1, context.getResources().getColor(com.bralevo.xiaoyexb.R.color.white), 0));
                    calendarExp.unMarkDate(date);
                }
                calendarExp.markDate(date);
                // The tapped day's month in the same "yyyy-MM" form as chooseTime; a smaller
                // chooseTime means the day lies in a later month, so the pager moves forward one,
                // and a larger one moves it back one.
                long stringToDateFour = TimeUtil.getStringToDateFour(year + "-" + (month));
                if (chooseTime > stringToDateFour) {
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < stringToDateFour) {
                    calendarExp.setCurrentItem(pageNumber + 1);
                }
            }
        });
    }

    /***
     * 选择信息
     **/
    public void showTime(int chooseType) {
        // chooseType 1 writes the picked day to the start field and 2 to the end field; any other
        // value leaves both unchanged.
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (chooseType == 1) {
                    isChooseStartTime = true;
                    tvStartTime.setText(TimeUtil.getDateTimeYMD(date));
                } else if (chooseType == 2) {
                    isChooseEndTime = true;
                    tvEndTime.setText(TimeUtil.getDateTimeYMD(date));
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .build().show();
    }

    /***
     * 提交请假申请
     **/
    private void postQjSubmit() {
        // map is inherited from BaseActivity and replaced on every submit; the selected days go
        // under the key "startTime".
        map = new HashMap<>();
        map.put("reason", etQjYuanyin.getText().toString());
        map.put("startTime", jsonTime);
        // Uses the token held statically by ParentInfoActivity, so that screen must have set it
        // before this request.
        map.put("accessToken", ParentInfoActivity.accessToken);
        Http.http.createApi(HomeApi.class).postQjSubmit(map)
                .compose(this.applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String msg) {
                LogUtils.e("请假提交==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                showShort("请假成功");
                // On success the screen closes; on failure the loading overlay is removed and the
                // server message shown, and the form keeps its input for another try.
                finish();
            }

            @Override
            public void fail(int code, String msg) {
                tipLayout.showContent();
                showShort(msg);
            }
        });
    }

}
