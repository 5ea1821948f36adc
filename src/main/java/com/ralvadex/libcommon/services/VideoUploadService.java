package com.ralvadex.libcommon.services;

/**
 * The upload of a video recorded for a review: the page that asked for the recording listens
 * (setListener), the module that records and uploads reports the steps (notify...). One listener
 * at a time: a page that asks again replaces the earlier one.
 */
public final class VideoUploadService {

    /** The steps of the upload. */
    public interface UploadListener {
        /** The upload began: the cover (checkInfo) and the recorded file's details. */
        void onStart(String checkInfo, String mediaInfoStr);

        void onProgress(long current, long total);

        void onSuccess(String videoId, String coverUrl, String videoUrl);

        void onFailure();

        void onCancel();
    }

    private static UploadListener listener;

    private VideoUploadService() {
    }

    public static synchronized void setListener(UploadListener uploadListener) {
        listener = uploadListener;
    }

    public static synchronized UploadListener getListener() {
        return listener;
    }

    public static synchronized void clearListener(UploadListener uploadListener) {
        if (listener == uploadListener) {
            listener = null;
        }
    }

    public static void notifyStart(String checkInfo, String mediaInfoStr) {
        UploadListener current = getListener();
        if (current != null) {
            current.onStart(checkInfo, mediaInfoStr);
        }
    }

    public static void notifyProgress(long current, long total) {
        UploadListener l = getListener();
        if (l != null && total > 0) {
            l.onProgress(current, total);
        }
    }

    public static void notifySuccess(String videoId, String coverUrl, String videoUrl) {
        UploadListener l = getListener();
        if (l != null) {
            l.onSuccess(videoId, coverUrl, videoUrl);
        }
    }

    public static void notifyFailure() {
        UploadListener l = getListener();
        if (l != null) {
            l.onFailure();
        }
    }

    public static void notifyCancel() {
        UploadListener l = getListener();
        if (l != null) {
            l.onCancel();
        }
    }
}
