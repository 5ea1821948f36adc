/*
 * Callback through which HttpTask reports a response body or an error code.
 */
package carmodel.presenter;

public interface HttpCallback {

    public void onSuccess(int code, String responseBody);
    public void onError(String url , int errorCode);
}
