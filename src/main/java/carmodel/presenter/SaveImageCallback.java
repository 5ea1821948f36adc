/*
 * Receives the outcome of an image save, either the saved file or a failure.
 */
package carmodel.presenter;

import java.io.File;

public interface SaveImageCallback {
    void onSuccess(File file);

    void onFailure();
}
