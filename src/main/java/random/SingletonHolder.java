/*
 * Serialized form of RandomHolderProxy: readResolve replaces any deserialized copy with
 * RandomHolder.proxy, so the process keeps one proxy instance.
 */
package random;

import java.io.Serializable;

public final class SingletonHolder implements Serializable {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        RandomHolderProxy randomHolderProxy;
        randomHolderProxy = RandomHolder.proxy;
        return randomHolderProxy;
    }
}
