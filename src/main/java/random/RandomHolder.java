/*
 * Picks the process-wide RandomSource once, at class load: the platform source when
 * SdkVersion.value is null or at least 34, otherwise a per-thread Random. It also creates the
 * shared proxy.
 */
package random;

import platform.PlatformRandomSource;

import sdk.SdkVersion;

public abstract class RandomHolder {

    public static final RandomSource source;

    public static final RandomHolderProxy proxy;

    static {
        RandomSource randomSourceImpl;
        proxy = new RandomHolderProxy();
        Integer num = SdkVersion.value;
        if (num == null || num.intValue() >= 34) {
            randomSourceImpl = new PlatformRandomSource();
        } else {
            randomSourceImpl = new RandomSourceImpl();
        }
        source = randomSourceImpl;
    }
}
