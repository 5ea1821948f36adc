/*
 * Decides which row of TestPlayerActivity's list acts on video playback through VideoPlayUtils,
 * using the activity's public recyclerView and layoutManager. scheduleVideoPlay posts a message
 * that a main-looper Handler delivers one second later to requestPlayAt, which goes through
 * playVideoAt. playVisibleVideo scans the visible rows for an outward-video holder inside fixed
 * pixel limits and either plays or pauses at the first match. cancelPendingPlay drops queued
 * messages, and pauseUnlessOutward pauses for any page tag other than "Video_Outward".
 */
package cn.mf.app.test;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.mf.app.R;

import com.ralvadex.carmodel.adapter.CarVideoOutWardAdapter;
import com.ralvadex.carmodel.bean.CarRelatedVideoBean;
import com.ralvadex.carmodel.utils.VideoPlayUtils;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.library.ylog.YLog;

public class VideoOutwardHelper {
    private TestPlayerActivity activity;
    /**
     * The what code that marks a delayed play request; handleMessage ignores every other code.
     */
    private static final int playMessageId = 1001;

    public VideoOutwardHelper(TestPlayerActivity activity) {
        this.activity = activity;
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whatever thread scheduled
     * the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override public void handleMessage(Message msg) {
            if (msg.what == playMessageId) {
                // arg1 carries the adapter position that scheduleVideoPlay stored.
                requestPlayAt(msg.arg1);
            }
        }
    };

    public void pauseUnlessOutward(String fromPage) {
        // The comparison ignores case; a null fromPage does not match, so it also pauses.
        if (!"Video_Outward".equalsIgnoreCase(fromPage)) {
            pauseVideo();
        }
    }

    private void pauseVideo() {
        // Pausing and logging happen only while something is playing, so repeated calls do
        // nothing.
        if (VideoPlayUtils.isPlaying()) {
            VideoPlayUtils.pause();
            YLog.debug("LinearLayoutManagerTest", "pauseVideoByIndex:");
        }
    }

    /**
     * Takes the first and last visible positions and their views, then tests each row in between.
     * A row qualifies when its holder is a CarVideoOutWardViewHolder, its top is above -160, its
     * bottom is between 501 and the screen height, and it is not VideoPlayUtils' current position.
     * For example, on a 1920 px screen, a row at top -100 and bottom 700 qualifies, while one at
     * bottom 450 or 1950 does not.
     */
    public void playVisibleVideo(boolean autoPlay) {
        int mWindowHeight = CommonUtils.getScreenHeight();
        final int visibleFirstItem = activity.layoutManager.findFirstVisibleItemPosition();
        final int visibleCompletelyItem = activity.layoutManager.findLastVisibleItemPosition();
        View firstView = activity.layoutManager.findViewByPosition(visibleFirstItem);
        View lastView = activity.layoutManager.findViewByPosition(visibleCompletelyItem);
        // An edge position with no laid-out view, as in an empty list, ends the method before any
        // row is tested.
        if (firstView == null || lastView == null) {
            return;
        }
        final int firstVisibleItemT = firstView.getTop();
        final int firstVisibleItemB = firstView.getBottom();
        final int lastVisibleItemT = lastView.getTop();
        final int lastVisibleItemB = lastView.getBottom();
        YLog.debug("LinearLayoutManagerTest", "第一个Item头部距离顶部距离:" + firstVisibleItemT);
        YLog.debug("LinearLayoutManagerTest", "第一个Item底部距离顶部距离:" + firstVisibleItemB);
        YLog.debug("LinearLayoutManagerTest", "第二个Item头部距离顶部距离:" + lastVisibleItemT);
        YLog.debug("LinearLayoutManagerTest", "第二个Item底部距离顶部距离:" + lastVisibleItemB);
        YLog.debug("LinearLayoutManagerTest", "第一个可见的Item:" + visibleFirstItem);
        YLog.debug("LinearLayoutManagerTest", "最后一个可见的Item:" + visibleCompletelyItem);
        // Requires the last position to be greater than the first, so with a single visible row
        // nothing is played or paused.
        if (visibleFirstItem != -1 && visibleFirstItem >= 0
                && visibleCompletelyItem != -1 && visibleCompletelyItem >= 0
                && visibleCompletelyItem > visibleFirstItem) {
            for (int i = visibleFirstItem; i <= visibleCompletelyItem; i++) {
                View currentItem = activity.layoutManager.findViewByPosition(i);
                RecyclerView.ViewHolder viewHolder = activity.recyclerView.getChildViewHolder(currentItem);
                if (viewHolder instanceof CarVideoOutWardAdapter.CarVideoOutWardViewHolder) {
                    int currentItemTop = currentItem.getTop();
                    int currentItemBottom = currentItem.getBottom();
                    if (currentItemTop > -160 && currentItemBottom > 500
                            && currentItemBottom <= mWindowHeight
                            && VideoPlayUtils.getVideoPosition() != i) {
                        if (autoPlay) {
                            playVideoAt(i);
                        } else {
                            pauseVideo();
                        }
                        // Only the first qualifying row is acted on.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Looks the row up by adapter position, so it returns without effect when the row has no bound
     * holder, lacks video_info_content, or has a null tag.
     */
    private void playVideoAt(int index) {
        RecyclerView.ViewHolder viewHolder = activity.recyclerView.findViewHolderForAdapterPosition(index);
        if (viewHolder != null) {
            View currentItem = viewHolder.itemView;
            if (currentItem != null) {
                ViewGroup videoInfoLayout = (ViewGroup) currentItem.findViewById(R.id.video_info_content);
                if (videoInfoLayout != null) {
                    CarRelatedVideoBean carRelatedVideoBean =
                            (CarRelatedVideoBean) videoInfoLayout.getTag();
                    if (carRelatedVideoBean != null) {
                        VideoPlayUtils.pause();
                    }
                }
            }
        }
    }

    public void requestPlayAt(int position) {
        playVideoAt(position);
    }

    public void scheduleVideoPlay(String fromPage, boolean stateIdle, int position) {
        if ("Video_Outward".equalsIgnoreCase(fromPage) && stateIdle) {
            // Message.obtain takes a message from the global pool instead of allocating one.
            Message videoMessage = Message.obtain();
            videoMessage.arg1 = position;
            videoMessage.what = playMessageId;
            // Earlier queued requests are not replaced, so each call made within the second
            // triggers its own requestPlayAt.
            handler.sendMessageDelayed(videoMessage, 1000);
        }
    }

    public void cancelPendingPlay() {
        // A null token removes every queued message and runnable on this handler, including
        // pending play requests.
        handler.removeCallbacksAndMessages(null);
        handler.removeMessages(playMessageId);
    }
}
