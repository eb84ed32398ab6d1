/*
 * Converts sport showcase data into hover entities: convertToHover maps the showcase's collections
 * through convert, one row each and in their order, and gives the result a total size equal to
 * that count.
 */
package ru.fenvinor.sdk.domain.usecase.hover.sport

import app.content.card2.HoverEntity
import app.catalogue.hover.CommonCatalogueData
import app.domain.onair.SportCollection
import app.domain.onair.SportShowcase
import ru.fenvinor.sdk.domain.usecase.sport.GetTournamentCollectionIndexUseCase
import toothpick.InjectConstructor

@InjectConstructor
class HoverSportEntityConverter(
    private val tournamentCollectionUseCase: HoverSportGetTournamentCollectionUseCase,
    private val tournamentIndexUseCase: GetTournamentCollectionIndexUseCase,
) {

    /**
     * Builds one row: id, name, type and alias go into the common catalogue data, while items and
     * totalSize come straight from the sport collection.
     */
    fun convert(sportCollection: SportCollection): HoverEntity.InnerCollection =
        HoverEntity.InnerCollection(
            commonData = CommonCatalogueData(
                id = sportCollection.id,
                name = sportCollection.name,
                type = sportCollection.type,
                alias = sportCollection.alias,
            ),
            items = sportCollection.items,
            totalSize = sportCollection.totalSize,
        )

    /** The sport home as hover rows: one row per collection of the showcase, in its order. */
    fun convertToHover(sportHome: SportShowcase): HoverEntity =
        HoverEntity(
            items = sportHome.collections.map { convert(it) },
            totalSize = sportHome.collections.size,
        )
}
