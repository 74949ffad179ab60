/*
 * Settings screen offering two actions: changing the phone number and changing the login password.
 * Each action opens its own verification screen. Both read the memberMobile extra from the
 * launching intent and pass it on, so the caller must supply that extra.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.ui.login.SafetySendCodeActivity;
import com.bralevo.xiaoyexb.ui.login.UpPhoneSenCodeActivity;

public class SetActivity extends BaseActivity {


    @Override
    protected int getLayout() {
        return R.layout.activity_set;
    }

    @Override
    protected void init() {

    }

    @OnClick({R.id.rl_update_phone, R.id.rl_update_login_pwd})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_update_phone:
               intent=new Intent(this, UpPhoneSenCodeActivity.class);
                intent.putExtra("memberMobile",getIntent().getStringExtra("memberMobile"));
                startActivity(intent);
                break;
            case R.id.rl_update_login_pwd:
                intent=new Intent(this, SafetySendCodeActivity.class);
                // The password flow receives the same number under the key phone, plus a type
                // extra of "2"; the phone flow keeps the key memberMobile.
                intent.putExtra("phone",getIntent().getStringExtra("memberMobile"));
                intent.putExtra("type","2");
                startActivity(intent);
                break;
        }
    }
}
