/*
 * Builds a video page's rows from one combined load and hands them to the view. loadVideoDetail
 * fetches the detail first. If the detail has data, it then fetches in turn the follow state,
 * watch history, recommendations, first comment page and, for type 37, the star rating, each
 * falling back to an empty value on failure, and gathers them in a Page. show() turns the Page
 * into rows, resets the comment counters that loadMoreComments continues from, and stores the rows
 * in a static map by video id, which loadWithCache shows before reloading. Every callback checks
 * isPageActive, and destroy disposes every pending request.
 */
package shared;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.commentsystem.been.CommentDataResponseBean;
import com.ralvadex.libcommon.commentsystem.been.CommonCommentBean;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.HisVideoBean;
import com.ralvadex.news.model.RelevantRecommendBarBean;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.VideoDetailCacheBean;
import com.ralvadex.news.model.VideoDetailModel;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.CommentBean;
import com.ralvadex.news.model.itemmodel.CommentEmpty;
import com.ralvadex.news.model.itemmodel.DetailCommentTitleModel;
import com.ralvadex.news.model.itemmodel.HisVideoModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.model.itemmodel.NewsRecommend;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.model.itemmodel.VideoDetailDescribeBean;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.UserManager;

import common.FollowRequest2;
import core.NewsRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * The video page's presenter: loads a video with the reader's state, the videos watched lately,
 * the recommendations and the first comments, and builds the rows under the player (title and
 * author, rating for car videos, history, programme, recommendations, comments). A page is kept
 * per video for the next visit.
 */
public class VideoDetailPresenter implements VideoContract.Presenter {
    /** Car videos (type 37) are rated with stars. */
    private static final int TYPE_CAR_VIDEO = 37;
    /**
     * Shared by every presenter instance in the process: one page per video id, and a later load
     * of the same video replaces its entry.
     */
    private static final Map<String, VideoDetailCacheBean> CACHE = new HashMap<>();

    private final VideoContract.ViewCallback view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * The current page load, kept apart so that a newer load can dispose it before starting.
     */
    private Disposable loadDisposable;
    private int pageType;
    private int userId;
    private boolean fromHistory;
    private VideoDetailModel initialDetail;
    private String videoId;
    private int videoType;
    /**
     * Comment paging state, reset by show(): the last page fetched, the total reported by the
     * server and the comment rows added so far; load-more stays enabled while shownComments is
     * below commentCount.
     */
    private int commentPage = 1;
    private int commentCount;
    private int shownComments;

    public VideoDetailPresenter(VideoContract.ViewCallback view) {
        this.view = view;
    }

    @Override
    public void setPageParams(int pageType, int userId) {
        this.pageType = pageType;
        this.userId = userId;
    }

    @Override
    public void setInitialDetail(VideoDetailModel detail) {
        this.initialDetail = detail;
    }

    @Override
    public void setFromHistory(boolean fromHistory) {
        this.fromHistory = fromHistory;
    }

    @Override
    public void loadWithCache(String videoId, int videoType) {
        // A cached page is shown at once, but the full load still runs and replaces it when it
        // arrives.
        VideoDetailCacheBean cache = CACHE.get(videoId);
        if (cache != null) {
            view.onCacheLoaded(cache, videoType);
        }
        loadVideoDetail(videoId, videoType);
    }

    @Override
    public void switchVideo(String videoId, int videoType, boolean keepPosition) {
        loadVideoDetail(videoId, videoType);
    }

    @Override
    public void loadVideoDetail(final String videoId, final int videoType) {
        this.videoId = videoId;
        this.videoType = videoType;
        // The loading view appears only on an empty page, so a reload over a shown or cached page
        // keeps the old rows until the new ones arrive.
        if (!view.hasData()) {
            view.showLoading();
        }
        final String uid = String.valueOf(UserManager.getInstance().getUserId());
        final Page page = new Page();
        Observable<Page> load = NewsDetailApi.get()
                .getVideoDetail(NewsDetailApi.VIDEO_DETAIL, NewsService.params("videoId", videoId, "videoType", videoType,
                        "userId", uid))
                .map(new Function<HttpResult<VideoDetailModel>, Page>() {
                    @Override
                    public Page apply(HttpResult<VideoDetailModel> result) throws Exception {
                        // Only a missing detail fails the whole load; the exception goes to the
                        // error consumer, which shows the load error.
                        if (result.data == null) {
                            throw new IllegalStateException("no video " + videoId);
                        }
                        page.detail = result.data;
                        // These calls run one after another once the detail has arrived, each
                        // waiting for its answer through data(); a failed or empty call yields its
                        // fallback, so one failing part only leaves its own rows out.
                        page.dynamic = data(NewsDetailApi.get().getDynamic(NewsDetailApi.DYNAMIC,
                                NewsService.params("newsId", videoId, "type", videoType, "userId", uid)), new NewsDynamicModel());
                        page.history = data(NewsDetailApi.get().getVideoHistory(NewsDetailApi.VIDEO_HISTORY,
                                NewsService.params("userId", uid, "videoId", videoId)), new ArrayList<HisVideoBean>());
                        page.recommends = data(NewsDetailApi.get().getRecommend(NewsDetailApi.RECOMMEND,
                                NewsService.params("newsId", videoId, "type", videoType)), new ArrayList<NewsRecommend>());
                        // Only the first comment page is fetched here; later pages come through
                        // loadMoreComments, starting from page 2.
                        page.comments = data(comments(1), new CommentDataResponseBean());
                        // The rating is fetched only for car videos; its fallback is null, which
                        // makes show() skip the star row.
                        if (videoType == TYPE_CAR_VIDEO) {
                            page.starLevel = data(NewsDetailApi.get().getStarLevel(NewsDetailApi.STAR_LEVEL,
                                    NewsService.params("newsId", videoId, "type", videoType, "userId", uid)), null);
                        }
                        return page;
                    }
                });
        // CompositeDisposable.remove also disposes, so a load for the previous video that is still
        // running cannot deliver its page after this one.
        if (loadDisposable != null) {
            disposables.remove(loadDisposable);
        }
        loadDisposable = load.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Page>() {
                    @Override
                    public void accept(Page page) {
                        show(page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // A page that is no longer active gets nothing; an active one shows the
                        // error and is told of the failure through onApiResult(false).
                        if (view.isPageActive()) {
                            view.showLoadError();
                            view.onApiResult(false);
                        }
                    }
                });
        disposables.add(loadDisposable);
    }

