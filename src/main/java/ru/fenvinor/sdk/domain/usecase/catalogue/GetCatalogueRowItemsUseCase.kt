package ru.fenvinor.sdk.domain.usecase.catalogue

import app.menu.repository.CollectionListRepository
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

/**
 * Выполняет запрос на получение коллекции фильмов/контента порера и преобразует данные для домена
 */
@InjectConstructor
class GetCatalogueRowItemsUseCase(
    collectionListRepository: CollectionListRepository,
    contentEntityDomainConverter: CatalogueEntityDomainConverter
) {

}
