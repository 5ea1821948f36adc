/*
 * Shows up to three images as one large tile on the left and two stacked tiles on the right,
 * clipped to a rounded rectangle. The constructor creates all three ImageViews once. setData keeps
 * at most the first three URLs and posts their loading to the UI thread's queue. Unlike the grid
 * album, this group takes its own size from its parent. onMeasure derives the tile sizes from that
 * size, and onLayout places the two right tiles against the right edge.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import carmodel.presenter.ImageLoader;

import io.reactivex.annotations.NonNull;

public class ItemSubViewAlbum3 extends ViewGroup {

    /**
     * Gap in pixels between the large tile and the right column, and between the two right tiles.
     */
    private int spacing = ResourceUtils.dp2px(4f);

    public ItemSubViewAlbum3(Context context) {
        this(context, null);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Needed so that this ViewGroup runs onDraw and its corner clip.
        setWillNotDraw(false);
        addImageViews();
    }

    private void addImageViews() {
        removeAllViews();
        // Always exactly three tiles; measure and layout both assume this count.
        for (int i = 0; i < 3; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
    }

    private void loadImages(String[] images) {
        // Stops at whichever runs out first, so one or two URLs leave the remaining tiles without
        // an image.
        for (int i = 0; i < getChildCount() && i < images.length; i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            ImageLoader.load(images[i])
                    .into(imageView);

        }
    }

    public void setData(@NonNull String[] urls) {
        // Longer arrays are cut to their first three entries; shorter ones are used as given.
        final String[] images = urls.length > 3 ? copyRange(urls, 0, 3) : urls;
        // Loading is deferred to a later turn of the UI thread's message queue instead of
        // happening inside this call.
        post(new Runnable() {
            @Override
            public void run() {
                loadImages(images);
            }
        });
    }

    public static String[] copyRange(String[] original, int from, int length) {
        String[] copy = new String[length];
        // Throws if from + length goes past the end of original; setData only calls this when
        // there are more than three URLs.
        System.arraycopy(original, from, copy, 0, length);
        return copy;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // The corner radius is a fixed 30 pixels, not scaled by screen density.
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                30, 30, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets this group's own size from the specs, and the children are sized from that
        // result.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // Example with a 300x200 px group and 12 px spacing: the left tile is 200x200, and each
        // right tile is 100 - 12 = 88 wide and (200 - 12) / 2 = 94 tall.
        if (getChildCount() == 3) {
            measureChild(getChildAt(0),
                    MeasureSpec.makeMeasureSpec((int) (measuredWidth * 2 / 3f), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
            measureChild(getChildAt(1),
                    MeasureSpec.makeMeasureSpec((int) (measuredWidth / 3f) - spacing, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((measuredHeight - spacing) / 2, MeasureSpec.EXACTLY));
            measureChild(getChildAt(2),
                    MeasureSpec.makeMeasureSpec((int) (measuredWidth / 3f) - spacing, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((measuredHeight - spacing) / 2, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Expects all three children to exist.
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        View view1 = getChildAt(0);
        view1.layout(0, 0,
                view1.getMeasuredWidth(), view1.getMeasuredHeight());
        View view2 = getChildAt(1);
        // Continuing the example, both right tiles start at x = 212, which leaves a 12 px gap
        // after the 200 px left tile.
        view2.layout(measuredWidth - view2.getMeasuredWidth(), 0,
                measuredWidth, view2.getMeasuredHeight());

        View view3 = getChildAt(2);
        // The lower tile is pinned to the bottom edge, so it spans y 106 to 200, 12 px below the
        // upper tile, which ends at 94.
        view3.layout(measuredWidth - view3.getMeasuredWidth(), measuredHeight - view3.getMeasuredHeight(),
                measuredWidth, measuredHeight);
    }
}
