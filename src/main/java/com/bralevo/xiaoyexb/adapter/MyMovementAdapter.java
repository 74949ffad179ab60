/*
 * Passes the activity list straight to FindFragmentAdapter, so rows look and behave exactly as
 * that adapter's do.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;

import com.bralevo.xiaoyexb.bean.MyActListBean;

import java.util.List;

/**
 * My signed-up activities: FindFragmentAdapter under MyMovementActivity's name.
 */
public class MyMovementAdapter extends FindFragmentAdapter {

    public MyMovementAdapter(Context mContext, List<MyActListBean.XyActivityListBean> list) {
        super(mContext, list);
    }
}
