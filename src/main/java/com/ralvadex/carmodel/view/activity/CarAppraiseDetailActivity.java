/*
 * Shows a reputation review with its comments inside a CommentFragment, building the list from a
 * chain of presenter requests. onCreate creates the loading view and the fragment, whose load
 * callback asks the presenter for the topic detail. onRequestSuccess then fills listItems with the
 * header, videos, images and appended posts. When checkStatus is 0 the list is shown without
 * comments; otherwise it goes on to the serial price and then the related topics, and the fragment
 * is only filled after that. The activity observes EventDispatcher for follow requests from
 * onCreate until onDestroy. Back navigation finishes with result code 102, carrying the follow and
 * praise state.
 */
package com.ralvadex.carmodel.view.activity;

import carmodel.presenter.CarAppraiseActivityPresenter;
import carmodel.presenter.EventDispatcher;
import carmodel.presenter.NativeFeatures;
import carmodel.presenter.ResultObserver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.TopicCommentItemView;
import com.ralvadex.carmodel.bean.CarSdConcernBean;
import com.ralvadex.carmodel.bean.SerialPriceInfoBean;
import com.ralvadex.carmodel.bean.TopicInfo;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeenComment;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.kobei.KobeiCommentTitleBean;
import com.ralvadex.carmodel.bean.kobei.KobeiImageBean;
import com.ralvadex.carmodel.bean.kobei.KobeiVideoBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.utils.CarModelUtils;
import com.ralvadex.carmodel.utils.CarModuleRouter;
import com.ralvadex.carmodel.utils.CipherUtils;
import com.ralvadex.carmodel.utils.EventorUtils2;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.UserInfoUtils;
import com.ralvadex.data.Eventor;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;


import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@ActivityRouter(path = "xuanche.reputationdetail", description = "口碑详情")
public class CarAppraiseDetailActivity extends BaseCarModelActivity implements View.OnClickListener, Loading.OnReloadListener, Observer {

    /**
     * Extra key for the review id, which setupCommentFragment parses as a long. The param injector
     * uses the same key to fill detailId.
     */
    public static final String KEY_ID = "id";
    public static final String TOPIC_DETAIL_INFO_TAG = "topic_detail_info";
    public static final String KEY_GO_COMMENT = "isGoComment";
    /**
     * The three tags below name the presenter requests and are used as case labels in
     * onRequestSuccess and onRequestFail.
     */
    public final String topicDetailTag = "S_TAG_TOPIC_DETAIL";
    public final String picTopicTag = "S_TAG_GET_PIC_TOPIC";
    public final String serialPriceTag = "GET_SERIAL_PRICE_INFO";

    /**
     * Filled by the param injector before onCreate and passed to the fragment builder as its
     * go-comment option.
     */
    @IntentParam(key = KEY_GO_COMMENT)
    boolean goComment = false;
    private CommentFragment commentFragment;
    private CommentFragment secondCommentFragment;
    private ImageView publishButton;
    /**
     * Set only when a follow succeeds for a known topic user, and returned to the caller as
     * "mAttentionType".
     */
    private boolean attentionChanged = false;
    private boolean praiseState = false;
    /**
     * Stays -1 until the praise listener runs, so a caller receiving -1 in "mPraise" can tell
     * nothing was toggled.
     */
    private int praiseCount = -1;
    private int commentCount = -1;
    private Loading loadingView;
    private FrameLayout frameContainer;
    /**
     * Header data for the fragment: author, title, post count and praise state. It is rebuilt on
     * every topic detail response.
     */
    private CommentInfoBeen commentInfo;//拼数据的动态第一个头部用到
    /**
     * Rows accumulated across the chained requests, in display order. Index 0 is the
     * ConditionBeenComment header whose followType the follow handlers change.
     */
    private List<IBaseBean> listItems = new ArrayList<>();
    private List<IBaseBean> secondaryItems = new ArrayList<>();
    /**
     * Optional header handed in through the "prestrainData" extra. It is shown before the network
     * result, and lets a failed detail request still end in SUCCESS.
     */
    private ConditionBeenComment prestrainComment;
    private TopicInfo topicInfo;
    private CarCommonUserBean topicUser;
    private int postCount;
    @IntentParam(key = KEY_ID)
    String detailId;

