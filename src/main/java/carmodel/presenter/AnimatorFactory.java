/*
 * Contract for building the animators that bring a view to its resting state.
 */
package carmodel.presenter;

import android.animation.Animator;
import android.view.View;

public interface AnimatorFactory {
    Animator[] createAnimators(View target);
}
