/*
 * Connects the three views of a ScoreListAdapter row holder to the holder's fields, and clears
 * them again. The constructor finds each view by id in the row view and stores it on the holder.
 * unbind nulls those fields and drops the holder, so it can run only once.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class ScoreListAdapter$ScorListViewHolder_ViewBinding<T extends ScoreListAdapter.ScorListViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ScoreListAdapter$ScorListViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the field if the id is missing from
    // the row or the view is of another class.
    target.carmodelIvNoun = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_noun, "field 'carmodelIvNoun'", ImageView.class);
    target.carmodelTvCarname = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_carname, "field 'carmodelTvCarname'", TextView.class);
    target.carmodelTvScore = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_score, "field 'carmodelTvScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call lands here because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.carmodelIvNoun = null;
    target.carmodelTvCarname = null;
    target.carmodelTvScore = null;

    this.target = null;
  }
}
