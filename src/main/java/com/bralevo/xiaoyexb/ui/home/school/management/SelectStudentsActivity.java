/*
 * Lists a class's students page by page from HomeApi.getXueshengXgList, filtered by the text in
 * the name box. The user can either open one student's data screen or tick several students and
 * hand their ids and names back to the caller. init reads the "type" and "cid" extras, wires the
 * list, then loads page 1. Pull-to-refresh, search and load-more all go through getData, which
 * fills the shared list that the adapter shows. pageIndex and loadGeneration are shared across
 * requests, so that replies from an older reload are dropped and a failed later page rolls the
 * page counter back.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.SelectStudentsAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.XueShengListBean;
import com.bralevo.xiaoyexb.customview.DefineLoadMoreView;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.teacher.TearcherStudentsDataAct;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择学生
 */
public class SelectStudentsActivity extends BaseActivity{
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_list)
    SwipeMenuRecyclerView rvList;
    @BindView(R.id.sw_refresh)
    SwipeRefreshLayout swRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    private SelectStudentsAdapter adapter;
    /**
     * Created once in initRecyclerView and given to the adapter; getData clears and refills it,
     * and the click handlers set choose flags on its items by adapter position.
     */
    private List<XueShengListBean.XyStudentListBean> list;
    //第几页
    private int pageIndex = 1;
    //列表重新从第一页加载的次数
    private int loadGeneration = 0;
    //参数传过来的type值，1 表示查看学生数据，2 表示选择
    private String type;
    //参数传过来的班级id
    private String cid;
    //列表条目的点击事件
    private SwipeItemClickListener itemClickListener = new SwipeItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Single choice: every flag is cleared before the tapped row is set, so at most one
            // row is chosen, and the detail screen opens at once with that bean.
            if(type.equals("1")){//表示点击的是查看成绩
                for(int i = 0;i < list.size();i++){
                    list.get(i).setChoose(false);
                }
                list.get(position).setChoose(true);
                adapter.notifyDataSetChanged();
                Intent intent = new Intent(SelectStudentsActivity.this, TearcherStudentsDataAct.class);
                intent.putExtra("bean",(Serializable) list.get(position));
                startActivity(intent);
            }else if(type.equals("2")){//表示点击的是选择
                // Multi choice toggles only the tapped row, so any number of rows can be chosen; a
                // type other than "1" or "2" ignores taps.
                list.get(position).setChoose(!list.get(position).isChoose());
                adapter.notifyDataSetChanged();
            }
        }
    };
    //加载更多
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener(){
        @Override public void onLoadMore() {
            // pageIndex is raised before the request and lowered again by fail() if the fetch
            // fails; loadMoreFinish(false, true) runs as soon as the request is issued, keeping
            // load-more enabled until a reply comes back empty.
            rvList.postDelayed(new Runnable() {
                @Override public void run() {
                    if(isFinishing())return;
                    pageIndex++;
                    getData();
                    rvList.loadMoreFinish(false, true);
                }
            }, 1000);
        }
    };
    //下拉刷新
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override public void onRefresh() {

            // Resetting to page 1 makes getData start a new generation, and loadMoreFinish(false,
            // true) turns load-more back on after an earlier empty page switched it off; the
            // spinner hides once the request is sent, not when it returns.
            swRefresh.post(new Runnable() {
                @Override public void run() {
                    if(isFinishing())return;
                    rvList.loadMoreFinish(false, true);
                    pageIndex = 1;
                    getData();
                    /**
                     * Call setRefreshing(false) when the list has been refreshed.
                     */
                    swRefresh.setRefreshing(false);
                }
            });
        }
    };

    @Override
    protected void init() {
        type = getIntent().getStringExtra("type");
        cid = getIntent().getStringExtra("cid");
        initRecyclerView();
        // The overlay shown here is hidden by both the success and the fail callback.
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView(){
        list = new ArrayList<>();
        // Marking the list as having more data lets scrolling to the end trigger
        // mLoadMoreListener.
        rvList.loadMoreFinish(false, true);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setSwipeItemClickListener(itemClickListener);
        DefineLoadMoreView loadMoreView = new DefineLoadMoreView(context);
        rvList.addFooterView(loadMoreView);
        rvList.setLoadMoreView(loadMoreView);
        adapter = new SelectStudentsAdapter(context,list);
        rvList.setLoadMoreListener(mLoadMoreListener);
        swRefresh.setOnRefreshListener(mRefreshListener);
        rvList.setAdapter(adapter);
    }

    protected RecyclerView.ItemDecoration createItemDecoration() {
        return new DefaultItemDecoration(0,-1, 20);
    }

    private void getData(){
        // Each reload from page 1 bumps the generation, e.g. from 1 to 2 when search is tapped; a
        // reply still tagged 1 that arrives afterwards is ignored in success.
        if(pageIndex==1){
            loadGeneration++;
        }
        final int page = pageIndex;
        final int generation = loadGeneration;
        // Arguments are the page number as text, the access token held by ManagerHomeActivity, the
        // current search text (an empty string when the box is empty) and the class id.
        Http.http.createApi(HomeApi.class).getXueshengXgList(String.valueOf(pageIndex),ManagerHomeActivity.accessToken,etName.getText().toString(),cid)
                .compose(applySchedulers()).subscribe(new RequestCallBack<XueShengListBean>() {
            @Override public void success(XueShengListBean result, String msgs) {
                if(generation!=loadGeneration)return;
                LogUtils.e("获取学生成功==>"+GsonUtil.GsonString(result));
                tipLayout.showContent();
                if(result!=null&&result.getXyStudentList()!=null){
                    // An empty page switches load-more off; the total label is only updated from a
                    // non-empty page, so it keeps its old text when a search finds nobody.
                    if(result.getXyStudentList().size()==0){
                        rvList.loadMoreFinish(false,false);
                    }else{
                        tvTotal.setText("当前班级有"+result.getTotal()+"位学生");
                    }
                }
                // The captured page is used rather than pageIndex, which may have moved on by the
                // time the reply arrives; page 1 replaces the rows and later pages append.
                if(page==1){
                    list.clear();
                }
                if(result!=null&&result.getXyStudentList()!=null){
                    list.addAll(result.getXyStudentList());
                }
                if(list.size()<=0){
                    swRefresh.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }else{
                    swRefresh.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                tipLayout.showContent();
            }

            @Override public void fail(int errorCode, String msg) {
                // Rollback only happens for the current generation, for a page after 1, and when
                // no later load-more has moved pageIndex; e.g. page 3 fails while pageIndex is 3,
                // so it drops to 2 and the next load-more asks for page 3 again.
                if(generation==loadGeneration&&page>1&&pageIndex==page){
                    pageIndex--;
                }
                tipLayout.showContent();
                showShort(msg);
            }
        });
    }

    @OnClick({R.id.tv_sousuo,R.id.img_back,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            //提交
            case R.id.tv_submit:
                //单选
                if(type.equals("1")){
                    for(int i = 0;i < list.size();i++){
                        if(list.get(i).isChoose()){
                            // Opens the detail screen for the first chosen row in list order; when
                            // nothing is chosen, nothing happens.
                            Intent intent = new Intent(this, TearcherStudentsDataAct.class);
                            intent.putExtra("bean",list.get(i));
                            startActivity(intent);
                            break;
                        }
                    }
                    //多选
                }else if(type.equals("2")){
                    String ids = "";
                    String names = "";
                    // Chosen ids and names are joined in list order; e.g. ids 12 and 15 give
                    // "12,15," and the trim below leaves "12,15".
                    for(int i = 0;i<list.size();i++){
                        if(list.get(i).isChoose()){
                            ids = ids + list.get(i).getId()+",";
                            names = names + list.get(i).getName()+",";
                        }
                    }
                    Intent intent = new Intent();
                    //去掉末尾的逗号
                    if(ids.length() > 0){
                        ids = ids.substring(0,ids.length() - 1);
                    }
                    if(names.length() > 0){
                        names = names.substring(0,names.length() - 1);
                    }
                    // With nothing chosen, both extras are empty strings, yet result 4002 is still
                    // returned.
                    intent.putExtra("ids",ids);
                    intent.putExtra("names",names);
                    // 4002 is the code XgLeaveActivity checks, together with its request code
                    // 2200, before reading "ids" and "names".
                    setResult(4002,intent);
                    finish();
                }
                break;
            case R.id.tv_sousuo://点击搜索
                // Search restarts from page 1 with the current text, re-enables load-more and
                // shows the loading overlay.
                pageIndex = 1;
                rvList.loadMoreFinish(false, true);
                tipLayout.showLoadingTransparent();
                getData();
                break;
        }
    }

    @Override protected int getLayout() {
        return R.layout.activity_select_students;
    }
}
