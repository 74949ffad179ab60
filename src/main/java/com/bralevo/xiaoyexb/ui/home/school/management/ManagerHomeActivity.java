/*
 * Shows a grade-management home screen: init reads an access token and a manager bean from the
 * launching intent and fills the name, the grade label and the email-bound indicator. Each
 * onResume rebuilds the calendar listeners, selects today and calls getDataCj, which requests
 * grade averages and attendance rates for the single day in startTime/endTime and fills two bar
 * charts and their first-place labels. A date click, or a result from a child screen, updates the
 * day, the bean or the token and runs getDataCj again; every fetch first shows the loading
 * overlay, and both request callbacks clear it. Either chart panel can be drawn to a half-size
 * JPEG under DCIM once the storage permission check passes.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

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

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.bean.NianJiPingjcjBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.UpYxDialog;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.BdTeacherEmailActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.UpdateEmailActivity;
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
 * 教务管理首页
 */
public class ManagerHomeActivity extends BaseActivity {

    @BindView(R.id.iv_is_bd)
    ImageView ivIsBd;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no_bd)
    TextView tvNoBd;
    @BindView(R.id.tv_nj_name)
    TextView tvNjName;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.csb_view)
    ColumnarSumBar csbView;
    @BindView(R.id.tv_cql_diyimin)
    TextView tvCqlDiyimin;
    @BindView(R.id.csb_view_two_bg)
    ColumnarSumBgBar csbViewTwoBg;
    @BindView(R.id.csb_attendance_view)
    ColumnarSumBar csbAttendanceView;
    @BindView(R.id.ll_pjcj)
    LinearLayout llPjcj;
    @BindView(R.id.tv_meiri_jl)
    TextView tvMeiriJl;
    @BindView(R.id.calendar_exp)
    ExpCalendarView calendarExp;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_cql)
    LinearLayout llCql;

    /**
     * Manager data from the "bean" intent extra; a 4003 result replaces it, and 4002 and 8009
     * results change some of its fields in place.
     */
    private ManageSqBean.XySchoolManageBean bean;
    /**
     * Chart entries for average scores, filled by getDataCj; the full-screen entry also sends them
     * to FullScreenActivity as JSON.
     */
    private List<RectangleViewBean> list;
    /**
     * Chart entries for attendance rates, built the same way and sent to FullChuqingActivity.
     */
    private List<RectangleViewBean> listTwo;
    private UpYxDialog upYxDialog;
    /**
     * Pager index of the displayed month; a date click moves the pager relative to this index.
     */
    private int pageNumber = 0;//当前日历的页码
    /**
     * Value of TimeUtil.getStringToDateFour for the displayed month as "yyyy-MM"; compared with
     * the clicked date's month to decide which way the pager moves.
     */
    private long chooseTime = 0;//用来比较日历的增长
    /**
     * Static token passed to every request; set in init and replaced by a 4003 result.
     */
    public static String accessToken;
    /**
     * startTime and endTime always hold the same day, so each request covers one day; onResume
     * builds it without zero padding while a date click pads month and day.
     */
    private String startTime;
    private String endTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_manager_home;
    }

    @Override
    protected void init() {
        // Both lists exist before any request, so getDataCj can clear and refill them.
        list = new ArrayList<>();
        listTwo = new ArrayList<>();
        // init needs a "bean" extra; without it the first call on bean below fails.
        accessToken = getIntent().getStringExtra("accessToken");
        bean = (ManageSqBean.XySchoolManageBean) getIntent().getSerializableExtra("bean");

        // An isBindEmail of 0 shows the unbound text and 1 shows the bound icon; any other value
        // leaves both views as the layout set them.
        if (bean.getIsBindEmail() == 0) {
            tvNoBd.setVisibility(View.VISIBLE);
            ivIsBd.setVisibility(View.GONE);
        } else if (bean.getIsBindEmail() == 1) {
            ivIsBd.setVisibility(View.VISIBLE);
            tvNoBd.setVisibility(View.GONE);
        }
        tvName.setText(bean.getNickName());
        tvNjName.setText(bean.getGradeName() + "年级");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so coming back from a child screen also resets the
        // selection to today and refetches.
        initCalendar();
        //记录月份
        pageNumber = calendarExp.getCurrentItem();

        Calendar calendar = Calendar.getInstance();
        String y = String.valueOf(calendar.get(Calendar.YEAR));
        String m = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String d = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        startTime = y + "-" + m + "-" + d;
        endTime = y + "-" + m + "-" + d;

        // Zero-padded so chooseTime is parsed from the same "yyyy-MM" form as in onMonthChange and
        // the click handler; month 3 becomes "03".
        String chooseM = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        if (chooseM.length() == 1) {
            chooseM = "0" + chooseM;
        }
        //判断年月日时间
        chooseTime = TimeUtil.getStringToDateFour(calendar.get(Calendar.YEAR) + "-" + chooseM);
        tvMeiriJl.setText(calendar.get(Calendar.YEAR) + "." + chooseM);
        //将当前日期设置为选中
        DateData date = new DateData(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
                .setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
        calendarExp.markDate(date);

        // Shows the overlay before fetching; success and fail both call showContent.
        tipLayout.showLoadingTransparent();
        getDataCj();

    }

    /**
     * Clears all marks, then registers a month-change listener and a date-click listener on the
     * calendar.
     */
    public void initCalendar() {
        //清除所有日历小圆点
        calendarExp.getMarkedDates().removeAdd();
        calendarExp.setOnDateClickListener(new OnExpDateClickListener()).setOnMonthScrollListener(new OnMonthScrollListener() {

            @Override
            public void onMonthChange(int year, int month) {
                //记录月份
                pageNumber = calendarExp.getCurrentItem();
                String m = String.valueOf(month);
                if (m.length() == 1)
                    m = "0" + m;
                tvMeiriJl.setText(year + "." + m);
                chooseTime = TimeUtil.getStringToDateFour(year + "-" + m);
            }

            @Override
            public void onMonthScroll(float positionOffset) {

            }
        });

        // 具体日期点击事件
        calendarExp.setOnDateClickListener(new OnDateClickListener() {
            @Override
            public void onDateClick(View view, DateData date) {
                //清除所有日历小圆点
                calendarExp.getMarkedDates().removeAdd();
                date.setMarkStyle(new MarkStyle(1, getResources().getColor(R.color.color_cccccc), 1));
                calendarExp.markDate(date);

                String y = String.valueOf(date.getYear());
                String m = String.valueOf(date.getMonth());
                String d = String.valueOf(date.getDay());

                // Pads to two digits; month 3, day 7 give "03" and "07", so startTime reads like
                // "yyyy-03-07".
                if (m.length() == 1)
                    m = "0" + m;
                if (d.length() == 1)
                    d = "0" + d;

                startTime = y + "-" + m + "-" + d;
                endTime = y + "-" + m + "-" + d;

                //获取日历点击时间，判断往左滑还是往右滑
                long chooseTimeTwo = TimeUtil.getStringToDateFour(date.getYear() + "-" + m);

                //判断左右滑动跳转页面
                if (chooseTime > chooseTimeTwo) {
                    calendarExp.setCurrentItem(pageNumber - 1);
                }
                if (chooseTime < chooseTimeTwo) {
                    calendarExp.setCurrentItem(pageNumber + 1);
                }

                // Header shows the clicked date's month, then the data for that day is fetched.
                tvMeiriJl.setText(date.getYear() + "." + m);
                tipLayout.showLoadingTransparent();
                getDataCj();
            }
        });
    }

    /**
     * Dispatches all clickable views; request code 2100 is shared by the avatar, email-binding and
     * email-update screens, and onActivityResult handles their results together.
     */
    @OnClick({R.id.img_back, R.id.rl_avatar, R.id.ll_leave_list, R.id.ll_nj_info, R.id.tv_no_bd,
            R.id.iv_is_bd, R.id.ll_xs_data, R.id.ll_bj_data, R.id.ll_chakan_nj, R.id.ll_full_screen,
            R.id.ll_save, R.id.ll_save_attendance, R.id.ll_full_screen_attendance, R.id.btn_more})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_avatar:
                intent = new Intent(context, ChooseXgActivity.class);
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivityForResult(intent, 2100);
                break;
            case R.id.tv_no_bd:
                intent = new Intent(context, BdTeacherEmailActivity.class);
                intent.putExtra("accId", String.valueOf(bean.getAccId()));
                startActivityForResult(intent, 2100);
                break;
            case R.id.iv_is_bd:
                showyXDialog();
                break;
            case R.id.ll_leave_list://请假列表
                // BanjiListActivity is opened for this grade with type "4" here, "3" for student
                // data and "2" for class data; the list screen tells the cases apart by that
                // extra.
                intent = new Intent(context, BanjiListActivity.class);
                intent.putExtra("gid", String.valueOf(bean.getGid()));
                intent.putExtra("type", "4");
                startActivity(intent);
                break;
            case R.id.ll_nj_info:
                intent = new Intent(context, ManagerNjSumActivity.class);
                intent.putExtra("gid", String.valueOf(bean.getGid()));
                startActivity(intent);
                break;
            case R.id.ll_xs_data://学生数据
                intent = new Intent(context, BanjiListActivity.class);
                intent.putExtra("gid", String.valueOf(bean.getGid()));
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.ll_bj_data://班级数据
                intent = new Intent(context, BanjiListActivity.class);
                intent.putExtra("gid", String.valueOf(bean.getGid()));
                intent.putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.ll_chakan_nj://查看年级
                // ManagerInfoActivity answers with 8009 plus gid, sname and gname, which switch
                // this screen to another grade.
                Intent intentCkNj = new Intent(this, ManagerInfoActivity.class);
                startActivityForResult(intentCkNj, 8008);
                break;
            case R.id.ll_full_screen://全屏平均成绩
                intent = new Intent(context, FullScreenActivity.class);
                intent.putExtra("type", 0);
                // Passes the chart entries as JSON and the current first-place label text; type 0
                // is used here and 1 for attendance.
                intent.putExtra("listbean", GsonUtil.GsonString(list));
                intent.putExtra("toOne", tvDiyimin.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_save://保存平均成绩
                // When permission is missing, isGrantExternalRW starts the permission request and
                // returns false, so the user has to tap save again after granting.
                if (!isGrantExternalRW()) {//没有权限
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                // The overlay stays up while the panel is drawn and written; saveBitmap clears it
                // on each outcome it handles.
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llPjcj);
                break;
            case R.id.ll_full_screen_attendance://查看出勤率平均数
                intent = new Intent(context, FullChuqingActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("listbean", GsonUtil.GsonString(listTwo));
                intent.putExtra("toOne", tvCqlDiyimin.getText().toString());
                startActivity(intent);
                break;
            case R.id.ll_save_attendance:
                if (!isGrantExternalRW()) {//没有权限
                    showShort("当前无权限，请开启存储权限后重新下载");
                    return;
                }
                tipLayout.showLoadingTransparent();
                saveBitmapFromView(llCql);
                break;
            case R.id.btn_more:
                // Request 9009; a 1001 result closes this screen.
                Intent moreIntent = new Intent(context, InfoLoginActivity.class);
                moreIntent.putExtra("type", "3");
                startActivityForResult(moreIntent, 9009);
                break;
        }
    }

    //修改邮箱内容
    public void showyXDialog() {
        // Dismisses an earlier dialog first, so only one is showing at a time.
        if (upYxDialog != null) {
            upYxDialog.dismiss();
        }
        // ok dismisses the dialog and opens UpdateEmailActivity with the current email under
        // request 2100; no only dismisses it.
        upYxDialog = new UpYxDialog(context) {
            @Override
            public void ok() {
                super.ok();
                if (upYxDialog != null) {
                    upYxDialog.dismiss();
                }

                Intent intent = new Intent(ManagerHomeActivity.this.context, UpdateEmailActivity.class);
                intent.putExtra("accId", String.valueOf(bean.getAccId()));
                intent.putExtra("email", bean.getEmail());
                startActivityForResult(intent, 2100);
            }

            @Override
            public void no() {
                super.no();
                if (upYxDialog != null) {
                    upYxDialog.dismiss();
                }
            }
        };
        upYxDialog.setEmail(bean.getEmail());
        upYxDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2100:
                // A 4001 result is passed on to this screen's caller with the same code, and the
                // screen closes.
                if (resultCode == 4001) {
                    setResult(4001);
                    finish();
                } else if (resultCode == 4002) {//更新邮箱成功
                    // Stores the returned email and marks the account as bound; this branch
                    // requires a non-null data intent.
                    bean.setEmail(data.getStringExtra("email"));
                    bean.setIsBindEmail(1);
                    ivIsBd.setVisibility(View.VISIBLE);
                    tvNoBd.setVisibility(View.GONE);
                } else if (resultCode == 4003) {
                    // Replaces the token and the whole bean, refreshes the header and bound
                    // indicator, and refetches with the new account.
                    accessToken = data.getStringExtra("accessToken");
                    bean = (ManageSqBean.XySchoolManageBean) data.getSerializableExtra("bean");
                    tvName.setText(bean.getNickName());
                    tvNjName.setText(bean.getGradeName() + "年级");

                    if (bean.getIsBindEmail() == 0) {
                        tvNoBd.setVisibility(View.VISIBLE);
                        ivIsBd.setVisibility(View.GONE);
                    } else if (bean.getIsBindEmail() == 1) {
                        ivIsBd.setVisibility(View.VISIBLE);
                        tvNoBd.setVisibility(View.GONE);
                    }

                    tipLayout.showLoadingTransparent();
                    getDataCj();
                }
                break;
            case 8008:
                //判断是否是查看年级后成功
                if (resultCode == 8009) {
                    bean.setGid(data.getStringExtra("gid"));
                    bean.setSname(data.getStringExtra("sname"));
                    bean.setGradeName(data.getStringExtra("gname"));
                    tvNjName.setText(bean.getGradeName() + "年级");
                    tipLayout.showLoadingTransparent();
                    getDataCj();
                }
                break;
            case 9009:
                // The login screen opened by btn_more can close this screen by answering 1001.
                if (resultCode == 1001) {
                    finish();
                }
                break;
        }
    }

    //获取成绩数据
    private void getDataCj() {
        // Sends gid, token, startTime, endTime and the fixed "1" and "" arguments; inside success,
        // bean is the response parameter and shadows the field.
        Http.http.createApi(HomeApi.class)
                .getOneManagepjcj(String.valueOf(bean.getGid()), accessToken, startTime, endTime, "1", "")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NianJiPingjcjBean>() {
                    @Override
                    public void success(NianJiPingjcjBean bean, String msg) {
                        LogUtils.e("查询平均成绩==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // Truncates to two decimals with ROUND_DOWN, then passes the text through
                        // StringUtil.subZeroAndDot; 87.456 becomes "87.45".
                        if (bean.getAvgCount() != null) {
                            tvAverage.setText(StringUtil.subZeroAndDot(bean.getAvgCount().setScale(2, BigDecimal.ROUND_DOWN).toPlainString()));
                        }

                        // The rate is multiplied by 100 before truncating; 0.95678 becomes 95.67
                        // and is shown as "95.67%".
                        if (bean.getAvaCount() != null) {
                            tvChuqinglv.setText(StringUtil.subZeroAndDot(
                                    bean.getAvaCount().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                        }

                        // Rebuilds the list from avgList, one chart entry per item; an item with
                        // avgPm 1 sets the first-place label, and if none has it the label keeps
                        // its earlier text.
                        if (bean != null && bean.getAvgList() != null) {
                            list.clear();
                            for (int i1 = 0; i1 < bean.getAvgList().size(); i1++) {
                                if (bean.getAvgList().get(i1).getAvgPm() == 1) {
                                    tvDiyimin.setText("第一名：" + bean.getAvgList().get(i1).getCname());
                                }

                                RectangleViewBean data = new RectangleViewBean();
                                data.setAverage(bean.getAvgList().get(i1).getAvgScore());
                                data.setPm(bean.getAvgList().get(i1).getAvgPm());
                                data.setBanjiName(bean.getAvgList().get(i1).getCname());
                                list.add(data);
                            }
                            // Background and bars both use chart type 0 for scores; attendance
                            // uses type 1.
                            csbViewBg.setData(0);
                            csbView.setData(list, 0);
                        }

                        // Same rebuild for attendance, with avaRate scaled to a percentage.
                        if (bean != null && bean.getAvaList() != null) {
                            listTwo.clear();
                            for (int i = 0; i < bean.getAvaList().size(); i++) {

                                if (bean.getAvaList().get(i).getAvaPm() == 1) {
                                    tvCqlDiyimin.setText("第一名：" + bean.getAvaList().get(i).getCname());
                                }

                                RectangleViewBean data = new RectangleViewBean();
                                if (bean.getAvaList().get(i).getAvaRate() != null) {
                                    // The scaled rate is truncated to two decimals with ROUND_DOWN,
                                    // as for the other values. A null rate
                                    // leaves the bar's average at its default.
                                    data.setAverage(bean.getAvaList().get(i).getAvaRate().multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).floatValue());
                                }
                                data.setPm(bean.getAvaList().get(i).getAvaPm());
                                data.setBanjiName(bean.getAvaList().get(i).getCname());
                                listTwo.add(data);
                            }
                            // Type 1 selects the attendance form of both bar views.
                            csbViewTwoBg.setData(1);
                            csbAttendanceView.setData(listTwo, 1);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    //保存图片判断是否有权限
    private int REQUEST_WRITE = 42;

    /**
     * On API 23 and above both read and write storage must be granted; if either is missing, both
     * are requested and false is returned, and below 23 it always returns true.
     */
    public boolean isGrantExternalRW() {
        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ||
                checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }

    /**
     * Needs a laid-out view, since Bitmap.createBitmap rejects a width or height of 0; a white
     * fill goes under the content because JPEG stores no alpha.
     */
    private void saveBitmapFromView(View view) {
        //1.构建Bitmap
        int w = view.getWidth();
        int h = view.getHeight();
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        //2.利用bitmap生成画布
        Canvas canvas = new Canvas(bitmap);
        //3.把view中的内容绘制在画布上
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        //生成图片进行压缩处理
        Matrix matrix = new Matrix();
        // Halves both sides with filtering; a 1080×600 panel is saved at 540×300.
        matrix.postScale(0.5f, 0.5f); //长和宽放大缩小的比例
        Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        // Names the file to the second; two saves within the same second share a name, and the
        // later one replaces the earlier.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        String time = formatter.format(date);
        saveBitmap(resizeBitmap, time + ".JPEG");
    }

    // 保存到 SD Card
    public void saveBitmap(Bitmap bitmap, String picName) {

        String path;
        // Devices of the brand matched here store the file in DCIM/Camera, all others directly in
        // DCIM.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + picName;
        } else {
            path = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + picName;
        }
        File file = new File(path);
        // Deletes an existing file of the same name, so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {

            // 格式为 JPEG
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();
                // 插入图库
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), picName, null);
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

        // The media-scan broadcast for the path is sent whether or not the save succeeded.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path));
        sendBroadcast(intent);
    }

}
