/*
 * Binds the header-title row's label and editable title field into CarPublishHeaderTitleHolder,
 * and releases both on unbind. The adapter reads carmodelEtTittle to attach and swap its title
 * watcher.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.interaction_evaluation.R;

public class CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding<T extends CarPublishDetailAdapter.CarPublishHeaderTitleHolder> implements Unbinder {
  protected T target;

  @UiThread
  public CarPublishDetailAdapter$CarPublishHeaderTitleHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws at construction when carmodel_tv_header_title is missing or is not a TextView, rather
    // than leaving the field null.
    target.carmodelTvHeaderTitle = Utils.findRequiredViewAsType(source, R.id.carmodel_tv_header_title, "field 'carmodelTvHeaderTitle'", TextView.class);
    target.carmodelEtTittle = Utils.findRequiredViewAsType(source, R.id.carmodel_et_tittle, "field 'carmodelEtTittle'", EditText.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carmodelTvHeaderTitle = null;
    target.carmodelEtTittle = null;
  }
}
