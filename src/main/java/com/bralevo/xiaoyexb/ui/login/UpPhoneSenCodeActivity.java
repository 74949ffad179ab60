/*
 * First step of changing the account phone: the user proves control of the current number either
 * with an SMS code sent to memberMobile or with the account password. The tab switches between
 * these two modes. certificationStatus records the visible mode and decides which input submit
 * validates and which "type" extra goes to UpDatePhoneActivity. Nothing is verified by a request
 * here; the code or password travels as an extra and is sent with the new number on the next
 * screen. Sending a code starts a 120-second countdown, which onDestroy cancels.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.LoginApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.customview.CountDownTimerUtils;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

/**
 * @describe 修改手机号
 */
public class UpPhoneSenCodeActivity extends BaseActivity {

    @BindView(R.id.tv_code_title)
    TextView tvCodeTitle;
    @BindView(R.id.tv_pwd_title)
    TextView tvPwdTitle;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.rl_code)
    RelativeLayout rlCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    private boolean isOldVisibility = true;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Read once in init; the SMS code is always sent to this number, and the user does not type
     * it.
     */
    private String memberMobile;
    private CountDownTimerUtils timer;
    private int certificationStatus = 0;//0是发送验证码，1是重置密码

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_up_phone_sen_code;
    }

    @Override
    protected void init() {
        memberMobile = getIntent().getStringExtra("memberMobile");
    }

    @OnClick({R.id.tv_tab_pwd, R.id.tv_send_code, R.id.tv_submit, R.id.iv_ispwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Same masking toggle as on the registration screen, with the cursor moved to the end
            // after each switch.
            case R.id.iv_ispwd:
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    //显示密码
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    //隐藏密码
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                }
                break;
            // Only the visibility of the title and input rows changes. Text typed in the hidden
            // mode stays in its field, but submit reads only the field for the current mode.
            case R.id.tv_tab_pwd:
                if (certificationStatus == 0) {
                    certificationStatus = 1;
                    tvPwdTitle.setVisibility(View.VISIBLE);//密码显示
                    rlPwd.setVisibility(View.VISIBLE);
                    tvCodeTitle.setVisibility(View.GONE);//验证码隐藏
                    rlCode.setVisibility(View.GONE);
                } else {
                    certificationStatus = 0;
                    tvPwdTitle.setVisibility(View.GONE);//密码隐藏
                    rlPwd.setVisibility(View.GONE);
                    tvCodeTitle.setVisibility(View.VISIBLE);//验证码显示
                    rlCode.setVisibility(View.VISIBLE);
                }
                break;
            // No input is needed to send the code because the target number comes from
            // memberMobile.
            case R.id.tv_send_code:
                tipLayout.showLoadingTransparent();
                getSmsCode();
                break;
            case R.id.tv_submit:
                Intent intent = new Intent(this, UpDatePhoneActivity.class);
                // Maps status 0 to type "1" (SMS code) and status 1 to type "2" (password), which
                // matches the branches in UpDatePhoneActivity.init.
                intent.putExtra("type", String.valueOf(certificationStatus + 1));
                if (certificationStatus == 0) {
                    if (StringUtil.isEmpty(etCode.getText().toString())) {
                        showShort("请输入验证码");
                        return;
                    }
                    intent.putExtra("etCode", etCode.getText().toString());
                } else if (certificationStatus == 1) {
                    if (StringUtil.isEmpty(etPwd.getText().toString())) {
                        showShort("请输入密码");
                        return;
                    }
                    intent.putExtra("password", etPwd.getText().toString());
                }
                // This screen stays in the back stack; a successful change on the next screen
                // removes it through finishAllActivity.
                startActivity(intent);
                break;
        }
    }

    private void getSmsCode() {
        map = new HashMap<>();
        map.put("mobile", memberMobile);
        map.put("country", "86");
        map.put("userType", "2");

        Http.http.createApi(LoginApi.class).postSendMsg(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("获取短信验证码==>" + GsonUtil.GsonString(bean));
                        UpPhoneSenCodeActivity.this.showShort(msg);
                        /**
                         *总时间 和  间隔时间(也就是调用onTick的时间间隔)
                         */
                        timer = new CountDownTimerUtils(tvSendCode, 120000L, 1000L);
                        timer.start();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        UpPhoneSenCodeActivity.this.showShort(msg);
                    }
                });
    }
}
