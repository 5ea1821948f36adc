/*
 * Shows a paged list of one user's answers, loaded through InteractionRepleyPresenter. A Loading
 * overlay covers the start, error and empty states, and load-more is the only refresh gesture. The
 * presenter reports back through onAnswersLoaded and onLoadStatus: a requestType of 1 or 101
 * replaces the list, and 101 also triggers the first exposure report. Visible rows are reported
 * when scrolling stops, when the fragment is shown with exposure enabled, and after the first
 * load. Tapping a row opens another activity for a result that can remove the row or reload the
 * list, and each reload is passed to the parent through TabListener.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import presenter.InteractionRepleyContract;
import presenter.InteractionRepleyPresenter;

import butterknife.BindView;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.activity.RepleyQaDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveAnswerActivity;
import com.ralvadex.libinteraction_qa.adapter.InteractionRepleyAdapter;
import com.ralvadex.libinteraction_qa.event.QaEventTracker;
import com.ralvadex.libinteraction_qa.model.InteractionReplayBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InteraciontQustionRepleyFragment extends BaseInteractionFragment<InteractionRepleyPresenter> implements InteractionRepleyContract.RepleyView, InteractionRepleyAdapter.AnswerActionListener, OnLoadmoreListener {
    @BindView(R2.id.rlv_interaction_repley)
    RecyclerView mRlReplay;
    @BindView(R2.id.nsv_loading)
    NestedScrollView loadingView;
    @BindView(R2.id.sfl_interaction_repley)
    BPRefreshLayout mYcRefreshLayout;
    /* ***********变量定义区域*************** */
    private Loading loading;
    private InteractionRepleyAdapter adapter;
    private int userId;
    private int item;
    private LinearLayoutManager layoutManager;
    /* ***********变量定义区域*************** */

    private static final String ARG_USER_ID = "userid";
    private static final String ARG_ITEM = "item";
    /**
     * Notified by loadUserAnswers on each reload; while it is null, reloads happen without notice.
     */
    private TabListener listener;
    //当前是否可见，需要检查之后才提交曝光事件
    private boolean visibleToUser = false;
    //支持开关，是否需要关闭曝光事件
    private boolean exposureEnabled = false;

    public interface TabListener {
        void onTabSelected(int index);
    }

    /**
     * The arguments carry the user and page index so onCreate restores them after recreation.
     */
    public static InteraciontQustionRepleyFragment newInstance(int userId, int item) {
        InteraciontQustionRepleyFragment fragment = new InteraciontQustionRepleyFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        args.putInt(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt(ARG_USER_ID);
            item = getArguments().getInt(ARG_ITEM);
        }
    }

    /**
     * Stores the new user even before the view exists, but only a bound view reloads. A non-null
     * loading shows that initViews has run, so presenter and the refresh layout exist. Load-more
     * is switched back on because an empty result turns it off.
     */
    public void updateUserAndItem(int userId, int item) {
        this.item = item;
        this.userId = userId;
        if (loading != null) {//说明 已经绑定了界面
            mYcRefreshLayout.setEnableLoadmore(true);
            presenter.loadAnswers(userId, 1);
        }
    }

    /**
     * Unlike updateUserAndItem, nothing is stored before the view is bound, userId included. With
     * rows on screen, the reload runs behind them; with an empty list, the start spinner is shown
     * first.
     */
    public void setUserIdAndLoad(int userId) {
        if (loading != null) {
            this.userId = userId;
            mYcRefreshLayout.setEnableLoadmore(true);
            if (adapter.getSize() > 0) {
                presenter.loadAnswers(userId, 1);
            } else {
                loading.setStatus(Loading.Status.START);
                presenter.loadAnswers(userId, 1);
            }
        }
    }

    /**
     * Tells the parent first so its question page reloads on the next switch, then asks for page
     * 1. This needs presenter, which exists only after onViewCreated.
     */
    public void loadUserAnswers(int userId) {
        if (listener != null) {
            listener.onTabSelected(0);
        }
        presenter.loadAnswers(userId, 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_repley_comment_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPresenter();
        initViews();
    }

    /**
     * Pull-down refresh and over-scroll are off, so more rows arrive only through onLoadmore.
     */
    private void setupRefreshLayout() {
        mYcRefreshLayout.init();
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    private void setupLoadingView() {
        loading = Loading.create(getParentActivity(), loadingView);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                // Only the error state retries, starting again from page 1 with the spinner; a tap
                // on the empty state does nothing.
                if (status == Loading.Status.ERROR) {//重新请求
                    if (presenter != null && loading != null) {
                        loading.setStatus(Loading.Status.START);
                        presenter.loadAnswers(userId, 1);
                    }
                } else if (status == Loading.Status.EMPTY) {
                }
            }
        });
    }

    /**
     * Maps 1 to success, 2 to error and 3 to empty; other values do nothing. A failure shows the
     * error view only when no rows are loaded, so a failed load-more keeps the existing list on
     * screen.
     */
    public void showLoadingState(int state) {
        if (loading == null) return;
        if (state == 1) {//请求成功
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (state == 2) {//请求失败
            if (adapter.getSize() <= 0) {
                loading.setStatus(Loading.Status.ERROR);
            }
        } else if (state == 3) {//当前回答为空
            // The empty state first removes all rows from the adapter so no old answers remain in
            // the list.
            if (adapter != null) {
                adapter.clearItems();
                adapter.notifyDataSetChanged();
            }
            loading.setStatus(Loading.Status.EMPTY, "暂无回答", "");
            //由于为空了，因此不允许加载
            mYcRefreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * Order matters: the loading overlay and the adapter must exist before the first request, and
     * onViewCreated has already set presenter.
     */
    private void initViews() {
        setupLoadingView();
        setupRefreshLayout();
        adapter = new InteractionRepleyAdapter(getParentActivity());
        adapter.setAnswerListener(this);
        layoutManager = new LinearLayoutManager(context);
        mRlReplay.setLayoutManager(layoutManager);
        mRlReplay.setAdapter(adapter);
        loading.setStatus(Loading.Status.START);
        // 101 marks the first load; onAnswersLoaded clears the list for it and also queues the
        // first exposure report.
        presenter.loadAnswers(userId, 101);
        mRlReplay.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports once the list has settled, not while it is still moving.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleItems();
                }
            }
        });
    }

    /**
     * Sends the adapter's rows between the first and last visible positions, with the user id as
     * text. LinearLayoutManager returns -1 for both when nothing is laid out, and that value is
     * passed on unchanged.
     */
    public void reportVisibleItems() {
        if (layoutManager != null && adapter != null) {
            int[] range = getVisiblePositions(layoutManager);
            if (range == null) {
                return;
            }
            QaEventTracker.reportExposure(adapter.getItems(), range[0], range[1], "" + userId);
        }
    }

    /**
     * Returns null only when the manager or adapter is missing; otherwise both slots are filled.
     */
    private int[] getVisiblePositions(LinearLayoutManager manager) {
        if (manager == null || adapter == null) return null;
        int[] array = new int[2];
        array[0] = manager.findFirstVisibleItemPosition();
        array[1] = manager.findLastVisibleItemPosition();
        return array;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * requestType 1 or 101 replaces the list; any other value appends. A page shorter than
     * PAGE_SIZE marks the end: if PAGE_SIZE were 10, 4 rows stop further load-more, while exactly
     * 10 leaves it open. Both branches add the same rows; only the finished flag differs.
     */
    @Override
    public void onAnswersLoaded(InteractionReplayBean interactionReplyBean, final int type, int requestType) {
        showLoadingState(1);
        mYcRefreshLayout.finishLoadmore();
        if (requestType == 1 || requestType == 101) {//重新加载时清空旧数据
            adapter.clearItems();
        }
        if (interactionReplyBean.list.size() < InteractionRepleyPresenter.PAGE_SIZE) {//回来的数据小于请求的数据
            adapter.addItems(interactionReplyBean.list);
            mYcRefreshLayout.setLoadmoreFinished(true);
        } else {//数据多余请求的数据
            adapter.addItems(interactionReplyBean.list);
            mYcRefreshLayout.setLoadmoreFinished(false);
        }
        if (requestType == 101) {//首次请求才去检查哪些节点是可见的，到底有几个
            // The report is queued on the list instead of run here, so visible positions are read
            // after this callback has returned.
            if (visibleToUser && mRlReplay != null && exposureEnabled) {//首次加载完成时，如果此fragment为可见，则需要进行曝光的检测提交
                mRlReplay.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportVisibleItems();
                    }
                }, 0);
            }
        }
    }

    /**
     * Any type other than 2 or 3 counts as success.
     */
    @Override
    public void onLoadStatus(int type) {
        if (type == 3) {
            showLoadingState(3);
        } else if (type == 2) {
            showLoadingState(2);
        } else {
            showLoadingState(1);
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onLoadMoreComplete() {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public boolean isViewAdded() {
        return isAdded();
    }

    @Override
    public void onRequestStart() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initPresenter() {
        presenter = new InteractionRepleyPresenter(this);
    }

    /**
     * Only userId is passed; which page comes next is left to presenter.loadMore.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        presenter.loadMore(userId);
    }

    /**
     * The parent sets this before forwarding the visibility hint, so the check in
     * setUserVisibleHint sees the new value.
     */
    public void setExposureEnabled(boolean exposureEnabled) {
        this.exposureEnabled = exposureEnabled;
    }

    /**
     * Reports as soon as the fragment is shown with exposure on; rows that have not loaded yet are
     * covered by the first-load report in onAnswersLoaded.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        //可见且允许曝光时提交曝光
        if (visibleToUser && exposureEnabled) {
            reportVisibleItems();
        }
    }

    /**
     * Any non-null result from SaveAnswerActivity reloads page 1 for the current user; an empty
     * result or an error is ignored.
     */
    @Override
    public void onReviewAction(String eventId, String answerId, int position) {
        //事件的上报
        QaEventTracker.reportAnswerClick(answerId, position, this.userId);
        Intent intent = new Intent(getParentActivity(), SaveAnswerActivity.class);
        intent.putExtra("answerId", answerId);
        Observable<Intent> resultObserver = ActivityResultHelper.startForResult(getParentActivity(), intent);
        if (resultObserver != null) {
            resultObserver.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Intent intent) {
                    onResult(intent);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }

                public void onResult(Intent data) {
                    if (data != null && presenter != null) {
                        loadUserAnswers(userId);
                    }
                }
            });
        }
    }

    /**
     * eventId is passed to the detail screen as its answer id. The result extra
     * keyfinishrepleyactivity picks what follows: 2 removes the row at the position captured at
     * tap time, 1 reloads page 1, and 0 or a missing extra leaves the list unchanged.
     */
    @Override
    public void onAnswerClick(String eventId, int position, InteractionRepleyDetailBean interactionRepleyDetailBean) {
        QaEventTracker.reportAnswerClick(eventId, position, this.userId);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(RepleyQaDetailActivity.ANSWER_ID_KEY, eventId);
        bundle.putInt("keyrepleyflag", 0);
        bundle.putInt("keyformpagerepleactivity", 101);
        bundle.putSerializable("keyrepleydetailbean", interactionRepleyDetailBean);
        intent.putExtras(bundle);
        intent.setClass(getParentActivity(), RepleyQaDetailActivity.class);
        Observable<Intent> resultObserver = ActivityResultHelper.startForResult(getParentActivity(), intent);
        if (resultObserver != null) {
            resultObserver.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Intent intent) {
                    onResult(intent);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }

                public void onResult(Intent data) {
                    if (data != null && presenter != null) {
                        int needReloadData = data.getIntExtra("keyfinishrepleyactivity", 0);
                        if (needReloadData == 2) {
                            removeAnswerAt(position);
                        } else if (needReloadData == 1) {
                            loadUserAnswers(userId);
                        }
                    }
                }
            });
        }
    }

    /**
     * Removing the last row switches to the empty state, which also turns off load-more.
     */
    public void removeAnswerAt(int position) {
        adapter.removeItem(position);
        if (adapter.getSize() == 0) {
            showLoadingState(3);
        }
    }

    public void setListener(TabListener listener) {
        this.listener = listener;
    }
}
