/*
 * Serves two kinds of view through one presenter: the paged rooms list and a single room. Each is
 * reached by checking the attached view's type, so a call aimed at the other kind does nothing.
 * Every HTTP request goes through run, which subscribes on the IO scheduler and delivers on the
 * main thread. run keeps the subscription in one composite and passes data on only while the view
 * is active and the result reports success. joinRoom opens the room's socket channel, whose
 * messages dispatch routes by type to the room view. detachView closes the channel and disposes
 * pending requests. Room requests use the liveId given to setLiveId, except where an id is passed
 * in.
 */
package mvp;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.news.comm.base.BasePresenter;
import com.ralvadex.news.comm.base.MvpView;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.net.LiveApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.widget.live.item.LiveRoomContract;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import liveapi.ApiUrls;
import liveapi.LiveSocketClient;

/**
 * The vertical live rooms' presenter. For the rooms' page: the rooms after the last one. For one
 * room: its comments, cars, counts and share picture, the likes sent from it, and its message
 * channel while the user is in the room (comments, likes, visitors, the host pausing or ending).
 */
public class LiveRoomPresenter extends BasePresenter<MvpView> implements LiveRoomContract.Presenter {
    /** The room's status as a room's page shows it: live, paused by the host, over. */
    public static final int PROGRESS_LIVE = 1;
    /**
     * dispatch compares livestatus messages against PROGRESS_OVER.
     */
    public static final int PROGRESS_OVER = 3;
    public static final int PROGRESS_PAUSED = 4;

    /**
     * Holds every request subscription. clear() on detach disposes them, so late answers do not
     * reach a gone view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Set by setLiveId. It is 0 until then, and 0 is what room requests send if it was never set.
     */
    private int liveId;
    /**
     * At most one channel. It is non-null only between joinRoom and leaveRoom.
     */
    private LiveSocketClient channel;

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    @Override
    public void detachView() {
        // Order: the channel is closed first, then requests are disposed, then the base detach
        // runs. This way no socket message or response is handled after the view is gone.
        leaveRoom();
        disposables.clear();
        super.detachView();
    }

    // ---- the rooms' page ----

    /** The rooms after the last one shown (after: null for the first page). */
    public void loadMore(LiveModel after) {
        // A null after sends afterId 0; otherwise the last shown room's liveid is sent. Only
        // PagedView views get the answer. A null list becomes empty, which the contract reads as
        // no more rooms.
        run(LiveApi.get().getLives(LiveApi.LIVE_ROOMS, NewsService.params("afterId", after == null ? 0 : after.liveid)),
                new Consumer<List<LiveModel>>() {
                    @Override
                    public void accept(List<LiveModel> lives) {
                        if (view instanceof PagedListContract.PagedView) {
                            ((PagedListContract.PagedView<LiveModel>) view)
                                    .showLiveList(lives == null ? new ArrayList<LiveModel>() : lives);
                        }
                    }
                });
    }

    // ---- one room ----

    private LiveRoomContract.LiveRoomView room() {
        // Null when the attached view is not a room view. Every room callback checks for this.
        return view instanceof LiveRoomContract.LiveRoomView ? (LiveRoomContract.LiveRoomView) view : null;
    }

    /** The room's page became the selected one. */
    public void onViewSelected() {
        if (room() != null) {
            room().onReset();
        }
    }

    /** Opens the room's message channel. */
    public void joinRoom(String liveId) {
        // Leaving first means rejoining or switching rooms never leaves an old channel open and
        // dispatching into this view.
        leaveRoom();
        // The channel address is the comment URL with the live id string appended.
        channel = new LiveSocketClient(ApiUrls.LIVE_COMMENT_URL + liveId, new LiveSocketClient.LiveSocketListener() {
            @Override
            public void onMessage(LiveNewMsgModel message) {
                dispatch(message);
            }
        });
        channel.connect();
    }

    public void leaveRoom() {
        if (channel != null) {
            channel.close();
            channel = null;
        }
    }

    private void dispatch(LiveNewMsgModel message) {
        LiveRoomContract.LiveRoomView room = room();
        // Drops the message when the view is not a room or not active, or the message lacks type
        // or data.
        if (room == null || !room.isActive() || message == null || message.type == null || message.data == null) {
            return;
        }
        // Maps message types to view calls: barrage goes to a chat message, support to the likes
        // total, totalvisit to the visit count, login to onChatMsgReceived, and livestatus to the
        // progress. Other types are ignored.
        switch (message.type) {
            case "barrage":
                room.onChatMsg(message.data);
                break;
            case "support":
                room.setLikes(message.data.total);
                break;
            case "totalvisit":
                room.setTotalVisit(message.data.count);
                break;
            case "login":
                room.onChatMsgReceived(message.data);
                break;
            case "livestatus":
                // The status is passed on as received. For example PROGRESS_PAUSED arrives as 4.
                room.onProgress(message.data.status == PROGRESS_OVER ? PROGRESS_OVER : message.data.status);
                break;
            default:
                break;
        }
    }

