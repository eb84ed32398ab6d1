package app.collectionlist.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.recycler.rail.row.CardSize
import app.recycler.rail.row.RailRowData as TitledRowItem
import app.core.resources.ResourceManager as Marker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource as ContentEvent
import app.core.viewmodel.rx.LiveAction
import app.core.viewmodel.rx.SingleLiveEvent
import app.eldaren.element.RailElement
import app.catalogue.state.CatalogueElement.CollectionElement
import app.catalogue.model.CatalogueCollection
import app.catalogue.model.CataloguePagination
import app.analytics.EventMarker
import app.image.loader.wrapErrors
import app.sport.mapper.ContentItemMapper
import app.rail.items.CatalogueElement
import app.rail.items.ContentItem
import app.rail.items.RailItem
import app.mapper.trackRailAction
import app.table.SelectionMode
import app.rail.items.CatalogueItemBase as CollectionItem
import app.rail.items.RailItem.RowItem
import app.rail.items.RailItem.ShowAllItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import app.view.extensions.completeWithValue
import app.view.extensions.errorWithValue
import app.view.extensions.loadingWithValue
import app.view.extensions.successWithValue
import app.view.extensions.switchMapLiveData
import java.util.concurrent.atomic.AtomicInteger
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.ui.common.converters.AllErrorConverter

