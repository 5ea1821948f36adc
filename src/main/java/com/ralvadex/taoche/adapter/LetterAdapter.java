/*
 * Binds one index letter into the letter layout: convert writes the item's letter into its text
 * view after passing it through ValueUtils.orEmpty.
 */
package com.ralvadex.taoche.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ralvadex.taoche.R;
import com.ralvadex.taoche.bean.TaoCheLetterBean;
import com.ralvadex.taoche.utils.ValueUtils;

public class LetterAdapter extends BaseWrapperMultiTypeAdapter<TaoCheLetterBean, BaseWrapperMultiTypeViewHolder> {
    public LetterAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.taoche_view_taoche_letter;
    }

    @Override
    protected void convert(@NonNull BaseWrapperMultiTypeViewHolder holder, @NonNull TaoCheLetterBean item) {
        ((TextView) holder.findView(R.id.taoche_brand_i)).setText(ValueUtils.orEmpty(item.getLetter()));
    }
}
