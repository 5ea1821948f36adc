/*
 * Base layout for a parameter cell that paints a 1-pixel vertical line in the line color along its
 * right edge, with 10dp horizontal and 12dp vertical padding.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * 提供统一样式，右侧绘制竖线
 */

public class DividerLineView extends LinearLayout {

    /**
     * Computed once at class load; changing it affects only views built afterwards.
     */
    public static int defaultWidth = CommonUtils.dpToPx(130.0F);

    private Paint paint = new Paint();

    public DividerLineView(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        setOrientation(VERTICAL);
        // Giving the layout a background lets its onDraw run, since a LinearLayout without one
        // skips its own drawing by default.
        setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(defaultWidth, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        int paddingHorizontal = CommonUtils.dpToPx(10.0F);
        int paddingVertical = CommonUtils.dpToPx(12.0F);
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        paint.setColor(ResourceUtils.getColor(R.color.common_color_ln_1));
        paint.setStrokeWidth(1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // x is width minus one so the 1-pixel stroke stays inside the view's bounds.
        canvas.drawLine(getWidth() - 1, 0, getWidth() - 1, getHeight(), paint);
    }
}
