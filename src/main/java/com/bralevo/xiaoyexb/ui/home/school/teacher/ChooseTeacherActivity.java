/*
 * Lets the user pick one of their teacher bindings, checks whether that teacher's school is
 * authorized, and returns the result to the screen that started it. It can also unbind rows. init
 * reads the "id" extra, builds the adapter over the shared list and loads the rows through
 * getData. The adapter reports row taps through myClick: type 1 selects a row and checks
 * authorization, and type 2 unbinds it. chooseItem carries the tapped index into the later network
 * callbacks. Results go back through codes 4001 and 4003.
 */
package com.bralevo.xiaoyexb.ui.home.school.teacher;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.TeacherListAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.BaseBean;
import com.bralevo.xiaoyexb.bean.HaiZiListBean;
import com.bralevo.xiaoyexb.bean.LaoShiSqBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.home.school.BindInfoActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseTeacherActivity extends BaseActivity implements MyClickInterface{

    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private TeacherListAdapter adapter;
    private List<HaiZiListBean.ListBean> list;//教师列表
    /**
     * A value of -1 means nothing is chosen, and submit refuses to go on in that state. It returns
     * to -1 after an entry other than the starting one is unbound.
     */
    private int chooseItem = -1;//当前选择的位置
    /**
     * Comes from the starting intent. After an unbind it is compared with the unbound row's id to
     * decide whether to close the screen or reload the list.
     */
    private String id;
    /**
     * When false the right button reads "解绑" and rows get setIsJb(0). When true it reads "取消" and
     * rows get setIsJb(1), which puts the list in unbind mode.
     */
    private boolean isRightState = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_teacher;
    }

    @Override
    protected void init() {
        id = getIntent().getStringExtra("id");
        // The list and adapter must exist before getData's callback fills them, so setup comes
        // before the first request.
        initRecyclerView();
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TeacherListAdapter(context, list, this);
        rcList.setAdapter(adapter);
    }


    @OnClick({R.id.img_back, R.id.tv_submit,R.id.tv_right,R.id.ll_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Each tap flips between normal and unbind modes. The following
                // notifyDataSetChanged redraws every row with the new setIsJb value.
                if(isRightState){
                    isRightState = false;
                    tvRight.setText("解绑");
                    tvRight.setTextColor(getResources().getColor(R.color.color_cccccc));
                    adapter.setIsJb(0);
                }else {
                    isRightState = true;
                    tvRight.setText("取消");
                    tvRight.setTextColor(getResources().getColor(R.color.color_f35d5d));
                    adapter.setIsJb(1);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_create:
                //自己创建
                Intent intent = new Intent(context,BindInfoActivity.class);
                intent.putExtra("type","2");
                // Request code 2100 is matched in onActivityResult to react to the create screen's
                // result code.
                startActivityForResult(intent,2100);
                break;
            case R.id.tv_submit:
                // Without a chosen row there is no list index to read the teacher id from.
                if(chooseItem==-1){
                    showShort("请选择老师");
                    return;
                }
                tipLayout.showLoadingTransparent();
                isLaoshiAuthorization(String.valueOf(list.get(chooseItem).getId()));
                break;
            default:
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // From the create screen, 4001 reloads the list here. 4002 is passed up as 4001 and this
        // screen closes.
        if(requestCode == 2100){
            if(resultCode == 4001){
                getData();
            }else if(resultCode == 4002){
                setResult(4001);
                finish();
            }
        }
    }

    //判断老师学校是否授权
    private void isLaoshiAuthorization(String id){
        Http.http.createApi(HomeApi.class)
                .isLaoshiAuthorization(id)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<LaoShiSqBean>() {
                    @Override
                    public void success(LaoShiSqBean bean, String msg) {
                        LogUtils.e("老师-授权成功");
                        tipLayout.showContent();
                        // On a null bean the loading overlay is cleared but the screen stays open
                        // with no result set.
                        if(bean!=null){
                            Intent intent = new Intent();
                            intent.putExtra("bean",bean.getXyTeacher());
                            intent.putExtra("accessToken",bean.getAccessToken());
                            // Result 4003 carries the teacher object and its access token back to
                            // the caller.
                            setResult(4003,intent);
                            finish();
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    //解绑
    private void jiechuBd(String id){
        // The map field is not declared in this class, so it is the inherited one, and it is
        // replaced on every call. The unbind request sends the row's accbId under "accbId".
        map = new HashMap<>();
        map.put("accbId",id);
        Http.http.createApi(HomeApi.class)
                .jiechuBd(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<BaseBean>() {
                    @Override
                    public void success(BaseBean bean, String msg) {
                        LogUtils.e("解除绑定" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        showShort("解除绑定成功");
                        // If the unbound row is the one this screen was opened with (for example,
                        // id extra "7" and the row's getId() is 7), it closes with 4001. Otherwise
                        // the selection is cleared and the list is reloaded.
                        if(ChooseTeacherActivity.this.id.equals(String.valueOf(list.get(chooseItem).getId()))){
                            setResult(4001);
                            finish();
                        }else {
                            chooseItem = -1;
                            getData();
                        }

                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }
    //获取教师列表
    private void getData(){
        Http.http.createApi(HomeApi.class)
                .getHaiZiList("2")
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<HaiZiListBean>() {
                    @Override
                    public void success(HaiZiListBean bean, String msg) {
                        LogUtils.e("获取老师列表==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // A null list only shows the empty view. An empty list also clears the
                        // rows already in the list.
                        if(bean!=null&&bean.getList()!=null){
                            if(bean.getList().size()>0){
                                llNoData.setVisibility(View.GONE);
                                list.clear();
                                list.addAll(bean.getList());
                                adapter.notifyDataSetChanged();
                            }else {
                                list.clear();
                                adapter.notifyDataSetChanged();
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }else {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    //点击事件
    @Override
    public void myClick(int position, int type) {
        if(type==1){
            chooseItem = position;
            // Keeps a single selection by clearing every row's flag before setting the tapped one.
            for (int i = 0;i<list.size();i++){
                list.get(i).setChoose(false);
            }
            list.get(position).setChoose(true);
            adapter.notifyDataSetChanged();
            tipLayout.showLoadingTransparent();
            // Picking a row starts the same authorization check as submit, without waiting for a
            // submit tap.
            isLaoshiAuthorization(String.valueOf(list.get(chooseItem).getId()));
        }else if(type==2){
            //解绑
            chooseItem = position;
            tipLayout.showLoadingTransparent();
            // Unbinding sends the row's accbId, not the getId value used for the authorization
            // check.
            jiechuBd(list.get(chooseItem).getAccbId());
        }

    }
}
