/*
 * Tracks which RecyclerView items are visible and calls their preload, expose and release hooks on
 * the item's ViewHolder, or else on its item view. register attaches the manager as scroll and
 * child-attach listener and as an adapter observer, and all later callbacks read the shared
 * recyclerView. Preload runs once per position while it stays attached: reportedPositions records
 * the preloaded positions, detach removes them, and adapter inserts or removals shift them.
 * Exposure carries no such record, so it fires for every visible item each time scrolling settles
 * or report is called.
 */
package com.ralvadex.news.untils.display.imple;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import exposure.AutoShowItemHelper;
import display.DisplayManager;
import exposure.Displayable;
import display.Releasable;

import com.ralvadex.news.untils.LayoutManagerUtils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * RecyclerView的item获取显示状态的管理器
 */
@Deprecated
public class DisplayManagerRvImple extends RecyclerView.OnScrollListener implements RecyclerView.OnChildAttachStateChangeListener,
    DisplayManager<RecyclerView> {

  /**
   * Read only by log.
   */
  private boolean enabled = true;
  protected RecyclerView recyclerView;
  /**
   * Layout positions already sent onPreload, kept in insertion order; it stops repeat preloads
   * until the position detaches or is released.
   */
  private Set<Integer> reportedPositions = new LinkedHashSet<>();
  /**
   * The one adapter whose data events are currently honoured; compared by identity.
   */
  private RecyclerView.Adapter observedAdapter;

  @Override
  public void register(RecyclerView ob) {
    // A null view is ignored, and the current registration stays in place.
    if (ob == null) {
      return;
    }
    // Unhook from the previous view first so its scrolls and attaches no longer reach this
    // manager.
    if (recyclerView != null) {
      recyclerView.removeOnScrollListener((RecyclerView.OnScrollListener) this);
      recyclerView.removeOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) this);
    }
    // Positions recorded for the old list mean nothing for the new one.
    reportedPositions.clear();
    recyclerView = ob;
    recyclerView.addOnScrollListener((RecyclerView.OnScrollListener) this);
    recyclerView.addOnChildAttachStateChangeListener((RecyclerView.OnChildAttachStateChangeListener) this);
    // The adapter may still be null here; onChildViewAttachedToWindow retries, so an adapter set
    // later is picked up on the first attach.
    registerAdapterObserver();
  }

  /**
   * The state argument is unused; any exception from the preload pass is printed and swallowed.
   */
  @Override
  public void preload(int state) {
    try {
      preloadVisibleItems();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * The argument is unused; each call re-exposes the whole visible range.
   */
  @Override
  public void report(int v) {
    reportVisibleItems();
  }

  @Override
  public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
  }

  @Override
  public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
    // Exposure fires only when scrolling settles, not on each onScrolled step.
    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
      reportVisibleItems();
    }
  }

  protected void reportVisibleItems() {
    if (recyclerView == null) {
      return;
    }

    int[] positions = LayoutManagerUtils.findVisibleRange(recyclerView);
    log("\u4fe1\u606f\u6d41\u66dd\u5149\u89e6\u53d1\uff1a\u4f4d\u7f6e\u4e3a = " + positions[0] + " --> " + positions[1]);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }

    // The range is inclusive at both ends; a ViewHolder implementing Displayable takes priority
    // over its item view.
    for (int i = positions[0]; i <= positions[1]; i++) {
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
      View itemView = layoutManager.findViewByPosition(i);
      if (holder instanceof Displayable) {
        Displayable displayable = (Displayable) holder;
        displayable.onExpose(i);
      } else if (itemView instanceof Displayable) {
        Displayable displayable = (Displayable) itemView;
        displayable.onExpose(i);
      }
    }
  }

  protected void preloadVisibleItems() {
    if (recyclerView == null) {
      return;
    }

    int[] positions = LayoutManagerUtils.findVisibleRange(recyclerView);
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }

    // A range with -1 at either end means no visible items, so nothing is preloaded.
    if (positions[0] <= -1 || positions[1] <= -1) {
      return;
    }

    for (int i = positions[0]; i <= positions[1]; i++) {
      // Positions already preloaded are skipped, so a repeat call after a scroll reaches only
      // newly visible items.
      if (reportedPositions.contains(i)) {
        continue;
      }

      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(i);
      View itemView = layoutManager.findViewByPosition(i);
      if (holder instanceof Displayable) {
        Displayable displayable = (Displayable) holder;
        displayable.onPreload(i);
      } else if (itemView instanceof Displayable) {
        Displayable displayable = (Displayable) itemView;
        displayable.onPreload(i);
      }

      // Recorded even when neither holder nor view is Displayable, so such positions are not
      // checked again.
      reportedPositions.add(i);
    }
  }

  @Override
  public void onChildViewAttachedToWindow(@NonNull View view) {
    if (recyclerView == null) {
      return;
    }

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }

    // Called here on every attach so that an adapter set or swapped after register gets observed.
    registerAdapterObserver();
    int position = layoutManager.getPosition(view);
    if (reportedPositions.contains(position)) {
      return;
    }

    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForLayoutPosition(position);
    if (holder instanceof Displayable) {
      Displayable item = (Displayable) holder;
      item.onPreload(position);
    } else if (view instanceof Displayable) {
      Displayable item = (Displayable) view;
      item.onPreload(position);
    }

    reportedPositions.add(position);
  }

  @Override
  public void onChildViewDetachedFromWindow(@NonNull View view) {
    if (recyclerView == null) {
      return;
    }

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }

    int position = layoutManager.getPosition(view);
    log("onChildViewDetachedFromWindow = " + position);
    // The view is released before its position is forgotten, so it can be preloaded again when it
    // returns.
    detachItem(position);
    try {
      reportedPositions.remove(position);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * One observer is added per distinct adapter; switching back to an earlier adapter adds another.
   */
  private void registerAdapterObserver() {
    final RecyclerView.Adapter adapter = recyclerView == null ? null : recyclerView.getAdapter();
    if (adapter == null || adapter == observedAdapter) {
      return;
    }
    observedAdapter = adapter;

    adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
      @Override
      public void onChanged() {
        super.onChanged();
      }

      @Override
      public void onItemRangeInserted(int positionStart, int itemCount) {
        // Observers left on earlier adapters stay registered, so this check makes them ignore
        // events once another adapter is observed.
        if (observedAdapter != adapter) {
          return;
        }
        // An insert removes nothing and moves later positions up by itemCount.
        shiftReportedPositions(positionStart, 0, itemCount);
      }

      @Override
      public void onItemRangeRemoved(int positionStart, int itemCount) {
        if (observedAdapter != adapter) {
          return;
        }
        shiftReportedPositions(positionStart, itemCount, -itemCount);
      }
    });
  }

  /**
   * Rebuilds the set: positions before positionStart keep their value, positions in the removed
   * window [positionStart, positionStart+removedCount) are dropped, and later ones move by delta.
   * Example removal at 3 of 2 items: {1,3,4,5} becomes {1,3}, since 3 and 4 drop and 5 maps to 3.
   * Example insert at 3 of 2: {1,3,5} becomes {1,5,7}.
   */
  private void shiftReportedPositions(int positionStart, int removedCount, int delta) {
    Set<Integer> shifted = new LinkedHashSet<>();
    for (Integer p : reportedPositions) {
      if (p == null) {
        continue;
      }
      if (p < positionStart) {
        shifted.add(p);
      } else if (p >= positionStart + removedCount) {
        shifted.add(p + delta);
      }
    }
    reportedPositions.clear();
    reportedPositions.addAll(shifted);
  }

  @Override
  public void releaseAll() {
    // Releases every recorded position and empties the set; positions whose view is no longer laid
    // out are simply dropped.
    if (reportedPositions.isEmpty()) {
      return;
    }

    try {
      Iterator<Integer> iterator = reportedPositions.iterator();
      while (iterator.hasNext()) {
        Integer temp = iterator.next();
        if (temp == null) {
          continue;
        }
        detachItem(temp);
        // Removing through the iterator avoids a concurrent modification while walking the set.
        iterator.remove();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the item view is checked for Releasable, not its ViewHolder; a position with no view is
   * left alone.
   */
  private void detachItem(int relativePosition) {
    if (recyclerView == null) {
      return;
    }

    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }

    View view = layoutManager.findViewByPosition(relativePosition);
    if (view instanceof Releasable) {
      Releasable releasable = (Releasable) view;
      releasable.release();
    }
  }

  public void log(String txt) {
    // Logging output is switched off.
    boolean enabled = this.enabled;
  }

  @Override
  public boolean isActive() {
    // Whether exposure applies is decided entirely by AutoShowItemHelper.
    return AutoShowItemHelper.isExposable(this);
  }
}
