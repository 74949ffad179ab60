/*
 * Renders DkPointBean check points in item_creat_point rows and picks each row's icon from the
 * point's type. Delete taps go to the host's MyClickInterface with code 1. The adapter removes
 * nothing itself; it reads the shared list by reference on each bind, so the host changes the list
 * and then notifies.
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
import com.bralevo.xiaoyexb.bean.DkPointBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Check-in points of a new activity with the map's start/end/middle icon; delete reports
 * myClick(position, 1) and the host removes that point.
 */
public class CreatActivityAdapter extends RecyclerView.Adapter<CreatActivityAdapter.ViewHolder> {

    private List<DkPointBean> list;
    private MyClickInterface myClickInterface;

    public CreatActivityAdapter(Context mContext, List<DkPointBean> list, MyClickInterface myClickInterface) {
        this.list = list;
        this.myClickInterface = myClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_point, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 1 start, 2 end, 3 middle: the same icons as the markers.
        int type = list.get(position).getType();
        holder.ivType.setImageResource(type == 1 ? R.drawable.map_starting_point_img
                : type == 2 ? R.drawable.map_end_img : R.drawable.map_dian_img);
        holder.tvName.setText(list.get(position).getName());
        // The listener is replaced on every bind and keeps this bind's position, so after a
        // removal the later rows must be rebound for their codes to point at the right list
        // entries.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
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
     * The fields are filled by CreatActivityAdapter$ViewHolder_ViewBinding when the constructor
     * calls ButterKnife.bind.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_type)
        ImageView ivType;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_delete)
        TextView tvDelete;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
