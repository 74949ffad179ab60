/*
 * Shows a month calendar, one day's attendance figures and a ranking list for the record passed in
 * the intent. init reads that record, builds the calendar and list, marks today and sends both
 * requests. A date click recomputes the selected day and refetches both, while the popup filter
 * only changes selectType and refetches the ranking. The fields myTime (selected day), chooseTime
 * (month of the visible calendar page), pageNumber and selectType are shared by these paths, so
 * each request reads whatever they hold when it is sent. Tapping a ranking row with key 1 opens
 * ExerciseDataActivity for that row.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.OneBjChengjiBean;
import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.parent.ExerciseDataActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

/**
 * 班级统计
 */
public class TearcherNjTjActivity extends BaseActivity implements MyClickInterface {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_jishu)
    TextView tvJishu;
    @BindView(R.id.tv_banhao)
    TextView tvBanhao;
    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;

    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    /**
     * Timestamp of the selected day from TimeUtil.getStringToDateThree; both requests and every
     * popup option read it, so init sets it before either request is sent.
     */
    private long myTime;


    @BindView(R.id.tv_chuqin_renshu)
    TextView tvChuqinRenshu;
    @BindView(R.id.tv_cq_lv)
    TextView tvCqLv;
    @BindView(R.id.tv_queqin_renshu)
    TextView tvQueqinRenshu;
    @BindView(R.id.tv_qq_lv)
    TextView tvQqLv;
    @BindView(R.id.tv_qj_renshu)
    TextView tvQjRenshu;

    @BindView(R.id.view_link)
    View viewLink;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Same instance the adapter holds, so getDataPaiming refills it in place instead of replacing
     * it, and myClick indexes it with the adapter position.
     */
    private List<OneBjPaimingBean.RankListBean> list;
    private BjRankAdapter adapter;
    private PopupWindow optionWindow;

    /**
     * Read once in init from the "bean" extra; only its name and gname are shown on screen.
     */
    private LaoShiSqBean.XyTeacherBean bean;

    @Override
    protected int getLayout() {
        return R.layout.activity_tearcher_nj_tj;
    }

    /**
     * Order matters: the calendar listeners and the list are set up before today's month fields
     * are seeded, and the two requests go out last, once myTime holds today.
     */
    @Override
    protected void init() {
        // The intent must carry a serializable "bean" extra of this type; if it is absent
        // getSerializableExtra returns null and the next line throws.
        bean = (LaoShiSqBean.XyTeacherBean) getIntent().getSerializableExtra("bean");

        tvJishu.setText(bean.getName());
        tvBanhao.setText(bean.getGname() + "年级");

        initCalendar();
        initRecyclerView();
        Calendar calendar = Calendar.getInstance();
        // Seeds pageNumber from the calendar's current pager item, so a date click made before any
        // month scroll still steps from the right page.
        pageNumber = calendarExp.getCurrentItem();
        // Month is zero-padded so the string has the same form onMonthChange builds: month 3
        // becomes "03" and month 11 stays "11", giving the same chooseTime for the same month on
        // both paths.
        String strMonth = String.valueOf((calendar.get(Calendar.MONTH) + 1));
        if (strMonth.length() == 1) {
            strMonth = "0" + strMonth;
        }
        chooseTime = TimeUtil.getStringToDateFour(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + strMonth);
        tvMeiriJl.setText((calendar.get(Calendar.MONTH) + 1) + "月");
        DateData date = new DateData(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DATE)).setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
        calendarExp.markDate(date);
        myTime = TimeUtil.getStringToDateThree(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE));

        // One loading overlay covers both requests; whichever callback returns first calls
        // showContent and hides it.
        tipLayout.showLoadingTransparent();
        getDataChengji(TimeUtil.getStringToDateThree(String.valueOf(calendar.get(Calendar.YEAR)) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE)));
        getDataPaiming(myTime);
    }

    /**
     * Bound to ll_all through the generated binding, which already drops rapid repeat taps.
     */
    @OnClick(R.id.ll_all)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_all:
                chooseGender(viewLink);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a fresh popup on every open, with the option matching selectType highlighted. Each
     * option's listener stores its value, restyles all three options and refetches only the
     * ranking for the current myTime, leaving the attendance figures as they are.
     */
    private void chooseGender(View anchorView) {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.window_gender, null);
        TextView tvAll = contentView.findViewById(R.id.tv_all);
        TextView tvFemale = contentView.findViewById(R.id.tv_female);
        TextView tvMan = contentView.findViewById(R.id.tv_man);
        if (selectType == 0) {
            tvAll.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
            tvAll.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 1) {
            tvMan.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
            tvMan.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 2) {
            tvFemale.setBackgroundResource(R.drawable.shape_192a47_bg);
            tvFemale.setTextColor(getResources().getColor(R.color.white));
        }
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 0;
                tvMan.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tvFemale.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tvAll.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);

                tvAll.setTextColor(getResources().getColor(R.color.white));
                tvFemale.setTextColor(getResources().getColor(R.color.color_333333));
                tvMan.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                getDataPaiming(myTime);
            }
        });
        tvMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 1;
                tvAll.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tvFemale.setBackgroundResource(R.drawable.shape_ffffff_bg);
                tvMan.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);

                tvAll.setTextColor(getResources().getColor(R.color.color_333333));
                tvFemale.setTextColor(getResources().getColor(R.color.color_333333));
                tvMan.setTextColor(getResources().getColor(R.color.white));
                tipLayout.showLoadingTransparent();
                getDataPaiming(myTime);
            }
        });
        tvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                tvAll.setBackgroundResource(R.drawable.stroke_bg_ffffff_top_r5);
                tvMan.setBackgroundResource(R.drawable.stroke_bg_ffffff_bottom_r5);
                tvFemale.setBackgroundResource(R.drawable.shape_192a47_bg);

                tvAll.setTextColor(getResources().getColor(R.color.color_333333));
                tvFemale.setTextColor(getResources().getColor(R.color.white));
                tvMan.setTextColor(getResources().getColor(R.color.color_333333));
                tipLayout.showLoadingTransparent();
                getDataPaiming(myTime);
            }
        });
        // The last argument makes the window focusable, so it takes input while it is shown.
        optionWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        optionWindow.setTouchable(true);
        optionWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //点击外部消失
        optionWindow.setOutsideTouchable(true);
        optionWindow.showAsDropDown(anchorView, 0, 0);
    }

    /**
     * Calendar pager item currently shown; onMonthChange refreshes it and date clicks step one
     * page from it.
     */
    private int pageNumber = 0;
    /**
     * Timestamp of the visible page's month, from TimeUtil.getStringToDateFour on a
     * year-dash-two-digit-month string; date clicks compare against it to tell whether the tapped
     * cell lies in another month.
     */
    private long chooseTime = 0;
    private int selectType = 0;  //全部  1 男生  2女生

    /**
     * Month scrolling only updates pageNumber, chooseTime and the header, while a date click moves
     * the mark, may turn the page and sends both requests.
     */
    public void initCalendar() {
        calendarExp.getMarkedDates().removeAdd();
        calendarExp.setOnDateClickListener(new OnExpDateClickListener())
                .setOnMonthScrollListener(new OnMonthScrollListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        // Kept current here so the date-click handler steps from the page actually
                        // shown rather than the one seeded in init.
                        pageNumber = calendarExp.getCurrentItem();

                        String p = String.valueOf(month);
                        if (p.length() == 1) {
                            p = "0" + p;
                        }
                        // After a scroll the header reads year, dot, two-digit month, while init
                        // and date clicks write the month number followed by 月.
                        tvMeiriJl.setText(year + "." + p);
                        chooseTime = TimeUtil.getStringToDateFour(year + "-" + p);
                    }

                    @Override
                    public void onMonthScroll(float positionOffset) {

                    }
                });
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                //月份日期点击事件
                calendarExp.getMarkedDates().removeAdd();
                // Marks only the tapped date, after the earlier marks were cleared just above.
                date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
                calendarExp.markDate(date);


                //当前点击日期
                String strYear = String.valueOf(date.getYear());
                String strMonth = String.valueOf(date.getMonth());
                String strDay = String.valueOf(date.getDay());
                if (strMonth.length() == 1) {
                    strMonth = "0" + strMonth;
                }
                if (strDay.length() == 1) {
                    strDay = "0" + strDay;
                }

                // Month and day are padded to two digits, so month 3 day 7 yields year-03-07
                // before it becomes myTime.
                String aa = strYear + "-" + strMonth + "-" + strDay;
                myTime = TimeUtil.getStringToDateThree(aa);

                // If the tapped cell belongs to an earlier month than the page shown, chooseTime
                // is greater and the pager goes back one page; a later month moves it forward one;
                // the same month leaves the page alone.
                long djMonth = TimeUtil.getStringToDateFour(strYear + "-" + strMonth);
                if (chooseTime > djMonth) {  //点击上一月
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < djMonth) {  //点击下一个月
                    calendarExp.setCurrentItem(pageNumber + 1);
                }
                // The loading overlay and both requests follow every date click, even one on the
                // day already selected.
                tvMeiriJl.setText(strMonth + "月");
                tipLayout.showLoadingTransparent();
                getDataChengji(TimeUtil.getStringToDateThree(strYear + "-" + strMonth + "-" + strDay));
                getDataPaiming(myTime);
            }
        });
    }

    /**
     * Creates the list once and shares it with BjRankAdapter, passing this activity as the
     * callback that reaches myClick.
     */
    public void initRecyclerView() {
        list = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BjRankAdapter(context, list, this);
        rvList.setAdapter(adapter);
    }

    /**
     * 班级排名
     */
    private void getDataPaiming(long time) {
        // Sends the access token held by TeacherHomeActivity, the day formatted by
        // TimeUtil.getTime, and selectType as text, so the filter chosen in the popup reaches this
        // request.
        Http.http.createApi(HomeApi.class)
                .getOneBjPaiming(TeacherHomeActivity.accessToken, TimeUtil.getTime(time), String.valueOf(selectType))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjPaimingBean>() {
                    @Override
                    public void success(OneBjPaimingBean bean, String msg) {
                        LogUtils.e("班级排名==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A null body keeps the old rows; otherwise the list contents are swapped
                        // in place and the whole adapter is redrawn.
                        if (bean != null) {
                            list.clear();
                            list.addAll(bean.getRankList());
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void fail(int type, String msg) {
                        // A failure hides the overlay, shows msg through showShort and leaves the
                        // current rows untouched.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * 单个班级每日记录
     */
    private void getDataChengji(long time) {
        // Fetches the figures for one day with no selectType, so the popup filter never changes
        // this request.
        Http.http.createApi(HomeApi.class)
                .getOneBjChengji(TeacherHomeActivity.accessToken, TimeUtil.getTime(time))
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjChengjiBean>() {
                    @Override
                    public void success(OneBjChengjiBean bean, String msg) {
                        LogUtils.e("单个班级每日记录==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean == null) {
                            return;
                        }
                        // With no attendance object the views show zero and the method returns
                        // early.
                        if (bean.getAttendance() == null) { //说明数据为 0
                            tvCqLv.setText("0%");
                            tvQqLv.setText("0%");
                            tvChuqinRenshu.setText("0");
                            tvQueqinRenshu.setText("0");
                            tvQjRenshu.setText("0");
                            return;
                        }
                        // Each rate falls back to "0%" when absent; otherwise its plain string
                        // goes through StringUtil.subZeroAndDot before "%" is appended.
                        if(bean.getAttendance().getAvaRate()!=null) {
                            tvCqLv.setText(StringUtil.subZeroAndDot(bean.getAttendance().getAvaRate().toPlainString()) + "%");
                        } else {
                            tvCqLv.setText("0%");
                        }
                        if(bean.getAttendance().getQqRate()!=null) {
                            tvQqLv.setText(StringUtil.subZeroAndDot(bean.getAttendance().getQqRate().toPlainString()) + "%");
                        } else {
                            tvQqLv.setText("0%");
                        }
                        tvChuqinRenshu.setText(String.valueOf(bean.getAttendance().getAvaCount()));
                        tvQueqinRenshu.setText(String.valueOf(bean.getAttendance().getQqCount()));
                        tvQjRenshu.setText(String.valueOf(bean.getAttendance().getLeaveCount()));
                    }

                    @Override
                    public void fail(int type, String msg) {
                        // A failure leaves the previously shown figures in place and only reports
                        // msg.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * Adapter callback; only key 1 acts, and any other key is ignored.
     */
    @Override
    public void myClick(int position, int key) {
        if (key == 1) {
            JiaZhangSqBean.XyParentBean bean = new JiaZhangSqBean.XyParentBean();
            // Copies chNumber, stuNo, id and gid from the tapped row as they are and maps the
            // row's name onto stuName before the bean is passed as the "bean" extra.
            bean.setChNumber(list.get(position).getChNumber());
            bean.setStuNo(list.get(position).getStuNo());
            bean.setStuName(list.get(position).getName());
            bean.setId(list.get(position).getId());
            bean.setGid(list.get(position).getGid());

            Intent intent = new Intent(context, ExerciseDataActivity.class);
            intent.putExtra("bean", bean);
            startActivity(intent);
        }

    }
}
