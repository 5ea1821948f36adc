/*
 * Runs a group chat screen: it takes a group id from the launching intent, asks GroupChatPresenter
 * for the group's info, and then reacts to the presenter's GroupChatView.Callback calls, which
 * supply the chat target id, the connection result, the member lists and the admin state. The
 * presenter's id for the chat, stored in targetId, is separate from groupId. loadConversation and
 * most actions do nothing until onTargetIdLoaded has set it. Once onConnectResult sees a connected
 * client, the conversation fragment is attached and members are loaded. If the client is not
 * connected yet, loading waits for a ConversationEvent from EventBus. The member lists feed the
 * Rong member provider and the mention-or-remove choice shown on a portrait long-click. Other
 * EventBus events reload members, trigger a rejoin or close the screen.
 */
package com.ralvadex.rongyun.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import groupchat.GroupChatPresenter;
import groupchat.GroupChatView;
import carmodel.presenter.ResultConsumer;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.rongyun.R;
import com.ralvadex.rongyun.adapter.ReportOptionAdapter;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.fragment.ConversationFragmentEx;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.ConversationEvent;
import com.ralvadex.rongyun.model.event.GroupChatUserChangeEvent;
import com.ralvadex.rongyun.model.event.QuitGroupChatEvent;
import com.ralvadex.rongyun.model.event.RejoinEvent;
import com.ralvadex.rongyun.util.ChatRecordUtil;
import com.ralvadex.rongyun.util.ChatHelper;
import com.ralvadex.rongyun.util.ConsultSender;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.rongyun.util.PermissionUtils;
import com.ralvadex.rongyun.view.ExpandableTextView;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.utils.SystemUtils;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 群会话界面
 */
@ActivityRouter(description = "", interceptor = "uri_login_interceptor", module = "selectcar", value = "conversationgroup")
public class ConversationGroupActivity extends RongImBaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, GroupChatView.Callback, RongIM.ConversationClickListener {

    /**
     * Extra key that startWithMessage uses to store a Message; resendSharedMessage reads it back
     * from getIntent() after a connected result.
     */
    private static final String KEY_MESSAGE = "key_message";
    /**
     * Tag given to replaceFragmentWithTag, so each initFragment call replaces the fragment held
     * under this same tag in rong_content.
     */
    private static final String CONVERSATION_GROUP_FRAGMENT_TAG = "conversation_group_fragment_tag";
    /**
     * Stays null until loadConversation reaches initFragment with a target id, which is why
     * onMembersUpdated checks it before use.
     */
    private ConversationFragmentEx conversationFragment;
    /**
     * Created in onCreate, or in onNewIntent if absent; onCreate returns before creating it when
     * the group id is empty, so onDestroy null-checks it.
     */
    private GroupChatPresenter groupPresenter;

    private TextMessage textMessage;//举报消息体

    /**
     * Root layout; onResume adds this activity as its layout-change listener, which drives
     * keyboard detection in onLayoutChange.
     */
    private View rootView;
    private TextView titleView;
    /**
     * Hidden in initViews and made visible only by showGroupInfo when the group has a notice or
     * operation entries.
     */
    private ExpandableTextView noticeView;
    /**
     * Opens the group intro page; hidden by setAdminState(true) and shown again by
     * setAdminState(false) or onConnectResult.
     */
    private ImageView rightButton;
    private ImageView carInfoIcon;
    /**
     * Holds the conversation fragment; showGroupInfo resets its top margin when there is no notice
     * to show.
     */
    private FrameLayout contentLayout;

    /**
     * Read by parseIntent from the intent and used only to request group info; chat actions use
     * targetId instead.
     */
    public String groupId;
    /**
     * Set only by onTargetIdLoaded; the id used for the fragment URI, member loads, join, rejoin,
     * removal and cleanup in onDestroy.
     */
    public String targetId;
    /**
     * The "from" extra, passed to the presenter on joinGroup; a RejoinEvent clears it to an empty
     * string.
     */
    public String fromSource;
    /**
     * The "isneedlogin" extra; only the value "1" sends onCreate down the network and permission
     * check path.
     */
    public String needLogin;

