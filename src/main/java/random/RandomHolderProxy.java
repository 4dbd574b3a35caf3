/*
 * Serializes as SingletonHolder.INSTANCE, which deserializes back to RandomHolder.proxy.
 */
package random;

import java.io.Serializable;

public final class RandomHolderProxy extends RandomHolder implements Serializable {
    private final Object writeReplace() {
        return SingletonHolder.INSTANCE;
    }
}
