package com.ralvadex.libcommon.tools;

/**
 * Converts Baidu map coordinates (BD-09) into the ones Amap and Tencent maps take (GCJ-02).
 */
public class CoordinateTransform {

    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /** Returns {latitude, longitude} in GCJ-02. */
    public static double[] bd09ToGcj02(double latitude, double longitude) {
        double x = longitude - 0.0065;
        double y = latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new double[]{z * Math.sin(theta), z * Math.cos(theta)};
    }
}
