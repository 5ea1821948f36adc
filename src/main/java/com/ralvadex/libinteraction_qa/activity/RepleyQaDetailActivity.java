/*
 * Shows one answer to a question as the header of a comment list and lets the reader move to
 * neighbouring answers, follow the author, praise, share, edit or delete. Data arrives as an
 * InteractionRepleyDetailBean, either passed in at start or loaded through the presenter and
 * handed to onCallback. buildItems turns it into header, image and footer rows plus a
 * CommentInfoBeen, and onDataLoaded gives them to the embedded CommentFragment. The fields items,
 * commentInfo, currentAnswerId, itemCount and commentRatio are shared state that prev/next
 * navigation resets and reloads. Scroll position is turned into a read-progress percentage and
 * tracked through Eventor. The caller is told what changed through the "keyfinishrepleyactivity"
 * result extra.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import qa.QaDetailPresenter;
import core.LoginHelper;
import common.ShareFilter;
import common.ShareResultListener;
import common.ShareDialogClickListener;
import qa.QaDetailView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvadex.data.Eventor;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.InteractionAttentionBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailFooterBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailImageBean;
import com.ralvadex.libinteraction_qa.model.InteractionMutilRepleyDetailTopBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.model.ShareData;
import com.ralvadex.libinteraction_qa.multi_adapter.HeaderHeightHolder;
import com.ralvadex.libinteraction_qa.multi_adapter.InteractionQaDetailAdapter;
import com.ralvadex.libinteraction_qa.multi_adapter.QaItemListener;
import com.ralvadex.libinteraction_qa.utils.ImageUrlUtil;
import com.ralvadex.libinteraction_qa.utils.LoginChecker;
import com.ralvadex.libinteraction_qa.utils.ShareDispatcher;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.ui.R;
import com.sudi.route.annotation.ActivityRouter;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Registered under the router path interaction/answerDetail. It is its own presenter callback,
 * list item action listener and header height listener; ensureAdapter passes this for all three
 * constructor arguments.
 */