    @IntentParam(key = "serialId")
    String serialId;
    private String topicId;
    /**
     * Defaults to 1 and is replaced from the topic detail. A value of 0 shows the review without
     * comments and stops the request chain, and 1 lets the author see the publish button.
     */
    private int checkStatus = 1;
    private CarAppraiseDetailAdapter adapter;
    /**
     * One list shared by every KobeiImageBean as the full preview set. collectBigPics clears and
     * refills it.
     */
    ArrayList<String> bigPicList = new ArrayList<>();
    /**
     * Running index given to each image bean. Images are numbered in the same order collectBigPics
     * adds them, so picPos points at the matching entry of bigPicList.
     */
    private int picPosition = 0;
    private int itemCount;
    /**
     * Last read-depth percentage reported. The scroll listener only reports values at or above it.
     */
    private int commentRatio;

    /**
     * Returns a fresh presenter on every call, like getPresenter below; neither call caches an
     * instance.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public Object getPresenter() {
        return newPresenter();
    }

    /**
     * A null or non-numeric id is accepted here, but Long.parseLong in setupCommentFragment then
     * throws and the activity finishes itself.
     */
    public static Intent createIntent(Context context, boolean isGoComment, @Nullable String id) {
        Intent intent = new Intent(context, CarAppraiseDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_GO_COMMENT, isGoComment);
        return intent;
    }

    /**
     * Same as createIntent, plus the serial id used in analytics until the detail response
     * replaces it.
     */
    public static Intent createIntentWithSerial(Context context, boolean isGoComment, @Nullable String id, @Nullable String serialId) {
        Intent intent = new Intent(context, CarAppraiseDetailActivity.class);
        intent.putExtra(KEY_ID, id);
        intent.putExtra(KEY_GO_COMMENT, isGoComment);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_appraise_detail);

