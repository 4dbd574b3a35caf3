/*
 * Dispatchers extending this get isCancellable false from CoroutineDispatcherBase.
 */
package app.coroutines.internal;

public abstract class CancellableMarker
        extends CoroutineDispatcherBase {
    public static final int DEFAULT_MODE = 0;
}
