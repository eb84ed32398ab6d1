/*
 * Runs text searches and top-search requests against the search repository. Each repository
 * emission is turned into a SearchResult flow by ObserveSearchResultLambda, and those flows are
 * chained in order.
 */
package ru.fenvinor.sdk.domain.usecase.search

import app.menu.repository.CatalogueRepository
import app.menu.repository.SearchRepository
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import app.domain.search.ObserveSearchResultLambda
import app.search.model.SearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import toothpick.InjectConstructor

/**
 * ObserveSearchResultLambda is handed this instance, which carries both repositories and the
 * converter as public fields.
 */
@InjectConstructor
class SearchUseCase(
  @JvmField val searchRepository: SearchRepository,
  @JvmField val catalogueRepository: CatalogueRepository,
  @JvmField val contentEntityDomainConverter: CatalogueEntityDomainConverter
) {
  /** Found elements, grouped under the alias of the collection the server answered with. */
  fun search(query: String, limit: Int, offset: Int): Flow<SearchResult> =
    searchRepository.search(query, limit, offset).flatMapConcat(ObserveSearchResultLambda(this)::invoke)

  /**
   * flatMapConcat finishes each inner flow before starting the next, so results keep the
   * repository's emission order. A new lambda is built on every call.
   */
  fun getTopSearch(limit: Int, offset: Int): Flow<SearchResult> =
    searchRepository.getTopSearch(limit, offset).flatMapConcat(ObserveSearchResultLambda(this)::invoke)
}
