/*
 * Starts registration: it takes a phone number and opens SendCodeActivity with it. ll_go_login
 * just finishes this screen to go back. Submit with an empty number only shows a toast.
 */
package com.bralevo.xiaoyexb.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.utils.StringUtil;

public class RegisteredActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_registered;
    }

    @Override
    protected void init() {
    }

    @OnClick({R.id.ll_go_login,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_go_login:
                finish();
                break;
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etPhone.getText().toString())){
                    showShort("请输入手机号码");
                    return;
                }

                // Unlike ForgetActivity, no type extra is sent. SendCodeActivity reads only phone
                // and later forwards it with the code to SetPwdActivity.
                Intent intent = new Intent(this,SendCodeActivity.class);
                intent.putExtra("phone",etPhone.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
