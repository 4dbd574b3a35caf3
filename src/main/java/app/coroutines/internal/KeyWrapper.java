/*
 * Pairs a cast function, kept as topKey, with a base key. CoroutineDispatcherBase.i matches
 * lookups against key and then calls topKey.
 */
package app.coroutines.internal;

public final class KeyWrapper
        implements b1.f_2 {
    public final b1.f_2 key;
    public final k1.d_2 topKey;

    public KeyWrapper(b1.f_2 baseKey, j1.l_2 castFunction) {
        k1.c_2.e(baseKey, "baseKey");

        this.topKey = (k1.d_2) castFunction;
        b1.f_2 rootKey = baseKey;
        // Nested wrappers share the key of the innermost one
        if (rootKey instanceof KeyWrapper) {
            rootKey = ((KeyWrapper) rootKey).key;
        }
        this.key = rootKey;
    }
}
