/*
 * Builds and submits a leave request for one or more students of a class. init reads the "gid" and
 * "cid" extras, sets up the pop-up calendar, records the current month in chooseTime and fills a
 * reason spinner whose choice is copied into the editable reason field. Students come from
 * SelectStudentsActivity (request 2200, result 4002 fills ids and names). Leave days are tapped on
 * the calendar, and closing or confirming the pop-up rebuilds jsonTime from the marked dates.
 * Submit checks reason, days and students, posts them with the access token, and on success
 * returns result 8008 and finishes.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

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
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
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
 * 描述：班级——请假
 */

public class XgLeaveActivity extends BaseActivity {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_qj_time)
    TextView tvQjTime;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.rl_dialog)
    RelativeLayout rlDialog;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.et_qj_yuanyin)
    EditText etQjYuanyin;
    @BindView(R.id.tv_dq_month)
    TextView tvDqMonth;
    @BindView(R.id.tv_qingjiaren_name)
    TextView tvQingjiarenName;
    @BindView(R.id.sp_qj_yuanyin)
    Spinner spQjYuanyin;
    //开始时间
    private String StartTime;
    //结束时间
    private String EndTime;
    //判断开始时间是否选择完成
    private boolean isChooseStartTime = false;
    private boolean isChooseEndTime = false;
    //当前日期页
    private int pageNumber = 0;
    //选中日期的时间戳
    private long chooseTime = 0;
    //是否显示请假日期的弹窗
    private boolean isDialog = false;
    //请假学生的id
    private String ids;
    //请假学生的姓名
    private String names;
    //请假日期
    private String jsonTime;
    private String id;
    private String gid;
    //请假原因的列表
    private String [] reasons = {"病假","事假"};
    /**
     * Class id forwarded to SelectStudentsActivity so that its list is limited to this class.
     */
    private String cid;

    @Override protected void init() {
        gid = getIntent().getStringExtra("gid");
        cid = getIntent().getStringExtra("cid");

        initCalendar();
        Calendar mCalendar = Calendar.getInstance();
        // Read after initCalendar, so this is the page the calendar opens on; the date click
        // handler steps pages from it.
        pageNumber = calendarExp.getCurrentItem();
        // Calendar.MONTH counts from 0, hence +1; March gives "3" for the "3月" label and is then
        // padded to "03" to build the "year-03" key passed to getStringToDateFour.
        String mouth = String.valueOf((mCalendar.get(Calendar.MONTH)+1));
        tvDqMonth.setText(mouth + "月");
        if(mouth.length()==1){
            mouth = "0"+mouth;
        }
        //获取年份
        int year = mCalendar.get(Calendar.YEAR);
        long stringToDateFour = TimeUtil.getStringToDateFour(year + "-" + mouth);
        chooseTime = stringToDateFour;

        //请假的原因选择
        ArrayAdapter<String> adapter=new ArrayAdapter<>(this,R.layout.item_text,reasons);
        spQjYuanyin.setPrompt("请选择请假的原因");
        spQjYuanyin.setAdapter(adapter);
        // Selecting index 0 and filling the field with reasons[0] gives the reason a value before
        // any spinner callback; each later pick overwrites whatever was typed.
        spQjYuanyin.setSelection(0);
        etQjYuanyin.setText(reasons[0]);
        //下拉列表选择
        spQjYuanyin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                etQjYuanyin.setText(reasons[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick({R.id.rl_act_start_time,R.id.rl_act_end_time,R.id.rl_act_qj_time,
    R.id.iv_close,R.id.tv_queding,R.id.tv_qingjiaren_name,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_act_start_time:
                showTime(1);
                break;
            case R.id.rl_act_end_time:
                showTime(2);
                break;
            //打开日历弹窗
            case R.id.rl_act_qj_time:
                // Toggling the pop-up this way leaves jsonTime and the day count as they were,
                // unlike the close and confirm buttons.
                if(!isDialog){
                    isDialog = true;
                    rlDialog.setVisibility(View.VISIBLE);
                }else{
                    isDialog = false;
                    rlDialog.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_close://关闭日历
                isDialog = false;
                rlDialog.setVisibility(View.GONE);
                // Closing rebuilds the date list from the marks, in the same dashed form as the
                // confirm button, for example "<year>-03-07".
                jsonTime = "";
                ArrayList<DateData> all2 = calendarExp.getMarkedDates().getAll();
                int size2 = 0;
                for(int i = 0;i < all2.size();i++){
                    // Only marks whose type is 1 count as leave days; the count feeds the label
                    // below.
                    if(all2.get(i).getMarkStyle().getType() == 1){
                        size2++;

                        String year = String.valueOf(all2.get(i).getYear());
                        String mouth = String.valueOf(all2.get(i).getMonth());
                        String day = String.valueOf(all2.get(i).getDay());
                        if(mouth.length()==1){
                            mouth = "0"+mouth;
                        }
                        if(day.length()==1){
                            day = "0"+day;
                        }
                        if(StringUtil.isEmpty(jsonTime)){
                            jsonTime = year+"-"+mouth+"-"+day;
                        }else{
                            jsonTime = jsonTime+","+year+"-"+mouth+"-"+day;
                        }
                    }
                }
                tvQjTime.setText("共请假 "+size2+" 天");
                break;
            case R.id.tv_queding://选择日历后确认
                isDialog = false;
                rlDialog.setVisibility(View.GONE);
                jsonTime = "";
                // Same rebuild as the close button: only type-1 marks count, dates are joined with
                // commas in the order getAll returns them, and month and day are padded to two
                // digits.
                ArrayList<DateData> all = calendarExp.getMarkedDates().getAll();
                int size = 0;
                for(int i = 0;i < all.size();i++){
                    if(all.get(i).getMarkStyle().getType() == 1){
                        size++;

                        String year = String.valueOf(all.get(i).getYear());
                        String mouth = String.valueOf(all.get(i).getMonth());
                        String day = String.valueOf(all.get(i).getDay());
                        if(mouth.length()==1){
                            mouth = "0"+mouth;
                        }
                        if(day.length()==1){
                            day = "0"+day;
                        }
                        if(StringUtil.isEmpty(jsonTime)){
                            jsonTime = year+"-"+mouth+"-"+day;
                        }else{
                            jsonTime = jsonTime+","+year+"-"+mouth+"-"+day;
                        }
                    }
                }
                tvQjTime.setText("共请假 "+size+" 天");
                break;
            case R.id.tv_qingjiaren_name://请假人选择学生
                // Type "2" asks the picker for multi-select; its answer arrives in
                // onActivityResult.
                Intent intent = new Intent(context, SelectStudentsActivity.class);
                intent.putExtra("cid",cid);
                intent.putExtra("type","2");
                startActivityForResult(intent,2200);
                break;
            case R.id.tv_submit://提交信息
                //判断请假的原因，日期，以及请假的人是否都选择
                if(StringUtil.isEmpty(etQjYuanyin.getText().toString())){
                    showShort("请输入请假的原因");
                    return;
                }
                if(StringUtil.isEmpty(jsonTime)){
                    showShort("请选择请假时间");
                    return;
                }
                if(StringUtil.isEmpty(ids)){
                    showShort("请输入请假人的姓名");
                    return;
                }
                // The overlay stays until postQjSubmit's success or fail callback hides it.
                tipLayout.showLoadingTransparent();
                postQjSubmit();
                break;
        }
    }

    public void initCalendar(){
        calendarExp.getMarkedDates().removeAdd();

        calendarExp.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new OnMonthScrollListener() {
            @Override
            public void onMonthScroll(float positionOffset) {

            }

            @Override
            public void onMonthChange(int year, int month) {
                // Keeps pageNumber and chooseTime in step with the displayed month; e.g. scrolling
                // to month 4 shows "4月" and stores the value for "year-04", which the date click
                // handler compares against.
                pageNumber = calendarExp.getCurrentItem();
                String mouth = String.valueOf(month);
                tvDqMonth.setText(mouth + "月");
                if(mouth.length()==1){
                    mouth = "0"+mouth;
                }
                chooseTime = TimeUtil.getStringToDateFour(year + "-" + mouth);
            }
        });
        calendarExp.setOnDateClickListener(new OnDateClickListener(){
            @Override public void onDateClick(View view, DateData date) {
                String year = String.valueOf(date.getYear());
                String mouth = String.valueOf(date.getMonth());
                String day = String.valueOf(date.getDay());
                if(mouth.length()==1){
                    mouth = "0"+mouth;
                }
                if(day.length()==1){
                    day = "0"+day;
                }
                // Today is padded the same way as the tapped date so both strings pass through
                // getStringToDateThree alike; a date before today is refused before any mark
                // changes, and today itself is allowed.
                Calendar mCalendar = Calendar.getInstance();
                String mouth2 = String.valueOf((mCalendar.get(Calendar.MONTH)+1));
                String day2 = String.valueOf((mCalendar.get(Calendar.DAY_OF_MONTH)));
                if(mouth2.length() == 1){
                    mouth2 = "0"+mouth2;
                }
                if(day2.length() == 1){
                    day2 = "0"+day2;
                }
                long stringToDateThree = TimeUtil.getStringToDateThree(year + "-" + mouth + "-" + day);
                long stringToDateThree2 = TimeUtil.getStringToDateThree(mCalendar.get(Calendar.YEAR) + "-" + mouth2 + "-" + day2);
                if(stringToDateThree<stringToDateThree2){
                    showShort("请假日期不得小于当前日期");
                    return;
                }
                // A date whose mark type is 0 gets a red style; any other gets a white style and
                // is unmarked, and markDate below then adds it back with the new style.
                if(date.getMarkStyle().getType()==0){
                    calendarExp.unMarkDate(date);
                    date.setMarkStyle(new MarkStyle(1, context.getResources().getColor(R.color.color_f35d5d),1));
                }else{//unmark
                    date.setMarkStyle(new MarkStyle(1, context.getResources().getColor(R.color.white),0));
                    calendarExp.unMarkDate(date);
                }
                calendarExp.markDate(date);
                // chooseTime holds the displayed month, so a tapped date from a neighbouring month
                // moves the pager one page toward it: an earlier month goes to pageNumber-1, a
                // later one to pageNumber+1.
                long stringToDateFour = TimeUtil.getStringToDateFour(year + "-" + mouth);
                if(chooseTime>stringToDateFour){//向右滑
                    calendarExp.setCurrentItem(pageNumber-1);
                }
                if(chooseTime<stringToDateFour){//向左滑
                    calendarExp.setCurrentItem(pageNumber+1);
                }
            }
        });
    }

    //开始,结束选择时间
    public void showTime(final int click){
        // The type array shows only year, month and day; the chosen date is formatted by
        // getDateTimeYMD into the start label for click 1 or the end label for click 2, and the
        // matching flag is set.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if(click == 1){
                    isChooseStartTime = true;
                    tvStartTime.setText(TimeUtil.getDateTimeYMD(date));
                }else if(click == 2){
                    isChooseEndTime = true;
                    tvEndTime.setText(TimeUtil.getDateTimeYMD(date));
                }
            }
        }).setType(new boolean[]{true,true,true,false,false,false}).setCancelText("取消").setSubmitText("确认").build();
        timePickerView.show();
    }

    private void postQjSubmit(){
        // map is not declared here and is replaced on every submit; "startTime" carries all chosen
        // days as the comma-joined jsonTime, and "stuIds" the comma-joined student ids.
        map = new HashMap<>();
        map.put("reason", etQjYuanyin.getText().toString());
        map.put("startTime", jsonTime);
        map.put("accessToken", ManagerHomeActivity.accessToken);
        map.put("stuIds",ids);

        Http.http.createApi(HomeApi.class).postXiaoGuanQjSubmit(map).
                compose(applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override public void success(BaseBean result, String msgs) {
                LogUtils.e("请假提交==>"+GsonUtil.GsonString(result));
                tipLayout.showContent();
                showShort("请假成功");
                // Result 8008 is set only on success, so after a failure the form stays open with
                // its inputs kept.
                setResult(8008);
                finish();
            }

            @Override public void fail(int errorCode, String msg) {
                tipLayout.showContent();
                showShort(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the student picker's answer is taken; ids is what submit validates and sends, while
        // names is shown as returned, e.g. "A,B".
        if(requestCode == 2200 && resultCode == 4002){
            id = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            this.ids = data.getStringExtra("ids");
            this.names = data.getStringExtra("names");
            tvQingjiarenName.setText(names);
        }
    }

    @Override protected int getLayout() {
        return R.layout.activity_xg_leave;
    }
}
