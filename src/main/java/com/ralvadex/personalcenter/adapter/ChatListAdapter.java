/*
 * Lists chat groups in a RecyclerView. Each row shows the group logo as a circle, the group name,
 * and a participant count in bold coloured HTML followed by a fixed suffix. The row layout carries
 * its item as a tag, and the holder's click handler reads that tag to open the chat room by group
 * id, so the tag must be set during binding before a click can work.
 */
package com.ralvadex.personalcenter.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.model.ChatInfo;
import com.ralvadex.personalcenter.tools.LoginHelper;
import carmodel.presenter.ImageLoader;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter {
    private List<ChatInfo.ChatInfoList> chatList;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((ItemViewHodler) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }


    /**
     * Replacing the list triggers a full refresh. A null list shows no rows, because getItemCount
     * then returns zero.
     */
    public void setChatList(List<ChatInfo.ChatInfoList> chatList) {
        this.chatList = chatList;
        notifyDataSetChanged();
    }

    public ItemViewHodler createItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personcenter_adapter_chat_list, parent, false);
        return new ItemViewHodler(view);
    }

    public void bindItemHolder(ItemViewHodler holder, int position) {
        ChatInfo.ChatInfoList item = chatList.get(position);
        if (item == null) {
            return;
        }
        ImageLoader.load(item.groupLogo).circle(true).into(holder.mUserImage);
        holder.mChatName.setText(item.groupName);
        // For example, a totalCount of 35 is wrapped as a bold, coloured "35" by Html.fromHtml and
        // then followed by the suffix.
        String str = item.totalCount + "";
        String countHtml = "<font color='#FE4B3A'><b>" + str + "</b></font>";
        String suffix = "人正在参与热聊";
        holder.mChatCount.setText(Html.fromHtml(countHtml + suffix));
        // onClick reads this tag to find the group. The tag is reset on every bind, so a recycled
        // row opens the room of the item it now shows.
        holder.mLayout.setTag(item);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(chatList) ? 0 : chatList.size();
    }

    public static class ItemViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R2.id.chat_count)
        TextView mChatCount;
        @BindView(R2.id.chat_name)
        TextView mChatName;
        @BindView(R2.id.iv_logo)
        ImageView mUserImage;
        @BindView(R2.id.chat_rl)
        RelativeLayout mLayout;

        public ItemViewHodler(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields here. mLayout is null before this call, so
            // the listener can only be attached after it.
            ButterKnife.bind(this, itemView);
            mLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == mLayout) {
                ChatInfo.ChatInfoList groupItem = (ChatInfo.ChatInfoList) view.getTag();
                // Casts the tag directly, so it relies on bindItemHolder having set a ChatInfoList
                // on this row.
                LoginHelper.openChatRoom(view.getContext(), groupItem.groupId);
            }
        }

    }

}
