/*
 * Binds the list's tab header with two fixed tabs and forwards tab switches to the listener as
 * code 20190418, passing the chosen tab index and the bean's pos. Every bind resets the header: it
 * sets the tabs, applies the red color, selects the first tab and replaces the tab listener.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.CommonTitleHeight_70_Mar_20_TextBean;
import com.ralvadex.libcommon.widgets.navigation.BpTabIndicator;
import com.ralvadex.libcommon.widgets.navigation.OnTabSelectedListener;

public class InvoiceTitleAdapter extends BaseLayoutBinder<CommonTitleHeight_70_Mar_20_TextBean, BaseWrapperMultiTypeViewHolder> {
    private BpTabIndicator tabIndicator;
    private OnItemChildClickListener clickListener;

    public InvoiceTitleAdapter(Context context, OnItemChildClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_invoice_title;
    }

    @Override
    protected void bindItem(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull final CommonTitleHeight_70_Mar_20_TextBean bean) {
        // Holds only the most recently bound indicator; each bind overwrites it.
        tabIndicator = (BpTabIndicator) holder.getView(R.id.carmodel_invoice_indicator);
        tabIndicator.setTabs("降价最多", "最新上传");
        tabIndicator.setColors(Color.parseColor("#ffff4b3b"));
        // Because of this reset, rebinding the header shows the first tab again even if the second
        // one was chosen before.
        tabIndicator.setSelection(0);
        tabIndicator.setOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(int pos) {
                if (clickListener != null && bean != null) {
                    // Tab index 0 is "降价最多" and 1 is "最新上传". bean.pos goes in the position
                    // argument; a null bean or a missing listener drops the switch.
                    clickListener.onItemChildClick(20190418, pos, null, bean.pos);
                }
            }
        });
    }


}
