package com.ralvadex.msgcenter;

import com.drarono.bundleforbundle.event.EventDispatcher;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.SchedulerUtils;
import com.ralvadex.msgcenter.model.MsgApi;
import com.ralvadex.msgcenter.model.UserUnreadMsg;
import com.ralvadex.msgcenter.utils.CurrentUserUtils;

import java.util.List;

import carmodel.presenter.RetrofitProvider;

/**
 * Fetches the signed-in user's unread message count and tells the app (event 2002, the count as its
 * message), which the personal tab shows as its message badge; 0 when nobody is signed in.
 */
public class MsgSyncManager {

    /** The app event that carries the unread message count. */
    public static final int EVENT_UNREAD = 2002;

    private static final MsgSyncManager INSTANCE = new MsgSyncManager();

    public static MsgSyncManager getInstance() {
        return INSTANCE;
    }

    public void sync() {
        if (!CurrentUserUtils.isLoggedIn()) {
            EventDispatcher.getInstance().sendEvent(EVENT_UNREAD, "0");
            return;
        }
        RetrofitProvider.createService(MsgApi.class).getMessageGroups(CurrentUserUtils.getUserId())
                .compose(SchedulerUtils.<HttpResult<List<UserUnreadMsg>>>applySchedulers())
                .subscribe(result -> EventDispatcher.getInstance().sendEvent(EVENT_UNREAD, String.valueOf(countUnread(result.data))),
                        error -> {
                        });
    }

    static int countUnread(List<UserUnreadMsg> groups) {
        int count = 0;
        if (groups != null) {
            for (UserUnreadMsg group : groups) {
                count += group.unreadCount;
            }
        }
        return count;
    }
}
