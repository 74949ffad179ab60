/*
 * Shows a list of grade entries fetched from the management API and returns the one the user picks
 * to the screen that started it. init builds the RecyclerView over an empty list, shows a
 * transparent loading state, then requests data with the access token held statically by
 * ManagerHomeActivity. The request callback refills that list. Picking an entry through myClick
 * puts its names and id in an Intent, sets result code 8009 and closes the screen.
 */
package com.bralevo.xiaoyexb.ui.home.school.management;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.ScNjListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.ManageHomeBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.customview.UpYxDialog;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ManagerInfoActivity extends BaseActivity implements MyClickInterface {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    private List<ManageHomeBean.XyGradesBean> list;
    private ScNjListAdapter adapter;
    private UpYxDialog upYxDialog;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @Override
    protected int getLayout() {
        return R.layout.activity_manager_info;
    }

    @Override
    protected void init() {
        // The list and adapter must exist before getData, since the request callback writes into
        // them.
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }
    public void initRecyclerView(){
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ScNjListAdapter(context,list,this);
        rcList.setAdapter(adapter);
    }

    @OnClick({R.id.img_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    private void getData() {
        Http.http.createApi(HomeApi.class).getManageInfo(ManagerHomeActivity.accessToken).
                compose(this.applySchedulers()).subscribe(new RequestCallBack<ManageHomeBean>() {
            @Override
            public void success(ManageHomeBean response, String msg) {
                LogUtils.e("校管-获取信息成功==>" + GsonUtil.GsonString(response));
                // Loading ends on success even when the response or its grade list is null. In
                // that case the list keeps its earlier content.
                tipLayout.showContent();
                if(response != null && response.getXyGrades() != null){
                    // The list instance passed to the adapter is cleared and refilled rather than
                    // reassigned, then the adapter is told to redraw.
                    list.clear();
                    list.addAll(response.getXyGrades());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                // On failure the loading state also ends, and the server message is shown through
                // showShort.
                tipLayout.showContent();
                showShort(msg);
            }
        });
    }

    @Override
    public void myClick(int id, int type) {
        // Only type 0 acts, and id is used as an index into list, so a value outside 0 to size
        // minus 1 throws. gid is appended to an empty string, so the caller must read it as a
        // String extra.
        if (type == 0) {
            Intent intent = new Intent();
            intent.putExtra("sname",list.get(id).getSname());
            intent.putExtra("gname",list.get(id).getGname());
            intent.putExtra("gid",list.get(id).getGid()+"");
            setResult(8009,intent);
            finish();
        }
    }
}
