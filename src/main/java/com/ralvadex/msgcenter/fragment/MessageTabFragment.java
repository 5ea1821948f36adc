package com.ralvadex.msgcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.msgcenter.MsgCenterIndexFragment;
import com.ralvadex.msgcenter.R;
import com.ralvadex.msgcenter.activity.InteractiveMessageActivity;
import com.ralvadex.msgcenter.activity.UserMessageListFragmentActivity;
import com.ralvadex.msgcenter.adapter.ChatListAdapter;
import com.ralvadex.msgcenter.fragment.b.MsgBaseFragment;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import com.ralvadex.msgcenter.model.MsgApi;
import com.ralvadex.msgcenter.model.MsgTabSelectEvent;
import com.ralvadex.msgcenter.model.NoRcMsg;
import com.ralvadex.msgcenter.model.UserUnreadMsg;
import com.ralvadex.msgcenter.utils.CurrentUserUtils;
import com.ralvadex.msgcenter.utils.MsgFragmentEvent;
import com.ralvadex.msgcenter.view.ShareChatDialog;
import com.ralvadex.rongyun.activity.ConversationGroupActivity;
import com.ralvadex.rongyun.activity.ConversationSingleActivity;
import com.ralvadex.rongyun.custom_message.CustomShareMessage;
import com.ralvadex.rongyun.model.ConversationModel;
import com.ralvadex.rongyun.model.MsgChatWrapper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.disposables.CompositeDisposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import mvp.AiPresenterBase;
import mvp.BasePresenter;

/**
 * The message tab: the user's message groups (system, interaction, subscriptions, activities) with
 * their unread counts, then the user's chats. In share mode it lists only the group chats the user
 * is in, and tapping one (after the send dialog) passes the shared content to it.
 */
public class MessageTabFragment extends MsgBaseFragment {

    /** Told when a group's unread count changes: the fragment's name and the count left. */
    public interface UnreadChangeListener {
        void onUnreadChanged(String fragmentName, String unreadCountAfterRead);
    }

    private static final String KEY_SHARE = "isShare";

    private UnreadChangeListener listener;
    private ChatListAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private boolean shareMode;
    private final Map<String, Object> shareParams = new HashMap<>();
    private final CompositeDisposable requests = new CompositeDisposable();

    public MessageTabFragment() {
        setPtitle(MsgFragmentEvent.getValueByKey(getClass().getSimpleName()));
    }

    public static MessageTabFragment newInstance() {
        MessageTabFragment fragment = new MessageTabFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /** The chats to share a piece of content to (ChatShareActivity). */
    public static MessageTabFragment newShareInstance(boolean isShare, String contentId, String title, List<String> images,
                                                      String type, String summary) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_SHARE, isShare);
        args.putString("contentId", contentId);
        args.putString("contentTitle", title);
        args.putStringArrayList("contentImageURLs", images == null ? null : new ArrayList<>(images));
        args.putString("contentType", type);
        args.putString("contentSummary", summary);
        MessageTabFragment fragment = new MessageTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(UnreadChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.msg_fragment_message_tab;
    }

    @Override
    public BasePresenter createBasePresenter() {
        return null;
    }

