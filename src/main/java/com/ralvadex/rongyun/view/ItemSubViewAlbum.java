/*
 * Lays out a variable number of images as a grid of square cells, at most three per row, and clips
 * the whole group to rounded corners. setData rebuilds one ImageView child per URL and starts
 * loading each image. onMeasure then picks the cell size from the child count and sizes the group
 * to fit. onLayout places each child by its row and column using the cellWidth and cellHeight that
 * onMeasure stored, so layout relies on a measure pass having run first.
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

public class ItemSubViewAlbum extends ViewGroup {

    /**
     * Gap in pixels between neighbouring cells, both across and down.
     */
    private int spacing = ResourceUtils.dp2px(4f);
    /**
     * Set on every measure pass and read by onLayout; cellHeight always equals it, so cells are
     * square.
     */
    private int cellWidth;
    private int cellHeight;

    public ItemSubViewAlbum(Context context) {
        super(context);
        initView(context);
    }

    public ItemSubViewAlbum(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ItemSubViewAlbum(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // ViewGroups skip onDraw by default; clearing this flag is what lets the rounded clip in
        // onDraw run.
        setWillNotDraw(false);
    }

    private void addImageViews(String[] urls) {
        // Only the number of URLs matters here; each one gets a center-cropped ImageView, in the
        // same order.
        for (String ignored : urls) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(imageView);
        }
    }

    private void loadImages(String[] images) {
        // Child i shows images[i]; the index stays in range because setData has just created
        // exactly one child per URL.
        for (int i = 0; i < getChildCount(); i++) {
            ImageView imageView = (ImageView) getChildAt(i);
            ImageLoader.load(images[i])
                    .into(imageView);

        }
    }

    public void setData(@NonNull String[] urls) {
        // Old children are removed first so that repeated calls do not pile up extra cells.
        removeAllViews();
        addImageViews(urls);
        loadImages(urls);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        // Clips to the measured bounds with 20dp corner radii.
        path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()),
                ResourceUtils.dp2px(20f), ResourceUtils.dp2px(20f), Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        // With more than three images the smaller 109dp cell is used so that three fit in a row;
        // one to three images use 165dp.
        cellWidth = ResourceUtils.dp2px(getChildCount() > 3 ? 109f : 165f);
        cellHeight = cellWidth;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView,
                    MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cellHeight, MeasureSpec.EXACTLY));
        }
        // Example: five images give 3 columns and (5+2)/3 = 2 rows, so the wanted size is 3*109 +
        // 2*4 = 335dp wide and 2*109 + 4 = 222dp tall. With no images both counts are 0 and the
        // wanted size is 0x0. resolveSize then caps or replaces that size by the parent's spec.
        int columns = Math.min(childCount, 3);
        int rows = (childCount + 2) / 3;
        setMeasuredDimension(resolveSize(columns * cellWidth + Math.max(columns - 1, 0) * spacing, widthMeasureSpec),
                resolveSize(rows * cellHeight + Math.max(rows - 1, 0) * spacing, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            int row = i / 3 + 1;
            View childView = getChildAt(i);
            if (childView == null) {
                continue;
            }
            int columns = i % 3;
            // Adds one spacing for each column before this one. Example: i = 4 is row 2, column 1,
            // so left = cellWidth + spacing and top = cellHeight + spacing.
            int left = columns * cellWidth + (columns == 1 ? spacing : columns == 2 ? spacing * 2 : 0);
            int top = (row - 1) * cellHeight + spacing * (row - 1);
            int right = columns * cellWidth +
                    (columns == 1 ? spacing : columns == 2 ? spacing * 2 : 0) + cellWidth;
            int bottom = row * cellHeight + spacing * (row - 1);
            childView.layout(left, top, right, bottom);
        }
    }
}
