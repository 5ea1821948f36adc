/*
 * Reports validity by passing the fragment returned by get() to CarModelUtils.isFragmentAlive on
 * every isValid call.
 */
package carmodel.presenter;

import android.support.v4.app.Fragment;

import com.ralvadex.carmodel.utils.CarModelUtils;

public class FragmentCheckTarget extends WeakRefChecker<Fragment> {
    public FragmentCheckTarget(Fragment target) {
        super(target);
    }

    @Override
    public boolean isValid() {
        return CarModelUtils.isFragmentAlive(get());
    }
}
