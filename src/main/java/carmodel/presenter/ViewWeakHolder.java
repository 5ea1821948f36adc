/*
 * Holds a View weakly; AndroidUtils.isViewValid judges the referent, which is null once collected.
 */
package carmodel.presenter;

import android.view.View;

public class ViewWeakHolder extends WeakHolder<View> {

    public ViewWeakHolder(View view) {
        super(view);
    }

    @Override
    public boolean isValid() {
        return AndroidUtils.isViewValid(get());
    }
}
