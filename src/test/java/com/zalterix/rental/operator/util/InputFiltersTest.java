/*
 * Runs each filter under Robolectric, which supplies the Android text classes, on a whole input
 * with an empty destination, and checks that the result is the input with only the emoji removed.
 */
package com.zalterix.rental.operator.util;

import static org.junit.Assert.assertEquals;

import android.text.SpannableString;
import android.text.Spanned;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The emoji and invalid-character filters drop only the emoji and keep everything typed around it. */
@RunWith(RobolectricTestRunner.class)
public class InputFiltersTest {

    /**
     * Filters the full source range into an empty destination at position 0; a null return, which
     * tells Android to keep the input unchanged, would come out here as the text "null".
     */
    private static String filter(android.text.InputFilter f, CharSequence in) {
        return String.valueOf(f.filter(in, 0, in.length(), new SpannableString(""), 0, 0));
    }

    @Test
    public void emojiFilterKeepsSpacesAndPunctuation() {
        // The surrogate pair is one emoji, so the expected text is the input without those two
        // chars.
        assertEquals("闽D 12-3, 已洗车。ok.", filter(InputFilters.createEmojiFilter(), "闽D 12-3, 已洗车。\uD83D\uDE00ok."));
    }

    @Test
    public void spannedTextLosingAnEmojiIsFiltered() {
        SpannableString typed = new SpannableString("ok\uD83D\uDE00");
        // The span makes the source a Spanned rather than a plain String.
        typed.setSpan(new Object(), 0, typed.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        assertEquals("ok", filter(InputFilters.createEmojiFilter(), typed));
        assertEquals("ok", filter(InputFilters.createInvalidCharFilter(), typed));
    }
}
