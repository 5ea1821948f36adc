/*
 * Shows a user's asked questions in a paged list with a loading overlay, load-more paging and
 * exposure tracking. onViewCreated sets up the refresh layout, overlay, presenter and list in that
 * order, and starts the first load with 101. The presenter answers through onDataLoaded and
 * onLoadStatus, which replace or append rows and switch the overlay between loading, content,
 * error and empty. Row taps open question screens for a result, and the rows are reloaded or
 * deleted according to what those screens return. The loading field doubles as a view-ready flag:
 * setUserAndItem, loadUserQuestions and showStatus skip their view work while it is null.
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

import core.LoginHelper;
import mvp.QuestionAskContract;
import mvp.QuestionAskPresenter;

import butterknife.BindView;

import com.ralvadex.interactionbase.fragment.BaseInteractionFragment;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.activity.SaveQuestionActivity;
import com.ralvadex.libinteraction_qa.adapter.InteractionAskAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.InteractionAskBean;
import com.ralvadex.libinteraction_qa.model.Question;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.drarono.autofast.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InteraciontQustionAskFragment extends BaseInteractionFragment<QuestionAskPresenter> implements QuestionAskContract.AskView, InteractionAskAdapter.AskItemListener,
        OnLoadmoreListener {

    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_USER_ID = "userid";
    private static final String ARG_ITEM = "item";

    /**
     * Filled from the arguments in onCreate and overwritten by setUserAndItem and
     * loadUserQuestions; every load and tracking call uses the current value.
     */
    private int userId;
    private int itemId;

    @BindView(com.ralvadex.libinteraction_qa.R2.id.interaction_qa_loading_view)
    NestedScrollView loadingView;
    @BindView(com.ralvadex.libinteraction_qa.R2.id.rl_ask)
    RecyclerView mRlAsk;
    @BindView(com.ralvadex.libinteraction_qa.R2.id.bp_refresh)
    BPRefreshLayout mYcRefreshLayout;

    /**
     * Created in setupLoading during onViewCreated and null before that, which the public loaders
     * use to tell whether the view exists.
     */
    private Loading loading;

    private InteractionAskAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * A first-page load reports exposure only when both flags are true; visibleToUser follows
     * setUserVisibleHint, and the host sets needsLoad through setNeedLoad.
     */
    private boolean visibleToUser = false;
    private boolean needsLoad = false;

    public InteraciontQustionAskFragment() {
        // Required empty public constructor
    }

    /**
     * Told about reloads started by reloadQuestions; may stay null.
     */
    private RefreshListener listener;

    public static InteraciontQustionAskFragment newInstance(int userId, int item) {
        InteraciontQustionAskFragment fragment = new InteraciontQustionAskFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_USER_ID, userId);
        args.putInt(ARG_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the ids even before the view exists. Once the overlay exists, it also re-enables
     * load-more, which an empty result may have turned off, and reloads with 1 so the rows are
     * replaced.
     */
    public void setUserAndItem(int userId, int itemId) {
        this.userId = userId;
        this.itemId = itemId;
        if (loading != null) {
            mYcRefreshLayout.setEnableLoadmore(true);
            presenter.loadQuestions(userId, 1);
        }
    }

    /**
     * Does nothing before the view exists. The spinner is shown only when the list is empty, so
     * existing rows stay visible while a refresh for the new user runs; both branches then load
     * with 1.
     */
    public void loadUserQuestions(int userId) {
        if (loading == null) {
            return;
        }
        this.userId = userId;
        mYcRefreshLayout.setEnableLoadmore(true);
        if (adapter.getQuestionCount() > 0) {
            presenter.loadQuestions(userId, 1);
        } else {
            loading.setStatus(Loading.Status.START);
            presenter.loadQuestions(userId, 1);
        }
    }

    /**
     * Notifies the listener first, then reloads with 1. Unlike loadUserQuestions it does not check
     * for the view, so the presenter must already exist.
     */
    public void reloadQuestions(int userId) {
        if (listener != null) {
            listener.onRefreshRequested(1);
        }
        presenter.loadQuestions(userId, 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            userId = getArguments().getInt(ARG_USER_ID);
            itemId = getArguments().getInt(ARG_ITEM);
        }
    }

    /**
     * Only pull-up load-more is used: pull-to-refresh and overscroll effects are off, and
     * load-more requests come to onLoadmore.
     */
    private void setupRefreshLayout() {
        mYcRefreshLayout.init();
        mYcRefreshLayout.setEnableRefresh(false);
        mYcRefreshLayout.setOnLoadmoreListener(this);
        mYcRefreshLayout.setEnableOverScrollBounce(false);
        mYcRefreshLayout.setEnableOverScrollDrag(false);
    }

    @Override
    protected int getLayoutId() {
        return com.ralvadex.libinteraction_qa.R.layout.interaction_qa_repley_comment_fragment;
    }

    /**
     * Tapping the error overlay shows the spinner and reloads with 1; the empty overlay ignores
     * taps.
     */
    private void setupLoading() {
        loading = Loading.create(getParentActivity(), loadingView);
        loading.setOnReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status type) {
                switch (type) {
                    case ERROR:
                        if (presenter != null && loading != null) {
                            loading.setStatus(Loading.Status.START);
                            presenter.loadQuestions(userId, 1);
                        }
                        break;
                    case EMPTY:
                        break;
                }
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupRefreshLayout();
        setupLoading();
        createPresenter();
        setupList();
    }

    public void setNeedLoad(boolean needLoad) {
        this.needsLoad = needLoad;
    }

    /**
     * Exposure is reported when the page becomes visible only if the host asked for it through
     * setNeedLoad; reportExposure itself returns early if the list is not set up yet.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = isVisibleToUser;
        if (isVisibleToUser && needsLoad) {
            reportExposure();
        }
    }

    /**
     * The first load uses 101, which onDataLoaded treats like 1 for replacing rows but also uses
     * to schedule a deferred exposure report. Exposure is reported again each time scrolling comes
     * to rest.
     */
    private void setupList() {
        adapter = new InteractionAskAdapter(getParentActivity());
        adapter.setListener(this);
        layoutManager = new LinearLayoutManager(context);
        mRlAsk.setLayoutManager(layoutManager);
        mRlAsk.setAdapter(adapter);
        loading.setStatus(Loading.Status.START);
        presenter.loadQuestions(userId, 101);
        mRlAsk.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportExposure();
                }
            }
        });
    }

    /**
     * Sends the first and last visible adapter positions together with the current rows. With no
     * rows nothing is sent, which also avoids the -1 positions that an empty layout returns.
     */
    public void reportExposure() {
        if (layoutManager == null || adapter == null) {
            return;
        }
        int[] visbleRange = getVisiblePositions(layoutManager);
        if (visbleRange == null) {
            return;
        }
        if (adapter != null && adapter.getQuestions() != null && adapter.getQuestions().size() > 0) {
            InteractionEvent.trackExposure(adapter.getQuestions(), visbleRange[0], visbleRange[1], userId + "");
        }
    }

    /**
     * Returns {first, last} visible positions, for example {3, 8} when rows 3 through 8 are on
     * screen; it returns null only when the manager or adapter is missing.
     */
    private int[] getVisiblePositions(LinearLayoutManager layoutManager) {
        if (layoutManager == null || adapter == null) {
            return null;
        }
        int[] visiblePositions = new int[2];
        int start = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        visiblePositions[0] = start;
        visiblePositions[1] = last;
        return visiblePositions;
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
     * Status 1 shows content. Status 2 shows the error overlay only when no rows are loaded, so a
     * failed later page keeps the list on screen. Status 3 empties the list, shows the empty
     * overlay and disables load-more until setUserAndItem or loadUserQuestions turns it back on.
     */
    public void showStatus(int status) {
        if (loading == null) {
            return;
        }
        if (status == 1) {
            loading.setStatus(Loading.Status.SUCCESS);
        } else if (status == 2) {
            if (adapter.getQuestionCount() > 0) {
            } else {
                loading.setStatus(Loading.Status.ERROR);
            }
        } else if (status == 3) {
            if (adapter != null) {
                adapter.clearQuestions();
                adapter.notifyDataSetChanged();
            }
            loading.setStatus(Loading.Status.EMPTY, "暂无提问", "");
            // 隐藏加载更多
            mYcRefreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * Load types 1 and 101 replace the rows, and any other type appends them, as for load-more
     * pages. A page smaller than PAGE_SIZE marks paging finished: with a page size of 10, a 7-item
     * result stops further load-more, while a 10-item result keeps it on.
     */
    @Override
    public void onDataLoaded(InteractionAskBean bean, int action, int loadType) {
        mYcRefreshLayout.finishLoadmore();
        showStatus(1);
        if (loadType == 1 || loadType == 101) {
            adapter.clearQuestions();
        }
        if (bean.list.size() < QuestionAskPresenter.PAGE_SIZE) {
            adapter.addQuestions(bean.list);
            mYcRefreshLayout.setLoadmoreFinished(true);
        } else {
            adapter.addQuestions(bean.list);
            mYcRefreshLayout.setLoadmoreFinished(false);
        }
        if (loadType == 101) {
            if (visibleToUser && mRlAsk != null && needsLoad) {
                // Posting defers the report until after the current main-thread work, so the new
                // rows can be laid out before the visible positions are read.
                mRlAsk.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reportExposure();
                    }
                }, 0);
            }

        }
    }

    @Override
    public void onLoadStatus(int status) {
        LoginHelper.onPageLoaded("interactionqaask");
        if (status == 2) {
            showStatus(2);
        } else if (status == 3) {
            showStatus(3);
        } else {
            showStatus(1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Removes the row locally without a reload; removing the last row switches to the empty state.
     */
    public void deleteQuestion(int position) {
        adapter.removeQuestion(position);
        if (adapter.getQuestionCount() == 0) {
            showStatus(3);
        }
    }

    @Override
    public boolean isAttached() {
        return isAdded();
    }

    @Override
    public void createPresenter() {
        presenter = new QuestionAskPresenter(this);
    }

    @Override
    public void onCleared() {

    }

    /**
     * When offline, the load-more spinner is stopped and the overlay set to content before the
     * toast, so the user is not left with a spinner. When online, the presenter fetches the next
     * page for the current user.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        if (!NetworkUtils.isConnected()) {
            mYcRefreshLayout.finishLoadmore();
            if (loading != null) {
                loading.setStatus(Loading.Status.SUCCESS);
            }
            ToastUtils.show(com.ralvadex.libinteraction_qa.R.string.interaction_no_netconnect);
        } else if (presenter != null) {
            presenter.loadMoreQuestions(userId);
        }
    }

    @Override
    public void onRefreshComplete() {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onLoadMoreComplete() {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Stops the spinner and blocks further load-more when the presenter reports no more pages.
     */
    @Override
    public void setHasMore(boolean hasMore) {
        if (mYcRefreshLayout != null) {
            mYcRefreshLayout.finishLoadmore();
            mYcRefreshLayout.setLoadmoreFinished(!hasMore);
        }
    }

    /**
     * Tracks the click, then opens the question editor. Any non-null result intent reloads the
     * list with 1, whatever its extras.
     */
    @Override
    public void onQuestionClick(String questionId, int position) {
        InteractionEvent.trackClick(questionId, position, userId);
        Intent newIntent = new Intent(getParentActivity(), SaveQuestionActivity.class);
        newIntent.putExtra("questionId", questionId);
        Observable<Intent> resultObservable = ActivityResultHelper.startForResult(getParentActivity(), newIntent);
        if (resultObservable != null) {
            resultObservable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Intent intent) {
                    handleResult(intent);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                public void handleResult(Intent data) {
                    if (data != null) {
                        if (presenter != null) {
                            reloadQuestions(userId);
                        }
                    }
                }
            });
        }
    }

    /**
     * Tracking reads the id from the question itself before the activity check, so question must
     * not be null. The detail screen receives the question, its id and a source value of 2.
     */
    @Override
    public void onQuestionAction(String questionId, int position, Question question) {
        InteractionEvent.trackClick(question.info.questionId, position, userId);
        if (getParentActivity() == null) {
            return;
        }

        Intent newIntent = new Intent(getParentActivity(), QuestionDetailActivity.class);
        newIntent.putExtra("keyPageFromQuestionDetailQuestion", question);
        newIntent.putExtra("questionId", questionId);
        newIntent.putExtra("questionFrom", 2);
        Observable<Intent> resultObservable = ActivityResultHelper.startForResult(getParentActivity(), newIntent);
        if (resultObservable != null) {
            resultObservable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Intent intent) {
                    handleResult(intent);
                }


                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }

                // Checks run in this order: a deletion removes the row at the tapped position
                // without a reload, while a positive added-answer count or an edit flag reloads
                // the whole list.
                public void handleResult(Intent data) {
                    if (data == null || presenter == null) {
                        return;
                    }
                    if (data.getBooleanExtra("questionDel", false)) {
                        deleteQuestion(position);
                    } else if (data.getIntExtra("questionAddAnswer", 0) > 0) {
                        if (presenter != null) {
                            reloadQuestions(userId);
                        }
                    } else if (data.getBooleanExtra("questionEdit", false)) {
                        if (presenter != null) {
                            reloadQuestions(userId);
                        }
                    }
                }
            });
        }
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the load type of a reload, which is always 1 when called from reloadQuestions.
     */
    public interface RefreshListener {
        void onRefreshRequested(int loadType);
    }

}
