/*
 * Inflates the screenshot share layout once, at construction and with no parent, and keeps its
 * root view for the caller to place or render. setBitmap puts a bitmap into the image view; a null
 * bitmap leaves the current image as it is.
 */
package com.ralvadex.libcommon.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.component.R;

/**
 * The picture shared for a screenshot: the screenshot above the app's footer.
 */
public class ScreenShotLayout {

    private final View view;
    private final ImageView screenShotView;

    public ScreenShotLayout(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.component_screen_shot_share_layout, null);
        screenShotView = (ImageView) view.findViewById(R.id.iv_screen_shot);
    }

    public View getView() {
        return view;
    }

    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            screenShotView.setImageBitmap(bitmap);
        }
    }
}
