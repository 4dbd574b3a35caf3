/*
 * Owns a fixed pool of four threads made by WorkerThreadFactory, plus a mutable payload field.
 */
package app.concurrent;

import common.ImageLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskRunner extends ImageLoader {
    public final ExecutorService executor = Executors.newFixedThreadPool(4, new WorkerThreadFactory());
    public Object payload;
}
