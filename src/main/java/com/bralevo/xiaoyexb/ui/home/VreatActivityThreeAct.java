/*
 * Third step of creating an activity. It takes a request bean from the launching intent and lets
 * the user choose how the champion and punch (clock-in) rewards are paid, either as a cash red
 * packet or as coupons. It then posts the whole request. Two int flags hold the choices; a bottom
 * popup sets them and swaps which input rows are visible. For coupons, the user builds a list of
 * entries through an adapter that reports edits back via myClick. After a successful post the next
 * step opens for result, and its 4001 result closes this screen as well.
 */
package com.bralevo.xiaoyexb.ui.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.adapter.CreatActivityThreeAdapter;
import com.bralevo.xiaoyexb.api.HomeApi;
import com.bralevo.xiaoyexb.base.BaseActivity;
import com.bralevo.xiaoyexb.bean.CreateActRequestBean;
import com.bralevo.xiaoyexb.bean.CreateActivityBean;
import com.bralevo.xiaoyexb.bean.LjContentBean;
import com.bralevo.xiaoyexb.customview.MyClickInterfaceTwo;
import com.bralevo.xiaoyexb.customview.TipLayout;
import com.bralevo.xiaoyexb.http.Http;
import com.bralevo.xiaoyexb.http.RequestCallBack;
import com.bralevo.xiaoyexb.utils.GsonUtil;
import com.bralevo.xiaoyexb.utils.LogUtils;
import com.bralevo.xiaoyexb.utils.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VreatActivityThreeAct extends BaseActivity implements MyClickInterfaceTwo {
    @BindView(R.id.rc_list)
    RecyclerView rcList;
    @BindView(R.id.tv_gj_jiangli_type)
    TextView tvGjJiangliType;
    @BindView(R.id.rl_champion_jl_type)
    RelativeLayout rlChampionJlType;
    @BindView(R.id.tv_champion_hb_title)
    TextView tvChampionHbTitle;
    @BindView(R.id.tv_gj_hongbao_title)
    TextView tvGjHongbaoTitle;
    @BindView(R.id.et_gj_hongbao_money)
    EditText etGjHongbaoMoney;
    @BindView(R.id.rl_champion_hb_content)
    RelativeLayout rlChampionHbContent;
    @BindView(R.id.tv_champion_lj_title)
    TextView tvChampionLjTitle;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rl_champion_lj_content)
    RelativeLayout rlChampionLjContent;
    @BindView(R.id.tv_dk_jiangli_type)
    TextView tvDkJiangliType;
    @BindView(R.id.tv_hd_hongbao_title)
    TextView tvHdHongbaoTitle;
    @BindView(R.id.tv_jl_message)
    TextView tvJlMmessage;
    @BindView(R.id.et_hd_hongbao_money)
    EditText etHdHongbaoMoney;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_dk_jl_type)
    RelativeLayout rlDkJlType;
    @BindView(R.id.tv_dk_jl_hb_title)
    TextView tvDkJlHbTitle;
    @BindView(R.id.rl_dk_jl_hb_content)
    RelativeLayout rlDkJlHbContent;
    @BindView(R.id.tv_dk_jl_hb_message)
    TextView tvDkJlHbMessage;
    @BindView(R.id.ll_add_dk_lj)
    LinearLayout llAddDkLj;

    private int championJlType = 0;//0=冠军红包，1=冠军礼券
    private int dkJlType = 0;//0=打卡红包，1=打卡礼券
    private CreateActRequestBean createActRequestBean;
    private CreatActivityThreeAdapter adapter;
    /**
     * Coupon entries shown by the adapter. The same list object is handed to it, so changes made
     * here appear after notifyDataSetChanged, and the list is serialized as JSON on submit.
     */
    private List<LjContentBean> list;
    /**
     * Upper bound on coupon entries. It is -1 until init computes it, and it stays -1 when either
     * bean value is null, so every add is then refused.
     */
    private int maxNumber = -1;

    @Override
    protected int getLayout() {
        return R.layout.activity_vreat_three;
    }

    @Override
    protected void init() {
        // Precondition: the caller must put this extra, because the bean is used on the very next
        // line.
        createActRequestBean = (CreateActRequestBean) getIntent().getSerializableExtra("createActRequestBean");
        if (createActRequestBean.getPunchAddressSize() != null && createActRequestBean.getNumber() != null) {
            // The cap is the address count times number; for example, 3 addresses and number 5
            // give 15 entries. intValue drops any fractional part.
            maxNumber = new BigDecimal(createActRequestBean.getPunchAddressSize()).multiply(new BigDecimal(createActRequestBean.getNumber())).intValue();

        }
        // Must run before any click, since the add and submit branches read list and adapter.
        initRecyclerView();
    }


    /**
     * Bound to these five views; the switch picks the branch by view id.
     */
    @OnClick({R.id.rl_champion_jl_type, R.id.tv_submit, R.id.img_back, R.id.rl_dk_jl_type, R.id.ll_add_dk_lj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_champion_jl_type:
                //选择冠军奖励类型
                showPayPopwindow(1);
                break;
            case R.id.tv_submit:
                //确认创建
                if (dkJlType == 1 && list.size() > 0) {
                    boolean nameIsEmpty = false;
                    boolean countIsEmpty = false;
                    for (int i = 0; i < list.size(); i++) {
                        if (StringUtil.isEmpty(list.get(i).getName())) {
                            nameIsEmpty = true;
                            break;
                        } else {
                            if (StringUtil.isEmpty(list.get(i).getCouponCount())) {
                                countIsEmpty = true;
                                break;
                            }
                        }
                    }

                    if (nameIsEmpty) {
                        showShort("请输入礼券标题");
                        return;
                    }
                    if (countIsEmpty) {
                        showShort("请输入礼券数量");
                        return;
                    }
                }
                // Flag 0 maps to the wire code "1" and flag 1 to "2"; only the chosen type's input
                // is copied into the bean.
                if (championJlType == 0) {
                    createActRequestBean.setRewardType("1");
                    createActRequestBean.setChampionMoney(etGjHongbaoMoney.getText().toString());
                } else if (championJlType == 1) {
                    createActRequestBean.setRewardType("2");
                    createActRequestBean.setChampionTitle(etTitle.getText().toString());
                }
                if (dkJlType == 0) {
                    createActRequestBean.setPunchType("1");
                    createActRequestBean.setClockMoney(etHdHongbaoMoney.getText().toString());
                } else if (dkJlType == 1) {
                    createActRequestBean.setPunchType("2");
                    createActRequestBean.setCoupon(GsonUtil.GsonString(list));
                }
                // The loading overlay stays until success or fail calls showContent.
                tipLayout.showLoadingTransparent();
                postCreate();
                break;
            case R.id.img_back:
                //返回上一页
                finish();
                break;
            case R.id.rl_dk_jl_type:
                //选择打卡奖励类型
                showPayPopwindow(2);
                break;
            case R.id.ll_add_dk_lj:
                // With maxNumber 15, adding is refused once 15 entries exist. New entries start
                // with an empty name and count, which submit rejects unless they are filled in.
                if (list.size() >= maxNumber) {
                    showShort("最多添加" + maxNumber + "个礼券");
                    return;
                }
                LjContentBean ljContentBean = new LjContentBean();
                ljContentBean.setName("");
                ljContentBean.setCouponCount("");
                list.add(ljContentBean);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 2100 is the request code used when the next step is opened. Its 4001 result is passed on
        // so this screen closes too.
        if (requestCode == 2100 && resultCode == 4001) {
            setResult(4001);
            finish();
        }
    }

    /**
     * 选择礼包
     */
    private PopupWindow payPopupWindow;

    /**
     * type 1 edits the champion reward and type 2 the punch reward. Each call inflates a fresh
     * popup and dims the window to half opacity until it is dismissed.
     */
    private void showPayPopwindow(int type) {
        View view = LayoutInflater.from(this).inflate(R.layout.champion_jl_pop, null);
        TextView tvHb = view.findViewById(R.id.tv_hb);
        TextView tvLj = view.findViewById(R.id.tv_lj);
        RelativeLayout hbLayout = view.findViewById(R.id.rl_hb);
        RelativeLayout ljLayout = view.findViewById(R.id.rl_lj);
        hbLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //现金红包
                if (payPopupWindow != null && payPopupWindow.isShowing()) {
                    payPopupWindow.dismiss();
                    payPopupWindow = null;
                }
                if (type == 1) {

                    championJlType = 0;
                    // The row text is copied from the popup's own label, so both show the same
                    // wording.
                    tvGjJiangliType.setText(tvHb.getText().toString());
                    tvChampionHbTitle.setVisibility(View.VISIBLE);
                    rlChampionHbContent.setVisibility(View.VISIBLE);
                    tvChampionLjTitle.setVisibility(View.GONE);
                    rlChampionLjContent.setVisibility(View.GONE);
                    tvJlMmessage.setText("*冠军红包在活动结束后自动发放到比赛冠军账号");
                } else if (type == 2) {
                    // Cash punch reward hides the coupon list and the add button; submit then
                    // sends the cash amount instead of the entries.
                    dkJlType = 0;
                    tvDkJiangliType.setText(tvHb.getText().toString());
                    tvDkJlHbTitle.setVisibility(View.VISIBLE);
                    rlDkJlHbContent.setVisibility(View.VISIBLE);
                    tvDkJlHbMessage.setVisibility(View.VISIBLE);
                    rcList.setVisibility(View.GONE);
                    llAddDkLj.setVisibility(View.GONE);
                }

            }
        });
        ljLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //现金礼券
                if (payPopupWindow != null && payPopupWindow.isShowing()) {
                    payPopupWindow.dismiss();
                    payPopupWindow = null;
                }
                if (type == 1) {
                    championJlType = 1;
                    tvGjJiangliType.setText(tvLj.getText().toString());
                    tvChampionHbTitle.setVisibility(View.GONE);
                    rlChampionHbContent.setVisibility(View.GONE);
                    tvChampionLjTitle.setVisibility(View.VISIBLE);
                    rlChampionLjContent.setVisibility(View.VISIBLE);
                    tvJlMmessage.setText("*冠军礼券在活动结束后自动发放到比赛冠军账号");
                } else if (type == 2) {
                    dkJlType = 1;
                    tvDkJiangliType.setText(tvLj.getText().toString());
                    tvDkJlHbTitle.setVisibility(View.GONE);
                    rlDkJlHbContent.setVisibility(View.GONE);
                    tvDkJlHbMessage.setVisibility(View.GONE);
                    // Coupon mode shows the editable entry list and the add button.
                    rcList.setVisibility(View.VISIBLE);
                    llAddDkLj.setVisibility(View.VISIBLE);
                }

            }
        });


        // A focusable popup. The transparent background together with outside touch lets a tap
        // outside close it.
        payPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        payPopupWindow.setTouchable(true);
        payPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        payPopupWindow.setOutsideTouchable(true);
        payPopupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.5f;
        getWindow().setAttributes(lp);
        payPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        // Set after showing. It is the only place the dim is undone, whether the popup closes
        // through a choice or through an outside tap.
        payPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.alpha = 1f;
                getWindow().setAttributes(lp);
            }
        });

    }


    /**
     * 初始化
     */
    public void initRecyclerView() {
        // A new list is created on each call; the adapter keeps this instance and calls back into
        // myClick.
        list = new ArrayList<>();
        rcList.setLayoutManager(new LinearLayoutManager(context));
        adapter = new CreatActivityThreeAdapter(context, list, this);
        rcList.setAdapter(adapter);
    }

    private void postCreate() {
        // Every field is put; ones never set (null) are dropped below, as Retrofit refuses a null in
        // a @FieldMap. Values for unchosen reward types go along as the bean holds them.
        map = new HashMap<>();
        map.put("startTime", createActRequestBean.getStartTime());
        map.put("endTime", createActRequestBean.getEndTime());
        map.put("url", createActRequestBean.getUrl());
        map.put("activityTitle", createActRequestBean.getActivityTitle());
        map.put("number", createActRequestBean.getNumber());
        map.put("fee", createActRequestBean.getFee());
        map.put("isFee", createActRequestBean.getIsFee());
        map.put("rewardType", createActRequestBean.getRewardType());
        map.put("punchType", createActRequestBean.getPunchType());
        map.put("championTitle", createActRequestBean.getChampionTitle());
        map.put("championMoney", createActRequestBean.getChampionMoney());
        map.put("clockMoney", createActRequestBean.getClockMoney());
        map.put("punchAddress", createActRequestBean.getPunchAddress());
        map.put("coupon", createActRequestBean.getCoupon());
        map.put("latitude", createActRequestBean.getLatitude());
        map.put("longitude", createActRequestBean.getLongitude());
        while (map.values().remove(null)) ;
        Http.http.createApi(HomeApi.class).postCreateActivity(map)
                .compose(applySchedulers())
                .subscribe(new RequestCallBack<CreateActivityBean>() {
                    @Override
                    public void success(CreateActivityBean data, String msg) {
                        LogUtils.e("获取活动详情成功==>" + GsonUtil.GsonString(data));
                        tipLayout.showContent();
                        Intent intent = new Intent(VreatActivityThreeAct.this, CreatActivityFourAct.class);
                        // The created id is passed as a string to the fourth step under the key
                        // aId; request code 2100 ties its result to onActivityResult.
                        intent.putExtra("aId", String.valueOf(data.getMap().getaId()));
                        startActivityForResult(intent, 2100);

                    }

                    @Override
                    public void fail(int code, String msg) {
                        // On failure the loading overlay is removed and the server message is
                        // shown. The bean keeps the values just set, so a retry posts them again.
                        tipLayout.showContent();
                        showShort(msg);

                    }
                });
    }

    @Override
    public void myClick(int position, int type, String content) {
        if (type == 1) {
            list.get(position).setName(content);
        } else if (type == 2) {
            list.get(position).setCouponCount(content);
        } else if (type == 3) {
            list.remove(position);
            adapter.notifyDataSetChanged();
        }
    }
}
