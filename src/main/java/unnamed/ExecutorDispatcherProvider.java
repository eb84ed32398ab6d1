/*
 * Builds a new coroutine scope backed by a fresh Java executor each time it is invoked.
 * SINGLE_THREAD (variant 0) wraps a single-thread executor, so work dispatched to its scope runs
 * one task at a time in submission order. FIXED_POOL (variant 1) wraps a pool of two threads, so
 * at most two tasks run at once. Repeated invokes create separate executors and threads and do not
 * share one.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;

public final class ExecutorDispatcherProvider extends Lambda implements Function0 {
    /**
     * The declaration order of the constants does not matter; the variant number alone picks the
     * executor kind.
     */
    public static final ExecutorDispatcherProvider FIXED_POOL = new ExecutorDispatcherProvider(1);
    public static final ExecutorDispatcherProvider SINGLE_THREAD = new ExecutorDispatcherProvider(0);
    public final int variant;

    public ExecutorDispatcherProvider(int i) {
        super(0);
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
                Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "Executors.newSingleThreadExecutor()");
                return CoroutineScopeKt.CoroutineScope(new ExecutorCoroutineDispatcherImpl(newSingleThreadExecutor));
            case 1:
                // Two threads, the count the check message below calls REQUEST_THREAD_COUNT.
                ExecutorService newFixedThreadPool = Executors.newFixedThreadPool(2);
                Intrinsics.checkNotNullExpressionValue(newFixedThreadPool, "Executors.newFixedThreadPool(REQUEST_THREAD_COUNT)");
                return CoroutineScopeKt.CoroutineScope(new ExecutorCoroutineDispatcherImpl(newFixedThreadPool));
            default:
                throw null;
        }
    }
}
