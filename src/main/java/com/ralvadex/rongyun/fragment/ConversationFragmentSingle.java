/*
 * Differs from the stock conversation screen only in that the base fragment builds its message
 * list with SingleMessageAdapter, and newInstance takes no arguments.
 */
package com.ralvadex.rongyun.fragment;

import android.content.Context;

import com.ralvadex.rongyun.adapter.SingleMessageAdapter;

import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationFragmentSingle extends ConversationFragment {

    public static ConversationFragmentSingle newInstance() {
        return new ConversationFragmentSingle();
    }

    @Override
    public MessageListAdapter onResolveAdapter(Context context) {
        return new SingleMessageAdapter(context);
    }

}
