/*
 * Serves the landscape live room. Most HTTP calls go through run, which subscribes on the IO
 * scheduler, observes on the main thread and passes the envelope's data on only while the activity
 * is alive and the envelope succeeded. The three comment loaders share one helper that asks for
 * PAGE_SIZE comments after a lastId; they differ only in the view method that receives the list.
 * Message-channel events (likes total, visitors, live start and end) go straight to the view.
 * sendComment is the one call outside run, and it reports to its caller's callback.
 */
package common;

import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.model.CarInfoLiveBean;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.FirstWatchLive;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.net.LiveApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.UserManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The landscape live room's presenter: the room's comments by page, sending comments and likes,
 * the room's counts, car and share invitation, following the host, and the room's events (start,
 * end, likes, visitors) heard from its message channel.
 */
public class WatchLivePresenter implements WatchLiveContract.Presenter {
    /**
     * Sent as the "size" parameter of every comment request.
     */
    public static final int PAGE_SIZE = 20;

    private final WatchLiveContract.View view;
    private final String liveId;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public WatchLivePresenter(WatchLiveContract.View view, String liveId) {
        this.view = view;
        this.liveId = liveId;
    }

    @Override
    public void loadLatest(int page) {
        // The page argument is not used. The request always has lastId 0, and the answer starts
        // the view's list over.
        comments(0, new Consumer<List<LiveChatMsg>>() {
            @Override
            public void accept(List<LiveChatMsg> comments) {
                view.addChatMessages(comments);
            }
        });
    }

    @Override
    public void loadBefore(int page, int lastId) {
        // The page argument is not used. The comments after lastId are put in front of those
        // shown.
        comments(lastId, new Consumer<List<LiveChatMsg>>() {
            @Override
            public void accept(List<LiveChatMsg> comments) {
                view.prependChatMessages(comments);
            }
        });
    }

    @Override
    public void loadNext(int page) {
        // This is the same request as loadLatest (lastId 0), but the answer goes to
        // setChatMessages, which adds it to the comments shown.
        comments(0, new Consumer<List<LiveChatMsg>>() {
            @Override
            public void accept(List<LiveChatMsg> comments) {
                view.setChatMessages(comments);
            }
        });
    }

    private void comments(int lastId, final Consumer<List<LiveChatMsg>> show) {
        run(LiveApi.get().getComments(LiveApi.LIVE_COMMENTS, NewsService.params("liveId", liveId, "lastId", lastId,
                "size", PAGE_SIZE)), new Consumer<List<LiveChatMsg>>() {
            @Override
            public void accept(List<LiveChatMsg> comments) throws Exception {
                // A null list becomes an empty one, so the three view methods never receive null.
                show.accept(comments == null ? new ArrayList<LiveChatMsg>() : comments);
            }
        });
    }

    @Override
    public void updateSupport(int total) {
        view.onSocketZanCount(total);
    }

    @Override
    public void onLogin() {
        // After login, the room's counts and share invitation are fetched again.
        loadLiveInfo();
    }

    @Override
    public void onLiveStart() {
        view.resumeVideo();
    }

    @Override
    public void onLiveEnd() {
        view.pauseVideo();
        view.showToast("直播已结束");
    }

    @Override
    public void updateVisitCount(int count) {
        view.onVisitorCountChanged(count);
    }

    @Override
    public void sendComment(int liveId, long beginTime, String text, common.FollowCallback<HttpResult<CommentBack>> callback) {
        // This call uses the liveId argument, not the field. It goes through ApiClient to the
        // caller's callback, so it is not in disposables and destroy does not cancel it.
        ApiClient.send(LiveApi.get().sendComment(LiveApi.LIVE_COMMENT, NewsService.params("liveId", liveId,
                "userId", UserManager.getInstance().getUserId(), "showName", UserManager.getInstance().getShowName(),
                "text", text, "beginTime", beginTime)))
                .callback(callback)
                .execute();
    }

    @Override
    public void appendMessage(LiveChatMsg message) {
        // Null messages, and messages that arrive after the activity is gone, are dropped.
        if (message != null && view.isActivityAlive()) {
            view.onChatMessage(message);
        }
    }

    @Override
    public void sendZan(int count) {
        run(LiveApi.get().post(LiveApi.LIVE_ZAN, NewsService.params("liveId", liveId, "count", count)),
                new Consumer<Integer>() {
                    @Override
                    public void accept(Integer total) {
                        // The heart animation stops on every successful answer, even one with a
                        // null total; the like count changes only when a total is present.
                        view.stopHeartAnimation();
                        if (total != null) {
                            view.onSocketZanCount(total);
                        }
                    }
                });
    }

    @Override
    public void loadCarInfo(int carId, int serialId, String dealerId) {
        run(LiveApi.get().getCarInfo(LiveApi.LIVE_CAR, NewsService.params("carId", carId, "serialId", serialId,
                "dealerId", dealerId)), new Consumer<CarInfoLiveBean>() {
            @Override
            public void accept(CarInfoLiveBean carInfo) {
                view.onCarInfoLoaded(carInfo);
            }
        });
    }

    @Override
    public void loadLiveInfo() {
        run(LiveApi.get().getLive(LiveApi.LIVE_INFO, NewsService.params("liveId", liveId)), new Consumer<LiveModel>() {
            @Override
            public void accept(LiveModel live) {
                // Missing data reports false, and the counts are left as they are.
                view.onStatisticsReady(live != null);
                if (live != null) {
                    view.onVisitorCountChanged(live.totalvisit);
                    view.onSocketZanCount(live.likes);
                }
            }
        });
        // This request runs alongside the room-info request, and its answer is handled on its own.
        run(LiveApi.get().getShareConfig(LiveApi.LIVE_SHARE_CONFIG, NewsService.params("liveId", liveId)),
                new Consumer<ShareConfig>() {
                    @Override
                    public void accept(ShareConfig config) {
                        view.onShareConfigLoaded(config);
                    }
                });
    }

    @Override
    public void follow(int userId, final boolean followed) {
        // The request asks for the opposite of the current state. For example, followed = true
        // sends an unfollow. If the answer has no model, setFollowState(followed) puts back the
        // state from before the tap.
        run(new FollowRequest2().follow(String.valueOf(userId), !followed), new Consumer<FollowResultModel>() {
            @Override
            public void accept(FollowResultModel model) {
                if (model != null) {
                    view.onFollowResult(model);
                } else {
                    view.setFollowState(followed);
                }
            }
        });
    }

    @Override
    public void checkFirstWatch() {
        run(LiveApi.get().getFirstWatch(LiveApi.FIRST_WATCH, NewsService.params("liveId", liveId,
                "userId", UserManager.getInstance().getUserId())), new Consumer<FirstWatchLive>() {
            @Override
            public void accept(FirstWatchLive first) {
                // A null answer leaves the view unchanged.
                if (first != null) {
                    view.onFirstWatchLive(first);
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Disposes every subscription made through run. Answers still in flight no longer reach
        // the view.
        disposables.clear();
    }

    /** Runs a call and hands its data to the room while the room is there; failures are dropped. */
    private <T> void run(Observable<HttpResult<T>> call, final Consumer<T> done) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<T>>() {
                    @Override
                    public void accept(HttpResult<T> result) throws Exception {
                        // A failed envelope is dropped quietly, like an error. A success with null
                        // data still reaches done, which is why the callers check for null.
                        if (view.isActivityAlive() && result.isSuccess()) {
                            done.accept(result.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                }));
    }
}
