/*
 * Shows one class's attendance for a chosen day: the class name, grade and gid come from the
 * launching Intent, and two requests fill the screen. One fills the day's rates and head counts;
 * the other fills a paged ranking list filtered by selectType (0 all, 1 and 2 from the popup
 * options). A calendar click stores the day in myTime, marks it, pages the calendar if the day
 * lies in a neighbouring month, and reloads both. Pull-to-refresh and the filter popup reload only
 * the ranking, paging through refreshLayout.pageNumber. The export button posts the same day,
 * filter and gid to the server.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.BjRankAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.OneBjChengjiBean;
import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.refreshlayout.RefreshLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

/**
 * @describe 班级分析界面
 */
public class GradeDataTwoAct extends BaseActivity implements MyClickInterface{

    /**
     * Shared loading overlay: every request path shows it first, and both success and fail call
     * showContent, so an unanswered request leaves it visible.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_jishu)
    TextView tvJishu;
    @BindView(R.id.tv_banhao)
    TextView tvBanhao;
    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;
    @BindView(R.id.tv_qq_lv)
    TextView tvQqLv;
    @BindView(R.id.tv_cq_lv)
    TextView tvCqLv;
    @BindView(R.id.tv_queqin_renshu)
    TextView tvQueqinRenshu;
    @BindView(R.id.view_link)
    View viewLink;
    @BindView(R.id.tv_chuqin_renshu)
    TextView tvChuqinRenshu;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.tv_qj_renshu)
    TextView tvQjRenshu;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    //渲染排名
    private BjRankAdapter adapter;
    /**
     * Backing list handed to the adapter; it is cleared and appended in place and never
     * reassigned, so the adapter keeps seeing the same instance.
     */
    private List<OneBjPaimingBean.RankListBean> list;

    //切换性别弹窗
    private PopupWindow optionWindow;
    private int pageIndex = 1;
    private String filePath = "/sdcard/XiaoYeExcel";
    /**
     * Request code passed to requestPermissions in isGrantExternalRW.
     */
    private int REQUEST_WRITE = 0X2A;

    //切换月份
    private int pageNumber = 0;
    /**
     * Timestamp of the year-month the calendar is showing, built by TimeUtil.getStringToDateFour
     * from a "yyyy-MM" string; a click compares it with the clicked date's month to decide whether
     * to page the calendar.
     */
    private long chooseTime = 0;
    private String sname;
    private String gname;
    /**
     * Class id sent with every request on this screen.
     */
    private String gid;

