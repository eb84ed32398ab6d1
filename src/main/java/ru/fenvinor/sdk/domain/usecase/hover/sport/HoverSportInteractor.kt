/*
 * Loads sport rows for the hover screen and keeps one shared list of loaded collections that later
 * loads merge into. Each load fetches through a sport use case, then converts the result with
 * hoverEntityConverter and collectionConverter into HoverCollection values. All loads except
 * loadSportHome then replace the shared list with what an update use case returns.
 * loadSportHomeAndKeep seeds that list; until it runs, on-air and inner-collection merges start
 * from an empty list.
 */
package ru.fenvinor.sdk.domain.usecase.hover.sport

import kotlinx.coroutines.flow.first
import ru.fenvinor.sdk.domain.usecase.hover.HoverCollectionGetTotalSizeUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverEntityToDomainCollectionConverter
import ru.fenvinor.sdk.domain.usecase.hover.HoverNavigateUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByInnerCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByListCollectionsUseCase
import ru.fenvinor.sdk.domain.usecase.hover.HoverUpdateLoadedCollectionsByOnAirUseCase
import ru.fenvinor.sdk.domain.usecase.sport.GetOnAirCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.sport.GetSportCollectionUseCase
import ru.fenvinor.sdk.domain.usecase.sport.GetSportHomeUseCase
import ru.fenvinor.sdk.domain.usecase.sport.IsShowScoreAllowedUseCase
import app.content.card2.HoverEntity
import app.catalogue.hover.HoverCollection
import app.domain.onair.SportCollection
import toothpick.InjectConstructor

@InjectConstructor
class HoverSportInteractor(
    updateCollectionsByListUseCase: HoverUpdateLoadedCollectionsByListCollectionsUseCase,
    private val updateCollectionsByInnerCollectionUseCase: HoverUpdateLoadedCollectionsByInnerCollectionUseCase,
    navigateUseCase: HoverNavigateUseCase,
    private val getSportHomeUseCase: GetSportHomeUseCase,
    private val getSportCollectionUseCase: GetSportCollectionUseCase,
    private val hoverEntityConverter: HoverSportEntityConverter,
    private val collectionConverter: HoverEntityToDomainCollectionConverter,
    getCollectionTotalSizeUseCase: HoverCollectionGetTotalSizeUseCase,
    private val isShowScoreAllowedUseCase: IsShowScoreAllowedUseCase,
    private val getOnAirCollectionUseCase: GetOnAirCollectionUseCase,
    private val updateLoadedCollectionsByOnAirUseCase: HoverUpdateLoadedCollectionsByOnAirUseCase
) {
    /**
     * Starts empty and is only reassigned here with a whole merge result, never changed in place
     * by this class, so each load sees the list left by the one before it.
     */
    private var loadedCollections: List<HoverCollection> = emptyList()

    /** The collections merged so far, for the screen to look its cells up in. */
    val collections: List<HoverCollection> get() = loadedCollections

    /** Whether the scores of sport events may be shown. */
    val isShowScoreAllowed: Boolean get() = isShowScoreAllowedUseCase.isAllowed

    // Ids of the loaded items replaced by fresh on-air data are added to updatedIds.
    suspend fun loadAndUpdateOnAir(updatedIds: MutableSet<String>, tournamentId: String): SportCollection {
        // The on-air data is fetched for this one tournament; it is converted and merged, but the
        // unconverted value is what the method returns.
        val onAir = getOnAirCollectionUseCase.getOnAir(tournamentId)
        val hoverData = hoverEntityConverter.convert(onAir)
        loadedCollections = updateLoadedCollectionsByOnAirUseCase.updateLoadedCollectionsByOnAir(
            loadedCollections = loadedCollections,
            onAirCollection = collectionConverter.toDomainCollection(hoverData),
            updatedIds = updatedIds
        )
        // Callers get the fetched SportCollection itself, not its converted or merged form; the
        // merged rows are read through collections.
        return onAir
    }

    suspend fun loadSportHome(): List<HoverCollection> {
        // first() suspends until the flow emits once, then stops collecting; if the flow ends
        // without a value it throws NoSuchElementException. Unlike the other loads, the result is
        // not stored in loadedCollections.
        val sportHome = getSportHomeUseCase.getSportHome().first()
        return hoverEntityConverter.convertToHover(sportHome)
            .items
            .map(collectionConverter::toDomainCollection)
    }

    /**
     * Loads the sport home as loadSportHome does and keeps its rows as the loaded collections, so
     * later on-air and inner-collection loads merge into them.
     */
    suspend fun loadSportHomeAndKeep(): List<HoverCollection> =
        loadSportHome().also { loadedCollections = it }

    suspend fun loadSportCollection(
        id: String,
        offset: Int,
        limit: Int
    ): HoverCollection {
        // Offset and limit are passed to the fetch unchanged, so one call loads one page of the
        // collection with this id.
        val innerCollection: HoverEntity.InnerCollection =
            hoverEntityConverter.convert(
                getSportCollectionUseCase.getSportCollection(id, offset, limit).collection
            )
        val hoverCollection = collectionConverter.toDomainCollection(innerCollection)
        loadedCollections =
            updateCollectionsByInnerCollectionUseCase.updateCollectionsByInnerCollection(
                loadedCollections,
                hoverCollection
            )
        // Returns only the page just loaded, while loadedCollections now holds that page merged
        // into the earlier rows.
        return hoverCollection
    }

    companion object
}
