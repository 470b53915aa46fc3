/*
 * Static float helpers for planar geometry: Euclidean distance via Math.hypot, the largest
 * distance from a point to four corners, a reach test, and linear interpolation.
 */
package geometry;

public final class GeometryUtils {

    /**
     * Corners pair x values r1 and r3 with y values r2 and r4; e.g. point (0,0) with 0,0,3,4 gives
     * distances 0, 3, 5 and 4, so 5.
     */
    public static float maxCornerDistance(float px, float py, float r1, float r2, float r3, float r4){
        return maxOfFour(
                distance(px, py, r1, r2),
                distance(px, py, r3, r2),
                distance(px, py, r3, r4),
                distance(px, py, r1, r4)
        );
    }

    public static boolean reaches(float itemDimension, float targetMax, float targetItemMax) {
        return itemDimension + targetItemMax >= targetMax;
    }

    /**
     * t is not clamped, so t=0 gives min, t=1 gives max, and values outside 0..1 extrapolate.
     */
    public static float lerp(float min, float max, float t) {
        return min * (1 - t) + max * t;
    }

    /**
     * Strict comparisons send ties to later arguments, but the value returned is still the
     * maximum; e.g. (3,3,1,2) returns f2.
     */
    private static float maxOfFour(float f1, float f2, float f3, float f4) {
        if (f1 > f2 && f1 > f3 && f1 > f4)
            return f1;
        if (f2 > f3 && f2 > f4)
            return f2;
        if (f3 > f4)
            return f3;
        return f4;
    }

    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.hypot(dx, dy);
    }
}
