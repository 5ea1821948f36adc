package com.ralvadex.carmodel.widget.taoche;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.drarono.viewmodel.usedcar.view.TaoCheCarItemView;

/**
 * The summary page's recommended used car row: the used-car list's row view.
 */
public class TaoCheCarItemViewCopy extends TaoCheCarItemView {
    public TaoCheCarItemViewCopy(@NonNull Context context) {
        super(context);
    }

    public TaoCheCarItemViewCopy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
