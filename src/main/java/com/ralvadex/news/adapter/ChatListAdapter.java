/*
 * Shows chat groups in a RecyclerView, with each row giving the group logo, name and participant
 * count, and a tap on a row opens that group. setChatList replaces the list and redraws
 * everything. Rows are inflated in createItemViewHolder and filled in bindItemViewHolder.
 * bindItemViewHolder stores the group object as the row layout's tag, so the holder's click
 * handler can read it back without holding a reference to the adapter.
 */
package com.ralvadex.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.ChatInfo;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.view.CircleImageView;

import java.util.List;

public class ChatListAdapter extends RecyclerView.Adapter{

    /**
     * Null until setChatList is called; getItemCount then reports zero, so no row is bound.
     */
    private List<ChatInfo.ChatInfoList> chatList;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setChatList(List<ChatInfo.ChatInfoList> chatList){

        this.chatList = chatList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHodler) holder, position);
    }

    @Override
    public int getItemCount() {
        return CollectionUtils.isEmpty(chatList) ? 0 : chatList.size();
    }

    public ItemViewHodler createItemViewHolder(ViewGroup parent, int viewType){

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.news_adapter_chat_list, parent, false);

        return new ItemViewHodler(view);
    }

    public void bindItemViewHolder(ItemViewHodler holder, int position){

        // A null entry leaves a recycled row showing whatever it last displayed, including its old
        // tag.
        ChatInfo.ChatInfoList info = chatList.get(position);
        if(info != null){
            ImageLoader.displayImage(info.groupLogo,holder.mUserImage);
            holder.mChatName.setText(info.groupName);

            String count = info.totalCount + "";
            // Only the count sits inside the bold colored markup; e.g. a totalCount of 12 renders
            // a bold colored 12 followed by the fixed text.
            String loadText = "<font color='#FE4B3A'><b>" + count + "</b></font>人正在参与热聊";
            holder.mChatCount.setText(Html.fromHtml(loadText));

            holder.mLayout.setTag(info);
        }

    }

    public static class ItemViewHodler extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R2.id.iv_logo)
        CircleImageView mUserImage;
        @BindView(R2.id.chat_name)
        TextView mChatName;
        @BindView(R2.id.chat_count)
        TextView mChatCount;
        @BindView(R2.id.chat_rl)
        RelativeLayout mLayout;

        public ItemViewHodler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Only the row layout listens, and onClick still checks the view, so clicks from any
            // other view are ignored.
            mLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            if(v == mLayout){

                // The tag comes from bindItemViewHolder; if no group was ever stored on this row,
                // nothing opens.
                ChatInfo.ChatInfoList info = (ChatInfo.ChatInfoList) v.getTag();
                if(info != null){
                    LoginHelper.openChatGroup(v.getContext(), info.groupId);
                }
            }
        }
    }
}
