package com.ralvadex.carmodel.params.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup of the parameter pages: shown under an anchor (or at the container's end when there is
 * none) and closed again; the content view may be set under either name.
 */
public class BasePopupWindow extends PopupWindow {
    protected Context mContext;
    protected Context context;

    public BasePopupWindow(Context context) {
        super(context);
        this.mContext = context;
        this.context = context;
    }

    public void setContentView2(View contentView) {
        setContentView(contentView);
    }

    /** Shows the popup under the anchor, or at the container's top end without one. */
    public void showAsPopup(View container, View anchor) {
        if (isShowing()) {
            return;
        }
        if (anchor != null) {
            showAsDropDown(anchor);
        } else if (container != null) {
            showAtLocation(container, Gravity.END | Gravity.TOP, 0, 0);
        }
    }

    public void dismissPopup(View container) {
        if (isShowing()) {
            dismiss();
        }
    }
}
