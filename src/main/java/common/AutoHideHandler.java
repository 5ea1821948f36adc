package common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/** Hides a panel of the player (message 100) a while after it shows, unless the user touches it. */
public class AutoHideHandler extends Handler {
    public static final int MSG_HIDE = 100;
    private static final long DELAY_MS = 3000L;
    private final View target;

    public AutoHideHandler(View target) {
        super(Looper.getMainLooper());
        this.target = target;
    }

    public void scheduleAutoHide() {
        removeMessages(MSG_HIDE);
        sendEmptyMessageDelayed(MSG_HIDE, DELAY_MS);
    }

    public void cancelAutoHide() {
        removeMessages(MSG_HIDE);
    }

    /** A touch keeps the panel up: the countdown starts again when the finger lifts. */
    public void onUserTouch(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelAutoHide();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            scheduleAutoHide();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_HIDE && target != null && target.getVisibility() != View.GONE) {
            target.setVisibility(View.GONE);
        }
    }
}
