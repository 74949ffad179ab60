/*
 * Shows the details of one activity, named by the "aId" intent extra, and lets the user sign up
 * for it. init shows a loading overlay and asks for the details; the success callback fills the
 * image banner, the sign-up button, a start/end time line or a countdown chosen by the activity
 * state, and the counts, fee and reward type. It also keeps the details bean, which the check-in
 * location screen needs. A sign-up success posts a MessageEvent, sets result 4001 and closes the
 * screen. The countdown timer is held in a field so it can be replaced or cancelled in onDestroy.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.PrizePoolTimerUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ActivityDetailsAct extends BaseActivity {

    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_more)
    LinearLayout btnMore;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.tv_dakaaddrs)
    TextView tvDakaaddrs;
    @BindView(R.id.tv_sum_num)
    TextView tvSumNum;
    @BindView(R.id.tv_registered_num)
    TextView tvRegisteredNum;
    @BindView(R.id.tv_registered_fee)
    TextView tvRegisteredFee;
    @BindView(R.id.tv_hd_jiangli_type)
    TextView tvHdJiangliType;
    @BindView(R.id.tv_dk_mode)
    TextView tvDkMode;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_huodong_time)
    RelativeLayout rlHuodongTime;
    @BindView(R.id.rl_huodong_djs)
    RelativeLayout rlHuodongDjs;
    /**
     * Read once in init and sent as the only request parameter for both the details and the
     * sign-up calls.
     */
    private String aId;
    /**
     * Makes sure the banner is built only on the first successful details load; later loads skip
     * the banner block.
     */
    private boolean hasBanner = false;
    /**
     * Activity state from the details (1 not started, 2 in progress, 3 ended); it stays 0 until
     * details arrive and is passed on to the check-in location screen.
     */
    private int state;

    @Override
    protected void init() {
        // If the extra is missing, aId is null and that null is what both requests send.
        aId = getIntent().getStringExtra("aId");
        // The overlay stays until either the success or the fail callback of getData calls
        // showContent.
        tipLayout.showLoadingTransparent();
        getData();
    }

    @OnClick({R.id.tv_chakan, R.id.img_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_chakan:
                // The bean field is set only when the details include a punch-clock list, so null
                // here covers no load yet, a failed load, or a list that was absent.
                if (activityDetailsBean == null) {
                    showShort("当前没有打卡点");
                    return;
                }
                Intent intent = new Intent(ActivityDetailsAct.this, CheckInlocationAct.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("activityDetailsBean", activityDetailsBean);
                // Sent as a string, for example state 2 becomes "2", together with the whole
                // serialized bean.
                bundle.putString("state", String.valueOf(state));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                // The overlay covers the screen until postSignUp's callback hides it, whichever
                // way the call ends.
                tipLayout.showLoadingTransparent();
                postSignUp();
                break;
        }
    }

    /**
     * 活动报名
     */
    private void postSignUp() {
        // Replaces the shared map field on each call, so only aId is sent.
        map = new HashMap<>();
        map.put("aId", aId);
        Http.http.createApi(HomeApi.class)
                .postBaoMing(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean baseBean, String msg) {
                        LogUtils.e("报名成功==>" + GsonUtil.GsonString(baseBean));
                        ActivityDetailsAct.this.tipLayout.showContent();
                        // The event with code 2 goes to subscribers on the default EventBus, and
                        // result 4001 tells a caller that started this screen for a result that
                        // sign-up succeeded.
                        EventBus.getDefault().post(new MessageEvent(2));
                        ActivityDetailsAct.this.setResult(4001);
                        ActivityDetailsAct.this.finish();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ActivityDetailsAct.this.tipLayout.showContent();
                        ActivityDetailsAct.this.showShort(msg);
                    }
                });
    }

    /**
     * 初始化轮播图
     *
     * @param images 图片地址列表
     */
    public void initBanner(List<String> images) {
        // Each page is made by a new ViewHolder; startTurning advances pages every 3000 ms, and
        // the indicator pair is the unselected and selected dot drawables.
        cbBanner.setPages(new CBViewHolderCreator<ViewHolder>() {
            @Override
            public ActivityDetailsAct.ViewHolder createHolder() {
                return new ActivityDetailsAct.ViewHolder();
            }
        }, images)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.drawable.shape_false, R.drawable.shape_true})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * 轮播图
     */
    class ViewHolder implements Holder<String> {
        /**
         * Created in createView and reused by UpdateUI for the page this holder draws.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, int position, String data) {
            // Position is zero-based, so page 0 shows "1"; this pairs with the total shown in
            // tvImgSum.
            tvImgItem.setText(String.valueOf(position + 1));
            Glide.with(context).asBitmap().load(data).into(new BitmapImageViewTarget(imageView) {
                @Override
                protected void setResource(Bitmap resource) {
                    // The plain bitmap is set first, then swapped for a copy with rounded corners
                    // of radius 10.
                    super.setResource(resource);
                    // 创建对象
                    RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                    // 设置四个角的弧度
                    circularBitmapDrawable.setCornerRadius(10);
                    ViewHolder.this.imageView.setImageDrawable(circularBitmapDrawable);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and wires the three click targets to onViewClicked.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops a running countdown before the screen goes away; the field is null if state 2 was
        // never shown.
        if (prizePoolTimerUtils != null) {
            prizePoolTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_details;
    }

    /**
     * 获取活动详情
     */
    private void getData() {
        // Replaces the shared map field, so the details request carries aId alone.
        map = new HashMap<>();
        map.put("aId", aId);
        Http.http.createApi(HomeApi.class)
                .postActivityDetails(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ActivityDetailsBean>() {
                    @Override
                    public void success(ActivityDetailsBean activityDetailsBean, String msg) {
                        LogUtils.e("获取活动详情成功==>" + GsonUtil.GsonString(activityDetailsBean));
                        ActivityDetailsAct.this.tipLayout.showContent();
                        // When the bean or its map is null, nothing is rendered, though the
                        // overlay is already hidden.
                        if (activityDetailsBean != null && activityDetailsBean.getMap() != null) {
                            if (activityDetailsBean.getMap().getXyActivity() != null) {
                                if (!ActivityDetailsAct.this.hasBanner) {
                                    ActivityDetailsAct.this.hasBanner = true;
                                    List<String> images = new ArrayList<>();
                                    String url = activityDetailsBean.getMap().getXyActivity().getUrl();//获取的url可能不唯一
                                    // The url field may hold several addresses joined by commas,
                                    // for example "a.jpg,b.jpg" gives two banner pages and a total
                                    // of "2"; with no comma it gives one page.
                                    String[] split = url.split(",");
                                    tvImgSum.setText(String.valueOf(split.length));
                                    for (int i = 0; i < split.length; i++) {
                                        images.add(split[i]);
                                    }
                                    initBanner(images);
                                }
                                // Status 1 shows a disabled "signed up" button and 2 an active
                                // one; any other value leaves the button as the layout set it.
                                if (activityDetailsBean.getMap().getXySignupSatus() == 1) {//报名状态 1 已报名 2 未报名
                                    tvSubmit.setText("已报名");
                                    tvSubmit.setBackgroundResource(R.drawable.shape_no_submit_bg);
                                    tvSubmit.setClickable(false);
                                } else if (activityDetailsBean.getMap().getXySignupSatus() == 2) {
                                    tvSubmit.setText("立即报名");
                                    tvSubmit.setBackgroundResource(R.drawable.shape_submit_bg);
                                    tvSubmit.setClickable(true);
                                }
                                // Stored so a later tap on tv_chakan passes the same state on.
                                ActivityDetailsAct.this.state = activityDetailsBean.getMap().getXyActivity().getState();
                                if (ActivityDetailsAct.this.state == 1) {//未开始
                                    rlHuodongTime.setVisibility(View.VISIBLE);
                                    rlHuodongDjs.setVisibility(View.GONE);
                                    tvTime.setText(activityDetailsBean.getMap().getXyActivity().getStartTime()
                                            + "至" + activityDetailsBean.getMap().getXyActivity().getEndTime());
                                    tvSubmit.setVisibility(View.VISIBLE);
                                } else if (ActivityDetailsAct.this.state == 2) {//进行中
                                    rlHuodongTime.setVisibility(View.GONE);
                                    rlHuodongDjs.setVisibility(View.VISIBLE);
                                    // Remaining time is end minus now in milliseconds; for example
                                    // an end of 10:00:00 and a now of 09:58:30 give 90000 ms. A
                                    // negative result means the end has passed, and then no
                                    // countdown starts.
                                    long now = new Date().getTime();
                                    long endTime = TimeUtil.getStringToDateTwo(activityDetailsBean.getMap().getXyActivity().getEndTime());//结束时间
                                    long totalTimes = endTime - now;//时间差
                                    if (totalTimes >= 0) {
                                        setPrizePoolTimer(totalTimes);
                                    }
                                    // Sign-up is offered only while the activity has not started.
                                    tvSubmit.setVisibility(View.GONE);
                                } else if (ActivityDetailsAct.this.state == 3) {//已结束
                                    rlHuodongTime.setVisibility(View.GONE);
                                    rlHuodongDjs.setVisibility(View.GONE);
                                    tvSubmit.setVisibility(View.GONE);
                                }
                                tvTitle.setText(activityDetailsBean.getMap().getXyActivity().getActivityTitle());
                                tvUname.setText(activityDetailsBean.getMap().getXyActivity().getUname());
                                tvDakaaddrs.setText("打卡地点(" +
                                        activityDetailsBean.getMap().getXyPunchClockCount()
                                        + ")");
                                tvRegisteredNum.setText(String.valueOf(activityDetailsBean.getMap().getXyActivity().getReceivdCount()));
                                tvSumNum.setText("/" + activityDetailsBean.getMap().getXyActivity().getNumber());
                                // The fee goes through toPlainString so it carries no exponent,
                                // then through StringUtil.subZeroAndDot, and gets a ¥ prefix.
                                tvRegisteredFee.setText("¥" + (StringUtil.subZeroAndDot(activityDetailsBean.getMap().getXyActivity().getFee().toPlainString())));

                                // A reward type other than 1 or 2 leaves the label text unchanged.
                                if (activityDetailsBean.getMap().getXyActivity().getRewardType() == 1) {//1红包 2礼券
                                    tvHdJiangliType.setText("红包奖励");
                                } else if (activityDetailsBean.getMap().getXyActivity().getRewardType() == 2) {
                                    tvHdJiangliType.setText("礼券奖励");
                                }
                            }
                            // The bean is kept only with a punch-clock list, which is the check
                            // the tv_chakan tap relies on.
                            if (activityDetailsBean.getMap().getXyPunchClockList() != null) {
                                ActivityDetailsAct.this.activityDetailsBean = activityDetailsBean;
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        ActivityDetailsAct.this.tipLayout.showContent();
                        ActivityDetailsAct.this.showShort(msg);
                    }
                });
    }

    /**
     * Current countdown; setPrizePoolTimer replaces it and onDestroy cancels it.
     */
    private PrizePoolTimerUtils prizePoolTimerUtils;
    private ActivityDetailsBean activityDetailsBean = null;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_img_item)
    TextView tvImgItem;
    @BindView(R.id.tv_img_sum)
    TextView tvImgSum;

    /**
     * 每隔1秒倒计时
     */
    public void setPrizePoolTimer(long zponTime) {
        // Cancels the previous countdown so that two timers never write to the same three views.
        if (prizePoolTimerUtils != null) {
            prizePoolTimerUtils.cancel();
        }
        // Counts down zponTime milliseconds in 1000 ms steps, writing into the three time views.
        prizePoolTimerUtils = new PrizePoolTimerUtils(context, tvTimeTwo, tvMinute, tvSecond,
                zponTime, 1000) {
            @Override
            public void onFinish() {
                super.onFinish();//调用父类方法
                // After the parent's finish handling, the timer is cancelled through the field
                // that holds it.
                ActivityDetailsAct.this.prizePoolTimerUtils.cancel();
            }
        };
        prizePoolTimerUtils.start();
    }
}
