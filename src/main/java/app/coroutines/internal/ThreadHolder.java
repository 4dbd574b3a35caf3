/*
 * Keeps the Thread given at construction and returns it from getThread.
 */
package app.coroutines.internal;

public final class ThreadHolder
        extends OrderActionListener {
    public final Thread thread;

    public ThreadHolder(Thread thread) {
        this.thread = thread;
    }

    @Override
    public final Thread getThread() {
        return thread;
    }
}
