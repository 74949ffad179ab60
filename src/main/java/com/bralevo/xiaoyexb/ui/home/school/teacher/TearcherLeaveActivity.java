/*
 * A teacher's leave request screen: leave days are chosen by tapping days on an expandable
 * calendar inside a toggleable panel, students come back from a picker activity, and the reason
 * comes from a spinner that fills an editable text field. `init` sets up the calendar and records
 * the shown page and month in `pageNumber` and `chooseTime`, which the calendar callbacks keep in
 * step. Closing or confirming the panel rebuilds `jsonTime` from the marked days, and
 * `onActivityResult` fills `ids`. Submit only sends the request once the reason, `jsonTime` and
 * `ids` are all non-empty.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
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
import java.util.HashMap;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

/**
 * 老师请假
 */
public class TearcherLeaveActivity extends BaseActivity {

    /**
     * Days whose mark style has type 1 count as chosen leave days; the close and confirm handlers
     * read them back from this view's marked-date list.
     */
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.tv_dq_month)
    TextView tvDqMonth;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.et_qj_yuanyin)
    EditText etQjYuanyin;
    @BindView(R.id.sp_qj_yuanyin)
    Spinner spQjYuanyin;
    @BindView(R.id.tv_qingjiaren_name)
    TextView tvQingjiarenName;
    @BindView(R.id.tv_qj_time)
    TextView tvQjTime;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    /**
     * Set to true once the start or end picker in showTime confirms a date.
     */
    private boolean isChooseStartTime = false;
    private boolean isChooseEndTime = false;
    /**
     * 当前页码数
     */
    private int pageNumber = 0;

    /**
     * 选择的时间
     */
    private long chooseTime = 0;
    /**
     * Tracks whether the date panel rlDialog is shown; rl_act_qj_time toggles it, and the close
     * and confirm buttons clear it.
     */
    private boolean isDialog = false;
    /**
     * Spinner options; the array index equals the spinner position, so reasons[position] gives the
     * chosen text.
     */
    private String[] reasons = {"病假", "事假"};
    private String StartTime, EndTime;
    /**
     * 请假学生的ID
     */
    private String id;
    /**
     * Filled from the student picker's "ids" extra and sent as stuIds; submit is refused while it
     * is empty.
     */
    private String ids;
    private String names;
    /**
     * xxxx-xx-xx
     */
    private String jsonTime;
    private String XsStartTime;
    private String XsEndTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_tearcher_leave;
    }


    /**
     * initCalendar runs first so the month listener is attached before the current page is read.
     * Calendar.MONTH is zero-based, so 2 becomes "3": the label shows "3月", and the padded "03" is
     * used for chooseTime.
     */
    @Override
    protected void init() {
        initCalendar();
        Calendar a = Calendar.getInstance();
        //记录当前页码数
        pageNumber = calendarExp.getCurrentItem();
        //设置当前显示的月份
        String month = String.valueOf((a.get(Calendar.MONTH) + 1));
        tvDqMonth.setText(month + "月");
        if (month.length() == 1) {
            month = "0" + month;
        }
        // The same year-month conversion is used in onMonthChange and onDateClick, so the three
        // values can be compared to tell which month a tapped day belongs to.
        chooseTime = TimeUtil.getStringToDateFour(a.get(Calendar.YEAR) + "-" + month);
        ArrayAdapter arrayAdapter = new ArrayAdapter(this, R.layout.item_text, reasons);
        spQjYuanyin.setPrompt("请选择请假的原因");
        spQjYuanyin.setAdapter(arrayAdapter);
        spQjYuanyin.setSelection(0);
        // Prefills the field with the first reason so a reason exists before any spinner callback;
        // the user can still type a different one.
        etQjYuanyin.setText(reasons[0]);
        spQjYuanyin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking a spinner item overwrites whatever the user typed in the reason field.
                etQjYuanyin.setText(reasons[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @OnClick({R.id.tv_submit, R.id.iv_close, R.id.tv_qingjiaren_name, R.id.rl_act_start_time, R.id.rl_act_end_time, R.id.tv_queding, R.id.rl_act_qj_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Checks run in order (reason, then leave days, then students), and only the first
                // failure is shown. The loading overlay is shown only when all three pass.
                if (StringUtil.isEmpty(etQjYuanyin.getText().toString())) {
                    showShort("请输入请假的原因");
                } else {
                    if (StringUtil.isEmpty(jsonTime)) {
                        showShort("请选择请假时间");
                    } else if (StringUtil.isEmpty(ids)) {
                        showShort("请输入请假人的姓名");
                    } else {
                        tipLayout.showLoadingTransparent();
                        postQjSubmit();
                    }
                }
                break;
            // Closing the panel also commits the selection, just as the confirm button does, so
            // jsonTime always reflects the marked days once the panel is hidden.
            case R.id.iv_close:
                isDialog = false;
                rlDialog.setVisibility(View.GONE);
                jsonTime = "";
                // Rebuilds jsonTime from scratch as zero-padded, comma-joined days: marks on day 5
                // and day 12 of month 3 give "Y-03-05,Y-03-12" with a count of 2. Marks with type
                // 0 are skipped.
                ArrayList<DateData> list = calendarExp.getMarkedDates().getAll();
                int count = 0;
                String Y;
                String M;
                String D;
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getMarkStyle().getType() == 1) {
                        count++;
                        Y = String.valueOf(list.get(i).getYear());
                        M = String.valueOf(list.get(i).getMonth());
                        D = String.valueOf(list.get(i).getDay());
                        if (M.length() == 1) {
                            M = "0" + M;
                        }
                        if (D.length() == 1) {
                            D = "0" + D;
                        }
                        if (StringUtil.isEmpty(jsonTime)) {
                            jsonTime = Y + "-" + M + "-" + D;
                        } else {
                            jsonTime = jsonTime + "," + Y + "-" + M + "-" + D;
                        }
                    }
                }
                tvQjTime.setText("共请假 " + count + " 天");
                break;
            case R.id.tv_qingjiaren_name:
                // The request code 2200 is what onActivityResult matches; the "type" extra is
                // passed to the picker as "2".
                Intent intent = new Intent(context, SelectStudentsActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 2200);
                break;
            case R.id.rl_act_start_time:
                showTime(1);
                break;
            case R.id.rl_act_end_time:
                showTime(2);
                break;
            // Same rebuild as the close button: it hides the panel, resets jsonTime and recounts
            // the days marked with type 1.
            case R.id.tv_queding:
                isDialog = false;
                rlDialog.setVisibility(View.GONE);
                jsonTime = "";
                ArrayList<DateData> list1 = calendarExp.getMarkedDates().getAll();
                int count1 = 0;
                String Y1;
                String M1;
                String D1;
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).getMarkStyle().getType() == 1) {
                        count1++;
                        Y1 = String.valueOf(list1.get(i).getYear());
                        M1 = String.valueOf(list1.get(i).getMonth());
                        D1 = String.valueOf(list1.get(i).getDay());
                        if (M1.length() == 1) {
                            M1 = "0" + M1;
                        }
                        if (D1.length() == 1) {
                            D1 = "0" + D1;
                        }
                        if (StringUtil.isEmpty(jsonTime)) {
                            jsonTime = Y1 + "-" + M1 + "-" + D1;
                        } else {
                            jsonTime = jsonTime + "," + Y1 + "-" + M1 + "-" + D1;
                        }
                    }
                }
                tvQjTime.setText("共请假 " + count1 + " 天");
                break;
            case R.id.rl_act_qj_time:
                // The leave-time row shows or hides the date panel without touching the current
                // marks.
                if (!isDialog) {
                    isDialog = true;
                    rlDialog.setVisibility(View.VISIBLE);
                } else {
                    isDialog = false;
                    rlDialog.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 初始化日历
     */
    public void initCalendar() {
        calendarExp.getMarkedDates().removeAdd();
        //设置翻页监听
        calendarExp.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthScroll(float positionOffset) {

            }

            // Keeps pageNumber and chooseTime on the visible page, because onDateClick compares a
            // tapped day against them to decide whether to page.
            @Override
            public void onMonthChange(int year, int month) {
                //获取当前页码数
                pageNumber = calendarExp.getCurrentItem();
                //设置当前显示的月份
                String month1 = String.valueOf(month);
                tvDqMonth.setText(month1 + "月");
                if (month1.length() == 1) {
                    month1 = "0" + month1;
                }
                chooseTime = TimeUtil.getStringToDateFour(year + "-" + month1);
            }

        });
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                // Month and day are zero-padded so both date strings use the same fixed layout
                // before they are converted.
                final String Y = String.valueOf(date.getYear());
                String M = String.valueOf(date.getMonth());
                String D = String.valueOf(date.getDay());
                if (M.length() == 1) {
                    M = "0" + M;
                }
                if (D.length() == 1) {
                    D = "0" + D;
                }
                String month = "";
                String day = "";
                Calendar calendar = Calendar.getInstance();
                month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
                day = String.valueOf(calendar.get(Calendar.DATE));
                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }
                long StringTime = TimeUtil.getStringToDateThree(Y + "-" + M + "-" + D);
                long time = TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + month + "-" + day);
                // Today is compared at day precision, and the check is strict, so today can be
                // chosen but any earlier day is rejected with a toast.
                if (StringTime < time) {
                    showShort("请假日期不得小于当前日期");
                } else {
                    //未选中则标记，已选中则取消标记
                    if (date.getMarkStyle().getType() == 0) {
                        calendarExp.unMarkDate(date);
                        date.setMarkStyle(new MarkStyle(1, context.getResources().getColor(R.color.color_f35d5d), 1));
                    } else {
                        date.setMarkStyle(new MarkStyle(1, context.getResources().getColor(R.color.white), 0));
                        calendarExp.unMarkDate(date);
                    }
                    calendarExp.markDate(date);
                    // A tapped day from a neighbouring month moves the pager one page toward it:
                    // while month 4 is shown, tapping day 30 of month 3 gives chooseTime >
                    // stringToDateFour, so the pager goes to pageNumber - 1. A day in the shown
                    // month leaves the page unchanged.
                    long stringToDateFour = TimeUtil.getStringToDateFour(Y + "-" + M);
                    if (chooseTime > stringToDateFour) {
                        calendarExp.setCurrentItem(pageNumber - 1);
                    }
                    if (chooseTime < stringToDateFour) {
                        calendarExp.setCurrentItem(pageNumber + 1);
                    }
                }

            }
        });
    }

    /**
     * type 1开始时间 2结束时间
     */
    public void showTime(int type) {
        // The type is copied into a final local so the picker lambda can tell start from end: 1
        // writes tvStartTime and 2 writes tvEndTime.
        final int chooseType = type;
        com.bigkoo.pickerview.view.TimePickerView pvTime = new TimePickerBuilder(this, (date, v) -> {//选中事件回调
            if (chooseType == 1) {//开始时间
                isChooseStartTime = true;
                tvStartTime.setText(TimeUtil.getDateTimeYMD(date));
            } else if (chooseType == 2) {//结束时间
                isChooseEndTime = true;
                tvEndTime.setText(TimeUtil.getDateTimeYMD(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .build();
        // The picked dates only fill the two text views; the submit request takes its days from
        // jsonTime alone.
        pvTime.show();
    }


    /**
     * The map field comes from the base class and is replaced on each submit. startTime carries
     * the comma-joined list of leave days, not one time. The access token is read from
     * TeacherHomeActivity's static field.
     */
    private void postQjSubmit() {
        map = new HashMap<>();
        map.put("reason", etQjYuanyin.getText().toString());
        map.put("startTime", jsonTime);
        map.put("accessToken", TeacherHomeActivity.accessToken);
        map.put("stuIds", ids);
        Http.http.createApi(HomeApi.class).postLaoshiQjSubmit(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean resultBeat, String toastMessage) {
                        LogUtils.e("请假提交==>" + GsonUtil.GsonString(resultBeat));
                        tipLayout.showContent();
                        showShort("请假成功");
                        finish();
                    }

                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        tipLayout.showContent();
                        showShort(errorMessage);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 4002 from the 2200 request is handled. ids is used for submit, and
        // names is shown in the requester field.
        if (requestCode == 2200 && resultCode == 4002) {
            id = data.getStringExtra("id");
            data.getStringExtra("name");
            ids = data.getStringExtra("ids");
            names = data.getStringExtra("names");
            tvQingjiarenName.setText(names);
        }
    }
}
