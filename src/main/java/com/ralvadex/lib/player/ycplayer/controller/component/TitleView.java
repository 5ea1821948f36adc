/*
 * Manages a top bar over the player. applyConfig(...) records per-button visibility in a
 * SparseBooleanArray keyed by view id, and updateViewVisibility(...) applies those entries, so
 * applyConfig must run before the mode callbacks or every entry reads as false.
 * onPlayStateChanged, onVisibilityChanged and onLockStateChanged show or hide the whole bar.
 * onPlayerStateChanged(int) chooses which buttons appear in modes 11 and 10 and pads the title row
 * around a display cutout. onClick routes clicks by view id, reports them to the
 * ClickEventListener and ControllerMessager when set, and calls back into the attached
 * ControlWrapper.
 */
package com.ralvadex.lib.player.ycplayer.controller.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import player.ActivityUtil;
import player.ClickEventListener;
import player.ControllerMessager;
import player.PlayerDisplayUtils;

import com.ralvadex.lib.player.R;
import com.ralvadex.lib.player.ycplayer.controller.YCStandardVideoController;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Top bar over the player with back, like, air play, audio play and more buttons. Which buttons
 * show depends on visibilityMap, the play state and the mode passed to onPlayerStateChanged(int).
 */
public class TitleView extends FrameLayout implements View.OnClickListener, IControlComponent {

    private LinearLayout titleContainer;
    private ImageView backView;
    private ImageView likeView;
    private LinearLayout actionLayout;
    private ImageView airPlayView;
    private ImageView audioPlayView;
    private ImageView moreView;

    /**
     * Read from config.getAutoRotate() in applyConfig. It decides whether the more button shows in
     * mode 10.
     */
    private boolean showMore;
    private boolean isFullScreen;

    private ControllerMessager messenger;
    private ClickEventListener clickListener;
    /**
     * Starts empty and is passed to showAirPlayRefuseTip when an unselected air play button is
     * clicked.
     */
    private String refuseAirPlayReason = "";
    private com.dueeeke.videoplayer.controller.ControlWrapper controlWrapper;
    /**
     * SparseBooleanArray.get returns false for a missing id, so a button without an entry is
     * hidden by updateViewVisibility.
     */
    private SparseBooleanArray visibilityMap;

    public TitleView(@NonNull Context context) {
        this(context, null);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar starts hidden and appears only through one of the state callbacks.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.videoplayer_yc_layout_title_view, this, true);

        titleContainer = findViewById(R.id.title_container);
        backView = findViewById(R.id.back);
        likeView = findViewById(R.id.iv_like);
        backView.setOnClickListener(this);
        //action
        actionLayout = findViewById(R.id.lly_action);
        airPlayView = findViewById(R.id.iv_air_play);
        audioPlayView = findViewById(R.id.iv_audio_play);
        moreView = findViewById(R.id.iv_more);
        airPlayView.setOnClickListener(this);
        audioPlayView.setOnClickListener(this);
        moreView.setOnClickListener(this);
        likeView.setOnClickListener(this);

