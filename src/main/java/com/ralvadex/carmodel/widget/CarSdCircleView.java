package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The car-model module's colour dot (one or two colours): the search module's CarSdCircleView.
 */
public class CarSdCircleView extends com.ralvadex.search.widget.CarSdCircleView {

    public CarSdCircleView(Context context) {
        super(context);
    }

    public CarSdCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarSdCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
