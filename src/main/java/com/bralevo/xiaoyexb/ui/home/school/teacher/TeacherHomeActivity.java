/*
 * Shows a teacher's home screen: identity and email-binding state, this month's attendance
 * figures, a per-class score curve, and bar charts ranking classes by average score and by
 * attendance rate. init reads the access token and teacher bean from the launching intent,
 * computes the current month's first and last day, then starts three independent requests that
 * fill the views as each one answers. Sub-screens opened with request code 2100 report back
 * through result codes that can close this screen, mark the email as bound, or swap in a different
 * teacher and reload everything. The three chart panels can be rendered into half-size JPEG files
 * under the public DCIM folder.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BanJiQuxianBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.LaoshiHomeBean;
import com.bralevo.xiaoyexb.bean.NianJiPingjcjBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.customview.ColumnarSumBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.UpYxDialog;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;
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
 * 老师个人中心
 */
public class TeacherHomeActivity extends BaseActivity {
    @BindView(R.id.iv_is_bd)
    ImageView ivIsBd;
    @BindView(R.id.tv_no_bd)
    TextView tvNoBd;
    /**
     * The foreground bar chart and its background bar are paired by mode: mode 0 is used for
     * average scores, mode 1 (csbViewTwoBg with csbAttendanceView) for attendance rates.
     */
    @BindView(R.id.csb_view)
    ColumnarSumBar csbView;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.csb_view_two_bg)
    ColumnarSumBgBar csbViewTwoBg;
    @BindView(R.id.csb_attendance_view)
    ColumnarSumBar csbAttendanceView;
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    /**
     * One loading overlay serves all three requests; whichever answers first, successfully or not,
     * calls showContent and hides it.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @BindView(R.id.tv_jishu)
    TextView tvJishu;
    @BindView(R.id.tv_banhao)
    TextView tvBanhao;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qingjia_num)
    TextView tvQingjiaNum;
    @BindView(R.id.tv_chuqinlv)
    TextView tvChuqinlv;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    @BindView(R.id.tv_chuqin_paiming)
    TextView tvChuqinPaiming;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.ll_pjcj)
    LinearLayout llPjcj;
    @BindView(R.id.ll_cql)
    LinearLayout llCql;
    @BindView(R.id.ll_quxian)
    LinearLayout llQuxian;
    @BindView(R.id.tv_cql_diyimin)
    TextView tvCqlDiyimin;

    /**
     * Request code passed to requestPermissions when storage access is missing.
     */
    private int REQUEST_WRITE = 42;

    private UpYxDialog upYxDialog;
    /**
     * Average-score bars of the current month, rebuilt on each getDataCj success and also sent as
     * JSON to the full-screen chart.
     */
    private List<RectangleViewBean> list;
    /**
     * Attendance-rate bars in percent, filled the same way as list and sent to the full-screen
     * attendance chart.
     */
    private List<RectangleViewBean> listTwo;

    /**
     * Static, so every instance of this class sees the same token; it is replaced when another
     * teacher is chosen (result 4003).
     */
    public static String accessToken;
    private LaoShiSqBean.XyTeacherBean bean;

    /**
     * First and last day of the current month as yyyy-MM-dd, used as the query range by getDataCj
     * and getDataQuxian.
     */
    private String startTime, endTime;

    @Override
    protected void init() {
        // The lists are created before any request starts because the callbacks and the
        // full-screen buttons use them.
        list = new ArrayList<>();
        listTwo = new ArrayList<>();

        accessToken = getIntent().getStringExtra("accessToken");
        // The bean must be present in the intent; the lines below read it immediately.
        bean = (LaoShiSqBean.XyTeacherBean) getIntent().getSerializableExtra("bean");
        tvJishu.setText(bean.getName());
        tvBanhao.setText(bean.getGname() + bean.getCname());
        // isBindEmail 0 shows the "not bound" text and 1 shows the bound icon; any other value
        // leaves both views as the layout set them.
        if (bean.getIsBindEmail() == 0) {
            tvNoBd.setVisibility(View.VISIBLE);
            ivIsBd.setVisibility(View.GONE);
        } else if (bean.getIsBindEmail() == 1) {
            ivIsBd.setVisibility(View.VISIBLE);
            tvNoBd.setVisibility(View.GONE);
        }

        // The same Calendar goes to both helpers; each one sets the day to 1 first, so the call
        // order does not change the results.
        Calendar calendar = Calendar.getInstance();
        startTime = getOneDay(calendar);
        endTime = getZuihouDay(calendar);

        // Loading is shown once before the three requests, which run in parallel with no ordering
        // between them.
        tipLayout.showLoadingTransparent();
        getData();
        getDataQuxian();
        getDataCj();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_home;
    }

    /**
     * Only the ids listed in the annotation reach this switch; the bean is used by several cases
     * and is assumed non-null there.
     */
    @OnClick({R.id.img_back, R.id.iv_is_bd, R.id.rl_avatar, R.id.ll_bj_info, R.id.btn_more,
            R.id.ll_save, R.id.ll_save_attendance, R.id.ll_save_grade, R.id.tv_no_bd,
            R.id.ll_full_screen, R.id.ll_full_screen_attendance, R.id.ll_qingjia, R.id.ll_leave_list,
            R.id.ll_nj_data})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.iv_is_bd:
                showyXDialog();
                break;
            case R.id.rl_avatar:
                // Choosing a teacher returns through request 2100, where result 4003 carries the
                // new token and bean.
                intent = new Intent(context, ChooseTeacherActivity.class);
                intent.putExtra("id", String.valueOf(bean.getId()));
                startActivityForResult(intent, 2100);
                break;

            case R.id.tv_no_bd:
                intent = new Intent(context, BdTeacherEmailActivity.class);
                intent.putExtra("accId", String.valueOf(bean.getAccId()));
                startActivityForResult(intent, 2100);
                break;
            // The leave screens are started without extras or request codes, so nothing comes back
            // to this screen.
            case R.id.ll_qingjia://请假
                startActivity(new Intent(context, TearcherLeaveActivity.class));
                break;
            case R.id.ll_leave_list://请假列表
                startActivity(new Intent(context, LaoshiLeaveListActivity.class));
                break;
            case R.id.ll_bj_info://班级信息
                if (bean == null) {
                    showShort("数据异常");
                    return;
                }
                intent = new Intent(context, SelectStudentsActivity.class);
                intent.putExtra("type", "1");
                startActivityForResult(intent, 2200);
                break;
            case R.id.ll_nj_data://年级数据
                intent = new Intent(context, BanjiInfoActivity.class);
                intent.putExtra("bean", bean);
                startActivity(intent);
                break;
            // Request 9009: a result of 1001 from this screen closes the home screen as well.
            case R.id.btn_more:
                intent = new Intent(context, InfoLoginActivity.class);
                intent.putExtra("type", "2");
                startActivityForResult(intent, 9009);
                break;
            // The chart data is passed as a JSON string along with the current "first place"
            // label, so the full-screen view shows whatever the last request filled in.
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
            // Each save button checks storage permission first; when it is missing, the permission
            // is requested and the user has to tap again after granting it.
            case R.id.ll_save:
                if (isGrantExternalRW()) {
                    tipLayout.showLoadingTransparent();
                    saveBitmapFromView(llPjcj);
                } else {
                    showShort("当前无权限，请开启存储权限后重新下载");
                }
                break;
            case R.id.ll_save_attendance:
                if (isGrantExternalRW()) {
                    tipLayout.showLoadingTransparent();
                    saveBitmapFromView(llCql);
                } else {
                    showShort("当前无权限，请开启存储权限后重新下载");
                }
                break;
            case R.id.ll_save_grade:
                if (isGrantExternalRW()) {
                    tipLayout.showLoadingTransparent();
                    saveBitmapFromView(llQuxian);
                } else {
                    showShort("当前无权限，请开启存储权限后重新下载");
                }
                break;
        }
    }

    /**
     * Any earlier dialog is dismissed before a new one is built, so at most one email dialog is
     * tracked in upYxDialog.
     */
    public void showyXDialog() {
        if (upYxDialog != null) {
            upYxDialog.dismiss();
        }
        upYxDialog = new UpYxDialog(context) {
            @Override
            public void ok() {
                super.ok();
                if (upYxDialog != null) {
                    upYxDialog.dismiss();
                }
                // Changing the email goes through request 2100; a 4002 result then stores the new
                // email on the bean.
                Intent intent = new Intent(context, UpdateEmailActivity.class);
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
        // The dialog is given the bean's current email before it is shown.
        upYxDialog.setEmail(bean.getEmail());
        upYxDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result 1001 from the account screen closes this screen too.
            case 9009:
                if (resultCode == 1001) {
                    finish();
                }
                break;
            case 2100:
                // 4001 is passed on to this screen's caller before finishing, so the result
                // travels one level further up.
                if (resultCode == 4001) {
                    setResult(4001);
                    finish();
                } else if (resultCode == 4002) {
                    bean.setEmail(data.getStringExtra("email"));
                    bean.setIsBindEmail(1);
                    ivIsBd.setVisibility(View.VISIBLE);
                    tvNoBd.setVisibility(View.GONE);
                } else if (resultCode == 4003) {
                    accessToken = data.getStringExtra("accessToken");
                    bean = (LaoShiSqBean.XyTeacherBean) data.getSerializableExtra("bean");
                    tvJishu.setText(bean.getName());
                    tvBanhao.setText(bean.getGname() + bean.getCname());
                    if (bean.getIsBindEmail() == 0) {
                        tvNoBd.setVisibility(View.VISIBLE);
                        ivIsBd.setVisibility(View.GONE);
                    } else if (bean.getIsBindEmail() == 1) {
                        ivIsBd.setVisibility(View.VISIBLE);
                        tvNoBd.setVisibility(View.GONE);
                    }

                    Calendar calendar = Calendar.getInstance();
                    startTime = getOneDay(calendar);
                    endTime = getZuihouDay(calendar);

                    tipLayout.showLoadingTransparent();
                    getData();
                    getDataQuxian();
                    getDataCj();
                }
                break;
        }
    }

    /**
     * Loads the teacher's attendance summary: counts are shown as plain integers, rates as
     * percentages, and the rank as a plain number.
     */
    private void getData() {
        Http.http.createApi(HomeApi.class).getLaoshiInfo(accessToken)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LaoshiHomeBean>() {
                    @Override
                    public void success(LaoshiHomeBean laoshiHomeData, String msg) {
                        LogUtils.e("家长-获取信息成功==>" + GsonUtil.GsonString(laoshiHomeData));
                        tipLayout.showContent();
                        // A null body only hides the loading overlay; a non-null body is assumed
                        // to carry a non-null map.
                        if (laoshiHomeData != null) {
                            tvChuqinNum.setText(String.valueOf(laoshiHomeData.getMap().getAvaCount()));
                            tvQueqinNum.setText(String.valueOf(laoshiHomeData.getMap().getAbsCount()));
                            tvQingjiaNum.setText(String.valueOf(laoshiHomeData.getMap().getLeaveCount()));
                            // Rates are fractions: for example 0.12345 becomes 12.345 and then
                            // 12.34 (ROUND_DOWN cuts, never rounds up) before
                            // StringUtil.subZeroAndDot and the percent sign; a null rate leaves
                            // the previous text.
                            if (laoshiHomeData.getMap().getAvaRate() != null) {
                                tvChuqinlv.setText(StringUtil.subZeroAndDot(laoshiHomeData.getMap().getAvaRate()
                                        .multiply(new BigDecimal(100))
                                        .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            if (laoshiHomeData.getMap().getAbsRate() != null) {
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(laoshiHomeData.getMap().getAbsRate()
                                        .multiply(new BigDecimal(100))
                                        .setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            // The rank is a BigDecimal, so toPlainString avoids exponent notation
                            // before it is shown.
                            if (laoshiHomeData.getMap().getAvaPm() != null) {
                                tvChuqinPaiming.setText(StringUtil.subZeroAndDot(laoshiHomeData.getMap().getAvaPm().toPlainString()));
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
     * Loads this month's per-class averages and attendance rates and turns each entry into a
     * RectangleViewBean for the two bar charts.
     */
    private void getDataCj() {
        Http.http.createApi(HomeApi.class)
                .getOneNjpjcj(accessToken, startTime, endTime, "3", "")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NianJiPingjcjBean>() {
                    @Override
                    public void success(NianJiPingjcjBean laoshiHomeData, String msg) {
                        LogUtils.e("查询平均成绩==>" + GsonUtil.GsonString(laoshiHomeData));
                        tipLayout.showContent();
                        // Each list is rebuilt only when its part of the response is present; a
                        // missing part keeps the previous bars and label.
                        if (laoshiHomeData != null && laoshiHomeData.getAvgList() != null) {
                            list.clear();
                            for (int i = 0; i < laoshiHomeData.getAvgList().size(); i++) {
                                // A class with rank 1 fills the "first place" label; if several
                                // have rank 1 the last one in the list wins, and with none the
                                // label keeps its old text.
                                if (laoshiHomeData.getAvgList().get(i).getAvgPm() == 1f) {
                                    tvDiyimin.setText("第一名：" + laoshiHomeData.getAvgList().get(i).getCname());
                                }
                                RectangleViewBean bean = new RectangleViewBean();
                                bean.setAverage(laoshiHomeData.getAvgList().get(i).getAvgScore());
                                bean.setPm(laoshiHomeData.getAvgList().get(i).getAvgPm());
                                bean.setBanjiName(laoshiHomeData.getAvgList().get(i).getCname());
                                list.add(bean);
                            }

                            // The background is set before the bars, both in mode 0, and the same
                            // list object is later serialized for the full-screen view.
                            csbViewBg.setData(0);
                            csbView.setData(list, 0);
                        }

                        if (laoshiHomeData != null && laoshiHomeData.getAvaList() != null) {
                            listTwo.clear();
                            for (int i = 0; i < laoshiHomeData.getAvaList().size(); i++) {
                                if (laoshiHomeData.getAvaList().get(i).getAvaPm() == 1f) {
                                    tvCqlDiyimin.setText("第一名：" + laoshiHomeData.getAvaList().get(i).getCname());
                                }
                                RectangleViewBean bean = new RectangleViewBean();
                                // A null rate leaves the bean's average unset, so that class's bar
                                // gets whatever default RectangleViewBean has.
                                if (laoshiHomeData.getAvaList().get(i).getAvaRate() != null) {
                                    // The rate is shown as a percentage cut down to two decimals,
                                    // the same as the attendance rate above. For example, 0.98765
                                    // times 100 gives 98.765, which is cut to 98.76.
                                    bean.setAverage(laoshiHomeData.getAvaList().get(i).getAvaRate()
                                            .multiply(new BigDecimal(100))
                                            .setScale(2, BigDecimal.ROUND_DOWN).floatValue());
                                }
                                bean.setPm(laoshiHomeData.getAvaList().get(i).getAvaPm());
                                bean.setBanjiName(laoshiHomeData.getAvaList().get(i).getCname());
                                listTwo.add(bean);
                            }

                            // Mode 1 tells both the background and the bars that the values are
                            // attendance percentages.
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

    /**
     * Loads the score curve for the teacher's own class (bean.getCid()) over the current month.
     */
    private void getDataQuxian() {
        Http.http.createApi(HomeApi.class)
                .getOneBjQuxian(accessToken, startTime, endTime, String.valueOf(bean.getCid()), "3", "")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BanJiQuxianBean>() {
                    @Override
                    public void success(BanJiQuxianBean laoshiHomeData, String msg) {
                        LogUtils.e("单年级曲线==>" + GsonUtil.GsonString(laoshiHomeData));
                        tipLayout.showContent();
                        if (laoshiHomeData != null) {
                            List<QuXianBean> list = new ArrayList<>();
                            ArrayList<QuXianBean> list1 = new ArrayList<>();
                            if (laoshiHomeData.getAvgList() != null) {
                                for (int j = 0; j < laoshiHomeData.getAvgList().size(); j++) {
                                    QuXianBean mlb = new QuXianBean();
                                    // Each matchTime string is parsed to a date and turned into a
                                    // day value by TimeUtil; that day and the average count become
                                    // one curve point.
                                    mlb.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(laoshiHomeData.
                                            getAvgList().get(j).getMatchTime())));
                                    mlb.setScore(laoshiHomeData.getAvgList().get(j).getAvgCount());
                                    list.add(mlb);
                                }
                            }
                            // The curve gets the points, a second list passed empty, the
                            // response's start time and the value of TimeUtil.getYMD().
                            csbGradeView.setData(list, list1,
                                    laoshiHomeData.getStartTime(), TimeUtil.getYMD());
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
     * Moves the given Calendar to day 1 of its month and formats it, so the caller's Calendar is
     * changed.
     */
    public String getOneDay(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        //设置为1号,当前日期既为本月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return format.format(calendar.getTime());
    }

    /**
     * After the day is set to 1, roll by -1 wraps within the month instead of moving into the
     * previous month: day 1 of a 30-day month becomes day 30, with month and year unchanged.
     */
    public String getZuihouDay(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // 获取当前月最后一天
        //设置为1号,当前日期既为本月第一天
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //在本月内回滚一天,即本月最后一天
        calendar.roll(Calendar.DAY_OF_MONTH, -1);
        return format.format(calendar.getTime());
    }

    /**
     * Below API 23 permissions are granted at install, so the check returns true at once.
     */
    public boolean isGrantExternalRW() {
        // If either read or write is missing, both are requested and false is returned without
        // waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= 23 && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
            return false;
        }
        return true;
    }

    /**
     * Draws the view onto a white ARGB_8888 canvas, halves it, and saves it under a name built
     * from the current time to the second.
     */
    private void saveBitmapFromView(View view) {

        // The view has to be laid out: Bitmap.createBitmap rejects a width or height of zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas c = new Canvas(bitmap);
        c.drawColor(Color.WHITE);
        view.draw(c);
        Matrix matrix = new Matrix();
        // Both axes are scaled by 0.5, so a 1080 by 600 panel is saved as 540 by 300.
        matrix.postScale(0.5f, 0.5f);
        Bitmap bitmap2 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String date_string = simpleDateFormat.format(date);
        // Two saves within the same second produce the same name, and saveBitmap then deletes the
        // earlier file first.
        String file_name = date_string + ".JPEG";
        saveBitmap(bitmap2, file_name);
    }

    /**
     * 保存图片到文件
     **/
    public void saveBitmap(Bitmap b, String name) {
        // The target folder depends on Build.BRAND: one brand value puts the file in DCIM/Camera,
        // all others directly in DCIM.
        String filePath;
        String BRAND = Build.BRAND;
        if (BRAND.equals("Xiaomi")) {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/" + name;
        } else {
            filePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/" + name;
        }
        File file = new File(filePath);
        // An existing file with the same name is removed so the new image replaces it.
        if (file.exists()) {
            file.delete();
        }
        // try-with-resources closes the stream on every path, including when compress fails or an
        // exception is thrown.
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // JPEG at quality 90; compress returns false when the bitmap could not be written.
            boolean result = b.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            if (result) {
                fos.flush();
                fos.close();
                // Adds the saved image to the system media store, using the file name as its
                // title.
                MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), name, null);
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
        // The scan broadcast is sent after the try block, whether the save worked or not, using a
        // file URI built from the path.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.parse("file://" + filePath);
        intent.setData(uri);
        this.sendBroadcast(intent);
    }
}
