/*
 * A bottom-anchored comment input dialog that pairs a BottomInputEditText with a send button and
 * an emoji panel that toggles with the soft keyboard. onCreate sets the layout and window, then
 * findViews wires the views, so every view field stays null until the dialog is first created.
 * Typing runs onTextChanged, which caches the trimmed text and enables send only when
 * ToolBox.getCountIgnoreEg reaches minSize. Send clicks and GIF picks both go through sendMessage,
 * which asks the SendListener whether to close. Closing runs onDismiss, which releases the emoji
 * panel and passes the final text to the dismiss callbacks.
 */
package com.ralvadex.emoji;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralvadex.emoji.down.CollectionsWrapper;
import com.ralvadex.emoji.down.EmojiListBeen;
import com.ralvadex.libcommon.tools.ToolBox;
import com.ralvadex.emoji.emoji.EmojiPanelHolder;
import com.ralvadex.emoji.emoji.EmojiPanelLayout;
import com.ralvadex.emoji.model.UpdateModel;
import com.ralvadex.funcemoji.R;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;

/**
 * 底部编辑评论对话框
 */

public class BottomInputViewDialog extends Dialog implements DialogInterface.OnDismissListener, TextWatcher, View.OnClickListener {
    /**
     * Threshold compared with ToolBox.getCountIgnoreEg of the trimmed text to enable the send
     * button.
     */
    private int minSize = 1;
    private String COMMENT_TOTAL_COUNT = "/500";
    /**
     * Maximum characters accepted by the edit text's LengthFilter; changed through setCountLimit.
     */
    private int countLimit = 500;

    public static final String TAG = BottomInputViewDialog.class.getSimpleName();

    private BottomInputEditText mInputEt;
    private TextView mSendTv;
    private ImageButton mIbEmoji;
    private AppCompatActivity mActivity;
    private SendListener mSendListener;
    private String mTextHint;
    private int mEditPosition;
    private BIDissmissListener biDissmissListener;
    /**
     * Trimmed copy of the text from the latest change, returned by getContent; null before any
     * text change.
     */
    private String mContentCash;
    private InputMethodManager inputMethodManager;
    private EmojiPanelLayout mEmojiPanel;
    private EmojiPanelHolder mEmojiPanelHolder;
    public IBottomInputDismissRun mIBottomInputDismissRun;
    private OnEditTextChangeListener onEditTextChangeListener;

    /**
     * Returning true closes the dialog after a send; returning false keeps it open with its text.
     */
    public interface SendListener {
        boolean send(String inputContent, EditText editView);
    }

    public interface IBottomInputSendTempForMVP {
        boolean send(String inputContent);
    }

    public interface IBottomInputDismissRun {
        boolean runWhileDismiss(String content);
    }

    public BottomInputViewDialog(AppCompatActivity activity) {
        super(activity, R.style.emoji_common_live_dialog_bottom);
        mActivity = activity;
    }

    public BottomInputViewDialog(AppCompatActivity activity, String textHint) {
        this(activity);
        this.mTextHint = textHint;
    }

    public BottomInputViewDialog(AppCompatActivity activity, SendListener sendListener) {
        this(activity);
        this.mSendListener = sendListener;
    }

    public void setOnEditTextChangeListener(OnEditTextChangeListener onEditTextChangeListener) {
        this.onEditTextChangeListener = onEditTextChangeListener;
    }

