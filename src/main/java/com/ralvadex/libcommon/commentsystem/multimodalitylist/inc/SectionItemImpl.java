package com.ralvadex.libcommon.commentsystem.multimodalitylist.inc;

import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.been.SectionItem;

/**
 * A section row that shows a given view as it is.
 */
public class SectionItemImpl implements SectionItem {

    private final View view;

    public SectionItemImpl(View view) {
        this.view = view;
    }

    @Override
    public View createView(ViewGroup parent) {
        return view;
    }

    @Override
    public void onBind() {
    }
}
