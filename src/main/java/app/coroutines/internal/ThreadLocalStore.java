/*
 * Holds one static ThreadLocal, created at class load and shared by all callers.
 */
package app.coroutines.internal;

public abstract class ThreadLocalStore {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
