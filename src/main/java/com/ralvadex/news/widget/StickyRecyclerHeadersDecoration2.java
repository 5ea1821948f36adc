/*
 * Draws section headers over a RecyclerView using helpers from the timehop sticky-headers library.
 * The public constructor builds the helper chain: a linear orientation provider and a dimension
 * calculator feed a header renderer and a HeaderViewCache, and all of these feed a
 * HeaderPositionCalculator. getItemOffsets makes room before each item that starts a new header.
 * onDrawOver draws headers on top of the items and records their bounds in headerRects, and
 * findHeaderAt hit-tests against the bounds from the most recent draw.
 */
package com.ralvadex.news.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.timehop.stickyheadersrecyclerview.HeaderPositionCalculator;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache;

import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;
import com.timehop.stickyheadersrecyclerview.util.LinearLayoutOrientationProvider;
import com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer;

/**
 * A {@link RecyclerView.ItemDecoration} which allows you to add "sticky" section headers to a RecyclerView.
 * In order to get section header callbacks, it needs to have an Adapter whose type implements
 * {@link StickyRecyclerHeadersAdapter}.
 */
public class StickyRecyclerHeadersDecoration2 extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter adapter;
    private final HeaderPositionCalculator headerPositionHelper;
    private final HeaderProvider headerViewProvider;
    private final OrientationProvider positionProvider;
    private final HeaderRenderer headerRenderer;
    private final DimensionCalculator dimensionCalculator;
    /**
     * Last drawn header bounds keyed by adapter position. Entries are cleared and rebuilt in
     * onDrawOver on every pass; findHeaderAt searches them.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    private final Rect tempRect = new Rect();

    private StickyRecyclerHeadersDecoration2(StickyRecyclerHeadersAdapter adapter, HeaderRenderer headerRenderer, OrientationProvider positionProvider,
                                             DimensionCalculator dimensionCalculator, HeaderProvider headerViewProvider,
                                             HeaderPositionCalculator headerPositionHelper) {
        this.adapter = adapter;
        this.headerViewProvider = headerViewProvider;
        this.positionProvider = positionProvider;
        this.headerRenderer = headerRenderer;
        this.dimensionCalculator = dimensionCalculator;
        this.headerPositionHelper = headerPositionHelper;
    }

    /**
     * This is the only public entry point; it passes a single orientation provider and dimension
     * calculator down the chain, so every helper works with the same instances.
     */
    public StickyRecyclerHeadersDecoration2(StickyRecyclerHeadersAdapter adapter) {
        this(adapter, new LinearLayoutOrientationProvider(), new DimensionCalculator());
    }

    private StickyRecyclerHeadersDecoration2(StickyRecyclerHeadersAdapter adapter,
                                            OrientationProvider positionProvider, DimensionCalculator dimensionCalculator) {
        this(adapter, positionProvider, dimensionCalculator, new HeaderRenderer(positionProvider),
                new HeaderViewCache(adapter, positionProvider));
    }

    private StickyRecyclerHeadersDecoration2(StickyRecyclerHeadersAdapter adapter,
                                             OrientationProvider positionProvider, DimensionCalculator dimensionCalculator,
                                             HeaderRenderer headerRenderer, HeaderProvider viewProvider) {
        this(adapter, headerRenderer, positionProvider, dimensionCalculator, viewProvider,
                new HeaderPositionCalculator(adapter, viewProvider,
                        positionProvider, dimensionCalculator));
    }


    /**
     * Gets the position of the header under the provided coordinates. If there is no header
     * at the provided coordinates, it returns -1.
     *
     * @param x the x coordinate
     * @param y the y coordinate
     * @return the position of header, or -1 if not found
     */
    public int findHeaderAt(final int x, final int y) {
        // Keys are visited in SparseArray order, which is ascending by position, so overlapping
        // bounds resolve to the smallest position. Before the first draw, or after a draw with no
        // children, the array is empty and -1 is returned.
        for (int i = 0; i < headerRects.size(); i++) {
            if (headerRects.get(headerRects.keyAt(i)).contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);
        // Views being removed or not yet bound to an adapter position get no header inset.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Only an item for which the calculator reports a new header gets an offset; the
        // reverse-layout flag is passed along so the calculator can account for layout direction.
        boolean hasStickyHeader = headerPositionHelper.hasNewHeader(itemPosition, positionProvider.isReverseLayout(parent));

        if (hasStickyHeader) {
            View header = getHeaderView(parent, itemPosition);
            measureHeader(outRect, header, positionProvider.getOrientation(parent));
        }
    }

    private void measureHeader(Rect outRect, View header, int orientation) {
        dimensionCalculator.initMargins(tempRect, header);

        // Outset the rect by the header's margins. The item will be inset by this amount.
        // Orientation 1 is vertical
        if (orientation == 1) {
            // Example: a header 48 pixels tall with 8 and 4 pixel vertical margins pushes its item
            // down by 60 pixels. In the other orientation the item moves right by the header width
            // plus its left and right margins.
            outRect.top = header.getHeight() + tempRect.top + tempRect.bottom;
        } else {
            outRect.left = header.getWidth() + tempRect.left + tempRect.right;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs after the items are drawn, so headers painted here appear over them.
        super.onDrawOver(c, parent, state);
        headerRects.clear();
        final int childCount = parent.getChildCount();
        // An empty list or adapter leaves headerRects empty, so findHeaderAt then reports -1.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);

            if (position != RecyclerView.NO_POSITION) {
                final boolean hasStickyHeader = headerPositionHelper.hasStickyHeader(child,
                        positionProvider.getOrientation(parent), position);
                // A header is drawn when the calculator reports either a sticky header for this
                // child or a new header at its position; either way its bounds are recorded for
                // findHeaderAt.
                if (hasStickyHeader || headerPositionHelper.hasNewHeader(position, positionProvider.isReverseLayout(parent))) {
                    View header = headerViewProvider.getHeader(parent, position);
                    Rect headerOffset = headerRects.get(position);
                    // reuse the cached rect for this position
                    if (headerOffset == null) {
                        headerOffset = new Rect();
                        headerRects.put(position, headerOffset);
                    }

                    // The sticky flag is passed through so the calculator can compute bounds for
                    // either case before the renderer draws the header at those bounds.
                    headerPositionHelper.initHeaderBounds(headerOffset, parent, header, child, hasStickyHeader);

                    headerRenderer.drawHeader(parent, c, header, headerOffset);
                }
            }
        }
    }

    /**
     * Gets the header view for the associated position.
     */
    public View getHeaderView(RecyclerView parent, int position) {
        return headerViewProvider.getHeader(parent, position);
    }

    public void invalidateHeaders() {
        // Delegates to the header provider that getHeaderView and the position calculator also
        // use, so invalidating it affects every header lookup in this decoration.
        headerViewProvider.invalidate();
    }
}
