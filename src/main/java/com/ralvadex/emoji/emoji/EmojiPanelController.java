/*
 * Switches the area under a group of registered EditTexts between the system soft keyboard and an
 * EmojiPanelLayout. Inserts emoji clicks and backspace into whichever registered EditText has
 * focus. The isSystemPanelShow flag records which panel the next showPanel call should replace,
 * and every switch is reported to an OnPanelShowListener. The listener must be non-null, because
 * the constructor already calls it.
 */
package com.ralvadex.emoji.emoji;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.ralvadex.emoji.emojicon.EmojiconGridFragment;
import com.ralvadex.emoji.emojicon.EmojiconsFragment;
import com.ralvadex.emoji.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Iterator;

public class EmojiPanelController {

    private static final String TAG = "EmojiPanelController";
    public final EmojiPanelLayout mEmojiPanelLayout;

    /**
     * 上下文
     */
    private final Context mContext;
    /**
     * 输入法管理类
     */
    private final InputMethodManager mInputMethodManager;

    private ArrayList<EditText> mEditTexts = new ArrayList<>();

    /**
     * 是否显示输入法面板
     */
    private boolean isSystemPanelShow;
    /**
     * 主线程的Handler
     */
    private Handler mHandler;

    /**
     * 表情面板状态监听
     */
    private OnPanelShowListener mOnPanelShowListener;


    public EmojiPanelController(EmojiPanelLayout emojiPanelLayout, OnPanelShowListener onPanelShowListener) {
        // 获取参数
        mEmojiPanelLayout = emojiPanelLayout;
        mOnPanelShowListener = onPanelShowListener;
        mContext = mEmojiPanelLayout.getContext();
        mInputMethodManager = (InputMethodManager)
                mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

        // 初始化
        mHandler = new Handler(Looper.getMainLooper());
        // An emoji layout that is not visible leaves the flag true, so the first showPanel takes
        // the branch that hides the keyboard and opens the emoji panel.
        isSystemPanelShow = !(mEmojiPanelLayout.getVisibility() == View.VISIBLE);

        // 默认隐藏所有面板
        mOnPanelShowListener.onHideAllPanel();
    }

