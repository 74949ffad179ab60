/*
 * Second step of registration. It requests an SMS code for the phone given by RegisteredActivity,
 * then forwards the phone and the entered code to SetPwdActivity. init reads the phone from the
 * Intent. getSmsCode posts it through LoginApi and, on success, starts a countdown on tvSendCode,
 * which onDestroy cancels. The code is not verified on this screen; it is only carried forward in
 * the Intent.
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
 * 短信验证码
 */
public class SendCodeActivity extends BaseActivity {


    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;

    /**
     * Read once in init and reused for both the code request and the Intent to SetPwdActivity.
     */
    private String phone;
    private CountDownTimerUtils timer;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected void onDestroy() {
        // timer is only set after a successful code request, so it may still be null here.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_send_code;
    }

    @Override
    protected void init() {
        // A missing extra leaves phone null, and that null is then sent as mobile and forwarded as
        // phone.
        phone = getIntent().getStringExtra("phone");
    }

    @OnClick({R.id.tv_send_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                // RegisteredActivity already refused an empty number, so this branch goes straight
                // to the loading layer and the request.
                tipLayout.showLoadingTransparent();
                getSmsCode();
                break;
            case R.id.tv_submit:
                // Only emptiness is checked before moving on; no type extra is added, unlike
                // SafetySendCodeActivity.
                if (StringUtil.isEmpty(etCode.getText().toString())) {
                    showShort("请输入验证码");
                    return;
                }

                Intent intent = new Intent(this, SetPwdActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("smsCode",etCode.getText().toString());
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取短信验证码
     */
    private void getSmsCode() {
        // Replaces the shared map field with a fresh map on every tap.
        map = new HashMap<>();
        map.put("mobile", phone);
        map.put("country", "86");
        // userType is "1" here, while LoginActivity and SafetySendCodeActivity send "2"; the other
        // entries are the same.
        map.put("userType", "1");

        Http.http.createApi(LoginApi.class)
                .postSendMsg(map)
                .compose(applySchedulers()).subscribe(new RequestCallBack<BaseBean>() {
            @Override
            public void success(BaseBean bean, String message) {
                LogUtils.e("获取短信验证码==>" + GsonUtil.GsonString(bean));

                showShort(message);
                // Every success creates and starts a new timer on tvSendCode with 120000 and 1000,
                // replacing the reference that onDestroy cancels.
                timer = new CountDownTimerUtils(tvSendCode, 120000, 1000);
                timer.start();
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String message) {
                // On failure only the loading layer is removed and the message shown; tvSendCode
                // is left untouched.
                tipLayout.showContent();
                showShort(message);
            }
        });
    }
}
