/*
 * Shows one car review topic inside a comment fragment. The fragment's load callback asks the
 * presenter for the topic, and the presenter callbacks build listData row by row, with each row
 * kind marked by a type_id. When the topic's checkStatus is neither 0 nor 2, further loads run in
 * a chain: videos, then price info, then picture topics, each adding to the same listData. The
 * comments callbacks then hand the whole list and the header's CommentInfoBeen to the fragment. A
 * pre-parsed topic passed in the intent is shown at once while the network load runs. Praise and
 * follow changes go back to the caller under result code 102 when the screen closes.
 */
package com.ralvadex.interaction_evaluation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import evaluation.CommentPresenter;
import evaluation.CommentView;
import core.LoginHelper;
import bdp.ResultCallback;
import common.SerialPriceDelegate;
import bdp.SerialUtils;
import common.ShareDialogClickListener;
import common.ShareRequestFactory;

import com.ralvadex.data.Eventor;
import com.ralvadex.funcvoice.KoBeiVoiceView;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarAppraiseDetailAdapter;
import com.ralvadex.interaction_evaluation.bean.CarSdConcernBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.ConditionBeenComment;
import com.ralvadex.interaction_evaluation.bean.KobeiCommentTitleBean;
import com.ralvadex.interaction_evaluation.bean.KobeiImageBean;
import com.ralvadex.interaction_evaluation.bean.KobeiListBean;
import com.ralvadex.interaction_evaluation.bean.KobeiVideoBean;
import com.ralvadex.interaction_evaluation.bean.KoubeiMoreBean;
import com.ralvadex.interaction_evaluation.bean.KoubeiVideoDeleteItemBean;
import com.ralvadex.interaction_evaluation.bean.KoubeiVideoTitleBean;
import com.ralvadex.interaction_evaluation.bean.ReportContent;
import com.ralvadex.interaction_evaluation.bean.SerialPriceInfoBean;
import com.ralvadex.interaction_evaluation.bean.TopicInfo;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.bean.VideoData;
import com.ralvadex.interaction_evaluation.bean.VideoInfo;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.interaction_evaluation.utils.GsonHolder;
import com.ralvadex.interaction_evaluation.utils.ImageUrlHelper;
import com.ralvadex.interaction_evaluation.utils.LoginUtils;
import com.ralvadex.interaction_evaluation.utils.NumberUtils;
import com.ralvadex.interaction_evaluation.utils.TextCleaner;
import com.ralvadex.interaction_evaluation.utils.TrackUtils;
import com.ralvadex.interactionbase.activity.BaseInteractionActivity;
import com.ralvadex.libcommon.commentsystem.been.CommentInfoBeen;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.comment.fragment.CommentFragment;
import com.ralvadex.clues.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.view.CommentBottomNavigation;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.libcommon.widgets.dialog.DialogItem;
import com.ralvadex.libcommon.widgets.loading.Loading;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.sudi.route.annotation.ActivityRouter;
import com.sudi.route.annotation.IntentParam;
import com.drarono.router.Router;
import com.drarono.viewmodel.user.model.Roles;
import com.drarono.viewmodel.user.model.User;

import io.reactivex.Observable;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's CommentView, the adapter's follow listener and the loading view's
 * reload hook. It also handles clicks on the publish and ask-price buttons.
 */
