package ru.fenvinor.sdk.domain.usecase.collections

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase
import toothpick.InjectConstructor
import app.menu.repository.CollectionListRepository
import app.catalogue.list.flow.loadCollectionList

/**
 * Takes its dependencies through injection; only isFirstLoad holds state here.
 */
@InjectConstructor
class MoviesUseCase(
    val collectionListRepository: CollectionListRepository,
    refreshCollectionUseCase: RefreshCollectionUseCase,
    val channelsUseCase: ChannelsUseCase,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter
) {

    /**
     * Первый ли раз загружается экран каталога
     */
    var isFirstLoad = true

    /**
     * After a purchase: the showcase is loaded anew on its next opening; with [startReload] its
     * stored pages are dropped at once and the collection list's load runs (the home-screen
     * channel filled anew from the recommendations).
     */
    suspend fun setListAutomaticalUpdate(startReload: Boolean) {
        isFirstLoad = true
        if (startReload) {
            collectionListRepository.resetCollection("movieshowcase")
            loadCollectionList()
        }
    }
}
