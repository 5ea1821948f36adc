/*
 * Holder built from an OkHttp Request; it keeps nothing from it.
 */
package carmodel.presenter;

public class ResponseWrapper {
    ResponseWrapper(okhttp3.Request response) {
    }
}
