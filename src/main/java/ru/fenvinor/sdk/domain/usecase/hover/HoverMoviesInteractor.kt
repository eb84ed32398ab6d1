package ru.fenvinor.sdk.domain.usecase.hover

import app.catalogue.model.CatalogueCollection
import app.catalogue.hover.CollectionItem
import app.catalogue.hover.HoverCollection
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import toothpick.InjectConstructor

@InjectConstructor
class HoverMoviesInteractor(
    val navigateUseCase: HoverNavigateUseCase,
    private val collectionConverter: HoverEntityToDomainCollectionConverter,
    private val hoverEntityConverter: HoverEntityConverter,
    private val listCollectionUpdateUseCase: HoverUpdateLoadedCollectionsByListCollectionsUseCase,
    private val collectionGetTotalSizeUseCase: HoverCollectionGetTotalSizeUseCase,
    val getCollectionListUseCase: HoverGetCollectionListUseCase,
    private val getCollectionUseCase: HoverGetCollectionUseCase,
    private val findCollectionByRowNumberUseCase: HoverFindCollectionByRowNumberUseCase,
    private val observeRootCollectionUseCase: HoverObserveRootCollectionUseCase,
    private val clearCollectionCacheUseCase: HoverClearCollectionCacheUseCase,
    private val addInnerCollectionSkeleton: HoverAddInnerCollectionSkeleton,
) {

    /**
     * COLLECTIONS UPDATES FLOW
     * Flow of the new list of loaded collections that should replace the current on the client.
     */
    val collectionUpdates = MutableSharedFlow<List<HoverCollection>>()

    /**
     * Id of the root collection.
     */
    lateinit var rootCollectionId: String

    /** Current list of loaded collection. It may not be of the full size. */
    @Volatile var loadedCollections: List<HoverCollection> = emptyList()
        private set

    /**
     * Resets only the local snapshot; it does not emit, so collectors keep their last list until
     * the next emission.
     */
    fun clear() {
        loadedCollections = emptyList()
        // Throws UninitializedPropertyAccessException if rootCollectionId was never assigned.
        clearCollectionCacheUseCase(rootCollectionId)
    }

    /**
     * Returns a collection by a row number.
     */
    fun findCollectionByRowNumber(rowNumber: Int): HoverCollection? =
        findCollectionByRowNumberUseCase(loadedCollections, emptyList(), rowNumber)

    /**
     * Appends [limit] skeleton items to the collection with the given id, publishes the updated list
     * and then loads the requested page of the collection.
     */
    suspend fun loadCollection(
        id: String,
        limit: Int,
        offset: Int
    ): CatalogueCollection {
        // Works on a copy so the volatile snapshot is never mutated in place; loadedCollections
        // itself is not reassigned here.
        val updatableList = loadedCollections.toMutableList()
        val collectionIndex = updatableList.indexOfFirst { it.id == id }

        // An unknown id leaves the list unchanged, but it is still emitted below.
        if (collectionIndex >= 0) {
            updatableList[collectionIndex].let { collection ->
                val updatableItems = collection.items.toMutableList()
                // Placeholders are appended, so the list grows by limit: 10 loaded items with
                // limit 20 become 30 entries, the last 20 being EmptyItem.
                updatableItems += MutableList(limit) { CollectionItem.EmptyItem }
                updatableList[collectionIndex] = collection.copy(items = updatableItems)
            }
        }

        // Suspends until every subscriber receives the list, because the flow has no replay or
        // buffer; with no subscribers it returns at once and the update is lost.
        collectionUpdates.emit(updatableList)

        // The page is fetched only after the skeleton list is published, so placeholders show
        // while loading.
        return getCollectionUseCase(rootCollectionId, id, limit, offset)
    }

    /**
     * Follows the loaded rows of the root collection (as the rows pager and the cell pages load
     * them): each change becomes the loaded hover rows and is published on [collectionUpdates].
     */
    suspend fun observeRootCollection() {
        observeRootCollectionUseCase(rootCollectionId).collect { page ->
            val collections = page.items.map { collectionConverter.toDomainCollection(hoverEntityConverter.convert(it)) }
            loadedCollections = listCollectionUpdateUseCase(loadedCollections, collections)
            collectionUpdates.emit(loadedCollections)
        }
    }

    companion object
}
