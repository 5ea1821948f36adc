/*
 * Collects a width and four margins step by step, then builds LinearLayout params whose height is
 * always WRAP_CONTENT. setTopMargin is a separate static helper that changes only the top margin
 * of a view's existing params.
 */
package com.ralvadex.news.newstruct;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** Builds the margin layout params of an article's blocks (full width or a fixed width, wrap height). */
public class LayoutParamsBuilder {
    /**
     * A new builder starts at wrap width and zero margins; newParams or matchWidth switch it to
     * full width.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int left;
    private int top;
    private int right;
    private int bottom;

    public static LayoutParamsBuilder create() {
        return new LayoutParamsBuilder();
    }

    public static LayoutParamsBuilder get() {
        return new LayoutParamsBuilder();
    }

    /** Starts over with full-width params. */
    public LayoutParamsBuilder newParams() {
        // Resets all four margins as well, so one builder can be reused for several views.
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        left = top = right = bottom = 0;
        return this;
    }

    public LayoutParamsBuilder matchWidth() {
        width = ViewGroup.LayoutParams.MATCH_PARENT;
        return this;
    }

    public LayoutParamsBuilder width(int width) {
        this.width = width;
        return this;
    }

    public LayoutParamsBuilder setMargins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        return this;
    }

    public LinearLayout.LayoutParams build() {
        // Each call makes a new params object, so views never share margins.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(left, top, right, bottom);
        return params;
    }

    public void applyTo(View view) {
        view.setLayoutParams(build());
    }

    /** Gives a view a top margin, keeping its other params. */
    public static void setTopMargin(View view, int topMargin) {
        // Keeps the existing margin params so their width, height and other margins survive.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins;
        if (params instanceof ViewGroup.MarginLayoutParams) {
            margins = (ViewGroup.MarginLayoutParams) params;
        } else if (params != null) {
            // Params without margins are swapped for LinearLayout params of the same size, which
            // drops any other fields they held.
            margins = new LinearLayout.LayoutParams(params.width, params.height);
        } else {
            // A view with no params yet is treated as full width and wrapping its content.
            margins = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        margins.topMargin = topMargin;
        view.setLayoutParams(margins);
    }
}
