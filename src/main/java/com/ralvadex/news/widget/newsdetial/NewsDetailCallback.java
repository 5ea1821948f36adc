/*
 * Carries out the taps of a detail page's rows, such as praise, dislike, comments, reports,
 * ratings, shares and navigation, and tells the page through its optional listeners. The page sets
 * the content ids, types and title first, because every request reads them through getContentId,
 * getContentType and getProductId. Server calls go through request, which subscribes on the IO
 * scheduler, delivers on the main thread, and passes on data only when the reply reports success;
 * withLogin gates writes behind sign-in. The default methods of the listener interfaces forward
 * from one name to the next, so a page may override whichever name it uses.
 */
package com.ralvadex.news.widget.newsdetial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;

import carmodel.presenter.RequestListener;

import com.drarono.ssp.ad.bean.AdBean;
import com.ralvadex.libcommon.commentsystem.activity.CommentDetailActivity;
import com.ralvadex.libcommon.commentsystem.been.CommentSubmitResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.commentsystem.present.CommentPresent;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.news.model.AuthorInfo;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.PariseModel;
import com.ralvadex.news.model.ProgramBean;
import com.ralvadex.news.model.ShareData;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.conetentmodel.LVideo;
import com.ralvadex.news.model.itemmodel.ChatModel;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.InquiryPriceModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.PariseAndShareModel;
import com.ralvadex.news.model.itemmodel.RecommNews;
import com.ralvadex.news.model.itemmodel.RelevantCar;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.CommentGuard;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.comm.BottomInputView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The actions of a detail page's rows (article, video, partner article, album): the rows call it
 * on a tap, it does the work (praise, comment, rate, open a page) and tells the page through its
 * listeners. pageType: 1 video, 2 article, 3 album, 5 partner article.
 */
public class NewsDetailCallback {

    /** Comment actions: write a comment, answer one, open a thread. */
    public static final int ACTION_WRITE = 0;
    /**
     * handleCommentAction tests only ACTION_THREAD; ACTION_WRITE, ACTION_REPLY and any other value
     * open the input box.
     */
    public static final int ACTION_REPLY = 4;
    public static final int ACTION_THREAD = 5;

    /** True once the reader has written a comment on this page (no comment prompt after that). */
    public boolean dataLoaded;

    /**
     * Fixed at construction; value 1 makes the page use videoId and videoType in place of newsId
     * and contentType.
     */
    private final int pageType;
    /**
     * On pages other than video pages this is the type sent with praise and ratings; 20 selects
     * comment product "1".
     */
    private int contentType;
    private String newsId;
    private String videoId;
    private String pid;
    private int videoType;
    /**
     * Returned by getPageName; setContentType(String) also writes it.
     */
    private String dtype;
    private String title;
    private int userId;
    private int authorId;
    private int bottomOffset;
    private int displayType;
    private int viewMode;
    private int contentHeight;
    private FragmentManager fragmentManager;
    /**
     * A single presenter, shared by comment reports, comment praise and comment submits.
     */
    private final CommentPresent commentPresent = new CommentPresent();

    private NewsDetailActionListener actionListener;
    private RefreshListener refreshListener;
    private LoadStateListener loadStateListener;
    private ItemListener itemListener;
    private ListStateListener listStateListener;
    private CommentListener commentListener;
    private ContentStateListener contentStateListener;
    private OnRecommendListener recommendListener;
    private OnFollowListener followListener;
    private OnHistoryVideoListener historyVideoListener;
    private OnStarLevelListener starLevelListener;
    private OnProgramListener programListener;

    public NewsDetailCallback(int pageType, int contentType) {
        this.pageType = pageType;
        this.contentType = contentType;
    }

