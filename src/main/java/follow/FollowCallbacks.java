/*
 * Holds the callback interface for follow and unfollow results; the private constructor blocks
 * instances.
 */
package follow;

import com.ralvadex.personalcenter.collection.model.FocusCar;

/** Callbacks of following a series. */
public final class FollowCallbacks {

    private FollowCallbacks() {
    }

    public interface Callback {
        void onSuccess(FocusCar focusCar);

        void onFailure(Throwable throwable);
    }
}