    @Override
    public AiPresenterBase createAiPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            shareMode = args.getBoolean(KEY_SHARE);
            for (String key : new String[]{"contentId", "contentTitle", "contentType", "contentSummary"}) {
                shareParams.put(key, args.getString(key));
            }
            shareParams.put("contentImageURLs", args.getStringArrayList("contentImageURLs"));
        }
        RecyclerView recyclerView = view.findViewById(R.id.msg_tab_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ChatListAdapter();
        adapter.setShareMode(shareMode);
        adapter.setItemClickListener((position, v) -> onItemClick(position));
        recyclerView.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.msg_tab_refresh);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(layout -> load());
        if (!shareMode) {
            setLoadingContainer((ViewGroup) view.findViewById(R.id.msg_tab_root));
        }
        EventBus.getDefault().register(this);
        load();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelected(MsgTabSelectEvent event) {
        load();
    }

    private void load() {
        adapter.setConversations(new ArrayList<ConversationModel>());
        adapter.removeNoRcMsg();
        if (shareMode) {
            loadShareTargets();
            return;
        }
        adapter.addNoRcMsg(new NoRcMsg());
        if (!CurrentUserUtils.isLoggedIn()) {
            refreshLayout.finishRefresh();
            hideEmptyView();
            return;
        }
        loadChats();
        requests.add(RetrofitProvider.createService(MsgApi.class).getMessageGroups(CurrentUserUtils.getUserId())
                .compose(SchedulerUtils.<HttpResult<List<UserUnreadMsg>>>applySchedulers())
                .subscribe(result -> {
                    if (adapter == null) {
                        return;
                    }
                    adapter.setUnreadMsgs(result.data == null ? new ArrayList<UserUnreadMsg>() : result.data);
                    refreshLayout.finishRefresh();
                    hideEmptyView();
                    notifyUnread();
                    startStatisticUiTime(ApiStatus.API_SUCCESS);
                }, error -> {
                    if (adapter == null) {
                        return;
                    }
                    refreshLayout.finishRefresh(false);
                    showEmptyView("", "");
                    startStatisticUiTime(ApiStatus.API_ERROR);
                }));
    }

    /** The user's private and group chats, in place of the placeholder when there are any. */
    private void loadChats() {
        RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                if (adapter == null || conversations == null || conversations.isEmpty()) {
                    return;
                }
                List<ConversationModel> chats = new ArrayList<>();
                for (Conversation c : conversations) {
                    ConversationModel chat = new ConversationModel();
                    chat.targetId = c.getTargetId();
                    chat.isGroup = c.getConversationType() == Conversation.ConversationType.GROUP;
                    chat.userName = c.getConversationTitle();
                    chat.userPic = c.getPortraitUrl();
                    chats.add(chat);
                }
                adapter.removeNoRcMsg();
                adapter.setConversations(chats);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP);
    }

    /** Share mode: the group chats the user is in, from the server; none when signed out. */
    private void loadShareTargets() {
        if (!CurrentUserUtils.isLoggedIn()) {
            refreshLayout.finishRefresh();
            return;
        }
        requests.add(RetrofitProvider.createService(MsgApi.class).getJoinedGroups(CurrentUserUtils.getUserId())
                .compose(SchedulerUtils.<HttpResult<List<CarModelGroupModel>>>applySchedulers())
                .subscribe(result -> {
                    if (adapter == null) {
                        return;
                    }
                    List<ConversationModel> chats = new ArrayList<>();
                    if (result.data != null) {
                        for (CarModelGroupModel group : result.data) {
                            ConversationModel chat = new ConversationModel();
                            chat.targetId = group.groupId;
                            chat.isGroup = true;
                            chat.userName = group.groupName;
                            chat.userPic = group.groupLogo;
                            chats.add(chat);
                        }
                    }
                    adapter.setConversations(chats);
                    refreshLayout.finishRefresh();
                }, error -> {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(false);
                    }
                    ToastUtils.show(R.string.msg_share_failed);
                }));
    }

    @Override
    protected void onLoadingStatusChanged(Loading.Status status) {
        setLoadingContainer((ViewGroup) getView().findViewById(R.id.msg_tab_root));
        load();
    }

    private void onItemClick(int position) {
        MsgChatWrapper item = adapter.getItem(position);
        Activity activity = getActivity();
        if (item == null || activity == null) {
            return;
        }
        if (item instanceof UserUnreadMsg) {
            UserUnreadMsg group = (UserUnreadMsg) item;
            if (group.msgGroup == 2) {
                InteractiveMessageActivity.start(activity);
            } else {
                UserMessageListFragmentActivity.start(activity, group.msgGroup, group.msgGroupName);
            }
            group.unreadCount = 0;
            adapter.notifyItemChanged(position);
            notifyUnread();
        } else if (item instanceof ConversationModel) {
            ConversationModel conv = (ConversationModel) item;
            if (shareMode) {
                shareTo(conv);
            } else if (conv.isGroup) {
                ConversationGroupActivity.start(activity, conv.targetId);
            } else {
                ConversationSingleActivity.start(activity, conv.targetId, conv.userName, conv.userPic);
            }
        } else if (item instanceof NoRcMsg) {
            Fragment parent = getParentFragment();
            if (parent instanceof MsgCenterIndexFragment) {
                ((MsgCenterIndexFragment) parent).onTabSelected(1);
            }
        }
    }

    /**
     * Asks first (the content's title, the chat's name and picture); "send" opens the chat carrying
     * the shared content, as sharing to a car group does, and closes the share page.
     */
    private void shareTo(final ConversationModel conv) {
        final Activity activity = getActivity();
        final MessageContent content = CustomShareMessage.buildContent(shareParams);
        if (activity == null || content == null) {
            return;
        }
        final ShareChatDialog dialog = new ShareChatDialog(activity);
        dialog.show();
        Object title = shareParams.get("contentTitle");
        dialog.setInfo(title == null ? "" : String.valueOf(title), conv.userName, conv.userPic);
        dialog.setSendListener(() -> {
            dialog.dismiss();
            if (conv.isGroup) {
                ConversationGroupActivity.startWithMessage(activity,
                        conv.targetId, Message.obtain(conv.targetId, Conversation.ConversationType.GROUP, content));
                activity.finish();
                return;
            }
            RongIM.getInstance().sendMessage(Message.obtain(conv.targetId, Conversation.ConversationType.PRIVATE, content), "", "",
                    new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                        }

                        @Override
                        public void onSuccess(Message message) {
                            ToastUtils.show(R.string.msg_share_sent);
                            activity.finish();
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                            ToastUtils.show(R.string.msg_share_failed);
                        }
                    });
        });
    }

    /** Marks every message read on the server, then shows the groups again. */
    public void clearUnreadMessages() {
        if (!CurrentUserUtils.isLoggedIn()) {
            return;
        }
        requests.add(RetrofitProvider.createService(MsgApi.class).readAll(CurrentUserUtils.getUserId())
                .compose(SchedulerUtils.<HttpResult<Integer>>applySchedulers())
                .subscribe(result -> load(), error -> ToastUtils.show(R.string.msg_read_all_failed)));
    }

    private void notifyUnread() {
        if (listener == null || adapter.getUnreadMsgs() == null) {
            return;
        }
        int unread = 0;
        for (UserUnreadMsg msg : adapter.getUnreadMsgs()) {
            unread += msg.unreadCount;
        }
        listener.onUnreadChanged(getClass().getSimpleName(), String.valueOf(unread));
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        requests.clear();
        adapter = null;
        super.onDestroyView();
    }
}
