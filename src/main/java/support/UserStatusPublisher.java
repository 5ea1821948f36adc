package support;

import com.ralvadex.shortvideo.model.UserStatus;

import org.greenrobot.eventbus.EventBus;

/** Tells the app's pages that the user liked or followed something (a UserStatus event). */
public final class UserStatusPublisher {
    private UserStatusPublisher() {
    }

    public static void publish(UserStatus.Status status, UserStatus.UserEventData data) {
        EventBus.getDefault().post(new UserStatus(status, data));
    }
}
