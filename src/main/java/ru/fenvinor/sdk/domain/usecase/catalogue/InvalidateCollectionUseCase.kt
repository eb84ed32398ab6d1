package ru.fenvinor.sdk.domain.usecase.catalogue

import app.menu.repository.CatalogueRepository
import toothpick.InjectConstructor

/**
 * Очищает все связи в коллекции.
 */
@InjectConstructor
class InvalidateCollectionUseCase(private val catalogueRepository: CatalogueRepository) {

    /**
     * Удаляет данные из таблицы связей по [collectionId] коллекции
     */
    operator fun invoke(collectionId: String) = invalidateCollection(collectionId)

    fun invalidateCollection(collectionId: String) = catalogueRepository.invalidateCollection(collectionId)
}
