package ru.fenvinor.sdk.domain.usecase.search

import app.menu.repository.CatalogueRepository
import app.menu.repository.SearchRepository
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

/**
 * Holds search and catalogue repositories plus the converter, all injected by Toothpick.
 */
@InjectConstructor
class SearchUseCase(
  private val searchRepository: SearchRepository,
  private val catalogueRepository: CatalogueRepository,
  private val contentEntityDomainConverter: CatalogueEntityDomainConverter
)
