/*
 * Second step of recovery. Tapping send posts the user name to request an SMS code. On success it
 * stores the returned account id and starts a two-minute countdown on the send button. Submit
 * needs a non-empty code and forwards user name, account id and code to SchoolUppwdActivity. The
 * code is not verified here; it travels to the final request, and a 4001 result is passed back up.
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
import com.bralevo.xiaoyexb.bean.WjpwdSmsBean;
import com.bralevo.xiaoyexb.customview.CountDownTimerUtils;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

public class WjPwdInputCodeAct extends BaseActivity {
    //说明：输入完验证码 点击下一步 进入下一个页面设置新密码

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_send_code)
    TextView tvSendCode;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private String userName;
    /**
     * Stays null until getSmsCode succeeds; submitting before that forwards null, and the final
     * screen then leaves accId out of its request.
     */
    private String accId;
    private CountDownTimerUtils timer;

    @Override
    protected void init() {
        userName = getIntent().getStringExtra("userName");
    }


    @OnClick({R.id.tv_submit, R.id.tv_send_code})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_send_code:
                // The overlay is cleared in both the success and the fail callback.
                tipLayout.showLoadingTransparent();
                getSmsCode();
                break;
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etCode.getText().toString())){
                    showShort("请输入验证码");
                    return;
                }
                // The typed code is only checked for emptiness; the server sees it only in the
                // final recovery request.
                Intent intent=new Intent(this,SchoolUppwdActivity.class);
                intent.putExtra("userName",userName);
                intent.putExtra("accId",accId);
                intent.putExtra("smsCode",etCode.getText().toString());
                startActivityForResult(intent,2100);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==2100&&resultCode==4001){
            setResult(4001);
            finish();
        }
    }


    private void getSmsCode() {
        map = new HashMap<>();
        map.put("userName", userName);


        Http.http.createApi(LoginApi.class)
                .postSendMsgWjpwd(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<WjpwdSmsBean>() {

                    @Override
                    public void success(WjpwdSmsBean bean, String msg) {
                        LogUtils.e("获取短信验证码==>" + GsonUtil.GsonString(bean));

                        // The account id comes from the SMS response and is needed later by the
                        // final request.
                        accId = bean.getAccId();
                        showShort(msg);
                        // 120000 ms total with a 1000 ms interval gives a two-minute countdown of
                        // 120 ticks, tied to tvSendCode.
                        timer = new CountDownTimerUtils(tvSendCode, 120000L, 1000L);
                        timer.start();
                        tipLayout.showContent();


                    }

                    @Override
                    public void fail(int errorCode, String errorMsg) {
                        tipLayout.showContent();
                        showShort(errorMsg);
                    }


                });

    }

    @Override
    protected void onDestroy() {
        // timer is null when no code was ever sent successfully; cancelling stops ticks from
        // reaching the view after the screen is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wj_pwd_input_code;
    }
}
