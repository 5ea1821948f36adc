/*
 * Keeps the car id, the last page loaded and an in-flight flag between calls. loadData resets to
 * page 1, and loadMore asks for the page after the last one loaded. Both go through load, which
 * runs the request on the io scheduler and handles it on the main thread. Each page's commentary
 * video ids are extracted with commentaryVideoIds and passed along with the guides.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.VideoGuide;
import com.ralvadex.news.net.NewsDetailApi;
import com.ralvadex.news.net.NewsService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads a car's video manual by page (PAGE_SIZE groups; a full page means more may follow) and
 * gathers the commentary videos' ids the player steps through.
 */
public class VideoGuidePresenter implements VideoGuideContract.Presenter {
    public static final int PAGE_SIZE = 10;

    private final VideoGuideContract.View2 view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private String carId;
    /**
     * The last page loaded successfully; it is 0 before the first success.
     */
    private int page;
    /**
     * True while a request is in flight; it blocks only loadMore, never a first load.
     */
    private boolean loading;

    public VideoGuidePresenter(VideoGuideContract.View2 view) {
        this.view = view;
    }

    @Override
    public void loadData(String carId) {
        this.carId = carId;
        // Resetting here makes a later loadMore before the first answer ask for page 1.
        page = 0;
        load(true);
    }

    @Override
    public void loadVideoGuides(String carId) {
        loadData(carId);
    }

    @Override
    public void loadMore() {
        load(false);
    }

    /** The ids of the commentary groups' videos, in list order. */
    public static ArrayList<Long> commentaryVideoIds(List<VideoGuide> guides) {
        ArrayList<Long> ids = new ArrayList<>();
        // A null list gives an empty, non-null list of ids.
        if (guides == null) {
            return ids;
        }
        for (VideoGuide guide : guides) {
            // Skips null groups, groups that are not commentary, and groups without a video list.
            if (guide == null || guide.type != VideoGuide.TYPE_COMMENTARY || guide.videos == null) {
                continue;
            }
            for (VideoGuide.VideoGuideBean bean : guide.videos) {
                ids.add(bean.videoId);
            }
        }
        return ids;
    }

    private void load(final boolean first) {
        // A loadMore during any request is ignored. A first load always proceeds, and clearing the
        // composite disposes the earlier request so its answer can never arrive.
        if (loading && !first) {
            return;
        }
        if (first) {
            disposables.clear();
        }
        loading = true;
        // For example, with page 3 loaded, loadMore asks for page 4.
        final int requested = first ? 1 : page + 1;
        disposables.add(NewsDetailApi.get().getVideoGuides(NewsDetailApi.VIDEO_GUIDE,
                NewsService.params("carId", carId, "page", requested, "pageSize", PAGE_SIZE))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<VideoGuide>>>() {
                    @Override
                    public void accept(HttpResult<List<VideoGuide>> result) {
                        // The flag is reset before the isActive check, so an inactive view cannot
                        // leave it stuck at true and block loadMore.
                        loading = false;
                        if (!view.isActive()) {
                            return;
                        }
                        if (result == null || !result.isSuccess()) {
                            failed(first);
                            return;
                        }
                        List<VideoGuide> guides = result.data == null ? new ArrayList<VideoGuide>() : result.data;
                        // A full page means more may follow: 10 groups give true, 9 give false.
                        boolean hasMore = guides.size() >= PAGE_SIZE;
                        if (first) {
                            if (guides.isEmpty()) {
                                view.onDataEmpty();
                                return;
                            }
                            page = 1;
                            view.showVideoGuides(guides, commentaryVideoIds(guides), hasMore);
                        } else {
                            // An empty later page leaves page unchanged. For example, if page 2
                            // was loaded and page 3 came back empty, the next loadMore asks for
                            // page 3 again.
                            if (!guides.isEmpty()) {
                                page = requested;
                            }
                            // The append happens even when the page is empty, so the view still
                            // learns that hasMore is false.
                            view.appendVideoGuides(guides, commentaryVideoIds(guides), hasMore);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        loading = false;
                        if (view.isActive()) {
                            failed(first);
                        }
                    }
                }));
    }

    /**
     * A failed first load becomes a load error, and a failed later page becomes a load-more
     * failure.
     */
    private void failed(boolean first) {
        if (first) {
            view.onLoadError();
        } else {
            view.onLoadMoreFailed();
        }
    }

    @Override
    public void destroy() {
        // Disposes any pending request so its callbacks never run.
        disposables.clear();
    }
}
