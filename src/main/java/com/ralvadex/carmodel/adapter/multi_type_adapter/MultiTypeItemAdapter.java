package com.ralvadex.carmodel.adapter.multi_type_adapter;

import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

/**
 * The promotion page's list: the multi-type adapter whose rows are the presenter's items.
 */
public class MultiTypeItemAdapter extends MultiTypeAdapter {

    public void setData(Items data) {
        setItems(data);
    }
}
