package ru.fenvinor.sdk.domain.usecase.hover.sport

import app.content.card2.HoverEntity
import app.catalogue.hover.CommonCatalogueData
import app.domain.onair.SportCollection
import ru.fenvinor.sdk.domain.usecase.sport.GetTournamentCollectionIndexUseCase
import toothpick.InjectConstructor

/**
 * The tournament dependencies are injected but not used by convert.
 */
@InjectConstructor
class HoverSportEntityConverter(
    private val tournamentCollectionUseCase: HoverSportGetTournamentCollectionUseCase,
    private val tournamentIndexUseCase: GetTournamentCollectionIndexUseCase,
) {

    /**
     * Maps fields one to one: the sport items become content, and totalSize goes into items, so
     * items carries a count, not the item list.
     */
    fun convert(sportCollection: SportCollection): HoverEntity.InnerCollection =
        HoverEntity.InnerCollection(
            common = CommonCatalogueData(
                id = sportCollection.id,
                name = sportCollection.name,
                type = sportCollection.type,
                alias = sportCollection.alias,
            ),
            content = sportCollection.items,
            items = sportCollection.totalSize,
        )
}
