/*
 * Binds one ranking bean per item_bj_rank row and picks the status label and badge from the bean's
 * type. Row taps go to the MyClickInterface the host passes in. onCreateViewHolder inflates and
 * scales a row, the ViewHolder gets its views through ButterKnife, and onBindViewHolder fills them
 * from the list. The list is kept by reference rather than copied.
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
import com.bralevo.xiaoyexb.bean.OneBjPaimingBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.bralevo.xiaoyexb.utils.TimeUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Day ranking of a class or grade: rank, name, status, time and score (the columns 姓名/状态/成绩/分数).
 * A row tap reports myClick(position, 1) to open the student.
 */
public class BjRankAdapter extends RecyclerView.Adapter<BjRankAdapter.ViewHolder> {

    /**
     * Rows in display order; a null list shows no rows.
     */
    private List<OneBjPaimingBean.RankListBean> list;
    /**
     * Called on every row tap without a null check, so the host must pass a listener.
     */
    private MyClickInterface myClickInterface;

    public BjRankAdapter(Context mContext, List<OneBjPaimingBean.RankListBean> list, MyClickInterface myClickInterface) {
        this.list = list;
        this.myClickInterface = myClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bj_rank, parent, false);
        // Scales each freshly inflated row once; recycled holders reach onBindViewHolder already
        // scaled.
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        OneBjPaimingBean.RankListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        //type类型：1=出勤，2=请假，3=缺勤，4=未排班，5= 暂停中
        if (bean.getType() == 1) {
            holder.tvState.setText("出勤");
            holder.tvState.setBackgroundResource(R.drawable.shape_03958b_r10);
            holder.tvRanking.setText(String.valueOf(bean.getRanking()));
            // A null times value shows the literal 0 and skips secondToFMTime.
            holder.tvTimes.setText(bean.getTimes() == null ? "0" : TimeUtil.secondToFMTime(bean.getTimes().longValue()));
            // toPlainString keeps the score out of exponent notation before subZeroAndDot formats
            // it; a null score shows 0.
            holder.tvScore.setText(bean.getScore() == null ? "0" : StringUtil.subZeroAndDot(bean.getScore().toPlainString()));
        } else {
            if (bean.getType() == 2) {
                holder.tvState.setText("请假");
                holder.tvState.setBackgroundResource(R.drawable.shape_f35d5d_r5);
            } else if (bean.getType() == 3) {
                holder.tvState.setText("缺勤");
                holder.tvState.setBackgroundResource(R.drawable.shape_999999_r5);
            } else {
                // Type 4 and any unknown type share the grey badge; only type 5 gets its own
                // label.
                holder.tvState.setText(bean.getType() == 5 ? "暂停" : "暂无");
                holder.tvState.setBackgroundResource(R.drawable.shape_cccccc_r5);
            }
            // Only a present day has a rank, a time and a score.
            holder.tvRanking.setText("-");
            holder.tvTimes.setText("...");
            holder.tvScore.setText("...");
        }
        // A new listener replaces the previous one on every bind and captures this bind's
        // position; 1 is the only code this adapter sends.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterface.myClick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Field names must match BjRankAdapter$ViewHolder_ViewBinding, which fills them when the
     * constructor calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_times)
        TextView tvTimes;
        @BindView(R.id.tv_score)
        TextView tvScore;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
