/*
 * Adapts a ThreadLocal to a zero-argument Kotlin function, so each invoke reads the value held for
 * the calling thread.
 */
package app.core.local;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThreadLocalSupplier extends Lambda implements Function0 {

    public final ThreadLocal threadLocal;

    @Override
    public final Object invoke() {
        return threadLocal.get();
    }

    public ThreadLocalSupplier(ThreadLocal threadLocal) {
        super(0);
        this.threadLocal = threadLocal;
    }
}
