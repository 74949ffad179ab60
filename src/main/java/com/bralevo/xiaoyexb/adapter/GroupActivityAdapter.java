package com.bralevo.xiaoyexb.adapter;

import android.content.Context;

import java.util.List;

/**
 * The placeholder list of GroupActivityActivity: GiftCertifcateAdapter under its name.
 */
public class GroupActivityAdapter extends GiftCertifcateAdapter {

    public GroupActivityAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }
}
