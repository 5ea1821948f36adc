/*
 * Binds the no-brand-limit row of the brand filter. Its only behavior is to report action 1021
 * with its bean, the tapped view and the row position to the ItemActionListener when the row is
 * tapped.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheFilterNoLimitBrandTextBean;

/**
 * 不限品牌
 */

public class NoLimitBrandTextAdapter extends BaseWrapperMultiTypeAdapter<TaoCheFilterNoLimitBrandTextBean, BaseWrapperMultiTypeViewHolder> {

    private ItemActionListener listener;

    public NoLimitBrandTextAdapter(Context context, ItemActionListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_no_limit_brand_text;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder adapterItem, @NonNull final TaoCheFilterNoLimitBrandTextBean taoCheFilterNoLimitBrandTextBean) {
        // Set again on every bind, so a recycled row reports the bean it now shows. A null
        // listener makes taps do nothing.
        adapterItem.findView(R.id.taoche_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemAction(1021
                            , taoCheFilterNoLimitBrandTextBean, view, getPosition(adapterItem));
                }
            }
        });
    }
}
