/*
 * Provides a bottom-anchored input dialog for a live view, with a text field and barrage, sound
 * and full-screen toggle buttons whose actions are forwarded to an InputCallback. The view fields
 * exist only after onCreate has run bindViews. That happens on the first successful show, which is
 * why showWithStates shows before it applies any state. show and dismiss both refuse to act while
 * the host Activity is finishing, and they print any exception instead of throwing it. A back
 * press in the text field reaches this dialog through CustomEditText and dismisses it.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.news.R;

public class BottomInputView extends Dialog implements View.OnClickListener, TextView.OnEditorActionListener, CustomEditText.KeyPreImeListener {

    private CustomEditText editText;
    private ImageView soundButton;
    private ImageView fullScreenButton;
    private ImageView barrageButton;
    private InputCallback inputListener;

    public BottomInputView(Activity context) {
        super(context, R.style.news_live_dialog_bottom);
    }

    public void setInputListener(InputCallback listener) {
        inputListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.news_view_edit_watchlive);

        // 设置窗口宽度
        Window window = getWindow();
        // The window is stretched to full width and pinned to the bottom edge so the dialog sits
        // like an input bar.
        WindowManager.LayoutParams attr = window.getAttributes();
        attr.width = WindowManager.LayoutParams.MATCH_PARENT;
        attr.gravity = Gravity.BOTTOM;
        window.setAttributes(attr);

        // SOFT_INPUT_ADJUST_RESIZE resizes the window when the keyboard opens, keeping the input
        // bar above it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        bindViews();
    }

    private void bindViews() {
        editText = (CustomEditText) findViewById(R.id.edit);
        barrageButton = (ImageView) findViewById(R.id.barrage);
        soundButton = (ImageView) findViewById(R.id.sound_l);
        fullScreenButton = (ImageView) findViewById(R.id.full_l);

        //全屏按钮默认为选中状态
        fullScreenButton.setSelected(true);

        editText.setonKeyDownEventListener(this);
        editText.setOnEditorActionListener(this);
        barrageButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        fullScreenButton.setOnClickListener(this);
    }

    /**
     * show must come first, because it triggers onCreate and view binding on first use. The null
     * check covers a refused show (for example a finishing Activity), where the buttons were never
     * bound.
     */
    public void showWithStates(boolean soundSelected, boolean barrageSelected) {
        show();
        if (soundButton == null || barrageButton == null) {
            return;
        }
        soundButton.setSelected(soundSelected);
        barrageButton.setSelected(barrageSelected);
    }

    @Override
    public void dismiss() {
        // Acts only while the dialog is showing and the host Activity is not finishing. An
        // exception from the real dismiss is printed, not thrown.
        if(getContext() == null) {
            return;
        }
        Context mContext = getContext();
        boolean destroyed = false;
        if (mContext instanceof Activity) {
            destroyed = ((Activity) mContext).isFinishing();
        }
        if (isShowing() && mContext != null && !destroyed) {
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void show() {
        if(getContext() == null) {
            return;
        }
        Context mContext = getContext();
        boolean destroyed = false;
        if (mContext instanceof Activity) {
            destroyed = ((Activity) mContext).isFinishing();
        }
        // Mirrors dismiss: it shows only when not already showing and when the Activity is not
        // finishing, so repeated calls are ignored.
        if (!isShowing() && mContext != null && !destroyed) {
            try {
                super.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onKeyPreImeBack() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v == barrageButton) {
            if (inputListener != null) {
                // Each toggle flips its selected state only when a callback is set, so without a
                // listener the buttons keep their appearance.
                barrageButton.setSelected(!barrageButton.isSelected());
                inputListener.onBarrageToggled();
            }
        } else if (v == soundButton) {
            if (inputListener != null) {
                soundButton.setSelected(!soundButton.isSelected());
                inputListener.onSoundToggled();
            }
        } else if (v == fullScreenButton) {
            if (inputListener != null) {
                // The dialog is dismissed before the callback runs, so the full-screen switch
                // happens with the input bar already gone.
                fullScreenButton.setSelected(!fullScreenButton.isSelected());
                dismiss();
                inputListener.onFullScreenToggled();
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The trimmed text is sent for IME_NULL (a hardware Enter) and the usual send-style
        // actions. Returning true consumes the action. Empty or whitespace-only input returns
        // false, leaving the editor's default handling in place. The text is not cleared here;
        // callers use clearText.
        String content = v.getText().toString().trim();
        switch (actionId) {
            case EditorInfo.IME_NULL:
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_SEND:
            case EditorInfo.IME_ACTION_DONE:
                if (!TextUtils.isEmpty(content)) {
                    if (inputListener != null) {
                        inputListener.onSendMessage(content);
                    }
                    return true;
                } else {
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Before onCreate has run, editText is null and this call does nothing.
     */
    public void clearText() {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * 输入框相关监听器
     */
    public interface InputCallback {

        /**
         * 设置弹幕开关
         */
        void onBarrageToggled();

        /**
         * 设置声音开关
         */
        void onSoundToggled();

        /**
         * 发送消息，参数为消息内容
         */
        void onSendMessage(String msg);

        /**
         * 全屏，小屏切换
         */
        void onFullScreenToggled();
    }
}
