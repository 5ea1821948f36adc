/*
 * Runs the emoji panel and the soft keyboard for a single EditText, with the isKeyBoardShow flag
 * recording which of the two a toggle should replace. The EditText touch listener set in init
 * hides the emoji panel on every touch. Outside dialogs, it also turns a release outside the field
 * into a cancel that closes the keyboard. Panel changes go to an optional
 * EmojiPanelChangeListener, and text edits go through EmojiconsFragment's static helpers.
 */
package com.ralvadex.emoji.emoji;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvadex.emoji.emojicon.EmojiconGridFragment;
import com.ralvadex.emoji.emojicon.EmojiconsFragment;
import com.ralvadex.emoji.emojicon.emoji.Emojicon;

/**
 * 表情面板控制类
 */
@Deprecated
public class EmojiPanelHolder {

    public static final String TAG = "EmojiPanelHolder";
    private EmojiPanelLayout mEmojiPanel; //表情面板
    private boolean isKeyBoardShow = false; //此处区别系统输入法面板和表情面板
    private InputMethodManager inputMethodManager; //输入法管理类
    private EditText mEditText;
    private boolean isDialog; //是否对话框。如果是，则无须截获onTouch事件
    private EmojiPanelChangeListener mEmojiChangeListener;
    private Handler mHandler;

    private EmojiEditTextOnTouchListener mEditTextOnTouchListener;


    /**
     * init runs right away and sets a touch listener on editText, so editText must be non-null.
     * The panel and the input method manager may be null, because later calls check them.
     */
    public EmojiPanelHolder(EmojiPanelLayout emojiPanel, InputMethodManager im, EditText editText, boolean isDialog) {
        this.mEmojiPanel = emojiPanel;
        this.inputMethodManager = im;
        this.mEditText = editText;
        this.isDialog = isDialog;
        init();
    }

    public void setEmojiChangeListener(EmojiPanelChangeListener listener) {
        this.mEmojiChangeListener = listener;
    }

    public void setEmojiEditTextOnTouchListener(EmojiEditTextOnTouchListener listener) {
        this.mEditTextOnTouchListener = listener;
    }

