/*
 * Adapter that shows chat messages as avatar-plus-text rows, inflating
 * carmodel_view_filpper_adapter_item and reusing rows through a tagged holder. Each row's text
 * comes from the message, and its avatar from the user's logo path, formatted with the thumbnail
 * suffix and loaded cacheably by ImageLoader3.
 */
package com.ralvadex.carmodel.adapter;

import carmodel.presenter.ImageLoader3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.summarize.SummarizeHeadChatInfoBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;

import java.util.List;

public class ChatListAdapter extends BaseAdapter {
    private Context context;
    private List<SummarizeHeadChatInfoBean.ChatListBean> chatList;

    public ChatListAdapter(Context context, List<SummarizeHeadChatInfoBean.ChatListBean> chatList) {
        this.context = context;
        this.chatList = chatList;
    }

    @Override
    public int getCount() {
        return !CollectionUtils.isEmpty(chatList) ? chatList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The holder is SummarizeAdapter's class, which has the same two fields; a recycled row's
        // tag is cast back to that class.
        SummarizeAdapter.ViewHolder holder;
        if (view == null) {
            holder = new SummarizeAdapter.ViewHolder();
            view = View.inflate(this.context, R.layout.carmodel_view_filpper_adapter_item, null);
            holder.avatarView = (ImageView) view.findViewById(R.id.riv_icon);
            holder.messageView = (TextView) view.findViewById(R.id.tv_message_content);
            view.setTag(holder);
        } else {
            holder = (SummarizeAdapter.ViewHolder) view.getTag();
        }
        // Position i indexes chatList directly, and getCount keeps it within the list's size.
        holder.messageView.setText(chatList.get(i).getMsg());
        ImageLoader3.load(ImageUrlUtils.formatImageUrl(chatList.get(i).getUserLogoPath()
                , ImageUrlUtils.thumbSuffix)).setCacheable(true).into(holder.avatarView);
        return view;
    }

    static class ViewHolder {
        public ImageView avatarView;
        public TextView messageView;

    }
}
