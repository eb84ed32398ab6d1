package ru.fenvinor.sdk.domain.usecase.collections

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor
import app.menu.repository.CollectionListRepository

/**
 * Constructor-only use case with no body; dependencies are injected but none of them is used here.
 */
@InjectConstructor
class KidsUseCase(
    val collectionListRepository: CollectionListRepository,
    refreshCollectionUseCase: RefreshCollectionUseCase,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter
) {

    /** After a purchase: with [startReload] the kids showcase's stored pages are dropped at once. */
    fun setListAutomaticalUpdate(startReload: Boolean) {
        if (startReload) collectionListRepository.resetCollection("mainkids")
    }
}
