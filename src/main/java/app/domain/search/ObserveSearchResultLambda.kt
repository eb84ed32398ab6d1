/*
 * Turns the elements of the catalogue collection named by a filter into search results. invoke
 * fetches the element flow for filter.id, and SearchResultFlow wraps it so that each collect
 * passes every emission through SearchResultCollector. Each upstream pair has its element list
 * converted, and the result is re-emitted with the filter's alias, while the pair's Int is
 * dropped.
 */
package app.domain.search

import app.search.model.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.oldEntity.response.ElementResponse
import ru.fenvinor.sdk.domain.usecase.search.SearchUseCase

internal class ObserveSearchResultLambda(private val searchUseCase: SearchUseCase) {

    /**
     * getCollectionElements is called here when invoke runs, and only the returned flow is
     * collected later, once for each collect call.
     */
    operator fun invoke(filter: ElementResponse): Flow<SearchResult> = SearchResultFlow(
        searchUseCase.catalogueRepository.getCollectionElements(filter.id),
        filter,
    )

    private inner class SearchResultFlow(
        private val upstream: Flow<Pair<List<CatalogueElementEntity>, Int>>,
        private val filter: ElementResponse,
    ) : Flow<SearchResult> {

        override suspend fun collect(collector: FlowCollector<SearchResult>) {
            upstream.collect(collector = SearchResultCollector(collector))
        }

        private inner class SearchResultCollector(
            private val collect: FlowCollector<SearchResult>
        ) : FlowCollector<Pair<List<CatalogueElementEntity>, Int>> {

            override suspend fun emit(value: Pair<List<CatalogueElementEntity>, Int>) {
                // A null alias becomes an empty string.
                val searchAlias = filter.alias ?: ""
                val data = searchUseCase
                    .contentEntityDomainConverter
                    .createElements(value.first)
                collect.emit(SearchResult(searchAlias, data))
            }
        }
    }
}
