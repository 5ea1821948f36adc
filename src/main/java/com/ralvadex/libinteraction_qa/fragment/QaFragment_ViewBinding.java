/*
 * Binds the three list-screen views of a QaFragment by id within the given root view, and clears
 * them again on unbind. A missing view or a view of the wrong type makes ButterKnife's
 * findRequiredViewAsType throw, naming the field in its message.
 */
package com.ralvadex.libinteraction_qa.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.libcommon.widgets.ptr.BPRefreshLayout;
import com.ralvadex.libinteraction_qa.R;

public class QaFragment_ViewBinding<T extends QaFragment> implements Unbinder {
  protected T target;

  @UiThread
  public QaFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvQaList = Utils.findRequiredViewAsType(source, R.id.rv_qa_list, "field 'rvQaList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", BPRefreshLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.interaction_qa_loading_view, "field 'loadingView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvQaList = null;
    target.refreshLayout = null;
    target.loadingView = null;

    this.target = null;
  }
}
