/*
 * Shows a paged list with pull-to-refresh and load-more. init sets up the list, shows the loading
 * tip and builds the request parameters for page 1. A pull resets pageIndex to 1, and each
 * load-more step raises it after a one-second delay. Both routes then call getData, which rebuilds
 * the map with pageNum taken from pageIndex.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.GroupActivityAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GroupActivityActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    private GroupActivityAdapter adapter;
    private List<String> list;
    /**
     * One-based page counter shared by refresh and load-more. getData reads it, so it must be set
     * before each call; for example, after two load-more steps it is 3.
     */
    private int pageIndex = 1;

    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemVi, int position) {

        }
    };

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new
            SwipeMenuRecyclerView.LoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Waits 1000 ms before advancing the page. The isFinishing check stops the
                    // delayed task from touching views once the activity is closing.
                    rvList.postDelayed(new Runnable() {
                        public void run() {
                            if (isFinishing()) return;
                            pageIndex++;
                            getData();
                            // Reports that loading ended with data present and more pages left
                            // (dataEmpty false, hasMore true), so further scrolling can trigger
                            // load-more again.
                            rvList.loadMoreFinish(false, true);
                        }
                    }, 1000);
                }
            };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout
            .OnRefreshListener() {
        @Override
        public void onRefresh() {
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    // Resets the load-more state before page 1 is requested, so the footer can
                    // fire again after a refresh.
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    // Hides the pull indicator as soon as the parameters have been rebuilt.
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_group_activity;
    }

    @Override
    protected void init() {
        initRecyclerView();

        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        // The list must exist before the adapter is built below, because the adapter receives this
        // same instance.
        list = new ArrayList<>();
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        adapter = new GroupActivityAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(Color.TRANSPARENT, -1, 20);
    }

    private void getData() {
        // Replaces the map field from BaseActivity on each call, so no key from an earlier page
        // survives. pageNum carries the page as a string, for example "2".
        map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageIndex));
    }
}
