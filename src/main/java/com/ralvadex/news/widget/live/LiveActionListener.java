/*
 * Serves the vertical live rooms as one shared action handler. A subclass supplies the current
 * page position and stores changed room models, and each room's widgets call in for comments,
 * sharing, car cards, dealer pages and red packets. bindLive replaces the activity and live id as
 * the selection moves, and getPageKey and car-card navigation read those fields. A status change
 * reaches the page's model first and then the registered update listener, while sharing and the
 * echo of a sent comment go to the select listener.
 */
package com.ralvadex.news.widget.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.EditText;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.UrlRouter;
import com.ralvadex.libcommon.webview.BPWebViewActivity;
import com.ralvadex.live.model.LiveChatMsg;
import com.ralvadex.news.comm.adapter.RelevantCarLivePopAdapter;
import com.ralvadex.news.comm.data.model.RelevantCarNewModel;
import com.ralvadex.news.comm.widget.LiveRelevantCarPopDialog;
import com.ralvadex.news.model.CommentBack;
import com.ralvadex.news.model.LiveModel;
import com.ralvadex.news.net.LiveApi;
import com.ralvadex.news.net.NewsService;
import com.ralvadex.news.untils.CommentTextHelper;
import com.ralvadex.news.untils.LoginHelper;
import com.ralvadex.news.untils.UserManager;
import com.ralvadex.news.widget.comm.BottomInputView;
import com.ralvadex.news.widget.live.item.LiveRoomContract;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The vertical live rooms' page as its rooms see it: which room is selected, the user and city
 * the rooms report with, and the actions of a room's widgets (comment, share, cars, dealer page,
 * red packets). The page says which room is current and keeps the rooms' models.
 */
public abstract class LiveActionListener {
    /**
     * Returned by getPageName for every room, whatever live id is bound.
     */
    public static final String PAGE_NAME = "shupingzhibojianye";
    /** Red-packet card actions: opened, closed. */
    public static final int RED_PACKAGE_OPEN = 20;
    /**
     * Opened by onRedPackageAction, and only for the open action.
     */
    public static final String RED_PACKET_PAGE = "https://h5.redpacket.example/static/packetList/html/index.html";

    /**
     * Null when the no-argument constructor was used and bindLive has not run yet; onCarCardClick
     * and onRedPackageAction check for that.
     */
    protected FragmentActivity activity;
    /**
     * The live id of the most recently bound room; getPageKey turns it into a string.
     */
    protected int liveId;
    private String userId;
    private String cityId;
    private String anchorUid;
    private LiveRoomSelectListener selectListener;
    private LiveRoomUpdateListener updateListener;

    /**
     * Leaves activity null and liveId 0 until bindLive runs.
     */
    public LiveActionListener() {
    }

    public LiveActionListener(FragmentActivity activity, int liveId) {
        this.activity = activity;
        this.liveId = liveId;
    }

    /** A room's model changed (its status moved on). */
    public abstract void onModelUpdated(int position, LiveModel liveModel);

    public abstract int getCurrentPosition();

    /**
     * Delegates to the subclass, so the selected and current positions are always the same here.
     */
    public int getSelectedPosition() {
        return getCurrentPosition();
    }

