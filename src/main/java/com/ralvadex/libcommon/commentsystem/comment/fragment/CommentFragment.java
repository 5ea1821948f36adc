/*
 * Shows a paged comment list for one product and object in a RecyclerView inside a refresh layout,
 * with a top bar that reveals the author and a follow button once the list scrolls, and a bottom
 * bar for comment, praise, collect and share. Requests go out through CommentPresent with string
 * tags, and their answers come back to onRequestSuccess and onRequestFail, which append to
 * totalData and refill the adapter from it. List items report taps through the shared
 * CommentObservable, which this fragment observes from onCreate until onDestroy. Comments are
 * typed in a reused bottom input dialog behind a login check, and each send carries a time-stamped
 * tag so its answer can insert the cached comment and raise the count. The Builder or newInstance
 * supplies arguments and listeners before the view exists; onViewCreated reads them, builds the
 * views, then loads the first page or defers to a host loader.
 */
package com.ralvadex.libcommon.commentsystem.comment.fragment;

import carmodel.presenter.ImageLoader3;
import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.RequestListener;
import carmodel.presenter.ResultConsumer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.emoji.BottomInputViewDialogNew;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.commentsystem.been.CarSdConcernBean;
import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.CommentTitleBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentAvatarAndTitleBean;
import com.ralvadex.libcommon.commentsystem.been.ComponentCommentEmptyBean;
import com.ralvadex.libcommon.commentsystem.been.ShareData;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.clues.widget.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.commentsystem.util.AnimationControllerUtil;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.commentsystem.util.ModelServiceUtil;
import com.ralvadex.libcommon.commentsystem.util.PhotoPathUtil;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

/**
 * @descrb 评论列表
 */
public class CommentFragment extends BPBaseFragment implements RequestListener, View.OnClickListener, CommentBottomNavigation.OnBottomIconListener, OnLoadmoreListener, java.util.Observer {
    /**
     * Tag for follow requests; both result handlers match it exactly in their switch.
     */
    public static final String CONCERN_USER = "concernUser";
    /**
     * Tag for every comment-page request, first or later; the handlers tell the first page from
     * later ones by pageIndex, not by the tag.
     */
    public static final String GET_COMMON_DATA = "getCommonData";
    /**
     * Prefix for praise tags; the comment's list position is appended, e.g. "S_TAG_PRAISE_5", and
     * the handlers match it with contains.
     */
    public static final String S_TAG_PRAISE = "S_TAG_PRAISE_";
    /**
     * Prefix for top-level comment sends, followed by the send time in milliseconds; the handlers
     * test for it with contains before testing the reply prefix.
     */
    public static final String S_TAG_REPLAY_COMMENT = "S_T_AG_REPLAY_COMMENT_";
    /**
     * Prefix for replies to an existing comment, also followed by the send time in milliseconds.
     */
    public static final String S_TAG_REPLAY_COMMENT_REPLY = "S_TAG_REPLAY_COMMENT_REPLY";
    /**
     * Next page number to ask for; reset to 1 in onViewCreated and setData and raised only after a
     * page returns at least 10 latest comments, so a failed later page is asked for again on the
     * next load-more.
     */
    private int pageIndex = 1;
    /** The first page is asked for and has not come: its answer lists a comment sent meanwhile. */
    private boolean firstPageLoading;

    /**
     * Created in onCreate; sends every network request with this fragment as listener and performs
     * the list updates passed to it as numbered user actions.
     */
    private CommentPresent mPresent;
    private FrameLayout content;

    private LinearLayoutManager mLinearLayoutManager;
    private RecyclerView mRecyclerView;
    private MultiRecycleAdapter<IBaseBean, RecycleViewHolder> mMultiTypeAdapter;
    private String productId;
    private String objectId;
    private String title;
    private boolean isGoComment;
    private boolean mIsOpenDialog;
    private TextView topDialogTitleTv;
    private ImageView ivHeaderImage, ivClose, ivVip, ivDialogClose;
    private TextView mUserNameTv;
    private TextView technicianTv;
    private ImageView mOwnerIv;
    private LinearLayout mOwnerLl;
    private FrameLayout flComment;
    private View noAttention;
    private View hasAttention;
    private View topContent;
    private View topDialogContent;
    /**
     * When set, initData calls it instead of requesting the first page, leaving the host to feed
     * items through setData, add or addAll.
     */
    private Builder.OnLoadDataListener loadDataListener;
    private CommentBottomNavigation layoutBottom;
    private OnBackClickListener backClickListener;
    private View layoutBottomWhite;
    /**
     * Author id of the commented content: stamped as author id on each comment item, sent with
     * follow requests, used by the avatar link, and compared with the signed-in user to hide the
     * follow controls.
     */
    private int uid;
    /**
     * Follow state as text, read by setFollowed: "-1" while a follow request runs, "100" for the
     * one-second followed badge after success, "1" once followed, any other value shows the follow
     * button.
     */
    private String followType;
    private BottomInputViewDialogNew bottomInputViewDialog;
    private Activity mActivity;
    /**
     * Model list behind the RecyclerView; loads append to it and the adapter is then cleared and
     * refilled from the whole list. onViewCreated replaces it with a new empty list.
     */
    private List<IBaseBean> totalData;
    /**
     * Total comment count shown in the bottom bar and dialog title; taken from the server or
     * header info and raised locally after each successful send or detail reply.
     */
    private int postCount = 0;
    private BPRefreshLayout bpRefreshLayout;
    private OnCommentCommmitListener mCommnetCommitListener;
    private boolean hasTitle = true;
    private int mCurrentThemeStyle;
    private OnPraiseTopicListener praiseTopicListener;
    private OnCollectListener collectListener;
    private boolean isCollect;
    private OnShareListener mShareListener;
    private OnAttentionListener onAttentionListener;
    private OnScrollListener onScrollListener;
    private boolean showAttention;
    private boolean isShowContent;
    private boolean isShowCollect;
    private boolean isShowPraise;
    private boolean isShowShare;
    private boolean isShowInput;
    private boolean isNoCancel;
    /**
     * Threshold for showing the author in the top bar, stored negative and compared with the first
     * item's top; -125 means the first item has moved 125 pixels above the list's top edge.
     */
    private int showHeaderHeight = -125;
    private int dilogHeight;
    private View view;
    /**
     * Suffix for the send analytics event, set by whoever opens the input: 0 for the show-input
     * flags, go-comment and header or empty items, 1 for the bottom-bar icon, 3 for the bottom-bar
     * box, 4 or 5 for a reply from a comment item.
     */
    private int mPointEvent;
    private boolean isDing;
    private int ding;
    private String avatarpath;
    private String userName;
    private int showVip;
    private int technician;
    private ProgressBar progressBar;
    private int masterbrandid;
    /**
     * Reply and its parent from the latest reply submission; the reply success branch builds the
     * inserted item from them, and each new reply submission overwrites both.
     */
    private CommonCommentBean.Replies mRepliesBeen;
    private CommonCommentBean mRepliesParentCommentData;
    /**
     * 黑色主题
     */
    public static final int BLACK_STYLE = 1;
    /**
     * 白色主题
     */
    public static final int WHITE_STYLE = 0;


    /**
     * Only stores the flag; onViewCreated opens the input once the view is attached, so it must be
     * set before the view is created.
     */
    public void setShowInput(boolean showInput) {
        isShowInput = showInput;
    }

    /**
     * Unlike setShowInput, opens the input at once when true, as a top-level comment with position
     * -1; the dialog is built on mActivity, so the fragment must be attached.
     */
    public void setShowInputWithPop(boolean showInput) {
        isShowInput = showInput;
        if (isShowInput) {
            mPointEvent = 0;
            showInputBottom(null,
                    -1);
        }
    }

