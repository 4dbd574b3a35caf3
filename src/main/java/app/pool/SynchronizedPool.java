/*
 * Wraps a SimplePool so acquire and release run under one private lock, letting several threads
 * share the pool.
 */
package app.pool;

import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedPool extends SimplePool {
	
	public final Object lock = new Object();
	
	public SynchronizedPool(int maxPoolSize) {
		super(maxPoolSize);
	}
	
	@Override
	public final Object acquire() {
		synchronized (this.lock) {
			return super.acquire();
		}
	}
	
	@Override
	public final boolean release(Object instance) {
		// A null instance is rejected before the lock is taken.
		Intrinsics.checkNotNullParameter(instance, "instance");
		
		synchronized (this.lock) {
			return super.release(instance);
		}
	}
}
