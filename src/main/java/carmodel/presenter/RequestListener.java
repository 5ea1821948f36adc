/*
 * Callbacks for a tagged request's lifecycle: start, success with its data, or failure with its
 * error.
 */
package carmodel.presenter;

public interface RequestListener {

    boolean canReceive();

    /**
     * 请求开始
     */
    void onRequestStart(String requestTag);

    /**
     * 请求成功
     */
    void onRequestSuccess(String requestTag, Object data);

    /**
     * 请求失败
     */
    void onRequestFail(String requestTag, Throwable throwable);
}
