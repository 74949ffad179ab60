/*
 * Shows the classes of the grade passed in the "gid" extra, and sends the class the user taps or
 * submits to a screen chosen by the "type" extra. init builds the list view and then loads data.
 * Type "1" uses getLaoshiData with the teacher token; types "2" to "4" use getData with the
 * manager token. Both callbacks fill the one shared list and refresh the adapter. The item click
 * listener, the pull-to-refresh handler and the submit button all read that same list, and each
 * row's choose flag marks the selected class.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.BanJiAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BanJiListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.teacher.BanjiSumActivity;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TeacherHomeActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class BanjiListActivity extends BaseActivity {
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;

    /**
     * Page number checked by both load callbacks: at 1 they clear the list before adding rows. The
     * shown code only ever sets it to 1, so every successful load replaces the list instead of
     * appending.
     */
    private int pageIndex = 1;
    private BanJiAdapter adapter;
    private List<BanJiListBean.XyClassinfosBean> list;
    /**
     * type picks both the request (teacher endpoint for "1", manager endpoint otherwise) and the
     * screen a picked class opens. gid is passed on unchanged to those screens.
     */
    private String type, gid;
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Clearing every flag before setting one leaves exactly one chosen row, which is what
            // the submit button scans for.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setChoose(false);
            }
            list.get(position).setChoose(true);
            adapter.notifyDataSetChanged();
            // Type "1" sets result 4001 for the caller and opens the class summary, then closes.
            // The name is grade name plus class name with no separator: "Grade 1" and "Class 2"
            // give "Grade 1Class 2".
            if (type.equals("1")) {
                setResult(4001);
                Intent intent = new Intent(context, BanjiSumActivity.class);
                intent.putExtra("name", list.get(position).getGname() + list.get(position).getCname());
                intent.putExtra("cid", String.valueOf(list.get(position).getCid()));
                intent.putExtra("gid", gid);
                startActivity(intent);
                finish();
            } else if (type.equals("2")) {
                Intent intent = new Intent(BanjiListActivity.this, BanjiDataActivity.class);
                intent.putExtra("cid", String.valueOf(list.get(position).getCid()));
                intent.putExtra("gid", gid);
                intent.putExtra("gname", list.get(position).getGname() + list.get(position).getCname());
                intent.putExtra("sname", list.get(position).getSname());
                startActivity(intent);
            } else if (type.equals("3")) {
                Intent intent = new Intent(context, SelectStudentsActivity.class);
                intent.putExtra("cid", String.valueOf(list.get(position).getCid()));
                intent.putExtra("type", "1");
                startActivityForResult(intent, 2200);
            } else if (type.equals("4")) {//请假列表
                Intent intent = new Intent(BanjiListActivity.this, XgLeaveListActivity.class);
                intent.putExtra("cid", String.valueOf(list.get(position).getCid()));
                intent.putExtra("gid", gid);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void init() {
        gid = getIntent().getStringExtra("gid");
        type = getIntent().getStringExtra("type");
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        if (type.equals("1")) {
            getLaoshiData();
        } else if (type.equals("2")) {
            getData();
        } else if (type.equals("3")) {
            getData();
        } else if (type.equals("4")) {
            getData();
        }
    }

    /**
     * 初始化.
     */
    public void initRecyclerView() {
        // The list is created before the adapter is given it. The load callbacks change this same
        // list object and then call notifyDataSetChanged.
        list = new ArrayList<>();
        // Load-more starts switched off, with the list not empty and no more data. A refresh turns
        // it back on with (false, true), and an empty response turns it off again.
        rvList.loadMoreFinish(false, false);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        // One DefineLoadMoreView is both the footer and the load-more view, so the footer shows
        // the load-more state.
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView); // 添加为Footer。
        rvList.setLoadMoreView(loadMoreView); // 设置LoadMoreView更新监听。
        adapter = new BanJiAdapter(context, list);
        rvList.setLoadMoreListener(mLoadMoreListener); // 加载更多的监听。
        // 监听刷新。
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0, -1, 20);
    }

    /**
     * 刷新。
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            // The work is posted onto the refresh layout's queue. The isFinishing check stops a
            // request from being sent after the activity has begun closing. The spinner is hidden
            // right after the request is issued, not when its response arrives.
            swRefresh.post(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    if (type.equals("1")) {
                        getLaoshiData();
                    } else {
                        getData();
                    }
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };

    /**
     * 加载更多。
     */
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {

        @Override
        public void onLoadMore() {
            rvList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (isFinishing()) return;
                }
            }, 1000);
        }
    };

    /**
     * Loads the classes for gid using the static access token held by ManagerHomeActivity. Used
     * for types "2" to "4" and for their refreshes.
     */
    private void getData() {
        Http.http.createApi(HomeApi.class)
                .getBanJiList(gid, ManagerHomeActivity.accessToken)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BanJiListBean>() {
                    @Override
                    public void success(BanJiListBean data, String msg) {
                        LogUtils.e("获取班级成功==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        // Only an empty array turns load-more off. A null array passes over this
                        // branch and adds nothing below.
                        if (data != null && data.getXyClassinfos() != null && data.getXyClassinfos().size() == 0) {
                            rvList.loadMoreFinish(false, false);
                        }
                        // Because pageIndex is always 1 here, the old rows are dropped. An empty
                        // response therefore leaves an empty list on screen.
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (data.getXyClassinfos() != null) {
                            list.addAll(data.getXyClassinfos());
                        }
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the overlay is removed and the message is shown, and the rows
                        // from the last load stay in place.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * Handles the response the same way as getData, but calls the teacher class endpoint with
     * TeacherHomeActivity's static token. Used only when type is "1".
     */
    private void getLaoshiData() {
        Http.http.createApi(HomeApi.class)
                .getLaoShiBanJiList(gid, TeacherHomeActivity.accessToken)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BanJiListBean>() {
                    @Override
                    public void success(BanJiListBean data, String msg) {
                        LogUtils.e("获取班级成功==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        if (data != null && data.getXyClassinfos() != null && data.getXyClassinfos().size() == 0) {
                            rvList.loadMoreFinish(false, false);
                        }
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        if (data.getXyClassinfos() != null) {
                            list.addAll(data.getXyClassinfos());
                        }
                        adapter.notifyDataSetChanged();
                        tipLayout.showContent();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_banji_list;
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Submit finds the flagged row and repeats the tap routing for types "1" to "3". If no
            // row is flagged, or the type is "4", the loop ends without doing anything. Type "3"
            // returns at the first match, so it launches at most once.
            case R.id.tv_submit:
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChoose()) {
                        if (type.equals("1")) {
                            setResult(4001);
                            Intent intent = new Intent(context, BanjiSumActivity.class);
                            intent.putExtra("name", list.get(i).getGname() + list.get(i).getCname());
                            intent.putExtra("cid", String.valueOf(list.get(i).getCid()));
                            intent.putExtra("gid", gid);
                            startActivity(intent);
                            finish();
                        } else if (type.equals("2")) {
                            Intent intent = new Intent(BanjiListActivity.this, BanjiDataActivity.class);
                            intent.putExtra("cid", String.valueOf(list.get(i).getCid()));
                            intent.putExtra("gid", gid);
                            intent.putExtra("gname", list.get(i).getGname() + list.get(i).getCname());
                            startActivity(intent);
                        } else if (type.equals("3")) {
                            Intent intent = new Intent(context, SelectStudentsActivity.class);
                            intent.putExtra("cid", String.valueOf(list.get(i).getCid()));
                            intent.putExtra("type", "1");
                            startActivityForResult(intent, 2200);
                            return;
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
