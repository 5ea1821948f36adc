/*
 * Shows personcenter_adapter_empty exactly as inflated for each data item, because convert binds
 * nothing.
 */
package com.ralvadex.personalcenter.adapter;

import android.content.Context;

import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperAdapter;
import com.ralvadex.personalcenter.widgets.supperadapter.SuperViewHolder;

public class EmptyAdapter extends SuperAdapter<Object> {

    public EmptyAdapter(Context context) {
        super(context, R.layout.personcenter_adapter_empty);
    }

    /**
     * Left empty: this row has no fields to fill from the item, whatever its type.
     */
    @Override
    public void convert(SuperViewHolder holder, int viewType, int position, Object item) {

    }
}
