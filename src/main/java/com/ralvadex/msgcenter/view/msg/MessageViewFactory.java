package com.ralvadex.msgcenter.view.msg;

import android.content.Context;

/**
 * Builds the row view for a message type; every type is shown by SystemMessageView, which lays
 * out the card types (101-103) and the text types itself.
 */
public class MessageViewFactory {

    public static ListItemView create(int type, Context context) {
        return new SystemMessageView(context);
    }
}
