/*
 * Shows one day's summary for a teacher's grade. The teacher record passed in the "bean" intent
 * extra fills the header labels, and today's date becomes both ends of the query range. Two
 * requests then go out at once: getData fills the average score, the attendance and absence rates
 * and the three counts, while getDataQuxian fills the two lines above the chart and turns the
 * response lists into point lists for csbGradeView. The two calls share only startTime, endTime
 * and the loading overlay, and neither waits for the other.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.widget.TextView;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.NianJiQuxianBean;
import com.bralevo.xiaoyexb.bean.OneBjHuizongBean;
import com.bralevo.xiaoyexb.bean.QuXianBean;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 年级汇总: today's attendance and score summary of the teacher's grade plus its curves, the teacher
 * twin of GradeDataOneAct. TeacherNjActivity supplies the title and curve fields and the
 * ll_save_grade handler (onViewClicked).
 */
public class TeacherNjHzActivity extends TeacherNjActivity {
    @BindView(R.id.tv_average)
    TextView tvAverage;
    @BindView(R.id.tv_chuqin_num)
    TextView tvChuqinNum;
    @BindView(R.id.tv_chuqinglv)
    TextView tvChuqinglv;
    @BindView(R.id.tv_queqin_num)
    TextView tvQueqinNum;
    @BindView(R.id.tv_qj_num)
    TextView tvQjNum;
    @BindView(R.id.tv_queqinlv)
    TextView tvQueqinlv;
    /**
     * Query range as "year-month-day" without zero padding, so the fifth day of the third month
     * gives "<year>-3-5". init sets both fields to the same string, so each request covers a
     * single day.
     */
    private String startTime, endTime;

    @Override
    protected int getLayout() {
        return R.layout.activity_teacher_nj_hz;
    }

    @Override
    protected void init() {
        // The caller must put a LaoShiSqBean.XyTeacherBean under "bean". If the extra is missing,
        // the cast yields null and the next line throws a NullPointerException.
        LaoShiSqBean.XyTeacherBean bean = (LaoShiSqBean.XyTeacherBean) getIntent().getSerializableExtra("bean");
        tvJishu.setText(bean.getName());
        tvBanhao.setText(bean.getGname() + "年级");
        tvQuxianNj.setText(bean.getGname());

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH counts from zero, hence the +1.
        startTime = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
        endTime = startTime;
        // The overlay is raised once for two requests, and every success and fail callback clears
        // it. Content therefore appears as soon as the first reply arrives, whichever one that is.
        tipLayout.showLoadingTransparent();
        getData();
        getDataQuxian();
    }

    private void getData() {
        // No teacher endpoint sums a whole grade, so getSumInfo is asked with no class, type or term.
        Http.http.createApi(HomeApi.class).getOneBjHuizong(TeacherHomeActivity.accessToken, startTime, endTime, "", "", "")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<OneBjHuizongBean>() {
                    @Override
                    public void success(OneBjHuizongBean result, String msg) {
                        LogUtils.e("年级汇总==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null && result.getMap() != null) {
                            if (result.getMap().getAvgCount() != null) {
                                // setScale with ROUND_DOWN truncates instead of rounding: 85.678
                                // becomes "85.67" before StringUtil.subZeroAndDot is applied.
                                tvAverage.setText(StringUtil.subZeroAndDot(result.getMap().getAvgCount().setScale(2, BigDecimal.ROUND_DOWN)
                                        .toPlainString()));
                            }
                            if (result.getMap().getAvaRate() != null) {
                                // The rate arrives as a fraction and is scaled to percent before
                                // truncation: 0.95678 × 100 = 95.678, cut to 95.67, and then "%"
                                // is appended.
                                tvChuqinglv.setText(StringUtil.subZeroAndDot(result.getMap().getAvaRate()
                                        .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            if (result.getMap().getAbsRate() != null) {
                                tvQueqinlv.setText(StringUtil.subZeroAndDot(result.getMap().getAbsRate()
                                        .multiply(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN).toPlainString()) + "%");
                            }
                            // Unlike the three BigDecimal values above, the counts are written
                            // without their own null check.
                            tvChuqinNum.setText(String.valueOf(result.getMap().getAvaCount()));
                            tvQueqinNum.setText(String.valueOf(result.getMap().getAbsCount()));
                            tvQjNum.setText(String.valueOf(result.getMap().getLeaveCount()));
                        }
                    }

                    @Override
                    public void fail(int error, String msg) {
                        // On failure the labels keep whatever text the layout gave them; only the
                        // message is shown.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    private void getDataQuxian() {
        Http.http.createApi(HomeApi.class).getOneNjQuxian(TeacherHomeActivity.accessToken, startTime, endTime)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NianJiQuxianBean>() {
                    @Override
                    public void success(NianJiQuxianBean result, String msg) {
                        LogUtils.e("单年级曲线==>" + GsonUtil.GsonString(result));
                        tipLayout.showContent();
                        if (result != null) {
                            if (result.getAvgCount() != null) {
                                // Dividing by 1 at scale 2 with ROUND_DOWN truncates just as
                                // setScale does above: 78.456 becomes 78.45.
                                tvSumPj.setText("平均分：" + StringUtil.subZeroAndDot(result.getAvgCount().divide(new BigDecimal(1),
                                        2, BigDecimal.ROUND_DOWN).toPlainString()));
                            }
                            if (result.getAvaCount() != null) {
                                // getAvaCount is treated as a fraction here: it is multiplied by
                                // 100 and labelled as a rate, so 0.9 becomes 90.00 before trimming
                                // and is shown with "%".
                                tvSumCql.setText("出勤率：" + StringUtil.subZeroAndDot(result.getAvaCount()
                                        .multiply(new BigDecimal(100)).divide(new BigDecimal(1), 2, BigDecimal.ROUND_DOWN)
                                        .toPlainString()) + "%");
                            }
                            // Daily attendance in percent and daily average score, keyed by day.
                            List<QuXianBean> fifDataList = new ArrayList<>();
                            List<QuXianBean> oneDataList = new ArrayList<>();
                            if (result.getAvaList() != null) {
                                for (NianJiQuxianBean.AvaListBean ava : result.getAvaList()) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    // The int key comes from parsing matchTime with
                                    // TimeUtil.getStringToDateThree and passing the result to
                                    // TimeUtil.getDay. The rate is scaled by 100 so this curve
                                    // uses the same percent scale as tvSumCql: 0.875 is plotted as
                                    // 87.5.
                                    quXianBean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(ava.getMatchTime())));
                                    quXianBean.setScore(ava.getAvaRate() * 100);
                                    fifDataList.add(quXianBean);
                                }
                            }
                            if (result.getAvgList() != null) {
                                for (NianJiQuxianBean.AvgListBean avg : result.getAvgList()) {
                                    QuXianBean quXianBean = new QuXianBean();
                                    quXianBean.setIntTime(TimeUtil.getDay(TimeUtil.getStringToDateThree(avg.getMatchTime())));
                                    // Scores go in unscaled, so the two lists carry different
                                    // units.
                                    quXianBean.setScore(avg.getAvgCount());
                                    oneDataList.add(quXianBean);
                                }
                            }
                            // The score list goes first and the attendance list second. When the
                            // response has no lists they are passed empty, not null, and the
                            // plotted range comes from the response rather than the local
                            // startTime and endTime.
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
