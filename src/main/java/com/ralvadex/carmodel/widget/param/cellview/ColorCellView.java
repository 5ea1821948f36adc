/*
 * Wraps a single CellColorView in a vertical LinearLayout of the shared parameter item width and
 * forwards each color cell to it through bind.
 */
package com.ralvadex.carmodel.widget.param.cellview;

import android.content.Context;
import android.widget.LinearLayout;

import com.ralvadex.carmodel.CarModelHost;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.carparam.Cell;
import com.ralvadex.libcommon.tools.CommonUtils;

/**
 * 色彩展示Cell
 */

public class ColorCellView extends LinearLayout {

    /**
     * Built once when the class loads, from the host's application context, so the host must
     * already hold its application by then.
     */
    public static final ColorCellView DEFAULT = new ColorCellView(CarModelHost.getInstance().getApplication());
    private CellColorView cellView;

    public ColorCellView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(CommonUtils.getDimensionValue(R.dimen.carmodel_params_view_item_width), LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        cellView = new CellColorView(context);
        addView(cellView);
    }

    public void bind(Cell.ColorCell param) {
        cellView.setColorCell(param);
    }
}
