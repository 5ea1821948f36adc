/*
 * Runs the full question-and-answer list screen: a RecyclerView inside a pull-to-refresh layout
 * that supports load-more, a "my questions" card, and an ask button. onCreate builds the
 * presenter, binds the views, and only then calls presenter.init; after that, the presenter drives
 * the screen through the contract callbacks such as showQaList, appendQaList, showEmpty and the
 * finish methods. Pull-to-refresh, the Loading reload button and a result from the question editor
 * send the activity back to presenter.loadFirstPage. Swiping up calls presenter.loadMore. Before
 * each appended page is added, any questions already in the adapter are removed from it, matched
 * by question id.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import core.LoginHelper;
import qa.QaAllListContract;
import qa.QaAllListPresenter;

import butterknife.BindView;

import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.adapter.QAListAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import carmodel.presenter.ImageLoader;

import io.reactivex.Observer;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;

@ActivityRouter(desc = "问答列表页", scheme = "draronoApp", path = "interaction/questionAnwserList")
public class QaAllListActivity extends BaseInteractionActivity<QaAllListPresenter> implements View.OnClickListener, QaAllListContract.View,
        Loading.LoadingReloadListener, OnRefreshLoadmoreListener {

    @BindView(R2.id.rc_qa_list)
    RecyclerView rvQaList;
    @BindView(R2.id.ll_my_ask_card)
    RelativeLayout llMyAskCard;
    @BindView(R2.id.iv_ask_question)
    ImageView ivAskQuestion;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;
    @BindView(R2.id.refreshLayout)
    BPRefreshLayout refreshLayout;
    @BindView(R2.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R2.id.interaction_qa_my_header_icon_iv)
    ImageView ivAvatarSign;

    private Loading loading;
    private QAListAdapter adapter;

    /**
     * Starts the screen with a plain Intent that sets no flags.
     */
    public static void start(Context mContext) {
        Intent intent = new Intent(mContext, QaAllListActivity.class);
        mContext.startActivity(intent);
    }

    /**
     * presenter.init runs last so that any view callbacks it triggers find adapter, loading and
     * refreshLayout already created. Most callbacks skip their work when these fields are still
     * null.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        initViews();
        setListeners();
        presenter.init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_activity_all_list_layout;
    }

    private void setListeners() {
        llMyAskCard.setOnClickListener(this);
        ivAskQuestion.setOnClickListener(this);
    }

    private void initViews() {
        // The avatar is loaded only when account info exists; otherwise ivAvatar keeps whatever
        // the layout gives it.
        if(AccountServices.getUserInfo()!=null){
            ImageLoader.load(LoginHelper.getAvatarUrl()).circle(true).into(ivAvatar);
        }
        //大咖标示
        UserAccountService.BigVip bigVi = LoginHelper.getBigVip();
        // AUTHOR, BLUE and GOLD each show their own badge drawable. Any other value, including
        // null, falls through to the else branch and hides the badge.
        if(bigVi == UserAccountService.BigVip.AUTHOR){
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
        }else if(bigVi == UserAccountService.BigVip.BLUE){
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
        }else if(bigVi == UserAccountService.BigVip.GOLD){
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
        }else
            ivAvatarSign.setVisibility(View.GONE);

        // Loading wraps llContent and reports taps on its reload control to reload() below.
        loading = Loading.create(this, llContent);
        loading.setReloadListener(this);

        titleStyle().getTitleBar().setTitle("问答");
        // Over-scroll is disabled, and both refresh and load-more are enabled and routed to this
        // activity's onRefresh and onLoadmore.
        refreshLayout.init();
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setOnRefreshLoadmoreListener(this);
        rvQaList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new QAListAdapter();
        adapter.setMode(1);
        rvQaList.setAdapter(adapter);
    }

    /**
     * Reports false as soon as finishing has begun, not only after the activity is destroyed.
     */
    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    @Override
    public void createPresenter() {
        presenter = new QaAllListPresenter(this);
    }

    @Override
    public void showQaList(List<SummaryQA> qaList) {
        if (adapter != null) {
            adapter.refreshItems(qaList);
        }
    }

    /**
     * removeExistingQa removes entries from qaList in place before appending, so an overlapping
     * page adds only new questions. For example, if ids A, B and C are shown and C, D arrive, only
     * D is appended.
     */
    @Override
    public void appendQaList(List<SummaryQA> qaList) {
        if (adapter != null) {
            removeExistingQa(adapter.getItems(), qaList);
            adapter.appendAndRefresh(qaList);
        }
    }

    /**
     * Ends load-more with the no-more-data state; resetNoMoreData clears that state again.
     */
    @Override
    public void finishLoadMoreWithNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore(0, true, true);
        }
    }

    @Override
    public void finishLoadMore() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void finishRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void resetNoMoreData() {
        if (refreshLayout != null) {
            refreshLayout.resetNoMoreData();
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadmore(enabled);
        }
    }

    /**
     * A null response leaves the card's current visibility unchanged.
     */
    @Override
    public void showMyQaCard(QASummaryHeadResp qaHead) {
        if (qaHead == null) {
            return;
        }
        if (qaHead.hasQA) {
            llMyAskCard.setVisibility(View.VISIBLE);
        } else {
            llMyAskCard.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        if (loading != null) {
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onLoadSuccess() {
        if (loading != null) {
            loading.setStatus(Loading.Status.SUCCESS);
        }
    }

    /**
     * Sets Loading to SUCCESS and then requests 20 items for presenter.getPage(), with the fourth
     * argument false. loadMorePage makes the same request with true. If loading is still null,
     * nothing is requested.
     */
    @Override
    public void loadFirstPage() {
        if (loading == null) {
            return;
        }
        loading.setStatus(Loading.Status.SUCCESS);
        if (presenter != null) {
            presenter.loadQaList(false, 20, presenter.getPage(), false, null);
        }
    }

    @Override
    public void showEmpty() {
        if (loading != null) {
            loading.setStatus(Loading.Status.EMPTY);
        }
    }

    /**
     * Shows the error state only while the list is empty, so a failure after items are shown
     * leaves them visible. If adapter is null, no error state appears either.
     */
    @Override
    public void showError() {
        if (loading != null) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                loading.setStatus(Loading.Status.ERROR);
            }
        }
    }

    /**
     * Ends the load-more indicator before requesting the next 20 items. Unlike the other
     * callbacks, this one calls presenter without a null check.
     */
    @Override
    public void loadMorePage() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
            presenter.loadQaList(false, 20, presenter.getPage(), true, null);
        }
    }

    @Override
    public void onLoadMoreError() {
        if (refreshLayout != null) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        if (presenter != null) {
            presenter.loadMore();
        }
    }

    /**
     * The page is reset first, so the first-page load starts over instead of continuing from the
     * page that load-more reached.
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (presenter != null) {
            presenter.resetPage();
            presenter.loadFirstPage();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        // Without a user token, a tap on the card does nothing.
        if (viewId == R.id.ll_my_ask_card) {
            if(AccountServices.getUserToken()!=null)
                LoginHelper.startMyQa(this, 2, LoginHelper.getUid());
        } else if (viewId == R.id.iv_ask_question) {
            // The click is reported before any account checks, so it is counted even when the tap
            // goes no further.
            InteractionEvent.reportAskClick();
            // A null user id ends the tap here, so the login request is reached only when a user
            // id exists but isLogin() is false.
            if (AccountServices.getUserId() == null) return;
            if(LoginHelper.isLogin()){
                openSaveQuestion();
            }else {
                // When requestLogin returns an Observable, each Intent it emits opens the question
                // editor; errors are only printed. A null Observable means nothing happens.
                Observable<Intent> disposableSource = LoginHelper.requestLogin(this);
                if(disposableSource!=null){
                    disposableSource.subscribe(new Observer() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            onResult((Intent) o);
                        }

                        public void onResult(Intent intent) {
                            openSaveQuestion();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        }
    }

    /**
     * Opens the editor with questionId 0 and waits for its result. Each result emitted triggers
     * presenter.loadFirstPage without a resetPage call first.
     */
    private void openSaveQuestion() {
        Intent intent = new Intent(QaAllListActivity.this, SaveQuestionActivity.class);
        intent.putExtra("questionId", 0);
        Observable<Intent> disposableSource = ActivityResultHelper.startForResult(QaAllListActivity.this, intent);
        if(disposableSource!=null){
            disposableSource.subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    onResult((Intent) o);
                }

                public void onResult(Intent intent) {
                    presenter.loadFirstPage();
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Behaves the same as pull-to-refresh; the status passed in is ignored.
     */
    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            presenter.resetPage();
            presenter.loadFirstPage();
        }
    }

    /**
     * Removes from newQaList every item whose questionId equals that of a SummaryQA already
     * loaded, stopping the inner scan at the first match. Loaded items of other IQaSummaryItem
     * types are never compared. If an exception occurs, for example a null question, info or id,
     * it is printed and the list stays only partly filtered.
     */
    public static void removeExistingQa(List<IQaSummaryItem> loadedQaList, List<SummaryQA> newQaList) {
        try {
            Iterator<SummaryQA> iterator = newQaList.iterator();
            while (iterator.hasNext()) {
                SummaryQA summaryQA = iterator.next();
                String id = summaryQA.question.info.questionId;
                for (IQaSummaryItem item : loadedQaList) {
                    if (item instanceof SummaryQA) {
                        if (id.equals(((SummaryQA) item).question.info.questionId)) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
