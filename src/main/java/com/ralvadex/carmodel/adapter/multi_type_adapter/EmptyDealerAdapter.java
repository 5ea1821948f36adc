/*
 * Binds an empty-dealer placeholder row whose choose-city view is either hidden or wired to report
 * clicks to the listener, depending on the bean's type.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeEmptyDealerBean;

public class EmptyDealerAdapter extends BaseLayoutBinder<MultiTypeEmptyDealerBean, BaseWrapperMultiTypeViewHolder> {

    private OnItemChildClickListener listener;

    public EmptyDealerAdapter(Context mContext, OnItemChildClickListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.carmodel_item_empty_dealer;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder helper, @NonNull MultiTypeEmptyDealerBean item) {
        // Type 1 hides the choose-city view; any other type keeps it and attaches a click that
        // reports child id 1022 with the bean, view and current position.
        if (item.type == 1) {
            helper.getView(R.id.carmodel_choose_city).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.carmodel_choose_city).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener makes the click a no-op.
                    if (listener != null) {
                        listener.onItemChildClick(1022, item, v, getPosition(helper));
                    }

                }
            });
        }
    }
}
