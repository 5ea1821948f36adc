/*
 * Arranges six image tiles on a fixed 335 x 335 dp grid with rounded corners of 60 px. The grid
 * holds one 222 dp square at the top left, two 109 dp squares stacked to its right, and a row of
 * three 109 dp squares below, with 4 dp gaps. setData rebuilds one center-cropped ImageView per
 * string and loads each image by index. onMeasure gives every child a fixed size, and onLayout
 * places children 0 to 5 at fixed coordinates, so at least six children must exist before layout.
 */
package com.ralvadex.msgcenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;

import io.reactivex.annotations.NonNull;

public class ItemSubViewAlbum6 extends ViewGroup {
    public ItemSubViewAlbum6(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewAlbum6(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewAlbum6(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Without this a ViewGroup would not call onDraw, and the rounded clip would never be
        // applied.
        setWillNotDraw(false);
    }

    private void addImageViews(String[] images) {
        for (String image : images) {
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(iv);
        }
    }

    private void loadImages(String[] images) {
        // Indexing images by child position works because setData has just created one child per
        // element.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView iv = (ImageView) getChildAt(i);
            carmodel.presenter.ImageLoader.load(images[i]).into(iv);
        }
    }

    public void setData(@NonNull String[] images) {
        // Clearing first restarts child indices at 0, which onLayout relies on when it fetches
        // children 0 to 5.
        removeAllViews();
        addImageViews(images);
        loadImages(images);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // The radius is in pixels, not dp, so the curve looks smaller on denser screens.
        float radius = 60f;
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Size is fixed in dp and ignores the parent's spec: index 0 is 222 dp and any other
            // index is 109 dp.
            int width = ResourceUtils.dp2px(i == 0 ? 222 : 109);
            int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            int height = ResourceUtils.dp2px(i == 0 ? 222 : 109);
            int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            measureChild(child, widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredWidth = ResourceUtils.dp2px(222);
        int measuredHeight = ResourceUtils.dp2px(222);
        int paddingLeft = ResourceUtils.dp2px(226);
        int paddingTop = ResourceUtils.dp2px(226);
        // Every layout argument is an absolute left, top, right or bottom edge in dp; child 0
        // spans 0 to 222 on both axes.
        getChildAt(0).layout(0, 0, measuredWidth, measuredHeight);
        measuredWidth = ResourceUtils.dp2px(335);
        measuredHeight = ResourceUtils.dp2px(109);
        paddingTop = ResourceUtils.dp2px(113);
        // The right column starts at 226 dp, 4 dp after the big tile; child 1 spans y 0 to 109 and
        // child 2 spans y 113 to 222, both ending at x 335.
        getChildAt(1).layout(paddingLeft, 0, measuredWidth, measuredHeight);
        getChildAt(2).layout(paddingLeft, paddingTop, measuredWidth, ResourceUtils.dp2px(222));
        paddingLeft = ResourceUtils.dp2px(113);
        paddingTop = ResourceUtils.dp2px(226);
        // The bottom row spans y 226 to 335, 4 dp below the big tile, in columns x 0–109, 113–222
        // and 226–335, matching the 109 dp measured size.
        getChildAt(3).layout(ResourceUtils.dp2px(0), paddingTop, ResourceUtils.dp2px(109), ResourceUtils.dp2px(335));
        getChildAt(4).layout(paddingLeft, paddingTop, ResourceUtils.dp2px(222), ResourceUtils.dp2px(335));
        getChildAt(5).layout(ResourceUtils.dp2px(226), paddingTop, ResourceUtils.dp2px(335), ResourceUtils.dp2px(335));
    }
}
