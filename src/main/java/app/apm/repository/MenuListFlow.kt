/*
 * Maps each list of element responses from the upstream flow into a list of main menu items and
 * emits it downstream, one emitted list per upstream list, in the same order.
 */
package app.apm.repository

import app.content.card2.MainMenuItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse

@Suppress("IGNORED_ON_PARAM")
internal class MenuListFlow @JvmOverloads constructor(
    private val upstream: Flow<@JvmSuppressWildcards List<ElementResponse>>
) : Flow<@JvmSuppressWildcards List<MainMenuItem>> {

    override suspend fun collect(collector: FlowCollector<List<MainMenuItem>>) {
        upstream.collect(MenuListCollector(collector))
    }

    private class MenuListCollector(private val result: FlowCollector<@JvmSuppressWildcards List<MainMenuItem>>) : FlowCollector<@JvmSuppressWildcards List<ElementResponse>> {

        override suspend fun emit(value: List<ElementResponse>) {
            // A null alias or name becomes an empty string and the id passes through unchanged. An
            // empty upstream list yields an empty menu list, which is still emitted.
            val collection = value.map { element -> MainMenuItem(element.alias ?: "", element.name ?: "", element.id) }
            result.emit(collection)
        }
    }
}
