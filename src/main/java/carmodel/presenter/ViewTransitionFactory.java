/*
 * Loads from the memory cache, and any resource that is not the first, get NoTransition. Other
 * builds share one ViewCallbackTransition.
 */
package carmodel.presenter;

import com.bumptech.glide.load.DataSource;

public class ViewTransitionFactory<R> implements TransitionFactory<R> {
    private final ViewCallbackTransition.ViewCallback viewCallback;
    private ViewCallbackTransition<R> transition;

    public ViewTransitionFactory(ViewCallbackTransition.ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }


    @Override
    public ViewTransition<R> build(DataSource dataSource, boolean isFirstResource) {
        if (dataSource == DataSource.MEMORY_CACHE || !isFirstResource) {
            return NoTransition.getInstance();
        }
        // Created on first need and then reused, so all eligible loads share one instance and one
        // callback.
        if (transition == null) {
            transition = new ViewCallbackTransition<>(viewCallback);
        }
        return transition;
    }
}