    private boolean pendingConnect;//未连接时等待重连后再加载会话
    private boolean reconnectHandled;//重连后是否已加载过会话
    /**
     * Set by onConnectResult; when true, loadConversation also asks the presenter to sync members
     * after loading them.
     */
    private boolean needMemberSync;
    /**
     * While true, RejoinEvent is ignored; it is set on a rejoin request and overwritten by
     * setAdminState and onConnectResult.
     */
    private boolean rejoining;

    /**
     * Built on the first showReportDialog call and reused afterwards.
     */
    private AlertDialog reportDialog;
    /**
     * Loaded lazily from the string array resource and kept for later dialogs.
     */
    private List<String> reportOptions;//举报选项

    private UIMessage selectedMessage;//举报选中的消息

    private List<GroupChatMemberModel> memberModels;
    private List<UserInfo> groupMembers;

    /**屏幕的高度*/
    private int screenHeight = 0;
    /**软件盘弹起后所占屏幕高度1/3*/
    private int keyboardHeight = 0;
    /**
     * Index of the chosen report option; it persists between openings because the dialog is
     * reused, and setItemChecked restores it.
     */
    private int selectedOption = 0;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered first so the @Subscribe handlers below get events; onDestroy unregisters it
        // even when onCreate finishes early.
        EventBus.getDefault().register(this);

        setContentView(R.layout.rong_activity_conversation);

        rootView = findViewById(R.id.internation_ll_root);
        // Views are looked up before parseIntent; initViews also registers this activity with
        // RongContext for portrait clicks.
        initViews();
        parseIntent(getIntent());

        // With no group id, nothing can be loaded, so the screen closes before the presenter
        // exists.
        if (TextUtils.isEmpty(groupId)) {
            ToastUtils.show(R.string.rong_group_id_illegal);
            finish();
            return;
        }
        contentLayout = findViewById(R.id.rong_content);
        groupPresenter = new GroupChatPresenter(this);

