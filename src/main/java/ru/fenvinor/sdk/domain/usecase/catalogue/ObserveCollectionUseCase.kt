package ru.fenvinor.sdk.domain.usecase.catalogue

import app.menu.repository.CatalogueRepository
import ru.fenvinor.sdk.domain.converters.CatalogueEntityDomainConverter
import toothpick.InjectConstructor

/**
 * Возвращает наблюдаемую на базе данных коллекцию
 */
@InjectConstructor
class ObserveCollectionUseCase(
    val repository: CatalogueRepository,
    val contentEntityDomainConverter: CatalogueEntityDomainConverter
) {

}
