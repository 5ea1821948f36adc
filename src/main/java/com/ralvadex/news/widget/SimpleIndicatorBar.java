/*
 * A horizontally scrolling row of text tabs built from a string array, with at most one tab
 * highlighted. setTabs rebuilds the tabs inside the container inflated from
 * news_view_sample_indicator_bar, and setChoosedPosition restyles them. A tab click maps the
 * clicked view to its child index, highlights it and reports it to the OnChoosedListener with
 * fromUser true. choosedPosition and choosedShown together decide whether a click is reported.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;

public class SimpleIndicatorBar extends HorizontalScrollView implements View.OnClickListener {

    LinearLayout container;
    int tabPaddingHorizontal = ResourceUtils.dipToPx(12);
    int tabPaddingVertical = ResourceUtils.dipToPx(6);
    int edgeMargin = ResourceUtils.dipToPx(20);
    int tabSpacing = ResourceUtils.dipToPx(5);
    public int choosedPosition = -1;
    private boolean choosedShown;
    LinearLayout.LayoutParams tabLayoutParams;

    public SimpleIndicatorBar(Context context) {
        this(context, null);
    }

    public SimpleIndicatorBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SimpleIndicatorBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.news_view_sample_indicator_bar, this);

        container = (LinearLayout) findViewById(R.id.lly_container);
        tabLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tabLayoutParams.leftMargin = tabSpacing;
        // Starting empty means every child in container comes from setTabs, which is why
        // setChoosedPosition can cast each child to TextView.
        container.removeAllViews();

    }

    public void setTabs(String[] tabs) {
        container.removeAllViews();
        // New tabs carry no highlight, so the flag is cleared even though choosedPosition keeps
        // its old value; a click on that same index is then still reported.
        choosedShown = false;
        for (int i = 0; i < tabs.length; i++) {

            TextView tabView = new TextView(getContext());
            tabView.setText(tabs[i]);
            tabView.setTextSize(12);
            tabView.setPadding(tabPaddingHorizontal, tabPaddingVertical, tabPaddingHorizontal, tabPaddingVertical);

            tabView.setOnClickListener(this);

            // The first tab gets the edge margin on its left and the last tab gets it on its
            // right. With a single tab only the first branch runs, so no right edge margin is
            // added.
            if (i == 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = edgeMargin;
                container.addView(tabView, lp);
            } else if (i == tabs.length - 1) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.rightMargin = edgeMargin;
                container.addView(tabView, lp);
            } else {
                tabLayoutParams.leftMargin = tabSpacing;
                container.addView(tabView, tabLayoutParams);
            }

        }
    }

    public interface OnChoosedListener {
        void onChoosed(int position, boolean fromUser);
    }

    public void setChoosedPosition(int position) {
        choosedPosition = position;
        int count = container.getChildCount();
        // A position at or past the child count only updates choosedPosition and leaves the tabs
        // and choosedShown unchanged. A negative position such as -1 clears choosedShown and
        // restyles every tab as unselected.
        if (position < count) {
            choosedShown = position >= 0;
            for (int i = 0; i < count; i++) {
                TextView tab = (TextView) container.getChildAt(i);
                if (i == position) {
                    tab.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
                    tab.setBackgroundResource(R.drawable.news_rectangle_corners_fe4b3a_fe4b3a_18);
                } else {
                    tab.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_000000));
                    tab.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
    }

    private OnChoosedListener onChoosedListener;

    public void setOnChoosedListener(OnChoosedListener listener) {
        onChoosedListener = listener;
    }


    @Override
    public void onClick(View v) {
        int index = container.indexOfChild(v);
        if (index < 0) {
            return;
        }
        // A click is ignored only when the tab is already the chosen one and is visibly
        // highlighted.
        if (choosedPosition != index || !choosedShown) {
            setChoosedPosition(index);
            if (onChoosedListener != null) {
                onChoosedListener.onChoosed(index, true);
            }
        }
    }
}
