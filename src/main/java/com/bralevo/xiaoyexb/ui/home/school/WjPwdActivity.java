/*
 * Entry point of password recovery. It takes the account ID the user typed and starts
 * WjPwdInputCodeAct with it as the "userName" extra, using request code 2100. When the chain later
 * reports 4001, it passes the code on and finishes.
 */
package com.bralevo.xiaoyexb.ui.home.school;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.utils.StringUtil;

/* **************************************************
 *
 *
 * 找回密码 忘记密码
 *
 * ***********************************************
 */
public class WjPwdActivity extends BaseActivity {


    /**
     * Holds the account ID the user enters; its text is forwarded as "userName".
     */
    @BindView(R.id.et_phone)
    EditText etPhone;

    @Override
    protected void init() {

    }


    @OnClick(R.id.tv_submit)
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (StringUtil.isEmpty(etPhone.getText().toString())){
                    showShort("请输入绑定的账号ID");
                    return;
                }
                // context is inherited from BaseActivity.
                Intent intent=new Intent(context,WjPwdInputCodeAct.class);
                intent.putExtra("userName",etPhone.getText().toString());
                startActivityForResult(intent,2100);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 4001 result from request 2100 closes this screen; backing out of the next step
        // keeps it open.
        if (requestCode==2100&&resultCode==4001){
            setResult(4001);
            finish();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_wj_pwd;
    }
}
