/*
 * Lets the user edit coupon rows in item_creat_coupon_edit and sends every text change and delete
 * tap to the host's MyClickInterfaceTwo. Each message carries a row position, a code and the text.
 * Each holder tracks its current row in pos, and a Watcher per EditText reads pos when text
 * changes. The adapter changes no bean itself; the host stores the values it receives.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bralevo.xiaoyexb.R;
import com.bralevo.xiaoyexb.bean.LjContentBean;
import com.bralevo.xiaoyexb.customview.MyClickInterfaceTwo;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Editable coupon rows of a new activity: edits report myClick(position, 1, title) and
 * myClick(position, 2, count), delete reports myClick(position, 3, "").
 */
public class CreatActivityThreeAdapter extends RecyclerView.Adapter<CreatActivityThreeAdapter.ViewHolder> {

    private List<LjContentBean> list;
    /**
     * Gets codes 1 and 2 from the watchers on every text change, and code 3 from delete taps.
     */
    private MyClickInterfaceTwo myClickInterfaceTwo;

    public CreatActivityThreeAdapter(Context mContext, List<LjContentBean> list, MyClickInterfaceTwo myClickInterfaceTwo) {
        this.list = list;
        this.myClickInterfaceTwo = myClickInterfaceTwo;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_creat_coupon_edit, parent, false);
        AutoUtils.autoSize(view);
        ViewHolder holder = new ViewHolder(view);
        // One watcher per field for the holder's life; it reports the row the holder shows now.
        holder.etName.addTextChangedListener(new Watcher(holder, 1));
        holder.etCount.addTextChangedListener(new Watcher(holder, 2));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The position is set first, so the watchers echo the row's own values back to it.
        holder.pos = position;
        holder.etName.setText(list.get(position).getName());
        holder.etCount.setText(list.get(position).getCouponCount());
        // Delete keeps this bind's position and sends an empty text, so the host tells it from an
        // emptied field only by code 3.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myClickInterfaceTwo.myClick(position, 3, "");
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Reads holder.pos when text changes rather than when built, so one Watcher serves whichever
     * row its holder is recycled into. type is the code sent: 1 for name, 2 for count.
     */
    private class Watcher implements TextWatcher {
        private ViewHolder holder;
        private int type;

        Watcher(ViewHolder holder, int type) {
            this.holder = holder;
            this.type = type;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // An emptied field sends an empty string, not null.
            myClickInterfaceTwo.myClick(holder.pos, type, s.toString());
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.et_name)
        EditText etName;
        @BindView(R.id.et_count)
        EditText etCount;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        /**
         * The row this holder shows; updated on every bind.
         */
        int pos;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
