/*
 * Builds Umeng ShareAction objects from a ShareRequest, maps between ExtraBtnType buttons and
 * SHARE_MEDIA platforms, checks whether the matching apps are installed, and saves remote images
 * to storage. createShareAction picks the platform with toSharePlatform, then chooses a text,
 * mini-program, image or web payload whose thumbnail comes from buildImage. saveImageAsync runs
 * downloadImageFile on IoScheduler, which fetches through Glide and moves the cached file with
 * copyFile, then reports to a SaveImageCallback on MainScheduler. onActivityResult forwards
 * activity results to UMShareAPI.
 */
package carmodel.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.text.TextUtils;

import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.R;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.drarono.library.ylog.YLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * 分享辅助类。
 *
 */

public class ShareHelper {

    /**
     * 创建shareAction.
     */
    public static ShareAction createShareAction(Activity activity, ExtraBtnType type, ShareRequest request) {
        // Types outside the five social platforms yield a null action after a debug log, so
        // callers must check for null.
        SHARE_MEDIA media = toSharePlatform(type);
        ShareAction action;
        if (media == null) {
            YLog.debug((Object) ("ExtraBtnType 配置有错误 param type = [" + type.getText() + "]"));
            action = null;
        } else {
            action = new ShareAction(activity);
            action.setPlatform(media);
            // Weibo gets the title, a fixed suffix and the link joined into one text, and an image
            // is attached only when the Weibo app is installed.
            if (media == SHARE_MEDIA.SINA) {
                action.withText(request.getTitle() + "  分享自示例app" + request.getLink());
                if (isWeiboInstalled(activity)) {
                    action.withMedia(buildImage(activity, request));
                }
            } else if (media == SHARE_MEDIA.WEIXIN && request.isLiteApp() && !TextUtils.isEmpty(request.getAppletid())) {
                UMMin umMin = buildMiniProgram(activity, request);
                action.withMedia(umMin);
            } else {
                // Share type 1 sends a bare image that is also its own thumbnail, and any other
                // type sends a web link card.
                if (request.getShareType() == 1) {/*当分享类型为图片的时候*/
                    UMImage image = buildImage(activity, request);
                    image.setThumb(image);
                    action.withMedia(image);
                } else {
                    action.withMedia(buildWebMedia(activity, media, request));
                }
            }
        }
        return action;
    }

    /**
     * 构建image
     *
     * @param activity
     * @param request
     * @return
     */
    private static UMImage buildImage(Activity activity, ShareRequest request) {
        // The image source is chosen in this order: an in-memory bitmap, then a non-empty image
        // URL, then the bundled fallback drawable, so a thumbnail always exists.
        if (request.getBitmap() != null) {
            return new UMImage(activity, request.getBitmap());
        } else if (!TextUtils.isEmpty(request.getImgUrl())) {
            return new UMImage(activity, request.getImgUrl());
        } else {
            return new UMImage(activity, R.drawable.share_drarono);
        }
    }

    private static UMWeb buildWebMedia(Activity activity, SHARE_MEDIA media, ShareRequest request) {
        // The web card opens the request link and shows the buildImage result as its thumbnail,
        // the title as its title and the content as its description.
        UMWeb web = new UMWeb(request.getLink());
        UMImage image = buildImage(activity, request);
        web.setThumb(image);
        web.setTitle(request.getTitle());
        web.setDescription(request.getContent());
        return web;
    }

    private static UMMin buildMiniProgram(Activity activity, ShareRequest request) {
        UMMin umMin = new UMMin(request.getLink());
        UMImage image = buildImage(activity, request);
        // The mini-program thumbnail is marked for quality-style compression, unlike the images
        // built for the other branches.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        umMin.setThumb(image);
        umMin.setTitle(request.getTitle());
        umMin.setDescription(request.getContent());
        umMin.setPath(request.getLiteAppPath());
        umMin.setUserName(request.getAppletid());
        return umMin;
    }

    private static SHARE_MEDIA toSharePlatform(ExtraBtnType type) {
        SHARE_MEDIA platform = null;
        // Only the five social types map to a platform; every other type returns null, which
        // createShareAction treats as a configuration error.
        switch (type) {
            case WECHAT:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case WECHAT_MOMENT:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case WEIBO:
                platform = SHARE_MEDIA.SINA;
                break;
            case QQ:
                platform = SHARE_MEDIA.QQ;
                break;
            case QZONE:
                platform = SHARE_MEDIA.QZONE;
                break;
            default:
                break;
        }
        return platform;
    }

    /**
     * Inverse of toSharePlatform for the same five platforms, and any other platform returns null.
     */
    public static ExtraBtnType toExtraBtnType(SHARE_MEDIA type) {
        ExtraBtnType platform = null;
        switch (type) {
            case WEIXIN:
                platform = ExtraBtnType.WECHAT;
                break;
            case WEIXIN_CIRCLE:
                platform = ExtraBtnType.WECHAT_MOMENT;
                break;
            case SINA:
                platform = ExtraBtnType.WEIBO;
                break;
            case QQ:
                platform = ExtraBtnType.QQ;
                break;
            case QZONE:
                platform = ExtraBtnType.QZONE;
                break;
            default:
                break;
        }
        return platform;
    }

