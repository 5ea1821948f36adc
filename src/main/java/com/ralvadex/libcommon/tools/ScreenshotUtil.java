/*
 * Turns new images in the external MediaStore into an RxJava Observable of file paths that look
 * like screenshots. On subscribe, a ContentObserver is registered for the images collection. Each
 * change queries the changed URI and emits the path when the path names a screenshot and was added
 * within ten seconds of now. The static observer and resolver pair is swapped under the class
 * lock, so a new subscription replaces the previous registration. A null context yields an
 * Observable that errors on subscribe.
 */
package com.ralvadex.libcommon.tools;

import io.reactivex.functions.Cancellable;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public final class ScreenshotUtil {
    private static final String TAG = "ScreenshotUtil";
    /// 时间阈值，单位是秒
    private static final long TIME_TOLERANCE_SECONDS = 10;
    private static final String SORT_ORDER = MediaStore.Images.Media.DATE_ADDED + " DESC";
    /**
     * One watch at a time, shared by every instance: a new subscription (the page now in front)
     * takes the watch over and the earlier one stops receiving screenshots.
     */
    private static ContentObserver currentObserver;
    /**
     * Kept so a later subscriber unregisters through the same resolver that registered
     * currentObserver; read and written only under the ScreenshotUtil.class lock.
     */
    private static ContentResolver currentResolver;

    /**
     * Used as a prefix test in onChange, so item URIs under the images collection pass.
     */
    private static final String IMAGE_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString();
    private static final String[] PROJECTION = {
            MediaStore.Images.ImageColumns.DISPLAY_NAME,
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_ADDED,
    };

    private final Context context;

    private ScreenshotUtil(@Nullable Context context) {
        this.context = context;
    }

    public static io.reactivex.Observable<String> create(@Nullable Context context) {
        return new ScreenshotUtil(context).buildObservable();
    }

    /**
     * Lowercasing makes only the English keyword case-insensitive, so "Screenshots/" and
     * "SCREENSHOT_" both pass.
     */
    private static boolean isScreenshotPath(String path) {
        return !StringUtils.isEmpty(path) &&
                (path.toLowerCase().contains("screenshot") ||
                        path.contains("截屏") ||
                        path.contains("截图"));
    }

    /**
     * Both values are in seconds; e.g. now 1000 and added 991 differ by 9 and pass, while added
     * 989 differs by 11 and fails.
     */
    private static boolean isWithinTolerance(long timeNow, long dateAdded) {
        return Math.abs(timeNow - dateAdded) <= TIME_TOLERANCE_SECONDS;
    }

    private io.reactivex.Observable<String> buildObservable() {
        return context != null ?
                observeScreenshots(context) :
                io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        emitter.onError(new NullPointerException("context is null"));
                    }
                });
    }

    private io.reactivex.Observable<String> observeScreenshots(@Nullable Context context) {
        return io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // 启动观察者
                final ContentResolver contentResolver = context.getContentResolver();
                // No Handler is given, so onChange and any onNext run on the thread that delivers
                // the notification.
                ContentObserver contentObserver = new ContentObserver(null) {
                    @Override
                    public void onChange(boolean selfChange, Uri uri) {
                        ErrorLogger.log(TAG, "onChange: " + selfChange + ", " + uri.toString());
                        if (!uri.toString().startsWith(IMAGE_URI)) {
                            super.onChange(selfChange, uri);
                            return;
                        }
                        Cursor cursor = null;
                        try {
                            // For the collection URI, SORT_ORDER puts the newest image first, so
                            // moveToFirst reads the latest row.
                            cursor = contentResolver.query(uri, PROJECTION,
                                    null, null, SORT_ORDER);
                            if (cursor != null && cursor.moveToFirst()) {
                                /// 这里拿出照片文件路径，在上面的PROJECTION静态量中查找
                                String photoPath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
                                /// 这里拿出照片创建时间，在上面的PROJECTION静态量中查找
                                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED));
                                // DATE_ADDED is in seconds, so the millisecond clock is divided by
                                // 1000 before comparing.
                                long timeNow = System.currentTimeMillis() / 1000;
                                ErrorLogger.log(TAG, "path: " + photoPath
                                        + ", dateAdded: " + dateAdded + ", currentTime: " + timeNow);

                                // 文件名及时间效验
                                if (isScreenshotPath(photoPath) && isWithinTolerance(timeNow, dateAdded)) {
                                    emitter.onNext(photoPath);
                                }
                            }
                        } catch (Exception e) {
                            // Query and column errors are logged and swallowed, so they never
                            // reach the emitter as onError.
                            ErrorLogger.log(TAG, "open cursor fail");
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }

                        super.onChange(selfChange, uri);
                    }
                };

                // 注册到中心处理: the earlier watch (if any) hands over to this one
                synchronized (ScreenshotUtil.class) {
                    if (currentObserver != null) {
                        currentResolver.unregisterContentObserver(currentObserver);
                    }
                    // notifyForDescendants is true, so changes to individual image URIs under the
                    // collection are delivered too.
                    contentResolver.registerContentObserver(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            true,
                            contentObserver
                    );
                    currentObserver = contentObserver;
                    currentResolver = contentResolver;
                }

                // 观察者移除 (only while this subscription still holds the watch)
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        synchronized (ScreenshotUtil.class) {
                            // Identity check: if a newer subscription has taken over, this cancel
                            // leaves that registration in place.
                            if (currentObserver == contentObserver) {
                                contentResolver.unregisterContentObserver(contentObserver);
                                currentObserver = null;
                                currentResolver = null;
                            }
                        }
                    }
                });
            }
        });
    }
}