        // The loading view must exist before setupCommentFragment, which may show its START status
        // straight away.
        this.loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.container));
        setupCommentFragment();
        // Registers for the user beans that update() turns into follow requests; onDestroy removes
        // the registration.
        EventDispatcher.getInstance().addObserver(this);
    }

    private void setupCommentFragment() {
        try {
            // Parsed first so that a bad id fails before any view work. The resulting
            // NumberFormatException reaches the catch below, which finishes the activity, and the
            // parsed value is captured by the listeners that follow.
            final long parsedId = Long.parseLong(detailId);
            // Starts the read depth at 1 percent and publishes the page params before any data
            // arrives.
            reportCommentRatio(1);

            adapter = getOrCreateAdapter();

            prestrainComment = (ConditionBeenComment) getIntent().getSerializableExtra("prestrainData");
            if (prestrainComment != null) {
                // Given the same type id, 601, as the header built from the detail response, so
                // the adapter renders it the same way.
                prestrainComment.type_id = 601;
                adapter.add(prestrainComment);
            } else {
                // Without preloaded data a loading indicator shows until the topic detail request
                // succeeds or fails.
                loadingView.show(Loading.Status.START, "加载中...", "");
            }


            commentFragment = CommentFragment.newBuilder()
                    .setAdapter(adapter)
                    .setHasTitle(true)
                    .setProductId("6")
                    .setOnBackClickListener(new CommentFragment.OnBackClickListener() {
                        @Override
                        public void back() {
                            // 终止播放
                            if (adapter != null && adapter.primaryDelegate != null && adapter.primaryDelegate.voiceView != null) {
                                adapter.primaryDelegate.voiceView.releasePlayer();
                            }
                            finishWithResult();
                        }
                    })
                    .setOnPraiseTopicListener(new CommentFragment.OnPraiseTopicListener() {
                        @Override
                        public void pariseTopic(CommentBottomNavigation cbn) {
                            // Ignores taps until the detail has set topicInfo. Otherwise it flips
                            // the praise locally first and then sends it: for example ding 5 with
                            // isDing true becomes 4 and false, and supportTopic is called with 0.
                            if (topicInfo != null) {
                                boolean hasPraised = topicInfo.isDing;
                                int count = topicInfo.ding;
                                if (hasPraised) {
                                    topicInfo.isDing = false;
                                    topicInfo.ding = --count;
                                    ((CarAppraiseActivityPresenter) presenter).supportTopic(topicDetailTag, CarAppraiseDetailActivity.this, parsedId, 0);
                                    EventorUtils2.trackClickWithRegionRefType("quxiaodianzan", "difu", parsedId + "", "koubei");
                                } else {
                                    EventorUtils2.trackClickWithRegionRefType("dianzan", "difu", parsedId + "", "koubei");
                                    topicInfo.ding = ++count;
                                    topicInfo.isDing = true;
                                    ((CarAppraiseActivityPresenter) presenter).supportTopic(topicDetailTag, CarAppraiseDetailActivity.this, parsedId, 1);
                                }
                                // Kept so finishWithResult can return the latest praise state and
                                // count.
                                praiseState = topicInfo.isDing;
                                praiseCount = topicInfo.ding;
                            }
                        }
                    })
                    .setObjectId(detailId)
                    .setOnLoadDataListener(new CommentFragment.Builder.OnLoadDataListener() {
                        @Override
                        public void loadData() {
                            ((CarAppraiseActivityPresenter) presenter).loadTopicDetail(TOPIC_DETAIL_INFO_TAG, CarAppraiseDetailActivity.this, parsedId);
                        }
                    })
                    .setOnAttentionListener(new CommentFragment.OnAttentionListener() {
                        @Override
                        public void attentionSuccess() {
                            // Marks the header's author as followed ("1") and redraws only row 0.
                            if (listItems.size() > 0 && listItems.get(0) instanceof ConditionBeenComment) {
                                ((ConditionBeenComment) listItems.get(0)).user.setfollowType("1");
                                if (adapter != null) {
                                    adapter.notifyItemChanged(0);
                                }
                            }
                        }
                    })
                    .setShowAttention(true)
                    .setGoComment(goComment)
                    .setShowShare(true)
                    .setOnShareListener(new CommentFragment.OnShareListener() {
                        @Override
                        public void onShare(CommentBottomNavigation navigation) {
                            ShareRequest request = NativeFeatures.newShareRequest();
                            // Sharing does nothing until topicInfo is loaded. The image is the
                            // first big picture converted by ImageUrlUtils, and it is attached
                            // only when one exists.
                            if (topicInfo != null) {
                                String shareUrl = topicInfo.shareUrl;
                                String picUrl = "";
                                if (!CollectionUtils.isEmpty(bigPicList)) {
                                    picUrl = ImageUrlUtils.toThirdWidthUrl(CarAppraiseDetailActivity.this, bigPicList.get(0));
                                }
                                // The share title is the decrypted content cut to its first 20
                                // characters, so a 35-character text yields characters 0 to 19.
                                // Empty or null text becomes "".
                                String title = CipherUtils.decryptPrimary(topicInfo.content);
                                if (!TextUtils.isEmpty(title)) {
                                    if (title.length() >= 20) {
                                        title = title.substring(0, 20);
                                    }
                                } else {
                                    title = "";
                                }
                                StaticsInfo staticsInfo = new StaticsInfo(topicInfo.id, "koubei");
                                if (!TextUtils.isEmpty(picUrl)) {
                                    request.title(title).content("驰途点评 一起车·生活").link(shareUrl).imgUrl(picUrl).staticsInfo(staticsInfo).excute(CarAppraiseDetailActivity.this);
                                } else {
                                    request.title(title).content("驰途点评 一起车·生活").link(shareUrl).staticsInfo(staticsInfo).excute(CarAppraiseDetailActivity.this);
                                }
                            }
                        }
                    })
                    .addOnScrollListener(new CommentFragment.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // This local count is the item count of the whole list, not the
                            // attached child views. It shadows the itemCount field.
                            int itemCount = recyclerView.getLayoutManager().getItemCount();
                            // Read depth is the last visible position divided by the item count,
                            // rounded to two decimals and scaled to a percent. For example,
                            // position 5 of 20 gives "0.25" and then 25.
                            int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                            // Skips position 0 and the no-position value -1, as well as empty
                            // lists, so the division never has a zero denominator.
                            if (lastVisibleItemPosition > 0 && itemCount > 0 && itemCount >= lastVisibleItemPosition) {
                                double ratio = CarModelUtils.parseDoubleSafe(formatRatio(lastVisibleItemPosition, itemCount));
                                int ratioValue = (int) (ratio * 100);
                                // Reports only new depths from the last recorded percentage up to
                                // 100; lower values from scrolling back up are dropped.
                                if (ratioValue >= commentRatio && ratioValue <= 100) {
                                    reportCommentRatio(ratioValue);
                                }
                            }
                        }
                    })
                    .build();
            commentFragment.onCommentShareClick();
            // commitAllowingStateLoss lets the add go through even if the activity state was
            // already saved, instead of throwing IllegalStateException.
            getSupportFragmentManager().beginTransaction().add(R.id.container, commentFragment).commitAllowingStateLoss();
            publishButton = (ImageView) findViewById(R.id.car_publish);
            publishButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Stores the percentage as the new floor for scroll reports and sends the page params to
     * Eventor. A null detailId is sent as "", and an empty serialId blanks both refid and reftype.
     */
    private void reportCommentRatio(int ratioValue) {
        commentRatio = ratioValue;
        HashMap<String, Object> params = new HashMap<>();
        params.put("pid", detailId == null ? "" : detailId);
        params.put("dtype", "koubei");
        params.put("refid", StringUtils.isEmpty(serialId) ? "" : serialId);
        params.put("reftype", StringUtils.isEmpty(serialId) ? "" : "car_model");
        params.put("com_ratio", ratioValue);
        Eventor.setPageParams(params);
    }

    /**
     * 复用适配器
     */
    private CarAppraiseDetailAdapter getOrCreateAdapter() {
        // The fragment, onPause and the response handlers must all work on the one adapter given
        // to the fragment, so it is created only once.
        if (adapter == null) {
            adapter = new CarAppraiseDetailAdapter(this);
        }
        return adapter;
    }


    /**
     * 比率运算
     */
    public String formatRatio(int molecular, int denominator) {
        // Two-decimal ratio as text: for example, 1 and 3 give "0.33". Callers check that the
        // denominator is positive before calling.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format((double) molecular / (double) denominator);
    }

    @Override
    public void onPause() {
        super.onPause();

        // 终止播放
        CarAppraiseDetailAdapter adapter = getOrCreateAdapter();
        if (adapter != null) {
            TopicCommentItemView primaryDelegate = adapter.primaryDelegate;
            if (primaryDelegate != null) {
                KoBeiVoiceView voiceView = primaryDelegate.voiceView;
                if (voiceView != null) {
                    voiceView.stopPlayback();
                }
            }
        }
    }

    /**
     * Returns result code 102 with the follow flag, praise state, praise count and comment count.
     * A count is -1 when this screen did not change it.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("mAttentionType", attentionChanged);
        intent.putExtra("mPraiseState", praiseState);
        intent.putExtra("mPraise", praiseCount);
        intent.putExtra("mComments", commentCount);
        setResult(102, intent);
        finish();
    }

    public CarAppraiseActivityPresenter newPresenter() {
        return new CarAppraiseActivityPresenter(this);
    }

    @Override
    public void onRequestStart(String tag) {
        if (TOPIC_DETAIL_INFO_TAG.equals(tag)) {
        }
    }

    @Override
    public void onRequestSuccess(String tag, Object object) {
        // Each case handles one request tag; tags not listed are ignored.
        switch (tag) {
            case TOPIC_DETAIL_INFO_TAG: {
                // A null or wrongly typed response shows the EMPTY state and builds no rows.
                if (object == null || !(object instanceof ConditionBeen)) {
                    loadingView.show(Loading.Status.EMPTY);
                    break;
                }
                ConditionBeen conditionBeen = (ConditionBeen) object;
                if (conditionBeen == null) {
                    loadingView.show(Loading.Status.EMPTY);
                    break;
                }
                loadingView.show(Loading.Status.SUCCESS);
                if (conditionBeen != null) {
                    if (conditionBeen != null && conditionBeen.topicInfo != null) {
                        // The serial id from the response replaces the one from the intent and is
                        // used by the serial price and related topic requests.
                        serialId = conditionBeen.topicInfo.serialId;
                        postCount = conditionBeen.topicInfo.postCount;

                        // Header row, type 601, copied from the response.
                        ConditionBeenComment bigPicInfo = new ConditionBeenComment();
                        bigPicInfo.isPlay = conditionBeen.isPlay;
                        bigPicInfo.position = conditionBeen.position;
                        bigPicInfo.source = conditionBeen.source;
                        if (conditionBeen.topicInfo != null) {
                            checkStatus = conditionBeen.topicInfo.checkStatus;
                        }
                        bigPicInfo.topicInfo = conditionBeen.topicInfo;
                        bigPicInfo.user = conditionBeen.user;
                        bigPicInfo.type = conditionBeen.type;
                        bigPicInfo.type_id = 601;
                        listItems.add(bigPicInfo);

                        /**
                         * 视频
                         */

                        long videoId = CarModelUtils.parseLongSafe(conditionBeen.topicInfo.videoId);
                        String videoImage = conditionBeen.topicInfo.videoImage;
                        String firstFrame = conditionBeen.topicInfo.firstFrame;
                        // A video row, type 606, is added only for a positive video id.
                        if (videoId > 0) {
                            KobeiVideoBean kobeiVideoBean = new KobeiVideoBean();
                            kobeiVideoBean.videoId = videoId + "";
                            kobeiVideoBean.videoImage = videoImage;
                            kobeiVideoBean.firstFrame = firstFrame;
                            kobeiVideoBean.type_id = 606;
                            listItems.add(kobeiVideoBean);
                        }

                        /**
                         * 大图
                         */
                        String topicImages = conditionBeen.topicInfo.topicImages;
                        // Runs before the image rows are built, so bigPicList already holds every
                        // picture of the main post and the appended posts when the rows reference
                        // it.
                        collectBigPics(conditionBeen.topicInfo);// 收集图片为预览图片所用
                        if (!StringUtils.isEmpty(topicImages)) {
                            // Each comma-separated URL becomes a type 602 row. For example, "a,b"
                            // with picPosition at 0 gives picPos 0 and 1.
                            String[] split = topicImages.split(",");
                            if (split.length > 0) {
                                for (int i = 0; i < split.length; i++) {
                                    KobeiImageBean kobeiImageBean = new KobeiImageBean();
                                    kobeiImageBean.pic = split[i];
                                    kobeiImageBean.type_id = 602;
                                    kobeiImageBean.bigPicList = bigPicList;
                                    kobeiImageBean.picPos = picPosition++;
                                    listItems.add(kobeiImageBean);
                                }
                            }
                        }

                        /**
                         * 如果有追加数据也要一起添加
                         */

                        List<TopicInfo.AddTopicList> addTopicList = conditionBeen.topicInfo.addTopicList;
                        // Each appended post becomes a type 605 row, followed by its own video row
                        // and image rows. The image numbering carries on from the main post.
                        if (!CollectionUtils.isEmpty(addTopicList)) {
                            for (int i = 0; i < addTopicList.size(); i++) {
                                TopicInfo.AddTopicList addTopic = addTopicList.get(i);
                                addTopic.type_id = 605;
                                listItems.add(addTopic);
                                if (addTopic != null) {
                                    long addVideoId = CarModelUtils.parseLongSafe(addTopic.addVideoId);
                                    String addVideoImage = addTopic.addVideoImage;
                                    String addFirstFrame = addTopic.firstFrame;
                                    if (addVideoId > 0) {
                                        KobeiVideoBean kobeiVideoBean = new KobeiVideoBean();
                                        kobeiVideoBean.videoId = addVideoId + "";
                                        kobeiVideoBean.videoImage = addVideoImage;
                                        kobeiVideoBean.firstFrame = addFirstFrame;
                                        kobeiVideoBean.type_id = 606;
                                        listItems.add(kobeiVideoBean);
                                    }

                                    String addTopicImages = addTopic.addTopicImages;
                                    if (!StringUtils.isEmpty(addTopicImages)) {
                                        String[] addTopicImageSplit = addTopicImages.split(",");
                                        if (addTopicImageSplit.length > 0) {
                                            for (int i1 = 0; i1 < addTopicImageSplit.length; i1++) {
                                                KobeiImageBean kobeiImageBean = new KobeiImageBean();
                                                kobeiImageBean.pic = addTopicImageSplit[i1];
                                                kobeiImageBean.type_id = 602;
                                                kobeiImageBean.bigPicList = bigPicList;
                                                kobeiImageBean.picPos = picPosition++;
                                                listItems.add(kobeiImageBean);
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    }
                }

                if (conditionBeen != null && conditionBeen != null) {
                    CarCommonUserBean carCommonUserBean = conditionBeen.user;
                    // Kept for the praise, share and publish handlers.
                    topicInfo = conditionBeen.topicInfo;

                    CommonCommentBean first = new CommonCommentBean();
                    commentInfo = new CommentInfoBeen();
                    first.type_id = 601;
                    topicUser = carCommonUserBean;
                    // Without a user the header gets a zero uid, an empty avatar, no VIP badge and
                    // followType "0".
                    if (topicUser == null) {
                        commentInfo.uid = 0;
                        commentInfo.avatarpath = "";
                        commentInfo.showVip = 0;
                        commentInfo.followType = "0";
                    } else {
                        CarCommonUserBean.Roles roles = topicUser.getRoles();
                        if (roles != null) {
                            // Badge priority: an active author role gives 3, an active
                            // organization 2, and an active account role 1. With none of these,
                            // showVip is left as it was.
                            if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                                commentInfo.showVip = 3;
                            } else if ((roles.getOrganization() != null && roles.getOrganization().getState() == 1)
                                    || (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1)) {
                                if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
                                    commentInfo.showVip = 2;
                                } else {
                                    commentInfo.showVip = 1;
                                }
                            }

                            // The brand id comes from the default car only when car identification
                            // is active.
                            if (roles.getCaridentification() != null && roles.getCaridentification().getState() == 1) {
                                CarCommonUserBean.Roles.Caridentification.Defaultcar defaultcar = roles.getCaridentification().getDefaultcar();
                                if (defaultcar != null) {
                                    commentInfo.masterbrandid = defaultcar.getMasterbrandid();
                                }
                            }
                        }
                        int accoutId = topicUser.getUid();
                        // The publish button is shown only when the author's positive uid equals
                        // UserInfoUtils.getAccountType() and checkStatus is 1.
                        if (accoutId > 0 && UserInfoUtils.getAccountType() == accoutId) {
                            if (1 == checkStatus) {
                                publishButton.setVisibility(View.VISIBLE);
                            } else {
                                publishButton.setVisibility(View.GONE);
                            }
                        } else {
                            publishButton.setVisibility(View.GONE);
                        }

                        commentInfo.userName = topicUser.getShowname();
                        commentInfo.uid = accoutId;
                        commentInfo.avatarpath = ImageUrlUtils.formatImageUrl(topicUser.getAvatarpath(), ImageUrlUtils.thumbSuffix);
                        commentInfo.followType = topicUser.getfollowType();
                    }
                    // Title, post count and praise state are copied into the header, with defaults
                    // when topicInfo is null.
                    commentInfo.title = (topicInfo == null ? "" : topicInfo.title);
                    commentInfo.postCount = postCount;
                    commentInfo.isDing = topicInfo != null && topicInfo.isDing;
                    commentInfo.ding = (topicInfo == null ? 0 : topicInfo.ding);

                }


                // Status 0 clears the adapter and shows the rows without comments, ending the
                // chain. Any other status starts the serial price request.
                if (checkStatus == 0) {
                    getOrCreateAdapter().clearData();// 清空一次数据
                    commentFragment.addWithNoComment(listItems, commentInfo);
                } else {
                    // Saved so the related topic request that follows the serial price can exclude
                    // or reference this topic.
                    topicId = topicInfo == null ? null : topicInfo.id;
                    ((CarAppraiseActivityPresenter) presenter).loadSerialPrice(serialPriceTag, this, serialId);
                }
                if (!CollectionUtils.isEmpty(listItems)) {
                    itemCount = listItems.size();
                    if (itemCount > 0) {
                        // Initial depth is one row out of the total: for example, 4 rows give
                        // "0.25" and then 25. This reported value also lowers the floor the scroll
                        // listener checks against.
                        double ratio = CarModelUtils.parseDoubleSafe(formatRatio(1, itemCount));
                        int ratioValue = (int) (ratio * 100);
                        reportCommentRatio(ratioValue);
                    }
                }
            }
            break;

            case picTopicTag: {
                if (object != null && object instanceof KobeiListBean) {

                    List<ConditionBeen> list = ((KobeiListBean) object).list;
                    if (!CollectionUtils.isEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            // Takes at most the first three topics, giving them type 603 and
                            // positions 1 to 3 in cPos.
                            if (i < 3) {
                                ConditionBeen bean = list.get(i);
                                ConditionBeenComment conditionBeen = new ConditionBeenComment();
                                conditionBeen.isPlay = bean.isPlay;
                                conditionBeen.position = bean.position;
                                conditionBeen.source = bean.source;
                                conditionBeen.topicInfo = bean.topicInfo;
                                conditionBeen.user = bean.user;
                                conditionBeen.type = bean.type;

                                conditionBeen.content = bean.content;
                                conditionBeen.topicImages = bean.topicImages;
                                conditionBeen.cPos = i + 1;
                                conditionBeen.id = bean.id;
                                conditionBeen.type_id = 603;
                                listItems.add(conditionBeen);
                            }
                        }
                    }
                }

                // The adapter is cleared before addAll, so rows already shown, such as the
                // preloaded header, are not duplicated. This ends the request chain.
                getOrCreateAdapter().clearData();// 清空一次数据
                commentFragment.addAll(listItems, commentInfo);
            }
            break;

            case serialPriceTag:
                // A successful price adds a "related recommendations" title row (604) and the
                // price row (607). The related topic request is sent in either case.
                if (object != null && object instanceof SerialPriceInfoBean) {
                    KobeiCommentTitleBean titleBean = new KobeiCommentTitleBean();
                    titleBean.title = "相关推荐";
                    titleBean.type_id = 604;
                    listItems.add(titleBean);
                    SerialPriceInfoBean bean = (SerialPriceInfoBean) object;
                    bean.type_id = 607;
                    listItems.add(bean);
                }
                ((CarAppraiseActivityPresenter) presenter).loadPicTopic(picTopicTag, serialId, topicId, this);
                break;


            case "concernUser": {
                if (object != null && object instanceof CarSdConcernBean) {
                    // An attentionType of 1 marks the author followed in the fragment and sets the
                    // header's followType to "100". Any other result, or a failed response, resets
                    // it to "0".
                    if (1 == ((CarSdConcernBean) object).attentionType) {
                        commentFragment.changeFollowed("1");
                        if (listItems.size() > 0 && listItems.get(0) instanceof ConditionBeenComment) {
                            ((ConditionBeenComment) listItems.get(0)).user.setfollowType("100");
                            if (topicUser != null) {
                                attentionChanged = true;
                            }
                            if (adapter != null) {
                                adapter.notifyItemChanged(0);
                            }
                        }
                    } else {
                        if (listItems.size() > 0 && listItems.get(0) instanceof ConditionBeenComment) {
                            ((ConditionBeenComment) listItems.get(0)).user.setfollowType("0");
                            if (adapter != null) {
                                adapter.notifyItemChanged(0);
                            }
                        }
                    }
                } else {// 关注失败
                    if (listItems.size() > 0 && listItems.get(0) instanceof ConditionBeenComment) {
                        ((ConditionBeenComment) listItems.get(0)).user.setfollowType("0");
                        if (adapter != null) {
                            adapter.notifyItemChanged(0);
                        }
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    private void collectBigPics(TopicInfo topicInfo) {
        // Clears first, then adds the main post's images followed by each appended post's images,
        // in the order the image rows are numbered.
        bigPicList.clear();
        if (topicInfo != null) {
            String topicImages = topicInfo.topicImages;
            if (!StringUtils.isEmpty(topicImages)) {
                String[] split = topicImages.split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        bigPicList.add(split[i]);
                    }
                }
            }

            List<TopicInfo.AddTopicList> addTopicList = topicInfo.addTopicList;
            if (!CollectionUtils.isEmpty(addTopicList)) {
                for (int i = 0; i < addTopicList.size(); i++) {
                    TopicInfo.AddTopicList addTopic = addTopicList.get(i);
                    if (addTopic != null) {
                        String addTopicImages = addTopic.addTopicImages;
                        if (!StringUtils.isEmpty(addTopicImages)) {
                            String[] addTopicImageSplit = addTopicImages.split(",");
                            if (addTopicImageSplit.length > 0) {
                                for (int i1 = 0; i1 < addTopicImageSplit.length; i1++) {
                                    bigPicList.add(addTopicImageSplit[i1]);
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        Log.e(tag, tag);
        switch (tag) {
            case TOPIC_DETAIL_INFO_TAG:
                // If a preloaded header is already showing, the failure is hidden behind the
                // SUCCESS state and the method returns.
                if (prestrainComment != null) {
                    loadingView.show(Loading.Status.SUCCESS);
                    return;
                } else {
                    loadingView.show(Loading.Status.EMPTY);
                }
                break;
            case picTopicTag:
                // Whatever rows were built so far are still shown when the related topics fail.
                if (!CollectionUtils.isEmpty(listItems)) {
                    getOrCreateAdapter().clearData();// 清空一次数据
                }
                commentFragment.addAll(listItems, commentInfo);
                break;
            case serialPriceTag:
                // 相关车系数据获取失败
                ((CarAppraiseActivityPresenter) presenter).loadPicTopic(picTopicTag, serialId, topicId, this);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so the caller always gets the result intent; the key is not passed
        // on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops receiving follow requests once the activity is gone, then releases the voice
        // player.
        EventDispatcher.getInstance().deleteObserver(this);

        // 终止播放
        if (adapter != null) {
            if (adapter.primaryDelegate != null) {
                if (adapter.primaryDelegate.voiceView != null) {
                    adapter.primaryDelegate.voiceView.releasePlayer();
                }
            }
        }
    }

    @Override
    public void reload(Loading.Status status) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the publish screen for an appended review, passing the topic's serial, car name,
        // parsed trim id and topic id.
        if (id == R.id.car_publish) {
            EventorUtils2.trackClickWithRegionRef("xinzengzhuiping", "", serialId);
            CarPublishAppraiseNewActivity.startWithCar(this,
                    topicInfo.serialId,
                    topicInfo.carName,
                    CarModelUtils.parseIntSafe(topicInfo.trimId),
                    topicInfo.id);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only CarCommonUserBean arguments trigger a follow. A logged-out user is first shown the
        // login dialog, and the follow is sent only if the user is logged in afterwards; login
        // errors are ignored.
        if (arg != null && arg instanceof CarCommonUserBean) {
            final int uid = ((CarCommonUserBean) arg).getUid();

            if (!CarModuleRouter.isLoggedIn()) {
                io.reactivex.Observable<Intent> goLogin = CarModuleRouter.showGoLoginDialogForResult(this);
                if (goLogin != null) {
                    goLogin.subscribe(new ResultObserver() {
                        @Override
                        public void handleSuccess(Object o) {
                            handleLoginResult((Intent) o);
                        }

                        @Override
                        public void handleError(Throwable throwable) {
                        }

                        public void handleLoginResult(Intent data) {
                            if (CarModuleRouter.isLoggedIn()) {
                                requestConcern(uid);
                            }
                        }
                    });
                }
            } else {
                requestConcern(uid);
            }
        }
    }

    private void requestConcern(int uid) {
        ((CarAppraiseActivityPresenter) presenter).concernUser("concernUser", uid, this, this);
        if (listItems.size() > 0 && listItems.get(0) instanceof ConditionBeenComment) {
            ((ConditionBeenComment) listItems.get(0)).user.setfollowType("-1");
            if (adapter != null) {
                // Passes a non-null payload so the adapter can rebind row 0 partially instead of
                // fully.
                adapter.notifyItemChanged(0, "");
            }
        }
    }
}
