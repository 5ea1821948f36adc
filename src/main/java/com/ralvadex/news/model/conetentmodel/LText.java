/*
 * Models a paragraph of an article's body. As a body block, generateView wraps it in a CTextView
 * that can be copied from. In a table cell, createStaticLayout builds and caches a layout for a
 * given paint, width and alignment, and getStaticLayout returns it later.
 */
package com.ralvadex.news.model.conetentmodel;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.CTextView;
import com.ralvadex.news.model.cardmodel.INewDetailData;

/**
 * A paragraph of an article's body. In a table cell it is drawn through a StaticLayout made for
 * the cell's width; slpAd 1 marks a text-link ad.
 */
public class LText implements INewDetailData {
    public CharSequence text;
    public int slpAd;
    /**
     * Cached by createStaticLayout; it stays null until that method has run.
     */
    public StaticLayout staticLayout;

    public LText() {
    }

    public LText(CharSequence text) {
        this.text = text;
    }

    /**
     * Builds an anti-aliased paint with the given size and colour, for use with
     * createStaticLayout.
     */
    public static TextPaint createTextPaint(int fontSize, int textColor) {
        TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(textColor);
        return textPaint;
    }

    public StaticLayout createStaticLayout(TextPaint textPaint, int width, Layout.Alignment alignment) {
        // Null text is laid out as an empty string, so a layout is always produced.
        CharSequence source = text == null ? "" : text;
        int desired = (int) Math.ceil(StaticLayout.getDesiredWidth(source, textPaint));
        // The layout is as wide as the text needs (rounded up), capped at width, and at least 1.
        // For example, a desired width of 120.3 gives 121 when width is 200, and width 0 gives 1.
        // Lines are spaced 1.3 times, with no extra and no font padding.
        staticLayout = new StaticLayout(source, textPaint, Math.max(1, Math.min(width, desired)), alignment, 1.3f, 0, false);
        return staticLayout;
    }

    public StaticLayout getStaticLayout() {
        return staticLayout;
    }

    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public View generateView(Context context, Object... args) {
        CTextView textView = new CTextView(context);
        // The whole LText is handed over, so the view sees slpAd as well as the text.
        textView.setText(this);
        textView.setNewsSupportCopy(true);
        return textView;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {
        // Only the width is set, to the parent's full width.
        layoutParams.width = ViewGroup.MarginLayoutParams.MATCH_PARENT;
    }
}
