/*
 * Shows the locally stored drafts in a list and lets the user reopen one for editing, delete one,
 * or clear them all, each after a confirmation dialog. DraftBoxManager's singleton is the data
 * source: loadDrafts copies its drafts into the adapter and sets the title bar's clear label, then
 * refreshEmptyState switches between the empty overlay and the list. Deletes and clear-all go
 * through the manager and are announced as a BusEvent. This activity's own subscriber reloads on
 * that event, so its EventBus registration from onCreate to onDestroy keeps the screen in step.
 */
package com.ralvadex.personalcenter.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import common.AccountManager;
import common.BusEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.navigation.TitleBar;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.R2;
import com.ralvadex.personalcenter.adapter.DraftBoxAdapter;
import com.ralvadex.personalcenter.base.BasePersonalCenterActivity;
import com.ralvadex.personalcenter.model.DraftBoxInfo;
import com.ralvadex.personalcenter.tools.DraftBoxManager;
import com.ralvadex.personalcenter.tools.LoginHelper;
import com.ralvadex.personalcenter.widgets.RecycleViewDivider;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemClickListener;
import com.ralvadex.personalcenter.widgets.supperadapter.OnDraftItemLongClickListener;
import com.sudi.route.annotation.ActivityRouter;

import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 草稿箱页面
 */
@ActivityRouter(
        path = "user/draft",
        scheme = "draronoApp",
        interceptor = "uri_login_interceptor",
        host = "")
public class DraftboxActivity extends BasePersonalCenterActivity {
    /**
     * Filled by ButterKnife.bind in onCreate and null before it, so every init step that touches
     * it must run after the bind.
     */
    @BindView(R2.id.recycler_view)
    RecyclerView mDraftBoxRecy;
    private DraftBoxAdapter adapter;
    /**
     * Kept from initTitleBar so loadDrafts can change the right-hand clear label and the scroll
     * listener can toggle the divider.
     */
    private TitleBar titleBar;
    /**
     * Overlay wrapped around mRlContent that shows either the empty message or the content.
     */
    private Loading loading;
    @BindView(R2.id.ll_content)
    ViewGroup mRlContent;

    public static void startDraftBox(Context context) {
        Intent intent = new Intent(context, DraftboxActivity.class);
        context.startActivity(intent);
    }

    /**
     * Like startDraftBox, but puts the given draft in the intent under the key "draft_box";
     * putExtra only accepts it because DraftBoxInfo is Parcelable or Serializable.
     */
    public static void startDraftBoxWithInfo(Context context, DraftBoxInfo draftBoxInfo) {
        Intent intent = new Intent(context, DraftboxActivity.class);
        intent.putExtra("draft_box", draftBoxInfo);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personcenter_activity_draft_box);
        // Fills the @BindView fields; initLoading and initRecyclerView use them, so this must come
        // before both.
        ButterKnife.bind(this);
        initLoading();
        // The title bar is built before the list and before loadDrafts, since both call titleBar.
        initTitleBar();
        initRecyclerView();
        // Registered before the first load. Because the subscriber is sticky, a stored
        // UPDATE_DRAFT_BOX event is handed over during registration and causes an extra
        // loadDrafts.
        EventBus.getDefault().register(this);
        loadDrafts();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops bus events from reloading a destroyed screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initLoading() {
        loading = Loading.wrap(this,mRlContent);
        // Retry here does not reload drafts; it only puts the overlay back into its empty state
        // with a no-drafts message.
        loading.setOnReloadListener(status -> loading.setStatus(Loading.Status.EMPTY,"暂无草稿",null));
    }

