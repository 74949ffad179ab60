package com.bralevo.xiaoyexb.ui.news;

import android.os.Bundle;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.base.BaseFragment;
import com.bralevo.xiaoyexb.customview.TipLayout;

/**
 * 资讯 tab. No news source exists, so the page shows only its title and an empty-state text.
 */
public class NewsFagment extends BaseFragment {
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected int getViewId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
