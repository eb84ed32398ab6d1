package app.image.layered

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * The coroutine body that [LayeredImageLoader] launches: it runs the block and hands its result
 * to the callback. The completion argument is the one of the launching call (always null).
 */
public class LayerLoadLambda internal constructor(
    private val block: () -> Any?,
    @JvmField val callback: (Any?) -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Suspends until the block has run and the callback has returned; exceptions from either
     * propagate to the caller.
     */
    suspend fun load() {
        // Run the block inside a flow and hand its result to the callback.
        flow { emit(block()) }.collect(LoadCallback(this))
    }

    /**
     * The callback always runs on the main dispatcher, while the block runs in the caller's
     * context, so the callback may touch views.
     */
    public class LoadCallback(@JvmField val loadLambda: LayerLoadLambda) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            // Deliver the result on the main thread.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, LayerUpdateContinuation(value, null, this) as suspend CoroutineScope.() -> Unit)
        }
    }
}
