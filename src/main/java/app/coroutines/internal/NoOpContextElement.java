/*
 * Singleton that is both a context element and its own key. i returns this only when
 * k1.c_2.a(this, key) holds.
 */
package app.coroutines.internal;

public final class NoOpContextElement
        implements b1.e_2, b1.f_2 {
    public static final NoOpContextElement INSTANCE = new NoOpContextElement();

    @Override
    public final b1.e_2 i(b1.f_2 key) {
        return k1.c_2.a(this, key) ? this : null;
    }

    @Override
    public final Object h(Object initial, j1.p_2 operation) {
        return operation.b(initial, this);
    }
}
