/*
 * Weak reference to a View, judged valid by CommonUtils.isViewValid on the possibly null referent.
 */
package carmodel.presenter;

import android.view.View;

import com.ralvadex.taoche.utils.CommonUtils;

public class ViewRef extends WeakRefHolder<View> {
	
	public ViewRef(View view) {
		super(view);
	}

	@Override
	public boolean isValid() {
		return CommonUtils.isViewValid(get());
	}

}
