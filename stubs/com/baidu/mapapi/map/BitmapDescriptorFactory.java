// Stand-in for Baidu Map SDK: makes marker images from a drawable resource or from a view.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.baidu.mapapi.BMapManager;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        Bitmap bitmap = BMapManager.getContext() == null ? null
                : BitmapFactory.decodeResource(BMapManager.getContext().getResources(), resId);
        return new BitmapDescriptor(bitmap);
    }

    /** Draws the view at its own size into a bitmap. */
    public static BitmapDescriptor fromView(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = Math.max(1, view.getMeasuredWidth());
        int height = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return new BitmapDescriptor(bitmap);
    }
}
