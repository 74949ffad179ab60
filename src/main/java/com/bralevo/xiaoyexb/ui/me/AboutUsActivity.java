/*
 * Shows the about screen: a contact phone number fetched from the server and the app's own version
 * name. init puts a transparent loading state over the content and starts the request. Both the
 * success and fail callbacks switch the TipLayout back to content, so the loading state never
 * stays up. Tapping the protocol row opens ProtocolActivity with a "type" extra.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.api.MeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.AboutUsBean;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.HashMap;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Bound by ButterKnife from R.layout.activity_about_us. tipLayout covers the content with a
     * loading state until the request returns.
     */
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void init() {
        // The loading state is shown before the request starts because each callback of aboutUs
        // ends it with showContent.
        tipLayout.showLoadingTransparent();
        aboutUs();
    }

    @OnClick({R.id.rl_xieyi})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_xieyi) {
            Intent i = new Intent(this, ProtocolActivity.class);
            // The extra is put as the String "3", not an int, so the receiving screen must read it
            // with getStringExtra to see it.
            i.putExtra("type", "3");
            startActivity(i);
        }
    }


    /**
     * 关于我们
     */
    public void aboutUs() {
        // A fresh map is built on every call, so no keys carry over from an earlier request
        // through the inherited map field.
        map = new HashMap<>();
        map.put("type", "android");
        Http.http.createApi(MeApi.class)
                .postAboutUs(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<AboutUsBean>() {
                    @Override
                    public void success(AboutUsBean bean, String msg) {
                        LogUtils.e("获取关于我们成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // The version comes from the installed package, not from the response. For
                        // example, versionName "1.2.0" shows "V1.2.0". If the lookup fails,
                        // getVersionName returns "" and only "V" is shown.
                        tvVersion.setText("V"+getVersionName());
                        tvPhone.setText(bean.getNumber());
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // The loading state is cleared on failure too. The message is then toasted
                        // and the code passed to onRequestError.
                        tipLayout.showContent();
                        showShort(msg);
                        onRequestError(code, msg);
                    }
                });
    }
    /**
     * 获取版本名称
     */
    private String getVersionName(){
        // Starts as an empty string so that a failed package lookup still returns a non-null value
        // for setText.
        String versionName="";
        try {
            String pkName=this.getPackageName();
            versionName = this.getPackageManager().getPackageInfo(pkName,0).versionName;
        }catch (Exception e){
            e.printStackTrace();
        }
        return versionName;
    }
}
