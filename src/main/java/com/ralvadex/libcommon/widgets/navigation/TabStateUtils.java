/*
 * Looks up the geometry for a tab index, returning the stored TabPosition itself when the index is
 * in range and otherwise building a new one from the nearest edge tab.
 */
package com.ralvadex.libcommon.widgets.navigation;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.List;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class TabStateUtils {

  // Positions outside the list are extrapolated from the nearest edge tab, shifted by its width
  public static TabPosition interpolateItem(List<TabPosition> positions, int position) {
    TabPosition interpolatedState;
    if (position >= 0 && position <= positions.size() - 1) {
      interpolatedState = positions.get(position);
    } else {
      interpolatedState = new TabPosition();
      TabPosition edgeTab;
      // A negative position is used as is, so -1 gives first.left - width: one tab-width left of
      // the first tab. An empty list reaches this branch for any position, and get(0) then throws.
      if (position < 0) {
        edgeTab = positions.get(0);
      } else {
        // Turns the position into the number of steps past the last tab. For example, with a size
        // of 3, position 4 becomes 2, so left = last.left + 2 × width.
        position = position - positions.size() + 1;
        edgeTab = positions.get(positions.size() - 1);
      }
      interpolatedState.left = edgeTab.left + edgeTab.width() * position;
      // Vertical fields are copied unchanged, because only horizontal placement is extrapolated.
      interpolatedState.top = edgeTab.top;

      interpolatedState.right = edgeTab.right + edgeTab.width() * position;
      interpolatedState.bottom = edgeTab.bottom;

      interpolatedState.contentLeft = edgeTab.contentLeft + edgeTab.width() * position;
      interpolatedState.contentTop = edgeTab.contentTop;

      interpolatedState.contentRight = edgeTab.contentRight + edgeTab.width() * position;
      interpolatedState.contentBottom = edgeTab.contentBottom;
    }
    return interpolatedState;
  }
}
