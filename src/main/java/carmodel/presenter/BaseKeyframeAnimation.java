/*
 * A keyframe holds a start and an end gradient color; the constructor keeps nothing from its list,
 * and getValue returns null.
 */
package carmodel.presenter;

import com.airbnb.lottie.model.content.GradientColor;
import java.util.List;

public class BaseKeyframeAnimation {
    public BaseKeyframeAnimation(List list) {
    }

    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return null;
    }

    public static class Keyframe<T> {
        public GradientColor endValue;
        public GradientColor startValue;
    }
}
