/*
 * Passes the adapter's view to a callback when there is one, instead of animating, and always
 * returns false.
 */
package carmodel.presenter;

import android.view.View;

public class ViewCallbackTransition<R> implements ViewTransition<R> {
    private final ViewCallback callback;

    public ViewCallbackTransition(ViewCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        if (adapter.getView() != null) {
            callback.onViewReady(adapter.getView());
        }
        return false;
    }

    public interface ViewCallback {
        void onViewReady(View view);
    }
}
