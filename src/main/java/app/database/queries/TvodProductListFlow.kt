/*
 * Turns a stream of TVOD query rows into a stream of product lists by parsing each row's JSON
 * column. Rows are handled one at a time.
 */
package app.database.queries

import app.ui.contracts.SelectTvodProductList
import app.preset.JsonCodec
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ProductListResponse

/**
 * Nothing runs until collect is called, and each collector gets its own subscription to the
 * source.
 */
internal class TvodProductListFlow(
    private val source: Flow<SelectTvodProductList?>
) : Flow<ProductListResponse?> {

    private class TvodProductListCollector(
        private val downstream: FlowCollector<ProductListResponse?>
    ) : FlowCollector<SelectTvodProductList?> {

        /**
         * A null row, a null column or a blank column each emit null. Anything else is parsed and
         * may throw, which ends the collection.
         */
        override suspend fun emit(value: SelectTvodProductList?) {
            downstream.emit(
                value?.tvodProducts?.takeIf { it.isNotBlank() }?.let { json ->
                    JsonCodec.json().decodeFromString(ProductListResponse.serializer(), json)
                }
            )
        }

    }

    /**
     * The source is collected with a wrapper that forwards each parsed value to the caller's
     * collector, in the source's order.
     */
    override suspend fun collect(collector: FlowCollector<ProductListResponse?>) {
        source.collect(collector = TvodProductListCollector(downstream = collector))
    }

}
