/*
 * Exercises the request layer directly, with no screens: AccountManager and OrderRepository calls
 * return Rx observables, and each test blocks on the first item. `errorOf` turns an expected
 * failure into the RequestError thrown from the stream, so a test can read its return code. The
 * tests share the session token kept by RetrofitRequestTool. A refused login must leave it null, a
 * successful login sets it so later calls carry it, and logout clears it so the next order call
 * fails with a token-invalid code. The upload test logs in first, then reads the returned URL back
 * and compares bytes.
 */
package com.zalterix.rental.operator.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvato.common.token.TokenInvalidHandler;
import com.torvato.net.RequestError;
import com.torvato.net.RequestParams;
import com.torvato.net.RetrofitRequestTool;
import com.torvato.net.RetrofitUtil;
import com.zalterix.rental.operator.JobTest;
import com.zalterix.rental.operator.api.client.AppRepository;
import com.zalterix.rental.operator.api.client.account.AccountManager;
import com.zalterix.rental.operator.module.data.bean.UserBean;
import com.zalterix.rental.operator.repository.order.OrderRepository;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

/** The remote layer against the stand-in server: envelope errors, the session token, uploads. */
public class RemoteLayerTest extends JobTest {

    /**
     * Only account and password vary between tests, and the seeded account they name decides
     * whether the server accepts or refuses.
     */
    private static RequestParams login(String account, String password) {
        return new RequestParams.Builder().putParam("account", account).putParam("password", password)
                .putParam("source", 1L).build();
    }

    private static RequestError errorOf(io.reactivex.Observable<?> call) {
        try {
            // blockingFirst rethrows the RequestError carried by the stream; reaching the
            // AssertionError below means the call emitted a value instead of failing.
            call.blockingFirst();
        } catch (RequestError e) {
            return e;
        }
        throw new AssertionError("no error");
    }

    @Test
    public void anEnvelopeErrorBecomesARequestErrorWithCodeAndMessage() {
        RequestError error = errorOf(AccountManager.getInstance().login(login("wangqiang", "abc123")));
        assertEquals(30013, error.getReturnCode());
        assertTrue(error.getMessage().length() > 0);
        // A refused login must not leave a token behind, or later calls would still run as a
        // signed-in session.
        assertNull(RetrofitRequestTool.getToken());
    }

    @Test
    public void loginSavesTheTokenLaterCallsSendAndLogoutTakesTheTokenInvalidPath() {
        UserBean user = AccountManager.getInstance().login(login("zhangwei", "abc123")).blockingFirst();
        assertEquals(RetrofitRequestTool.getToken(), user.getToken());
        assertEquals(user.getUserName(), AccountManager.getInstance().getUser().getUserName());
        RequestParams page = new RequestParams.Builder().putParam("action", "refresh").build();
        // The same request succeeds here with the saved token and fails after logout below, so the
        // difference comes from the token alone.
        assertTrue(OrderRepository.getInstance().getOrderList(page).blockingFirst().getOrderDetailVOS().size() > 0);

        AccountManager.getInstance().logout();
        assertNull(RetrofitRequestTool.getToken());
        assertNull(AccountManager.getInstance().getUser());
        RequestError error = errorOf(OrderRepository.getInstance().getOrderList(page));
        // The code must also be one that TokenInvalidHandler classes as token-invalid, since that
        // check routes the app to its sign-out path.
        assertEquals(91001, error.getReturnCode());
        assertTrue(TokenInvalidHandler.isTokenInvalid(error.getReturnCode()));
    }

    @Test
    public void anUploadReturnsTheUrlOfTheStoredFile() throws Exception {
        AccountManager.getInstance().login(login("zhangwei", "abc123")).blockingFirst();
        File photo = File.createTempFile("check", ".jpg");
        // A few fixed bytes; whatever is uploaded must come back byte for byte from the returned
        // URL.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        Files.write(photo.toPath(), bytes);

        String url = AppRepository.getInstance().uploadImg(RetrofitUtil.getRequestPart("file", photo)).blockingFirst();

        // Fetched with a plain URL stream outside the app's request layer, so the stored file must
        // be readable at that address as returned.
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
