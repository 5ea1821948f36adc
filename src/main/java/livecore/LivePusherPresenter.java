/*
 * Serves both live host pages through one private Page adapter, so the timing, polling and request
 * code is written once. A main-looper Handler runs two loops. One is a one-second tick that
 * advances and shows the elapsed time while timing is on. The other is a five-second poll for new
 * comments and the audience count, started by startLive. Older comment pages come from
 * loadComments. lastNewId is raised by the first page and by each poll, and it is the cursor for
 * new comments. destroy removes all Handler callbacks and disposes the tracked requests.
 */
package livecore;

import android.os.Handler;
import android.os.Looper;

import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.live.model.LiveApi;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.live.model.LiveCommentsModel;
import com.ralvadex.live.model.LiveNewMsgModel;
import com.ralvadex.live.model.LiveOverModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;

/**
 * The live host pages' presenter (landscape and portrait): the elapsed live time while pushing,
 * the comments (older pages on pull, new ones and the audience count polled while live), the
 * push permission, and the live status on the server; ending the live shows its counts.
 */
public class LivePusherPresenter implements LivePusherContract.Presenter, LiveOverContract.Presenter {
    /**
     * Milliseconds between polls for new comments and the audience count.
     */
    static final long POLL_MS = 5000;
    /**
     * Number of comments asked for per older page.
     */
    private static final int PAGE_SIZE = 20;

    /** What the two pages are told, under the names each page has. */
    private interface Page {
        boolean isActive();

        void liveOver(LiveOverModel model);

        void pushState(boolean canPush, String message);

        void comments(LiveCommentsModel model, boolean first);

        void refreshDone();

        void newMessages(List<LiveChatMsg> messages);

        void recordTime(String time);

        void audience(int count);
    }

