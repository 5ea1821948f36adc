/*
 * Feeds a RecyclerView with chat messages, one text row per LiveChatMsg. The adapter keeps its own
 * message list. setMessages replaces that list, addMessage and appendMessages add to the end, and
 * prependMessages adds to the front. Each call that changes the list then calls
 * notifyDataSetChanged, so every visible row is rebound. Rows are built by createMsgViewHolder and
 * filled by LiveMsgVH.bindMessage with the message at that position.
 */
package com.ralvadex.live.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.NameColorUtils;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.R;
import com.ralvadex.live.model.LiveChatMsg;

import java.util.ArrayList;
import java.util.List;

public class LiveChatAdapter extends RecyclerView.Adapter {
    /**
     * The callers' elements are copied into this list, so later changes to a caller's list do not
     * change what is shown.
     */
    private List<LiveChatMsg> messages = new ArrayList<>();

    /**
     * A null or empty argument leaves the chat empty.
     */
    public void setMessages(List<LiveChatMsg> messages) {
        this.messages.clear();
        if (!CollectionUtils.isEmpty(messages)) {
            this.messages.addAll(messages);
        }
        this.notifyDataSetChanged();
    }

    public void addMessage(LiveChatMsg message) {
        if (message != null) {
            this.messages.add(message);
            this.notifyDataSetChanged();
        }
    }

    public void appendMessages(List<LiveChatMsg> appendMessages) {
        if (!CollectionUtils.isEmpty(appendMessages)) {
            this.messages.addAll(appendMessages);
            this.notifyDataSetChanged();
        }
    }

    /**
     * Both branches put the new messages at the front in their given order. For example, existing
     * [c] plus a prepend of [a, b] gives [a, b, c].
     */
    public void prependMessages(List<LiveChatMsg> prependMessages) {
        if (!CollectionUtils.isEmpty(prependMessages)) {
            if (messages.isEmpty()) {
                messages.addAll(prependMessages);
            } else {
                this.messages.addAll(0, prependMessages);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMsgViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createMsgViewHolder makes every holder and ignores viewType.
        bindMsgViewHolder((LiveMsgVH) holder, position);
    }

    public LiveMsgVH createMsgViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.live_v_item_live_msg, parent, false);
        return new LiveMsgVH(itemView);
    }

    public void bindMsgViewHolder(LiveMsgVH holder, int position) {
        holder.bindMessage(messages.get(position));
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public static class LiveMsgVH extends RecyclerView.ViewHolder {
        private TextView msgText;

        public LiveMsgVH(View itemView) {
            super(itemView);
            msgText = (TextView) itemView.findViewById(R.id.text_msg);
        }

        /**
         * The name is drawn only when showName is non-empty; otherwise only the message text is
         * shown.
         */
        private void bindMessage(LiveChatMsg message) {
            // A null message sets nothing, so a recycled row keeps whatever it showed before.
            if (message != null) {
                String showName = message.showName;

                if (!TextUtils.isEmpty(showName)) {
                    // Two spaces separate the name and the text. For showName "Ann" and text "hi",
                    // the row reads "Ann  hi" and the span below covers indices 0 to 3, so only
                    // the name is coloured.
                    SpannableString spannableString = new SpannableString(showName + "  " + message.text);
                    // The name's colour comes from NameColorUtils, keyed on showName.
                    ForegroundColorSpan span = new ForegroundColorSpan(NameColorUtils.getNameColor(showName));

                    spannableString.setSpan(span, 0, showName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    int color = ResourceUtils.getColor(R.color.live_c_white);
                    msgText.setTextColor(color);
                    msgText.setText(spannableString);
                } else {
                    msgText.setTextColor(ResourceUtils.getColor(R.color.live_c_white));
                    msgText.setText(message.text);
                }
            }
        }
    }
}
