package com.bralevo.xiaoyexb.adapter;

import android.content.Context;

import java.util.List;

/**
 * The placeholder list of WalletActivity: GiftCertifcateAdapter under its name.
 */
public class WalletAdapter extends GiftCertifcateAdapter {

    public WalletAdapter(Context mContext, List<String> list) {
        super(mContext, list);
    }
}
