/*
 * Builds one TextView per hot brand name, placed side by side in a horizontal row. Each call to
 * setDataToView rebuilds the whole row from the list it is given.
 */
package com.ralvadex.carmodel.widget.brandlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.CarBrandIntroductionBean;

import java.util.List;

/**
 * A row of a brand page's hot sub-brands, one name each.
 */
public class HotBrandsView extends LinearLayout {

    public HotBrandsView(Context context) {
        this(context, null);
    }

    public HotBrandsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setDataToView(List<CarBrandIntroductionBean.HotBrandsBean> brands) {
        // Old names are removed first, so repeated calls replace the row instead of adding to it;
        // a null list leaves the row empty.
        removeAllViews();
        if (brands == null) {
            return;
        }
        for (CarBrandIntroductionBean.HotBrandsBean brand : brands) {
            TextView name = new TextView(getContext());
            name.setText(brand.getName());
            name.setGravity(Gravity.CENTER);
            // Zero width with weight 1 gives every name an equal share of the row, so more brands
            // means narrower cells.
            addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
