/*
 * Reports validity by passing the view returned by get() to CarModelUtils.isViewValid each call.
 */
package carmodel.presenter;

import android.view.View;

import com.ralvadex.carmodel.utils.CarModelUtils;

public class ViewCheckTarget extends WeakRefChecker<View> {
    public ViewCheckTarget(View target) {
        super(target);
    }

    @Override
    public boolean isValid() {
        return CarModelUtils.isViewValid(get());
    }
}
