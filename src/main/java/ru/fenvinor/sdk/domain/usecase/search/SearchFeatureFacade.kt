/*
 * Receives both search request use cases by injection but does not keep them as properties.
 */
package ru.fenvinor.sdk.domain.usecase.search

import toothpick.InjectConstructor

@InjectConstructor
class SearchFeatureFacade(
  requestGroupedSearchUseCase: RequestGroupedSearchUseCase,
  requestTopSearchUseCase: RequestTopSearchUseCase
) {

  companion object
}
