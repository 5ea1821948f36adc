package painter;

import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;

import carmodel.presenter.ImageRequest;

/**
 * Puts an image of an article's body into its view when asked (paint), not when the view is made,
 * so the body's images load once it is on screen.
 */
public abstract class ImagePainter {
    protected final String url;
    protected final int width;
    protected final int height;
    protected boolean released;

    protected ImagePainter(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }

    /** Starts loading the image into the view (an ImageView). */
    public abstract void paint(View view);

    /** Called from the view's onDraw, after its drawable is drawn. */
    public void draw(Canvas canvas, View view) {
    }

    /** The view left the window: results that arrive later are dropped. */
    public void release() {
        released = true;
    }

    protected ImageRequest request() {
        return ImageRequest.load(url);
    }

    protected static ImageView asImageView(View view) {
        return view instanceof ImageView ? (ImageView) view : null;
    }
}