    /**
     * getIntentData overwrites this field in onViewCreated, so a value set before the view is
     * created is replaced by the "isGoComment" argument.
     */
    public void setGoCommentFlag(boolean isGoComment) {
        this.isGoComment = isGoComment;
    }


    /**
     * Stores the height negated: setShowHeaderHeight(125) gives -125, which the scroll listener
     * compares with the first item's top.
     */
    public void setShowHeaderHeight(int showHeaderHeight) {
        this.showHeaderHeight = -showHeaderHeight;
    }

    /**
     * Four-flag variant: the bottom-bar show flags and isNoCancel are not put into the arguments,
     * so getIntentData reads all of them as false.
     */
    public static CommentFragment newInstance(String productId
            , String objectId
            , boolean isGoComment
            , boolean isOpenDialog) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("objectId", objectId);
        bundle.putBoolean("isGoComment", isGoComment);
        bundle.putBoolean("isOpenDialog", isOpenDialog);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Every flag goes into the argument Bundle, where getIntentData reads it back in
     * onViewCreated.
     */
    public static CommentFragment newInstance(String productId
            , String objectId
            , boolean isGoComment
            , boolean isOpenDialog
            , boolean isShowContent
            , boolean isShowCollect
            , boolean isShowPraise
            , boolean isShowShare
            , boolean isNoCancel) {
        CommentFragment fragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("objectId", objectId);
        bundle.putBoolean("isGoComment", isGoComment);
        bundle.putBoolean("isOpenDialog", isOpenDialog);
        bundle.putBoolean("isShowContent", isShowContent);
        bundle.putBoolean("isShowCollect", isShowCollect);
        bundle.putBoolean("isShowPraise", isShowPraise);
        bundle.putBoolean("isShowShare", isShowShare);
        bundle.putBoolean("isNoCancel", isNoCancel);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 设置主题
     *
     * @param mCurrentThemeStyle 主题
     */

    public void setCurrentThemeStyle(int mCurrentThemeStyle) {
        this.mCurrentThemeStyle = mCurrentThemeStyle;
    }

    /**
     * Passed into CommentBaseAdapter when getMultiTypeAdapter first creates it, so only a value
     * set before the view is created reaches the adapter.
     */
    public void setDialogHeight(int dilogHeight) {
        this.dilogHeight = dilogHeight;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taps from list items reach update only while registered; onDestroy removes this observer
        // again.
        CommentObservable.getInstance().addObserver(this);
        mPresent = new CommentPresent();
    }

    /**
     * 设置外部传入的数据
     *
     * @param data
     * @param mCommentInfoBeen
     * @param objectId
     */
    public void setData(List<IBaseBean> data, CommentInfoBeen mCommentInfoBeen, String objectId, boolean isEmpty,
                        boolean isGoNetWork) {
        // Before the view exists totalData is null and the items are copied into a new list;
        // afterwards the caller's list itself becomes totalData, so later appends here change that
        // list.
        if (totalData == null) {
            totalData = new ArrayList<>();
            totalData.addAll(data);
        } else {
            totalData = data;
        }
        // Without a network load and with isEmpty false, an empty-state item (type_id 4) is
        // appended and the adapter refilled; with a network load the page answer draws the list
        // instead.
        if (!isGoNetWork) {
            if (!isEmpty) {
                ComponentCommentEmptyBean beans = new ComponentCommentEmptyBean();
                beans.type_id = 4;
                totalData.add(beans);
                getMultiTypeAdapter().clearData();
                getMultiTypeAdapter().addAll(totalData);
            }
        }
        this.objectId = objectId;
        // Paging and count restart, so the load below asks for page 1 and marks firstPageLoading;
        // setCommentInfo then may set the count again from the header info.
        pageIndex = 1;
        postCount = 0;
        setCommentInfo(mCommentInfoBeen);
        if (isGoNetWork) {
            loadCommentData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.component_comment_fragment, container, false);
        return view;
    }

    @Override
    public void onAttach(Activity mActivity) {
        super.onAttach(mActivity);
        // onAttach runs before onCreateView, so the activity is ready when initView builds the
        // list, the adapter and dialogs with it.
        this.mActivity = mActivity;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bpRefreshLayout = (BPRefreshLayout) view.findViewById(R.id.bp_refresh);
        content = (FrameLayout) view.findViewById(R.id.content);
        // Arguments must be read before initView, which uses the dialog flag and the bottom-bar
        // show flags.
        getIntentData();
        if (mPresent != null) {
            mPresent.setTheme(mCurrentThemeStyle);
        }
        // A new list on each view creation; initScrollListener hands this list to the presenter,
        // so it has to exist before initView runs.
        totalData = new ArrayList<>();
        pageIndex = 1;
        initView();
        initData();
        if (isShowInput) {
            // Posting waits until the view is attached before the input dialog is shown over it.
            view.post(new Runnable() {
                @Override
                public void run() {
                    mPointEvent = 0;
                    showInputBottom(null,
                            -1);
                }
            });
        }
    }

    /**
     * Missing keys read as false or null, so fragments from the four-argument newInstance get
     * false for the bottom-bar flags and isNoCancel.
     */
    private void getIntentData() {
        if (this.getArguments() != null) {
            productId = this.getArguments().getString("productId");
            objectId = this.getArguments().getString("objectId");
            isGoComment = this.getArguments().getBoolean("isGoComment");
            mIsOpenDialog = this.getArguments().getBoolean("isOpenDialog");
            isShowContent = this.getArguments().getBoolean("isShowContent");
            isShowCollect = this.getArguments().getBoolean("isShowCollect");
            isShowPraise = this.getArguments().getBoolean("isShowPraise");
            isShowShare = this.getArguments().getBoolean("isShowShare");
            isNoCancel = this.getArguments().getBoolean("isNoCancel");
        }
    }

    private void initView() {
        noAttention = view.findViewById(R.id.carmodel_not_attention);
        progressBar = (ProgressBar) view.findViewById(R.id.carmodel_pb_sd);
        hasAttention = view.findViewById(R.id.carmodel_has_attention);
        layoutBottom = (CommentBottomNavigation) view.findViewById(R.id.layout_bottom);
        layoutBottom.setOnBottomIconListener(this);
        layoutBottom.setShowCollect(isShowCollect);
        layoutBottom.setShowContent(isShowContent);
        layoutBottom.setShowPraise(isShowPraise);
        layoutBottom.setShowShare(isShowShare);
        topContent = view.findViewById(R.id.top_content);
        topDialogContent = view.findViewById(R.id.top_dialog_content);
        topDialogTitleTv = (TextView) view.findViewById(R.id.comment_dialog_title_tv);
        layoutBottomWhite = view.findViewById(R.id.layout_bottom_white);
        mOwnerLl = (LinearLayout) view.findViewById(R.id.component_owner_ll);
        mOwnerIv = (ImageView) view.findViewById(R.id.comment_header_owner_iv);

        // Dialog mode: the dialog header takes the y72 dimension as height and the refresh layout
        // gets the same top margin so the list starts below it; the plain top bar is hidden. The
        // cast needs the refresh layout to sit in a RelativeLayout.
        if (mIsOpenDialog) {
            int titleTopDialogHeight = (int) LibCommonConfig.getContext().getResources().getDimension(R.dimen
                    .y72);
            topDialogContent.getLayoutParams().height = titleTopDialogHeight;
            ((RelativeLayout.LayoutParams) bpRefreshLayout.getLayoutParams()).topMargin =
                    titleTopDialogHeight;
            topDialogContent.setVisibility(View.VISIBLE);
            topContent.setVisibility(View.GONE);
        } else {
            topDialogContent.setVisibility(View.GONE);
            // Outside dialog mode the plain top bar follows hasTitle, which therefore must be set
            // before the view is created.
            if (hasTitle) {
                topContent.setVisibility(View.VISIBLE);
            } else {
                topContent.setVisibility(View.GONE);
            }
        }
        ivVip = (ImageView) view.findViewById(R.id.carmodel_user_authentication_vip_icon);
        technicianTv = (TextView) view.findViewById(R.id.comment_technician_tv);
        flComment = (FrameLayout) view.findViewById(R.id.carmodel_user_operating_area);
        ivHeaderImage = (ImageView) view.findViewById(R.id.iv_header_image);
        mUserNameTv = (TextView) view.findViewById(R.id.comment_user_name_tv);
        ivClose = (ImageView) view.findViewById(R.id.car_close);

        ivDialogClose = (ImageView) view.findViewById(R.id.comment_car_iv_close);
        ivDialogClose.setOnClickListener(this);
        ivHeaderImage.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The list is built in code and added to the content frame, with whichever adapter
        // getMultiTypeAdapter returns at this point.
        mRecyclerView = new RecyclerView(mActivity);
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                .LayoutParams.MATCH_PARENT));
        bpRefreshLayout.initRefreshViews();
        // Pull-to-refresh stays off; load-more stays off until a first page returns at least 10
        // latest comments.
        bpRefreshLayout.setEnableRefresh(false);
        bpRefreshLayout.setEnableLoadmore(false);
        bpRefreshLayout.setOnLoadmoreListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The change animations of the default animator are turned off next, so notifyItemChanged
        // on one item, as the detail-reply update uses, rebinds it without a cross-fade.
        mRecyclerView.setAdapter(getMultiTypeAdapter());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        content.addView(mRecyclerView);

