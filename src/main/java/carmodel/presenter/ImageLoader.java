package carmodel.presenter;

import android.app.Application;
import android.support.annotation.NonNull;
import android.widget.ImageView;

public class ImageLoader {

    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static ImageLoader instance = new ImageLoader();

    @NonNull
    public static ImageLoader getInstance() {
        return instance;
    }

    public void init(@NonNull Application app, boolean isDebug) {
    }

    public void displayImage(String url, ImageView imageView) {

    }

}
