/*
 * Extends the stock conversation screen by making the base fragment build its message list with
 * GroupMemberMessageAdapter. Each scroll-state change is handled by the base first and then
 * reported to an optional ScrollListener. The host can push a group id and member list into that
 * adapter with setGroupMembers, which only has an effect once the base has created the adapter.
 */
package com.ralvadex.rongyun.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ralvadex.rongyun.adapter.GroupMemberMessageAdapter;
import com.ralvadex.rongyun.model.GroupChatMemberModel;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

import java.util.List;

public class ConversationFragmentEx extends ConversationFragment {
    /**
     * Null until setScrollListener is called; while it is null, scroll changes produce no
     * callback.
     */
    private ScrollListener listener;

    public static ConversationFragmentEx newInstance() {
        return new ConversationFragmentEx();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        super.onScrollStateChanged(view, scrollState);
        // Runs after the base handling, once per scroll-state change (for example idle, touch
        // scrolling or fling), not once per pixel scrolled.
        if (listener != null) {
            listener.onScroll();
        }
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        // The base fragment asks for its adapter here, so returning this type is what later lets
        // setGroupMembers pass its instanceof check.
        return new GroupMemberMessageAdapter(context);
    }

    public void setGroupMembers(String groupId, List<GroupChatMemberModel> members) {
        MessageListAdapter messageListAdapter = getMessageAdapter();
        // Before the base creates its adapter, or if it is of another type, instanceof is false
        // and the group id and members are dropped without error.
        if (messageListAdapter instanceof GroupMemberMessageAdapter) {
            ((GroupMemberMessageAdapter) messageListAdapter).groupId = groupId;
            ((GroupMemberMessageAdapter) messageListAdapter).members = members;
        }
    }

    public void setScrollListener(ScrollListener listener) {
        this.listener = listener;
    }


    /**
     * Takes no arguments, so a listener cannot tell which scroll state was entered.
     */
    public interface ScrollListener {
        public void onScroll();
    }
}
