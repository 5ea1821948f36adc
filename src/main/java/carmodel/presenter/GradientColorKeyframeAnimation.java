/*
 * Interpolates gradient keyframes into a single GradientColor, sized from the first keyframe's
 * start value, so every getValue call overwrites and returns that same object instead of
 * allocating a new one.
 */
package carmodel.presenter;

import com.airbnb.lottie.model.content.GradientColor;

import java.util.List;

public class GradientColorKeyframeAnimation extends BaseKeyframeAnimation {
  private final GradientColor result;

  public GradientColorKeyframeAnimation(List keyframes) {
    super(keyframes);
    GradientColor startColor = (GradientColor) ((Keyframe) keyframes.get(0)).startValue;
    // A null start value gives a gradient with no colors.
    int numColors = startColor == null ? 0 : startColor.getSize();
    result = new GradientColor(new float[numColors], new int[numColors]);
  }

  @Override
  Object getValue(Keyframe keyframe, float keyframeProgress) {
    return lerpGradient(keyframe, keyframeProgress);
  }

  GradientColor lerpGradient(Keyframe<GradientColor> keyframe, float keyframeProgress) {
    // Callers that keep the returned object see it change on the next call.
    result.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return result;
  }
}
