/*
 * A CompletedExceptionally with a second atomic flag, _resumed, which starts at 0 and is changed
 * through resumedUpdater. The cause and the handled flag are passed to the superclass.
 */
package app.coroutines.internal;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumedFailure
        extends CompletedExceptionally {

    public static final AtomicIntegerFieldUpdater
            resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumedFailure.class, "_resumed");
    private volatile int _resumed;

    public ResumedFailure(PhoneValidator owner, Throwable cause, boolean handled) {
        super(cause, handled);
        _resumed = 0;
    }
}
