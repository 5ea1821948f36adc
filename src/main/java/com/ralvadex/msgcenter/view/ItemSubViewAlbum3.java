/*
 * Lays out image tiles as one large tile over the left two-thirds and two stacked tiles in the
 * right third, with a fixed gap between them, and clips the group to rounded corners. setData
 * rebuilds the children, one center-cropped ImageView per string, and then loads each image by
 * index. onMeasure and onLayout size and place children 0 to 2 directly, so at least three images
 * must be set before a measure pass.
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

public class ItemSubViewAlbum3 extends ViewGroup {
    /**
     * Gap in pixels between the large tile and the right column, and between the two right tiles;
     * dp2px converts the 4 dp once, at construction.
     */
    private int spacing = ResourceUtils.dp2px(4);

    public ItemSubViewAlbum3(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewAlbum3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // A ViewGroup skips onDraw by default, so clearing this flag is what lets the rounded clip
        // run.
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
        // Child i shows images[i], which holds because setData has just added exactly one child
        // per element, in array order.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView iv = (ImageView) getChildAt(i);
            carmodel.presenter.ImageLoader.load(images[i]).into(iv);
        }
    }

    public void setData(@NonNull String[] images) {
        // Order matters: clearing restarts child indices at 0, and the views must exist before
        // loadImages reads them by index.
        removeAllViews();
        addImageViews(images);
        loadImages(images);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // Path works in pixels, so the corner radius is 30 px whatever the screen density.
        float radius = 30f;
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        // 0-0.66
        View v0 = getChildAt(0);
        // Worked example with w = 900, h = 600 and spacing 12 px: the large tile gets 600 x 600.
        int v0Width = (int) (w * 2 / 3f);
        int v0Height = h;
        measureChild(v0, MeasureSpec.makeMeasureSpec(v0Width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(v0Height, MeasureSpec.EXACTLY));

        View v1 = getChildAt(1);
        int v1Width = (int) (w * 1 / 3f);
        // Same example: each right tile is 300 - 12 = 288 wide and (600 - 12) / 2 = 294 tall, so
        // the gap comes off the width and is split across the height.
        int v1Height = (h - spacing) / 2;
        measureChild(v1, MeasureSpec.makeMeasureSpec(v1Width - spacing, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(v1Height, MeasureSpec.EXACTLY));

        View v2 = getChildAt(2);
        int v2Width = (int) (w * 1 / 3f);
        int v2Height = (h - spacing) / 2;
        measureChild(v2, MeasureSpec.makeMeasureSpec(v2Width - spacing, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(v2Height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int w = getMeasuredWidth();
        final int h = getMeasuredHeight();

        // 0-0.66
        View v0 = getChildAt(0);
        int v0x = 0;
        int v0y = 0;
        v0.layout(v0x, v0y, v0x + v0.getMeasuredWidth(), v0y + v0.getMeasuredHeight());

        View v1 = getChildAt(1);
        // Right-aligned: 900 - 288 = 612, which leaves 12 px after the large tile's right edge at
        // 600.
        int v1x = w - v1.getMeasuredWidth();
        int v1y = 0;
        v1.layout(v1x, v1y, v1x + v1.getMeasuredWidth(), v1y + v1.getMeasuredHeight());

        View v2 = getChildAt(2);
        int v2x = w - v2.getMeasuredWidth();
        // Bottom-aligned: 600 - 294 = 306, which leaves 12 px below the upper tile ending at 294.
        int v2y = h - v2.getMeasuredHeight();
        v2.layout(v2x, v2y, v2x + v2.getMeasuredWidth(), v2y + v2.getMeasuredHeight());
    }
}