    private void show(Page page) {
        // A result that arrives after the page has left is dropped, leaving both the view and the
        // cache untouched.
        if (!view.isPageActive()) {
            return;
        }
        VideoDetailModel detail = page.detail;
        List<INewDetailData> rows = new ArrayList<>();
        VideoDetailDescribeBean describe = new VideoDetailDescribeBean();
        describe.title = detail.title;
        describe.summary = detail.summary;
        describe.totalVisit = detail.totalVisit;
        describe.publishTime = detail.publishTime;
        describe.userInfo = detail.user;
        describe.setFollowed(page.dynamic.followed);
        // The follow status is 3 when the author is followed and 0 otherwise; the row carries both
        // this and the boolean.
        describe.setFollowStatus(page.dynamic.followed ? 3 : 0);
        rows.add(describe);
        if (page.starLevel != null) {
            NewsStarLevelModel star = new NewsStarLevelModel();
            star.starlevel = page.starLevel;
            rows.add(star);
        }
        // History, programme and recommendation rows appear only when there is something to show,
        // and the recommendation bar is added just above its rows.
        if (!page.history.isEmpty()) {
            HisVideoModel history = new HisVideoModel();
            history.mList = page.history;
            history.mSelectVideoId = videoId;
            history.mVideoType = videoType;
            rows.add(history);
        }
        if (detail.program != null) {
            rows.add(detail.program);
        }
        if (!page.recommends.isEmpty()) {
            RelevantRecommendBarBean bar = new RelevantRecommendBarBean();
            bar.title = "相关推荐";
            rows.add(bar);
            rows.addAll(page.recommends);
        }
        // Index of the comment divider, passed to the view. Example: describe row, history row,
        // recommendation bar and three recommendations make six rows, so commentStart is 6, the
        // divider sits at 6 and the comment title at 7.
        int commentStart = rows.size();
        rows.add(new Row(INewsDetailView.VIEW_TYPE_COMMENT_DIVIDER));
        // The counters restart with each shown page, so a reload or a switch to another video
        // starts its comment paging again at page 1.
        commentCount = page.comments.commentCount;
        commentPage = 1;
        shownComments = 0;
        DetailCommentTitleModel title = new DetailCommentTitleModel();
        title.title = "最新评论";
        // A null or empty first page shows the empty placeholder instead of comment rows, and
        // shownComments stays 0.
        title.isEmpty = page.comments.list == null || page.comments.list.isEmpty();
        rows.add(title);
        if (title.isEmpty) {
            rows.add(new CommentEmpty());
        } else {
            addComments(rows, page.comments.list, detail.title);
        }

        view.onVideoDetailLoaded(detail, false, videoType);
        view.onDynamicLoaded(page.dynamic);
        view.setRecommendList(page.recommends);
        view.onNextVideosLoaded(page.recommends);
        view.onDetailDataLoaded(rows, commentCount, rows.size(), commentStart);
        view.updateCommentCount(commentCount);
        // Example: 25 comments in total and 10 on the first page leave shownComments at 10, so
        // load-more is enabled; with 0 comments it is disabled.
        view.setLoadMoreEnabled(shownComments < commentCount);
        view.onApiResult(true);
        view.onPageReady();

        VideoDetailCacheBean cache = new VideoDetailCacheBean();
        cache.videoModel = detail;
        // The cache holds a new list of the same rows, so adding to or removing from the list
        // handed to the view does not change it.
        cache.list = new ArrayList<>(rows);
        CACHE.put(videoId, cache);
    }

