/*
 * Shows a full-width dialog at the bottom of the screen for writing a comment, with a text field,
 * a send button and an emoji panel toggle. onCreate sets the window layout and then runs
 * initViews, which is the only place the views are looked up. The open and prefill methods show
 * the dialog, reset the text and install the send listener for this use. Each text change passes
 * through onTextChanged, which enables or disables send and forwards the text. A send click hands
 * the text to the SendListener, whose return value decides whether to dismiss; onDismiss then
 * resets the emoji panel and tells the DismissCallback.
 */
package com.ralvadex.news.widget.comm;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.ralvadex.emoji.emoji.EmojiPanelHolder;
import com.ralvadex.emoji.emoji.EmojiPanelLayout;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class BottomInputView extends Dialog implements DialogInterface.OnDismissListener, TextWatcher, View.OnClickListener {

    public static final String TAG = "BottomInputView";

    private BottomInputEditText inputEditText;
    private EmojiPanelLayout emojiPanelLayout;
    private String hint;
    private SendListener sendListener;
    private EmojiPanelHolder emojiPanelHolder;
    /**
     * Cursor start, recorded by dismiss when the dialog closes.
     */
    private int selectionPosition;
    public TextFilter textFilter;
    private TextView sendButton;
    private ImageButton emojiButton;

    private DismissCallback dismissCallback;
    /**
     * Minimum text length, as measured by ResourceUtils.getTextLength, for send to be enabled.
     * With the default of 1, empty text disables send.
     */
    private int minTextLength = 1;
    private InputMethodManager inputMethodManager;
    private TextChangeListener textChangeListener;
    /**
     * Enforced through a LengthFilter; setMaxLength keeps this value and limitLabel in step.
     */
    private int maxLength = 500;
    private String limitLabel = "/500";
    /**
     * Last text seen by onTextChanged; null until the first change.
     */
    private String currentText;
    private InputCallback inputCallback;

    public BottomInputView(Activity context) {
        super(context, R.style.news_live_dialog_bottom);
    }

    /**
     * The hint is applied in initViews, and only when it is not empty.
     */
    public BottomInputView(Activity context, String hint) {
        this(context);
        this.hint = hint;
    }

    public BottomInputView(Activity context, SendListener listener) {
        this(context);
        this.sendListener = listener;
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    /**
     * Runs once, from onCreate. It links the edit text back to this dialog so the back key
     * dismisses it, and it registers this object as the TextWatcher and as the click listener for
     * both buttons.
     */
    private void initViews() {
        inputEditText = (BottomInputEditText) findViewById(R.id.inputEditText);
        inputEditText.setInputView(this);
        inputEditText.getSelectionEnd();


        inputEditText.addTextChangedListener(this);
        sendButton = (TextView) findViewById(R.id.sendButton);

        if (!TextUtils.isEmpty(hint)) {
            inputEditText.setHint(hint);
        }

        // Uses maxLength as it stands at creation, so a setMaxLength call made before onCreate
        // still takes effect here.
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        sendButton.setOnClickListener(this);

        emojiButton = (ImageButton) findViewById(R.id.emojiButton);
        emojiButton.setOnClickListener(this);

        inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The emoji panel is inflated once from its ViewStub and starts hidden. EmojiPanelHolder
        // gets the panel, the input method manager and the edit text so it can switch between the
        // panel and the keyboard.
        ViewStub viewStub = (ViewStub) findViewById(R.id.sns_stub_emotion_panel);
        View inflatedView = viewStub.inflate();
        emojiPanelLayout = (EmojiPanelLayout) inflatedView.findViewById(R.id.sns_emotion_panel);
        emojiPanelLayout.setEmojiVisible(false);
        emojiPanelLayout.setVisibility(View.GONE);
        emojiPanelHolder = new EmojiPanelHolder(emojiPanelLayout, inputMethodManager, inputEditText, true);
        setEmojiPanelListeners();

        // With this registered, onDismiss runs after every dismissal, whatever started it.
        setOnDismissListener(this);
    }

    /**
     * Keeps the emoji button's icon in step with the panel in use: the normal emoji icon while the
     * keyboard is active or the text is touched, the system panel icon while the emoji panel
     * shows.
     */
    private void setEmojiPanelListeners() {
        emojiPanelHolder.setEmojiEditTextOnTouchListener(new EmojiPanelHolder.EmojiEditTextOnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emojiButton.setVisibility(View.VISIBLE);
                emojiButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.news_comment_ic_emoji_normal));
                // Returning false means this listener does not claim the touch.
                return false;
            }
        });
        emojiPanelHolder.setEmojiChangeListener(new EmojiPanelHolder.EmojiPanelChangeListener() {
            @Override
            public void onChangeToInputMethodPanel() {
                emojiButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.news_comment_ic_emoji_normal));
            }

            @Override
            public void onChangeToEmojiPanel() {
                emojiButton.setImageDrawable(getContext().getResources().getDrawable(R.drawable.news_ico_emoji_system_panel));
            }

            @Override
            public void onHidePanel() {

            }
        });
    }

    /**
     * With no send listener, a send click only dismisses. Otherwise the listener's return value
     * decides: if onSend returns false, the dialog stays open and keeps its text.
     */
    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            if (sendListener != null) {
                boolean shouldDismiss = sendListener.onSend(inputEditText.getText().toString(), inputEditText);
                if (shouldDismiss) {
                    ResourceUtils.dismissDialog(this);
                }
            } else {
                ResourceUtils.dismissDialog(this);
            }
        } else if (v == emojiButton) {
            // Each tap switches between the emoji panel and the keyboard.
            emojiPanelHolder.changeToEmojiOrInputMethodPanel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_view_bottom_input);

        final Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM;
        // Full width with gravity BOTTOM pins the dialog to the bottom edge. The resize mode below
        // lets the window shrink, so the keyboard does not cover the input.
        window.setAttributes(params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initViews();

    }

    /**
     * The listener passed on is null, so send will only dismiss.
     */
    public void openWithHint(String hint) {
        open(hint, null, null);
    }

    /**
     * Reuses the hint already held in the field, for example the one given to the constructor.
     */
    public void openWithListener(SendListener listener) {
        open(hint, listener, null);
    }

    public void openWithHintAndListener(String hint, SendListener listener) {
        open(hint, listener, null);
    }

    /**
     * Every call clears the text and replaces the hint, the listener and the filter. inputEditText
     * is assigned only in onCreate, so the calls after the first rely on the dialog having been
     * created by that show call.
     */
    public void open(String hint, SendListener listener, TextFilter textFilter) {
        ResourceUtils.showDialog(this);
        inputEditText.setText("");
        inputEditText.setHint(hint);
        this.sendListener = listener;
        this.textFilter = textFilter;
        emojiPanelLayout.showHistoryOrNot();
    }

    /**
     * @param text The default text in input edit view
     */
    public void prefillText(String text) {
        // Unlike open, this keeps the current hint. Setting the text fires onTextChanged, so send
        // is enabled at once if the text is long enough.
        prefill(text, null, null);
    }

    /**
     * @param text     The default text in input edit view.
     * @param listener The listener, callback when click send.
     */
    public void prefillWithListener(String text, SendListener listener) {
        prefill(text, listener, null);
    }

    /**
     * @param text     The default text in input edit view.
     * @param listener The listener, callback when click send.
     * @param filter   The text filter.
     */
    public void prefill(String text, SendListener listener, TextFilter filter) {
        ResourceUtils.showDialog(this);
        this.sendListener = listener;
        this.textFilter = filter;
        inputEditText.setText(text);
        emojiPanelLayout.showHistoryOrNot();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Example with minTextLength 1: typing "a" gives a length of 1, which enables send. Deleting
     * back to "" gives 0, which disables it. The setText("") in open takes the same path.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        currentText = s.toString();
        if (ResourceUtils.getTextLength(currentText) >= minTextLength) {
            sendButton.setEnabled(true);
        } else {
            sendButton.setEnabled(false);
        }

        if (null != textChangeListener) {
            textChangeListener.onTextUpdated(s.toString());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The null check allows calls before onCreate has assigned the field.
     */
    public void clearText() {
        if (inputEditText != null) {
            inputEditText.setText("");
        }
    }

    /**
     * Takes effect at the next text change; the current state of the send button is left as it is.
     */
    public void setMinTextLength(int minTextLength) {
        this.minTextLength = minTextLength;
    }

    public void setHintColor(ColorStateList colorStateList) {
    }

    public void setTextColor(ColorStateList colorStateList) {
    }

    /**
     * The cursor position is read after super.dismiss, while the text is still in the field.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (inputEditText != null) {
            selectionPosition = Selection.getSelectionStart(inputEditText.getText());
        }
    }

    /**
     * Returns the holder to input-method mode and hides the panel, then notifies the callback.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (emojiPanelHolder != null) {
            emojiPanelHolder.changeToInputMethodPanel();
            emojiPanelHolder.hidePanel();
        }
        if (dismissCallback != null) {
            dismissCallback.onDismissed();
        }
    }

    /**
     * Returns this so calls can be chained.
     */
    public BottomInputView setDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
        return this;
    }

    /**
     * Clears only these three callbacks; inputCallback and textFilter are kept.
     */
    public void reset() {
        this.dismissCallback = null;
        this.sendListener = null;
        this.textChangeListener = null;
    }

    public String getCurrentText() {
        return currentText;
    }

    /**
     * Example: setMaxLength(140) sets limitLabel to "/140" and, once the views exist, replaces the
     * field's filters with a single 140-character LengthFilter.
     */
    public BottomInputView setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        this.limitLabel = "/" + maxLength;
        if (inputEditText != null) {
            inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
        }
        return this;
    }

    /**
     * Opens the input for a landscape live room; what the user sends goes to the input listener.
     * sound and barrage: the room's switches, which stay on the room's controls.
     */
    public void showWithStates(boolean sound, boolean barrage) {
        // Passes the sent text to inputCallback when it is set, and always returns true so each
        // send dismisses the dialog.
        open(hint, new SendListener() {
            @Override
            public boolean onSend(String text, EditText editText) {
                if (inputCallback != null) {
                    inputCallback.onSendMessage(text);
                }
                return true;
            }
        }, null);
    }

    public void setInputListener(InputCallback inputCallback) {
        this.inputCallback = inputCallback;
    }

    /** The landscape live room's controls around the input: send, sound, barrage, full screen. */
    public interface InputCallback {
        void onSendMessage(String msg);

        void onSoundToggled();

        void onBarrageToggled();

        void onFullScreenToggled();
    }

    public interface SendListener {

        /**
         * When trying to send a message.
         *
         * @param text The text to be sent.
         * @return true to dismiss the input dialog afterwards.
         */
        boolean onSend(String text, EditText editText);
    }

    /**
     * Held in textFilter and replaced by each open or prefill call.
     */
    public interface TextFilter {
        boolean filter(String text);
    }

    /**
     * Called from onDismiss after the emoji panel has been reset.
     */
    public interface DismissCallback {
        void onDismissed();
    }

    public interface InputValidator {
        boolean validate(String s);
    }

    public interface TextChangeListener {

        /**
         * callback when text change
         */
        void onTextUpdated(String text);
    }

}
