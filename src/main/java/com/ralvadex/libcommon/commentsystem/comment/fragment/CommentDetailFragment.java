/*
 * Shows one top-level comment with its paged replies, and handles reply, praise, more and report
 * actions on them through a CommentPresent instance. onCreate creates the presenter and registers
 * with the shared CommentObservable. onViewCreated reads the arguments, builds the views and
 * requests the first page. Presenter results come back through onRequestSuccess and onRequestFail,
 * routed by request tag, while item clicks arrive through update() and are passed on to the
 * presenter. New replies and a praise of the top comment are collected so that getNewComment can
 * report them to the host.
 */
package com.ralvadex.libcommon.commentsystem.comment.fragment;

import carmodel.presenter.RequestListener;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.BPBaseFragment;
import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.commentsystem.been.CommentDetailDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentReplyBean;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentDetailAdapter;
import com.ralvadex.libcommon.commentsystem.comment.listener.OnNewCommentListener;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.observer.CommentObservable;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.commentsystem.util.CommentFragmentEvent;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.commentsystem.util.EventorUtils;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the RequestListener for every presenter call and as an Observer of CommentObservable, so
 * request results and click events share the fields below without any locking; all of it is
 * expected to run on the main thread.
 */
public class CommentDetailFragment extends BPBaseFragment implements RequestListener, View.OnClickListener, Loading.OnReloadListener, OnLoadmoreListener, Observer {

    private CommentPresent mPresent;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private CommentDetailAdapter mMultiTypeAdapter;
    private Activity mActivity;
    private String productId;
    private String objectId;
    /**
     * Id of the top comment whose replies are listed; sent with each detail request and required
     * to be non-empty before getNewComment notifies.
     */
    private String topId;
    /**
     * Author id as the raw argument string; it is passed to each bean and parsed into authorId
     * only when non-empty, otherwise authorId stays 0.
     */
    private String author;
    private int authorId;
    private String title;

    public static final String AUTHOR_ID = "authorId";
    public static final String PRODUCT_ID = "productId";
    public static final String OBJECT_ID = "objectId";
    public static final String TOP_ID = "topId";
    public static final String TITLE = "title";
    public static final String THEME = "theme";
    public static final String POS = "pos";
    public static final String COMMENT_BEAN = "commentBean";
    public static final String S_TAG_REPLAY_COMMENT_DETAIL = "S_TAG_REPLAY_COMMENT_DETAIL";
    public static final String S_TAG_REPLAY_COMMENT_REPLY_DETAIL = "S_TAG_REPLAY_COMMENT_REPLY_DETAIL";
    public static final String GET_COMMON_DATA_DETAIL = "GET_COMMON_DATA_DETAIL";
    public static final String DIALOG_HEIGHT = "dialogHeight";
    public static final String ISGOCOMMENT = "isGoComment";
    public static final String IS_NO_CANCEL = "isNoCancel";
    public static final String IS_SHOW_COLLECT = "isShowCollect";
    public static final String IS_SHOW_CONTENT = "isShowContent";
    public static final String IS_SHOW_INPUT = "isShowInput";
    public static final String IS_SHOW_PRAISE = "isShowPraise";
    public static final String IS_SHOW_SHARE = "isShowShare";

    private BPRefreshLayout bpRefreshLayout;

    private TextView tvTitle;

    private RelativeLayout rlContent;
    private TextView textReply;

