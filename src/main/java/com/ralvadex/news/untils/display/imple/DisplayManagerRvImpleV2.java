/*
 * Variant in which the preload pass ignores the record of preloaded positions: each time scrolling
 * settles it exposes and then preloads every visible item again. Child attachment triggers
 * nothing, so items get no preload as they scroll in, only when the scroll stops or preload is
 * called. Because attach is ignored, an adapter set after register is never observed.
 */
package com.ralvadex.news.untils.display.imple;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import exposure.Displayable;

import com.ralvadex.news.untils.LayoutManagerUtils;

/**
 * 先滑动后加载可见区域的item
 */

public class DisplayManagerRvImpleV2 extends DisplayManagerRvImple {

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      reportVisibleItems();
      // Runs after exposure, so each settled scroll preloads all visible items again, including
      // ones handled before.
      preloadVisibleItems();
    }
  }

  @Override
  protected void preloadVisibleItems() {
    if (recyclerView == null) {
      return;
    }

    int[] positions = LayoutManagerUtils.findVisibleRange(recyclerView);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }

    if (positions[0] <= -1 || positions[1] <= -1) {
      return;
    }

    // Unlike the parent, this pass neither reads nor adds to reportedPositions.
    for (int i = positions[0]; i <= positions[1]; i++) {
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
      View itemView = layoutManager.findViewByPosition(i);
      if (holder instanceof Displayable) {
        Displayable displayable = (Displayable) holder;
        displayable.onPreload(i);
      } else if (itemView instanceof Displayable) {
        Displayable displayable = (Displayable) itemView;
        displayable.onPreload(i);
      }
    }
  }

  @Override
  public void onChildViewAttachedToWindow(@NonNull View view) {

  }
}
