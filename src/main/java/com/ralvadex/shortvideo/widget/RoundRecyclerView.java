/*
 * RecyclerView that clips its own onDraw output to a rounded rectangle, with the radius taken from
 * a layout attribute.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

public class RoundRecyclerView extends RecyclerView {

    private float radius;

    public RoundRecyclerView(Context context) {
        super(context);
        init(context, null);
    }

    public RoundRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RoundRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.shortvideo_RoundRecyclerView);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            if (attr == R.styleable.shortvideo_RoundRecyclerView_shortvideo_recycler_radius) {
                // Only present attributes are visited, so radius stays 0 (square corners) when the
                // attribute is absent. The 18 dp default covers only a present value that cannot
                // be read.
                radius = typedArray.getDimension(attr, ResourceUtils.dp2px(18f));
            }
        }
        typedArray.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // A new path is built on every draw from the current measured size, so the clip follows
        // size changes with nothing cached.
        Path path = new Path();
        RectF rect = new RectF(0f, 0f, getMeasuredWidth(), getMeasuredHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CCW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
