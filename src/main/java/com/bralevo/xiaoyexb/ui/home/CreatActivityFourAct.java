/*
 * Shows the details of one created activity for review, then pays for it. init reads the activity
 * id from the intent, and getData loads the details. getData fills the summary views, the poster
 * grid and one of two reward sections, and stores the pay serial number in orderSn. The submit
 * button opens a bottom pay popup, and its pay button calls actPay with the id and that number.
 * After a successful payment a status dialog appears; both its buttons, and a verification screen
 * that returns 4001, end this screen with result 4001.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.CreatActivityFourAdapter;
import com.bralevo.xiaoyexb.adapter.CreatFourLoadImgAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.api.ServerInterface;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.bralevo.xiaoyexb.bean.CreateActivityBean;
import com.bralevo.xiaoyexb.bean.LjContentBean;
import com.bralevo.xiaoyexb.customview.PayStutasDialog;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.ui.me.CreateActDetailsActivity;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreatActivityFourAct extends BaseActivity {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_dk_num)
    TextView tvDkNum;
    @BindView(R.id.tv_dk_type_jl)
    TextView tvDkTypeJl;
    @BindView(R.id.rl_jl)
    RelativeLayout rlJl;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.tv_hb_money)
    TextView tvHbMoney;
    @BindView(R.id.tv_jl_title)
    TextView tvJlTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Poster URLs shown by the grid. The adapter is built on this same list instance, so getData
     * clears and refills it in place and then notifies the adapter.
     */
    private List<String> imgList;
    private CreatFourLoadImgAdapter creatFourLoadImgAdapter;


    /**
     * Built anew on each details load whose reward type is 2; it stays null otherwise.
     */
    private CreatActivityFourAdapter adapter;

    /**
     * The open pay popup, or null once its pay button has dismissed it.
     */
    private PopupWindow payPopupWindow;

    @Override
    protected void init() {
        aId = getIntent().getStringExtra("aId");
        Log.e("asfqweq", aId);
        initRecyclerView();

        // The transparent loading state stays until getData's success or fail callback calls
        // showContent.
        tipLayout.showLoadingTransparent();
        getData();
    }

    public void initRecyclerView() {
        imgList = new ArrayList<>();
        creatFourLoadImgAdapter = new CreatFourLoadImgAdapter(context, imgList);
        gridView.setAdapter(creatFourLoadImgAdapter);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_creat_four;
    }

    @OnClick({R.id.img_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_submit:
                showPayPopwindow();
                break;
        }
    }


    /**
     * orderSn is set only in getData's success, from the activity's pay serial number, and actPay
     * sends it together with aId; aId comes from the intent extra read in init.
     */
    private String orderSn, aId;

    private void getData() {
        // A fresh map carries the single aId parameter of the details request.
        map = new HashMap<>();
        map.put("aId", aId);

        Http.http.createApi(HomeApi.class).postActivityDetails(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<ActivityDetailsBean>() {
                    @Override
                    public void success(ActivityDetailsBean bean, String msg) {
                        LogUtils.e("获取活动详情成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        // Each level of the response is checked for null. A missing activity skips
                        // every field below it, while the punch-clock count can still be set.
                        if (bean != null) {
                            if (bean.getMap() != null) {
                                if (bean.getMap().getXyActivity() != null) {
                                    orderSn = bean.getMap().getXyActivity().getPaySn();
                                    tvTitle.setText(bean.getMap().getXyActivity().getActivityTitle());
                                    tvStartTime.setText(bean.getMap().getXyActivity().getStartTime());
                                    tvEndTime.setText(bean.getMap().getXyActivity().getEndTime());
                                    // The pay total gets the yuan suffix, e.g. 50 becomes "50元".
                                    tvMoney.setText(bean.getMap().getXyActivity().getPayTotal() + "元");

                                    // The url field is a comma-separated list, e.g. "a.jpg,b.jpg"
                                    // gives two grid entries; a value without commas gives one.
                                    String[] ss = bean.getMap().getXyActivity().getUrl().split(",");
                                    imgList.clear();
                                    for (int i = 0; i < ss.length; i++) {
                                        imgList.add(ss[i]);
                                    }
                                    creatFourLoadImgAdapter.notifyDataSetChanged();

                                    // Reward type 1 shows the red-packet total row and hides the
                                    // coupon list. Type 2 does the reverse and fills the list. Any
                                    // other value leaves both as the layout declares them.
                                    if (bean.getMap().getXyActivity().getRewardType() == 1) {
                                        tvDkTypeJl.setText("红包");
                                        tvJlTitle.setText("红包总金额");
                                        tvJlTitle.setVisibility(View.VISIBLE);
                                        rlJl.setVisibility(View.VISIBLE);
                                        rcList.setVisibility(View.GONE);
                                        tvHbMoney.setText(bean.getMap().getXyActivity().getClockMoney() + "元");
                                    } else if (bean.getMap().getXyActivity().getRewardType() == 2) {
                                        tvDkTypeJl.setText("礼券");
                                        tvJlTitle.setVisibility(View.GONE);
                                        rlJl.setVisibility(View.GONE);
                                        rcList.setVisibility(View.VISIBLE);
                                        ////初始化数据
                                        List<LjContentBean> list = GsonUtil.GsonToList(bean.getMap().getXyActivity().getCoupon(), LjContentBean.class);
                                        rcList.setLayoutManager(new LinearLayoutManager(context));
                                        adapter = new CreatActivityFourAdapter(context, list);
                                        rcList.setAdapter(adapter);
                                    }
                                }
                                if (bean.getMap().getXyPunchClockList() != null) {
                                    // The count is the number of punch-clock entries, e.g. three
                                    // entries give "3个".
                                    tvDkNum.setText(bean.getMap().getXyPunchClockList().size() + "个");
                                }
                            }

                        }
                    }

                    @Override
                    public void fail(int code, String msg) {
                        // A failure only ends the loading state and shows the server message; the
                        // views keep their layout defaults.
                        tipLayout.showContent();
                        showShort(msg);
                    }
                });
    }

    /**
     * Only one status dialog is kept: showOutLoginDialog dismisses an earlier one before replacing
     * it.
     */
    private PayStutasDialog payStutasDialog;

    /**
     * Called after a successful payment. The dialog subclass overrides both buttons, so each one
     * dismisses the dialog and ends this screen with result 4001.
     */
    public void showOutLoginDialog() {
        if (payStutasDialog != null) {
            payStutasDialog.dismiss();
        }
        payStutasDialog = new PayStutasDialog(context) {
            @Override
            public void ok(int flag) {
                super.ok(flag);
                if (payStutasDialog != null) {
                    payStutasDialog.dismiss();
                }

                Intent intent = new Intent(CreatActivityFourAct.this, CreateActDetailsActivity.class);

                // The details screen is started before finish, and setResult must run before
                // finish for the caller to receive 4001.
                CreatActivityFourAct.this.startActivity(intent);
                CreatActivityFourAct.this.setResult(4001);
                CreatActivityFourAct.this.finish();
            }

            @Override
            public void no() {
                super.no();
                if (payStutasDialog != null) {
                    payStutasDialog.dismiss();
                }

                // Declining skips the details screen but still reports 4001.
                CreatActivityFourAct.this.setResult(4001);
                CreatActivityFourAct.this.finish();
            }
        };
        payStutasDialog.show();
    }

    /**
     * Posts the payment with aId and orderSn. The loading state shown by the popup's pay button is
     * cleared in both callbacks.
     */
    private void actPay() {
        map = new HashMap<>();
        map.put("xyActivityId", aId);
        map.put("orderSn", orderSn);
        Http.http.createApi(HomeApi.class).postPayActivity(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CreateActivityBean>() {
                    @Override
                    public void success(CreateActivityBean bean, String msg) {
                        LogUtils.e("活动支付成功==>" + GsonUtil.GsonString(bean));
                        tipLayout.showContent();
                        showOutLoginDialog();
                    }

                    @Override
                    public void fail(int code, String msg) {
                        tipLayout.showContent();
                        // REQUEST_ERROR (4004) opens verification with request code 2100, and the server message
                        // is still shown afterwards.
                        if (code == ServerInterface.REQUEST_ERROR) {

                            Intent intent = new Intent(CreatActivityFourAct.this, VerifiedActivity.class);
                            startActivityForResult(intent, 2100);
                        }
                        showShort(msg);
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 4001 from the verification screen started in actPay ends this screen, passing
        // 4001 on to the caller. Other results leave it open, so payment can be tried again.
        if (requestCode == 2100) {
            if (resultCode == 4001) {
                setResult(4001);
                finish();
            }
        }
    }


    /**
     * Builds a new popup each time submit is tapped.
     */
    private void showPayPopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pay_pop, null);
        TextView next_tv = contentView.findViewById(R.id.tv_pay);
        next_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing here also runs the dismiss listener below, which restores the
                // window's alpha before the payment request starts.
                if (payPopupWindow != null && payPopupWindow.isShowing()) {
                    payPopupWindow.dismiss();
                    payPopupWindow = null;
                }
                tipLayout.showLoadingTransparent();
                actPay();
            }
        });

        // The final true makes the popup focusable. Together with the transparent background and
        // outside touch, this lets a tap outside dismiss it.
        payPopupWindow = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        payPopupWindow.setTouchable(true);
        payPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        payPopupWindow.setOutsideTouchable(true);

        payPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Dims the activity window to half opacity while the popup is open; the dismiss listener
        // restores full opacity.
        attributes.alpha = 0.5f;
        getWindow().setAttributes(attributes);
        payPopupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);
        // Although set after showing, the listener still runs on every later dismissal, whether
        // from the pay button, an outside tap or back.
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                attributes.alpha = 1f;
                getWindow().setAttributes(attributes);
            }
        });

    }
}
