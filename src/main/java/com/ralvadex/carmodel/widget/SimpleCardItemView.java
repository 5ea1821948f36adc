package com.ralvadex.carmodel.widget;

import android.content.Context;
import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;

public class SimpleCardItemView {
    public SimpleCardItemView(Context context, BaseInfoBeen baseInfoBeen1, BaseInfoBeen baseInfoBeen2) {
    }
}
