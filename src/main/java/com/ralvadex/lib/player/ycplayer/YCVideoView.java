/*
 * Plays YCPlayerModel items on a VideoView whose player and render view come from the TX
 * factories, and can step through an optional next-play list. playModel reports the result of the
 * previous item through release(), picks the URL, and then either starts playback or hands the
 * item to the controller's LeLink path. setPlayState drives a PlayTimeRecorder, and on completion
 * it reports a PlayResult and plays the next item in the list. A start offset set through
 * setStartSeekTo is used once: either as the TX player's start time in initPlayer, or through
 * seekTo when state 2 is reached. PlayResult reports are built from the recorded time, which is
 * reset after each report, and are sent on completion, on release, on onRecordPlayResult and on
 * listener removal.
 */
package com.ralvadex.lib.player.ycplayer;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import player.ControllerMessager;
import player.DimensUtil;
import player.VideoViewMessager;
import playercore.PlayTimeRecorder;
import playercore.PlayResultListener;

import com.ralvadex.lib.player.ycplayer.model.IVideoQuality;
import com.ralvadex.lib.player.ycplayer.model.PlayResult;
import com.ralvadex.lib.player.ycplayer.model.YCPlayerModel;
import com.ralvadex.lib.player.ycplayer.txsdkimple.TXPlayerWrapper;
import com.ralvadex.lib.player.ycplayer.txsdkimple.TxPlayerFactory;
import com.ralvadex.lib.player.ycplayer.txsdkimple.TxRenderViewFactory;
import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;
import com.tencent.rtmp.TXVodPlayer;

import java.util.List;

public class YCVideoView extends VideoView implements VideoViewMessager {
    public static final String TAG = "YcVideoView";
    /**
     * Set only through setVideoController, and null whenever the controller is not a
     * ControllerMessager, which is why every use checks it for null first.
     */
    private ControllerMessager videoController;

    private YCPlayerModel currentModel;
    private List<YCPlayerModel> nextPlayList;
    /**
     * Position of currentModel in nextPlayList; -1 means the first list entry is the next one to
     * play.
     */
    private int currentIndex;
    private PlayResultListener playResultListener;
    private PlayTimeRecorder playTimeRecorder;
    /**
     * Start offset in milliseconds; it is set to null once used, so it affects only one start.
     */
    private Long startSeekToMs;

    public YCVideoView(@NonNull Context context) {
        this(context, null);
    }

