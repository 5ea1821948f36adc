/*
 * Gives TabLayout tabs a custom text view and switches it between a selected pill look and a plain
 * look; setTabText must run on a tab before any select call, since those read its custom view.
 */
package com.ralvadex.carmodel.widget;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.libcommon.tools.CommonUtils;

public class TabStyleHelper {

    public static void setTabText(TabLayout.Tab tab, String text) {
        if (null != tab) {
            // Each call replaces the tab's custom view with a freshly inflated layout, so any
            // earlier styling is lost.
            tab.setCustomView(R.layout.carmodel_item_common_tab_wrapper);
            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.carmodel_common_tab_text);
            tabText.setText(text);
        }
    }

    public static void setTabSelected(TabLayout.Tab tab, boolean selected) {

        // Selected tabs get a rounded drawable background with white text, unselected ones a
        // transparent background with black text.
        if (selected) {
            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.carmodel_common_tab_text);
            tabText.setBackgroundResource(R.drawable.carmodel_shape_c_fe4b3a_round_15);
            tabText.setTextColor(CommonUtils.getColorValue(R.color.carmodel_white));
        } else {
            TextView tabText = (TextView) tab.getCustomView().findViewById(R.id.carmodel_common_tab_text);
            tabText.setBackgroundColor(CommonUtils.getColorValue(R.color.carmodel_transparent));
            tabText.setTextColor(CommonUtils.getColorValue(R.color.carmodel_black_000000));
        }

    }

    public static void selectTab(TabLayout.Tab tab) {
        setTabSelected(tab, true);
    }

    public static void unselectTab(TabLayout.Tab tab) {
        setTabSelected(tab, false);
    }
}
