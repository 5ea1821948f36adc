/*
 * Renders live chat messages as one styled TextView per row; addMessage and addMessages append and
 * redraw the list, and getMessages returns the backing list itself.
 */
package com.ralvadex.news.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.untils.CommentTextHelper;

import java.util.ArrayList;
import java.util.List;

/** The comments running over a landscape live video: the sender's name in colour, then the text. */
public class ChatAdapter extends BaseListAdapter<LiveChatMsg> {

    public ChatAdapter() {
        // Creates the inherited list so that the add methods can append before any data is set.
        items = new ArrayList<>();
    }

    public void addMessage(LiveChatMsg message) {
        items.add(message);
        notifyDataSetChanged();
    }

    public void addMessages(List<LiveChatMsg> messages) {
        items.addAll(messages);
        notifyDataSetChanged();
    }

    public List<LiveChatMsg> getMessages() {
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled TextView is reused, and the style is applied again on every bind so a reused
        // row looks the same as a new one.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int padding = ResourceUtils.dp2px(4);
        textView.setPadding(padding, padding, padding, padding);
        LiveChatMsg message = getItem(position);
        // Without a sender name the prefix is empty and the colour span below covers no
        // characters; with name ab and text hi the row reads ab：hi and characters 0 to 3 are
        // coloured.
        String name = message.showName == null ? "" : message.showName + "：";
        SpannableString text = new SpannableString(name + (message.text == null ? "" : message.text));
        text.setSpan(new ForegroundColorSpan(CommentTextHelper.getNameColor(message.showName)), 0, name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
        return textView;
    }
}
