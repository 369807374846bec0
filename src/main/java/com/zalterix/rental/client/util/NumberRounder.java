package com.zalterix.rental.client.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 数字取舍
 */
public class NumberRounder {

    /**
     * Rounds half up to the given number of decimal places, on the decimal value the double
     * prints as (so 2.675 gives 2.68).
     */
    public static double round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }
}
