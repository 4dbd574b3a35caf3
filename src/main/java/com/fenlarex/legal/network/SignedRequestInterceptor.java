/*
 * Puts fixed client headers and, when one is stored, a bearer token on every request. It signs
 * method, encoded path, canonical query, timestamp, nonce and body text with NativeSign, and adds
 * the signature headers only when the result is non-empty. A failure while signing is logged and
 * the request goes on unsigned.
 */
package com.fenlarex.legal.network;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

/**
 * Adds the common headers and the bearer token to every API request, signs it
 * through {@link NativeSign#sign} and logs each call with its latency.
 *
 * <p>The body is captured to a UTF-8 string via {@link RequestBody#writeTo} so
 * it can be fed to {@link NativeSign#sign}; the request body itself is not
 * rebuilt here.</p>
 */
public final class SignedRequestInterceptor implements Interceptor {

    @Override
    public final Response intercept(final Chain chain) throws IOException {
        // Signing inputs are read from this original request, so headers added to the builder
        // never affect the signature.
        Request request = chain.request();

        final Request.Builder builder = request.newBuilder();
        builder.header("Accept", "application/json");
        builder.header("X-App-Platform", "android");
        builder.header("X-App-Version", "0.2.13");

        // The token is read on every request, so a login or logout takes effect on the next call.
        final String token = android.support.v4.media.session.AppSession.prefs().getString("token", null);
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer ".concat(token));
        }

        try {
            final String method = request.method().toUpperCase(Locale.ROOT);
            final HttpUrl url = request.url();
            // The encoded path is signed as it is sent, with percent-escapes intact, while the
            // query comes from canonicalQuery's decoded values.
            final String path = url.encodedPath();
            // Query parameters in canonical (sorted) form.
            final String query = ApiClient.canonicalQuery(url);
            final String timestamp = String.valueOf(System.currentTimeMillis());
            // 12 random bytes give a 24-character hex nonce.
            final String nonce = randomNonce(12);
            final String bodyText = requestBodyAsUtf8(request.body());
            final String sign = NativeSign.sign(method, path, query, timestamp, nonce, bodyText);
            if (sign != null && !sign.isEmpty()) {
                builder.header("X-Ca-Key", "YOUR_APP_KEY");
                builder.header("X-Ca-Timestamp", timestamp);
                builder.header("X-Ca-Nonce", nonce);
                builder.header("X-Ca-Sign", sign);
            }
        } catch (Exception e) {
            Log.w("FxzApiClient", "sign request failed", e);
        }

        // Built after signing, so the X-Ca headers are included in what is sent and logged.
        request = builder.build();

        // Log every request and response at DEBUG/ERROR level with latency.
        final long startNs = System.nanoTime();
        Log.d("FxzApiClient", "--> " + request.method() + " " + request.url());
        try {
            Response response = chain.proceed(request);
            // Integer division truncates: 1,999,999 ns logs as 1 ms.
            final long tookMs = (System.nanoTime() - startNs) / 1_000_000L;
            Log.d("FxzApiClient", "<-- " + response.code() + " " + request.method() + " " + request.url()
                + " (" + tookMs + "ms)");
            return response;
        } catch (IOException e) {
            final long tookMs = (System.nanoTime() - startNs) / 1_000_000L;
            Log.e("FxzApiClient", "<-- HTTP FAILED " + request.method() + " " + request.url()
                + " (" + tookMs + "ms)", e);
            throw e;
        }
    }

    private static String requestBodyAsUtf8(final RequestBody body) {
        if (body == null) {
            return "";
        }
        try {
            final Buffer buffer = new Buffer();
            body.writeTo(buffer);
            return buffer.readString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Cryptographically-random bytes as lowercase hex. */
    private static String randomNonce(final int numBytes) {
        final SecureRandom rng = new SecureRandom();
        final byte[] bytes = new byte[numBytes];
        rng.nextBytes(bytes);
        final StringBuilder sb = new StringBuilder(numBytes * 2);
        for (final byte b : bytes) {
            // The mask removes sign extension, so byte -1 (0xFF) becomes "ff", high nibble first.
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
