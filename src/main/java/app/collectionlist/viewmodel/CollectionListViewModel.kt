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
import app.rail.items.CatalogueItemBase as CollectionItem
import app.rail.items.RailItem.RowItem
import app.rail.items.RailItem.ShowAllItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map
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
    val rowRangeEvent: SingleLiveEvent<Pair<Int, Int>?> = SingleLiveEvent()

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

    protected val rowLayoutManager by lazy {
        CellPrefetcher(context, 3, 4, 2, 2)
    }

    var requestCounter: AtomicInteger = AtomicInteger(0)
    /**
     * Starts at -1 so isLoading reports true before any page has answered; only a collected total
     * of 0 makes it false.
     */
    private var pendingLoadCount: AtomicInteger = AtomicInteger(-1)
    private val pendingRows: MutableList<TitledRowItem<CollectionItem>> = mutableListOf()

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
                .catch {
                    (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).errorWithValue(it)
                }
                .collect()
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
                    (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).errorWithValue(it)
                }
                .collect {
                    // The collected value is the page's totalSize; storing it here drives
                    // isLoading, so a total of 0 means loading has finished and the list is marked
                    // complete.
                    pendingLoadCount.set(it)
                    if (it == 0) {
                        (collectionData as MutableLiveData<ContentEvent<List<TitledRowItem<CollectionItem>>>>).completeWithValue()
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

    init {
        this.dependency = dependency
        this.allErrorConverter = allErrorConverter
        this.analytics = analytics
        this.resources = resources
    }

    companion object
}
