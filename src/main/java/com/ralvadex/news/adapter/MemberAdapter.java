/*
 * Shows a list of members in a RecyclerView, each rendered by an item view given the member and
 * its position. Follow-state changes call notifyItemChanged with a "refresh" payload, which the
 * payload overload of onBindViewHolder receives. setMembers must run before the other mutators,
 * because they read members without a null check.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.MemberModel;
import com.ralvadex.news.widget.comm.ItemMemberView;

import java.util.List;

public class MemberAdapter extends RecyclerView.Adapter{

    private List<MemberModel.MemberList> members;




    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemView((ItemViewHodler) holder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        bindItemViewWithPayloads((ItemViewHodler) holder,position,payloads);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent,viewType);
    }


    /**
     * The caller's list is kept by reference. addMembers then appends to that same list.
     */
    public void setMembers(List<MemberModel.MemberList> members) {
        this.members = members;
        notifyDataSetChanged();
    }

    /**
     * Positions past the end are ignored. A negative position would throw from get.
     */
    public void setFollowState(int position,int isFollow){
        if (position < members.size()){
            members.get(position).isfollow = isFollow;
            notifyItemChanged(position,"refresh");
        }
    }

    public void addMembers(List<MemberModel.MemberList> memberList){
        // If the current list is null or empty, the new members are dropped. Use setMembers to
        // load the first batch.
        if (!CollectionUtils.isEmpty(members)){
            members.addAll(memberList);
            notifyDataSetChanged();
        }
    }



    public ItemViewHodler createItemViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and false applies the parent's layout params without attaching
        // the view. RecyclerView attaches it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_member_adapter,parent,false);
        return new ItemViewHodler(view);
    }

    public void bindItemView(ItemViewHodler hodler, int position) {
        MemberModel.MemberList member = members.get(position);
        hodler.itemFanView.bindData(1, member,position);
    }

    /**
     * Both branches bind the full row, so payload and plain rebinds produce the same result.
     */
    public void bindItemViewWithPayloads(ItemViewHodler hodler,int position,List payloads){
        if (payloads.isEmpty()){
            bindItemView(hodler,position);
        }else {
            MemberModel.MemberList member = members.get(position);
            hodler.itemFanView.bindData(1, member,position);
        }
    }


    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(members) ? 0 : members.size();
    }

    public void toggleFollow(boolean zan, int position, int result) {
        if (position < members.size()){
            MemberModel.MemberList member = members.get(position);
            // When zan is true, result only selects the toast: 1 shows "follow succeeded" and 0
            // shows "unfollow succeeded".
            if (zan) {
                if (result==1){
                    ToastUtils.showToast("关注成功");
                }
                else if (result == 0) {
                    ToastUtils.showToast("取消关注成功");
                }
                // Flips the state: 0 becomes 5, and 5 or any other value becomes 0.
                member.isfollow = member.isfollow == 0 ? 5 : 0;

            }else {
                // When zan is false, the server's result is stored as the follow state directly.
                member.isfollow = result;
            }
            notifyItemChanged(position,"refresh");

        }
    }

    public static class ItemViewHodler extends RecyclerView.ViewHolder{

        @BindView(R.id.fan_layout)
        ItemMemberView itemFanView;

        public ItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}
