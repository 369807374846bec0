/*
 * Seeds a token the server never issued, then opens the message screen, whose first request fails
 * as token-invalid. The test waits for the screen that this failure starts and checks three
 * things: it is the login screen, the session-expired toast was shown, and the saved token is
 * gone.
 */
package com.zalterix.rental.operator.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.torvato.net.RetrofitRequestTool;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.module.login.LoginActivity;
import com.zalterix.rental.operator.module.message.MessageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** A token the server no longer knows (91002), on any screen's call, signs out and returns to login through AppRxAction. */
public class TokenInvalidTest extends JobTest {

    @Test
    public void anUnknownTokenSignsOutAndOpensLogin() {
        RetrofitRequestTool.saveToken("expired-token");

        MessageActivity screen = show(MessageActivity.class, null);
        ShadowActivity shadow = org.robolectric.Shadows.shadowOf(screen);
        // peekNextStartedActivity only looks, so the intent is still there for
        // getNextStartedActivity on the next line.
        waitFor(() -> shadow.peekNextStartedActivity() != null);

        Intent next = shadow.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertNull(RetrofitRequestTool.getToken());
    }
}
