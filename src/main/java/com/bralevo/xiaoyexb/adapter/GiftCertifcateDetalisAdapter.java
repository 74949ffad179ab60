package com.bralevo.xiaoyexb.adapter;

import android.content.Context;

import java.util.List;

/**
 * The placeholder list of GiftCertificateDetalisAct: GiftCertifcateAdapter under its name.
 */
public class GiftCertifcateDetalisAdapter extends GiftCertifcateAdapter {

    public GiftCertifcateDetalisAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }
}
