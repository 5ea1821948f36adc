/*
 * Shows one question with its answers in a RecyclerView and passes user actions to a
 * QuestionDetailPresenter, whose results come back through the QuestionDetailView.Callback
 * methods. onCreate reads the intent extras and binds the views, then calls the presenter's init,
 * setInitialData and loadData in that order. Each onAnswerListLoaded builds a fresh adapter, and
 * later callbacks edit that adapter's data list in place, locating blocks through its index
 * helpers. Reply, answer and question-edit screens are started through ActivityResultHelper, and
 * their results trigger partial list updates. Changes are counted so that leaving the screen
 * returns the question id, the added-answer count and an edit flag to the caller, and scroll stops
 * report a reading ratio and clue-card exposure.
 */
package com.ralvadex.libinteraction_qa.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import core.EventBuilder;
import core.LoginHelper;
import core.QuestionDetailPresenter;
import core.QuestionDetailView;
import common.ShareDialogClickListener;
import common.ShareFilter;
import common.ShareResultListener;

import com.ralvadex.data.Eventor;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.interactionbase.adapter.OnItemClickListener;
import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libgallery.activity.BpGalleryActivity;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.adapter.QuestionDetailAdapter;
import com.ralvadex.libinteraction_qa.event.InteractionEvent;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.IBaseQuestionDetailBean;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerListBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailAnswerNumBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailClueCardBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailLikeBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailMoreBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailNoAnswerBean;
import com.ralvadex.libinteraction_qa.model.QuestionDetailPicBean;
import com.ralvadex.libinteraction_qa.model.ShareData;
import com.ralvadex.libinteraction_qa.utils.HtmlUtils;
import com.ralvadex.libinteraction_qa.utils.ImageUrlUtils;
import com.ralvadex.libinteraction_qa.utils.ShareDispatcher;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.sudi.route.annotation.ActivityRouter;
import carmodel.presenter.ImageLoader;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Besides the presenter callbacks, the class handles taps on its own views, retry from the Loading
 * error view and the refresh layout's load-more event.
 */
@ActivityRouter(name = "问答问题详情", scheme = "draronoApp", path = "interaction/questionDetail")
public class QuestionDetailActivity extends BaseInteractionActivity<QuestionDetailPresenter> implements View.OnClickListener, QuestionDetailView.Callback, Loading.ReloadListener, OnRefreshLoadmoreListener {

    /**
     * Size a full answer page is judged against: a page with fewer than 15 answers is taken as the
     * last one and hides the more row.
     */
    public static final int pageSize = 15;
    /**
     * Counts answer refreshes and question reloads applied on this screen. Any value above zero
     * makes the back icon, system back, or a serial click with questionFrom 0 set RESULT_OK with
     * the questionId, questionAddAnswer and questionEdit extras.
     */
    protected transient int changeCount = 0;
    /**
     * Incremented once per refreshListTag result and returned to the caller as questionAddAnswer.
     */
    protected int addAnswerCount;
    /**
     * Set when onQuestionReloaded swaps in new question rows; returned to the caller as
     * questionEdit.
     */
    protected boolean questionEdited;
    private RecyclerView recyclerView;
    private LinearLayout bottomLl;
    private TextView leftTv;
    private TextView rightTv;
    private ImageView shareIv;
    private ImageView backIv;
    private Loading loading;
    private BPRefreshLayout refreshLayout;
    private String questionId;
    private String questionTitle;
    /**
     * Next answer page for load-more. It is reset to 1 before full reloads and advanced by every
     * updateMoreButton call, so after a reload whose first page goes through updateMoreButton, the
     * next load-more asks for page 2.
     */
    private int pageIndex = 1;
    /**
     * Replaced by a new instance on each onAnswerListLoaded; every other callback null-checks it
     * and then edits its data list in place.
     */
    private QuestionDetailAdapter adapter;
    /**
     * bottomState, canEdit and askReward are cached from bindQuestion so that updateBottomBar can
     * be run again after an answer is added or removed.
     */
    private int bottomState;
    /**
     * Overwritten only when bindQuestion passes a value other than -1, so -1 keeps the previous
     * count.
     */
    private int replyCount;
    /**
     * question and answer start as the serialized intent extras and are handed to the presenter as
     * initial data; bindQuestion later replaces question. While question is null, load start and
     * load failure drive the full-screen loading view.
     */
    private Question question;
    private Answer answer;
    private User user;
    private int questionFrom;
    private int leftButtonMode;
    private int rightButtonMode;
    private boolean canEdit;
    private boolean askReward;
    /**
     * Blocks opening the answer editor. It is set by bindQuestion, set to true after a
     * refreshListTag result, and set to false when the reply screen reports a removal.
     */
    private boolean hasAnswered;
    /**
     * 发表或编辑回答中。。。
     */
    private boolean pendingReply;
    /**
     * Read when the reply screen returns result 2; it is bounds-checked against the data list at
     * that point.
     */
    private int clickedPosition;
    private int pageCount;
    private boolean isAnswerOwner;
    private TextView nameTv;
    private ImageView avatarIv;
    private ImageView headerIcon;
    private TextView technicianTv;
    private RelativeLayout headerRl;
    private int toolbarHeight;
    /**
     * Negative offset: the sticky author header appears once the first row's top has moved at
     * least this far above the list. For example, if y73 resolves to 146 px, a top of -150 shows
     * the header and a top of -100 hides it.
     */
    private int headerThreshold = -ResourceUtils.getDimenPx(R.dimen.y73);
    private TextView carMessageTv;
    private LinearLayoutManager layoutManager;
    private String serialId;
    /**
     * Last reported reading ratio in percent, from 0 to 100. Once it reaches 100,
     * reportCommentRatio stops reporting.
     */
    private int commentRatio;

