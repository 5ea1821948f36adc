/*
 * Keeps the list's stage in fields: collection pages come first, then recommended videos, then a
 * closing placeholder row, after which ended stops all further loads. setNormalVideo has to be
 * called before loadData, because loadData reads it to set collectionEnded. loading keeps loadMore
 * calls from overlapping, and request delivers every answer on the main thread, where these fields
 * are read and written.
 */
package videoplay;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a video collection page by page; when a page comes back empty the collection has ended and
 * the videos recommended after the opening one follow (one page), then a blank row closes the list.
 * A plain video (no collection) starts with the recommended videos.
 */
public class ContinuousPlayPresenter implements ContinuousPlayContract.Presenter {
    public static final int PAGE_SIZE = 10;

    private final ContinuousPlayContract.View view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean normalVideo;
    private String collectionId;
    private int page;
    private boolean collectionEnded;
    private boolean ended;
    private boolean loading;

    public ContinuousPlayPresenter(ContinuousPlayContract.View view) {
        this.view = view;
    }

    @Override
    public void setNormalVideo(boolean normalVideo) {
        this.normalVideo = normalVideo;
    }

    private boolean isCollection() {
        return !normalVideo && !TextUtils.isEmpty(collectionId);
    }

    @Override
    public void loadData(String videoId, String collectionId) {
        this.collectionId = collectionId;
        page = 1;
        // A plain video, or one with an empty collection id, starts with collectionEnded already
        // true, so page 1 and every later page come from the recommended address.
        collectionEnded = !isCollection();
        ended = false;
        loading = true;
        disposables.add(request(videoId, 1, collectionEnded)
                .subscribe(new Consumer<List<ContinuousPlayListModel>>() {
                    @Override
                    public void accept(List<ContinuousPlayListModel> list) {
                        loading = false;
                        if (!view.isViewAdded()) {
                            return;
                        }
                        // An empty first page is reported as a failure, not as an empty list, and
                        // load-more is not enabled.
                        if (list.isEmpty()) {
                            view.onLoadFailed();
                            return;
                        }
                        view.onDataLoaded(list);
                        view.setLoadMoreEnabled(true);
                    }
                }, failed()));
    }

    @Override
    public void loadMore(final String videoId) {
        if (loading || ended) {
            return;
        }
        loading = true;
        if (!collectionEnded) {
            disposables.add(request(videoId, page + 1, false)
                    .subscribe(new Consumer<List<ContinuousPlayListModel>>() {
                        @Override
                        public void accept(List<ContinuousPlayListModel> list) {
                            loading = false;
                            if (!view.isViewAdded()) {
                                return;
                            }
                            if (list.isEmpty()) {
                                // loading was reset above, so the recursive call passes the guard
                                // and asks for the recommended stage at once. Example: collection
                                // pages 1 and 2 full and page 3 empty; page stays 2,
                                // collectionEnded turns true, and recommended page 1 is requested.
                                collectionEnded = true;
                                loadMore(videoId);
                                return;
                            }
                            // page counts only collection pages that were shown, so a failed
                            // request retries the same page + 1.
                            page++;
                            view.onMoreDataLoaded(list);
                        }
                    }, failed()));
            return;
        }
        // After a collection: one page of recommended videos; a plain video's list goes on by page.
        final int next = isCollection() ? 1 : page + 1;
        disposables.add(request(videoId, next, true)
                .subscribe(new Consumer<List<ContinuousPlayListModel>>() {
                    @Override
                    public void accept(List<ContinuousPlayListModel> list) {
                        loading = false;
                        if (!view.isViewAdded()) {
                            return;
                        }
                        List<ContinuousPlayListModel> rows = new ArrayList<>(list);
                        // After a collection, even a full recommended page ends the list; for a
                        // plain video only an empty page does. In both cases a placeholder row is
                        // appended and load-more is turned off.
                        if (isCollection() || list.isEmpty()) {
                            ended = true;
                            rows.add(placeholder());
                            view.onRecommendLoaded(rows);
                            view.setLoadMoreEnabled(false);
                        } else {
                            page = next;
                            view.onRecommendLoaded(rows);
                        }
                    }
                }, failed()));
    }

    /**
     * The closing blank row; shadeCover is set to match the rows that request returns.
     */
    private static ContinuousPlayListModel placeholder() {
        ContinuousPlayListModel row = new ContinuousPlayListModel();
        row.isPlaceholder = true;
        row.shadeCover = true;
        return row;
    }

    private Observable<List<ContinuousPlayListModel>> request(String videoId, int page, boolean recommended) {
        // Recommended requests go to a different address and send a null collectionId; every
        // request asks for PAGE_SIZE, 10, rows.
        String url = recommended ? NewsDetailApi.VIDEO_CONTINUOUS : NewsDetailApi.VIDEO_COLLECTION;
        return NewsDetailApi.get().getVideoList(url, NewsService.params("videoId", videoId,
                "collectionId", recommended ? null : collectionId, "page", page, "pageSize", PAGE_SIZE))
                .map(new io.reactivex.functions.Function<HttpResult<List<ContinuousPlayListModel>>, List<ContinuousPlayListModel>>() {
                    @Override
                    public List<ContinuousPlayListModel> apply(HttpResult<List<ContinuousPlayListModel>> result) {
                        // A missing or unsuccessful answer is thrown as an error, so it reaches
                        // failed() instead of looking like the end of the list.
                        if (result == null || !result.isSuccess()) {
                            throw new IllegalStateException(result == null ? "no answer" : result.message);
                        }
                        List<ContinuousPlayListModel> list = result.data == null
                                ? Collections.<ContinuousPlayListModel>emptyList() : result.data;
                        for (ContinuousPlayListModel model : list) {
                            // Every returned row is marked shadeCover before it reaches the view.
                            model.shadeCover = true;
                        }
                        return list;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Shared by all requests: it resets loading so a later loadMore can retry, while page,
     * collectionEnded and ended keep their values.
     */
    private Consumer<Throwable> failed() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                loading = false;
                if (view.isViewAdded()) {
                    view.onLoadFailed();
                }
            }
        };
    }

    @Override
    public void release() {
        // clear rather than dispose, so answers still pending are dropped but the same presenter
        // can start new requests later.
        disposables.clear();
    }
}
