/*
 * Lists HaiZiListBean entries in item_choose rows and switches every row between a choice mode and
 * the isJb mode the host sets. onBindViewHolder picks a display name and builds the info line with
 * join. It then shows either the choice icon with a row listener or the tv_jiebang button, and
 * both report to the host's MyClickInterface. The package-visible join, ViewHolder.create and
 * setChoose let BanJiAdapter reuse the same row.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.HaiZiListBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Bound children (also teachers and managers, as TeacherListAdapter and XgListAdapter). A row tap
 * reports myClick(position, 1); in unbind mode (setIsJb(1)) only the unbind button reports
 * myClick(position, 2).
 */
public class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.ViewHolder> {

    private List<HaiZiListBean.ListBean> list;
    private MyClickInterface myClickInterface;
    /**
     * Read on every bind, so a change shows only on rows bound afterwards; any value other than 1
     * behaves like 0.
     */
    private int isJb = 0;

    public ChildListAdapter(Context mContext, List<HaiZiListBean.ListBean> list, MyClickInterface myClickInterface) {
        this.list = list;
        this.myClickInterface = myClickInterface;
    }

    /**
     * 0 normal, 1 unbind mode; the host calls notifyDataSetChanged after.
     */
    public void setIsJb(int isJb) {
        this.isJb = isJb;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        HaiZiListBean.ListBean bean = list.get(position);
        // Children carry stuName, teachers and managers only name.
        holder.tvName.setText(StringUtil.isEmpty(bean.getStuName()) ? bean.getName() : bean.getStuName());
        // For example, join("S", null, "C") gives SC; all-null parts give an empty string.
        holder.tvInfo.setText(join(bean.getSname(), bean.getGname(), bean.getCname()));
        if (isJb == 1) {
            holder.ivChoose.setVisibility(View.GONE);
            holder.tvJiebang.setVisibility(View.VISIBLE);
            // Clearing the row listener matters because holders are recycled. A row bound earlier
            // in choice mode would otherwise still report code 1.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.tvJiebang.setVisibility(View.GONE);
            holder.ivChoose.setVisibility(View.VISIBLE);
            holder.setChoose(bean.isChoose());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickInterface.myClick(position, 1);
                }
            });
        }
        // The button gets a listener in both modes, but it is GONE unless isJb is 1, so only that
        // mode can report code 2.
        holder.tvJiebang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterface.myClick(position, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Joins the non-null parts with no separator, e.g. school, grade and class names.
     */
    static String join(String... parts) {
        // No separator is added; an empty or all-null argument list yields an empty string, never
        // null.
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    /**
     * Row of item_choose, also used by BanJiAdapter and SelectStudentsAdapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.tv_jiebang)
        TextView tvJiebang;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Inflates without attaching to parent, since the RecyclerView adds the row itself, then
         * scales it with AutoUtils. BanJiAdapter calls this too, so both lists size rows alike.
         */
        static ViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose, parent, false);
            AutoUtils.autoSize(view);
            return new ViewHolder(view);
        }

        /**
         * Changes only the image; the caller decides whether ivChoose is visible.
         */
        void setChoose(boolean choose) {
            ivChoose.setImageResource(choose ? R.drawable.login_btn_selected_yes : R.drawable.login_btn_selected_not);
        }
    }
}
