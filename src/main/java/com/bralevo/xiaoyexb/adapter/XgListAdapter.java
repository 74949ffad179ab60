package com.bralevo.xiaoyexb.adapter;

import android.content.Context;

import com.bralevo.xiaoyexb.bean.HaiZiListBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;

import java.util.List;

/**
 * The school-manager bindings list: ChildListAdapter under ChooseXgActivity's name.
 */
public class XgListAdapter extends ChildListAdapter {

    /**
     * Forwards the context, the bindings list and the click callback unchanged to
     * ChildListAdapter, so rows and click codes match that adapter's.
     */
    public XgListAdapter(Context mContext, List<HaiZiListBean.ListBean> list, MyClickInterface myClickInterface) {
        super(mContext, list, myClickInterface);
    }
}