    public void requestChatMsgs(int start, final int size, boolean first) {
        // start is sent as lastId.
        run(LiveApi.get().getComments(LiveApi.LIVE_COMMENTS, NewsService.params("liveId", liveId, "lastId", start,
                "size", size)), new Consumer<List<LiveChatMsg>>() {
            @Override
            public void accept(List<LiveChatMsg> messages) {
                if (room() != null) {
                    List<LiveChatMsg> list = messages == null ? new ArrayList<LiveChatMsg>() : messages;
                    // More is assumed when a full page came back. Asking 20 and getting 20 gives
                    // true; getting 12 gives false. onDataLoaded always follows onChatMsgs.
                    room().onChatMsgs(list, list.size() >= size);
                    room().onDataLoaded();
                }
            }
        });
    }

    @Override
    public void loadChatMessages(int key, int size, boolean first) {
        requestChatMsgs(key, size, first);
    }

    public void requestRelevantCars(String serialIds, String dealerId) {
        run(LiveApi.get().getCars(LiveApi.LIVE_CARS, NewsService.params("serialIds", serialIds, "dealerId", dealerId)),
                new Consumer<List<RelevantCarNewModel>>() {
                    @Override
                    public void accept(List<RelevantCarNewModel> cars) {
                        if (room() != null) {
                            room().setReleventCarList(cars == null ? new ArrayList<RelevantCarNewModel>() : cars);
                        }
                    }
                });
    }

    public void requestLiveInfo(int liveId) {
        // Two independent requests, so likes and visits, and the share config, can arrive in
        // either order.
        run(LiveApi.get().getLive(LiveApi.LIVE_INFO, NewsService.params("liveId", liveId)), new Consumer<LiveModel>() {
            @Override
            public void accept(LiveModel live) {
                // A null live is ignored, while a null config is still passed to setShareConfig.
                if (room() != null && live != null) {
                    room().setLikes(live.likes);
                    room().setTotalVisit(live.totalvisit);
                }
            }
        });
        run(LiveApi.get().getShareConfig(LiveApi.LIVE_SHARE_CONFIG, NewsService.params("liveId", liveId)),
                new Consumer<ShareConfig>() {
                    @Override
                    public void accept(ShareConfig config) {
                        if (room() != null) {
                            room().setShareConfig(config);
                        }
                    }
                });
    }

    /** The picture a room is shared with (its cover). */
    public void requestShareImage(String liveId) {
        run(LiveApi.get().getLive(LiveApi.LIVE_DETAIL, NewsService.params("liveId", liveId)), new Consumer<LiveModel>() {
            @Override
            public void accept(LiveModel live) {
                if (room() != null) {
                    // A null live gives setShareLiveImage(null).
                    room().setShareLiveImage(live == null ? null : live.coverimg);
                }
            }
        });
    }

    /** Lives to watch after the room ended. */
    public void loadRecommendList(int serialId, int liveId, String kind) {
        run(LiveApi.get().getRecommendLives(LiveApi.LIVE_RECOMMEND, NewsService.params("serialId", serialId,
                "liveId", liveId, "kind", kind)), new Consumer<List<NewsRecommendLive>>() {
            @Override
            public void accept(List<NewsRecommendLive> lives) {
                if (room() != null) {
                    room().setRecommendList(lives == null ? new ArrayList<NewsRecommendLive>() : lives);
                }
            }
        });
    }

    /** Loads the room again (its status changed). */
    public void reload() {
        // Uses the stored liveId. Chat restarts from lastId 0 with a size of 20.
        requestLiveInfo(liveId);
        requestChatMsgs(0, 20, true);
    }

    @Override
    public void sendZan(int count) {
        run(LiveApi.get().post(LiveApi.LIVE_ZAN, NewsService.params("liveId", liveId, "count", count)),
                new Consumer<Integer>() {
                    @Override
                    public void accept(Integer total) {
                        // The server's total after the likes replaces the shown count. A null
                        // total leaves the count as it is.
                        if (room() != null && total != null) {
                            room().setLikes(total);
                        }
                    }
                });
    }

    @Override
    public void loadRedPackage(String serialId, String cityId) {
        run(LiveApi.get().getRedPackage(LiveApi.RED_PACKAGE, NewsService.params("liveId", liveId, "serialId", serialId,
                "cityId", cityId)), new Consumer<RedPackageActivityModel>() {
            @Override
            public void accept(RedPackageActivityModel activity) {
                // A null activity gives no call.
                if (room() != null && activity != null) {
                    room().onRedPackage(activity);
                }
            }
        });
    }

    /**
     * An unsuccessful HttpResult is dropped without any view call. Errors reach the view as
     * onError(throwable, 0), but only when it is an active room view.
     */
    private <T> void run(Observable<HttpResult<T>> call, final Consumer<T> done) {
        disposables.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<T>>() {
                    @Override
                    public void accept(HttpResult<T> result) throws Exception {
                        // Activity is checked first, so a response that arrives after the view
                        // went inactive is dropped even if successful.
                        if (isViewActive() && result.isSuccess()) {
                            done.accept(result.data);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (room() != null && isViewActive()) {
                            room().onError(throwable, 0);
                        }
                    }
                }));
    }
}