        // Theme and scroll listener come last because both use the views found above.
        setStyle();
        initScrollListener();
    }

    /**
     * Lets the host push a new follow state; the follow controls are redrawn at once.
     */
    public void changeFollowed(String followStatus) {
        this.followType = followStatus;
        setFollowed();
    }

    /**
     * Follow controls show only when showAttention is set and uid is not the signed-in user;
     * otherwise all four views are hidden. Each call sets the button's click listener again.
     */
    private void setFollowed() {
        if (showAttention && !ModelServiceUtil.isSelf(uid)) {
            // "1": already followed, so the whole follow area is hidden.
            if ("1".equals(followType)) {
                flComment.setVisibility(View.GONE);
                noAttention.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                hasAttention.setVisibility(View.GONE);
            } else if ("-1".equals(followType)) {
                flComment.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);
                hasAttention.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
            } else if ("100".equals(followType)) {
                flComment.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                hasAttention.setVisibility(View.VISIBLE);
                // timer emits once after one second; observeOn moves onNext to the main thread,
                // where the views may be changed.
                io.reactivex.Observable.timer(1, TimeUnit.SECONDS).subscribeOn(IoScheduler.io()).observeOn(MainScheduler.mainThread()).subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Long aLong) {
                        hasAttention.setVisibility(View.GONE);
                        followType = "1";
                        if (onAttentionListener != null) {
                            onAttentionListener.attentionSuccess();
                        }
                        // Running again with "1" hides the whole follow area.
                        setFollowed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
            } else {
                // Any other value, including null or "0", shows the follow button.
                flComment.setVisibility(View.VISIBLE);
                noAttention.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                hasAttention.setVisibility(View.GONE);
            }

            noAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Signed out: the follow is sent only when the login dialog emits a result; if
                    // the login observable is null, the tap does nothing.
                    if (!ModelServiceUtil.isLogin()) {
                        io.reactivex.Observable<Intent> loginOb = ModelServiceUtil.doLoginDialogWithResult(mActivity);
                        if (loginOb != null) {
                            loginOb.subscribe(new io.reactivex.Observer<Intent>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(Intent intent) {
                                    // The state turns "-1" right after sending, so the progress
                                    // bar shows until the CONCERN_USER answer sets "100" or "0".
                                    mPresent.concernUser(CONCERN_USER, uid, mActivity, CommentFragment.this);
                                    followType = "-1";
                                    setFollowed();
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onComplete() {

                                }
                            });
                        }
                    } else {
                        mPresent.concernUser(CONCERN_USER, uid, mActivity, CommentFragment.this);
                        followType = "-1";
                        setFollowed();
                    }
                }
            });
        } else {
            flComment.setVisibility(View.GONE);
            noAttention.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            hasAttention.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only BLACK_STYLE and only with an attached activity; WHITE_STYLE keeps the layout's
     * own colours. It uses views found in initView, so it must run after them.
     */
    public void setStyle() {
        if (BLACK_STYLE == mCurrentThemeStyle && mActivity != null) {
            layoutBottom.setBackgroundColor(ContextCompat.getColor(mActivity, R.color
                    .component_c_222222));
            layoutBottom.setBlackStyle(true);
            bpRefreshLayout.setBackgroundColor(ContextCompat.getColor(mActivity, R.color
                    .component_c_222222));
            topDialogTitleTv.setTextColor(ContextCompat.getColor(mActivity, R.color
                    .component_c_ffffff));
            topDialogContent.setBackgroundDrawable(ContextCompat.getDrawable(LibCommonConfig.getContext(),
                    R.drawable.component_comment_detail_header_black_bg));
            topContent.setBackgroundColor(ContextCompat.getColor(mActivity, R.color
                    .component_c_222222));
            ivDialogClose.setImageResource(R.drawable.component_d_ic_close);
            ivClose.setImageResource(R.drawable.common_d_white_back);

        }
    }

    /**
     * A host loader replaces the built-in request for the first page.
     */
    private void initData() {
        if (loadDataListener != null) {
            loadDataListener.loadData();
        } else {
            loadCommentData();
        }
    }

    /**
     * 分页加载
     */
    public void loadCommentData() {
        // True only when page 1 is requested, e.g. false when load-more asks for page 2; both
        // result handlers clear it again.
        firstPageLoading = pageIndex == 1;
        // getLastId sends the id of the last comment item, or "" when the list is empty or ends
        // with a non-comment item.
        mPresent.loadCommentData(GET_COMMON_DATA, pageIndex, productId, objectId, getLastId(), this);
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadCommentData();
    }

    /**
     * A supplied adapter replaces the default CommentBaseAdapter; it must be set before the view
     * is created, since initView attaches whatever getMultiTypeAdapter returns then.
     */
    public void setMultiTypeAdapter(MultiRecycleAdapter<IBaseBean, RecycleViewHolder> mMultiTypeAdapter) {
        this.mMultiTypeAdapter = mMultiTypeAdapter;
    }

    /**
     * Creates the default adapter on first use; that first call fixes the dialog flag and dialog
     * height inside it, which is why initView reaches it only after getIntentData.
     */
    private MultiRecycleAdapter<IBaseBean, RecycleViewHolder> getMultiTypeAdapter() {
        if (mMultiTypeAdapter == null) {
            mMultiTypeAdapter = new CommentBaseAdapter(mActivity, mIsOpenDialog, dilogHeight);
        }
        return mMultiTypeAdapter;
    }

    /**
     * Example: a list ending with the empty-state item or a title item gives ""; a list ending
     * with a comment gives that comment's id.
     */
    private String getLastId() {
        if (!ListUtils.isEmpty(totalData)) {
            IBaseBean beans = totalData.get(totalData.size() - 1);
            if (beans instanceof CommonCommentBean) {
                return ((CommonCommentBean) beans).getId();
            }
        }
        return "";
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        List<CommonCommentBean> list;
        List<CommonCommentBean> hotList;
        // Answers are routed by tag: page loads, reports and follows by exact match, praise and
        // comment sends by prefix in the default branch.
        switch (tag) {
            case GET_COMMON_DATA:
                // The page answer has arrived, so a comment sent from now on is inserted locally
                // instead of waiting for the list.
                firstPageLoading = false;
                if (data != null && data instanceof CommentDataResponseBean) {
                    CommentDataResponseBean bean = (CommentDataResponseBean) data;
                    // The server count replaces any local count; the dialog title shows it
                    // followed by "条评论" when above zero and "最新评论" otherwise, and the host
                    // listener and bottom bar get the same number.
                    postCount = ((CommentDataResponseBean) data).commentCount;
                    topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" :
                            "最新评论");
                    if (mCommnetCommitListener != null) {
                        mCommnetCommitListener.commitComment(postCount);
                    }
                    layoutBottom.setCommentCount(postCount);
                    layoutBottom.setCommentHint(postCount);
                    hotList = bean.hotList;
                    list = bean.list;
                    // First page: hot comments, then latest comments, each group under its own
                    // title item (type_id 2), with every comment stamped type_id 1 plus object,
                    // author, title, product and theme.
                    if (1 == pageIndex) {//首页热评论
                        if (!ListUtils.isEmpty(hotList)) {
                            CommentTitleBean titleBean = new CommentTitleBean();
                            titleBean.title = "热门评论";
                            titleBean.type_id = 2;
                            titleBean.setTheme(mCurrentThemeStyle);
                            totalData.add(titleBean);
                            for (int i = 0; i < hotList.size(); i++) {
                                CommonCommentBean beans = hotList.get(i);
                                beans.type_id = 1;
                                beans.setObjectId(objectId);
                                beans.setAuthorId("" + uid);
                                beans.setTitle(title);
                                beans.setProductId(productId);
                                beans.setTheme(mCurrentThemeStyle);
                                totalData.add(beans);
                            }
                        }
                        if (!ListUtils.isEmpty(list)) {
                            CommentTitleBean titleBean = new CommentTitleBean();
                            titleBean.title = "最新评论";
                            titleBean.type_id = 2;
                            titleBean.setTheme(mCurrentThemeStyle);
                            totalData.add(titleBean);
                            for (int i = 0; i < list.size(); i++) {
                                CommonCommentBean beans = list.get(i);
                                beans.type_id = 1;
                                beans.setAuthorId("" + uid);
                                beans.setTitle(title);
                                beans.setObjectId(objectId);
                                beans.setProductId(productId);
                                beans.setTheme(mCurrentThemeStyle);
                                totalData.add(beans);
                            }

                            // The adapter is cleared and refilled from the whole of totalData,
                            // including any items supplied by the host before this page.
                            getMultiTypeAdapter().clearData();
                            getMultiTypeAdapter().addAll(totalData);
                            // Example: 10 latest comments enable load-more and raise pageIndex to
                            // 2; 7 finish loading with the no-more-data flag, so no later page is
                            // asked for.
                            if (list.size() >= 10) {
                                bpRefreshLayout.setEnableLoadmore(true);
                                pageIndex++;
                                bpRefreshLayout.finishLoadmore();
                            } else {
                                bpRefreshLayout.finishLoadmore(0, true, true);
                            }
                        } else if (!ListUtils.isEmpty(hotList)) {
                            getMultiTypeAdapter().clearData();
                            getMultiTypeAdapter().addAll(totalData);
                            bpRefreshLayout.finishLoadmore(0, true, true);
                        }
                        //没有任何评论的时候显示
                        if (ListUtils.isEmpty(hotList) && ListUtils.isEmpty(list)) {
                            // Neither hot nor latest comments: an empty-state item (type_id 4) is
                            // appended below anything already in the list.
                            ComponentCommentEmptyBean beans = new ComponentCommentEmptyBean();
                            beans.type_id = 4;
                            totalData.add(beans);
                            getMultiTypeAdapter().clearData();
                            getMultiTypeAdapter().addAll(totalData);
                        }
                        // Go-comment mode: with no comments the input opens as a top-level
                        // comment, otherwise the list scrolls to the comment title.
                        if (isGoComment) {
                            if (postCount <= 0) {
                                mPointEvent = 0;
                                showInputBottom(null,
                                        -1);
                            } else {
                                CommentUtil.scrollToCommentTitle(mRecyclerView, 70);
                            }
                        }
                    } else {
                        // Later pages: paging is settled before the items are appended; an empty
                        // page ends paging, and the adapter is refilled from the whole list either
                        // way.
                        if (!ListUtils.isEmpty(list)) {
                            if (list.size() >= 10) {
                                pageIndex++;
                                bpRefreshLayout.finishLoadmore();
                            } else {
                                bpRefreshLayout.finishLoadmore(0, true, true);
                            }
                            for (int i = 0; i < list.size(); i++) {
                                CommonCommentBean beans = list.get(i);
                                beans.type_id = 1;
                                beans.setAuthorId("" + uid);
                                beans.setTitle(title);
                                beans.setObjectId(objectId);
                                beans.setProductId(productId);
                                beans.setTheme(mCurrentThemeStyle);
                                totalData.add(beans);
                            }
                        } else {
                            bpRefreshLayout.finishLoadmore(0, true, true);
                        }
                        getMultiTypeAdapter().clearData();
                        getMultiTypeAdapter().addAll(totalData);
                    }
                }
                break;
            case "S_TAG_REPORT_COMMENT":
                ToastUtils.show("举报成功");
                break;
            // attentionType 1 means the follow took: "100" starts the badge and its one-second
            // timer; any other value or answer type resets the state to "0", showing the follow
            // button again.
            case CONCERN_USER:
                if (data != null && data instanceof CarSdConcernBean) {
                    int attentionType = ((CarSdConcernBean) data).attentionType;
                    if (1 == attentionType) {
                        followType = "100";
                        setFollowed();
                    } else {
                        followType = "0";
                        setFollowed();
                    }
                } else {
                    followType = "0";
                    setFollowed();
                }
                break;
            default:
                // Praise answers need no work here; the item was updated locally when the tap was
                // handled in update.
                if (tag.contains(S_TAG_PRAISE)) {
                } else if (tag.contains(S_TAG_REPLAY_COMMENT)) {
                    // Only top-level sends reach this branch, because a reply tag does not contain
                    // this prefix text. After the insert the list scrolls to the latest-comments
                    // title.
                    ToastUtils.show("评论成功");
                    // Action 6 inserts the cached comment, unless the first page is still coming
                    // (it lists the comment). The local count then goes up by one and
                    // the input text is cleared only after success, so a failed send keeps the
                    // typed text.
                    if (!firstPageLoading) {
                        mPresent.executeUserAction(6, tag,
                                S_TAG_REPLAY_COMMENT, getMultiTypeAdapter(), data, pageIndex, totalData);
                    }
                    CommentUtil.scrollToCommentNewTitle(mRecyclerView, 70);
                    upDateContentComment();
                    if (bottomInputViewDialog != null) {
                        bottomInputViewDialog.clearContent();
                    }
                } else if (tag.contains(S_TAG_REPLAY_COMMENT_REPLY)) {
                    ToastUtils.show("评论成功");
                    // The inserted reply is built from the fields stored by the last reply
                    // submission and cached alone in the presenter for action 9; count and input
                    // text then follow the same steps as a top-level comment.
                    CommonCommentBean creatCommentReplyBean =
                            CommentUtil.creatCommentReplyBean(mRepliesBeen, mRepliesParentCommentData);
                    if (mPresent.getCacheCommentReplyList() != null) {
                        mPresent.getCacheCommentReplyList().clear();
                        mPresent.getCacheCommentReplyList().add(creatCommentReplyBean);
                    }
                    mPresent.executeUserAction(9, tag,
                            S_TAG_REPLAY_COMMENT_REPLY, getMultiTypeAdapter(), data, pageIndex, totalData);
                    upDateContentComment();
                    if (bottomInputViewDialog != null) {
                        bottomInputViewDialog.clearContent();
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case GET_COMMON_DATA:
                // Cleared on failure too, so later sends are inserted locally rather than waiting
                // for a list that will not come.
                firstPageLoading = false;
                // A failed first page shows the empty-state item; a failed later page leaves
                // pageIndex unchanged, so the next load-more asks for the same page.
                if (pageIndex <= 1) {//展示无数据
                    ComponentCommentEmptyBean beans = new ComponentCommentEmptyBean();
                    beans.type_id = 4;
                    totalData.add(beans);
                    getMultiTypeAdapter().clearData();
                    getMultiTypeAdapter().addAll(totalData);
                }
                bpRefreshLayout.finishLoadmore();
                // Go-comment mode still scrolls to the comment title after a failed first page.
                if (pageIndex == 1 && isGoComment) {
                    CommentUtil.scrollToCommentTitle(mRecyclerView, 70);
                }
                break;
            case "S_TAG_REPORT_COMMENT":
                ToastUtils.show("举报失败");
                break;
            case CONCERN_USER:
                ToastUtils.show("关注失败");
                followType = "0";
                setFollowed();
                break;
            default:
                // Praise failures are silent; top-level and reply send failures show the error's
                // message as a toast.
                if (tag.contains(S_TAG_PRAISE)) {
                } else if (tag.contains(S_TAG_REPLAY_COMMENT)) {
                    ToastUtils.show(throwable.getMessage());
                } else if (tag.contains(S_TAG_REPLAY_COMMENT_REPLY)) {
                    ToastUtils.show(throwable.getMessage());
                }
                break;
        }
    }

    private void upDateContentComment() {
        // Example: a count of 9 becomes 10, and the bottom bar, dialog title and host listener all
        // receive 10.
        postCount++;
        layoutBottom.setCommentCount(postCount);
        layoutBottom.setCommentHint(postCount);
        topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" :
                "最新评论");
        if (mCommnetCommitListener != null) {
            mCommnetCommitListener.commitComment(postCount);
        }
    }

    @Override
    public boolean canReceive() {
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    /**
     * Returns the text after the first pre.length() characters when s contains pre:
     * ("S_TAG_PRAISE_5", "S_TAG_PRAISE_") gives "5"; without pre it gives "".
     */
    public String getItemPosition(String s, String pre) {
        if (s.contains(pre)) {
            return s.substring(pre.length(), s.length());
        } else {
            return "";
        }
    }

    private void initScrollListener() {
        mPresent.getCommentPosition(totalData);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollY = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // The host's scroll listener is called first, then the top bar decides whether to
                // show the author.
                if (onScrollListener != null) {
                    onScrollListener.onScrolled(recyclerView, dx, dy);
                }
                scrollY = scrollY + dy;

                // The author shows once the first item has scrolled off, or, while item 0 is
                // first, once its top reaches showHeaderHeight: with -125 a top of -130 shows it
                // and -100 hides it. With no view found the header stays as it is.
                int firstPos = mLinearLayoutManager.findFirstVisibleItemPosition();
                if (firstPos > 0) {
                    setTitleImage(true);
                } else {
                    View firstVisibleChildView = mLinearLayoutManager.findViewByPosition(firstPos);
                    if (firstVisibleChildView != null) {
                        if (firstVisibleChildView.getTop() <= showHeaderHeight) {
                            setTitleImage(true);
                        } else {
                            setTitleImage(false);
                        }
                    }
                }
            }
        });

    }


    /**
     * Showing reruns setFollowed, so the follow controls reappear in their current state along
     * with the badges; hiding removes every author view and the follow controls.
     */
    private void setTitleImage(boolean isShow) {
        if (isShow) {
            ivHeaderImage.setVisibility(View.VISIBLE);
            mUserNameTv.setVisibility(View.VISIBLE);
            setFollowed();
            // VIP values 1, 2 and 3 show the badge whose image setCommentInfo chose; any other
            // value hides it.
            if (1 == showVip) {
                ivVip.setVisibility(View.VISIBLE);
            } else if (2 == showVip) {
                ivVip.setVisibility(View.VISIBLE);
            } else if (3 == showVip) {
                ivVip.setVisibility(View.VISIBLE);
            } else {
                ivVip.setVisibility(View.GONE);
            }
            // The brand row shows only for a positive masterbrandid, matching the logo load in
            // setCommentInfo.
            if (masterbrandid > 0) {
                mOwnerLl.setVisibility(View.VISIBLE);
            } else {
                mOwnerLl.setVisibility(View.GONE);
            }
            if (technician == 1) {
                technicianTv.setVisibility(View.VISIBLE);
            } else {
                technicianTv.setVisibility(View.GONE);
            }
        } else {
            ivHeaderImage.setVisibility(View.GONE);
            mOwnerLl.setVisibility(View.GONE);
            noAttention.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            flComment.setVisibility(View.GONE);
            hasAttention.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            technicianTv.setVisibility(View.GONE);
            mUserNameTv.setVisibility(View.GONE);
        }
    }

    public void setOnLoadDataListener(Builder.OnLoadDataListener loadDataListener) {
        this.loadDataListener = loadDataListener;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Appends one item and hands all of totalData to the adapter, then applies header info and
     * requests the page at pageIndex. Before the view creates totalData the item is skipped, but
     * the load still runs.
     */
    public void add(IBaseBean bean, CommentInfoBeen mCommentInfoBeen) {
        if (totalData != null && bean != null) {
            totalData.add(bean);
            getMultiTypeAdapter().addAll(totalData);
        }
        setCommentInfo(mCommentInfoBeen);
        loadCommentData();
    }

    /**
     * Same steps for a list of items; before the view creates totalData the items are skipped
     * while header info and the load still run.
     */
    public void addAll(List<IBaseBean> list, CommentInfoBeen mCommentInfoBeen) {
        if (totalData != null) {
            totalData.addAll(list);
            getMultiTypeAdapter().addAll(totalData);
        }
        setCommentInfo(mCommentInfoBeen);
        loadCommentData();
    }

    /**
     * Same append without any comment request; header info goes through setCommentInfoNoComment,
     * which replaces the bottom bar with the white one.
     */
    public void addWithNoComment(List<IBaseBean> list, CommentInfoBeen mCommentInfoBeen) {
        if (totalData != null) {
            totalData.addAll(list);
            getMultiTypeAdapter().addAll(totalData);
        }
        setCommentInfoNoComment(mCommentInfoBeen);
    }


    /**
     * Builds the avatar-and-title item (type_id 3) from the info bean and appends it to totalData
     * without redrawing the adapter.
     */
    private void setComponentCommentTitleBean(CommentInfoBeen mCommentInfoBeen) {
        ComponentCommentAvatarAndTitleBean handlerComment = new ComponentCommentAvatarAndTitleBean();
        handlerComment.avatarpath = mCommentInfoBeen.avatarpath;
        handlerComment.comments = mCommentInfoBeen.postCount;
        handlerComment.type_id = 3;
        handlerComment.theme = mCurrentThemeStyle;
        totalData.add(handlerComment);
    }

    /**
     * 设置评论头部信息
     */
    public void setCommentInfo(CommentInfoBeen mCommentInfoBeen) {
        // Ignored until initView has bound the views, so header info passed before view creation
        // is dropped. Count displays change only for a positive count; a zero count leaves them as
        // they were.
        if (mCommentInfoBeen != null && mUserNameTv != null) {
            masterbrandid = mCommentInfoBeen.masterbrandid;
            ding = mCommentInfoBeen.ding;
            postCount = mCommentInfoBeen.postCount;
            isDing = mCommentInfoBeen.isDing;
            isCollect = mCommentInfoBeen.isCollect;
            uid = mCommentInfoBeen.uid;
            avatarpath = mCommentInfoBeen.avatarpath;
            followType = mCommentInfoBeen.followType;
            title = mCommentInfoBeen.title;
            userName = mCommentInfoBeen.userName;
            showVip = mCommentInfoBeen.showVip;
            technician = mCommentInfoBeen.technician;
            // The avatar is requested at the 120 size variant and drawn as a circle.
            ImageLoader3.load(PhotoPathUtil.replaceAvatarPath(avatarpath, PhotoPathUtil
                    .AVATAR_SIZE_120)).circle(true).into(ivHeaderImage);
            // Each VIP value 1, 2 or 3 picks its own badge image here; setTitleImage decides
            // whether the badge is visible.
            if (1 == showVip) {
                ivVip.setImageResource(R.drawable.component_user_yellow_vip_icon);
            } else if (2 == showVip) {
                ivVip.setImageResource(R.drawable.component_user_blue_vip_icon);
            } else if (3 == showVip) {
                ivVip.setImageResource(R.drawable.component_ico_v_big_yichelogo);
            }
            if (masterbrandid > 0) {
                ImageLoader3.load(CommentUtil.getMasterLogo(masterbrandid)).into(mOwnerIv);
            }

            mUserNameTv.setText(userName);
            if (postCount > 0) {
                topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" :
                        "最新评论");
                layoutBottom.setCommentCount(postCount);
                layoutBottom.setCommentHint(postCount);
            }
            // Praise count, praise icon and collect icon are seeded from the info bean; later taps
            // on the bottom bar flip isDing and isCollect locally.
            layoutBottom.setPraiseCount(ding);
            layoutBottom.initPraiseIconState(isDing);
            layoutBottom.setCollectIconState(isCollect);
        }
    }

    /**
     * 热议没有通用评论的走这个
     * 设置评论头部信息
     */
    public void setCommentInfoNoComment(CommentInfoBeen mCommentInfoBeen) {
        // Same filling as setCommentInfo, but the bottom bar is swapped for the white one and
        // technician is not read, so its previous value stays.
        if (mCommentInfoBeen != null && mUserNameTv != null) {
            layoutBottom.setVisibility(View.GONE);
            layoutBottomWhite.setVisibility(View.VISIBLE);
            masterbrandid = mCommentInfoBeen.masterbrandid;
            ding = mCommentInfoBeen.ding;
            postCount = mCommentInfoBeen.postCount;
            isDing = mCommentInfoBeen.isDing;
            isCollect = mCommentInfoBeen.isCollect;
            uid = mCommentInfoBeen.uid;
            avatarpath = mCommentInfoBeen.avatarpath;
            followType = mCommentInfoBeen.followType;
            title = mCommentInfoBeen.title;
            userName = mCommentInfoBeen.userName;
            showVip = mCommentInfoBeen.showVip;
            ImageLoader3.load(PhotoPathUtil.replaceAvatarPath(avatarpath, PhotoPathUtil
                    .AVATAR_SIZE_120)).circle(true).into(ivHeaderImage);
            if (1 == showVip) {
                ivVip.setImageResource(R.drawable.component_user_yellow_vip_icon);
            } else if (2 == showVip) {
                ivVip.setImageResource(R.drawable.component_user_blue_vip_icon);
            } else if (3 == showVip) {
                ivVip.setImageResource(R.drawable.component_ico_v_big_yichelogo);
            }
            if (masterbrandid > 0) {
                ImageLoader3.load(CommentUtil.getMasterLogo(masterbrandid)).into(mOwnerIv);
            }

            mUserNameTv.setText(userName);
            if (postCount > 0) {
                topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) + "条评论" :
                        "最新评论");
                layoutBottom.setCommentCount(postCount);
                layoutBottom.setCommentHint(postCount);
            }
            layoutBottom.setPraiseCount(ding);
            layoutBottom.initPraiseIconState(isDing);
            layoutBottom.setCollectIconState(isCollect);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Item taps arrive either as a CommonCommentBean carrying a click type and list position,
        // or as a String marker with the position appended.
        if (arg != null && arg instanceof CommonCommentBean) {
            CommonCommentBean commonCommentBean = (CommonCommentBean) arg;
            String clickType = commonCommentBean.getClickType();
            int position = commonCommentBean.getPostion();
            switch (clickType) {
                case "COMMENT_CONTENT":
                    // clickWhere 0 gives event suffix 4 and any other value 5; passing the bean
                    // and its position makes the input a reply to it.
                    mPointEvent = commonCommentBean.getClickWhere() == 0 ? 4 : 5;
                    showInputBottom(commonCommentBean, position);
                    break;
                case "COMMENT_PRAISE":
                    // Action 3 updates the item right away, before the praise request is sent
                    // under a tag ending in the position.
                    mPresent.executeUserAction(3, S_TAG_PRAISE + position, S_TAG_PRAISE, getMultiTypeAdapter(), null, pageIndex, totalData);
                    mPresent.praiseComment(S_TAG_PRAISE + position, commonCommentBean.getUuid(), this);
                    break;
                case "COMMENT_DETAIL_REPLY":
                    // Position 0 is skipped. The returned bean replaces the adapter item at its
                    // position and is cached alone in the presenter, and its new-comment count
                    // adds to the total: 12 plus 3 gives 15 on every display.
                    if (position > 0) {
                        if (mPresent.getCacheCommentReplyList() != null) {
                            mPresent.getCacheCommentReplyList().clear();
                            mPresent.getCacheCommentReplyList().add(commonCommentBean);
                        }
                        getMultiTypeAdapter().getData().set(commonCommentBean.getPostion(), commonCommentBean);
                        getMultiTypeAdapter().notifyItemChanged(commonCommentBean.getPostion());
                        // 累加新增评论数并刷新显示
                        postCount = postCount + commonCommentBean.getNewCommentCount();
                        topDialogTitleTv.setText(postCount > 0 ? CommentUtil.getCommentCount(postCount) +
                                "条评论" : "最新评论");
                        layoutBottom.setCommentCount(postCount);
                        layoutBottom.setCommentHint(postCount);
                        if (mCommnetCommitListener != null) {
                            mCommnetCommitListener.commitComment(postCount);
                        }
                    }
                    break;
                case "COMMENT_REPORT":
                    // Records the report analytics event before the login check, so it fires even
                    // when the dialog never opens.
                    EventorUtils.pointClickCtitleAndCrgn("jubao", "tanceng");
                    showReportDialog(commonCommentBean);
                    break;
                default:
                    break;
            }
        }
        if (arg != null && arg instanceof String) {

            String data = arg.toString();
            // The text left after removing the marker is parsed as the position:
            // "COMMENT_TITLE_IMAGE_ITEM7" opens the input with position 7, and a non-numeric
            // remainder throws NumberFormatException. With no parent the send is top-level
            // whatever the position.
            if (data.contains("COMMENT_TITLE_IMAGE_ITEM")) {
                mPointEvent = 0;
                showInputBottom(null,
                        Integer.parseInt(data.replace("COMMENT_TITLE_IMAGE_ITEM", "")));
            }
            if (data.contains("COMMENT_EMPTY_ITEM")) {
                mPointEvent = 0;
                showInputBottom(null,
                        Integer.parseInt(data.replace("COMMENT_EMPTY_ITEM", "")));
            }
        }
    }

    private void showReportDialog(CommonCommentBean commonCommentBean) {
        // Signed out: only the login dialog opens; onLoginConsumer does nothing, so the report has
        // to be started again after login.
        if (!ModelServiceUtil.isLogin()) {
            io.reactivex.Observable<Intent> loginOb = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginOb != null) {
                loginOb.subscribe(onLoginConsumer, onErrorConsumer);
            }
        } else {
            int userId = UserUtil.getUserId();
            // Reporting one's own comment stops with a toast; otherwise the presenter shows the
            // report choices.
            if (userId == commonCommentBean.getUserId()) {
                ToastUtils.show("不能举报自己");
            } else {
                mPresent.showReportMethod(getContext(), commonCommentBean, this);
            }
        }
    }


    /**
     * 显示评价content回复
     */
    public void showInputBottom(final CommonCommentBean parentCommentBean, final int position) {
        // Same login gate as reporting: while signed out only the login dialog opens, and the
        // input does not open after login.
        if (!ModelServiceUtil.isLogin()) {
            io.reactivex.Observable<Intent> loginOb = ModelServiceUtil.doLoginDialogWithResult(mActivity);
            if (loginOb != null) {
                loginOb.subscribe(onLoginConsumer, onErrorConsumer);
            }
        } else {
            // The dialog is created once and reused, so its text stays between openings until a
            // successful send clears it.
            if (bottomInputViewDialog == null) {
                bottomInputViewDialog = new BottomInputViewDialogNew((AppCompatActivity) mActivity);
            }
            // The hint comes from the parent comment, null for a top-level comment.
            bottomInputViewDialog.showWithContent(CommentUtil.getInputHint(parentCommentBean), new
                    BottomInputViewDialogNew.SendListener() {
                        @Override
                        public boolean send(String content, String refer, String extraJson, EditText editView) {
                            // With both content and refer empty nothing is sent; true is returned
                            // either way.
                            if (!StringUtils.isEmpty(content) || !StringUtils.isEmpty(refer)) {
                                // refer is passed on as parentCommentId and extraJson as at.
                                submitCommentContent(parentCommentBean, content, refer, extraJson, position);
                                // mPointEvent is read at send time: 0 gives "pinglunfabu", 3 gives
                                // "pinglunfabu3".
                                EventorUtils.pointClickCtitle(mPointEvent == 0 ? "pinglunfabu" : "pinglunfabu" +
                                        mPointEvent);
                            }
                            return true;
                        }
                    });
        }
    }

    /**
     * 提交评论内容
     *
     * @param parentCommentData
     * @param content
     * @param parentCommentId
     */
    private void submitCommentContent(CommonCommentBean parentCommentData, String content, String parentCommentId
            , String at, int position) {

        // The send time in milliseconds serves as the local comment id and as the tag suffix, so
        // each send's answer comes back under its own tag.
        long currentTimeMillis = System.currentTimeMillis();
        String postUcommentId = "" + currentTimeMillis;
        String cacheTag = S_TAG_REPLAY_COMMENT + currentTimeMillis;
        String replyTag = S_TAG_REPLAY_COMMENT_REPLY + currentTimeMillis;
        // A reply needs both a parent and a positive position; the bottom bar's -1, or any call
        // without a parent, sends a top-level comment.
        if (parentCommentData != null && position > 0) {
            parentCommentData.setPostion(position);
            // Reply and parent are stored for the reply success branch, which builds the inserted
            // item from them.
            mRepliesBeen = CommentUtil.getRepliesBeen(content, parentCommentId, parentCommentData, postUcommentId);
            mRepliesParentCommentData = parentCommentData;
            mPresent.submitComment(replyTag, productId, objectId, title, CommentUtil.getCommentId(parentCommentData), content
                    , parentCommentId, at, this);
        } else {
            // Top-level: the local bean is built now and cached as the single entry of the
            // presenter's list, for action 6 to insert on success.
            CommonCommentBean creatCommentBean = CommentUtil.creatCommentBean(productId, objectId,
                    mCurrentThemeStyle, content, parentCommentId, at, postUcommentId, uid,
                    parentCommentData);
            if (mPresent.getCacheCommentList() != null) {
                mPresent.getCacheCommentList().clear();
                mPresent.getCacheCommentList().add(creatCommentBean);
            }
            mPresent.submitComment(cacheTag, productId, objectId, title, CommentUtil.getCommentId(parentCommentData), content
                    , parentCommentId, at, this);
        }
    }

    /**
     * Empty callbacks: the login result is ignored, so the action that asked for login is not
     * resumed, and errors from the login flow are dropped.
     */
    ResultConsumer<Intent> onLoginConsumer = new ResultConsumer<Intent>() {
        @Override
        public void accept(Intent intent) throws Exception {

        }
    };

    ResultConsumer<Throwable> onErrorConsumer = new ResultConsumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {

        }
    };

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Both close buttons send the analytics event only in dialog mode; closing is left to the
        // back listener, and without one the tap does nothing else.
        if (i == R.id.car_close || i == R.id.comment_car_iv_close) {
            if (mIsOpenDialog) {
                EventorUtils.pointClickCtitle("guanbi");
            }
            if (backClickListener != null) {
                backClickListener.back();
            }
        } else if (i == R.id.iv_header_image) {
            //进入个人主页
            ModelServiceUtil.openPersonalHomepageActivity(mActivity, 1, uid);
        }
    }

    /**
     * Read in initView, so it takes effect only when set before the view is created.
     */
    public void setHasTitle(boolean hasTitle) {
        this.hasTitle = hasTitle;
    }

    public void setShowAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }


    @Override
    public void onCommentClick() {
        // The bottom-bar comment icon opens a top-level input with event suffix 1.
        mPointEvent = 1;
        showInputBottom(null,
                -1);
    }

    @Override
    public void onCommentContentClick() {
        // With no comments, or with the comment area already on screen, the box opens a top-level
        // input (suffix 3); otherwise the first tap scrolls to the comment title and a second tap
        // opens it.
        if (postCount == 0) {
            mPointEvent = 3;
            showInputBottom(null,
                    -1);
        } else {
            if (CommentUtil.getIsInCommentArea(mRecyclerView)) {
                mPointEvent = 3;
                showInputBottom(null,
                        -1);
            } else {
                CommentUtil.scrollToCommentTitle(mRecyclerView, 70);
            }
        }
    }

    @Override
    public void onCommentCollectClick() {
        // The host listener gets the bar first; then the collect state flips locally whatever the
        // listener does, e.g. false becomes true and the icon follows.
        if (collectListener != null) {
            collectListener.onCollect(layoutBottom);
        }
        isCollect = !isCollect;
        if (layoutBottom != null) {
            layoutBottom.setCollectIconState(isCollect);
        }
    }

    @Override
    public void onCommentPraiseClick() {
        if (praiseTopicListener != null) {
            praiseTopicListener.pariseTopic(layoutBottom);
        }
        // The host listener is called even when the toggle below is then blocked. The animation
        // plays only when going from not praised to praised; with isNoCancel a praised state stays
        // praised.
        if (layoutBottom != null && isAdded()) {
            if (!isDing) {
                AnimationControllerUtil.showPraiseUpAnimation(mActivity, layoutBottom.getmCommentPraiseIv());
            }
            if (isDing && isNoCancel) {
                return;
            }
            isDing = !isDing;
            layoutBottom.setPraiseIcon(isDing);
        }
    }

    /**
     * Applies to the bar at once when it exists; before view creation getIntentData later replaces
     * the flag with the "isShowShare" argument.
     */
    public void setShowShare(boolean showShare) {
        isShowShare = showShare;
        if (layoutBottom != null) {
            layoutBottom.setShowShare(isShowShare);
        }
    }

    @Override
    public void onCommentShareClick() {
        if (mShareListener != null) {
            mShareListener.onShare(layoutBottom);
        }
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        this.backClickListener = listener;
    }

    /**
     * Accepts share data and keeps nothing of it.
     */
    public void setShareData(ShareData shareData) {

    }

    public void setOnPraiseTopicListener(OnPraiseTopicListener listener) {
        this.praiseTopicListener = listener;
    }

    public void setOnCommentCommitListener(OnCommentCommmitListener listener) {
        this.mCommnetCommitListener = listener;
    }

    public void setOnCollectListener(OnCollectListener listener) {
        this.collectListener = listener;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.mShareListener = listener;
    }

    public void addOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnAttentionListener(OnAttentionListener onAttentionListener) {
        this.onAttentionListener = onAttentionListener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in onCreate, so later item taps no longer reach this
        // fragment.
        CommentObservable.getInstance().deleteObserver(this);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Coming back with the input dialog open, focus returns to its text field and the keyboard
        // is asked for on the next message, after the focus change.
        if (mActivity != null && bottomInputViewDialog != null && bottomInputViewDialog.isShowing()) {
            final InputMethodManager inputMethodManager = (InputMethodManager) mActivity.getSystemService(Context
                    .INPUT_METHOD_SERVICE);
            if (bottomInputViewDialog.getInputEt() != null && inputMethodManager != null) {
                bottomInputViewDialog.getInputEt().requestFocus();// 自动获取焦点
                bottomInputViewDialog.getInputEt().post(new Runnable() {
                    @Override
                    public void run() {
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                                0);

                    }
                });
            }
        }
    }

    public interface OnCollectListener {
        void onCollect(CommentBottomNavigation view);
    }

    public interface OnBackClickListener {
        void back();
    }

    public interface OnPraiseTopicListener {
        void pariseTopic(CommentBottomNavigation view);
    }

    public interface OnShareListener {
        void onShare(CommentBottomNavigation view);
    }

    /**
     * Receives the comment total whenever it changes: on a page answer, a successful send or a
     * detail reply.
     */
    public interface OnCommentCommmitListener {
        void commitComment(int count);
    }

    public interface OnScrollListener {
        void onScrolled(RecyclerView recyclerView, int dx, int dy);
    }

    /**
     * Called one second after a follow succeeds, when the followed badge hides.
     */
    public interface OnAttentionListener {
        void attentionSuccess();
    }


    /**
     * Collects arguments and listeners and builds the fragment once; flags go into the arguments
     * through newInstance, everything else is set straight on the instance.
     */
    public static class Builder {
        private String productId;
        private String objectId;
        private ShareData shareData;
        private OnBackClickListener backListener;
        private OnPraiseTopicListener onPraiseTopicListener;
        private OnCollectListener onCollectListener;
        private OnShareListener onShareListener;
        private OnLoadDataListener loadDataListener;
        MultiRecycleAdapter<IBaseBean, RecycleViewHolder>
                adapter;
        private boolean hasTitle;
        private OnCommentCommmitListener mCommentcommitlistenr;
        private int themeStyle;
        private int dialogHeight;
        /**
         * Defaults: comment box and praise shown, collect and share hidden, unlike the
         * four-argument newInstance where all are false.
         */
        private boolean isShowContent = true;
        private boolean isShowCollect = false;
        private boolean isShowPraise = true;
        private boolean isShowShare = false;
        private boolean isGoComment;
        private boolean isOpenDialog;
        private boolean showAttention;
        private boolean isShowInput = false;
        private OnAttentionListener onAttentionListener;
        private OnScrollListener onScrollListener;
        private boolean isNoCancel = false;
        /**
         * Built on the first call to build and returned by every later call.
         */
        CommentFragment commentFragment;

        public Builder setShowInput(boolean showInput) {
            isShowInput = showInput;
            return this;
        }

        public Builder setNoCancel(boolean noCancel) {
            isNoCancel = noCancel;
            return this;
        }

        public Builder setShareData(ShareData shareData) {
            this.shareData = shareData;
            return this;
        }

        public Builder setOnBackClickListener(OnBackClickListener listener) {
            this.backListener = listener;
            return this;
        }

        public Builder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public Builder setObjectId(String objectId) {
            this.objectId = objectId;
            return this;
        }

        public Builder setOnPraiseTopicListener(OnPraiseTopicListener listener) {
            this.onPraiseTopicListener = listener;
            return this;
        }

        public Builder setOnCollectListener(OnCollectListener listener) {
            this.onCollectListener = listener;
            return this;
        }

        public Builder setOnShareListener(OnShareListener listener) {
            this.onShareListener = listener;
            return this;
        }

        public Builder addOnScrollListener(OnScrollListener listener) {
            this.onScrollListener = listener;
            return this;
        }

        public Builder setHasTitle(boolean isHasTitle) {
            this.hasTitle = isHasTitle;
            return this;
        }

        /**
         * 设置主题
         *
         * @param themeStyle 主题
         */
        public Builder setThemeStyle(int themeStyle) {
            this.themeStyle = themeStyle;
            return this;
        }

        /**
         * 设置评论弹出框的高度
         *
         * @param dialogHeight 高度
         * @return
         */

        public Builder setDialogHeight(int dialogHeight) {
            this.dialogHeight = dialogHeight;
            return this;
        }

        /**
         * 设置是否显示底部评论框
         *
         * @param isShowContent 是否显示
         * @return
         */
        public Builder setShowContent(boolean isShowContent) {
            this.isShowContent = isShowContent;
            return this;
        }

        /**
         * 设置是否显示底部收藏
         *
         * @param isShowCollect 是否显示
         * @return
         */
        public Builder setShowCollect(boolean isShowCollect) {
            this.isShowCollect = isShowCollect;
            return this;
        }

        /**
         * 设置是否显示底部点赞
         *
         * @param isShowPraise 是否显示
         * @return
         */
        public Builder setShowPraise(boolean isShowPraise) {
            this.isShowPraise = isShowPraise;
            return this;
        }

        /**
         * 设置是否显示底部分享
         *
         * @param isShowShare 是否显示
         * @return
         */
        public Builder setShowShare(boolean isShowShare) {
            this.isShowShare = isShowShare;
            return this;
        }

        /**
         * 弹出底部评论框
         *
         * @param isGoComment
         * @return
         */
        public Builder setGoComment(boolean isGoComment) {
            this.isGoComment = isGoComment;
            return this;
        }

        /**
         * 是否使用弹窗形式
         *
         * @param isOpenDialog
         * @return
         */
        public Builder setOpenDialog(boolean isOpenDialog) {
            this.isOpenDialog = isOpenDialog;
            return this;
        }

        /**
         * 设置关注回调
         *
         * @param listener
         * @return
         */
        public Builder setOnAttentionListener(OnAttentionListener listener) {
            this.onAttentionListener = listener;
            return this;
        }

        /**
         * 显示关注
         *
         * @param showAttention
         * @return
         */
        public Builder setShowAttention(boolean showAttention) {
            this.showAttention = showAttention;
            return this;
        }

        public Builder setCommentCommitListener(OnCommentCommmitListener listener) {
            this.mCommentcommitlistenr = listener;
            return this;
        }

        public Builder setOnLoadDataListener(OnLoadDataListener loadDataListener) {
            this.loadDataListener = loadDataListener;
            return this;
        }

        /**
         * Host loader that replaces the fragment's own first-page request.
         */
        public interface OnLoadDataListener {
            void loadData();
        }

        public Builder setAdapter(MultiRecycleAdapter<IBaseBean, RecycleViewHolder> adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Only the first call creates and configures the fragment; later calls return the same
         * instance and ignore setters called since.
         */
        public CommentFragment build() {
            if (commentFragment == null) {
                commentFragment = CommentFragment.newInstance(productId, objectId, isGoComment, isOpenDialog, isShowContent, isShowCollect, isShowPraise, isShowShare, isNoCancel);
                // A null adapter leaves getMultiTypeAdapter to create the default
                // CommentBaseAdapter when the view is built.
                commentFragment.setMultiTypeAdapter(adapter);
                commentFragment.setOnLoadDataListener(loadDataListener);
                commentFragment.setShareData(shareData);
                commentFragment.setOnBackClickListener(backListener);
                commentFragment.setOnPraiseTopicListener(onPraiseTopicListener);
                commentFragment.setOnCommentCommitListener(mCommentcommitlistenr);
                commentFragment.setOnCollectListener(onCollectListener);
                commentFragment.setOnShareListener(onShareListener);
                commentFragment.addOnScrollListener(onScrollListener);
                commentFragment.setHasTitle(hasTitle);
                commentFragment.setCurrentThemeStyle(themeStyle);
                commentFragment.setDialogHeight(dialogHeight);
                commentFragment.setShowAttention(showAttention);
                commentFragment.setOnAttentionListener(onAttentionListener);
                commentFragment.setShowInput(isShowInput);
            }
            return commentFragment;
        }
    }

}
