/*
 * Shows attendance data for one class. On open it loads three things for the current day and
 * month: the summary counts and rates, the month's curve, and the student ranking. Each request
 * goes through HomeApi with ManagerHomeActivity.accessToken, behind a loading overlay that success
 * or failure hides. Picking a calendar day rewrites startTime, endTime and myTime, then reloads
 * the summary and ranking. The gender popup changes selectType and reloads only the ranking, and
 * the curve is requested only from init. Export posts the selected day and filter, and saving
 * renders the curve panel into a half-size JPEG under DCIM.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.bralevo.xiaoyexb.bean.BanJiQuxianBean;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.CurveViewBean;
import com.bralevo.xiaoyexb.bean.OneBjHuizongBean;
import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
import com.bralevo.xiaoyexb.bean.XueqiDataBean;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TearcherStudentsDataAct;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import sun.bob.mcalendarview.MarkStyle;
import sun.bob.mcalendarview.listeners.OnDateClickListener;
import sun.bob.mcalendarview.listeners.OnExpDateClickListener;
import sun.bob.mcalendarview.listeners.OnMonthScrollListener;
import sun.bob.mcalendarview.views.ExpCalendarView;
import sun.bob.mcalendarview.vo.DateData;

/**
 * Implements MyClickInterface so BjRankAdapter can report row taps back through myClick with the
 * row position and a type code.
 */