    public static void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        // Any exception from the share library is printed and swallowed, so a result callback
        // never crashes the caller.
        try {
            UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static boolean isQqInstalled(Activity activity) {
        return isPackageInstalled(activity, "com.tencent.mobileqq");
    }

    private static boolean isWeixinInstalled(Activity activity) {
        return isPackageInstalled(activity, "com.tencent.mm");
    }

    private static boolean isWeiboInstalled(Activity activity) {
        return isPackageInstalled(activity, "com.sina.weibo");
    }

    private static boolean isPackageInstalled(Activity activity, String pkg) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = activity.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isPlatformAvailable(Activity activity, ExtraBtnType extraBtnType) {
        SHARE_MEDIA platform = toSharePlatform(extraBtnType);
        boolean result;
        // WeChat moments use the WeChat check and QZone the QQ check, and each shows a toast when
        // the app is missing. Weibo always returns true, and createShareAction then leaves out the
        // image if the app is absent.
        switch (platform) {
            case WEIXIN_CIRCLE:
            case WEIXIN:
                result = isWeixinInstalled(activity);
                showNotInstalledToast(result, R.string.share_nin_wei_anzhuang_wx);
                break;
            case QQ:
            case QZONE:
                result = isQqInstalled(activity);
                showNotInstalledToast(result, R.string.share_nin_wei_anzhuang_qq);
                break;
            case SINA:
                result = true;
                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    private static void showNotInstalledToast(boolean installed, @StringRes int resId) {
        if (!installed) {
            ToastUtils.showToast(resId);
        }
    }

    /**
     * 下载图片
     *
     * @param activity Activity
     * @param url      图片url
     */
    @SuppressLint("CheckResult")
    public static void saveImageAsync(final Activity activity, final String url, final SaveImageCallback callback) {
        Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                // downloadImageFile blocks on Glide, so it runs on the IO scheduler. A null result
                // is rejected by the RxJava 2 emitter as an error, so the caller sees onFailure.
                emitter.onNext(downloadImageFile(activity, url));
            }
        }).subscribeOn(IoScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ResultConsumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        callback.onSuccess(file);
                    }
                }, new ResultConsumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onFailure();
                    }
                });
    }

    /**
     * 复制单个文件，完成后删除原文件
     *
     * @param oldPath File 原文件路径
     * @param newPath File 复制后路径
     */
    private static void copyFile(File oldPath, File newPath) {
        int byteread = 0; // 读取的字节数
        InputStream in = null;
        OutputStream out = null;
        // Any read or write error is rethrown as a RuntimeException, which downloadImageFile
        // catches and turns into a null result.
        try {
            in = new FileInputStream(oldPath);
            out = new FileOutputStream(newPath);
            byte[] buffer = new byte[1024];
            while ((byteread = in.read(buffer)) > 0) {
                out.write(buffer, 0, byteread);
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            try {
                // The source is deleted whether or not the copy succeeded, so the cached download
                // is gone either way.
                oldPath.delete();
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Copies the Glide-cached file into an "ashx" folder beside it, then tells the media scanner
     * about it. This returns null if Glide yields no file or an exception occurs.
     */
    private static File downloadImageFile(Activity activity, String url) {
        File output = null;
        try {
            // Integer.MIN_VALUE in both dimensions is Glide's original-size marker, and get()
            // blocks until the file is cached, so this must run off the main thread.
            File file = Glide.with(activity)
                    .download(url)
                    .submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .get();

            if (file == null) {
                return null;
            }
            // Saved copies go in an ashx subfolder of the Glide cache directory, which is created
            // on first use.
            File dir = new File(file.getParentFile(), "ashx");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name is the URL from "VCode.ashx?" onward plus ".JPEG". For example,
            // ".../VCode.ashx?id=5" gives "VCode.ashx?id=5.JPEG". Any other URL gives the current
            // time in milliseconds plus ".JPEG".
            String name = String.valueOf(System.currentTimeMillis());
            String mUrl = url;
            if (mUrl.contains("VCode.ashx?")) {
                name = mUrl.substring(mUrl.indexOf("VCode.ashx?"), mUrl.length());
            }
            name = name + ".JPEG";
            output = new File(dir, name);
            // An existing file with the same name is replaced, which happens when the same VCode
            // URL is saved twice.
            if (output.exists()) {
                output.delete();
            }
            output.createNewFile();
            copyFile(file, output);

            File f = new File(output.getPath());
            Uri localUri = Uri.fromFile(f);
            // 通知图库更新
            Intent localIntent = new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    localUri);
            activity.sendBroadcast(localIntent);
        } catch (Exception e) {
            // Any failure, including a failed or interrupted Glide request or the copy's
            // RuntimeException, throws away the output and returns null.
            e.printStackTrace();
            output = null;
        }

        return output;
    }
}
