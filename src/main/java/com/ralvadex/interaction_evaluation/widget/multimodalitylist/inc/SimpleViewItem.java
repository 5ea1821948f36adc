package com.ralvadex.interaction_evaluation.widget.multimodalitylist.inc;

import android.view.View;
import android.view.ViewGroup;

import listcore.ExtraItem;

/**
 * An extra row that shows a given view as it is.
 */
public class SimpleViewItem implements ExtraItem {

    private final View view;

    public SimpleViewItem(View view) {
        this.view = view;
    }

    @Override
    public View createView(ViewGroup parent) {
        return view;
    }

    @Override
    public void bind() {
    }
}
