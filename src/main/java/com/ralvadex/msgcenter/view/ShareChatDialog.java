/*
 * Dialog in the msg_chat_share_dialog style that shows a chat's avatar, name and a title above
 * cancel and send buttons. onCreate inflates the layout, looks up the five views and binds the
 * clicks. setInfo writes into those views, so it may only be called after onCreate has run. Cancel
 * dismisses the dialog, while send only notifies the optional OnSendListener.
 */
package com.ralvadex.msgcenter.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.msgcenter.R;

public class ShareChatDialog extends Dialog {
    private ImageView avatarView;
    private TextView nameView;
    private TextView titleView;
    private TextView cancelButton;
    private TextView sendButton;
    /**
     * Stays null until setSendListener is called, which is why the send click checks for it first.
     */
    private OnSendListener sendListener;

    public ShareChatDialog(@NonNull Context context) {
        super(context, R.style.msg_chat_share_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.msg_dialog_share_chat_layout);

        avatarView = (ImageView) findViewById(R.id.iv_group_chat_avatar);
        nameView = (TextView) findViewById(R.id.tv_group_chat_name);
        titleView = (TextView) findViewById(R.id.tv_ask_title);
        cancelButton = (TextView) findViewById(R.id.tv_cancel);
        sendButton = (TextView) findViewById(R.id.tv_send);

        // Binding must follow the findViewById calls, because the listeners are attached to the
        // button fields set just above.
        bindClickListeners();
    }

    private void bindClickListeners() {
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the click does nothing, and the dialog is not dismissed here in
                // either case.
                if (sendListener != null) {
                    sendListener.onSend();
                }
            }
        });
    }

    public void setInfo(String title, String groupTitle, String avatar) {
        // Fails if called before onCreate, since the view fields are assigned only there.
        titleView.setText(title);
        nameView.setText(groupTitle);
        // The avatar string goes to ImageLoader with circle(true) before it is loaded into the
        // avatar view.
        carmodel.presenter.ImageLoader.load(avatar).circle(true).into(avatarView);
    }

    public void setSendListener(OnSendListener listener) {
        sendListener = listener;
    }

    /**
     * Callback for the send button; closing the dialog is left to the implementer.
     */
    public interface OnSendListener {
        void onSend();
    }
}
