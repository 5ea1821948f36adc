/*
 * Slides a view in from the right, starting one root-view width right of its resting position.
 */
package carmodel.presenter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class SlideFromRightFactory implements AnimatorFactory {

    @Override
    public Animator[] createAnimators(View target) {
        int width = target.getRootView().getWidth();
        return new Animator[]{ObjectAnimator.ofFloat(target, "translationX", width, 0)};
    }

}
