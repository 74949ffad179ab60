/*
 * Shows a bar chart at a larger size. The chart points arrive as a JSON list in the "listbean"
 * extra. The "type" extra selects the mode that both the background bar and the data bar are drawn
 * in, and the "toOne" extra fills a text label. Tapping either the back image or the full-screen
 * layout closes the screen.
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
 * 本质上就是把图加大
 */
public class FullScreenActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_diyimin)
    TextView tvDiyimin;
    @BindView(R.id.csb_view_bg)
    ColumnarSumBgBar csbViewBg;
    @BindView(R.id.csb_view)
    ColumnarSumFullBar csbView;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    /**
     * Starts empty on each init and stays empty when GsonToList returns null, so the chart always
     * receives a non-null list.
     */
    private List<RectangleViewBean> list;

    @Override
    protected void init() {
        int i = getIntent().getIntExtra("type", 0);
        String listbean = getIntent().getStringExtra("listbean");
        String toone = getIntent().getStringExtra("toOne");
        list = new ArrayList<>();
        Log.e("asdqwedazxcqwd", String.valueOf(i));
        List<RectangleViewBean> rectangleViewBeans = GsonUtil.GsonToList(listbean, RectangleViewBean.class);
        if (rectangleViewBeans != null) {
            list.addAll(rectangleViewBeans);
        }
        tvDiyimin.setText(toone);
        // Only types 0 and 1 are handled, and a missing extra falls back to 0. Any other value
        // leaves both bars without data.
        if (i == 0) {
            csbViewBg.setData(0);
            csbView.setData(list, 0);
        } else if (i == 1) {
            csbViewBg.setData(1);
            csbView.setData(list, 1);
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_full_screen;
    }

    @OnClick({R.id.img_back, R.id.ll_full_screen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.ll_full_screen:
                finish();
                break;
        }
    }
}
