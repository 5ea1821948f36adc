/*
 * Draws a sticky header view onto a RecyclerView canvas at a given offset, clipping it to the
 * list's padded area when the layout manager clips to padding, with the clip computed from the
 * list orientation and the header's offsets.
 */
package carmodel.presenter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyHeaderDecoration {

    private final StickyOrientation orientation;
    private final MarginDecoration headerMeasurer;
    /**
     * Is reused for every clip computation instead of being allocated on each draw.
     */
    private final Rect clipRect = new Rect();

    private StickyHeaderDecoration(StickyOrientation orientation, MarginDecoration headerMeasurer) {
        this.orientation = orientation;
        this.headerMeasurer = headerMeasurer;
    }

    public StickyHeaderDecoration(StickyOrientation orientation) {
        this(orientation, new MarginDecoration());
    }

    public void drawHeader(RecyclerView parent, Canvas canvas, View header, Rect offset) {
        canvas.save();
        if (parent.getLayoutManager().getClipToPadding()) {
            calculateHeaderBounds(clipRect, parent, header);
            canvas.clipRect(clipRect);
        }
        canvas.translate(offset.left, offset.top);
        header.draw(canvas);
        // restore undoes both the clip and the translate, so later drawing on the same canvas is
        // unaffected.
        canvas.restore();
    }

    private void calculateHeaderBounds(Rect bounds, RecyclerView parent, View header) {
        headerMeasurer.getOffsets(bounds, header);
        int orientation = this.orientation.getOrientation(parent);

        // Vertical lists trim the right edge by the offset's right value; for example, a width of
        // 1080, right padding of 16 and an offset of 8 give a right edge of 1056. Horizontal lists
        // trim the bottom edge instead.
        if (orientation == RecyclerView.VERTICAL) {
            bounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight() - bounds.right,
                parent.getHeight() - parent.getPaddingBottom());
        } else {
            bounds.set(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getWidth() - parent.getPaddingRight(),
                parent.getHeight() - parent.getPaddingBottom() - bounds.bottom);
        }
    }
}
