package com.ralvadex.rongyun.net;

import com.ralvadex.libcommon.commentsystem.util.UserUtil;
import com.ralvadex.libcommon.tools.SchedulerUtils;

import carmodel.presenter.RetrofitProvider;
import io.reactivex.Observable;

/** The chat API on the shared client, its answers delivered on the main thread. */
public final class ChatRequests {

    private ChatRequests() {
    }

    public static ChatApi api() {
        return RetrofitProvider.createService(ChatApi.class);
    }

    public static <T> Observable<T> onMain(Observable<T> request) {
        return request.compose(SchedulerUtils.<T>applySchedulers());
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public static int userId() {
        return UserUtil.getUserId();
    }

    /** "1,2,3" */
    public static String join(int[] ids) {
        StringBuilder text = new StringBuilder();
        for (int id : ids) {
            if (text.length() > 0) {
                text.append(',');
            }
            text.append(id);
        }
        return text.toString();
    }
}
