/*
 * Downloads one URL to a local file and reports through a DownloadListener2. A blank URL fails at
 * once on the calling thread; otherwise onStart fires there. The request is then subscribed on the
 * IO scheduler and mapped from response body to byte stream to saved file path. The path or any
 * error is delivered on the main thread. A null listener simply skips every callback.
 */
package carmodel.presenter;

import android.os.Environment;

import com.ralvadex.libcommon.LibCommonConfig;
import com.ralvadex.libcommon.tools.CommonUtils;
import carmodel.presenter.FileUtils2;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.library.ylog.YLog;

import java.io.InputStream;

import okhttp3.ResponseBody;

public class FileDownloader {

    public static void download(String remoteUrl, DownloadListener2 listener) {
        // Passes fileName as empty, so the file name is taken from the URL.
        download(remoteUrl, "", listener);
    }

    public static void download(String remoteUrl, String fileName, DownloadListener2 listener) {
        // An empty parentDir means the app's external Downloads directory is used.
        doDownload(remoteUrl, "", fileName, listener);
    }

    public static void download(String remoteUrl, String parentDir, String fileName, DownloadListener2 listener) {
        doDownload(remoteUrl, parentDir, fileName, listener);
    }

    private static void doDownload(final String remoteUrl, final String parentDir, final String fileName, final DownloadListener2 listener) {
        if (CommonUtils.isBlank(remoteUrl)) {
            if (listener != null) {
                listener.onFailure(remoteUrl, new NullPointerException("remoteurl is empty"));
            }
            return;
        }

        if (listener != null) {
            listener.onStart(remoteUrl);
        }


        DownloadApi api = RequestManager.createService(DownloadApi.class);
        // createService uses the shared default Retrofit; an absolute remoteUrl passed through
        // @Url replaces its base URL, while a relative one resolves against it.
        api.download(remoteUrl)
                .map(new ResultMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return toInputStream((ResponseBody) o);
                    }

                    public InputStream toInputStream(ResponseBody responseBody) throws Exception {
                        YLog.log((Object) ("responseBody----length【" + responseBody.contentLength() + "】"));
                        return responseBody.byteStream();
                    }
                })
                .map(new ResultMapper() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        return saveToFile((InputStream) o);
                    }

                    public String saveToFile(InputStream inputStream) throws Exception {
                        String dir;
                        if (StringUtils.isEmpty(parentDir)) {
                            dir = LibCommonConfig.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                        } else {
                            dir = parentDir;
                        }

                        String filePath;
                        if (StringUtils.isEmpty(fileName)) {
                            filePath = dir + getFileName(remoteUrl);
                        } else {
                            String withName = "/" + fileName + getFileExtension(remoteUrl);
                            filePath = dir + withName;
                        }

                        // The returned path is what handleSuccess checks; a blank one becomes an
                        // onFailure instead of onSuccess.
                        return FileUtils2.saveStreamToFile(inputStream, filePath);
                    }
                })
                .subscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleSuccess((String) o);
                    }

                    public void handleSuccess(String localPath) throws Exception {
                        if (listener != null) {
                            if (!CommonUtils.isBlank(localPath)) {
                                listener.onSuccess(remoteUrl, localPath);
                            } else {
                                listener.onFailure(remoteUrl, new RuntimeException("localPath is empty"));
                            }
                        }
                    }
                }, new ResultConsumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (listener != null) {
                            listener.onFailure(remoteUrl, throwable);
                        }
                    }
                });

    }


    private static String getFileExtension(String remoteUrl) {
        String extension;
        String path = remoteUrl.split("[?#]", 2)[0];
        int index = path.lastIndexOf(".");
        if (index > 0 && index > path.lastIndexOf("/")) {
            extension = path.substring(index, path.length());
        } else {
            extension = "";
        }

        return extension;
    }

    private static String getFileName(String remoteUrl) {
        String deafultName = String.valueOf(System.currentTimeMillis());

        String name;
        int index = remoteUrl.lastIndexOf("/");
        if (index > 0) {
            name = remoteUrl.substring(index, remoteUrl.length());
        } else {
            name = deafultName;
        }

        return name;
    }

}
