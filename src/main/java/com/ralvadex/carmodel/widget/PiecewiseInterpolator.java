/*
 * Maps an input through a piecewise-linear curve given as matching x-breakpoint and y-value
 * arrays, clamping below the first and above the last breakpoint; the two wrappers fix the
 * breakpoints at 0..1 or reuse the values as breakpoints.
 */
package com.ralvadex.carmodel.widget;

public class PiecewiseInterpolator {
  public static float interpolateUnitRange(float fraction, float[] values){
    return interpolate(fraction, new float[]{0, 1}, values);
  }

  public static float interpolateIdentity(float fraction, float[] ranges){
    return interpolate(fraction, ranges, ranges);
  }

  /**
   * 线性插值
   * @param input 待插值
   * @param ranges x坐标
   * @param values y坐标
   * @return 求解
   */
  public static float interpolate(float input, float[] ranges, float[] values) {
    if (ranges.length != values.length) {
      throw new IllegalArgumentException("Range and values arrays must be of the same size");
    }

    int numSegments = ranges.length;
    float min, max; //最小x，最大x

    if (input <= (min = ranges[0])) return values[0]; //<最小值

    for (int i = 1; i < numSegments; i++) {//遍历x坐标
      if (input <= (max = ranges[i])){ //插值点在坐标间， 取坐标值求解
        float start = values[i - 1];
        float end = values[i];
        // Example: ranges {0,10,20}, values {0,100,50}, input 15 falls in the second segment: 100
        // + (15-10)/(20-10)*(50-100) = 75.
        return start + (input - min) / (max - min) * (end - start);
      }
      min = max;
    }
    return values[numSegments - 1]; // >最大值，取最大值
  }
}
