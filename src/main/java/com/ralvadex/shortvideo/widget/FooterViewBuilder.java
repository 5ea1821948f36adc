/*
 * Collects footer settings through chained setters, and build applies them to a new YCFooterView
 * on each call. Unset values fall back to the field defaults: text size 12, spinner style
 * Translate, background colour 0 and top padding 0. The text colour is applied only when one was
 * set.
 */
package com.ralvadex.shortvideo.widget;

import android.content.Context;
import android.widget.TextView;

import com.ralvadex.libcommon.widgets.ptr.YCFooterView;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/** Builds the "load more" footer of the short-video pages (size, colours, spinner style). */
public class FooterViewBuilder {
    private final Context context;
    private int offset;
    private float textSize = 12;
    private SpinnerStyle spinnerStyle = SpinnerStyle.Translate;
    /**
     * Stays 0 unless set, and build always applies it, so by default the footer gets colour int 0,
     * which is fully transparent in ARGB.
     */
    private int backgroundColor;
    /**
     * Boxed so that null means not set, which lets build keep the footer's own text colour.
     */
    private Integer textColor;

    public FooterViewBuilder(Context context) {
        this.context = context;
    }

    public FooterViewBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public FooterViewBuilder setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public FooterViewBuilder setSpinnerStyle(SpinnerStyle spinnerStyle) {
        this.spinnerStyle = spinnerStyle;
        return this;
    }

    public FooterViewBuilder setBackgroundColor(int color) {
        this.backgroundColor = color;
        return this;
    }

    public FooterViewBuilder setTextColor(int color) {
        this.textColor = color;
        return this;
    }

    public YCFooterView build() {
        YCFooterView footer = new YCFooterView(context);
        footer.setSpinnerStyle(spinnerStyle);
        footer.setTitleTextSize(textSize);
        footer.setBackgroundColor(backgroundColor);
        // The offset becomes top padding only; the other three sides are set to 0.
        footer.setPadding(0, offset, 0, 0);
        if (textColor != null) {
            TextView title = (TextView) footer.findViewById(com.ralvadex.libcommon.R.id.tv_footer_tip);
            // If the footer layout has no view with this id, the colour is skipped without error.
            if (title != null) {
                title.setTextColor(textColor);
            }
        }
        return footer;
    }
}
