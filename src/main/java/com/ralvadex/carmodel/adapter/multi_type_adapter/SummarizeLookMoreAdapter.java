/*
 * Binder for the look-more bean whose getLayoutRes returns 0 and whose bindData sets no views.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvadex.carmodel.bean.multi_type.MultiTypeSummarizeLookMoreBean;

class SummarizeLookMoreAdapter extends BaseLayoutBinder<MultiTypeSummarizeLookMoreBean, BaseWrapperMultiTypeViewHolder> {
    public SummarizeLookMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes() {
        return 0;
    }

    @Override
    protected void bindData(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull MultiTypeSummarizeLookMoreBean item) {

    }
}
