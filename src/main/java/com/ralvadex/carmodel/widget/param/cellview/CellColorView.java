/*
 * Draws a grid of colour swatches from a Cell.ColorCell, eight per row, with the grid centred
 * horizontally. setColorCell stores the list and requests a layout; onMeasure gets the height from
 * the number of rows; onDraw fills each swatch and then outlines it in grey. An entry with commas
 * is split into equal bands stacked from top to bottom. All size fields are static and computed
 * once, when the class loads.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.ListUtils;
import com.ralvadex.libcommon.tools.CommonUtils;

import java.util.List;

public class CellColorView extends View {

    /**
     * Null means nothing is drawn and the measured height is 0.
     */
    private List<String> colors;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private static int verticalPadding = CommonUtils.dpToPx(15);

    private static int rowSpacing = CommonUtils.dpToPx(10);
    /**
     * Item width minus two row spacings, divided by 12.9 and rounded by adding 0.5. For example, a
     * width of 150 px with 10 px spacing gives 130 / 12.9 + 0.5 = 10.58, so 10.
     */
    private static int cellSize = (int) ((CommonUtils.getDimensionValue(R.dimen.carmodel_params_view_item_width) - rowSpacing - rowSpacing) / 12.9f + 0.5f);
    /**
     * 70% of the swatch size, truncated, so a 10 px swatch gets a 7 px gap.
     */
    private static int cellInnerGap =(int)(cellSize*0.7f);

    private static final int ITEMS_PER_ROW = 8;

    /**
     * Only this constructor sets the stroke width; the XML constructors keep the paint's default
     * stroke.
     */
    public CellColorView(Context context) {
        super(context);
        initPaint();
    }

    public CellColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CellColorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initPaint() {
        mPaint.setStrokeWidth(2);
    }

    public CellColorView setColorCell(Cell.ColorCell colorCell) {
        if (colorCell == null || ListUtils.isEmpty(colorCell.colors)) {
            colors = null;
            requestLayout();
        } else {
            colors = colorCell.colors;
            requestLayout();
        }
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        height = 0;
        if (!ListUtils.isEmpty(colors)) {
            int colorSize = colors.size();

            // Rounds up: 9 colours give 9/8 = 1 plus 1 for the remainder, so 2 rows; 8 colours
            // give exactly 1 row.
            int n = (colorSize / ITEMS_PER_ROW);
            int rowCount = (colorSize % ITEMS_PER_ROW > 0 ? n + 1 : n);

            // For 2 rows the height is twice the vertical padding plus 3 row spacings; the formula
            // does not use cellSize.
            height = verticalPadding * 2 + rowCount * 2 * rowSpacing - rowSpacing;
        }
        // The width is taken from the spec size whatever the measure mode is.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!ListUtils.isEmpty(colors)) {
            canvas.drawColor(Color.TRANSPARENT);
            // This is the width of a full row; it is used even when there are fewer than eight
            // colours, so a short row starts at the left edge of the centred grid.
            int cellWidth = ITEMS_PER_ROW * cellSize + (ITEMS_PER_ROW-1)* cellInnerGap;
            int xPosition = (getWidth() - cellWidth) / 2;

            canvas.save();
            canvas.translate(xPosition, verticalPadding);

            int colorSize = colors.size();
            for (int i = 0; i < colorSize; i++) {

                int row = i / ITEMS_PER_ROW;
                int col = i % ITEMS_PER_ROW;
                int startX = col * (cellSize+ cellInnerGap);
                // Rows step down by cellSize + rowSpacing from the top padding set by the
                // translate above.
                int startY = row * (cellSize + rowSpacing);

                mPaint.setStyle(Paint.Style.FILL);
                String colorStr = colors.get(i);
                // An entry without commas is one colour; an entry with commas is split into bands.
                String[] segments = colorStr.split(",");
                if (segments.length == 1) {
                    try {
                        // If parsing fails, the swatch is still drawn with the paint's previous
                        // colour: grey from the last outline, or the paint's starting colour for
                        // the first swatch.
                        mPaint.setColor(Color.parseColor(colors.get(i)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    canvas.drawRect(startX, startY, startX + cellSize, startY + cellSize, mPaint);
                } else {
                    // 多个颜色时纵向等分绘制
                    int singleSegmentHeight = cellSize / segments.length;
                    int currentSegmentTop = startY;

                    for (int j = 0; j < segments.length; j++) {
                        try {
                            mPaint.setColor(Color.parseColor(segments[j]));
                            canvas.drawRect(startX, currentSegmentTop, startX + cellSize, currentSegmentTop + singleSegmentHeight, mPaint);
                            currentSegmentTop += singleSegmentHeight;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The grey outline is drawn after the fill, so it always frames the swatch.
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setColor(Color.GRAY);
                canvas.drawRect(startX, startY, startX + cellSize, startY + cellSize, mPaint);
            }
            canvas.restore();
        }
    }
}
