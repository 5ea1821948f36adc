// Stand-in for RongCloud IMKit's RongContext: the kit's context and its click listener.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Wraps the application context from the first conversation view or push receiver that starts;
 * until then it wraps nothing and only holds the listener.
 */
public class RongContext extends ContextWrapper {
    private static final RongContext INSTANCE = new RongContext();
    private RongIM.ConversationClickListener conversationClickListener;

    private RongContext() {
        super(null);
    }

    public static RongContext getInstance() {
        return INSTANCE;
    }

    /** Takes the application context of the given one, once. */
    public static void attach(Context context) {
        if (INSTANCE.getBaseContext() == null && context != null) {
            INSTANCE.attachBaseContext(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
    }

    public void setConversationClickListener(RongIM.ConversationClickListener listener) {
        conversationClickListener = listener;
    }

    public RongIM.ConversationClickListener getConversationClickListener() {
        return conversationClickListener;
    }
}
