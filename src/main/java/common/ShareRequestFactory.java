/*
 * Static entry points that pass each call straight to NativeFeatures: share requests with or
 * without the panel, picture gallery previews, and QR scanning. newRequest returns the same as
 * create(), and start makes the same call as previewImages.
 */
package common;

import android.app.Activity;
import android.content.Intent;

import com.ralvadex.libshare.model.ShareRequest;

import java.util.ArrayList;

import carmodel.presenter.NativeFeatures;
import io.reactivex.Observable;

/**
 * 分享请求、看大图与扫码的入口,由 NativeFeatures 执行
 */
public class ShareRequestFactory {

    /** 带分享面板的请求 */
    public static ShareRequest create() {
        return NativeFeatures.newShareRequest();
    }

    /** 直接分享到一个平台,不显示面板 */
    public static ShareRequest create(com.ralvadex.libshare.model.ExtraBtnType type) {
        return NativeFeatures.newSingleShare(type);
    }

    public static ShareRequest newRequest() {
        return create();
    }

    /** 看大图,可以保存 */
    public static void preview(Activity activity, ArrayList<String> paths, int position) {
        NativeFeatures.openGallery(activity, paths, position);
    }

    public static void previewImages(Activity activity, ArrayList<String> paths, int position, boolean canDownload) {
        NativeFeatures.openGalleryWithOptions(activity, paths, position, canDownload);
    }

    public static void start(Activity activity, ArrayList<String> paths, int position, boolean canDownload) {
        NativeFeatures.openGalleryWithOptions(activity, paths, position, canDownload);
    }

    /** 扫二维码,结果为扫码页返回的 Intent */
    public static Observable<Intent> requestScan(Activity activity) {
        // The Observable is returned as NativeFeatures gives it; nothing here subscribes to it, so
        // the caller has to.
        return NativeFeatures.scanQrCode(activity);
    }
}
