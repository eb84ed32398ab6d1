/*
 * Turns catalogue entities into view models by branching on the ordinal of each entity's type.
 * Sport entities map to live events, games, programs, tournaments or sport collections, and all
 * other entities go through createElement. Ordinals with no branch yield null, and the list
 * variants drop those with mapNotNull, so an output list can be shorter than its input. The
 * branches key on ordinal positions rather than on enum constants, so reordering the type enum
 * changes which model each entity becomes.
 */
package ru.fenvinor.sdk.domain.converters

import app.catalogue.state.CatalogueElement
import app.catalogue.state.ContentItem
import app.catalogue.model.CatalogueCollection
import app.catalogue.model.CataloguePagination
import app.catalogue.collection2.CataloguePaginationEntity
import app.catalogue.collection2.CatalogueCollectionEntity
import app.domain.onair.LiveEvent
import app.domain.onair.SportCollection
import ru.fenvinor.sdk.domain.entity.content.CatalogueElementEntity
import ru.fenvinor.sdk.domain.entity.sport.Game
import ru.fenvinor.sdk.domain.entity.sport.Program
import ru.fenvinor.sdk.domain.entity.sport.Tournament
import ru.fenvinor.sdk.domain.usecase.GetServerTimeUseCase
import ru.fenvinor.sdk.domain.usecase.content.GetLiveContentTypeUseCase
import ru.fenvinor.sdk.domain.usecase.content.GetLiveEventStateUseCase
import toothpick.InjectConstructor

/**
 * Класс, который умеет создавать не важно какую модель
 */
@InjectConstructor
class CatalogueEntityDomainConverter(
    private val getLiveContentTypeUseCase: GetLiveContentTypeUseCase,
    private val getLiveEventStateUseCase: GetLiveEventStateUseCase,
    private val getServerTimeUseCase: GetServerTimeUseCase
) {

    /**
     * Sport entities never reach createElement, so an ordinal handled only there yields null when
     * isSportEntity is true. For example, a sport entity with ordinal 4 matches no sport branch,
     * and createEntities drops it.
     */
    fun createEntity(entity: CatalogueElementEntity): ContentItem? =
        if (entity.isSportEntity) {
            // ветвление по порядковому номеру типа сущности
            when (entity.type.ordinal) {
                // Server time is read at conversion time, so converting the same entity later
                // passes a different time.
                3 -> LiveEvent(entity, getServerTimeUseCase.getServerTime())
                5 -> Game(entity, getServerTimeUseCase.getServerTime())
                6 -> Program(entity)
                8 -> Tournament(entity)
                7,
                10,
                17 -> SportCollection(entity)
                else -> null
            }
        } else {
            createElement(entity)
        }

    fun createEntities(entities: List<CatalogueElementEntity>): List<ContentItem> =
        entities.mapNotNull { createEntity(it) }

    /**
     * Создание модели [CatalogueElement]. Тут большяя часть типов не обрабатывается
     */
    // ветвление по порядковому номеру типа сущности
    fun createElement(entity: CatalogueElementEntity): CatalogueElement? = when (entity.type.ordinal) {
        0 -> CatalogueElement.FullElement.RatedElement.RatedVariantA(entity)
        1,
        2 -> CatalogueElement.FullElement.RatedElement.RatedVariantB(entity)
        // The world feed start and end go to both use cases, which derive the live state and the
        // content type in two separate calls with the same inputs.
        3 -> CatalogueElement.FullElement.LiveElement(
            entity,
            getLiveEventStateUseCase.getLiveEventState(
                entity.worldFeedStartDateMs,
                entity.worldFeedEndDateMs
            ),
            getLiveContentTypeUseCase.getLiveContentType(
                entity.worldFeedStartDateMs,
                entity.worldFeedEndDateMs
            )
        )
        4,
        17 -> CatalogueElement.CollectionElement(entity)
        // Ordinal 14 becomes the plain LiveElement, not the FullElement.LiveElement that ordinal 3
        // produces.
        14 -> CatalogueElement.LiveElement(entity)
        22 -> CatalogueElement.FullElement.BasicFullElement(entity)
        else -> null
    }

    fun createElements(entities: List<CatalogueElementEntity>): List<CatalogueElement> =
        entities.mapNotNull { createElement(it) }

    /**
     * One collection of the old model in the new one: its header from its own fields, its items
     * through createElements, as convertCollection below does for each collection of a page.
     */
    fun toCatalogueCollection(collection: CatalogueCollectionEntity): CatalogueCollection =
        CatalogueCollection(
            CatalogueElement.CollectionElement(
                id = collection.id,
                name = collection.title,
                type = collection.type,
                alias = collection.alias,
                cover = collection.cover
            ),
            createElements(collection.items),
            collection.totalSize
        )

    /**
     * Конвертация старой модели CataloguePagination в новую
     */
    fun convertCollection(
        entity: CataloguePaginationEntity
    ): CataloguePagination {
        // Each collection gets the same header-plus-items shape that toCatalogueCollection builds.
        // Items that createElement cannot handle are dropped, while totalSize is copied as given,
        // so it can exceed the number of items.
        val items = entity.items.map { collection ->
            val original = CatalogueElement.CollectionElement(
                id = collection.id,
                name = collection.title,
                type = collection.type,
                alias = collection.alias,
                cover = collection.cover
            )
            CatalogueCollection(
                original,
                createElements(collection.items),
                collection.totalSize
            )
        }

        return CataloguePagination(
            items,
            entity.totalSize,
            entity.incomingSize
        )
    }
}
