/*
 * Base for dispatchers. Subclasses implement dispatch, while lookup through i answers both the
 * plain key b1.c_2.a and the wrapped KEY, whose DispatchedKey function hands back this dispatcher.
 */
package app.coroutines.internal;

public abstract class CoroutineDispatcherBase
        extends b1.a_2
        implements b1.d_2 {
    public static final KeyWrapper KEY = new KeyWrapper(b1.c_2.a, DispatchedKey.INSTANCE);

    public CoroutineDispatcherBase() {
        super(b1.c_2.a);
    }

    public boolean isCancellable() {
        // Returns true unless the subclass extends CancellableMarker.
        return !(this instanceof CancellableMarker);
    }

    public abstract void dispatch(b1.g_2 context, Runnable block);

    @Override public b1.e_2 i(b1.f_2 lookupKey) {
        // A wrapped key matches when it or its base key is this element's key
        if (lookupKey instanceof KeyWrapper) {
            KeyWrapper wrapper = (KeyWrapper) lookupKey;
            b1.f_2 key = this.a;
            if (key != wrapper && wrapper.key != key) return null;
            b1.e_2 element = (b1.e_2) ((j1.l_2) wrapper.topKey).invoke(this);
            // A null result from the cast function fails instanceof, so an element that is not a
            // dispatcher yields null.
            return element instanceof b1.e_2 ? element : null;
        }
        if (b1.c_2.a == lookupKey) return this;
        return null;
    }

    @Override public String toString() {
        // Prints the simple class name, then @, then the text that OrderItemViewHolder.hexAddress
        // returns for this object.
        return getClass().getSimpleName() + '@' + OrderItemViewHolder.hexAddress(this);
    }
}
