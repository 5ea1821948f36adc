package carmodel.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libgallery.activity.BpGalleryActivity;
import com.ralvadex.libgallery.imp.ImageInfoImp;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libzxing.QrCodeActivity;

import java.util.ArrayList;

/**
 * Static entry points that start native features: share SDK setup, QR code scanning, share
 * requests and the image gallery. Each method only builds the request or intent, or passes its
 * arguments on, and hands the work to the library that owns the feature.
 */
public class NativeFeatures {
    public static void initSdk(Application application, boolean debug, String key){
        ShareSdkInitializer.initShareSdk(application, debug, key);
    }

    /**
     * Starts the scanner activity through ActivityResultHelper and returns an Observable typed to
     * the result Intent. The caller subscribes to it to get the scan result.
     */
    public static io.reactivex.Observable<Intent> scanQrCode(Activity activity) {
        Intent intent = new Intent(activity, QrCodeActivity.class);
        return ActivityResultHelper.startActivityForResult(activity, intent);
    }

    public static ShareRequest newShareRequest() {
        // Returns a request set up for the share dialog. newSingleShare instead sets up a single
        // share for the button type given.
        return new ShareRequest().dialog();
    }

    public static ShareRequest newSingleShare(ExtraBtnType btnType) {
        return new ShareRequest().singleShare(btnType);
    }

    public static void openGallery(Activity context, ArrayList<String> paths, int currPos) {
        // The same as openGalleryWithOptions with canDownload set to true. The paths list and
        // currPos are passed through unchanged.
        openGalleryWithOptions(context, paths, currPos, true);
    }

    public static void openGalleryWithOptions(Activity context, ArrayList<String> paths, int currPos, boolean canDownload) {
        BpGalleryActivity.startWithPaths(context, paths, currPos, canDownload);
    }

    public static void openGalleryWithTitles(Activity context, ArrayList<String> paths, int currPos, boolean canDownload,
                                             String carTitle, String imgTitles) {
        BpGalleryActivity.startWithPathsAndRefs(context, paths, currPos, canDownload, carTitle, imgTitles);
    }

    public static void openImageGallery(Activity context, ArrayList<ImageInfoImp> paths, int currPos, boolean canDownload,
                                       String carTitle, String imgTitle) {
        // Takes ImageInfoImp items instead of path strings. The position, download and title
        // arguments are the same as in openGalleryWithTitles.
        BpGalleryActivity.startWithInfosAndRefs(context, paths, currPos, canDownload, carTitle, imgTitle);
    }
}
