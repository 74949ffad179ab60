/*
 * Shows a paged list of the activities the user signed up for, with pull-to-refresh and load-more
 * at the bottom. init builds the RecyclerView, shows a loading overlay, then fetches page 1. The
 * refresh and load-more listeners both change the shared pageIndex and then call getData. getData
 * records which page it asked for, and its callbacks either replace or extend list, which the
 * adapter renders. Tapping a row opens the details screen with that row's id.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.MyMovementAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.MyActListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.find.DxActivityDetailsAct;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyMovementActivity extends BaseActivity {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    /**
     * 1-based page number sent as pageNum: load-more raises it, refresh resets it to 1, and a
     * failed fetch of the latest page lowers it again.
     */
    private int pageIndex = 1;
    private MyMovementAdapter adapter;
    /**
     * The adapter renders this same list object, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<MyActListBean.XyActivityListBean> list;


    @Override
    protected int getLayout() {
        return R.layout.activity_my_movement;
    }

    @Override
    protected void init() {
        initRecyclerView();
        // The overlay stays up until the first response, because both the success and fail
        // callbacks call showContent.
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        // loadMoreFinish(dataEmpty=false, hasMore=true) arms load-more so that scrolling to the
        // end can trigger it.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // 设置Item的点击监听。
        rvList.setSwipeItemClickListener(itemClickListener);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        // The same view is added as a footer and set as the load-more view, so its state shows
        // below the last row.
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        adapter = new MyMovementAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);

    }

    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            Intent intent = new Intent(context, DxActivityDetailsAct.class);
            // position indexes list directly, and the item's id is passed as a String extra under
            // "aId".
            intent.putExtra("aId", String.valueOf(list.get(position).getId()));
            startActivity(intent);
        }
    };

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(Color.TRANSPARENT, -1, 20);
    }

    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The next page is requested after 1000 ms; the isFinishing check skips the fetch if
            // the screen is closing by then.
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (isFinishing()) return;
                    pageIndex++;
                    getData();
                    // Load-more is re-armed at once; getData's success path switches it to "no
                    // more" when an empty page comes back.
                    rvList.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // Refresh re-arms load-more and restarts at page 1; the spinner is hidden right after
            // the request is sent, not when the response arrives.
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    swRefresh.setRefreshing(false);
                }
            });

        }
    };

    private void getData() {
        // map is an inherited field that is replaced on every call, so each request carries only
        // pageNum.
        map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageIndex));
        // page stays fixed for this request even if pageIndex moves before the reply. For example,
        // load-more sets pageIndex to 3, then a refresh resets it to 1; when page 3 returns, 3 >
        // 1, so its items are dropped.
        final int page = pageIndex;
        Http.http.createApi(HomeApi.class)
                .postSignUpAct(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<MyActListBean>() {
                    @Override
                    public void success(MyActListBean myActListBean, String message) {
                        LogUtils.e("获取我的报名活动列表成功==>" + GsonUtil.GsonString(myActListBean));
                        tipLayout.showContent();
                        // A page past the current one was asked for before a refresh reset it.
                        if (page > pageIndex) return;
                        if (myActListBean != null && myActListBean.getXyActivityList() != null) {
                            // An empty page tells the list that there is no more data, which stops
                            // further load-more calls until a refresh re-arms it.
                            if (myActListBean.getXyActivityList().size() == 0) rvList.loadMoreFinish(false, false);
                        }
                        // Page 1 replaces the whole list; every later page is appended.
                        if (page == 1) list.clear();
                        if (myActListBean != null && myActListBean.getXyActivityList() != null) list.addAll(myActListBean.getXyActivityList());
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int erroCode, String msg) {
                        // The page number is rolled back only if this request is still the newest
                        // one. For example, page 3 fails while pageIndex is 3, so pageIndex drops
                        // to 2 and the next load-more asks for page 3 again; a failed page 1 is
                        // never rolled back.
                        if (page > 1 && page == pageIndex) pageIndex--;
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }
}
