/*
 * Fetches the detail of one live room, found by liveId and the current user's id, on an IO thread
 * and hands it to the view on the main thread. A reply with a room yields onLoadSuccess and then
 * onLiveLoaded. A reply without one, or any error, yields onLoadError. Every answer is dropped
 * once the view is no longer active.
 */
package presenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.net.LiveApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.UserManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/** Loads the live room the live page shows. */
public class LivePresenter {
    private final LiveContract.LiveView view;
    /**
     * Not final: setLiveId swaps it, and requestLive reads it only when it builds a request, so a
     * request already sent keeps the old id.
     */
    private String liveId;

    public LivePresenter(LiveContract.LiveView view, String liveId) {
        this.view = view;
        this.liveId = liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void requestLive() {
        LiveApi.get().getLive(LiveApi.LIVE_DETAIL, NewsService.params("liveId", liveId,
                "userId", UserManager.getInstance().getUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<LiveModel>>() {
                    @Override
                    public void accept(HttpResult<LiveModel> result) {
                        // A page that closed while the request ran gets nothing, neither the room
                        // nor a load call.
                        if (!view.isActive()) {
                            return;
                        }
                        // A reply without a room is treated like a network error.
                        if (result.data == null) {
                            view.onLoadError();
                            return;
                        }
                        // The success signal always comes before the room itself.
                        view.onLoadSuccess();
                        view.onLiveLoaded(result.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (view.isActive()) {
                            view.onLoadError();
                        }
                    }
                });
    }
}
