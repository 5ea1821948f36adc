package common;

import com.ralvadex.libcommon.net.ApiClient;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.news.net.LiveApi;
import com.ralvadex.news.net.NewsService;

/**
 * Reminders of a live room's start: subscribe asks to be reminded, toggleRemind answers whether
 * the user is reminded (1) or not (0) (the room page asks it each time it shows the room).
 */
public class RemindApi {
    private final String liveId;

    public RemindApi(String liveId) {
        this.liveId = liveId;
    }

    public void subscribe(int liveId, int userId, FollowCallback<HttpResult<Object>> callback) {
        ApiClient.send(LiveApi.get().remind(LiveApi.REMIND, NewsService.params("liveId", liveId, "userId", userId)))
                .tag(this.liveId)
                .callback(callback)
                .execute();
    }

    public void toggleRemind(int liveId, int userId, FollowCallback<HttpResult<Integer>> callback) {
        ApiClient.send(LiveApi.get().post(LiveApi.REMIND_STATE, NewsService.params("liveId", liveId, "userId", userId)))
                .tag(this.liveId)
                .callback(callback)
                .execute();
    }
}