    @Override
    public void loadMoreComments() {
        // Nothing is requested once all reported comments are shown, which also covers a video
        // with no comments (0 of 0).
        if (shownComments >= commentCount) {
            view.onNoMoreData();
            return;
        }
        // The request asks for commentPage + 1, but commentPage only advances when that page
        // brings comments, so after a failed or empty request the same page is asked for again.
        disposables.add(comments(commentPage + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<CommentDataResponseBean>>() {
                    @Override
                    public void accept(HttpResult<CommentDataResponseBean> result) {
                        if (!view.isPageActive()) {
                            return;
                        }
                        // A missing body counts as an empty page: the view is told there is no
                        // more data.
                        List<CommonCommentBean> list = result.data == null ? null : result.data.list;
                        if (list == null || list.isEmpty()) {
                            view.onNoMoreData();
                            return;
                        }
                        // Continuing the example of 25 comments: page 2 with 10 brings
                        // shownComments to 20 and keeps load-more on; page 3 with 5 reaches 25,
                        // and onLoadMoreFinished gets false.
                        commentPage++;
                        List<INewDetailData> rows = new ArrayList<>();
                        addComments(rows, list, null);
                        view.onMoreDataLoaded(rows);
                        view.onLoadMoreFinished(shownComments < commentCount);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // After a failure load-more stays enabled, so the same page can be asked
                        // for again.
                        if (view.isPageActive()) {
                            view.onLoadMoreFinished(true);
                        }
                    }
                }));
    }

    @Override
    public void follow(int userId, final boolean follow, final int position) {
        disposables.add(new FollowRequest2().follow(String.valueOf(userId), follow)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<FollowResultModel>>() {
                    @Override
                    public void accept(HttpResult<FollowResultModel> result) {
                        if (!view.isPageActive()) {
                            return;
                        }
                        // On success the row at position gets 1 for follow and 0 for unfollow; a
                        // refused or failed request makes the view reset that row's follow state.
                        if (result.isSuccess()) {
                            view.onFollowResult(position, follow ? 1 : 0);
                        } else {
                            view.resetFollowState(position);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isPageActive()) {
                            view.resetFollowState(position);
                        }
                    }
                }));
    }

    /**
     * Fetches the rating again for the video of the latest load, since videoId is the field set by
     * loadVideoDetail; a missing body is ignored, and only an error reaches onStarLevelFailed.
     */
    @Override
    public void loadStarLevel(int videoType) {
        disposables.add(NewsDetailApi.get().getStarLevel(NewsDetailApi.STAR_LEVEL, NewsService.params("newsId", videoId,
                "type", videoType, "userId", UserManager.getInstance().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<StarLevelFooterBean>>() {
                    @Override
                    public void accept(HttpResult<StarLevelFooterBean> result) {
                        if (view.isPageActive() && result.data != null) {
                            view.onStarLevelLoaded(result.data, 1);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isPageActive()) {
                            view.onStarLevelFailed();
                        }
                    }
                }));
    }

    @Override
    public void destroy() {
        // clear() disposes every request still running but leaves the composite usable, so the
        // presenter can load again afterwards.
        disposables.clear();
    }

    /**
     * Wraps each comment in a row and counts it in shownComments, the counter that decides whether
     * load-more stays enabled; title is null for pages after the first.
     */
    private void addComments(List<INewDetailData> rows, List<CommonCommentBean> comments, String title) {
        for (CommonCommentBean comment : comments) {
            CommentBean bean = new CommentBean();
            bean.commonCommentBean = comment;
            bean.newsId = videoId;
            bean.newsTitle = title;
            bean.productId = 2;
            rows.add(bean);
            shownComments++;
        }
    }

    private Observable<HttpResult<CommentDataResponseBean>> comments(int page) {
        return new NewsRepository().getComments(videoId, 2, page);
    }

    /** The data of a call made on the worker thread, or the fallback when it fails. */
    private static <T> T data(Observable<HttpResult<T>> call, T fallback) {
        // blockingFirst waits for the first answer; an error or an empty stream surfaces here as a
        // RuntimeException and is turned into the fallback, as are a null result and null data.
        try {
            HttpResult<T> result = call.blockingFirst();
            return result == null || result.data == null ? fallback : result.data;
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /**
     * Holds the results of one load until show() reads them on the main thread; once filled,
     * dynamic, history, recommends and comments are not null because their fallbacks are new
     * objects, while starLevel may be null.
     */
    private static class Page {
        VideoDetailModel detail;
        NewsDynamicModel dynamic;
        List<HisVideoBean> history;
        List<NewsRecommend> recommends;
        CommentDataResponseBean comments;
        StarLevelFooterBean starLevel;
    }

    /** A row that shows only its kind (the line above the comments). */
    private static class Row implements INewDetailData {
        private final int viewType;

        Row(int viewType) {
            this.viewType = viewType;
        }

        @Override
        public int getViewType() {
            return viewType;
        }

        @Override
        public View generateView(Context context, Object... args) {
            return null;
        }

        @Override
        public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        }
    }
}
