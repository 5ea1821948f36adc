/*
 * setParams must run before loading, since each request sends the stored album id, type and series
 * id with a page number. loadData asks for page 1 and reports through the refresh callbacks;
 * loadMore(true) asks for the page after the last one that arrived and reports through the
 * load-more callbacks. page advances only when rows actually arrive, so a failed or empty further
 * page is retried with the same number. detach cancels pending requests.
 */
package album;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.AlbumNews;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads the related albums page by page: the first page fills the list (none: empty), each
 * further page is appended; an empty page ends loading more.
 */
public class RelatedAlbumPresenter {
    private final RelatedAlbumContract.AlbumView view;
    private final RelatedAlbumModel model;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String albumId;
    private int type;
    private String serialId;
    /**
     * Last page that arrived with rows; the next further page is this plus one.
     */
    private int page = 1;

    public RelatedAlbumPresenter(RelatedAlbumContract.AlbumView view, RelatedAlbumModel model) {
        this.view = view;
        this.model = model;
    }

    public void setParams(String albumId, int type, String serialId) {
        this.albumId = albumId;
        this.type = type;
        this.serialId = serialId;
    }

    public void loadData() {
        page = 1;
        load(false);
    }

    /** The next page (after the last one loaded). */
    public void loadMore(boolean more) {
        // With false this is a refresh like loadData, except page is not reset beforehand; a
        // successful first page sets it to 1 anyway.
        load(more);
    }

    private void load(final boolean more) {
        // Example: after pages 1 and 2 arrived, page is 2 and a load-more asks for 3; a refresh
        // always asks for 1.
        final int requested = more ? page + 1 : 1;
        disposables.add(model.getRelatedAlbums(albumId, type, serialId, requested)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<AlbumNews>>() {
                    @Override
                    public void accept(HttpResult<AlbumNews> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        AlbumNews news = result == null ? null : result.data;
                        // A missing body, a missing list and a zero-length list all count as
                        // empty.
                        boolean empty = news == null || news.list == null || news.list.isEmpty();
                        if (!more) {
                            view.onRefreshFinished();
                            if (result == null || !result.isSuccess()) {
                                view.showError();
                            } else if (empty) {
                                view.showEmpty();
                            } else {
                                // Reset here as well, so a refresh started through loadMore(false)
                                // also restarts counting from page 1.
                                page = 1;
                                view.showAlbums(news);
                                // Undoes an earlier end of list, so a refreshed list can page
                                // again after a previous empty page disabled loading more.
                                view.resetLoadMoreFinished();
                                view.setLoadMoreEnabled(true);
                            }
                            return;
                        }
                        view.onLoadMoreFinished();
                        // A failed further page is dropped silently; page is unchanged, so the
                        // next load-more asks for the same number.
                        if (result == null || !result.isSuccess()) {
                            return;
                        }
                        if (empty) {
                            view.setLoadMoreEnabled(false);
                        } else {
                            page = requested;
                            view.appendAlbums(news);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (!view.isActive()) {
                            return;
                        }
                        // Mirrors the success path: a failed further page only ends its spinner,
                        // while a failed first page also shows the error state.
                        if (more) {
                            view.onLoadMoreFinished();
                        } else {
                            view.onRefreshFinished();
                            view.showError();
                        }
                    }
                }));
    }

    public void detach() {
        disposables.clear();
    }
}
