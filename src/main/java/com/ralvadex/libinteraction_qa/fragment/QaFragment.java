/*
 * Shows a paged list of question-and-answer summaries inside a refresh layout, with a QaPresenter
 * doing the loading and calling back through the QaView.ContextView methods below. Arguments from
 * newInstance are read into fields once at creation and again in onCreate. onActivityCreated then
 * builds the presenter, the views and the load-more hook in that order, because the presenter's
 * constructor takes those fields and initViews uses the bound view fields. Rows go into
 * QAListAdapter, which is wrapped by a HeaderAndFooterWrapper that may carry a tag header, so
 * every change notifies the wrapper. Exposure of visible rows is reported when scrolling stops,
 * when the fragment becomes visible, on a resume after a pause, and after a fresh list in mode 1.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import presenter.QaPresenter;
import presenter.QaView;

import butterknife.BindView;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.search.widget.HeaderAndFooterWrapper;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.adapter.QAListAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.QATag;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.widgets.QAListHeaderView;
import com.ralvadex.libinteraction_qa.widgets.RingDataBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QaFragment extends BaseInteractionFragment<QaPresenter> implements QaView.ContextView, Loading.ReloadListener, OnLoadmoreListener {


    /**
     * Per instance. readArguments sets it from the arguments, and onDestroy sets it back to 0.
     * Value 1 turns on pull-to-refresh and turns off the tag header.
     */
    private int qaType;
    /**
     * Argument keys shared by newInstance and readArguments. KEY_FROM holds qaType.
     */
    private static String KEY_MASTER_ID = "key_master_id";
    private static String KEY_SERIAL_ID = "key_serialId";
    private static String KEY_CAR_ID = "key_car_Id";
    private static String KEY_CACHE_CONTROL = "key_CACHE_CONTROL";
    private static String KEY_FROM = "key_from";

    /**
     * When true, onActivityCreated skips the first load, and the owner must start it through
     * loadData().
     */
    private boolean cacheControl;

    @BindView(R2.id.rv_qa_list)
    RecyclerView rvQaList;
    @BindView(R2.id.refreshLayout)
    BPRefreshLayout refreshLayout;
    @BindView(R2.id.interaction_qa_loading_view)
    NestedScrollView loadingView;

    private LinearLayoutManager layoutManager;
    private QAListAdapter adapter;
    /**
     * Ids handed to the presenter. serialId is also passed to the adapter, the header and every
     * event report.
     */
    private int masterId;
    private int serialId;
    private int carId;
    private Loading loading;
    private HeaderAndFooterWrapper wrapperAdapter;
    private QAListHeaderView headerView;

    /**
     * userVisible mirrors the last visibility hint. paused becomes true at the first onPause, so
     * onResume only reports after the fragment has been paused once.
     */
    private boolean userVisible;
    private boolean paused;

    public static Fragment newInstance(int masterId, int serialId, int carId, boolean cacheControl, int qaType) {
        QaFragment fragment = new QaFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_MASTER_ID, masterId);
        bundle.putInt(KEY_SERIAL_ID, serialId);
        bundle.putInt(KEY_CAR_ID, carId);
        bundle.putBoolean(KEY_CACHE_CONTROL, cacheControl);
        // Also stored in the arguments, so readArguments can restore qaType when the system
        // recreates the fragment.
        bundle.putInt(KEY_FROM, qaType);
        fragment.setArguments(bundle);
        // Fills the fields at once, so they are set even before onCreate runs.
        fragment.readArguments();
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_activity_qa_list_layout;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        createPresenter();
        initViews();
        setupLoadMore();
        // With cacheControl true nothing loads here, and the public loadData method below starts
        // the load later.
        if (!cacheControl)
            presenter.loadData();
    }

    /**
     * With no arguments bundle every field keeps its current value.
     */
    private void readArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            masterId = argument.getInt(KEY_MASTER_ID, 0);
            serialId = argument.getInt(KEY_SERIAL_ID, 0);
            carId = argument.getInt(KEY_CAR_ID, 0);
            cacheControl = argument.getBoolean(KEY_CACHE_CONTROL, false);
            // Sets qaType. A missing key gives 0.
            qaType = argument.getInt(KEY_FROM, 0);
            if (qaType == 1) {
                // Mode 1 also sets a page title through setPtitle.
                setPtitle("zujiwendaye");
            }
        }
    }

    public void loadData() {
        presenter.loadData();
    }

    private void setupLoadMore() {
        refreshLayout.setOnLoadmoreListener(this);
    }

    private void initViews() {
        // The Loading widget covers loadingView, and its retry comes back through reload().
        loading = Loading.create(activity, loadingView);
        loading.setReloadListener(this);
        refreshLayout.initHeader();
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableLoadmore(true);
        if (qaType == 1) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    // The check skips the refresh if no presenter has been made yet.
                    if (presenter != null) {
                        presenter.refresh();
                    }
                }
            });
        } else {
            refreshLayout.setEnableRefresh(false);
        }
        layoutManager = new LinearLayoutManager(activity);
        rvQaList.setLayoutManager(layoutManager);
        // serialId is passed as text, so 123 becomes "123".
        adapter = new QAListAdapter(serialId + "", getParentActivity());
        // Car names show only in mode 1.
        adapter.setHideCarName(qaType != 1);
        adapter.setMode(qaType);
        wrapperAdapter = new HeaderAndFooterWrapper(adapter);
        // The tag header exists only outside mode 1, so in mode 1 the wrapper has no header and
        // headerView stays null.
        if (qaType != 1) {
            headerView = new QAListHeaderView(getParentActivity(), rvQaList);
            headerView.setTagListener(new QAListHeaderView.OnQATagListener() {
                @Override
                public void onCallBack(QATag tag, int position, boolean success) {
                    // Only a successful tag click is reported, but the presenter's selectTag runs
                    // either way.
                    if (success) {
                        InteractionEvent.reportTagClick(position, tag.name, serialId);
                    }
                    presenter.selectTag(tag.id, position);
                }
            });
            wrapperAdapter.addHeaderView(headerView.getView());
        }
        rvQaList.setAdapter(wrapperAdapter);
        rvQaList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reporting waits for the list to stop, so one fling gives one report and not one
                // per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (userVisible && paused) {
            reportExposure();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (isVisibleToUser) {
            reportExposure();
        }
    }

    /**
     * Returns without reporting until initViews has made the layout manager and adapter. The range
     * is read from the RecyclerView, whose adapter is the wrapper.
     */
    public void reportExposure() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        int[] visiblePositions = getVisiblePositions(layoutManager);
        if (visiblePositions == null) {
            return;
        }
        InteractionEvent.reportExposure(adapter.getItems(), visiblePositions[0], visiblePositions[1], serialId + "", qaType);
    }

    /**
     * Returns null before the list is set up, or else {first, last} visible positions. The library
     * gives -1 for both when nothing is shown.
     */
    private int[] getVisiblePositions(LinearLayoutManager layoutManager) {
        if (layoutManager == null || adapter == null || wrapperAdapter == null) {
            return null;
        }
        int[] ints = new int[2];
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        ints[0] = firstVisibleItemPosition;
        ints[1] = lastVisibleItemPosition;
        return ints;
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        presenter.loadMore();
    }

    @Override
    public boolean isContextValid() {
        return activity != null && !activity.isFinishing() && isAdded();
    }

    @Override
    public void createPresenter() {
        presenter = new QaPresenter(this, masterId, serialId, carId, qaType);
    }

    @Override
    public void showQaList(List<SummaryQA> items) {
        // Replaces the rows. The wrapper is notified because it is the adapter the RecyclerView
        // holds.
        adapter.replaceItems(items);
        wrapperAdapter.notifyDataSetChanged();
        //报事件
        if (rvQaList != null) {
            // Posted with a 1 ms delay so the new rows are laid out before the visible range is
            // read. It reports only in mode 1 and only while the fragment is visible.
            rvQaList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (qaType == 1) {
                        if (userVisible) {
                            reportExposure();
                        }
                    }
                }
            }, 1);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void appendQaList(List<SummaryQA> items) {
        // An empty page changes nothing. Otherwise the page is first stripped of questions already
        // shown, and the rest is appended.
        if (!CollectionUtils.isEmpty(items)) {
            removeDuplicates(adapter.getItems(), items);
            adapter.mergeItems(items);
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showSummaryHead(QASummaryHeadResp summaryHead) {
        if (summaryHead != null) {
            // Ring data is built only when the response asks for a graph. Each tag name is cut at
            // its first "(": "Fuel(12)" becomes "Fuel". A name that starts with "(" or has no "("
            // (indexOf gives 0 or -1) stays whole.
            if (summaryHead.hasGraph) {
                List<RingDataBean> list = new ArrayList<>();
                for (QATag tag : summaryHead.tagList) {
                    if (tag.shownInGraph) {
                        RingDataBean bean = new RingDataBean();
                        String str = tag.name;
                        int bracketIndex = str.indexOf("(");
                        if (bracketIndex > 0)
                            str = str.substring(0, bracketIndex);
                        bean.text = str;
                        bean.percent = tag.percent;
                        bean.id = tag.id;
                        list.add(bean);
                    }
                }
                summaryHead.ringDataBeanList = list;
            }
            // The header gets the response whether or not a graph was built.
            headerView.setData(summaryHead, serialId);
        }
    }

    @Override
    public void finishRefreshing() {
        // Ends both a pending load-more and a pending refresh at once.
        refreshLayout.finishLoadmore(0, true, true);
        refreshLayout.finishRefresh(0);
    }

    @Override
    public void finishLoadmore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void resetNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void setLoadmoreEnabled(boolean enabled) {
        if (refreshLayout != null) {
            // Changing load-more also ends any refresh in progress.
            refreshLayout.setEnableLoadmore(enabled);
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoadingState() {
        if (loading != null) {
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void showLoadSuccess() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    @Override
    public void showEmptyState() {
        // When a header exists, the empty message goes inside the list so the header stays
        // visible. Without one, the full-screen Loading view shows it. The text depends on the
        // mode.
        if (wrapperAdapter != null && wrapperAdapter.getHeadersCount() > 0) {
            adapter.showEmpty(qaType == 1 ? "暂无数据" : "暂时没有提问哦，来做第一个提问者吧");
            wrapperAdapter.notifyDataSetChanged();
        } else if (loading != null) {
            loading.setStatus(Loading.Status.EMPTY, qaType == 1 ? "暂无数据" : "暂时没有提问哦，来做第一个提问者吧", "");
        }
    }

    @Override
    public void showErrorState() {
        if (loading != null) {
            loading.setStatus(Loading.Status.ERROR);
        }
    }

    @Override
    public void showEmptyOrError() {
        if (adapter != null) {
            // With rows already shown, only mode 0 also adds the empty message row. With no rows,
            // every mode gets it, and the text depends on the mode.
            if (adapter.getItemCount() > 0) {
                showLoadSuccess();
                if (qaType == 0) {
                    adapter.showEmpty("暂时没有提问哦，来做第一个提问者吧");
                    wrapperAdapter.notifyDataSetChanged();
                }
            } else {
                adapter.showEmpty(qaType == 1 ? "暂无数据" : "暂时没有提问哦，来做第一个提问者吧");
                wrapperAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void finishLoadmoreQuietly() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showErrorIfEmpty() {
        if (loading != null && adapter != null) {
            // The error screen shows only when there are no rows, so a failed later page leaves
            // the shown list in place.
            if (adapter.getItemCount() <= 0) {
                loading.setStatus(Loading.Status.ERROR);
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {
        // Every retry, whatever the status, starts a full load again.
        if (presenter != null) {
            presenter.loadData();
        }
    }


    /**
     * Removes from srcSource, in place, each item whose question id matches a SummaryQA already in
     * destSource. Entries of other types in destSource are skipped. Example: dest ids A, B and src
     * ids A, C leave src with only C. srcSource must support iterator removal. Any exception, such
     * as a null question, is printed and stops the pass, leaving src partly filtered.
     */
    public static void removeDuplicates(List<IQaSummaryItem> destSource, List<SummaryQA> srcSource) {
        try {
            for (Iterator<SummaryQA> iterator1 = srcSource.iterator(); iterator1.hasNext(); ) {
                SummaryQA srcSummaryQa = iterator1.next();
                String firstQuestionId = srcSummaryQa.question.info.questionId;
                for (IQaSummaryItem item : destSource) {
                    if (item instanceof SummaryQA) {
                        SummaryQA summaryQA = (SummaryQA) item;
                        if (firstQuestionId.equals(summaryQA.question.info.questionId)) {
                            iterator1.remove();
                            // One match is enough to drop the item, so the inner scan stops.
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets this instance's value.
        qaType = 0;
    }

}
