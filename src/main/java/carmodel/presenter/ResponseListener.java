/*
 * Listener with one callback for each wrapper type defined alongside it.
 */
package carmodel.presenter;

public interface ResponseListener {
    void onResponse(RequestWrapper response);
    void onRequest(ResponseWrapper request);
}
