/*
 * Wraps an upstream Flow so that each collection maps every SearchResult into a UiSearchResult for
 * the downstream collector. Each call to collect subscribes to the upstream again with a new inner
 * collector. Nothing runs until collect is called.
 */
package app.search.tv.ui

import app.rail.items.CatalogueItemBase
import app.search.model.SearchResult
import app.sport.mapper.ContentItemMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.feature.search.tv.presentation.SearchViewModel

/**
 * Maps upstream search results to [UiSearchResult]s, remembering the search alias on the view model.
 */
class SearchResultsFlow(
    val upstream: Flow<SearchResult>,
    val viewModel: SearchViewModel,
    val query: String
) : Flow<UiSearchResult> {

    override suspend fun collect(collector: FlowCollector<UiSearchResult>) {
        upstream.collect(SearchResultsCollector(collector, this))
    }

    class SearchResultsCollector(
        val collector: FlowCollector<UiSearchResult>,
        val flow: SearchResultsFlow
    ) : FlowCollector<SearchResult> {

        override suspend fun emit(value: SearchResult) {
            val searchViewModel = flow.viewModel
            // The alias is written on every emission as a side effect, so it holds the alias of
            // the latest result received.
            searchViewModel.searchAlias = value.alias
            val contentItems: List<CatalogueItemBase> = ContentItemMapper.toContentItems(value.items, false, flow.viewModel.settings)
            // The fallback title is only shown for an empty query
            val title = if (flow.query.length == 0) flow.viewModel.fallbackTitle else null
            // For example, query "" with two items emits them titled with fallbackTitle, while
            // query "abc" emits them with a null title.
            collector.emit(UiSearchResult(contentItems, title))
        }
    }
}
