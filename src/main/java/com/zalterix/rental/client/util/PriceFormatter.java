/*
 * Rounds amounts to two decimals with NumberRounder, then formats them with a fixed two-decimal
 * pattern plus the yuan sign, so 12.5 becomes "12.50元".
 */
package com.zalterix.rental.client.util;

import java.text.DecimalFormat;

/**
 * 钱格式化
 */
public class PriceFormatter {

    public static DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public static double roundMoney(double money) {
        return NumberRounder.round(money, 2);
    }

    public static String formatMoney(double money) {
        return decimalFormat.format(roundMoney(money)) + "元";
    }
}
