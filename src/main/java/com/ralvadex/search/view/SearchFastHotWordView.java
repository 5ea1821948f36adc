/*
 * Fixed container that inflates the hot-word layout into itself as a full-width, wrap-height
 * vertical LinearLayout. It binds no data, so everything it shows comes from that layout resource.
 */
package com.ralvadex.search.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;

public class SearchFastHotWordView extends LinearLayout {

    public SearchFastHotWordView(Context context) {
        this(context, null);
    }

    public SearchFastHotWordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        ResourceUtils.inflate(context, R.layout.search_fast_item_hot_word, this, true);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Lets the inflated children draw outside this view's bounds.
        setClipChildren(false);
    }

}
