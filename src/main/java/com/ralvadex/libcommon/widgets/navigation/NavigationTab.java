package com.ralvadex.libcommon.widgets.navigation;

/**
 * A tab that a page's configuration hands to the tab strip (BpTabIndicator.setTabs).
 */
public interface NavigationTab extends TabItem {
}