        visibilityMap = new SparseBooleanArray();
    }

    public void setClickEvent(ClickEventListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setControllerMessager(ControllerMessager messager) {
        this.messenger = messager;
    }

    /**
     * Any positive mask enables the more button. For example, a mask of 0x18 enables air play,
     * audio play and more, while 0x08 enables air play and more only. Air play and back are
     * applied at once; more, audio play and like wait for mode 11.
     */
    public void applyConfig(YCStandardVideoController.Builder config) {
        if (config == null) {
            return;
        }
        config.getTitle();
        // feature mask bits: 0x8 air play, 0x10 audio play
        visibilityMap.put(airPlayView.getId(), (config.getFeatureMask() & 8) > 0);
        visibilityMap.put(audioPlayView.getId(), (config.getFeatureMask() & 0x10) > 0);
        visibilityMap.put(moreView.getId(), config.getFeatureMask() > 0);
        visibilityMap.put(backView.getId(), config.getShowBackIconWhenNormal());
        visibilityMap.put(likeView.getId(), config.getLiveStream());
        this.showMore = config.getAutoRotate();
        updateViewVisibility(airPlayView);
        updateViewVisibility(backView);
    }

    /**
     * onClick reads this selected state to choose between hide() and the refuse tip.
     */
    public void setCanAirPlay(boolean canAirPlay) {
        if (null != airPlayView) {
            airPlayView.setSelected(canAirPlay);
        }
    }

    /**
     * Only sets the visual state. A like click reports the opposite state but never changes the
     * selection itself.
     */
    public void setLikeSelected(boolean like) {
        if (null != likeView) {
            likeView.setSelected(like);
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
    public void setProgress(int currentPosition, int duration) {

    }

    /**
     * Acts only on a real change from GONE or VISIBLE, so the animation starts once per
     * transition. On show, the audio play button is re-synced from messenger.isLoopPlay(), which
     * counts as false when no messenger is set.
     */
    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        if (isVisible) {
            if (this.getVisibility() == GONE) {
                setVisibility(VISIBLE);
                audioPlayView.setSelected(messenger != null && messenger.isLoopPlay());
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        } else {
            if (this.getVisibility() == VISIBLE) {
                setVisibility(GONE);
                if (anim != null) {
                    this.startAnimation(anim);
                }
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // State -1 forces the bar visible and on top. The listed states hide it, and any other
        // state leaves it unchanged.
        switch (playState) {
            case -1:
                setVisibility(VISIBLE);
                bringToFront();
                break;
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                setVisibility(GONE);
                break;
        }
    }


    @Override
    public void onPlayerStateChanged(int playMode) {
        // In mode 11, more, audio play and like follow the map built by applyConfig, while back is
        // forced visible, ignoring its map entry.
        if (playMode == 11) {
            setActionsVisible(true);
            updateViewVisibility(moreView);
            updateViewVisibility(audioPlayView);
            updateViewVisibility(likeView);

            // The bar and back button are forced visible only when isShowing() is true and
            // isLocked() is false.
            if (controlWrapper != null && controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                backView.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
            }
        } else if (playMode == 10) {
            this.setActionsVisible(false);
            if (showMore) {
                moreView.setVisibility(VISIBLE);
            } else {
                moreView.setVisibility(GONE);
            }
            audioPlayView.setVisibility(GONE);
            likeView.setVisibility(GONE);
            if (controlWrapper != null
                    && controlWrapper.isShowing()
                    && !controlWrapper.isLocked()) {
                updateViewVisibility(backView);
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }

        // Padding changes only when there is a cutout and the requested orientation is one of the
        // three checked; any other orientation keeps the previous padding. For example, landscape
        // with a cutout height of 80 pads the left by 80, and reverse landscape pads the right by
        // 80.
        Activity activity = ActivityUtil.getActivity(this.getContext());
        if (null != activity && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                // 竖屏时，刘海应该不需要考虑
                titleContainer.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                titleContainer.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                titleContainer.setPadding(0, 0, cutoutHeight, 0);
            }
        }

    }

    private void setActionsVisible(boolean isFullScreen) {
    }

    /**
     * Null views are ignored. The id lookup defaults to false, so a button without configuration
     * is GONE.
     */
    private void updateViewVisibility(ImageView view) {
        if (view != null) {
            view.setVisibility(visibilityMap.get(view.getId()) ? VISIBLE : GONE);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it, whatever the current play state or mode.
        if (isLocked) {
            this.setVisibility(GONE);
        } else {
            this.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.back) {
            // When no Activity can be found behind the context, the back click does nothing.
            Activity activity = ActivityUtil.getActivity(getContext());
            if (null != activity) {
                // When isFullScreen() is true, back forces portrait and calls stopFullScreen() instead of reporting
                // the click. Only otherwise does the listener receive onBackClick.
                if (controlWrapper.isFullScreen()) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    controlWrapper.stopFullScreen();
                } else if (null != clickListener) {
                    clickListener.onBackClick(activity);
                }
            }
        } else if (i == R.id.iv_air_play) {
            // The selected state is set through setCanAirPlay. An unselected click reports
            // refuseAirPlayReason instead of calling hide(). The listener and notifyMessage(3,
            // ...) receive the same flag in both cases.
            boolean selected = v.isSelected();
            if (selected) {
                controlWrapper.hide();
            } else {
                if (null != messenger) {
                    messenger.showAirPlayRefuseTip(refuseAirPlayReason);
                }
            }
            if (null != clickListener) {
                clickListener.onAirPlayClick(PlayerDisplayUtils.getScreenMode(controlWrapper.isFullScreen(), controlWrapper.isTinyScreen()), selected);
            }
            if (null != messenger) {
                messenger.updateLeLinkState(3, selected);
            }
        } else if (i == R.id.iv_audio_play) {
            // The button is toggled before the call, so setLoopPlay receives the new state: a
            // button that was unselected passes true.
            boolean audioSelected = audioPlayView.isSelected();
            audioPlayView.setSelected(!audioSelected);
            if (null != messenger && null != controlWrapper) {
                messenger.setLoopPlay(audioPlayView.isSelected(), PlayerDisplayUtils.getScreenMode(controlWrapper.isFullScreen(), controlWrapper.isTinyScreen()));
            }
        } else if (i == R.id.iv_more) {
            boolean handle = false;
            if (null != clickListener) {
                // The screen mode is derived on each click from isFullScreen() and isTinyScreen()
                // through PlayerDisplayUtils.
                handle = clickListener.onMoreClick(PlayerDisplayUtils.getScreenMode(controlWrapper.isFullScreen(), controlWrapper.isTinyScreen()));
            }
            if (null != messenger) {
                // hide() runs only when a messenger is set. The messenger opens the panel only
                // if the listener did not return true.
                controlWrapper.hide();
                if (!handle) {
                    messenger.showMoreMenu();
                }
            }
        } else if (i == R.id.iv_like) {
            // The listener receives the requested state, the inverse of the current selection; the
            // view only changes through setLikeSelected.
            boolean selected = likeView.isSelected();
            if (null != clickListener) {
                clickListener.onLikeClick(PlayerDisplayUtils.getScreenMode(controlWrapper.isFullScreen(), controlWrapper.isTinyScreen()), !selected);
            }
        }
    }

    /**
     * Replaces the empty default and is used on the next unselected air play click.
     */
    public void setRefuseAirPlayReason(String refuseAirPlayReason) {
        this.refuseAirPlayReason = refuseAirPlayReason;
    }
}
