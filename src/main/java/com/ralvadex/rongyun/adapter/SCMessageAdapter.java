/*
 * Runs after the library binds each message row. If the content is an ask-demand or ask-phone
 * message, the row's body gets a click listener that posts an event on the default EventBus.
 * Whichever screen subscribes then opens the car picker or the phone form.
 */
package com.ralvadex.rongyun.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.rongyun.custom_message.DraronoAskDemandMessageContent;
import com.ralvadex.rongyun.custom_message.DraronoAskPhoneMessageContent;
import com.ralvadex.rongyun.model.event.AskChangePhoneEvent;
import com.ralvadex.rongyun.model.event.ToSelectCarEvent;

import org.greenrobot.eventbus.EventBus;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

/**
 * The dealer chat's rows: the adviser's question about the car the user wants opens the car
 * picker, the question about the phone number opens the number form.
 */
public class SCMessageAdapter extends MessageListAdapter {

    public SCMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindView(View view, int position, final UIMessage data) {
        super.bindView(view, position, data);
        // Child 1 of the row LinearLayout is taken as the message body; other content types get no
        // listener here.
        View body = ((LinearLayout) view).getChildAt(1);
        if (data.getContent() instanceof DraronoAskDemandMessageContent) {
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // data is captured as final, so the target id is read at click time from the
                    // message this row was bound to.
                    EventBus.getDefault().post(new ToSelectCarEvent(data.getMessage().getTargetId()));
                }
            });
        } else if (data.getContent() instanceof DraronoAskPhoneMessageContent) {
            body.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event carries no data; the subscriber decides which conversation it
                    // applies to.
                    EventBus.getDefault().post(new AskChangePhoneEvent());
                }
            });
        }
    }
}
