/*
 * Immutable value holding a result together with cancelHandler, onCancellation, idempotentResume
 * and cancelCause. Equality, hashing and printing all cover the same five fields.
 */
package app.coroutines.internal;

public final class CompletedContinuation {
    public final Object result;
    public final OrdersPresenter cancelHandler;
    public final j1.l_2 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    public CompletedContinuation(Object result, OrdersPresenter cancelHandler, j1.l_2 onCancellation, int flags) {
        // Flag bit 2 drops cancelHandler and bit 4 drops onCancellation. For example, flags 6
        // stores both as null and flags 0 keeps both. idempotentResume and cancelCause are always
        // null on this path.
        this(result, (flags & 2) != 0 ? null : cancelHandler, (flags & 4) != 0 ? null : onCancellation, null, null);
    }

    public CompletedContinuation(Object result, OrdersPresenter cancelHandler, j1.l_2 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    @Override public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CompletedContinuation)) return false;
        CompletedContinuation completedcontinuation = (CompletedContinuation) other;
        // Fields are checked in declaration order, and the && chain stops at the first pair for
        // which k1.c_2.a is false.
        return k1.c_2.a(result, completedcontinuation.result)
                && k1.c_2.a(cancelHandler, completedcontinuation.cancelHandler)
                && k1.c_2.a(onCancellation, completedcontinuation.onCancellation)
                && k1.c_2.a(idempotentResume, completedcontinuation.idempotentResume)
                && k1.c_2.a(cancelCause, completedcontinuation.cancelCause);
    }

    @Override public final int hashCode() {
        Object value = result;
        // The local int named result shadows the field, which is why the field is first read into
        // value.
        int result = (value == null ? 0 : value.hashCode()) * 31;
        OrdersPresenter handler = cancelHandler;
        result = (result + (handler == null ? 0 : handler.hashCode())) * 31;
        j1.l_2 cancellation = onCancellation;
        result = (result + (cancellation == null ? 0 : cancellation.hashCode())) * 31;
        Object resume = idempotentResume;
        result = (result + (resume == null ? 0 : resume.hashCode())) * 31;
        Throwable cause = cancelCause;
        // Null fields count as 0 and each step multiplies by 31. With only result set to a hash h,
        // the total is h * 31^4, and with all fields null it is 0.
        return result + (cause != null ? cause.hashCode() : 0);
    }

    @Override public final String toString() {
        return "CompletedContinuation(result=" + result + ", cancelHandler=" + cancelHandler
                + ", onCancellation=" + onCancellation + ", idempotentResume=" + idempotentResume
                + ", cancelCause=" + cancelCause + ")";
    }
}
