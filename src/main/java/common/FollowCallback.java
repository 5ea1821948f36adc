package common;

/**
 * Hears the answer of one request of the news API (ApiClient): onSuccess with the answer, or
 * onError. Nothing is delivered once isValid says the page that asked is gone.
 */
public abstract class FollowCallback<T> {

    /** tag: the request's tag (its URL unless one was given). */
    public void onSuccess(String tag, T data) {
    }

    public void onError(String tag, Throwable e) {
    }

    /** Whether the answer should still be delivered; by default while the asking page lives. */
    public boolean isValid() {
        return CallbackHelper.isValid(this);
    }
}
