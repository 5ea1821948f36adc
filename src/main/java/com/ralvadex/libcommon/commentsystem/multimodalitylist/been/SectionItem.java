package com.ralvadex.libcommon.commentsystem.multimodalitylist.been;

import android.view.View;
import android.view.ViewGroup;

/**
 * A header, footer or extra row of MultiRecycleAdapter: it makes its own view and binds itself.
 */
public interface SectionItem {
    View createView(ViewGroup parent);

    void onBind();
}
