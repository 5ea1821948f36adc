/*
 * Restarts an animation on the adapter's view by clearing any running one and starting a new one
 * from the factory, built with that view's context; without a view nothing happens, and false is
 * always returned.
 */
package carmodel.presenter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class AnimationTransition<R> implements ViewTransition<R> {
    private final AnimationFactory factory;

    AnimationTransition(AnimationFactory factory) {
        this.factory = factory;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view != null) {
            view.clearAnimation();
            view.startAnimation(factory.create(view.getContext()));
        }
        return false;
    }

    interface AnimationFactory {

        Animation create(Context context);
    }
}
