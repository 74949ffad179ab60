/*
 * Shows a list of class beans in the shared item_choose row from ChildListAdapter. Its name line
 * joins grade and class name, its info line shows getSname, and its icon follows the bean's
 * isChoose flag. The list is kept by reference, so a changed flag shows once the adapter is
 * notified.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.bean.BanJiListBean;

import java.util.List;

/**
 * Classes of a grade with the host's single choice marked; taps come from the host's
 * SwipeItemClickListener.
 */
public class BanJiAdapter extends RecyclerView.Adapter<ChildListAdapter.ViewHolder> {

    private List<BanJiListBean.XyClassinfosBean> list;

    public BanJiAdapter(Context mContext, List<BanJiListBean.XyClassinfosBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ChildListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChildListAdapter.ViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildListAdapter.ViewHolder holder, int position) {
        BanJiListBean.XyClassinfosBean bean = list.get(position);
        // join skips null parts, so a bean with no grade name shows only its class name rather
        // than the text null.
        holder.tvName.setText(ChildListAdapter.join(bean.getGname(), bean.getCname()));
        holder.tvInfo.setText(bean.getSname());
        holder.setChoose(bean.isChoose());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be set up before any data arrives.
        return list == null ? 0 : list.size();
    }
}
