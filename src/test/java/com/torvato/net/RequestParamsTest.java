/*
 * Checks how RequestParams turns values into text, both through its Builder and through putParam
 * on the built object, and that null values never become keys.
 */
package com.torvato.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** RequestParams: numbers go out as their text, null values are left out (field maps reject null). */
public class RequestParamsTest {

    @Test
    public void numbersAreTextAndNullIsLeftOut() {
        RequestParams params = new RequestParams.Builder()
                .putParam("pageSize", 20).putParam("amount", 12.5).putParam("orderId", 7L)
                .putParam("input", null).build();
        // putParam on the built params returns them, so calls chain; null is dropped here just as
        // in the Builder.
        params.putParam("keyword", null).putParam("flag", true);

        // Integer, Double, Long and Boolean values are each stored as their plain text form.
        assertEquals("20", params.get("pageSize"));
        assertEquals("12.5", params.get("amount"));
        assertEquals("7", params.get("orderId"));
        assertEquals("true", params.get("flag"));
        assertFalse(params.containsKey("input"));
        assertFalse(params.containsKey("keyword"));
    }
}
