/*
 * Receives the album save result: the saved file's absolute path, or a bare error.
 */
package carmodel.presenter;

public interface SaveCallback {

    void onSuccess(String path);

    void onError();

}
