package ru.fenvinor.sdk.domain.usecase.catalogue

import app.menu.repository.CatalogueRepository
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

/**
 * Выполняет запрос на получение коллекции фильмов.
 */
@InjectConstructor
class GetCollectionUseCase(
    repository: CatalogueRepository,
    contentEntityDomainConverter: CatalogueEntityDomainConverter
) {

}
