package com.ralvadex.personalcenter.collection.adapter;

import com.ralvadex.personalcenter.collection.model.CollectionData;
import com.ralvadex.personalcenter.widgets.supperadapter.ItemTypeSupport;

/**
 * One row layout for the choices of an interest page; the view type says whether the choice has an
 * icon (ContentAdapter.VIEW_TYPE_CAR) or is text only (VIEW_TYPE_TEXT).
 */
public class CollectionItemLayout<T> implements ItemTypeSupport<T> {

    private final int layoutId;

    public CollectionItemLayout(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId(int viewType) {
        return layoutId;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position, T item) {
        return item instanceof CollectionData ? ((CollectionData) item).getViewType() : 0;
    }
}
