/*
 * Shows each string of a list as one text row. The nested ViewHolder and its create factory
 * inflate item_text_row, and other adapters in this package bind to
 * GiftCertifcateAdapter.ViewHolder for their own one-line rows, so changing that layout or the
 * tv_name lookup changes those lists too.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * One text row per string: the placeholder lists of the gift certificate, group activity and
 * wallet screens (also as GiftCertifcateDetalisAdapter, GroupActivityAdapter, WalletAdapter).
 */
public class GiftCertifcateAdapter extends RecyclerView.Adapter<GiftCertifcateAdapter.ViewHolder> {

    private List<String> list;

    public GiftCertifcateAdapter(Context mContext, List<String> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tvName.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return list == null ? 0 : list.size();
    }

    /**
     * Row of item_text_row, also used by ScNjListAdapter and SearchInfoAdapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Package-private so adapters of other row types can set its text directly.
         */
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_name);
        }

        /**
         * Static factory so any adapter can build this holder; it inflates against parent without
         * attaching, leaving attachment to RecyclerView, and rescales with AutoUtils.
         */
        static ViewHolder create(ViewGroup parent) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
            AutoUtils.autoSize(view);
            return new ViewHolder(view);
        }
    }
}
