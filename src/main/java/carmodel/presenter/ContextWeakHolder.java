/*
 * Holds a Context weakly; AndroidUtils.isContextAlive judges its validity from the referent, which
 * is null once collected.
 */
package carmodel.presenter;

import android.content.Context;

public class ContextWeakHolder extends WeakHolder<Context> {
    public ContextWeakHolder(Context context) {
        super(context);
    }

    @Override
    public boolean isValid() {
        return AndroidUtils.isContextAlive(get());
    }
}
