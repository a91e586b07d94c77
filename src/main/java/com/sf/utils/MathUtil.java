/*
 * Static float helpers: equality within fixed epsilon tolerances, three-decimal formatting and a
 * hex-digit check. Integer codes for line intersection, point-plane side and axis results are also
 * defined here.
 */
package com.sf.utils;

import java.text.DecimalFormat;

public class MathUtil {
    public final static int LINE_NO_INTERSECT = 0;
    public final static int LINE_INTERSECT_EVERYWHERE = 1;
    public final static int LINE_INTERSECT_IN_SEGMENT = 2;
    public final static int LINE_INTERSECT_OUT_SEGMENT = 3;

    public final static int POINT_ON_PLANE = 0;//点在平面
    public final static int POINT_IN_PLANE_POSITIVE_SIDE = 1;//点在平面法线方型的一边
    public final static int POINT_IN_PLANE_NEGATIVE_SIDE = 2;//点在平面法线的反面

    public final static int AXIS_TYPE_X = 0;
    public final static int AXIS_TYPE_Y = 1;
    public final static int AXIS_TYPE_Z = 2;

    public final static float EPSILON_E2 = 0.01f;
    public final static float EPSILON_E3 = 0.001f;
    public final static float EPSILON_E4 = 0.0001f;
    public final static float EPSILON_E5 = 0.00001f;
    public final static float EPSILON_E6 = 0.000001f;


    public static boolean nearEquals(float a, float b, float tolerance) {
        // The comparison is strict, so a difference exactly equal to the tolerance counts as
        // unequal. For example, 1.0f and 1.0005f are equal under EPSILON_E3 but not under
        // EPSILON_E4.
        return Math.abs(a - b) < tolerance;
    }

    public static boolean nearEquals_e3(float a, float b) {
        return nearEquals(a, b, EPSILON_E3);
    }

    public static boolean nearEquals_e4(float a, float b) {
        return nearEquals(a, b, EPSILON_E4);

    }

    public static boolean nearEquals_e5(float a, float b) {
        return nearEquals(a, b, EPSILON_E5);
    }

    public static String formatFloat(float f) {
        // Always prints three decimals and drops the leading zero below 1: 0.5f gives ".500" and
        // 12.3456f gives "12.346". The decimal separator follows the default locale.
        DecimalFormat df = new DecimalFormat("##########.000");
        return df.format(f);

    }

    /**
     * 十六进制字符集合: 0-9, a-f, A-F.
     */
    private static String hexchars = "0123456789abcdefABCDEF";

    /**
     * An empty string passes because the loop never runs. A null str throws. Each character must
     * be in hexchars, so a "0x" prefix fails on the x.
     */
    public static boolean isHexString(String str) {
        int _length = str.length();
        for (int i = 0; i < _length; i++) {
            if (hexchars.indexOf(str.charAt(i)) == -1) {
                return false;
            }
        }
        return true;
    }


}
