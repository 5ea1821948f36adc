/*
 * Forwards navigation-bar requests to a BPNavigationView and a BPShadowTabIndictor held together,
 * so callers drive titles, selection, tab listener and shadow through one object.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.graphics.drawable.ColorDrawable;

import com.ralvadex.libcommon.R;
import com.ralvadex.libcommon.tools.ResourceUtils;

public class BpNavigationController {

  private BPNavigationView navigationView;
  private BPShadowTabIndictor indicator;
  private boolean refreshed = false;

  public BpNavigationController(BPNavigationView navigationView, BPShadowTabIndictor indictor) {
    this.navigationView = navigationView;
    this.indicator = indictor;
  }

  /**
   * The indicator is used without a null check here, so it must be non-null; the same holds for
   * getTabIndicator and setShadowVisible.
   */
  public void setTitles(String... titles) {
    indicator.setTabs(titles);
  }


  /**
   * Sets the refreshed flag, switches the navigation view's right text to its dark colour, then
   * clears the indicator's tabs; each view step is skipped when that view is null.
   */
  public void refresh() {
    refreshed = true;
    if (navigationView != null) {
      navigationView.setRightTextDarkColor();
    }
    if (indicator != null) {
      indicator.clearTabs();
    }
  }

  public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
    if (indicator != null) {
      indicator.setOnTabSelectedListener(onTabSelectedListener);
    }
  }

  public BpTabIndicator getTabIndicator() {
    return indicator.getTabIndicator();
  }

  public BPNavigationView getNavigationView() {
    return navigationView;
  }

  public void setSelection(int index) {
    if (indicator != null) {
      indicator.setSelection(index);
    }
  }

  public void setShadowVisible(boolean visible) {
    indicator.showShadow(visible);
    if (visible) {
      indicator.setShadow(ResourceUtils.getDrawable(R.drawable.common_shadow_bg));
    } else {
      // Colour 0 is fully transparent in ARGB, so hiding swaps in an invisible drawable rather
      // than removing the shadow.
      indicator.setShadow(new ColorDrawable(0));
    }
  }
}
