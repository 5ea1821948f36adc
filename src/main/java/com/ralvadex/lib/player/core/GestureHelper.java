/*
 * Touch events go from onGestureTouch into a GestureDetector. onDown snapshots the current volume
 * and window brightness, the first accepted scroll of a gesture fixes its mode, and later scrolls
 * adjust relative to the snapshot. Seek swipes report increments, not a total, so the listener has
 * to add up the offsets. setViewSize must be given the view's size first, or every scroll is
 * ignored.
 */
package com.ralvadex.lib.player.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.media.AudioManager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Turns swipes on a video into its adjustments: a tap toggles the controls, a horizontal swipe
 * seeks (in percent of the bar), a vertical swipe on the left half sets the brightness and on
 * the right half the volume (0-100). Only in full screen unless set otherwise.
 */
public class GestureHelper {
    /**
     * MODE_NONE holds until the first accepted scroll picks one of the other three, which then
     * stays until the finger lifts.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_SEEK = 1;
    private static final int MODE_BRIGHTNESS = 2;
    private static final int MODE_VOLUME = 3;

    private final Context context;
    private final GestureDetector detector;
    private final AudioManager audioManager;
    private GestureListener listener;
    private boolean enabled = true;
    private boolean fullscreen;
    private int viewWidth;
    private int viewHeight;
    private int mode = MODE_NONE;
    private int startVolume;
    private float startBrightness;
    /**
     * The fraction of a percent carried between scroll events, so slow swipes still add up to
     * whole steps.
     */
    private float seekRemainder;

    public interface GestureListener {
        void onClick();

        void showBrightness(int brightness);

        void showVolume(int volume);

        /** offset: percent of the bar to move by. */
        void showSeekPreview(int offset);

        void onGestureEnd();
    }

    public GestureHelper(Context context) {
        this.context = context;
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                mode = MODE_NONE;
                seekRemainder = 0f;
                // Taken at each down, so brightness and volume move relative to their values when
                // the finger touched.
                startVolume = audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Activity activity = activity();
                startBrightness = activity == null ? 0.5f : activity.getWindow().getAttributes().screenBrightness;
                // A negative screenBrightness means the window follows the system setting, so 0.5
                // is used as the start.
                if (startBrightness < 0) {
                    startBrightness = 0.5f;
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (listener != null) {
                    listener.onClick();
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scrolls are ignored unless the helper is enabled, in full screen, with a
                // listener and a known view size; taps are not gated this way.
                if (!enabled || !fullscreen || listener == null || e1 == null || viewWidth <= 0 || viewHeight <= 0) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e1.getY() - e2.getY();
                if (mode == MODE_NONE) {
                    // Chosen once from the total move, with horizontal winning ties: dx 30, dy -10
                    // seeks, while dx 5, dy 40 starting at x 100 in a 1080-wide view sets
                    // brightness.
                    mode = Math.abs(dx) >= Math.abs(dy) ? MODE_SEEK
                            : (e1.getX() < viewWidth / 2f ? MODE_BRIGHTNESS : MODE_VOLUME);
                }
                if (mode == MODE_SEEK) {
                    // distanceX is the move since the last event and is positive leftwards, hence
                    // the minus: in a 1080-wide view, 27 px to the right gives 2.5, so 2 is sent
                    // and 0.5 carried.
                    float step = seekRemainder - distanceX * 100 / viewWidth;
                    int offset = (int) step;
                    seekRemainder = step - offset;
                    listener.showSeekPreview(offset);
                } else if (mode == MODE_BRIGHTNESS) {
                    // A swipe over the full height changes brightness by 1.0, clamped to 0.01..1:
                    // start 0.5 and a quarter height up gives 0.75, shown as 75.
                    float brightness = Math.max(0.01f, Math.min(1f, startBrightness + dy / viewHeight));
                    Activity activity = activity();
                    if (activity != null) {
                        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
                        params.screenBrightness = brightness;
                        activity.getWindow().setAttributes(params);
                    }
                    listener.showBrightness((int) (brightness * 100));
                } else if (audioManager != null) {
                    int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                    // Maximum 15, start 5, half the height up: 5 + (int) 7.5 = 12, shown as 12 *
                    // 100 / 15 = 80. Flags 0 keep the system volume panel hidden.
                    int volume = Math.max(0, Math.min(max, startVolume + (int) (dy / viewHeight * max)));
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
                    listener.showVolume(max > 0 ? volume * 100 / max : 0);
                }
                return true;
            }
        });
    }

    /**
     * Unwraps ContextWrapper layers to find the hosting Activity; with none, brightness is only
     * reported and not applied.
     */
    private Activity activity() {
        Context c = context;
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return (Activity) c;
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    public void setGestureListener(GestureListener listener) {
        this.listener = listener;
    }

    public void setViewSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void onGestureTouch(MotionEvent event) {
        // The detector runs first so that this event's scroll is handled before the check below
        // ends the gesture.
        detector.onTouchEvent(event);
        int action = event.getActionMasked();
        // A plain tap never sets a mode, so it gets no onGestureEnd.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && mode != MODE_NONE) {
            mode = MODE_NONE;
            if (listener != null) {
                listener.onGestureEnd();
            }
        }
    }
}
