/*
 * Second step of changing the account phone. It receives a type from the previous screen: "1"
 * comes with the old phone's SMS code, "2" with the account password. The user requests an SMS
 * code for the new number and then submits it together with that earlier credential. Sending a
 * code starts a 120-second countdown on the send button, and onDestroy cancels that timer. A
 * successful change clears the stored token, finishes every activity and opens LoginActivity, so
 * the user has to sign in again.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.LoginApi;
import com.bralevo.xiaoyexb.base.AppManager;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.base.MyApplication;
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
public class UpDatePhoneActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.et_code)
    EditText etCode;
    /**
     * init fills only one of jiuetCode and password, depending on type; the other stays null and
     * is left out of the request.
     */
    private String jiuetCode, password, type;//旧手机验证码、旧手机重置密码、修改类型
    private CountDownTimerUtils timer;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Cancelling the timer stops the countdown from updating tvSendCode after the activity is
     * gone.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_up_date_phone;
    }

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        // "1" and "2" are the values UpPhoneSenCodeActivity produces from certificationStatus + 1:
        // "1" for code mode and "2" for password mode.
        if (type.equals("1")) {
            jiuetCode = getIntent().getStringExtra("etCode");
        } else if (type.equals("2")) {
            password = getIntent().getStringExtra("password");
        }
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // Only emptiness is checked before the code is requested; the number's format is
                // left to the server's reply.
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    showShort("请输入手机号");
                    return;
                }
                tipLayout.showLoadingTransparent();
                getSmsCode();
                break;
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    showShort("请输入手机号");
                    return;
                }
                if (StringUtil.isEmpty(etCode.getText().toString())) {
                    showShort("请输验证码");
                    return;
                }
                tipLayout.showLoadingTransparent();
                newPhone();
                break;
        }
    }

    /**
     * Sends the new number, its SMS code and the type, plus whichever of smsCode or password init
     * stored. An empty credential is skipped rather than sent as a blank value.
     */
    private void newPhone() {
        map = new HashMap<>();
        map.put("newSmsCode", etCode.getText().toString());
        if (!StringUtil.isEmpty(jiuetCode))
            map.put("smsCode", jiuetCode);
        map.put("newMemberMoblie", etPhone.getText().toString());
        map.put("type", type);
        if (!StringUtil.isEmpty(password))
            map.put("password", password);

        Http.http.createApi(LoginApi.class).postUpdatePhone(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("修改手机号==>" + GsonUtil.GsonString(bean));
                        UpDatePhoneActivity.this.showShort(msg);
                        tipLayout.showContent();
                        // The token is cleared before the activities are finished and login is
                        // started, so the new login screen opens without the old session.
                        MyApplication.setToken(null);
                        AppManager.getInstance().finishAllActivity();
                        Intent intent = new Intent(UpDatePhoneActivity.this.context, LoginActivity.class);
                        UpDatePhoneActivity.this.startActivity(intent);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        UpDatePhoneActivity.this.showShort(msg);
                    }
                });
    }

    /**
     * Requests a code for the number currently typed in etPhone, not for the old number.
     */
    private void getSmsCode() {
        map = new HashMap<>();
        map.put("mobile", etPhone.getText().toString());
        map.put("country", "86");
        map.put("userType", "2");

        Http.http.createApi(LoginApi.class).postSendMsg(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("获取短信验证码==>" + GsonUtil.GsonString(bean));
                        UpDatePhoneActivity.this.showShort(msg);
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
                        UpDatePhoneActivity.this.showShort(msg);
                    }
                });
    }
}
