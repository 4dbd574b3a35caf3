/*
 * Holds a failure cause plus a handled flag, stored as 0 or 1 in a volatile int that
 * handledUpdater can change atomically on any instance.
 */
package app.coroutines.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    public final Throwable cause;
    private volatile int _handled;
    public static final AtomicIntegerFieldUpdater
            handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public final String toString() {
        // Uses the runtime class name, so ResumedFailure prints under its own name.
        return getClass().getSimpleName() + '[' + cause + ']';
    }
}
