package com.ralvadex.libshare;

import android.app.Activity;
import android.graphics.Bitmap;

import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;

import carmodel.presenter.ShareButtonListener;

/**
 * Share entry of the live pages. It shares through {@link ShareManager} and reports the result of
 * the latest share to the callback set with {@link #setShareCallback} (which may be set right after
 * the share call: the result comes later, from the share app).
 * <ul>
 * <li>{@link #share(ShareRequest, Activity)}: the share sheet;</li>
 * <li>{@link #share(int, ShareRequest, Activity)}: straight to the channel of that button index
 * (a share the request's interceptor stopped to prepare, e.g. the live picture, resumes here);</li>
 * <li>{@link #setShareBitmap} then {@link #handleExtraBtn}: shares a picture (the saved live cover)
 * to the channel of the given button; nothing for buttons that are not channels.</li>
 * </ul>
 */
public class ShareTracker {

    /** Result of a share made through the tracker. */
    public interface ShareCallback {
        void onSuccess();

        void onFailure();
    }

    private static ShareTracker instance;

    private ShareCallback shareCallback;
    private Bitmap shareBitmap;

    public static synchronized ShareTracker getInstance() {
        if (instance == null) {
            instance = new ShareTracker();
        }
        return instance;
    }

    public void setShareCallback(ShareCallback callback) {
        this.shareCallback = callback;
    }

    public void setShareBitmap(Bitmap bitmap) {
        this.shareBitmap = bitmap;
    }

    public Bitmap getShareBitmap() {
        return shareBitmap;
    }

    /** Opens the share sheet of the request. */
    public void share(ShareRequest request, Activity activity) {
        if (request == null || activity == null) {
            return;
        }
        shareCallback = null;
        watchResult(request);
        ShareManager.getInstance().share(request, activity);
    }

    /** Shares the request straight to the channel whose button index is {@code shareType}. */
    public void share(int shareType, ShareRequest request, Activity activity) {
        ExtraBtnType btnType = byIndex(shareType);
        if (request == null || activity == null || btnType == null) {
            return;
        }
        shareCallback = null;
        watchResult(request);
        ShareManager.getInstance().shareToChannelDirectly(request, activity, btnType);
    }

    /**
     * Shares the bitmap set with {@link #setShareBitmap} as a picture to the channel of
     * {@code btnType}; does nothing without a bitmap or for a button that is not a channel.
     */
    public void handleExtraBtn(Activity activity, ExtraBtnType btnType) {
        if (activity == null || btnType == null || shareBitmap == null || shareBitmap.isRecycled()) {
            return;
        }
        switch (btnType) {
            case WECHAT:
            case WECHAT_MOMENT:
            case WEIBO:
            case QQ:
            case QZONE:
                ShareRequest request = new ShareRequest().shareType(1).bitmap(shareBitmap);
                share(btnType.getIndex(), request, activity);
                break;
            default:
                break;
        }
    }

    private void watchResult(ShareRequest request) {
        final ShareButtonListener previous = request.getShareResultListener();
        if (previous instanceof ResultRelay) {
            return;
        }
        request.shareResult(new ResultRelay(previous));
    }

    private static ExtraBtnType byIndex(int index) {
        for (ExtraBtnType type : ExtraBtnType.values()) {
            if (type.getIndex() == index) {
                return type;
            }
        }
        return null;
    }

    /** Passes a share result to the request's own listener, then to the tracker's callback. */
    private class ResultRelay implements ShareButtonListener {
        private final ShareButtonListener previous;

        ResultRelay(ShareButtonListener previous) {
            this.previous = previous;
        }

        @Override
        public void onShareResult(ExtraBtnType type, boolean success) {
            if (previous != null) {
                previous.onShareResult(type, success);
            }
            ShareCallback callback = shareCallback;
            if (callback != null) {
                if (success) {
                    callback.onSuccess();
                } else {
                    callback.onFailure();
                }
            }
        }
    }
}
