/*
 * Shows one cell's text. bind clears the layout, resets its CellRenderer, asks it for a text view
 * and adds that view centered horizontally. The width and the 10dp/12dp padding follow the other
 * cell views, and any failure during binding is logged and swallowed.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.CarModelHost;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.CommonUtils;
import com.drarono.library.ylog.YLog;

/**
 * 仅显示一个值的Cell
 */

public class DefaultCellView extends LinearLayout {

    public static final DefaultCellView DEFAULT = new DefaultCellView(CarModelHost.getInstance().getApplication());
    private CellRenderer renderer;

    public DefaultCellView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getDimensionValue(R.dimen.carmodel_params_view_item_width),
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        int padding = CommonUtils.dpToPxCached(10.0F);
        setPadding(padding, CommonUtils.dpToPxCached(12.0F), padding, CommonUtils.dpToPxCached(12.0F));
        renderer = new CellRenderer();
    }

    public void bind(Cell.DefaultCell param) {
        try {
            // Clearing the old child and resetting the renderer first lets one instance be
            // rebound, so it shows only the latest cell.
            removeAllViews();
            renderer.reset();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            View targetView = renderer.createView(getContext()).renderText(param.showText);
            // The view returned by the renderer may still be attached elsewhere; Android throws
            // when adding a child that already has a parent, so it is detached first.
            ViewParent parent = targetView.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(targetView);
            }
            addView(targetView, params);
        } catch (Exception e) {
            // A failure after removeAllViews leaves the cell empty instead of propagating the
            // exception.
            YLog.debug(e);
        }

    }
}