        // For "1" with no network, the group info loads only if the permission request emits a
        // result. An error closes the screen with a failure toast, and a null observable means
        // nothing is loaded at all.
        if ("1".equals(needLogin)) {
            //需要立即登录的情况
            if (!NetworkUtils.isNetworkAvailable()) {
                Observable<Intent> permissionObservable = PermissionUtils.requestPermission(this);
                if (permissionObservable != null) {
                    permissionObservable.subscribe(new ResultConsumer<Intent>() {
                        @Override
                        public void accept(Intent intent) throws Exception {
                            groupPresenter.loadGroupInfo(groupId);
                        }
                    }, new ResultConsumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            onJoinFailed(null);
                        }
                    });
                }
            } else {
                groupPresenter.loadGroupInfo(groupId);
            }
        } else {
            groupPresenter.loadGroupInfo(groupId);
        }

        // Computed after loading starts, but onLayoutChange is only attached in onResume, which
        // runs after onCreate. Example: a 1920 px screen gives a 640 px threshold.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyboardHeight = screenHeight / 3;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets keyboard-driven resizes of the root layout reach onLayoutChange.
        rootView.addOnLayoutChangeListener(this);
    }

    /**
     * Same as startWithFrom with an empty source.
     */
    public static void start(Context context, String groupId) {
        startWithFrom(context, groupId, "");
    }

    public static void startWithMessage(Context context, String groupId, Message message) {
        Intent intent = new Intent(context, ConversationGroupActivity.class);
        intent.putExtra(KEY_MESSAGE, message);
        intent.setData(Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("id", groupId)
                .build());
        context.startActivity(intent);
    }

    public static final String GROUP_FROM_SCHEMA = "group_from_schema";
    public static final String GROUP_FROM_CONVERSATION = "group_from_conversation";
    /**
     * Log tag used by every LogUtil call in this class.
     */
    public static final String CHAT_TAG = "chat";

    /**
     * Same URI layout as startWithMessage; the source goes in the "from" extra, which becomes
     * fromSource and is later passed to joinGroup.
     */
    public static void startWithFrom(Context context, String groupId, String from) {
        Intent intent = new Intent(context, ConversationGroupActivity.class);
        intent.putExtra("from", from);
        intent.setData(Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("id", groupId)
                .build());
        context.startActivity(intent);
    }

    /**
     * Each call creates a new fragment and replaces any earlier one under the same tag; it does
     * nothing while finishing or before targetId is known.
     */
    private void initFragment() {
        if (isFinishing() || TextUtils.isEmpty(targetId)) {
            return;
        }
        conversationFragment = ConversationFragmentEx.newInstance();

        // The URI carries the presenter's targetId under "targetId", unlike the start methods,
        // which pass groupId under "id"; parseIntent accepts either.
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .build();

        conversationFragment.setUri(uri);
        // Scrolling the message list calls showAdPanel on the notice view, the same call the
        // keyboard detection makes.
        conversationFragment.setScrollListener(new ConversationFragmentEx.ScrollListener() {
            @Override
            public void onScroll() {
                if (noticeView != null) {
                    noticeView.showAdPanel();
                }
            }
        });

        replaceFragmentWithTag(R.id.rong_content, conversationFragment, CONVERSATION_GROUP_FRAGMENT_TAG);
    }

    /**
     * Reuses the presenter and reloads group info for the new intent; unlike onCreate, an empty
     * groupId is passed to loadGroupInfo without a check.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        parseIntent(intent);
        if (groupPresenter == null) {
            groupPresenter = new GroupChatPresenter(this);
        }
        groupPresenter.loadGroupInfo(groupId);
    }

    /**
     * Extras are read first and URI parameters override them, with "id" taking precedence over
     * "targetId". Example: extra id "A" plus a URI with only targetId=B yields groupId "B". The
     * group id is recorded only when a URI is present.
     */
    private void parseIntent(Intent intent) {
        groupId = intent.getStringExtra("id");
        fromSource = intent.getStringExtra("from");
        needLogin = intent.getStringExtra("isneedlogin");
        Uri uri = intent.getData();
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                groupId = uri.getQueryParameter("id");
            } else if (!TextUtils.isEmpty(uri.getQueryParameter("targetId"))) {
                groupId = uri.getQueryParameter("targetId");
            }

            ChatRecordUtil.recordGroupId(groupId);
        }
    }

    /**
     * Presenter callback; it does nothing until onTargetIdLoaded has supplied a target id.
     */
    @Override
    public void joinGroup() {
        if (!TextUtils.isEmpty(targetId)) {
            groupPresenter.joinGroup(targetId, fromSource);
        }
    }

    /**
     * Parses each local member id as an integer, compares it with the removed id and drops the
     * first match, so later long-clicks treat that user as gone. The success toast is shown even
     * with no local list or match.
     */
    @Override
    public void onMemberRemoved(@NonNull int userId) {
        if (groupMembers != null) {
            UserInfo remove = null;
            for (UserInfo userInfo : groupMembers) {
                if (Integer.valueOf(userInfo.getUserId()) == userId) {
                    remove = userInfo;
                    break;
                }
            }
            if (remove != null) {
                groupMembers.remove(remove);
            }
        }
        ToastUtils.show("成功移除！");
    }

    /**
     * A root bottom edge that moves up by more than keyboardHeight is taken as the keyboard
     * opening. Zero bottoms, as on the first layout, are skipped. Example: oldBottom 1800, bottom
     * 1000 and a threshold of 640 give 800 > 640, so showAdPanel runs.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardHeight) {
            noticeView.showAdPanel();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardHeight) {
        }
    }

    @Override
    public void onRemoveMemberFailed() {
        ToastUtils.show("移除失败！");
    }

    /**
     * For chatType 1 the icon is shown, and the click listener from initViews is replaced with one
     * that sends a consult for the model (a null name becomes "") and records the model id. Any
     * other type hides the icon.
     */
    @Override
    public void bindCarInfoButton(GroupChatIntroModel groupChatIntroModel) {
        if (groupChatIntroModel == null) {
            return;
        }
        if (groupChatIntroModel.chatType == 1) {
            carInfoIcon.setVisibility(View.VISIBLE);
            carInfoIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ConsultSender.sendConsult(ConversationGroupActivity.this, groupChatIntroModel.modelId, groupChatIntroModel.modelName == null ? "" : groupChatIntroModel.modelName);
                    ChatRecordUtil.recordModelId(groupChatIntroModel.modelId);
                }
            });
        } else {
            carInfoIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Reports an API error to the UI timing statistic.
     */
    @Override
    public void onChatError() {
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    /**
     * A member change elsewhere triggers a reload of the member list for the current target.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(GroupChatUserChangeEvent model) {
        if (!TextUtils.isEmpty(targetId)) {
            groupPresenter.loadMembers(targetId);
        }
    }

    /**
     * Only one rejoin request is issued at a time; setAdminState or onConnectResult later decide
     * whether rejoining stays set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(RejoinEvent model) {
        if (!TextUtils.isEmpty(targetId) && !rejoining) {
            fromSource = "";
            rejoining = true;
            groupPresenter.rejoin(targetId);
        }
    }

    /**
     * Quitting the group elsewhere closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(QuitGroupChatEvent event) {
        finish();
    }

    /**
     * Options come from a string array resource, loaded once; an empty array means no dialog. The
     * dialog is created on the first call with a single-choice list. Tapping a row stores its
     * index, confirming logs the chosen option with the message text, sender and time, and cancel
     * does nothing. Later calls reuse the dialog.
     */
    private void showReportDialog() {
        if (CollectionUtils.isEmpty(reportOptions)) {
            String[] options = ResourceUtils.getStringArray(R.array.rong_chat_report_options);
            reportOptions = Arrays.asList(options);
        }
        if (CollectionUtils.isEmpty(reportOptions)) {
            return;
        }


        groupPresenter.parseUserId(selectedMessage.getSenderUserId());
        ReportOptionAdapter adapter = new ReportOptionAdapter();
        adapter.setOptions(reportOptions);
        adapter.notifyDataSetChanged();
        if (reportDialog == null) {
                reportDialog = new AlertDialog.Builder(this).setSingleChoiceItems(adapter, 0,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            selectedOption = which;
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Keeps get() within the option list when the stored index is larger than
                        // it.
                        if (reportOptions.size() > selectedOption) {
                            LogUtil.info(CHAT_TAG, "option selected: " + reportOptions.get(selectedOption)
                                    + "textContent: " + textMessage.getContent()
                                    + "rongId: " + selectedMessage.getSenderUserId()
                                    + "time: " + selectedMessage.getSentTime());
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                }).create();
        }

        // Re-checks the stored option on reuse; the dialog is shown only while the activity is not
        // finishing.
        reportDialog.getListView().setItemChecked(selectedOption, true);
        if (isActive()) {
            ResourceUtils.showDialog(this, reportDialog);
        }
    }

    /**
     * A null target id means there is nothing to chat in, so the screen closes; otherwise later
     * calls use the id.
     */
    @Override
    public void onTargetIdLoaded(String targetId) {
        if (targetId == null) {
            finish();
        } else {
            this.targetId = targetId;
        }
    }

    /**
     * Turns on Rong's new-message and unread indicators before the conversation fragment is
     * created.
     */
    private void enableMessageIcons() {
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    /**
     * Called when the connection result arrives connected, on a reconnect event, or after
     * connectRong succeeds. It attaches the fragment first and then loads members, so
     * onMembersUpdated finds a fragment to update.
     */
    private void loadConversation() {
        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        enableMessageIcons();

        initFragment();
        groupPresenter.loadMembers(targetId);
        if (needMemberSync) {
            groupPresenter.syncMembers(targetId);
        }
    }

    private void initViews() {
        noticeView = (ExpandableTextView) findViewById(R.id.chat_group_notice);
        noticeView.setVisibility(View.GONE);

        ImageView leftButton = (ImageView) findViewById(R.id.left_img_btn);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);
        rightButton = (ImageView) findViewById(R.id.right_img_btn);
        rightButton.setOnClickListener(this);
        rightButton.setImageResource(R.drawable.rong_chat_group_info);
        titleView = (TextView) findViewById(R.id.title_header_txt);
        carInfoIcon = (ImageView) findViewById(R.id.rong_car_info_iv);
        carInfoIcon.setOnClickListener(this);

        // Routes portrait clicks to onUserPortraitClick and onUserPortraitLongClick; onDestroy
        // clears it.
        RongContext.getInstance().setConversationClickListener(this);
    }

    /**
     * Opens the user's personal homepage through the router when an account service exists and the
     * Rong id parses to something other than -1. It returns false in every case.
     */
    private boolean openPersonalHome(Context context, UserInfo userInfo) {
        if (AccountServices.getAccountService() != null) {
            int rongId = groupPresenter.parseUserId(userInfo.getUserId());
            if (rongId != -1) {
                Router
                        .callMethod()
                        .setServicePath("ralvadex://draronoApp/personal.core")
                        .setMethodValue("openPersonalHomepageActivity")
                        .addMethodParams("context", context)
                        .addMethodParams("from", 0)
                        .addMethodParams("userId", rongId)
                        .execute();
            }
        }
        return false;
    }

    /**
     * Returns true when it handles the click: the user tapped their own portrait, tapped someone
     * missing from groupMembers (with a toast), tapped a user listed in memberModels (mentioned
     * directly), or the current user appears in memberModels (the @/remove dialog). Because step 4
     * returns on any rongId match, the dialog is reached only for users absent from memberModels.
     */
    private boolean handleMentionOrRemove(final Conversation.ConversationType type, final UserInfo info) {
        UserAccountService accountService = AccountServices.getUserAccountService();
        if (accountService != null) {
            // The router returns the logged-in user's id, which is cast to int and compared with
            // the tapped user's parsed Rong id.
            int draronoId = (int) Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/login.account")
                    .setMethodValue("getUserId")
                    .execute();
            String rongUserId = info.getUserId();
            if (draronoId == groupPresenter.parseUserId(rongUserId)) {
                //不能@自己
                return true;
            }
        }

        //2.点了非群用户
        if (groupMembers != null) {
            // Step 2 runs only when a member list has arrived; an empty list stored by
            // setGroupMembers makes every tapped user count as gone.
            boolean isList = false;
            for (UserInfo member : groupMembers) {
                if (String.valueOf(member.getUserId()).equals(info.getUserId())) {
                    isList = true;
                }
            }
            if (!isList) {
                ToastUtils.show("该用户已离开此群组");
                return true;
            }
        }

        //3.判断当前用户是否在成员列表中
        boolean isAdmin = false;
        // isAdmin becomes true when the logged-in user's id equals any member's userId; the router
        // is queried once per member.
        if (memberModels != null && accountService != null) {

            for (GroupChatMemberModel member : memberModels) {
                int draronoId = (int) Router.callMethod()
                        .setServicePath("ralvadex://draronoApp/login.account")
                        .setMethodValue("getUserId")
                        .execute();
                if (member.userId == draronoId) {
                    isAdmin = true;
                }
            }

        }
        //4.@用户
        if (memberModels != null) {
            for (GroupChatMemberModel member : memberModels) {
                if (member.rongId.equals(info.getUserId())) {
                    RongMentionManager.getInstance().mentionMember(info);
                    return true;
                }
            }
        }

        if (isAdmin) {
            showMentionDialog(type, info);
            return true;
        }

        return false;
    }

    private void showMentionDialog(final Conversation.ConversationType type, final UserInfo info) {

        DialogBuilder builder = DialogBuilder.builder().addItems(new DialogItem() {
            @Override
            public String text() {
                return "@TA";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        RongMentionManager.getInstance().mentionMember(type, targetId, info.getUserId());
                    }
                };
            }
        }, new DialogItem() {
            @Override
            public String text() {
                return "将TA移出群聊";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                        String rongUserId = info.getUserId();
                        if (rongUserId == null) {
                            return;
                        }
                        int draronoId = groupPresenter.parseUserId(rongUserId);
                        groupPresenter.removeMember(targetId, draronoId);
                    }
                };
            }
        });

        ResourceUtils.show(builder.show((Activity) this));
    }

    /**
     * An empty token closes the screen. The connection is made only in the app's main process,
     * where the process name equals the package name. Success loads the conversation, and either
     * failure callback closes the screen.
     */
    private void connectRong(String cacheToken) {
        if (TextUtils.isEmpty(cacheToken)) {
            finish();
            LogUtil.info(CHAT_TAG, "ConversationActivity token 是空的finish");
            return;
        }
        if (getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(getApplication()))) {

            RongIM.connect(cacheToken, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    LogUtil.error(CHAT_TAG, "ConversationGroupActivity reconnect onTokenIncorrect finish");
                    finish();
                }

                @Override
                public void onSuccess(String userId) {
                    loadConversation();
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    LogUtil.error(CHAT_TAG, "ConversationGroupActivity reconnect onError finish");
                    finish();
                }
            });
        }
    }

    /**
     * True until finish() is called; it gates showing the report dialog.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Also reached from onCreate's permission error path with null, which shows the default
     * failure text.
     */
    @Override
    public void onJoinFailed(String msg) {
        startStatisticUiTime(ApiStatus.API_ERROR);
        ToastUtils.show(TextUtils.isEmpty(msg) ? "加群失败" : msg);
        finish();
    }

    /**
     * With no notice and no operation entries, the notice view stays hidden and the content's top
     * margin is set to 0 dp. Otherwise the notice is shown. The group's name and formatted logo
     * URL refresh Rong's group cache so its UI shows them. A creator with a Rong id is passed to
     * the presenter.
     */
    @Override
    public void showGroupInfo(GroupChatIntroModel model) {
        if (model != null) {
            if (TextUtils.isEmpty(model.notice) && (model.operationList == null || model.operationList.size() <= 0)) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                layoutParams.setMargins(0, ResourceUtils.dp(0.0F), 0, 0);
                contentLayout.setLayoutParams(layoutParams);
            } else {
                noticeView.setVisibility(View.VISIBLE);
                noticeView.setText(model);
            }

            titleView.setText(model.groupName);
            RongIM.getInstance().refreshGroupInfoCache(new Group(model.groupId, model.groupName, Uri.parse(ChatHelper.formatImageUrl(model.groupLogo))));
            if (model.creator != null && !TextUtils.isEmpty(model.creator.rongId)) {
                groupPresenter.setGroupCreator(targetId, model.creator.rongId);
            }
        }
    }

    /**
     * The list is stored even when null or empty, which step 2 of handleMentionOrRemove relies on.
     * A non-empty list is installed as Rong's member provider for any group id. Each member except
     * the current user is refreshed in Rong's user cache.
     */
    @Override
    public void setGroupMembers(final List<UserInfo> members) {
        this.groupMembers = members;
        if (CollectionUtils.isEmpty(members)) {
            return;
        }

        RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
            @Override
            public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback callback) {
                callback.onGetGroupMembersResult(members);
            }
        });
        for (UserInfo member : members) {
            if (RongIM.getInstance().getCurrentUserId() == null ||
                    !RongIM.getInstance().getCurrentUserId().equals(member.getUserId())) {
                RongIM.getInstance().refreshUserInfoCache(member);
            }
        }
    }

    /**
     * Admins get no intro button, and a RejoinEvent is ignored while rejoining is true, which is
     * set here to the opposite of isAdmin.
     */
    @Override
    public void setAdminState(boolean isAdmin) {
        rejoining = !isAdmin;
        rightButton.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps the models for the mention logic and pushes them into the fragment, redrawing its
     * message list so member data is shown.
     */
    @Override
    public void onMembersUpdated(String groupId, List<GroupChatMemberModel> models) {
        memberModels = models;
        if (conversationFragment != null) {
            conversationFragment.setGroupMembers(groupId, models);
            MessageListAdapter adapter = conversationFragment.getMessageAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onNoticeUpdated(String groupId) {

    }

    /**
     * A connected client loads at once and resends a shared message. Otherwise a retry is
     * scheduled and pendingConnect lets the next ConversationEvent load once. The success
     * statistic is recorded in both cases.
     */
    @Override
    public void onConnectResult(boolean needMemberSync) {
        this.needMemberSync = needMemberSync;
        rightButton.setVisibility(View.VISIBLE);
        rejoining = needMemberSync;
        if (RongIM.getInstance() != null && RongIM.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            loadConversation();
            resendSharedMessage();
        } else {
            pendingConnect = true;
            reconnectHandled = false;
            ChatHelper.scheduleRetry();
        }

        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    /**
     * Sends the Message that startWithMessage stored, with empty push content and data; only a
     * failure is reported to the user. It runs only on the connected branch of onConnectResult,
     * not after a reconnect event.
     */
    private void resendSharedMessage() {
        Intent intent = getIntent();
        final Message message = intent.getParcelableExtra(KEY_MESSAGE);
        if (message != null) {
            RongIM.getInstance().sendMessage(message, "", "", new IRongCallback.ISendMessageCallback() {
                @Override
                public void onAttached(Message message) {

                }

                @Override
                public void onSuccess(Message message) {

                }

                @Override
                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    ToastUtils.show(R.string.rong_share_failure);
                }
            });
        }
    }

    @Override
    public void onGroupDismissed() {
    }

    /**
     * Undoes what onCreate and initViews registered: the click listener, the EventBus subscription
     * and the member provider. It also clears the conversation for targetId and releases the
     * presenter when one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RongContext.getInstance().setConversationClickListener(null);
        ChatHelper.clearConversation(targetId, Conversation.ConversationType.GROUP);
        EventBus.getDefault().unregister(this);
        RongIM.getInstance().setGroupMembersProvider(null);
        if (groupPresenter != null) {
            groupPresenter.release();
        }
    }

    /**
     * Always returns false, since openPersonalHome does.
     */
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return openPersonalHome(context, userInfo);
    }

    /**
     * True means the long-click was handled here.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return handleMentionOrRemove(conversationType, userInfo);
    }

    /**
     * These three return false, leaving message clicks to Rong's own handling.
     */
    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }
    /**
     * The car info icon also starts with this listener, but its id matches neither branch, so its
     * clicks do nothing until bindCarInfoButton replaces the listener.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.left_img_btn) {
            finish();
        } else if (i == R.id.right_img_btn) {
            UrlRouter.route("rong_a_groupchat_intro").with("group_id", targetId).go(this);
        }
    }

    /**
     * Acts only after onConnectResult has deferred loading because the client was not yet
     * connected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReconnect(ConversationEvent event) {
        // reconnectHandled is reset on each deferral, so each deferral loads at most once from a
        // reconnect event.
        if (pendingConnect && !reconnectHandled) {
            reconnectHandled = true;
            loadConversation();
        }
    }

}
