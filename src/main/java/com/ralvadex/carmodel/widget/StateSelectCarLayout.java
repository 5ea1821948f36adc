package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The car finder's searching / found / no-match state line: the used-car module's
 * StateSelectCarLayout, telling an OnStateSelectListener when the found text is tapped.
 */
public class StateSelectCarLayout extends com.ralvadex.taoche.widget.StateSelectCarLayout {

    public StateSelectCarLayout(Context context) {
        super(context);
    }

    public StateSelectCarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateSelectCarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateSelectListener(final OnStateSelectListener listener) {
        setStateSelectListener(listener == null ? null : new StateSelectListener() {
            @Override
            public void onSelectFinish() {
                listener.onSelectFinished();
            }
        });
    }

    public interface OnStateSelectListener {
        void onSelectFinished();
    }
}
