/*
 * Fetches emoji pack metadata and, when it advertises a positive version and a download URL,
 * downloads the archive. It then unzips the archive into the app's external Caches directory,
 * reloads the emoji list from its config.json and reports the outcome through
 * UpdateModel.UpdateFinished. One process-wide instance holds the Retrofit service, the two
 * subscriptions that destory cancels, and a DownloadInfo whose lengths progress keeps updated.
 * Network work runs on the IO scheduler, while results and ProgressListener updates are delivered
 * on the main thread. getSerialVendorList must run before downLoad, because it creates the service
 * that downLoad uses.
 */
package com.ralvadex.emoji.down;

import com.ralvadex.libcommon.net.retrofit2.YCGsonConverterFactory;
import carmodel.presenter.IoScheduler;
import carmodel.presenter.MainScheduler;
import carmodel.presenter.ResultConsumer;
import carmodel.presenter.ResultMapper;

import com.drarono.library.ylog.YLog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.emoji.emojicon.EmojiconRecentsManager;
import com.ralvadex.emoji.model.EmojiApiService;
import com.ralvadex.emoji.model.HttpResult;
import com.ralvadex.emoji.model.MojiBeen;
import com.ralvadex.emoji.model.UpdateModel;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class DownloadManager implements DownloadProgressListener {
    private EmojiApiService service;
    /**
     * Subscription of the metadata request; destory cancels it.
     */
    private Disposable dispose;
    /**
     * Subscription of the archive download chain; destory cancels it.
     */
    private Disposable mDisposable;
    /**
     * 下载的文件
     */
    private File outFile;
    /**
     * Shared state: progress writes the read and total lengths, start and downLoad write the save
     * path and URL, and the first getSerialVendorList stores the service here.
     */
    private DownloadInfo info = new DownloadInfo();
    private long currentRead;
    /**
     * Notified on the main thread; may be null.
     */
    private ProgressListener progressObserver;

    /**
     * The instance is created when Holder is first loaded, and JVM class initialization runs that
     * only once.
     */
    public static DownloadManager getInstance() {
        return Holder.manager;
    }

    private DownloadManager() {

    }

    /**
     * Receives the bytes read so far from the current response body and that body's length. If the
     * recorded total is larger than this body's length, the difference is counted as bytes already
     * read, so progress stays measured against the full size: recorded 1000, body 600 and read 100
     * give 500 of 1000. Otherwise this body's length becomes the new total.
     */
    @Override
    public void progress(final long read, long contentLength, final boolean done) {
        Log.e("progress : ", "read = " + read + "contentLength = " + contentLength);
        long lengthRead = read;
        if (info.getContentLength() > contentLength) {
            lengthRead = read + (info.getContentLength() - contentLength);
        } else {
            info.setContentLength(contentLength);
        }
        info.setReadLength(lengthRead);
        // Hops to the main thread to notify the listener; the task reads info when it runs, so it
        // may see values from a later progress call.
        Observable.just(1)
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultConsumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (progressObserver != null) {
                            progressObserver.progressChanged(info.getReadLength(), info.getContentLength(), done);
                        }
                    }
                });

    }

    /**
     * Only records the target file and URL; no transfer starts here.
     */
    public void start(String filePath, String downloadUrl) {
        outFile = new File(filePath);
        info.setSavePath(outFile.getAbsolutePath());
        info.setUrl(downloadUrl);
    }

    /**
     * Requests the pack metadata and decides whether to download. finished gets false unless a
     * download is started, in which case downLoad reports the result.
     */
    @SuppressLint("CheckResult")
    public void getSerialVendorList(final Context context, final UpdateModel.UpdateFinished finished) {
        // A new client is built on every call, with an 8-second connect timeout, the shared API
        // interceptor and a DownloadInterceptor given this manager as its progress listener.
        DownloadInterceptor interceptor = new DownloadInterceptor(this);
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(8, TimeUnit.SECONDS);
        builder.addInterceptor(carmodel.presenter.HttpClientManager.apiBaseInterceptor());
        builder.addInterceptor(interceptor);
        final Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(YCGsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl("http://downloads.example/")
                .build();
        // Only the first call creates the service from this client; later calls reuse the stored
        // service with the interceptors it was built with.
        if (service == null) {
            service = retrofit.create(EmojiApiService.class);
            info.setService(service);
        } else {
            service = info.getService();
        }
        service.getSerialVendorList("https://api.example/comment/app/getemojipack", 0, "示例")
                .subscribeOn(IoScheduler.io())
                .unsubscribeOn(IoScheduler.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new Observer<HttpResult<MojiBeen>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        dispose = d;
                    }

                    @Override
                    public void onNext(HttpResult<MojiBeen> value) {
                        // Downloads only when status is 1, data is present, the version is above
                        // zero and the URL is non-empty; returning here leaves the finished call
                        // to downLoad.
                        if (value != null && 1 == value.status) {
                            MojiBeen da = value.data;
                            if (da != null) {
                                String version = EmojiconRecentsManager
                                        .getInstance(context).getPreferences().getString("EMOJI_VERSION", "");
                                // the stored version is only parsed, not compared
                                if (!TextUtils.isEmpty(version))
                                    Integer.parseInt(version);
                                if (da.version > 0 && !TextUtils.isEmpty(da.downloadUrl)) {
                                    downLoad(context, da.downloadUrl, finished);
                                    return;
                                }
                            }
                        }
                        if (finished != null) finished.finished(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("throwable", String.valueOf(e.getMessage()));
                        if (finished != null) finished.finished(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Streams the archive to the app's external Downloads directory on the IO scheduler. It then
     * unzips the archive into the external Caches directory on the main thread and loads
     * Caches/config.json through FileUtils.getJsonData.
     */
    private void downLoad(final Context context, final String downloadUrl, final UpdateModel.UpdateFinished finished) {
        Log.e("下载：", info.toString());
        outFile = new File(context.getExternalFilesDir("Caches").getAbsolutePath() +
                File.separator + "biaoqing.zip");
        info.setSavePath(outFile.getAbsolutePath());
        info.setUrl(downloadUrl);
        mDisposable = service.download(downloadUrl)
                .subscribeOn(IoScheduler.io())
                .map(new ResultMapper<ResponseBody, InputStream>() {
                    @Override
                    public InputStream apply(ResponseBody responseBody) throws Exception {
                        YLog.debug("responseBody----length【" + responseBody.contentLength() + "】");
                        return (responseBody.byteStream());
                    }
                })
                .map(new ResultMapper<InputStream, String>() {
                    @Override
                    public String apply(InputStream inputStream) throws Exception {
                        String fileName;
                        String downLoadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
                        String fileNameType = "";
                        if (TextUtils.isEmpty(fileNameType)) {
                            // Keeps the leading slash of the last path segment, so the directory
                            // and name join directly into a path such as <Downloads dir>/pack.zip.
                            fileName = getFileNameFromUrl(downloadUrl);
                        } else {
                            fileName = "/" + getExtNameFromUrl(downloadUrl);
                        }
                        // Yields the absolute path written, or an empty string if copying failed.
                        return FileUtil.writeToFile(inputStream, downLoadDir + fileName);
                    }
                })
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ResultConsumer<String>() {
                    @Override
                    public void accept(String filePath) throws Exception {
                        try {
                            // Extracts into Caches/ so that getJsonData finds config.json there;
                            // any exception thrown by unzipping or by starting the load reports
                            // false.
                            ZipUtils.UnZipFolder(filePath,
                                    context.getExternalFilesDir("Caches").getAbsolutePath() + File.separator);
                            FileUtils.getJsonData(context, new GetEmojiConfigListener() {
                                @Override
                                public void getEmojiConfigStart() {

                                }

                                @Override
                                public void getEmojiConfigSuccess(ArrayList<EmojiListBeen> mEmojiListBeens) {
                                    // getJsonData has already stored this list before calling
                                    // back; success is reported only after the list has been
                                    // stored.
                                    UpdateModel.mEmojiListBeens = mEmojiListBeens;
                                    if (finished != null) finished.finished(true);
                                }

                                @Override
                                public void getEmojiConfigFail() {
                                    if (finished != null) finished.finished(false);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                            if (finished != null) finished.finished(false);
                        }
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the request, the stream or the file write end here as
                        // failure.
                        if (finished != null) finished.finished(false);
                    }
                });
    }

    /**
     * 得到扩展名
     */
    private static String getExtNameFromUrl(String url) {
        // Returns the suffix from the last dot, with the dot included: a/b.zip gives .zip. A URL
        // with no dot, or with a dot only at index 0, gives an empty string.
        int i = url.lastIndexOf(".");
        if (i > 0) {
            return url.substring(i, url.length());
        } else {
            return "";
        }
    }

    /**
     * 得到文件名字
     */
    private static String getFileNameFromUrl(String url) {
        String tag = String.valueOf(System.currentTimeMillis());
        int i = url.lastIndexOf("/");
        if (i > 0) {
            return url.substring(i, url.length());
        } else {
            return tag;
        }
    }

    /**
     * Cancels both pending subscriptions and nulls them, so a second call does nothing;
     * main-thread progress tasks already queued are not cancelled.
     */
    public void destory() {
        if (dispose != null && !dispose.isDisposed()) {
            dispose.dispose();
            dispose = null;
        }
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
    }

    public void reStart() {

    }

    /**
     * 回调的进度监听。主线程中执行。
     */
    public interface ProgressListener {
        void progressChanged(long read, long contentLength, boolean done);
    }

    public static class Holder {
        private static DownloadManager manager = new DownloadManager();
    }

    /**
     * Replaces any previous listener and returns this manager for chaining; null stops updates,
     * since progress checks for it.
     */
    public DownloadManager setProgressListener(ProgressListener progressObserver) {
        this.progressObserver = progressObserver;
        return this;
    }

}
