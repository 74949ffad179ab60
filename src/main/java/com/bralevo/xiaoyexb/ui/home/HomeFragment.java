/*
 * Runs the home screen of the app: `init` shows a transparent loading overlay and fires three
 * separate requests (account and school info, platform notices of type "1", and the banner), then
 * posts `MessageEvent` code 1 on `EventBus`. The account-info reply sets `isBdInfo` from whether a
 * `sid` came back. It then switches between the banner and the `llMySc` card, fills the score,
 * time and name fields, and shows student rows or a school image for types 1, 2 and 3. Tapping
 * `tv_query_info` leads to a login dialog, to `InfoLoginActivity`, or through a two-request chain.
 * That chain is `getBdguanxi`, then one of three authorization calls, and ends in an activity
 * started for result with request code 2100. `getData` runs again each time the fragment becomes
 * visible, which resets the toggle state in `isDisplay`.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.AppManager;
import com.bralevo.xiaoyexb.base.BaseFragment;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.HomeBannerBean;
import com.bralevo.xiaoyexb.bean.HomeSchoolInfoBean;
import com.bralevo.xiaoyexb.bean.JiaZhangSqBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.bean.ManageSqBean;
import com.bralevo.xiaoyexb.bean.NoticeBean;
import com.bralevo.xiaoyexb.bean.SchoolInfoBean;
import com.bralevo.xiaoyexb.customview.LogoutDialog;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.XMarqueeView;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.InfoLoginActivity;
import com.bralevo.xiaoyexb.ui.home.school.management.ManagerHomeActivity;
import com.bralevo.xiaoyexb.ui.home.school.parent.ParentInfoActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TeacherHomeActivity;
import com.bralevo.xiaoyexb.ui.login.LoginActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;
import com.bralevo.xiaoyexb.utils.imageUtil.GlideUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 首页
 */
