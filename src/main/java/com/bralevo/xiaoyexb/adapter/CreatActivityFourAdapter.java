/*
 * Shows LjContentBean coupons read-only in item_creat_coupon rows. onCreateViewHolder inflates and
 * scales a row, and onBindViewHolder writes the name and the count followed by 张. No listeners are
 * set, so the rows take no taps.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.LjContentBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Read-only coupons of an activity: title and count.
 */
public class CreatActivityFourAdapter extends RecyclerView.Adapter<CreatActivityFourAdapter.ViewHolder> {

    private List<LjContentBean> list;

    public CreatActivityFourAdapter(Context mContext, List<LjContentBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_coupon, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        // Concatenating with 张 makes the argument a String, so setText shows the value as text;
        // for example, 3 becomes 3张.
        holder.tvCount.setText(list.get(position).getCouponCount() + "张");
    }

    @Override
    public int getItemCount() {
        // The host passes the parsed coupon JSON, which may be null.
        return list == null ? 0 : list.size();
    }

    /**
     * Holder fields are filled by CreatActivityFourAdapter$ViewHolder_ViewBinding when
     * ButterKnife.bind runs.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
