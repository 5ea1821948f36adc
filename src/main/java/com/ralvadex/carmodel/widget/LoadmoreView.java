/*
 * Wraps a YCFooterView inflated from a layout so callers can mark loading more as finished.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.widgets.ptr.YCFooterView;

public class LoadmoreView extends FrameLayout {
    private final Context context;
    private YCFooterView footerView;

    public LoadmoreView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public LoadmoreView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public LoadmoreView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Every constructor runs this. finishLoadMore needs the inflated carmodel_item_loadmore layout
     * to hold a view with id carmodel_footer_view.
     */
    private void initView() {
        inflate(getContext(), R.layout.carmodel_item_loadmore, this);
        footerView =findViewById(R.id.carmodel_footer_view);
    }

    public void onLoadMore() {
    }

    public void finishLoadMore() {
        // Marks the footer as finished through setLoadmoreFinished(true).
        footerView.setLoadmoreFinished(true);
    }
}
