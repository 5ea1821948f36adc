/*
 * Base full-screen item for a live-room pager that binds one LiveModel to a LiveRoomPresenter.
 * setData stores the model, the position and the shared LiveActionListener. onRealSelected can be
 * reached directly, from onAttachedToWindow or from updateModel; it registers this view as the
 * select and update listener and joins the room when shouldAutoPlay allows. The presenter is
 * attached and detached with the window, and detaching leaves a joined room and sets the model
 * status to -1. Sharing runs in two steps: shareLive intercepts the chosen channel and requests an
 * image, and setShareLiveImage finishes the share.
 */
package com.ralvadex.news.widget.live.item;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import common.ShareFilter;
import mvp.LiveRoomPresenter;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.widgets.loading.LoadingDialogs;
import com.ralvadex.libshare.ShareTracker;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libshare.model.StaticsInfo;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.model.NewsRecommendLive;
import com.ralvadex.news.model.RedPackageActivityModel;
import com.ralvadex.news.model.ShareConfig;
import com.ralvadex.news.widget.live.LiveActionListener;

import java.util.List;

public abstract class BaseItemViewLiveRoom extends FrameLayout implements LiveActionListener.LiveRoomSelectListener, LiveActionListener.LiveRoomUpdateListener, LiveRoomContract.LiveRoomView, LiveRoomItemView {
    /**
     * liveModel is the bound item; updatedModel keeps the latest model passed to updateModel.
     */
    protected LiveModel liveModel, updatedModel;
    /**
     * Index of this item in the pager, -1 until setData; compared with getCurrentPosition to
     * decide whether this item is the current one.
     */
    protected int position = -1;
    protected LiveActionListener selectionManager;
    protected LiveRoomPresenter presenter;
    protected ShareConfig shareConfig;
    /**
     * Built lazily in shareLive and reused across shares; setShareLiveImage dereferences it, so it
     * relies on shareLive having run first.
     */
    private ShareRequest shareRequest;
    /**
     * Channel picked inside the share filter, held until the image URL arrives.
     */
    private int pendingShareType;
    /**
     * True only after joinRoom was called for the current binding; decides whether detaching calls
     * leaveRoom.
     */
    private boolean isPlaying;

    public BaseItemViewLiveRoom(@NonNull Context context) {
        super(context);
    }

