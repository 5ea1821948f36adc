/*
 * Fetches a live room's messages with HTTP requests on a timer. connect first closes any earlier
 * polling and reports onOpen. It then asks, on an io-thread interval, for the messages after
 * lastId. Replies are handled on the main thread and raise lastId to the largest barrage id seen.
 * close disposes the polling and reports onClosed.
 */
package liveapi;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.net.LiveApi;
import com.ralvadex.news.net.NewsService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * A live room's message channel (its address: ApiUrls.LIVE_COMMENT_URL plus the room's id): asks
 * the server every few seconds for the messages after the last one heard and hands each to the
 * listener on the main thread.
 */
public class LiveSocketClient {
    /**
     * Seconds between requests; the first request goes at once.
     */
    public static final long INTERVAL_SECONDS = 3;

    private final String url;
    private final LiveSocketListener listener;
    private Disposable polling;
    /**
     * volatile because the request is built on an io thread while replies update the value on the
     * main thread.
     */
    private volatile int lastId;

    public LiveSocketClient(String url, LiveSocketListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public void connect() {
        close();
        listener.onOpen();
        polling = Observable.interval(0, INTERVAL_SECONDS, TimeUnit.SECONDS, Schedulers.io())
                .concatMap(new Function<Long, Observable<HttpResult<List<LiveNewMsgModel>>>>() {
                    @Override
                    public Observable<HttpResult<List<LiveNewMsgModel>>> apply(Long tick) {
                        return LiveApi.get().getMessages(url, NewsService.params("afterId", lastId));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<List<LiveNewMsgModel>>>() {
                    @Override
                    public void accept(HttpResult<List<LiveNewMsgModel>> result) {
                        if (result.data == null) {
                            return;
                        }
                        for (LiveNewMsgModel message : result.data) {
                            if (message.data != null) {
                                // Only the largest id is kept, so messages that arrive out of
                                // order do not move the cursor back.
                                lastId = Math.max(lastId, message.data.barrageId);
                            }
                            listener.onMessage(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Any error ends the polling, so connect must be called again to resume.
                        listener.onError(-1, throwable.getMessage());
                    }
                });
    }

    public void close() {
        if (polling != null && !polling.isDisposed()) {
            // onClosed fires only when live polling was stopped, so closing twice reports once.
            polling.dispose();
            listener.onClosed(0, "closed");
        }
        polling = null;
    }

    /** Hears a room's channel. */
    public abstract static class LiveSocketListener {
        /**
         * Like every callback here this is empty by default, so a listener overrides only what it
         * needs.
         */
        public void onMessage(LiveNewMsgModel model) {
        }

        public void onOpen() {
        }

        public void onClosed(int code, String message) {
        }

        public void onError(int code, String message) {
        }
    }
}
