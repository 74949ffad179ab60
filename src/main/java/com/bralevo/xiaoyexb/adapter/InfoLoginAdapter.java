/*
 * Lists the user's school identities: each row gets an avatar and type label from the type code,
 * then either a bind prompt or the bound name, school details and a switch state. A tap anywhere
 * on a row goes to the host's MyClickInterface with the position and code 1, and the host decides
 * whether that means binding or switching. mContext is used only to resolve colours.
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
import com.bralevo.xiaoyexb.bean.SchoolInfoBean;
import com.bralevo.xiaoyexb.customview.MyClickInterface;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * The user's school identities (1 parent, 2 teacher, 3 manager); bdState 0 is an unbound
 * placeholder. A row tap reports myClick(position, 1).
 */
public class InfoLoginAdapter extends RecyclerView.Adapter<InfoLoginAdapter.ViewHolder> {

    private Context mContext;
    private List<SchoolInfoBean.ListBean> list;
    private MyClickInterface myClickInterface;

    public InfoLoginAdapter(Context mContext, List<SchoolInfoBean.ListBean> list, MyClickInterface myClickInterface) {
        this.mContext = mContext;
        this.list = list;
        this.myClickInterface = myClickInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_info_login, parent, false);
        AutoUtils.autoSize(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SchoolInfoBean.ListBean bean = list.get(position);
        // Only type 1 gets the parent avatar; types 2, 3 and any other code get the teacher image.
        holder.ivAvatar.setImageResource(bean.getType() == 1 ? R.drawable.me_is_jiazhang_img : R.drawable.me_is_laoshi_img);
        // Type 1 gives 家长, 2 gives 老师, and every other code, 3 included, gives 校管.
        holder.tvType.setText(bean.getType() == 1 ? "家长" : bean.getType() == 2 ? "老师" : "校管");
        // Unbound rows blank tvInfo explicitly because a recycled holder could still carry a bound
        // row's details.
        if (bean.getBdState() == 0) {
            holder.tvName.setText("未绑定");
            holder.tvInfo.setText("");
            holder.tvState.setText("去绑定");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.color_f35d5d));
        } else {
            holder.tvName.setText(bean.getName());
            // The school, grade and class names are combined by ChildListAdapter.join.
            holder.tvInfo.setText(ChildListAdapter.join(bean.getSname(), bean.getGname(), bean.getCname()));
            // The identity in use is the chosen one.
            holder.tvState.setText(bean.isChoose() ? "当前身份" : "切换");
            // The chosen identity uses color_03958b and the others grey, matching their 当前身份 and
            // 切换 labels.
            holder.tvState.setTextColor(mContext.getResources().getColor(bean.isChoose() ? R.color.color_03958b : R.color.color_999999));
        }
        // The whole row is clickable whether it is bound or not, so the host sees taps on unbound
        // placeholders too.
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

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_state)
        TextView tvState;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
