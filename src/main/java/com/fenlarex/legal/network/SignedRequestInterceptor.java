package com.fenlarex.legal.network;

import J1.i_2;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Locale;

import u1.D_2;
import u1.E_2;
import u1.I_2;
import u1.K_2;
import u1.s_2;
import u1.t_2;

import z1.f_2;

/**
 * Adds the common headers and the bearer token to every API request, signs it
 * through {@link NativeSign#sign} and logs each call with its latency.
 *
 * <p>The body is captured to a UTF-8 string via {@link I_2#writeTo} so
 * it can be fed to {@link NativeSign#sign}; the request body itself is not
 * rebuilt here.</p>
 */
public final class SignedRequestInterceptor implements t_2 {

    @Override
    public final K_2 a(final f_2 chain) throws IOException {
        E_2 request = chain.e;

        final D_2 builder = request.a();
        builder.b("Accept", "application/json");
        builder.b("X-App-Platform", "android");
        builder.b("X-App-Version", "0.2.13");

        final String token = android.support.v4.media.session.b_2.R().getString("token", null);
        if (token != null && !token.isEmpty()) {
            builder.b("Authorization", "Bearer ".concat(token));
        }

        try {
            // Upper-casing with Locale.ROOT keeps the signed method stable under locales such as
            // Turkish.
            final String method = request.b.toUpperCase(Locale.ROOT);
            final s_2 url = request.a;
            final String path = url.b();
            // Query parameters in canonical (sorted) form.
            final String query = ApiClient.canonicalQuery(url);
            final String timestamp = String.valueOf(System.currentTimeMillis());
            // 12 random bytes give a 24-character hex nonce.
            final String nonce = randomNonce(12);
            final String bodyText = requestBodyAsUtf8(request.d);
            final String sign = NativeSign.sign(method, path, query, timestamp, nonce, bodyText);
            // Signature headers are all-or-nothing: with no native library the request goes out
            // unsigned but still carries the common and token headers.
            if (sign != null && !sign.isEmpty()) {
                builder.b("X-Ca-Key", "YOUR_APP_KEY");
                builder.b("X-Ca-Timestamp", timestamp);
                builder.b("X-Ca-Nonce", nonce);
                builder.b("X-Ca-Sign", sign);
            }
        } catch (Exception e) {
            Log.w("FxzApiClient", "sign request failed", e);
        }

        // The built request includes the added headers, and it is what gets logged and sent on.
        request = builder.a();

        // Log every request and response at DEBUG/ERROR level with latency.
        final long startNs = System.nanoTime();
        Log.d("FxzApiClient", "--> " + request.b + " " + request.a);
        try {
            K_2 response = chain.b(request);
            // Latency counts from just before the call proceeds, so header and signature work are
            // excluded.
            final long tookMs = (System.nanoTime() - startNs) / 1_000_000L;
            Log.d("FxzApiClient", "<-- " + response.d + " " + request.b + " " + request.a
                + " (" + tookMs + "ms)");
            return response;
        } catch (IOException e) {
            final long tookMs = (System.nanoTime() - startNs) / 1_000_000L;
            Log.e("FxzApiClient", "<-- HTTP FAILED " + request.b + " " + request.a
                + " (" + tookMs + "ms)", e);
            // Rethrown after logging so callers still see the network failure.
            throw e;
        }
    }

    private static String requestBodyAsUtf8(final I_2 body) {
        if (body == null) {
            return "";
        }
        try {
            final i_2 buffer = new i_2();
            body.writeTo(buffer);
            // Writing a body consumes nothing here only if the body can be written more than once;
            // a one-shot body would be spent before sending.
            return buffer.o(StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any write failure signs an empty body instead of aborting the request.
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
            // Upper nibble first; the mask drops sign-extension from the negative byte, e.g. 0xAB
            // gives "ab".
            sb.append(Character.forDigit((b >> 4) & 0xF, 16));
            sb.append(Character.forDigit(b & 0xF, 16));
        }
        return sb.toString();
    }
}
