/*
 * Shows a paged list of leave records fetched from HomeApi for the gid and cid given in the
 * starting intent, with pull-to-refresh, load-more and a cancel action per row. Every load goes
 * through getData, which reads the shared pageIndex. Refresh, a returning leave form and a
 * successful cancel reset pageIndex to 1, and load-more raises it by one. Page 1 replaces the rows
 * and later pages append to them. The adapter holds that same list object, so it is only cleared
 * and filled in place, then notified.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.LaoshiLeaveListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.LaoshiQingjiaListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class XgLeaveListActivity extends BaseActivity implements MyClickInterface {

    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.ll_nodata)
    LinearLayout llNodata;
    private LaoshiLeaveListAdapter adapter;
    private List<LaoshiQingjiaListBean.XyStudentLeaveListBean> list;
    private int pageIndex=1;
    private String gid,cid;
    @Override
    protected int getLayout() {
        return R.layout.activity_xg_leave_list;
    }

    @Override
    protected void init() {
        gid=getIntent().getStringExtra("gid");
        cid=getIntent().getStringExtra("cid");
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    @OnClick({R.id.img_back, R.id.rl_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.rl_right_img:
                Intent intent=new Intent(this,XgLeaveActivity.class);
                intent.putExtra("gid",gid);
                intent.putExtra("cid",cid);
                // 8008 is both the request code here and the result code onActivityResult waits
                // for; any other result leaves the list as it is.
                startActivityForResult(intent,8008);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==8008&&resultCode==8008){
            pageIndex = 1;
            getData();
        }
    }

    public void initRecyclerView() {
        //内容列表
        list = new ArrayList<>();
        // Starts the footer as not empty with more to load, so the first scroll to the bottom can
        // trigger load-more.
        rvList.loadMoreFinish(false,true);
        rvList.setLayoutManager(new LinearLayoutManager(context));// 布局管理器
        rvList.setSwipeItemClickListener(itemClickListener);

        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView); // 添加为Footer。
        rvList.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新视图。


        // The adapter keeps this list reference, and this activity is passed as the
        // MyClickInterface, so row actions come back through myClick.
        adapter = new LaoshiLeaveListAdapter(context,list,this);

        rvList.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        swRefresh.setOnRefreshListener(mRefreshListener);

        rvList.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        //创建item分割线的
        return new DefaultItemDecoration(0, -1, 20);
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
                    // Raised before getData because getData captures pageIndex as the page it
                    // requests; a failed request steps it back.
                    pageIndex=pageIndex+1;

                    getData();
                    // Resets the footer to "more to load" at once; if the page comes back empty,
                    // success switches it off.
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
                    rvList.loadMoreFinish(false, true);
                    pageIndex=1;

                    getData();
                    // The spinner is hidden as soon as the request is sent, not when the response
                    // arrives.
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };

    private void getData() {
        // Captures the page this request is for, since pageIndex may change while it is in flight.
        // Example: load-more sends page 3, then a refresh sets pageIndex to 1; when page 3
        // returns, 3 > 1 and it is ignored instead of appended after the new page 1.
        final int requestedPage=pageIndex;
        Http.http.createApi(HomeApi.class).getXiaoGuanQingjiaList(String.valueOf(pageIndex),ManagerHomeActivity.accessToken,gid,cid)
                .compose(applySchedulers()).subscribe(new RequestCallBack<LaoshiQingjiaListBean>() {
            @Override
            public void success(LaoshiQingjiaListBean data, String message) {
                LogUtils.e("获取请假列表成功==>"+GsonUtil.GsonString(data));
                tipLayout.showContent();
                // A page past the current one was asked for before a refresh reset it.
                if (requestedPage>pageIndex) return;
                // An empty page means the end was reached, so load-more is turned off; the no-data
                // view below is judged on the whole accumulated list.
                if (data!=null&&data.getXyStudentLeaveList()!=null&&data.getXyStudentLeaveList().size()==0){
                    rvList.loadMoreFinish(false, false);
                }
                if (requestedPage==1){
                    list.clear();
                }
                if (data!=null&&data.getXyStudentLeaveList()!=null)
                    list.addAll(data.getXyStudentLeaveList());
                if (list.size()<=0){
                    llNodata.setVisibility(View.VISIBLE);
                }else {
                    llNodata.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                tipLayout.showContent();
            }

            @Override
            public void fail(int code, String message) {
                // Steps back only a page past the first that is still current, so the next
                // load-more asks for it again. Example: page 3 fails while pageIndex is 3,
                // pageIndex becomes 2 and the next scroll requests 3; a failed page 1, or page 3
                // after a refresh to 1, changes nothing.
                if (requestedPage>1&&pageIndex==requestedPage) pageIndex=requestedPage-1;
                tipLayout.showContent();
                showShort(message);
            }
        });
    }


    private void postCancelQj(String id){
        map=new HashMap<>();
        map.put("levId",id);
        map.put("accessToken",ManagerHomeActivity.accessToken);

        Http.http.createApi(HomeApi.class).postXgCannelQj(map).compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean data, String message) {
                        LogUtils.e("取消请假成功==>"+GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        pageIndex=1;

                        getData();
                    }

                    @Override
                    public void fail(int code, String message) {
                        tipLayout.showContent();
                        showShort(message);
                    }
                });

    }

    @Override
    public void myClick(int pos, int position) {
        // position is the action code from the adapter and pos the row index into list; only
        // action 1 is handled, cancelling the leave with that row's id.
        if (position==1){
            tipLayout.showLoadingTransparent();
            postCancelQj(String.valueOf(list.get(pos).getId()));
        }
    }
}
