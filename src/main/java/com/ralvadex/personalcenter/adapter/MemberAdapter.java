/*
 * Shows members in a RecyclerView, each row an ItemMemberView bound with TYPE_FOLLOW, its item and
 * its position. The list is held by reference and replaced through setMemberList.
 * updateFollowState and onFollowChanged change one item's isfollow in place, then call
 * notifyItemChanged with a "refresh" payload. That payload routes the rebind through the payload
 * overload of onBindViewHolder.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.model.MemberModel;
import com.ralvadex.personalcenter.view.ItemMemberView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter {

    public static final int TYPE_FOLLOW = 1;
    public static final int TYPE_FAN = 2;

    private List<MemberModel.MemberList> memberList;

    public void setMemberList(List<MemberModel.MemberList> memberList) {
        this.memberList = memberList;
        notifyDataSetChanged();
    }

    /**
     * Positions at or beyond the list size are ignored. The list must already be set, because
     * memberList is read without a null check.
     */
    public void updateFollowState(int position, int isfollow) {
        if (position < this.memberList.size()) {
            this.memberList.get(position).isfollow = isfollow;
            notifyItemChanged(position, "refresh");
        }
    }

    public void addMembers(List<MemberModel.MemberList> memberList) {
        if (!CollectionUtils.isEmpty(this.memberList)) {
            this.memberList.addAll(memberList);
            notifyDataSetChanged();
        }
    }

    public MemberAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHodler) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemPayloads((ItemViewHodler) holder, position, payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    public ItemViewHodler createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personcenter_member_adapter, parent,
                false);
        return new ItemViewHodler(view);
    }

    public void bindItem(ItemViewHodler holder, int position) {
        MemberModel.MemberList item = memberList.get(position);
        holder.itemFanView.bindData(TYPE_FOLLOW, item, position);
    }

    public void bindItemPayloads(ItemViewHodler holder, int position, List payloads) {
        // An empty payload list means a full bind. A non-empty one, such as "refresh", rebinds the
        // same view with the current item, so both paths end in bindData.
        if (payloads.isEmpty()) {
            bindItem(holder, position);
        } else {
            holder.itemFanView.bindData(TYPE_FOLLOW, memberList.get(position), position);
        }
    }


    @Override
    public int getItemCount() {
        // Returns 0 while no list or an empty list is held, so no bind is requested before
        // setMemberList supplies entries.
        return CollectionUtils.isEmpty(memberList) ? 0 : memberList.size();
    }

    public static class ItemViewHodler extends RecyclerView.ViewHolder {
        @BindView(R2.id.fan_layout)
        ItemMemberView itemFanView;

        public ItemViewHodler(View itemView) {
            super(itemView);
            // Binding in the constructor fills itemFanView once per holder, so every later bind
            // can use it directly.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * With isToggle true, the toast depends on the isfollow argument: 1 and 0 each show one
     * message, other values show none. The stored isfollow then flips by its own current value: 0
     * becomes 5, anything else becomes 0. With isToggle false, the argument is stored as is.
     */
    public void onFollowChanged(boolean isToggle, int position, int isfollow) {
        if (position < memberList.size()) {
            MemberModel.MemberList memberList = this.memberList.get(position);
            if (isToggle) {
                if (isfollow == 1)
                    ToastUtils.show("关注成功");
                else if (isfollow == 0)
                    ToastUtils.show("取消关注成功");
                memberList.isfollow = memberList.isfollow == 0 ? 5 : 0;
            } else {
                memberList.isfollow = isfollow;
            }

            notifyItemChanged(position, "refresh");
        }
    }

}
