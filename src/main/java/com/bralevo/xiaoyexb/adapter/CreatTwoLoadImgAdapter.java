/*
 * Backs an AdapterView grid of chosen images. The final entry is an add button, and every other
 * entry carries a delete badge. getView reuses row views through a holder kept in the view's tag
 * and loads each image with Glide into a rounded-corner drawable. Taps go to the MyClickInterface
 * given at construction: myClick(position, 1) for the add entry and myClick(position, 2) for a
 * delete badge. The last list element is never loaded as an image, so the caller keeps a
 * placeholder there.
 */
package com.bralevo.xiaoyexb.adapter;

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
import com.bralevo.xiaoyexb.customview.MyClickInterface;

import java.util.List;

public class CreatTwoLoadImgAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> list;
    private MyClickInterface myClickInterface;
    private LayoutInflater layoutInflater;

    public CreatTwoLoadImgAdapter(Context mContext, List<String> list, MyClickInterface myClickInterface) {
        this.mContext = mContext;
        this.list = list;
        this.myClickInterface = myClickInterface;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they shift when an earlier image is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no view to recycle. Otherwise the holder stored as
        // the view's tag returns both image views without another lookup.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.item_add_img, null);
            viewHolder.iv_pj_img = convertView.findViewById(R.id.iv_pj_img);
            viewHolder.iv_clear = convertView.findViewById(R.id.iv_clear);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // the last item is the "add image" button
        if (position == list.size() - 1) {
            // The badge is made invisible rather than gone, so the add cell keeps its space.
            viewHolder.iv_clear.setVisibility(View.INVISIBLE);
            Glide.with(mContext).asBitmap().load(R.drawable.home_btn_add_to).into(new BitmapImageViewTarget(viewHolder.iv_pj_img) {
                @Override
                protected void setResource(Bitmap resource) {
                    super.setResource(resource);
                    RoundedBitmapDrawable circularBitmapDrawable =
                            RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                    // Once Glide decodes the bitmap, its corners are rounded by 10 pixels, and
                    // this replaces the plain bitmap that the superclass call set.
                    circularBitmapDrawable.setCornerRadius(10);
                    viewHolder.iv_pj_img.setImageDrawable(circularBitmapDrawable);
                }
            });
            viewHolder.iv_pj_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickInterface.myClick(position, 1);
                }
            });
        } else {
            viewHolder.iv_clear.setVisibility(View.VISIBLE);
            // A recycled view may have been the add cell. Clearing its listener stops it from
            // still firing myClick(position, 1).
            viewHolder.iv_pj_img.setOnClickListener(null);
            // A null entry starts no load, so the view keeps whatever image it already shows.
            if (list.get(position) != null) {
                Glide.with(mContext).asBitmap().load(list.get(position)).into(new BitmapImageViewTarget(viewHolder.iv_pj_img) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCornerRadius(10);
                        viewHolder.iv_pj_img.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }
        }

        // The delete listener is set on every row, including the add cell whose badge is hidden.
        // Each call captures the current position, so a reused view reports the position it now
        // shows.
        viewHolder.iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterface.myClick(position, 2);
            }
        });
        return convertView;
    }

    class ViewHolder {
        ImageView iv_pj_img;
        ImageView iv_clear;
    }
}
