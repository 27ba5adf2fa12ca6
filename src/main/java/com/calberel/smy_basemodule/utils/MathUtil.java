package com.calberel.smy_basemodule.utils;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic.
 */
public class MathUtil {

    /**
     * v1 / v2 rounded half up to scale decimals, e.g. div(96000, 100000, 2) gives 0.96.
     */
    public static double div(int v1, int v2, int scale) {
        // Throws ArithmeticException when v2 is 0.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
