/*
 * Forwards the context, the bindings list and the click callback unchanged to ChildListAdapter, so
 * rows and click codes match that adapter's.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;

import com.bralevo.xiaoyexb.bean.HaiZiListBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;

import java.util.List;

/**
 * The teacher bindings list: ChildListAdapter under ChooseTeacherActivity's name.
 */
public class TeacherListAdapter extends ChildListAdapter {

    public TeacherListAdapter(Context mContext, List<HaiZiListBean.ListBean> list, MyClickInterface myClickInterface) {
        super(mContext, list, myClickInterface);
    }
}
