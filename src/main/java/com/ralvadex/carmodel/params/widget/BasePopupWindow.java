package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.view.View;

public class BasePopupWindow {
    private View contentView2;

    public BasePopupWindow(Context context) {
    }

    public void setContentView2(View contentView2) {
        this.contentView2 = contentView2;
    }
}
