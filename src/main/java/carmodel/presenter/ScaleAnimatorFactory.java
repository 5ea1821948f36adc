/*
 * Grows a view to full size by animating scaleX and scaleY from a start scale up to 1.
 */
package carmodel.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class ScaleAnimatorFactory  implements AnimatorFactory {

    /**
     * Used by the no-argument constructor, so the view starts at half size.
     */
    private static final float DEFAULT_SCALE = 0.5f;
    private final float startScale;

    public ScaleAnimatorFactory() {
        this(DEFAULT_SCALE);
    }

    public ScaleAnimatorFactory(float startScale) {
        this.startScale = startScale;
    }

    @Override
    public Animator[] createAnimators(View target) {
        // Returns two separate animators, and the caller must start both to get uniform scaling.
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(target, "scaleX", startScale, 1f),
                ObjectAnimator.ofFloat(target, "scaleY", startScale, 1f)};
    }

}
