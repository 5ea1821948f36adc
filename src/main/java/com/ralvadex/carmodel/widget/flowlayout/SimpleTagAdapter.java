/*
 * Makes each tag a TextView showing the item's text, with colour and background taken from state
 * lists. The checked colours apply when the view's drawable state includes state_checked. In
 * TagFlowLayout that state comes from the TagView container, because each tag duplicates its
 * parent's state.
 */
package com.ralvadex.carmodel.widget.flowlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.flowlayout.FlowLayout;

import java.util.List;

/**
 * Tags drawn from their text: a rounded label, grey, red-tinted while checked.
 */
public class SimpleTagAdapter<T> extends TagAdapter<T> {
    private static final int COLOR_TEXT = 0xff222222;
    private static final int COLOR_TEXT_CHECKED = 0xffff4b3b;
    private static final int COLOR_BG = 0xfff5f5f5;
    private static final int COLOR_BG_CHECKED = 0xffffeeec;

    private final Context context;

    public SimpleTagAdapter(Context context, List<T> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, T t) {
        TextView tag = new TextView(context);
        // String.valueOf shows a null item as the text "null" instead of throwing.
        tag.setText(String.valueOf(t));
        tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int h = dp(10);
        int v = dp(5);
        tag.setPadding(h, v, h, v);
        // The checked entry must come before the empty state set. A ColorStateList picks the first
        // match, and the empty set matches every state, so the reverse order would never show the
        // checked colour.
        tag.setTextColor(new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_checked}, new int[]{}},
                new int[]{COLOR_TEXT_CHECKED, COLOR_TEXT}));
        StateListDrawable background = new StateListDrawable();
        // The same first-match rule applies to the StateListDrawable, so the checked background is
        // added first.
        background.addState(new int[]{android.R.attr.state_checked}, rounded(COLOR_BG_CHECKED));
        background.addState(new int[]{}, rounded(COLOR_BG));
        tag.setBackground(background);
        return tag;
    }

    /**
     * Each state gets its own drawable, because both share corner radius settings but not colour.
     */
    private GradientDrawable rounded(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(4));
        return drawable;
    }

    private int dp(float value) {
        // Converts using the screen density and truncates: 10dp at density 2.625 is 26.25, which
        // becomes 26 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
