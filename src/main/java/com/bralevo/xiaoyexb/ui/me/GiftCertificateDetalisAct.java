/*
 * Shows gift certificate details in a pull-to-refresh list with a load-more footer. init fills the
 * list with four fixed entries and wires up the list, its footer and both listeners. No request is
 * made, so refresh and load more only reset or advance pageIndex and settle the list's loading
 * state. Both delayed callbacks check isFinishing first, so they do nothing once the activity is
 * closing.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.GiftCertifcateDetalisAdapter;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 礼品证明详情
 **/
public class GiftCertificateDetalisAct extends BaseActivity {
    private GiftCertifcateDetalisAdapter adapter;
    private List<String> list;
    /**
     * Page counter starting at 1. Load more adds one and refresh sets it back to 1, but no code
     * here reads it.
     */
    private int pageIndex = 1;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_gift_certificate_detalis;
    }

    @Override
    protected void init() {
        initRecyclerView();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // Marks loading as done with more still available, so scrolling to the footer can trigger
        // onLoadMore.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        // The same view is both added as a footer and set as the load-more view, so the loading
        // state is drawn below the rows.
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(defineLoadMoreView);
        rvList.setLoadMoreView(defineLoadMoreView);
        adapter = new GiftCertifcateDetalisAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.addItemDecoration(createItemDecoration());
        rvList.setAdapter(adapter);

    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        // The divider is transparent, so rows are separated only by empty space, sized by the last
        // argument.
        return new DefaultItemDecoration(Color.TRANSPARENT, -1, 32);
    }
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
        }
    };
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The work runs on the UI thread 1000 ms later. The activity may have begun closing by
            // then, hence the isFinishing check.
            rvList.postDelayed(new Runnable() {
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    pageIndex += 1;
                    // Passing true again keeps load more on, so each scroll to the bottom repeats
                    // this step: pageIndex goes 2, 3, 4 and so on, with no new rows added.
                    rvList.loadMoreFinish(false, true);

                }
            }, 1000);
        }
    };

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // post runs the work on the UI thread's next pass instead of inside the refresh
            // callback.
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) {
                        return;
                    }
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    // Nothing else stops the refresh spinner, so without this call it keeps
                    // spinning.
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };
}
