/*
 * Shows a group chat's details: title, short ID, logo, notice, managers and members. initView
 * binds the two grids and a scroll-driven toolbar fade, then creates a GroupChatIntroPresenter for
 * groupId and starts loading. The presenter reports back through the GroupChatIntroContract.View
 * callbacks below, which fill the views and end the loading overlay. Grid taps and clicks route to
 * the add-user, user-list, notice-edit or personal-homepage screens. A successful quit or dissolve
 * posts a QuitGroupChatEvent and closes the screen. EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.ralvadex.rongyun.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import presenter.GroupChatIntroContract;
import presenter.GroupChatIntroPresenter;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.rongyun.R2;
import com.ralvadex.rongyun.adapter.GroupMemberAdapter;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.GroupChatUserChangeEvent;
import com.ralvadex.rongyun.model.event.QuitGroupChatEvent;
import com.ralvadex.rongyun.model.event.UserChangeEvent;
import com.ralvadex.rongyun.widgets.CustomScrollView;
import com.ralvadex.carmodel.widget.NoScrollGridView;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 群聊简介
 */
@ActivityRouter(value = "rong_a_groupchat_intro", desc = "")
public class GroupChatIntroActivity extends RongImBaseActivity implements GroupChatIntroContract.View {

    /**
     * Created at the end of initView. The click handlers, reload listener and event subscribers
     * all dereference it, so they assume initView has run.
     */
    private GroupChatIntroPresenter presenter;
    /**
     * Non-null only from showLoading until hideLoading clears it, which is why the loading
     * callbacks check it for null.
     */
    private Loading loadingView;

    /**
     * Same key the param injector reads, so the routed extra and this field stay in step.
     */
    public final static String GROUP_ID_KEY = "group_id";
    @IntentParam(value = GROUP_ID_KEY)
    String groupId;

    @BindView(R2.id.tv_quit)
    TextView mDissolveGroup;
    @BindView(R2.id.tv_group_notice)
    TextView mGroupNotice;
    @BindView(R2.id.iv_group_chat_logo)
    ImageView mChatLogo;
    @BindView(R2.id.tv_group_chat_title)
    TextView mChatTitle;//聊天标题
    @BindView(R2.id.nsgv_group_manager)
    NoScrollGridView mManagerGridView;
    @BindView(R2.id.nsgv_group_member)
    NoScrollGridView mMemberGridView;
    @BindView(R2.id.iv_edit_group_notice)
    ImageView mNoticeEdit;//编辑群公告
    @BindView(R2.id.tv_short_id)
    TextView mShortIdView;
    @BindView(R2.id.rl_rootview)
    FrameLayout mRootLayout;
    @BindView(R2.id.sv_rootview)
    CustomScrollView mRootView;
    @BindView(R2.id.tv_center_title)
    TextView mCenterTv;
    @BindView(R2.id.toolbar)
    ViewGroup mToolbar;
    @BindView(R2.id.iv_back_to_chat)
    ImageView mBackIv;

    private GroupMemberAdapter managerAdapter;
    private GroupMemberAdapter memberAdapter;

