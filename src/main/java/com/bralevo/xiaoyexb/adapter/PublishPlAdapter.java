/*
 * Supplies an AdapterView with one item_add_img_two cell per string in the list. Each string is
 * loaded through Glide as a bitmap and drawn with rounded corners. A tap on a cell's clear icon
 * reports that cell's position and true to the MyClickBq callback. Removing the entry and
 * refreshing are left to that callback's owner.
 */
package com.bralevo.xiaoyexb.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.utils.MyClickBq;

import java.util.List;

public class PublishPlAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    private MyClickBq myClickBq;
    private LayoutInflater layoutInflater;

    public PublishPlAdapter(Context mContext, List<String> list, MyClickBq myClickBq) {
        this.mContext = mContext;
        this.list = list;
        this.myClickBq = myClickBq;
        layoutInflater = LayoutInflater.from(mContext);

    }

    @Override
    public int getCount() {
        // The list has to be non-null, and the caller's additions show only after
        // notifyDataSetChanged.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when earlier entries are removed.
        return position;
    }

    /**
     * Suppresses lint's CheckResult warning about the unused value that Glide's into returns.
     */
    @SuppressLint("CheckResult")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new cell is inflated, and its two ImageViews cached in a tag-stored holder, only when
        // no old view is offered. Otherwise the cached holder is reused.
        if (null == convertView) {
            convertView = layoutInflater.inflate(R.layout.item_add_img_two, null);
            holder = new ViewHolder();
            holder.iv_pj_img = convertView.findViewById(R.id.iv_pj_img);
            holder.iv_clear = convertView.findViewById(R.id.iv_clear);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The string is Glide's load model, so it can be any source Glide accepts, such as a file
        // path or URL.
        Glide.with(mContext)
                .asBitmap()
                .load(list.get(position))
.into(new BitmapImageViewTarget(holder.iv_pj_img) {
    @Override
    protected void setResource(Bitmap resource) {
        // The superclass shows the plain bitmap first. It is then replaced by a rounded copy with
        // a 10 pixel corner radius.
        super.setResource(resource);
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
        //设置图片圆角角度
        roundedBitmapDrawable.setCornerRadius(10);
        holder.iv_pj_img.setImageDrawable(roundedBitmapDrawable);
    }
});

        holder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is set again on every getView, so a reused cell reports its current
                // position.
                myClickBq.myClick(position, true);
            }
        });

        return convertView;
    }

    class ViewHolder {
        ImageView iv_pj_img, iv_clear;
    }

}