    private int theme;
    private int topUid;
    /**
     * Reply count shown in the title: set from the first page, then raised by one for each
     * successful reply sent here.
     */
    private int total;
    /**
     * Null until the first page arrives, so the reply box does nothing before then.
     */
    private CommonCommentBean topComment;
    /**
     * Everything given to the adapter, in display order: the top comment first, then replies in
     * the order they arrived; getLastId reads its last entry for paging.
     */
    private List<IBaseBean> totalData = new ArrayList<>(); //总数据
    /**
     * Next page to request; it advances only after a page with at least 10 replies, so a short or
     * failed page leaves it unchanged.
     */
    private int pageIndex = 1;
    /**
     * Gets one entry per successful reply, taken from the presenter's comment map by request tag,
     * and is handed to the listener in getNewComment.
     */
    private List<String> mNewCommentList = new ArrayList<>(); //从评论详情页返回用于增加显示评论
    private int pos;//点击评论详情的位置
    private FrameLayout content;
    private ImageView ivBack;
    private FrameLayout flTitle;
    private View view;
    private View llBottom;
    /**
     * Set only by the bean-based factory; a praise at position "0" updates its like count and
     * agreed flag in place.
     */
    private CommonCommentBean parentComment;
    /**
     * Set when a praise at position "0" succeeds, so getNewComment reports even when no reply was
     * added.
     */
    private boolean isClickLike;//是否点赞
    private OnBackListener onBackListener;
    private OnNewCommentListener onNewCommentListener;
    /**
     * Chooses the compact header with a close icon instead of the full back bar.
     */
    private boolean mIsOpenDialog;
    public static final String IS_OPEN_DIALOG = "isOpenDialog";

    public interface OnBackListener {
        void back();
    }

    /**
     * Sets the page title from CommentFragmentEvent, looked up by this class's simple name.
     */
    public CommentDetailFragment() {
        setPtitle(CommentFragmentEvent.getValueByKey(CommentDetailFragment.class.getSimpleName()));
    }

