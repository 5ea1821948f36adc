/*
 * Fades a view in by animating its alpha from a start value up to fully opaque (1).
 */
package carmodel.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class AlphaAnimatorFactory  implements AnimatorFactory {

    /**
     * The no-argument constructor uses 0, so the view starts fully transparent.
     */
    private final float startAlpha;

    public AlphaAnimatorFactory() {
        this(0f);
    }

    public AlphaAnimatorFactory(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    @Override
    public Animator[] createAnimators(View target) {
        return new Animator[]{ObjectAnimator.ofFloat(target, "alpha", startAlpha, 1f)};
    }
}
