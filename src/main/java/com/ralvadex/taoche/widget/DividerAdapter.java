/*
 * Adapter for a divider row in a home list: it only supplies the divider layout, and binding is
 * empty because the row has no data to show.
 */
package com.ralvadex.taoche.widget;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.adapter.BaseWrapperMultiTypeAdapter;
import com.ralvadex.taoche.adapter.BaseWrapperMultiTypeViewHolder;
import com.ralvadex.taoche.bean.TaoCheDividerBean;

public class DividerAdapter extends BaseWrapperMultiTypeAdapter<TaoCheDividerBean, BaseWrapperMultiTypeViewHolder> {
    public DividerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_home_divider;
    }

    /**
     * The bean is ignored; the layout alone draws the divider.
     */
    @Override
    protected void bindViewHolder(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheDividerBean s) {

    }
}
