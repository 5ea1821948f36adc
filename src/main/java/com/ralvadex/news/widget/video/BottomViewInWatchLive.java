/*
 * The bottom bar of the live-watch screen. Tapping the hint text opens a comment input, after a
 * login flow if the user is signed out. The share icon forwards to a ShareListener, and a share
 * tip can appear briefly. onSend and sendComment both store the text as a pending chat message,
 * show a loading dialog and send it through the ChatPresenter.Sender with commentTagCallback. On
 * success the callback adds that pending message to the presenter's chat, may refresh the player,
 * and hides the dialog. pendingChatMsg and isSendingComment are shared between the send paths and
 * the callbacks.
 */
package com.ralvadex.news.widget.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import common.ChatPresenter;
import carmodel.presenter.ResultConsumer;
import bdp.ResultCallback;
import common.FollowCallback;
import common.FallbackValueFunction;
import common.CallbackHelper;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.net.retrofit2.ApiException;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.activity.WatchLiveActivity;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.untils.CommentTextHelper;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.widget.comm.BottomInputView;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class BottomViewInWatchLive extends RelativeLayout implements View.OnClickListener, BottomInputView.SendListener, BottomInputView.DismissCallback {

    private TextView          editHintView;
    /**
     * Set from outside through setPresenter and cleared on detach. Both send paths call it without
     * a null check.
     */
    private ChatPresenter.Sender presenter;
    private ImageView         shareButton;
    private Context           context;
    private BottomInputView   inputView;

    private ShareListener  shareListener;

    private TextView hintView;

    private LiveModel liveModel;
    private TextView  shareTextView;
    private ImageView iconView;
    /**
     * Holds the last accepted share config, or null when the tip is hidden.
     */
    private ShareConfig    shareConfig;


    public BottomViewInWatchLive(Context context) {
        super(context);
        initView(context);
    }

    public BottomViewInWatchLive(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomViewInWatchLive(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The context is cast to Activity for the input box, so this view must be created with an
     * Activity context. The input is limited to 30 characters, and this view is its dismiss
     * callback.
     */
    private void initView(Context context) {
        this.context = context;
        inflate(context, R.layout.news_live_detail_bottom, this);
        editHintView = (TextView) findViewById(R.id.edit_showkey);
        editHintView.setText("我来说两句");
        shareButton = (ImageView) findViewById(R.id.share);
        shareTextView = (TextView) findViewById(R.id.share_view);
        editHintView.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        inputView = new BottomInputView((Activity) getContext()).setDismissCallback(this).setMaxLength(30);
    }

    public void resetEditHint() {
        editHintView.setText("我来说两句");
    }

    public BottomViewInWatchLive setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
        return this;
    }

    public void showShareConfig(ShareConfig shareConfig) {
        // The tip shows only when the config is non-null, isConfig is true and configContent is
        // non-empty. Any other case hides the tip and forgets the stored config.
        if (shareConfig == null || !shareConfig.isConfig || TextUtils.isEmpty(shareConfig.configContent)) {
            shareTextView.setVisibility(GONE);
            this.shareConfig = null;
            return;
        } else {
            shareTextView.setVisibility(VISIBLE);
        }
        shareTextView.setText(shareConfig.configContent);
        this.shareConfig = shareConfig;
        // hide the share hint again after three seconds
        Observable.timer(3, TimeUnit.SECONDS).observeOn(FallbackValueFunction.instance())
                .subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        hideShareText((Long)o);
                    }
                    // Each call starts its own timer, so an earlier timer can hide a tip that a
                    // later call has just shown.
                    private void hideShareText(Long aLong) throws Exception {
                        if (shareTextView != null) {
                            shareTextView.setVisibility(GONE);
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        onTimerError((Throwable)o);
                    }
                    // Timer errors are consumed here with no action.
                    private void onTimerError(Throwable throwable) throws Exception {
                    }
                });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.edit_showkey) {
            // A signed-in user gets the input straight away. Otherwise the input opens only after
            // the login observable emits.
            if (UserManager.getInstance().isLoggedIn()) {
                inputView.openWithListener(this);
            } else {
                final Observable<Intent> observable = LoginHelper.requestLogin((Activity) context);
                // A null observable from requestLogin means nothing happens on this tap.
                if (observable == null) { return; }
                observable.subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLogin((Intent)o);
                    }

                    private void handleLogin(Intent intent) throws Exception {
                        inputView.openWithListener(BottomViewInWatchLive.this);
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleLoginError((Throwable)o);
                    }

                    // Login errors are dropped, and the input stays closed.
                    private void handleLoginError(Throwable throwable) throws Exception {
                    }
                });
            }
        } else if (id == R.id.share) {
            if(shareListener != null)
                shareListener.onShare();
        }
    }


    public void setData(LiveModel data) {
        // A null model is ignored, so the previous model and visibility stay as they were.
        if (data == null) {
            return;
        }
        liveModel = data;
        setVisibility(View.VISIBLE);
    }


    /**
     * Only shows a toast when the model or its share data is missing. It does not block or retry
     * anything.
     */
    private void ensureDataSynced() {
        if (liveModel == null || liveModel.shareData == null) {
            ToastUtils.show("数据尚未通同步成功");
            return;
        }
    }


    public interface ShareListener {
        void onShare();
    }

    @Override
    public void onDismissed() {

    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        try {
            super.onConfigurationChanged(newConfig);
            // The bar is hidden in landscape and shown in portrait. Errors during the change are
            // printed, not rethrown.
            setVisibility(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? GONE : VISIBLE);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Comments from the input box clear isSendingComment, so their success does not refresh the
     * player; sendComment sets it instead. presenter must be set before either send, and liveModel
     * before sendComment; onSend without it only shows a toast and keeps the input open.
     */
    @Override
    public boolean onSend(String comment, EditText editText) {
        if (liveModel == null) {
            ensureDataSynced();
            return false;
        }
        LoadingDialogs.show(getContext(), "发布中...");
        // Only the latest send is held here. If a second send starts before the first succeeds,
        // the success handler appends the second message.
        pendingChatMsg = new LiveChatMsg();
        pendingChatMsg.text = comment;
        pendingChatMsg.showName = UserManager.getInstance().getUserName();
        isSendingComment = false;
        presenter.sendComment(liveModel.liveid, liveModel.begintime, CommentTextHelper.format(comment), commentTagCallback);
        return true;
    }


    private LiveChatMsg pendingChatMsg;
    /**
     * Read by the success handlers to decide whether to refresh the player.
     */
    private boolean isSendingComment;
    @Deprecated
    private ResultCallback<HttpResult<CommentBack>> commentCallback = new ResultCallback<HttpResult<CommentBack>>() {
        public ResultCallback<HttpResult<CommentBack>> setSending(boolean isSending) {
            isSendingComment = isSending;
            return this;
        }

        @Override
        public void handleSuccess(HttpResult<CommentBack> result) {
            if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing()) {
                return;
            }
            if (presenter != null) {
                presenter.appendMessage(pendingChatMsg);
            }
            if (isSendingComment) {
                if (getContext() instanceof WatchLiveActivity) {
                    ((WatchLiveActivity) getContext()).refreshPlayer();
                }
            }
            hideLoading();
        }

        @Override
        public void handleError(Throwable e) {
            LoadingDialogs.dismiss(getContext());
            try {
                if (e instanceof ApiException) {
                    ToastUtils.show(((ApiException)e).getMessage());
                }
                // The exception and its cause are checked separately, so two toasts appear when
                // both are ApiException.
                if (e.getCause() instanceof ApiException) {
                    ToastUtils.show(((ApiException)e.getCause()).getMessage());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    };

    /**
     * The callback that both send paths pass to the presenter. Its tag argument is not used.
     */
    private FollowCallback<HttpResult<CommentBack>> commentTagCallback = new FollowCallback<HttpResult<CommentBack>>() {
        @Override
        public void onSuccess(String s, HttpResult<CommentBack> result) {
            handleResult(s, result);
        }

        /**
         * 获取结果.
         *
         * @param res
         */
        private void handleResult(String tagName, HttpResult<CommentBack> res) {
            // When the host is not an Activity, or is finishing, the result is ignored before the
            // message is appended.
            if (!(getContext() instanceof Activity) || ((Activity) getContext()).isFinishing()) {
                return;
            }
            if (presenter != null) {
                presenter.appendMessage(pendingChatMsg);
            }
            // Only sends from sendComment reach here with the flag set. The player refreshes only
            // when the host is WatchLiveActivity.
            if (isSendingComment) {
                if (getContext() instanceof WatchLiveActivity) {
                    ((WatchLiveActivity) getContext()).refreshPlayer();
                }
            }
            hideLoading();
        }

        @Override
        public void onError(String s, Throwable e) {
            // The dialog is dismissed before any toast, so the error message is not covered by it.
            LoadingDialogs.dismiss(getContext());
            try {
                if (e instanceof ApiException) {
                    ToastUtils.show(((ApiException)e).getMessage());
                }
                if (e.getCause() instanceof ApiException) {
                    ToastUtils.show(((ApiException)e.getCause()).getMessage());
                }
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        @Override
        public boolean isValid() {
            // Whether this callback may still be delivered is decided by CallbackHelper.
            return CallbackHelper.isValid(this);
        }
    };

    public void setPresenter(ChatPresenter.Sender presenter) {
        this.presenter = presenter;
    }

    public void sendComment(String comment) {
        // Null or empty text is ignored, and no dialog is shown.
        if (TextUtils.isEmpty(comment)) {
            return;
        }
        // Setting the flag before the request makes a successful send refresh the player.
        isSendingComment = true;
        LoadingDialogs.show(getContext(), "发布中...");
        pendingChatMsg = new LiveChatMsg();
        pendingChatMsg.text = comment;
        pendingChatMsg.showName = UserManager.getInstance().getUserName();
        presenter.sendComment(liveModel.liveid, liveModel.begintime, CommentTextHelper.format(comment), commentTagCallback);
    }

    private void hideLoading() {
        LoadingDialogs.dismiss(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Later successes skip appendMessage because of the presenter null check. Sending again
        // needs setPresenter to be called first.
        presenter =null;
    }
}
