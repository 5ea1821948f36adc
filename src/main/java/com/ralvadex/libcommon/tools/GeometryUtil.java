/*
 * Static plane-geometry helpers over Android PointF. They classify a point into a quadrant around
 * a center, convert radians to degrees and measure Euclidean distance. They also place two points
 * on either side of a center along a slope. quadrantAngle takes a quadrant number in the same 1–4
 * range that quadrant returns.
 */
package com.ralvadex.libcommon.tools;

import android.graphics.PointF;

import java.util.List;

/**
 * 图形工具
 */
public class GeometryUtil {

    /**
     * 2π
     */
    public static final double TWO_PI	= Math.PI*2;

    /**
     * 象限角度
     */
    public static double quadrantAngle(double radians, int quadrant) {
        // A negative angle is shifted by π/2 first; e.g. -π/6 becomes π/3, and in quadrant 2 the
        // result is π/2 + π/3 = 5π/6.
        double offset = radians < 0 ? radians + Math.PI/2 : radians;
        return (quadrant - 1)*Math.PI/2 + offset;
    }

    /**
     * 弧度转角度
     */
    public static double radiansToDegrees(double radians){
        // E.g. π gives 360 × 0.5 = 180.
        return 360 * (radians / TWO_PI);
    }

    /**
     * 象限
     */
    public static int quadrant(PointF point, PointF center) {
        // Y grows downward here, so quadrants run 1 top-right, 2 top-left, 3 bottom-left, 4
        // bottom-right.
        if (point.x > center.x) { // right
            if (point.y > center.y) { // bottom
                return 4;
            } else if (point.y < center.y) { // top
                return 1;
            }
        } else if (point.x < center.x) { // left
            if (point.y > center.y) { // bottom
                return 3;
            } else if (point.y < center.y) { // top
                return 2;
            }
        }
        // A point on either axis through the center, including the center itself, matches no
        // branch and yields -1.
        return -1;
    }

    /**
     * 求距离
     */
    public static float distance(PointF a, PointF b){
        return (float) Math.sqrt(
                Math.pow(a.x - b.x, 2) + Math.pow(a.y - b.y, 2));
    }

    /**
     * 沿斜率k的方向，在中心两侧各添加一个距离为radius的点；k为null时沿水平方向
     */
    public static void addSymmetricPoints(PointF center, float radius, Double k,
                                          List<PointF> addTo){
        float dy = 0;
        float dx = radius;
        if(null != k){
            // atan returns within (-π/2, π/2), where cos is positive; e.g. k = 1, radius = √2
            // gives dx = dy = 1.
            float theta = (float) Math.atan(k);
            dx = (float) (Math.cos(theta) * radius);
            dy = (float) (Math.sin(theta) * radius);
        }
        // The +dx point is added first, then its mirror through the center; with k null the pair
        // sits at center.x ± radius.
        addTo.add(new PointF(center.x + dx, center.y + dy));
        addTo.add(new PointF(center.x - dx, center.y - dy));
    }

}
