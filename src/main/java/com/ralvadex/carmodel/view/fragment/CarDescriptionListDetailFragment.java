/*
 * Shows one car description report with its comment list and a bottom bar for likes and comments,
 * and drives every network action through a DescriptionDetailPresenter. initViews reads the
 * arguments, builds the list inside the refresh layout, hands the adapter the presenter's own item
 * list and starts the full load. Results come back through onRequestStart, onRequestSuccess and
 * onRequestFail, keyed by a string tag: fixed tags for whole-page actions, and prefixed tags whose
 * suffix tells comment actions apart. Actions that need a signed-in user first open the login
 * guide and reload the page on success. hostActivity is set in onAttach and loadingView in
 * initViews, and both must be set before any request result arrives.
 */
package com.ralvadex.carmodel.view.fragment;

import carmodel.presenter.ResultObserver;
import carmodel.presenter.DescriptionDetailPresenter;
import carmodel.presenter.ImageLoader3;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.R2;
import com.ralvadex.carmodel.adapter.commentadapter.CarDescriptionListDetailCommentAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.OnItemChildClickListener;
import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;
import com.ralvadex.carmodel.bean.CarModelDescriptionAllInfoBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonCommentBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonStyleBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarAppraiseCommentDetailBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarListDetailItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CarModelCommentUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.carmodel.utils.ViewAnimHelper;
import com.ralvadex.carmodel.view.BaseWrapperFragment;
import com.ralvadex.carmodel.view.activity.CarModelIntroduceActivity;
import com.ralvadex.carmodel.widget.CarModelAttentionView;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.emoji.BottomInputViewDialog;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogFactory;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

import io.reactivex.Observable;

/**
 * 车型报告详情页
 */
