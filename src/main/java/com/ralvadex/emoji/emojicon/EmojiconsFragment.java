package com.ralvadex.emoji.emojicon;

import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/**
 * Input helpers of the emoji panel: putting an emoji into a text field, deleting before the cursor,
 * and the delete button's repeat-while-held listener.
 */
public final class EmojiconsFragment {

    public interface OnEmojiconBackspaceClickedListener {
        void onEmojiconBackspaceClicked(View v);
    }

    private EmojiconsFragment() {
    }

    /** Replaces the selection (or inserts at the cursor, or appends when there is none) with the emoji. */
    public static void input(EditText editText, Emojicon emojicon) {
        if (editText == null || emojicon == null || emojicon.getEmoji() == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emojicon.getEmoji());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end),
                    emojicon.getEmoji(), 0, emojicon.getEmoji().length());
        }
    }

    /** Deletes like the keyboard's delete key (a whole emoji, surrogate pairs included). */
    public static void backspace(EditText editText) {
        if (editText == null) {
            return;
        }
        KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
        editText.dispatchKeyEvent(event);
    }

    /**
     * Touch listener that clicks once on press, then again after {@code initialInterval} ms and
     * every {@code normalInterval} ms while the finger stays down.
     */
    public static class RepeatListener implements View.OnTouchListener {

        private final Handler handler = new Handler(Looper.getMainLooper());
        private final int initialInterval;
        private final int normalInterval;
        private final View.OnClickListener clickListener;
        private View downView;

        private final Runnable handlerRunnable = new Runnable() {
            @Override
            public void run() {
                if (downView == null) {
                    return;
                }
                handler.removeCallbacksAndMessages(downView);
                handler.postAtTime(this, downView, android.os.SystemClock.uptimeMillis() + normalInterval);
                clickListener.onClick(downView);
            }
        };

        public RepeatListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
            if (clickListener == null) {
                throw new IllegalArgumentException("null runnable");
            }
            if (initialInterval < 0 || normalInterval < 0) {
                throw new IllegalArgumentException("negative interval");
            }
            this.initialInterval = initialInterval;
            this.normalInterval = normalInterval;
            this.clickListener = clickListener;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downView = view;
                    handler.removeCallbacks(handlerRunnable);
                    handler.postAtTime(handlerRunnable, downView,
                            android.os.SystemClock.uptimeMillis() + initialInterval);
                    clickListener.onClick(view);
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_OUTSIDE:
                    handler.removeCallbacksAndMessages(downView);
                    downView = null;
                    return true;
                default:
                    return false;
            }
        }
    }
}
