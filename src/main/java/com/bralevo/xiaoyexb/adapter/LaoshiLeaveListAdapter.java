/*
 * Shows student leave records in a RecyclerView, one item_leave_list row per entry of the list
 * passed in. Each bind copies the record's creation time, student name, reason and start time into
 * the row. It labels who submitted the record from its type and styles the row and its action
 * button from its status. Taps on that button go to the MyClickInterface callback with the row
 * position and the code 1, whatever the status; the adapter changes no data itself.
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
import com.bralevo.xiaoyexb.bean.LaoshiQingjiaListBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class LaoshiLeaveListAdapter extends RecyclerView.Adapter<LaoshiLeaveListAdapter.ViewHolder>{

    private Context mContext;
    /**
     * Only the reference is stored, so the caller's later changes appear once the adapter is
     * notified. It may be null, which getItemCount reports as zero rows.
     */
    private List<LaoshiQingjiaListBean.XyStudentLeaveListBean> list;
    private MyClickInterface myClickInterface;

    public LaoshiLeaveListAdapter(Context mContext, List<LaoshiQingjiaListBean.XyStudentLeaveListBean> list, MyClickInterface myClickInterface) {
        this.mContext = mContext;
        this.list = list;
        this.myClickInterface = myClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With the parent passed but attachToRoot false, the row gets the parent's layout params
        // and RecyclerView does the attaching. autoSize then lets the AutoLayout library rescale
        // the row's dimensions.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_leave_list, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // A null entry still counts as a row but gets no text, colours or click listener from this
        // bind.
        if (list.get(position) == null) {
            return;
        }
        holder.tvTitle.setText(list.get(position).getCreateTime());
        holder.tvQjr.setText(list.get(position).getStuName());
        holder.tvLiyou.setText(list.get(position).getReason());
        holder.tvShijian.setText(list.get(position).getStartTime());
        //1- 家长 2- 老师
        if (list.get(position).getType() == 1) {
            // Type 1 gets the parent-submitted label and type 2 the teacher-submitted one. Any
            // other type leaves tvSqr's text unchanged.
            holder.tvSqr.setText("家长提交的请假");
        } else if (list.get(position).getType() == 2) {
            holder.tvSqr.setText("老师提交的请假");
        }

        // Each status branch sets the button's visibility and all six text colours, because a
        // recycled holder still carries the previous row's styling. Status 1 shows the button as
        // 取消 (cancel), status 2 hides it, and any other value, e.g. 3, shows it as 已取消 (cancelled)
        // with color_cccccc text.
        if (list.get(position).getStatus() == 1) {
            holder.tvQuxiao.setVisibility(View.VISIBLE);
            holder.tvQuxiao.setText("取消");
            holder.tvQuxiao.setBackgroundResource(R.drawable.shape_f35d5d_r5);
            holder.tvQjr.setTextColor(mContext.getResources().getColor(R.color.color_ff963a));
            holder.tvSqr.setTextColor(mContext.getResources().getColor(R.color.color_010e23));
            holder.tvLiyou.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.tvShijian.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.tvLiyouTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            holder.tvTimeTitle.setTextColor(mContext.getResources().getColor(R.color.color_666666));

        } else if (list.get(position).getStatus() == 2) {
            holder.tvQuxiao.setVisibility(View.GONE);
            holder.tvQjr.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvSqr.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvLiyou.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvShijian.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvLiyouTitle.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvTimeTitle.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
        } else {
            holder.tvQuxiao.setVisibility(View.VISIBLE);
            holder.tvQuxiao.setText("已取消");
            holder.tvQuxiao.setBackgroundResource(R.drawable.shape_cccccc_r5);
            holder.tvQjr.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvSqr.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvLiyou.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvShijian.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvLiyouTitle.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
            holder.tvTimeTitle.setTextColor(mContext.getResources().getColor(R.color.color_cccccc));
        }
        // Position is captured when the row is bound. The callback fires for every visible button,
        // including the 已取消 one.
        holder.tvQuxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterface.myClick(position,1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never called to index into it.
        return list == null ? 0 : list.size();
    }

    /**
     * Inner non-static class, so each holder references its adapter. ButterKnife.bind fills the
     * annotated fields by running LaoshiLeaveListAdapter$ViewHolder_ViewBinding on the row.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_qjr)
        TextView tvQjr;
        @BindView(R.id.tv_liyou)
        TextView tvLiyou;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_end_time)
        TextView tvendtime;
        @BindView(R.id.tv_quxiao)
        TextView tvQuxiao;
        @BindView(R.id.tv_sqr)
        TextView tvSqr;
        @BindView(R.id.tv_shijian)
        TextView tvShijian;
        @BindView(R.id.tv_liyou_title)
        TextView tvLiyouTitle;
        @BindView(R.id.tv_time_title)
        TextView tvTimeTitle;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