    private void initRecyclerView() {
        mDraftBoxRecy.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DraftBoxAdapter(this);
        mDraftBoxRecy.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL,
                ResourceUtils.dp2px(0.5f), ResourceUtils.getColor(R.color.personcenter_color_ee)));
        mDraftBoxRecy.setAdapter(adapter);
        //删除草稿箱
        adapter.setOnItemLongClickListener((OnDraftItemLongClickListener) (view, viewType, position) -> {
            // The position is captured now and looked up again only when the delete is confirmed.
            showDeleteDialog(position);
        });
        //重新编辑草稿
        adapter.setOnItemClickListener((ItemClickListener) (view, viewType, position) -> {
            // Reads the tapped draft from the adapter's current data, which loadDrafts fills from
            // the manager.
            String jsonString = adapter.getData().get(position).getJsonStringData();
            String type = adapter.getData().get(position).getType();
            Long id = adapter.getData().get(position).getId();
            // Only VIDEO and COMMENT drafts open an editor, each after its own tracking call; a
            // tap on any other type does nothing.
            if ("VIDEO".equals(type)) {
                AccountManager.trackEvent("xiaoshipincaogao");
                LoginHelper.editVideoDraft(this, id.intValue(), jsonString);
            } else if ("COMMENT".equals(type)) {
                AccountManager.onCommentDraftClick();
                LoginHelper.editCommentDraft(this, (long) id.intValue(), jsonString);
            }
        });

        mDraftBoxRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is true once the list has moved away from the top, so
                // the title bar divider shows only while content sits under it.
                titleBar.showDivider(mDraftBoxRecy.canScrollVertically(-1));
            }
        });
    }

    private void loadDrafts() {
        List<DraftBoxInfo> allDraftBoxData = DraftBoxManager.getInstance().getAllDrafts();
        // No drafts gives an empty right label, while for example three drafts give the clear
        // label, so clear-all is only labelled when there is something to clear.
        titleBar.setRightText(CollectionUtils.isEmpty((Collection) allDraftBoxData) ? "" : ResourceUtils.getString(R.string.personcenter_clear));
        adapter.replaceAll(allDraftBoxData);
        refreshEmptyState();
    }

    /**
     * Decides from the manager's draft list, not from the adapter. Size 0 shows the empty overlay
     * with the no-draft string and hides the list; any other size shows the content and the list.
     */
    private void refreshEmptyState() {
        if (DraftBoxManager.getInstance().getDraftList().size() == 0) {
            loading.setStatus(Loading.Status.EMPTY,getString(R.string.personcenter_now_no_draft_box),null);
            mDraftBoxRecy.setVisibility(View.GONE);
        } else {
            loading.setStatus(Loading.Status.SUCCESS);
            mDraftBoxRecy.setVisibility(View.VISIBLE);
        }
    }

    private void clearAllDrafts() {
        // If the manager reports that the clear failed, nothing changes on screen.
        if (DraftBoxManager.getInstance().clearAll()) {
            //清空所有草稿箱，直接通知
            EventBus.getDefault().postSticky(new BusEvent("UPDATE_DRAFT_BOX", null));
            // The sticky event stays stored on the bus and also reaches this activity's
            // subscriber, which reloads; clearing the adapter here updates the screen without
            // waiting for that.
            adapter.clear();
            refreshEmptyState();
        }
    }

    /**
     * title bar 设置
     */
    private void initTitleBar() {
        // A right-side click always opens the clear-all confirmation; the label itself is set
        // later by loadDrafts.
        titleBar = titleStyle().normalStyle()
                .setTitle(ResourceUtils.getString(R.string.personcenter_draft_box))
                .setRightClickListener(view -> showClearAllDialog());
    }

    /**
     * Two-button confirmation: cancel only dismisses, and confirm runs clearAllDrafts before
     * dismissing.
     */
    private void showClearAllDialog() {
        String draftTitle = ResourceUtils.getString(R.string.personcenter_draft_box);
        String msg = ResourceUtils.getString(R.string.personcenter_clean_all_draft_box);
        final DialogBuilder draftDialog = DialogBuilder.newBuilder()
                .setTitle(draftTitle)
                .setMessage(msg)
                .setButtons(new DialogItem() {
                             @Override
                             public String text() {
                                 return ResourceUtils.getString(R.string.personcenter_push_close_cancel_txt);
                             }

                             @Override
                             public DialogClickListener clickListener() {
                                 return new DialogClickListener() {
                                     @Override
                                     public void onClick(Dialog dialog) {
                                         dialog.dismiss();
                                     }
                                 };
                             }
                         },
                        new DialogItem() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.personcenter_sure);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        clearAllDrafts();
                                        dialog.dismiss();
                                    }
                                };
                            }
                        });
        draftDialog.build(this).show();
    }

    /**
     * 监听Title item 的点击事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the page; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 删除草稿箱
     */
    private void showDeleteDialog(final int position) {
        // Same dialog shape as clear-all, but confirm deletes only the draft at the captured
        // position.
        String draftTitle = ResourceUtils.getString(R.string.personcenter_draft_box);
        String msg = ResourceUtils.getString(R.string.personcenter_delete_all_draft_box);
        final DialogBuilder draftDialog = DialogBuilder.newBuilder()
                .setTitle(draftTitle)
                .setMessage(msg)
                .setButtons(new DialogItem() {
                             @Override
                             public String text() {
                                 return ResourceUtils.getString(R.string.personcenter_push_close_cancel_txt);
                             }

                             @Override
                             public DialogClickListener clickListener() {
                                 return new DialogClickListener() {
                                     @Override
                                     public void onClick(Dialog dialog) {
                                         dialog.dismiss();
                                     }
                                 };
                             }
                         },
                        new DialogItem() {
                            @Override
                            public String text() {
                                return ResourceUtils.getString(R.string.personcenter_shan_chu);
                            }

                            @Override
                            public DialogClickListener clickListener() {
                                return new DialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog) {
                                        // Reads the adapter at confirm time, so the position must
                                        // still point at the intended draft when the user taps
                                        // delete.
                                        DraftBoxInfo toBeDeleted = adapter.getData().get(position);
                                        boolean result = DraftBoxManager.getInstance().deleteDraft(toBeDeleted.getId
                                                ());
                                        // The list is not edited here. A successful delete posts a
                                        // non-sticky UPDATE_DRAFT_BOX event, which this activity's
                                        // subscriber turns into loadDrafts; a failed delete only
                                        // closes the dialog.
                                        if (result) {
                                            EventBus.getDefault().post(new BusEvent("UPDATE_DRAFT_BOX", null));
                                        }
                                        dialog.dismiss();
                                    }
                                };
                            }
                        });
        draftDialog.build(this).show();
    }

    /**
     * Runs on the main thread because loadDrafts updates views; sticky=true also delivers a stored
     * sticky event at registration.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void event(BusEvent busEvent) {
        // Both event types lead to the same full reload from the manager; other types are ignored.
        if (busEvent.getType().equals("UPDATE_DRAFT_BOX_DATA") || "UPDATE_DRAFT_BOX".equals(busEvent.getType())) {
            loadDrafts();
        }
    }
}