    /**
     * Passes only the question id. questionFrom then defaults to 1 and no initial Question exists,
     * so the loading view shows until data arrives.
     */
    public static void start(Activity activity, String questionId) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        activity.startActivity(intent);
    }

    /**
     * Like start, but questionFrom selects how serial and topic links behave: 0 and 6 finish this
     * screen instead of opening a new one.
     */
    public static void startWithFrom(Activity activity, String questionId, int questionFrom) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionFrom", questionFrom);
        activity.startActivity(intent);
    }

    public static void startWithQuestion(Activity activity, String questionId, int questionFrom, Question question,
                                         Answer answer) {
        // Passing a Question lets the screen skip the full-screen loading state, because
        // onLoadStart and an error status act only while question is null.
        Intent intent = buildIntent(activity, questionId, questionFrom, question, answer);
        activity.startActivity(intent);
    }

    /**
     * 启动问题详情，带车系 id
     */
    public static void startWithSerial(Activity activity, String questionId, int questionFrom, String serialId,
                                         Question question, Answer answer) {
        // serialId is then attached to every page report and forwarded to the reply screens.
        Intent intent = buildIntentWithSerial(activity, questionId, questionFrom, serialId, question, answer);
        activity.startActivity(intent);
    }

    /**
     * Returned rather than started so that callers can launch it themselves, for example for a
     * result. The keys must match readIntentExtras, which reads Question and Answer back with
     * getSerializableExtra.
     */
    @NonNull
    public static Intent buildIntent(Activity activity, String questionId, int questionFrom, Question question,
                                     Answer answer) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionFrom", questionFrom);
        intent.putExtra("keyPageFromQuestionDetailQuestion", question);
        intent.putExtra("keyPageFromQuestionDetailAnswer", answer);
        return intent;
    }

    /**
     * Same extras as buildIntent plus serialId, which adds refid and reftype car_model to the page
     * reports.
     */
    @NonNull
    public static Intent buildIntentWithSerial(Activity activity, String questionId, int questionFrom,String serialId, Question question,
                                               Answer answer) {
        Intent intent = new Intent(activity, QuestionDetailActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionFrom", questionFrom);
        intent.putExtra("keyPageFromQuestionDetailQuestion", question);
        intent.putExtra("serialId", serialId);
        intent.putExtra("keyPageFromQuestionDetailAnswer", answer);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read first: createPresenter needs questionId, and setInitialData receives
        // question and answer.
        readIntentExtras();
        recyclerView = findViewById(R.id.interaction_qa_question_rv);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        nameTv = findViewById(R.id.interaction_qa_answer_name_tv);
        avatarIv = findViewById(R.id.interaction_qa_header_iv);
        headerIcon = findViewById(R.id.interaction_qa_header_icon_iv);
        technicianTv = findViewById(R.id.interaction_qa_technician_tv);
        headerRl = findViewById(R.id.interaction_qa_header_rl);
        carMessageTv = findViewById(R.id.tv_car_message);
        backIv = findViewById(R.id.interaction_qa_back_iv);
        // The loading view covers the content container, and its retry action calls reload().
        loading = Loading.create(this, (ViewGroup) findViewById(R.id.interaction_qa_loading_cl));
        loading.setReloadListener(this);
        refreshLayout = findViewById(R.id.interaction_qa_bp_refresh);
        initRefreshLayout();
        bottomLl = findViewById(R.id.interaction_qa_bottom_ll);
        leftTv = findViewById(R.id.interaction_qa_left_tv);
        rightTv = findViewById(R.id.interaction_qa_right_tv);
        shareIv = findViewById(R.id.interaction_qa_share_iv);
        shareIv.setOnClickListener(this);
        leftTv.setOnClickListener(this);
        rightTv.setOnClickListener(this);
        avatarIv.setOnClickListener(this);
        nameTv.setOnClickListener(this);
        // While these two views are disabled, taps on them do not reach onClick.
        nameTv.setEnabled(false);
        avatarIv.setEnabled(false);
        findViewById(R.id.interaction_qa_back_iv).setOnClickListener(this);
        setupScrollListener();
        toolbarHeight = ResourceUtils.dpToPx(73f);
        // All views are bound before the presenter is created and started, because its callbacks
        // write to them. loadData comes last, after init and the initial data.
        createPresenter();
        presenter.init();
        presenter.setInitialData(question, answer);
        presenter.loadData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_qa_question_detail_activity;
    }

    /**
     * On each scroll stop, reports the reading ratio and clue-card exposure; on every scroll step,
     * shows or hides the sticky author header.
     */
    private void setupScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int offsetY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reports run only when scrolling comes to rest, so a fling yields one report
                // rather than one per frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager != null) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    reportCommentRatio(lastVisibleItemPosition);
                    reportClueCardExposure();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                offsetY += dy;
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Any row other than the first at the top means the question head has scrolled
                // away.
                if (firstVisibleItemPosition > 0) {
                    setHeaderVisible(true);
                } else {
                    // Otherwise compares how far the first row has moved up against
                    // headerThreshold. If that row's view is not laid out, the header keeps its
                    // current state.
                    View firstVisibleItemView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    if (firstVisibleItemView != null) {
                        if (firstVisibleItemView.getTop() <= headerThreshold) {
                            setHeaderVisible(true);
                        } else {
                            setHeaderVisible(false);
                        }
                    }
                }
            }
        });
    }

    private void setHeaderVisible(boolean visible) {
        if (headerRl != null) {
            headerRl.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * For each visible clue-card row, sends an exposure event when its ask-price view is on screen
     * near its top, and a second event when the card also has a carOwnerPrice. Both events repeat
     * on every scroll stop while the card stays in view.
     */
    private void reportClueCardExposure() {
        int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        // Both positions are -1 when nothing is laid out, and this guard skips that case.
        if ((lastVisibleItemPosition - firstVisibleItemPosition) >= 0 && firstVisibleItemPosition >= 0) {
            for (int i = firstVisibleItemPosition; i <= lastVisibleItemPosition; i++) {
                // Bounds check keeps get(i) valid if the layout reports positions beyond the
                // current data list.
                if (i >= 0 && i < adapter.getDataList().size()) {
                    IBaseQuestionDetailBean baseQuestionDetailBean = adapter.getDataList().get(i);
                    if (baseQuestionDetailBean instanceof QuestionDetailClueCardBean) {
                        QuestionDetailClueCardBean clueCardBean = (QuestionDetailClueCardBean) baseQuestionDetailBean;
                        Rect rect = new Rect();
                        // The holder is null for rows that are not bound, and only
                        // CommonRecyclerViewHolder rows can look up the ask-price view.
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        if (viewHolder instanceof CommonRecyclerViewHolder) {
                            CommonRecyclerViewHolder commonRecyclerViewHolder = (CommonRecyclerViewHolder) viewHolder;
                            View view = commonRecyclerViewHolder.findView(R.id.qa_tv_ask_price);
                            if (view != null) {
                                view.getLocalVisibleRect(rect);
                                // The local visible rect is in the view's own coordinates, so its
                                // top is how much is clipped from above. The card counts as seen
                                // when at most 38 dp are clipped from the top and some height
                                // remains visible.
                                if (rect.top < ResourceUtils.dpToPx(38f) && rect.bottom > ResourceUtils.dpToPx(0f)) {
                                    if (clueCardBean.car != null) {
                                        new EventBuilder.Builder()
                                                .setPage("xundijia")
                                                .setModule("wenda")
                                                .setObjectId(clueCardBean.car.serialId)
                                                .setObjectType("car_model")
                                                .setType(Eventor.Type.CONTENT)
                                                .build()
                                                .send();
                                        if (!StringUtils.isEmpty(clueCardBean.carOwnerPrice)) {
                                            new EventBuilder.Builder()
                                                    .setRefId(clueCardBean.car.serialId)
                                                    .setModule("luochejia")
                                                    .setObjectId(clueCardBean.questionId)
                                                    .setObjectType("answer")
                                                    .setType(Eventor.Type.CONTENT)
                                                    .build()
                                                    .send();
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageChanged(int page) {

    }

    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        refreshLayout.init();
        // Pull-to-refresh and footer load-more are both disabled, so paging goes through the
        // in-list more row (onOpenMoreClick). onLoadmore stays wired for the listener interface.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshLoadmoreListener(this);
    }

    /**
     * 获取页面传递过来的数据
     */
    private void readIntentExtras() {
        questionId = getIntent().getStringExtra("questionId");
        // Defaults to 1 when the extra is absent. Values 0 and 6 change what serial and topic
        // clicks do.
        questionFrom = getIntent().getIntExtra("questionFrom", 1);
        question = (Question) getIntent().getSerializableExtra("keyPageFromQuestionDetailQuestion");
        answer = (Answer) getIntent().getSerializableExtra("keyPageFromQuestionDetailAnswer");
        serialId = getIntent().getStringExtra("serialId");
        // Page-view report. reportCommentRatio sends the same pid, dtype, refid and reftype map
        // shape with com_ratio added.
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", questionId);
        map.put("dtype", "answer");
        if (!StringUtils.isEmpty(serialId)) {
            map.put("refid", serialId);
            map.put("reftype", "car_model");
        }
        Eventor.report(map);
    }

    @Override
    public void onLoadStart() {
        // The spinner shows only while there is no question to display; with a question from the
        // intent, the content stays visible during the request.
        if (loading != null && question == null) {
            loading.setStatus(Loading.Status.START);
        }
    }

    @Override
    public void onLoadStatus(int status) {
        if (loading != null) {
            // Status 0 always clears the loading view. Status -1 shows the error view only when
            // there is no question, so a failed refresh keeps the current content. Other values
            // are ignored.
            if (status == 0) {
                loading.setStatus(Loading.Status.SUCCESS);
            } else if (status == -1 && question == null) {
                loading.setStatus(Loading.Status.ERROR);
            }
        }
    }

    @Override
    public void onAnswerListLoaded(String tag, List<IBaseQuestionDetailBean> beans) {
        if (refreshLayout == null) {
            return;
        }
        // Runs before the adapter is replaced below, so the more-row change lands on the previous
        // adapter (there is none on the first load). pageIndex still advances for the next
        // load-more.
        if (replyCount > 0 && "fromNetTag".equals(tag)) {
            updateMoreButton(replyCount);
        }
        // A new adapter is built for every loaded list. The owner flag is true only when the
        // question's user is the logged-in user.
        adapter = new QuestionDetailAdapter(this, beans, user != null && LoginHelper.isCurrentUser(user.uid), isAnswerOwner, questionFrom);
        // Completes the answer flow started after login in onClick: the current hasAnswered
        // decides between the toast and the answer editor.
        if (pendingReply) {
            pendingReply = false;
            if (hasAnswered) {
                ToastUtils.show("此问题您已经发表过回答");
            } else {
                openSaveAnswer();
            }
        }
        // Posted, so exposure and ratio are measured after the new adapter has been laid out.
        checkClueCardExposure();
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Taps are dispatched by bean type; rows of any other type ignore them.
                if (adapter.getDataList().get(position) instanceof QuestionDetailAnswerListBean) {
                    QuestionDetailAnswerListBean bean = (QuestionDetailAnswerListBean) adapter.getDataList().get(position);
                    Intent intent = new Intent(QuestionDetailActivity.this, RepleyQaDetailActivity.class);
                    InteractionRepleyDetailBean repleyDetailBean = new InteractionRepleyDetailBean();
                    repleyDetailBean.question = question;
                    repleyDetailBean.answer = bean.answer;

                    // Flag 0 marks opening from the answer row itself, while onCommentClick sends
                    // 1 or 2.
                    intent.putExtra(RepleyQaDetailActivity.ANSWER_ID_KEY, bean.answer.info.answerId);
                    intent.putExtra("keyrepleyflag", 0);
                    intent.putExtra("keyformpagerepleactivity", 1);
                    intent.putExtra("keyrepleydetailbean", repleyDetailBean);
                    intent.putExtra("serialId", serialId);
                    // clickedPosition is set here and by the comment button. A result of 2 from
                    // the reply screen removes the row at this position.
                    clickedPosition = position;
                    handleReplyResult(intent);
                } else if (adapter.getDataList().get(position) instanceof QuestionDetailPicBean) {
                    QuestionDetailPicBean bean = (QuestionDetailPicBean) adapter.getDataList().get(position);
                    ArrayList<String> links = new ArrayList<>();
                    // The gallery gets every photo of this row and opens at bean.index.
                    for (QaPhoto photo : bean.photos) {
                        links.add(photo.path);
                    }
                    BpGalleryActivity.startWithPaths(QuestionDetailActivity.this, links, bean.index, true);
                } else if (adapter.getDataList().get(position) instanceof QuestionDetailLikeBean) {
                    QuestionDetailLikeBean bean = (QuestionDetailLikeBean) adapter.getDataList().get(position);
                    Question mQustion = bean.mQustion;
                    if (mQustion != null && mQustion.info != null && !StringUtils.isEmpty(mQustion.info.questionId)) {
                        // Opens another instance of this screen for the related question, with
                        // questionFrom 1 and the Question passed in, so it shows without the
                        // loading view.
                        Intent intent = new Intent(QuestionDetailActivity.this, QuestionDetailActivity.class);
                        intent.putExtra("keyPageFromQuestionDetailQuestion", mQustion);
                        intent.putExtra("questionId", mQustion.info.questionId);
                        intent.putExtra("questionFrom", 1);
                        startActivity(intent);
                        if (mQustion.car != null) {
                            InteractionEvent.reportLikeClick(mQustion.info.questionId, bean.pos, mQustion.car.carId);
                        }
                    }
                } else if (adapter.getDataList().get(position) instanceof QuestionDetailClueCardBean) {
                    QuestionDetailClueCardBean bean = (QuestionDetailClueCardBean) adapter.getDataList().get(position);
                    if (bean.car != null) {
                        // Opens the car series page and reports the click; a clue card without a
                        // car does nothing.
                        LoginHelper.openCarSeries(QuestionDetailActivity.this, bean.car.serialId, bean.car.serialName, "", "CarModel_Summarize");
                        new EventBuilder.Builder()
                                .setAction("xiangguanchexi")
                                .setRefType("car_model")
                                .setRelatedId(bean.car.serialId)
                                .build()
                                .send();
                    }
                }
            }

            @Override
            public boolean onItemLongClick(View itemView, int position) {
                return false;
            }
        });
        adapter.setActionListener(new QuestionDetailAdapter.QuestionActionListener() {
            @Override
            public void onPraiseClick(int position, String answerId, String qid) {
                if (presenter != null) {
                    // If the request fails, onPraiseFailed takes back the praise shown on the row.
                    presenter.praise(answerId, position,qid);
                }
            }

            @Override
            public void onAdoptAnswer(int position, String answerId) {
                if (presenter != null) {
                    // Adoption state 1 is sent for this screen's question; success returns through
                    // onAdoptAnswer(int).
                    presenter.adoptAnswer(questionId, answerId, 1, position);
                }
            }

            @Override
            public void onCommentClick(int position, String answerId, int replyCount, Answer answer) {
                InteractionRepleyDetailBean detailBean = new InteractionRepleyDetailBean();
                detailBean.question = question;
                detailBean.answer = answer;
                Intent intent = new Intent(QuestionDetailActivity.this, RepleyQaDetailActivity.class);
                intent.putExtra(RepleyQaDetailActivity.ANSWER_ID_KEY, answerId);
                // Flag 1 when the answer already has replies, 2 when it has none.
                intent.putExtra("keyrepleyflag", replyCount > 0 ? 1 : 2);
                intent.putExtra("keyformpagerepleactivity", 1);
                intent.putExtra("keyrepleydetailbean", detailBean);
                intent.putExtra("serialId", serialId);
                clickedPosition = position;
                handleReplyResult(intent);
            }

            @Override
            public void onSerialClick(int position, String serialId, String serialName) {
                // With questionFrom 0, the screen finishes back to the caller instead of opening
                // the series page, returning the change extras just as the back icon does.
                if (questionFrom == 0) {
                    if (changeCount > 0) {
                        Intent intent = new Intent();
                        intent.putExtra("questionId", questionId);
                        intent.putExtra("questionAddAnswer", addAnswerCount);
                        intent.putExtra("questionEdit", questionEdited);
                        setResult(Activity.RESULT_OK, intent);
                    }
                    finish();
                } else {
                    LoginHelper.openCarSeries(QuestionDetailActivity.this, serialId, serialName, "", "CarModel_Question");
                }
            }

            @Override
            public void onOpenMoreClick(View v) {
                // Disabled to block repeated taps. The view travels with the request and is
                // re-enabled by onLoadMoreResult or onListRequestDone.
                v.setEnabled(false);
                loadMore(v);
            }

            @Override
            public void onLinkClick(String topicId, String topicName) {
                // With questionFrom 6, the screen finishes instead of opening the topic screen.
                if (questionFrom == 6) {
                    finish();
                } else {
                    TopicDetailActivity.startWithRewardTopicId(QuestionDetailActivity.this, topicId, topicName);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    private void loadMore(View view) {
        if (presenter != null) {
            // Requests pageIndex under loadMoreListTag, so onLoadMoreResult inserts the page
            // before the more row. view is null when called from onLoadmore.
            presenter.loadAnswers("loadMoreListTag", questionId, pageIndex, view);
        }
    }

    /**
     * 回复事件处理
     */
    private void handleReplyResult(Intent intent) {
        // Starts the reply screen and acts on its keyfinishrepleyactivity extra: 1 reloads the
        // first answer page, and 2 removes the row at clickedPosition. A null observable ends the
        // method with nothing subscribed.
        Observable<Intent> resultObservable = ActivityResultHelper.startForResult(this, intent);
        if (resultObservable == null) {
            return;
        }
        resultObservable
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onLoginResult((Intent) o);
                    }

                    public void onLoginResult(Intent o){
                        Intent intent = (Intent) o;

                        if (intent != null) {
                            int result = intent.getIntExtra("keyfinishrepleyactivity", 0);
                            if (result == 1) {
                                if (presenter != null) {
                                    // The page is reset before the reload; refreshListTag results
                                    // go through the refresh branch of onLoadMoreResult.
                                    pageIndex = 1;
                                    presenter.loadAnswers("refreshListTag", questionId, 1, null);
                                }

                            } else if (result == 2) {
                                if (adapter != null && adapter.getDataList() != null && clickedPosition >= 0 && clickedPosition < adapter.getDataList().size()) {
                                    adapter.getDataList().remove(clickedPosition);
                                    adapter.notifyItemRemoved(clickedPosition);
                                    // Rows after the removed one shift up by one, so their whole
                                    // range is rebound.
                                    adapter.notifyItemRangeChanged(clickedPosition, adapter.getDataList().size() - clickedPosition);

                                    // With the answer removed, the user may answer again, and the
                                    // bottom bar is recomputed.
                                    hasAnswered = false;
                                    updateBottomBar(bottomState, canEdit, askReward);

                                    // When no adopted-answer block remains, the answer count drops
                                    // to 0 and a no-answer placeholder is appended at the end of
                                    // the list.
                                    if (adapter.indexOfAdoptedAnswer() == -1) {
                                        int answerCountIndex = adapter.indexOfAnswerCount();

                                        if (answerCountIndex != -1 && adapter.getDataList().get(answerCountIndex) instanceof QuestionDetailAnswerNumBean) {
                                            QuestionDetailAnswerNumBean bean = (QuestionDetailAnswerNumBean) adapter.getDataList().get(answerCountIndex);
                                            bean.size = 0;
                                            adapter.notifyItemChanged(answerCountIndex);
                                        }

                                        QuestionDetailNoAnswerBean answerBean = new QuestionDetailNoAnswerBean();
                                        adapter.getDataList().add(answerBean);
                                        adapter.notifyItemInserted(adapter.getDataList().size() - 1);
                                    }
                                }

                            }
                        }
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
    public void onLoadMoreResult(String tag, List<IBaseQuestionDetailBean> beans, View clickedView) {
        if (refreshLayout == null || adapter == null) {
            return;
        }
        // The page size decides the more row: 15 beans keep it shown, and 9 hide it. A null list
        // counts as 0.
        updateMoreButton(beans == null ? 0 : beans.size());
        if (beans != null && adapter != null) {
            if ("loadMoreListTag".equals(tag)) {
                // New answers go directly before the more row so it stays last; with no more row,
                // they go to the top of the list.
                int index = adapter.indexOfAnswerMore();
                index = index < 0 ? 0 : index;
                adapter.getDataList().addAll(index, beans);
                adapter.notifyItemRangeInserted(index, beans.size());
                if (clickedView != null) {
                    clickedView.setEnabled(true);
                }
            } else if ("refreshListTag".equals(tag)) {
                // refreshListTag follows posting an answer or a reply result of 1, so the user now
                // counts as having answered.
                hasAnswered = true;
                updateBottomBar(bottomState, canEdit, askReward);
                final int adoptedAnswerIndex = adapter.indexOfAdoptedAnswer();
                // Captured before any removal. The notify below treats this count as one
                // contiguous block starting at adoptedAnswerIndex.
                final int oldItemCount = adapter.countAdoptedAnswers();
                // With no answer block yet, the no-answer placeholder is replaced by the new rows,
                // and the count header just above it is set to 1.
                if (adoptedAnswerIndex == -1) {
                    int noAnswerIndex = adapter.indexOfNoAnswer();
                    if (noAnswerIndex != -1) {
                        adapter.getDataList().remove(noAnswerIndex);
                        adapter.notifyItemRemoved(noAnswerIndex);
                        int oneBeforePos=noAnswerIndex-1;
                        if (oneBeforePos>=0 && adapter.getDataList().get(oneBeforePos) instanceof QuestionDetailAnswerNumBean) {
                            QuestionDetailAnswerNumBean bean = (QuestionDetailAnswerNumBean) adapter.getDataList().get(oneBeforePos);
                            bean.size = 1;
                            adapter.notifyItemChanged(oneBeforePos);
                        }

                        adapter.getDataList().addAll(noAnswerIndex, beans);
                        adapter.notifyItemRangeInserted(noAnswerIndex, beans.size());
                        recyclerView.scrollToPosition(noAnswerIndex);
                    }
                } else {
                    // With an answer block present, every answer row (stateType 4) is dropped, and
                    // the fresh first page is inserted where the block began.
                    Iterator<IBaseQuestionDetailBean> iterator = adapter.getDataList().iterator();
                    while (iterator.hasNext()) {
                        IBaseQuestionDetailBean bean = iterator.next();
                        // 4: 回答条目
                        if (bean.getStateType() == 4) {
                            iterator.remove();
                        }
                    }

                    adapter.notifyItemRangeRemoved(adoptedAnswerIndex, oldItemCount);
                    adapter.getDataList().addAll(adoptedAnswerIndex, beans);
                    adapter.notifyItemRangeInserted(adoptedAnswerIndex, beans.size());
                    recyclerView.scrollToPosition(adoptedAnswerIndex);
                }

                // Each refresh counts as one change and one added answer in the result returned on
                // exit.
                changeCount++;
                addAnswerCount++;
            }
        }
    }

    private void updateMoreButton(int count) {
        // Advances on every call, even when there is no more row to update.
        pageIndex++;
        // For example, a count of 14 hides the more row, and 15 or more shows it.
        if (count < pageSize) {
            if (adapter != null) {
                int indexOfAnswerMore = adapter.indexOfAnswerMore();
                if (indexOfAnswerMore != -1) {
                    IBaseQuestionDetailBean bean = adapter.getDataList().get(indexOfAnswerMore);
                    if (bean instanceof QuestionDetailMoreBean) {
                        ((QuestionDetailMoreBean) bean).isShow = false;
                    }

                    adapter.notifyItemChanged(indexOfAnswerMore);
                }
            }
        } else {
            if (adapter != null) {
                int indexOfAnswerMore = adapter.indexOfAnswerMore();
                if (indexOfAnswerMore != -1) {
                    IBaseQuestionDetailBean bean = adapter.getDataList().get(indexOfAnswerMore);
                    if (bean instanceof QuestionDetailMoreBean) {
                        ((QuestionDetailMoreBean) bean).isShow = true;
                    }

                    adapter.notifyItemChanged(indexOfAnswerMore);
                }
            }
        }
    }

    @Override
    public void onListRequestDone(String tag, View clickedView) {
        // Re-enables the view handed to loadAnswers once the request has finished.
        if (clickedView != null) {
            clickedView.setEnabled(true);
        }

    }

    @Override
    public void bindQuestion(Question question, User user, int replyCount, boolean isAnswerOwner, int state, boolean canEdit, boolean hasAnswered,
                             String title) {
        questionTitle = title;
        this.question = question;
        this.user = user;
        // -1 keeps the previous reply count.
        if (replyCount != -1) {
            this.replyCount = replyCount;
        }
        this.isAnswerOwner = isAnswerOwner;
        this.hasAnswered = hasAnswered;
        if (question != null && question.info != null) {
            askReward = question.info.askReward;
        }
        bottomState = state;
        this.canEdit = canEdit;
        // The bottom bar and the header both read user, so user is assigned before either is
        // updated.
        updateBottomBar(state, canEdit, askReward);
        bindUserHeader(avatarIv, user, headerIcon);
    }

    private void updateBottomBar(int state, boolean canEdit, boolean askReward) {
        // Guards calls made before the views are bound. Every branch below hides the bottom bar,
        // both buttons and the share icon.
        if (leftTv == null || rightTv == null || shareIv == null) {
            return;
        }
        if (user != null && LoginHelper.isCurrentUser(user.uid)) {
            if (state == 0) {
                bottomLl.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                leftTv.setVisibility(View.GONE);
                shareIv.setVisibility(View.GONE);
            } else if (state == -1) {
                bottomLl.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                leftTv.setVisibility(View.GONE);
                shareIv.setVisibility(View.GONE);
            } else if (state == 1) {
                bottomLl.setVisibility(View.GONE);
                rightTv.setVisibility(View.GONE);
                leftTv.setVisibility(View.GONE);
                shareIv.setVisibility(View.GONE);
            }
        } else {
            bottomLl.setVisibility(View.GONE);
            rightTv.setVisibility(View.GONE);
            leftTv.setVisibility(View.GONE);
            shareIv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPraiseFailed(int position) {
        // The row showed the praise before the request went out: it is taken back.
        if (adapter != null && position >= 0 && position < adapter.getDataList().size()
                && adapter.getDataList().get(position) instanceof QuestionDetailAnswerListBean) {
            Answer answer = ((QuestionDetailAnswerListBean) adapter.getDataList().get(position)).answer;
            // The praise is undone only while the row is still marked as praised, so a repeated
            // failure callback cannot lower uzan twice.
            if (answer != null && answer.info != null && answer.info.isZan) {
                answer.info.isZan = false;
                answer.info.uzan--;
                adapter.notifyItemChanged(position);
            }
        }
    }

    @Override
    public void onAdoptAnswer(int position) {
        // Marks the answer at position as best and disables further adoption, then rebinds the
        // whole adopted-answer block with the adoptAnswerSuccess payload. The toast needs an
        // existing block and a valid position, even when the row is not an answer row.
        if (adapter != null) {
            int adoptedAnswerIndex = adapter.indexOfAdoptedAnswer();
            List<IBaseQuestionDetailBean> beans = adapter.getDataList();
            if (adoptedAnswerIndex >= 0 && position >= 0 && position < beans.size()) {
                IBaseQuestionDetailBean bean = adapter.getDataList().get(position);
                if (bean instanceof QuestionDetailAnswerListBean) {
                    QuestionDetailAnswerListBean listBean = (QuestionDetailAnswerListBean) bean;
                    if (listBean.answer != null && listBean.answer.info != null) {
                        listBean.answer.info.isBestAnswer = true;
                        adapter.setAdoptDisabled(true);
                        adapter.notifyItemRangeChanged(adoptedAnswerIndex, adapter.countAdoptedAnswers(), "adoptAnswerSuccess");
                    }
                }
                ToastUtils.show("采纳成功");
            }
        }

    }

    @Override
    public void onDeleteSuccess(String questionId) {
        // Returns questionDel true with this screen's own questionId rather than the parameter,
        // then finishes.
        ToastUtils.show("删除成功");
        Intent intent = new Intent();
        intent.putExtra("questionId", this.questionId);
        intent.putExtra("questionDel", true);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onQuestionReloaded(String tag, List<IBaseQuestionDetailBean> beans) {
        if (adapter != null) {
            Iterator<IBaseQuestionDetailBean> iterator = adapter.getDataList().iterator();
            // Both indices are taken before removal. The rows removed are the question head above
            // the answer area, so each index equals the number of removed rows and serves as the
            // removal range.
            int adoptedAnswerIndex = adapter.indexOfAdoptedAnswer();
            int noAnswerIndex = adapter.indexOfNoAnswer();

            // 只保留回答区及其后的条目，问题头部的条目都移除
            while (iterator.hasNext()) {
                IBaseQuestionDetailBean bean = iterator.next();
                if (bean.getStateType() != 4
                        && bean.getStateType() != 7
                        && bean.getStateType() != 6
                        && bean.getStateType() != 2
                        && bean.getStateType() != -1
                        && bean.getStateType() != 9
                        && bean.getStateType() != 5) {
                    iterator.remove();
                }
            }

            // The new head rows go back at the top and the list scrolls there. The edit is counted
            // for the result returned on exit.
            if (adoptedAnswerIndex == -1) {
                if (noAnswerIndex != -1) {
                    adapter.notifyItemRangeRemoved(0,noAnswerIndex);
                    adapter.getDataList().addAll(0, beans);
                    adapter.notifyItemRangeInserted(0, beans.size());
                    recyclerView.scrollToPosition(0);
                    changeCount++;
                    questionEdited = true;
                }
            } else {
                adapter.notifyItemRangeRemoved(0,adoptedAnswerIndex);
                adapter.getDataList().addAll(0, beans);
                adapter.notifyItemRangeInserted(0, beans.size());
                recyclerView.scrollToPosition(0);
                changeCount++;
                questionEdited = true;
            }
        }

    }

    @Override
    public void onLoanStateChanged(int loanState) {
        // Ignored while the presenter is loading. With a clue-card row shown, its loanState is
        // updated and rebound with the loanState payload; otherwise the value is stored on the
        // presenter's clue card object.
        if (adapter != null && presenter != null && !presenter.isLoading()) {
            int loanIndex = adapter.indexOfClueCard();
            if (loanIndex != -1 && !CollectionUtils.isEmpty(adapter.getDataList())) {
                IBaseQuestionDetailBean baseQuestionDetailBean = adapter.getDataList().get(loanIndex);
                if (baseQuestionDetailBean instanceof QuestionDetailClueCardBean) {
                    QuestionDetailClueCardBean clueCardBean = (QuestionDetailClueCardBean) baseQuestionDetailBean;
                    clueCardBean.loanState = loanState;
                    adapter.notifyItemChanged(loanIndex, "loanState");
                }
            } else if (presenter != null && presenter.getClueCard() != null) {
                presenter.getClueCard().loanState = loanState;
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public boolean isContextValid() {
        // isDestroyed needs API 17, so older devices always report a valid context.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !isDestroyed();
    }

    @Override
    public void createPresenter() {
        // Needs questionId, so it must run after readIntentExtras.
        presenter = new QuestionDetailPresenter(this, questionId);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.interaction_qa_back_iv) {
            // Changes are returned only when changeCount is positive; otherwise the caller gets no
            // result data.
            if (changeCount > 0) {
                Intent intent = new Intent();
                intent.putExtra("questionId", questionId);
                intent.putExtra("questionAddAnswer", addAnswerCount);
                intent.putExtra("questionEdit", questionEdited);
                setResult(Activity.RESULT_OK, intent);
            }

            finish();
        } else if (id == R.id.interaction_qa_left_tv) {
            // Mode 0 edits the question. Mode 1 starts an answer, requiring login first.
            if (leftButtonMode == 0) {
                openEditQuestion();
            } else if (leftButtonMode == 1) {
                if (!LoginHelper.isLoggedIn()) {
                    // After login, the editor is not opened directly: requestAnswer is sent, and
                    // pendingReply is consumed by the next onAnswerListLoaded.
                    Observable<Intent> loginObservable = LoginHelper.requireLogin(this);
                    if (loginObservable == null) {
                        return;
                    }
                    loginObservable.subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            onLoginResult((Intent) o);
                        }

                        public void onLoginResult(Intent intent) {
                            if (hasAnswered) {
                                ToastUtils.show("此问题您已经发表过回答");
                            } else {
                                pendingReply = true;
                                presenter.requestAnswer(questionId);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                } else {
                    if (hasAnswered) {
                        ToastUtils.show("此问题您已经发表过回答");
                    } else {
                        openSaveAnswer();
                    }
                }
            }
        } else if (id == R.id.interaction_qa_right_tv) {
            // Mode 0 edits the question, and mode 1 asks for confirmation before deleting.
            if (rightButtonMode == 0) {
                openEditQuestion();
            } else if (rightButtonMode == 1) {
                confirmDelete();
            }

        } else if (id == R.id.interaction_qa_header_iv || id == R.id.interaction_qa_answer_name_tv) {
            if (user != null) {
                LoginHelper.openUserProfile(this, 1, user.uid);
            }
        } else if (id == R.id.interaction_qa_share_iv) {
            // Sharing needs the question's info; without it, the tap does nothing.
            if (question == null || question.info == null) {
                return;
            }
            ShareData shareData = new ShareData();
            // Title and content are stripped of HTML. A fixed text is used when there is no
            // content.
            shareData.setTitle(HtmlUtils.stripHtml(question.info.title));
            shareData.setImg(LoginHelper.getShareImage());
            if (!StringUtils.isEmpty(question.info.content)) {
                shareData.setContent(HtmlUtils.stripHtml(question.info.content));
            } else {
                shareData.setContent("示例问答.快问快答");
            }

            shareData.setLink(question.shareUrl);

            // Choosing a target reports the share and then needs a logged-in user, logging in
            // first if necessary, before onShareTypeSelected runs. The result listener does
            // nothing, and the filter intercepts no type.
            ShareDispatcher.share(questionId, "ask", this, shareData, new ShareDialogClickListener() {
                @Override
                public void onClick(int shareType) {
                    InteractionEvent.reportEvent("fenxiang_hudong", "ask", questionId);
                    if (LoginHelper.isLoggedIn()) {
                        onShareTypeSelected(shareType);
                    } else {
                        Observable<Intent> source = LoginHelper.requireLogin(QuestionDetailActivity.this);
                        if (source != null) {
                            source.subscribe(new Observer<Object>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Object o) {
                                    onLoginResult((Intent) o);
                                }

                                public void onLoginResult(Intent intent) {
                                    onShareTypeSelected(shareType);
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    }
                }
            }, new ShareResultListener() {
                @Override
                public void onShareResult(ExtraBtnType btnType, boolean success) {

                }
            }, new ShareFilter() {
                @Override
                public boolean intercept(int type) {
                    return false;
                }
            }, ExtraBtnType.CHAT);
            // Sent when the dialog opens, separately from the per-choice report above.
            InteractionEvent.reportShare("fenxiang", "ask", questionId);
        }
    }

    private void onShareTypeSelected(int shareType) {
        // Only share type 5 is handled: it shares the question title with the adopted answer's
        // text and photos, using defaults when the question or the answer block is missing.
        if (shareType == 5) {
            String questionTitle = "示例问答.快问快答";
            // This local questionId shadows the field and stays empty unless question.info
            // supplies a value.
            String questionId = "";
            String answerContent = "";
            List<String> photoList = new ArrayList<>();
            if (question != null && question.info != null) {
                questionId = question.info.questionId;
                questionTitle = HtmlUtils.stripHtml(question.info.title);
            }

            if (adapter != null) {
                int indexOfAdoptedAnswer = adapter.indexOfAdoptedAnswer();
                if (indexOfAdoptedAnswer >= 0) {
                    IBaseQuestionDetailBean bean = adapter.getDataList().get(indexOfAdoptedAnswer);
                    if (bean instanceof QuestionDetailAnswerListBean) {
                        Answer answer = ((QuestionDetailAnswerListBean) bean).answer;
                        if (answer != null && answer.info != null) {
                            answerContent = HtmlUtils.stripHtml(answer.info.content);
                        }

                        if (answer != null && answer.photos != null) {
                            for (int i = 0; i < answer.photos.size(); i++) {
                                photoList.add(answer.photos.get(i).path);
                            }
                        }
                    }
                }
            }
            LoginHelper.shareAnswer(this, questionId, questionTitle, photoList, "101", answerContent);
        }
    }

    private void confirmDelete() {
        // Only the delete button has a click listener; cancel just closes the dialog. Success
        // comes back through onDeleteSuccess.
        DialogBuilder.create()
                .setTitle("确认删除此问题吗？")
                .setButtons(new DialogItem() {
                    @Override
                    public String text() {
                        return "取消";
                    }
                }, new DialogItem() {
                    @Override
                    public String text() {
                        return "删除";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                if (presenter != null) {
                                    presenter.deleteQuestion(questionId);
                                }

                            }
                        };
                    }
                })
                .build(this)
                .show();
    }

    private void openSaveAnswer() {
        Intent intent = new Intent(this, SaveAnswerActivity.class);
        intent.putExtra("questionId", questionId);
        intent.putExtra("questionTitle", questionTitle);
        // A non-null result reloads the first answer page under refreshListTag and sets RESULT_OK.
        // Once changeCount is positive, the back handlers replace that result with one carrying
        // the change extras.
        Observable<Intent> resultObservable = ActivityResultHelper.startForResult(this, intent);
        if (resultObservable == null) {
            return;
        }
        resultObservable
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onLoginResult((Intent) o);
                    }

                    public void onLoginResult(Intent intent) {
                        if (intent != null) {
                            if (presenter != null) {
                                pageIndex = 1;
                                presenter.loadAnswers("refreshListTag", questionId, 1, null);
                                setResult(Activity.RESULT_OK);
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void openEditQuestion() {
        Intent intent = new Intent(this, SaveQuestionActivity.class);
        intent.putExtra("questionId", questionId);
        // A non-null result from the question editor asks the presenter to reload the question.
        Observable<Intent> resultObservable = ActivityResultHelper.startForResult(this, intent);
        if (resultObservable == null) {
            return;
        }
        resultObservable
                .subscribe(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        onLoginResult((Intent) o);
                    }

                    public void onLoginResult(Intent intent) {
                        if (intent != null) {
                            if (presenter != null) {
                                presenter.reloadQuestion(questionId);
                            }

                        }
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
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadMore(null);
    }

    @Override
    public void reload(Loading.Status status) {
        // Retry from the loading error view starts again from page 1 with the full initial load.
        if (presenter != null) {
            pageIndex = 1;
            presenter.loadData();
        }
    }

    @Override
    public void onToastMessage(String message) {
    }

    private void bindUserHeader(ImageView avatarIv, User user, ImageView imageView) {
        // A null user gets an empty avatar load and no other header changes.
        if (user == null) {
            ImageLoader.load("").setCircle(true).into(avatarIv);
            return;
        }
        ImageLoader.load(ImageUrlUtils.toAvatarUrl(user.avatarpath)).setCircle(true).into(avatarIv);

        if (user.roles != null) {
            //车主信息
            if (null != user.roles.caridentification && user.roles.caridentification.state == 1 && null!=user.roles.caridentification.defaultcar) {
                carMessageTv.setVisibility(View.VISIBLE);
            } else {
                carMessageTv.setVisibility(View.GONE);
            }
            //作者图标
            if (null != user.roles.yicheauthor && user.roles.yicheauthor.state == 1) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
                //企业作者
            } else if (null != user.roles.organization && user.roles.organization.state == 1) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);

                //账号VIP
            } else if (null != user.roles.yicheaccount && user.roles.yicheaccount.state == 1) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);

            } else {
                imageView.setVisibility(View.GONE);
            }
            //技师
            if (null != user.roles.technician && user.roles.technician.state == 1) {
                technicianTv.setVisibility(View.VISIBLE);
            } else {
                technicianTv.setVisibility(View.GONE);
            }
            int screenWidth = ResourceUtils.getScreenWidth();
            int maxLength = (int) ResourceUtils.getDimenPx(R.dimen.x104);
            int leftMargin = (int) ResourceUtils.getDimenPx(R.dimen.x26);
            // Measured with the label's own paint, using the placeholder text when showname is
            // empty, so the width matches what is drawn.
            int nameLength = StringUtils.isEmpty(user.showname) ? (int) nameTv.getPaint().measureText("示例编辑") : (int) nameTv.getPaint().measureText(this.user.showname);
            int technicianLength = null != user.roles.technician && user.roles.technician.state == 1 ? (int) ResourceUtils.getDimenPx(R.dimen.x60) : 0;
            int carLength = 0;
            if (null!=user.roles.caridentification && null!=user.roles.caridentification.defaultcar && !StringUtils.isEmpty(user.roles.caridentification.defaultcar.serialname)) {
                carLength = (int) carMessageTv.getPaint().measureText(user.roles.caridentification.defaultcar.serialname + "车主") + (int) ResourceUtils.getDimenPx(R.dimen.x20);
            }
            // Space left for name plus car tag. Example: screen 1080, maxLength 300, leftMargin 70
            // and no technician tag give 710; a name of 600 and a tag of 200 overflow, so the name
            // is capped at 500 and the tag at 210.
            int nameDeft = screenWidth - maxLength - leftMargin - technicianLength;

            if (nameDeft < nameLength + carLength) {
                int nameMaxWidth = nameDeft - carLength - 10;
                nameTv.setMaxWidth(nameMaxWidth);
                carMessageTv.setMaxWidth(nameDeft - nameMaxWidth);
            }
            // Reads the field this.user, which bindQuestion assigns before calling here, so it
            // matches the user parameter.
            if (this.user != null) {
                nameTv.setText(StringUtils.isEmpty(this.user.showname) ? "示例编辑" : this.user.showname);
            } else {
                nameTv.setText("示例编辑");
            }
            if (null!=user.roles.caridentification && user.roles.caridentification.defaultcar != null && user.roles.caridentification.defaultcar.serialname != null) {
                carMessageTv.setText(user.roles.caridentification.defaultcar.serialname + "车主");
            } else {
                carMessageTv.setVisibility(View.GONE);
            }
        } else {
            // Without roles, every badge and tag is hidden and only the name is set.
            carMessageTv.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            technicianTv.setVisibility(View.GONE);
            if (this.user != null) {
                nameTv.setText(StringUtils.isEmpty(this.user.showname) ? "示例编辑" : this.user.showname);
            } else {
                nameTv.setText("示例编辑");
            }
        }

    }

    public String buildLogoUrl(String logoId) {
        // Puts logoId into the template's _9_ segment; an empty or null logoId returns the
        // template unchanged.
        if (!StringUtils.isEmpty(logoId)) {
            return "https://logo.example/car/default/images/logo/masterbrand/png/100/m_9_100.png".replace("_9_", "_" + logoId + "_");
        }
        return "https://logo.example/car/default/images/logo/masterbrand/png/100/m_9_100.png";
    }

    @Override
    protected void onDestroy() {
        // Cleared before the superclass teardown. Every loading callback null-checks it, so later
        // presenter callbacks skip it.
        loading = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // With changes, finishes with the change extras instead of the default back handling; with
        // none, the default back behavior applies.
        if (changeCount > 0) {
            Intent intent = new Intent();
            intent.putExtra("questionId", questionId);
            intent.putExtra("questionAddAnswer", addAnswerCount);
            intent.putExtra("questionEdit", questionEdited);
            setResult(Activity.RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 列表设置后补报一次评论率和线索卡曝光
     */
    private void checkClueCardExposure() {
        if (recyclerView != null) {
            // Posted to the list's queue so it runs after the new adapter has been laid out and
            // the visible positions are known.
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (layoutManager != null) {
                        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                        reportCommentRatio(lastVisibleItemPosition);
                        reportClueCardExposure();
                    }
                }
            });
        }
    }

    /**
     * 评论率 = 最后可见位置 / 回答区结束位置，最高 100
     */
    private void reportCommentRatio(int lastVisibleItemPosition) {
        try {
            // Once 100 has been reported, nothing more is sent. Below that, each call overwrites
            // commentRatio, so a smaller value can follow a larger one.
            if (commentRatio >= 100) {
                return;
            }

            if (null == adapter) {
                return;
            }

            List<IBaseQuestionDetailBean> dataList = adapter.getDataList();
            if (CollectionUtils.isEmpty(dataList)) {
                return;
            }

            if (lastVisibleItemPosition < 0 || lastVisibleItemPosition >= dataList.size()) {
                return;
            }

            int commentRatioTmp = 0;
            int adoptIndex = adapter.indexOfAdoptedAnswer();
            int adoptAnswersCount = adapter.countAdoptedAnswers();
            // The denominator is the end of the adopted-answer block. Example: a block at 3 with 5
            // rows gives 8; last visible 6 reports 75, and last visible 10 gives 125, capped to
            // 100. A block at index 0 falls to the other branch.
            if (adoptIndex > 0) {
                // 有采纳回答
                commentRatioTmp = Math.round(calcRatio(lastVisibleItemPosition, (adoptIndex + adoptAnswersCount)) * 100);
            } else {
                // 无采纳回答
                int noAnswerPos = adapter.indexOfNoAnswer();
                // Without an answer block, the no-answer placeholder's index is the denominator.
                // If it is absent or at 0, the ratio stays 0 and 0 is reported.
                if (noAnswerPos > 0) {
                    commentRatioTmp = Math.round(calcRatio(lastVisibleItemPosition, noAnswerPos) * 100);
                }

            }

            commentRatio = (commentRatioTmp > 100) ? 100 : commentRatioTmp;
            HashMap<String, Object> map = new HashMap<>();
            map.put("pid", questionId);
            map.put("dtype", "answer");
            if (!StringUtils.isEmpty(serialId)) {
                map.put("refid", serialId);
                map.put("reftype", "car_model");
            }
            map.put("com_ratio", commentRatio);
            Eventor.report(map);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private float calcRatio(int lastVisibleItemPosition, int noAnswerPos) {
        // Rounds the quotient to two decimals through text: 7/9 is formatted as .78, which
        // parseFloat accepts, giving 78 after scaling. Locale.US keeps the separator a dot.
        // Callers pass only a positive denominator.
        return Float.parseFloat(new DecimalFormat("##.00", DecimalFormatSymbols.getInstance(Locale.US)).format(lastVisibleItemPosition * 1.0 / (noAnswerPos * 1.0)));
    }
}
