/*
 * Sets tab titles and styles them. setTabSelected wraps the whole current title in a bold or a
 * normal StyleSpan, and markSelected and markUnselected are shorthands for it. A null tab, or a
 * tab with no text, is left unchanged.
 */
package com.ralvadex.news.widget;

import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * The titles of a news page's TabLayout tabs: the selected tab's title is bold.
 */
public final class TabViewHelper {

    private TabViewHelper() {
    }

    public static void setTabTitle(TabLayout.Tab tab, String title) {
        if (tab != null) {
            tab.setText(title);
        }
    }

    public static void setTabSelected(TabLayout.Tab tab, boolean selected) {
        if (tab == null || tab.getText() == null) {
            return;
        }
        // The title is rebuilt from a plain string, so spans from an earlier call are dropped.
        // This lets a bold title go back to normal.
        String title = tab.getText().toString();
        SpannableString text = new SpannableString(title);
        text.setSpan(new StyleSpan(selected ? Typeface.BOLD : Typeface.NORMAL), 0, title.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tab.setText(text);
    }

    public static void markSelected(TabLayout.Tab tab) {
        setTabSelected(tab, true);
    }

    public static void markUnselected(TabLayout.Tab tab) {
        setTabSelected(tab, false);
    }
}
