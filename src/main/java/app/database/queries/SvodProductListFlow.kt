/*
 * Turns a stream of element rows into a stream of SVOD product lists by parsing each row's JSON
 * column. Rows are handled one at a time.
 */
package app.database.queries

import app.ui.contracts.ElementEntity
import app.preset.JsonCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse

/**
 * Nothing runs until collect is called, and each collector gets its own subscription to the
 * source.
 */
internal class SvodProductListFlow(
    private val source: Flow<ElementEntity?>
) : Flow<ProductListResponse?> {

    private class SvodProductListCollector(
        private val downstream: FlowCollector<ProductListResponse?>
    ) : FlowCollector<ElementEntity?> {

        /**
         * A null row, a null column or a blank column each emit null. Anything else is parsed and
         * may throw, which ends the collection.
         */
        override suspend fun emit(value: ElementEntity?) {
            downstream.emit(
                value?.svodProducts?.takeIf { it.isNotBlank() }?.let { json ->
                    JsonCodec.json().decodeFromString(ProductListResponse.serializer(), json)
                }
            )
        }

    }

    /**
     * The source is collected with a wrapper that forwards each parsed value to the caller's
     * collector.
     */
    override suspend fun collect(collector: FlowCollector<ProductListResponse?>) {
        source.collect(collector = SvodProductListCollector(downstream = collector))
    }

}
