package ru.fenvinor.sdk.domain.usecase.collections

import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import ru.fenvinor.sdk.domain.usecase.channels.ChannelsUseCase
import toothpick.InjectConstructor
import app.menu.repository.CollectionListRepository

/**
 * Takes its dependencies through injection; only isFirstLoad holds state here.
 */
@InjectConstructor
class MoviesUseCase(
    private val collectionListRepository: CollectionListRepository,
    refreshCollectionUseCase: RefreshCollectionUseCase,
    val channelsUseCase: ChannelsUseCase,
    private val contentEntityDomainConverter: CatalogueEntityDomainConverter
) {

    /**
     * Первый ли раз загружается экран каталога
     */
    var isFirstLoad = true
}