public class BanjiDataActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private String startTime;
    private String endTime;
    private String cid;
    private int startDay;
    private int startMonth;
    private int startYear;
    private long startChuo;
    private int endDay;
    private int endMonth;
    private int endYear;
    private long endChou;
    @BindView(R.id.tv_banhao)
    TextView tvBanhao;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;
    @BindView(R.id.tv_jishu)
    TextView tvJishu;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;
    @BindView(R.id.view_link)
    View viewLink;
    private String gid;
    /**
     * Page index of the calendar currently on screen; set in init and in onMonthChange, and used
     * by the date-click handler to page one step back or forward.
     */
    private int pageNumber = 0;

    /**
     * Owned here and handed to BjRankAdapter in initRecyclerView; it is cleared and refilled in
     * place so the adapter sees each new ranking.
     */
    private List<OneBjPaimingBean.RankListBean> list;
    private BjRankAdapter adapter;
    /**
     * Timestamp for the displayed month, parsed from a zero-padded "yyyy-MM" string so it can be
     * compared with the month of a clicked day.
     */
    private long chooseTime = 0;
    /**
     * Gender filter: 0 for the all option, 1 for tv_man, 2 for tv_female; sent as the sex value by
     * both the ranking request and the export.
     */
    private int selectType = 0;
    private PopupWindow optionWindow;
    private List<CurveViewBean> curveList;
    /**
     * Selected day as a timestamp parsed from "yyyy-MM-dd"; the ranking and the export format it
     * back into the request time.
     */
    private long myTime;
    private List<XueqiDataBean.XySemestersBean> xySemestersBeanList;
    /**
     * Request code passed to requestPermissions when storage access is missing.
     */
    private int REQUEST_WRITE = 0x2a;

    @Override
    protected int getLayout() {
        return R.layout.activity_banji_data;
    }

    @Override
    protected void init() {
        curveList = new ArrayList<>();
        xySemestersBeanList = new ArrayList<>();
        Intent intent = getIntent();
        // cid and gid come from the launching intent and are reused by every request and by the
        // statistics screen.
        cid = intent.getStringExtra("cid");
        String gname = intent.getStringExtra("gname");
        String sname = intent.getStringExtra("sname");
        gid = intent.getStringExtra("gid");
        tvJishu.setText(sname);
        tvBanhao.setText(gname);

        initRecyclerView();
        initCalendar();
        Calendar calendar = Calendar.getInstance();
        String currentYear = String.valueOf(calendar.get(Calendar.YEAR));
        String currentMonth = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String currentDay = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
        // Read after initCalendar so pageNumber starts in step with the calendar's own first page.
        pageNumber = calendarExp.getCurrentItem();
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        // Pads a single-digit month, so 3 becomes "03", giving the same "yyyy-MM" shape that
        // onMonthChange and the click handler build for chooseTime.
        if (month.length() == 1) {
            month = "0" + month;
        }
        chooseTime = TimeUtil.getStringToDateFour(calendar.get(Calendar.YEAR) + "-" + month);
        tvMeiriJl.setText(calendar.get(Calendar.YEAR) + "." + month);
        DateData date = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
        date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
        calendarExp.markDate(date);
        // Built from unpadded parts, so month 3 and day 5 give "-3-5", while the click handler
        // pads both. These strings must be built before getOneDay and getZuihouDay run, because
        // those two move the same Calendar's day to the first and then to the last of the month.
        startTime = currentYear + "-" + currentMonth + "-" + currentDay;
        endTime = currentYear + "-" + currentMonth + "-" + currentDay;
        //获取当前月第一天：
        String firstDay = getOneDay(calendar);
        //获取当前月最后一天
        String lastDay = getZuihouDay(calendar);

        int m = calendar.get(Calendar.MONTH) + 1;
        // myTime for the opening day is derived from startTime and later feeds the ranking and the
        // export.
        myTime = TimeUtil.getStringToDateThree(startTime);

        // One overlay covers three parallel requests, and the first callback to finish calls
        // showContent, so the overlay can disappear before the others end.
        tipLayout.showLoadingTransparent();
        getData();
        //虚线曲线数据
        getDataQuxian(firstDay, lastDay);
        //列表数据
        getDataPaiming(myTime);
    }


    public void initRecyclerView() {
        list = new ArrayList<>();
        rvList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BjRankAdapter(context, list, this);
        rvList.setAdapter(adapter);

    }

    //日历功能
    public void initCalendar() {
        calendarExp.getMarkedDates().removeAdd();
        //设置周期日历的点击监听
        calendarExp.setOnDateClickListener(new OnExpDateClickListener())
                .setOnMonthScrollListener(new OnMonthScrollListener() {
                    @Override
                    public void onMonthChange(int year, int month) {
                        // Keeps pageNumber and chooseTime matched to the visible page, so the
                        // date-click handler compares against the month the user is looking at.
                        pageNumber = calendarExp.getCurrentItem();
                        String s = String.valueOf(month);
                        if (s.length() == 1) {
                            s = "0" + s;
                        }
                        tvMeiriJl.setText(year + "." + s);
                        chooseTime = TimeUtil.getStringToDateFour(year + "-" + s);
                    }

                    @Override
                    public void onMonthScroll(float positionOffset) {

                    }
                });
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {

                // Only the newly clicked day carries the grey mark afterwards.
                calendarExp.getMarkedDates().removeAdd();
                date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
                calendarExp.markDate(date);
                String year = String.valueOf(date.getYear());
                String month = String.valueOf(date.getMonth());
                String day = String.valueOf(date.getDay());

                // Zero-pads month and day, e.g. 7 becomes "07", so the strings parse with the
                // fixed-width patterns used by TimeUtil here.
                if (month.length() == 1) {
                    month = "0" + month;
                }
                if (day.length() == 1) {
                    day = "0" + day;
                }
                startTime = year + "-" + month + "-" + day;
                endTime = year + "-" + month + "-" + day;
                myTime = TimeUtil.getStringToDateThree(year + "-" + month + "-" + day);
                //获取选中月份
                long m = TimeUtil.getStringToDateFour(year + "-" + month);
                // If the clicked day's month is earlier than the displayed month, the calendar
                // pages one step back; if later, one step forward; the same month leaves the page
                // alone.
                if (chooseTime > m) {
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < m) {
                    calendarExp.setCurrentItem(pageNumber + 1);
                }
                tvMeiriJl.setText(year + "." + month);
                // Only the summary and ranking are reloaded; the curve keeps the month loaded in
                // init.
                tipLayout.showLoadingTransparent();
                getData();
                getDataPaiming(myTime);
            }
        });
    }

    /**
     * For type 1, position indexes into list, the same list the adapter draws, and the chosen row
     * opens the student data screen.
     */
    @Override
    public void myClick(int position, int type) {
        //点击列表，查看个人
        if (type == 1) {
            Intent intent = new Intent(this, TearcherStudentsDataAct.class);
            // Number, student number, name, id and grade are copied from the rank row, so the
            // student screen gets just those fields.
            XueShengListBean.XyStudentListBean xyStudentListBean = new XueShengListBean.XyStudentListBean();
            xyStudentListBean.setChNumber(list.get(position).getChNumber());
            xyStudentListBean.setStuNo(list.get(position).getStuNo());
            xyStudentListBean.setName(list.get(position).getName());
            xyStudentListBean.setId(list.get(position).getId());
            xyStudentListBean.setGid(list.get(position).getGid());
            intent.putExtra("bean", xyStudentListBean);
            startActivity(intent);
        }

    }

    /**
     * Dispatches the four header actions: export, save image, gender filter popup and the class
     * statistics screen.
     */
    @OnClick({R.id.ll_download_exl, R.id.ll_save_grade, R.id.ll_all, R.id.ll_shujutongji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_download_exl:
                tipLayout.showLoadingTransparent();
                postExport(myTime);
                break;
            case R.id.ll_save_grade:
                // When permission is missing, the request is fired and this tap ends, so the image
                // is saved only on a later tap after the user grants access.
                if (!isGrantExternalRW()) {
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
                // The overlay is hidden by saveBitmap on each outcome of writing the file.
                saveBitmapFromView(llQuxian);
                break;
            case R.id.ll_all:
                // The popup opens as a drop-down anchored under viewLink.
                chooseGender(viewLink);
                break;
            case R.id.ll_shujutongji:
                Intent intent = new Intent(context, BanjiDataSumActivity.class);
                intent.putExtra("cid", cid);
                intent.putExtra("gid", gid);
                startActivity(intent);
                break;
        }
    }


    /**
     * Builds the gender popup, highlights the option matching selectType, and wires each option to
     * update selectType, restyle all three options and reload the ranking. Choosing an option does
     * not dismiss the popup in these listeners; it closes on outside touch.
     */
    private void chooseGender(View view) {
        View myVew = LayoutInflater.from(this).inflate(R.layout.window_gender, null);
        TextView tv_all = myVew.findViewById(R.id.tv_all);
        TextView tv_female = myVew.findViewById(R.id.tv_female);
        TextView tv_man = myVew.findViewById(R.id.tv_man);
        // Only the current option is painted dark at open; the others keep the layout's default
        // look.
        if (selectType == 0) {
            tv_all.setBackgroundResource(R.drawable.stroke_bg_192a47_top_r5);
            tv_all.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 1) {
            tv_man.setBackgroundResource(R.drawable.stroke_bg_192a47_bottom_r5);
            tv_man.setTextColor(getResources().getColor(R.color.white));
        } else if (selectType == 2) {
            tv_female.setBackgroundResource(R.drawable.shape_192a47_bg);
            tv_female.setTextColor(getResources().getColor(R.color.white));
        }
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
                // Reloads the ranking for the selected day with the new filter; the summary is not
                // filtered and is not reloaded.
                tipLayout.showLoadingTransparent();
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
                getDataPaiming(myTime);

            }
        });
        //宽高
        optionWindow = new PopupWindow(myVew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //设置弹出窗体可点击
        optionWindow.setTouchable(true);
        //点击透明
        optionWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // A background drawable is set so outside touches are delivered and can close the popup.
        optionWindow.setOutsideTouchable(true);
        optionWindow.showAsDropDown(view, 0,0);
    }

    /**
     * Requests the ranking for the day in myTime, filtered by selectType, and replaces the list
     * contents on success.
     */
    private void getDataPaiming(long myTime) {
        //获取班级排名
        Http.http.createApi(HomeApi.class).getOneManageBjPaiming(ManagerHomeActivity.accessToken, cid,
                TimeUtil.getTime(myTime), String.valueOf(selectType)).compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjPaimingBean>() {

                    @Override
                    public void success(OneBjPaimingBean body, String msg) {
                        LogUtils.e("班级排名==>" + GsonUtil.GsonString(body));
                        tipLayout.showContent();
                        if (body != null) {
                            // A null body or rankList leaves the previous rows on screen instead
                            // of clearing them.
                            if (body.getRankList() != null) {
                                list.clear();
                                list.addAll(body.getRankList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void fail(int status, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * Posts an export request for the selected day, filter and class; the shared map is replaced
     * on each call so no older keys remain.
     */
    private void postExport(long myTime) {
        map = new HashMap<>();
        map.put("accessToken", ManagerHomeActivity.accessToken);
        map.put("startTime", TimeUtil.getTime(myTime));
        map.put("sex", String.valueOf(selectType));
        map.put("cid", cid);
        //导出表格
        Http.http.createApi(HomeApi.class).postXiaoguanbJExport(map).compose(
                applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {

            @Override
            public void success(BaseBean body, String msg) {
                LogUtils.e("上传表格==>" + GsonUtil.GsonString(body));
                tipLayout.showContent();
                showShort("上传成功");
            }

            @Override
            public void fail(int status, String msg) {
                tipLayout.showContent();
                showShort(msg);
            }
        });
    }

    /**
     * 获取班级出勤汇总
     */
    private void getData() {
        // Fetches the attendance summary for startTime to endTime, which are the same day, and
        // writes rates and counts into the header text views.
        Http.http.createApi(HomeApi.class).getOneXGBjHuizong(gid, cid,
                ManagerHomeActivity.accessToken, startTime, endTime,
                "1", "").compose(applySchedulers()).subscribe(new RequestCallBack<OneBjHuizongBean>() {

            @Override
            public void success(OneBjHuizongBean body, String msg) {
                LogUtils.e("单个学生成绩汇总==>" + GsonUtil.GsonString(body));
                tipLayout.showContent();
                if (body != null) {
                    if (body.getMap() != null) {
                        if (body.getMap().getAvaRate() != null) {
                            // Rate times 100, truncated to two decimals with RoundingMode.DOWN:
                            // 0.98765 becomes 98.765 and then 98.76 before the percent sign is
                            // added.
                            tvChuqinglv.setText(StringUtil.subZeroAndDot(body.getMap().getAvaRate().multiply(new BigDecimal(100)).setScale(2, RoundingMode.DOWN).toPlainString()) + "%");
                        }
                        if (body.getMap().getAbsRate() != null) {
                            tvQueqinlv.setText(StringUtil.subZeroAndDot(body.getMap().getAbsRate().multiply(new BigDecimal(100)).setScale(2, RoundingMode.DOWN).toPlainString()) + "%");
                        }

                        // Counts are written whenever the map exists, even if one or both rates
                        // were null.
                        tvChuqinNum.setText(String.valueOf(body.getMap().getAvaCount()));
                        tvQueqinNum.setText(String.valueOf(body.getMap().getAbsCount()));
                        tvQjNum.setText(String.valueOf(body.getMap().getLeaveCount()));
                    }
                }
            }

            @Override
            public void fail(int status, String msg) {
                tipLayout.showContent();
                showShort(msg);
            }
        });
    }


    /**
     * Fetches one month's curve data and turns it into two point lists for csbGradeView.
     */
    private void getDataQuxian(String firstDay, String lastDay) {
        //获取曲线数据
        Http.http.createApi(HomeApi.class).getOneXGBjQuxian(cid,
                ManagerHomeActivity.accessToken, firstDay, lastDay,
                "1", "").compose(applySchedulers()).subscribe(new RequestCallBack<BanJiQuxianBean>() {

            @Override
            public void success(BanJiQuxianBean body, String msg) {
                LogUtils.e("单年级曲线==>" + GsonUtil.GsonString(body));
                tipLayout.showContent();
                if (body != null) {
                    List<QuXianBean> zxList = new ArrayList<>();
                    List<QuXianBean> xxList = new ArrayList<>();
                    if (body.getAvaList() != null) {
                        for (int i = 0; i < body.getAvaList().size(); i++) {
                            QuXianBean quXianBean = new QuXianBean();
                            // The x value is the day number taken from the point's matchTime.
                            quXianBean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(body.getAvaList().get(i).getMatchTime())));
                            // Rates are scaled to percent, so 0.85 is plotted as 85.
                            quXianBean.setScore(Float.valueOf(body.getAvaList().get(i).getAvaRate() * 100));
                            xxList.add(quXianBean);
                        }
                    }
                    if (body.getAvgList() != null) {
                        for (int i = 0; i < body.getAvgList().size(); i++) {
                            QuXianBean quXianBean = new QuXianBean();
                            quXianBean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(body.getAvgList().get(i).getMatchTime())));
                            // Average counts are plotted unscaled.
                            quXianBean.setScore(Float.valueOf(body.getAvgList().get(i).getAvgCount()));
                            zxList.add(quXianBean);
                        }
                    }
                    //设置虚线曲线
                    csbGradeView.setData(zxList, xxList, body.getStartTime(), TimeUtil.getYMD());
                }
            }

            @Override
            public void fail(int status, String msg) {
                tipLayout.showContent();
                showShort(msg);
            }
        });
    }


    /**
     * Below API 23 it returns true at once. Otherwise it returns false and requests both read and
     * write storage access whenever either one is missing.
     */
    public boolean isGrantExternalRW() {

        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }


    private void saveBitmapFromView(View view) {
        // Uses the view's laid-out size; a view that has not been measured yet has zero width or
        // height, and createBitmap rejects that.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filled with white first so transparent parts of the view come out white in the JPEG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        Matrix matrix = new Matrix();
        // Halves both sides, so a 1080 by 600 capture becomes 540 by 300, with filtering on.
        matrix.postScale(0.5f, 0.5f);
        Bitmap saveBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Second-precision timestamp name, so two saves within the same second target the same
        // file.
        String str = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".JPEG";
        saveBitmap(saveBitmap, str);
    }


    /**
     * 把Bitmap保存为图片(JPEG)并且通知相册更新
     *
     * @param bitmap   源
     * @param fileName 输出文件名
     */
    public void saveBitmap(Bitmap bitmap, String fileName) {
        // Writes the JPEG at quality 90 into a DCIM folder chosen by device brand, then registers
        // it with MediaStore and sends a media scan broadcast. Each path ends by hiding the
        // overlay and showing a result message.
        String dir;
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            dir = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        File file = new File(dir + fileName);
        // An existing file with the same name is removed before writing.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream fos = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                fos.flush();
                // Closing before insertImage makes sure the whole file is on disk when MediaStore
                // reads it; the second close by try-with-resources has no further effect on a
                // closed FileOutputStream.
                fos.close();
                // 最后通知图库更新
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
            e.printStackTrace();
        }
        // The scan broadcast is sent after every outcome, including a failed write.
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + dir + fileName)));
    }

    /**
     * 获取月第一天日期
     */
    public String getOneDay(Calendar c) {
        // Works on the caller's Calendar itself and moves it to day 1 of its month. It stores the
        // parts and the timestamp in the start fields and returns the date as "yyyy-MM-dd".
        Calendar cale = null;
        // 获取当前月第一天：
        cale = c;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 获取当前月第一天：
        cale.set(Calendar.DAY_OF_MONTH, 1);
        startYear = cale.get(Calendar.YEAR);
        startMonth = cale.get(Calendar.MONTH) + 1;
        startDay = cale.get(Calendar.DAY_OF_MONTH);
        startChuo = cale.getTime().getTime();
        //当前月份第一天
        String one = dateFormat.format(new Date(cale.getTime().getTime()));
        return one;
    }

    /**
     * 获取最后一天
     */

    public String getZuihouDay(Calendar c) {
        // Also moves the caller's Calendar: set to day 1, then roll by -1 wraps within the same
        // month to its last day, e.g. day 1 of a 30-day month becomes day 30. roll leaves the
        // month and year unchanged.
        Calendar cale = null;
        // 获取当前月最后一天
        cale = c;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 每个月的第一天
        cale.set(Calendar.DAY_OF_MONTH, 1);
        // 每个月的最后一天
        cale.roll(Calendar.DATE, -1);
        // Parts and timestamp of the last day are kept in the end fields, and the method returns
        // the same day as "yyyy-MM-dd".
        endYear = cale.get(Calendar.YEAR);
        endMonth = cale.get(Calendar.MONTH) + 1;
        endDay = cale.get(Calendar.DAY_OF_MONTH);
        endChou = cale.getTime().getTime();
        String one = dateFormat.format(new Date(cale.getTime().getTime()));
        return one;
    }
}
