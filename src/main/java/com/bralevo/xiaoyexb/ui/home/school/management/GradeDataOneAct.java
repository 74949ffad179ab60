/*
 * Shows one grade's attendance and score summary for the current day. init reads the sname, gname
 * and gid extras and builds a one-day range. It then fires two requests through HomeApi with
 * ManagerHomeActivity.accessToken, and both run without waiting for each other. getData fills the
 * figures below the chart, and getDataQuxian fills the headline values and the two curves of
 * CurveSumBar. Tapping the query row forwards the same three extras to GradeDataTwoAct.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.NianJiQuxianBean;
import com.bralevo.xiaoyexb.bean.OneBjHuizongBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.customview.CurveSumBar;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class GradeDataOneAct extends BaseActivity {
    @BindView(R.id.tv_jishu)
    TextView tvJishu;
    @BindView(R.id.tv_banhao)
    TextView tvBanhao;
    @BindView(R.id.csb_grade_view)
    CurveSumBar csbGradeView;
    @BindView(R.id.tv_sum_pj)
    TextView tvSumPj;
    @BindView(R.id.tv_sum_cql)
    TextView tvSumCql;
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_nianji_name)
    TextView tvNianjiName;
    /**
     * These are set from the launching intent in init and passed on unchanged when the summary row
     * is tapped.
     */
    private String sname;
    private String gname;
    private String gid;
    /**
     * Both hold the same day, so each request covers today only; getData and getDataQuxian share
     * them.
     */
    private String startTime, endTime;

    @Override
    protected void init() {
        sname = getIntent().getStringExtra("sname");
        gname = getIntent().getStringExtra("gname");
        gid = getIntent().getStringExtra("gid");
        tvJishu.setText(sname);
        tvBanhao.setText(gname + "年级");
        tvNianjiName.setText(gname);

        //初始化时间
        Calendar calendar = Calendar.getInstance();
        String year = String.valueOf(calendar.get(Calendar.YEAR));
        String month = String.valueOf(calendar.get(Calendar.MONTH) + 1);
        String day = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

        startTime = year + "-" + month + "-" + day;
        endTime = year + "-" + month + "-" + day;
        // The loading overlay is shown once for both requests. Each callback, whether success or
        // fail, calls showContent, so the first reply to arrive hides it while the other may still
        // be pending.
        tipLayout.showLoadingTransparent();
        getData();
        getDataQuxian();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_grade_data_one;
    }


    /**
     * The next screen receives the same sname, gname and gid, so it refers to the same grade.
     */
    @OnClick(R.id.rl_query_huizong)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_query_huizong:
                Intent intent = new Intent(context, GradeDataTwoAct.class);
                intent.putExtra("sname", sname);
                intent.putExtra("gname", gname);
                intent.putExtra("gid", gid);
                startActivity(intent);
                break;
        }
    }


    /**
     * Requests the grade's summary for the date range. The three BigDecimal values are each
     * checked for null and skipped when absent, which leaves that view's earlier text in place.
     */
    private void getData() {
        Http.http.createApi(HomeApi.class).getOneNjHuizong(ManagerHomeActivity.accessToken, startTime, endTime, gid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjHuizongBean>() {
                    @Override
                    public void success(OneBjHuizongBean result, String msg) {
                        LogUtils.e("单个学生成绩汇总==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();

                        if (result != null && result.getMap() != null) {

                            //设置平均值
                            if (result.getMap().getAvgCount() != null) {
                                // The value is truncated rather than rounded to two decimals, so
                                // 87.456 becomes 87.45.
                                tvAverage.setText(StringUtil.subZeroAndDot(result.getMap().getAvgCount().setScale(2, BigDecimal.ROUND_DOWN)
                                        .toPlainString()));
                            }

                            //设置出勤率
                            if (result.getMap().getAvaRate() != null) {
                                // Rates arrive as fractions. For example, 0.98765 times 100 is
                                // 98.765, and ROUND_DOWN at two places gives 98.76 before the
                                // percent sign is added.
                                tvChuqinglv.setText(StringUtil.subZeroAndDot(result.getMap().getAvaRate()
                                        .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }

                            //设置缺勤率
                            if (result.getMap().getAbsRate() != null) {
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(result.getMap().getAbsRate()
                                        .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }

                            //设置出勤人数
                            tvChuqinNum.setText(String.valueOf(result.getMap().getAvaCount()));

                            //设置缺勤人数
                            tvQueqinNum.setText(String.valueOf(result.getMap().getAbsCount()));

                            //设置请假人数
                            tvQjNum.setText(String.valueOf(result.getMap().getLeaveCount()));

                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });

    }

    /**
     * Requests the grade's curve data for the date range and fills the headline average and
     * attendance rate. It then turns the two point lists into QuXianBean series for CurveSumBar.
     */
    private void getDataQuxian() {
        Http.http.createApi(HomeApi.class).getOneManageQuxian(gid, ManagerHomeActivity.accessToken, startTime, endTime)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NianJiQuxianBean>() {
                    @Override
                    public void success(NianJiQuxianBean result, String msg) {
                        LogUtils.e("单年级曲线==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();

                        if (result != null) {

                            // Dividing by 1 at scale 2 with ROUND_DOWN is the same truncation as
                            // setScale in getData, so 79.999 shows as 79.99.
                            if (result.getAvgCount() != null) {
                                //平均分
                                tvSumPj.setText("平均分：" + StringUtil.subZeroAndDot(result.getAvgCount().divide(new BigDecimal(1),
                                        2, BigDecimal.ROUND_DOWN).toPlainString()));
                            }

                            // This value is treated as a rate: it is multiplied by 100 and given a
                            // percent sign, so 0.9 becomes 90.00 before StringUtil.subZeroAndDot.
                            if (result.getAvaCount() != null) {
                                //出勤率
                                tvSumCql.setText("出勤率：" + StringUtil.subZeroAndDot(result.getAvaCount()
                                        .multiply(new BigDecimal(100)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN)
                                        .toPlainString()) + "%");
                            }
                            // fifDataList collects attendance-rate points and oneDataList collects
                            // average-score points. setData takes them in the order oneDataList,
                            // then fifDataList.
                            List<QuXianBean> fifDataList = new ArrayList<>();
                            List<QuXianBean> oneDataList = new ArrayList<>();
                            if (result.getAvaList() != null) {
                                for (int i = 0; i < result.getAvaList().size(); i++) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    // Each point's x value is the match time string parsed by
                                    // TimeUtil.getStringToDateThree and passed through
                                    // TimeUtil.getDay. Its y value is the rate scaled to a
                                    // percentage, so 0.85 plots as 85.
                                    long sGetStartTime = TimeUtil.getStringToDateThree(result.getAvaList().get(i).getMatchTime());
                                    long time = TimeUtil.getDay(sGetStartTime);
                                    quXianBean.setIntTime(time);
                                    float f = result.getAvaList().get(i).getAvaRate() * 100;
                                    quXianBean.setScore(f);
                                    fifDataList.add(quXianBean);
                                }
                            }

                            if (result.getAvgList() != null) {
                                for (int i = 0; i < result.getAvgList().size(); i++) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    long sGetStartTime = TimeUtil.getStringToDateThree(result.getAvgList().get(i).getMatchTime());
                                    long time = TimeUtil.getDay(sGetStartTime);
                                    quXianBean.setIntTime(time);
                                    // Average scores are plotted unscaled, only narrowed to float.
                                    quXianBean.setScore((float) result.getAvgList().get(i).getAvgCount());
                                    oneDataList.add(quXianBean);
                                }
                            }

                            //曲线
                            csbGradeView.setData(oneDataList, fifDataList, result.getStartTime(), result.getEndTime());
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });

    }

}
