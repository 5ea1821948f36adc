/*
 * Shows a full-screen, swipeable photo album with the author header, per-page captions, a related
 * car series, and a bottom bar for comments, praise, favorites and sharing. onViewCreated builds
 * the views and an AlbumPresenter, which loads the album and calls back into the
 * AlbumContract.View methods (onDataLoaded, updateDynamicInfo, onFollowResult, showError). Page
 * changes drive the index text, the caption, ad-page handling and the read-progress value. Follow,
 * favorite and praise state is held both in fields and in dynamicModel, and is kept in step with
 * other screens through EventBus events this fragment both posts and receives. Tapping a photo
 * toggles isContentVisible, and the portrait or landscape layout is then reapplied from that flag.
 */
package com.ralvadex.news.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import support.AlbumContract;
import support.AlbumPresenter;
import exposure.AdReporter;
import common.CallbackHelper;
import common.FollowCallback;
import common.FollowRequest2;
import shared.AlbumItemListener;
import carmodel.presenter.ResultConsumer;
import common.ShareDialogClickListener;
import common.ShareRequestFactory;
import common.ShareResultListener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ralvadex.libcommon.ApiStatus;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.comment.adapter.CommentBaseAdapter;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentDialogFragment;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import carmodel.presenter.PermissionCallback;
import com.ralvadex.libcommon.permission.PermissionHelper;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.ChatShareService;
import com.ralvadex.libcommon.tools.AdActionUtil;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.libcommon.tools.ScreenUtils2;
import com.ralvadex.libcommon.tools.ColorUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.news.activity.RelatedAlbumActivity;
import com.ralvadex.news.adapter.AlbumPageAdapter;
import com.ralvadex.news.analytics.AnalyticsTracker;
import com.ralvadex.news.analytics.AnalyticsTracker2;
import com.ralvadex.news.analytics.ContentTypeMapper;
import com.ralvadex.news.base.BaseNewsFragment;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.AuthorInfo;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.WeMediaAlbumBean;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.event.CollectionChangedEvent;
import com.ralvadex.news.model.event.DismissCommentEvent;
import com.ralvadex.news.model.event.NewsEvent;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.LoadingHelper;
import com.ralvadex.news.untils.RouteBuilder;
import com.ralvadex.news.widget.CarOwnerView;
import com.ralvadex.news.widget.PhotoViewPager;
import com.ralvadex.news.widget.newsdetial.NewsDetailCallback;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.FocusButton;
import com.drarono.autofast.R;
import carmodel.presenter.SaveCallback;
import com.drarono.ssp.ad.bean.AdBean;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works as the View of the album presenter, as the host that supplies the comment dialog's
 * content, and as the listener for praise and comment results coming from NewsDetailCallback.
 */
