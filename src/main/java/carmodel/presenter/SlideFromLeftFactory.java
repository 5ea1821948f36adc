/*
 * Slides a view in from the left, starting one root-view width left of its resting position.
 */
package carmodel.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideFromLeftFactory  implements AnimatorFactory {

    @Override
    public Animator[] createAnimators(View target) {
        int offsetX = -target.getRootView().getWidth();
        return new Animator[]{ObjectAnimator.ofFloat(target, "translationX", offsetX, 0)};
    }

}