abstract class CollectionListViewModel(
    dependency: TrackingListener, allErrorConverter: AllErrorConverter, analytics: EventMarker, resources: Marker, context: Context,
) : BaseViewModel() {
    private val dependency: TrackingListener
    private val allErrorConverter: AllErrorConverter
    private val analytics: EventMarker

    @JvmField
    val resources: Marker
    val rowRangeEvent: SingleLiveEvent<Pair<Int, Int>> = SingleLiveEvent()

    abstract fun getCollectionTitle(): String?
    protected abstract fun createCollectionFlow(): Flow<CataloguePagination>

    @JvmField
    val reloadTrigger: LiveAction<Unit> = LiveAction(::reloadOnRowsError)

    /**
     * A fresh empty MutableLiveData is produced on each refreshEvent, and the code below casts
     * collectionData back to MutableLiveData to post states into it.
     */
    val collectionData: LiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>> by lazy {
        trigger.switchMapLiveData {
            // Each refresh resets paging and loads the first page again (loadCatalogueItems posts
            // into collectionData).
            resetPaging()
            loadCatalogueItems(10, requestCounter.get())
            MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>()
        }
    }

    @JvmField
    val rowsLiveData: MutableLiveData<List<CollectionElement>> = MutableLiveData()

    @Volatile
    var pendingRowRequest: SelectedItem? = null

    @Volatile
    var cachedRowRequest: SelectedItem? = null

    // Placeholder rows shown before the first page arrives
    private val initialRows by lazy {
        (0..2).map {
            TitledRowItem<CollectionItem>(
                null,
                CatalogueElement.createPlaceholders(4),
                getItemSize(it),
                true
            )
        }
    }

    val rowLayoutManager by lazy {
        CellPrefetcher(context, 3, 4, 2, 2)
    }

    var requestCounter: AtomicInteger = AtomicInteger(0)
    /**
     * Starts at -1 so isLoading reports true before any page has answered; only a collected total
     * of 0 makes it false.
     */
    private var pendingLoadCount: AtomicInteger = AtomicInteger(-1)
    private val pendingRows: MutableList<TitledRowItem<CollectionItem>> = mutableListOf()
    private var pageRowDetails: List<CollectionElement> = emptyList()

    override fun onStart() {}
    open fun onFocusChanged(hasFocus: Boolean) {}

    /**
     * Returns paging to its initial state: no buffered rows, counter at 0 and pendingLoadCount at
     * -1 so isLoading is true again.
     */
    open fun resetPaging() {
        pendingRows.clear()
        requestCounter.set(0)
        pendingLoadCount.set(-1)
    }

    /**
     * True both before the first page (-1) and while the last reported total is non-zero.
     */
    open val isLoading: Boolean get() = pendingLoadCount.get() != 0
    open fun isFirstRow(pos: Int): Boolean {
        return pos == 0
    }

    fun observeCollection() {
        launch {
            createCollectionFlow()
                // An empty page never clears the rows already shown.
                .filterNot { it.items.isEmpty() }
                // The loaded count, so a reload asks for as many rows again.
                .onEach { requestCounter.set(it.items.size) }
                .map { page -> buildRows(page) }
                .onEach { rows -> findMovedSelection(rows) }
                .catch {
                    withContext(Dispatchers.Main) {
                        (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).errorWithValue(it)
                    }
                }
                .collect { rows ->
                    rowLayoutManager.updateRows(rows)
                    withContext(Dispatchers.Main) {
                        (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).completeWithValue(rows)
                    }
                }
        }
    }

    /**
     * The rows of the collections that have items (their headers go to rowsLiveData); a row at an
     * index already on screen (a skeleton, say) is replaced in place, later ones are appended.
     */
    private fun buildRows(page: CataloguePagination): List<TitledRowItem<CollectionItem>> {
        val collections = page.items.filter { it.items.isNotEmpty() }
        pageRowDetails = collections.map { it.details }
        rowsLiveData.postValue(pageRowDetails)
        return collections.mapIndexed { index, collection ->
            TitledRowItem(collection.details.name, buildCollectionItems(collection, index), getItemSize(index)).also { row ->
                if (pendingRows.size > index) pendingRows[index] = row else pendingRows.add(row)
            }
        }
    }

    /**
     * When the item of the pending row request now stands at another place of its row, that place
     * is remembered and announced through rowRangeEvent.
     */
    private suspend fun findMovedSelection(rows: List<TitledRowItem<CollectionItem>>) {
        val selected = pendingRowRequest ?: return
        rows.forEachIndexed { rowPos, row ->
            val rowId = pageRowDetails.getOrNull(rowPos)?.id ?: ""
            row.items.forEachIndexed { column, item ->
                val id = item.getItemTitle() ?: return@forEachIndexed
                if (selected.id == id && selected.rowId == rowId && (selected.row != rowPos || selected.column != column)) {
                    cachedRowRequest = SelectedItem(id, rowId, rowPos, column)
                    withContext(Dispatchers.Main) { rowRangeEvent.value = rowPos to column }
                }
            }
        }
    }

    /**
     * Reloads only when the current state is an error; otherwise the trigger does nothing.
     */
    private fun reloadOnRowsError() {
        if (collectionData.value is ContentEvent.Error<*>) {
            this.refresh()
        }
    }

    protected fun CollectionItem.getItemTitle() = when (this) {
        is CatalogueElement.Collection2 -> id
        is CatalogueElement.Cinema -> id
        is CatalogueElement.Genre -> id
        else -> null
    }

    fun getItemSize(pos: Int): CardSize {
        // Only the row for which isFirstRow holds uses big cards; subclasses can change which row
        // that is by overriding isFirstRow.
        return if (isFirstRow(pos)) CardSize.BIG else CardSize.SMALL
    }

    fun buildCollectionItems(
        collection: CatalogueCollection,
        rowPos: Int
    ): MutableList<CollectionItem> {
        val list = ContentItemMapper.toContentItems(
            collection.items.take(12),
            isFirstRow(rowPos),
            resources,
        ).toMutableList()
        // When a collection holds more than the 12 items shown, a ShowAllItem is appended; for
        // example totalSize 20 gives 12 items plus ShowAllItem.
        if (collection.totalSize > 12) {
            collection.details.let {
                list.add(
                    ShowAllItem(
                        it.id,
                        ElementType.COLLECTION,
                        collection.details.name,
                    )
                )
            }
        }

        // The size check runs after ShowAllItem may have been added, so 5 items plus ShowAllItem
        // (6 entries) also get a RowItem.
        if (list.size > 5) {
            list.add(RowItem(rowPos))
        }
        return list
    }


    protected abstract fun fetchCollectionPage(
        limit: Int,
        offset: Int,
    ): Flow<CataloguePagination>

    // Appends a placeholder row to the loaded rows, then requests the next page
    fun loadCatalogueItems(limit: Int, offset: Int) {
        // With no rows yet, the three initialRows placeholders are shown; otherwise one
        // placeholder row is appended after the existing rows, sized for the next row position.
        val sourceList: List<TitledRowItem<CollectionItem>> = collectionData.value?.data ?: emptyList()
        if (sourceList.isNotEmpty()) {
            val placeholderRow = TitledRowItem<CollectionItem>(
                null,
                CatalogueElement.createPlaceholders(4),
                getItemSize(sourceList.size),
                true,
            )

            (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).loadingWithValue(sourceList + placeholderRow)
        } else {
            (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).successWithValue(initialRows)
        }

        launch {
            fetchCollectionPage(limit, offset)
                .map { it.totalSize }
                .wrapErrors(allErrorConverter, pendingLoadCount.get() > 0)
                .catch {
                    withContext(Dispatchers.Main) {
                        (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).errorWithValue(it)
                    }
                }
                .collect {
                    // The collected value is the page's totalSize; storing it here drives
                    // isLoading, so a total of 0 means loading has finished and the list is marked
                    // complete, with no rows: the collection is empty (rows shown before, such as
                    // the last of my movies just removed, are gone).
                    pendingLoadCount.set(it)
                    if (it == 0) withContext(Dispatchers.Main) {
                        (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).completeWithValue(emptyList())
                    }
                }
        }
    }

    fun buildEntryParams(item: SelectedItem): RailElement {
        // A row index outside rowsLiveData gives null, and the type, alias and id fields then fall
        // back to empty strings.
        val row: CollectionElement? = rowsLiveData.value?.getOrNull(item.row)
        return RailElement(item.id, row?.type?.name ?: "",
            row?.alias ?: "", row?.id ?: "", item.row, item.column)
    }

    /**
     * Opens the clicked element (collection, genre or "show all") through the screen's
     * dependencies.
     */
    fun trackClick(contentId: String, contentType: ElementType, alias: String, name: String, isScrolable: Boolean) =
        dependency.trackClick(contentId, contentType, alias, name, isScrolable)

    /** Opens the content card of the clicked film or serial. */
    fun trackCinemaClick(contentId: String, contentType: ElementType, alias: String) =
        dependency.trackView(contentId, contentType, alias)

    /** Asks the screen to scroll to the row and cell of [range]. */
    fun rowRangeEvent(range: Pair<Int, Int>) {
        rowRangeEvent.value = range
    }

    /**
     * Reports the click: the transition from this collection to the element ("type/alias"), and,
     * for content that is no rail marker, the rail selection with the last focused cell.
     */
    suspend fun saveClickedItem(item: CollectionItem) {
        if (item !is ContentItem) return
        val collectionTitle = getCollectionTitle().orEmpty()
        analytics.trackRedirect(collectionTitle, listOf(item.type.name, item.alias).joinToString("/"))
        if (item !is RailItem) {
            analytics.trackRailAction(SelectionMode.SELECT, collectionTitle, cachedRowRequest?.let(::buildEntryParams))
        }
    }

    /**
     * Reports the paging from the last focused cell to the cell at [row], [column], then remembers
     * the new cell.
     */
    suspend fun trackPaging(item: Any, row: Int, column: Int) {
        val id = (item as? ContentItem)?.id ?: return
        val previous = cachedRowRequest?.let(::buildEntryParams)
        val rowId = rowsLiveData.value?.getOrNull(row)?.id ?: ""
        val current = SelectedItem(id, rowId, row, column)
        analytics.trackRailAction(SelectionMode.PAGING, getCollectionTitle().orEmpty(), previous, buildEntryParams(current))
        cachedRowRequest = current
    }

    /** The id that a pending row request keeps for the item (null for items without one). */
    @JvmName("getItemTitleOf")
    fun getItemTitle(item: CollectionItem): String? = item.getItemTitle()

    /** Whether the row at this position is shown; every row is, unless a screen says otherwise. */
    open fun isItemVisible(row: Int): Boolean = true

    /**
     * Asks for the next page (10 rows from the ones requested so far) while the collection has
     * more rows and no page is loading; posted to the main thread, as the list's paging callback
     * runs inside its layout pass, where the rows' LiveData can't be set.
     */
    fun loadNextPage() {
        launch(Dispatchers.Main) {
            if (pendingLoadCount.get() > requestCounter.get() &&
                collectionData.value?.let { it !is ContentEvent.Loading<*> } == true
            ) {
                loadCatalogueItems(10, requestCounter.get())
            }
        }
    }

    /** Brings focus back to the last focused cell, through the row range event. */
    fun restoreRowFocus(data: ContentEvent<*>) {
        cachedRowRequest?.let { rowRangeEvent.value = it.row to it.column }
    }

    /** Focus on the error view works as focus in the list (the menu panel closes or opens). */
    fun onErrorFocusChanged(error: ContentEvent<*>, hasFocus: Boolean) = onFocusChanged(hasFocus)

    /** The error view's action loads the collection anew. */
    fun onErrorAction(error: ContentEvent<*>) = refresh()

    init {
        this.dependency = dependency
        this.allErrorConverter = allErrorConverter
        this.analytics = analytics
        this.resources = resources
    }

    companion object
}
