/*
 * Requests an SMS code for the phone number received from the previous screen and then locks the
 * send button behind a 120-second countdown. The typed code is passed on unchecked, with the phone
 * number and accId, to SchoolSetPwdActivity under request 2100. A 4001 result from that screen is
 * set as this screen's result and the screen finishes. The countdown timer is created only after a
 * send succeeds, and onDestroy cancels it.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

public class BindInputCodeActivity extends BaseActivity {

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private String phone;
    private String accId;
    /**
     * Null until the first successful send, and replaced by a new timer on each later successful
     * send.
     */
    private CountDownTimerUtils countDownTimerUtils;

    @Override
    protected void onDestroy() {
        // The null check covers leaving before any code was sent. Cancelling stops further ticks
        // from updating tvSendCode after the screen is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_input_code;
    }
    @Override
    protected void init() {
        phone = getIntent().getStringExtra("phone");
        accId = getIntent().getStringExtra("accId");
    }


    @OnClick({ R.id.tv_submit, R.id.tv_send_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_code:
                //获取验证码
                tipLayout.showLoadingTransparent();
                getSmsCode();
                break;
            case R.id.tv_submit:
                //填写验证码
                if (StringUtil.isEmpty(etCode.getText().toString())) {
                    showShort("请输入验证码");
                    return;
                }

                Intent intent = new Intent(this,SchoolSetPwdActivity.class);
                intent.putExtra("phone",phone);
                intent.putExtra("accId",accId);
                intent.putExtra("smsCode",etCode.getText().toString());
                startActivityForResult(intent,2100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2100) {
            if (resultCode == 4001) {
                setResult(4001);
                finish();
            }
        }
    }

    private void getSmsCode() {
        // A new map is built for each request, so keys from an earlier call never carry over.
        // Country "86" and userType "0" are fixed and only the mobile number varies.
        map = new HashMap<>();
        map.put("mobile", phone);
        map.put("country", "86");
        map.put("userType", "0");
        Http.http.createApi(LoginApi.class).postSendMsg(map)
                .compose(this.<BaseBean>applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("获取短信验证码==>" + GsonUtil.GsonString(bean));
                        showShort(msg);
                        //按钮倒计时
                        countDownTimerUtils = new CountDownTimerUtils(tvSendCode, 120000L, 1000L);
                        countDownTimerUtils.start();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String message) {
                        // A failed send clears the overlay and shows the server's message, and no
                        // timer is created.
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }
}
