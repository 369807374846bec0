/*
 * Sends real OkHttp requests through SignInterceptor, followed by a capturing interceptor that
 * records the outgoing request and answers with a canned 200 without touching the network. Each
 * test rebuilds the expected MD5 signature from the nonce and timestamp headers the interceptor
 * added, then compares it with the request's "sign" header.
 */
package com.torvato.net.signing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvato.net.RetrofitRequestTool;
import com.torvato.utils.SpUtils;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Request signing: SignInterceptor over real OkHttp requests, signed by SignUtils. */
@RunWith(RobolectricTestRunner.class)
public class SignInterceptorTest {

    /**
     * Holds the last request that reached the capturing interceptor, which is the request after
     * signing.
     */
    private final AtomicReference<Request> sent = new AtomicReference<>();
    private OkHttpClient client;

    @Before
    public void setUp() {
        // SpUtils gets the application before the app id, key and token are stored for the
        // interceptor to read.
        SpUtils.init(RuntimeEnvironment.getApplication());
        RetrofitRequestTool.setAppId("app-1");
        RetrofitRequestTool.setKey("K");
        RetrofitRequestTool.saveToken("tok-9");
        client = new OkHttpClient.Builder()
                .addInterceptor(new SignInterceptor())
                .addInterceptor(chain -> {
                    sent.set(chain.request());
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK")
                            .body(ResponseBody.create(MediaType.get("application/json"), "{}")).build();
                })
                .build();
    }

    private static String md5(String s) throws Exception {
        byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        // Signum 1 reads the digest as unsigned, and %032x pads to 32 hex digits so a digest with
        // leading zero bytes keeps its length.
        return String.format("%032x", new BigInteger(1, d));
    }

    private String headerFields(Request r) {
        // The appid, noncestr and timestamp pairs with a trailing "&"; the nonce and timestamp are
        // random per request, so they are read back from the headers.
        return "appid=app-1&noncestr=" + r.header("noncestr") + "&timestamp=" + r.header("timestamp") + "&";
    }

    @Test
    public void postFormIsSignedSortedWithEmptyValuesSkippedAndTokenOutside() throws Exception {
        FormBody body = new FormBody.Builder().add("zeta", "2").add("alpha", "1").add("empty", "").build();
        client.newCall(new Request.Builder().url("http://127.0.0.1:1/order/list").post(body).build()).execute();

        Request r = sent.get();
        // Keys in sorted order are alpha, appid, noncestr, timestamp, zeta; "empty" has an empty
        // value and is left out, and appsecrete=K always comes last.
        String expected = md5("alpha=1&" + headerFields(r) + "zeta=2&appsecrete=K");
        assertEquals(expected, r.header("sign"));
        assertEquals("tok-9", r.header("user_token"));
        // The token travels only as a header: a string that includes user_token gives a different
        // digest.
        assertFalse(expected.equals(md5("alpha=1&" + headerFields(r) + "user_token=tok-9&zeta=2&appsecrete=K")));
    }

    @Test
    public void getIsSignedFromTheDecodedQuery() throws Exception {
        client.newCall(new Request.Builder().url("http://127.0.0.1:1/car/list?name=%E4%B8%8A%E6%B5%B7&b=1").get().build())
                .execute();

        Request r = sent.get();
        // The signed string uses the percent-decoded query value, and appid and b sort ahead of
        // name.
        assertEquals(md5("appid=app-1&b=1&name=上海&noncestr=" + r.header("noncestr")
                + "&timestamp=" + r.header("timestamp") + "&appsecrete=K"), r.header("sign"));
    }

    @Test
    public void getValueWithAnEncodedAmpersandAndEqualsIsSignedAsOneParameter() throws Exception {
        client.newCall(new Request.Builder().url("http://127.0.0.1:1/car/list?q=a%26b%3Dc").get().build()).execute();

        Request r = sent.get();
        // The encoded "&" and "=" are decoded inside the signed string, giving q=a&b=c, which
        // sorts between noncestr and timestamp; the request still carries one parameter q.
        assertEquals(md5("appid=app-1&noncestr=" + r.header("noncestr") + "&q=a&b=c&timestamp=" + r.header("timestamp")
                + "&appsecrete=K"), r.header("sign"));
    }
}
