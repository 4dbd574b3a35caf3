/*
 * Sends ApiClient requests to a MockWebServer that is started fresh for each test, with
 * ApiClient.baseUrl pointed at it. Each test enqueues canned responses, fires a request whose
 * callback a Result records, and then polls the main looper until that callback has run. The cases
 * cover the headers and token sent, the JSON delivered, and a LOGIN_REQUIRED 401 on a normal
 * request clearing the session and starting sign-in. They also cover other 401 answers keeping the
 * session, and a post without a session never reaching the server.
 */
package com.fenlarex.legal.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.session.AppSession;

import com.fenlarex.legal.ui.auth.OneTapLoginActivity;

import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Requests through ApiClient to a local server: headers, JSON to the callback, the 401 path. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * JUnit creates a new instance for each test, so every test gets its own server, port and
     * response queue.
     */
    private final MockWebServer server = new MockWebServer();

    /** Records what reaches the callback on the main thread. */
    private static final class Result implements JsonObjectCallback {
        /**
         * A response is expected to set either object or error; await stops as soon as either one
         * is non-null.
         */
        JSONObject object;
        String error;

        @Override
        public void onObject(JSONObject object) {
            this.object = object;
        }

        @Override
        public void onError(String message) {
            error = message;
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        // baseUrl is static, so every ApiClient created later in the test talks to this server.
        ApiClient.baseUrl = server.url("/api/v1").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static Result await(Result result) throws InterruptedException {
        // Up to 250 rounds of 20 ms, about 5 seconds, idling the main looper each time so a posted
        // callback can run. On timeout the result comes back empty and the assertions fail.
        for (int i = 0; i < 250 && result.object == null && result.error == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void getSendsAppHeadersAndTokenAndDeliversTheJson() throws Exception {
        // The saved token must come back as the Bearer value of the Authorization header.
        AppSession.saveSession("tok-1", "13800000000", "张三", 7L);
        server.enqueue(new MockResponse().setBody("{\"nickname\":\"张三\",\"points\":12}"));

        Result result = new Result();
        new ApiClient().get("/profile?b=2&a=1", result);

        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        // The path and query are appended to the base path unchanged, including the query's order.
        assertEquals("GET /api/v1/profile?b=2&a=1 HTTP/1.1", request.getRequestLine());
        assertEquals("application/json", request.getHeader("Accept"));
        assertEquals("android", request.getHeader("X-App-Platform"));
        assertEquals("0.2.13", request.getHeader("X-App-Version"));
        assertEquals("Bearer tok-1", request.getHeader("Authorization"));
        // No native signer on this machine: the request goes out unsigned, never half-signed.
        assertNull(request.getHeader("X-Ca-Key"));
        assertNull(request.getHeader("X-Ca-Sign"));
        // The body arrives parsed, so points reads as the number 12.
        assertEquals(12, await(result).object.getInt("points"));
        assertNull(result.error);
    }

    @Test
    public void unauthorizedClearsTheSessionAndAsksForSignIn() throws Exception {
        AppSession.saveSession("tok-1", "13800000000", "张三", 7L);
        // A running activity is needed so that the start of the sign-in screen can be read from
        // it.
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"code\":\"LOGIN_REQUIRED\",\"message\":\"请先登录\"}"));

        Result result = new Result();
        new ApiClient().get("/profile", result);

        // The callback gets the response's code, LOGIN_REQUIRED, rather than its message.
        assertEquals("LOGIN_REQUIRED", await(result).error);
        // Idles again so that any work still queued on the main looper has run before the session
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(AppSession.isSignedIn());
        Intent next = shadowOf(current).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(OneTapLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherUnauthorizedAnswersKeepTheSession() throws Exception {
        AppSession.saveSession("tok-1", "13800000000", "张三", 7L);
        // A failed sign-in, and a 401 that is not about the session.
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"code\":\"LOGIN_REQUIRED\",\"message\":\"请先登录\"}"));
        server.enqueue(new MockResponse().setResponseCode(401)
                .setBody("{\"code\":\"INVALID_CREDENTIALS\",\"message\":\"invalid phone or password\"}"));

        Result login = new Result();
        // A LOGIN_REQUIRED 401 answering /auth/login reaches the callback as the code but must
        // leave the session in place.
        new ApiClient().post("/auth/login", "{}", login);
        assertEquals("LOGIN_REQUIRED", await(login).error);
        Result other = new Result();
        new ApiClient().get("/profile", other);
        // For this 401 the callback gets the message text, not the code.
        assertEquals("invalid phone or password", await(other).error);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSession.isSignedIn());
    }

    @Test
    public void postWithoutSessionIsNotSent() throws Exception {
        Result result = new Result();
        new ApiClient().post("/favorites", "{}", result);
        assertEquals("LOGIN_REQUIRED", await(result).error);
        // With no session the post is refused locally with LOGIN_REQUIRED, and a request count of
        // 0 shows that nothing was sent.
        assertEquals(0, server.getRequestCount());
    }
}
