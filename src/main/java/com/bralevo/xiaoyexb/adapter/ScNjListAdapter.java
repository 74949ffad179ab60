/*
 * Shows each grade of the manager's school as one text row, reusing GiftCertifcateAdapter's holder
 * and item_text_row layout. A tap reports the position to MyClickInterface with code 0, and the
 * host looks the grade up in its own list by that index.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.bean.ManageHomeBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;

import java.util.List;

/**
 * The manager's school grades; a row tap reports myClick(position, 0).
 */
public class ScNjListAdapter extends RecyclerView.Adapter<GiftCertifcateAdapter.ViewHolder> {

    private List<ManageHomeBean.XyGradesBean> list;
    private MyClickInterface myClickInterface;

    public ScNjListAdapter(Context mContext, List<ManageHomeBean.XyGradesBean> list, MyClickInterface myClickInterface) {
        this.list = list;
        this.myClickInterface = myClickInterface;
    }

    @NonNull
    @Override
    public GiftCertifcateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return GiftCertifcateAdapter.ViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull GiftCertifcateAdapter.ViewHolder holder, final int position) {
        // The row text joins the school name, the grade name and the literal 年级 through
        // ChildListAdapter.join.
        holder.tvName.setText(ChildListAdapter.join(list.get(position).getSname(), list.get(position).getGname(), "年级"));
        // A listener is set on every bind because holders are recycled, and each captures the
        // position it was bound at.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterface.myClick(position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }
}
