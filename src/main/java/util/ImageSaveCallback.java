package util;

import java.io.File;

/**
 * Told where an image was saved, or that saving it failed.
 */
public interface ImageSaveCallback {
    void onSuccess(File resultFile);

    void onFailure();
}
