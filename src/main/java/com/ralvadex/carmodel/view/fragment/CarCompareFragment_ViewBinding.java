/*
 * Attaches CarCompareFragment's add row, compare and delete containers, prompt, compare and delete
 * buttons, clear text, main list and related RecyclerView with its label to its fields. Clicks on
 * four views (add, compare, delete and clear) all call onViewClicked with the clicked view, which
 * must tell them apart by id. Unbind nulls the ten fields, removes the four listeners through the
 * copies kept here and clears target; a second unbind throws.
 */
package com.ralvadex.carmodel.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.NoScrollListView;

public class CarCompareFragment_ViewBinding<T extends CarCompareFragment> implements Unbinder {
  protected T target;

  /**
   * Private handles on the four clickable views. They are the same objects as mAddView,
   * mCompareView, mDeleteView and mDeleteClear, kept separately so unbind can reach them after
   * those fields are nulled.
   */
  private View viewAddView;

  private View viewCompareView;

  private View viewDeleteView;

  private View viewDeleteClear;

  @UiThread
  public CarCompareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any missing or mistyped view throws IllegalStateException with the field name, so binding
    // fails before any listener is set.
    target.mAddView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'mAddView'", RelativeLayout.class);
    target.mCompareContainer = Utils.findRequiredViewAsType(source, R.id.compare_container, "field 'mCompareContainer'", LinearLayout.class);
    target.mComparePrompt = Utils.findRequiredViewAsType(source, R.id.compare_prompt, "field 'mComparePrompt'", TextView.class);
    target.mCompareView = Utils.findRequiredViewAsType(source, R.id.compare_view, "field 'mCompareView'", Button.class);
    target.mDeleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'mDeleteView'", Button.class);
    target.mDeleteContainer = Utils.findRequiredViewAsType(source, R.id.delete_container, "field 'mDeleteContainer'", LinearLayout.class);
    target.mDeleteClear = Utils.findRequiredViewAsType(source, R.id.delete_clear, "field 'mDeleteClear'", TextView.class);
    // NoScrollListView is this project's own widget; the cast fails the bind if the layout
    // declares a different class for list_view.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", NoScrollListView.class);
    target.mRcvRelateList = Utils.findRequiredViewAsType(source, R.id.rcv_relate_list, "field 'mRcvRelateList'", RecyclerView.class);
    target.mTvRelate = Utils.findRequiredViewAsType(source, R.id.tv_relate, "field 'mTvRelate'", TextView.class);
    // add_view was stored as a field above and is fetched again here for its click; both lookups
    // yield the same view.
    view = Utils.findRequiredView(source, R.id.add_view, "method 'onViewClicked'");
    viewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.compare_view, "method 'onViewClicked'");
    viewCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_view, "method 'onViewClicked'");
    viewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_clear, "method 'onViewClicked'");
    viewDeleteClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after a finished unbind, so this turns a repeat call into an immediate
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAddView = null;
    target.mCompareContainer = null;
    target.mComparePrompt = null;
    target.mCompareView = null;
    target.mDeleteView = null;
    target.mDeleteContainer = null;
    target.mDeleteClear = null;
    target.mListView = null;
    target.mRcvRelateList = null;
    target.mTvRelate = null;

    // Listeners are removed from the private handles because the fragment fields pointing at the
    // same views are already null.
    viewAddView.setOnClickListener(null);
    viewAddView = null;
    viewCompareView.setOnClickListener(null);
    viewCompareView = null;
    viewDeleteView.setOnClickListener(null);
    viewDeleteView = null;
    viewDeleteClear.setOnClickListener(null);
    viewDeleteClear = null;

    // Cleared last so that the null check above catches any later unbind.
    this.target = null;
  }
}
