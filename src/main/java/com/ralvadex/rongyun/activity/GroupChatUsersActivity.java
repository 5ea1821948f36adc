/*
 * Shows a group chat's member list, with a search bar, multi-select deletion and paged refresh
 * each turned on according to pageType. onCreate binds the views, configures them in setupViews
 * from the intent-parameter fields, starts a Loading overlay and asks a GroupChatUsersPresenter to
 * load. The presenter reports back through the UsersView methods, which update the title count,
 * the adapter and the loading or refresh state. A successful delete sets memberDeleted, and
 * onDestroy then posts a UserChangeEvent so other screens can react to the changed membership.
 */
package com.ralvadex.rongyun.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mvp.GroupChatUsersContract;
import mvp.GroupChatUsersPresenter;
import mvp.PageConfig;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.rongyun.adapter.GroupChatUserAdapter;
import com.ralvadex.rongyun.db.model.GroupChatIntroModel;
import com.ralvadex.rongyun.model.GroupChatMemberModel;
import com.ralvadex.rongyun.model.event.UserChangeEvent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.autofast.R;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@ActivityRouter(value = "rong_a_groupchat_users", group = "")
public class GroupChatUsersActivity extends RongImBaseActivity implements GroupChatUsersContract.UsersView,
        GroupChatUserAdapter.OnItemClickListener, OnRefreshLoadmoreListener {
    /**
     * Extra keys shared with the parameter injector; the annotated fields below are filled from
     * the intent under these names.
     */
    public static final String GROUP_ID_KEY = "group_id";
    public static final String USER_COUNT_KEY = "user_count";
    public static final String CREATOR_KEY = "creator";
    public static final String IS_MANAGER_KEY = "is_manager";

    /**
     * Values for pageType: 1 shows the search bar, 3 hides the delete button and enables pull
     * refresh and load more, and any other value gets neither the search bar nor refresh.
     */
    public static final int PAGE_TYPE_NORMAL = 1; //普通
    public static final int PAGE_TYPE_SEARCH = 2; //搜索
    public static final int PAGE_TYPE_MANAGER = 3; //管理
    public static final String PAGE_TYPE_KEY = "page_type";

    @BindView(R.layout.carmodel_activity_invoice_home)
    ImageView mClearView;
    @BindView(R.layout.carmodel_popupwindow_param_filtrate)
    EditText mEdittext;
    @BindView(R.layout.carmodel_popupwindow_param_config)
    RecyclerView mRecyclerView;
    @BindView(R.layout.carmodel_popupwindow_param_catory)
    LinearLayout mRootLayout;
    @BindView(R.layout.carmodel_stub_scroll_empty_layout)
    TextView mTitle;
    @BindView(R.layout.carmodel_activity_car_appraise_detail)
    BPRefreshLayout mRefreshLayout;
    @BindView(R.layout.carmodel_simple_common_param_view)
    TextView mDeleteView;
    @BindView(R.layout.carmodel_kobei_serial_info_item)
    RelativeLayout mSearch;

    @IntentParam(GROUP_ID_KEY)
    String groupId;

    @IntentParam(USER_COUNT_KEY)
    int userCount;

    @IntentParam(CREATOR_KEY)
    GroupChatIntroModel.Creator creatorInfo;

    @IntentParam(PAGE_TYPE_KEY)
    int pageType;

    @IntentParam(IS_MANAGER_KEY)
    boolean isManager;

    private GroupChatUserAdapter memberAdapter;
    private GroupChatUsersPresenter presenter;

    private String searchKeyword;

    private Loading loadingView;
    /**
     * Set only by onDeleteSuccess and read in onDestroy to decide whether to post the membership
     * change event.
     */
    private boolean memberDeleted;//群成员已被删除
    /**
     * Built lazily on the first delete request and reused, so its message and buttons are fixed
     * after that first build.
     */
    private Dialog deleteDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralvadex.rongyun.R.layout.rong_activity_group_chat_users);
        ButterKnife.bind(this);
        setupViews();
        // Created after setupViews, so the loading overlay attaches to a root layout that is
        // already bound.
        loadingView = Loading.create(this, mRootLayout);
        loadingView.setStatus(Loading.Status.START);
        // A reload builds a fresh presenter from the same intent fields instead of reusing the old
        // one, and restarts the spinner first.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loadingView != null) {
                    loadingView.setStatus(Loading.Status.START);
                }
                presenter = new GroupChatUsersPresenter(GroupChatUsersActivity.this,
                        groupId, pageType, creatorInfo, isManager);
                presenter.load();
            }
        });
        presenter = new GroupChatUsersPresenter(this, groupId, pageType, creatorInfo, isManager);
        presenter.load();
    }

    private void setupViews() {
        if (pageType == PAGE_TYPE_SEARCH) {
            mSearch.setVisibility(View.VISIBLE);
        } else {
            mSearch.setVisibility(View.GONE);
        }
        // Starts from the userCount extra; showMembers and showMembersWithTotal overwrite it once
        // real data arrives.
        mTitle.setText("群成员(" + userCount + ")");
        if (pageType != PAGE_TYPE_MANAGER) {
            mDeleteView.setVisibility(View.VISIBLE);
            mDeleteView.setText("删除");
        } else {
            mDeleteView.setVisibility(View.GONE);
        }
        // Without a creator the adapter cannot be built, so the screen closes; the return keeps
        // the adapter and listener setup below from running.
        if (creatorInfo == null) {
            finish();
            return;
        }
        memberAdapter = new GroupChatUserAdapter(creatorInfo.userId, pageType, isManager);
        mRecyclerView.setAdapter(memberAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        memberAdapter.setOnItemClickListener(this);

        mEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String searchContent = v.getText().toString().trim();
                // IME_NULL covers a hardware Enter key, so Enter and the listed keyboard actions
                // all start a search while any other action is ignored.
                switch (actionId) {
                    case EditorInfo.IME_NULL:
                    case EditorInfo.IME_ACTION_SEARCH:
                    case EditorInfo.IME_ACTION_SEND:
                    case EditorInfo.IME_ACTION_GO:
                    case EditorInfo.IME_ACTION_DONE:
                        break;
                    default:
                        return false;
                }
                searchKeyword = searchContent;
                presenter.search(searchContent);
                // Returns false on both paths, so the editor's default action handling still runs
                // after the search is started.
                return false;
            }
        });
        mEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the field hides the clear icon and restores the full list. INVISIBLE
                // keeps the icon's space, so the layout does not shift.
                if (s.length() == 0) {
                    mClearView.setVisibility(View.INVISIBLE);
                    presenter.resetSearch();
                } else {
                    mClearView.setVisibility(View.VISIBLE);
                }
            }
        });
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setOnRefreshLoadmoreListener(this);
        // Pull refresh and load more are enabled only on the manager page; on other pages the
        // whole list comes from the initial load.
        if (pageType == PAGE_TYPE_MANAGER) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadmore(true);
        } else {
            mRefreshLayout.setEnableRefresh(false);
            mRefreshLayout.setEnableLoadmore(false);
        }
    }

    @OnClick(2131492934)
    public void onCloseClick() {
        finish();
    }

    @OnClick(2131493303)
    public void onDeleteClick() {
        showDeleteDialog();
    }

    @Override
    public void onItemClick(View v, int pos) {
        // Ignores taps on positions with no member and taps made while no user is logged in.
        if (memberAdapter.getItem(pos) == null || AccountServices.getLoginUser() == null) {
            return;
        }
        // Opens the member's personal homepage through a router service call, passing this
        // activity as the context, a from value of 0 and the member's user id.
        Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("openPersonalHomepageActivity")
                .addMethodParams("context", this)
                .addMethodParams("from", 0)
                .addMethodParams("userId", memberAdapter.getItem(pos).userId)
                .execute();
    }

    @OnClick(2131492933)
    public void onClearClick() {
        // setText("") also fires afterTextChanged, which hides the clear icon and calls
        // resetSearch, so the reset below runs a second time.
        mEdittext.setText("");
        searchKeyword = "";
        presenter.resetSearch();
    }

    @Override
    public boolean isActive() {
        // Reports the screen as active until finish has been called, including the finish done
        // from setupViews when there is no creator.
        return !isFinishing();
    }

    @Override
    public void showMembers(List<GroupChatMemberModel> list) {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
        // An empty or null list keeps the previous count. For example, with userCount 25 from the
        // intent and an empty result, the title stays "群成员(25)".
        if (!CollectionUtils.isEmpty((Collection) list)) {
            userCount = list.size();
        }
        mTitle.setText("群成员(" + userCount + ")");
        memberAdapter.setMembers(list);
    }

    @Override
    public void showMembersWithTotal(List<GroupChatMemberModel> list, int total) {
        if (loadingView != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        }
        // A total of 0 or below keeps the old count, so a response without a total does not reset
        // the title to zero.
        if (total > 0) {
            userCount = total;
        }
        mTitle.setText("群成员(" + userCount + ")");
        memberAdapter.setMembers(list);
    }

    @Override
    public void addMembers(List<GroupChatMemberModel> list) {
        memberAdapter.addMembers(list);
    }

    @Override
    public void showDeleteDialog() {
        // With nothing selected, the user gets a toast and no dialog.
        if (CollectionUtils.isEmpty((Collection) memberAdapter.getSelectedMembers())) {
            ToastUtils.show("请选择要删除的用户");
            return;
        }
        if (deleteDialog == null) {
            deleteDialog = DialogBuilder.create()
                    .setMessage(ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_delete_group_users))
                    .setButtons(new DialogItem() {
                        @Override
                        public String text() {
                            return ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_cancel);
                        }
                    }, new DialogItem() {
                        @Override
                        public String text() {
                            return ColorUtils.getString(com.ralvadex.rongyun.R.string.rong_remove);
                        }

                        @Override
                        public DialogClickListener clickListener() {
                            return new DialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog) {
                                    if (dialog != null) {
                                        dialog.dismiss();
                                    }
                                    // Reads the selection when the button is pressed, not when the
                                    // dialog was built, so the reused dialog always deletes the
                                    // current selection.
                                    presenter.deleteMembers(memberAdapter.getSelectedMembers());
                                }
                            };
                        }
                    })
                    .build(this);
        }
        ResourceUtils.show(deleteDialog);
    }

    @Override
    public void showDeleteLoading() {
        LoadingDialogs.show(this, "删除中...");
    }

    @Override
    public void hideDeleteLoading() {
        LoadingDialogs.dismiss(this);
    }

    @Override
    public void onDeleteSuccess() {
        ToastUtils.show("删除成功");
        // Removes the selected rows locally instead of reloading; the title count is not changed
        // here.
        memberAdapter.removeSelectedMembers();
        memberDeleted = true;
    }

    @Override
    public void onDeleteFailed() {
        ToastUtils.show("删除失败");
    }

    @Override
    public void setMembers(ArrayList<GroupChatMemberModel> list) {
        memberAdapter.setMembers(list);
    }

    @Override
    public void onUserNotFound() {
        ToastUtils.show("未找到相关用户");
    }

    @Override
    public void onRefreshComplete() {
        // Ends both the refresh and the load-more animation, since one callback serves either
        // gesture.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean canLoad) {
        // Lets the presenter turn load more off when no pages are left, even though setupViews
        // first enabled it on the manager page.
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableLoadmore(canLoad);
        }
    }

    @Override
    public void onLoadError() {
        // Shows the error view only while the list is empty, so a failed refresh or load more
        // keeps the rows already on screen.
        if (loadingView != null
                && (memberAdapter == null || memberAdapter.getItemCount() < 1)) {
            loadingView.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On the manager page no change event is posted, even after a deletion.
        if (pageType != PAGE_TYPE_MANAGER && memberDeleted) {
            //发送成员变更通知
            EventBus.getDefault().post(new UserChangeEvent());
        }
        // Cleared so the reload callback and the presenter callbacks skip the overlay once the
        // screen is destroyed.
        loadingView = null;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always starts again from page 1 with the configured page size, while
        // onLoadmore lets the presenter choose the next page.
        presenter.refresh(1, PageConfig.pageSize());
    }
}
