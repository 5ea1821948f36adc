/*
 * Copies a child view's layout margins into an offsets rectangle, so the space kept around the
 * view equals its left, top, right and bottom margins.
 */
package carmodel.presenter;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

public class MarginDecoration {
    public void getOffsets(Rect outRect, View view) {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            setMargins(outRect, (ViewGroup.MarginLayoutParams) params);
        } else {
            // Layout params without margins, null included, reserve no space.
            outRect.set(0, 0, 0, 0);
        }
    }

    private void setMargins(Rect outRect, ViewGroup.MarginLayoutParams params) {
        outRect.set(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin);
    }
}
