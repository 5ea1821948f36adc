/*
 * Shows one topic as a collapsing header with an image, a title and text above a grouped news
 * list. In onCreate the "id" extra is injected into topicId, the activity registers on the event
 * bus, initViews wires the list, scroll and app-bar listeners, and loadData asks a
 * TopicDetailPresenter to load the topic while a loading overlay shows. The presenter answers
 * through showData or showEmpty, and through toggleSupport and updateFollowState for row actions.
 * Praise, comment and follow events posted on the bus patch matching rows in place. scrollDy,
 * pendingScroll and pendingScrollPosition are shared between the scroll listener and
 * scrollToPosition so that a jump to a group's row can finish in two stages.
 */
package com.ralvadex.news.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.TopicDetailPresenter;
import common.ShareRequestFactory;
import common.ShareResultListener;
import common.ShareDialogClickListener;
import common.TopicDetailContract;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.libcommon.BPBaseActivity;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.adapter.TopicDetailAdapter;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.widget.StickyRecyclerHeadersDecoration2;
import com.ralvadex.news.widget.item.NewsItemListener;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

@ActivityRouter(group = "", path = "news.speciallist")
public class TopicDetailActivity extends BPBaseActivity implements TopicDetailContract.IView, NewsItemListener.ListCallback {


    @BindView(R2.id.iv_head_content)
    ImageView mIvHeadContent;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbar;
    @BindView(R2.id.appbar_layout)
    AppBarLayout mAppbarLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R2.id.tv_head_title)
    TextView mTvHeadTitle;
    @BindView(R2.id.tv_head_content)
    TextView mTvHeadContent;
    @BindView(R2.id.iv_rl_head_back)
    ImageView mIvRlHeadBack;
    @BindView(R2.id.tv_rl_head_title)
    TextView mTvRlHeadTitle;
    @BindView(R2.id.iv_rl_head_share)
    ImageView mIvRlHeadShare;
    @BindView(R2.id.rl_head_container)
    RelativeLayout mRlHeadContainer;
    @BindView(R2.id.iv_rl_head1_back)
    ImageView mIvRlHead1Back;
    @BindView(R2.id.iv_rl_head1_share)
    ImageView mIvRlHead1Share;
    @BindView(R2.id.rl_head1_container)
    RelativeLayout mRlHead1Container;
    @BindView(R2.id.root_view)
    CoordinatorLayout mRootView;
    /**
     * Set from the launching intent's "id" extra by Router.injectParams in onCreate, and null when
     * that extra is absent.
     */
    @IntentParam(key = "id")
    String topicId;
    private TopicDetailContract.IPresenter presenter;
    private TopicDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    private Loading loading;
    /**
     * Holds the last vertical delta from onScrolled; a negative value means the latest movement
     * was upward.
     */
    private int scrollDy;
    /**
     * Set when scrollToPosition targets a row below the attached children, so that the idle
     * callback repeats the scroll once to pendingScrollPosition.
     */
    private boolean pendingScroll;
    private int pendingScrollPosition;
    /**
     * Copied from the loaded model and shown in the collapsed bar only when the app bar is fully
     * collapsed.
     */
    private String topicTitle;
    /**
     * Null until showData runs, and the share button does nothing while it is null.
     */
    private ShareData shareData;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity, such as the application
     * context, start this screen.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, TopicDetailActivity.class);
        intent.putExtra("id", id);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_topic_detail);
        // Must run before loadData, because the presenter is called with topicId.
        Router.injectParams(this);
        // Matched by the unregister call in onDestroy; the @Subscribe handlers below receive
        // NewsEvent changes only while the activity is registered.
        EventBus.getDefault().register(this);
        // initViews creates the loading overlay and loadData then shows it, so swapping these two
        // calls would skip the START state.
        initViews();
        loadData();

    }

    @Override
    protected void onDestroy() {
        // presenter stays null only if onCreate stopped before loadData.
        if (presenter != null) {
            presenter.detachView();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews() {
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener acts as the adapter's item factory and calls back into this activity
        // through ListCallback.
        NewsItemListener accountItemListener = new NewsItemListener(1005);
        accountItemListener.setListCallback((NewsItemListener.ListCallback) this);
        adapter = new TopicDetailAdapter();
        adapter.setItemFactory(accountItemListener);
        // The header decoration is built on the same adapter that backs the list.
        StickyRecyclerHeadersDecoration2 decoration = new StickyRecyclerHeadersDecoration2(adapter);
        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(adapter);
        accountItemListener.setOnGroupClickListener(new NewsItemListener.OnGroupClickListener() {
            @Override
            public void onGroupClick(TopicGroupBean groupBean) {
                // The app bar collapses first to give the list its full height, then the group's
                // row is scrolled to just below the header.
                if (layoutManager != null) {
                    if (mAppbarLayout != null) {
                        mAppbarLayout.setExpanded(false, true);
                    }
                    scrollToPosition(mRecyclerView, groupBean.position);
                }
            }

        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (layoutManager == null) return;
                    // When findFirstCompletelyVisibleItemPosition() returns 0 after an upward scroll, the app bar is expanded
                    // again. scrollDy is reset so the next idle state does not repeat this.
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && scrollDy < 0) {
                        if (mAppbarLayout != null) {
                            mAppbarLayout.setExpanded(true, true);
                        }
                        scrollDy = 0;
                    }
                    // This is the second stage of scrollToPosition: once the smooth scroll toward
                    // an off-screen row stops, that row is likely attached, so the repeated call
                    // can align it exactly.
                    if (pendingScroll) {
                        pendingScroll = false;
                        scrollToPosition(mRecyclerView, pendingScrollPosition);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the last delta is kept, so its sign gives the direction of the most recent
                // movement when the list settles.
                scrollDy = dy;
            }
        });
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {


            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
                // frac runs from 0 to 1; for example, offset -150 with a range of 300 gives frac
                // 0.5.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                verticalOffset = Math.abs(verticalOffset);
                float frac = verticalOffset / (float) totalScrollRange;
                // The title shows only at exact full collapse, and any partial expansion clears
                // it.
                if (frac == 1) {
                    if (!StringUtils.isEmpty(topicTitle)) {
                        if (mTvRlHeadTitle != null) {
                            mTvRlHeadTitle.setText(topicTitle);
                        }
                    }
                } else {
                    if (mTvRlHeadTitle != null) {
                        mTvRlHeadTitle.setText("");
                    }
                }
                // This cross-fades the two bars: rl_head fades in as frac rises and rl_head1 fades
                // out, so frac 0.5 gives both an alpha of 0.5.
                if (mRlHeadContainer != null) {
                    mRlHeadContainer.setAlpha(frac);
                    mRlHead1Container.setAlpha(1 - frac);
                }
            }
        });
        loading = Loading.create(this, mRootView);
        loading.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // A successful showData sets loading to null, so the overlay is recreated here
                // before START is shown again.
                presenter.loadTopicDetail(topicId);
                if (loading == null) {
                    loading = Loading.create(TopicDetailActivity.this, mRootView);
                }
                loading.show(Loading.Status.START);
            }
        });
    }

    // Brings the item to just below the header; if it is not laid out yet,
    // the scroll is finished once the list becomes idle.
    private void scrollToPosition(RecyclerView view, int position) {
        if (view == null) return;
        // The adapter positions of the first and last attached children mark the window that is
        // currently laid out.
        int first = view.getChildLayoutPosition(view.getChildAt(0));
        int last = view.getChildLayoutPosition(view.getChildAt(view.getChildCount() - 1));
        if (position < first) {
            // Rows before the first attached child go through smoothScrollToPosition without a retry.
            view.smoothScrollToPosition(position);
        } else if (position <= last) {
            // Converts the position to an index among attached children; for example, position 12
            // with first 10 is child 2, and its top is scrolled to 58dp below the top of the list.
            int top = position - first;
            if (top >= 0 && top < view.getChildCount()) {
                int y = view.getChildAt(top).getTop();
                view.smoothScrollBy(0, y - ResourceUtils.dp2px(58.0F));
            }
        } else {
            // The target lies below the window, so the list scrolls toward it now and the
            // alignment finishes in the idle callback once the row is attached.
            view.smoothScrollToPosition(position);
            pendingScrollPosition = position;
            pendingScroll = true;
        }
    }

    private void loadData() {
        // The presenter receives this view and reports back through showData or showEmpty.
        presenter = new TopicDetailPresenter(this);
        presenter.loadTopicDetail(topicId);
        if (loading != null) {
            loading.show(Loading.Status.START);
        }
    }

    @Override
    public boolean isActive() {
        // Returns false once finish() has been called or the activity is otherwise going away.
        return !isFinishing();
    }

    @Override
    public void showData(TopicDetailModel model, ArrayList<INewsData> list, ArrayList<TopicGroupBean> groups, TopicGroupModel topicGroupModel) {
        // Success hides the overlay and the reference is dropped, so reload has to create a new
        // one.
        if (loading != null) {
            loading.show(Loading.Status.SUCCESS);
            loading = null;
        }
        // Header texts, share data and image all come from the same model before the list rows are
        // replaced.
        topicTitle = model.title;
        mTvHeadTitle.setText(model.title);
        mTvHeadContent.setText(model.content);
        shareData = model.shareData;
        ImageLoader.load(model.img).into(mIvHeadContent);
        // Existing items are replaced wholesale rather than appended to.
        adapter.replaceItems(list);
        adapter.setGroups(groups);
    }

    @Override
    public void showEmpty() {
        // The empty state shows only when no rows are displayed, so a load that returns nothing
        // keeps any content already on screen.
        if (adapter.getItemCount() == 0) {
            LoadingHelper.showEmpty(loading);
        }
    }


    @OnClick({R2.id.iv_rl_head1_back, R2.id.iv_rl_head1_share})
    public void onViewClicked(View view) {
        // Handles the two rl_head1 buttons that the view binding registers for clicks.
        int i = view.getId();
        if (i == R.id.iv_rl_head1_back) {
            finish();

        } else if (i == R.id.iv_rl_head1_share) {
            // Sharing needs the data from showData, so a click that comes before it arrives is
            // ignored.
            if (shareData == null) return;
            ShareRequestFactory.create().shareDialogClick(new ShareDialogClickListener() {
                @Override
                public void onClick(int platform) {
                }

            }).shareResult(new ShareResultListener() {
                @Override
                public void onShareResult(ExtraBtnType type, boolean isSuccess) {
                }

            }).content(shareData.content).imgUrl(shareData.img).title(shareData.title).link(shareData.link).excute(this);
        }

    }

    @Override
    public void toggleSupport(boolean isSupport, int start, int end) {
        // Skips adapter updates that arrive after finish(), for example when a presenter request
        // returns late.
        if (!isFinishing()) {
            adapter.updateSupportState(start, end);
        }
    }

    @Override
    public void updateFollowState(boolean isFollowed, int userId, int count) {
        if (!isFinishing()) {
            adapter.toggleFollowState(isFollowed, userId, count);
        }
    }

    @Subscribe
    public void onPraiseChangeEvent(NewsEvent.NewsPraiseChangeEvent event) {
        String newsId = event.newsId;
        // Scans linearly for the first News row whose id equals the event's newsId, and only that
        // row's support state changes.
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
            List<INewsData> data = adapter.getItems();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                INewsData listData = data.get(i);
                if (listData instanceof News && TextUtils.equals(newsId, ((News) listData).id)) {
                    adapter.updateSupportState(event.state, i);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onCommentChangeEvent(NewsEvent.NewsCommentChangeEvent event) {
        String newsId = event.newsId;
        // Uses the same first-match scan as the praise handler, but updates the row's comment
        // count instead.
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
            List<INewsData> data = adapter.getItems();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                INewsData listData = data.get(i);
                if (listData instanceof News && TextUtils.equals(newsId, ((News) listData).id)) {
                    adapter.updateCommentCount(event.count, i);
                    break;
                }
            }
        }
    }

    @Subscribe
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        int userId = event.userId;
        // Unlike the praise and comment handlers this loop does not break, so every News row whose
        // user has this uid is updated, because one user can appear in several rows.
        if (adapter != null && !CollectionUtils.isEmpty(adapter.getItems())) {
            List<INewsData> data = adapter.getItems();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                INewsData listData = data.get(i);
                if (listData instanceof News) {
                    UserInfo userInfo = ((News) listData).user;
                    if (userInfo != null && userInfo.uid == userId) {
                        adapter.updateFollowType(event.state, i);

                    }
                }
            }
        }
    }


}
