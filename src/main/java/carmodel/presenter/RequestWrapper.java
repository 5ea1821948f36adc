/*
 * Holder built from an OkHttp Response; it keeps nothing from it.
 */
package carmodel.presenter;

public class RequestWrapper {
    RequestWrapper(okhttp3.Response request) {
    }
}
