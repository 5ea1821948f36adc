/*
 * Reserves room for and draws one divider per list row except the last, in one of three styles. A
 * concrete subclass extends Builder and its builder is passed to the constructor, which copies the
 * providers and picks the style. RecyclerView calls getItemOffsets per row, which reserves room
 * through the subclass's setItemOffsets. It calls onDraw per frame, which asks the subclass for
 * each visible row's bounds and the chosen provider for that row's look.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base of list dividers whose look comes from providers: a paint, a drawable or a colour with a
 * size. A subclass says where a row's divider goes (getDividerBounds) and how much room it takes
 * (setItemOffsets); the last row gets none.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    protected enum DividerType {
        DRAWABLE, PAINT, COLOR
    }

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable dividerDrawable(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    protected DividerType dividerType;
    protected PaintProvider paintProvider;
    protected ColorProvider colorProvider;
    protected DrawableProvider drawableProvider;
    protected SizeProvider sizeProvider;
    /**
     * Only stored here; subclasses read it when they compute offsets or bounds.
     */
    protected boolean positionInsideItem;
    /**
     * Reused for every colour divider; its colour and stroke width are set again for each row in
     * onDraw.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected FlexibleDividerDecoration(Builder builder) {
        paintProvider = builder.paintProvider;
        colorProvider = builder.colorProvider;
        drawableProvider = builder.drawableProvider;
        sizeProvider = builder.sizeProvider;
        positionInsideItem = builder.positionInsideItem;
        // Order of precedence: with both a paint and a colour provider set, the paint is used and
        // the colour ignored. A drawable is used only when neither of them is set.
        if (paintProvider != null) {
            dividerType = DividerType.PAINT;
        } else if (colorProvider != null) {
            dividerType = DividerType.COLOR;
        } else {
            dividerType = DividerType.DRAWABLE;
        }
    }

    protected abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    protected abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    /**
     * True only for a LinearLayoutManager, or a subclass such as GridLayoutManager, set to reverse
     * layout; any other manager counts as not reversed.
     */
    protected boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        return layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
    }

    private boolean isLast(int position, RecyclerView parent) {
        // Without an adapter every row counts as last, so nothing is offset or drawn; with 5 items
        // only position 4 is last.
        return parent.getAdapter() == null || position >= parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Rows with no adapter position and the last row get zero offsets, matching the rows
        // onDraw skips.
        if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        setItemOffsets(outRect, position, parent);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Walks only the attached children, so dividers are drawn just for rows currently laid
        // out.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || isLast(position, parent)) {
                continue;
            }
            Rect bounds = getDividerBounds(position, parent, child);
            // Providers are asked per row on every frame, so they can vary the look by position.
            switch (dividerType) {
                case DRAWABLE:
                    Drawable drawable = drawableProvider.dividerDrawable(position, parent);
                    drawable.setBounds(bounds);
                    drawable.draw(canvas);
                    break;
                case PAINT:
                    Paint dividerPaint = paintProvider.dividerPaint(position, parent);
                    // The line runs from the bounds' top-left to bottom-right corner. A straight
                    // line therefore needs bounds with equal top and bottom (horizontal) or equal
                    // left and right (vertical).
                    canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, dividerPaint);
                    break;
                default:
                    paint.setColor(colorProvider.dividerColor(position, parent));
                    // The size provider gives the stroke width; validate supplies 1 when only a
                    // colour was given.
                    paint.setStrokeWidth(sizeProvider.dividerSize(position, parent));
                    canvas.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                    break;
            }
        }
    }

    /**
     * Collects the providers; T is the concrete builder.
     */
    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder> {
        protected final Resources resources;
        private PaintProvider paintProvider;
        private ColorProvider colorProvider;
        private DrawableProvider drawableProvider;
        private SizeProvider sizeProvider;
        private boolean positionInsideItem;

        public Builder(Context context) {
            resources = context.getResources();
        }

        public T paintProvider(PaintProvider provider) {
            paintProvider = provider;
            // The unchecked cast returns the concrete builder, so chained calls keep access to its
            // own methods.
            return (T) this;
        }

        public T colorProvider(ColorProvider provider) {
            colorProvider = provider;
            return (T) this;
        }

        public T color(final int color) {
            // Wraps a fixed colour in a provider that ignores position and list.
            return colorProvider((position, parent) -> color);
        }

        public T drawableProvider(DrawableProvider provider) {
            drawableProvider = provider;
            return (T) this;
        }

        public T sizeProvider(SizeProvider provider) {
            sizeProvider = provider;
            return (T) this;
        }

        public T size(final int size) {
            return sizeProvider((position, parent) -> size);
        }

        public T positionInsideItem(boolean inside) {
            positionInsideItem = inside;
            return (T) this;
        }

        /**
         * A colour divider needs a size; without any provider a 1px grey line is drawn.
         */
        protected void validate() {
            // With no look given at all, the colour 0xFFE6E6E6 is used; a drawable alone is left
            // as it is.
            if (paintProvider == null && drawableProvider == null && colorProvider == null) {
                color(0xFFE6E6E6);
            }
            // Runs after the default colour, so a builder with nothing set ends up with that
            // colour and size 1.
            if (colorProvider != null && sizeProvider == null) {
                size(1);
            }
        }
    }
}
