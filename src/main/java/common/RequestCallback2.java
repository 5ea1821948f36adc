package common;

/**
 * A FollowCallback under the name some pages use for it.
 */
public abstract class RequestCallback2<T> extends FollowCallback<T> {
}