public class CarDescriptionListDetailFragment extends BaseWrapperFragment implements View.OnClickListener, Loading.OnReloadListener, OnLoadmoreListener {
    @BindView(R2.id.carmodel_stick_image)
    ImageView mStickImage;
    @BindView(R2.id.carmodel_stick_text)
    TextView mStickText;
    /**
     * Sticky bar that the scroll listener shows once the list has scrolled past the comment title
     * row; tapping it opens the comment input through onClick.
     */
    @BindView(R2.id.carmodel_stick_header)
    ConstraintLayout mStickHeader;
    /**
     * Hosts the list. Pull-down refresh is turned off and only load-more is used, which pages in
     * further comments.
     */
    @BindView(R2.id.carmodel_ptr_layout)
    BPRefreshLayout mRefreshLayout;
    @BindView(R2.id.carmodel_comment_text)
    TextView mCommentText;
    @BindView(R2.id.carmodel_close)
    ImageView mClose;
    @BindView(R2.id.carmodel_comment_content)
    LinearLayout mCommentContent;
    @BindView(R2.id.carmodel_share_content)
    LinearLayout mShareContent;
    @BindView(R2.id.carmodel_praise_icon)
    ImageView mPraiseIcon;
    @BindView(R2.id.carmodel_praise_text)
    TextView mPraiseText;
    @BindView(R2.id.carmodel_praise_content)
    LinearLayout mPraiseContent;
    Unbinder unbinder4;
    /**
     * These are final fields set from literals, so they are constant expressions, and that is what
     * lets the switch statements below use them as case labels. Dropping final would break those
     * switches.
     */
    public final String allDataTag = "S_TAG_ALL_DATA";//请求全部数据
    public final String reportCommentTag = "S_TAG_REPORT_COMMENT";//举报评论
    public final String praiseUpTag = "S_TAG_OBJECT_PRAISE_UP";//点赞
    public final String praiseDownTag = "S_TAG_OBJECT_PRAISE_DOWN";//取消点赞
    public final String getMoreCommentTag = "S_TAG_GET_MORE_COMMENT_DATA";//上拉加载Tag
    public final String attentionTag = "S_TAG_ATTENTION";//关注或者取消关注的点击
    /**
     * Prefix tags get a suffix at request time: the adapter position for a comment like, or a
     * timestamp for a reply. The default branches match them with contains().
     */
    public final String praiseTagPrefix = "S_TAG_PRAISE_";//点赞或取消赞前缀
    public final String replyCommentTagPrefix = "S_TAG_REPLAY_COMMENT_";//回复
    /**
     * Created in code in initViews rather than inflated, then added as a child of mRefreshLayout.
     */
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private MultiTypeAdapter commentAdapter;
    private Loading loadingView;
    /**
     * Kept so that setupScrollListener can remove the previous listener before adding a new one.
     */
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Read from the arguments with a default of 0. Only the value 1 makes the page jump to the
     * comments after loading.
     */
    private int sourceRequest;
    @BindView(2131493169)
    RelativeLayout mContainer;
    /**
     * Kept as a String, but onLoadmore parses it with Integer.valueOf, so a non-numeric id throws
     * NumberFormatException there.
     */
    private String newsId;
    /**
     * Captured in onAttach and passed to followUser. Other calls cast hostContext instead.
     */
    private FragmentActivity hostActivity;
    /**
     * Receives child clicks from the comment adapter. The action code decides how item is cast, so
     * an item of another type than the case expects throws ClassCastException.
     */
    private OnItemChildClickListener itemListener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(int action, Object item, View view, int position) {
            switch (action) {
                case 1: {//关注
                    // Signed-out users are sent to the login guide. A null observable means
                    // nothing happens. After a successful login the whole page reloads, and the
                    // follow is not sent, so the user taps again.
                    if (!CarModuleRouter.isLoggedIn()) {
                        Observable<Intent> observable = CarModuleRouter.goLoginGuideForResult((Activity) hostContext);
                        if (null != observable) {
                            observable.subscribe(new ResultObserver() {
                                @Override
                                public void handleError(Throwable e) {
                                    //do nothing
                                }

                                @Override
                                public void handleSuccess(Object data) {
                                    onLoginSuccess((Intent) data);
                                }

                                public void onLoginSuccess(Intent data) {
                                    loadAllData();
                                }
                            });
                        }
                    } else {
                        EventorUtils2.trackClick("guanzhudianji");
                        MultiTypeCarListDetailItemBean multiTypeCarListDetailItemBean = (MultiTypeCarListDetailItemBean) item;
                        // Without author data no follow request is sent and only a toast appears.
                        // With author data the button switches to its in-progress state before
                        // followUser runs under attentionTag.
                        if (multiTypeCarListDetailItemBean.descriptionDetailResponseBean.getUser() != null) {
                            if (view instanceof CarModelAttentionView) {
                                ((CarModelAttentionView) view).setAttentionStatus(2);//设置为正在请求关注
                            }
                            ((DescriptionDetailPresenter) presenter).followUser(attentionTag, hostActivity, multiTypeCarListDetailItemBean.descriptionDetailResponseBean.getUser().getUid());
                        } else {
                            ToastUtils.showToast("未获取相关用户信息");
                        }
                    }
                    break;
                }
                // The null check comes after the cast, and that is fine because casting null never
                // fails. A null user gives a toast instead of opening the homepage.
                case 919: {//点击评论用户的icon进入个人首页
                    //评估报告点击进入个人首页
                    EventorUtils2.trackClick("zuozhedianji");
                    CarCommonUserBean carCommonUserBean = (CarCommonUserBean) item;
                    if (carCommonUserBean != null) {
                        CarModuleRouter.openPersonalHomepage((Activity) hostContext, 1, carCommonUserBean.getUid());
                    } else {
                        ToastUtils.showToast("未获取到用户信息");
                    }
                    break;
                }
                // The adapter position is built into the tag, so the result can be matched to its
                // comment. For example, position 5 gives S_TAG_PRAISE_5. The shake plays at once,
                // whatever the request result.
                case 3: {//点赞
                    MultiTypeCarAppraiseCommentDetailBean appraiseCommentDetailBean = (MultiTypeCarAppraiseCommentDetailBean) item;
                    ((DescriptionDetailPresenter) presenter).praiseComment(praiseTagPrefix + position, appraiseCommentDetailBean.carModelCommonCommentBean.getUuid());
                    ViewAnimHelper.shakeView(hostContext, view);
                    break;
                }
                // Replies to the tapped comment. Cases 7 and 8 pass null instead, which opens an
                // input aimed at the report itself.
                case 6: {//回复按钮
                    MultiTypeCarAppraiseCommentDetailBean bean = (MultiTypeCarAppraiseCommentDetailBean) item;
                    replyToComment(bean.carModelCommonCommentBean, position);
                    break;
                }
                case 7: {//提示去输入
                    EventorUtils2.trackClick("tishiqu");
                    replyToComment(null, position);
                    break;
                }
                case 8: {//点击评论，则回复该评论
                    replyToComment(null, position);
                    break;
                }
                case 5: {//点击评价的选择项
                    showCommentOptionsDialog((MultiTypeCarAppraiseCommentDetailBean) item, position);
                    break;
                }
                // The serial id is turned into a String by concatenating it with an empty string,
                // both for the intent and for the click tracking.
                case 918: {//点击车款，进入车款下
                    CarModelCommonStyleBean carBaseInfo = (CarModelCommonStyleBean) item;
                    getContext().startActivity(CarModelIntroduceActivity.newIntent(getContext(), carBaseInfo.getSerialId() + "", carBaseInfo.getSerialName()));
                    EventorUtils2.trackCarClickWithPos("car_model", carBaseInfo.getSerialId() + "", "", "");
                    break;
                }
                // Unknown action codes are ignored.
                default:
            }
        }
    };


    /**
     * getPresenter and createPresenter both delegate to newPresenter, so each call builds a fresh
     * DescriptionDetailPresenter bound to this fragment.
     */
    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * The id and the source flag go into the arguments Bundle under the same keys that initViews
     * reads back, so they are restored when the fragment is recreated.
     */
    public static CarDescriptionListDetailFragment newInstance(String newsId, int sourceRequest) {
        CarDescriptionListDetailFragment fragment = new CarDescriptionListDetailFragment();
        Bundle args = new Bundle();
        args.putString("newsId", newsId);
        args.putInt("sourceRequest", sourceRequest);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public DescriptionDetailPresenter newPresenter() {
        return new DescriptionDetailPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.carmodel_fragment_car_description_list_detail;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    /**
     * The order matters. Arguments must be read before loadAllData uses newsId. loadingView must
     * exist before the load starts, because the allDataTag callbacks call it. The adapter must
     * hold the presenter's list before results are shown.
     */
    @Override
    protected void initViews() {
        Bundle args = getArguments();
        newsId = args.getString("newsId");
        sourceRequest = args.getInt("sourceRequest", 0);
        //初始化上拉加载刷新
        mRefreshLayout.initRefreshViews();
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setOnLoadmoreListener(this);
        //初始化recyclerView
        recyclerView = new RecyclerView(hostContext);
        // A new RecyclerView uses a DefaultItemAnimator by default. Turning off change animations
        // stops rows from cross-fading when notifyItemChanged updates a single row, such as the
        // follow button or a like count.
        DefaultItemAnimator defaultItemAnimator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        defaultItemAnimator.setSupportsChangeAnimations(false);
        layoutManager = new LinearLayoutManager(hostContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(getCommentAdapter());
        mRefreshLayout.addView(recyclerView);
        //初始化Loading View
        loadingView = Loading.create(getContext(), (ViewGroup) rootView.findViewById(R.id.carmodel_loading_content));
        loadingView.setReloadListener(this);
        //将数据模型中的item列表赋值给适配器
        getCommentAdapter().setItems(((DescriptionDetailPresenter) presenter).getItems());
        loadAllData();
        //设置监听
        mPraiseContent.setOnClickListener(this);
        mShareContent.setOnClickListener(this);
        mCommentContent.setOnClickListener(this);
        //将分享图标隐藏
        mShareContent.setVisibility(View.GONE);
    }

    /**
     * Full page load, used on first display, after any login from the guide, and when retrying
     * from the error state.
     */
    private void loadAllData() {
        ((DescriptionDetailPresenter) presenter).loadAllData(allDataTag, newsId);
    }

    /**
     * Built lazily on first use. itemListener is a field initializer, so it is already set when
     * this runs.
     */
    private MultiTypeAdapter getCommentAdapter() {
        if (commentAdapter == null) {
            commentAdapter = new CarDescriptionListDetailCommentAdapter(hostContext, itemListener);
        }
        return commentAdapter;
    }

    /**
     * Only the full page load shows the loading state. Other requests start without any visible
     * change.
     */
    @Override
    public void onRequestStart(String tag) {
        switch (tag) {
            case allDataTag:
                loadingView.show(Loading.Status.START);
                break;
            default:
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        switch (tag) {
            case allDataTag:
                // SUCCESS is shown first. A response without detail data then switches to EMPTY,
                // and reload() answers EMPTY by closing the page.
                loadingView.show(Loading.Status.SUCCESS);
                CarModelDescriptionAllInfoBean carModelDescriptionAllInfoBean = (CarModelDescriptionAllInfoBean) data;
                if (carModelDescriptionAllInfoBean.descriptionDetailResponseBean == null) {
                    loadingView.show(Loading.Status.EMPTY, "暂无数据", "");
                    break;
                }
                ((DescriptionDetailPresenter) presenter).showAllInfo(carModelDescriptionAllInfoBean);
                showContent();
                getCommentAdapter().notifyDataSetChanged();
                scrollToComments();
                setupScrollListener();
                break;
            case reportCommentTag:
                ((DescriptionDetailPresenter) presenter).onReportSuccess(data);
                break;
            case praiseDownTag://取消点赞
                ((DescriptionDetailPresenter) presenter).updateVote(false);
                updatePraiseView();
                break;
            case praiseUpTag://点赞
                ((DescriptionDetailPresenter) presenter).updateVote(true);
                updatePraiseView();
                break;
            case getMoreCommentTag:
                // The load-more footer is stopped before the presenter adds the new comments to
                // the adapter. The failure path stops it too.
                mRefreshLayout.finishLoadmore();//加载完成
                ((DescriptionDetailPresenter) presenter).onCommentsLoaded(data, getCommentAdapter());
                break;
            case attentionTag://关注
                ((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData().setFollowed(true);
                getCommentAdapter().notifyItemChanged(0, "true");
                break;
            default:
                // Prefixed results are passed to the presenter with the action code that started
                // them: 3 for a like, 6 for a reply. After a reply, the comment count texts are
                // refreshed and the list scrolls to the comment title.
                if (tag.contains(praiseTagPrefix)) {
                    ((DescriptionDetailPresenter) presenter).onCommentActionResult(3, tag, praiseTagPrefix, getCommentAdapter(), data);
                } else if (tag.contains(replyCommentTagPrefix)) {
                    ((DescriptionDetailPresenter) presenter).onCommentActionResult(6, tag, replyCommentTagPrefix, getCommentAdapter(), data);
                    updateCommentCount();
                    CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -100);
                }
        }
    }

    /**
     * 设置滚动监听
     */
    private void setupScrollListener() {
        // Runs after every successful full load. The threshold is read once and captured, so the
        // listener keeps that position until the next full load.
        setupStickHeader();
        final int threshold = ((DescriptionDetailPresenter) presenter).getCommentTitlePosition();//按钮在条目中的位置

        // Removing the old listener keeps reloads, such as the one after login, from stacking
        // several listeners that all toggle the same bar.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // When no row is visible this returns RecyclerView.NO_POSITION (-1). That falls
                // below any threshold of 0 or more and hides the bar.
                int position = layoutManager.findFirstVisibleItemPosition();//获取当前item的位置

                // The position from findFirstVisibleItemPosition() is compared with threshold. Past it, the sticky bar
                // is shown; before it, the bar is hidden.
                if (position > threshold) {
                    //显示顶部粘性吸附Bar
                    if (mStickHeader.getVisibility() != View.VISIBLE) {
                        mStickHeader.setVisibility(View.VISIBLE);
                    }
                } else if (position < threshold) {
                    //隐藏顶部粘性吸附Bar
                    if (mStickHeader.getVisibility() != View.GONE) {
                        mStickHeader.setVisibility(View.GONE);
                    }
                } else {
                    //如果条目在中间，那么根据条目的位置，来判断显示或者隐藏
                    View view = layoutManager.findViewByPosition(position);
                    int top = view.getTop();
                    if (top > 0) {
                        //隐藏顶部粘性吸附Bar
                        if (mStickHeader.getVisibility() != View.GONE) {
                            mStickHeader.setVisibility(View.GONE);
                        }
                    } else {
                        //显示顶部粘性吸附Bar
                        if (mStickHeader.getVisibility() != View.VISIBLE) {
                            mStickHeader.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

    }

    /**
     * 设置顶置吸附条的布局
     */
    private void setupStickHeader() {
        // A click on the bar reaches onClick, which forwards it as action 7 to open the comment
        // input. The avatar image is loaded cropped to a circle.
        mStickHeader.setOnClickListener(this);
        if (CarModuleRouter.isLoggedIn()) {
            String userNickname = UserInfoUtils.getUserNickname();
            String formateImageUrl = ImageUrlUtils.formatImageUrl(userNickname, ImageUrlUtils.thumbSuffix);
            ImageLoader3.load(formateImageUrl).circle(true).into(mStickImage);
        } else {
            ImageLoader3.load("").circle(true).into(mStickImage);
        }
    }

    /**
     * Runs only when the fragment was opened with sourceRequest 1. Any other value leaves the list
     * at the top.
     */
    private void scrollToComments() {
        if (sourceRequest == 1) {
            CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -100);
        }
    }

    //更新点赞样式
    private void updatePraiseView() {
        // Does nothing when the detail has no dynamic data. Otherwise the icon follows isVoteUp
        // and the count text comes from getLikeCountText.
        CarDescriptionDetailResponseBean.DynamicData dynamicData = ((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData();
        if (dynamicData != null) {
            if (dynamicData.isVoteUp()) {
                mPraiseIcon.setImageResource(R.drawable.carmodel_common_praise_pressed);
            } else {
                mPraiseIcon.setImageResource(R.drawable.carmodel_common_praise_unpress);
            }
            mPraiseText.setText(CarModelCommentUtils.getLikeCountText(dynamicData.getUps()));
        }
    }

    //显示Container布局
    private void showContent() {
        View bottomView = rootView.findViewById(R.id.bottom_content);
        bottomView.setVisibility(View.VISIBLE);
        updatePraiseView();
        updateCommentCount();
    }

    /**
     * Guarded like updatePraiseView, so without dynamic data both texts keep their previous
     * values. Zero gives the invitation text, and any other count is formatted by formatCount into
     * the sticky bar text.
     */
    private void updateCommentCount() {
        if (((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData() != null) {
        int commentCount = ((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData().getComments();
        mCommentText.setText(CarModelCommentUtils.getCommentCountText(commentCount));
        if (commentCount == 0) {
            mStickText.setText("暂无评论，快来说说吧。");
        } else {
            mStickText.setText("已有" + CarModelCommentUtils.formatCount(commentCount) + "条评论，快来说说吧");
        }}
    }

    /**
     * Each failure undoes or reports its own action. The full load shows the error state, whose
     * reload retries. Load-more only stops the footer, and a follow sends payload "false" to reset
     * the button.
     */
    @Override
    public void onRequestFail(String tag, Throwable e) {
        switch (tag) {
            case allDataTag:
                loadingView.show(Loading.Status.ERROR);
                break;
            case reportCommentTag:
                ToastUtils.showToast("举报失败");
                break;
            case getMoreCommentTag:
                mRefreshLayout.finishLoadmore();//加载完成
                break;
            case praiseDownTag://取消点赞
                ToastUtils.showToast("取消点赞失败");
                break;
            case praiseUpTag://点赞
                ToastUtils.showToast("点赞失败");
                break;
            case attentionTag://关注
                getCommentAdapter().notifyItemChanged(0, "false");
                break;
            default:
                if (tag.contains(praiseTagPrefix)) {
                    ToastUtils.showToast("点赞失败");
                } else if (tag.contains(replyCommentTagPrefix)) {
                    ToastUtils.showToast("发布评论失败");
                }
        }
    }

    /**
     * Closes the host activity, not just this fragment. hostContext must be an Activity for this
     * cast.
     */
    @OnClick(R2.id.carmodel_close)
    public void onViewClicked() {
        ((Activity) hostContext).finish();
    }

    /**
     * 评论的选择项
     */
    private void showCommentOptionsDialog(final MultiTypeCarAppraiseCommentDetailBean bean, final int appraisePosition) {
        // Bottom sheet with two buttons. Each one tracks the click, runs its action and then
        // dismisses the dialog.
        DialogFactory.newBottomDialogBuilder().addButtons(new DialogButton() {
            @Override
            public String text() {
                return "回复";
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        EventorUtils2.trackClick("pinglunhuifu");
                        replyToComment(bean.carModelCommonCommentBean, appraisePosition);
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
                        EventorUtils2.trackClick("pinglunjubao");
                        reportComment(bean);
                        dialog.dismiss();
                    }
                };
            }
        }).build((Activity) hostContext).show();
    }

    /**
     * Signed-out users go to the login guide, which reloads the page on success. When the account
     * value equals the comment's user id, a toast appears and no report is made. Otherwise the
     * presenter shows the report dialog.
     */
    private void reportComment(MultiTypeCarAppraiseCommentDetailBean bean) {
        if (!CarModuleRouter.isLoggedIn()) {
            Observable<Intent> observable = CarModuleRouter.goLoginGuideForResult((Activity) hostContext);
            if (null != observable) {
                observable.subscribe(new ResultObserver() {
                    @Override
                    public void handleError(Throwable e) {
                        //do nothing
                    }

                    @Override
                    public void handleSuccess(Object data) {
                        onLoginSuccess((Intent) data);
                    }

                    public void onLoginSuccess(Intent data) {
                        loadAllData();
                    }
                });
            }
        } else if (UserInfoUtils.getAccountType() == bean.carModelCommonCommentBean.getUserId()) {
            ToastUtils.showToast("不能举报自己");
        } else {
            ((DescriptionDetailPresenter) presenter).showReportDialog(getContext(), bean);
        }
    }

    /**
     * 回复评论
     */
    public void replyToComment(CarModelCommonCommentBean replyToBean, final int position) {
        // A null replyToBean means a comment on the report itself; getReplyHint builds the input
        // hint from it. The login path only reloads the page, so the user has to open the input
        // again.
        if (!CarModuleRouter.isLoggedIn()) {
            Observable<Intent> observable = CarModuleRouter.goLoginGuideForResult((Activity) hostContext);
            if (null != observable) {
                observable.subscribe(new ResultObserver() {
                    @Override
                    public void handleError(Throwable e) {
                        //do nothing
                    }

                    @Override
                    public void handleSuccess(Object data) {
                        onLoginSuccess((Intent) data);
                    }

                    public void onLoginSuccess(Intent data) {
                        loadAllData();
                    }
                });
            }
        } else {
            // Copied into a final local so the anonymous SendListener can capture it.
            final CarModelCommonCommentBean finalReplyToBean = replyToBean;
            new BottomInputViewDialog((AppCompatActivity) hostContext).show(CarModelCommentUtils.getReplyHint(replyToBean),
                    new BottomInputViewDialog.SendListener() {
                        @Override
                        public boolean send(String text, EditText editText) {
                            // Empty input sends nothing. The listener returns true either way.
                            if (!StringUtils.isEmpty(text)) {
                                sendReply(finalReplyToBean, text, position);
                            }
                            return true;
                        }
                    });
        }
    }

    /**
     * 发送评论
     */
    private void sendReply(CarModelCommonCommentBean replyToBean, String text, final int position) {
        // One timestamp serves as the tag suffix and as the new comment's second argument. For
        // example, a timestamp of 1234 gives the tag S_TAG_REPLAY_COMMENT_1234, which
        // onRequestSuccess routes to action 6.
        long timeStamp = System.currentTimeMillis();
        String tag = replyCommentTagPrefix + timeStamp;
        CarCommonUserBean user = ((DescriptionDetailPresenter) presenter).getDescriptionDetail().getUser();
        // The new comment is added to the presenter's comment list before submitComment is sent.
        // The reply target's comment id, if any, goes along with the news id and title.
        CarModelCommonCommentBean newComment = CarModelCommentUtils.buildNewComment(text, timeStamp + "", CarModelCommentUtils.getUserId(user), replyToBean);
        ((DescriptionDetailPresenter) presenter).getCommentList().add(newComment);
        ((DescriptionDetailPresenter) presenter).submitComment(tag, ((DescriptionDetailPresenter) presenter).getDescriptionDetail().getNewsId() + "", ((DescriptionDetailPresenter) presenter).getDescriptionDetail().getTitle(), CarModelCommentUtils.getCommentId(replyToBean), text);
    }

    /**
     * Handles the bottom bar entries and the sticky bar. The share branch does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.carmodel_share_content) {

        } else if (id == R.id.carmodel_praise_content) {
            // The shake plays only when a like is being given, not when one is being taken back.
            if (((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData() != null
                    && !((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData().isVoteUp()) {
                ViewAnimHelper.shakeView(hostContext, v);
            }
            // As on the report's detail activity: a like already given is taken back (0 under
            // praiseDownTag), otherwise one is given (1 under praiseUpTag); the author's uid goes
            // along, 0 when unknown.
            CarDescriptionDetailResponseBean detail = ((DescriptionDetailPresenter) presenter).getDescriptionDetail();
            boolean voteUp = detail.getDynamicData() != null && detail.getDynamicData().isVoteUp();
            int uid = detail.getUser() != null && detail.getUser().getUid() > 0 ? detail.getUser().getUid() : 0;
            ((DescriptionDetailPresenter) presenter).submitVote(voteUp ? praiseDownTag : praiseUpTag, detail.getNewsId(), 38, voteUp ? 0 : 1, "" + uid);
        } else if (id == R.id.carmodel_comment_content) {
            // With zero comments, or with the list already at the comment section, the input opens
            // at once with position -1. Otherwise the first tap only scrolls to the comment title.
            if (((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData() != null && ((DescriptionDetailPresenter) presenter).getDescriptionDetail().getDynamicData().getComments() == 0) {
                replyToComment(null, -1);
            } else if (CarModelCommentUtils.isAtAppraiseSection(recyclerView)) {
                replyToComment(null, -1);
            } else {
                CarModelCommentUtils.scrollToAppraiseTitle(recyclerView, -100);
            }
        } else if (id == R.id.carmodel_stick_header) {
            // Reuses adapter action 7. Case 7 uses only the position, so the boxed 0 item and the
            // null view are never read.
            itemListener.onItemChildClick(7, 0, null, 0);
        }
    }

    /**
     * The error state retries the full load, and the empty state closes the page. Any other status
     * does nothing.
     */
    @Override
    public void reload(Loading.Status status) {
        if (status == Loading.Status.ERROR) {
            loadAllData();
        } else if (status == Loading.Status.EMPTY) {
            ((Activity) hostContext).finish();
        }
    }

    /**
     * Requests the next comment page under getMoreCommentTag, using the presenter's public
     * pageIndex field. newsId must parse as an integer.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        ((DescriptionDetailPresenter) presenter).loadComments(getMoreCommentTag, Integer.valueOf(newsId), 1, ((DescriptionDetailPresenter) presenter).pageIndex);
    }
}
