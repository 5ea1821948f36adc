package com.ralvadex.libcommon.widgets.navigation;

import android.view.View;

/**
 * The page header as pages keep it after setting it up (a NavigationStyle is one): its title,
 * right and left buttons, divider and tabs. Calls return the header for chaining.
 */
public interface TitleBar {

    TitleBar setTitle(String title);

    TitleBar setRightText(String text);

    TitleBar setRightIcon(int iconRes);

    TitleBar setRightClickListener(View.OnClickListener listener);

    TitleBar setLeftClickListener(View.OnClickListener listener);

    TitleBar setBackClickListener(View.OnClickListener listener);

    TitleBar setBackVisible(boolean visible);

    TitleBar setShadowVisibility(int visibility);

    TitleBar showDivider(boolean show);

    TitleBar setOnTabClickListener(OnTabClickListener listener);

    TitleBar setOnTabSelectListener(OnTabSelectListener listener);

    void selectTab(int position);
}
