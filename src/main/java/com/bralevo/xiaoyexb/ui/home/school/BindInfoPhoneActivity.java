/*
 * Collects a phone number and passes it on, together with the accId received from the caller, to
 * BindInputCodeActivity under request 2100. When that screen returns 4001, this one sets 4001 and
 * closes, passing the code back up.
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

public class BindInfoPhoneActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Taken from the launching intent and only forwarded; it is null if the extra is absent.
     */
    private String accId;

    @Override
    protected int getLayout() {
        return R.layout.activity_bind_info_phone;
    }

    @Override
    protected void init() {
        accId = getIntent().getStringExtra("accId");
    }


    @OnClick({ R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //填写手机号
                if (StringUtil.isEmpty(etPhone.getText().toString())) {
                    showShort("请输入手机号码");
                    return;
                }

                Intent intent = new Intent(this,BindInputCodeActivity.class);
                intent.putExtra("accId",accId);
                intent.putExtra("phone",etPhone.getText().toString());
                startActivityForResult(intent,2100);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result 4001 closes this screen; other results leave it open so the number can be
        // edited.
        if (requestCode == 2100) {
            if (resultCode == 4001) {
                setResult(4001);
                finish();
            }
        }
    }
}
