/*
 * Process-wide, thread-safe store of video progress plus a version counter.
 * WatchHistoryAdapter.refreshProgress rebinds only when version differs from what it last saw, so
 * a map change without an increment stays off screen until the next rebind.
 */
package app.history;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 全局观看进度缓存，按条目 id 保存进度百分比。
 */
public abstract class WatchProgress {
    public static final ConcurrentHashMap<Long, Integer> progressById = new ConcurrentHashMap<>();
    /** 进度更新版本号，Adapter 通过比对判断是否需要刷新 */
    public static final java.util.concurrent.atomic.AtomicInteger version =
        new java.util.concurrent.atomic.AtomicInteger(0);
}
