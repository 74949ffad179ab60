/*
 * Shows an attendance chart full screen from intent extras. "listbean" is a JSON array parsed into
 * RectangleViewBean items, and "toOne" becomes the tvDiyimin text. "type" (default 0) is passed as
 * mode 0 or 1 to both the background bar and the data bar. Tapping back or the full-screen area
 * closes the screen.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.RectangleViewBean;
import com.bralevo.xiaoyexb.customview.ColumnarSumBgBar;
import com.bralevo.xiaoyexb.customview.ColumnarSumFullBar;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe: 全屏显示出勤图表
 */

public class FullChuqingActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.csb_view)
    ColumnarSumFullBar csbView;

    private List<RectangleViewBean> list;

    @Override
    protected void init() {
        int type = getIntent().getIntExtra("type", 0);
        String listbean = getIntent().getStringExtra("listbean");
        String toOne = getIntent().getStringExtra("toOne");
        list = new ArrayList<>();
        Log.e("asdqwedazxcqwd", String.valueOf(type));
        List<RectangleViewBean> list1 = GsonUtil.GsonToList(listbean, RectangleViewBean.class);
        // If parsing gives null, the chart gets an empty list rather than null.
        if (list1 != null) {
            list.addAll(list1);
        }
        tvDiyimin.setText(toOne);
        // A type other than 0 or 1 sets neither bar, so no chart data is drawn.
        if (type == 0) {
            csbViewBg.setData(0);
            csbView.setData(list, 0);
        } else if (type == 1) {
            csbViewBg.setData(1);
            csbView.setData(list, 1);
        }
    }

    @OnClick({R.id.img_back, R.id.ll_full_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_full_screen:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_full_chuqing;
    }
}