    /**
     * 注册EditText，触摸时隐藏表情面板并切换到系统面板
     */
    public void addEditText(final EditText editText, final View.OnTouchListener listener) {
        // Duplicates are kept out of the list, but a repeat call still replaces the EditText's
        // touch listener.
        if (!mEditTexts.contains(editText)) {
            mEditTexts.add(editText);
        }

        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果传进来的事件已经处理过，则后续不再处理
                if (null != listener && listener.onTouch(v, event)) {
                    return true;
                }

                // 表情面板隐藏，系统面板弹出
                hideEmojiPanel((EditText) v);
                isSystemPanelShow = true;
                mOnPanelShowListener.onShowSystemPanel();
                // Returns false so that the EditText still handles the touch itself, for cursor
                // placement and focus.
                return false;
            }
        });

    }

    /**
     * Returns the first registered EditText that has focus, or null when none does, in which case
     * showPanel and hidePanel do nothing.
     */
    @Nullable
    public EditText getFocusEditText() {
        EditText focusedEditText = null;
        for (EditText editText : mEditTexts) {
            if (editText.hasFocus()) {
                focusedEditText = editText;
                break;
            }
        }

        return focusedEditText;
    }

    public void showPanel() {
        final EditText editText = getFocusEditText();

        if (null == editText) {
            return;
        }

        if (isSystemPanelShow) {
            // 系统面板隐藏，表情面板弹出
            hideSystemPanel(editText);
            // The emoji panel appears 100 ms after the keyboard is asked to hide. The flag and the
            // callback change only when the runnable runs, so a second call within that delay
            // takes this same branch again.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showEmojiPanel();
                    isSystemPanelShow = false;
                    // 显示表情面板的回调
                    mOnPanelShowListener.onShowEmojiPanel();
                }
            }, 100);

        } else {
            // 系统面板弹出，表情面板隐藏
            hideEmojiPanel(editText);
            showSystemPanel(editText);
            isSystemPanelShow = true;
            // 显示系统面板的回调
            mOnPanelShowListener.onShowSystemPanel();
        }
    }

    public void hidePanel() {
        final EditText editText = getFocusEditText();

        if (null == editText) {
            return;
        }

        // 系统面板隐藏，表情面板隐藏
        hideEmojiPanel(editText);
        hideSystemPanel(editText);
        // After everything is hidden the flag is set to true, so the next showPanel opens the
        // emoji panel.
        isSystemPanelShow = true;
        // 隐藏所有面板的回调
        mOnPanelShowListener.onHideAllPanel();
    }

    /**
     * 显示表情面板，并设置表情点击与回删监听
     */
    private void showEmojiPanel() {
        // Both listeners look up the focused EditText at click time rather than capturing one.
        // Clicks therefore follow focus changes, and do nothing when no registered field has
        // focus.
        mEmojiPanelLayout.setOnEmojiconBackspaceClickedListener(new EmojiconsFragment.OnEmojiconBackspaceClickedListener() {
            @Override
            public void onEmojiconBackspaceClicked(View v) {
                deleteEvent(getFocusEditText());
            }
        });
        mEmojiPanelLayout.setOnEmojiconClickedListener(new EmojiconGridFragment.OnEmojiconClickedListener() {
            @Override
            public void onEmojiconClicked(Emojicon emojicon) {
                emojiEvent(getFocusEditText(), emojicon);
            }
        });

        mEmojiPanelLayout.setVisibility(View.VISIBLE);
    }

    private void hideEmojiPanel(EditText editText) {
        mEmojiPanelLayout.setVisibility(View.GONE);
    }

    private void showSystemPanel(EditText editText) {
        mInputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * Hides the keyboard only when the input method manager reports the EditText as its active
     * view.
     */
    private void hideSystemPanel(EditText editText) {
        if (mInputMethodManager.isActive(editText)) {
            mInputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Returns true when the event's raw screen coordinates fall within the view's on-screen
     * rectangle, with edges inclusive.
     */
    private boolean calcTouchPositionInView(View view, MotionEvent event) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        // 判断是否是点击的当前控件
        if (event.getRawX() < left || event.getRawX() > (left + view.getWidth())) {
            return false;
        } else if (event.getRawY() < top || event.getRawY() > (top + view.getHeight())) {
            return false;
        }
        return true;
    }

    /**
     * 回删
     */
    private void deleteEvent(EditText editText) {
        // A null EditText is ignored, which happens when no registered field has focus.
        if (editText != null) {
            // Sends only a DEL key-down.
            editText.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                    KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE));
        }

    }

    /**
     * 点击表情
     */
    private void emojiEvent(EditText editText, Emojicon emojicon) {

        if (editText != null && emojicon != null) {
            int start = editText.getSelectionStart();
            int end = editText.getSelectionEnd();
            // A negative selection start means there is no cursor, so the emoji goes at the end of
            // the text.
            if (start < 0) {
                editText.append(emojicon.getEmoji());
            } else {
                // min and max allow for a reversed selection. For example, start 5 and end 2
                // replace the range [2,5), and an empty selection (start == end) simply inserts at
                // the cursor.
                editText.getText().replace(Math.min(start, end),
                        Math.max(start, end), emojicon.getEmoji(), 0,
                        emojicon.getEmoji().length());
            }
        }

    }

    /**
     * 界面切换监听器
     */
    public interface OnPanelShowListener {

        /**
         * 显示系统输入法面板
         */
        void onShowSystemPanel();

        /**
         * 显示表情面板
         */
        void onShowEmojiPanel();

        /**
         * 隐藏所有面板
         */
        void onHideAllPanel();
    }
}
