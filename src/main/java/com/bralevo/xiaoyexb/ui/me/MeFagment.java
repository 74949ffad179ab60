/*
 * Shows the "me" page: the user's avatar and name, plus entries that open other screens or log
 * out. User info is fetched each time the fragment becomes visible and whenever an event with code
 * 1 arrives. A successful fetch stores the info in userInfoBean, which the invite, profile and
 * settings entries need before they can open. Every click first checks for a token and offers a
 * login dialog when none is set. Both dialogs end the same way on confirm: the token is cleared,
 * all activities are finished and the login screen is started.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.MeApi;
import com.bralevo.xiaoyexb.base.AppManager;
import com.bralevo.xiaoyexb.base.BaseFragment;
import com.bralevo.xiaoyexb.base.MessageEvent;
import com.bralevo.xiaoyexb.base.MyApplication;
import com.bralevo.xiaoyexb.bean.UserInfoBean;
import com.bralevo.xiaoyexb.customview.CircleImageView;
import com.bralevo.xiaoyexb.customview.LogoutDialog;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.login.LoginActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.HashMap;

/**
 * 我的
 * A simple {@link Fragment} subclass.
 */
public class MeFagment extends BaseFragment {
    @BindView(R.id.iv_user)
    CircleImageView ivUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    private LogoutDialog logoutDialog;
    private LogoutDialog logoutDialogTwo;
    /**
     * Stays null until a successful response with a non-null map. The invite, profile and settings
     * entries refuse to open while it is null.
     */
    private UserInfoBean userInfoBean = null;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onEventComing(MessageEvent event) {
        super.onEventComing(event);
        // Event code 1 reloads user info; other codes reach only the base handler.
        switch (event.getEventCode()) {
            case 1: {
                userInfo();
                break;
            }
        }
    }

    @Override
    protected void onFragmentFirstVisible() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        // Runs on every switch to visible, so the name and avatar are fetched again each time the
        // page is shown, not only the first time.
        if (isVisible) {
            userInfo();
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ll_qianbao, R.id.rl_yaoqin, R.id.rl_user_info, R.id.rl_set, R.id.rl_lgout, R.id.rl_help, R.id.rl_fankui, R.id.rl_on,R.id.rl_create_act_xq})
    public void onViewClicked(View view) {
        // A null token blocks every entry here, including ones that use no user data, such as
        // about us; the login dialog is shown instead.
        if (MyApplication.getToken() == null) {//未登录
            showGoLoginDialog();
        } else {
            switch (view.getId()) {
                case R.id.ll_qianbao://钱包
                    showShort("功能暂未开放");
                    break;
                case R.id.rl_yaoqin: {
                    if (userInfoBean == null) {
                        showShort("暂未获取到用户信息");
                        return;
                    }
                    Intent yaoqing = new Intent(context, InviteFriendsActivity.class);
                    // getMap is not null here, because userInfoBean is set only when the response
                    // map is non-null.
                    yaoqing.putExtra("invitationCode",userInfoBean.getMap().getInvitationCode());
                    yaoqing.putExtra("shareUrl",userInfoBean.getMap().getShareUrl());
                    startActivity(yaoqing);
                    break;
                }
                case R.id.rl_create_act_xq: {
                    showShort("功能暂未开放");
                    break;
                }
                case R.id.rl_user_info: {
                    if (userInfoBean == null) {
                        showShort("暂未获取到用户信息");
                        return;
                    }
                    Intent user = new Intent(context, UserInfoActivity.class);
                    user.putExtra("memberAvatar",userInfoBean.getMap().getMemberAvatar());
                    user.putExtra("memberName",userInfoBean.getMap().getMemberName());
                    startActivity(user);
                    break;
                }
                case R.id.rl_set: {
                    if (userInfoBean == null) {
                        showShort("暂未获取到用户信息");
                        return;
                    }
                    Intent set = new Intent(context, SetActivity.class);
                    set.putExtra("memberMobile",userInfoBean.getMap().getMemberMobile());
                    startActivity(set);
                    break;
                }
                case R.id.rl_lgout:
                    showLogoutDialog();
                    break;
                case R.id.rl_help://帮助中心
                    showShort("功能暂未开放");
                    break;
                case R.id.rl_fankui://意见反馈
                    startActivity(new Intent(context, FeedbackListActivity.class));
                    break;
                case R.id.rl_on://关于我们
                    startActivity(new Intent(context, AboutUsActivity.class));
                    break;
            }
        }
    }

    //==============================弹出去登录===============================================================

    public void showGoLoginDialog() {
        // Any earlier dialog is dismissed before a new one is made, so at most one login dialog
        // held in this field stays on screen.
        if (logoutDialogTwo != null)
            logoutDialogTwo.dismiss();

        logoutDialogTwo = new LogoutDialog(context) {
            @Override
            public void ok(int id) {
                super.ok(id);
                if (logoutDialogTwo != null)
                    logoutDialogTwo.dismiss();

                //跳转登录界面，把用户唯一标示清空
                MyApplication.setToken(null);
                // Runs after the token is set to null, so the login screen started next begins
                // with no token.
                AppManager.getInstance().finishAllActivity();
                Intent loginIntent = new Intent(MeFagment.this.context, LoginActivity.class);
                startActivity(loginIntent);
            }

            @Override
            public void no() {
                super.no();
                if (logoutDialogTwo != null)
                    logoutDialogTwo.dismiss();
            }
        };
        // The text is set before show and tells the user they are not logged in.
        logoutDialogTwo.setData("尚未登录，请前往登录!");
        logoutDialogTwo.show();
    }

    //==============================注销===============================================================

    public void showLogoutDialog() {
        // Same pattern as the login dialog, except that no text is set, so the dialog shows its
        // default content.
        if (logoutDialog != null)
            logoutDialog.dismiss();

        logoutDialog = new LogoutDialog(context) {
            @Override
            public void ok(int id) {
                super.ok(id);
                if (logoutDialog != null)
                    logoutDialog.dismiss();

                //跳转登录界面，把用户唯一标示清空
                MyApplication.setToken(null);
                // Ends the same way as the login dialog: token set to null, all activities
                // finished, then LoginActivity started.
                AppManager.getInstance().finishAllActivity();
                Intent loginIntent = new Intent(MeFagment.this.context, LoginActivity.class);
                startActivity(loginIntent);
            }

            @Override
            public void no() {
                super.no();
                if (logoutDialog != null)
                    logoutDialog.dismiss();
            }
        };
        logoutDialog.show();
    }

    //==============================个人信息===============================================================
    public void userInfo() {

        // A fresh, empty map on each call, so the request carries no parameters added by this
        // fragment.
        map = new HashMap<>();
        Http.http.createApi(MeApi.class).postUserInfo(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<UserInfoBean>() {
                    @Override
                    public void success(UserInfoBean bean, String msg) {
                        LogUtils.e("获取个人中心成功==>" + GsonUtil.GsonString(bean));
                        // A response without a map is ignored, which keeps the previous
                        // userInfoBean and the name and avatar already shown.
                        if (bean.getMap() == null) {
                            return;
                        }
                        userInfoBean = bean;
                        Glide.with(context)
                                .load(bean.getMap().getMemberAvatar())
                                .into(ivUser);
                        // The name color is set on every success, together with the text.
                        tvUserName.setTextColor(getResources().getColor(R.color.color_333333));
                        tvUserName.setText(bean.getMap().getMemberName());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // Failures go to onRequestError with the code and message, and
                        // userInfoBean keeps its last value.
                        onRequestError(code, msg);
                    }
                });


    }

}