    // ---- page state ----

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public void setDtype(String dtype) {
        this.dtype = dtype;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    /**
     * The string overload sets dtype, the value getPageName returns; the int contentType is left
     * as it was.
     */
    public void setContentType(String contentType) {
        this.dtype = contentType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
    }

    /**
     * Sets displayType, which getDisplayType reads; pageType itself cannot change after
     * construction.
     */
    public void setPageType(int displayType) {
        this.displayType = displayType;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The id of the item the page shows (the video's id on a video page). */
    public String getContentId() {
        // For example pageType 1 returns videoId, and 2, 3 or 5 return newsId; getCurrentId and
        // getPageId give the same value.
        return pageType == 1 ? videoId : newsId;
    }

    public String getCurrentId() {
        return getContentId();
    }

    public String getPageId() {
        return getContentId();
    }

    public String getPageName() {
        return dtype;
    }

    public int getContentType() {
        // Video pages report videoType, the others contentType; this is the "type" sent in praise
        // and rating requests.
        return pageType == 1 ? videoType : contentType;
    }

    public int getNewsType() {
        return contentType;
    }

    public int getType() {
        return pageType;
    }

    public int getPageType() {
        return pageType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getViewMode() {
        return viewMode;
    }

    public int getContentHeight() {
        return contentHeight;
    }

    /** The comment product of the page: 1 editors' news, 2 videos, 8 other contents. */
    public String getProductId() {
        // Traced cases: pageType 1 gives "2"; pageType 2 with contentType 20 gives "1"; pageType 2
        // with contentType 7 gives "8".
        if (pageType == 1) {
            return "2";
        }
        return contentType == 20 ? "1" : "8";
    }

    // ---- listeners ----

    public void setActionListener(NewsDetailActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setLoadStateListener(LoadStateListener loadStateListener) {
        this.loadStateListener = loadStateListener;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void setListStateListener(ListStateListener listStateListener) {
        this.listStateListener = listStateListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    public void setContentStateListener(ContentStateListener contentStateListener) {
        this.contentStateListener = contentStateListener;
    }

    public void setRecommendListener(OnRecommendListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    public void setFollowListener(OnFollowListener followListener) {
        this.followListener = followListener;
    }

    public void setHistoryVideoListener(OnHistoryVideoListener historyVideoListener) {
        this.historyVideoListener = historyVideoListener;
    }

    public void setStarLevelListener(OnStarLevelListener starLevelListener) {
        this.starLevelListener = starLevelListener;
    }

    public void setProgramListener(OnProgramListener programListener) {
        this.programListener = programListener;
    }

    public void onResume(Activity activity) {
    }

    // ---- content rows ----

    /** The body's height was measured (the comment prompt and reading ratio use it). */
    public void onContentHeight(int height) {
        // Stored before the listener runs, so getContentHeight already returns the new height
        // inside the callback.
        contentHeight = height;
        if (loadStateListener != null) {
            loadStateListener.onContentHeight(height);
        }
    }

    public void onVideoPlay(LVideo video, int position, ViewGroup container) {
        if (itemListener != null) {
            itemListener.onVideoPlay(video, position, container);
        }
    }

    /**
     * Notifies both listeners, each only when set, so a page may listen through either one.
     */
    public void openProgramList(String programId) {
        if (itemListener != null) {
            itemListener.onProgramClicked(programId);
        }
        if (programListener != null) {
            programListener.onProgramClick(programId);
        }
    }

    public void onProgramClick(ProgramBean program) {
        if (program != null) {
            openProgramList(program.id);
        }
    }

    public void onProgramItemClick(ProgramBean.ItemsBean item) {
        if (item != null && recommendListener != null) {
            // Pairs the item's video id and position with the page's own videoType.
            recommendListener.onRecommendVideoClick(item.videoId, videoType, item.position);
        }
    }

    public void onHisVideoClick(HisVideoBean video) {
        if (video != null && historyVideoListener != null) {
            // Passes the item's contentId with the page's videoType.
            historyVideoListener.onHistoryVideoClick(video.contentId, videoType);
        }
    }

    public void openRecommend(Context context, NewsRecommend recommend) {
        if (recommend == null) {
            return;
        }
        // Stays in the page only on a video page that has a recommend listener; otherwise the
        // recommendation opens as news with its own type.
        if (recommendListener != null && pageType == 1) {
            recommendListener.onRecommendVideoClick(recommend.contentId, recommend.type, 0);
        } else {
            onNewsClick(context, recommend);
        }
    }

    public void onNewsClick(Context context, NewsRecommend recommend) {
        if (recommend != null) {
            LoginHelper.openNews(context, recommend.type, 0, recommend.contentId, 0, null);
        }
    }

    public void onNewsClick(Context context, RecommNews news) {
        if (news != null) {
            LoginHelper.openNews(context, news.contentType, 0, news.newsId, 0, null);
        }
    }

    public void onUserClick(Context context, UserInfo user) {
        if (user != null) {
            LoginHelper.openUserPage(context, 0, user.uid);
        }
    }

    public void onCarClick(Context context, RelevantCar car) {
        if (car != null) {
            LoginHelper.openCarSeries(context, car.serialId, car.serialName);
        }
    }

    public void onAskPriceClick(Context context, RelevantCar car) {
        // The ask-price, loan and car-loan taps below all lead to the same car-series page.
        onCarClick(context, car);
    }

    public void onLoanClick(Context context, RelevantCar car) {
        onCarClick(context, car);
    }

    public void onCarLoanClick(Context context, RelevantCar car, String from) {
        onCarClick(context, car);
    }

    public void onCarModelClick(InquiryPriceModel model, int position) {
        // The tapped model and position are not passed on; the item listener hears only that the
        // inquiry was tapped.
        if (itemListener != null) {
            itemListener.onInquiryClick();
        }
    }

    public void onInquirySubmit(String serialId, String phone, String dealers) {
    }

    public void onRelatedCarClick() {
        if (listStateListener != null) {
            listStateListener.onRelatedCarsUnfold();
        }
    }

    public void onRelatedNewsClick() {
        if (listStateListener != null) {
            listStateListener.onRelatedNewsUnfold();
        }
    }

    public void onChatClick(Context context, ChatModel chat) {
        // Needs the nested chat and a non-empty group id; otherwise the tap does nothing.
        if (chat != null && chat.chat != null && !TextUtils.isEmpty(chat.chat.groupId)) {
            LoginHelper.openChatGroup(context, chat.chat.groupId);
        }
    }

    public void onAdClick(Context context, AdBean adBean) {
        if (adBean != null) {
            LoginHelper.openAd(context, adBean.getUrl());
        }
    }

    public void shareToFriend(Context context, ShareData shareData) {
        // Sharing needs an Activity; other contexts do nothing, and the same holds for moments.
        if (context instanceof Activity) {
            LoginHelper.shareToWechat((Activity) context, ExtraBtnType.WECHAT, shareData);
        }
    }

    public void shareToMoments(Context context, ShareData shareData) {
        if (context instanceof Activity) {
            LoginHelper.shareToMoment((Activity) context, ExtraBtnType.WECHAT_MOMENT, shareData);
        }
    }

    // ---- praise ----

    /** Praises the page's item or takes the praise back (action 1), or dislikes it (action 2). */
    public void handleDynamicVote(final Activity activity, final int position, final NewsDynamicModel dynamic,
                                  final int action, String authorUid) {
        if (dynamic == null) {
            return;
        }
        // Action 2 means dislike; any other action value is handled as praise.
        final boolean dislike = action == 2;
        // The value toggles from the row's current state: praise gives 1, or 0 when already
        // praised, to take it back; dislike gives 2, or 3 when already disliked.
        final int value = dislike ? (dynamic.voteDown ? 3 : 2) : (dynamic.voteUp ? 0 : 1);
        // Sign-in comes first; the request goes out only once the reader is logged in.
        withLogin(activity, new Runnable() {
            @Override
            public void run() {
                praise(value, new Consumer<PariseModel>() {
                    @Override
                    public void accept(PariseModel model) {
                        // The server's counts and flags are copied into the row's model before the
                        // page hears, so a redraw shows the server's state.
                        dynamic.voteUp = model.voteUp;
                        dynamic.voteDown = model.voteDown;
                        dynamic.ups = model.ups;
                        dynamic.downs = model.downs;
                        // Without an action listener the row model is still updated, but no one is
                        // told.
                        if (actionListener == null) {
                            return;
                        }
                        // The state is 1 when the server says praised; the second argument is 1
                        // here and 0 from the end-of-article bar.
                        actionListener.onPraiseChanged(model.voteUp ? 1 : 0, 1);
                        if (dislike) {
                            // By default a dislike result passes on through onUnpraiseDetailResult
                            // to onLikeResult.
                            actionListener.onDislikeResult(true, getContentId(), position, 1, model);
                        } else {
                            actionListener.onPraiseResult(true, getContentId(), position, 1, model);
                        }
                    }
                });
            }
        });
    }

    public void praise(Activity activity, int position, NewsDynamicModel dynamic, int action, String authorUid) {
        handleDynamicVote(activity, position, dynamic, action, authorUid);
    }

    /** The praise button of the bar at an article's end. */
    public void onPraiseClick(Context context, final int position, final PariseAndShareModel model, int action, String id) {
        // A null model or a context that is not an Activity makes the tap do nothing.
        if (model == null || !(context instanceof Activity)) {
            return;
        }
        // Toggles the bar's state: not praised sends 1, praised sends 0.
        final int value = model.mIsParise ? 0 : 1;
        withLogin((Activity) context, new Runnable() {
            @Override
            public void run() {
                praise(value, new Consumer<PariseModel>() {
                    @Override
                    public void accept(PariseModel result) {
                        // The local flag and count take the server's answer, not the value that
                        // was sent.
                        model.mIsParise = result.voteUp;
                        model.mParise = result.ups;
                        if (actionListener != null) {
                            actionListener.onPraiseChanged(result.voteUp ? 1 : 0, 0);
                            actionListener.onPraiseResult(true, getContentId(), position, 0, result);
                        }
                    }
                });
            }
        });
    }

    /**
     * Posts the content id, content type, user id and action value; done runs only for a
     * successful reply with a non-null model.
     */
    private void praise(int action, final Consumer<PariseModel> done) {
        request(NewsDetailApi.get().praise(NewsDetailApi.PRAISE, NewsService.params("newsId", getContentId(),
                "type", getContentType(), "userId", UserManager.getInstance().getUserId(), "action", action)),
                new Consumer<PariseModel>() {
                    @Override
                    public void accept(PariseModel model) throws Exception {
                        if (model != null) {
                            done.accept(model);
                        }
                    }
                });
    }

    // ---- comments ----

    public void handleCommentAction(final CommonCommentBean comment, final Activity activity, final int position,
                                    final String id, int action, AuthorInfo author) {
        // With no activity there is nowhere to show the input box or the thread.
        if (activity == null) {
            return;
        }
        // Opening a thread needs no sign-in; writing or replying does.
        if (comment != null && action == ACTION_THREAD) {
            openThread(activity, comment, position);
            return;
        }
        withLogin(activity, new Runnable() {
            @Override
            public void run() {
                // A top-level comment gets a generic hint; a reply names the comment's author.
                String hint = comment == null ? "写评论..." : "回复 " + comment.getShowName();
                new BottomInputView(activity).open(hint, new BottomInputView.SendListener() {
                    @Override
                    public boolean onSend(String text, EditText editText) {
                        submitComment(comment, position, id, text);
                        return true;
                    }
                }, null);
            }
        });
    }

    public void openComment(CommonCommentBean comment, Activity activity, int position, String id, int action,
                            AuthorInfo author) {
        handleCommentAction(comment, activity, position, id, action, author);
    }

    /** The more button of a comment: its reply thread. */
    public void handleCommentMore(CommonCommentBean comment, Activity activity, int position, String id,
                                  AuthorInfo author) {
        // Both the comment and the activity must be present for the thread to open.
        if (comment != null && activity != null) {
            openThread(activity, comment, position);
        }
    }

    public void showCommentMore(CommonCommentBean comment, Activity activity, int position, String id,
                                AuthorInfo author) {
        handleCommentMore(comment, activity, position, id, author);
    }

    public void handleCommentReport(Activity activity, CommonCommentBean comment) {
        if (activity != null && comment != null) {
            // The toast and the listener fire only on success, and the listener gets the comment's
            // own position.
            commentPresent.showReportMethod(activity, comment, new Listener() {
                @Override
                public void onRequestSuccess(String tag, Object data) {
                    ToastUtils.show("举报成功");
                    if (commentListener != null) {
                        commentListener.onReportResult(true, "举报成功", comment.getPostion());
                    }
                }
            });
        }
    }

    public void reportComment(Activity activity, CommonCommentBean comment) {
        handleCommentReport(activity, comment);
    }

    public void handleCommentPraise(CommentBean commentBean) {
        if (commentBean == null || commentBean.commonCommentBean == null) {
            return;
        }
        // The request is tagged with the comment's uuid, and the bare Listener discards the
        // outcome.
        commentPresent.praiseComment("praise_" + commentBean.commonCommentBean.getUuid(),
                commentBean.commonCommentBean.getUuid(), new Listener());
    }

    public void praiseComment(CommentBean commentBean) {
        handleCommentPraise(commentBean);
    }

    private void openThread(Activity activity, CommonCommentBean comment, int position) {
        // The thread screen gets the comment's product, object, id, author, title and the row
        // position, along with the comment itself.
        Intent intent = new Intent(activity, CommentDetailActivity.class);
        intent.putExtra("productId", comment.getProductId());
        intent.putExtra("objectId", comment.getObjectId());
        intent.putExtra("topId", comment.getId());
        intent.putExtra("authorId", comment.getAuthorId());
        intent.putExtra("title", comment.getTitle());
        intent.putExtra("pos", position);
        intent.putExtra("commentBean", comment);
        activity.startActivity(intent);
    }

    private void submitComment(final CommonCommentBean parent, final int position, String id, final String text) {
        // An empty id falls back to the page's content id; a row can pass another id to comment on
        // a different object.
        final String objectId = TextUtils.isEmpty(id) ? getContentId() : id;
        // "0" marks a top-level comment, and a reply uses the parent's id.
        String parentId = parent == null ? "0" : parent.getId();
        commentPresent.submitComment("comment_" + objectId, getProductId(), objectId, title, parentId, text, "", "",
                new Listener() {
                    @Override
                    public void onRequestSuccess(String tag, Object data) {
                        // Set on success only, so a failed send still lets the comment prompt
                        // appear.
                        dataLoaded = true;
                        // If the reply data is not the expected type, the new comment keeps a null
                        // id and uuid.
                        CommentSubmitResponseBean answer = data instanceof CommentSubmitResponseBean
                                ? (CommentSubmitResponseBean) data : null;
                        // A new comment is built locally from the sent text, so the list can add
                        // it without reloading.
                        if (parent == null) {
                            // The rows show a comment's content data (its text), as the server's comments carry it.
                            CommonCommentBean comment = CommentUtil.creatCommentBean(getProductId(), objectId, 0,
                                    text, "", "", null, 0, null);
                            comment.setId(answer == null ? null : answer.getId());
                            comment.setUuid(answer == null ? null : answer.getUuid());
                            comment.setTitle(title);
                            CommentBean bean = new CommentBean();
                            bean.commonCommentBean = comment;
                            bean.newsId = objectId;
                            bean.newsTitle = title;
                            if (commentListener != null) {
                                commentListener.onCommentAdded(bean);
                            }
                        } else {
                            // The reply count is raised locally, and the updated parent goes to
                            // onCommentInserted, which by default reaches onReplySent.
                            parent.setReplyCount(parent.getReplyCount() + 1);
                            CommentBean bean = new CommentBean();
                            bean.commonCommentBean = parent;
                            if (commentListener != null) {
                                commentListener.onCommentInserted(bean);
                            }
                        }
                    }

                    @Override
                    public void onRequestFail(String tag, Throwable error) {
                        // The object id and text are handed to CommentGuard before the failure
                        // toast.
                        CommentGuard.keep(objectId, text);
                        ToastUtils.show("评论失败");
                    }
                });
    }

    // ---- star rating ----

    /** The reader rates the item; the list row shows the new rating. */
    public void submitStarLevel(Context context, final StarLevelFooterBean starLevel, final int position) {
        // A null rating or a context that is not an Activity ends the call before sign-in.
        if (starLevel == null || !(context instanceof Activity)) {
            return;
        }
        withLogin((Activity) context, new Runnable() {
            @Override
            public void run() {
                // Sends the content id and type, the user id and the chosen star count.
                request(NewsDetailApi.get().rate(NewsDetailApi.STAR_LEVEL, NewsService.params("newsId", getContentId(),
                        "type", getContentType(), "userId", UserManager.getInstance().getUserId(),
                        "star", starLevel.starCount)), new Consumer<StarLevelFooterBean>() {
                    @Override
                    public void accept(StarLevelFooterBean result) {
                        // Both listeners get the server's rating for the same row position, each
                        // only when set.
                        if (itemListener != null) {
                            itemListener.onStarRate(result, position);
                        }
                        if (starLevelListener != null) {
                            starLevelListener.onStarLevelLoaded(result, position);
                        }
                    }
                });
            }
        });
    }

    /** Thanks the reader for the rating the page now shows. */
    public void handleStarLevel(Activity activity, StarLevelFooterBean starLevel, int position) {
        // The toast shows only once the rating carries a result.
        if (starLevel != null && starLevel.starResult != null) {
            ToastUtils.show("感谢您的评分");
        }
    }

    public void postStarLevel(Activity activity, StarLevelFooterBean starLevel, int position) {
        handleStarLevel(activity, starLevel, position);
    }

    // ---- helpers ----

    private <T> void request(Observable<HttpResult<T>> call, final Consumer<T> done) {
        // Runs the call on the IO scheduler and handles the reply on the main thread, where the
        // toasts and listeners run.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<T>>() {
                    @Override
                    public void accept(HttpResult<T> result) throws Exception {
                        // Only a successful reply reaches done, and its data may still be null,
                        // which is why praise checks for it.
                        if (result != null && result.isSuccess()) {
                            done.accept(result.data);
                        } else if (result != null && !TextUtils.isEmpty(result.message)) {
                            // A failed reply with no message ends silently.
                            ToastUtils.show(result.message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any transport or stream error gives the same generic toast.
                        ToastUtils.show("网络不给力，请稍后再试");
                    }
                });
    }

    /** Runs the action now for a signed-in reader, else once the reader has signed in. */
    private static void withLogin(Activity activity, final Runnable action) {
        // A logged-in reader runs the action right away, on the calling thread.
        if (UserManager.getInstance().isLoggedIn()) {
            action.run();
            return;
        }
        // When no login observable comes back, the action never runs.
        Observable<Intent> login = LoginHelper.requestLogin(activity);
        if (login != null) {
            login.subscribe(new Consumer<Intent>() {
                @Override
                public void accept(Intent intent) {
                    // Runs the action once sign-in reports back, without checking the login state
                    // again.
                    action.run();
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                }
            });
        }
    }

    /** A comment request's answer; only success and failure matter here. */
    private static class Listener implements RequestListener {
        @Override
        public boolean canReceive() {
            return true;
        }

        @Override
        public void onRequestStart(String requestTag) {
        }

        @Override
        public void onRequestSuccess(String tag, Object data) {
        }

        @Override
        public void onRequestFail(String tag, Throwable error) {
        }
    }

    // ---- the pages' listeners ----

    /**
     * A page hears the results of the actions on its item. Pages name the results their own way;
     * each name reaches the next of its kind unless the page overrides it.
     */
    public interface NewsDetailActionListener {
        /** The praise state changed (state 1 praised), so other pages can follow. */
        default void onPraiseChanged(int state, int showAnimation) {
            // Forwards to postPraiseChange, so a page may override either name.
            postPraiseChange(state, showAnimation);
        }

        default void postPraiseChange(int state, int showAnimation) {
        }

        default void onPraiseResult(boolean success, String id, int position, int showAnimation, PariseModel model) {
        }

        default void onDislikeResult(boolean success, String id, int position, int showAnimation, PariseModel model) {
            // A dislike passes through onUnpraiseDetailResult and ends at onLikeResult unless a
            // page stops the chain earlier.
            onUnpraiseDetailResult(success, id, position, showAnimation, model);
        }

        default void onUnpraiseDetailResult(boolean success, String id, int position, int showAnimation, PariseModel model) {
            onLikeResult(success, id, position, showAnimation, model);
        }

        default void onLikeResult(boolean success, String id, int position, int showAnimation, PariseModel model) {
        }

        /** A row's item was removed (the row goes). */
        default void onRemoveResult(boolean success, String id, int position) {
            // The chain goes on through onItemActionResult and onCommentResult and ends at
            // onCommentPosted.
            onItemActionResult(success, id, position);
        }

        default void onItemActionResult(boolean success, String id, int position) {
            onCommentResult(success, id, position);
        }

        default void onCommentResult(boolean success, String id, int position) {
            onCommentPosted(success, id, position);
        }

        default void onCommentPosted(boolean success, String id, int position) {
        }

        /** The author was followed or unfollowed from a row. */
        default void onFollowResult(boolean success, String id, int position) {
            // The chain goes on through onItemActionCanceled and ends at onCommentLiked.
            onItemActionCanceled(success, id, position);
        }

        default void onItemActionCanceled(boolean success, String id, int position) {
            onCommentLiked(success, id, position);
        }

        default void onCommentLiked(boolean success, String id, int position) {
        }

        /** The item was collected or taken back. */
        default void onCollectResult(boolean success, String id, int position) {
            // The chain goes on through onUnpraiseResult and ends at onCommentFailed.
            onUnpraiseResult(success, id, position);
        }

        default void onUnpraiseResult(boolean success, String id, int position) {
            onCommentFailed(success, id, position);
        }

        default void onCommentFailed(boolean success, String id, int position) {
        }

        /** Shares a picture (url) to one channel. */
        default void shareImage(String url, ExtraBtnType type) {
        }
    }

    /** The article's body and the reader's place in it. */
    public interface LoadStateListener {
        default void onContentHeight(int height) {
        }

        default void onContentEnd() {
        }
    }

    /** Pages that change as the reader moves on. */
    public interface RefreshListener {
        default void onPageChanged(int position) {
        }
    }

    /** Comments written or answered from the page. */
    public interface CommentListener {
        default void onCommentAdded(CommentBean comment) {
            // submitComment calls this for a top-level comment; by default it reaches
            // onCommentSent.
            onCommentSent(comment);
        }

        default void onCommentSent(CommentBean comment) {
        }

        default void onCommentInserted(CommentBean comment) {
            // submitComment calls this for a reply, passing the parent; by default it reaches
            // onReplySent.
            onReplySent(comment);
        }

        default void onReplySent(CommentBean comment) {
        }

        default void onCommentChanged(CommentBean comment) {
            // Forwards to onCommentRemoved unless the page overrides it.
            onCommentRemoved(comment);
        }

        default void onCommentRemoved(CommentBean comment) {
        }

        default void onReportResult(boolean success, String message, int position) {
        }
    }

    /** The video page's comment listener. */
    public interface OnCommentListener extends CommentListener {
    }

    /** Folded blocks of the list opened. */
    public interface ListStateListener {
        default void onRelatedCarsUnfold() {
        }

        default void onRelatedNewsUnfold() {
        }
    }

    /** The page's own content (ads, more rows) arrived. */
    public interface ContentStateListener {
        default void onAdsLoaded(java.util.List<AdBean> ads) {
        }

        default void onMoreDetailsLoaded(java.util.List<com.ralvadex.news.model.cardmodel.INewDetailData> details) {
        }
    }

    /** Taps on the rows the page handles itself. */
    public interface ItemListener {
        default void onInquiryClick() {
        }

        default void onProgramClicked(String programId) {
        }

        default void onVideoPlay(LVideo video, int position, ViewGroup container) {
        }

        default void onStarRate(StarLevelFooterBean starLevel, int position) {
        }

        default void onStarLoadFail() {
        }

        default void onStarUpdate(StarLevelFooterBean starLevel, int position) {
        }
    }

    public interface OnRecommendListener {
        default void onRecommendVideoClick(String videoId, int videoType, int position) {
        }

        default void onRecommendRefresh() {
        }
    }

    public interface OnHistoryVideoListener {
        default void onHistoryVideoClick(String pid, int type) {
            // Forwards to switchToVideo, so a page may override either name.
            switchToVideo(pid, type);
        }

        default void switchToVideo(String pid, int type) {
        }
    }

    public interface OnProgramListener {
        default void onProgramClick(String programId) {
        }
    }

    public interface OnFollowListener {
        default void onFollowClick(int position, UserInfo user, boolean cancel) {
        }

        default void onFollowResult(int position, int followType) {
        }

        default void resetFollowState(int position) {
        }
    }

    public interface OnStarLevelListener {
        default void onStarLevelRequest(int videoType) {
        }

        default void onStarLevelLoaded(StarLevelFooterBean starLevel, int position) {
        }

        default void onStarLevelFailed() {
        }

        default void onStarLevelChanged(StarLevelFooterBean starLevel, int position) {
        }
    }
}
