/*
 * Binds a HomeNewCarBrandFragment to five views: a RecyclerView, a QuickIndexBar, a floating tip
 * TextView, the main FrameLayout and a BPRefreshLayout. The constructor fills the fields by id,
 * and unbind() clears them so the fragment keeps no views of a destroyed layout.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.QuickIndexBar;
import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;

public class HomeNewCarBrandFragment_ViewBinding<T extends HomeNewCarBrandFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeNewCarBrandFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The layout must declare the module's own QuickIndexBar at this id. Any other class fails the
    // type check and throws.
    target.mQuickindex = Utils.findRequiredViewAsType(source, R.id.quickindex, "field 'mQuickindex'", QuickIndexBar.class);
    target.mTvFloatTip = Utils.findRequiredViewAsType(source, R.id.tv_float_tip, "field 'mTvFloatTip'", TextView.class);
    target.mMainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mMainContent'", FrameLayout.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'mRefreshView'", BPRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerview = null;
    target.mQuickindex = null;
    target.mTvFloatTip = null;
    target.mMainContent = null;
    target.mRefreshView = null;

    this.target = null;
  }
}
