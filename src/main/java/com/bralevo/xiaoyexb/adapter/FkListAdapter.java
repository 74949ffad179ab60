/*
 * Binds a list of feedback entries into item_fk_list rows showing the title, memo, creation date
 * and a reply-status label whose text and colour come from readStatus. The only interaction is the
 * 查看 text: its click goes to the host's MyClickInterface with the row position and code 1, and the
 * host decides what opening a feedback does. The list is kept by reference, so a host that changes
 * it must notify the adapter itself.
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
import com.bralevo.xiaoyexb.bean.FkListBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The user's feedback with its reply state; "查看" reports myClick(position, 1).
 */
public class FkListAdapter extends RecyclerView.Adapter<FkListAdapter.ViewHolder> {

    /**
     * Used only to resolve the status colours during binding.
     */
    private Context mContext;
    private List<FkListBean.ListBean> list;
    private MyClickInterface myClickInterface;

    public FkListAdapter(Context mContext, List<FkListBean.ListBean> list, MyClickInterface myClickInterface) {
        this.mContext = mContext;
        this.list = list;
        this.myClickInterface = myClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fk_list, parent, false);
        // AutoUtils.autoSize rescales the inflated row's layout sizes for the device screen before
        // the holder wraps it.
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FkListBean.ListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvMemo.setText(bean.getMemo());
        holder.tvDate.setText(bean.getCreateDate());
        // readStatus 1 not replied yet, 2 replied.
        if (bean.getReadStatus() == 2) {
            holder.tvStatus.setText("已回复");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_03958b));
        } else {
            holder.tvStatus.setText("待回复");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(R.color.color_ff963a));
        }
        // A fresh listener is set on every bind because holders are recycled, and each one
        // captures the position it was bound at.
        holder.tvChakan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterface.myClick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of failing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_memo)
        TextView tvMemo;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_chakan)
        TextView tvChakan;

        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view; they stay null until this call.
            ButterKnife.bind(this, view);
        }
    }
}
