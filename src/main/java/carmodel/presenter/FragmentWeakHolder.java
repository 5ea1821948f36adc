/*
 * Holds a support Fragment weakly; AndroidUtils.isFragmentAlive judges its validity from the
 * referent, which is null once collected.
 */
package carmodel.presenter;

import android.support.v4.app.Fragment;

public class FragmentWeakHolder extends WeakHolder<Fragment> {
    public FragmentWeakHolder(Fragment fragment) {
        super(fragment);
    }

    @Override
    public boolean isValid() {
        return AndroidUtils.isFragmentAlive(get());
    }
}
