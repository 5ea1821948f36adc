/*
 * Renders and drives the overlay shown on top of one short video: counts, author, follow button,
 * car info, description, play icon, seek bar, volume bar and an ad pop-up window that slides in
 * from the left. After construction, setData binds a VideoData and updateView draws it. Playback
 * state flows in through onPlay, onPause, setSeekProgress and setCurrentPosition, and the user's
 * play, pause, seek and phone requests flow out through ControllerListener. Network work is handed
 * to a VideoPresenter built with this view as its callback, and results come back through
 * onPraiseResult, setVideoDetail, onFollowSuccess, the delete, share-image and download callbacks.
 * The bound VideoData is the shared state that almost every handler reads or mutates, so most
 * actions do nothing until setData has run.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import support.DescAnimator;
import support.DescTextHelper;
import support.DownloadListener;
import support.ExposureReporter;
import support.ParamUtils;
import common.ShareDialogClickListener;
import support.ShareExtraListener;
import common.ShareFilter;
import common.ShareResultListener;
import support.UserStatusPublisher;
import support.VideoCallbacks;
import support.VideoDetailListener;
import support.VideoPresenter;

import com.ralvadex.libcommon.AppContext;
import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.services.AccountServices;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.LogUtil;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.ShortVideoHelper;
import com.ralvadex.shortvideo.activity.ShortVideoDetailActivity;
import com.ralvadex.shortvideo.database.model.InteractionPriseBean;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.fragment.DownProgressFragment;
import com.ralvadex.shortvideo.model.AskStateBean;
import com.ralvadex.shortvideo.model.GloalBean;
import com.ralvadex.shortvideo.model.GloalBeanOne;
import com.ralvadex.shortvideo.model.RecommentSuccessData;
import com.ralvadex.shortvideo.model.ReportContent;
import com.ralvadex.shortvideo.model.SelfVideoComment;
import com.ralvadex.shortvideo.model.SelfVideoDel;
import com.ralvadex.shortvideo.model.UserStatus;
import com.ralvadex.shortvideo.model.VideoCommentPostSuccess;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.model.VideoPhoneBean;
import com.ralvadex.libcommon.tools.DimenUtils;
import com.ralvadex.shortvideo.widget.ShortVideoLoading;
import carmodel.presenter.ImageLoader;
import com.drarono.router.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControllerView extends RelativeLayout implements View.OnClickListener,
        VideoCallbacks.ActionCallback, ShareExtraListener, VideoDetailListener,
        DownloadListener, ShareResultListener, ShareDialogClickListener, ControllerCallback {

    /**
     * Process-wide record of video URLs deleted through onDeleteSuccess. It is static, so it
     * outlives this view and its activity. A URL is added only if it is not already present, and
     * nothing in this class removes entries.
     */
    public static final List<String> deletedVideoUrls = new ArrayList<>();

    private static final int MAX_DESC_LINES = 5;
    private static final String TAG = "ControllerView";
    private GestureDetector gestureDetector;

    private static final int TYPE_COUNT = 2;
    /**
     * Flag passed to createMomentShareImage and compared in onShareImage. Only this tag is checked
     * there, so any other flag, including WX_FRIEND_TAG, leads to a plain WECHAT share.
     */
    private static final String WX_MOMENT_TAG = "share_wx_moment_tag";
    private static final String WX_FRIEND_TAG = "share_wx_friend_tag";
    private ImageView playView;
    private ImageView avatarView;
    private ImageView followView;
    private TextView nameView;
    private TextView topicView;
    private TextView commentView;
    private TextView praiseView;
    private TextView shareView;
    private ProgressBar audioProgress;
    private TextView descText;
    private DetailDescView descView;
    private FrameLayout descContainer;
    private VideoData videoData;
    private VideoPresenter presenter;
    private ShortVideoLoading bottomLoading;
    private TextView phoneView;
    private TextView priceView;
    private TextView adCarView;
    private AskStateBean askState;
    private VideoPhoneBean phoneBean;
    private Loading loading;
    private View auditView;
    private ShortVideoProgressSeekBarView progressSeekBar;
    private LinearLayout infoLayout;
    private RelativeLayout contentLayout;
    private com.ralvadex.funcanim.FuncAnimView funcAnimView;//功能动图

    private FrameLayout adChuchuangLayout;
    private View adView;
    private View adSignView;
    private ImageView adCloseView;
    private TextView adCarSubText;
    private TextView adTitleView;
    private ImageView carIconView;

    private LinearLayout carLayout;
    private TextView carView;
    private ImageView carThumbView;
    private TextView carTitleView;
    /**
     * Time of the latest showVolumeBar call. Each delayed hide check compares against it, so only
     * a check posted after the last change can hide the bar.
     */
    private long lastVolumeChangeTime;
    private ViewGroup emptyView;
    private ControllerListener controllerListener;
    /**
     * Read when binding: 1 shows the car row with its thumbnail, and any other value shows only
     * the car title text. It also picks the page and essay values appended to the ask-price link.
     */
    private int fromType = 0; //来源 0 小视频 1 视频说数
    /**
     * Set on every double tap. A single tap confirmed within 650 ms of it is not treated as a play
     * or pause toggle.
     */
    private long lastTapTime;
    /**
     * When it equals "7", both car clicks finish the current activity instead of opening the car
     * model page.
     */
    private String fromSource;

    /**
     * Created when a download starts, and only if the context is a FragmentActivity. The progress,
     * success and failure callbacks check it for null, so they are no-ops when it was never
     * created.
     */
    private DownProgressFragment downProgressFragment;

    /**
     * Both constructors run the same initView. There is no three-argument constructor, so a
     * default style attribute from an inflating layout is not passed on.
     */
    public ControllerView(Context context) {
        super(context);
        initView(context);
    }

    public ControllerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Ignores null or ad videos, reports the praise animation exposure for the current id and logs
     * the tap coordinates.
     */
    private void showPraiseAnim(float x, float y) {
        if (videoData == null || videoData.isAd()) return;
        ExposureReporter.reportPraiseAnim(videoData.getId());
        LogUtil.log(TAG, "showPraiseAnim (" + x + ", " + y + ")");
        videoData.isPraise();
    }

    /**
     * Order matters: the layout must be inflated before bindViews can find its children, and
     * setListeners dereferences the bound views. The presenter is created last with this view as
     * its callback target, so its results land in the callback methods below.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.shortvideo_view_controller, this, true);
        bindViews();
        setListeners();
        presenter = new VideoPresenter(this);
    }

    /**
     * Looks up every child view once and caches it in fields. Later code uses only these fields,
     * so any id missing from the layout shows up as a null field.
     */
    public void bindViews() {
        phoneView = (TextView) findViewById(R.id.interaction_tv_phone);
        descText = (TextView) findViewById(R.id.tv_desc);
        descContainer = (FrameLayout) findViewById(R.id.interaction_desc_fl);
        praiseView = (TextView) findViewById(R.id.tv_praise);
        commentView = (TextView) findViewById(R.id.tv_comment);
        shareView = (TextView) findViewById(R.id.iv_share);
        priceView = (TextView) findViewById(R.id.interaction_iv_price);
        playView = (ImageView) findViewById(R.id.iv_play);
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        followView = (ImageView) findViewById(R.id.iv_follow);
        topicView = (TextView) findViewById(R.id.tv_topic);
        audioProgress = (ProgressBar) findViewById(R.id.progress_audio);
        contentLayout = (RelativeLayout) findViewById(R.id.cl_content);
        bottomLoading = (ShortVideoLoading) findViewById(R.id.bottom_loading);
        descView = (DetailDescView) findViewById(R.id.view_desc);
        emptyView = (ViewGroup) findViewById(R.id.ll_empty);
        // Loading helper bound to the empty container. showEmpty later switches it between the
        // empty and success states.
        loading = Loading.attach(getContext(), emptyView);
        auditView = findViewById(R.id.tv_audit);
        adSignView = findViewById(R.id.interaction_ad_sign_tv);

        adChuchuangLayout = (FrameLayout) findViewById(R.id.interaction_ad_chuchuang_fl);
        // With attachToRoot set to true, inflate returns the root it was given, so adView is
        // adChuchuangLayout itself. The pop-up's children are then found inside that container.
        adView = LayoutInflater.from(getContext()).inflate(R.layout.shortvideo_small_video_ad_dialog,
                adChuchuangLayout, true);
        adTitleView = (TextView) adView.findViewById(R.id.interaction_ad_title_tv);
        adCloseView = (ImageView) adView.findViewById(R.id.interaction_ad_close_iv);
        carIconView = (ImageView) adView.findViewById(R.id.interaction_car_icon_iv);
        adCarView = (TextView) adView.findViewById(R.id.interaction_ad_car_tv);
        adCarSubText = (TextView) adView.findViewById(R.id.interaction_ad_car_sub_tv);

        progressSeekBar = (ShortVideoProgressSeekBarView) findViewById(R.id.seekbar_progress);
        infoLayout = (LinearLayout) findViewById(R.id.lly_info_part);

        carLayout = (LinearLayout) findViewById(R.id.lly_car);
        carView = (TextView) findViewById(R.id.tv_car);
        carThumbView = (ImageView) findViewById(R.id.iv_car_thumb);
        carTitleView = (TextView) findViewById(R.id.tv_car_title);

        // The name label starts hidden. updateView sets its text, but no method here makes it
        // visible again.
        nameView.setVisibility(GONE);
    }

    private void setListeners() {
        playView.setOnClickListener(this);
        setOnClickListener(this);
        // Every touch is fed to the gesture detector, and the listener returns false so the view's
        // normal click handling still runs. The detector is assigned later in this same method,
        // before any touch can arrive.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                gestureDetector.onTouchEvent(e);
                return false;
            }
        });
        descView.setOnCloseBtnClickListener(this);
        phoneView.setOnClickListener(this);
        descView.setOnClickListener(this);
        commentView.setOnClickListener(this);
        praiseView.setOnClickListener(this);
        shareView.setOnClickListener(this);
        priceView.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        followView.setOnClickListener(this);
        topicView.setOnClickListener(this);
        carLayout.setOnClickListener(this);
        carTitleView.setOnClickListener(this);
        descContainer.setOnClickListener(this);
        adChuchuangLayout.setOnClickListener(this);

        // 拖动
        progressSeekBar.setListener(new ShortVideoProgressSeekBarView.ProgressListener() {

            @Override
            public void onStartTracking() {
                setInfoVisible(false);
            }

            @Override
            public void onStopTracking() {
                setInfoVisible(true);
            }

            @Override
            public void onSeek(int position) {
                if (controllerListener != null) {
                    controllerListener.onSeek(position);
                }
                setInfoVisible(true);
            }
        });

        // The detector tells taps apart. A double tap always adds a praise without toggling it and
        // stamps lastTapTime. onSingleTapConfirmed fires only when no second tap follows, and then
        // it first closes an open description.
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                lastTapTime = System.currentTimeMillis();
                onPraise(false, "shuangji");
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (descView.getVisibility() == VISIBLE) {
                    hideDesc();
                    return true;
                }

                // Example: a double tap at t=1000 followed by a confirmed single tap at t=1500
                // gives 500, which is not above 650, so nothing toggles. The same tap at t=1700
                // gives 700 and toggles.
                boolean longDelay = System.currentTimeMillis() - lastTapTime > 650;

                if (controllerListener != null && longDelay) {

                    // The play icon's visibility is the play state this view uses. onPlay hides it
                    // and onPause shows it, and the same mapping is used by the play button branch
                    // in onClick.
                    if (playView.getVisibility() == GONE) {
                        controllerListener.onPlayRequested();
                    } else {
                        controllerListener.onPauseRequested();

                    }

                }

                return true;
            }
        });
    }

    private void setInfoVisible(boolean visible) {
        infoLayout.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    /**
     * Only fromType and fromSource are stored, and the sourceType argument is dropped. Call this
     * before setData, because updateView reads fromType while binding.
     */
    public void setSourceInfo(String sourceType, int fromType, String fromSource) {

        this.fromType = fromType;
        this.fromSource = fromSource;
    }

    /**
     * A null argument is ignored and the previous video stays bound. Otherwise the interaction
     * views are shown and a full bind is run without the pop-up exit animation.
     */
    public void setData(VideoData videoData) {
        if (videoData == null) {
            return;
        }
        this.videoData = videoData;
        showBaseViews();
        updateView(true, false);
    }

    /**
     * Forces the avatar, praise, comment and share views visible. updateView then adjusts the
     * interaction views again through setInteractionVisible.
     */
    public void showBaseViews() {

        avatarView.setVisibility(VISIBLE);
        praiseView.setVisibility(VISIBLE);
        commentView.setVisibility(VISIBLE);
        shareView.setVisibility(VISIBLE);
    }


    /**
     * 刷新视图
     *
     * @param bindData         是否重新绑定数据
     * @param showAnimatorThen 收起飘窗时是否使用动画
     */
    private void updateView(boolean bindData, boolean showAnimatorThen) {

        // The bind part runs only when bindData is true. Pop-up updates triggered by playback
        // position or the close button pass false and skip straight to the pop-up logic.
        if (bindData) {
            auditView.setVisibility(videoData.isAudit() && !videoData.isAd() ? VISIBLE : GONE);

            commentView.setText(ResourceUtils.formatCount(videoData.getCommentNumber()));
            praiseView.setText(ResourceUtils.formatCount(videoData.getPraiseNumber()));
            // Starts an asynchronous detail request. Its answer arrives in setVideoDetail, which
            // overwrites the counts, the praise state and the follow state written just above and
            // below.
            presenter.loadVideoDetail(videoData.getId());
            refreshPraiseState();

            UserAccountService userAccountService = AccountServices.getUserAccountService();
            // The current user id comes from a router service call, and the result is cast to
            // Integer and unboxed, so that call has to return an Integer value.
            int currentUserId = (Integer) Router.callMethod().setServicePath("ralvadex://draronoApp/login.account").setMethodValue("getUserId").execute();
            boolean isSelf = userAccountService != null && currentUserId == videoData.getUserId();

            followView.setSelected(videoData.isAttention());
            topicView.setText(videoData.getTopicName());

            // Both car views are reset first, so a view reused for another video does not keep the
            // previous video's car info when the new one has none.
            carLayout.setVisibility(GONE);
            carTitleView.setVisibility(GONE);

            if (fromType == 1) {
                if (!StringUtils.isEmpty(videoData.getModelName()) && !StringUtils.isEmpty(videoData.getModelImage())) {
                    carView.setText(videoData.getModelName());

                    // A "{0}" placeholder in the image URL is replaced with 1 before loading. For
                    // example, "a/{0}.png" becomes "a/1.png", and a URL without the placeholder is
                    // loaded as given.
                    if (videoData.getModelImage().contains("{0}")) {
                        ImageLoader.load(videoData.getModelImage().replace("{0}", "" + 1)).into(carThumbView);
                    } else {
                        ImageLoader.load(videoData.getModelImage()).into(carThumbView);
                    }

                    carLayout.setVisibility(VISIBLE);
                    carTitleView.setVisibility(GONE);
                }
            } else {
                // Outside fromType 1, only a model name is needed, and it appears as a text title
                // rather than the thumbnail row.
                if (!StringUtils.isEmpty(videoData.getModelName())) {
                    carTitleView.setText(videoData.getModelName());
                    carTitleView.setVisibility(VISIBLE);
                    carLayout.setVisibility(GONE);
                }
            }
            ImageLoader.load(videoData.getUserImage()).circle(true).into(avatarView);
            nameView.setText("@" + videoData.getUserName());

            if (!StringUtils.isEmpty(videoData.getTitle())) {
                // Posted so the description is bound on a later main-thread turn, after the text
                // view has had a chance to be laid out. Nothing is bound when the title is empty,
                // so the previous text remains.
                descText.post(new Runnable() {
                    @Override
                    public void run() {
                        DescTextHelper.bindDesc(videoData.isAd(), videoData.getTitle(), descText, new DescTextHelper.DescCallback() {
                            @Override
                            public void onDescReady() {
                                boolean isActivity = getContext() instanceof Activity;
                            }
                        });
                    }
                });
            }

            // 根据是否广告设置显示
            setInteractionVisible(true);
            // INVISIBLE rather than GONE keeps the follow button's space. It is hidden for the
            // viewer's own video or an already followed author.
            followView.setVisibility(isSelf || videoData.isAttention() ? INVISIBLE : VISIBLE);

        }

        // If the context is gone or a destroyed activity, the method stops before the pop-up
        // logic. isDestroyed exists only from API 17 on, hence the version check. The bind part
        // above has already run by then.
        if (getContext() == null || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getContext() instanceof Activity && ((Activity) getContext()).isDestroyed()) {
            return;
        }

        // 处理广告触发飘窗的显示
        if (videoData.isShowChuChuang) {

            if (!videoData.hideChuChuang && videoData.hadShowChuChuang) {

                adChuchuangLayout.setVisibility(VISIBLE);

                // 点击关闭按钮
                adCloseView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        videoData.hideChuChuang = true;
                        videoData.hadShowChuChuang = true;
                        videoData.isAgingShowChuChuang = false;

                        updateView(false, true);
                    }
                });

                // Content is filled here only for an activity alert without an ad bean. Each
                // update that reaches this branch reports the pop-up exposure again.
                if (videoData.adBean == null && videoData.videoDetAlert != null) {

                    ImageLoader.load(videoData.videoDetAlert.ImageUrl).into(carIconView);
                    adCarView.setText(videoData.videoDetAlert.heading);
                    adCarSubText.setText(videoData.videoDetAlert.subheading);
                    adTitleView.setText("悦途活动");

                    ExposureReporter.reportExposure("ad_huodongtanchuang");
                }

                // The pop-up slides in to translationX 0 over 150 ms from wherever it sits,
                // normally the -280 dp offset set when it was hidden.
                adChuchuangLayout.animate().translationX(0).setDuration(150);
            } else {

                // The animated exit leaves the view VISIBLE but moved 280 dp to the left, off
                // screen. The instant path both hides it and moves it, so a later slide-in still
                // starts from the left.
                if (showAnimatorThen) {
                    adChuchuangLayout.animate().translationX(DimenUtils.dp2px(getContext(), -280))
                            .setDuration(150);
                } else {
                    adChuchuangLayout.setVisibility(GONE);
                    adChuchuangLayout.setTranslationX(DimenUtils.dp2px(getContext(), -280));

                }

            }
        } else {
            // With the pop-up disabled for this video, a visible pop-up left over from a previous
            // bind is only moved off screen, not hidden.
            if (adChuchuangLayout.getVisibility() == VISIBLE) {
                adChuchuangLayout.setTranslationX(DimenUtils.dp2px(getContext(), -280));
            }
        }
    }

    /**
     * 设置互动的展示状态
     */
    private void setInteractionVisible(boolean show) {
        // Called only with true from updateView. The topic label is always hidden here, after
        // updateView has set its text. The car label needs both a model id and a model name, and
        // the ad sign appears only for ads.
        int visible = show ? VISIBLE : GONE;
        praiseView.setVisibility(visible);
        commentView.setVisibility(visible);
        shareView.setVisibility(visible);
        if (videoData.getTopicId() != 0) {
            StringUtils.isEmpty(videoData.getTopicName());
        }

        // 话题标签
        topicView.setVisibility(GONE);
        boolean modelEmpty = StringUtils.isEmpty(videoData.getModelId()) || StringUtils.isEmpty(videoData.getModelName());
        carView.setVisibility(modelEmpty ? GONE : VISIBLE);
        adSignView.setVisibility(videoData.isAd() ? VISIBLE : GONE);

    }

    /**
     * The flag is written onto the VideoData passed in, which may not be the bound one. askState
     * is kept for the ask-price click, which uses its schema to build the link.
     */
    public void setAskPrice(boolean askPrice, AskStateBean askStateBean, VideoData videoData) {
        this.askState = askStateBean;

        // 设置询底价
        if (askPrice) {
            videoData.mAskPrice = true;
            priceView.setVisibility(VISIBLE);
        } else {
            videoData.mAskPrice = false;
            priceView.setVisibility(GONE);
        }
    }


    /**
     * A phone number must be present and non-empty. Otherwise phoneBean is cleared and the button
     * hidden, so a stale number can never be dialled from this video.
     */
    public void setPhone(VideoPhoneBean videoPhoneBean, VideoData videoData) {

        if (videoPhoneBean != null && !StringUtils.isEmpty(videoPhoneBean.phone)) {
            videoData.mConenectPhone = true;
            phoneView.setVisibility(VISIBLE);
            phoneBean = videoPhoneBean;
        } else {
            videoData.mConenectPhone = false;
            phoneBean = null;
            phoneView.setVisibility(GONE);
        }
    }

    /**
     * Hides the play icon, which marks the state as playing for tap handling, and lets the seek
     * bar hide its thumb when idle.
     */
    public void onPlay(boolean autoPlay) {
        progressSeekBar.hideThumbIfIdle();
        playView.setVisibility(GONE);
        if (videoData != null && videoData.isShowChuChuang && !videoData.hideChuChuang &&
                videoData.hadShowChuChuang) {
            // With autoPlay true, this condition reduces to a null adBean and a non-null alert.
            // With autoPlay false it is always false, so manual resumes never report the pop-up
            // exposure.
            if ((videoData.adBean == null || !autoPlay) && videoData.videoDetAlert != null && autoPlay) {
                ExposureReporter.reportExposure("ad_huodongtanchuang");
            }
        }

        // Ad exposure is reported only for automatic starts, with the key chosen by is5Th.
        if (videoData != null && videoData.isAd()) {
            if (autoPlay) {
                if (videoData.is5Th) {
                    ExposureReporter.reportExposure("shangye_xiaoshipinlianbo5");
                } else {
                    ExposureReporter.reportExposure("shangye_xiaoshipinxiangqing");
                }

            }
        }
    }

    /**
     * Shows the play icon and seek thumb. autoPause is passed on as hideImme, so only a pause that
     * is not automatic hides the pop-up.
     */
    public void onPause(boolean autoPause) {
        progressSeekBar.showThumb();
        playView.setVisibility(VISIBLE);

        onChuChuangHide(autoPause);
    }

    public void setPlayIconVisible(boolean show) {
        playView.setVisibility(show ? VISIBLE : GONE);
    }


    /**
     * Toggles the empty container together with the loading helper. When hidden, the helper is set
     * to success with empty texts.
     */
    public void showEmpty(boolean show) {
        emptyView.setVisibility(show ? VISIBLE : GONE);
        loading.setStatus(show ? Loading.Status.EMPTY : Loading.Status.SUCCESS, show ? ResourceUtils.getString(R.string.no_video) : "", "");
    }

    public void setSeekProgress(int progress, int secondaryProgress) {
        progressSeekBar.updateProgress(progress, secondaryProgress);
    }

    /**
     * position is in milliseconds and uses integer division: 2999 gives 2, so nothing happens,
     * while 3000 gives 3 and shows the pop-up. Setting hadShowChuChuang makes this happen once,
     * unless onChuChuangHide re-arms it.
     */
    public void setCurrentPosition(long position) {

        if (videoData != null && videoData.isShowChuChuang && !videoData.hadShowChuChuang) {

            if (position / 1000 >= 3) {
                if (videoData.adBean != null || videoData.videoDetAlert != null) {
                    videoData.hadShowChuChuang = true;
                    updateView(false, false);
                }
            }
        }
    }

    /**
     * Implemented by the host that owns the player. This view only reports what the user asked for
     * and waits for onPlay or onPause to update its icons.
     */
    interface ControllerListener {
        void onPlayRequested();

        void onPauseRequested();

        void onSeek(int progress);

        void onPhoneClick(VideoPhoneBean videoPhoneBean);
    }

    public void setControllerListener(ControllerListener controllerListener) {
        this.controllerListener = controllerListener;
    }

    /**
     * Dispatches every click by view id. Nothing happens before setData, because of the early
     * return when videoData is null.
     */
    @Override
    public void onClick(View v) {
        if (videoData == null) {
            return;
        }

        int i = v.getId();
        if (i == R.id.interaction_tv_phone) {//联系车商

            // The click is reported even when no listener is set or no phone number is known. The
            // host is called only when both are present.
            ExposureReporter.reportPhoneClick(videoData.getModelId());

            if (controllerListener != null) {
                if (phoneBean != null && !StringUtils.isEmpty(phoneBean.phone)) {
                    ExposureReporter.reportPhoneCall("lianxita", videoData.sourceType, videoData.getModelId());
                    controllerListener.onPhoneClick(phoneBean);
                }
            }

        } else if (i == R.id.iv_play) { // 暂停开始
            if (controllerListener != null) {
                if (playView.getVisibility() == GONE) {
                    controllerListener.onPlayRequested();
                } else {
                    controllerListener.onPauseRequested();
                }
            }
        } else if (i == R.id.interaction_iv_price) {// 询底价

            ExposureReporter.reportAskPriceClick("" + videoData.getModelId());

            // Posted to the next main-thread turn. The link is built only when askState has a
            // non-empty schema, by appending fixed parameters in order. The essay id and author
            // are added only when a video is bound.
            priceView.post(new Runnable() {
                @Override
                public void run() {
                    if (askState != null && !StringUtils.isEmpty(askState.schema)) {
                        StringBuilder builder = new StringBuilder(askState.schema);
                        builder.append("&ctitle=xundijia");
                        builder.append("&ptitle=");
                        builder.append(fromType == 1 ? "shipinshuomingshuxiaoshipinye" : "xiaoshipinxiangqingye");
                        builder.append("&crgn=guanlianchexing");

                        if (videoData != null) {
                            builder.append("&essayId=");
                            builder.append("" + videoData.getId());
                            builder.append("&essayAuthor=");
                            builder.append("" + videoData.getUserId());
                        }

                        builder.append("&essayType=");
                        builder.append(fromType == 1 ? "video_manual" : "small_video");

                        UrlRouter.build(builder.toString()).go(getContext());
                    }
                }
            });


        } else if (i == R.id.iv_back) {
            // isDescShowing also collapses an open description, so the first back click only
            // closes it and the next one finishes the activity.
            if (!isDescShowing()) {
                ((Activity) getContext()).finish();
            }
        } else if (i == R.id.tv_comment) {// 评论
            // Comments are blocked with a toast while the video is under audit. Otherwise an event
            // carrying the id and current count is posted for subscribers to open the comment
            // view.
            if (videoData.isAudit()) {
                ToastUtils.showToast(ResourceUtils.getString(R.string.internaction_video_confirm));
                return;
            }
            ExposureReporter.reportClick(-1, "pinglun", null, videoData.getId(), videoData.sourceType, -1, null);
            postCommentEvent();
        } else if (i == R.id.interaction_desc_fl) {// 展开描述

            // Ads only report a title click and never expand. A non-ad title expands only when
            // DescTextHelper reports it as ellipsized, so a fully visible title does nothing.
            if (videoData != null && videoData.isAd()) {

                if (videoData.is5Th) {
                    ExposureReporter.reportAdClick("shangye_xiaoshipinlianbobiaoti5");
                } else {
                    ExposureReporter.reportAdClick("shangye_xiaoshipinxiangqingbiaoti");
                }

            } else {
                boolean isEllipsize = DescTextHelper.isEllipsized(descText, videoData.getTitle());
                if (!isEllipsize) {
                    return;
                } else {
                    ExposureReporter.reportDescExpand(videoData.getId());
                }
                showDesc();
            }

        } else if (i == R.id.tv_praise) {// 赞
            onPraise(true, "youce");
        } else if (i == R.id.iv_share) {
            showShareDialog(videoData);// 分享
        } else if (i == R.id.iv_avatar) {

        } else if (i == R.id.tv_name) {
            // sourceType 50 uses a different report call. Both the detail activity toggle and the
            // user center opening can run for the same click when videoFromType is 1.
            if (videoData.sourceType == 50) {
                ExposureReporter.reportClickEvent(videoData.getUserId(), null, "nicheng", videoData.getId(), videoData.sourceType, "", "yichehao");
            } else {
                ExposureReporter.reportClick(-1, "nicheng", null, videoData.getId(), videoData.sourceType, -1, null);
            }
            if (getContext() instanceof ShortVideoDetailActivity) {
                ((ShortVideoDetailActivity) getContext()).closeOrShowUserCenter();
            }
            if (videoData.videoFromType == 1) {
                if (getContext() instanceof Activity) {
                    ShortVideoHelper.openUserCenter((Activity) getContext(), videoData.getUserId());
                }
            }
        } else if (i == R.id.iv_follow) {

        } else if (i == R.id.tv_car_title) {//跳转到车款年款
            // The city id parameter defaults to "201" when none is stored. Both car branches cast
            // the context to Activity, so this view needs an Activity context for these clicks.
            if (!StringUtils.isEmpty(fromSource) && "7".equals(fromSource)) {
                ((Activity) getContext()).finish();
                ExposureReporter.reportModelClick(videoData.getModelId());
            } else {
                ExposureReporter.reportCarTitleClick(videoData.getId());
                String param = ParamUtils.getString("city_id", "201");
                ShortVideoHelper.openCarModel(((Activity) getContext()), param, videoData.getModelId(), videoData.getModelName());
            }

        } else if (i == R.id.lly_car) {//跳转到车款
            ExposureReporter.reportCarClick(videoData);
            if (!StringUtils.isEmpty(fromSource) && "7".equals(fromSource)) {
                ((Activity) getContext()).finish();
            } else {
                String param = ParamUtils.getString("city_id", "201");
                ShortVideoHelper.openCarModel(((Activity) getContext()), param, videoData.getModelId(), videoData.getModelName());
            }

        } else if (i == R.id.tv_topic) {// 话题
            ExposureReporter.reportTopicClick(videoData.getId());

        } else if (i == R.id.interaction_ad_chuchuang_fl) {

        }
    }

    /**
     * 发布评论成功后的回调
     */
    public void onCommentPosted(VideoCommentPostSuccess success) {
        if (videoData != null && videoData.getId() == success.videoId) {
            if (success.comentCount != -1) {
                videoData.setCommentNumber(success.comentCount);
                commentView.setText(ResourceUtils.formatCount(videoData.getCommentNumber()));
            } else {
                videoData.setCommentNumber(videoData.getCommentNumber() + 1);
                commentView.setText(ResourceUtils.formatCount(videoData.getCommentNumber()));
            }
        }
    }

    // 更新关注状态
    public void onAttentionEvent(GloalBean gloalBean) {
        if (gloalBean == null || gloalBean.data == null || gloalBean.data.id == null) {
            return;
        }
        long id = Long.valueOf(gloalBean.data.id);

        if (videoData != null && id == videoData.getUserId()) {
            if (gloalBean.data.status) {
                setAttention(true);
            } else {
                setAttention(false);
            }
        }
    }

    /**
     * Starts the show animation, then fills the full title into the description view.
     */
    private void showDesc() {
        DescAnimator.show(descView);
        descView.setDesc(videoData.getTitle());
    }

    private void hideDesc() {
        DescAnimator.hide(descView);
    }

    /**
     * Sends the local comment count, which ShowCount and updateCommentCount do not update.
     */
    private void postCommentEvent() {
        EventBus.getDefault().post(new SelfVideoComment(videoData.getId(), videoData.getCommentNumber()));
    }

    /**
     * Runs on the main thread for EventBus deliveries. It changes only the label, and videoData's
     * comment number is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ShowCount(RecommentSuccessData dataSuccess) {
        if (videoData != null && dataSuccess.mVideoId == videoData.getId()) {
            commentView.setText(ResourceUtils.formatCount(dataSuccess.mCommentCount));
        }
    }

    public void updateCommentCount(long videoId, int commentCount) {
        if (videoData != null && videoId == videoData.getId()) {
            commentView.setText(ResourceUtils.formatCount(commentCount));
        }
    }


    /**
     * Requests the opposite of the button's selected state. When logged out, the same request runs
     * only after a successful login, and the result comes back through onFollowSuccess.
     */
    private void onFollowClick() {
        if (ShortVideoHelper.isLoggedIn()) {
            presenter.follow(videoData.getUserId(), !followView.isSelected());
        } else {
            ShortVideoHelper.login((Activity) getContext(), new ShortVideoHelper.LoginCallback<Intent>() {
                @Override
                public void onLoggedIn(Intent userInfo) {
                    presenter.follow(videoData.getUserId(), !followView.isSelected());
                }
            });
        }
    }

    /**
     * First step of the follow animation: in 50 ms it tilts the button to 30 degrees and fades it
     * to 0.2, then swaps in the following icon and starts the next step.
     */
    private void animateFollowStart() {
        followView.animate().rotation(30).alpha(0.2f).setDuration(50).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                followView.setImageResource(R.drawable.shortvideo_add_following);
                animateFollowIn();
            }
        }).start();
    }

    /**
     * Second step: over 300 ms it spins the button to 360 degrees and restores full alpha, then
     * starts the fade-out.
     */
    private void animateFollowIn() {
        followView.animate().alpha(1f).rotation(360).setDuration(300).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                animateFollowHide();
            }
        }).start();
    }

    /**
     * Last step: it fades out over 250 ms, removes the button from layout and broadcasts the
     * follow so other views for the same author can update.
     */
    private void animateFollowHide() {
        followView.animate().alpha(0).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                followView.setVisibility(GONE);
                postAttentionEvent();
            }
        }).start();
    }

    /**
     * Always reports status true with eventCode 1 and the author id as a string, which is the
     * shape onAttentionEvent parses.
     */
    public void postAttentionEvent() {
        GloalBean gloalBean = new GloalBean();
        gloalBean.eventCode = 1;

        GloalBeanOne gloalBeanOne = new GloalBeanOne();
        gloalBeanOne.id = videoData.getUserId() + "";
        gloalBeanOne.status = true;

        gloalBean.data = gloalBeanOne;
        EventBus.getDefault().post(gloalBean);
    }


    /**
     * The extra button is DELETE for the viewer's own video and REPORT otherwise, followed by
     * download. The share content is overwritten on the video's own share data before opening.
     */
    private void showShareDialog(VideoData data) {
        if (data == null) return;

        ExposureReporter.reportClickEvent(-1, "fenxiang", "", videoData.getId(), videoData.sourceType, "", "");

        VideoData.ShareData shareData = data.getShareData();
        final boolean selfVideo = ShortVideoHelper.isCurrentUser(data.getUserId());
        ExtraBtnType moreBtn;
        moreBtn = selfVideo ? ExtraBtnType.DELETE : ExtraBtnType.REPORT;
        ExtraBtnType types[] = new ExtraBtnType[]{moreBtn, ExtraBtnType.INDEX_DOWNLOAD};

        if (shareData != null) {
            shareData.setContent(ResourceUtils.getString(R.string.short_video_share_content));
        }

        final boolean noLink = shareData == null || StringUtils.isEmpty(shareData.getLink());
        // intercept returns true to block a share item. It blocks any item when there is no link,
        // and for a video under audit any item except type 7. For example, an audited video with a
        // link allows type 7 and blocks type 8.
        final ShareFilter shareFilter = new ShareFilter() {
            @Override
            public boolean intercept(int itemType) {
                if (videoData.isAudit()) {
                    ToastUtils.showToastRes(R.string.cannot_share_becauseof_auditing);
                } else if (noLink) {
                    ToastUtils.showToastRes(R.string.share_url_not_null);
                }

                return noLink || videoData.isAudit() && itemType != 7;
            }
        };
        ShortVideoHelper.openShare(videoData.getId(), ExposureReporter.buildShareStatistics(data), (Activity) getContext(), shareData, this, this, shareFilter, ControllerView.this, this, types);
    }

    /**
     * With checkExist set, a tap toggles the praise. Without it, as on a double tap, it only adds
     * one. The count changes at once and the presenter request runs in the background, and
     * onPraiseResult later replaces it with the server count.
     */
    private void onPraise(boolean checkExist, String fromWhere) {
        if (videoData == null) return;

        if (checkExist) {
            if (!videoData.isPraise()) {
                ExposureReporter.reportClick(-1, "dianzan", fromWhere, videoData.getId(), videoData.sourceType, -1, null);
                videoData.setPraise(true);
                videoData.setPraiseNumber(videoData.getPraiseNumber() + 1);
                presenter.praise(videoData.getId(), 1, videoData.getUserId() + "");
                onPraiseChanged();
            } else {
                // Unpraising requires a count above zero. With a count of 0 and isPraise true,
                // nothing changes, but the label is still refreshed and the state is still
                // published.
                if (videoData.getPraiseNumber() > 0) {
                    ExposureReporter.reportClick(-1, "quxiaodianzan", fromWhere, videoData.getId(), videoData.sourceType, -1, null);
                    videoData.setPraise(false);
                    videoData.setPraiseNumber(videoData.getPraiseNumber() - 1);
                    presenter.praise(videoData.getId(), 0, videoData.getUserId() + "");
                }
            }
            praiseView.setText(ResourceUtils.formatCount(videoData.getPraiseNumber()));
            refreshPraiseState();
            //通知点赞状态更新
            UserStatusPublisher.publish(UserStatus.Status.STATUS_PRAISE, new UserStatus.UserEventData(String.valueOf(videoData.getId()), videoData.isPraise(), videoData.getPraiseNumber()));
        } else {
            // Every double tap is reported as a praise click, even when the video is already
            // praised and nothing else changes.
            ExposureReporter.reportClick(-1, "dianzan", fromWhere, videoData.getId(), videoData.sourceType, -1, null);
            if (!videoData.isPraise()) {
                videoData.setPraise(true);
                videoData.setPraiseNumber(videoData.getPraiseNumber() + 1);
                presenter.praise(videoData.getId(), 1, videoData.getUserId() + "");
                onPraiseChanged();
                praiseView.setText(ResourceUtils.formatCount(videoData.getPraiseNumber()));
                refreshPraiseState();
                UserStatusPublisher.publish(UserStatus.Status.STATUS_PRAISE, new UserStatus.UserEventData(String.valueOf(videoData.getId()), videoData.isPraise(), videoData.getPraiseNumber()));
            } else {
                onPraiseChanged();
            }
        }
    }

    /**
     * Hook called after each new praise and on repeated double taps. It has no body here.
     */
    public void onPraiseChanged() {
    }


    private void refreshPraiseState() {
        boolean praise = videoData.isPraise();
        praiseView.setSelected(praise);
    }

    /**
     * 是否正在显示详细描述，显示时将其收起
     */
    public boolean isDescShowing() {
        boolean showing = descView != null && descView.getVisibility() == VISIBLE;
        if (showing) {
            hideDesc();
            return showing;
        }
        return showing;
    }


    /**
     * False for any non-Activity context and for a finishing activity.
     */
    @Override
    public boolean isActive() {
        return getContext() instanceof Activity && !((Activity) getContext()).isFinishing();
    }

    /**
     * praiseRet 1 means praised. In both cases the server's ups count replaces the optimistic
     * local number.
     */
    @Override
    public void onPraiseResult(InteractionPriseBean bean, int praiseRet) {

        if (1 == praiseRet) {
            videoData.setPraise(true);
            videoData.setPraiseNumber(bean.ups);
        } else {
            videoData.setPraise(false);
            videoData.setPraiseNumber(bean.ups);
        }
        praiseView.setText(ResourceUtils.formatCount(videoData.getPraiseNumber()));
        refreshPraiseState();
    }

    @Override
    public void setVideoDetail(VideoData bean) {
        if (bean == null) {
            return;
        }
        videoData.setCommentNumber(bean.getCommentNumber());
        videoData.setAttention(bean.isAttention());
        videoData.setPraiseNumber(bean.getPraiseNumber());
        videoData.setPraise(bean.isPraise());
        praiseView.setSelected(bean.isPraise());
        praiseView.setText(ResourceUtils.formatCount(videoData.getPraiseNumber()));

        UserAccountService userAccountService = AccountServices.getUserAccountService();
        int currentUserId = UserUtil.getUserId();
        boolean isSelf = userAccountService != null && currentUserId == videoData.getUserId();
        followView.setVisibility(isSelf || videoData.isAttention() ? INVISIBLE : VISIBLE);
        commentView.setText(ResourceUtils.formatCount(videoData.getCommentNumber()));
    }

    /**
     * Setting true only hides the button. Setting false resets the icon and alpha with a
     * zero-length animation and re-enables the button. Replacing the animator listener matters,
     * because a view's ViewPropertyAnimator keeps its last listener, and the chain's end listener
     * would otherwise hide the button again.
     */
    public void setAttention(boolean attention) {
        if (attention) {
            followView.setVisibility(View.GONE);
            videoData.setAttention(true);
        } else {
            followView.setImageResource(R.drawable.shortvideo_add_follow);
            followView.animate().alpha(1).setDuration(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                }
            }).start();
            followView.setEnabled(true);
            followView.setVisibility(VISIBLE);
            videoData.setAttention(false);
        }

    }

    @Override
    public void onFollowSuccess(int status) {
        animateFollowStart();
        ToastUtils.showSuccessToast(ResourceUtils.getString(R.string.focus_success));
        setFollowState(status);
    }

    private void showToast(String hint) {
        Toast toast = Toast.makeText(getContext(), hint, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Any non-zero status counts as followed, and both the button's selected state and videoData
     * follow it.
     */
    public void setFollowState(int status) {
        followView.setSelected(status != 0);

        videoData.setAttention(status != 0);
    }

    /**
     * Records the URL, shows a toast and finishes the activity, then posts both a SelfVideoDel
     * event with the id and position and the VideoData itself to EventBus.
     */
    @Override
    public void onDeleteSuccess(boolean isDeleted, long mVideoId, int mVideoPos) {
        if (!deletedVideoUrls.contains(videoData.getVideoUrl())) {
            deletedVideoUrls.add(videoData.getVideoUrl());
        }
        ToastUtils.showToast(ResourceUtils.getString(R.string.delete_success));
        ((Activity) getContext()).finish();
        SelfVideoDel selfVideoDel = new SelfVideoDel();
        selfVideoDel.mVideoId = mVideoId;
        selfVideoDel.mVideoPos = mVideoPos;
        EventBus.getDefault().post(selfVideoDel);
        EventBus.getDefault().post(this.videoData);
    }

    @Override
    public void enableFollow() {
        followView.setEnabled(true);
    }

    @Override
    public void onDeleteFailed(long mVideoId, int mVideoPos) {
        ToastUtils.showToast("删除失败");
    }

    /**
     * The loading dialog is dismissed before the null checks, so it also closes when nothing can
     * be shared.
     */
    @Override
    public void onShareImage(String shareFlag, String url) {
        LoadingDialogs.dismiss(getContext());
        if (videoData == null || videoData.getShareData() == null) {
            return;
        }
        VideoData.ShareData shareData = videoData.getShareData();
        if (WX_MOMENT_TAG.equals(shareFlag)) {
            doShare(url, shareData, ExtraBtnType.WECHAT_MOMENT);
        } else {
            doShare(url, shareData, ExtraBtnType.WECHAT);
        }
    }

    @Override
    public void onShareError(String tag) {
        LoadingDialogs.dismiss(getContext());
    }

    /**
     * A moment share sets shareType 1. The mini-program fields are added only when both the app id
     * and the path are non-empty. The statistics type depends on videoFromType, not on fromType.
     */
    private void doShare(String shareUrl, VideoData.ShareData shareData, ExtraBtnType extraBtnType) {
        ShareRequest shareRequest = new ShareRequest();
        shareRequest
                .dark()
                .singleShare(extraBtnType)
                .title(shareData.getTitle())
                .content(shareData.getContent() == null ? "" : shareData.getContent())
                .imgUrl(shareUrl)
                .link(shareData.getLink())
                .shareResult(this)
                .staticsInfo(new StaticsInfo(videoData.getId() + "", videoData.videoFromType == 1 ? "video_manual" : "small_video"));

        if (ExtraBtnType.WECHAT_MOMENT == extraBtnType) {
            shareRequest.shareType(1);
        }

        final String liteAppId = shareData.getAppletid();
        final String liteLink = shareData.getAppletlink();
        if (!TextUtils.isEmpty(liteAppId) && !TextUtils.isEmpty(liteLink)) {
            shareRequest.setLiteApp(true).appletId(liteAppId).setLitePath(liteLink);
        }

        shareRequest.excute((Activity) getContext());
    }

    public void showBottomLoading() {
        bottomLoading.startLoading();
    }

    public void hideBottomLoading() {
        bottomLoading.hideAfterMinimum();
    }

    public void showBottomError() {
        bottomLoading.hide();
    }

    /**
     * The percentage uses integer math, for example volume 7 of 15 gives 700 / 15 = 46. Each call
     * posts a check for 1500 ms later that hides the bar only if more than 1400 ms have passed
     * since the latest call. With calls at 0 and 1000, the check at 1500 sees 500 and keeps the
     * bar, and the check at 2500 sees 1500 and hides it.
     */
    public void showVolumeBar() {
        lastVolumeChangeTime = System.currentTimeMillis();
        audioProgress.setVisibility(VISIBLE);
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int percent = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

        audioProgress.setProgress(percent);

        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (System.currentTimeMillis() - lastVolumeChangeTime > 1400) {
                    audioProgress.setVisibility(INVISIBLE);
                }
            }
        }, 1500);
    }

    /**
     * Releases presenter resources. The presenter is kept, so further clicks still reach the same
     * instance.
     */
    public void releasePresenter() {
        if (presenter != null) {
            presenter.release();
        }
    }

    /** A share panel button (by index) goes the way of the extra buttons. */
    @Override
    public void onClick(int index) {
        onShareItemClick(index);
    }

    /**
     * Only a dismissed description view is handled here. Any other view is ignored.
     */
    @Override
    public void onDismissView(View view) {
        if (view instanceof DetailDescView) {
            hideDesc();
        }
    }

    @Override
    public void onShareItemClick(final int type) {
        // Type 10, the download, is allowed without login. Every other type needs a login first
        // and runs only after it succeeds.
        if (ShortVideoHelper.isLoggedIn() || type == 10) {
            handleMoreAction(type);
        } else {
            ShortVideoHelper.login((Activity) getContext(), new ShortVideoHelper.LoginCallback<Intent>() {
                @Override
                public void onLoggedIn(Intent userInfo) {
                    handleMoreAction(type);
                }
            });
        }
    }

    private void handleMoreAction(int type) {
        // 7 opens the delete confirmation, 8 opens the report reasons and 10 starts the download
        // with this view as the listener. Any other type is ignored.
        switch (type) {
            case 7:
                showDeleteDialog();
                break;
            case 8:
                Dialog dialog = DialogBuilder.bottomDialog()
                        .cancelable(true)
                        .items(getReportBtns())
                        .build((Activity) getContext());
                ResourceUtils.showDialog((Activity) getContext(), dialog);
                ExposureReporter.reportClick(-1, "jubao", null, videoData.getId(), videoData.sourceType, -1, null);
                break;

            case 10:
                ExposureReporter.reportDownload(videoData.getId(), videoData.sourceType);
                presenter.download(videoData.getDownloadUrl(), this);
                break;
        }
    }

    /**
     * Centered confirmation whose buttons come from getDelBtns. The deletion itself runs only from
     * the OK button.
     */
    private void showDeleteDialog() {

        Dialog dialog = DialogBuilder.centerDialog()
                .message(ResourceUtils.getString(R.string.sure_to_delete_video))
                .items(getDelBtns()).build((Activity) getContext());
        ResourceUtils.showDialog((Activity) getContext(), dialog);
    }

    /**
     * Cancel only dismisses. OK dismisses and then asks the presenter to delete, and the result
     * comes back through onDeleteSuccess or onDeleteFailed.
     */
    public DialogItem[] getDelBtns() {
        return new DialogItem[]{new DialogItem() {
            @Override
            public String text() {
                return ResourceUtils.getString(R.string.interaction_cancel);
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogDismissClickListener();
            }
        }, new DialogItem() {
            @Override
            public String text() {
                return ResourceUtils.getString(R.string.interaction_ok);
            }

            @Override
            public DialogClickListener clickListener() {
                return new DialogDismissClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        super.onClick(dialog);
                        presenter.deleteVideo(videoData.getId());
                    }
                };
            }
        }};
    }


    /**
     * Five fixed report reasons, listed in display order.
     */
    public DialogItem[] getReportBtns() {
        ReportContent reportVulgarContent = new ReportContent(ResourceUtils.getString(R.string.content_vulgar), ReportContent.Type.TYPE_VULGAR);
        ReportContent reportAttackContent = new ReportContent(ResourceUtils.getString(R.string.content_attack), ReportContent.Type.TYPE_ATTACK);
        ReportContent reportReactionContent = new ReportContent(ResourceUtils.getString(R.string.content_reaction), ReportContent.Type.TYPE_REACTION);
        ReportContent reportADContent = new ReportContent(ResourceUtils.getString(R.string.content_ad), ReportContent.Type.TYPE_AD);
        ReportContent reportOtherContent = new ReportContent(ResourceUtils.getString(R.string.content_other), ReportContent.Type.TYPE_OTHER);
        List<ReportContent> list = new ArrayList<>();
        list.add(reportVulgarContent);
        list.add(reportAttackContent);
        list.add(reportReactionContent);
        list.add(reportADContent);
        list.add(reportOtherContent);
        return buildReportBtns(list);
    }

    /**
     * Each item captures its own final ReportContent, so a click reports the reason that was shown
     * on that item.
     */
    private DialogItem[] buildReportBtns(List<ReportContent> reportNames) {
        final DialogItem[] items = new DialogItem[reportNames.size()];
        for (int i = 0; i < reportNames.size(); i++) {
            final ReportContent content = reportNames.get(i);
            items[i] = new DialogItem() {
                @Override
                public String text() {
                    return content.getName();
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DialogDismissClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                            presenter.report(videoData, content.getType());
                        }
                    };
                }
            };
        }
        return items;
    }

    /**
     * Base click behaviour for the delete and report dialogs: dismiss through ResourceUtils with
     * the activity context. Subclasses call super first, then act.
     */
    class DialogDismissClickListener extends DialogClickListener {

        @Override
        public void onClick(Dialog dialog) {
            ResourceUtils.dismissDialog((Activity) getContext(), dialog);
        }
    }

    /**
     * A share is reported to the presenter only when it went to WeChat and the user is logged in.
     */
    @Override
    public void onShareResult(ExtraBtnType type, boolean isWxShare) {
        if (ShortVideoHelper.isLoggedIn() && isWxShare) {
            presenter.reportShare(videoData.getId());
        }
    }

    public void setEnabledLoading(boolean enabledLoading) {
        bottomLoading.setEnabledLoading(enabledLoading);
    }


    /**
     * chuchuang消失
     */
    public void onChuChuangHide(boolean hideImme) {

        // An automatic pause leaves the pop-up alone. Otherwise it is hidden without animation.
        // When isAgingShowChuChuang is set, both flags are then reset, so the next position update
        // at or past 3 seconds shows it again.
        if (!hideImme && videoData != null && (videoData.adBean != null || videoData.videoDetAlert != null) &&
                videoData.hadShowChuChuang && videoData.isShowChuChuang) {
            videoData.hideChuChuang = true;
            updateView(false, false);

            if (videoData.isAgingShowChuChuang) {
                videoData.hadShowChuChuang = false;
                videoData.hideChuChuang = false;
            }
        }
    }

    /**
     * Shows a new progress fragment for each download. Outside a FragmentActivity no fragment is
     * made and the later callbacks do nothing.
     */
    private void showDownloadProgress() {
        if (getContext() instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) getContext();
            downProgressFragment = DownProgressFragment.newInstance();
            downProgressFragment.show(activity.getSupportFragmentManager(), "mDownProgressFragment");
        }
    }

    // 下载相关回调
    @Override
    public void onDownloadStart() {
        showDownloadProgress();
    }

    /**
     * The second argument selects the state: 0 while downloading, 1 on success and 2 on failure,
     * with the progress value passed only here.
     */
    @Override
    public void onDownloadProgress(int total) {
        if (downProgressFragment != null) {
            downProgressFragment.setProgressState(total, 0);
        }

    }

    /**
     * The success state stays on screen for 1000 ms before the fragment is dismissed. The file is
     * also handed to the media scanner so it shows up in the gallery.
     */
    @Override
    public void onDownloadSuccess(String filePath) {
        if (downProgressFragment != null) {
            downProgressFragment.setProgressState(0, 1);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (downProgressFragment != null) {
                    downProgressFragment.dismissAllowingStateLoss();
                }
            }
        }, 1000);
        scanMediaFile(filePath);
    }

    /**
     * Shows the failure state for 1000 ms before dismissing. dismissAllowingStateLoss avoids a
     * crash if the activity has already saved its state by then.
     */
    @Override
    public void onDownloadFailed(String errMsg) {
        if (downProgressFragment != null) {
            downProgressFragment.setProgressState(0, 2);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (downProgressFragment != null) {
                    downProgressFragment.dismissAllowingStateLoss();
                }
            }
        }, 1000);
    }

    // 分享为微信朋友圈
    @Override
    public void onShareWxMoment(int type) {
        // The loading dialog shown here is closed by onShareImage or onShareError. userType is 2
        // for sourceType 40 or 50 and 1 otherwise, and an empty model id is sent as "0".
        LoadingDialogs.show(getContext(), "图片生成中");
        if (videoData != null) {
            int userType = (videoData.sourceType == 40 || videoData.sourceType == 50) ? 2 : 1;
            presenter.createMomentShareImage(WX_MOMENT_TAG, videoData.getId() + "", videoData.getImageUrl(),
                    videoData.getTitle(), videoData.videoDuration, videoData.createrTime,
                    StringUtils.isEmpty(videoData.getModelId()) ? "0" : videoData.getModelId(), userType);
        }
    }

    // 分享为微信好友
    @Override
    public void onShareWxFriend(int type) {
        // The friend share sends only the tag, id and cover URL, and the result again comes back
        // through onShareImage.
        LoadingDialogs.show(getContext(), "图片生成中");
        if (videoData != null) {
            presenter.createFriendShareImage(WX_FRIEND_TAG, videoData.getId() + "", videoData.getImageUrl());
        }
    }

    // 设置是否显示seek bar
    public void setSeekBarVisible(boolean visible) {
        // The null check lets this run safely even before the seek bar is bound.
        if (progressSeekBar != null) {
            progressSeekBar.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    public class EmptyHolder {

    }


    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with a file URI built from the downloaded path.
     */
    private void scanMediaFile(String dirPath) {
        Uri data = Uri.fromFile(new File(dirPath));
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data);
        getContext().sendBroadcast(intent);
    }

    // 视频列表

    @Override
    public void onListLoaded(VideoList list) {

    }

    /**
     * The list callbacks from ControllerCallback have empty bodies here. A single controller shows
     * one video and does not handle lists.
     */
    @Override
    public void onListLoading() {

    }

    @Override
    public void onListRefreshed(VideoList list) {

    }

    @Override
    public void setData(VideoList videoList) {

    }

    /**
     * Has no body. Playback progress reaches the seek bar only through setSeekProgress.
     */
    public void setProgress(int curProgress) {

    }

    public void setVideoType(int type) {

    }
}
