/*
 * Shows MyActListBean activities in item_activity rows. onBindViewHolder only unpacks the bean.
 * The static ViewHolder creates the row, binds its views through ButterKnife and formats them in
 * show. CreateActListAdapter reuses create and show, so changing show changes both lists. The list
 * is read by reference, and null shows no rows.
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

import com.bumptech.glide.Glide;
import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.MyActListBean;
import com.bralevo.xiaoyexb.utils.StringUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Activities the user signed up for (also as MyMovementAdapter); taps come from the host's
 * SwipeItemClickListener.
 */
public class FindFragmentAdapter extends RecyclerView.Adapter<FindFragmentAdapter.ViewHolder> {

    /**
     * Passed to show for Glide loads and for looking up state colors.
     */
    private Context mContext;
    private List<MyActListBean.XyActivityListBean> list;

    public FindFragmentAdapter(Context mContext, List<MyActListBean.XyActivityListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MyActListBean.XyActivityListBean bean = list.get(position);
        holder.show(mContext, bean.getUrl(), bean.getActivityTitle(), bean.getState(), bean.getStartTime(),
                bean.getEndTime(), bean.getReceivdCount(), bean.getNumber(), bean.getFee());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Row of item_activity, also used by CreateActListAdapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field names must match FindFragmentAdapter$ViewHolder_ViewBinding, which sets them when
         * the constructor calls ButterKnife.bind.
         */
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_fee)
        TextView tvFee;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Inflated without attaching to parent, since the RecyclerView adds the row itself;
         * AutoUtils then scales it.
         */
        static ViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false);
            AutoUtils.autoSize(view);
            return new ViewHolder(view);
        }

        /**
         * url holds comma-joined poster URLs, the first is shown. state: 0 unpaid, 1 not started,
         * 2 running, 3 ended.
         */
        void show(Context context, String url, String title, int state, String startTime, String endTime,
                  int receivdCount, int number, BigDecimal fee) {
            // Only the text before the first comma is loaded. For example, a,b loads a, a URL with
            // no comma loads whole, and a null url passes null to Glide.
            Glide.with(context).load(url == null ? null : url.split(",")[0]).into(ivImg);
            tvTitle.setText(title);
            // Any state other than 0, 1 or 2 falls to the last branch and gets the ended label in
            // grey.
            if (state == 0) {
                tvState.setText("待支付");
                tvState.setTextColor(context.getResources().getColor(R.color.color_f35d5d));
            } else if (state == 1) {
                tvState.setText("未开始");
                tvState.setTextColor(context.getResources().getColor(R.color.color_ff963a));
            } else if (state == 2) {
                tvState.setText("进行中");
                tvState.setTextColor(context.getResources().getColor(R.color.color_03958b));
            } else {
                tvState.setText("已结束");
                tvState.setTextColor(context.getResources().getColor(R.color.color_999999));
            }
            // A null start or end time appears as the word null in the text.
            tvTime.setText(startTime + "至" + endTime);
            // For example, 3 signed up out of 20 gives 已报名 3/20.
            tvNum.setText("已报名 " + receivdCount + "/" + number);
            // A null fee shows ¥ 0; otherwise toPlainString keeps the fee out of exponent notation
            // before subZeroAndDot.
            tvFee.setText("¥ " + (fee == null ? "0" : StringUtil.subZeroAndDot(fee.toPlainString())));
        }
    }
}