@ActivityRouter(name = "回答详情页", module = "draronoApp", path = "interaction/answerDetail")
public class RepleyQaDetailActivity extends BaseInteractionActivity<QaDetailPresenter>
        implements QaDetailView.Callback, QaItemListener.ActionListener, HeaderHeightHolder.HeightListener {
    /**
     * Intent extra key for the answer id. Both start overloads write it and onCreate reads it.
     */
    public static String ANSWER_ID_KEY = "answerId";
    public static final String GO_COMMENT_KEY = "isGoComment";
    @BindView(com.ralvadex.libinteraction_qa.R2.id.container)
    FrameLayout container;
    /**
     * tvPre and tvNext are shown only when updateNavigation finds a non-zero neighbouring answer
     * id. They are disabled while a prev/next load is in flight.
     */
    @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_pre)
    TextView tvPre;
    @BindView(com.ralvadex.libinteraction_qa.R2.id.tv_next)
    TextView tvNext;
    /**
     * Used here only as the view whose postDelayed queue runs the deferred fragment updates.
     */
    @BindView(com.ralvadex.libinteraction_qa.R2.id.rl_footer)
    RelativeLayout mRlFooter;
    /**
     * Host view for the Loading status widget created in initLoading.
     */
    @BindView(com.ralvadex.libinteraction_qa.R2.id.qa_loading_container)
    FrameLayout qaLoadingContainer;
    boolean pendingFlag = false;
    /**
     * Replaced on every buildItems call, even one that fails early, and passed to the fragment
     * with the items.
     */
    private CommentInfoBeen commentInfo;
    /**
     * Last question and answer that buildItems accepted. share and shareToPlatform read them.
     * question is only replaced when the new bean carries question info.
     */
    private Question question;
    private Answer answer;
    /**
     * Rows handed to the fragment. buildItems clears and refills it. When a build succeeds, index
     * 0 is the header bean, which the follow handlers update in place.
     */
    private List<IBaseBean> items = new ArrayList<>();
    private Loading loading;
    private CommentFragment commentFragment;
    /**
     * answerId is the id the activity was launched with. currentAnswerId follows prev/next
     * navigation and is used for reloads, praise and progress tracking.
     */
    private String answerId;
    private String currentAnswerId;
    private boolean goComment = false;
    /**
     * The value 101 makes onLoginRequest close the page instead of opening login.
     */
    private int pageFrom = 0;
    /**
     * Result reported to the caller: 0 means none, 1 means a reload after onActivityResult, 2
     * means the question was removed.
     */
    private int finishResult = 0;
    /**
     * Author uid of the shown answer, sent with praise requests.
     */
    private int uid = 0;
    private InteractionQaDetailAdapter adapter;
    private boolean fromRefresh = false;
    /**
     * Launch mode from the "keyrepleyflag" extra. Only 2 makes onDataLoaded set the go-comment
     * flag, and reloadAnswer resets it to 0.
     */
    private int repleyFlag;
    private InteractionRepleyDetailBean repleyDetailBean;
    private String serialId;
    /**
     * Neighbour ids kept by updateNavigation. Each is null when there is no neighbour on that
     * side.
     */
    private String preAnswerId;
    private String nextAnswerId;
    /**
     * The fragment's list, captured on its first scroll callback. scheduleScrollReport does
     * nothing until this is set.
     */
    private RecyclerView recyclerView;
    /**
     * Number of rows from the last successful buildItems, used as the denominator of the read
     * ratio.
     */
    private int itemCount;
    /**
     * Last tracked read percentage, from 0 to 100. Once it reaches 100, reportCommentRatio tracks
     * nothing more until reloadAnswer sets it back to 0.
     */
    private int commentRatio;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras come from either start overload. serialId is put by neither overload, so it is
        // present only when the intent carries that extra.
        answerId = getIntent().getStringExtra(ANSWER_ID_KEY);
        repleyFlag = getIntent().getIntExtra("keyrepleyflag", 0);
        pageFrom = getIntent().getIntExtra("keyformpagerepleactivity", 0);
        repleyDetailBean = (InteractionRepleyDetailBean) getIntent().getSerializableExtra("keyrepleydetailbean");
        serialId = getIntent().getStringExtra("serialId");
        currentAnswerId = answerId;
        // Flags 1 and 2 both open with the comment area focused. Any other value keeps the false
        // default.
        if (repleyFlag == 0) {
            goComment = false;
        } else if (repleyFlag == 1) {
            goComment = true;
        } else if (repleyFlag == 2) {
            goComment = true;
        }
        // Order matters: initCommentFragment creates the adapter used below, initLoading must
        // precede the status change in loadData, and initPresenter must precede its request.
        initCommentFragment();
        initLoading();
        initPresenter();

        // A bean passed through the second start overload is shown at once. loadData still
        // requests a fresh copy but skips the spinner.
        if (repleyDetailBean != null) {

            // Builds rows and commentInfo from the passed bean. The postDelayed call below hands
            // commentInfo to the fragment once it has been attached by the earlier commit.
            buildItems(repleyDetailBean);
            mRlFooter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        commentFragment.setCommentInfo(commentInfo);
                    }
                }
            }, 2);
            // An empty-comment placeholder row is appended after the answer rows. The adapter is
            // filled directly, so the list shows before the fragment receives data.
            ComponentCommentEmptyBean bean = new ComponentCommentEmptyBean();
            bean.type_id = 4;
            items.add(bean);
            adapter.addAll(items);

            // The header height is read after layout. Heights of 50 or less are not passed to the
            // fragment.
            mRlFooter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter == null || adapter.headerHolder == null)
                        return;
                    int height = adapter.headerHolder.getHeight();
                    if (height > 50) {
                        commentFragment.setShowHeaderHeight(height);
                    }
                }
            }, 5);
        }
        loadData();
        // Page-view tracking for the launch answer. The car_model reference is only added when
        // serialId is non-empty.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", answerId);
        params.put("dtype", "answer");
        if (!StringUtils.isEmpty(serialId)) {
            params.put("refid", serialId);
            params.put("reftype", "car_model");
        }
        Eventor.track(params);
    }

    @Override
    protected int getLayoutId() {
        return com.ralvadex.libinteraction_qa.R.layout.interaction_qa_repley_qa_detail_activity;
    }

    /**
     * The full-page spinner is skipped when a prefetched bean is already on screen. Offset 11
     * makes onDataLoaded replace the fragment data rather than append.
     */
    public void loadData() {
        if (repleyDetailBean == null) {
            setLoadingStatus(1);
        }
        presenter.loadAnswer(answerId, 11);
    }

    /**
     * @param answerId 回答的id
     */
    public static void start(Activity activity, String answerId, int repleyFlag, int pageFrom) {
        Intent intent = new Intent();
        intent.putExtra(ANSWER_ID_KEY, answerId);
        intent.putExtra("keyrepleyflag", repleyFlag);
        intent.putExtra("keyformpagerepleactivity", pageFrom);
        intent.setClass(activity, RepleyQaDetailActivity.class);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * Same as the first overload but also passes a serializable bean, which onCreate shows before
     * the network answer arrives.
     */
    public static void start(Activity activity, String answerId, int repleyFlag, int pageFrom, InteractionRepleyDetailBean repleyDetailBean) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString(ANSWER_ID_KEY, answerId);
        bundle.putInt("keyrepleyflag", repleyFlag);
        bundle.putInt("keyformpagerepleactivity", pageFrom);
        bundle.putSerializable("keyrepleydetailbean", repleyDetailBean);
        intent.setClass(activity, RepleyQaDetailActivity.class);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, 1001);
    }

    /**
     * 分享至平台，仅处理类型 5
     */
    private void shareToPlatform(int shareType) {
        // Any other share type does nothing. Without question info the default title and an empty
        // uuid are used. Without answer info the content is empty, and picList keeps photo order.
        if (shareType == 5) {
            String title = "示例问答.有问有答";
            String uuid = "";
            String content = "";
            List<String> picList = new ArrayList<>();

            if (question != null && question.info != null) {
                uuid = question.info.questionId;
                title = HtmlUtils.toPlainText(question.info.title);
            }
            if (answer != null && answer.info != null) {
                content = HtmlUtils.toPlainText(answer.info.content);
            }
            if (answer != null && answer.photos != null) {
                for (int i = 0; i < answer.photos.size(); i++) {
                    picList.add(answer.photos.get(i).path);
                }
            }
            LoginHelper.shareAnswer(this, uuid, title, picList, "101", content);
        }
    }

    /**
     * Returns silently until a question has been loaded. The share content falls back to the
     * default text when the question body is empty.
     */
    public void share() {
        if (question == null || question.info == null) {
            return;
        }
        InteractionEvent.report(-1, "fenxiang", null, question.info.questionId, "answer", null, null);
        ShareData shareData = new ShareData();
        shareData.setTitle(HtmlUtils.toPlainText(question.info.title));
        shareData.setImg(LoginHelper.getShareImage());
        if (!StringUtils.isEmpty(question.info.content)) {
            shareData.setContent(HtmlUtils.toPlainText(question.info.content));
        } else {
            shareData.setContent("示例问答.有问有答");
        }
        shareData.setLink(question.shareUrl);

        ShareDispatcher.dispatch(question.info.questionId, "answer", this, shareData, new ShareDialogClickListener() {

            @Override
            public void onClick(int shareType) {
                if (question != null && question.info != null) {
                    InteractionEvent.report(-1, "fenxiang_hudong", null, question.info.questionId, null, "answer", null);
                }
                // A logged-out user is sent to login first. shareToPlatform runs for each Intent
                // the login observable emits, and errors are dropped.
                if (LoginHelper.isLogin()) {
                    shareToPlatform(shareType);
                } else {
                    Observable<Intent> source = LoginHelper.loginForResult(RepleyQaDetailActivity.this);
                    if (source != null) {
                        source.subscribe(new Observer<Intent>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Intent value) {
                                handleIntent(value);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {

                            }

                            public void handleIntent(Intent data) {
                                shareToPlatform(shareType);
                            }
                        });
                    }
                }
            }
        }, new ShareResultListener() {

            @Override
            public void onShareResult(ExtraBtnType extraBtnType, boolean isSuccess) {

            }
        }, new ShareFilter() {

            @Override
            public boolean intercept(int resultCallbackId) {

                return false;
            }
        }, ExtraBtnType.CHAT);
    }

    /**
     * Builds the comment fragment around the answer adapter and adds it to the container. Any
     * exception while doing so finishes the activity.
     */
    private void initCommentFragment() {

        try {
            adapter = ensureAdapter();

            commentFragment = CommentFragment.newBuilder()
                    .setAdapter(adapter)
                    .setHasTitle(true)
                    .setObjectId(answerId + "")
                    .setShowShare(false)
                    .setShowAttention(false)
                    .setNoCancel(true)
                    .setProductId("17")

                    .setOnShareListener(new CommentFragment.OnShareListener() {

                        @Override
                        public void onShare(CommentBottomNavigation param) {
                            share();
                        }
                    }).setOnBackClickListener(new CommentFragment.OnBackClickListener() {

                        @Override
                        public void back() {
                            if (adapter != null) {
                                HeaderHeightHolder headerHeightHolder = adapter.headerHolder;
                            }
                            // Sets the activity result before finishing so the caller sees
                            // finishResult.
                            finishWithResult();
                            finish();
                        }
                    }).setOnPraiseTopicListener(new CommentFragment.OnPraiseTopicListener() {

                        @Override
                        public void pariseTopic(CommentBottomNavigation param) {
                            // Praise targets the answer currently shown after navigation, not the
                            // launch id.
                            presenter.praiseTopic(currentAnswerId, uid + "");
                        }
                    }).setOnLoadDataListener(new CommentFragment.Builder.OnLoadDataListener() {

                        @Override
                        public void loadData() {
                        }
                    }).setOnAttentionListener(new CommentFragment.OnAttentionListener() {

                        @Override
                        public void attentionSuccess() {
                            // Marks the header as followed and rebinds row 0 with a non-null
                            // payload, so the adapter can do a partial update.
                            if (items.size() > 0 && (items.get(0) instanceof InteractionMutilRepleyDetailTopBean)) {
                                InteractionMutilRepleyDetailTopBean bean = (InteractionMutilRepleyDetailTopBean) items.get(0);
                                bean.isAttion = 1;
                                if (adapter != null) {
                                    adapter.notifyItemChanged(0, "");
                                }
                            }
                        }
                    }).addOnScrollListener(new CommentFragment.OnScrollListener() {

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                            // The idle listener is attached once per distinct RecyclerView
                            // instance. Repeated scroll events on the same list add nothing.
                            if (recyclerView != null && recyclerView != RepleyQaDetailActivity.this.recyclerView) {
                                RepleyQaDetailActivity.this.recyclerView = recyclerView;
                                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

                                    @Override
                                    public void onScrollStateChanged(RecyclerView view, int newState) {
                                        // A ratio is reported each time scrolling stops.
                                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                            LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
                                            if (layoutManager != null) {
                                                int firstVisibleItemPos = layoutManager.findLastVisibleItemPosition();
                                                reportCommentRatio(firstVisibleItemPos);
                                            }
                                        }
                                    }
                                });
                            }
                        }
                    })
                    .setGoComment(goComment).build();
            // commitAllowingStateLoss lets the add go through even if state has already been
            // saved.
            getSupportFragmentManager().beginTransaction().add(com.ralvadex.libinteraction_qa.R.id.container, commentFragment).commitAllowingStateLoss();

        } catch (Exception e) {

            e.printStackTrace();
            finish();
        }
    }

    /**
     * Any result with RESULT_OK and non-null data reloads the current answer. fromRefresh then
     * makes onDataLoaded set finishResult to 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && Activity.RESULT_OK == resultCode) {
            setLoadingStatus(1);  //获取回答的结果
            fromRefresh = true;
            presenter.loadAnswer(currentAnswerId, 11);
        }
    }

    /**
     * Reload asks for offset 0, so onDataLoaded takes the append branch (addAll) instead of
     * setData.
     */
    private void initLoading() {
        loading = Loading.create(this, qaLoadingContainer);
        loading.setOnReloadListener(new Loading.OnReloadListener() {

            @Override
            public void reload(Loading.Status status) {
                if (presenter != null) {
                    presenter.loadAnswer(currentAnswerId, 0);
                }
            }
        });
    }

    /**
     * Creates the adapter lazily so repeated calls share one instance.
     */
    private InteractionQaDetailAdapter ensureAdapter() {
        if (adapter == null) {
            adapter = new InteractionQaDetailAdapter(this, this, this);
        }
        return adapter;
    }

    /**
     * Does nothing before initLoading. Status values other than 1, 2 and 3 are ignored.
     */
    public void setLoadingStatus(int status) {

        if (loading != null) {
            if (status == 1) {//1为开始状态
                loading.setStatus(Loading.Status.START);
            } else if (status == 2) {//2为成功状态
                loading.setStatus(Loading.Status.SUCCESS);
            } else if (status == 3) {//3为失败状态
                loading.setStatus(Loading.Status.ERROR);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public void onDataLoaded(int callbackId, InteractionRepleyDetailBean bean, int offset, ResultFrom from) {
        int index = items.size();
        // A true return means the bean had no answer or no question info. items has already been
        // cleared, but the fragment is left as it was. The dialog is dismissed and navigation
        // re-enabled.
        if (buildItems(bean)) {
            setNavEnabled(true);
            showLoading(false);
            return;
        }
        // Offset 11 is used for the first load, reloads and prev/next. Any other offset appends to
        // the fragment.
        if (offset == 11) {

            boolean isRemote = false;
            // Navigation is re-enabled and the dialog dismissed only for a Remote result. A cached
            // result leaves the buttons disabled until the remote one or a failure arrives.
            if (from != null && from == ResultFrom.Remote) {
                setNavEnabled(true);
                isRemote = true;
                showLoading(false);
            }
            if (!LoginChecker.check(this)) {
                showLoading(false);
            }
            commentFragment.setData(items, commentInfo, currentAnswerId, LoginChecker.check(this), isRemote);
            // Only loads started from onActivityResult report 1. Any other offset-11 load resets
            // the result to 0.
            if (fromRefresh) {
                finishResult = 1;
            } else {
                finishResult = 0;
            }
        } else {
            commentFragment.addAll(items, commentInfo);
        }
        mRlFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the head row may not be bound yet (the list not laid out): nothing to measure
                int height = adapter.headerHolder == null ? 0 : adapter.headerHolder.getHeight();
                if (height > 50) {
                    commentFragment.setShowHeaderHeight(height);
                }
            }
        }, 5);
        // After reloadAnswer, repleyFlag is 0, so only the first load of a page opened with flag 2
        // jumps to comments.
        if (repleyFlag == 2) {
            commentFragment.setGoCommentFlag(true);
        } else {
            commentFragment.setGoCommentFlag(false);
        }
    }

    /**
     * An empty id or one that parses to 0 hides the button. For example, preAnswerId "0" nulls the
     * field and hides tvPre, while "57" keeps it and shows tvPre. Missing answer info hides both
     * buttons.
     */
    public void updateNavigation(Answer answer) {
        if (answer.info != null) {
            if (!StringUtils.isEmpty(answer.info.preAnswerId) && Integer.parseInt(answer.info.preAnswerId) != 0) {
                preAnswerId = answer.info.preAnswerId;
                tvPre.setVisibility(View.VISIBLE);
            } else {
                preAnswerId = null;
                tvPre.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(answer.info.nextAnswerId) && Integer.parseInt(answer.info.nextAnswerId) != 0) {
                nextAnswerId = answer.info.nextAnswerId;
                tvNext.setVisibility(View.VISIBLE);
            } else {
                nextAnswerId = null;
                tvNext.setVisibility(View.GONE);
            }
            // Only a veryfyStatus of 1 counts as enabling sharing.
            if (answer.info.veryfyStatus == 1) {
                setShareEnabled(true);
            } else {
                setShareEnabled(false);
            }
        } else {
            setShareEnabled(false);
            nextAnswerId = null;
            preAnswerId = null;
            tvNext.setVisibility(View.GONE);
            tvPre.setVisibility(View.GONE);
        }
    }

    public void setShareEnabled(boolean enable) {
        if (enable) {
            commentFragment.setShowShare(false);
        } else {
            commentFragment.setShowShare(false);
        }
    }

    /**
     * 构建条目：1701 为头部，1702 为图片，1703 为底部操作条
     *
     * @return 数据不完整时返回 true
     */
    private boolean buildItems(InteractionRepleyDetailBean bean) {
        items.clear();
        InteractionMutilRepleyDetailTopBean topBean = new InteractionMutilRepleyDetailTopBean();
        topBean.type_id = 1701;
        topBean.question = bean.question;
        topBean.answer = bean.answer;
        commentInfo = new CommentInfoBeen();
        Answer answer = bean.answer;
        if (answer == null) {
            return true;
        }
        this.answer = bean.answer;
        updateNavigation(answer);
        if (answer.user != null) {
            uid = answer.user.uid;
        }

        // --------start question;
        if (bean.question != null && bean.question.info != null) {
            this.question = bean.question;
            QuestionInfo questionInfo = bean.question.info;
            topBean.qustionid = bean.question.info.questionId;
            String content = HtmlUtils.toPlainText(questionInfo.title);
            topBean.topName = content;
            // A count of 0 or less leaves the bean's default count.
            if (questionInfo.answersCount > 0) {
                topBean.anserCount = questionInfo.answersCount;
            }
            commentInfo.title = content == null ? "" : content;
            commentInfo.title = content;

            topBean.pagefrom = pageFrom;
            if (answer.info != null) {
                AnswerInfo answerInfo = answer.info;
                topBean.content = HtmlUtils.toPlainText(answerInfo.content);
                topBean.hasBestAnswer = answerInfo.isBestAnswer;
                topBean.signGod = answerInfo.signGood;
                topBean.time = answerInfo.createTime;
                topBean.veryfyStatus = answerInfo.veryfyStatus;
                topBean.veryfyMessage = answerInfo.veryfyMessage;

                commentInfo.postCount = answerInfo.ucomment;
                commentInfo.isDing = answerInfo.isZan;
                commentInfo.ding = answerInfo.uzan;
            }
            if (answer.user != null) {
                User user = answer.user;
                if (user.avatarpath != null) {
                    topBean.userImage = user.avatarpath;
                }
                topBean.userid = user.uid;
                topBean.user = user;
                // The car badge needs an identified state of 1, a default car and a non-negative
                // brand id. Otherwise carIcon is -1 and no serial name is set.
                if (user.roles != null && user.roles.caridentification != null && user.roles.caridentification.state == 1 && user.roles.caridentification.defaultcar != null && user.roles.caridentification.defaultcar.masterbrandid >= 0) {
                    topBean.carIcon = user.roles.caridentification.defaultcar.masterbrandid;
                    if (user.roles.caridentification.defaultcar.serialname != null) {
                        topBean.carname = user.roles.caridentification.defaultcar.serialname + "车主";
                        commentInfo.serialName = user.roles.caridentification.defaultcar.serialname;
                    }
                    commentInfo.masterbrandid = user.roles.caridentification.defaultcar.masterbrandid;
                } else {
                    topBean.carIcon = -1;
                }
                topBean.userName = user.showname;
                // isAttion states used in this class: 1 as built here for an author the reader
                // follows and after attentionSuccess, -1 while a follow request is pending, 100
                // after a confirmed follow, and 0 as built for one not followed, when callback 3
                // reports anything else or onAction 11 fires.
                topBean.isAttion = user.followType == 0 ? 0 : 1;


                if (user.roles != null) {
                    // Badge level picks the first match: author 3, organization 2, account 1. With
                    // none matching, showVip keeps its default.
                    if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                        commentInfo.showVip = 3;
                    } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                        commentInfo.showVip = 2;
                    } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                        commentInfo.showVip = 1;
                    }
                    if (user.roles.technician != null && user.roles.technician.state == 1) {
                        commentInfo.technician = 1;
                    } else {
                        commentInfo.technician = 0;
                    }
                }
                // Converts the author uid to int through its string form.
                commentInfo.uid = Integer.parseInt(String.valueOf(user.uid));
                if (user.avatarpath != null && user.avatarpath.length() > 0) {
                    commentInfo.avatarpath = ImageUrlUtil.getUrl(user.avatarpath, ImageUrlUtil.SIZE);
                } else {
                    commentInfo.avatarpath = "";
                }
                if (user.showname != null && user.showname.length() > 0) {
                    commentInfo.userName = user.showname;
                } else {
                    // An author without a display name is shown with a fixed name from resources.
                    // The else branch applies the same when there is no user at all.
                    commentInfo.userName = getResources().getString(com.ralvadex.libinteraction_qa.R.string.interation_aq_yichebianji);
                }
            } else {
                commentInfo.userName = getResources().getString(com.ralvadex.libinteraction_qa.R.string.interation_aq_yichebianji);
                commentInfo.uid = 0;
                commentInfo.avatarpath = "";
                commentInfo.showVip = 0;
                commentInfo.followType = "0";
            }
            items.add(topBean);
            // One image row per photo. Every row shares the same list of all photo paths and
            // carries its own index. For example, three photos give picPos 0, 1 and 2.
            if (answer.photos != null) {
                ArrayList<String> large = new ArrayList<>();
                for (int i = 0; i < answer.photos.size(); i++) {
                    large.add(answer.photos.get(i).path);
                }
                int pos = 0;
                for (int i = 0; i < answer.photos.size(); i++) {
                    InteractionMutilRepleyDetailImageBean bean0 = new InteractionMutilRepleyDetailImageBean();
                    bean0.type_id = 1702;
                    bean0.pic = answer.photos.get(i).path;
                    bean0.bigPicList = large;
                    bean0.picPos = pos;
                    bean0.wight = answer.photos.get(i).width;
                    bean0.hight = answer.photos.get(i).height;
                    pos++;
                    items.add(bean0);
                }
            }
            if (answer.info != null && answer.user != null) {
                InteractionMutilRepleyDetailFooterBean topBean0 = new InteractionMutilRepleyDetailFooterBean();
                AnswerInfo answerInfo = answer.info;

                topBean0.type_id = 1703;
                topBean0.type = answerInfo.veryfyStatus;
                topBean0.isBestAnswer = answerInfo.isBestAnswer;
                topBean0.signGood = answerInfo.signGood;
                if (bean.question != null && bean.question.info != null) {
                    topBean0.qusitonid = bean.question.info.questionId;
                    topBean0.qustiontitle = HtmlUtils.toPlainText(bean.question.info.title);
                }
                topBean0.answerId = answerInfo.answerId;
                // The edit/delete footer is added only when the signed-in user wrote the answer
                // and it is not the best answer. For example, three photos on such an answer give
                // five rows.
                if (UserUtil.getUserId() == answer.user.uid && !answer.info.isBestAnswer) {
                    items.add(topBean0);
                }
            }

            // Set only on the success path, so a failed build keeps the previous count.
            this.itemCount = items.size();
            return false;
        }
        return true;
    }

    @Override
    public void onCallback(Object data, int callbackId, int requestCode, ResultFrom from) {
        // Every callback first marks the Loading view successful, whatever the callback id.
        setLoadingStatus(2);
        if (callbackId == 1 && data != null && data instanceof InteractionRepleyDetailBean) {

            // The request code is passed on as the offset that decides between setData and addAll.
            // The read ratio is then reported after a short delay.
            onDataLoaded(callbackId, (InteractionRepleyDetailBean) data, requestCode, from);
            scheduleScrollReport();
        } else if (callbackId == 2) {
            finishResult = 2;//问题删除
            Intent intent = new Intent();
            intent.putExtra("keyfinishrepleyactivity", 2);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else if (3 == callbackId) {
            if (data != null && data instanceof InteractionAttentionBean) {
                // An attentionType of 1 confirms the follow: the fragment is told "1" and the
                // header gets 100. Any other type, or missing data, resets the header to 0.
                if (1 == ((InteractionAttentionBean) data).attentionType) {
                    commentFragment.changeFollowed("1");

                    if (items.size() > 0 && items.get(0) instanceof InteractionMutilRepleyDetailTopBean) {
                        InteractionMutilRepleyDetailTopBean userInfoBean = (InteractionMutilRepleyDetailTopBean) items.get(0);
                        userInfoBean.isAttion = 100;
                        if (adapter != null) {
                            adapter.notifyItemChanged(0);
                        }

                    }
                } else {
                    if (items.size() > 0 && items.get(0) instanceof InteractionMutilRepleyDetailTopBean) {
                        InteractionMutilRepleyDetailTopBean userInfoBean = (InteractionMutilRepleyDetailTopBean) items.get(0);
                        userInfoBean.isAttion = 0;
                        if (adapter != null) {
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
            } else {
                if (items.size() > 0 && items.get(0) instanceof InteractionMutilRepleyDetailTopBean) {
                    InteractionMutilRepleyDetailTopBean userInfoBean = (InteractionMutilRepleyDetailTopBean) items.get(0);
                    userInfoBean.isAttion = 0;
                    if (adapter != null) {
                        adapter.notifyItemChanged(0);
                    }
                }
            }
        } else {
            // Any other callback id only dismisses the loading dialog.
            showLoading(false);
        }
    }

    /**
     * With finishResult 0 no result is set, so the caller receives the Activity default of
     * RESULT_CANCELED.
     */
    public void finishWithResult() {
        if (finishResult != 0) {
            Intent intent = new Intent();
            intent.putExtra("keyfinishrepleyactivity", finishResult);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The result is set before super handles the back key and finishes the activity.
            finishWithResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onAction(int type) {
        // Type 3 re-enables navigation. The error page appears only when nothing has been shown:
        // there is no prefetched bean and the adapter has no data.
        if (type == 3) {
            setNavEnabled(true);
            showLoading(false);
            if (repleyDetailBean == null && adapter.getData() == null) {
                setLoadingStatus(3);
            } else {
                setLoadingStatus(2);
            }

        } else if (11 == type) {


            // Type 11 resets the header follow state to 0, undoing the pending -1 set in onFollow.
            if (items.size() > 0 && (items.get(0) instanceof InteractionMutilRepleyDetailTopBean)) {
                InteractionMutilRepleyDetailTopBean bean = (InteractionMutilRepleyDetailTopBean) items.get(0);
                bean.isAttion = 0;
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
            }
        }
    }

    @Override
    public void onRetry(int type) {
        setNavEnabled(true);
        setLoadingStatus(2);
    }

    /**
     * isDestroyed exists only from API 17, so older devices always report the view as active.
     */
    @Override
    public boolean isActive() {
        return !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed());
    }

    @Override
    public void initPresenter() {
        presenter = new QaDetailPresenter(this, this);
    }

    @Override
    public void onEditAnswer(InteractionMutilRepleyDetailFooterBean bean) {
        SaveAnswerActivity.start(this, bean.answerId);
    }

    @Override
    public void onDeleteAnswer(InteractionMutilRepleyDetailFooterBean bean) {
        showDeleteDialog(bean);
    }

    private void showDeleteDialog(final InteractionMutilRepleyDetailFooterBean footerBean) {
        DialogBuilder.create().setMessage("确认删除此问题吗？")
                .setButtons(new DialogItem() {

                    @Override
                    public String text() {
                        return "取消";
                    }
                }, new DialogItem() {

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {

                            @Override
                            public void onClick(Dialog dialog) {
                                presenter.deleteAnswer(footerBean.answerId);
                                dialog.dismiss();
                            }
                        };
                    }

                    @Override
                    public String text() {
                        return "删除";
                    }
                }).attach(this).show();
    }


    @Override
    public void onFollow(InteractionMutilRepleyDetailTopBean bean) {
        if (LoginHelper.isLogin(this)) {
            // The author id is narrowed from long to int for the request. The header shows -1 as
            // pending until callback 3 or action 11 settles it.
            presenter.follow(new Long(bean.userid).intValue());

            if (items.size() > 0 && (items.get(0) instanceof InteractionMutilRepleyDetailTopBean)) {
                InteractionMutilRepleyDetailTopBean userInfoBean = (InteractionMutilRepleyDetailTopBean) items.get(0);
                userInfoBean.isAttion = -1;
                if (adapter != null) {
                    adapter.notifyItemChanged(0, "");
                }
            }

        }
    }

    @Override
    public void onLoginRequest(int flag) {
        // From page 101 a login request closes this page instead of opening login.
        if (pageFrom == 101) {
            finish();
        } else {
            LoginHelper.startLogin(this, 1, flag);
        }
    }

    /**
     * The annotation needs R2 ids, as ButterKnife requires in a library module, while the
     * comparisons use the runtime R ids.
     */
    @OnClick({com.ralvadex.libinteraction_qa.R2.id.tv_pre, com.ralvadex.libinteraction_qa.R2.id.tv_next})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.ralvadex.libinteraction_qa.R.id.tv_pre) {
            // Both buttons stay disabled until onDataLoaded, onAction 3 or onRetry enables them
            // again. currentAnswerId is updated before any response arrives.
            setNavEnabled(false);
            reloadAnswer(preAnswerId);
            currentAnswerId = preAnswerId;

            InteractionEvent.report(-1, "shangyitiao", null, preAnswerId, "answer", null, null);
        } else if (i == com.ralvadex.libinteraction_qa.R.id.tv_next) {
            InteractionEvent.report(-1, "xiayitiao", null, nextAnswerId, "answer", null, null);
            currentAnswerId = nextAnswerId;
            setNavEnabled(false);
            reloadAnswer(nextAnswerId);
        }
    }

    public void setNavEnabled(boolean enable) {
        // Guards calls made before the views are bound.
        if (tvNext == null || tvPre == null) {
            return;
        }
        tvPre.setEnabled(enable);
        tvNext.setEnabled(enable);
    }

    /**
     * A modal dialog used for prev/next loads, separate from the full-page Loading view.
     */
    public void showLoading(boolean needShow) {
        if (needShow) {
            LoadingDialogs.show(this, "加载中...");
        } else {
            LoadingDialogs.dismiss(this);
        }
    }

    /**
     * Clearing commentRatio restarts progress tracking for the new answer. Clearing repleyFlag
     * stops the go-comment jump.
     */
    public void reloadAnswer(String nextOrPreAnswerId) {
        repleyFlag = 0;
        commentRatio = 0;
        showLoading(true);
        presenter.loadAnswer(nextOrPreAnswerId, 11);
    }

    /**
     * 列表刷新后稍作延迟，再上报当前阅读进度
     */
    private void scheduleScrollReport() {
        // The 1 ms delay lets the list lay out the new rows before the last visible position is
        // read.
        if (recyclerView != null) {
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                        int firstVisibleItemPos = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        reportCommentRatio(firstVisibleItemPos);
                    }
                }
            }, 1);
        }
    }

    /**
     * Example: itemCount 5 and last visible position 2 give 0.40, so 40 is tracked. Positions past
     * itemCount give ratios above 100, which are clamped to 100; after that, further calls track
     * nothing. If calcRatio throws, commentRatio is left unchanged and nothing is tracked.
     */
    private void reportCommentRatio(int pos) {
        try {
            if (commentRatio < 100) {
                int ratio = Math.round(calcRatio(pos, itemCount) * 100);
                if (ratio > 100) {
                    commentRatio = 100;
                } else {
                    commentRatio = ratio;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("pid", currentAnswerId);
                params.put("dtype", "answer");
                if (!StringUtils.isEmpty(serialId)) {
                    params.put("refid", serialId);
                    params.put("reftype", "car_model");
                }
                params.put("com_ratio", commentRatio);
                Eventor.track(params);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private float calcRatio(int pos, int count) {
        // Rounds the share to two decimals through DecimalFormat and parses it back. Example: pos
        // 3, count 8 gives 0.375, formatted as ".38", parsed as 0.38, and the caller reports 38.
        // The pattern uses a fixed '.' separator. A parse failure, possible from a non-finite
        // quotient when count is 0, is caught in reportCommentRatio and nothing is tracked.
        return Float.parseFloat(new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US)).format(pos * 1.0 / (count * 1.0)));
    }

}