    public BaseItemViewLiveRoom(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseItemViewLiveRoom(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Each instance owns one presenter, which is attached to this view only while the view is
        // in a window.
        presenter = new LiveRoomPresenter();
    }

    @Override
    public void setData(int position, LiveModel model, LiveActionListener selectionManager) {
        logEvent("setData");
        liveModel = model;
        this.position = position;
        this.selectionManager = selectionManager;
        // Rebinding clears the flag, so detaching a reused view does not leave a room that was
        // never joined for the new model.
        isPlaying = false;
        if (liveModel != null) {
            presenter.setLiveId(liveModel.liveid);
        }
    }

    @Override
    public void onSelected() {
        logEvent("onSelected");
        presenter.onViewSelected();
    }

    @Override
    public void onRealSelected() {
        logEvent("onRealSelected");
        if (liveModel != null) {
            presenter.setLiveId(liveModel.liveid);
        }
        if (selectionManager != null) {
            // Registers this item with the shared listener each time it becomes the real
            // selection, so later select and update events come to it.
            selectionManager.setSelectListener((LiveActionListener.LiveRoomSelectListener) this);
            selectionManager.setUpdateListener((LiveActionListener.LiveRoomUpdateListener) this);
        }

        // The assignment runs only when both null checks pass, otherwise isPlaying keeps its old
        // value; with the default shouldAutoPlay returning false the base class never joins a
        // room.
        if (liveModel != null && presenter != null && (isPlaying = shouldAutoPlay())) {
            // Concatenating "" converts liveid to the String joinRoom takes.
            presenter.joinRoom(liveModel.liveid + "");
        }
    }

    @Override
    public boolean isAttached() {
        // Satisfies the LiveRoomItemView check by delegating to View.isAttachedToWindow.
        return isAttachedToWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            // The presenter is attached before the reselection below, which may call joinRoom.
            presenter.attachView(this);
        }
        logEvent("onAttachedToWindow");
        // 界面回勾  只需要刷新好就可以  不需要用户点击才刷新
        if (selectionManager != null && selectionManager.getCurrentPosition() == position) {
            onRealSelected();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (presenter != null) {
            if (isPlaying) {
                // Leaves only a room that onRealSelected joined.
                presenter.leaveRoom();
            }
            presenter.detachView();
        }
        if (liveModel != null) {
            // Marks the model as no longer shown; a later updateModel whose status is not -1, for
            // example 1, then differs and goes to onLiveStatusChanged instead of reselecting.
            liveModel.status = -1;
        }
        logEvent("onDetachedFromWindow");
    }

    @Override
    public void updateModel(LiveModel model) {
        // Updates that arrive before setData binds a model are ignored.
        if (model == null || liveModel == null) {
            return;
        }
        updatedModel = model;
        if (model.status != liveModel.status) {
            // 存在状态切换，需要更新
            if (selectionManager != null) {
                selectionManager.onLiveStatusChanged(position, model);
            }
            return;
        }
        // Same status: selection runs again, which re-registers the listeners and may rejoin the
        // room.
        onRealSelected();
    }

    @Override
    public void shareLive() {
        if (shareRequest == null) {
            shareRequest = new ShareRequest();
        }
        // With no bound model the statistics id falls back to an empty id.
        shareRequest.staticsInfo(new StaticsInfo(liveModel == null ? "" : String.valueOf(liveModel.liveid), "vlive"));
        shareRequest.shareType(1);
        shareRequest.intercepter(new ShareFilter() {
            @Override
            public boolean intercept(int shareType) {
                // The share image is generated first; sharing continues in setShareLiveImage
                pendingShareType = shareType;
                if (presenter != null && liveModel != null) {
                    LoadingDialogs.show(getActivity(), "图片生成中...");
                    presenter.requestShareImage(liveModel.liveid + "");
                }
                // Returns true even when no image request is sent, as with no bound model, in
                // which case no loading dialog is shown either.
                return true;
            }
        });
        shareRequest.excute(getActivity());
    }

    @Override
    public void setShareLiveImage(String imageUrl) {
        // Dismisses the loading dialog shown in the share filter before the result is checked.
        LoadingDialogs.dismiss(getActivity());
        // A null or empty URL ends the share with a failure toast; pendingShareType is left as it
        // is.
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtils.show(ResourceUtils.getString(R.string.news_live_picture_share_fail));
            return;
        }
        shareRequest.imgUrl(imageUrl);
        // Shares through the channel chosen earlier, now with the generated image attached.
        ShareTracker.getInstance().share(pendingShareType, shareRequest, getActivity());
        // Both callbacks are empty, so the outcome of the share is not handled here.
        ShareTracker.getInstance().setShareCallback(new ShareTracker.ShareCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void setLikes(int likes) {
        // The counters update the bound model in place; with no model they are dropped.
        if (liveModel != null) {
            liveModel.likes = likes;
        }
    }

    @Override
    public void setTotalVisit(int totalvisit) {
        if (liveModel != null) {
            liveModel.totalvisit = totalvisit;
        }
    }

    @Override
    public void setReleventCarList(List<RelevantCarNewModel> list) {

    }

    @Override
    public void setShareConfig(ShareConfig config) {
        shareConfig = config;
    }

    protected Activity getActivity() {
        // Requires the view to have been created with an Activity context; any other Context makes
        // this cast throw ClassCastException.
        return (Activity) getContext();
    }

    protected boolean shouldAutoPlay() {
        // Hook for subclasses; returning true lets onRealSelected join the room.
        return false;
    }

    /**
     * Empty hook called with the name of each lifecycle step.
     */
    public void logEvent(String event) {
    }

    /**
     * The remaining LiveRoomView callbacks are empty here, so subclasses override only what they
     * display.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void onChatMsgReceived(LiveChatMsg msg) {

    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onChatMsgs(List<LiveChatMsg> msgs, boolean isHistory) {

    }

    @Override
    public void setRecommendList(List<NewsRecommendLive> list) {

    }

    @Override
    public void onVisibilityChanged(boolean visibility) {

    }

    @Override
    public void onProgress(int index) {

    }

    @Override
    public void onChatMsgShared(LiveChatMsg msg) {

    }

    @Override
    public void onPlayComplete() {

    }

    @Override
    public void onChatMsg(LiveChatMsg msg) {
    }

    @Override
    public void onRedPackage(RedPackageActivityModel model) {

    }

    @Override
    public void onMessage(String msg) {
    }

    @Override
    public void onError(Throwable e, int currentPage) {
    }
}
