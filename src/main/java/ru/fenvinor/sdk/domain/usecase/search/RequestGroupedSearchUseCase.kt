/*
 * Receives a search repository and a catalogue entity converter by injection. Neither is stored as
 * a property.
 */
package ru.fenvinor.sdk.domain.usecase.search

import app.menu.repository.SearchRepository
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

@InjectConstructor
class RequestGroupedSearchUseCase(
  searchRepository: SearchRepository,
  contentEntityDomainConverter: CatalogueEntityDomainConverter
)
