/*
 * Connects ProgramItemView's fields to views found under the given source view and routes clicks
 * on program_count to onViewClicked. The constructor fails through Utils if a required id is
 * missing or has the wrong type. unbind clears the fields and the click listener, and a second
 * unbind finds target null and throws IllegalStateException.
 */
package com.ralvadex.news.widget.newsdetial;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvadex.news.R;

public class ProgramItemView_ViewBinding<T extends ProgramItemView> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener that the constructor attached.
   */
  private View programCountView;

  @UiThread
  public ProgramItemView_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.program_count, "field 'mProgramTxt' and method 'onViewClicked'");
    target.mProgramTxt = Utils.castView(view, R.id.program_count, "field 'mProgramTxt'", TextView.class);
    programCountView = view;
    // DebouncingOnClickListener ignores further clicks that arrive too soon after an accepted one,
    // so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRecyclerView = null;
    target.mTvTitle = null;
    target.mProgramTxt = null;

    programCountView.setOnClickListener(null);
    programCountView = null;

    this.target = null;
  }
}