public class WeMediaAlbumFragment extends BaseNewsFragment implements View.OnClickListener, AlbumContract.View
        , CommentDialogFragment.OnViewLoadListener
        , NewsDetailCallback.NewsDetailActionListener {
    /**
     * Mode constants; MODE_ALT is passed as the theme style of the comment list built in
     * initCommentViews.
     */
    public final static int MODE_DEFAULT = 0;
    public final static int MODE_ALT = 1;
    /**
     * Comment category code, passed both to the comment dialog and to the comment list adapter so
     * both work on the same kind of object.
     */
    public static final int COMMENT_TYPE_ALBUM = 1200;
    @BindView(com.ralvadex.news.R2.id.rl_loading_container)
    RelativeLayout mRlLoadingContainer;
    @BindView(com.ralvadex.news.R2.id.focus_view)
    FocusButton focusView;
    @BindView(com.ralvadex.news.R2.id.rl_loading_head)
    RelativeLayout mRlLoadingHead;
    @BindView(com.ralvadex.news.R2.id.ll_top_head)
    LinearLayout mLlTopHead;
    @BindView(com.ralvadex.news.R2.id.tv_relevant_album)
    TextView mTvRelevantAlbum;
    @BindView(com.ralvadex.news.R2.id.iv_user_avatar)
    CircleImageView mIvUserAvatar;
    @BindView(com.ralvadex.news.R2.id.tv_user_name)
    TextView mTvUserName;
    @BindView(com.ralvadex.news.R2.id.cov_car_owner)
    CarOwnerView mCarOwnerView;
    @BindView(com.ralvadex.news.R2.id.download_image)
    ImageView mDownLoadIv;
    @BindView(com.ralvadex.news.R2.id.photo_bg)
    RelativeLayout mPhotoBg;
    @BindView(com.ralvadex.news.R2.id.iv_back)
    ImageView mIvBack;
    @BindView(com.ralvadex.news.R2.id.rl_top_content_head)
    RelativeLayout mRlTopContentHead;
    @BindView(com.ralvadex.news.R2.id.h_ll_bottom_info)
    LinearLayout mHLlBottomInfo;
    @BindView(com.ralvadex.news.R2.id.v_rl_car_info_bottom)
    RelativeLayout mVRlCarInfoBottom;
    @BindView(com.ralvadex.news.R2.id.v_tv_car_name)
    TextView mVTvCarName;
    @BindView(com.ralvadex.news.R2.id.v_tv_car_price)
    TextView mVTvCarPrice;
    @BindView(com.ralvadex.news.R2.id.v_tv_page_context)
    TextView mVTvPageContent;
    @BindView(com.ralvadex.news.R2.id.v_tv_page_index)
    TextView mVTvPageIndex;
    @BindView(com.ralvadex.news.R2.id.v_tv_page_title)
    TextView mVTvPageTitle;
    @BindView(com.ralvadex.news.R2.id.h_scroll_view)
    ScrollView mHScrollView;
    @BindView(com.ralvadex.news.R2.id.v_scroll_view)
    ScrollView mVScrollView;
    @BindView(com.ralvadex.news.R2.id.v_ll_bottom_info)
    LinearLayout mVLlBottomInfo;
    @BindView(com.ralvadex.news.R2.id.comm_bottom)
    CommentBottomNavigation mCommBottomView;
    @BindView(com.ralvadex.news.R2.id.h_tv_page_context)
    TextView mHTvPageContent;
    @BindView(com.ralvadex.news.R2.id.h_tv_page_index)
    TextView mHTvPageIndex;
    @BindView(com.ralvadex.news.R2.id.h_tv_page_title)
    TextView mHTvPageTitle;
    @BindView(com.ralvadex.news.R2.id.my_view_pager)
    PhotoViewPager mPhotoViewPager;
    @BindView(com.ralvadex.news.R2.id.tv_car_price)
    TextView tvCarPrice;
    @BindView(com.ralvadex.news.R2.id.tv_loan)
    TextView tvLoan;

    /**
     * Overlay that shows the start, success or failure state of the album load; it also offers a
     * reload action that calls the presenter again.
     */
    private Loading loadingView;
    private AlbumContract.Presenter presenter;
    private CommentDialogFragment commentDialogFragment;
    private CommentFragment commentFragment;
    private Dialog longPressDialog;
    private AlbumPageAdapter albumAdapter;
    private int authorUid;
    /**
     * Album id read from the "id" argument; it is used as the object id for comments, favorites,
     * shares and analytics.
     */
    private String albumId;
    private boolean isDataLoaded;
    /**
     * Set false when a drag starts and true once the pager settles or goes idle. When it is still
     * false on idle, the drag ended without moving to another page, which is read as an
     * over-scroll at the first or last page.
     */
    private boolean isPageEdgeReached;
    /**
     * Index of the selected pager page; onResume, the ad-page controls and image saving all read
     * it.
     */
    private int currentPosition;
    /**
     * Follow state of the author: 0 means not following, as set by updateDynamicInfo and
     * onFollowResult; 1 is set when a follow succeeds or a follow event arrives.
     */
    private int attentionType;
    /**
     * Toggled by a tap on a photo; when false, the layouts hide the captions, the header and the
     * bottom bar so only the image is shown.
     */
    private boolean isContentVisible = true;
    Unbinder unbinder;
    private AuthorInfo authorInfo;
    private WeMediaAlbumModel albumModel;
    private NewsDynamicModel dynamicModel;
    private int commentCount;
    private NewsDetailCallback newsDetailActionHelper;
    private boolean isVoteUp;
    /**
     * True when the presenter reports that the album list ends with an ad page; page counts then
     * leave out the last item.
     */
    private boolean hasAdPage;
    /**
     * Highest page index the user has reached on a non-ad page; getPageProgressPercent uses it.
     */
    private int maxViewedIndex;
    /**
     * Number of real photo pages, counted without a trailing ad item; it stays 0 until data loads.
     */
    private int totalPageCount;
    private boolean hasRelatedCar;//底部是否关联了车系
    private WeMediaAlbumModel.RelatedBrandBean relatedBrand;//当前页关联的车系信息
    private boolean isFavorited;
    /**
     * Screen widths in pixels for portrait and landscape, read once so the name-width limit can be
     * worked out in either orientation.
     */
    private int screenLongSide, landscapeWidth;


    /**
     * Packs the album id and the caller's source type into the arguments bundle under the keys
     * "id" and "type"; onViewCreated reads the id back from "id".
     */
    public static WeMediaAlbumFragment newInstance(String albumId, int fromType) {
        WeMediaAlbumFragment fragment = new WeMediaAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", albumId);
        bundle.putInt("type", fromType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.ralvadex.news.R.layout.news_fragment_we_media_album, container, false);
        // Views must be bound before onViewCreated, because initViews uses the bound fields right
        // away.
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so follow events are only handled
        // while the view exists.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //横竖屏
        screenLongSide = ScreenUtils2.getPortraitWidth(getContext());
        landscapeWidth = ScreenUtils2.getLandscapeWidth(getContext());
        // The presenter and comment setup both depend on albumId, so it is read before initViews
        // and before the presenter is created.
        albumId = getArguments().getString("id");
        initViews();
        loadingView = Loading.createWithTheme(getParentActivity(), mRlLoadingContainer, true);
        presenter = new AlbumPresenter(this, albumId);
        loadingView.show(Loading.Status.START);
        // On reload, the overlay is recreated if it is missing and put back into the start state
        // before the same load request is sent again.
        loadingView.setReloadListener(new Loading.OnReloadListener() {
            @Override
            public void reload(Loading.Status status) {
                if (loadingView == null)
                    loadingView = Loading.createWithTheme(getParentActivity(), mRlLoadingContainer, true);
                loadingView.show(Loading.Status.START);
                presenter.loadData();
            }
        });
        presenter.loadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        // The adapter is created in onViewCreated, so a resume before that has no page to report.
        if (albumAdapter == null) {
            return;
        }
        // If the page on screen is an ad, its impression is reported again each time the fragment
        // resumes.
        WeMediaAlbumBean bean = albumAdapter.getItem(currentPosition);
        if (bean != null && bean.mAdBean != null) {
            AdReporter.getInstance().reportShow(bean.mAdBean);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onCreateView; after this point no event handler touches
        // views that have been unbound.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // Detaching the presenter stops it from calling back into a view that is being
            // destroyed.
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Copies the album author into authorInfo, creating it on first use. showCommentDialog and
     * onCommentClick later pass this data to the comment list; a null user leaves the previous
     * value unchanged.
     */
    private void updateAuthorInfo(UserInfo userInfo) {
        if (userInfo == null)
            return;
        if (authorInfo == null)
            authorInfo = new AuthorInfo();
        authorInfo.avatarPath = userInfo.avatarpath;
        authorInfo.showName = userInfo.showname;
        authorInfo.userId = userInfo.uid;
        authorInfo.bigVType = UserManager.getInstance().getBigVType(userInfo);
    }

    private void initViews() {

        // Helper that carries out praise requests; its results come back through onPraiseResult
        // and onPraiseChanged on this fragment.
        newsDetailActionHelper = new NewsDetailCallback(3, 23);
        newsDetailActionHelper.setActionListener(this);

        // The follow button starts hidden and unfollowed; updateDynamicInfo shows it once the
        // follow state is known.
        focusView.setType(2);
        focusView.setState(FocusButton.State.STATE_NON_FOCUS);
        focusView.setVisibility(View.GONE);
        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while a follow request is running or after it has finished,
                // so a second request cannot start.
                if (focusView.getCurrentState() == FocusButton.State.STATE_FOCUSING ||
                        focusView.getCurrentState() == FocusButton.State.STATE_END_FOCUSED) {
                    return;
                }
                // authorUid stays 0 until updateUserInfo runs with loaded data, so taps before the
                // album loads do nothing.
                if (authorUid == 0) {
                    return;
                }

                if (UserManager.getInstance().isLogin()) {
                    focusView.setState(FocusButton.State.STATE_FOCUSING);
                    // The second argument is true when attentionType is 0, meaning the author is
                    // not followed yet; the result returns in onFollowResult.
                    presenter.follow(authorUid, attentionType == 0);
                } else {
                    // Not logged in: the login flow starts, and the follow request is sent only if
                    // login returns a result. A login error or a null observable leaves the button
                    // unchanged.
                    Observable<Intent> intentObservable = LoginHelper.login(getParentActivity());
                    if (intentObservable != null) {
                        intentObservable.subscribe(new ResultConsumer<Intent>() {
                            @Override
                            public void accept(Intent data) throws Exception {
                                focusView.setState(FocusButton.State.STATE_FOCUSING);
                                presenter.follow(authorUid, attentionType == 0);
                            }
                        }, new ResultConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                    }

                }
                // The follow click is logged whether or not the user was logged in or the request
                // was sent.
                AnalyticsTracker.create().setEvent("guanzhu")
                        .setContentId(albumId)
                        .setContentType("yichehao_image")
                        .send();
            }
        });

        setupBottomNavigation();
        initBottomBar();
        initCommentViews();

        // Page adapter for the photos; a tap toggles the overlay content, and a long press opens
        // the favorite, report and download menu.
        albumAdapter = new AlbumPageAdapter(getParentActivity());
        albumAdapter.setItemListener(new AlbumItemListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                isContentVisible = !isContentVisible;
                updateLayoutForOrientation();
            }

            @Override
            public boolean onLongClick(View v) {
                showLongPressMenu();
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }

            @Override
            public void onItemEvent(int position, int eventType, int extra) {

            }

            @Override
            public void onAdClick(AdBean bean) {
                AdActionUtil.openAd(getParentActivity(), bean.getUrl(), bean);
            }
        });
        new NewsDetailCallback(3, 23);
        mPhotoViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // A new drag clears the edge flag so the next idle state can be checked again.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        isPageEdgeReached = false;
                        break;
                    case ViewPager.SCROLL_STATE_IDLE:
                        if (mPhotoViewPager != null) {
                            // Idle on the last page with no settle since the drag means the user
                            // pulled past the end, so the related-album screen opens; an empty
                            // serial id is passed when no brand is linked.
                            if ((mPhotoViewPager.getCurrentItem() == mPhotoViewPager.getAdapter().getCount() - 1) && !isPageEdgeReached) {
                                //当viewpager的页面为最后一页时，当前相册的最后壹页，直接进入相关相册
                                if (albumModel != null)
                                    RelatedAlbumActivity.start(getParentActivity(), albumModel.id,
                                            albumModel.relatedBrand == null ? "" : albumModel.relatedBrand.serialId + "");
                            } else if (mPhotoViewPager.getCurrentItem() == 0 && !isPageEdgeReached) {
                                // The same pull past the first page closes the host activity.
                                getParentActivity().finish();
                            }
                        }
                        // Marks the edge as handled so later idle events without a new drag do not
                        // open the related albums or close the screen again.
                        isPageEdgeReached = true;
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        isPageEdgeReached = true;
                        break;
                }
            }

            @Override
            public void onPageSelected(int position) {
                // The index and caption are refreshed before the ad-page controls, which read
                // currentPosition.
                currentPosition = position;
                WeMediaAlbumBean bean = albumAdapter.getItem(position);
                updatePageIndex(position);
                updatePageContent(bean);
                // Only albums with a trailing ad page need the header and bottom info switched
                // when entering or leaving the last page.
                if (hasAdPage) {
                    updatePageControls();
                }
                // Ad pages never raise the progress mark. For example, moving from page 3 to 5
                // sets maxViewedIndex to 5; moving back to 2 keeps 5.
                if (maxViewedIndex <= position && (bean.mAdBean == null)) {
                    maxViewedIndex = position;
                }

            }
        });
        // The listener is added before the adapter is set, so later page selections are always
        // tracked.
        mPhotoViewPager.setAdapter(albumAdapter);
    }

    private void initCommentViews() {
        // The dialog shell is created here, but its content is only inserted in onViewLoaded,
        // after the dialog's own view exists.
        commentDialogFragment = CommentDialogFragment.newInstance(COMMENT_TYPE_ALBUM);
        commentFragment = CommentFragment.newBuilder()
                .setAdapter(new CommentBaseAdapter(getActivity(), true, COMMENT_TYPE_ALBUM))
                .setProductId("8")
                .setOpenDialog(true)
                .setShowPraise(false)
                .setShowContent(false)
                .setCommentCommitListener(new CommentFragment.OnCommentCommmitListener() {
                    @Override
                    public void commitComment(int count) {
                        // After a comment is posted, the bottom bar's count is updated with the
                        // total the comment list reports.
                        commentCount = count;
                        mCommBottomView.setCommentCount(commentCount);
                    }
                })
                .setObjectId(albumId + "")
                .setShowInput(true)
                .setOnBackClickListener(new CommentFragment.OnBackClickListener() {
                    @Override
                    public void back() {
                        commentDialogFragment.dismiss();
                    }
                })
                .setThemeStyle(MODE_ALT)
                .build();
    }

    private void setupBottomNavigation() {
        mCommBottomView
                .setShowContent(true)
                .setShowCollect(true)
                .setShowPraise(true)
                .setShowShare(true)
                .setBlackStyle(true);
    }

    /**
     * Opens the comment dialog only when it is not already attached, passes the author details to
     * the list, and shows the input box only while there are fewer than 3 comments. For example, 0
     * comments shows the input and 5 hides it. The analytics event is sent even when the dialog
     * was already showing.
     */
    private void showCommentDialog() {
        if (commentDialogFragment != null && !commentDialogFragment.isAdded()) {
            commentDialogFragment.show(getChildFragmentManager(), "WeMediaAlbumFragment");
            if (commentFragment != null) {
                if (authorInfo != null) {
                    CommentInfoBeen commentInfo = new CommentInfoBeen();
                    commentInfo.avatarpath = authorInfo.avatarPath;
                    commentInfo.userName = authorInfo.showName;
                    commentInfo.showVip = authorInfo.bigVType;
                    commentInfo.uid = authorInfo.userId;
                    commentFragment.setCommentInfo(commentInfo);
                }
                commentFragment.setShowInput(commentCount < 3);
            }
        }
        AnalyticsTracker.create().setEvent("pinglun")
                .setArea("difu")
                .send();
    }

    private void initBottomBar() {
        // Routes the bottom bar actions. The comment icon opens the dialog with the input always
        // shown, while the comment text area goes through showCommentDialog and its count rule.
        mCommBottomView.setOnBottomIconListener(new CommentBottomNavigation.OnBottomIconListener() {
            @Override
            public void onCommentClick() {
                if (commentDialogFragment != null && !commentDialogFragment.isAdded()) {
                    commentDialogFragment.show(getChildFragmentManager(), "WeMediaAlbumFragment");
                    if (commentFragment != null) {
                        if (authorInfo != null) {
                            CommentInfoBeen commentInfo = new CommentInfoBeen();
                            commentInfo.avatarpath = authorInfo.avatarPath;
                            commentInfo.userName = authorInfo.showName;
                            commentInfo.showVip = authorInfo.bigVType;
                            commentInfo.uid = authorInfo.userId;
                            commentFragment.setCommentInfo(commentInfo);
                        }
                        commentFragment.setShowInput(true);
                    }
                }
            }

            @Override
            public void onCommentContentClick() {
                showCommentDialog();
            }

            @Override
            public void onCommentCollectClick() {
                onCollectClick();
            }

            @Override
            public void onCommentPraiseClick() {
                togglePraise();
            }

            @Override
            public void onCommentShareClick() {
                showShareDialog();
            }
        });

    }

    /**
     * Favorite toggle gate: with no network it shows a toast and stops. A logged-in user toggles
     * at once; otherwise the toggle runs only after login returns a result.
     */
    private void onCollectClick() {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.show("无网络连接");
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            toggleFavorite();
        } else {
            Observable<Intent> intentObservable = LoginHelper.login(getParentActivity());
            if (intentObservable == null) {
                return;
            }
            intentObservable.subscribe(new ResultConsumer<Intent>() {
                @Override
                public void accept(Intent data) throws Exception {
                    toggleFavorite();
                }
            }, new ResultConsumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            });
        }
    }

    @Override
    public void onRequestFinished(boolean success) {
        // Passes the load outcome, success or error, to the base fragment's UI timing statistic.
        startStatisticUiTime(success ? ApiStatus.API_SUCCESS : ApiStatus.API_ERROR);
    }

    /**
     * Share of real pages viewed, as a whole-number percent. For example, maxViewedIndex 4 and
     * totalPageCount 10 give (5*100)/10 = 50. Integer division rounds down, and 0 is returned
     * before data has loaded.
     */
    public int getPageProgressPercent() {
        return totalPageCount == 0 ? 0 : (int) ((maxViewedIndex + 1) * 100) / totalPageCount;
    }

    @Override
    public boolean isActive() {
        // True while the host activity is not finishing and the fragment is attached;
        // onConfigurationChanged checks it before it touches any views.
        return !getParentActivity().isFinishing() && this.isAdded();
    }

    /**
     * Builds a new dialog on each long press; its three rows send clicks to this fragment's
     * onClick, which also dismisses it.
     */
    private void showLongPressMenu() {
        View view = ResourceUtils.inflateLayout(com.ralvadex.news.R.layout.news_album_long_dialog_view);
        view.findViewById(com.ralvadex.news.R.id.ll_bottom_fav).setOnClickListener(this);
        view.findViewById(com.ralvadex.news.R.id.ll_bottom_report).setOnClickListener(this);
        view.findViewById(com.ralvadex.news.R.id.ll_bottom_download).setOnClickListener(this);
        longPressDialog = DialogBuilder.newBuilder().setContentView(view)
                .build(getParentActivity());
        longPressDialog.show();
    }


    /**
     * Called only when hasAdPage is true. On the last page, which is the ad, it hides the author
     * header and download icon, shows the related-album entry and reports the ad impression. On
     * other pages it restores those views while content is visible, and shows the follow button
     * only when the author is not followed and is not the current user.
     */
    private void updatePageControls() {
        if (currentPosition == albumAdapter.getCount() - 1) {
            mTvRelevantAlbum.setVisibility(View.VISIBLE);
            setBottomInfoVisible(true);
            mIvUserAvatar.setVisibility(View.GONE);
            mTvUserName.setVisibility(View.GONE);
            mCarOwnerView.setVisibility(View.GONE);
            focusView.setVisibility(View.GONE);
            mDownLoadIv.setVisibility(View.GONE);
            AdReporter.getInstance().reportShow(albumAdapter.getItem(albumAdapter.getCount() - 1).mAdBean);
        } else {
            setBottomInfoVisible(false);
            mTvRelevantAlbum.setVisibility(View.GONE);
            if (isContentVisible) {
                mIvUserAvatar.setVisibility(View.VISIBLE);
                mTvUserName.setVisibility(View.VISIBLE);
                if (mCarOwnerView.isCarOwner()) {
                    mCarOwnerView.setVisibility(View.VISIBLE);
                }
                mDownLoadIv.setVisibility(View.VISIBLE);
                if (dynamicModel != null && !dynamicModel.followed) {
                    if (albumModel != null && albumModel.user != null && albumModel.user.uid != UserManager.getInstance().getUserId()) {
                        focusView.setVisibility(View.VISIBLE);
                    } else {
                        focusView.setVisibility(View.GONE);
                    }

                }
            }
        }
    }

    /**
     * A true argument hides the bottom info for the current orientation. In portrait the
     * related-album entry is then shown; in landscape it is hidden.
     */
    private void setBottomInfoVisible(boolean invisible) {
        if (ResourceUtils.isPortrait()) {
            mVLlBottomInfo.setVisibility(!invisible ? View.VISIBLE : View.GONE);
            if (invisible)
                mTvRelevantAlbum.setVisibility(View.VISIBLE);
        } else {
            mHLlBottomInfo.setVisibility(invisible ? View.GONE : View.VISIBLE);
            if (invisible)
                mTvRelevantAlbum.setVisibility(View.GONE);
        }
    }


    /**
     * The portrait caption collapses when the page has no text; the landscape caption is set to
     * the same text without changing its visibility, which is left to the layout methods.
     */
    private void updatePageContent(WeMediaAlbumBean bean) {
        if (TextUtils.isEmpty(bean.content)) {
            mVTvPageContent.setVisibility(View.GONE);
        } else {
            mVTvPageContent.setVisibility(View.VISIBLE);
            mVTvPageContent.setText(bean.content);
        }
        mHTvPageContent.setText(bean.content);
    }

    private void updatePageIndex(int position) {
        List<WeMediaAlbumBean> list = albumAdapter.getAlbumList();
        // The page count leaves out the trailing ad page. For example, 9 items with an ad give a
        // count of 8, so position 2 shows "3/8" with the "3" colored by the span.
        int count = hasAdPage ? list.size() - 1 : list.size();
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append((position + 1) + "");
        int length = builder.length();
        builder.setSpan(new ForegroundColorSpan(ColorUtils.getColor(com.ralvadex.news.R.color.news_comm_color_FFFFFF)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append("/" + count);
        mVTvPageIndex.setText(builder);
        mHTvPageIndex.setText(builder);
    }

    @Override
    public void onDataLoaded(WeMediaAlbumModel model, boolean hasAd) {
        // Must be set before showFirstPage and page changes, because updatePageIndex depends on
        // it.
        hasAdPage = hasAd;
        updateRelatedCarPrice(model);
        mRlLoadingHead.setVisibility(View.GONE);
        mLlTopHead.setVisibility(View.VISIBLE);
        isDataLoaded = true;
        // The overlay is switched to success before the adapter is filled.
        loadingView.show(Loading.Status.SUCCESS);
        this.albumModel = model;
        if (this.albumModel != null) {
            updateAuthorInfo(this.albumModel.user);
        }
        // The list has to be in the adapter before showFirstPage reads item 0, since no
        // page-selected event fires for the first page.
        albumAdapter.setAlbumList(model.albums);
        mVTvPageTitle.setText(model.title);
        mHTvPageTitle.setText(model.title);
        // Sets authorUid, which allows follow clicks from this point on.
        updateUserInfo(model.user);
        updateRelatedBrand(model.relatedBrand);
        showFirstPage();
        List<WeMediaAlbumBean> albums = model.albums;
        if (!CollectionUtils.isEmpty(albums)) {
            // Counts pages without a trailing ad item. For example, 11 items whose last one
            // carries mAdBean give 10; an empty or null list leaves the previous value.
            totalPageCount = albums.get(albums.size() - 1).mAdBean != null ? albums.size() - 1 : albums.size();
        }
    }

    private void updateRelatedCarPrice(WeMediaAlbumModel model) {
        // The ask-price and loan entries appear only when a related brand exists with saleStatus
        // equal to 1; otherwise both are hidden.
        if (model != null && model.relatedBrand != null && model.relatedBrand.saleStatus == 1) {
            tvCarPrice.setVisibility(View.VISIBLE);
            tvCarPrice.setText(LoginHelper.getAskPriceText());
            presenter.bindLoanView(tvLoan);
        } else {
            tvCarPrice.setVisibility(View.GONE);
            tvLoan.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError() {
        LoadingHelper.showFailure(loadingView);
    }

    @Override
    public void updateDynamicInfo(NewsDynamicModel dynamicModel) {
        // Stored even when null, in which case the counters and buttons keep their earlier state.
        this.dynamicModel = dynamicModel;
        if (this.dynamicModel == null) {
            return;
        }
        // isFavorited and isVoteUp start from the server values here and are later flipped locally
        // by the favorite and praise responses.
        isFavorited = this.dynamicModel.favorited;
        mCommBottomView.setPraiseCount(this.dynamicModel.ups);
        mCommBottomView.setCollectIconState(isFavorited);
        commentCount = dynamicModel.comments;
        mCommBottomView.setCommentCount(commentCount);
        mCommBottomView.setCommentHint(commentCount);
        isVoteUp = this.dynamicModel.voteUp;
        mCommBottomView.initPraiseIconState(isVoteUp);
        // Follow is offered only when the author is not followed yet and is not the logged-in
        // user; any other case, including albumModel not loaded yet, hides the button.
        if (!this.dynamicModel.followed && albumModel != null && albumModel.user != null && albumModel.user.uid != UserManager.getInstance().getUserId()) {
            attentionType = 0;
            focusView.setState(FocusButton.State.STATE_NON_FOCUS);
            focusView.setVisibility(View.VISIBLE);
        } else {
            focusView.setState(FocusButton.State.STATE_FOCUSED);
            focusView.setVisibility(View.GONE);
        }
        // Showing or hiding the follow button changes the space left for the name, so the width is
        // worked out again.
        adjustUserNameWidth();
    }

    @Override
    public void onFollowResult(FollowResultModel model) {
        // attentionType 0 means the user is now not following, and 1 means following; other values
        // only update the field.
        attentionType = model.attentionType;
        switch (model.attentionType) {
            case 0: {
                if (dynamicModel != null) {
                    dynamicModel.followed = false;
                }
                focusView.setState(FocusButton.State.STATE_NON_FOCUS);
                focusView.setVisibility(View.VISIBLE);
            }
            break;
            case 1: {
                if (albumModel != null && albumModel.user != null) {
                    // The event reaches other screens showing this author, and it also reaches
                    // this fragment's onFocusChangeEvent, since the fragment is subscribed.
                    EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(1, albumModel.user.uid));
                }
                if (dynamicModel != null) {
                    dynamicModel.followed = true;
                }
                focusView.setState(FocusButton.State.STATE_END_FOCUSED);
            }
            break;
        }
    }

    @Override
    public void setFollowState(boolean isFollowed) {
        focusView.setState(isFollowed ? FocusButton.State.STATE_NON_FOCUS : FocusButton.State.STATE_FOCUSED);
        focusView.setVisibility(isFollowed ? View.VISIBLE : View.GONE);
    }

    private void updateUserInfo(UserInfo user) {
        if (user == null) {
            return;
        }
        // Setting authorUid here allows follow requests and the profile clicks on the avatar and
        // name.
        this.authorUid = user.uid;
        ImageLoader.load(user.avatarpath, mIvUserAvatar);
        mIvUserAvatar.setIndentifySmall(user);
        mTvUserName.setText(user.showname);
        mCarOwnerView.setStyle(CarOwnerView.STYLE_DARK).bindUser(user);
        adjustUserNameWidth();
    }

    /**
     * Limits the name width so it does not push out the owner badge or follow button. It reserves
     * 146dp, plus 64dp when the owner badge is visible, 84dp when the follow button is visible,
     * and another 40dp in landscape. For example, at 3x density on a 1080px portrait screen with
     * both visible: 1080-438-192-252 = 198px, so a name measured at 300px is clamped to 198px,
     * while a shorter name wraps.
     */
    private void adjustUserNameWidth() {
        boolean ownerViewVisible = isViewVisible(mCarOwnerView);//可见车主标识
        int ownerViewWidth = 0;
        if (ownerViewVisible) {
            ownerViewWidth = ResourceUtils.dp2px(64f);
        }

        int focusButtonWidth = 0;
        if (isViewVisible(focusView)) {
            focusButtonWidth = ResourceUtils.dp2px(84f);
        }

        int softAddWidth = ResourceUtils.dp2px(146f);
        int nameViewWidth = (int) mTvUserName.getPaint().measureText(mTvUserName.getText().toString());

        ViewGroup.LayoutParams layoutParams = mTvUserName.getLayoutParams();
        int restWidth;
        if (ResourceUtils.isPortrait()) {
            restWidth = screenLongSide - softAddWidth - ownerViewWidth - focusButtonWidth;
        } else {
            restWidth = landscapeWidth - softAddWidth - ownerViewWidth - focusButtonWidth - ResourceUtils.dp2px(40f);
        }
        if (restWidth < nameViewWidth) {
            layoutParams.width = restWidth;
        } else {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        }
        mTvUserName.setLayoutParams(layoutParams);
    }

    private boolean isViewVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    /**
     * Keeps the related brand for the car-info click and sets hasRelatedCar, which
     * applyVerticalLayout checks before it toggles the car-info row.
     */
    private void updateRelatedBrand(WeMediaAlbumModel.RelatedBrandBean relatedBrand) {
        if (relatedBrand != null) {
            hasRelatedCar = true;
            this.relatedBrand = relatedBrand;
            mVRlCarInfoBottom.setVisibility(View.VISIBLE);
            mVTvCarName.setText(relatedBrand.showName);
            mVTvCarPrice.setText(relatedBrand.priceReferRange);
        } else {
            hasRelatedCar = false;
            mVRlCarInfoBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the index and caption for page 0 by hand; it assumes the album list has at least one
     * item.
     */
    private void showFirstPage() {
        WeMediaAlbumBean bean = albumAdapter.getItem(0);
        updatePageIndex(0);
        updatePageContent(bean);
    }

    /**
     * Dispatches clicks on the header, bottom and car-info views by view id.
     */
    @SuppressLint("CheckResult")
    @OnClick({2131493957, 2131493301, 2131493361, 2131493901, 2131493917, 2131493109, 2131493837, 2131493864})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == com.ralvadex.news.R.id.tv_share) {
            showShareDialog();
        } else if (id == com.ralvadex.news.R.id.v_rl_car_info_bottom) {
            if (relatedBrand != null) {
                LoginHelper.openCarSeries(getParentActivity(), relatedBrand.serialId, relatedBrand.showName);
                AnalyticsTracker.create().setEvent("xiangguanchexing").send();
            }
        } else if (id == com.ralvadex.news.R.id.iv_back) {
            getParentActivity().finish();
        } else if (id == com.ralvadex.news.R.id.iv_user_avatar) {
            // The avatar and the name open the same profile page for authorUid; only the analytics
            // event differs.
            LoginHelper.openUserPage(getParentActivity(), 0, authorUid);
            AnalyticsTracker.create().setEvent("touxiangdianji").setArea("ipxinxi").send();

        } else if (id == com.ralvadex.news.R.id.tv_user_name) {
            AnalyticsTracker.create().setEvent("nichengdianji").setArea("ipxinxi").send();
            LoginHelper.openUserPage(getParentActivity(), 0, authorUid);
        } else if (id == com.ralvadex.news.R.id.tv_relevant_album) {
            if (albumModel != null)
                RelatedAlbumActivity.start(getParentActivity(), albumModel.id,
                        albumModel.relatedBrand == null ? "" : albumModel.relatedBrand.serialId);
        } else if (id == com.ralvadex.news.R.id.download_image) {
            AnalyticsTracker2.reportDownload(albumId);
            saveCurrentImage();
        } else if (id == com.ralvadex.news.R.id.tv_loan) {
            // Loan and ask-price both need a related brand; each builds a routed link carrying the
            // serial id and page labels, then opens it from the activity.
            if (albumModel != null && albumModel.relatedBrand != null) {
                AnalyticsTracker.create().setEvent("yipaidaikuanmaiche")
                        .setArea("tuji")
                        .setContentId(albumModel.relatedBrand.serialId)
                        .setContentType("car_model")
                        .send();
                UrlRouter.build(new RouteBuilder.Builder("ralvadex.yicheapp://draronoApp/xuanche/dealerLoan?")
                        .setSerialId(albumModel.relatedBrand.serialId)
                        .setEventId("yipaidaikuanmaiche")
                        .setPageType("tuji")
                        .setPageName("zimeititujixiangqingye")
                        .build()
                        .getUrl()).go(getActivity());
            }
        } else if (id == com.ralvadex.news.R.id.tv_car_price) {
            if (albumModel != null && albumModel.relatedBrand != null) {
                UrlRouter.build(new RouteBuilder.Builder("ralvadex.yicheapp://drarono.app/xuanche.askpricedialog?")
                        .setSerialId(albumModel.relatedBrand.serialId)
                        .setEventId("xundijia")
                        .setPageName("zimeititujixiangqingye")
                        .setSourceType("6")
                        .setPageType("tuji")
                        .setDisplayMode("1")
                        .setContentId(albumModel.id)
                        .build()
                        .getUrl()
                ).go(getActivity());

                AnalyticsTracker.create().setEvent("xundijia")
                        .setArea("tuji")
                        .setContentId(albumModel.relatedBrand.serialId)
                        .setContentType("car_model")
                        .send();
            }

        }
    }

    /**
     * Back button in the loading header, so the screen can be closed before the album has loaded.
     */
    @OnClick(2131493302)
    public void onViewLoadingBack() {
        getParentActivity().finish();
    }

    @SuppressLint("CheckResult")
    private void togglePraise() {
        // Praise needs both the dynamic state and the album; before both arrive the tap does
        // nothing.
        if (dynamicModel == null || albumModel == null) {
            return;
        }
        // The event name is chosen from the vote state before the toggle, so it records the action
        // that was asked for.
        AnalyticsTracker.create().setEvent(dynamicModel.voteUp ? "quxiaodianzan" : "dianzan")
                .setArea("difu")
                .setContentId(albumId)
                .setContentType("yichehao_image")
                .send();
        // The author id is sent as a string, or "0" when the album has no user; the result arrives
        // in onPraiseResult.
        newsDetailActionHelper.praise(getParentActivity(), 0, dynamicModel, 1, albumModel.user == null ? "0" : albumModel.user.uid + "");
    }

    private void showShareDialog() {
        // Sharing needs share data and an author; without either the dialog is not shown.
        if (albumModel == null || albumModel.shareData == null) {
            return;
        }
        if (albumModel.user == null) {
            return;
        }
        ShareRequest shareRequest = null;
        // Extra buttons depend on two conditions: the chat button when chat is enabled, and the
        // report button when the author uid is positive. This gives four possible button sets on
        // the dark dialog.
        if (LoginHelper.isChatEnabled()) {
            if (albumModel.user.uid > 0) {
                shareRequest = ShareRequestFactory.create().dark().customBtn(ExtraBtnType.CHAT, ExtraBtnType.REPORT);
            } else {
                shareRequest = ShareRequestFactory.create().dark().customBtn(ExtraBtnType.CHAT);
            }
        } else {
            if (albumModel.user.uid > 0) {
                shareRequest = ShareRequestFactory.create().dark().customBtn(ExtraBtnType.REPORT);
            } else {
                shareRequest = ShareRequestFactory.create().dark();
            }
        }
        shareRequest.staticsInfo(new StaticsInfo(String.valueOf(albumId), "yichehao_image"));
        shareRequest.shareDialogClick(new ShareDialogClickListener() {
            @SuppressLint("CheckResult")
            @Override
            public void onClick(int type) {
                // Button type 5 leads to chat sharing and type 8 to the report flow; each requires
                // login first, and runs only after login returns a result.
                if (type == 5) {
                    if (UserManager.getInstance().isLogin()) {
                        shareToChat();
                    } else {
                        Observable<Intent> intentObservable = LoginHelper.login(getParentActivity());
                        if (intentObservable != null) {
                            intentObservable.subscribe(new ResultConsumer<Intent>() {
                                @Override
                                public void accept(Intent data) throws Exception {
                                    shareToChat();
                                }
                            }, new ResultConsumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {

                                }
                            });
                        }

                    }

                } else if (type == 8) {
                    if (UserManager.getInstance().isLogin()) {
                        shareToSocial();
                    } else {
                        Observable<Intent> intentObservable = LoginHelper.login(getParentActivity());
                        if (intentObservable == null) {
                            return;
                        }
                        intentObservable.subscribe(new ResultConsumer<Intent>() {
                            @Override
                            public void accept(Intent data) throws Exception {
                                shareToSocial();
                            }
                        }, new ResultConsumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
                    }
                }
            }

        }).shareResult(new ShareResultListener() {
            @Override
            public void onShareResult(ExtraBtnType type, boolean success) {
                // Every share outcome is logged with its button type, whether it succeeded or
                // failed.
                AnalyticsTracker.create().setShareType(type)
                        .setArea("difu")
                        .setContentId(albumId)
                        .send();
            }
        }).content(albumModel.shareData.content).imgUrl(albumModel.shareData.img)
                .title(albumModel.shareData.title).link(albumModel.shareData.link);
        shareRequest.excute(getParentActivity());
    }

    /**
     * Packs the sharer's name and avatar, the album id, a prefixed title, the image count and
     * every image URL into a bundle for the chat share service. Nothing happens if the album list
     * or the service is missing.
     */
    private void shareToChat() {
        if (albumModel == null || albumModel.albums == null)
            return;
        Bundle bundle = new Bundle();
        bundle.putString("userName", UserManager.getInstance().getUserName());
        bundle.putString("userAvatarUrl", UserManager.getInstance().getUserAvatar());
        bundle.putString("contentId", String.valueOf(albumId));
        bundle.putString("contentTitle", "[图集]" + albumModel.title);
        bundle.putString("albumCount", albumModel.albums.size() + "");
        List<WeMediaAlbumBean> list = albumModel.albums;
        String[] imageUrls = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            imageUrls[i] = list.get(i).imageUrl;
            bundle.putStringArray("contentImageURLs", imageUrls);
            bundle.putString("contentType", String.valueOf(23));
        }
        ChatShareService shareService = AccountServices.getChatShareService();
        if (shareService != null) {
            shareService.startShare(getParentActivity(), bundle);
        }
    }

    /**
     * Opens the report dialog for this album with the author id, the title, and either the first
     * image URL or a fallback label when there are no images.
     */
    private void shareToSocial() {
        if (albumModel.user == null) {
            return;
        }
        String content = CollectionUtils.isEmpty(albumModel.albums) ? "图集" : albumModel.albums.get(0).imageUrl;
        String matchId = albumModel.title;
        if (TextUtils.isEmpty(matchId) || matchId.length() < 50) {
            matchId = albumModel.id + "";
        } else {
            matchId = matchId.substring(0, 49);
        }
        showReportDialog(23, albumId, String.valueOf(albumModel.user.uid), albumModel.title, content, 23);
    }

    /**
     * Sends "0" to remove the favorite when the album is currently favorited, and "1" to add it.
     * Only a response with status 1 flips isFavorited, updates the shared FAV button state and the
     * bottom icon, and posts CollectionChangedEvent. A response that arrives after the fragment is
     * detached is dropped.
     */
    private void toggleFavorite() {
        FollowRequest2 followRequest = new FollowRequest2();
        String image = CollectionUtils.isEmpty(albumModel.albums) ? "图集" : albumModel.albums.get(0).imageUrl;
        ApiClient.from(followRequest.changeFavorite(albumId + "", "23", image, albumModel.title, " ",
                albumModel.publishTime, isFavorited ? "0" : "1")).callback(new FollowCallback<HttpResult<String>>() {
            @Override
            public void onSuccess(String url, HttpResult<String> result) {
                if (result != null && result.status == 1) {
                    if (!isAdded())
                        return;
                    if (isFavorited) {
                        isFavorited = false;
                        ToastUtils.show("已取消收藏");
                        ExtraBtnType.FAV.setChecked(false);
                    } else {
                        ToastUtils.show("收藏成功");
                        ExtraBtnType.FAV.setChecked(true);
                        isFavorited = true;
                    }
                    CollectionChangedEvent event = new CollectionChangedEvent();
                    event.collectionStatus = isFavorited;
                    EventBus.getDefault().post(event);
                    mCommBottomView.setCollectIconState(isFavorited);
                }
            }

            @Override
            public void onError(String url, Throwable e) {

            }

            @Override
            public boolean isValid() {
                return CallbackHelper.isValid(this);
            }
        }).execute();
        // Runs right after the request is sent, before the response, so it logs the action based
        // on the state before the toggle.
        AnalyticsTracker.create().setEvent(isFavorited ? "quxiaoshoucang" : "shoucang")
                .setArea("difu")
                .setContentId(albumId)
                .setContentType(ContentTypeMapper.getTypeName(23))
                .send();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Before data loads, or while the screen is closing, there is nothing to lay out again.
        if (!isDataLoaded) {
            return;
        }
        if (!isActive()) {
            return;
        }
        // On the trailing ad page, the ad-page controls decide visibility; any other page is laid
        // out again for the new orientation.
        if (currentPosition == albumAdapter.getCount() - 1 && hasAdPage) {
            updatePageControls();
        } else {
            updateLayoutForOrientation();
        }
    }

    /**
     * Chooses the portrait or landscape layout from the current resource orientation; page taps
     * and configuration changes both come through here.
     */
    private void updateLayoutForOrientation() {
        if (ResourceUtils.isPortrait()) {
            applyVerticalLayout();
        } else {
            applyHorizontalLayout();
        }
    }

    /**
     * Landscape: the horizontal bottom panel is used, and the whole top header is hidden with the
     * captions when content is hidden. The header children follow the header's visibility. The
     * name width is worked out from the owner and follow views as they stand at that moment.
     */
    private void applyHorizontalLayout() {
        try {
            mHLlBottomInfo.setVisibility(View.VISIBLE);
            mVLlBottomInfo.setVisibility(View.GONE);
            mHTvPageTitle.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            mHTvPageContent.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            mHScrollView.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            mLlTopHead.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            boolean isTopHeadVisible = mLlTopHead.getVisibility() == View.VISIBLE;
            mIvUserAvatar.setVisibility(isTopHeadVisible ? View.VISIBLE : View.GONE);
            adjustUserNameWidth();
            mTvUserName.setVisibility(isTopHeadVisible ? View.VISIBLE : View.GONE);
            if (mCarOwnerView.isCarOwner()) {
                mCarOwnerView.setVisibility(isTopHeadVisible ? View.VISIBLE : View.GONE);
            }
            mDownLoadIv.setVisibility(isTopHeadVisible ? View.VISIBLE : View.GONE);
            // The follow button is handled only while the author is not followed: it is hidden for
            // the user's own album and otherwise follows the content toggle.
            if (dynamicModel != null && !dynamicModel.followed) {
                if (albumModel != null && albumModel.user != null && albumModel.user.uid == UserManager.getInstance().getUserId()) {
                    focusView.setVisibility(View.GONE);
                } else {
                    focusView.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
                }

            }
            if (isContentVisible) {
                mHLlBottomInfo.setBackground(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_album_h_bottom));

            } else {
                mHLlBottomInfo.setBackgroundColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_color_00000000));
            }
        } catch (NullPointerException ignored) {

        }
    }


    /**
     * Portrait: the vertical bottom panel and the top header stay shown, while their children, the
     * comment bar and, when a brand is linked, the car-info row are toggled with isContentVisible.
     */
    private void applyVerticalLayout() {
        try {
            mHLlBottomInfo.setVisibility(View.GONE);
            mVLlBottomInfo.setVisibility(View.VISIBLE);
            mLlTopHead.setVisibility(View.VISIBLE);

            mVTvPageTitle.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            mVTvPageContent.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            mVScrollView.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            if (hasRelatedCar) {
                mVRlCarInfoBottom.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            }
            mCommBottomView.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            mIvUserAvatar.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            mDownLoadIv.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            adjustUserNameWidth();
            mTvUserName.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            if (mCarOwnerView.isCarOwner()) {
                mCarOwnerView.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
            }
            if (dynamicModel != null && !dynamicModel.followed) {
                if (albumModel != null && albumModel.user != null && albumModel.user.uid == UserManager.getInstance().getUserId()) {
                    focusView.setVisibility(View.GONE);
                } else {
                    focusView.setVisibility(isContentVisible ? View.VISIBLE : View.GONE);
                }
            }
            // A gradient background is shown behind visible captions; when hidden, the panel is
            // made fully transparent.
            if (isContentVisible) {
                mVLlBottomInfo.setBackground(ColorUtils.getDrawable(com.ralvadex.news.R.drawable.news_album_v_bottom));
            } else {
                mVLlBottomInfo.setBackgroundColor(ColorUtils.getColor(com.ralvadex.news.R.color.news_color_00000000));
            }
        } catch (NullPointerException ignored) {

        }
    }

    /**
     * Handles the long-press menu rows; each one runs its action and then closes the dialog.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.ralvadex.news.R.id.ll_bottom_fav) {
            toggleFavorite();
            ResourceUtils.dismissDialog(getParentActivity(), longPressDialog);
        } else if (id == com.ralvadex.news.R.id.ll_bottom_report) {
            shareToSocial();
            ResourceUtils.dismissDialog(getParentActivity(), longPressDialog);
        } else if (id == com.ralvadex.news.R.id.ll_bottom_download) {
            saveCurrentImage();
            ResourceUtils.dismissDialog(getParentActivity(), longPressDialog);
        }
    }

    /**
     * Asks for storage read and write permissions, then downloads the image of the current page
     * into the system album; a failed download or a denied permission shows a toast.
     */
    private void saveCurrentImage() {
        PermissionHelper.with(this).request(new PermissionCallback() {
            @Override
            public void onGranted(List<String> grantedPermissions) {
                carmodel.presenter.ImageLoader.load(albumAdapter.getImageUrl(currentPosition)).download(getParentActivity(), new SaveCallback() {

                    @Override
                    public void onError() {
                        ToastUtils.show("下载失败");
                    }

                    @Override
                    public void onSuccess(String filePath) {
                        ToastUtils.show("已保存至系统相册");
                    }
                });
            }

            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtils.show("请检查文件读写权限");
            }
        }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFocusChangeEvent(NewsEvent.NewsFocusChangeEvent event) {
        // Applies follow changes posted for this album's author, including the one this fragment
        // posts in onFollowResult; events for other users are ignored.
        if (event == null || albumModel == null || albumModel.user == null) {
            return;
        }
        if (albumModel.user.uid == event.userId) {
            // State 0 means unfollowed, so the button is shown again; any other state marks the
            // author as followed and hides it.
            if (event.state == 0) {
                if (dynamicModel != null) {
                    dynamicModel.followed = false;
                }
                focusView.setState(FocusButton.State.STATE_NON_FOCUS);
                attentionType = 0;
                focusView.setVisibility(View.VISIBLE);
            } else {
                attentionType = 1;
                if (dynamicModel != null) {
                    dynamicModel.followed = true;
                }
                focusView.setState(FocusButton.State.STATE_FOCUSED);
                focusView.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onViewLoaded() {
        // Called once the dialog's view exists; only then can the prepared comment list be placed
        // inside it.
        if (commentDialogFragment != null)
            commentDialogFragment.initView(commentFragment);
    }

    @Override
    public void onPraiseChanged(int status, int commentId) {
        // Passes praise changes on to other screens with the album id, so their counts can update.
        EventBus.getDefault().post(new NewsEvent.NewsPraiseChangeEvent(status, albumId, commentId));
    }

    @Override
    public void onPraiseResult(boolean result, String desc, int status, int commentId, PariseModel pariseModel) {
        // Results that come back after the fragment is detached are dropped; on success the stored
        // state and the bottom bar take the server's vote flag and count.
        if (!isAdded())
            return;
        if (result) {
            if (dynamicModel != null) {
                dynamicModel.voteUp = pariseModel.voteUp;
                dynamicModel.ups = pariseModel.ups;
            }
            mCommBottomView.setPraiseCount(pariseModel.ups);
            mCommBottomView.initPraiseIconState(pariseModel.voteUp);
        }
    }

    @Override
    public void onCommentPosted(boolean success, String id, int position) {

    }

    @Override
    public void onCommentLiked(boolean success, String id, int position) {

    }

    @Override
    public void onLikeResult(boolean success, String id, int position, int showAnimation, PariseModel pariseModel) {
    }

    @Override
    public void onCommentFailed(boolean success, String id, int position) {

    }

    @Subscribe
    public void onCommentDismiss(DismissCommentEvent event) {

    }



}
