/*
 * Weak reference to a support Fragment, judged valid by CommonUtils.isFragmentValid on the
 * possibly null referent.
 */
package carmodel.presenter;

import android.support.v4.app.Fragment;

import com.ralvadex.taoche.utils.CommonUtils;

public class FragmentRef extends WeakRefHolder<Fragment> {
	
	public FragmentRef(Fragment f) {
		super(f);
	}

	@Override
	public boolean isValid() {
		return CommonUtils.isFragmentValid(get());
	}
}
