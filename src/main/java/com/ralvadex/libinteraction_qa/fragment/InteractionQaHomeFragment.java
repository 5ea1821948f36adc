/*
 * Shows the Q&A home list: a head section built from top data and a tail section of high-quality
 * answers, both held in one adapter, with load-more paging and exposure tracking. LazyFragment
 * calls initView, then loadData on first visibility and refreshData on later ones. The presenter
 * answers through onTopDataLoaded, onHighQualityLoaded and onLoadError, and the request tag tells
 * which request a callback belongs to. page and topPage are counters shared by the request methods
 * and the success callbacks. Clicks open the question detail screen; idle scrolls, visibility
 * changes and resume report which answers are on screen.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import core.EventBuilder;
import core.LoginHelper;
import core.QaHomeContract;
import core.QaHomePresenter;

import butterknife.BindView;

import com.ralvadex.interactionbase.adapter.OnItemClickListener;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.adapter.QaHomeAdapter;
import com.ralvadex.libinteraction_qa.model.IQaHomeModel;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTitleModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopData;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortData;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;
import com.drarono.viewmodel.carmodel.model.SerialBean;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 问答home页面
 */
public class InteractionQaHomeFragment extends LazyFragment<QaHomePresenter> implements QaHomeContract.View,
        OnItemClickListener, QaHomeAdapter.TitleActionListener, OnLoadmoreListener {

    /**
     * Cleared through LoginHelper.clearTag once the first high-quality page has either succeeded
     * or failed.
     */
    public static final String questionAnswerTag = "questionanswer";//公共tag 问答tag

    /**
     * Items asked for per high-quality request; a response with at least this many items leaves
     * load-more open for another page.
     */
    private final static int  pageSize = 15;
    private QaHomeAdapter adapter;
    /**
     * Next high-quality page to request; set back to 1 before a full reload, and advanced only
     * when a page comes back in showHighQualityData or onLoadMoreData.
     */
    private int page = 1;
    /**
     * Top-data page passed on retry, refresh and reloadAll; advanced by every successful top-data
     * callback.
     */
    private int topPage = 1;
    @BindView(com.ralvadex.libinteraction_qa.R2.id.qa_rv_home)
    RecyclerView mQaHomeRv;
    @BindView(com.ralvadex.libinteraction_qa.R2.id.qa_container_fresh)
    BPRefreshLayout mRefreshLayout;
    @BindView(com.ralvadex.libinteraction_qa.R2.id.qa_rl_home_loading)
    FrameLayout mLoadingLayout;
    /**
     * Extra key used both when starting the login flow in onTitleAction and when reading the JSON
     * car model back from the returned Intent.
     */
    private String carModelExtraKey = "getCarModel";
    private Loading loadingHelper;

    private LinearLayoutManager layoutManager;

    public InteractionQaHomeFragment() {
        setPtitle("wendashouye");
    }

    public static InteractionQaHomeFragment newInstance() {
        Bundle args = new Bundle();
        InteractionQaHomeFragment fragment = new InteractionQaHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.ralvadex.libinteraction_qa.R.layout.interaction_qa_home_fragment;
    }

    @Override
    protected void initView() {
        // The presenter must exist before loading, because loadData and the reload listener skip
        // their requests while it is null.
        createPresenter();
        setupRefreshLayout();
        layoutManager = new LinearLayoutManager(getParentActivity());
        mQaHomeRv.setLayoutManager(layoutManager);
        // The adapter is kept when the view is recreated, so its items carry over; only the
        // listeners and the RecyclerView hookup are done again.
        if (adapter == null) {
            adapter = new QaHomeAdapter(getParentActivity(), new ArrayList<>());
        }
        adapter.setTitleListener(this);
        mQaHomeRv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Must come after the adapter setup: LazyFragment loads only once viewReady is set, and
        // onViewCreated checks it as soon as initView returns.
        markViewReady();
        loadingHelper = Loading.create(getParentActivity(), mLoadingLayout);
        loadingHelper.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // Retry only reacts to the error state; it restarts the high-quality list at page
                // 1 and shows the loading state again.
                if (Loading.Status.ERROR == status) {
                    if (presenter == null) {
                        return;
                    }
                    page = 1;
                    presenter.loadTopData(topDataTag, 0, topPage);
                    presenter.loadHighQuality(highQualityTag, page, pageSize);
                    if (loadingHelper != null) {
                        loadingHelper.setStatus(Loading.Status.START);
                    }
                }
            }
        });
        setupScrollListener();
    }


    private void setupScrollListener() {
        mQaHomeRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Exposure is reported only once scrolling settles and only while the page is
                // user-visible, so positions passed during a fling are not reported.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && visible) {
                    reportVisibleItems();
                }
            }
        });
    }

    private void setupRefreshLayout() {
        mRefreshLayout.init();
        // Pull-to-refresh is off; the layout serves only load-more at the bottom, which calls
        // onLoadmore.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    protected void loadData() {
        if (presenter != null) {
            // The first load passes fixed arguments for top data instead of topPage. The
            // high-quality list starts from page, which is 1 at this point.
            presenter.loadTopData(topDataTag, 1, 1);
            presenter.loadHighQuality(highQualityTag, page, pageSize);
        }
        if (loadingHelper != null) {
            loadingHelper.setStatus(Loading.Status.START);
        }
    }

    @Override
    protected void refreshData() {
        // Later visibility refetches only when the list is empty, for example after a failed first
        // load; a filled list is left as it is.
        if (adapter != null && adapter.getItemCount() <= 0) {
            if (presenter == null) {
                return;
            }
            presenter.loadTopData(topDataTag, 0, topPage);
            page = 1;
            presenter.loadHighQuality(highQualityTag, page, pageSize);
        }
    }

    @Override
    public boolean isActive() {
        return getParentActivity() != null && isAdded();
    }

    @Override
    public void createPresenter() {
        presenter = new QaHomePresenter(this);
    }

    @Override
    public void onRequestError(String requestType, Throwable t) {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (presenter != null) {
            // The load-more tag makes onHighQualityLoaded append instead of replacing the tail;
            // page was already advanced by the previous successful load.
            presenter.loadHighQuality(loadMoreHighQualityTag, page, pageSize);
        }
    }

    @Override
    public void onTitleAction(QaHomeTitleModel item, int itemId, int titlePos) {
        // Only itemId 1 is handled; in onTopDataLoaded, titleId 1 marks the titles that have
        // isShowMore set.
        if (itemId != 1) {
            return;
        }
        // A null observable is ignored. Otherwise the Intent it emits carries the chosen car model
        // as JSON under carModelExtraKey.
        Observable<Intent> observable = LoginHelper.requestLogin(getParentActivity(), "", carModelExtraKey, 2, 15, 1);
        if (observable == null) {
            return;
        }
        observable.subscribe(new Observer<Intent>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Intent data) {
                        if (data == null) {
                            return;
                        }
                        String serialInfo = data.getStringExtra(carModelExtraKey);
                        // Gson returns null for a null or empty string, so a missing extra ends
                        // here and the serial question screen is not opened.
                        SerialBean serialBean = (new Gson()).fromJson(serialInfo, SerialBean.class);
                        if (serialBean == null) {
                            return;
                        }
                        LoginHelper.openSerialQuestion(getParentActivity(), serialBean.getSerialId(), serialBean.getSerialName(), "", "CarModel_Question");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the adapter's combined list of titles, top groups and answers; only
        // answer items open the detail screen.
        if (adapter == null || CollectionUtils.isEmpty(adapter.getDataList())) {
            return;
        }
        IQaHomeModel itemData = adapter.getDataList().get(position);
        if (!(itemData instanceof QaHomeQaModel)) {
            return;
        }
        QaHomeQaModel item = (QaHomeQaModel) itemData;
        // An answer without question info has no questionId, so nothing is opened or tracked.
        if (item == null || item.question == null || item.question.info == null) {
            return;
        }
        QuestionDetailActivity.startWithQuestion(getParentActivity(), item.question.info.questionId, 1, item.question, item
                .answer);
        // The click is tracked with a 1-based adapter position, so position 3 is sent as "4".
        // groupType 1 selects one group label and any other value selects the second.
        EventBuilder.Builder builder = new EventBuilder.Builder()
                .questionId(item.question.info.questionId)
                .groupName(item.groupType == 1 ? "cainixiangkan" : "dajiadouzaikan")
                .position(position + 1 + "")
                .contentType("answer");
        builder.build().send();
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }

    @Override
    public void onTopDataLoaded(String requestTag, QaHomeTopData bean) {
        // Each success advances topPage, so the next retry or reloadAll asks for the following top
        // page.
        topPage++;
        // Builds the head section: each non-empty top group, preceded by its title when it has a
        // name, then a guess-you-like title followed by its answers.
        List<QaHomeTopSortData> topSortList = bean.list;
        List<IQaHomeModel> mHomeList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(topSortList)) {
            for (QaHomeTopSortData item : topSortList) {
                // A group without items is dropped together with its title.
                if (CollectionUtils.isEmpty(item.list)) {
                    continue;
                }
                if (!StringUtils.isEmpty(item.name)) {
                    QaHomeTitleModel titleModel = new QaHomeTitleModel();
                    // Type 1 groups get a title with the more action and titleId 1, which is the
                    // case onTitleAction responds to.
                    if (item.type == 1) {
                        titleModel.isShowMore = true;
                        titleModel.titleId = 1;
                    }
                    titleModel.title = item.name;
                    mHomeList.add(titleModel);
                }
                mHomeList.add(item);
            }
        }

        if (!CollectionUtils.isEmpty(bean.likeList)) {
            QaHomeTitleModel titleModel = new QaHomeTitleModel();
            titleModel.title = "猜你喜欢";
            titleModel.titleId = 2;
            mHomeList.add(titleModel);
            for (QaHomeQaModel item : bean.likeList) {
                // groupType 1 picks the guess-you-like label in both click and exposure tracking.
                item.groupType = 1;
            }
            mHomeList.addAll(bean.likeList);
        }
        if (adapter != null) {
            // Passed as head items; high-quality answers go in separately through setTailItems and
            // appendItems.
            adapter.setHeadItems(mHomeList);
        }
        if (loadingHelper != null) {
            loadingHelper.setStatus(Loading.Status.SUCCESS);
        }
        if (mQaHomeRv != null) {
            // Posted so the report runs after the RecyclerView has laid out the new items, when
            // the visible positions reflect the new data.
            mQaHomeRv.post(new Runnable() {
                @Override
                public void run() {
                    if (visible) {
                        reportVisibleItems();
                    }
                }
            });
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // super already sets visible and may start lazy loading; this adds an exposure report when
        // the page turns visible with its view ready.
        if (isVisibleToUser && viewReady) {
            reportVisibleItems();
        }
    }

    public static final String topDataTag = "topDataTag";
    public static final String loadMoreHighQualityTag = "loadMoreHighQualityTag";
    public static final String highQualityTag = "getHigQualityTag";//公共请求 问答高质量tag

    @Override
    public void onHighQualityLoaded(String requestTag, List<QaHomeQaModel> data, boolean isLoadMore) {
        // First-page results replace the tail section and load-more results append to it; any
        // other tag is ignored.
        if (highQualityTag.equals(requestTag)) {
            showHighQualityData(data, isLoadMore);
            // The tag is cleared on the first-page result whether or not data came back, as
            // onLoadError also does.
            LoginHelper.clearTag(InteractionQaHomeFragment.questionAnswerTag);
            if (loadingHelper != null) {
                loadingHelper.setStatus(Loading.Status.SUCCESS);
            }
        } else if (loadMoreHighQualityTag.equals(requestTag)) {
            onLoadMoreData(data);
        }
    }

    private void onLoadMoreData(List<QaHomeQaModel> data) {
        if (!CollectionUtils.isEmpty(data)) {
            // page advances only when items arrive; an empty page marks load-more as finished with
            // no more data.
            page++;
            updateLoadMoreState(data);
            for (QaHomeQaModel item : data) {
                item.groupType = 2;
            }
            if (adapter != null) {
                adapter.appendItems(new ArrayList<>(data));
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadmore(0, true, true);
            }
        }
    }

    private void showHighQualityData(List<QaHomeQaModel> data, boolean isReset) {
        // The presenter's isLoadMore flag arrives here as isReset. When it is true, page advances:
        // with page at 1, the next onLoadmore asks for page 2.
        if (isReset) {
            page++;
        }
        if (!CollectionUtils.isEmpty(data)) {
            // Builds the tail section: a title with titleId 3 followed by the answers, each marked
            // groupType 2.
            updateLoadMoreState(data);
            List<IQaHomeModel> iQaHomeModels = new ArrayList<>();

            QaHomeTitleModel titleModel = new QaHomeTitleModel();
            titleModel.title = "大家都在看";
            titleModel.titleId = 3;
            iQaHomeModels.add(titleModel);

            for (QaHomeQaModel item : data) {
                item.groupType = 2;
            }
            iQaHomeModels.addAll(data);
            if (adapter != null) {
                adapter.setTailItems(iQaHomeModels);
            }
        } else {
            // With no answers, load-more is switched off and finished as having no more data.
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadmore(false);
                mRefreshLayout.finishLoadmore(0, true, true);
            }
        }

    }


    @Override
    public void onLoadError(String requestTag, Throwable t) {
        // A failed first high-quality page clears the shared tag, just as a successful one does.
        if (highQualityTag.equals(requestTag)) {
            LoginHelper.clearTag(InteractionQaHomeFragment.questionAnswerTag);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishLoadmore();
        }
        // The error screen, whose retry reloads both sections, is shown only when the list is
        // empty; otherwise the existing content stays visible.
        if (adapter != null && adapter.getItemCount() <= 0 && loadingHelper != null) {
            loadingHelper.setStatus(Loading.Status.ERROR);
        } else if (loadingHelper != null) {
            loadingHelper.setStatus(Loading.Status.SUCCESS);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //当前面板显示，且父面板也显示
        if (visible && getParentFragment() != null && getParentFragment().getUserVisibleHint()) {
            reportVisibleItems();
        }
    }

    private void updateLoadMoreState(List<QaHomeQaModel> data) {
        // A full page (15 or more) keeps load-more open. A short page, for example 9 items,
        // finishes with no more data but leaves load-more enabled.
        if (data.size() >= pageSize) {
            if (mRefreshLayout != null) {
                mRefreshLayout.setEnableLoadmore(true);
                mRefreshLayout.setLoadmoreFinished(false);
                mRefreshLayout.finishLoadmore(0, true, false);
            }
        } else {
            if (mRefreshLayout != null) {
                mRefreshLayout.finishLoadmore(0, true, true);
                mRefreshLayout.setEnableLoadmore(true);
            }
        }
    }

    public void reloadAll() {
        if (presenter != null) {
            // Restarts the high-quality list from page 1, while the top data uses the current
            // topPage.
            presenter.loadTopData(topDataTag, 2, topPage);
            page = 1;
            presenter.loadHighQuality(highQualityTag, page, pageSize);
        }
    }

    public void reportVisibleItems() {
        try {
            //上报曝光
            int visibleStart = layoutManager.findFirstVisibleItemPosition();
            int visibleEnd = layoutManager.findLastVisibleItemPosition();
            // The layout manager reports -1 when nothing is laid out, and nothing is reported
            // then.
            if (visibleEnd - visibleStart < 0||visibleStart<0) {
                return;
            }
            for (int i = visibleStart; i <= visibleEnd; i++) {
                // Visible positions outside the adapter's data list are skipped.
                if (i < 0 || i >= adapter.getDataList().size())
                    continue;

                IQaHomeModel model = adapter.getDataList().get(i);
                if (!(model instanceof QaHomeQaModel))
                    continue;

                QaHomeQaModel itemData = (QaHomeQaModel) model;

                if (itemData.groupType == 1) {
                    // The reported position is relative to the group's title index: an answer at 5
                    // whose title is at 2 is reported as "3".
                    EventBuilder.trackExposure(itemData.question.info.questionId, "answer", "cainixihuan", (i - adapter.findTopicTitleIndex()) + "");

                } else if (itemData.groupType == 2) {
                    EventBuilder.trackExposure(itemData.question.info.questionId, "answer", "dajiadouzaikan", (i - adapter.findCarTitleIndex()) + "");

                }
            }

        } catch (Exception e) {
            // Any exception, such as a null layoutManager or adapter, or an answer without
            // question info, is printed and the rest of the report is dropped.
            e.printStackTrace();
        }
    }
}