    /** The room now selected. */
    public void bindLive(FragmentActivity activity, int liveId) {
        // Overwrites the previous room's activity and id, so calls made afterwards act on this
        // room.
        this.activity = activity;
        this.liveId = liveId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setAnchorUid(String anchorUid) {
        this.anchorUid = anchorUid;
    }

    public String getPageName() {
        return PAGE_NAME;
    }

    /**
     * The decimal form of the bound id, for example liveId 57 gives "57".
     */
    public String getPageKey() {
        return String.valueOf(liveId);
    }

    public void setSelectListener(LiveRoomSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setUpdateListener(LiveRoomUpdateListener updateListener) {
        this.updateListener = updateListener;
    }

    /**
     * Updates the page's stored model before the room listener rebinds, so both hold the same
     * model.
     */
    public void onLiveStatusChanged(int position, LiveModel liveModel) {
        // Subclass hook; it runs even when no update listener is set.
        onModelUpdated(position, liveModel);
        if (updateListener != null) {
            // Calls bindLiveModel directly, so an override of updateModel alone is not reached
            // from here.
            updateListener.bindLiveModel(liveModel);
        }
    }

    /** The selected room's share sheet. */
    public void onShare() {
        // shareLive has an empty default body, so nothing happens unless the room overrides it.
        if (selectListener != null) {
            selectListener.shareLive();
        }
    }

    /** The comment box of a room: a signed-in user's comment goes to the room. */
    public void onInputClick(final Activity activity, final String liveId, final long beginTime, boolean withEmoji) {
        // A guest first goes through sign-in, and the box opens only on a later pass.
        if (!UserManager.getInstance().isLoggedIn()) {
            // When this returns null the tap does nothing at all.
            Observable<Intent> login = LoginHelper.requestLogin(activity);
            if (login != null) {
                login.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) {
                        // Re-enters this method after sign-in, and this time the logged-in branch
                        // opens the box.
                        onInputClick(activity, liveId, beginTime, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
            }
            // Stops a guest from reaching the input box in this same call.
            return;
        }
        new BottomInputView(activity).open("说点什么吧...", new BottomInputView.SendListener() {
            @Override
            public boolean onSend(String text, EditText editText) {
                // The text passes through CommentTextHelper.format before it is sent.
                sendComment(liveId, beginTime, CommentTextHelper.format(text));
                return true;
            }
        }, null);
    }

    private void sendComment(String liveId, long beginTime, final String text) {
        // Sends the live id, the signed-in user's id and show name, the text and beginTime; the
        // request runs on the IO scheduler and the reply is observed on the main thread, because
        // the reply updates the room's view.
        LiveApi.get().sendComment(LiveApi.LIVE_COMMENT, NewsService.params("liveId", liveId,
                "userId", UserManager.getInstance().getUserId(), "showName", UserManager.getInstance().getShowName(),
                "text", text, "beginTime", beginTime))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HttpResult<CommentBack>>() {
                    @Override
                    public void accept(HttpResult<CommentBack> result) {
                        LiveChatMsg message = new LiveChatMsg();
                        // A reply without data still produces a message, with barrageId 0.
                        message.barrageId = result.data == null ? 0 : result.data.barrageId;
                        message.userId = UserManager.getInstance().getUserId();
                        message.showName = UserManager.getInstance().getShowName();
                        message.text = text;
                        // The echo appears only when the select listener is also a LiveRoomView;
                        // otherwise the sent message is not shown.
                        if (selectListener instanceof LiveRoomContract.LiveRoomView) {
                            ((LiveRoomContract.LiveRoomView) selectListener).onChatMsgShared(message);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Only a network or stream error reaches this toast; any reply that
                        // arrives counts as sent.
                        ToastUtils.show("评论失败");
                    }
                });
    }

    /** A car card of a room: 10 the card, 11 its ask-price button, 0 closed. */
    public void onCarCardClick(RelevantCarNewModel car, int action) {
        // Action 0 (closed), a missing schema or an unbound activity all skip navigation; actions
        // 10 and 11 both open the car's schema.
        if (car != null && action != 0 && !TextUtils.isEmpty(car.schema) && activity != null) {
            UrlRouter.build(car.schema).go(activity);
        }
    }

    /** The cars a room presents, in a list over the room. */
    public void onCarListClick(Activity activity, List<RelevantCarNewModel> cars) {
        LiveRelevantCarPopDialog dialog = new LiveRelevantCarPopDialog(activity);
        dialog.setCarList(cars);
        dialog.setItemClickListener(new RelevantCarLivePopAdapter.OnRelevantCarClickListener() {
            @Override
            public void onItemClick(RelevantCarNewModel car) {
                // Goes through the same guards as a card tap on the room.
                onCarCardClick(car, 10);
            }

            @Override
            public void onAskPriceClick(RelevantCarNewModel car) {
                // Leads to the same schema route as a plain tap, marked 11.
                onCarCardClick(car, 11);
            }

            @Override
            public int getMode() {
                return STYLE_DEFAULT;
            }
        });
        // The dialog is shown with the activity passed in, not the bound one.
        dialog.show();
    }

    /** A dealer's live: its page. */
    public void onGoDealer(Context context, String url, String title) {
        // Needs an Activity context and a non-empty url; otherwise nothing opens.
        if (context instanceof Activity && !TextUtils.isEmpty(url)) {
            BPWebViewActivity.open((Activity) context, url);
        }
    }

    public void onRedPackageAction(int action, String serialId, String id, String type) {
        // Any action other than 20 is ignored, and so is an unbound activity.
        if (action == RED_PACKAGE_OPEN && activity != null) {
            BPWebViewActivity.open(activity, RED_PACKET_PAGE);
        }
    }

    public void onRedPackageAction(int action, int serialId, String id, int type) {
        // Converts the numbers to strings, for example serialId 123 becomes "123", and then
        // applies the same rule.
        onRedPackageAction(action, String.valueOf(serialId), id, String.valueOf(type));
    }

    /** A room that may be selected. */
    public interface LiveRoomSelectListener {
        void onSelected();

        /** The room is the selected one and its page shows. */
        void onRealSelected();

        /**
         * Empty by default, which is why onShare is a no-op for rooms that do not override it.
         */
        default void shareLive() {
        }
    }

    /** A room whose model may change while shown. */
    public interface LiveRoomUpdateListener {
        /**
         * Forwards to bindLiveModel, so a room only needs to override that one method.
         */
        default void updateModel(LiveModel liveModel) {
            bindLiveModel(liveModel);
        }

        default void bindLiveModel(LiveModel liveModel) {
        }
    }
}
