/*
 * Shows one image per URL string in item_img rows, loading each through Glide with the adapter's
 * context; rows have no click handling and the list is only read.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Read-only images (URLs) attached to a feedback.
 */
public class FkXiangqingImgAdapter extends RecyclerView.Adapter<FkXiangqingImgAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list;

    public FkXiangqingImgAdapter(Context mContext, List<String> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Glide ties the request to the ImageView, so binding a recycled holder replaces the load
        // it had for an earlier URL.
        Glide.with(mContext).load(list.get(position)).into(holder.ivImg);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;

        public ViewHolder(View view) {
            super(view);
            // The image view is looked up once per holder, so binding does no view search.
            ivImg = view.findViewById(R.id.iv_img);
        }
    }
}
