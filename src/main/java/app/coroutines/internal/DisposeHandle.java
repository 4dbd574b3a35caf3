/*
 * Three shared key instances, told apart only by kind 0, 1 or 2.
 */
package app.coroutines.internal;

public final class DisposeHandle
        implements b1.f_2 {
    public static final DisposeHandle ROOT = new DisposeHandle(0);
    public static final DisposeHandle ON_CANCEL = new DisposeHandle(1);
    public static final DisposeHandle NON_DISPOSABLE = new DisposeHandle(2);
    public final int kind;

    public DisposeHandle(int kind) {
        this.kind = kind;
    }

    @Override public String toString() {
        switch (kind) {
            case 2:
                return "NonDisposableHandle";
            // Kinds 0 and 1 fall through to Object's default class-name-and-hash text.
            default:
                return super.toString();
        }
    }
}
