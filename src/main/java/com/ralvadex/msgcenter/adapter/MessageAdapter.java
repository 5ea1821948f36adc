/*
 * A RecyclerView adapter over user messages in which each message's type picks a view built by
 * MessageViewFactory. Messages are appended or replaced through updateMessages, and getLastMsgId
 * reports the id of the last one. Binding a row also wires its reply button to parse the message's
 * url schema, open the comment screen through PostCommentNavigator, and then report back through
 * OnReplyListener.
 */
package com.ralvadex.msgcenter.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.model.UserMessagesModel;
import com.ralvadex.msgcenter.utils.PostCommentNavigator;
import com.ralvadex.msgcenter.view.msg.ListItemView;
import com.ralvadex.msgcenter.view.msg.MessageViewFactory;
import com.ralvadex.msgcenter.view.msg.SystemMessageView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter {
    public interface OnReplyListener {
        void onReplyClick();
    }

    private List<UserMessagesModel> messages = new ArrayList<>();

    private OnReplyListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMessageViewHolder(parent, viewType);
    }

    public List<UserMessagesModel> getMessages() {
        return messages;
    }

    public ViewHolder createMessageViewHolder(ViewGroup parent, int viewType) {
        // Any exception from the factory is printed and the row falls back to a SystemMessageView.
        try {
            ListItemView itemView = MessageViewFactory.create(viewType, parent.getContext());
            return new ViewHolder(itemView);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ViewHolder(new SystemMessageView(parent.getContext()));
    }

    @Override
    public int getItemViewType(int position) {
        return messages.get(position).getType();
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        holder.bind(position, messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /**
     * Returns the userMsgId of the last message, or -1 when CollectionUtils.isEmpty reports the
     * list empty.
     */
    public int getLastMsgId() {
        if (!CollectionUtils.isEmpty(messages)) {
            return messages.get(messages.size() - 1).userMsgId;
        }
        return -1;
    }

    /**
     * With reset false the new messages are appended after the current ones; with reset true they
     * replace them. The passed messages are copied into the adapter's own list.
     */
    public void updateMessages(boolean reset, List<UserMessagesModel> messages) {
        if (reset) {
            this.messages.clear();
        }
        this.messages.addAll(messages);
        notifyDataSetChanged();
    }

    /**
     * Unlike updateMessages this does not notify the adapter, so the caller must refresh the list
     * itself.
     */
    public void clearMessages() {
        if (!CollectionUtils.isEmpty(messages)) {
            messages.clear();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        ListItemView messageView;

        private ViewHolder(ListItemView messageView) {
            super(messageView.getView());
            this.messageView = messageView;
        }

        private void bind(int position, UserMessagesModel model) {
            this.messageView.bind(position, model);
            // A new listener is set on every bind, capturing the current model, so a reused row
            // replies to the message it now shows.
            messageView.getView().findViewById(R.id.msg_tv_reply).setOnClickListener(v -> {
                if (!TextUtils.isEmpty(model.urlSchema)) {
                    Uri uri = Uri.parse(model.urlSchema);
                    String postId = uri.getQueryParameter("postId");
                    try {
                        // Integer.parseInt throws NumberFormatException for a missing or
                        // non-numeric commentId or forumId, so such messages do nothing on click.
                        // The view's context is cast to Activity, so the row must be hosted in an
                        // Activity.
                        int targetCommentId = Integer.parseInt(uri.getQueryParameter("commentId"));
                        int forumId = Integer.parseInt(uri.getQueryParameter("forumId"));
                        PostCommentNavigator.navigate((Activity) v.getContext(), postId, forumId, targetCommentId, intent -> {
                            if (listener != null) {
                                listener.onReplyClick();
                            }
                        });
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public void setOnReplyListener(OnReplyListener listener) {
        this.listener = listener;
    }
}