    /**
     * Stores no POS, COMMENT_BEAN or dialog flag, so pos reads 0, parentComment is null and the
     * like-count update on praise is skipped.
     */
    public static CommentDetailFragment newInstance(String productId, String objectId, String topId, String authorId, String title, int theme) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productId);
        bundle.putString(OBJECT_ID, objectId);
        bundle.putString(TOP_ID, topId);
        bundle.putString(AUTHOR_ID, authorId);
        bundle.putString(TITLE, title);
        bundle.putInt(THEME,theme);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * A null parentComment leaves every id unset, so topId is null and getNewComment never
     * notifies; only theme, pos and the dialog flag are stored in that case.
     */
    public static CommentDetailFragment newInstance(CommonCommentBean parentComment, int theme, int pos, boolean isOpenDialog) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        if (parentComment != null) {
            bundle.putSerializable(COMMENT_BEAN, parentComment);
            bundle.putString(PRODUCT_ID, parentComment.getProductId());
            bundle.putString(OBJECT_ID, parentComment.getObjectId());
            bundle.putString(TOP_ID, parentComment.getId());
            bundle.putString(AUTHOR_ID, parentComment.getAuthorId());
            bundle.putString(TITLE, parentComment.getTitle());
        }
        bundle.putInt(THEME,theme);
        bundle.putInt(POS, pos);
        bundle.putBoolean(IS_OPEN_DIALOG,isOpenDialog);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the first factory but with pos; the dialog flag is absent and reads false.
     */
    public static CommentDetailFragment newInstance(String productId, String objectId, String topId, String authorId, String title, int theme, int pos) {
        CommentDetailFragment fragment = new CommentDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PRODUCT_ID, productId);
        bundle.putString(OBJECT_ID, objectId);
        bundle.putString(TOP_ID, topId);
        bundle.putString(AUTHOR_ID, authorId);
        bundle.putString(TITLE, title);
        bundle.putInt(THEME,theme);
        bundle.putInt(POS, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    /**
     * The registration lasts until onDestroy removes it, so click events on the shared observable
     * reach this instance for the whole of that span.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresent = new CommentPresent();
        CommentObservable.getInstance().addObserver(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.component_fragment_comment_detail, container, false);
        return view;
    }

    /**
     * Arguments must be read before setTheme and initView, because setStyle depends on theme and
     * mIsOpenDialog.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getIntentData();
        if (mPresent != null) {
            mPresent.setTheme(theme);
        }
        initView();
        // totalData is cleared only before any full page has been loaded; when the view is rebuilt
        // after paging, the data is kept and initData asks for the next page after the last id.
        if (1 >= pageIndex) {
            totalData.clear();
        }
        initData();
    }


    /**
     * Missing keys give null strings, 0 for ints and false for the flag; this runs each time the
     * view is built, so the pointScan call repeats with it.
     */
    private void getIntentData() {
        if (getArguments() != null) {
            productId = getArguments().getString(PRODUCT_ID);
            objectId = getArguments().getString(OBJECT_ID);
            topId = getArguments().getString(TOP_ID);
            author = getArguments().getString(AUTHOR_ID);
            title = getArguments().getString(TITLE);
            theme = getArguments().getInt(THEME);
            pos = getArguments().getInt(POS);
            parentComment = (CommonCommentBean) getArguments().getSerializable(COMMENT_BEAN);
            mIsOpenDialog = getArguments().getBoolean(IS_OPEN_DIALOG);
            // Integer.parseInt throws NumberFormatException if the argument is not a decimal
            // integer.
            if (!StringUtils.isEmpty(author)) {
                authorId = Integer.parseInt(author);
            }
            EventorUtils.pointScan("huifupinglunye", productId, objectId);
        }
    }

    /**
     * The RecyclerView is created in code and placed into the content container; refresh and
     * load-more both start disabled, and load-more is turned on only after a full first page.
     */
    private void initView() {
        llBottom = view.findViewById(R.id.ll_bottom);
        rlContent = view.findViewById(R.id.rl_content);
        flTitle = view.findViewById(R.id.fl_title);
        bpRefreshLayout = view.findViewById(R.id.bp_refresh);
        content = view.findViewById(R.id.content);
        tvTitle = view.findViewById(R.id.tv_title);
        ivBack = view.findViewById(R.id.iv_back);
        textReply = view.findViewById(R.id.text_reply);
        ivBack.setOnClickListener(this);
        textReply.setOnClickListener(this);
        mRecyclerView = new RecyclerView(mActivity);
        bpRefreshLayout.initRefreshViews();
        bpRefreshLayout.setEnableRefresh(false);
        bpRefreshLayout.setEnableLoadmore(false);
        bpRefreshLayout.setOnLoadmoreListener(this);
        mLinearLayoutManager = new LinearLayoutManager(mActivity);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(getMultiTypeAdapter());
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        content.addView(mRecyclerView);
        // In dialog mode the header height comes from the y72 dimension, and the content top
        // margin is set to the same value so the list starts just below the header.
        if (mIsOpenDialog){
            ViewGroup.LayoutParams layoutParams = flTitle.getLayoutParams();
            layoutParams.height = (int)LibCommonConfig.getContext().getResources().getDimension(R.dimen.y72);
            ((FrameLayout.LayoutParams) rlContent.getLayoutParams()).topMargin = layoutParams.height;
            flTitle.setBackgroundDrawable(LibCommonConfig.getApplication().getResources().getDrawable(R.drawable.component_comment_detail_header_white_bg));
            ivBack.setImageResource(R.drawable.common_ic_back_cross);
        }else {
            ivBack.setImageResource(R.drawable.component_nar_ico_back_black);
        }
        // Runs last so that the dark theme can replace the header background and icon chosen
        // above.
        setStyle();
    }

    /**
     * Only theme 1 changes anything, switching to a dark palette with its own dialog and
     * non-dialog icons; any other value keeps the layout defaults and the icons set in initView.
     */
    private void setStyle() {
        if (1 == theme){
            rlContent.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.component_c_222222));
            if (mIsOpenDialog) {
                flTitle.setBackgroundDrawable(LibCommonConfig.getApplication().getResources().getDrawable(R.drawable.component_comment_detail_header_black_bg));
                ivBack.setImageResource(R.drawable.component_d_ic_close);
            }else {
                flTitle.setBackgroundColor(ContextCompat.getColor(mActivity,R.color.component_c_222222));
                ivBack.setImageResource(R.drawable.common_d_white_back);
            }
            tvTitle.setTextColor(ContextCompat.getColor(mActivity,R.color.component_c_ffffff));
            textReply.setTextColor(ContextCompat.getColor(mActivity,R.color.component_c_a7a7a7));
            textReply.setBackgroundResource(R.drawable.component_shape_c_2f2f2f_round_16);
        }
    }

    /**
     * The first call sends pageIndex 1 and an empty last id, because totalData is still empty at
     * that point.
     */
    private void initData() {
        mPresent.loadCommentDataDetail(GET_COMMON_DATA_DETAIL,
                productId, objectId, topId, pageIndex, getLastId(), this);
    }

    /**
     * Returns the id of the last entry only when it is a CommonCommentBean; an empty list or any
     * other last entry gives "". For example, after a first page with no replies, it returns the
     * top comment's id.
     */
    private String getLastId(){
        if (!ListUtils.isEmpty(totalData)) {
            IBaseBean iBaseBean = totalData.get(totalData.size() - 1);
            if (iBaseBean instanceof CommonCommentBean){
                CommonCommentBean comment = (CommonCommentBean) iBaseBean;
                if (comment != null) {
                    return comment.getId();
                }
            }
        }
        return "";
    }

    /**
     * Created once and reused, so it survives when the view is rebuilt while the fragment lives.
     */
    private MultiRecycleAdapter getMultiTypeAdapter() {
        if (mMultiTypeAdapter == null) {
            mMultiTypeAdapter = new CommentDetailAdapter(mActivity);
        }
        return mMultiTypeAdapter;
    }

    /**
     * The reply box opens the presenter's input with mode 2 and position -1, aimed at the top
     * comment.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            EventorUtils.pointClickCtitle("guanbi");
            if (onBackListener != null){
                onBackListener.back();
            }
        } else if (id == R.id.text_reply) {
            EventorUtils.pointClickCtitle("huifukuang");
            if (topComment != null) {
                mPresent.showInputBottomDetail(2, topComment, -1, authorId, mActivity, productId, objectId, title,theme, this);
            }
        }
    }

    /**
     * Reached only after onRequestSuccess has enabled load-more on a full first page.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onRequestStart(String tag) {
    }

    /**
     * Tags decide the branch: the detail load, the report, and prefixed praise and reply tags that
     * carry an item position or key after the prefix.
     */
    @Override
    public void onRequestSuccess(String tag, Object response) {
        switch (tag) {
            case GET_COMMON_DATA_DETAIL:
                if (response != null && response instanceof CommentDetailDataResponseBean) {
                    CommentDetailDataResponseBean commentDataDetailBean = (CommentDetailDataResponseBean) response;
                    llBottom.setVisibility(View.VISIBLE);
                    // Only the first page sets the count, the title and the top comment, which is
                    // inserted ahead of every reply.
                    if (1 >= pageIndex) {
                        total = commentDataDetailBean.total;
                        tvTitle.setText(total + "条回复");
                        topComment = commentDataDetailBean.topComment;
                        if (topComment != null) {
                            topUid = topComment.getUserId();
                            // type_id 1 marks the top comment and 2 marks replies; these are the
                            // only values this class sets.
                            topComment.type_id = 1;
                            topComment.setAuthorId(author);
                            topComment.setFrom(2);
                            topComment.setTheme(theme);
                            totalData.add(topComment);
                        }
                    }
                    List<CommonCommentReplyBean> list = commentDataDetailBean.list;
                    if (!ListUtils.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            CommonCommentReplyBean commonCommentReplyBean = list.get(i);
                            commonCommentReplyBean.type_id = 2;
                            commonCommentReplyBean.setTheme(theme);
                            commonCommentReplyBean.setAuthorId(author);
                            totalData.add(commonCommentReplyBean);
                        }
                        // Ten replies counts as a full page. For example, 10 replies on page 1
                        // enable load-more and move pageIndex to 2, while 7 replies end loading
                        // with the no-more-data flag.
                        if (list.size() >= 10) {
                            // Load-more is enabled once, on the first full page; later pages only
                            // advance the index.
                            if (1 == pageIndex) {
                                bpRefreshLayout.setEnableLoadmore(true);
                            }
                            pageIndex = pageIndex + 1;
                            bpRefreshLayout.finishLoadmore();
                        } else {
                            bpRefreshLayout.finishLoadmore(0, true, true);
                        }
                    } else {
                        bpRefreshLayout.finishLoadmore(0, true, true);
                    }
                    // The adapter is cleared and refilled with the whole totalData on every page
                    // instead of appending only the new rows.
                    getMultiTypeAdapter().clearData();
                    getMultiTypeAdapter().addAll(totalData);
                } else {
                    // A null or unexpected response still ends the loading state and marks that no
                    // more data is available.
                    bpRefreshLayout.finishLoadmore(0, true, true);
                }
                break;
            case "S_TAG_REPORT_COMMENT":
                ToastUtils.show("举报成功");
                break;
            default:
                // The presenter takes the position from the text after the prefix; only position
                // "0" changes parentComment and isClickLike, and other positions were already
                // updated in the list before the request was sent.
                if (tag.contains("S_TAG_PRAISE_")) {
                    String position = mPresent.getItemPosition(tag, "S_TAG_PRAISE_");
                    if ("0".equals(position)) {
                        if (parentComment != null) {
                            parentComment.setLikeCount(parentComment.getLikeCount()+1);
                            parentComment.setIsAgreed(true);
                        }
                        isClickLike = true;
                    }
                } else if (tag.contains(S_TAG_REPLAY_COMMENT_DETAIL)) {
                    ToastUtils.show("评论成功");
                    // Action 6 handles a reply to the top comment and 9 a reply to a reply; the
                    // presenter inserts the response into the adapter and totalData before the
                    // list scrolls and the count goes up.
                    mPresent.executeUserActionDetail(6, tag, S_TAG_REPLAY_COMMENT_DETAIL, getMultiTypeAdapter(), response, pageIndex, totalData);
                    CommentUtil.scrollToDetailCommentTitleTop(mRecyclerView);
                    upDateContentComment();
                    mNewCommentList.add(mPresent.getComment().get(tag));
                    if (mPresent != null) {
                        mPresent.clearInputContent();
                    }
                } else if (tag.contains(S_TAG_REPLAY_COMMENT_REPLY_DETAIL)) {
                    ToastUtils.show("评论成功");
                    mPresent.executeUserActionDetail(9, tag, S_TAG_REPLAY_COMMENT_REPLY_DETAIL, getMultiTypeAdapter(), response, pageIndex, totalData);
                    CommentUtil.scrollToDetailCommentTitleTop(mRecyclerView);
                    upDateContentComment();
                    mNewCommentList.add(mPresent.getComment().get(tag));
                    if (mPresent != null) {
                        mPresent.clearInputContent();
                    }
                }
        }
    }

    /**
     * Raises the count locally, without fetching again. For example, 12 replies becomes "13条回复".
     */
    private void upDateContentComment() {
        total = total + 1;
        tvTitle.setText(total + "条回复");
    }


    /**
     * A failed detail load only ends load-more; pageIndex is unchanged, so the next load-more asks
     * for the same page again.
     */
    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        switch (tag) {
            case GET_COMMON_DATA_DETAIL:
                bpRefreshLayout.finishLoadmore();
                break;
            case "S_TAG_REPORT_COMMENT":
                ToastUtils.show("举报失败");
                break;
            default:
                // A failed praise does nothing here, so the count already raised in the list is
                // not rolled back.
                if (tag.contains("S_TAG_PRAISE_")) {
                } else if (tag.contains(S_TAG_REPLAY_COMMENT_DETAIL)) {
                    ToastUtils.show(throwable.getMessage());
                } else if (tag.contains(S_TAG_REPLAY_COMMENT_REPLY_DETAIL)) {
                    ToastUtils.show(throwable.getMessage());
                }
                break;
        }
    }

    /**
     * Reports whether results can still be handled: the activity must exist and not be finishing,
     * and the fragment must be added.
     */
    @Override
    public boolean canReceive() {
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    @Override
    public void reload(Loading.Status status) {
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }
    public void setOnNewCommentListener(OnNewCommentListener onNewCommentListener) {
        this.onNewCommentListener = onNewCommentListener;
    }


    /**
     * The two type checks are separate ifs, so an event object is handled by each branch whose
     * type it matches.
     */
    @Override
    public void update(Observable observable, Object o) {
        //一级多级评论
        if (o!= null && o instanceof CommonCommentBean)
        {
            CommonCommentBean bean = (CommonCommentBean) o;
            String clickType = bean.getClickType();
            int type = bean.getPostion();
            switch (clickType) {
                case "COMMENT_CONTENT_DETAIL":
                    // clickWhere 0 opens the input with mode 4 and any other value uses mode 5.
                    // For example, clickWhere 1 gives mode 5.
                    int commentsQuantity = bean.getClickWhere() == 0 ? 4 : 5;
                    mPresent.showInputBottomDetail(commentsQuantity, bean, type, authorId, mActivity, productId, objectId, title, theme, this);
                    break;
                case "COMMENT_PRAISE_DETAIL":
                    String tag = "S_TAG_PRAISE_" + type;
                    // The list is updated by executeUserAction before the praise request is sent,
                    // and the request tag carries the item position for onRequestSuccess.
                    mPresent.executeUserAction(3, tag, "S_TAG_PRAISE_", getMultiTypeAdapter(), null, pageIndex, totalData);
                    mPresent.praiseComment(tag, bean.getUuid(), this);
                    break;
                case "COMMENT_MORE_DETAIL":
                    mPresent.showMoreDetail(bean, type, mActivity, authorId, productId, objectId, title, theme, this);
                    break;
                case "COMMENT_REPORT":
                    mPresent.showReportDialog(bean, mActivity, this);
                    break;
            }
        }
        if (o != null && o instanceof CommonCommentReplyBean) {
            //二级回复评论
            CommonCommentReplyBean commonCommentReplyBean = (CommonCommentReplyBean) o;
            String clickType = commonCommentReplyBean.getClickType();
            int type = commonCommentReplyBean.getPostion();
            switch (clickType) {
                case "COMMENT_CONTENT_DETAIL_REPLY":
                    // topUid, taken from the first page's top comment, is passed so the reply
                    // input also has the top comment's user id; it is 0 until that page loads.
                    mPresent.showInputBottomDetailReply(4, topUid, commonCommentReplyBean, type, authorId, mActivity, productId, objectId, title,theme, this);
                    break;
                case "COMMENT_PRAISE_DETAIL":
                    String tag = "S_TAG_PRAISE_" + type;
                    // Replies use executeUserActionDetail while top-level beans use
                    // executeUserAction, and in both cases the list is updated before the request.
                    mPresent.executeUserActionDetail(3, tag, "S_TAG_PRAISE_", getMultiTypeAdapter(), null, pageIndex, totalData);
                    mPresent.praiseComment(tag, commonCommentReplyBean.getUuid(), this);
                    break;
                case "COMMENT_MORE_DETAIL":
                    mPresent.showMoreDetail(commonCommentReplyBean, type, mActivity, authorId, productId, objectId, title, theme, this);
                    break;
                case "COMMENT_REPORT":
                    mPresent.showReportDialog(commonCommentReplyBean, mActivity, this);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the addObserver in onCreate; without it the shared observable would keep
        // sending events to this destroyed fragment.
        CommentObservable.getInstance().deleteObserver(this);
    }

    /**
     * 有新评论或点赞时通知监听器.
     */

    public void getNewComment() {
        // Notifies only when there was a praise at position "0" or at least one new reply, topId
        // is non-empty and a listener is set; the list itself is passed, not a copy.
        if (isClickLike || (mNewCommentList != null && mNewCommentList.size() > 0)) {
            if (!StringUtils.isEmpty(topId) && onNewCommentListener != null) {
                onNewCommentListener.onNewComment(parentComment,topId, mNewCommentList, pos);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // When the presenter's input dialog is still open on resume, its field gets focus again
        // and the keyboard is toggled in a posted Runnable, so the toggle runs on a later pass of
        // the main thread.
        if (mActivity != null && mPresent.getBottomInputViewDialog() != null && mPresent.getBottomInputViewDialog().isShowing()) {
            final InputMethodManager inputMethodManager = ((InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE));
            if(mPresent.getBottomInputViewDialog().getInputEt() != null && inputMethodManager != null ){
                mPresent.getBottomInputViewDialog().getInputEt().requestFocus();
                mPresent.getBottomInputViewDialog().getInputEt().post(new Runnable() {
                    @Override
                    public void run() {
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                    }
                });
            }
        }
    }
}
