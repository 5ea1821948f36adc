/*
 * Lists the qualities given by setVideoQualityList as centred text rows. The row at the selected
 * index is blue and the rest are white. Both setters and each row click rebuild every row through
 * refresh, so the setters can be called in either order. A click stores its index as selected,
 * redraws, then reports that quality to the callback.
 */
package com.ralvadex.lib.player.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.lib.player.bean.VideoQuality;

import java.util.List;

/** The full-screen player's quality list: one row a quality, the chosen one highlighted. */
public class VodQualityView extends LinearLayout {
    private Callback callback;
    private List<VideoQuality> qualities;
    /**
     * Index into qualities; -1, or any index outside the list, highlights no row.
     */
    private int selected = -1;

    public interface Callback {
        void onQualitySelected(VideoQuality quality);
    }

    public VodQualityView(Context context) {
        this(context, null);
    }

    public VodQualityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xcc000000);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setDefaultSelectedQuality(int position) {
        selected = position;
        refresh();
    }

    public void setVideoQualityList(List<VideoQuality> list) {
        // The list is kept, not copied, so later changes to it show on the next refresh.
        qualities = list;
        refresh();
    }

    private void refresh() {
        // Rows are rebuilt from scratch on every call; a null list leaves the view empty.
        removeAllViews();
        if (qualities == null) {
            return;
        }
        for (int i = 0; i < qualities.size(); i++) {
            final int index = i;
            final VideoQuality quality = qualities.get(i);
            TextView row = new TextView(getContext());
            row.setGravity(Gravity.CENTER);
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // A selected index of 1 colours only the second row blue.
            row.setTextColor(i == selected ? Color.parseColor("#3377ff") : Color.WHITE);
            row.setText(quality.getQualityTitle());
            row.setPadding(0, 20, 0, 20);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The highlight is redrawn before the callback, so it moves even when no
                    // callback is set.
                    selected = index;
                    refresh();
                    if (callback != null) {
                        callback.onQualitySelected(quality);
                    }
                }
            });
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
