/*
 * Checks mobile numbers and resident id numbers against regular expressions after trimming; an
 * 18-character id must also pass a weighted check-character test.
 */
package com.torvato.utils;

import java.util.regex.Pattern;

public class ValidateUtils {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[0-9Xx]$");
    private static final Pattern ID_CARD_15 = Pattern.compile(
            "^[1-9]\\d{7}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text.trim()).matches();
    }

    /**
     * A resident id card number: 15 digits (old form), or 18 characters whose last one is the
     * GB 11643 check character.
     */
    public static boolean isIdCard(String text) {
        if (text == null) {
            return false;
        }
        String id = text.trim();
        // The 15-digit form carries no check character, so matching the pattern is enough.
        if (ID_CARD_15.matcher(id).matches()) {
            return true;
        }
        if (!ID_CARD_18.matcher(id).matches()) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight in ID_WEIGHTS and summed. sum %
        // 11 indexes the expected last character: a remainder of 2 requires 'X', and 'x' is
        // accepted because it is upper-cased first.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
