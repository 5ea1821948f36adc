/*
 * Drives the full-size playback overlay. It inflates its layout, binds the inherited seek bar,
 * loading, failure, replay and next-play views alongside its own quality and rate pickers, and
 * turns clicks into controlListener calls. Quality state comes in through setCurrentQuality or
 * selectQualityByUrl and goes out through onQualitySelected. The user sees the change through
 * showSwitchingTip and then showSwitchedTip, which share pendingQualityName. Seek progress is
 * turned into a time to fetch preview thumbnails from a TXImageSprite, which setSpriteInfo builds
 * and release frees. The pickers and tips close themselves through delayed posts of 5000 or 2000
 * ms.
 */
package com.ralvadex.lib.player.view.controller;

import static android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.ycplayer.PlayerConfig;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.bean.NextVideoInfo;
import com.ralvadex.lib.player.bean.SpriteInfo;
import com.ralvadex.lib.player.bean.VideoQuality;
import com.ralvadex.lib.player.view.BaseNextPlayView;
import com.ralvadex.lib.player.view.PointSeekBar;
import com.ralvadex.lib.player.view.VideoProgressLayout;
import com.ralvadex.lib.player.view.VodQualityView;
import com.ralvadex.lib.player.view.VodRateView;
import com.ralvadex.lib.player.view.VolumeBrightnessProgressLayout;
import com.tencent.rtmp.TXImageSprite;

import java.util.ArrayList;

public class VodControllerLarge extends VodControllerBase implements View.OnClickListener, VodQualityView.Callback, VodRateView.Callback {
    private static final String       TAG = "TCVodControllerLarge";


    private TextView                  qualityText;
    private ImageView                 pauseButton;
    private ImageView                 fullscreenButton;
    private ImageView                 backButton;
    private RelativeLayout            topLayout;
    private LinearLayout              bottomLayout;
    private TextView                  rateText;

    private VodRateView               rateView;
    private VodQualityView            qualityView;
    private TextView                  switchTipText;

    private Context                   controllerContext;
    /**
     * Name passed to the last showSwitchingTip call that had a non-empty name; showSwitchedTip
     * reuses it in its confirmation text.
     */
    private String                    pendingQualityName;
    /**
     * Thumbnail source for seek previews. It is null until setSpriteInfo runs in play state 1, and
     * releaseSprite sets it back to null.
     */
    private TXImageSprite             imageSprite;

    public VodControllerLarge(Context context) {
        super(context);
        initView(context);
    }

    public VodControllerLarge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VodControllerLarge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Every constructor ends here, so the views are bound after the superclass constructor has
     * run; inflater is inherited and must be ready by then.
     */
    private void initView(Context context) {
        this.controllerContext = context;
        inflater.inflate(R.layout.videoplayer_vod_controller_large, this);
        topLayout = findViewById(R.id.layout_top);
        baseBackButton = findViewById(R.id.iv_back);
        baseBackButton.setOnClickListener(this);
        bottomLayout = findViewById(R.id.layout_bottom);
        bottomLayout.setOnClickListener(this);
        replayLayout = findViewById(R.id.layout_replay);
        replayLayout.setOnClickListener(this);
        nextPlayView = findViewById(R.id.next_play_view);
        nextPlayView.setListener(this);
        loadingLayout = findViewById(R.id.rl_tip_loading);
        failText = findViewById(R.id.tv_tip_fail);
        failText.setOnClickListener(this);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);
        pauseButton = findViewById(R.id.iv_pause);
        pauseButton.setOnClickListener(this);
        currentTimeText = findViewById(R.id.tv_current);
        durationText = findViewById(R.id.tv_duration);
        seekBar = findViewById(R.id.seekbar_progress);
        seekBar.setProgress(0);
        seekBar.setOnSeekBarChangeListener(this);
        videoProgressBar = findViewById(R.id.pb_video_progress);
        videoProgressBar.setProgress(0);
        fullscreenButton = findViewById(R.id.iv_fullscreen);
        fullscreenButton.setOnClickListener(this);
        gestureLayout = findViewById(R.id.gesture_progress);
        progressLayout = findViewById(R.id.video_progress_layout);
        rateText = findViewById(R.id.tv_rate);
        rateText.setOnClickListener(this);