@ActivityRouter(name = "口碑详情", path = "xuanche.reputationdetail")
public class CarAppraiseDetailActivity extends BaseInteractionActivity<CommentPresenter>
        implements View.OnClickListener, CommentView.CommentViewListener,
        CarAppraiseDetailAdapter.OnUserUpdateListener, Loading.OnReloadListener {
    /**
     * Tag sent with every topic-detail request, both on the fragment's first load and on reload.
     */
    public static final String TOPIC_DETAIL_INFO_TAG = "topic_detail_info";

    /**
     * tagTopicDetail tags praise requests. The other three tag the follow-up loads that run after
     * the topic arrives.
     */
    public final String tagTopicDetail = "S_TAG_TOPIC_DETAIL";
    public final String tagPicTopic = "S_TAG_GET_PIC_TOPIC";
    public final String tagSerialPrice = "GET_SERIAL_PRICE_INFO";
    public final String tagSerialVideo = "GET_SERIAL_VIDEO_INFO";

    public static final String IS_GO_COMMENT_EXTRA = "isGoComment";
    public static final String ID_EXTRA = "id";

    /**
     * Passed to the comment fragment through setGoComment. The factories always write this extra
     * as a real boolean.
     */
    @IntentParam(name = IS_GO_COMMENT_EXTRA)
    public boolean goComment = false;
    private boolean attentionChanged = false;
    private boolean praiseState = false;
    /**
     * Both start at -1, and that value goes back to the caller when nothing here changed it.
     * praiseCount changes only on a praise toggle.
     */
    private int praiseCount = -1;
    private int commentCount = -1;

    /**
     * Must parse as a long. initCommentFragment calls Long.parseLong on it and finishes the
     * activity if that throws, so a null or non-numeric id closes the screen at once.
     */
    @IntentParam(name = ID_EXTRA)
    public String topicId;

    @IntentParam(name = "from")
    public int from;

    private TopicInfo topicInfo;
    private User user;
    private CommentFragment commentFragment;
    private Loading loadingView;
    private CommentInfoBeen commentInfo;
    private ImageView publishButton;
    private ImageView askPriceButton;
    private CarAppraiseDetailAdapter adapter;
    /**
     * Copied from topicInfo.id in loadPriceInfo. It is then attached to the price row and to every
     * picture-topic request.
     */
    private String topicIdForPrice;
    private String carId;
    /**
     * Starts from the optional extra and is passed to the presenter in createPresenter.
     * onTopicLoaded overwrites it with the loaded topic's serialId before the follow-up loads and
     * row beans use it.
     */
    @IntentParam(name = "serialId")
    public String serialId;
    private SerialPriceInfoBean askPriceInfo;

    /**
     * Read from the "prestrainData" extra. When present, its rows are shown before the network
     * load, and onTopicError shows success instead of failure.
     */
    private ConditionBeenComment prestrainComment;

    private boolean isDataLoaded;


    /**
     * Rows built from the network responses, in display order. Once onTopicLoaded has run, index 0
     * is the topic header, which is why the follow-state code edits listData.get(0) and redraws
     * adapter position 0.
     */
    private List<IBaseBean> listData = new ArrayList<>();
    /**
     * Defaults to 1 until onTopicLoaded copies the topic's value. A value of 0 or 2 stops the
     * chain of follow-up loads.
     */
    private int checkStatus = 1;
    private int listSize;
    private int postCount;
    private boolean firstLoad = true;
    private Rect visibleRect = new Rect();
    /**
     * Counts the tag, image and add-topic rows added in onTopicLoaded. The scroll listener divides
     * the last visible position by it to get the read ratio.
     */
    int itemCount = 0;

    /**
     * The JSON is parsed into a ConditionBeenComment and stored as a Serializable extra, which the
     * cast requires that bean to be. initCommentFragment reads it back under the same
     * "prestrainData" key.
     */
    public static Intent createIntentWithPrestrain(Context context, boolean goComment, String prestrainData, @Nullable String topicId) {
        Intent intent = new Intent(context, CarAppraiseDetailActivity.class);
        intent.putExtra(CarAppraiseDetailActivity.ID_EXTRA, topicId);
        intent.putExtra(CarAppraiseDetailActivity.IS_GO_COMMENT_EXTRA, goComment);
        intent.putExtra("prestrainData", (Serializable) GsonHolder.getGson().fromJson(prestrainData, ConditionBeenComment.class));
        return intent;
    }

    public static Intent createIntent(Context context, boolean goComment, @Nullable String topicId) {
        Intent intent = new Intent(context, CarAppraiseDetailActivity.class);
        intent.putExtra(CarAppraiseDetailActivity.ID_EXTRA, topicId);
        intent.putExtra(CarAppraiseDetailActivity.IS_GO_COMMENT_EXTRA, goComment);
        return intent;
    }

    /**
     * Same as createIntent plus the optional serialId extra, which is the value the presenter
     * receives when it is created.
     */
    public static Intent createIntentWithSerial(Context context, boolean goComment, @Nullable String topicId, @Nullable String serialId) {
        Intent intent = new Intent(context, CarAppraiseDetailActivity.class);
        intent.putExtra(CarAppraiseDetailActivity.ID_EXTRA, topicId);
        intent.putExtra(CarAppraiseDetailActivity.IS_GO_COMMENT_EXTRA, goComment);
        intent.putExtra("serialId", serialId);
        return intent;
    }

    /**
     * The order matters. The loading view must exist before initCommentFragment, which sets its
     * status when there is no prestrained topic. The presenter is created first so the fragment
     * callbacks that call it find it set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createPresenter();
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.interaction_evaluation_loading_container));
        loadingView.setOnReloadListener(this);
        initCommentFragment();
        if (presenter != null) {
            presenter.start();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.interaction_evaluation_activity_car_appraise_detail;
    }

    /**
     * Builds and attaches the comment fragment. The topic id is parsed first, so a bad id lands in
     * the catch block, which finishes the activity. A prestrained topic becomes a 601 header row
     * plus 608 tag rows placed straight into the adapter. Without one, the loading view shows its
     * start state until the fragment's load callback fetches the topic.
     */
    private void initCommentFragment() {
        try {
            final long topicIdValue = Long.parseLong(topicId);
            // First read-ratio event, at 1 percent. It also sets comRatio, the floor that later
            // scroll events must reach before they are tracked.
            trackComRatio(1);
            adapter = getAdapter();
            prestrainComment = (ConditionBeenComment) getIntent().getSerializableExtra("prestrainData");
            ArrayList<IBaseBean> data = new ArrayList<>();
            if (prestrainComment != null) {
                prestrainComment.type_id = 601;
                data.add(prestrainComment);
                List<TopicInfoListBean> tagInfoList = prestrainComment.topicInfo == null ? null : prestrainComment.topicInfo.tagInfoList;
                if (tagInfoList != null && tagInfoList.size() > 0) {
                    for (TopicInfoListBean tmp : tagInfoList
                            ) {
                        tmp.type_id = 608;
                        data.add(tmp);
                    }
                }
                adapter.addAll(data);
            } else {
                loadingView.setStatus(Loading.Status.START, "加载中...", "");
            }

            commentFragment = CommentFragment.newBuilder()
                    .setAdapter(adapter)
                    .setHasTitle(true)
                    .setProductId("6")
                    .setOnBackClickListener(new CommentFragment.OnBackClickListener() {
                        @Override
                        public void back() {
                            // Releases the voice player before leaving, then closes through
                            // finishWithResult, the same way as the back key.
                            if (adapter != null && adapter.serialPriceDelegate != null && adapter.serialPriceDelegate.voiceView != null) {
                                adapter.serialPriceDelegate.voiceView.releasePlayer();
                            }
                            finishWithResult();
                        }
                    }).setOnPraiseTopicListener(new CommentFragment.OnPraiseTopicListener() {
                        @Override
                        public void pariseTopic(CommentBottomNavigation object) {
                            // Updates the local flag and count before sending the request: 0
                            // cancels and 1 praises. For example, ding 5 with isDing true becomes
                            // 4 and false. The new values are kept for finishWithResult.
                            if (topicInfo != null) {
                                boolean isDinged = topicInfo.isDing;
                                int zan = topicInfo.ding;
                                if (isDinged) {
                                    topicInfo.isDing = false;
                                    topicInfo.ding = zan - 1;
                                    presenter.praiseTopic(tagTopicDetail, topicIdValue, 0);
                                    TrackUtils.trackItemClick("quxiaodianzan", "difu", topicIdValue + "", "koubei");
                                } else {
                                    TrackUtils.trackItemClick("dianzan", "difu", topicIdValue + "", "koubei");
                                    topicInfo.ding = zan + 1;
                                    topicInfo.isDing = true;
                                    presenter.praiseTopic(tagTopicDetail, topicIdValue, 1);
                                }
                                praiseState = topicInfo.isDing;
                                praiseCount = topicInfo.ding;
                            }
                        }
                    })
                    .setObjectId(topicId).setOnLoadDataListener(new CommentFragment.Builder.OnLoadDataListener() {
                        @Override
                        public void loadData() {
                            presenter.loadTopicDetail(TOPIC_DETAIL_INFO_TAG, topicIdValue);
                        }
                    }).setOnAttentionListener(new CommentFragment.OnAttentionListener() {
                        @Override
                        public void attentionSuccess() {
                            // Sets the header author's followType to 1 and redraws adapter row 0.
                            // It acts only once listData holds the loaded header row.
                            if (listData.size() > 0 && listData.get(0) instanceof ConditionBeenComment) {
                                ((ConditionBeenComment) listData.get(0)).user.followType = 1;
                                if (adapter != null) {
                                    adapter.notifyItemChanged(0);
                                }
                            }
                        }
                    }).setShowAttention(true).setGoComment(goComment).setShowShare(false)
                    .setOnShareListener(new CommentFragment.OnShareListener() {
                        @Override
                        public void onShare(CommentBottomNavigation commentBottom) {
                            // Title is the first 20 characters of the decrypted content. A
                            // 35-character text gives characters 0-19, a 12-character text is used
                            // whole, and empty content gives an empty title.
                            ShareRequest shareRequest = ShareRequestFactory.create();
                            // Does nothing until the topic has loaded. The image is the first
                            // collected picture, and it is added to the request only when one
                            // exists. Clicks on the report button go to reportTopic.
                            if (topicInfo != null) {
                                String url = topicInfo.shareUrl;
                                String img = "";
                                if (!CollectionUtils.isEmpty(bigPicList)) {
                                    img = ImageUrlHelper.getShareImageUrl(CarAppraiseDetailActivity.this, bigPicList.get(0));
                                }
                                String title = "";
                                String content_txt = TextCleaner.clean(topicInfo.content);
                                if (!TextUtils.isEmpty(content_txt)) {
                                    if (content_txt.length() >= 20) {
                                        title = content_txt.substring(0, 20);
                                    } else {
                                        title = content_txt;
                                    }
                                }
                                StaticsInfo staticsInfo = new StaticsInfo(topicInfo.id, "koubei");
                                ExtraBtnType[] types = new ExtraBtnType[]{ExtraBtnType.REPORT};

                                if (TextUtils.isEmpty(img)) {
                                    shareRequest.title(title).customBtn(types).shareDialogClick(new ShareDialogClickListener() {
                                        @Override
                                        public void onClick(int type) {
                                            reportTopic(type, topicInfo);
                                        }
                                    }).content("易车点评 一起车·生活").link(url).staticsInfo(staticsInfo).excute(CarAppraiseDetailActivity.this);
                                } else {
                                    shareRequest.title(title).customBtn(types).shareDialogClick(new ShareDialogClickListener() {
                                        @Override
                                        public void onClick(int type) {
                                            reportTopic(type, topicInfo);
                                        }
                                    }).content("易车点评 一起车·生活").link(url).imgUrl(img).staticsInfo(staticsInfo).excute(CarAppraiseDetailActivity.this);
                                }
                            }
                        }
                    }).addOnScrollListener(new CommentFragment.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            // Tracks only when the last visible position is no greater than
                            // itemCount, so the ratio stays at or under 1, and only when the
                            // percent is not below comRatio. For example, with itemCount 8 and
                            // last visible position 6, formatRatio gives "0.75", so 75 is tracked
                            // and becomes the new floor.
                            int itemCount = CarAppraiseDetailActivity.this.itemCount;
                            if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                // Despite its name, this holds the last visible adapter position,
                                // not a count.
                                int totalItemCount = mLayoutManager.findLastVisibleItemPosition();
                                if (totalItemCount > 0) {
                                    if (itemCount > 0) {
                                        if (itemCount >= totalItemCount) {
                                            int percent1 = (int) (NumberUtils.parseDouble(formatRatio(totalItemCount, itemCount)) * 100);
                                            if (percent1 >= comRatio && percent1 <= 100) {
                                                trackComRatio(percent1);
                                            }
                                        }
                                    }
                                }
                                handleScroll(mLayoutManager, totalItemCount);
                            }
                        }
                    }).build();
            commentFragment.onCommentShareClick();
            // commitAllowingStateLoss lets the add go through even if the activity state was
            // already saved.
            getSupportFragmentManager().beginTransaction().add(R.id.interaction_evaluation_container, commentFragment).commitAllowingStateLoss();
            publishButton = (ImageView) findViewById(R.id.interaction_evaluation_car_publish);
            askPriceButton = (ImageView) findViewById(R.id.interaction_evaluation_ask_price);
            askPriceButton.setOnClickListener(this);
            publishButton.setOnClickListener(this);
            // Seeds the bottom bar's praise count, praise flag and comment count from the
            // prestrained topic.
            if (prestrainComment != null && prestrainComment.topicInfo != null) {
                final CommentInfoBeen commentInfoBeen = new CommentInfoBeen();
                commentInfoBeen.ding = prestrainComment.topicInfo.ding;
                commentInfoBeen.postCount = prestrainComment.topicInfo.postCount;
                commentInfoBeen.isDing = prestrainComment.topicInfo.isDing;
                // Posting defers setCommentInfo to a later main-thread pass instead of running it
                // during setup. The isDestroyed check skips it if the activity closed in the
                // meantime.
                publishButton.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 防止崩溃
                        if (!isDestroyed()) {
                            commentFragment.setCommentInfo(commentInfoBeen);
                        }
                    }
                }, 0);
            }
        } catch (Exception e) {
            // Any failure during setup, including an unparsable topic id, closes the screen.
            e.printStackTrace();
            finish();
        }
    }

    /**
     * Type 10 proceeds without login. Any other type needs the user to log in first and resumes
     * after login succeeds. Only type 8 opens a dialog in showReportDialog, so other types end
     * there without effect.
     */
    public void reportTopic(final int type, final TopicInfo topic) {
        if (!LoginUtils.isLoggedIn() && type != 10) {
            LoginUtils.login(this, new LoginUtils.LoginCallback<Intent>() {
                @Override
                public void onLoginSuccess(Intent o) {
                    showReportDialog(type, topic);
                }
            });
        } else {
            showReportDialog(type, topic);
        }
    }

    private void showReportDialog(int type, final TopicInfo topic) {
        if (type == 8) {
            ResourceUtils.showDialog(this,
                    DialogBuilder.newBuilder().setCancelable(true).setItems(buildReportItems(topic)).build((Activity) this));
        }
    }

    /**
     * Base click listener that dismisses the dialog. Report items extend it so the dialog closes
     * before the report is sent.
     */
    class DismissDialogListener extends DialogClickListener {
        @Override
        public void onClick(Dialog dialog) {
            ResourceUtils.dismissDialog(CarAppraiseDetailActivity.this, dialog);
        }
    }


    /**
     * The reasons appear in list order (inzuosai, vulgar, attack, other, reaction), not in the
     * order they are declared.
     */
    public DialogItem[] buildReportItems(final TopicInfo topic) {
        final ReportContent vulgar = new ReportContent(ResourceUtils.getString(R.string.interaction_evaluation_content_vulgar), ReportContent.Type.TYPE_VULGAR);
        ReportContent attack = new ReportContent(ResourceUtils.getString(R.string.interaction_evaluation_content_attack), ReportContent.Type.TYPE_ATTACK);
        ReportContent reaction = new ReportContent(ResourceUtils.getString(R.string.interaction_evaluation_content_reaction), ReportContent.Type.TYPE_REACTION);
        ReportContent inzuosai = new ReportContent(ResourceUtils.getString(R.string.interaction_evaluation_content_ad), ReportContent.Type.TYPE_AD);
        ReportContent other = new ReportContent(ResourceUtils.getString(R.string.interaction_evaluation_content_other), ReportContent.Type.TYPE_OTHER);
        List<ReportContent> reportContents = new ArrayList<>();
        reportContents.add(inzuosai);
        reportContents.add(vulgar);
        reportContents.add(attack);
        reportContents.add(other);
        reportContents.add(reaction);
        return buildReportOptions(reportContents, topic);
    }

    /**
     * 生成dialog项的参数
     */
    private DialogItem[] buildReportOptions(List<ReportContent> reportContents, final TopicInfo topic) {
        // Creates one dialog item per reason, in the same order. Each item captures its own
        // reason, so a click dismisses the dialog and then reports that reason's type against the
        // given topic.
        DialogItem[] dialogItems = new DialogItem[reportContents.size()];
        for (int i = 0; i < reportContents.size(); i++) {
            final ReportContent reportContent = reportContents.get(i);
            dialogItems[i] = new DialogItem() {
                @Override
                public String text() {
                    return reportContent.getName();
                }

                @Override
                public DialogClickListener clickListener() {
                    return new DismissDialogListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            super.onClick(dialog);
                            presenter.reportTopic(topic, reportContent.getType());
                        }
                    };
                }
            };
        }
        return dialogItems;
    }


    private int comRatio;

    /**
     * Sends a read-ratio event with the topic id and, when known, the serial as a car_model
     * reference. Missing ids are sent as empty strings. It also stores percent in comRatio, the
     * minimum that later scroll events must reach.
     */
    private void trackComRatio(int percent) {
        comRatio = percent;
        HashMap<String, Object> map = new HashMap<>();
        map.put("pid", topicId == null ? "" : topicId);
        map.put("dtype", "koubei");
        map.put("refid", StringUtils.isEmpty(serialId) ? "" : serialId);
        map.put("reftype", StringUtils.isEmpty(serialId) ? "" : "car_model");
        map.put("com_ratio", percent);
        Eventor.track(map);
    }

    /**
     * Creates the adapter lazily on the first call and returns that same instance afterwards, so
     * getAdapter() never returns null.
     */
    private CarAppraiseDetailAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CarAppraiseDetailAdapter(this, this);
        }
        return adapter;
    }


    /**
     * Divides and formats to two decimals; for example, (3, 4) gives "0.75". Callers parse the
     * result back and multiply by 100 to get a whole percent. Every caller first checks that the
     * divisor is above zero.
     */
    public String formatRatio(int totalItemCount, int height) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        return df.format((double) totalItemCount / (double) height);
    }


    /**
     * Pauses voice playback when the screen leaves the foreground. The player is released only in
     * onDestroy or the fragment's back callback.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (getAdapter() != null) {
            SerialPriceDelegate serialPriceDelegate = getAdapter().serialPriceDelegate;
            if (serialPriceDelegate != null) {
                KoBeiVoiceView v = serialPriceDelegate.voiceView;
                if (v != null) {
                    v.pausePlayback();
                }
            }
        }
    }

    /**
     * Returns result code 102 with the follow change, the praise state, the praise count and the
     * comment count.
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

    ArrayList<String> bigPicList = new ArrayList<>();

    /**
     * Rebuilds bigPicList from the main images and then from each add-topic's images, all split on
     * commas. For example, "a,b" plus an add-topic "c" gives [a, b, c]. Image rows hold a
     * reference to this list, so clearing it changes what they see.
     */
    private void collectImagePaths(TopicInfo topic) {
        bigPicList.clear();
        if (topic != null) {
            String topicImages = topic.topicImages;
            if (!StringUtils.isEmpty(topicImages)) {
                String[] split = topicImages.split(",");
                if (split.length > 0) {
                    for (int i = 0; i < split.length; i++) {
                        bigPicList.add(split[i]);
                    }
                }
            }
            List<TopicInfo.AddTopicList> addTopicList = topic.addTopicList;
            if (!CollectionUtils.isEmpty(addTopicList)) {
                for (int addTopicDotList = 0; addTopicDotList < addTopicList.size(); addTopicDotList++) {
                    TopicInfo.AddTopicList controlList = addTopicList.get(addTopicDotList);
                    if (controlList != null) {
                        String addTopicImg = controlList.addTopicImages;
                        if (!StringUtils.isEmpty(addTopicImg)) {
                            String[] split = addTopicImg.split(",");
                            if (split.length > 0) {
                                for (int i = 0; i < split.length; i++) {
                                    bigPicList.add(split[i]);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Running index for image rows. It advances in the same order that collectImagePaths fills
     * bigPicList, so a row's picPos matches its URL's position in that list.
     */
    private int picPos = 0;


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always closes through finishWithResult, so the caller gets the praise and
        // follow results. Returning false skips the superclass's back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same null checks as the fragment's back callback, since the adapter or its
        // delegate may not exist.
        if (adapter != null && adapter.serialPriceDelegate != null && adapter.serialPriceDelegate.voiceView != null) {
            adapter.serialPriceDelegate.voiceView.releasePlayer();
        }
    }

    /**
     * Retries the topic-detail load. topicId is known to parse here, because initCommentFragment
     * closes the screen when it does not.
     */
    @Override
    public void reload(Loading.Status status) {
        if (presenter != null) {
            presenter.loadTopicDetail(TOPIC_DETAIL_INFO_TAG, Long.parseLong(topicId));
        }
    }


    /**
     * Sends the follow request and meanwhile sets the header author's followType to -1, redrawing
     * row 0 with an empty payload. onConcernResult or onConcernError later sets the final value.
     */
    private void updateFollowState(int uid) {
        presenter.concernUser("concernUser", uid);
        if (listData.size() > 0 && listData.get(0) instanceof ConditionBeenComment) {
            ((ConditionBeenComment) listData.get(0)).user.followType = -1;
            if (adapter != null) {
                adapter.notifyItemChanged(0, "");
            }
        }
    }

    /**
     * Publish opens CarPublishAppraiseNewActivity with the loaded topic's serial, car name, trim
     * and id, and does nothing before the topic loads. Ask price needs a non-empty enquirySchema.
     * Tracking parameters are appended to it, so a schema S becomes
     * S&ctitle=xundijia&ptitle=koubeixiangqingye&crgn=dianping before routing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.interaction_evaluation_car_publish) {//为车型发表点评
            TrackUtils.trackClick("xinzengzhuiping", "", serialId);
            if (topicInfo != null) {
                CarPublishAppraiseNewActivity.openWithSource(CarAppraiseDetailActivity.this, topicInfo.serialId,
                        topicInfo.carName, NumberUtils.parseInt(topicInfo.trimId), topicInfo.id);
            }
        } else if (id == R.id.interaction_evaluation_ask_price && askPriceInfo != null
                && !StringUtils.isEmpty(askPriceInfo.enquirySchema)) {
            String uri = askPriceInfo.enquirySchema.concat("&").concat("ctitle=xundijia").concat("&")
                    .concat("ptitle=koubeixiangqingye").concat("&").concat("crgn=dianping");
            TrackUtils.trackRefClick("xundijia", SerialUtils.formatId(askPriceInfo.serialId), "car_model");
            Router.buildWithUri(uri).go(this);
        }
    }

    @Override
    public boolean isViewActive() {
        // Reports the view as active until the activity is destroyed.
        return !isDestroyed();
    }

    @Override
    public void createPresenter() {
        presenter = new CommentPresenter(this, serialId);
    }


    /**
     * 标题信息
     */
    @Override
    public void onTopicLoaded(String tag, ConditionBeen bean) {
        // Builds the topic's rows in this order: the 601 header, 608 tags, a 606 main video, 602
        // main images, then each 605 add-topic with its own video and images. A 609 more row
        // follows when checkStatus is 1 and a serial name exists. Only tag, image and add-topic
        // rows count toward itemCount. A null bean shows the empty state instead.
        if (bean != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            if (bean.topicInfo != null) {
                // The serial and trim ids are read before the rows are built, because each image
                // row and the more row copies them.
                serialId = bean.topicInfo.serialId;
                carId = bean.topicInfo.trimId;
                postCount = bean.topicInfo.postCount;
                ConditionBeenComment titleBean = new ConditionBeenComment();
                titleBean.isPlay = bean.isPlay;
                titleBean.position = bean.position;
                titleBean.source = bean.source;
                titleBean.title = bean.topicInfo.title;
                this.checkStatus = bean.topicInfo.checkStatus;
                titleBean.topicInfo = bean.topicInfo;
                titleBean.user = bean.user;
                titleBean.type = bean.type;
                titleBean.type_id = 601;

                listData.add(titleBean);

                List<TopicInfoListBean> tagInfoList = bean.topicInfo.tagInfoList;
                if (tagInfoList != null && tagInfoList.size() > 0) {
                    for (TopicInfoListBean tmp : tagInfoList
                            ) {
                        tmp.type_id = 608;
                        listData.add(tmp);
                        itemCount += 1;
                    }
                }
                // A video row is added only when the parsed id is positive.
                long videoIdNum = NumberUtils.parseLong(bean.topicInfo.videoId);
                String videoImage = bean.topicInfo.videoImage;
                String firstFrame = bean.topicInfo.firstFrame;
                if (videoIdNum > 0) {
                    KobeiVideoBean videoInfo = new KobeiVideoBean();
                    videoInfo.videoId = "" + videoIdNum;
                    videoInfo.videoImage = videoImage;
                    videoInfo.firstFrame = firstFrame;
                    videoInfo.type_id = 606;
                    listData.add(videoInfo);
                }


                // For example, "a,b" adds two image rows with picPos 0 and 1, both referring to
                // the shared bigPicList.
                String topicImages = bean.topicInfo.topicImages;
                collectImagePaths(bean.topicInfo);
                if (!StringUtils.isEmpty(topicImages)) {
                    String[] split = topicImages.split(",");
                    if (split.length > 0) {
                        for (int i = 0; i < split.length; i++) {
                            KobeiImageBean picInfo = new KobeiImageBean();
                            picInfo.serialId = serialId;
                            picInfo.carId = carId;
                            picInfo.topicId = topicId;
                            picInfo.pic = split[i];
                            picInfo.type_id = 602;
                            picInfo.bigPicList = bigPicList;
                            picInfo.picPos = picPos;
                            picPos++;
                            listData.add(picInfo);
                            itemCount += 1;
                        }
                    }
                }

                List<TopicInfo.AddTopicList> addTopicList = bean.topicInfo.addTopicList;
                if (!CollectionUtils.isEmpty(addTopicList)) {
                    for (int addTopicDotList = 0; addTopicDotList < addTopicList.size(); addTopicDotList++) {
                        TopicInfo.AddTopicList controlList = addTopicList.get(addTopicDotList);
                        if (controlList != null) {
                            controlList.type_id = 605;
                            listData.add(controlList);
                            itemCount += 1;

                            long addVideoIdNum = NumberUtils.parseLong(controlList.addVideoId);
                            String addVideoImage = controlList.addVideoImage;
                            String addFirstFrame = controlList.firstFrame;
                            if (addVideoIdNum > 0) {
                                KobeiVideoBean videoInfo = new KobeiVideoBean();
                                videoInfo.videoId = "" + addVideoIdNum;
                                videoInfo.videoImage = addVideoImage;
                                videoInfo.firstFrame = addFirstFrame;
                                videoInfo.type_id = 606;
                                listData.add(videoInfo);
                            }
                            String addTopicImg = controlList.addTopicImages;
                            if (!StringUtils.isEmpty(addTopicImg)) {
                                String[] split = addTopicImg.split(",");
                                if (split.length > 0) {
                                    for (int i = 0; i < split.length; i++) {
                                        KobeiImageBean picInfo = new KobeiImageBean();
                                        picInfo.serialId = serialId;
                                        picInfo.carId = carId;
                                        picInfo.topicId = topicId;
                                        picInfo.pic = split[i];
                                        picInfo.type_id = 602;
                                        picInfo.bigPicList = bigPicList;
                                        picInfo.picPos = picPos;
                                        picPos++;
                                        listData.add(picInfo);
                                        itemCount += 1;
                                    }
                                }
                            }
                        }
                    }
                }

                if (bean.topicInfo.checkStatus == 1 && !StringUtils.isEmpty(bean.topicInfo.serialName)) {
                    KoubeiMoreBean moreBean = new KoubeiMoreBean();
                    moreBean.serialId = serialId;
                    moreBean.serialName = bean.topicInfo.serialName;
                    moreBean.type_id = 609;
                    moreBean.from = from;
                    moreBean.topicId = topicId;
                    listData.add(moreBean);
                }
            }

            User user = bean.user;
            topicInfo = bean.topicInfo;
            // commentInfo carries the header and bottom-bar data passed to the fragment. With no
            // user, it gets uid 0, an empty avatar path and followType "0".
            final CommonCommentBean commonComment = new CommonCommentBean();
            commentInfo = new CommentInfoBeen();
            commonComment.type_id = 601;
            this.user = user;
            if (this.user == null) {
                commentInfo.uid = 0;
                commentInfo.avatarpath = "";
                commentInfo.showVip = 0;
                commentInfo.followType = "0";
            } else {
                Roles roles = user.roles;
                if (roles != null) {
                    // showVip is 3 for an approved yicheauthor role. Otherwise it is 2 for an
                    // approved organization role, or 1 for an approved yicheaccount role. With
                    // none of these it keeps its default value.
                    if (roles.yicheauthor != null && roles.yicheauthor.state == 1) {//加V了
                        commentInfo.showVip = 3;
                    } else if ((roles.organization != null && roles.organization.state == 1) || (roles.yicheaccount != null && roles.yicheaccount.state == 1)) {
                        if (roles.organization != null && roles.organization.state == 1) {
                            commentInfo.showVip = 2;
                        } else {
                            commentInfo.showVip = 1;
                        }
                    }
                    if (roles.caridentification != null && roles.caridentification.state == 1) {
                        Roles.DefaultCar defaultcar = roles.caridentification.defaultcar;
                        if (defaultcar != null) {
                            commentInfo.masterbrandid = defaultcar.masterbrandid;
                        }
                    }
                }
                int uid = user.uid;
                commentInfo.userName = user.showname;
                commentInfo.uid = uid;
                commentInfo.avatarpath = ImageUrlHelper.getImageUrl(user.avatarpath, ImageUrlHelper.AVATAR_SIZE);
                commentInfo.followType = user.followType + "";
            }
            commentInfo.title = topicInfo == null ? "" : topicInfo.title;
            commentInfo.postCount = postCount;
            commentInfo.isDing = (topicInfo != null && topicInfo.isDing);
            commentInfo.ding = topicInfo == null ? 0 : topicInfo.ding;

            // Status 0 or 2 shows the rows at once without comments and ends loading here. Any
            // other status starts the video, price and picture-topic chain, whose last callback
            // adds the rows.
            if (checkStatus == 0 || 2 == checkStatus) {
                commentFragment.addWithNoComment(listData, commentInfo);
            } else {
                if (presenter != null) {
                    presenter.loadSerialVideos(tagSerialVideo, serialId, 0);
                }
            }

            if (!CollectionUtils.isEmpty(listData)) {
                listSize = listData.size();
                if (listSize > 0) {
                    // For example, 4 rows give formatRatio(1, 4) = "0.25", so 25 percent is
                    // tracked and becomes comRatio.
                    trackComRatio((int) (NumberUtils.parseDouble(formatRatio(1, listSize)) * 100));
                }
            }
        } else {
            loadingView.setStatus(Loading.Status.EMPTY);
        }
    }

    @Override
    public void onTopicError(String tag, Throwable e) {
        // A prestrained topic is already on screen, so the error is not shown. Without one, the
        // failure state lets the user reload.
        if (prestrainComment != null) {
            loadingView.setStatus(Loading.Status.SUCCESS);
        } else {
            loadingView.setStatus(Loading.Status.FAILURE);
        }
    }

    @Override
    public void onPicTopicError(String tag, Throwable e) {
        //价格区
        presenter.loadPicTopics(tagPicTopic, topicIdForPrice, serialId);
    }

    /**
     * 价格区信息
     */
    private SerialPriceInfoBean priceInfo;
    /**
     * Position in listData where the 604 title row of the price section was inserted.
     */
    private int priceItemIndex;
    /**
     * True when the presenter's loan state was 1 at price load. Once it is set, onLoanStateChanged
     * ignores later updates.
     */
    private boolean hasLoanService;

    @Override
    public void onPriceInfoLoaded(String tag, SerialPriceInfoBean bean) {
        // Adds a 604 title row and the price bean as a 607 row carrying the topic id and the
        // current loan state. It then requests picture topics, even when bean is null.
        priceInfo = bean;
        if (bean != null) {
            KobeiCommentTitleBean titleBean = new KobeiCommentTitleBean();
            titleBean.title = "相关车型";
            titleBean.type_id = 604;
            priceItemIndex = listData.size();
            listData.add(titleBean);
            bean.type_id = 607;
            bean.topicId = topicIdForPrice;
            bean.loanState = presenter == null ? 0 : presenter.getLoanState();
            hasLoanService = presenter != null && (presenter.getLoanState() == 1);
            listData.add(bean);
        }
        presenter.loadPicTopics(tagPicTopic, topicIdForPrice, serialId);
    }


    /**
     * 讨论区
     *
     * @param tag
     * @param bean
     */
    @Override
    public void onCommentsLoaded(String tag, KobeiListBean bean) {
        // Adds at most the first 6 comments as 603 rows, each with a 1-based cPos and the full
        // list in mList. For example, 9 comments give cPos 1 to 6. The adapter is then cleared and
        // refilled from listData, so prestrained rows are replaced.
        if (bean != null) {
            List<ConditionBeen> list = bean.list;
            if (!CollectionUtils.isEmpty(list)) {
                ConditionBeenComment commentBean = null;
                ConditionBeen item;
                for (int i = 0; i < list.size(); i++) {
                    if (i < 6) {
                        item = list.get(i);
                        commentBean = new ConditionBeenComment();
                        commentBean.isPlay = item.isPlay;
                        commentBean.position = item.position;
                        commentBean.source = item.source;
                        commentBean.topicInfo = item.topicInfo;
                        commentBean.user = item.user;
                        commentBean.type = item.type;
                        commentBean.content = item.content;
                        commentBean.topicImages = item.topicImages;
                        commentBean.cPos = i + 1;
                        commentBean.id = item.id;
                        commentBean.title = item.title;
                        commentBean.mList = list;
                        commentBean.type_id = 603;
                        listData.add(commentBean);
                    }
                }
            }
        }
        getAdapter().clearData();
        commentFragment.addAll(listData, commentInfo);
    }

    @Override
    public void onCommentsError(String tag, Throwable e) {
        // The adapter is cleared only when listData has rows to replace its contents. Either way,
        // the rows built so far are shown.
        if (!CollectionUtils.isEmpty(listData)) {
            getAdapter().clearData();
        }
        commentFragment.addAll(listData, commentInfo);
    }

    /**
     * 关注
     *
     * @param tag
     * @param bean
     */
    @Override
    public void onConcernResult(String tag, CarSdConcernBean bean) {
        if (bean != null) {
            // attentionType 1 sets the fragment's follow flag and the header followType to 100,
            // and sets attentionChanged when a user was loaded. Any other value, or a null bean,
            // resets followType to 0 and shows the failure toast, but only when the header row
            // exists.
            if (1 == bean.attentionType) {
                commentFragment.changeFollowed("1");
                if (listData.size() > 0 && listData.get(0) instanceof ConditionBeenComment) {
                    ((ConditionBeenComment) listData.get(0)).user.followType = 100;
                    if (this.user != null) {
                        attentionChanged = true;
                    }
                    if (adapter != null) {
                        adapter.notifyItemChanged(0);
                    }
                }
            } else {//取消关注或者不是1的时候都是失败
                if (listData.size() > 0 && listData.get(0) instanceof ConditionBeenComment) {
                    ((ConditionBeenComment) listData.get(0)).user.followType = 0;
                    if (adapter != null) {
                        adapter.notifyItemChanged(0);
                    }
                    ToastUtils.show("关注失败");
                }
            }
        } else {
            if (listData.size() > 0 && listData.get(0) instanceof ConditionBeenComment) {
                ((ConditionBeenComment) listData.get(0)).user.followType = 0;
                if (adapter != null) {
                    adapter.notifyItemChanged(0);
                }
                ToastUtils.show("关注失败");
            }
        }
    }

    @Override
    public void onConcernError(String tag, Throwable e) {
        if (listData != null && listData.size() > 0 && listData.get(0) instanceof ConditionBeenComment) {
            ((ConditionBeenComment) listData.get(0)).user.followType = 0;
            if (adapter != null) {
                adapter.notifyItemChanged(0);
            }
        }
        // Unlike onConcernResult, this shows the toast even before the header row exists.
        ToastUtils.show("关注失败");
    }


    /**
     * 视频
     *
     * @param tag
     * @param bean
     */

    @Override
    public void onVideosLoaded(String tag, VideoData bean) {
        // When videos exist, adds the 610 title row and a 611 row, giving each video the current
        // serialId. Both branches continue to loadPriceInfo.
        if (bean != null && !CollectionUtils.isEmpty(bean.videos)) {
            KoubeiVideoTitleBean titleBean = new KoubeiVideoTitleBean();
            titleBean.type_id = 610;
            KoubeiVideoDeleteItemBean videoDelegate = new KoubeiVideoDeleteItemBean();
            videoDelegate.type_id = 611;
            for (VideoInfo info : bean.videos) {
                info.serialId = serialId;
            }
            videoDelegate.videoInfos = bean.videos;
            listData.add(titleBean);
            listData.add(videoDelegate);
            loadPriceInfo();
        } else {
            loadPriceInfo();
        }
    }

    /**
     * Continues the chain only after a topic has loaded. It records the topic's id for the price
     * row and the picture-topic request.
     */
    private void loadPriceInfo() {
        if (topicInfo != null) {
            if (presenter != null) {
                topicIdForPrice = topicInfo.id;
                presenter.loadSerialPriceInfo(tagSerialPrice, serialId);
            }
        }
    }

    @Override
    public void onVideosError(String tag, Throwable e) {
        loadPriceInfo();
    }

    public void onPriceClick(SerialPriceInfoBean serialPriceInfoBean) {

    }

    @Override
    public void onLoanStateChanged(int state) {
        // Skipped once hasLoanService is set. If the price row is already in the adapter, it is
        // updated there and redrawn with a "loanState" payload. Otherwise priceInfo, the same
        // object stored in listData, takes the state, so the row shows it when added.
        if (adapter != null && !hasLoanService) {
            int pos = adapter.findPriceInfoPosition();
            if (pos != -1 && !CollectionUtils.isEmpty(adapter.getData())) {
                IBaseBean iBaseBean = (IBaseBean) adapter.getData().get(pos);
                if (iBaseBean instanceof SerialPriceInfoBean) {
                    ((SerialPriceInfoBean) iBaseBean).loanState = state;
                    adapter.notifyItemChanged(pos, "loanState");
                }
            } else {
                if (priceInfo != null) {
                    priceInfo.loanState = state;
                }
            }
        }
    }

    private void handleScroll(LinearLayoutManager layoutManager, int totalItemCount) {
    }


    @Override
    public void onUserUpdated(User user) {
        // Following needs a login. A logged-in user follows at once. Otherwise login runs, and the
        // follow is sent only after a successful login that leaves the user logged in. Login
        // errors are ignored.
        final int uid = user.uid;
        if (LoginHelper.isLoggedIn()) {
            updateFollowState(uid);
        } else {
            Observable<Intent> observable = LoginHelper.login(CarAppraiseDetailActivity.this);
            if (null != observable) {
                observable.subscribe(new ResultCallback() {
                    @Override
                    public void handleError(Throwable e) {
                    }

                    @Override
                    public void handleSuccess(Object o) {
                        onLoginSuccess((Intent) o);
                    }

                    public void onLoginSuccess(Intent o) {
                        if (LoginHelper.isLoggedIn()) {
                            updateFollowState(uid);
                        }
                    }
                });
            }
        }
    }
}
