/*
 * Shows a list of check-in locations as RecyclerView rows, each with the location's name and
 * address and, depending on a state code given at construction, a head-count line.
 * onCreateViewHolder inflates a scaled row, and its holder binds its views by id. onBindViewHolder
 * then fills that holder from the list entry at the given position. The list is kept by reference,
 * so changes to it appear once the adapter is notified.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.ActivityDetailsBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CheckInlocationAdapter extends RecyclerView.Adapter<CheckInlocationAdapter.ViewHolder> {

    private List<ActivityDetailsBean.MapBean.XyPunchClockListBean> list;
    private Context mContext;
    /**
     * State code that picks the row style in onBindViewHolder: "1", "2" or "3". Any other value
     * leaves visibility, colour and head count as the recycled row last had them.
     */
    private String state;

    public CheckInlocationAdapter(Context mContext, List<ActivityDetailsBean.MapBean.XyPunchClockListBean> list,String state) {
        this.mContext = mContext;
        this.list = list;
        this.state = state;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated once, scaled, and that view is handed to the holder.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_location, null);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // State "1" hides the head-count block and colours the name red. State "2" shows the count
        // in red, so number 12 becomes "12人". State "3" shows the count with the name in grey.
        if (state.equals("1")){
            holder.rlDkRenshu.setVisibility(View.GONE);
            holder.tvDkAddrsNum.setTextColor(Color.parseColor("#F35D5D"));
        }else if (state.equals("2")){
            holder.rlDkRenshu.setVisibility(View.VISIBLE);
            holder.tvDkAddrsNum.setTextColor(Color.parseColor("#F35D5D"));
            holder.tvDkRenshu.setText(list.get(position).getNumber()+"人");
        }else if (state.equals("3")){
            holder.rlDkRenshu.setVisibility(View.VISIBLE);
            holder.tvDkAddrsNum.setTextColor(Color.parseColor("#999999"));
            holder.tvDkRenshu.setText(list.get(position).getNumber()+"人");
        }
        // Name and address are set after the branch, so every state fills them.
        holder.tvDkAddrsNum.setText(list.get(position).getPname());
        holder.tvDkAddrs.setText(list.get(position).getPaddress());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created or bound.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_dk_addrs_num)
        TextView tvDkAddrsNum;
        @BindView(R.id.tv_dk_addrs)
        TextView tvDkAddrs;
        @BindView(R.id.tv_dk_renshu)
        TextView tvDkRenshu;
        @BindView(R.id.tv_dk_renshu_title)
        TextView tvDkRenshuTitle;
        @BindView(R.id.rl_dk_renshu)
        RelativeLayout rlDkRenshu;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
