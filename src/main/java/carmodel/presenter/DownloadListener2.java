/*
 * Callbacks through which FileDownloader reports a download's start, saved path or failure.
 */
package carmodel.presenter;

public interface DownloadListener2 {

    void onStart(String remoteUrl);

    void onSuccess(String remoteUrl, String localPath);

    void onFailure(String remoteUrl, Throwable e);

}
