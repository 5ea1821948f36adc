/*
 * Draws a table of boxes directly on its own canvas instead of using child views. setData stores
 * the table, takes its box list and requests a layout. Measuring then resolves width and height
 * from the specs. Whenever the width differs from the last one used, it asks the table to
 * recompute its boxes for that width. onDraw walks the box list in order and draws each box's
 * border, an optional fill and its pre-laid-out text.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.ralvadex.libcommon.tools.ResUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.CardTable;
import com.ralvadex.news.model.conetentmodel.LTable;
import com.ralvadex.news.newstruct.DetailContentParser;

import java.util.List;

public class NewsTableView extends RelativeLayout {


    public int borderColor = ResUtils.getColor(R.color.news_color_DFE2E6);
    List<CardTable.CardTableBox> boxes;
    private LTable table;
    private Paint strokePaint = new Paint();
    private Paint textPaint = new Paint();
    /**
     * Last width handed to calculatorBoxs; 0 forces a recompute, which is why setData resets it.
     */
    private int cachedWidth;

    public NewsTableView(Context context) {
        super(context);
        textPaint.setColor(ResUtils.getColor(R.color.news_color_333333));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DetailContentParser.getTableTextSize());

        cachedWidth = 0;
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default.
        setWillNotDraw(false);
    }

    public NewsTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(ResUtils.getColor(R.color.news_color_333333));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DetailContentParser.getTableTextSize());
        cachedWidth = 0;
        setWillNotDraw(false);
    }


    public void setData(LTable data) {
        table = data;
        boxes = data.toListData();
        cachedWidth = 0;
        // The layout pass this requests reaches measureWidth, where the boxes are sized for the
        // new table.
        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // No table, or a table with no rows, means nothing is drawn.
        if (table == null || table.hangsData == null || table.hangsData.isEmpty()) {
            return;
        }
        final int size = boxes.size();
        for (int i = 0; i < size; i++) {
            drawBox(canvas, boxes.get(i));
        }
    }

    private void drawBox(Canvas canvas, CardTable.CardTableBox box) {
        strokePaint.setColor(borderColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(1);
        canvas.drawRect(box.rect, strokePaint);
        // A BC of 0 means no fill. Otherwise the fill is drawn over the same rect after the
        // border, and the text goes on top of both.
        if (box.BC != 0) {
            strokePaint.setColor(box.BC);
            strokePaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(box.rect, strokePaint);
        }
        drawText(box.sl, canvas, box.rect);
    }

    private void drawText(StaticLayout staticLayout, Canvas c, RectF rect) {
        float cellHeight = rect.height();
        float topHeight = cellHeight / 2;
        // Centres the text vertically. For a 60px cell and a 21px layout, getHeight()/2 is integer
        // division giving 10, so the text starts 20px down.
        float startHeight = topHeight - staticLayout.getHeight() / 2;
        // save and restore keep the translation from carrying over into the next box.
        c.save();
        c.translate(rect.left + CardTable.CardTableBox.LEFT_RIGHT_PADDING, rect.top + startHeight);
        staticLayout.draw(c);
        c.restore();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        int height = measureHeight(heightMeasureSpec);
        // Both resolved sizes are passed to the superclass as exact specs, so it takes them
        // unchanged.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    protected int measureHeight(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            // Example: an at-most limit of 500 with a table height of 300 gives 300, and an
            // unspecified spec gives 300 outright.
            result = Math.min(getDefaultHeight(), specSize);
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            result = getDefaultHeight();
        }
        return result;
    }

    protected int measureWidth(int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(getDefaultWidth(), specSize);
        } else if (specMode == MeasureSpec.UNSPECIFIED) {
            result = getDefaultWidth();
        }
        // Recomputes only when the width changes: a first pass at 1080 calls calculatorBoxs(1080),
        // and a second pass at 1080 skips it.
        if (result != cachedWidth) {
            table.calculatorBoxs(result);
            cachedWidth = result;
        }
        return result;
    }

    /**
     * Width used when the parent does not fix one; it is 0 while no table is set.
     */
    public int getDefaultWidth() {
        if (table == null) {
            return 0;
        }
        return DetailContentParser.getTableWidth();
    }

    public int getDefaultHeight() {
        if (table == null) {
            return 0;
        }
        return table.getHeight();
    }
}
