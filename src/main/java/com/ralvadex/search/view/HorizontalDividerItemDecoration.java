/*
 * Renders a horizontal divider between RecyclerView items and reserves the space it needs. For
 * each position, getDividerBounds finds where the divider goes, and setItemOffsets decides how
 * much room the item gives up for it. Both use getDividerSize, which reads the size from the
 * inherited providers. The divider's horizontal extent is the parent's width, minus its padding
 * and the per-position margins from a MarginProvider. That provider comes from the Builder and
 * gives zero margins unless a setter replaces it. Builder.build runs validate before it creates
 * the decoration.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.DimenRes;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {
    protected HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        // Takes the builder's margin provider as it stands when build is called.
        marginProvider = builder.marginProvider;
    }

    /**
     * Supplies the left and right insets of the divider for a given position.
     */
    public interface MarginProvider {
        int dividerLeftMargin(int position, RecyclerView parent);

        int dividerRightMargin(int position, RecyclerView parent);
    }

    private MarginProvider marginProvider;

    @Override
    protected Rect getDividerBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = new Rect(0, 0, 0, 0);
        // Both translations are added to the bounds, so the divider follows the child's current
        // offset on screen.
        int translationX = (int) ViewCompat.getTranslationX(child);
        int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

        // Example: paddingLeft 16, left margin 8, translationX 0 gives left 24; width 400,
        // paddingRight 16, right margin 8 gives right 376.
        bounds.left = parent.getPaddingLeft() + marginProvider.dividerLeftMargin(position, parent) + translationX;
        bounds.right = parent.getWidth() - parent.getPaddingRight() - marginProvider.dividerRightMargin(position, parent) + translationX;
        int size = getDividerSize(position, parent);
        final boolean reverse = isReverseLayout(parent);
        // A drawable fills a band `size` pixels tall right after the child's bottom margin, or
        // right before its top margin in a reversed layout. Example: bottom 200, bottomMargin 4,
        // size 2 gives top 204 and bottom 206.
        if (dividerType == DividerType.DRAWABLE) {
            if (reverse) {
                bounds.bottom = child.getTop() - params.topMargin + translationY;
                bounds.top = bounds.bottom - size;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + translationY;
                bounds.bottom = bounds.top + size;
            }
        } else {
            // Paint-based dividers are drawn as a line centered in the divider space
            int center = size / 2;
            // Integer halving: a size of 3 gives center 1, so a line below a child with bottom 200
            // and margin 0 sits at 201.
            if (reverse) {
                bounds.top = child.getTop() - params.topMargin - center + translationY;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + center + translationY;
            }
            bounds.bottom = bounds.top;
        }
        // Moving the bounds back by `size` puts the divider over the child's own area, which
        // matches setItemOffsets reserving no space in this mode.
        if (positionInsideItem) {
            if (reverse) {
                bounds.top += size;
                bounds.bottom += size;
            } else {
                bounds.top -= size;
                bounds.bottom -= size;
            }
        }
        return bounds;
    }

    @Override
    protected void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
        } else {
            // A reversed layout reserves the space above the item, because getDividerBounds draws
            // the divider above the child in that case.
            if (isReverseLayout(parent)) {
                outRect.set(0, getDividerSize(position, parent), 0, 0);
            } else {
                outRect.set(0, 0, 0, getDividerSize(position, parent));
            }
        }
    }

    /**
     * Providers are checked in a fixed order: paint, then size, then drawable. A paint's stroke
     * width is cut down to an int, so 1.5f becomes 1. If none of the three is set, this throws.
     */
    private int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            return (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
        } else if (sizeProvider != null) {
            return sizeProvider.dividerSize(position, parent);
        } else if (drawableProvider != null) {
            return drawableProvider.dividerDrawable(position, parent).getIntrinsicHeight();
        } else {
            throw new RuntimeException("failed to get size");
        }
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        private MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int dividerLeftMargin(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int dividerRightMargin(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        /**
         * startPx is always the left margin and endPx the right one, whatever the layout
         * direction.
         */
        public Builder setMarginsPx(final int startPx, final int endPx) {
            return setMarginProvider(new MarginProvider() {
                @Override
                public int dividerLeftMargin(int position, RecyclerView parent) {
                    return startPx;
                }

                @Override
                public int dividerRightMargin(int position, RecyclerView parent) {
                    return endPx;
                }
            });
        }

        public Builder setMargin(int marginPx) {
            return setMarginsPx(marginPx, marginPx);
        }

        public Builder setMarginsRes(@DimenRes int startId, @DimenRes int endId) {
            // Both dimensions are turned into whole pixels once, here, through the inherited
            // resources.
            return setMarginsPx(resources.getDimensionPixelSize(startId), resources.getDimensionPixelSize(endId));
        }

        public Builder setMarginRes(@DimenRes int marginId) {
            return setMarginsRes(marginId, marginId);
        }

        /**
         * Replaces any margins set before it, so the last margin setter called wins.
         */
        public Builder setMarginProvider(MarginProvider marginProvider) {
            this.marginProvider = marginProvider;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            validate();
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
