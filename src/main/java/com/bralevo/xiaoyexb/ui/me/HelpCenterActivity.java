/*
 * Shows help center entries fetched from the server in a pull-to-refresh list with a load-more
 * footer. init sets up the list, shows a transparent loading state and calls getData. The response
 * fills the shared list, ends the loading state and turns off further loading. Refresh and load
 * more both call getData again from posted runnables, after checking that the activity is not
 * finishing. pageIndex decides whether a response replaces the rows or is added after them.
 */
package com.bralevo.xiaoyexb.ui.me;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.HelpCenterAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.HelpListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 帮助中心
 **/
public class HelpCenterActivity extends BaseActivity {
    private HelpCenterAdapter adapter;
    private List<HelpListBean.HelpCenterListBean> list;
    private int pageIndex = 1;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;

    @Override
    protected int getLayout() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init() {
        initRecyclerView();

        // Shown before the first request. Both success and fail call showContent, so the loading
        // state ends whichever way the request goes.
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        // Start with loading more allowed. getData turns it off when a response brings the list.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        DefineLoadMoreView defineLoadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(defineLoadMoreView);
        rvList.setLoadMoreView(defineLoadMoreView);
        adapter = new HelpCenterAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);

    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(Color.TRANSPARENT, -1, 20);
    }

    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Gives the tapped position to the adapter, then redraws every row, so the change
            // shows on all rows and not only on the tapped one.
            adapter.setChoose(position);
            adapter.notifyDataSetChanged();
        }
    };
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            rvList.postDelayed(new Runnable() {
                public void run() {
                    if (context.isFinishing()) {
                        return;
                    }
                    // Raising pageIndex before getData means the answer is added after the current
                    // rows. At page 2 the list is not cleared, so the whole help list is appended
                    // again.
                    pageIndex += 1;
                    getData();
                    // getData only starts the request, so this runs before any answer arrives. The
                    // later success call then marks loading as finished with nothing more.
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
                    if (context.isFinishing()) {
                        return;
                    }
                    // Reopens load more and resets to page 1 before getData, so the answer clears
                    // the list and replaces the rows.
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    // Stops the spinner right away. The rows change later, when the answer
                    // arrives.
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };


    private void getData() {
        // The request takes no page argument, so every call asks for the same full list.
        Http.http.createApi(HomeApi.class).getHelpList()
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<HelpListBean>() {
                    @Override
                    public void success(HelpListBean bean, String msg) {
                        LogUtils.e("帮助中心成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // The help list takes no page and comes whole, so any answer stops
                        // further loading.
                        //表示要禁止继续加载显示无更多数据了
                        rvList.loadMoreFinish(false, false);
                        // Page one replaces the rows. No later page is asked for once an answer
                        // has come.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        // A null bean or a null help list adds nothing, so after a page-one answer
                        // like that the list is left empty.
                        if (bean != null && bean.getHelpList() != null) {
                            list.addAll(bean.getHelpList());
                        }
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the rows stay as they were, and the server's message is
                        // passed to showShort.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });

    }
}
