/*
 * Lazily creates one shared AppHolder that owns a TaskRunner, using double-checked locking; the
 * volatile field lets the unlocked fast path see a fully built instance.
 */
package app.concurrent;

import common.ImageLoader;

public final class AppHolder extends ImageLoader {
    public static volatile AppHolder instance;
    public final TaskRunner worker = new TaskRunner();

    public static AppHolder getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (AppHolder.class) {
            if (instance == null) {
                instance = new AppHolder();
            }
        }
        return instance;
    }
}
