/*
 * Static wrappers that hand an image URL to ImageRequest with option true and load the result into
 * the given ImageView; init does nothing.
 */
package carmodel.presenter;

import android.app.Application;
import android.widget.ImageView;

public class ImageLoader2 {
    public static void loadImage(String url, ImageView imageView) {
        ImageRequest.load(url, false).setOption(true).into(imageView);
    }

    public static void loadImageWithFlag(String url, ImageView imageView, boolean withPrefix) {

        ImageRequest.load(url).setOption(true).into(imageView);
    }

    public static void init(Application application) {
    }
}