    public YCVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Passes -1 as the style attribute to the three-argument constructor.
        this(context, attrs, -1);
    }

    public YCVideoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The container starts transparent; setPlayState turns it black at state 3 and back to
        // transparent at state 0.
        mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
        setPlayerFactory(new TxPlayerFactory());
        setRenderViewFactory(new TxRenderViewFactory());
        playTimeRecorder = new PlayTimeRecorder();
    }

    @Override
    public void playModel(YCPlayerModel model) {
        if (model == null) {
            return;
        }
        // Runs before currentModel is replaced, so any result that release() reports still carries
        // the old model's videoId and videoType.
        release();
        // A model that is not in the list empties the list (the list the caller passed in, since
        // it is stored by reference), and getNextPlayerModel then returns null. A model that is in
        // the list sets currentIndex to its first equal entry.
        if (nextPlayList != null) {
            if (!nextPlayList.contains(model)) {
                currentIndex = 0;
                nextPlayList.clear();
            } else {
                currentIndex = nextPlayList.indexOf(model);
            }
        }
        currentModel = model;
        String videoURL = model.videoURL;
        if (videoController != null) {
            videoController.setPlayerModel(model);
            //清晰度时使用
            IVideoQuality videoQuality = videoController.getCurrentQualityInfo();
            // A non-empty quality URL from the controller replaces model.videoURL.
            if (videoQuality != null && !TextUtils.isEmpty(videoQuality.getQualityUrl())) {
                videoURL = videoQuality.getQualityUrl();
            }
        }

        setUrl(videoURL);
        // While AirPlay is active, start() is not called. The model either goes to AirPlay or is
        // refused with the AirPlay state set to 0.
        if (videoController != null && videoController.isLeLinkPlaying()) {
            // start() is not called in this branch, yet onPlayStart below still fires.
            if (model.canAirPlay) {
                videoController.replayOnLeLink();
            } else {
                videoController.showAirPlayRefuseTip(model.refuseAirPlayReason);
                videoController.onLeLinkConnectStatusChanged(0);
                videoController.showPlaceholder(model);
            }
        } else {
            if (videoController != null) {
                videoController.showPlaceholder(model);
            }
            start();
        }
        if (mMediaPlayer != null) {
            // Live items and ad items always play at 1.0x; other items use the speed from
            // PlayerConfig.
            if (!currentModel.isLiving && !currentModel.isAdVideo) {
                mMediaPlayer.setSpeed(PlayerConfig.getInstance().getPlaySpeed());
            } else {
                mMediaPlayer.setSpeed(1.0F);
            }
        }
        if (playResultListener != null) {
            playResultListener.onPlayStart(model);
        }
    }

    public void setNextPlayList(List<YCPlayerModel> playModelList) {
        // Starting at -1 makes getNextPlayerModel return entry 0 (-1 + 1) while the current item
        // is not in the list.
        currentIndex = -1;
        nextPlayList = playModelList;
    }

    public void playList(List<YCPlayerModel> list) {
        if (list != null && list.size() > 0) {
            nextPlayList = list;
            currentIndex = 0;
            // playModel recomputes currentIndex with indexOf, so the assignment above matters only
            // if that entry is not found.
            playModel(list.get(0));
        }
    }

    @Override
    public void setStartSeekTo(long seekToMs) {
        startSeekToMs = seekToMs;
    }


    public void setPlayResultListener(PlayResultListener playResultListener) {
        this.playResultListener = playResultListener;
    }

    public void removePlayResultListener(PlayResultListener playResultListener) {
        // Listeners are compared by reference; the listener being removed gets one last report
        // with the flag false, and the recorder is reset.
        if (this.playResultListener != null && playResultListener != null && this.playResultListener == playResultListener) {
            PlayResult playResult = buildPlayResult(true);
            if (playResult != null) {
                this.playResultListener.onPlayResult(playResult, false);
            }
            this.playResultListener = null;
        }
    }

    @Override
    public void onInfo(int what, int extra) {
        switch (what) {
            case 3:
                // Reaching state 3 here also starts the play-time recorder and turns the container
                // black, through setPlayState.
                setPlayState(3);
                // When the view is not visible in its window and the controller does not ask to
                // keep playing, pause() is called at once.
                if (mPlayerContainer.getWindowVisibility() != VISIBLE
                        && (videoController == null || !videoController.isLoopPlay())) {
                    pause();
                }
                break;
            case 701:
                setPlayState(6);
                break;
            case 702:
                setPlayState(7);
                break;
            case 10001:
                //重设视频旋转角度
                if (mRenderView != null) {
                    mRenderView.setVideoRotation(extra);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initPlayer() {
        super.initPlayer();
        if (mMediaPlayer instanceof TXPlayerWrapper) {
            TXVodPlayer player = ((TXPlayerWrapper) mMediaPlayer).getTxVodPlayer();
            if (player != null) {
                if (startSeekToMs != null) {
                    // Milliseconds become seconds for the TX player, for example 90000 ms gives
                    // 90.0 s. Clearing the field keeps state 2 from seeking again; with a player
                    // that is not a TX player the field stays set and state 2 does the seek.
                    player.setStartTime(startSeekToMs / 1000.0f);
                    startSeekToMs = null;
                } else {
                    // Without an offset the start time is set back to 0, so an earlier offset does
                    // not carry over.
                    player.setStartTime(0);
                }
            }
        }
    }

    @Override
    protected void setPlayState(int playState) {
        Log.d(TAG, "setPlayState: " + DimensUtil.getPlayStateName(playState));
        super.setPlayState(playState);
        switch (playState) {
            case 0:
                //回到初始状态
                playTimeRecorder.reset();
                mPlayerContainer.setBackgroundColor(Color.TRANSPARENT);
                break;
            case 2:
                if (startSeekToMs != null) {
                    // Used when initPlayer did not consume the offset; the seek happens at state
                    // 2, and the field is cleared so it runs once.
                    seekTo(startSeekToMs);
                    startSeekToMs = null;
                }
                break;
            case 3:
                //开始播放
                mPlayerContainer.setBackgroundColor(Color.BLACK);
                playTimeRecorder.start();
                break;
            case 4:
                //暂停播放
                playTimeRecorder.pause();
                break;
            case 5:
                //完成播放
                playTimeRecorder.pause();
                if (playResultListener != null) {
                    PlayResult playResult = buildPlayResult(true);
                    // The report is sent with the flag true and the recorder is reset. playModel
                    // below calls release(), which builds its report from the recorder after this
                    // reset.
                    if (playResult != null && playResult.getPlayLength() > 0) {
                        playResultListener.onPlayResult(playResult, true);
                    }
                }
                //播放下一个
                YCPlayerModel nextPlayerModel = getNextPlayerModel();
                // When no next item exists, for example the last entry of the list or no list at
                // all, playback stops at completion.
                if (nextPlayerModel != null) {
                    playModel(nextPlayerModel);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void setVideoController(@Nullable BaseVideoController mediaController) {
        super.setVideoController(mediaController);
        if (mediaController instanceof ControllerMessager) {
            videoController = (ControllerMessager) mediaController;
        } else {
            videoController = null;
        }
    }

    public void resetPlayTime() {
        playTimeRecorder.reset();
    }

    public long getReocrdPlayTime() {
        return playTimeRecorder.getRecordTime();
    }


    private PlayResult buildPlayResult(boolean reset) {
        if (mMediaPlayer == null) {
            return null;
        }
        // With no controller, the result is marked as auto play.
        boolean isAutoPlay = videoController == null ? true : videoController.getIsAutoPlayTag();
        long playLength = getReocrdPlayTime();
        // If no play time has been recorded, no result is built, so callers that get null send no
        // report.
        if (playLength <= 0) {
            return null;
        }
        // When there is no current model, the id "-1" and the type -1 are used; position and
        // duration come from the media player as it is now.
        PlayResult result = new PlayResult(currentModel != null ? currentModel.videoId : "-1",
                currentModel != null ? currentModel.videoType : -1, mMediaPlayer.getCurrentPosition(),
                mMediaPlayer.getDuration(), playLength, isAutoPlay);
        // The recorder is reset only after playLength has been read, so the next report counts
        // only time played after this one.
        if (reset) {
            resetPlayTime();
        }
        return result;
    }

    /**
     * 检查当前网络是否为流量网络，是则暂停播放并进行提示
     *
     * @return true表示当前为流量网络
     */
    public boolean checkMobileNetwork() {
        // When isInPlaybackState() is false, this returns early and the controller is not told.
        if (!isInPlaybackState()) {
            return false;
        }
        Log.d(TAG, "checkMobileAndShow: ");
        // Pauses only when showNetWarning returns true; the controller's warning is set both ways,
        // so it is cleared when the network is not mobile.
        boolean isMobilePlay = showNetWarning();
        if (isMobilePlay && mMediaPlayer != null) {
            pause();
        }

        if (videoController != null) {
            videoController.setNetWarningVisible(isMobilePlay);
        }
        return isMobilePlay;
    }

    @Override
    public YCPlayerModel getCurrentPlayerModel() {
        return currentModel;
    }

    @Override
    public YCPlayerModel getNextPlayerModel() {
        if (nextPlayList != null) {
            // Checks the bounds of the next index; for example, with currentIndex 2 and three
            // entries, index 3 is out of range and null is returned.
            int nextIndex = currentIndex + 1;
            if (nextIndex >= 0 && nextIndex < nextPlayList.size()) {
                return nextPlayList.get(nextIndex);
            }
        }
        return null;
    }

    @Override
    public void switchQuality(IVideoQuality quality) {
        if (quality == null) {
            return;
        }
        String newUrl = quality.getQualityUrl();
        if (TextUtils.isEmpty(newUrl)) {
            return;
        }

        if (mMediaPlayer instanceof TXPlayerWrapper) {
            // Stores the position in seconds before the player stops, for example 65400 ms gives
            // 65.4 s, so the new URL resumes where the old one was.
            float progressSec = mMediaPlayer.getCurrentPosition() / 1000f;
            // Both the view's URL and the player's data source are set to the new URL, so they
            // match.
            setUrl(newUrl);
            mMediaPlayer.setDataSource(newUrl, null);
            TXVodPlayer txVodPlayer = ((TXPlayerWrapper) mMediaPlayer).getTxVodPlayer();
            txVodPlayer.stopPlay(false);
            // The start time is set before startPlay so that playback opens at the saved position.
            txVodPlayer.setStartTime(progressSec);
            mCurrentPosition = 0;
            txVodPlayer.startPlay(newUrl);
            // Put back to 0 after starting, so a later start without an offset does not reuse this
            // position.
            txVodPlayer.setStartTime(0);
        } else {
            setUrl(newUrl);
            // Players that are not TX players restart the new URL through replay(false).
            replay(false);
        }
    }

    @Override
    public void setQuality(IVideoQuality quality) {
        if (quality == null) {
            return;
        }
        String newUrl = quality.getQualityUrl();
        if (TextUtils.isEmpty(newUrl)) {
            return;
        }
        // Only the URL is stored here; it is used at the next start, and current playback is not
        // changed.
        setUrl(newUrl);
    }

    @Override
    public void onRecordPlayResult() {
        if (playResultListener != null) {
            // Reports the time played so far with the flag true, and resets the recorder.
            PlayResult playResult = buildPlayResult(true);
            if (playResult != null && playResult.getPlayLength() > 0) {
                playResultListener.onPlayResult(playResult, true);
            }
        }
    }

    public void setKeepScreenOnWrapper(boolean on) {
        if (mPlayerContainer != null) {
            mPlayerContainer.setKeepScreenOn(on);
        }
    }

    public boolean getKeepScreenOnWrapper() {
        if (mPlayerContainer != null) {
            return mPlayerContainer.getKeepScreenOn();
        } else {
            // Returns false when there is no container.
            return false;
        }
    }

    @Override
    public boolean isInPlaybackState() {
        return super.isInPlaybackState();
    }

    @Override
    public void release() {
        // 记录播放结果
        if (mMediaPlayer != null && playResultListener != null) {
            // Runs before super.release() because buildPlayResult reads the position and duration
            // from mMediaPlayer and returns null when it is null.
            PlayResult playResult = buildPlayResult(true);
            if (playResult != null && playResult.getPlayLength() > 0) {
                playResultListener.onPlayResult(playResult, false);
            }
        }
        super.release();
    }
}
