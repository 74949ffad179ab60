/*
 * Shows the user's own activities in the same item_activity rows as FindFragmentAdapter.
 * onCreateViewHolder takes the row from FindFragmentAdapter.ViewHolder.create. onBindViewHolder
 * passes the bean's URL, title, state, times, counts and fee to the holder's show, which does all
 * the formatting. Only the bean type differs from FindFragmentAdapter.
 */
package com.bralevo.xiaoyexb.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralevo.xiaoyexb.bean.MyCreateActListBean;

import java.util.List;

/**
 * Activities the user created, in the activity row of FindFragmentAdapter; taps come from the
 * host's SwipeItemClickListener.
 */
public class CreateActListAdapter extends RecyclerView.Adapter<FindFragmentAdapter.ViewHolder> {

    /**
     * Handed to show, which uses it to start Glide loads and resolve the state colors.
     */
    private Context mContext;
    private List<MyCreateActListBean.XyActivityListBean> list;

    public CreateActListAdapter(Context mContext, List<MyCreateActListBean.XyActivityListBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @NonNull
    @Override
    public FindFragmentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return FindFragmentAdapter.ViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull FindFragmentAdapter.ViewHolder holder, int position) {
        MyCreateActListBean.XyActivityListBean bean = list.get(position);
        // Arguments must follow show's parameter order; getReceivdCount and getNumber become the
        // two sides of the count text, e.g. 3/20 for 3 and 20.
        holder.show(mContext, bean.getUrl(), bean.getActivityTitle(), bean.getState(), bean.getStartTime(),
                bean.getEndTime(), bean.getReceivdCount(), bean.getNumber(), bean.getFee());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
