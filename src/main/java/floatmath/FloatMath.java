package floatmath;

import androidx.annotation.NonNull;

public final class FloatMath {

    public static final float EPSILON = 1e-4f;

    /**
     * Empty and one-element arrays count as all equal. The comparison is exact, so values closer
     * than EPSILON still differ, and any NaN after the first slot makes the result false.
     */
    public static boolean allEqual(@NonNull float[] list) {
        if (list.length <= 1) {
            return true;
        }

        float first = list[0];
        for (int i = 1; i < list.length; i++) {
            if (list[i] != first) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the distance between the two points.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Returns the maximum distance from a point to any of the 4 corners of a rectangle.
     */
    public static float maxCornerDistance(float x, float y, float left, float top, float right, float bottom) {
        return FloatMath.maxOf4(
                distance(x, y, left, top),
                distance(x, y, right, top),
                distance(x, y, right, bottom),
                distance(x, y, left, bottom));
    }

    /**
     * Modulo for float values.
     */
    public static float modFloat(float x, int m) {
        // The result takes the sign of m. The truncated quotient is stepped down when x and m
        // differ in sign and the division is inexact. Example: modFloat(-1.5f, 4) gives 2.5.
        int divTruncated = (int) (x / m);
        int tmp = divTruncated;
        if (Math.signum(x) * m < 0 && (tmp * m != x)) {
            tmp--;
        }
        return x - tmp * m;
    }

    /**
     * Modulo for int values whose result takes the sign of the divisor.
     */
    public static int modInt(int x, int m) {
        // (x ^ m) < 0 means opposite signs. Example: modInt(-7, 3) truncates -2 to -3 and returns
        // 2. A zero m throws ArithmeticException.
        int tmp = x / m;
        if ((x ^ m) < 0 && (tmp * m != x)) {
            tmp -= 1;
        }
        return x - tmp * m;
    }

    /**
     * Returns true if {@code value} + {@code epsilon} is at, or greater than,
     * {@code threshold}.
     */
    public static boolean isAtLeast(float value, float threshold, float epsilon) {
        return value + epsilon >= threshold;
    }

    /**
     * Linear interpolation between {@code start} and {@code stop} by {@code fraction}.
     * The interpolated value is returned.
     */
    public static float lerp(float start, float stop, float fraction) {
        // This form returns stop exactly at fraction 1. Fractions outside 0..1 extrapolate.
        return (1 - fraction) * start + fraction * stop;
    }

    /**
     * Returns the max value of 4 floats.
     */
    public static float maxOf4(float a, float b, float c, float d) {
        // Strict comparisons make a tie fall through to a later argument.
        return a > b && a > c && a > d ? a
                : (b > c && b > d ? b
                : (c > d ? c : d));
    }
}
