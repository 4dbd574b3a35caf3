/*
 * Returns the calling thread's own Random from a kind-0 PerThreadValue, created on that thread's
 * first call.
 */
package random;

import java.util.Random;

import runtime.Checks;

public final class RandomSourceImpl extends RandomSource {
    public final PerThreadValue storage = new PerThreadValue(0);

    @Override
    public final Random random() {
        Object obj = storage.get();
        Checks.checkValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
