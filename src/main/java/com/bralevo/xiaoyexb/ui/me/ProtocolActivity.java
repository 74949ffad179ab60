package com.bralevo.xiaoyexb.ui.me;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.customview.TipLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Shows the privacy policy (type "3") or the registration agreement (type "4"), shipped as
 * assets/protocol_<type>.txt.
 */
public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void init() {
        String type = getIntent().getStringExtra("type");
        title.setText("3".equals(type) ? "隐私政策" : "注册协议");
        try (InputStream in = getAssets().open("protocol_" + type + ".txt")) {
            tvContent.setText(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.img_back)
    public void onViewClicked(View view) {
        finish();
    }
}