    private void init() {
        mHandler = new Handler(Looper.getMainLooper());
        // The flag starts true unless the panel is already visible, so the first toggle opens the
        // emoji panel.
        isKeyBoardShow = !isEmojiPanelShow();
        /**
         * 设置EditText触摸事件
         */
        mEditText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs for every touch action, including down and move, so any touch closes the
                // emoji panel.
                hideEmojiPanel();
                isKeyBoardShow = true;

                // The extra listener's return value is ignored and cannot stop the handling below.
                if (mEditTextOnTouchListener != null) {
                    mEditTextOnTouchListener.onTouch(v, event);
                }

                // An ACTION_UP outside the field is copied and resent to the same view as
                // ACTION_CANCEL. That cancel comes back through this listener, hides the keyboard,
                // clears the flag and reports onHidePanel.
                if (!isDialog) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        //如果抬起点不在当前的EditText内，则将当前事件转为取消事件
                        if (!calcTouchPosition(v, event)) {
                            MotionEvent me = MotionEvent.obtain(event);
                            me.setAction(MotionEvent.ACTION_CANCEL);
                            v.dispatchTouchEvent(me);
                            // Consumes the original release, so the EditText never sees an up
                            // outside its bounds.
                            return true;
                        }
                    } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                        //收到取消事件时隐藏系统输入法
                        hideInputMethodPanel();
                        isKeyBoardShow = false;
                        if (mEmojiChangeListener != null) {
                            mEmojiChangeListener.onHidePanel();
                        }
                    }
                }

                // Returns false so that the EditText still handles the touch itself.
                return false;
            }
        });

    }

    /**
     * Changes visibility only when the panel is currently VISIBLE, and does nothing if it is null.
     */
    public void hideEmojiPanel() {
        if (isEmojiPanelShow()) {
            mEmojiPanel.setVisibility(View.GONE);
        }
    }

    public boolean isEmojiPanelShow() {
        return mEmojiPanel != null && mEmojiPanel.getVisibility() == View.VISIBLE;
    }

    /**
     * 显示表情面板，并设置表情点击与回删监听
     */
    public void showEmojiPanel() {

        if (mEmojiPanel != null) {
            // The listeners are registered again on each show and write into the single mEditText.
            mEmojiPanel.setOnEmojiconBackspaceClickedListener(new EmojiconsFragment.OnEmojiconBackspaceClickedListener() {
                @Override
                public void onEmojiconBackspaceClicked(View v) {
                    EmojiconsFragment.backspace(mEditText);
                }
            });
            mEmojiPanel.setOnEmojiconClickedListener(new EmojiconGridFragment.OnEmojiconClickedListener() {
                @Override
                public void onEmojiconClicked(Emojicon emojicon) {
                    EmojiconsFragment.input(mEditText, emojicon);
                }
            });
        }

        // Only a GONE panel is made visible, so an INVISIBLE panel stays hidden.
        if (mEmojiPanel != null && mEmojiPanel.getVisibility() == View.GONE) {
            mEmojiPanel.setVisibility(View.VISIBLE);
        }


    }

    /**
     * 显示或关闭输入法panel
     */
    private boolean showOrHideInputMethodPanel(boolean isShow) {
        // Does nothing when either the manager or the EditText is null. The result is false in
        // every case, so callers ignore it.
        if (inputMethodManager != null && mEditText != null) {
            if (isShow) {
                inputMethodManager.showSoftInput(mEditText, 0);
            } else {
                if (inputMethodManager.isActive(mEditText)) {
                    inputMethodManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
                }
            }
        }

        return false;
    }

    private void showInputMethodPanel() {
        showOrHideInputMethodPanel(true);
        isKeyBoardShow = true;
        if (mEmojiChangeListener != null) {
            mEmojiChangeListener.onChangeToInputMethodPanel();
        }
    }

    private void hideInputMethodPanel() {
        showOrHideInputMethodPanel(false);
    }

    public void changeToEmojiOrInputMethodPanel() {
        if (isKeyBoardShow) {
            hideInputMethodPanel();
            // Waits 200 ms for the keyboard to close before the panel appears. The flag and the
            // callback change only inside the runnable.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmojiPanel();
                    isKeyBoardShow = false;
                    if (mEmojiChangeListener != null) {
                        mEmojiChangeListener.onChangeToEmojiPanel();
                    }
                }
            }, 200);
        } else {
            // Hide the emoji panel and show the keyboard; the flag and the notification
            // follow once below.
            hideEmojiPanel();
            showOrHideInputMethodPanel(true);
            isKeyBoardShow = true;
            if (mEmojiChangeListener != null) {
                mEmojiChangeListener.onChangeToInputMethodPanel();
            }
        }
    }

    /**
     * Shows the keyboard even if the emoji panel was already hidden, and sets the flag and
     * notifies the listener through showInputMethodPanel.
     */
    public void changeToInputMethodPanel() {
        hideEmojiPanel();
        showInputMethodPanel();
    }

    /**
     * Closes both panels and reports onHidePanel.
     */
    public void hidePanel() {
        hideEmojiPanel();
        hideInputMethodPanel();
        if (mEmojiChangeListener != null) {
            mEmojiChangeListener.onHidePanel();
        }
    }

    /**
     * Inclusive bounds check on raw screen coordinates. For a view at left 100 with width 50, a
     * rawX of 150 counts as inside and 151 as outside.
     */
    private boolean calcTouchPosition(View v, MotionEvent ev) {
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // 判断是否是点击的当前控件
        if (ev.getRawX() < left || ev.getRawX() > (left + v.getWidth())) {
            return false;
        } else if (ev.getRawY() < top || ev.getRawY() > (top + v.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * 面板切换监听
     */
    public interface EmojiPanelChangeListener {
        /**
         * Called only after the delayed emoji panel has been shown.
         */
        void onChangeToEmojiPanel();

        void onChangeToInputMethodPanel();

        void onHidePanel();
    }

    /**
     * 如果页面有特殊处理，则需要添加该Listener
     */
    public interface EmojiEditTextOnTouchListener {
        boolean onTouch(View v, MotionEvent event);
    }
}
