/*
 * Collects a phone number for password recovery and hands it to SafetySendCodeActivity. The submit
 * click is the only action. An empty number stops with a toast; otherwise the number and a type
 * extra travel on in the Intent.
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

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseActivity {
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int getLayout() {
        return R.layout.activity_forget;
    }

    @Override
    protected void init() {

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etPhone.getText().toString())){
                    showShort("请输入手机号码");
                    return;
                }

                Intent intent = new Intent(this,SafetySendCodeActivity.class);
                // SafetySendCodeActivity copies this type value from its own Intent into the one
                // it sends to UpdatePwdActivity, unchanged.
                intent.putExtra("type","1");
                intent.putExtra("phone",etPhone.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
