/*
 * After the library binds a message row, the sender's IM id is matched against the member list. On
 * a match with a non-empty showName, the row's first child text becomes that name's first
 * character.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.rongyun.model.GroupChatMemberModel;

import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/** The rows of a group chat: a sender who is one of the group's members shows by their name there. */
public class GroupMemberMessageAdapter extends MessageListAdapter {
    public String groupId;
    /**
     * Must be set before rows bind; while it is null, rows keep the library's own text.
     */
    public List<GroupChatMemberModel> members;

    public GroupMemberMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View view, int position, UIMessage data) {
        super.bindView(view, position, data);
        GroupChatMemberModel member = find(data.getSenderUserId());
        // Assumes the row is a LinearLayout whose child 0 is a TextView; substring(0, 1) takes one
        // char, so "abc" shows "a".
        if (member != null && member.userInfo != null && member.userInfo.showName != null
                && !member.userInfo.showName.isEmpty()) {
            ((TextView) ((LinearLayout) view).getChildAt(0)).setText(member.userInfo.showName.substring(0, 1));
        }
    }

    /**
     * Linear scan by rongId; with duplicate ids the first member wins, and null input returns
     * null.
     */
    private GroupChatMemberModel find(String rongId) {
        if (members == null || rongId == null) {
            return null;
        }
        for (GroupChatMemberModel member : members) {
            if (rongId.equals(member.rongId)) {
                return member;
            }
        }
        return null;
    }
}
