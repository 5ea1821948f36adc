package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the text view of a parameter cell: createView(context) starts a view, renderText or
 * renderPrice fills it; reset forgets the last one.
 */
public class CellRenderer {
    private TextView view;

    public void reset() {
        view = null;
    }

    public CellRenderer createView(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        view.setTextColor(Color.parseColor("#222222"));
        return this;
    }

    /** A cell of plain text (one line per value). */
    public View renderText(CharSequence text) {
        view.setText(text);
        return view;
    }

    /** A price cell: the styled price text; price is the raw price (kept as the view's tag). */
    public View renderPrice(CharSequence text, Object price) {
        view.setText(text);
        view.setTag(price);
        return view;
    }
}
