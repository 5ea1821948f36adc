/*
 * Shows one topic's appraisal detail page with its comments, an author header and bottom bar
 * actions for comment, praise and follow. The presenter is given a string tag with each request
 * and later calls onRequestSuccess or onRequestFail with that tag, and the switch in each method
 * routes the result. A successful topic detail load fills the list and then starts the first
 * comment page request. Later comment pages arrive through load-more. Scroll position controls the
 * author header and the sticky comment prompt. Praise, comment count and follow changes are
 * reported to an optional OnDetailActionListener. The fragment observes EventDispatcher from
 * initViews until onDestroy.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.CarAppraiseCommentPresenter;
import carmodel.presenter.EventDispatcher;
import carmodel.presenter.ImageLoader;
import carmodel.presenter.ResultObserver;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.commentadapter.CarAppraiseDetailCommentAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarModelCommentDataResponseBean;
import com.ralvadex.carmodel.bean.CarSdConcernBean;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ClickEventTracker;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.carmodel.utils.ViewAnimHelper;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.emoji.BottomInputViewDialog;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;


import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the presenter's result sink, the click handler for the praise bar and sticky header, the
 * retry target of the loading view, the load-more listener of the refresh layout and an observer
 * of global follow events.
 */
@SuppressLint("ValidFragment")
public class CarAppraiseDetailFragment extends BaseWrapperFragment implements
        View.OnClickListener, Loading.OnReloadListener, OnLoadmoreListener, Observer {
    /**
     * Tag for the topic detail request; reload and requestTopicDetail both send it, and a failure
     * with it switches the loading view to its error state.
     */
    public static final String TOPIC_DETAIL_INFO = "topic_detail_info";
    /**
     * Tag for each comment page request, both the first one chained after the topic detail and
     * every later load-more.
     */
    public static final String COMMON_DATA = "getCommonData";
    Unbinder primaryUnbinder;
    Unbinder secondaryUnbinder;
    @BindView(R.id.carmodel_content)
    FrameLayout content;
    @BindView(R.id.carmodel_comment_content)
    LinearLayout mCommentContent;
    @BindView(R.id.carmodel_share_content)
    LinearLayout mShareContent;
    @BindView(R.id.carmodel_praise_content)
    LinearLayout mPraiseContent;
    @BindView(R.id.carmodel_refresh_view)
    BPRefreshLayout mRefreshLayout;
    @BindView(R.id.carmodel_stick_header)
    ConstraintLayout mStickHeader;
    @BindView(R.id.carmodel_stick_image)
    ImageView mStickImage;
    @BindView(R.id.carmodel_stick_text)
    TextView mStickText;
    @BindView(R.id.carmodel_comment_text)
    TextView mCommentText;//评论数量
    @BindView(R.id.carmodel_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.carmodel_praise_text)
    TextView mPraiseText;//点赞数量
    @BindView(R.id.car_close)
    ImageView mClose;
    //关注模块
    @BindView(R.id.car_attention)
    TextView mAttention;
    @BindView(R.id.car_has_attention)
    ImageView mHasAttention;
    @BindView(R.id.iv_header_image)
    ImageView ivHeaderImage;
    @BindView(R.id.iv_vip_icon)
    ImageView ivVip;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fl_header_comment)
    FrameLayout flComment;
    @BindView(R.id.cl_container)
    ConstraintLayout container;
    /**
     * These are instance fields, but they are final Strings with constant initializers, so they
     * count as constant variables and can be used as case labels in the result switches.
     */
    public final String tagAllData = "S_TAG_ALL_DATA";//评论数据
    public final String tagReportComment = "S_TAG_REPORT_COMMENT";//举报
    public final String tagObjectPraiseUp = "S_TAG_OBJECT_PRAISE_UP";//点赞
    public final String tagObjectPraiseDown = "S_TAG_OBJECT_PRAISE_DOWN";//取消点赞
    public final String tagGetMoreCommentData = "S_TAG_GET_MORE_COMMENT_DATA";//获取更多评论
    public final String tagTopicDetail = "S_TAG_TOPIC_DETAIL";//话题点赞
    public final String tagAttention = "S_TAG_ATTENTION";//关注
    /**
     * Praise requests append the adapter position to this prefix, so each tag is unique and is
     * matched with contains() in the default branches rather than by a case label.
     */
    public final String tagPraisePrefix = "S_TAG_PRAISE_";//单条评论点赞
    /**
     * sendReply appends the current millisecond timestamp to this prefix, so replies sent at
     * different moments get different tags.
     */
    public final String tagReplayCommentPrefix = "S_TAG_REPLAY_COMMENT_";//回复评论
    private FragmentActivity hostActivity;
    private BottomInputViewDialog inputDialog;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CarAppraiseDetailCommentAdapter commentAdapter;
    private Loading loadingView;
    private List<ConditionBeen> conditions;
    private Items items;
    /**
     * Running comment count from the presenter's countComments; while it is zero, tapping the
     * comment bar opens the input box instead of scrolling.
     */
    private int commentTotal;
    /**
     * Next comment page to request. It is reset to 1 on every topic detail success and advanced
     * only after a page returns at least 20 comments.
     */
    private int pageIndex = 1;
    private int topicId; //话题 ID
    /**
     * Read from the arguments. When set, the sticky prompt is shown at once, the first comment
     * page scrolls to the comment title, and an empty comment page opens the input box.
     */
    private boolean goComment; //是否进入评论
    /**
     * Topic comment count shown in the sticky prompt; set from the first result on load and from
     * the presenter's topic after a reply succeeds.
     */
    private int postCount; //评论数
    /**
     * First result's topic info; its isDing and ding fields are changed in place when a praise
     * toggle succeeds, so it holds the page's current praise state.
     */
    private TopicInfo topicInfo;
    private CarAppraiseDetailFragment.OnDetailActionListener callback;
    /**
     * Author of the topic from the first detail result, used for the header avatar, the VIP badge
     * and the follow button.
     */
    private CarCommonUserBean currentUser;


    /**
     * Each call builds a new CarAppraiseCommentPresenter bound to this fragment instead of
     * returning a stored instance; the rest of the class works through the inherited presenter
     * field.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so the topic id and
     * flag must travel in the arguments Bundle set by newInstance.
     */
    @SuppressLint("ValidFragment")
    public CarAppraiseDetailFragment() {
    }

    /**
     * The keys "topicid" and "isGoComment" must match the ones requestTopicDetail reads back; a
     * fragment built without this factory keeps topicId 0 and goComment false.
     */
    public static CarAppraiseDetailFragment newInstance(int topicId, boolean isGoComment) {
        CarAppraiseDetailFragment fragment = new CarAppraiseDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("topicid", topicId);
        bundle.putBoolean("isGoComment", isGoComment);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_appraise_detail;
    }

    /**
     * Views must be set up before the request, because the success handler writes into items, the
     * adapter and the loading container. The observer is registered last and removed in onDestroy.
     */
    @Override
    protected void initViews() {
        initContentViews();
        requestTopicDetail();
        EventDispatcher.getInstance().addObserver(this);
    }

    /**
     * Arguments are read again on each call, because this also runs after a successful login in
     * the reply and report flows. It needs hostActivity from onAttach to build the loading overlay
     * over container.
     */
    private void requestTopicDetail() {
        if (getArguments()!=null){
            topicId = getArguments().getInt("topicid");
            goComment = getArguments().getBoolean("isGoComment");
        }
        loadingView = Loading.create(hostActivity, container);
        loadingView.setReloadListener(this);
        loadingView.show(Loading.Status.START);
        ((CarAppraiseCommentPresenter) presenter).loadTopicDetail(TOPIC_DETAIL_INFO, this, topicId);
    }

    /**
     * The RecyclerView is created in code and put into the content frame. Pull-to-refresh stays
     * off, and load-more starts off until the first full page of comments arrives.
     */
    private void initContentViews() {
        //隐藏分享
        mShareContent.setVisibility(View.GONE);
        recyclerView = new RecyclerView(hostContext);
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setOnLoadmoreListener(this);
        layoutManager = new LinearLayoutManager(hostContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getCommentAdapter());
        ((DefaultItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        content.addView(recyclerView);
        // The list is created only when absent, so running this setup again keeps rows that are
        // already loaded.
        if (items == null) {
            items = new Items();
        }
        // Each call of bindCommentList adds another scroll listener, and that listener keeps the
        // comment title index found at call time. This call happens before any data exists. Later
        // calls come after each comment response.
        bindCommentList();
        mPraiseContent.setOnClickListener(this);
    }

    /**
     * Lazily creates the single adapter and hands it the item child listener, so row taps reach
     * itemClickListener.
     */
    private MultiTypeAdapter getCommentAdapter() {
        if (commentAdapter == null) {
            commentAdapter = new CarAppraiseDetailCommentAdapter(hostContext, itemClickListener);
        }
        return commentAdapter;
    }

    /**
     * Uses the Activity overload of onAttach and keeps the FragmentActivity for dialogs, login
     * checks and the loading overlay.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        this.hostActivity = getActivity();
    }

    public CarAppraiseCommentPresenter newPresenter() {
        return new CarAppraiseCommentPresenter(this);
    }

    @Override
    public void onRequestStart(String s) {

    }

    /**
     * Stops the voice clip in the topic row when the page leaves the foreground; each link in the
     * chain is null-checked because the row may not be bound yet.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (commentAdapter != null && commentAdapter.conditionAdapter != null
                && commentAdapter.conditionAdapter.voiceView != null) {
            commentAdapter.conditionAdapter.voiceView.stopPlayback();
        }
    }


    /**
     * Dispatches presenter results by tag. The fixed tags have their own cases, and the prefixed
     * per-item tags fall to the default branch.
     */
    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case TOPIC_DETAIL_INFO:
                // A successful response that is not a ListbyMoreConditionBeen is treated the same
                // as an empty one.
                if (data != null && data instanceof ListbyMoreConditionBeen) {
                    // Clearing and resetting to page 1 keeps a retry or post-login reload from
                    // appending a second copy of the topic and its comments.
                    items.clear();
                    pageIndex = 1;
                    List<ConditionBeen> result = ((ListbyMoreConditionBeen) data).result;
                    if (!CollectionUtils.isEmpty(result)) {
                        loadingView.show(Loading.Status.SUCCESS);
                        ConditionBeen conditionBeen = result.get(0);
                        if (conditionBeen != null && conditionBeen.topicInfo != null) {
                            postCount = conditionBeen.topicInfo.postCount;
                        }
                        // The presenter returns the list it filled, and that list replaces the
                        // field. It also writes the comment and praise counts and the praise icon
                        // straight into the bottom bar views.
                        items = ((CarAppraiseCommentPresenter) presenter).fillTopicItems(result, items, mCommentText,
                                mPraiseText, mPraiseIcon);
                        getCommentAdapter().setItems(items);
                        getCommentAdapter().notifyDataSetChanged();
                        ((CarAppraiseCommentPresenter) presenter).loadCommonData(COMMON_DATA, topicId, this,pageIndex);
                        // Repeats the non-empty check and takes the first result's author and
                        // topic info for the header, the follow button and the praise toggle.
                        if (!CollectionUtils.isEmpty(result)) {
                            ConditionBeen conditionBeen1 = result.get(0);
                            if (conditionBeen1 != null) {
                                CarCommonUserBean user = conditionBeen1.user;
                                topicInfo = conditionBeen1.topicInfo;
                                if (user != null) {
                                    currentUser = user;
                                    ((CarAppraiseCommentPresenter) presenter).bindUser(hostActivity, user, ivHeaderImage,
                                            ivVip, mAttention, mHasAttention, progressBar);
                                }
                            }
                        }
                    } else
                        loadingView.show(Loading.Status.EMPTY);
                } else {
                    loadingView.show(Loading.Status.EMPTY);
                }
                break;
            case COMMON_DATA:
                if (data != null && data instanceof CarModelCommentDataResponseBean) {
                    // The load-more spinner is stopped first, so it ends even if the presenter
                    // returns no new items.
                    mRefreshLayout.finishLoadmore();
                    CarModelCommentDataResponseBean tempData = (CarModelCommentDataResponseBean) data;
                    // The size is taken before fillCommentItemsWithTitle appends this page. The
                    // range notifications start from this old end, and the scroll on page 1
                    // receives it too.
                    int itemsSize = items.size();
                    int listSize = tempData.list.size();

                    Items newItems = ((CarAppraiseCommentPresenter) presenter).fillCommentItemsWithTitle(items,pageIndex, tempData);
                    if (newItems != null) {
                        commentTotal = ((CarAppraiseCommentPresenter) presenter).countComments(commentTotal, tempData);
                        getCommentAdapter().notifyItemRangeChanged(itemsSize, newItems.size());
                        //如果列表数据为空则弹出评论框
                        if (listSize == 0 && goComment) {
                            showReplyInput((CarModelCommonCommentBean) null, -1);
                        }
                        //点评数据初始化之后滚动到评论区
                        if (pageIndex == 1 && goComment) {
                            scrollRecyclerBy(layoutManager, itemsSize);
                        }
                        //设置是否最后一页
                        if (listSize >= 20) {
                            pageIndex++;
                            mRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRefreshLayout.setLoadmoreFinished(true);
                            mRefreshLayout.setEnableLoadmore(false);
                        }
                        getCommentAdapter().notifyItemRangeChanged(itemsSize, newItems.size());
                    }
                }
                // Runs after every comment response, successful or not, so a new scroll listener
                // picks up the title index that now exists.
                bindCommentList();
                break;

            // Follow result, whether from the attention button or from an EventDispatcher update.
            // Both paths set the first row's followType to "-1" before the request. This case
            // assumes row 0 is the topic's ConditionBeen.
            case "concernUser":
                if (data != null && data instanceof CarSdConcernBean) {
                    CarSdConcernBean tempResult = (CarSdConcernBean) data;
                    // attentionType 1 means the follow took effect: followType becomes "100", the
                    // header button is updated and the listener hears true. Any other value, or an
                    // unexpected result type, sets "0" and refreshes only row 0.
                    if (1==tempResult.attentionType){//已经关注
                        ((ConditionBeen) items.get(0)).user.setfollowType("100");
                        getCommentAdapter().notifyItemChanged(0);
                        if (currentUser!=null){
                            ((CarAppraiseCommentPresenter) presenter).updateFollowState(currentUser,mAttention,mHasAttention,progressBar);
                            if (callback!=null){
                                callback.onFollowChanged(true);
                            }
                        }
                    }else {//未关注
                        ((ConditionBeen) items.get(0)).user.setfollowType("0");
                        getCommentAdapter().notifyItemChanged(0);
                    }
                }else {//未关注
                    ((ConditionBeen) items.get(0)).user.setfollowType("0");
                    getCommentAdapter().notifyItemChanged(0);
                }
                break;
            //话题点赞
            case tagTopicDetail:
                if (data != null && data instanceof HttpResult) {
                    HttpResult tempResult = (HttpResult) data;
                    int status = tempResult.status;
                    if (1 == status&&topicInfo!=null) {
                        boolean isDing = topicInfo.isDing;
                        int ding =  topicInfo.ding;
                        if (isDing) {//取消点赞
                            mPraiseIcon.setImageResource(R.drawable.carmodel_common_praise_unpress);
                            topicInfo.isDing = false;
                            topicInfo.ding = --ding;
                            if (topicInfo.ding > 0) {
                                mPraiseText.setText(String.valueOf(topicInfo.ding));
                            } else {
                                mPraiseText.setText("点赞");
                            }
                        } else {
                            mPraiseIcon.setImageResource(R.drawable.carmodel_common_praise_pressed);
                            topicInfo.ding = ++ding;
                            mPraiseText.setText(String.valueOf(topicInfo.ding));
                            topicInfo.isDing = true;
                        }
                        if (callback!=null){
                            callback.onPraiseChanged(topicInfo.isDing,topicInfo.ding);
                        }
                    }
                    if (101 == status) {
                        ToastUtils.show(tempResult.message);
                    }
                }
                // onClick removes this listener while a praise request is pending, to block repeat
                // taps; it is set again here whatever the status.
                mPraiseContent.setOnClickListener(this);
                break;

            case tagReportComment:
                ToastUtils.show("举报成功");
                break;
            // The numbers passed to handleAction, 3 for praise and 6 for reply, are the same event
            // ids that itemClickListener uses for those row actions.
            default:
                 if (tag.contains(tagPraisePrefix)) {
                    ((CarAppraiseCommentPresenter) presenter).handleAction(3, tag, tagPraisePrefix,getCommentAdapter(), data, pageIndex, items);
                } else if (tag.contains(tagReplayCommentPrefix)) {
                    ToastUtils.show("评论成功");
                    ((CarAppraiseCommentPresenter) presenter).handleAction(6, tag, tagReplayCommentPrefix,getCommentAdapter(), data, pageIndex, items);
                     //刷新评论数量
                    CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -40);
                    refreshCommentCount();
                }
                break;
        }

    }

    //捆绑评论列表
    private void bindCommentList() {
        //找到评论标题所在位置
        initStickHeader();
        // Found once and kept as final by the listener below, so later changes to items are picked
        // up only by listeners added in later calls.
        final int titleIndex = ((CarAppraiseCommentPresenter) presenter).findCommentTitleIndex(items);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Adds up vertical scroll across all events for the life of the listener, with upward
            // scrolls subtracting. Once past 150 px it checks the voice clip on every scroll.
            private int totalDy = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy += dy;
                if (totalDy > 150) {
                    stopVoiceIfNeeded();
                }
                //处理自定义title逻辑
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // With the first row out of view, the header always shows. With the first row
                // visible, the header shows only when its top has moved 125 px or more above the
                // list. For example, top -130 shows it and top -100 hides it.
                if (firstVisibleItemPosition > 0) {
                    setHeaderVisible(true);
                } else {
                    View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
                    int top = view.getTop();
                    Log.d("findViewByPosition", "top:" + top);
                    if (top <= -125) {
                        setHeaderVisible(true);
                    } else {
                        setHeaderVisible(false);
                    }
                }
                // With titleIndex 3, for example, a first visible row of 4 shows the sticky prompt
                // and 2 hides it. At 3 itself, the title row's top decides: above 0 hides, 0 or
                // less shows. The text is refreshed only when the prompt turns visible.
                if (titleIndex > -1) {  //存在评论数据
                    if (firstVisibleItemPosition > titleIndex) {
                        if (mStickHeader.getVisibility() != View.VISIBLE) {
                            mStickHeader.setVisibility(View.VISIBLE);
                            updateCommentCountText();
                        }
                    } else if (firstVisibleItemPosition < titleIndex) {
                        if (mStickHeader.getVisibility() != View.GONE) {
                            mStickHeader.setVisibility(View.GONE);
                        }
                    } else {
                        View children = layoutManager.findViewByPosition(firstVisibleItemPosition);
                        if (children.getTop() > 0) {
                            if (mStickHeader.getVisibility() != View.GONE) {
                                mStickHeader.setVisibility(View.GONE);
                            }
                        } else {
                            if (mStickHeader.getVisibility() != View.VISIBLE) {
                                mStickHeader.setVisibility(View.VISIBLE);
                                updateCommentCountText();
                            }
                        }
                    }
                }
            }

            // Stops the clip only when it is playing and its animation is not running.
            private void stopVoiceIfNeeded() {
                if (commentAdapter != null && commentAdapter.conditionAdapter != null) {
                    KoBeiVoiceView voiceView = commentAdapter.conditionAdapter.voiceView;
                    if (voiceView != null) {
                        if (voiceView.isPlaying() && !voiceView.isAnimationRunning()) {
                            voiceView.stopPlayback();
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the sticky prompt text from the postCount field. Zero or a negative count gives the
     * no-comments prompt.
     */
    private void updateCommentCountText() {
        if (postCount > 0) {  //说明有评论
            mStickText.setText("已有" + CarModelCommentUtils.formatCount(postCount) + "条评论，快来说说吧");
        } else {
            mStickText.setText("暂无评论，快来说说吧。");
        }
    }

    /**
     * Showing the header never hides the VIP badge; it is cleared only when the whole header is
     * hidden.
     */
    private void setHeaderVisible(boolean visible) {
        if (visible) {
            ivHeaderImage.setVisibility(View.VISIBLE);
            flComment.setVisibility(View.VISIBLE);
            if (currentUser != null) {
                CarCommonUserBean.Roles roles = currentUser.getRoles();
                if (roles != null) {
                    // Taken together, the VIP badge shows only when the Drarono account state is 1
                    // and the organization state is not 1. In this branch the badge is only ever
                    // made visible, never hidden.
                    if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1) ||
                            (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                        if (roles.getOrganization() == null || roles.getOrganization().getState() != 1) {
                            ivVip.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            ivHeaderImage.setVisibility(View.GONE);
            flComment.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on every bindCommentList call. A tap on the sticky header goes to onClick, which raises
     * item event 7 and opens the input box. When logged in, the thumbnail URL is built from
     * UserInfoUtils.getUserNickname().
     */
    private void initStickHeader() {
        mStickHeader.setOnClickListener(this);
        if (goComment) {
            mStickHeader.setVisibility(View.VISIBLE);
            updateCommentCountText();
        }
        if (CarModuleRouter.isLoggedIn()) {
            ImageLoader
                    .load(ImageUrlUtils.formatImageUrl(UserInfoUtils.getUserNickname(), ImageUrlUtils.thumbSuffix))
                    .cache(true)
                    .into(mStickImage);
        } else {
            ImageLoader
                    .load("")
                    .cache(true)
                    .into(mStickImage);
        }
    }

    /**
     * Does nothing until the presenter holds a topic. The local postCount hides the field until it
     * is copied back, so that the listener, the bottom bar and the sticky prompt get the same
     * value.
     */
    private void refreshCommentCount() {
        if (((CarAppraiseCommentPresenter) presenter).getTopic()!=null){
            int postCount = ((CarAppraiseCommentPresenter) presenter).getTopic().topicInfo.postCount;
            if (postCount > 0) {
                mCommentText.setText(CarModelCommentUtils.formatCount(postCount));
            } else {
                mCommentText.setText("评论");
            }
            if (callback!=null){
                callback.onCommentCountChanged(postCount);
            }
            this.postCount = postCount;
            updateCommentCountText();
        }
    }

    /**
     * Mirrors the success switch. Detail failure shows the retryable error state. Comment failure
     * still rebinds the scroll listener and stops load-more. A failed follow puts the button back
     * to not followed.
     */
    @Override
    public void onRequestFail(String s, Throwable throwable) {
        switch (s) {
            case TOPIC_DETAIL_INFO:
                loadingView.show(Loading.Status.ERROR);
                break;
            case COMMON_DATA:
                bindCommentList();
                mRefreshLayout.finishLoadmore();
                break;
            case tagObjectPraiseUp:
                ToastUtils.show("点赞失败");
                break;
            case tagObjectPraiseDown:
                ToastUtils.show("取消点赞失败");
                break;
            case "concernUser":
                ToastUtils.show("关注失败");
                ((ConditionBeen) items.get(0)).user.setfollowType("0");
                getCommentAdapter().notifyItemChanged(0);
                ((CarAppraiseCommentPresenter) presenter).updateFollowState(currentUser,mAttention,mHasAttention,progressBar);
                break;
            case tagReportComment:
                ToastUtils.show("举报失败");
                break;
            case tagGetMoreCommentData:
                mRefreshLayout.finishLoadmore();
                ToastUtils.show("获取评论数据失败");
                break;
            // The praise toggle is not applied on failure, so isDing still holds the pre-tap
            // state. It chooses the toast, and the same unchanged values are sent to the listener.
            case tagTopicDetail:
                mPraiseContent.setOnClickListener(this);
                if (topicInfo!=null){
                    if (topicInfo.isDing){
                        ToastUtils.show("取消点赞失败");
                    }else {
                        ToastUtils.show("点赞失败");
                    }
                    if (callback!=null&&topicInfo!=null){
                        callback.onPraiseChanged(topicInfo.isDing,topicInfo.ding);
                    }
                }
                break;
            default:
                // A tag that matches no case and neither prefix is shown as the toast text itself.
                if (s.contains(tagPraisePrefix)) {
                    ToastUtils.show("点赞失败");
                } else if (s.contains(tagReplayCommentPrefix)) {
                    ToastUtils.show("发布评论失败");
                } else {
                    ToastUtils.show(s);
                }
                break;
        }
    }

    /**
     * Both parameters are ignored; it always scrolls to the comment title with the same -40 offset
     * used elsewhere.
     */
    public void scrollRecyclerBy(LinearLayoutManager layoutManager, int itemsSize) {
        CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -40);
    }

    /**
     * Share and praise-text taps have no effect here; the praise bar is handled in onClick.
     */
    @OnClick({R.id.carmodel_share_content, R.id.carmodel_praise_text, R.id.carmodel_comment_content,
            R.id.car_close, R.id.car_attention})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.carmodel_praise_text:
            case R.id.carmodel_share_content: {
            }
            break;
            // Close goes to the listener only once a topic has loaded, and it always passes true.
            case R.id.car_close:{
                if (callback!=null&&topicInfo!=null){
                    callback.onCloseRequested(true);
                }
            }
            break;
            // A negative uid blocks the request. After the login check, the request is sent and
            // the first row is set to the pending value "-1" at once; the concernUser result later
            // settles it to "100" or "0".
            case R.id.car_attention: {
                if (currentUser!=null&&currentUser.getUid()>=0){
                    int followUid = currentUser.getUid();
                    if (CarModuleRouter.checkLoginOrGuide(hostActivity)) {
                        ((CarAppraiseCommentPresenter) presenter).concernUser("concernUser", followUid, hostActivity, this);
                        ConditionBeen conditionBeen = (ConditionBeen) items.get(0);
                        conditionBeen.user.setfollowType("-1");
                        getCommentAdapter().notifyItemChanged(0);
                        ((CarAppraiseCommentPresenter) presenter).updateFollowState(conditionBeen.user,mAttention,mHasAttention,progressBar);
                    }
                }
            }
            break;
            // With no comments counted, or when the list already shows the comment section, a tap
            // opens the input box; otherwise the first tap only scrolls to the comment title.
            case R.id.carmodel_comment_content:
                //无评论或已在评论区时弹出输入框，否则滚动到评论区
                if (commentTotal == 0) {
                    showReplyInput((CarModelCommonCommentBean)null, -1);
                } else {
                    if (CarModelCommentUtils.isAtAppraiseSection(recyclerView)) {
                        showReplyInput((CarModelCommonCommentBean) null, -1);
                    } else {
                        CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -40);
                    }
                }

                break;
        }
    }

    /**
     * A null bean means a top-level comment. When logged out, a successful login only reloads the
     * topic detail, and the input box does not open. hostContext must be an AppCompatActivity,
     * because the dialog is created once and reused.
     */
    public void showReplyInput(CarModelCommonCommentBean bean, int position) {
        ClickEventTracker.trackClick("pinglunhuifu");
        if (!CarModuleRouter.isLoggedIn()) {
            io.reactivex.Observable<Intent> intentObservable = CarModuleRouter.goLoginGuideForResult((Activity) hostContext);
            if (intentObservable != null) {
                intentObservable.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        Intent intent = (Intent) result;
                        onLoginResult(intent);
                    }

                    public void onLoginResult(Intent result) {
                        requestTopicDetail();
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
            }
        } else {
            if (inputDialog == null) {
                inputDialog = new BottomInputViewDialog((AppCompatActivity) hostContext);
            }
            inputDialog.show(CarModelCommentUtils.getReplyHint(bean), new BottomInputViewDialog.SendListener() {
                @Override
                public boolean send(final String content, EditText editText) {
                    if (!StringUtils.isEmpty(content))
                        sendReply(bean, content, position);
                    return true;
                }
            });
        }
    }

    private void sendReply(CarModelCommonCommentBean parentComment, String content, int position) {
        // One timestamp serves as both the unique tag suffix and the new comment's second
        // argument, so the local comment and its request share that value.
        long timeStamp = System.currentTimeMillis();
        String tag = tagReplayCommentPrefix + timeStamp;
        // getTopic() is dereferenced here without a check, so a reply can only be sent
        // after the topic detail has loaded.
        CarCommonUserBean user = ((CarAppraiseCommentPresenter) presenter).getTopic().user;
        final CarModelCommonCommentBean comment = CarModelCommentUtils
                .buildNewComment(content, timeStamp + "",
                        CarModelCommentUtils.getUserId(user), parentComment);
        ((CarAppraiseCommentPresenter) presenter).getCommentList().add(comment);
        ((CarAppraiseCommentPresenter) presenter).submitComment(tag,
                ((CarAppraiseCommentPresenter) presenter).getTopic().topicInfo.id+"",
                ((CarAppraiseCommentPresenter) presenter).getTopic().topicInfo.title,
                CarModelCommentUtils.getCommentId(parentComment),content);
    }

    /*********************************************评论区域Event*****************************/

    private OnItemChildClickListener itemClickListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int eventID, Object object, View view, int position) {
            // Event ids: 3 praises a comment, 5 opens the reply and report sheet, 6 replies to the
            // row's comment, and 7 and 8 open a top-level comment. 7 also records a click and is
            // the id the sticky header sends.
            switch (eventID) {
                case 3: { //点赞
                    MultiTypeCarAppraiseCommentDetailBean tempObject = (MultiTypeCarAppraiseCommentDetailBean) object;
                    ((CarAppraiseCommentPresenter) presenter).praiseComment(tagPraisePrefix + position, tempObject.carModelCommonCommentBean.getUuid());
                    ViewAnimHelper.shakeView(hostContext, view);
                }
                break;
                case 5: { //查看更多操作
                    showCommentActions((MultiTypeCarAppraiseCommentDetailBean) object, position);
                }
                break;

                case 6: {//回复
                    MultiTypeCarAppraiseCommentDetailBean tempObject = (MultiTypeCarAppraiseCommentDetailBean) object;
                    showReplyInput(tempObject.getCarModelCommonCommentBean(), position);
                }
                break;
                case 7:
                    ClickEventTracker.trackClick("tishiqu");
                    showReplyInput((CarModelCommonCommentBean) null, position);
                    break;
                case 8:
                    showReplyInput((CarModelCommonCommentBean) null, position);
                    break;
            }
        }
    };

    //查看更多操作
    private void showCommentActions(final MultiTypeCarAppraiseCommentDetailBean bean, final int position) {
        // A bottom sheet with two buttons, reply and report; each button closes the dialog after
        // starting its action. hostContext must be an Activity.
        DialogFactory.newBottomDialogBuilder()
                .addButtons(new DialogButton() {
                    @Override
                    public String text() {
                        return "回复";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                showReplyInput(bean.getCarModelCommonCommentBean(), position);
                                dialog.dismiss();
                            }
                        };
                    }
                }, new DialogButton() {
                    @Override
                    public String text() {
                        return "举报";
                    }

                    @Override
                    public DialogClickListener clickListener() {
                        return new DialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog) {
                                reportComment(bean);
                                dialog.dismiss();
                            }
                        };
                    }
                })
                .attachTo((Activity) hostContext)
                .show();
    }

    /**
     * When logged out, as in showReplyInput, a successful login only reloads the topic detail.
     * When logged in, the report is refused if getAccountType() equals the comment's getUserId().
     */
    private void reportComment(final MultiTypeCarAppraiseCommentDetailBean bean) {
        ClickEventTracker.trackClick("pinglunjubao");
        if (!CarModuleRouter.isLoggedIn()) {
            io.reactivex.Observable<Intent> intentObservable = CarModuleRouter.goLoginGuideForResult((Activity) hostContext);
            if (intentObservable != null) {
                intentObservable.subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        Intent intent = (Intent) result;
                        onLoginResult(intent);
                    }

                    public void onLoginResult(Intent result) {
                        requestTopicDetail();
                    }

                    @Override
                    public void handleError(Throwable e) {
                    }
                });
            }
        } else {
            if (UserInfoUtils.getAccountType() == bean.carModelCommonCommentBean.getUserId()) {
                ToastUtils.show("不能举报自己");
                return;
            }
            ((CarAppraiseCommentPresenter) presenter).showReportDialog(getContext(), bean);
        }
    }

    /**
     * Removing the observer keeps EventDispatcher from reaching this fragment after it is
     * destroyed. The voice player is released and the reused input dialog is closed and dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventDispatcher.getInstance().deleteObserver(this);
        if (commentAdapter != null && commentAdapter.conditionAdapter != null && commentAdapter.conditionAdapter.voiceView != null) {
            commentAdapter.conditionAdapter.voiceView.releasePlayer();
        }
        if (inputDialog != null) {
            if (inputDialog.isShowing()) {
                inputDialog.dismiss();
            }
            inputDialog = null;
        }
    }

    /**
     * EventDispatcher passes a CarCommonUserBean to request a follow of that uid. It uses the
     * "concernUser" tag, so the result is handled like an attention button tap, and the first row
     * shows the pending "-1" state at once.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (arg != null && arg instanceof CarCommonUserBean) {
            int uid = ((CarCommonUserBean) arg).getUid();
            if (CarModuleRouter.checkLoginOrGuide(hostActivity)) {
                ((CarAppraiseCommentPresenter) presenter).concernUser("concernUser", uid, hostActivity, this);
                ((ConditionBeen) items.get(0)).user.setfollowType("-1");
                getCommentAdapter().notifyItemChanged(0);
            }
        }
    }

    /**
     * Requests the page in pageIndex, which was already advanced after the last full page arrived,
     * so no increment is needed here.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        //获取其他评论
        ((CarAppraiseCommentPresenter) presenter).loadCommonData(COMMON_DATA, topicId,this,pageIndex);
    }

    /**
     * 设置详情页回调
     * */
    public void setDetailCallback(CarAppraiseDetailFragment.OnDetailActionListener callback) {
        // Accepts null; every callback call site checks for null first.
        this.callback = callback;
    }

    //详情页状态回调
    public interface OnDetailActionListener {
        /**评论数量改变*/
        void onCommentCountChanged(int commentCount);

        /**点赞状态改变*/
        void onPraiseChanged(boolean isLiked, int totalLikes);

        /**点击关闭按钮*/
        void onCloseRequested(boolean showPopComments);

        /**
         * Only ever called with true here, after a follow result with attentionType 1 while
         * currentUser is known.
         */
        void onFollowChanged(boolean follow);
    }

    /**
     * The praise tap always sends flag 1 whether the topic is praised or not; onRequestSuccess
     * decides the direction from topicInfo.isDing. The shake plays only when praising.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carmodel_stick_header:
                itemClickListener.onItemChildClick(7, 0, null, 0);
                break;
            case R.id.carmodel_praise_content:
                if (topicInfo != null && !topicInfo.isDing) {
                    ViewAnimHelper.shakeView((Context) hostActivity, v);
                }
                ((CarAppraiseCommentPresenter) presenter).supportTopic(tagTopicDetail,this, topicId, 1);
                // Removed until the result comes back; both the success and failure paths for
                // tagTopicDetail set it again.
                mPraiseContent.setOnClickListener(null);
                break;
        }
    }

    /**
     * Retries with the topicId already read and the existing loading view, without reading the
     * arguments again.
     */
    @Override
    public void reload(Loading.Status status) {
        loadingView.show(Loading.Status.START);
        ((CarAppraiseCommentPresenter) presenter).loadTopicDetail(TOPIC_DETAIL_INFO, this, topicId);
    }
}
