/*
 * Lets the user pick one of their joined group chats and send it a share message. The share fields
 * are copied once from the launching extras into shareParams. Tapping a group adds the group's
 * avatar and name to that map and shows a preview dialog whose view is chosen by content type.
 * Confirming builds the message from the same map and sends it to the group through RongIM. On
 * success the screen closes and opens that group's conversation; on failure a toast appears. The
 * group list loads through GroupListPresenter behind a Loading overlay that offers retry.
 */
package com.ralvadex.rongyun.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import mvp.GroupListPresenter;
import mvp.GroupListView;

import butterknife.ButterKnife;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.SelectGroupAdapter;
import com.ralvadex.rongyun.custom_message.CustomShareMessage;
import com.ralvadex.rongyun.model.JoinedGroupChatModel;
import com.ralvadex.rongyun.model.ShareKey;
import com.ralvadex.rongyun.util.RecyclerItemClickListener;
import com.ralvadex.rongyun.view.ShareContentView;
import com.ralvadex.rongyun.widgets.DialogShareViewFactory;
import com.ralvadex.rongyun.widgets.InternalShareDialog;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectGroupActivity extends BPBaseActivity implements GroupListView.GroupListCallback, RecyclerItemClickListener.OnItemClickListener {

    private GroupListPresenter presenter;
    private SelectGroupAdapter adapter;
    /**
     * Shared by the preview view and the message builder; the group entries are overwritten on
     * each tap, so they always reflect the last group tapped.
     */
    private Map<String, Object> shareParams = new HashMap<>();
    private Loading loadingView;

    /**
     * The bundle is expected to carry the ShareKey entries that readShareParams copies.
     */
    public static void start(Context context, Bundle bundle) {
        Intent intent = new Intent(context, SelectGroupActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rong_select_group_activity);
        ButterKnife.bind(this);
        readShareParams();
        initViews();
    }

    //读取分享参数
    private void readShareParams() {
        Bundle extras = getIntent().getExtras();
        // Without extras the map stays empty until a group is tapped.
        if (extras != null) {
            shareParams.put(ShareKey.userName, extras.getString(ShareKey.userName));
            shareParams.put(ShareKey.userAvatarUrl, extras.getString(ShareKey.userAvatarUrl));
            shareParams.put(ShareKey.contentId, extras.getString(ShareKey.contentId));
            shareParams.put(ShareKey.contentTitle, extras.getString(ShareKey.contentTitle));
            // The image URLs are read as a string array and the rest as strings; Bundle returns
            // null for a key stored under another type.
            shareParams.put(ShareKey.contentImageURLs, extras.getStringArray(ShareKey.contentImageURLs));
            shareParams.put(ShareKey.contentType, extras.getString(ShareKey.contentType));
            shareParams.put(ShareKey.contentSummary, extras.getString(ShareKey.contentSummary));
            shareParams.put(ShareKey.carPrice, extras.getString(ShareKey.carPrice));
            shareParams.put(ShareKey.videoType, extras.getString(ShareKey.videoType));
            shareParams.put(ShareKey.visitCount, extras.getString(ShareKey.visitCount));
            shareParams.put(ShareKey.videoTime, extras.getString(ShareKey.videoTime));
            shareParams.put(ShareKey.sourceFromType, extras.getString(ShareKey.sourceFromType));
            shareParams.put(ShareKey.livingStatus, extras.getString(ShareKey.livingStatus));
            shareParams.put(ShareKey.albumCount, extras.getString(ShareKey.albumCount));
        }
    }

    private void initViews() {
        titleStyle().setLeftIcon(R.drawable.rong_ico_close_black).build().setTitle(getString(R.string.rong_select));
        FrameLayout rootLayout = (FrameLayout) findViewById(R.id.rootLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.selectGroupRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Taps on rows arrive at onItemClick with the adapter position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, this));
        adapter = new SelectGroupAdapter();
        recyclerView.setAdapter(adapter);

        presenter = new GroupListPresenter(this);
        presenter.loadGroups();

        //loading
        loadingView = Loading.create(this, rootLayout);
        loadingView.setStatus(Loading.Status.START);
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // A null check is needed because onGroupsLoaded clears loadingView after the first
                // non-empty result.
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.START);
                }
                presenter.loadGroups();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // The adapter data is cast item by item, so each entry is expected to be a
        // JoinedGroupChatModel.
        final JoinedGroupChatModel model = (JoinedGroupChatModel) adapter.getData().get(position);
        shareParams.put("groupAvatar", model.getGroupLogo());
        shareParams.put("groupName", model.getGroupName());
        showShareDialog(model);
    }

    private void showShareDialog(final JoinedGroupChatModel model) {
        InternalShareDialog.DialogBuilder dialogBuilder = new InternalShareDialog.DialogBuilder(this);
        dialogBuilder.setTitle(R.string.rong_share_to);
        // The content type in the map picks the preview layout, and bindData fills it from the
        // same map.
        ShareContentView shareView = DialogShareViewFactory.create(
                (String) shareParams.get(ShareKey.contentType),
                this
        );
        shareView.bindData(shareParams);
        dialogBuilder.setCustomView(shareView.getView());
        // Only the send button leads to sendShareMessage; the cancel listener below does nothing.
        dialogBuilder.setPositiveButton(R.string.rong_send, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sendShareMessage(model);
            }
        });
        dialogBuilder.setNegativeButton(R.string.rong_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        dialogBuilder.create().show();
    }

    private void sendShareMessage(JoinedGroupChatModel model) {
        MessageContent messageContent = CustomShareMessage.buildContent(shareParams);
        // When buildContent returns null, nothing is sent and no message is shown.
        if (messageContent != null) {
            // The group id becomes the target with GROUP conversation type, so the message goes to
            // the whole group.
            Message message = Message.obtain(model.getGroupId(), Conversation.ConversationType.GROUP, messageContent);
            // The two empty strings are the push content and push data arguments of RongIM's
            // sendMessage.
            RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {
                    // The target id of the sent message is the group id, so the conversation that
                    // opens is the one just shared to.
                    SelectGroupActivity.this.finish();
                    ConversationGroupActivity.start(SelectGroupActivity.this, message.getTargetId());
                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    // The activity stays open, so the user can tap the group and send again.
                    ToastUtils.show(R.string.rong_share_failure);
                }
            });

        }
    }

    @Override
    public void onGroupsLoaded(List<JoinedGroupChatModel> groupModels, boolean hasNext) {
        // A null list shows ERROR, an empty list shows EMPTY, and any other list shows SUCCESS and
        // fills the adapter.
        if (groupModels != null) {
            if (groupModels.size() == 0) {
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.EMPTY);
                }
            } else {
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.SUCCESS);
                    // After the first non-empty result the field is set to null, so later
                    // callbacks leave the overlay alone; for example, a reload that returns an
                    // empty list after 3 groups have loaded shows no empty state.
                    loadingView = null;
                }
                adapter.setData(groupModels);
            }
        } else {
            if (loadingView != null) {
                loadingView.setStatus(Loading.Status.ERROR);
            }
        }
    }
}
