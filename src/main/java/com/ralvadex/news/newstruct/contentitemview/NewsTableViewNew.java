/*
 * Draws a table model (LTableNew) straight onto the canvas rather than through child views.
 * setData stores the model and resets state. onMeasure picks a size and has the model lay out its
 * cell boxes when the width changes. onDraw paints each cell's dividers, background and contents,
 * then a rounded outer frame. While drawing, cell contents fill imageTasks; onEvent then gives
 * each collected ImageDrawInfo an invalidate callback and unregisters from ImageManager. setData
 * must come before the first measure, because onMeasure reads table and tableCalculator without
 * null checks.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.NewCell;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LTableNew;
import com.ralvadex.news.newstruct.DetailContentParser;
import com.ralvadex.news.newstruct.ImageDrawInfo;
import com.ralvadex.news.newstruct.RefreshEvent;
import com.ralvadex.news.newstruct.TableLayoutCalculator;
import com.ralvadex.news.untils.ImageManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewsTableViewNew extends RelativeLayout implements View.OnTouchListener {
    private Context context;
    private LTableNew table;

    private TableLayoutCalculator tableCalculator;
    List<NewCell> cells;
    /**
     * Makes the image-callback pass in onEvent run once per table: the first compareAndSet flips
     * it to true, and only setData clears it again.
     */
    private AtomicBoolean imageLoadPending = new AtomicBoolean(false);

    /**
     * When true, onDraw starts the image-callback pass itself after drawing the cells, instead of
     * waiting for a RefreshEvent from the event bus.
     */
    private boolean directLoadImage = false;
    public void setDirectLoadImage(boolean direct) {
        directLoadImage = direct;
    }

    /**
     * Shared by cell dividers, cell backgrounds and the outer frame, so its color, style and width
     * are set again before each use; drawCell switches it to FILL for backgrounds.
     */
    private Paint borderPaint = new Paint();
    private Paint textPaint = new Paint();

    public NewsTableViewNew(Context context) {
        super(context);
        textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14);
        this.context = context;
        // ViewGroups skip onDraw by default, so without this the table would never be painted.
        setWillNotDraw(false);

        // onTouch returns false, so touches pass through unconsumed.
        setOnTouchListener(this);
    }

    public NewsTableViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(ResourceUtils.getColor(R.color.news_color_333333));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14);
        this.context = context;
        setWillNotDraw(false);

        setOnTouchListener(this);
    }

    /**
     * Clears the image tasks gathered from the previous table and re-arms the once-only image
     * pass. Zeroing lastWidth makes the next measure recompute cell boxes even at an unchanged
     * width.
     */
    public void setData(LTableNew data) {
        table = data;
        // A null data throws here, since allCells is read without a check.
        this.cells = table.allCells;

        imageTasks.clear();
        imageLoadPending.set(false);
        lastWidth = 0;
        tableCalculator = new TableLayoutCalculator();

        requestLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (table == null || CollectionUtils.isEmpty(cells)) {
            return;
        }
        // Cells are drawn before the frame, so the frame stroke sits on top of any cell
        // background.
        int size =  cells.size();
        for (int i = 0; i < size; i++) {
            drawCell(canvas, cells.get(i));
        }
        // imageLoadPending is set back to false only in setData, so only the first call per table
        // gets past the compareAndSet in onEvent.
        if (directLoadImage) onEvent(new RefreshEvent());

        borderPaint.setColor(ResourceUtils.getColor(R.color.news_color_DFE2E6));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
        // Inset by 1px on every side so the 1px stroke stays inside the view; for example, a
        // 1080x400 view strokes from (1,1) to (1079,399) with 16dp corner radii.
        RectF rf = new RectF(1, 1, getWidth() - 1, getHeight() - 1);
        canvas.drawRoundRect(rf, ResourceUtils.dipToPixels(16), ResourceUtils.dipToPixels(16), borderPaint);
    }

    /**
     * Draws, in order, a bottom divider unless the cell is in the last row, a right divider unless
     * it is in the last column, an optional background, and the contents, which may add entries to
     * imageTasks. Any exception is printed and the cell skipped, so the remaining cells still
     * draw.
     */
    private void drawCell(Canvas canvas, NewCell cell) {
        try {
            // 画出cell边框线
            borderPaint.setColor(ResourceUtils.getColor(R.color.news_color_DFE2E6));
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(1);
            if (table.rows - 1 != cell.row) {
                // Horizontal dividers run from the cell's left edge to the full view width, and
                // vertical ones span the full view height, so cells in the same row or column
                // redraw the same line.
                canvas.drawLine(cell.rect.left, cell.rect.bottom, getWidth(), cell.rect.bottom, borderPaint);
            }
            if (table.cols - 1 != cell.col) {
                canvas.drawLine(cell.rect.right, 0, cell.rect.right, getHeight(), borderPaint);
            }
            // 画出cell背景色
            if (cell.background != null) {
                try {
                    // If the color string fails to parse, the paint keeps the divider color and
                    // the background is filled with that instead.
                    borderPaint.setColor(Color.parseColor(cell.background));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                borderPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(cell.rect, borderPaint);
            }


            cell.drawContents(this, canvas, imageTasks);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is resolved first because measureWidth may re-run table.calculatorBoxs before
        // measureHeight reads table.getAllHeight().
        int w = measureWidth(widthMeasureSpec);
        int h = measureHeight(heightMeasureSpec);
        // Both sizes go to RelativeLayout as EXACTLY, so the measured size is exactly the computed
        // one.
        super.onMeasure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        tableCalculator.setTextRects(table.allTextRects);
    }

    /**
     * EXACTLY keeps the given size, AT_MOST caps the table height at the limit and UNSPECIFIED
     * uses it outright; for example, 502px of table with a 400px limit measures 400.
     */
    protected int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            //希望的尺寸就是自己
        } else if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(getDefaultHeight(), size);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            size = getDefaultHeight();
        } else {
            size = 0;
        }
        return size;
    }



    /**
     * Width the cell boxes were last computed for; 0 after setData forces a recompute.
     */
    private int lastWidth;
    protected int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            //希望的尺寸就是自己
        } else if (mode == MeasureSpec.AT_MOST) {
            size = Math.min(getDefaultWidth(), size);
        } else if (mode == MeasureSpec.UNSPECIFIED) {
            size = getDefaultWidth();
        } else {
            size = 0;
        }

        // Boxes are recomputed only on a width change, so repeated measure passes at the same
        // width skip the layout work.
        if (size != lastWidth) {
            table.calculatorBoxs(size);
            lastWidth = size;
        }
        return size;
    }

    public int getDefaultWidth() {
        if (table == null) {
            return 0;
        }
        // With no exact width given, the table falls back to the full screen width.
        return DetailContentParser.getScreenWidth();
    }

    public int getDefaultHeight() {
        if (table == null) {
            return 0;
        }
        // Adds 2px to the table's total height; for example, 500 becomes 502.
        return table.getAllHeight() + 2;
    }

    /**
     * Given to each ImageDrawInfo so it can call invalidate on this view.
     */
    private Runnable invalidateRunnable =  new Runnable() {
        @Override
        public void run() {
            NewsTableViewNew.this.invalidate();
        }
    };

    /**
     * Filled by cell.drawContents during onDraw and keyed by image, so each LImage has at most one
     * entry; setData clears it.
     */
    private HashMap<LImage, ImageDrawInfo> imageTasks = new HashMap<>();
    private boolean detached = false;
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detached = true;
    }

    /**
     * The first call per table flips imageLoadPending and walks the tasks collected so far; later
     * calls do nothing until setData. If imageTasks is still empty at that first call, the pass is
     * spent and no callbacks are attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        if (imageLoadPending.compareAndSet(false, true)) {
            for(Map.Entry<LImage, ImageDrawInfo> task: imageTasks.entrySet()) {
                ImageDrawInfo info = task.getValue();
                info.setInvalidateCallback(invalidateRunnable);
                ImageManager.getInstance().unregister(context);
                ImageManager.getInstance().unregister(info);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
