/*
 * Shows the title of each search-suggestion result as one text row in GiftCertifcateAdapter's
 * holder. A tap hands the position with code 1 to MyClickInterface, so the host reads the chosen
 * suggestion, with whatever else it carries, from its own list by that index.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.tencent.lbssearch.object.result.SuggestionResultObject;

import java.util.List;

/**
 * Address suggestions in SearchForActivity's popup; a row tap reports myClick(position, 1).
 */
public class SearchInfoAdapter extends RecyclerView.Adapter<GiftCertifcateAdapter.ViewHolder> {

    private List<SuggestionResultObject.SuggestionData> list;
    private MyClickInterface myClickInterface;

    public SearchInfoAdapter(Context mContext, List<SuggestionResultObject.SuggestionData> list, MyClickInterface myClickInterface) {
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
        // title is a public field of SuggestionData and is read directly.
        holder.tvName.setText(list.get(position).title);
        // A listener is set on every bind because holders are recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterface.myClick(position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }
}
