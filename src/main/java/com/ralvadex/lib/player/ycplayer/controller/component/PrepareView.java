/*
 * Drives the overlay shown before playback. onPlayStateChanged(int) switches it between a start
 * button over a thumbnail, a loading view, a network warning, or hiding the whole overlay.
 * applyConfig(...) should run before loadThumb(...), because its autoPlay flag decides whether a
 * thumbnail is loaded, and it also sets the NetWarningHandler that can suppress the warning. The
 * allow-mobile button closes the warning, enables mobile-network play, resumes playback through
 * the attached ControlWrapper, and notifies the messenger and the click listener. Each
 * collaborator comes from its own setter or from attach(), so each is null-checked before use.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import player.ClickEventListener;
import player.ControllerMessager;
import player.NetWarningHandler;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.player.VideoViewManager;
import carmodel.presenter.ImageLoader;

/**
 * Overlay shown before playback starts, with a thumbnail, a start button, a loading indicator and
 * a network warning. Its visibility follows the play state passed to onPlayStateChanged(int).
 */
public class PrepareView extends FrameLayout implements IControlComponent {

    private ImageView thumbView;
    private ImageView startPlayView;
    private RelativeLayout loadingView;
    private FrameLayout netWarningLayout;
    private TextView freeMobileButton;

    /**
     * Set by attach() and null until then, so the allow-mobile click checks it before calling
     * start().
     */
    private com.dueeeke.videoplayer.controller.ControlWrapper controlWrapper;
    /**
     * Starts true, so without applyConfig, loadThumb still loads the thumbnail. applyConfig
     * overwrites it with builder.getControlsVisible().
     */
    private boolean autoPlay = true;
    private ControllerMessager messenger;
    private ClickEventListener clickListener;
    /**
     * When non-null, this handler can veto showing the warning and is told when a visible warning
     * is dismissed.
     */
    private NetWarningHandler netWarningHandler;

    public PrepareView(@NonNull Context context) {
        this(context, null);
    }

    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Both shorter constructors funnel here with a defStyleAttr of -1. The layout is inflated and
     * attached to this view first, so the findViewById calls that follow can find its children.
     */
    public PrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_yc_layout_prepare_view, this, true);
        thumbView = findViewById(R.id.thumb);
        startPlayView = findViewById(R.id.start_play);
        loadingView = findViewById(R.id.loading);
        netWarningLayout = findViewById(R.id.net_warning_layout);

        findViewById(R.id.bt_allow_mobile).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The warning and the whole overlay are hidden before playback is resumed, so the
                // overlay is already gone when start() and any pending play run.
                showNetWarning(false);
                // The flag is set on the shared VideoViewManager instance rather than on this
                // view, and it is set before start() is called.
                VideoViewManager.instance().setPlayOnMobileNetwork(true);
                if (controlWrapper != null) {
                    controlWrapper.start();
                }
                if (messenger != null) {
                    // Clears the messenger's auto-play tag, then replays on LeLink only when
                    // isLeLinkPlaying() reports true.
                    messenger.setIsAutoPlayTag(false);
                    if (messenger.isLeLinkPlaying()) {
                        messenger.replayOnLeLink();
                    }
                }
                if (clickListener != null) {
                    clickListener.onAllowMobileClick();
                }
            }
        });
        freeMobileButton = findViewById(R.id.bt_go_free_mobile);
        freeMobileButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onGoFreeMobileClick();
                }
            }
        });
    }

    /**
     * A null builder leaves the current handler and autoPlay unchanged. If this is called after
     * loadThumb, the new autoPlay value does not affect the thumbnail already shown.
     */
    public void applyConfig(YCStandardVideoController.Builder builder) {
        if (builder == null) {
            return;
        }

        netWarningHandler = builder.getThemeConfig();
        autoPlay = builder.getControlsVisible();
    }

    public void setClickEvent(ClickEventListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setControllerMessager(ControllerMessager messenger) {
        this.messenger = messenger;
    }

    /**
     * When autoPlay is true, the view gets a black background and a non-empty URL is loaded
     * through ImageLoader, while a null or empty one clears the image. When autoPlay is false, the
     * image is cleared and the background is left as it was. For example, autoPlay false with a
     * valid thumb URL still shows no image.
     */
    public void loadThumb(String thumb) {
        if (autoPlay) {
            thumbView.setBackgroundColor(Color.BLACK);
            if (!TextUtils.isEmpty(thumb)) {
                ImageLoader.load(thumb).into(thumbView);
            } else {
                thumbView.setImageDrawable(null);
            }
        } else {
            thumbView.setImageDrawable(null);
        }
    }

    @Override
    public void attach(@NonNull com.dueeeke.videoplayer.controller.ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {

    }

    @Override
    public void onPlayerStateChanged(int duration) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public void setProgress(int currentPosition, int duration) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States without a case, such as 2 or 6, leave the overlay exactly as it is.
        switch (playState) {
            case -1:
                this.setVisibility(View.GONE);
                break;
            // Resets to the start button over the thumbnail. Loading and warning are hidden so
            // that a leftover from state 1 or 8 does not stay on screen.
            case 0:
                this.setVisibility(VISIBLE);
                this.bringToFront();
                loadingView.setVisibility(View.GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayView.setVisibility(VISIBLE);
                thumbView.setVisibility(VISIBLE);
                break;
            // Shows only the loading view on top. thumbView is not touched, so whatever state 0
            // left stays behind it.
            case 1:
                this.bringToFront();
                this.setVisibility(VISIBLE);
                startPlayView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                loadingView.setVisibility(VISIBLE);
                break;
            case 3:
            case 4:
                this.setVisibility(GONE);
                break;
            case 5:
                this.setVisibility(GONE);
                break;
            // Goes through showNetWarning so that the handler veto and the free-mobile check apply
            // here too.
            case 8:
                showNetWarning(true);
                break;
            case 7:
                this.setVisibility(GONE);
                break;
        }
    }

    /**
     * Acts only on a change: it shows when the warning is GONE and hides when it is VISIBLE.
     * Repeated calls with the same flag therefore do nothing, and onNetWarningShown(1) fires once
     * per appearance. A warning that is INVISIBLE is neither shown nor hidden.
     */
    public void showNetWarning(boolean isShow) {
        if (isShow) {
            if (netWarningLayout.getVisibility() == View.GONE) {
                // An intercepted warning returns before any view changes, leaving the overlay as
                // it was.
                if (null != netWarningHandler && netWarningHandler.isNetWarningIntercepted()) {
                    return;
                }
                this.setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                // The free-mobile button shows only when a listener exists and
                // isFreeMobileEnabled() is true. This is re-checked on every showing.
                if (clickListener != null && clickListener.isFreeMobileEnabled()) {
                    freeMobileButton.setVisibility(VISIBLE);
                } else {
                    freeMobileButton.setVisibility(GONE);
                }
                if (clickListener != null) {
                    clickListener.onNetWarningShown(1);
                }
            }
        } else if (netWarningLayout.getVisibility() == View.VISIBLE) {
            // Hiding the warning also hides the whole overlay, even if the start button or
            // thumbnail were visible under it.
            this.setVisibility(GONE);
            netWarningLayout.setVisibility(GONE);
            if (null != netWarningHandler) {
                netWarningHandler.onNetWarningDismissed();
            }
        }
    }
}
