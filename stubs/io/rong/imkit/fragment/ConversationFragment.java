// Stand-in for RongCloud IMKit's ConversationFragment: one conversation's messages and an input.
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

/**
 * The conversation is named by the URI given to setUri: its last path segment is the type
 * ("private", "group") and its "targetId" query parameter the target. The view is the message list,
 * an extension area (id rc_space, when the app has that id) and a text input with a send button.
 */
public class ConversationFragment extends Fragment implements AbsListView.OnScrollListener,
        RongIM.MessageListener, RongMentionManager.MentionInput {
    private Uri uri;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageListAdapter adapter;
    private ListView listView;
    private EditText input;

    public void setUri(Uri uri) {
        this.uri = uri;
        conversationType = uri == null ? null : Conversation.ConversationType.fromName(uri.getLastPathSegment());
        targetId = uri == null ? null : uri.getQueryParameter("targetId");
    }

    public Uri getUri() {
        return uri;
    }

    @Override
    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    @Override
    public String getTargetId() {
        return targetId;
    }

    public MessageListAdapter getMessageAdapter() {
        return adapter;
    }

    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        RongContext.attach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        listView = new ListView(context);
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setOnScrollListener(this);
        adapter = onResolveAdapter(context);
        // Only messages stored in this process by the RongIM stub are shown, while IMKit also
        // loads the conversation's history from its local database and the server.
        for (Message message : RongIM.getInstance().getMessages(conversationType, targetId)) {
            adapter.add(UIMessage.obtain(message));
        }
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        FrameLayout space = new FrameLayout(context);
        int spaceId = context.getResources().getIdentifier("rc_space", "id", context.getPackageName());
        if (spaceId != 0) {
            space.setId(spaceId);
        }
        root.addView(space, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // This bar sends plain text only, while IMKit's own input area also offers voice, emoji
        // and plugins.
        LinearLayout inputBar = new LinearLayout(context);
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        input = new EditText(context);
        input.setHint("输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        inputBar.addView(send);
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        RongIM.getInstance().addMessageListener(this);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        RongMentionManager.getInstance().setInput(this);
    }

    @Override
    public void onPause() {
        RongMentionManager.getInstance().releaseInput(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeMessageListener(this);
        super.onDestroyView();
    }

    private void sendText() {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        TextMessage content = TextMessage.obtain(text);
        content.setMentionedInfo(RongMentionManager.getInstance().takeMentionedInfo(text));
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null,
                new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(Message message) {
                        if (input != null) {
                            input.setText("");
                        }
                    }

                    @Override
                    public void onSuccess(Message message) {
                    }

                    // A failed send is ignored here and never reaches the list, while IMKit shows
                    // the message as failed.
                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }
                });
    }

    @Override
    public void insertMention(String text) {
        if (input != null) {
            input.append(text);
        }
    }

    @Override
    public void onMessage(Message message) {
        if (adapter != null && message.getConversationType() == conversationType
                && message.getTargetId().equals(targetId)) {
            adapter.add(UIMessage.obtain(message));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onUserInfoChanged(UserInfo userInfo) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Scrolling loads nothing in this stub, while IMKit fetches older messages when the list
     * reaches its top.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
