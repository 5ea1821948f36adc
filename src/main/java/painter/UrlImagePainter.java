/*
 * Loads the image at url into the view when asImageView gives an ImageView and url is set,
 * clearing released first; otherwise the call does nothing.
 */
package painter;

import android.view.View;
import android.widget.ImageView;

/** Paints a whole image from its address. */
public class UrlImagePainter extends ImagePainter {

    public UrlImagePainter(String url, int width, int height) {
        super(url, width, height);
    }

    @Override
    public void paint(View view) {
        ImageView imageView = asImageView(view);
        if (imageView != null && url != null) {
            released = false;
            request().into(imageView);
        }
    }
}
