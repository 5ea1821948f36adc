/*
 * Maps the share sheet's buttons to the share SDK's platforms and back, checks which platform apps
 * are installed, and builds a ShareAction for one button and ShareRequest. createShareAction,
 * isPlatformAvailable and isShareEnabled all use the same five-pair mapping, so a button without a
 * platform gets no action and is never blocked by an install check. saveImageAsync stands apart:
 * it fetches an image, writes it as a PNG in the cache directory and reports the file on the main
 * thread.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ralvadex.libcommon.AppContext;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import carmodel.presenter.ImageLoader3;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * 分享按钮与分享平台之间的对应,以及按分享请求生成一次分享
 */
public class ShareUtils {

    /** 分享平台;不是分享平台的按钮为 null */
    public static SHARE_MEDIA toShareMedia(ExtraBtnType btnType) {
        // A null button gets no platform, the same as any button other than the five below.
        if (btnType == null) {
            return null;
        }
        switch (btnType) {
            case WECHAT:
                return SHARE_MEDIA.WEIXIN;
            case WECHAT_MOMENT:
                return SHARE_MEDIA.WEIXIN_CIRCLE;
            case QQ:
                return SHARE_MEDIA.QQ;
            case QZONE:
                return SHARE_MEDIA.QZONE;
            case WEIBO:
                return SHARE_MEDIA.SINA;
            default:
                return null;
        }
    }

    /**
     * Reverses toShareMedia over the same five pairs; every other SDK platform gives null, and
     * isShareEnabled uses that to skip platforms with no button.
     */
    public static ExtraBtnType toExtraBtnType(SHARE_MEDIA media) {
        if (media == null) {
            return null;
        }
        switch (media) {
            case WEIXIN:
                return ExtraBtnType.WECHAT;
            case WEIXIN_CIRCLE:
                return ExtraBtnType.WECHAT_MOMENT;
            case QQ:
                return ExtraBtnType.QQ;
            case QZONE:
                return ExtraBtnType.QZONE;
            case SINA:
                return ExtraBtnType.WEIBO;
            default:
                return null;
        }
    }

    /** 分享平台的应用已安装时为 true(不是分享平台的按钮总为 true);没有安装时提示 */
    public static boolean isPlatformAvailable(Activity activity, ExtraBtnType btnType) {
        SHARE_MEDIA media = toShareMedia(btnType);
        if (media == null) {
            return true;
        }
        boolean installed = UMShareAPI.get(activity).isInstall(activity, media);
        // The toast uses the button's own text, so the reader sees which app is missing; the false
        // result lets the caller stop before building a share.
        if (!installed) {
            ToastUtils.show("请先安装" + btnType.getText() + "对应的应用");
        }
        return installed;
    }

    /** 至少有一个分享平台的应用已安装 */
    public static boolean isShareEnabled() {
        Context context = AppContext.getApplication();
        if (context == null) {
            return false;
        }
        for (SHARE_MEDIA media : SHARE_MEDIA.values()) {
            // Only SDK platforms that map back to a button are checked, and the loop stops at the
            // first installed one; with none of the five apps installed the result is false.
            if (toExtraBtnType(media) != null && UMShareAPI.get(context).isInstall(null, media)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 按请求生成分享:shareType 为 1 时分享图片(位图,没有位图时为 imgUrl 的图片);小程序请求分享到微信好友时为小程序;
     * 其余分享链接(标题、描述、缩略图)。按钮不是分享平台时为 null。
     */
    public static ShareAction createShareAction(Activity activity, ExtraBtnType btnType, ShareRequest request) {
        SHARE_MEDIA media = toShareMedia(btnType);
        if (media == null) {
            return null;
        }
        Bitmap bitmap = request.getBitmap();
        BaseMediaObject content;
        // With shareType 1, a bitmap wins over imgUrl; a shareType 1 request with neither falls
        // through to the link branch below.
        if (request.getShareType() == 1 && bitmap != null) {
            content = new UMImage(activity, bitmap);
        } else if (request.getShareType() == 1 && !TextUtils.isEmpty(request.getImgUrl())) {
            content = new UMImage(activity, request.getImgUrl());
        } else {
            // The same choice, bitmap first and then imgUrl, gives the thumbnail of a link or
            // mini-program; with neither, no thumbnail is set.
            UMImage thumb = bitmap != null ? new UMImage(activity, bitmap)
                    : (!TextUtils.isEmpty(request.getImgUrl()) ? new UMImage(activity, request.getImgUrl()) : null);
            // The mini-program form is used only for WEIXIN; a lite-app request to any other
            // platform, WeChat moments included, is shared as a web link.
            if (request.isLiteApp() && media == SHARE_MEDIA.WEIXIN) {
                UMMin min = new UMMin(request.getLink());
                min.setPath(request.getLiteAppPath());
                min.setUserName(request.getAppletid());
                content = min;
            } else {
                content = new UMWeb(request.getLink());
            }
            content.setTitle(request.getTitle());
            content.setDescription(request.getContent());
            if (thumb != null) {
                content.setThumb(thumb);
            }
        }
        // The request's content is the share text in every case; for links and mini-programs it is
        // also their description.
        return new ShareAction(activity).setPlatform(media).withText(request.getContent()).withMedia(content);
    }

    /** 下载图片存到缓存目录,结果在主线程回调 */
    public static void saveImageAsync(final Activity activity, String url, final ImageSaveCallback callback) {
        ImageLoader3.load(url).loadBitmap(activity)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(new io.reactivex.functions.Function<Bitmap, File>() {
                    @Override
                    public File apply(Bitmap bitmap) throws Exception {
                        // A millisecond timestamp names the file, so each save writes a new file
                        // in the cache directory.
                        File file = new File(activity.getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
                        OutputStream out = new FileOutputStream(file);
                        try {
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                        } finally {
                            // Closing in finally releases the stream even when compress throws;
                            // any exception from opening or compressing reaches the error consumer
                            // and becomes onFailure.
                            out.close();
                        }
                        return file;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) {
                        // Both callbacks run after observeOn(mainThread), so the caller can update
                        // views in them.
                        callback.onSuccess(file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        callback.onFailure();
                    }
                });
    }
}
