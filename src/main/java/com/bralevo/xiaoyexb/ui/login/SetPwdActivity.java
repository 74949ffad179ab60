/*
 * Final step of registration: takes the phone number and SMS code handed over by the previous
 * screen, collects a password typed twice plus an optional invite code, and posts them as one
 * registration request. Each eye icon flips its own visibility flag and switches its field between
 * masked and plain text. The agreement image flips isChooseXx, which must be true before submit
 * goes any further. Submitting shows a transparent loading layer that both callbacks remove. On
 * success every activity except LoginActivity is finished, which leaves the login screen on top.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.LoginApi;
import com.bralevo.xiaoyexb.base.AppManager;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.me.ProtocolActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

/**
 * @describe 注册密码
 */
public class SetPwdActivity extends BaseActivity {

    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_ispwd)
    ImageView ivIspwd;
    /**
     * True while etPwd is treated as masked, so the first tap on iv_ispwd reveals the text and the
     * next one hides it again.
     */
    private boolean isOldVisibility = true;
    @BindView(R.id.et_pwd_two)
    EditText etPwdTwo;
    @BindView(R.id.iv_ispwd_two)
    ImageView ivIspwdTwo;
    private boolean isNewVisibility = true;
    @BindView(R.id.et_yq_code)
    EditText etYqCode;
    @BindView(R.id.iv_choose)
    ImageView ivChoose;
    /**
     * Starts false, so the user must tap iv_choose an odd number of times before submit is
     * accepted.
     */
    private boolean isChooseXx = false;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * Set only in init from the intent extras and forwarded unchanged in the registration request;
     * a missing extra leaves the field null.
     */
    private String phone, smsCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_pwd;
    }

    @Override
    protected void init() {
        phone = getIntent().getStringExtra("phone");
        smsCode = getIntent().getStringExtra("smsCode");
    }

    /**
     * One handler serves every listed view and branches on the clicked id; a view not in this list
     * never reaches the switch.
     */
    @OnClick({R.id.iv_ispwd, R.id.iv_ispwd_two, R.id.tv_submit, R.id.iv_choose, R.id.tv_yingsi, R.id.tv_zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_ispwd:
                if (isOldVisibility) {
                    isOldVisibility = false;
                    ivIspwd.setImageResource(R.drawable.login_btn_biyan);
                    //显示密码
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    // Swapping the transformation method resets the cursor, so the selection is
                    // moved to the end to keep typing appending at the end of the text.
                    etPwd.setSelection(etPwd.length());
                } else {
                    isOldVisibility = true;
                    ivIspwd.setImageResource(R.drawable.login_btn_hide);
                    //隐藏密码
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwd.setSelection(etPwd.length());
                }
                break;
            case R.id.iv_ispwd_two:
                if (isNewVisibility) {
                    isNewVisibility = false;
                    ivIspwdTwo.setImageResource(R.drawable.login_btn_biyan);
                    //显示密码
                    etPwdTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etPwdTwo.setSelection(etPwdTwo.length());
                } else {
                    isNewVisibility = true;
                    ivIspwdTwo.setImageResource(R.drawable.login_btn_hide);
                    //隐藏密码
                    etPwdTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etPwdTwo.setSelection(etPwdTwo.length());
                }
                break;
            // The checks run in a fixed order: agreement, first password, second password, match.
            // The first one that fails shows its toast and returns, so neither the loading layer
            // nor the request happens.
            case R.id.tv_submit:
                if (!isChooseXx) {
                    showShort("请勾选并同意注册协议和隐私政策");
                    return;
                }
                if (StringUtil.isEmpty(etPwd.getText().toString())) {
                    showShort("请输入登录密码");
                    return;
                }
                if (StringUtil.isEmpty(etPwdTwo.getText().toString())) {
                    showShort("请再次输入登录密码");
                    return;
                }
                // The comparison is exact, with no trimming, so "abc " and "abc" count as
                // different and are rejected.
                if (!etPwd.getText().toString().equals(etPwdTwo.getText().toString())) {
                    showShort("两次输入的密码不一致");
                    return;
                }
                // The overlay goes up before the request, and both success and fail call
                // showContent, so it is cleared whatever the outcome.
                tipLayout.showLoadingTransparent();
                registered(etPwd.getText().toString());
                break;
            case R.id.iv_choose:
                if (isChooseXx) {
                    isChooseXx = false;
                    ivChoose.setImageResource(R.drawable.login_btn_selected_not);
                } else {
                    isChooseXx = true;
                    ivChoose.setImageResource(R.drawable.login_btn_selected_yes);
                }
                break;
            // Both document links open the same ProtocolActivity and differ only in the "type"
            // extra: "3" here and "4" in the next case.
            case R.id.tv_yingsi:
                Intent intent = new Intent(this, ProtocolActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
                break;
            case R.id.tv_zhuce:
                Intent intent1 = new Intent(this, ProtocolActivity.class);
                intent1.putExtra("type", "4");
                startActivity(intent1);
                break;
        }
    }

    /**
     * Builds a fresh map on every call, so keys from an earlier attempt never leak into this
     * request. The country is fixed to "86". inviteCode is always sent, as an empty string when
     * the field is blank.
     */
    private void registered(String pwd) {
        map = new HashMap<>();
        map.put("memberMobile", phone);
        map.put("memberPasswd", pwd);
        map.put("country", "86");
        map.put("smsCode", smsCode);
        map.put("inviteCode", etYqCode.getText().toString());

        Http.http.createApi(LoginApi.class).postRegister(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("注册==>" + GsonUtil.GsonString(bean));
                        SetPwdActivity.this.showShort(msg);
                        tipLayout.showContent();
                        // Finishing everything except LoginActivity closes this screen and the
                        // earlier registration steps in one go.
                        AppManager.getInstance().finishAllActivityExceptClsActivity(LoginActivity.class);
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        SetPwdActivity.this.showShort(msg);
                    }
                });
    }
}
