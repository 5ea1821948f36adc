/*
 * Bottom-anchored input dialog that collects a comment, optionally with one staged sticker and
 * @-mentions of followed users, and passes it to a SendListener. onCreate sets the layout and
 * calls findViews, which binds the edit text, send button, emoji panel holder and all listeners.
 * The show methods call ToolBox.showDialog and then work on those views and reset the per-session
 * state. Every text change stores the trimmed text and re-runs setSendButton, which enables
 * sending when the text is long enough or a sticker key is set. Sending goes through onClick to
 * sendMessage, and dismissal tears down the emoji panel, notifies listeners and hides the
 * keyboard.
 */
package com.ralvadex.emoji;

import carmodel.presenter.ImageLoader3;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.emoji.down.CollectionsWrapper;
import com.ralvadex.emoji.down.EmojiListBeen;
import com.ralvadex.libcommon.tools.ToolBox;
import com.ralvadex.emoji.emoji.EmojiPanelHolder;
import com.ralvadex.emoji.emoji.EmojiPanelLayout;
import com.ralvadex.emoji.model.UpdateModel;
import com.ralvadex.funcemoji.R;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.router.Router;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 底部输入框
 */
public class BottomInputViewDialogNew extends Dialog implements DialogInterface.OnDismissListener, TextWatcher,
        View.OnClickListener,
        MentionEditText.OnMentionInputListener {
    public final static String TAG = BottomInputViewDialogNew.class.getSimpleName();
    private SendListener mSendListener; // 给业务方暴露的回调接口
    private BottomInputEditTextNew mInputEt;
    private String mTextHint;
    private TextView mSendTv;
    private String mContentCash;
    private EmojiPanelLayout mEmojiPanel;
    private ImageButton mIbEmoji;
    /**
     * Minimum count, as measured by ToolBox.getCountIgnoreEg on the trimmed text, needed to enable
     * send when no sticker is staged; the default 1 needs at least one counted character.
     */
    private int minSize = 1;
    private BIDissmissListener biDissmissListener;
    /**
     * Selection start of the edit text, recorded each time the dialog is dismissed.
     */
    private int mEditPosition;
    private AppCompatActivity mActivity;
    private EmojiPanelHolder mEmojiPanelHolder;
    private String COMMENT_TOTAL_COUNT = "/500";
    private ImageView mAiteIv;
    /**
     * True when the mention list was opened by typing "@", so that character is already in the
     * text and insertAit adds only the name; false when it was opened from the @ button.
     */
    private boolean isInsertAiT;
    private boolean isShowAiT = true;
    private OnEditTextChangeListener onEditTextChangeListener;
    private InputMethodManager inputMethodManager;
    /**
     * Maximum input length, applied as a LengthFilter in findViews and again by setCountLimit once
     * the edit text exists.
     */
    private int countLimit = 500;
    private ImageView ivDelete;
    private RelativeLayout rlGif;
    private ImageView inputImageView;
    /**
     * Key of the staged sticker; null or empty means no sticker, and show, clearContent and the
     * delete button reset it to "".
     */
    private String key;

    public BottomInputViewDialogNew(AppCompatActivity activity) {
        super(activity, R.style.emoji_common_live_dialog_bottom);
        mActivity = activity;
    }

    public BottomInputViewDialogNew setShowAiT(boolean showAiT) {
        isShowAiT = showAiT;
        return this;
    }

    /**
     * 插入@
     *
     * @param userName
     * @param uId
     */
    private void insertAit(String userName, String uId) {
        // Inserts at the cursor. Example: the user types "@" and picks "Ann", so "Ann " goes after
        // it and gives "@Ann "; picking from the button inserts "@Ann " instead.
        Editable editable = mInputEt.getEditableText();
        int start = mInputEt.getSelectionStart();
        String name = isInsertAiT ? userName + " " : "@" + userName + " ";
        editable.insert(start, name);
        // Records the name and id as a mention in the edit text after the visible text is
        // inserted.
        mInputEt.addAttention(userName, uId);
    }

    public void setGif(String key) {
        // The preview uses the motionless match path for the key, while the send path in onClick
        // uses getMatchPath.
        String matchPath = YcEmojiMatchingUtil.getMotionlessMatchPath(mActivity, key);
        rlGif.setVisibility(View.VISIBLE);
        ImageLoader3.load(matchPath).into(inputImageView);
    }

    @Override
    public void onMentionCharacterInput(String character) {
        // Only a lone "@" opens the follow list; any other mention character is ignored here.
        if (!TextUtils.isEmpty(character)) {
            if (character.equals("@")) {
                isInsertAiT = true;
                openAttentionList();
            }
        }
    }


    public interface IBottomInputDismissRun {
        public boolean runWhileDismiss(String content);
    }

    /**
     * 回调
     */
    public interface IBottomInputSendTempForMVP {
        public boolean send(String content);
    }

    public interface BIDissmissListener {
        void onBottomInputViewDissmissed();
    }

    public BottomInputViewDialogNew(AppCompatActivity activity, String textHint) {
        this(activity);
        mTextHint = textHint;
    }

    public BottomInputViewDialogNew(AppCompatActivity activity, SendListener listener) {
        this(activity);
        mSendListener = listener;
    }

    public BottomInputViewDialogNew(AppCompatActivity activity, SendListener listener, boolean showAiT) {
        this(activity);
        mSendListener = listener;
        isShowAiT = showAiT;
    }

    public void setOnEditTextChangeListener(OnEditTextChangeListener l) {
        onEditTextChangeListener = l;
    }

    /**
     * 初始化数据
     */
    private void findViews() {
        // Must run after setContentView, because every lookup below depends on the inflated
        // layout.
        mInputEt = (BottomInputEditTextNew) findViewById(R.id.inputEditText);
        mInputEt.setOnMentionInputListener(this);

        rlGif = (RelativeLayout) findViewById(R.id.rl_gif);
        mAiteIv = (ImageView) findViewById(R.id.emoji_aite_iv);
        inputImageView = (ImageView) findViewById(R.id.inputImageView);
        ivDelete = (ImageView) findViewById(R.id.iv_delete);
        ivDelete.setOnClickListener(this);
        mInputEt.setInputView(this);
        mInputEt.getSelectionEnd();
        mInputEt.addTextChangedListener(this);
        mSendTv = (TextView) findViewById(R.id.sendButton);
        // Send starts disabled and grey until setSendButton sees enough text or a sticker.
        mSendTv.setEnabled(false);
        mSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color.emoji_cccccc));
        if (!TextUtils.isEmpty(mTextHint)) {
            mInputEt.setHint(mTextHint);
        }
        // Input longer than countLimit is cut off by the filter.
        mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(countLimit)});
        mSendTv.setOnClickListener(this);
        mAiteIv.setOnClickListener(this);
        mAiteIv.setVisibility(isShowAiT ? View.VISIBLE : View.GONE);
        mIbEmoji = (ImageButton) findViewById(R.id.emojiButton);
        mIbEmoji.setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // A ViewStub can inflate only once, so this method must run a single time per dialog.
        ViewStub emojiViewStub = (ViewStub) findViewById(R.id.sns_stub_emotion_panel);
        View emojiPanelView = emojiViewStub.inflate();
        mEmojiPanel = (EmojiPanelLayout) emojiPanelView
                .findViewById(R.id.sns_emotion_panel);
        mEmojiPanel.setVisibility(View.GONE);
        mEmojiPanelHolder = new EmojiPanelHolder(mEmojiPanel, inputMethodManager, mInputEt, true);

        initEmojiPanelListener();

        // Routes every dismissal, however triggered, to onDismiss below.
        setOnDismissListener(this);
    }

    private void initEmojiPanelListener() {
        mEmojiPanel.setOnGifSendListener(new EmojiPanelLayout.GifSendListener() {
            @Override
            public void sendGif(int position) {
                // A negative position means no sticker was resolved, and a failure toast is shown.
                if (position > -1) {
                    // The position indexes the static list shared through UpdateModel.
                    ArrayList<EmojiListBeen> mEmojiListBeens = UpdateModel.mEmojiListBeens;
                    if (!CollectionsWrapper.isEmpty(mEmojiListBeens)) {
                        EmojiListBeen emojiListBeen = mEmojiListBeens.get(position);
                        key = emojiListBeen.key;
                        // The sticker is not sent right away; it is staged as a preview and only
                        // enables the send button.
                        setGif(key);
                        setSendButton();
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
                // Touching the edit text restores the emoji icon; returning false lets the edit
                // text still handle the touch.
                mIbEmoji.setVisibility(View.VISIBLE);
                mIbEmoji.setImageDrawable(getContext().getResources().getDrawable(
                        R.drawable.emoji_common_comment_ic_emoji_normal));
                return false;
            }
        });
        mEmojiPanelHolder.setEmojiChangeListener(new EmojiPanelHolder.EmojiPanelChangeListener() {

            @Override
            public void onHidePanel() {
            }

            @Override
            public void onChangeToInputMethodPanel() {
                // The icon shows the panel that a tap would switch to: the emoji icon while the
                // keyboard is up, the keyboard icon while emojis are shown.
                mIbEmoji.setImageDrawable(getContext().getResources().getDrawable(
                        R.drawable.emoji_common_comment_ic_emoji_normal));
            }

            @Override
            public void onChangeToEmojiPanel() {
                mIbEmoji.setImageDrawable(getContext().getResources().getDrawable(
                        R.drawable.emoji_common_ic_system_panel));
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks are told apart by view identity, because one listener serves all four views.
        if (view == mSendTv) {

            // With a sticker staged, its key and full match path go with the text; otherwise both
            // are null. The preview is hidden in both cases before sending.
            if (!TextUtils.isEmpty(key)) {
                rlGif.setVisibility(View.GONE);
                sendMessage(mInputEt.getSendData(), key, YcEmojiMatchingUtil.getMatchPath(mActivity, key));
            } else {
                rlGif.setVisibility(View.GONE);
                sendMessage(mInputEt.getSendData(), null, null);
            }

        } else if (view == mIbEmoji) {
            mEmojiPanelHolder.changeToEmojiOrInputMethodPanel();
        } else if (view == ivDelete) {
            // Removing the staged sticker can disable send again if the text is below minSize.
            rlGif.setVisibility(View.GONE);
            key = "";
            setSendButton();
        } else if (view == mAiteIv) {
            // Cleared so that insertAit adds the '@' itself, since none was typed.
            isInsertAiT = false;
            openAttentionList();
            pointClickCtitle("pinglunat");
        }
    }

    private void openAttentionList() {
        // The Router call opens the follow list with the activity and yields an Observable of
        // result Intents; if it returns null, nothing happens.
        Observable observable = (Observable) Router.callMethod()
                .setServicePath("ralvadex://draronoApp/personal.core")
                .setMethodValue("startMyFollowActivityForResult")
                .addMethodParams("activity", mActivity)
                .execute();

        if (observable != null) {
            observable.subscribe(new Observer<Intent>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Intent intent) {
                    String userName = intent.getStringExtra("name");
                    // The id falls back to -1 when the extra is missing and is passed on as a
                    // string.
                    int uId = intent.getIntExtra("id", -1);
                    insertAit(userName, uId + "");
                    pointClickCtitle("pinglunnicheng");
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    /**
     * The dialog closes only when the listener returns true, so a listener can keep it open, for
     * example after a failed send; with no listener it closes at once.
     */
    private void sendMessage(String content, String saveUrl, String imgFullUrl) {
        if (mSendListener != null) {
            if (mSendListener.send(content, saveUrl, imgFullUrl, mInputEt)) {
                ToolBox.dissDialog(this);
            }
        } else {
            ToolBox.dissDialog(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emoji_view_bottom_input_new);
        // The window is made full width and pinned to the bottom, and adjustResize lets the
        // keyboard shrink the dialog so the input stays above it.
        Window bottomDialogWindow = getWindow();
        if (bottomDialogWindow != null) {
            WindowManager.LayoutParams lp = bottomDialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
            bottomDialogWindow.setAttributes(lp);
            bottomDialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        // findViews runs after the content view is set, so its lookups find the layout's views.
        findViews();
    }

    public void show(String hint) {
        show(hint, null, null);
    }

    public void show(SendListener callback) {

        show("", callback, null);
    }

    public void show(String hint, SendListener callback) {
        show(hint, callback, null);
    }

    /**
     * Starts a fresh session: clears text, hint and sticker, refreshes the send button, and
     * replaces the send listener and dismiss hook, so a null callback makes send just close the
     * dialog.
     */
    public void show(String hint, SendListener callback, BottomInputViewDialogNew.IBottomInputDismissRun runWhileDismiss) {
        ToolBox.showDialog(this);
        mInputEt.setText("");
        mInputEt.setHint(hint);
        key = "";
        rlGif.setVisibility(View.GONE);
        setSendButton();
        mSendListener = callback;
        mIBottomInputDismissRun = runWhileDismiss;
    }

    public void showWithContent(String hint) {
        showWithContent(hint, null, null);
    }

    public void showWithContent(SendListener callback) {

        showWithContent("", callback, null);
    }

    public void showWithContent(String hint, SendListener callback) {
        showWithContent(hint, callback, null);
    }

    /**
     * Unlike show, this keeps the current text and any staged sticker and only updates the hint,
     * button state and callbacks.
     */
    public void showWithContent(String hint, SendListener callback, BottomInputViewDialogNew.IBottomInputDismissRun runWhileDismiss) {
        ToolBox.showDialog(this);
        mInputEt.setHint(hint);
        setSendButton();
        mSendListener = callback;
        mIBottomInputDismissRun = runWhileDismiss;
    }

    /**
     * setText("") fires onTextChanged, which refreshes mContentCash and the send button before the
     * key is cleared.
     */
    public void clearContent() {
        mInputEt.setText("");
        key = "";
        rlGif.setVisibility(View.GONE);
    }

    public void showContent(String content) {
        showContent(content, null, null);
    }

    public void showContent(String content, SendListener callback) {
        showContent(content, callback, null);
    }

    /**
     * Setting the content fires onTextChanged, which updates the stored text and send state; a
     * staged sticker is left as it is.
     */
    public void showContent(String content, SendListener callback, BottomInputViewDialogNew.IBottomInputDismissRun
            runWhileDismiss) {
        ToolBox.showDialog(this);
        mSendListener = callback;
        mIBottomInputDismissRun = runWhileDismiss;
        mInputEt.setText(content);
    }


    /**
     * 回调接口
     */
    public interface SendListener {
        /**
         * Returning true closes the dialog; gif is the sticker key and url its full match path, or
         * both are null.
         */
        boolean send(String tempContent, String gif, String url, EditText editText);
    }

    public interface OnEditTextChangeListener {
        void editChange(String text);
    }

    @Override
    public void afterTextChanged(Editable text) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The stored copy is trimmed for the send check and getContent, while the change listener
        // gets the untrimmed text.
        mContentCash = s.toString().trim();

        setSendButton();
        if (null != onEditTextChangeListener)
            onEditTextChangeListener.editChange(s.toString());
    }

    /**
     * 发送按钮状态设置
     */
    private void setSendButton() {
        // Example: with minSize 1, the text "   " trims to "" with count 0, and with no key send
        // is disabled; the same empty text with a sticker key set enables send.
        if (ToolBox.getCountIgnoreEg(mContentCash) < minSize && TextUtils.isEmpty(key)) {
            mSendTv.setEnabled(false);
            mSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .emoji_cccccc));
        } else {
            mSendTv.setEnabled(true);
            mSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color
                    .emoji_white));
        }
    }

    public void clearEditContent() {
        if (mInputEt != null)
            mInputEt.setText("");
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (null != mInputEt) {
            // Read after super.dismiss, so it holds the cursor as it was left when the dialog
            // closed.
            mEditPosition = Selection.getSelectionStart(mInputEt.getText());
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides whichever panel is open, then destroys the emoji panel and drops the reference.
        if (mEmojiPanelHolder != null)
            mEmojiPanelHolder.hidePanel();
        if (mEmojiPanel != null) {
            mEmojiPanel.onDestory();
            mEmojiPanel = null;
        }
        if (biDissmissListener != null) {
            biDissmissListener.onBottomInputViewDissmissed();
        }
        if (mIBottomInputDismissRun != null && mInputEt != null) {
            // The dismiss hook gets the full untrimmed text, and its boolean result is not used.
            mIBottomInputDismissRun.runWhileDismiss(mInputEt.getText().toString());
        }
        if (inputMethodManager != null && mInputEt != null)
            inputMethodManager.hideSoftInputFromWindow(mInputEt.getWindowToken(), 0);
    }

    /**
     * Dismiss hook set by each show method; it runs from onDismiss with the current text.
     */
    public IBottomInputDismissRun mIBottomInputDismissRun;

    public BottomInputViewDialogNew setBIDissmissListener(BIDissmissListener listener) {
        this.biDissmissListener = listener;
        return this;
    }

    /**
     * Drops the send, dismiss-notify and text-change listeners so the caller's objects are no
     * longer held by the dialog.
     */
    public void recycle() {
        biDissmissListener = null;
        mSendListener = null;
        onEditTextChangeListener = null;
    }

    /**
     * The trimmed text from the last change, or null if the text has never changed.
     */
    public String getContent() {
        return mContentCash;
    }

    /**
     * Before onCreate the edit text is null, so the limit is only stored and findViews applies it
     * later; setFilters replaces any earlier filters.
     */
    public BottomInputViewDialogNew setCountLimit(int countLimit) {
        this.countLimit = countLimit;
        COMMENT_TOTAL_COUNT = "/" + countLimit;
        if (mInputEt != null) {
            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.countLimit)});
        }
        return this;
    }

    public void setCancelBtnColor(ColorStateList colors) {
    }

    public void setPublishBtnColor(ColorStateList colors) {
    }

    public BottomInputEditTextNew getInputEt() {
        return mInputEt;
    }

    /**
     * Sends a click event whose map holds the type under "ctitle"; any exception is caught and
     * printed, so tracking cannot break the dialog's click handling.
     */
    public static void pointClickCtitle(String type) {
        try {
            // 点击ctitle统计
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put("ctitle", type);
            Eventor.sendEvent(Eventor.Type.CLICK, hashMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
