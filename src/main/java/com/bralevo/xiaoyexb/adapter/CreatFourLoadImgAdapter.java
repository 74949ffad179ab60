/*
 * Feeds an AdapterView with image URLs. getView reuses convertView when given, or inflates
 * item_img, then has Glide load the URL at that position into the row's ImageView. getItem returns
 * the URL and getItemId the position.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;

import java.util.List;

/**
 * Read-only grid of an activity's poster images (URLs); cf. CreatTwoLoadImgAdapter, which edits them.
 */
public class CreatFourLoadImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    private LayoutInflater layoutInflater;

    public CreatFourLoadImgAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        // Only positions below getCount are asked for, so a null list, which counts as 0, never
        // reaches this.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the images.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_img, parent, false);
        }
        // The view is looked up on every call because no holder is kept; a new Glide load into a
        // reused ImageView replaces the one still running there.
        ImageView ivImg = convertView.findViewById(R.id.iv_img);
        Glide.with(mContext).load(list.get(position)).into(ivImg);
        return convertView;
    }
}