    private final Page page;
    private final long liveId;
    private final LiveApi api = RetrofitProvider.createService(LiveApi.class);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Each SerialDisposable holds only the latest poll request, and setting a new one disposes the
     * previous one. A slow reply therefore cannot land after the next poll has started.
     */
    private final SerialDisposable pollComments = new SerialDisposable();
    private final SerialDisposable pollStats = new SerialDisposable();
    /**
     * Seconds shown as the record time; starts from the relativeTime passed in, never below 0.
     */
    private long elapsedSeconds;
    /**
     * Guards the tick: pauseTimer clears it, so a tick already queued stops without rescheduling.
     */
    private boolean timing;
    /**
     * Highest comment id seen, sent as the after-id of each new-comment poll.
     */
    private long lastNewId;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // A tick that runs after pauseTimer ends here and does not post itself again.
            if (!timing) {
                return;
            }
            elapsedSeconds++;
            page.recordTime(format(elapsedSeconds));
            // The tick posts itself again, so time advances one second per tick while timing
            // holds.
            handler.postDelayed(this, 1000);
        }
    };

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            pollNew();
            // The poll always posts itself again; only removeCallbacks in startLive and endLive,
            // or destroy's removal of all callbacks, stops it.
            handler.postDelayed(this, POLL_MS);
        }
    };

    public LivePusherPresenter(final LivePusherContract.View view, long liveId, int status, int totalVisit,
                               long relativeTime, int likes, String title) {
        this(new Page() {
            public boolean isActive() {
                return view.isActive();
            }

            public void liveOver(LiveOverModel model) {
                view.onLiveOver(model);
            }

            public void pushState(boolean canPush, String message) {
                view.onPushStatus(canPush, message);
            }

            public void comments(LiveCommentsModel model, boolean first) {
                view.onCommentsLoaded(model, first);
            }

            public void refreshDone() {
                view.stopRefreshing();
            }

            public void newMessages(List<LiveChatMsg> messages) {
                // The landscape view takes single messages, so the batch is split and each message
                // is wrapped.
                for (LiveChatMsg message : messages) {
                    view.onNewMessage(new LiveNewMsgModel(message));
                }
            }

            public void recordTime(String time) {
                view.onRecordTime(time);
            }

            public void audience(int count) {
                view.onAudienceCount(count);
            }
        }, liveId, relativeTime);
    }

    public LivePusherPresenter(final LiveOverContract.LiveOverView view, long liveId, int status, int totalVisit,
                               long relativeTime, int likes, String title) {
        this(new Page() {
            public boolean isActive() {
                return view.isActive();
            }

            public void liveOver(LiveOverModel model) {
                view.showLiveOver(model);
            }

            public void pushState(boolean canPush, String message) {
                view.onPlayStateChanged(canPush, message);
            }

            public void comments(LiveCommentsModel model, boolean first) {
                view.onCommentsLoaded(model, first);
            }

            public void refreshDone() {
                view.finishRefreshing();
            }

            public void newMessages(List<LiveChatMsg> messages) {
                view.onNewMessages(messages);
            }

            public void recordTime(String time) {
                view.onRecordTime(time);
            }

            public void audience(int count) {
                view.onAudienceCount(count);
            }
        }, liveId, relativeTime);
    }

    private LivePusherPresenter(Page page, long liveId, long relativeTime) {
        this.page = page;
        this.liveId = liveId;
        // A negative relativeTime is clamped to 0, so the clock starts at 00:00:00.
        this.elapsedSeconds = Math.max(0, relativeTime);
    }

    static String format(long seconds) {
        // Hours do not wrap. Example: 3725 seconds gives 01:02:05, and 90000 gives 25:00:00.
        return String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }

    private <T> Observable<T> onMain(Observable<T> request) {
        // Runs the request and delivers its result on the threads set by
        // SchedulerUtils.applySchedulers.
        return request.compose(SchedulerUtils.<T>applySchedulers());
    }

    @Override
    public void loadComments(final long lastBarrageId) {
        disposables.add(onMain(api.getComments(liveId, lastBarrageId, PAGE_SIZE)).subscribe(result -> {
            if (!page.isActive()) {
                return;
            }
            // A null reply or null data becomes an empty model, and a null comment list becomes an
            // empty list, so the page always gets a model with a list.
            LiveCommentsModel model = result == null || result.data == null ? new LiveCommentsModel() : result.data;
            if (model.common == null) {
                model.common = new ArrayList<>();
            }
            // Only the first page (id 0) seeds the new-comment cursor. Example: a first page with
            // ids 40 to 59 raises lastNewId from 0 to 59.
            if (lastBarrageId == 0) {
                for (LiveChatMsg msg : model.common) {
                    lastNewId = Math.max(lastNewId, msg.barrageId);
                }
            }
            page.comments(model, lastBarrageId == 0);
            // refreshDone runs on success and on error, so the pull indicator stops either way
            // while the page is active.
            page.refreshDone();
        }, error -> {
            if (page.isActive()) {
                page.refreshDone();
            }
        }));
    }

    private void pollNew() {
        pollComments.set(onMain(api.getNewComments(liveId, lastNewId)).subscribe(result -> {
            // Empty or failed replies leave the cursor unchanged, so the next poll asks from the
            // same id.
            if (!page.isActive() || result == null || result.data == null || result.data.isEmpty()) {
                return;
            }
            for (LiveChatMsg msg : result.data) {
                lastNewId = Math.max(lastNewId, msg.barrageId);
            }
            page.newMessages(result.data);
        }, error -> {
        }));
        // Errors of both requests are swallowed, and the next poll tick tries again.
        pollStats.set(onMain(api.getStats(liveId)).subscribe(result -> {
            if (page.isActive() && result != null && result.data != null) {
                page.audience(result.data.totalVisit);
            }
        }, error -> {
        }));
    }

    @Override
    public void startTimer() {
        // Calling again while running does nothing, so the tick is never queued twice.
        if (!timing) {
            timing = true;
            handler.postDelayed(tick, 1000);
        }
    }

    @Override
    public void pauseTimer() {
        timing = false;
        // Both the flag and the queued tick are cleared. elapsedSeconds is kept, so a restart
        // continues from it.
        handler.removeCallbacks(tick);
    }

    @Override
    public void onPushStarted() {
        startTimer();
    }

    @Override
    public void onPushStopped() {
        pauseTimer();
    }

    @Override
    public void onNetworkError() {
        pauseTimer();
    }

    @Override
    public void onPushError() {
        // A push error is handled as a network error: the clock pauses.
        onNetworkError();
    }

    /** The stream reaches the server again: time runs again. */
    @Override
    public void onPushConnected() {
        startTimer();
    }

    @Override
    public long getRelativeTime() {
        return elapsedSeconds;
    }

    /** The live is on: the server is told, comments and the audience are followed. */
    @Override
    public void startLive() {
        // Status 1 is sent here and 2 in endLive. On failure the page is shown a fixed
        // network-error text with pushing disallowed, but polling starts anyway.
        disposables.add(onMain(api.setStatus(liveId, 1)).subscribe(result -> {
        }, error -> {
            if (page.isActive()) {
                page.pushState(false, "网络连接失败");
            }
        }));
        // Removing first keeps a repeated startLive from running two poll loops.
        handler.removeCallbacks(poll);
        handler.post(poll);
    }

    @Override
    public void checkCanPush() {
        requestPushState();
    }

    @Override
    public void requestPushState() {
        disposables.add(onMain(api.getPushState(liveId)).subscribe(result -> {
            if (page.isActive()) {
                // A missing reply or missing data means no pushing and an empty message.
                boolean canPush = result != null && result.data != null && result.data.canPush;
                String message = result == null || result.data == null ? "" : result.data.message;
                page.pushState(canPush, message);
            }
        }, error -> {
            if (page.isActive()) {
                page.pushState(false, "网络连接失败");
            }
        }));
    }

    /** The live is over: the server is told, then its counts are shown. */
    @Override
    public void endLive() {
        pauseTimer();
        // Polling stops before the status request, so no more comment or audience polls go out
        // while the live ends.
        handler.removeCallbacks(poll);
        // Not cleared at destroy: the page finishes right after, and the counts page follows the answer.
        onMain(api.setStatus(liveId, 2).flatMap(ok -> api.getStats(liveId))).subscribe(result -> {
            // Stats are fetched only after the status change succeeds; if either request fails,
            // nothing is shown.
            if (result != null && result.data != null) {
                page.liveOver(result.data);
            }
        }, error -> {
        });
    }

    @Override
    public void stopLive() {
        endLive();
    }

    @Override
    public void destroy() {
        pauseTimer();
        // Clears every queued tick and poll, while pauseTimer above also resets the flag.
        handler.removeCallbacksAndMessages(null);
        disposables.clear();
        // Cancels any poll request still in flight.
        pollComments.dispose();
        pollStats.dispose();
    }
}
