/*
 * Holds live-chat messages for a RecyclerView, always keeping a welcome message at index 0. Each
 * row is a TextView built in code with a rounded translucent background and white 14sp text. The
 * sender's name is colored per name. Batches from addMessages are sorted by barrageId and inserted
 * directly after the welcome message. Single messages from addMessage are appended at the end.
 */
package com.ralvadex.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.TextView;

import common.NameColorUtils;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LiveCommentAdapter extends RecyclerView.Adapter {

    private Context context;

    private List<LiveChatMsg> messages;

    /**
     * Orders messages by ascending barrageId. It returns the difference, so a smaller id gives a
     * negative result and sorts first.
     */
    private Comparator<LiveChatMsg> messageComparator = new Comparator<LiveChatMsg>() {
        @Override
        public int compare(LiveChatMsg liveChatMsg, LiveChatMsg t1) {
            return compareByBarrageId(liveChatMsg, t1);
        }

        public int compareByBarrageId(LiveChatMsg liveChatMsg, LiveChatMsg t1) {
            return liveChatMsg.barrageId - t1.barrageId;
        }
    };

    public LiveCommentAdapter(Context context){
        this.context = context;
        messages = new ArrayList<>();
        addWelcomeMessage();
    }

    /**
     * Clears the list before adding, so the welcome message is the only entry afterwards.
     */
    private void addWelcomeMessage() {
        messages.clear();
        LiveChatMsg liveChatMsg = new LiveChatMsg();
        liveChatMsg.showName = context.getString(R.string.news_live_drarono_comment_name);
        liveChatMsg.text = context.getString(R.string.news_live_drarono_comment_content);
        messages.add(liveChatMsg);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setBackgroundDrawable(ColorUtils.getDrawable(R.drawable.news_rectangle_corners_66000000_15));
        int dp8 = ResourceUtils.dp2px(8);
        int dp4 = ResourceUtils.dp2px(4);
        textView.setPadding(dp8, dp4, dp8, dp4);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        params.topMargin = ResourceUtils.dp2px(4);
        textView.setLayoutParams(params);
        textView.setTextSize(14);
        textView.setTextColor(Color.WHITE);

        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the TextView.
        return new RecyclerView.ViewHolder(textView) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        // Outside the list, the recycled view keeps whatever text it last showed.
        if (!CollectionUtils.isEmpty(messages) && position < messages.size()) {
            LiveChatMsg chatMsg = messages.get(position);
            // A row with no name or no text is shown blank rather than half-filled.
            if (chatMsg == null || TextUtils.isEmpty(chatMsg.showName) || TextUtils.isEmpty(chatMsg.text)) {
                view.setText("");
            } else {
                // For example, showName "Amy" and text "hi" give "Amy hi", and the color span
                // covers indexes 0 to 3 (just "Amy").
                SpannableString spannableString = new SpannableString(chatMsg.showName + " " + chatMsg.text);

                spannableString.setSpan(
                        new ForegroundColorSpan(NameColorUtils.getNameColor(chatMsg.showName)),
                        0, chatMsg.showName.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                view.setText(spannableString);
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    public void addMessages(List<LiveChatMsg> addMessages) {
        if (!CollectionUtils.isEmpty(addMessages)) {
            // The caller's list is sorted in place before being copied in.
            Collections.sort(addMessages, messageComparator);
            // Index 1 is valid because the constructor always adds the welcome message. The new
            // batch lands after it but before previously added messages.
            messages.addAll(1, addMessages);
            notifyDataSetChanged();
        }
    }

    public void addMessage(LiveChatMsg addMessage) {
        messages.add(addMessage);
        // The new message is the last item, so only that position is announced.
        notifyItemInserted(messages.size() - 1);
    }

    public List<LiveChatMsg> getMessages() {
        return messages;
    }
}