        rateView = findViewById(R.id.vodRateView);
        rateView.setCallback(this);
        qualityText = findViewById(R.id.tv_quality);
        qualityText.setOnClickListener(this);
        qualityView = findViewById(R.id.vodQualityView);
        qualityView.setCallback(this);
        switchTipText = findViewById(R.id.tv_tips_quality_change);
        // updateQualityText ignores a null currentQuality, so the label keeps its layout text
        // until a quality is known.
        updateQualityText(currentQuality);
        errorBackLayout = findViewById(R.id.ll_error_back);
        errorBackButton = findViewById(R.id.iv_error_back);
        errorBackButton.setOnClickListener(this);
        nextVideoTipText = findViewById(R.id.tv_next_video_tip);
    }

    @Override
    void showTopBar() {
        topLayout.setVisibility(View.VISIBLE);
    }

    @Override
    void showControls() {
        topLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.VISIBLE);
        videoProgressBar.setVisibility(View.GONE);
        qualityView.setVisibility(GONE);
        rateView.setVisibility(GONE);
        if (qualityList != null && qualityList.size() != 0) {
            qualityText.setVisibility(VISIBLE);
        } else {
            qualityText.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    void showLoading() {
        topLayout.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        pauseButton.setVisibility(View.GONE);
        videoProgressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        // Both back buttons report code 2. Opening a picker calls resetHideTimer. A tap on the
        // failure text retries and switches to the loading view at once, without waiting for a
        // player callback.
        int id = v.getId();
        if (id == R.id.iv_back
                || id == R.id.iv_error_back) {
            controlListener.onBackClick(2);

        } else if (id == R.id.iv_pause) {
            togglePause();

        } else if (id == R.id.tv_quality) {
            showQualityList();
            resetHideTimer();

        } else if (id == R.id.tv_rate) {
            showRateView();
            resetHideTimer();

        } else if (id == R.id.layout_replay) {
            onReplayClick();

        } else if (id == R.id.iv_fullscreen) {
            toggleFullscreen();

        } else if (id == R.id.tv_tip_fail) {
            onRetryClick();
            showLoading();
        }
    }

    /**
     * 设置码率的文字
     *
     * @param rate
     */
    public void setRateText(String rate) {
        // The rate label's visibility is read from the PlayerConfig singleton on each call, and
        // the text is set either way.
        if (PlayerConfig.getInstance()
                .isRateHidden()) {
            rateText.setVisibility(GONE);
        } else {
            rateText.setVisibility(VISIBLE);
        }
        rateText.setText(rate);
    }


    private void toggleFullscreen() {
        controlListener.onScreenModeChanged(1);
    }

    private void onBackClick() {
        controlListener.onBackClick(2);
    }

    /////////////////////////////////////////////////// Controls //////////////////////////////////////////////////////////

    private void hideTransientViews() {
        resetHideTimer();
    }

    // 显示视频质量列表
    private void showQualityList() {
        // A missing or empty list leaves the picker closed.
        if (qualityList == null || qualityList.size() == 0) {
            return;
        }
        qualityView.setVisibility(View.VISIBLE);
        // The highlighted row is matched to currentQuality by name only on the first opening;
        // later openings keep whatever row the picker already holds. Rows with a null name are
        // skipped.
        if (!defaultQualityApplied && currentQuality != null) {
            for (int i = 0; i < qualityList.size(); i++) {
                VideoQuality quality = qualityList.get(i);
                if (quality == null || quality.name == null) {
                    continue;
                }
                if (quality.name.equals(currentQuality.name)) {
                    qualityView.setDefaultSelectedQuality(i);
                    break;
                }
            }
            defaultQualityApplied = true;
        }
        qualityView.setVideoQualityList(qualityList);
        // Closes the picker 5000 ms later; each opening posts its own hide.
        qualityView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (qualityView != null) {
                    qualityView.setVisibility(View.GONE);
                }
            }
        }, 5000);
    }

    private void showRateView() {
        rateView.setVisibility(View.VISIBLE);
        // Closes the rate picker 5000 ms after each opening, the same way as the quality picker.
        rateView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (rateView != null) {
                    rateView.setVisibility(View.GONE);
                }
            }
        }, 5000);
        if (controlListener != null) {
            // 显示码率列表
            controlListener.onControllerShown();
        }
    }


    /**
     * Select the quality display on the controller by URL.
     *
     * @param url The URL of the selected quality
     */
    @Override
    protected void selectQualityByUrl(String url) {
        // Matches by URL, unlike the name match in showQualityList, and stops at the first hit;
        // with no match, neither the picker row nor the label changes.
        if (qualityList == null || qualityList.size() == 0)
                return;
        for (int i = 0; i < qualityList.size(); i++) {
            VideoQuality quality = qualityList.get(i);
            if (quality != null && quality.url != null && quality.url.equals(url)) {
                qualityView.setDefaultSelectedQuality(i);
                updateQualityText(quality);
                break;
            }
        }
    }

    public void setCurrentQuality(VideoQuality quality) {
        // The quality is stored and the label updated before the list check, so the label changes
        // even when no list is loaded yet; the picker row is then matched by URL.
        currentQuality = quality;
        updateQualityText(quality);
        if (qualityList == null || qualityList.size() == 0) {
            return;
        }
        for (int i = 0; i < qualityList.size(); i++) {
            VideoQuality q = qualityList.get(i);
            if (q != null && q.url != null && q.url.equals(currentQuality.url)) {
                qualityView.setDefaultSelectedQuality(i);
                break;
            }
        }
    }

    private void updateQualityText(VideoQuality quality) {
        // Both checks matter: the label may not be bound yet and the quality may be null.
        if (qualityText != null && quality != null) {
            qualityText.setText(quality.getQualityTitle());
        }
    }

    //////////////////////////////// Handle player callbacks /////////////////////////////////////

    public void setPauseSelected(boolean selected) {
        if (selected) {
            pauseButton.setSelected(true);
        } else {
            pauseButton.setSelected(false);
        }
    }

    @Override
    public void onVideoUrlChanged(String videoUrl) {
        super.onVideoUrlChanged(videoUrl);
    }

    @Override
    protected void onProgressChanged(int progress) {
        // Base handling runs first, then the preview thumbnail follows the new position.
        super.onProgressChanged(progress);
        setThumbnail(progress);
    }


    private void setThumbnail(int progress) {
        // Maps seek progress to a media time. Example: progress 25 with max 100 gives 0.25, and a
        // duration of 200 gives 50 in whatever units getDuration uses. With no sprite, or no
        // bitmap for that time, the previous thumbnail stays.
        int max = seekBar.getMax();
        float p = progress / (float) max;
        float time = controlListener.getDuration() * p;
        if (imageSprite != null) {
            Bitmap b = imageSprite.getThumbnail(time);
            if (b != null) {
                progressLayout.setThumbnail(b);
            }
        }
    }

    private int getScreenWidth() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // After the base handling, state 1 shows the duration text, state 2 hides it and sets the
        // seek bar to 100, and state 3 hides it; other values leave it as it is.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case 1:
                durationText.setVisibility(VISIBLE);
                break;
            case 2:
                durationText.setVisibility(View.GONE);
                seekBar.setProgress(100);
                break;
            case 3:
                durationText.setVisibility(GONE);
                break;
        }
    }

    @Override
    public void clearSeekPoints() {
        super.clearSeekPoints();
        // Gives the seek bar a fresh empty list so that no markers stay drawn.
        ArrayList<PointSeekBar.SeekPoint> pointList = new ArrayList<>();
        seekBar.setPointList(pointList);
    }

    @Override
    public void onQualitySelected(VideoQuality quality) {
        // Quality picker callback: the choice goes to controlListener and the picker closes.
        controlListener.onQualitySelected(quality);
        qualityView.setVisibility(GONE);
    }

    public void showSwitchingTip(String currentQualityName) {
        // A null or empty name does nothing, so pendingQualityName keeps its old value. Otherwise
        // the name is drawn in one color and the fixed text after it in another. The spans split
        // at the name's length: a 2-character name is colored over 0–2 and the suffix from 2 to
        // the end.
        if (!TextUtils.isEmpty(currentQualityName)) {
            pendingQualityName = currentQualityName;
            switchTipText.setVisibility(VISIBLE);
            setSwitchTipVisible(true);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(currentQualityName);
            int length = builder.length();
            // 设置字体颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3377ff")), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append("切换中，请稍后…");
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), length, builder.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            switchTipText.setText(builder);
        }
    }

    public void showSwitchedTip() {
        // Only a tip that is already visible gets confirmed. With a remembered name it shows the
        // confirmation text and hides it after 2000 ms; without one it hides at once.
        // setSwitchTipVisible(false) runs in every case except a null switchTipText.
        if (switchTipText == null) {
            return;
        }
        int visibility = switchTipText.getVisibility();
        if (visibility == View.VISIBLE) {
            if (!TextUtils.isEmpty(pendingQualityName)) {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append("您已切换到");
                int length = builder.length();
                // 设置字体颜色
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append(pendingQualityName);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3377ff")), length, builder.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
                switchTipText.setText(builder);
                switchTipText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (switchTipText != null) {
                            switchTipText.setVisibility(GONE);
                        }
                    }
                }, 2000);
            } else {
                switchTipText.setVisibility(View.GONE);
            }
        }
        setSwitchTipVisible(false);
    }

    @Override
    public void onNextVideoInfo(NextVideoInfo info) {
        // Rate picker callback: forwards the choice, closes the picker, shows the confirmation tip
        // and stores the info in the PlayerConfig singleton.
        controlListener.onRateSelected(info);
        rateView.setVisibility(GONE);
        showNextVideoTip(info);
        PlayerConfig.getInstance().setNextVideoInfo(info);
    }

    public void showNextVideoTip(NextVideoInfo info) {
        // The tip is made visible before the name check. With an empty name it ends hidden and the
        // rate label stays unchanged; otherwise the rate label takes info.rateDescription and the
        // tip hides after 2000 ms.
        String name = info.name;
        switchTipText.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(name)) {
            rateText.setText(info.rateDescription);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append("您已切换到");
            int length = builder.length();
            // 设置字体颜色
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffffff")), 0, length, SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(name);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#3377ff")), length, builder.length(), SPAN_EXCLUSIVE_EXCLUSIVE);
            switchTipText.setText(builder);
            switchTipText.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (switchTipText != null) {
                        switchTipText.setVisibility(GONE);
                    }
                }
            }, 2000);
        } else {
            switchTipText.setVisibility(View.GONE);
        }
        setSwitchTipVisible(false);
    }

    // 修改缩略图
    public void setSpriteInfo(SpriteInfo spriteInfo) {
        // Any previous sprite is released first. progressLayout gets true when there are no sprite
        // images (null info, or a null or empty URL list) and false otherwise.
        if (imageSprite != null) {
            releaseSprite();
        }
        int visibility = spriteInfo == null ||
                spriteInfo.imageUrls == null ||
                spriteInfo.imageUrls.size() == 0 ? GONE : VISIBLE;
        progressLayout.setProgressVisibility(visibility == View.GONE);

        // A new sprite is built only in play state 1. In any other state imageSprite stays null,
        // and setThumbnail then shows no new previews.
        if (playState == 1) {
            imageSprite = new TXImageSprite(getContext());
            if (spriteInfo != null) {
                imageSprite.setVTTUrlAndImageUrls(spriteInfo.vttUrl, spriteInfo.imageUrls);
            } else {
                // Null info still creates a sprite, which is given null URLs.
                imageSprite.setVTTUrlAndImageUrls(null, null);
            }
        }
    }

    @Override
    public void release() {
        // Base release runs first, then the sprite is freed. releaseSprite does nothing when the
        // sprite is already null, so repeated calls are harmless.
        super.release();
        releaseSprite();
    }

    private void releaseSprite() {
        if (imageSprite != null) {
            imageSprite.release();
            imageSprite = null;
        }
    }

}
