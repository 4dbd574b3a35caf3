package com.fenlarex.legal.network;

import java.nio.charset.StandardCharsets;

/**
 * JNI request-signing bridge to the native library {@code fxzsign}.
 *
 * <p>If the native library is missing, or the native call fails,
 * {@link #sign} returns an empty string rather than crashing.</p>
 */
public final class NativeSign {

    /**
     * Written once by the static initializer; when false, sign returns "" without touching the
     * native method.
     */
    public static volatile boolean loaded;

    static {
        boolean ok = false;
        try {
            // Any Throwable, including UnsatisfiedLinkError, is caught so class initialization
            // never fails.
            System.loadLibrary("fxzsign");
            ok = true;
        } catch (Throwable ignored) {
            // Library unavailable: signing stays disabled.
        }
        loaded = ok;
    }

    /** Returns the request signature, or "" when the library is unavailable or signing fails. */
    public static String sign(String method, String path, String query,
                              String timestamp, String nonce, String body) {
        // Skipping the native call avoids an UnsatisfiedLinkError on every request when the
        // library did not load.
        if (!loaded) return "";
        try {
            return nativeSign(toUtf8Bytes(method),
                    toUtf8Bytes(path),
                    toUtf8Bytes(query),
                    toUtf8Bytes(timestamp),
                    toUtf8Bytes(nonce),
                    toUtf8Bytes(body));
        } catch (Throwable t) {
            // Never let a signing failure crash the request path.
            return "";
        }
    }

    /**
     * Null maps to an empty array, so the native side never receives a null argument.
     */
    public static byte[] toUtf8Bytes(String value) {
        return (value == null ? "" : value).getBytes(StandardCharsets.UTF_8);
    }

    private static native String nativeSign(byte[] method,
                                           byte[] path,
                                           byte[] query,
                                           byte[] timestamp,
                                           byte[] nonce,
                                           byte[] body);

}