public class HomeFragment extends BaseFragment {
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.upview2)
    XMarqueeView upview2;
    @BindView(R.id.upview3)
    XMarqueeView upview3;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Toggle icon that swaps the banner and the `llMySc` card; `getData` hides it completely when
     * no `sid` is bound.
     */
    @BindView(R.id.iv_is_stealth)
    ImageView ivIsStealth;
    @BindView(R.id.tv_query_info)
    TextView tvQueryInfo;
    @BindView(R.id.ll_my_sc)
    LinearLayout llMySc;
    @BindView(R.id.tv_xx_name)
    TextView tvXxName;
    @BindView(R.id.tv_upload_time)
    TextView tvUploadTime;
    @BindView(R.id.tv_chengji)
    TextView tvChengji;
    @BindView(R.id.tv_fenshu)
    TextView tvFenshu;
    @BindView(R.id.tv_xs_name)
    TextView tvXsName;
    @BindView(R.id.tv_bj_nj)
    TextView tvBjNj;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.iv_xx_img)
    ImageView ivXxImg;
    /**
     * True while the banner is shown in place of the card. The `iv_is_stealth` click flips it, and
     * `getData` forces it back to false whenever a `sid` is present.
     */
    private boolean isDisplay = false;
    /**
     * Only `getBanner`'s callback sets this, and nothing here resets it, so after the first
     * successful reply any later banner reply is ignored for the life of the fragment.
     */
    public boolean hasBanner = false;//轮播图只请求一次即可
    /**
     * Holds the latest login dialog so that `showGoLoginDialog` and the dialog's own buttons can
     * dismiss it through one reference.
     */
    private LogoutDialog logoutDialog;
    /**
     * Set by `getData` from whether `sid` is empty. It defaults to false, so before the first
     * successful reply, tapping `tv_query_info` while logged in opens `InfoLoginActivity` instead
     * of querying bindings.
     */
    private boolean isBdInfo = false;//是否绑定信息


    @Override
    protected int getViewId() {
        // Layout holding every view bound above.
        return R.layout.fragment_home;
    }


    @Override
    protected boolean isBindEventBusHere() {
        // Returning true pairs with `onEventComing` below, which is where `MessageEvent`
        // deliveries arrive for this fragment.
        return true;
    }


    @Override
    protected void init(Bundle savedInstanceState) {
        // Only `getData`'s success and fail callbacks remove this overlay; the notice and banner
        // requests never touch it.
        tipLayout.showLoadingTransparent();
        getData();//请求数据信息
        getAnnouncement("1");//获取平台公告
        getBanner();//获取首页banner数据
        // Posted right after the three requests are fired, without waiting for any of them to
        // answer.
        EventBus.getDefault().post(new MessageEvent(1));
    }

    /**
     * One handler for four view ids; the last two only show a toast.
     */
    @OnClick({R.id.iv_is_stealth, R.id.tv_query_info, R.id.ll_my_movement, R.id.ll_orientation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_is_stealth:
                // Flips between two states. For example, with a bound school `isDisplay` starts
                // false, and a tap shows the banner, hides the card, makes the query text
                // INVISIBLE and sets the `display_img` icon; a second tap restores the card view
                // and `shadow_img`.
                if (isDisplay) {
                    isDisplay = false;
                    cbBanner.setVisibility(View.GONE);
                    llMySc.setVisibility(View.VISIBLE);
                    tvQueryInfo.setVisibility(View.VISIBLE);
                    ivIsStealth.setImageResource(R.drawable.shadow_img);
                } else {
                    isDisplay = true;
                    cbBanner.setVisibility(View.VISIBLE);
                    llMySc.setVisibility(View.GONE);
                    // INVISIBLE rather than GONE keeps the text's space in the layout, so nearby
                    // views do not shift while the banner is shown.
                    tvQueryInfo.setVisibility(View.INVISIBLE);
                    ivIsStealth.setImageResource(R.drawable.display_img);
                }
                break;
            case R.id.tv_query_info:
                // A null token from `MyApplication` counts as not logged in, so the user is
                // offered the login dialog instead of any request.
                if (MyApplication.getToken() == null) {
                    showGoLoginDialog();
                } else {
                    if (isBdInfo) {
                        // The overlay shown here is removed only when the binding query or the
                        // authorization call that follows it answers.
                        tipLayout.showLoadingTransparent();
                        getBdguanxi();//查看绑定信息
                    } else {
                        //绑定学校信息
                        Intent intent = new Intent(context, InfoLoginActivity.class);
                        // Extra `type` "0" matches the value `getBdguanxi` passes when it falls
                        // back to this same screen.
                        intent.putExtra("type", "0");
                        startActivity(intent);
                    }
                }
                break;
            case R.id.ll_my_movement://我的动态
                showShort("功能暂未开放");
                break;
            case R.id.ll_orientation://个人定向
                showShort("功能暂未开放");
                break;
        }
    }


    /**
     * 设置轮播
     */
    public void initBanner(List<HomeBannerBean.BannerListBean> list) {
        // Each banner page gets a new `ViewHolder`; the list passed in is used directly as the
        // page data.
        cbBanner.setPages(new CBViewHolderCreator<ViewHolder>() {
            @Override
            public ViewHolder createHolder() {
                return new ViewHolder();
            }
        }, list)
                .startTurning(3000)
                .setPageIndicator(new int[]{R.drawable.shape_false, R.drawable.shape_true})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    /**
     * 轮播背景
     */
    class ViewHolder implements Holder<HomeBannerBean.BannerListBean> {
        /**
         * Created in `createView` and reused by `UpdateUI` for the same holder, so `createView`
         * must run first or `UpdateUI` would load into null.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //你可以通过layout文件来创建，不一定是Image，任何控件都可以进行翻页
            imageView = new ImageView(context);
            // FIT_XY stretches each image to the full page size, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, HomeBannerBean.BannerListBean item) {
            // Loads the item's image URL into the holder's view through the project's Glide
            // wrapper.
            GlideUtil.show_Img(context, item.getImgUrl(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }

    /**
     * 显示去登录的弹窗
     */
    public void showGoLoginDialog() {
        // Dismisses any dialog still held before the reference is replaced, so repeated taps do
        // not stack dialogs.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }

        // Anonymous `LogoutDialog` subclass; both buttons call the base behaviour first and then
        // dismiss through the fragment's field.
        logoutDialog = new LogoutDialog(context) {
            @Override
            public void ok(int decs) {
                super.ok(decs);
                if (logoutDialog != null) {
                    logoutDialog.dismiss();
                }
                // Confirming clears the stored token, finishes every activity tracked by
                // `AppManager`, then opens `LoginActivity` using the fragment's own context, named
                // explicitly as `HomeFragment.this.context` from inside the dialog subclass.
                MyApplication.setToken(null);
                AppManager.getInstance().finishAllActivity();
                Intent intent = new Intent(HomeFragment.this.context, LoginActivity.class);
                startActivity(intent);
            }

            @Override
            public void no() {
                super.no();
                if (logoutDialog != null) {
                    logoutDialog.dismiss();
                }
            }
        };
        logoutDialog.setData("尚未登录，请前往登录!");
        logoutDialog.show();
    }

    /**
     * 请求首页数据
     */
    private void getData() {
        // `compose(applySchedulers())` applies the base class's scheduling to the call before the
        // `RequestCallBack` subscribes and receives `success` or `fail`.
        Http.http.createApi(HomeApi.class).getHomeScInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<HomeSchoolInfoBean>() {
                    @Override
                    public void success(HomeSchoolInfoBean bean, String msg) {
                        LogUtils.e("学校信息成功==>" + GsonUtil.GsonString(bean));
                        // The overlay is cleared before the reply is inspected, so it disappears
                        // even if later steps do nothing.
                        tipLayout.showContent();
                        // An empty `sid` means unbound: the toggle is hidden and the banner is
                        // forced visible. A bound account always lands back on the card view with
                        // `isDisplay` false, even if the user had switched to the banner before
                        // this refresh.
                        if (StringUtil.isEmpty(bean.getAccountInfo().getSid())) {//判断是否绑定过学校
                            isBdInfo = false;
                            ivIsStealth.setVisibility(View.GONE);
                            cbBanner.setVisibility(View.VISIBLE);
                            llMySc.setVisibility(View.GONE);
                            tvQueryInfo.setText("点击绑定");
                        } else {
                            isBdInfo = true;
                            ivIsStealth.setVisibility(View.VISIBLE);
                            cbBanner.setVisibility(View.GONE);
                            llMySc.setVisibility(View.VISIBLE);
                            isDisplay = false;
                            tvQueryInfo.setVisibility(View.VISIBLE);
                            ivIsStealth.setImageResource(R.drawable.shadow_img);
                            tvQueryInfo.setText("查看信息");
                        }
                        // The marquee gets a list holding just the one school notice string.
                        List<String> infoList = new ArrayList<>();
                        infoList.add(bean.getAccountInfo().getSchoolNotice());
                        upview3.setData(infoList);
                        upview3.startFlipping();
                        //监听 item 点击事件
                        upview3.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View view) {
                            }
                        });
                        // Requested with whatever `sid` came back, including an empty one for
                        // unbound accounts.
                        getXuexiaoAnnouncement("2", bean.getAccountInfo().getSid());//获取学校公告信息
                        tvXxName.setText(bean.getAccountInfo().getSname());
                        tvUploadTime.setText(bean.getAccountInfo().getUploadTime());
                        tvFenshu.setText(bean.getAccountInfo().getScore());
                        // `getTimes()` is turned into display text by `TimeUtil.secondToFMTime`
                        // before it is shown as the result time.
                        tvChengji.setText(TimeUtil.secondToFMTime(bean.getAccountInfo().getTimes()));
                        // Only types 1, 2 and 3 change these views; any other type leaves the rows
                        // and image in their previous visibility.
                        if (bean.getType() == 1) {//学生
                            llOne.setVisibility(View.VISIBLE);
                            llTwo.setVisibility(View.VISIBLE);
                            llThree.setVisibility(View.VISIBLE);
                            ivXxImg.setVisibility(View.GONE);
                            tvXsName.setText(bean.getAccountInfo().getStuName());
                            // Grade and class names are joined with no separator, so "G1" and "C2"
                            // show as "G1C2".
                            tvBjNj.setText(bean.getAccountInfo().getGname() + bean.getAccountInfo().getCname());
                        } else if (bean.getType() == 2) {//老师
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.GONE);
                            llThree.setVisibility(View.GONE);
                            ivXxImg.setVisibility(View.VISIBLE);
                            // The teacher and manager branches do the same work: hide the three
                            // student rows and load the school image with Glide.
                            Glide.with(context).load(bean.getAccountInfo().getSchoolImg()).into(ivXxImg);
                        } else if (bean.getType() == 3) {//校管
                            llOne.setVisibility(View.GONE);
                            llTwo.setVisibility(View.GONE);
                            llThree.setVisibility(View.GONE);
                            ivXxImg.setVisibility(View.VISIBLE);
                            Glide.with(context).load(bean.getAccountInfo().getSchoolImg()).into(ivXxImg);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure only the overlay is cleared; `isBdInfo` and every field keep
                        // their values from the last success.
                        tipLayout.showContent();
                    }
                });
    }

    /**
     * 查看绑定的关系
     */
    private void getBdguanxi() {
        // Lists the user's binding relations; the reply decides which authorization request, if
        // any, comes next.
        Http.http.createApi(HomeApi.class).querySchoolInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<SchoolInfoBean>() {
                    @Override
                    public void success(SchoolInfoBean bean, String msg) {
                        LogUtils.e("获取绑定关系列表成功==>" + GsonUtil.GsonString(bean));
                        // Only the first list entry is used, and its numeric id is sent as a
                        // string. For example, a first entry with type 2 and id 15 leads to
                        // `isLaoshiAuthorization("15")`.
                        if (bean != null) {
                            if (bean.getList() != null && bean.getList().size() > 0) {
                                if (bean.getList().get(0).getType() == 1) {//判断是否已在该学校的家长
                                    isAuthorization(String.valueOf(bean.getList().get(0).getId()));
                                } else if (bean.getList().get(0).getType() == 2) {//判断是否已在该学校的老师
                                    isLaoshiAuthorization(String.valueOf(bean.getList().get(0).getId()));
                                } else if (bean.getList().get(0).getType() == 3) {//判断是否已在该学校的校管
                                    isManageAuthorization(String.valueOf(bean.getList().get(0).getId()));
                                } else {
                                    // An unrecognised type only clears the overlay and opens
                                    // nothing.
                                    tipLayout.showContent();
                                }
                            } else {
                                // An empty list and a null bean are handled the same way: clear
                                // the overlay and open the binding screen with type "0".
                                tipLayout.showContent();
                                Intent intent = new Intent(context, InfoLoginActivity.class);
                                intent.putExtra("type", "0");
                                startActivity(intent);
                            }
                        } else {
                            //任何关系都没有去登录界面
                            tipLayout.showContent();
                            Intent intent = new Intent(context, InfoLoginActivity.class);
                            intent.putExtra("type", "0");
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        // Failure clears the overlay and shows the server message as a toast.
                        showShort(msg);
                    }
                });
    }

    /**
     * 判断是否已授权获取家长信息
     */
    private void isAuthorization(String id) {
        // On a non-null reply, starts `ParentInfoActivity` with the `getXyParent()` object and the
        // returned access token as extras, using request code 2100.
        Http.http.createApi(HomeApi.class).isAuthorization(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<JiaZhangSqBean>() {
                    @Override
                    public void success(JiaZhangSqBean bean, String msg) {
                        LogUtils.e("家长-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, ParentInfoActivity.class);
                            intent.putExtra("bean", bean.getXyParent());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            // Request code 2100 is shared by all three authorization paths.
                            startActivityForResult(intent, 2100);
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
     * 判断是否已授权获取老师信息
     */
    private void isLaoshiAuthorization(String id) {
        // Same flow as `isAuthorization`, but it sends the `getXyTeacher()` object to
        // `TeacherHomeActivity`.
        Http.http.createApi(HomeApi.class).isLaoshiAuthorization(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LaoShiSqBean>() {
                    @Override
                    public void success(LaoShiSqBean bean, String msg) {
                        LogUtils.e("老师-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, TeacherHomeActivity.class);
                            intent.putExtra("bean", bean.getXyTeacher());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            startActivityForResult(intent, 2100);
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
     * 判断是否已授权获取校管信息
     */
    private void isManageAuthorization(String id) {
        // Same flow again, sending the `getXySchoolManage()` object to `ManagerHomeActivity`.
        Http.http.createApi(HomeApi.class).isManageAuthorization(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ManageSqBean>() {
                    @Override
                    public void success(ManageSqBean bean, String msg) {
                        LogUtils.e("校管-授权成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        if (bean != null) {
                            Intent intent = new Intent(context, ManagerHomeActivity.class);
                            intent.putExtra("bean", bean.getXySchoolManage());
                            intent.putExtra("accessToken", bean.getAccessToken());
                            startActivityForResult(intent, 2100);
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
     * 获取平台公告信息
     */
    private void getAnnouncement(String type) {
        // Single-argument `queryNotice` fetches notices of the given type; `init` passes "1".
        Http.http.createApi(HomeApi.class).queryNotice(type)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NoticeBean>() {
                    @Override
                    public void success(NoticeBean bean, String msg) {
                        LogUtils.e("获取公告信息==>" + GsonUtil.GsonString(bean));
                        List<String> infoList = new ArrayList<>();
                        // Copies each message's title in order; an empty message list gives the
                        // marquee an empty list.
                        for (int i = 0; i < bean.getMessageList().size(); i++) {
                            infoList.add(bean.getMessageList().get(i).getNoticeTitle());
                        }
                        upview2.setData(infoList);
                        upview2.startFlipping();
                        //监听 item 点击事件
                        upview2.setOnItemClickListener(new XMarqueeView.OnItemClickListener() {
                            @Override
                            public void onItemClick(int position, View view) {
                            }
                        });
                    }

                    // Failure is silent, so the marquee keeps whatever it showed before.
                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }

    /**
     * 获取首页banner信息
     */
    private void getBanner() {
        // `getBanner` is called only from `init`, so the banner is requested once per view setup.
        Http.http.createApi(HomeApi.class).getHomeInfo()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<HomeBannerBean>() {
                    @Override
                    public void success(HomeBannerBean bean, String msg) {
                        LogUtils.e("获取轮播信息==>" + GsonUtil.GsonString(bean));
                        // The guard sits inside the callback, so it prevents a second
                        // `initBanner`, not a second request.
                        if (!hasBanner) {
                            hasBanner = true;
                            // The banner list from `getMap()` is handed to `initBanner` as is.
                            List<HomeBannerBean.BannerListBean> bannerInfos = bean.getMap().getBannerList();
                            initBanner(bannerInfos);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }

    /**
     * 获取学校公告信息
     */
    private void getXuexiaoAnnouncement(String type, String sid) {
        // Two-argument `queryNotice` adds the `sid`; `getData` calls it with type "2" after each
        // successful account reply.
        Http.http.createApi(HomeApi.class).queryNotice(type, sid)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<NoticeBean>() {
                    @Override
                    public void success(NoticeBean bean, String msg) {
                        LogUtils.e("获取公告信息==>" + GsonUtil.GsonString(bean));
                    }

                    @Override
                    public void fail(int code, String msg) {
                    }
                });
    }


    @Override
    protected void onFragmentFirstVisible() {
    }

    /**
     * Each time the fragment becomes visible, `getData` runs again without showing the overlay,
     * refreshing every field and resetting the banner/card toggle.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            getData();//请求数据信息
        }
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        // Lets the base class handle the event first, before switching on its code.
        super.onEventComing(event);
        switch (event.getEventCode()) {
        }
    }

}
