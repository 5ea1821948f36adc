/*
 * Slides a view up into place from one view-height below its resting position.
 */
package carmodel.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideFromBottomFactory implements AnimatorFactory {

    @Override
    public Animator[] createAnimators(View target) {
        // Zero if the view has not been measured yet, which gives no movement.
        int height = target.getMeasuredHeight();
        return new Animator[]{ObjectAnimator.ofFloat(target, "translationY", height, 0)};
    }

}
