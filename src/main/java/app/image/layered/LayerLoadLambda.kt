package app.image.layered

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

public class LayerLoadLambda internal constructor(
    private val block: () -> Any?,
    private val callback: (Any?) -> Unit,
) {

    /**
     * Suspends until the block has run and the callback has returned; exceptions from either
     * propagate to the caller.
     */
    suspend fun load() {
        // Run the block inside a flow and hand its result to the callback.
        flow { emit(block()) }.collect(object : FlowCollector<Any?> {
            // The callback always runs on the main dispatcher, while the block runs in the
            // caller's context, so the callback may touch views.
            override suspend fun emit(value: Any?) {
                // Deliver the result on the main thread.
                withContext(Dispatchers.Main) {
                    callback(value)
                }
            }
        })
    }
}
