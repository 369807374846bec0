package com.zalterix.rental.operator.util;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * <p>描述：取消emoji的过滤器操作</p>
 */
public class InputFilters {
    /**
     * 取消特殊字符控制
     */
    public static InputFilter createInvalidCharFilter() {
        // Create a filter for some invalid characters
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuffer sequence = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!isInvalidChar(codePoint)) {
                        sequence.append(codePoint);
                    } else {
                        i++;
                    }
                }

                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(sequence);
                    TextUtils.copySpansFrom((Spanned) source, start, start + sequence.length(), null, sp, 0);
                    return sp;
                } else {
                    return sequence;
                }
            }
        };
    }


    public static InputFilter createEmojiFilter(){
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                StringBuffer sequence = new StringBuffer();
                for (int i = start; i < end; i++) {
                    char codePoint = source.charAt(i);
                    if (!isEmojiChar(codePoint)) {
                        sequence.append(codePoint);
                    } else {
                        i++;
                    }
                }

                if (source instanceof Spanned) {
                    SpannableString sp = new SpannableString(sequence);
                    TextUtils.copySpansFrom((Spanned) source, start, start + sequence.length(), null, sp, 0);
                    return sp;
                } else {
                    return sequence;
                }
            }
        };
    }

    private static boolean isEmojiChar(char codePoint)
    {

        return Character.getType(codePoint) == Character.SURROGATE;
    }

    /**
     * Returns true for characters outside the XML character ranges,
     * except '\0', tab, '\n' and '\r'.
     */
    public static boolean isInvalidChar(char c) {
        return (c != '\u0000')
                && (c != '\u0009')
                && (c != '\n')
                && (c != '\r')
                && ((c < '\u0020') || (c > '\uD7FF'))
                && ((c < '\uE000') || (c > '\uFFFD'))
                && ((c < 0x10000) || (c > 0x10FFFF));
    }
}
