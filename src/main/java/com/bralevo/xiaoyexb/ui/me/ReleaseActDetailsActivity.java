/*
 * Shows the details of one activity whose id arrives as the "aId" intent extra. init shows a
 * transparent loading state and calls getData, which posts the id through HomeApi and fills the
 * views from the response. The response's state value (1, 2 or 3) decides which rows are visible
 * and how the reward is shown, and state 2 also starts a countdown when the end time is still
 * ahead. The comma-separated image URLs feed a ConvenientBanner whose ViewHolder loads each page
 * with Glide and rounds its corners. The response bean and state are kept in fields so the "view"
 * click can hand them to CheckInlocationAct, and the countdown is cancelled in onDestroy.
 */
package com.bralevo.xiaoyexb.ui.me;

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
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.bralevo.xiaoyexb.bean.LjContentBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.CheckInlocationAct;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.PrizePoolTimerUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class ReleaseActDetailsActivity extends BaseActivity {

    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_uname)
    TextView tvUname;
    @BindView(R.id.tv_registered_num)
    TextView tvRegisteredNum;
    @BindView(R.id.tv_sum_num)
    TextView tvSumNum;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_dakaaddrs)
    TextView tvDakaaddrs;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_yibaoming)
    RelativeLayout rlYibaoming;
    @BindView(R.id.rl_huodong_jl)
    RelativeLayout rlHuodongJl;
    @BindView(R.id.rl_huodong_time)
    RelativeLayout rlHuodongTime;
    @BindView(R.id.rl_lj_lingqu)
    RelativeLayout rlLjLingqu;
    @BindView(R.id.tv_lj_shuliang)
    TextView tvLjShuliang;
    @BindView(R.id.rl_huodong_djs)
    RelativeLayout rlHuodongDjs;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_time_two)
    TextView tvTimeTwo;
    @BindView(R.id.tv_img_sum)
    TextView tvImgSum;
    @BindView(R.id.tv_img_position)
    TextView tvImgPosition;
    @BindView(R.id.rl_hb_shuliang)
    RelativeLayout rlHbShuliang;
    @BindView(R.id.rl_hb_yue)
    RelativeLayout rlHbYue;
    @BindView(R.id.tv_chakan)
    TextView tvChakan;
    @BindView(R.id.tv_hd_jiangli_type)
    TextView tvHdJiangliType;
    @BindView(R.id.tv_hb_shuliang)
    TextView tvHbShuliang;
    @BindView(R.id.tv_hb_yue)
    TextView tvHbTue;
    @BindView(R.id.btn_more)
    LinearLayout btnMore;
    @BindView(R.id.tv_registered_fee)
    TextView tvRegisteredFee;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Read once from the intent in init and sent unchanged as the only request parameter; it is
     * null if the extra was not supplied.
     */
    private String aId;
    /**
     * Keeps the banner from being built more than once per activity instance, even if success runs
     * again for the same screen.
     */
    private boolean hasBanner = false;
    /**
     * Stays null until a response arrives whose map has a non-null punch-clock list; onViewClicked
     * treats null as "no check-in points" and shows a toast.
     */
    private ActivityDetailsBean activityDetailsBean = null;
    /**
     * The single live countdown; setPrizePoolTimer replaces it and onDestroy cancels it.
     */
    private PrizePoolTimerUtils prizePoolTimerUtils;
    /**
     * Copied from the response's activity state; it holds 0 until a response with an activity
     * arrives, and it is passed on as a String to CheckInlocationAct.
     */
    private int state;

    @Override
    protected int getLayout() {
        return R.layout.activity_release_act_details;
    }

    @Override
    protected void init() {
        aId = getIntent().getStringExtra("aId");
        // The loading layer stays up until success or fail calls showContent.
        tipLayout.showLoadingTransparent();
        getData();
    }

    @OnClick({R.id.img_back, R.id.tv_chakan, R.id.tv_lingqu_xq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_chakan:
                // Before the response arrives, or after a failed request, the user gets a toast
                // instead of opening an empty check-in screen.
                if (activityDetailsBean == null) {
                    showShort("当前没有打卡点");
                    return;
                }
                Intent intent = new Intent(this, CheckInlocationAct.class);
                Bundle bundle = new Bundle();
                // The whole response is passed as a Serializable, and the state is passed as a
                // String, so the receiving screen must read both keys with those types.
                bundle.putSerializable("activityDetailsBean", activityDetailsBean);
                bundle.putString("state", String.valueOf(state));
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    public void initBanner(List<String> mImageResult) {
        // Each page gets its own ViewHolder from this creator, and the banner turns pages
        // automatically every 3000 ms.
        cbBanner.setPages(new CBViewHolderCreator<ViewHolder>() {
            @Override
            public ViewHolder createHolder() {
                return new ViewHolder();
            }
        }, mImageResult).startTurning(3000)//设置自动翻页时间
                .setPageIndicator(new int[]{R.drawable.shape_false, R.drawable.shape_true})//设置指示器样式
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);//设置指示器位置
    }

    private void getData() {
        // map is not declared in this class; each call replaces it with a fresh HashMap holding
        // only aId.
        map = new HashMap<>();
        map.put("aId", aId);
        Http.http.createApi(HomeApi.class)
                .postActivityDetails(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ActivityDetailsBean>() {
                    @Override
                    public void success(ActivityDetailsBean bean, String message) {
                        LogUtils.e("获取活动详情成功==>" + GsonUtil.GsonString(bean));
                        // The content is shown before the null checks, so a response without a map
                        // or activity leaves the layout with its default texts.
                        tipLayout.showContent();
                        if (bean != null) {
                            if (bean.getMap() != null) {
                                if (bean.getMap().getXyActivity() != null) {
                                    if (!hasBanner) {
                                        hasBanner = true;
                                        List<String> xyActivityUrlList = new ArrayList<>();
                                        String xyActivityUrl = bean.getMap().getXyActivity().getUrl();
                                        // For example, "a.jpg,b.jpg" splits into two banner pages,
                                        // and tvImgSum shows "2".
                                        String[] split = xyActivityUrl.split(",");
                                        for (int i = 0; i < split.length; i++) {
                                            xyActivityUrlList.add(split[i]);
                                        }
                                        tvImgSum.setText(String.valueOf(xyActivityUrlList.size()));
                                        initBanner(xyActivityUrlList);
                                    }
                                    state = bean.getMap().getXyActivity().getState();
                                    tvTitle.setText(bean.getMap().getXyActivity().getActivityTitle());
                                    tvUname.setText(bean.getMap().getXyActivity().getUname());
                                    // toPlainString keeps the amount out of exponent notation
                                    // before StringUtil formats it; a missing fee is shown as "¥
                                    // 0".
                                    if (bean.getMap().getXyActivity().getFee() != null) {
                                        tvRegisteredFee.setText("¥ " + StringUtil.subZeroAndDot(bean.getMap().getXyActivity().getFee().toPlainString()));
                                    } else {
                                        tvRegisteredFee.setText("¥ " + "0");
                                    }
                                    // State 1 shows the registration, reward and time rows and
                                    // hides the countdown and red-packet amount rows.
                                    if (bean.getMap().getXyActivity().getState() == 1) {
                                        rlYibaoming.setVisibility(View.VISIBLE);
                                        rlHuodongJl.setVisibility(View.VISIBLE);
                                        rlHuodongTime.setVisibility(View.VISIBLE);
                                        rlHuodongDjs.setVisibility(View.GONE);
                                        rlHbShuliang.setVisibility(View.GONE);
                                        rlHbYue.setVisibility(View.GONE);
                                        tvTime.setText(bean.getMap().getXyActivity().getStartTime() + "至" + bean.getMap().getXyActivity().getEndTime());
                                        tvDakaaddrs.setText("打卡地点" + "(" + bean.getMap().getXyPunchClockCount() + ")");
                                        tvRegisteredNum.setText(String.valueOf(bean.getMap().getXyActivity().getReceivdCount()));
                                        // For example, a received count of 3 and a number of 10
                                        // show "3" next to "/10".
                                        tvSumNum.setText("/" + bean.getMap().getXyActivity().getNumber());
                                        //判断活动奖励
                                        if (bean.getMap().getXyActivity().getRewardType() == 1) {
                                            if (bean.getMap().getXyActivity().getClockMoney() != null) {
                                                tvHdJiangliType.setText("红包奖励(¥" + StringUtil.subZeroAndDot(bean.getMap().getXyActivity().getClockMoney().toPlainString()) + ")");
                                            } else {
                                                tvHdJiangliType.setText("红包奖励");
                                            }
                                        } else if (bean.getMap().getXyActivity().getRewardType() == 2) {
                                            tvHdJiangliType.setText("礼券奖励");
                                        }
                                    } else if (bean.getMap().getXyActivity().getState() == 2) {
                                        tvDakaaddrs.setText("打卡详情");
                                        rlYibaoming.setVisibility(View.GONE);
                                        rlHuodongJl.setVisibility(View.GONE);
                                        rlHuodongTime.setVisibility(View.GONE);
                                        rlHuodongDjs.setVisibility(View.VISIBLE);
                                        //红包的剩余金额 礼券的数量
                                        long standardTime = new Date().getTime();//当前时间的时间戳
                                        // The difference is in milliseconds. For example, an end
                                        // time ten minutes ahead gives about 600000, which the
                                        // timer counts down in 1000 ms steps. If the end time has
                                        // passed, the value is negative, no timer starts, and the
                                        // countdown row keeps its layout text.
                                        long timeDifference = TimeUtil.getStringToDateTwo(bean.getMap().getXyActivity().getEndTime()) - standardTime;//结束时间和当前时间的时间差
                                        if (timeDifference >= 0) {
                                            setPrizePoolTimer(timeDifference);
                                        }
                                        // Red-packet activities show the received and remaining
                                        // amounts. A null amount leaves that TextView unchanged,
                                        // not blank.
                                        if (bean.getMap().getXyActivity().getRewardType() == 1) {
                                            rlHbShuliang.setVisibility(View.VISIBLE);
                                            rlHbYue.setVisibility(View.VISIBLE);
                                            rlLjLingqu.setVisibility(View.GONE);
                                            if (bean.getMap().getXyActivity().getReceivedMoney() != null) {
                                                tvHbShuliang.setText("¥"+StringUtil.subZeroAndDot(bean.getMap().getXyActivity().getReceivedMoney().toPlainString()));
                                            }
                                            if (bean.getMap().getXyActivity().getRemnantMoney() != null) {
                                                tvHbTue.setText("¥"+StringUtil.subZeroAndDot(bean.getMap().getXyActivity().getRemnantMoney().toPlainString()));
                                            }
                                        } else if (bean.getMap().getXyActivity().getRewardType() == 2) {
                                            rlHbShuliang.setVisibility(View.GONE);
                                            rlHbYue.setVisibility(View.GONE);
                                            rlLjLingqu.setVisibility(View.VISIBLE);
                                            // The coupon field is parsed as a JSON list of
                                            // LjContentBean, and only its size is shown. For
                                            // example, three entries show "3张". A null parse
                                            // result leaves the count unchanged.
                                            List<LjContentBean> ljContentBeanList = GsonUtil.GsonToList(bean.getMap().getXyActivity().getCoupon(), LjContentBean.class);
                                            if (ljContentBeanList != null) {
                                                tvLjShuliang.setText(ljContentBeanList.size() + "张");
                                            }
                                        }
                                    } else if (bean.getMap().getXyActivity().getState() == 3) {
                                        tvDakaaddrs.setText("打卡详情");
                                        rlYibaoming.setVisibility(View.GONE);
                                        rlHuodongJl.setVisibility(View.GONE);
                                        rlHuodongTime.setVisibility(View.GONE);
                                        rlHuodongDjs.setVisibility(View.GONE);
                                        if (bean.getMap().getXyActivity().getRewardType() == 1) {
                                            rlHbShuliang.setVisibility(View.VISIBLE);
                                            rlHbYue.setVisibility(View.VISIBLE);
                                            rlLjLingqu.setVisibility(View.GONE);
                                            if (bean.getMap().getXyActivity().getReceivedMoney() != null) {
                                                tvHbShuliang.setText("¥"+StringUtil.subZeroAndDot(bean.getMap().getXyActivity().getReceivedMoney().toPlainString()));
                                            }
                                            if (bean.getMap().getXyActivity().getRemnantMoney() != null) {
                                                tvHbTue.setText("¥"+StringUtil.subZeroAndDot(bean.getMap().getXyActivity().getRemnantMoney().toPlainString()));
                                            }
                                        } else if (bean.getMap().getXyActivity().getRewardType() == 2) {
                                            rlHbShuliang.setVisibility(View.GONE);
                                            rlHbYue.setVisibility(View.GONE);
                                            rlLjLingqu.setVisibility(View.VISIBLE);
                                            List<LjContentBean> ljContentBeanList = GsonUtil.GsonToList(bean.getMap().getXyActivity().getCoupon(), LjContentBean.class);
                                            if (ljContentBeanList != null) {
                                                tvLjShuliang.setText(ljContentBeanList.size() + "张");
                                            }
                                        }
                                    }
                                }
                                // This check runs even when the activity object is null, so the
                                // check-in screen can open whenever a punch-clock list is present.
                                if (bean.getMap().getXyPunchClockList() != null) {
                                    activityDetailsBean = bean;
                                }
                            }
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failure also removes the loading layer and shows the server or network
                        // message; activityDetailsBean stays null, so the check-in click keeps
                        // showing its toast.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * 打开抢红包计时器
     *
     * @param timeDifference 时间差
     */
    public void setPrizePoolTimer(long timeDifference) {
        // Cancelling the previous timer first keeps two countdowns from writing into the same
        // three TextViews.
        if (prizePoolTimerUtils != null) {
            prizePoolTimerUtils.cancel();
        }
        // context is inherited, not declared here. The timer receives the remaining milliseconds
        // and a 1000 ms tick interval, and writes into tvTimeTwo, tvMinute and tvSecond.
        prizePoolTimerUtils = new PrizePoolTimerUtils(context, tvTimeTwo, tvMinute, tvSecond, timeDifference, 1000) {
            @Override
            public void onFinish() {
                super.onFinish();
                prizePoolTimerUtils.cancel();
            }
        };
        prizePoolTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so no tick runs against the views of a
        // destroyed activity.
        if (prizePoolTimerUtils != null) {
            prizePoolTimerUtils.cancel();
        }
        super.onDestroy();
    }

    /**
     * This is an inner class, not a static one, so UpdateUI can write the page number into the
     * activity's tvImgPosition.
     */
    class ViewHolder implements Holder<String> {

        /**
         * createView sets this field, and UpdateUI then loads into it, so createView must run
         * before UpdateUI for the same holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，也可以像我一样用代码创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the whole page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, String imageUrl) {
            // The banner position is zero-based, so the first page shows "1", which reads against
            // the total in tvImgSum.
            tvImgPosition.setText(String.valueOf(position + 1));

            // asBitmap makes setResource receive a Bitmap, which is needed to wrap it in a
            // RoundedBitmapDrawable.
            Glide.with(context).asBitmap()
                    .load(imageUrl)
                    .into(new BitmapImageViewTarget(imageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // super shows the plain bitmap first. The rounded drawable then
                            // replaces it, with a corner radius of 10 pixels.
                            super.setResource(resource);
                            //将BitMap绘制到ImageView当中
                            //创建RoundedBitmapDrawable对象（图片处理）
                            RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            //设置图片的圆角弧度
                            roundedBitmapDrawable.setCornerRadius(10f);
                            imageView.setImageDrawable(roundedBitmapDrawable);
                        }
                    });
        }
    }
}