    /**
     * Starts empty so that a title tap copies nothing until showChatInfo supplies a real ID.
     */
    private String shortId = "";
    @BindView(R2.id.tv_manager)
    TextView mManagerTittle;
    ImageView mGroupIntroHeaderBgIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initView, which reads the bound view fields.
        setContentView(com.ralvadex.rongyun.R.layout.rong_activity_group_intro11);
        // Registered before loading starts, so user or notice change events that arrive during the
        // load are still delivered.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // Managers and members use separate adapters, so each grid holds its own list and the
        // click handlers look items up in the matching adapter.
        managerAdapter = new GroupMemberAdapter();
        memberAdapter = new GroupMemberAdapter();
        mManagerGridView.setAdapter(managerAdapter);
        mMemberGridView.setAdapter(memberAdapter);
        mManagerGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions with no model are ignored; without this check the cast and field reads
                // below would fail.
                if (managerAdapter.getItem(position) != null) {
                    GroupChatMemberModel item = (GroupChatMemberModel) managerAdapter.getItem(position);
                    // isAdd is tested before isSubtract, so an item flagged both ways opens the
                    // add-users page. Here is_add_manager is true, while the member grid sends
                    // false.
                    if (item.isAdd) {
                        UrlRouter.route("rong_a_groupchat_addusers")
                                .with("group_id", groupId)
                                .with("is_add_manager", true)
                                .go(GroupChatIntroActivity.this);
                    } else if (item.isSubtract) {
                        //调整群聊权限
                        UrlRouter.route("rong_a_groupchat_users")
                                .with("page_type", 1)
                                .with("user_count", presenter.getUserCount())
                                .with("creator", presenter.getCreator())
                                .with("is_manager", presenter.isManager())
                                .with("group_id", groupId)
                                .go(GroupChatIntroActivity.this);
                    } else {
                        //跳转至个人主页
                        openPersonalHomepage(((GroupChatMemberModel) managerAdapter.getItem(position)).userId);
                    }
                }
            }
        });
        mMemberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same three-way dispatch as the manager grid, reading from memberAdapter instead.
                if (memberAdapter.getItem(position) != null) {
                    GroupChatMemberModel item = (GroupChatMemberModel) memberAdapter.getItem(position);
                    if (item.isAdd) {
                        UrlRouter.route("rong_a_groupchat_addusers")
                                .with("group_id", groupId)
                                .with("is_add_manager", false)
                                .go(GroupChatIntroActivity.this);
                    } else if (item.isSubtract) {
                        //调整群聊权限
                        UrlRouter.route("rong_a_groupchat_users")
                                .with("page_type", 2)
                                .with("user_count", presenter.getUserCount())
                                .with("creator", presenter.getCreator())
                                .with("is_manager", presenter.isManager())
                                .with("group_id", groupId)
                                .go(GroupChatIntroActivity.this);
                    } else {
                        //跳转至个人主页
                        openPersonalHomepage(((GroupChatMemberModel) memberAdapter.getItem(position)).userId);
                    }
                }
            }
        });
        mRootView.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int newX, int newY, int oldX, int oldY) {
                // Toolbar opacity follows scroll depth up to a 170dp threshold. If that threshold
                // is 510px and newY is 255, percent is 0.5 and alpha is (int)(255*0.5)=127. The
                // back icon changes only at the top (white) or at or past the threshold (black).
                // In between it keeps whichever icon was set last.
                float percent = 0f;
                if (newY == 0) {
                    percent = 0f;
                    mCenterTv.setVisibility(View.GONE);
                    mBackIv.setImageResource(com.ralvadex.rongyun.R.drawable.rong_ico_back_white);
                } else if (newY < ResourceUtils.dp2px(170.0f)) {
                    percent = 1.0f * newY / ResourceUtils.dp2px(170.0f);
                    mCenterTv.setVisibility(View.GONE);
                } else {
                    percent = 1f;
                    mCenterTv.setVisibility(View.VISIBLE);
                    mBackIv.setImageResource(com.ralvadex.rongyun.R.drawable.rong_ico_back_black);
                }
                // White background; only alpha varies, from 0 at the top to 255 at the threshold.
                mToolbar.setBackgroundColor(Color.argb((int) (255 * percent), 255, 255, 255));
            }
        });
        // groupId must already be set here, because the presenter is constructed with it. The
        // loading overlay is shown before loadData, so the presenter's callbacks find it in place.
        presenter = new GroupChatIntroPresenter(this, groupId);
        showLoading();
        presenter.loadData();
    }

    /**
     * 跳转群聊个人中心
     */
    public void openPersonalHomepage(int userId) {
        // With no account service available, the tap does nothing.
        if (AccountServices.getService() != null) {
            Router.callMethod()
                    .setServicePath("ralvadex://draronoApp/personal.core")
                    .setMethodValue("openPersonalHomepageActivity")
                    .addMethodParams("context", this)
                    .addMethodParams("from", 0)
                    .addMethodParams("userId", userId)
                    .execute();
        }
    }

    @OnClick(R2.id.btn_left)
    public void onBackClick() {
        finish();
    }

    @OnClick(R2.id.tv_look_all)
    public void onLookAllClick() {
        //群聊所有人
        UrlRouter.route("rong_a_groupchat_users")
                .with("page_type", 3)
                .with("user_count", presenter.getUserCount())
                .with("creator", presenter.getCreator())
                .with("is_manager", presenter.isManager())
                .with("group_id", groupId)
                .go(this);
    }

    @OnClick({R2.id.tv_group_notice, R2.id.iv_edit_group_notice})
    public void onNoticeClick() {
        // Passes the notice text currently shown, so the editor opens with it. The click listener
        // is bound to both the text and the edit icon, but showOwnerInfo makes both unclickable
        // for non-owners.
        UrlRouter.route("rong_a_update_notice")
                .with("group_id", groupId)
                .with("notice_content", mGroupNotice.getText().toString())
                .go(this);
    }

    @OnClick(R2.id.fl_quit)
    public void onQuitClick() {
        // Only delegates; which dialog appears, if any, is decided in the presenter.
        presenter.handleQuit();
    }

    @OnClick(R2.id.tv_center_title)
    public void onTitleClick() {
        // Before showChatInfo supplies an ID the tap is ignored, so an empty string never reaches
        // the clipboard.
        if (TextUtils.isEmpty(shortId)) {
            return;
        }
        ResourceUtils.copyToClipboard(this, shortId);
        // The message says the group chat ID has been copied to the clipboard.
        ToastUtils.showShort("群聊ID已经复制到剪切板");
    }

    @Override
    public boolean isViewActive() {
        // Reports false once finish() has been called, even though the activity still exists at
        // that point.
        return !isFinishing();
    }

    @Override
    public void showContent() {
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {
        // A new Loading overlay is attached to mRootLayout on every call and replaces any earlier
        // reference.
        loadingView = Loading.create(this, mRootLayout);
        loadingView.setStatus(Loading.Status.START);
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // The reload listener can fire after hideLoading has cleared loadingView, so it
                // guards for null. It still calls loadData either way.
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.START);
                }
                presenter.loadData();
            }
        });
    }

    @Override
    public void showLoadError() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.ERROR);
        }

        // Records the load time with an error status; the matching success status is recorded in
        // showMembers.
        startStatisticUiTime(ApiStatus.API_ERROR);
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            // Clearing the reference makes later showLoadError or reload calls skip the overlay.
            loadingView = null;
        }
    }

    @Override
    public void showChatLogo(String url) {
        ImageLoader.load(url)
                .circle(true)
                .into(mChatLogo);
    }

    @Override
    public void showChatInfo(String title, String shortId) {
        // An empty title skips every update here, including shortId, so the previous ID and title
        // stay in place.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mCenterTv.setText(title);
        this.shortId = shortId;
        mChatTitle.setText(title);
        // For example, shortId "8812" shows as "ID: 8812".
        mShortIdView.setText("ID: " + shortId);
    }

    @Override
    public void showNotice(String notice) {
        mGroupNotice.setText(notice);
    }

    @Override
    public void showOwnerInfo(GroupChatIntroModel.Creator creator, boolean isOwner) {
        // Only the owner sees the edit icon and can tap the notice to edit it.
        mNoticeEdit.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        mGroupNotice.setClickable(isOwner);
        mNoticeEdit.setClickable(isOwner);
        if (isOwner) {
            mDissolveGroup.setText("解散群聊");
        } else {
            mDissolveGroup.setText("退出群聊");
        }
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void updateDissolveText(boolean isOwner) {
        // Uses the same text rule as showOwnerInfo: an owner sees "dissolve group chat" and others
        // see "quit group chat".
        mDissolveGroup.setText(isOwner ? "解散群聊" : "退出群聊");
    }

    @Override
    public void onDissolveSuccess() {
        ToastUtils.show("解散成功");
        // The event carries the group ID and is posted before finish(), so subscribers learn this
        // conversation has ended.
        QuitGroupChatEvent event = new QuitGroupChatEvent();
        event.isGroup = true;
        event.targetId = groupId;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onDissolveFailed() {
        ToastUtils.show("解散失败");
    }

    @Override
    public void onQuitSuccess() {
        ToastUtils.show("退出成功");
        // Same event as after a dissolve, so subscribers treat quitting and dissolving alike.
        QuitGroupChatEvent event = new QuitGroupChatEvent();
        event.isGroup = true;
        event.targetId = groupId;
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void onQuitFailed() {
        ToastUtils.show("退出失败");
    }

    @Override
    public void showQuitDialog() {
        DialogBuilder.create()
                .setTitle(ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_ti_shi))
                .setMessage(ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_quit_group_chat))
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_no_quit);
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_yes_quit);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Dismisses the dialog, when one is given, before asking the
                                // presenter to quit.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                presenter.quitGroup();
                            }
                        };
                    }
                })
                .build(this)
                .show();
    }

    @Override
    public void showDissolveDialog() {
        DialogBuilder.create()
                .setTitle(ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_ti_shi))
                .setMessage(ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_dissolve_group_chat))
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_no_dissolve);
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_yes_dissolve);
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                // Same confirm flow as the quit dialog, but it calls
                                // dissolveGroup.
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                presenter.dissolveGroup();
                            }
                        };
                    }
                })
                .build(this)
                .show();
    }

    @Override
    public void showManagers(List<GroupChatMemberModel> managerList, boolean isOwner) {
        // For an owner the header reads "Managers (none)" whatever managerList holds; for anyone
        // else it reads "Managers".
        if (isOwner) {
            mManagerTittle.setText("管理员(无)");
        } else {
            mManagerTittle.setText("管理员");
        }
        managerAdapter.setData(managerList);
    }

    @Override
    public void showMembers(List<GroupChatMemberModel> memberList) {
        memberAdapter.setData(memberList);
        // Scrolls back to the top after the member grid is refilled.
        mRootView.scrollTo(0, 0);
        // Marks a successful load for the timing statistic; it pairs with the error status in
        // showLoadError.
        startStatisticUiTime(ApiStatus.API_SUCCESS);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(UserChangeEvent event) {
        // User changes are handed to the presenter to handle.
        presenter.onUserChange(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeEvent(GroupChatUserChangeEvent event) {
        // An empty notice is ignored, so the text shown is never blanked by this event.
        if (!TextUtils.isEmpty(event.notice)) {
            showNotice(event.notice);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistration matches the registration in onCreate, so no events reach the destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
