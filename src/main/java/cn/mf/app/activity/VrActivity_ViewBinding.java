/*
 * ButterKnife binding for VrActivity. The constructor finds carmodel_iv_vr_iamge in source and
 * stores it in the target's field, throwing if the view is missing or is not a CarVRView. unbind
 * clears that field and the target; a second call throws IllegalStateException.
 */
package cn.mf.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.mf.app.R;

import com.ralvadex.carmodel.widget.CarVRView;

public class VrActivity_ViewBinding<T extends VrActivity> implements Unbinder {
  protected T target;

  @UiThread
  public VrActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mIvVrIamge = Utils.findRequiredViewAsType(source, R.id.carmodel_iv_vr_iamge, "field 'mIvVrIamge'", CarVRView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvVrIamge = null;

    this.target = null;
  }
}
