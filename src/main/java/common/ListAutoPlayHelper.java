package common;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.lib.player.ycplayer.YCVideoView;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.NewsTools;

import java.util.List;

/**
 * Plays the first wholly visible playable row of a feed in place (a live room's preview), on
 * Wi-Fi only and muted, with one shared player: when the list stops scrolling the list calls
 * checkAutoPlay; the row gets the player through showVideo. Another row, a stop or the row
 * leaving the window takes the player back.
 */
public final class ListAutoPlayHelper {

    /** A row that can show the shared player. */
    public interface PlayableItem {
        void showVideo(YCVideoView videoView);

        boolean isVideoShowing();

        void hideVideo();
    }

    private static final ListAutoPlayHelper INSTANCE = new ListAutoPlayHelper();

    private YCVideoView videoView;
    private PlayableItem current;

    private ListAutoPlayHelper() {
    }

    public static ListAutoPlayHelper getInstance() {
        return INSTANCE;
    }

    /** Plays the first wholly visible playable row (items are the list's data, by adapter position). */
    public void checkAutoPlay(RecyclerView recyclerView, List<?> items) {
        if (recyclerView == null || !NetworkUtils.isWifiConnected()) {
            return;
        }
        Rect visible = new Rect();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (!(child instanceof PlayableItem)) {
                continue;
            }
            if (!child.getGlobalVisibleRect(visible) || visible.height() < child.getHeight()) {
                continue;
            }
            int position = recyclerView.getChildAdapterPosition(child);
            Object item = items != null && position >= 0 && position < items.size() ? items.get(position) : null;
            play((PlayableItem) child, item);
            return;
        }
        stopPlay();
    }

    public void play(RecyclerView recyclerView, List<?> items) {
        checkAutoPlay(recyclerView, items);
    }

    private void play(PlayableItem item, Object data) {
        if (item == current && item.isVideoShowing()) {
            return;
        }
        stopPlay();
        if (!(data instanceof News)) {
            return;
        }
        View row = (View) item;
        if (videoView == null) {
            videoView = new YCVideoView(row.getContext().getApplicationContext());
        }
        detach();
        current = item;
        item.showVideo(videoView);
        videoView.playModel(NewsTools.transToYCPlayerModel((News) data));
    }

    /** Stops the shown player and gives it back (the rows show their covers). */
    public void stopPlay() {
        if (current != null) {
            current.hideVideo();
            current = null;
        }
        if (videoView != null) {
            videoView.release();
            detach();
        }
    }

    public void pause() {
        stopPlay();
    }

    public void stopAutoPlay() {
        stopPlay();
    }

    /** The row with the player went away: the player is let go. */
    public void release() {
        stopPlay();
        videoView = null;
    }

    private void detach() {
        if (videoView != null && videoView.getParent() instanceof ViewGroup) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
    }
}
