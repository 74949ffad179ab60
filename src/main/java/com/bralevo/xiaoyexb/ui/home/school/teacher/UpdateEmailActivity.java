/*
 * Lets the user replace the email bound to an account. init reads the account id and the current
 * email from the launching Intent and shows the old address. Submitting a non-empty new address
 * posts both values to the server. On success the screen returns result code 4002 with the new
 * email and closes; on failure it stays open and shows the server's message.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.HashMap;

/**
 * Description:修改邮箱
 */
public class UpdateEmailActivity extends BaseActivity {
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_email_jiu)
    TextView tvEmailJiu;
    @BindView(R.id.et_email)
    EditText etEmail;
    private String accId;
    private String email;

    @Override
    protected int getLayout() {
        return R.layout.activity_update_email;
    }

    @Override
    protected void init() {
        // getStringExtra returns null when the caller omitted an extra, so accId may be sent as
        // null and the old-email text left blank.
        accId = getIntent().getStringExtra("accId");
        email = getIntent().getStringExtra("email");
        tvEmailJiu.setText(email);
    }

    @OnClick(R.id.tv_submit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_submit) {
            // Only emptiness is checked here; no format check runs before posting.
            if (StringUtil.isEmpty(etEmail.getText().toString())) {
                showShort("请输入新的邮箱号码");
                return;
            }
            // The loading overlay goes up before the request, and both callbacks switch back to
            // content.
            tipLayout.showLoadingTransparent();
            postBdEmail();
        }
    }


    //绑定邮箱接口提交
    private void postBdEmail() {
        // The map is replaced with a new HashMap on every submit, so keys from an earlier attempt
        // never carry over.
        map = new HashMap<>();
        map.put("accId", accId);
        map.put("email", etEmail.getText().toString());
        Http.http.createApi(HomeApi.class)
                .postGuanxiBdEmail(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String message) {
                        LogUtils.e("绑定成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        showShort("修改成功");
                        Intent intent = new Intent();
                        // The new email is read from the field again when the response arrives, so
                        // it is whatever the field holds at that moment.
                        intent.putExtra("email",etEmail.getText().toString());
                        // The caller can recognise success by result code 4002 and read the new
                        // address from the email extra.
                        setResult(4002,intent);
                        finish();
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });
    }
}
