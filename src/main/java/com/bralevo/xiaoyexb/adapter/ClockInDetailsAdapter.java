/*
 * Lays out clock-in records as a vertical timeline, one RecyclerView row per record: a start row,
 * numbered middle rows and an end row. onBindViewHolder chooses the row kind from the position
 * alone. It toggles the connector views above and below the entry and fills the time text and the
 * gap text from the ClockInItemBean at that position. A null list gives no rows.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.ClockInItemBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ClockInDetailsAdapter extends RecyclerView.Adapter<ClockInDetailsAdapter.ViewHolder> {

    private List<ClockInItemBean> list;
    private Context mContext;

    public ClockInDetailsAdapter(Context mContext, List<ClockInItemBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_details, null);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The first row hides the top connector and the last row hides the bottom one, so the line
        // begins and ends at the end rows. INVISIBLE keeps their space, so the entries stay
        // aligned.
        if (position == 0) {
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
        } else if (position == list.size() - 1) {
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewBottom.setVisibility(View.INVISIBLE);
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
        }

        // The first row shows only its time, labelled as the start, and hides the gap line because
        // no record comes before it.
        if (position == 0) {
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
            holder.tvChufaTime.setText("起 点：" + list.get(position).getClockInTime());
            holder.llTopTime.setVisibility(View.GONE);
        } else if (position == list.size() - 1) {
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewBottom.setVisibility(View.INVISIBLE);
            holder.tvChufaTime.setText("终 点：" + list.get(position).getClockInTime());
            holder.llTopTime.setVisibility(View.VISIBLE);
            holder.tvChazhi.setText(list.get(position).getTopTime());
        } else {
            holder.viewTop.setVisibility(View.VISIBLE);
            holder.viewBottom.setVisibility(View.VISIBLE);
            // Middle rows are labelled by position and clock-in number. For example, position 2
            // with number 3 and time 09:30 reads "2(3)：09:30".
            holder.tvChufaTime.setText(position + "(" + list.get(position).getClockInNum() + ")：" + list.get(position).getClockInTime());
            holder.llTopTime.setVisibility(View.VISIBLE);
            holder.tvChazhi.setText(list.get(position).getTopTime());
        }

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_chufa_time)
        TextView tvChufaTime;
        @BindView(R.id.tv_chazhi)
        TextView tvChazhi;
        @BindView(R.id.ll_top_time)
        LinearLayout llTopTime;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.view_bottom)
        View viewBottom;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