    /**
     * Runs from onCreate after setContentView, because every findViewById here needs the inflated
     * layout.
     */
    private void findViews() {
        mInputEt = (BottomInputEditText) findViewById(R.id.inputEditText);
        mInputEt.setInputView(this);

        mInputEt.getSelectionEnd();
        mInputEt.addTextChangedListener(this);

        mSendTv = (TextView) findViewById(R.id.sendButton);
        // Send starts disabled and grey; onTextChanged turns it on once enough text is present.
        mSendTv.setEnabled(false);
        mSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color.emoji_cccccc));

        if (!TextUtils.isEmpty(mTextHint)) {
            mInputEt.setHint(mTextHint);
        }
        // setFilters replaces any filters set before, so only this length limit applies.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countLimit)});

        mSendTv.setOnClickListener(this);

        mIbEmoji = (ImageButton) findViewById(R.id.emojiButton);
        mIbEmoji.setOnClickListener(this);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        ViewStub stub = (ViewStub) findViewById(R.id.sns_stub_emotion_panel);
        // Inflating the stub swaps it out for the panel layout.
        View stubInflate = stub.inflate();
        mEmojiPanel = (EmojiPanelLayout) stubInflate.findViewById(R.id.sns_emotion_panel);
        mEmojiPanel.setVisibility(View.GONE);
        // The holder takes over switching between the emoji panel and the soft keyboard for this
        // field.
        mEmojiPanelHolder = new EmojiPanelHolder(mEmojiPanel, inputMethodManager, mInputEt, true);
        initEmojiPanelListener();
        setOnDismissListener(this);
    }

    private void initEmojiPanelListener() {
        mEmojiPanel.setOnGifSendListener(new EmojiPanelLayout.GifSendListener() {
            @Override
            public void sendGif(int position) {
                // A negative position means no GIF was picked, so a "send failed" toast is shown
                // instead of sending.
                if (position > -1) {
                    ArrayList<EmojiListBeen> emojiListBeens = UpdateModel.mEmojiListBeens;
                    if (!CollectionsWrapper.isEmpty(emojiListBeens)) {
                        // The chosen GIF's key is sent as the message text, going through the same
                        // SendListener as typed text.
                        sendMessage(emojiListBeens.get(position).key);
                    } else {
                        ToastUtils.show("发送失败");
                    }
                } else {
                    ToastUtils.show("发送失败");
                }

            }
        });

        mEmojiPanelHolder.setEmojiEditTextOnTouchListener(new EmojiPanelHolder.EmojiEditTextOnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mIbEmoji.setVisibility(View.VISIBLE);
                mIbEmoji.setImageDrawable(getContext().getResources().getDrawable(R.drawable.emoji_common_comment_ic_emoji_normal));
                // Returning false leaves the touch unconsumed, so the field still focuses and
                // moves its cursor.
                return false;
            }
        });

        mEmojiPanelHolder.setEmojiChangeListener(new EmojiPanelHolder.EmojiPanelChangeListener() {
            @Override
            public void onChangeToInputMethodPanel() {
                mIbEmoji.setImageDrawable(getContext().getResources().getDrawable(R.drawable.emoji_common_comment_ic_emoji_normal));
            }

            @Override
            public void onChangeToEmojiPanel() {
                mIbEmoji.setImageDrawable(getContext().getResources().getDrawable(R.drawable.emoji_common_ic_system_panel));
            }

            @Override
            public void onHidePanel() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the fields set in findViews.
        if (v == mSendTv) {
            sendMessage(mInputEt.getText().toString());
        } else if (v == mIbEmoji) {
            mEmojiPanelHolder.changeToEmojiOrInputMethodPanel();

        }
    }

    /**
     * With no listener the dialog always closes; with one it closes only when send returns true.
     */
    private void sendMessage(String currentContent) {
        if (null != mSendListener) {
            if (mSendListener.send(currentContent, mInputEt)) {
                ToolBox.dissDialog(this);
            }
        } else {
            ToolBox.dissDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emoji_view_bottom_input);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full width and bottom gravity pin the dialog to the bottom edge of the screen.
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);
        // Adjust-resize lets the window shrink above the keyboard so the input row stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        findViews();
    }

    public void show(String hint) {
        show(hint, null, null);
    }

    public void show(SendListener sendListener) {
        show("", sendListener, null);
    }

    public void show(String hint, SendListener sendListener) {
        show(hint, sendListener, null);
    }

    /**
     * The text and hint calls use mInputEt, which exists only after onCreate has run. Both
     * listeners are replaced, even by null, so show(hint) leaves no SendListener and a send then
     * just closes.
     */
    public void show(String hint, final SendListener sendListener, final IBottomInputDismissRun iBottomInputDismissRun) {
        ToolBox.showDialog(this);
        mInputEt.setText("");
        mInputEt.setHint(hint);
        mSendListener = sendListener;
        mIBottomInputDismissRun = iBottomInputDismissRun;
    }

    public void showContent(String content) {
        showContent(content, null, null);
    }

    public void showContent(String content, SendListener sendListener) {
        showContent(content, sendListener, null);
    }

    /**
     * Unlike show, the hint is left as it was. The text is set after the listeners, so the
     * resulting onTextChanged updates the send button for the prefilled content.
     */
    public void showContent(String content, SendListener sendListener, final IBottomInputDismissRun iBottomInputDismissRun) {
        ToolBox.showDialog(this);
        mSendListener = sendListener;
        mIBottomInputDismissRun = iBottomInputDismissRun;
        mInputEt.setText(content);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Trimming means whitespace-only input counts as empty: "   " becomes "" and, with the
        // default minSize of 1, keeps send disabled.
        mContentCash = s.toString().trim();
        if (ToolBox.getCountIgnoreEg(mContentCash) >= minSize) {
            mSendTv.setEnabled(true);
            mSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color.emoji_white));
        } else {
            mSendTv.setEnabled(false);
            mSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color.emoji_cccccc));
        }

        if (onEditTextChangeListener != null) {
            // The listener gets the untrimmed text, unlike the cached content.
            onEditTextChangeListener.editChange(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void clearEditContent() {
        // The guard covers calls made before the dialog has been created.
        if (mInputEt != null) {
            mInputEt.setText("");
        }
    }

    /**
     * Applies from the next text change; the send button's current state is not rechecked here.
     */
    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    @Override
    public void dismiss() {
        // The cursor position is read after the superclass dismiss, and only if the field was ever
        // created.
        super.dismiss();
        if (mInputEt != null) {
            //记录位置
            mEditPosition = Selection.getSelectionStart(mInputEt.getText());
        }
    }

    public interface OnEditTextChangeListener {
        void editChange(String s);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mEmojiPanel != null) {
            // The panel is torn down and the field nulled, so a repeat dismiss skips this step.
            mEmojiPanel.onDestory();
            mEmojiPanel = null;
        }
        if (biDissmissListener != null) {
            biDissmissListener.onBottomInputViewDissmissed();
        }
        if (mIBottomInputDismissRun != null && mInputEt != null) {
            // The callback receives the full untrimmed text still in the field.
            mIBottomInputDismissRun.runWhileDismiss(mInputEt.getText().toString());
        }
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public BottomInputViewDialog setBIDissmissListener(BIDissmissListener iBiDissmissListener) {
        biDissmissListener = iBiDissmissListener;
        return this;
    }

    public void recycle() {
        // Clears three listeners; mIBottomInputDismissRun is replaced only by show or showContent.
        biDissmissListener = null;
        mSendListener = null;
        onEditTextChangeListener = null;
    }

    public interface BIDissmissListener {
        void onBottomInputViewDissmissed();
    }

    public String getContent() {
        // Reflects the last text change, not a fresh read of the field.
        return mContentCash;
    }

    /* 上限可设置--默认500 */
    public BottomInputViewDialog setCountLimit(int limit) {
        // For example, setCountLimit(140) sets the label to "/140". If the field already exists
        // its filter is replaced now; otherwise findViews applies the new limit at creation.
        countLimit = limit;
        COMMENT_TOTAL_COUNT = "/" + countLimit;
        if (mInputEt != null) {
            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countLimit)});
        }
        return this;
    }

    public void setCancelBtnColor(ColorStateList color) {
    }

    public void setPublishBtnColor(ColorStateList color) {
    }
}
