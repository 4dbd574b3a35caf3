/*
 * Singleton one-argument function used as KEY's cast in CoroutineDispatcherBase. It returns its
 * argument when that argument is a CoroutineDispatcherBase, and null otherwise.
 */
package app.coroutines.internal;

public final class DispatchedKey
        extends k1.d_2
        implements j1.l_2 {
    public static final DispatchedKey INSTANCE = new DispatchedKey(1);

    public DispatchedKey(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object element) {
        b1.e_2 contextElement = (b1.e_2) element;
        if (contextElement instanceof CoroutineDispatcherBase) {
            return (CoroutineDispatcherBase) contextElement;
        }
        return null;
    }
}
