/*
 * Drives a series' video grid. loadFirstPage fetches page 1 through a cache-backed source whose
 * handleSuccess can run for a cached answer and for a remote one, and loadMore fetches later pages
 * straight from the network. Both paths share the page counter and the loading flag: loading
 * blocks loadMore while a request is in flight, and page advances only when a page brings videos.
 */
package videolist;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.model.VideoList;

import bdp.ResultCallback;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/** A car series' short videos (the first page through the answer cache). 20 a page. */
public class VideoListPresenterImpl implements VideoListPresenter {
    static final int PAGE_SIZE = 20;

    private final VideoListContract.VideoListView view;
    private final String serialId;
    private final VideoDataSource dataSource = new VideoDataSource();
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The next page to load. */
    private int page = 1;
    private boolean loading;

    public VideoListPresenterImpl(VideoListContract.VideoListView view, String serialId) {
        this.view = view;
        this.serialId = serialId;
    }

    @Override
    public int getCurrentPage() {
        return page;
    }

    @Override
    public void reload() {
        loadFirstPage();
    }

    @Override
    public void loadFirstPage() {
        // Clearing first disposes any loadMore or earlier first-page request still running, so its
        // answer cannot land after this refresh.
        disposables.clear();
        loading = true;
        dataSource.getSerialShortVideoListWithCache(serialId, 1, new ResultCallback<CacheResult<HttpResult<VideoList>>>() {
            // Set once a remote answer arrives; a cached answer delivered after that is ignored,
            // so it cannot replace the fresher data.
            private boolean remoteSeen;

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void handleSuccess(CacheResult<HttpResult<VideoList>> result) {
                if (!view.isFragmentAdded() || result == null || result.getData() == null) {
                    return;
                }
                boolean remote = result.getFrom() == ResultFrom.Remote;
                if (!remote && remoteSeen) {
                    return;
                }
                remoteSeen |= remote;
                HttpResult<VideoList> answer = result.getData();
                if (!answer.isSuccess() || answer.data == null) {
                    // A failed cached answer is dropped without showing anything; only a failed
                    // remote answer shows the error.
                    if (remote) {
                        view.onError();
                    }
                    return;
                }
                if (answer.data.getList().isEmpty()) {
                    view.onEmpty();
                    view.setHasMore(false);
                    return;
                }
                // With page 1 shown, loadMore next asks for page 2; 20 or more videos means more
                // may follow, while 19 ends the list.
                page = 2;
                view.onRefreshSuccess(answer.data);
                view.setHasMore(answer.data.getList().size() >= PAGE_SIZE);
            }

            @Override
            public void handleError(Throwable t) {
                // loading is reset here and in handleComplete but not in handleSuccess, so
                // loadMore stays blocked until the whole cached-and-remote stream ends.
                loading = false;
                if (view.isFragmentAdded()) {
                    view.onError();
                }
            }

            @Override
            public void handleComplete() {
                loading = false;
            }
        });
    }

    @Override
    public void loadMore() {
        if (loading) {
            return;
        }
        loading = true;
        // The requested page is captured so the counter moves to asked + 1 only for a non-empty
        // page; an empty or failed page leaves it, and the next loadMore asks for the same page
        // again.
        final int asked = page;
        disposables.add(dataSource.getSerialShortVideoList(serialId, asked)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    loading = false;
                    if (!view.isFragmentAdded()) {
                        return;
                    }
                    if (result == null || !result.isSuccess()) {
                        view.onError();
                        return;
                    }
                    // A successful answer without data counts as an empty page: nothing is
                    // appended and setHasMore(false) follows.
                    VideoList list = result.data == null ? new VideoList() : result.data;
                    if (!list.getList().isEmpty()) {
                        page = asked + 1;
                    }
                    view.onLoadMoreSuccess(list);
                    view.setHasMore(list.getList().size() >= PAGE_SIZE);
                }, error -> {
                    loading = false;
                    if (view.isFragmentAdded()) {
                        view.onError();
                    }
                }));
    }
}
