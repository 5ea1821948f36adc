package support;

/** How saving a video to the phone goes. */
public interface DownloadListener {
    void onDownloadStart();

    /** total: percent done. */
    void onDownloadProgress(int total);

    void onDownloadSuccess(String filePath);

    void onDownloadFailed(String errMsg);
}
