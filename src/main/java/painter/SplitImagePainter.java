/*
 * paint loads the whole bitmap through ImageRequest. On the main thread it cuts out this painter's
 * slice and sets it on the ImageView, unless release was called in the meantime. setOriginSize
 * should be called before paint; otherwise originH stays 0 and slice reads startY and height as
 * pixels of the loaded bitmap.
 */
package painter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

/**
 * Paints one slice of a tall image cut into pieces: the rows from startY of height rows (in the
 * original image's pixels, originW x originH), scaled to the image actually loaded.
 */
public class SplitImagePainter extends ImagePainter {
    private final Context context;
    private final int startY;
    private int originW;
    /**
     * 0 means unset, and slice then uses a scale of 1.
     */
    private int originH;

    public SplitImagePainter(Context context, String url, int startY, int width, int height) {
        super(url, width, height);
        this.context = context;
        this.startY = startY;
    }

    public SplitImagePainter setOriginSize(int originW, int originH) {
        this.originW = originW;
        this.originH = originH;
        return this;
    }

    @Override
    public void paint(View view) {
        final ImageView imageView = asImageView(view);
        if (imageView == null || url == null) {
            return;
        }
        // Resetting the flag lets a view that was released and later painted again receive its
        // image.
        released = false;
        request().loadBitmap(context)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) {
                        // A release between the request and its answer drops the bitmap.
                        if (!released && bitmap != null) {
                            imageView.setImageBitmap(slice(bitmap));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Load errors are ignored, and the view keeps whatever it showed.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    Bitmap slice(Bitmap bitmap) {
        // Scales from original pixels to loaded pixels. For example, with originH 3000 and a
        // loaded height of 1500 the scale is 0.5, so startY 1200 and height 600 become top 600 and
        // 300 rows.
        float scale = originH > 0 ? bitmap.getHeight() * 1f / originH : 1f;
        // top is clamped into 0 to height-1, and rows to at least 1 and at most what lies below
        // top, so createBitmap always gets valid bounds. A startY beyond the image yields its last
        // single row.
        int top = Math.max(0, Math.min(bitmap.getHeight() - 1, Math.round(startY * scale)));
        int rows = Math.max(1, Math.min(bitmap.getHeight() - top, Math.round(height * scale)));
        // The slice always spans the bitmap's full width.
        return Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), rows);
    }
}
