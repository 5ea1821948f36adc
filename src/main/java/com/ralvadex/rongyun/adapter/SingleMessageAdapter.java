package com.ralvadex.rongyun.adapter;

import android.content.Context;

import io.rong.imkit.widget.adapter.MessageListAdapter;

/** The rows of a private chat between two users. */
public class SingleMessageAdapter extends MessageListAdapter {

    public SingleMessageAdapter(Context context) {
        super(context);
    }
}