    //默认切换全部选项
    private int selectType = 0;
    //记录点击的是哪一天
    private long myTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_grade_data_two;
    }

    /**
     * Order matters: both init helpers run before any fetch, because the ranking request reads
     * refreshLayout.pageNumber and its callback fills list and adapter; pageNumber is read only
     * after the calendar is set up.
     */
    @Override
    protected void init() {
        sname = getIntent().getStringExtra("sname");
        gname = getIntent().getStringExtra("gname");
        gid = getIntent().getStringExtra("gid");
        tvJishu.setText(sname);
        tvBanhao.setText(gname + "年级");
        tipLayout.showLoadingTransparent();
        //初始化日历
        initCalendar();
        //初始化列表
        initRecyclerView();
        Calendar calendar = Calendar.getInstance();
        pageNumber = calendarExp.getCurrentItem();
        // Calendar.MONTH is zero-based, so 1 is added and single digits are padded, e.g. MONTH 2
        // gives "3" and then "03", matching the format onMonthChange builds.
        String s = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (s.length() == 1){
            s = "0" + s;
        }
        chooseTime = TimeUtil.getStringToDateFour(calendar.get(Calendar.YEAR) + "-" + s);
        //设置默认选择当日
        tvMeiriJl.setText(calendar.get(Calendar.MONTH)+1 + "月");
        // Marks today in the same grey style the click handler uses, so the first screen looks
        // like a day was already picked.
        DateData mData = new DateData(calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.DATE)).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc),1));
        calendarExp.markDate(mData);
        //首次默认的是当天
        myTime = TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));
        // First load asks for today's figures and ranking; the date string here is not
        // zero-padded, unlike the one built in the click handler.
        getDataChengji(TimeUtil.getStringToDateThree(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE)));
        getDataPaiming(myTime);
    }

    @OnClick({R.id.ll_all, R.id.rl_query_huizong, R.id.ll_download_exl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //切换性别
            case R.id.ll_all:
                chooseGender(viewLink);
                break;
            //查看详情
            case R.id.rl_query_huizong:
                Intent intent1 = new Intent(context,GradeDetailsActivity.class);//汇总页面
                intent1.putExtra("sname",sname);
                intent1.putExtra("gname",gname);
                intent1.putExtra("gid",gid);
                startActivity(intent1);
                break;
            //请求导出表格
            case R.id.ll_download_exl:
                // When permission is missing, the check has already fired the system request, so
                // this tap is dropped and the user has to tap export again after granting.
                if (!isGrantExternalRW()){
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
                // Exports with the selected day and the current selectType, so the server table
                // matches what the list shows.
                postExport(myTime);
                break;
        }
    }

    /**
     * 切换性别布局
     * @param view 弹窗依附的视图
     */
    private void chooseGender(View view){
        // The popup content is inflated anew on every open, so the highlight below is rebuilt from
        // selectType each time instead of being kept on the views.
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_gender, null);
        TextView tv_all = contentView.findViewById(R.id.tv_all);
        TextView tv_female = contentView.findViewById(R.id.tv_female);
        TextView tv_man = contentView.findViewById(R.id.tv_man);

        //高亮当前选中项
        if (selectType == 0){
            // Only the selected option is restyled here; the other two keep the layout's default
            // look.
            tv_all.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
            tv_all.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 1){
            tv_man.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
            tv_man.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 2){
            tv_female.setBackgroundResource(R.drawable.shape_192a47_bg);
            tv_female.setTextColor(getResources().getColor(R.color.white));
        }
        // Each option handler follows one pattern: store its selectType, restyle all three views
        // so exactly one is highlighted, then reload the ranking from the first page.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 0;
                tv_man.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tv_female.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tv_all.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
                tv_all.setTextColor(getResources().getColor(R.color.white));
                tv_female.setTextColor(getResources().getColor(R.color.color_333333));
                tv_man.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                // Resetting to page 1 is what makes the success callback clear the list rather
                // than append to the old filter's rows.
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }
        });
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                tv_all.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tv_female.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tv_man.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_female.setTextColor(getResources().getColor(R.color.color_333333));
                tv_man.setTextColor(getResources().getColor(R.color.white));
                tipLayout.showLoadingTransparent();
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }
        });
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                tv_all.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tv_man.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tv_female.setBackgroundResource(R.drawable.shape_192a47_bg);
                tv_all.setTextColor(getResources().getColor(R.color.color_333333));
                tv_female.setTextColor(getResources().getColor(R.color.white));
                tv_man.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }
        });
        // Focusable popup with a non-null background and outside touch enabled, so a tap outside
        // the window dismisses it.
        optionWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        optionWindow.setTouchable(true);
        optionWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        optionWindow.setOutsideTouchable(true);
        optionWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * 初始化列表
     */
    public void initRecyclerView(){
        list = new ArrayList<>();
        rvList.setLayoutManager( new LinearLayoutManager(context));
        // The activity is passed as the adapter's MyClickInterface, so item clicks arrive in
        // myClick.
        adapter = new BjRankAdapter(context,list,this);
        rvList.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                refreshLayout.pageNumber = 1;
                getDataPaiming(myTime);
            }

            @Override
            public void onPullUpToRefresh() {
                // The page number is increased before the request, and the request reads it as its
                // page parameter; a pull-down sets it back to 1 so the list is replaced.
                refreshLayout.pageNumber++;
                getDataPaiming(myTime);
            }
        });
    }

    /**
     * 考勤日历
     */
    public void initCalendar(){
        calendarExp.getMarkedDates().removeAdd();
        calendarExp.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new OnMonthScrollListener() {

                    @Override
                    public void onMonthChange(int year, int month) {
                        // Keeps pageNumber and chooseTime in step with the month now displayed;
                        // the date click handler relies on both being current.
                        pageNumber = calendarExp.getCurrentItem();
                        String s = String.valueOf(month);
                        if (s.length() == 1){
                            s = "0" + s;
                        }
                        chooseTime = TimeUtil.getStringToDateFour(year + "-" + s);
                    }

                    @Override
                    public void onMonthScroll(float positionOffset) {

                    }
                });
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                // Clears the earlier mark before marking the clicked date, so one day at a time
                // carries the grey mark.
                calendarExp.getMarkedDates().removeAdd();
                DateData mData = date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc),1));
                calendarExp.markDate(mData);

                String year = String.valueOf(date.getYear());
                String month = String.valueOf(date.getMonth());
                String day = String.valueOf(date.getDay());
                // Month and day are zero-padded so the strings match the "yyyy-MM" and
                // "yyyy-MM-dd" forms used for the stored timestamps.
                if (month.length() == 1){
                    month = "0" + month;
                }
                if (day.length() == 1){
                    day = "0" + day;
                }

                myTime = TimeUtil.getStringToDateThree(year + "-" + month + "-" + day);
                long currentTime = TimeUtil.getStringToDateFour(year + "-" + month);
                // A clicked date whose month is before the displayed one (chooseTime larger) pages
                // the calendar back one item, and a later month pages forward; e.g. showing month
                // 05 and clicking a 04 cell gives setCurrentItem(pageNumber - 1).
                if (chooseTime > currentTime){
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < currentTime){
                    calendarExp.setCurrentItem(pageNumber + 1);
                }
                // Shows the padded month, e.g. "05月", while init writes it unpadded.
                tvMeiriJl.setText(month + "月");
                tipLayout.showLoadingTransparent();
                //根据选中的时间 查询当天的考勤成绩
                getDataChengji(TimeUtil.getStringToDateThree(year + "-" + month + "-" + day));
                //每天考勤排名查询
                refreshLayout.pageNumber = 1;
                // Both requests share one overlay, so whichever callback runs first hides it.
                getDataPaiming(myTime);
            }
        });
    }

    //查询班级每日考勤成绩
    private void getDataChengji(long time){
        // The token is the static accessToken of ManagerHomeActivity, and the day is formatted by
        // TimeUtil.getTime before sending.
        Http.http.createApi(HomeApi.class).getOneNjChengji(ManagerHomeActivity.accessToken,TimeUtil.getTime(time),gid).compose(applySchedulers()).subscribe(new RequestCallBack<OneBjChengjiBean>() {
            @Override
            public void success(OneBjChengjiBean bean, String tag) {
                LogUtils.e("单个班级每日记录==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                // With no attendance data nothing is updated and the previous day's figures stay
                // on screen; the two rates are likewise skipped when null.
                if (bean != null && bean.getAttendance() != null){
                    if (bean.getAttendance().getAvaRate() != null){
                        // toPlainString keeps the number in plain digit form before
                        // StringUtil.subZeroAndDot and the "%" suffix.
                        tvCqLv.setText(StringUtil.subZeroAndDot(bean.getAttendance().getAvaRate().toPlainString()) + "%");
                    }
                    if (bean.getAttendance().getQqRate() != null){
                        tvQqLv.setText(StringUtil.subZeroAndDot(bean.getAttendance().getQqRate().toPlainString()) + "%");
                    }
                    // Counts are written whenever attendance is present, turned into text with
                    // String.valueOf.
                    tvChuqinRenshu.setText(String.valueOf(bean.getAttendance().getAvaCount()));
                    tvQueqinRenshu.setText(String.valueOf(bean.getAttendance().getQqCount()));
                    tvQjRenshu.setText(String.valueOf(bean.getAttendance().getLeaveCount()));
                }
            }

            @Override
            public void fail(int code, String e) {
                tipLayout.showContent();
                showShort(e);
            }
        });
    }

    //每天考勤排名查询
    private void getDataPaiming(long time){
        // Sends the day, selectType as a string, the class id and the current page; the same
        // pageNumber decides below whether to replace or append.
        Http.http.createApi(HomeApi.class).getOneNjPaiming(ManagerHomeActivity.accessToken,TimeUtil.getTime(time),String.valueOf(selectType),gid,String.valueOf(refreshLayout.pageNumber)).compose(applySchedulers()).subscribe(new RequestCallBack<OneBjPaimingBean>() {
            @Override
            public void success(OneBjPaimingBean bean, String tag) {
                LogUtils.e("班级排名==>" + GsonUtil.GsonString(bean));
                //有数据时刷新列表
                tipLayout.showContent();
                if (bean != null && bean.getRankList() != null){
                    // Page 1 replaces the list; higher pages append to it.
                    if (refreshLayout.pageNumber == 1){
                        list.clear();
                    }
                    list.addAll(bean.getRankList());
                    adapter.notifyDataSetChanged();
                    // onLoad gets the number of rows this page returned, 0 when the rank list is
                    // absent, and -1 on failure.
                    refreshLayout.onLoad(bean.getRankList().size());
                } else {
                    refreshLayout.onLoad(0);
                }
            }

            @Override
            public void fail(int code, String e) {
                tipLayout.showContent();
                refreshLayout.onLoad(-1);
                showShort(e);
            }
        });
    }

    //请求服务器导出表格
    private void postExport(long time){
        // map is not declared in this class, so it comes from BaseActivity; it is replaced with a
        // new HashMap on every export.
        map = new HashMap<>();
        map.put("accessToken",ManagerHomeActivity.accessToken);
        map.put("startTime",TimeUtil.getTime(time));
        map.put("sex", String.valueOf(selectType));
        map.put("gid",gid);
        Http.http.createApi(HomeApi.class).postXiaoguanExport(map).compose(applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String tag) {
                LogUtils.e("上传表格==>" + GsonUtil.GsonString(bean));
                tipLayout.showContent();
                // Success only shows a toast; nothing is written to local storage here.
                showShort("上传成功");
            }

            @Override
            public void fail(int code, String e) {
                tipLayout.showContent();
                showShort(e);
            }
        });
    }

    /**
     * Moves the passed Calendar itself to day 1, so the caller's object is changed, and returns it
     * as "yyyy-MM-dd".
     */
    public String getOneDay(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return sdf.format(calendar.getTime());
    }

    /**
     * Day 1 rolled back by one wraps within the same month without touching the month, giving the
     * last day, e.g. 1 becomes 30 in a 30-day month; the passed Calendar is changed.
     */
    public String getZuihouDay(Calendar calendar) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return sdf.format(calendar.getTime());
    }

    /**
     * 是否已经授予相关权限
     * @return true:已经授予 false:未授予
     */
    public boolean isGrantExternalRW() {
        // Before Android M, storage permissions are granted at install, so the method returns
        // true; from M on it needs both read and write and requests both if either is missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (checkSelfPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_GRANTED || checkSelfPermission(
                Manifest.permission.READ_EXTERNAL_STORAGE)  != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }

    /**
     * Row clicks from BjRankAdapter land here and are ignored.
     */
    @Override
    public void myClick(int type, int position) {

    }
}
