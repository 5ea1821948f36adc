package com.ralvadex.news.widget.item;

import android.view.View;

import com.ralvadex.news.model.IContinuousPlayData;

/** A row view of the continuous-play lists. */
public interface ContinuousPlayItem {
    View getView();

    /** Shows the row's data; taps go to the list's controller. */
    void bindData(int position, IContinuousPlayData data, ContinuousPlayListener controller);
}
