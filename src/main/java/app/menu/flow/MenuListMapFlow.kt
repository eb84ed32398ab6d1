/*
 * Rewrites aliases in each emitted menu list. Every item whose alias equals pair.first is replaced
 * by a new MainMenuItem built from pair.second, the item's name and its id. All other items pass
 * through unchanged, and the list keeps its order and size.
 */
package app.menu.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.content.card2.MainMenuItem

internal class MenuListMapFlow(
    private val upstream: Flow<List<MainMenuItem>>,
    private val pair: Pair<String, String>,
) : Flow<List<MainMenuItem>> {
    override suspend fun collect(collector: FlowCollector<List<MainMenuItem>>) {
        upstream.collect(MenuListCollector(collector, pair))
    }

    private class MenuListCollector(
        private val collector: FlowCollector<List<MainMenuItem>>,
        private val pair: Pair<String, String>
    ) : FlowCollector<List<MainMenuItem>> {
        override suspend fun emit(value: List<MainMenuItem>) {
            collector.emit(value.map { item ->
                if (item.alias == pair.first)
                    // For example, with pair (a, b), an item with alias a becomes MainMenuItem(b,
                    // name, id), while an item with alias c is kept as is.
                    MainMenuItem(
                        pair.second,
                        item.name,
                        item.id
                    )
                else item
            })
        }
    }
}
