/*
 * Static clamps that bound a value to the range lower to upper for float, double and int; a value
 * below lower returns lower and one above upper returns upper.
 */
package carmodel.presenter;

public final class ClampUtils {

    private ClampUtils() {

    }

    public static float clamp(float value, float lower, float upper) {
        // A NaN value fails both comparisons, so it comes back unchanged.
        return (value < lower) ? lower : ((value > upper) ? upper : value);
    }

    public static double clamp(double value, double lower, double upper) {
        return (value < lower) ? lower : ((value > upper) ? upper : value);
    }

    /**
     * 将值限制在上下限范围之内
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }
}
