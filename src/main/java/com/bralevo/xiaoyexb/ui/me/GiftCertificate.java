/*
 * Sets up a gift-redemption voucher list with pull-to-refresh and load-more. The list starts empty
 * and is passed to the adapter. The listeners only adjust pageIndex and the load-more and refresh
 * indicators: load-more advances the page after a one-second delay, and refresh sets it back to 1.
 * None of them fetches data or changes the list.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.GiftCertifcateAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品兑换凭证
 */
public class GiftCertificate extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;

    private GiftCertifcateAdapter adapter;
    private List<String> list;


    /**
     * One-based page counter, advanced by load-more and reset to 1 by refresh.
     */
    private int pageIndex = 1;

    @Override
    protected void init() {
        initRecyclerView();
    }

    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // Only advances the counter and marks more data as available; the list is not
                    // changed here.
                    pageIndex++;
                    rvList.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    // Re-enables load-more, resets the page and stops the refresh spinner within
                    // the same posted task.
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };


    public void initRecyclerView() {
        list = new ArrayList<>();
        // Starts with load-more enabled.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));

        // 加载更多。
        rvList.setSwipeItemClickListener(itemClickListener);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView);  // 添加为Footer。
        // The same view is both the footer and the load-more progress view, so it reflects the
        // load-more state.
        rvList.setLoadMoreView(loadMoreView);  // 设置LoadMoreView更新监听。


        adapter = new GiftCertifcateAdapter(context, list);

        rvList.setLoadMoreListener(mLoadMoreListener);  // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);

        // Adds the decoration from createItemDecoration before the adapter is attached.
        rvList.addItemDecoration(createItemDecoration());
        rvList.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0, -1, 32);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_gift_certificate;
    }
}
