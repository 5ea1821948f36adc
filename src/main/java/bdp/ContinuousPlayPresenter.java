/*
 * loadData restarts at page 1 and reports through the refresh callbacks; loadMore asks for the
 * next page through the load-more callbacks until the feed has ended. Each request sends the
 * view's starting video id. The loading flag drops any call made while a request is pending, so a
 * refresh and a load-more never run together. Every row that arrives is marked shadeCover before
 * it reaches the view.
 */
package bdp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.ContinuousPlayListModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the video feed after the opening video page by page; an empty page ends the feed with a
 * blank row (so the last video can scroll up to the play position).
 */
public class ContinuousPlayPresenter implements ContinuousPlayContract.Presenter {
    private final ContinuousPlayContract.View view;
    private final ContinuousPlayModel model;
    /**
     * Count of pages that arrived with rows; each request asks for page + 1.
     */
    private int page;
    /**
     * Set before each request and cleared on both success and error, ahead of the attachment
     * check, so a detached view cannot leave it stuck on.
     */
    private boolean loading;
    /**
     * Set by an empty page; only loadData clears it.
     */
    private boolean ended;

    public ContinuousPlayPresenter(ContinuousPlayContract.View view, ContinuousPlayModel model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void loadData() {
        // Example: loadData asks for page 1; if it has rows page becomes 1 and the next loadMore
        // asks for 2.
        page = 0;
        ended = false;
        load(true);
    }

    @Override
    public void loadMore() {
        if (!ended) {
            load(false);
        }
    }

    private void load(final boolean first) {
        // A loadData made while a request is pending is dropped here too, after it has already
        // reset page and ended.
        if (loading) {
            return;
        }
        loading = true;
        model.getList(view.getStartVideoId(), page + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<ContinuousPlayListModel>>>() {
                    @Override
                    public void accept(HttpResult<List<ContinuousPlayListModel>> result) {
                        loading = false;
                        if (!view.isViewAttached()) {
                            return;
                        }
                        // A failure leaves page and ended as they were, so a later call asks for
                        // the same page again.
                        if (result == null || !result.isSuccess()) {
                            view.onLoadError();
                            return;
                        }
                        List<ContinuousPlayListModel> rows = new ArrayList<>();
                        if (result.data != null) {
                            for (ContinuousPlayListModel row : result.data) {
                                row.shadeCover = true;
                                rows.add(row);
                            }
                        }
                        // The blank row stands in for the empty page, so the view still receives a
                        // one-row list, and loading more is switched off.
                        if (rows.isEmpty()) {
                            ended = true;
                            ContinuousPlayListModel blank = new ContinuousPlayListModel();
                            blank.isPlaceholder = true;
                            blank.shadeCover = true;
                            rows.add(blank);
                            view.setLoadMoreEnabled(false);
                        } else {
                            page++;
                        }
                        // The first page replaces the list; later pages go to addMoreList.
                        if (first) {
                            view.onRefreshFinished();
                            view.showContinuousPlayList(rows);
                        } else {
                            view.onLoadMoreFinished();
                            view.addMoreList(rows);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loading = false;
                        if (view.isViewAttached()) {
                            view.onLoadError();
                        }
                    }
                });
    }
}
