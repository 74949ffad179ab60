/*
 * Shows students as name and student-number rows in ChildListAdapter's holder and marks each row
 * from its bean's choose flag. It sets no listeners, so the host changes the flags and notifies
 * the adapter for the marks to redraw.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.bean.XueShengListBean;

import java.util.List;

/**
 * Students of a class with their choice marked (single or multiple, as the host sets it); taps
 * come from the host's SwipeItemClickListener.
 */
public class SelectStudentsAdapter extends RecyclerView.Adapter<ChildListAdapter.ViewHolder> {

    private List<XueShengListBean.XyStudentListBean> list;

    public SelectStudentsAdapter(Context mContext, List<XueShengListBean.XyStudentListBean> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ChildListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ChildListAdapter.ViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildListAdapter.ViewHolder holder, int position) {
        XueShengListBean.XyStudentListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // The student number follows the 学号 label and its full-width colon.
        holder.tvInfo.setText("学号：" + bean.getStuNo());
        // The mark is set on every bind so a recycled holder does not keep the previous student's
        // selection.
        holder.setChoose(bean.isChoose());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
