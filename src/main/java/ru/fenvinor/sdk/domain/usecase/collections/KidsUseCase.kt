package ru.fenvinor.sdk.domain.usecase.collections

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor
import app.menu.repository.CollectionListRepository

/**
 * Constructor-only use case with no body; dependencies are injected but none of them is used here.
 */
@InjectConstructor
class KidsUseCase(
    private val collectionListRepository: CollectionListRepository,
    refreshCollectionUseCase: RefreshCollectionUseCase,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter
)
