/*
 * Shows one feedback entry that the caller passes as the Serializable extra "bean": its title,
 * content, creation date and attached images. The entry's read status picks the layout. At 1 the
 * reply row is hidden, a waiting message is shown and the button simply closes the screen. At 2
 * the reply text and reply date are shown and the button opens FeedBackActivity, then closes this
 * screen. The image URLs arrive as one comma-separated string and are shown in a four-column grid.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.FkXiangqingImgAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.FkListBean;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ChakanFeedBackActivity extends BaseActivity {


    @BindView(R.id.tv_zhuti)
    TextView tvZhuti;
    @BindView(R.id.tv_neirong)
    TextView tvNeirong;
    @BindView(R.id.tv_fk_data)
    TextView tvFkData;
    @BindView(R.id.tv_kf_huifu)
    TextView tvKfHuifu;
    @BindView(R.id.tv_hf_data)
    TextView tvHfData;
    @BindView(R.id.ll_hf_data)
    LinearLayout llHfData;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter keeps this same list of image URLs. init fills the list before initRecyclerView
     * creates the adapter, so no change notification is needed.
     */
    private FkXiangqingImgAdapter adapter;
    private List<String> list;


    @Override
    protected int getLayout() {
        return R.layout.activity_chakan_feed_back;
    }

    @Override
    protected void init() {
        list = new ArrayList<>();
        final FkListBean.ListBean bean = (FkListBean.ListBean) getIntent().getSerializableExtra("bean");
        tvZhuti.setText(bean.getTitle());
        tvNeirong.setText(bean.getMemo());
        tvFkData.setText(bean.getCreateDate());

        // Any status other than 1 or 2 leaves the views as the layout defines them, and the
        // button's click handler then does nothing.
        if (bean.getReadStatus() == 1) {
            llHfData.setVisibility(View.GONE);
            tvKfHuifu.setText("客服暂未回复，请耐心等候。");
            tvSubmit.setText("返回");

        } else if (bean.getReadStatus() == 2) {
            llHfData.setVisibility(View.VISIBLE);
            tvKfHuifu.setText(bean.getFeedback());
            tvHfData.setText(bean.getBackDate());
            tvSubmit.setText("继续反馈");

        }


        // For example, "a.jpg,b.jpg" gives two grid cells. An empty value adds nothing and the
        // grid stays empty. String.split also drops trailing empty pieces, so "a.jpg," gives one
        // cell.
        if (!StringUtil.isEmpty(bean.getImgUrl())) {
            String[] img = bean.getImgUrl().split(",");
            for (String aImg : img) {
                list.add(aImg);
            }
        }
        // Runs after the list is filled, so the adapter starts with every image.
        initRecyclerView();
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getReadStatus() == 1) {
                    finish();

                } else if (bean.getReadStatus() == 2) {
                    Intent intent = new Intent(context, FeedBackActivity.class);
                    // Request code 8008. finish() right after it closes this detail screen,
                    // leaving the new feedback screen on top.
                    startActivityForResult(intent, 8008);
                    finish();
                }
            }
        });
    }





    public void initRecyclerView() {
        // Four image cells per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new FkXiangqingImgAdapter(context, list);
        recyclerView.setAdapter(adapter);
    }



}
