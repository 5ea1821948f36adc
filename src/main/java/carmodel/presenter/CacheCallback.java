/*
 * Single-method callback handed a CacheRequest through onResult.
 */
package carmodel.presenter;

public interface CacheCallback {
    void onResult(CacheRequest request);
}
