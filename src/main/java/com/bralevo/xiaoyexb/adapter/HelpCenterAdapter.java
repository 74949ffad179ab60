/*
 * Lists help questions with every title visible and at most one answer shown. choose holds the
 * expanded position; setChoose toggles it, and onBindViewHolder shows tv_content only on that row,
 * so the host must call a notify method after setChoose before any row changes on screen.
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
import com.bralevo.xiaoyexb.bean.HelpListBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Help questions; the one passed to setChoose shows its answer.
 */
public class HelpCenterAdapter extends RecyclerView.Adapter<HelpCenterAdapter.ViewHolder> {

    private List<HelpListBean.HelpCenterListBean> list;
    /**
     * -1 means no row is expanded, since positions start at 0.
     */
    private int choose = -1;

    public HelpCenterAdapter(Context mContext, List<HelpListBean.HelpCenterListBean> list) {
        this.list = list;
    }

    /**
     * Expands the row at position, or folds it when it is already open; the host notifies after.
     */
    public void setChoose(int position) {
        // With choose at 3, setChoose(3) gives -1 and folds the row, while setChoose(5) gives 5,
        // opening row 5 and closing row 3 on its next bind.
        choose = choose == position ? -1 : position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_center, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvTitle.setText(list.get(position).getTitle());
        holder.tvContent.setText(list.get(position).getContent());
        // Visibility is set both ways on every bind so a recycled holder from the open row does
        // not keep showing its answer.
        holder.tvContent.setVisibility(position == choose ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
