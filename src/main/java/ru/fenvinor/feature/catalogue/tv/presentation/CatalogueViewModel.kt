/*
 * Holds the state of a TV catalogue screen and loads its items page by page. attach stores the
 * collection type, alias, id and title. requestCollections then asks CatalogueFeatureFacade for
 * items by the alias, first padding the current list with skeleton placeholders. Each emission
 * updates totalCount and is dispatched to collectionsState, and any earlier request is cancelled.
 * The list is read through a lazily built LiveData, switch-mapped from trigger by
 * CollectionObserverFactory. attach must run before requestCollections or catalogueFullName,
 * because collectionType is lateinit.
 */
package ru.fenvinor.feature.catalogue.tv.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.eldaren.element.NullSafeStringMapper
import app.analytics.EventMarker
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource as ContentEvent
import app.core.viewmodel.rx.LiveEvent
import app.di.module.CatalogueComponentHolder
import app.di.module.FragmentDependencies
import app.tv.catalogue.presentation.CollectionObserverFactory
import app.image.loader.wrapErrors
import app.rail.items.CatalogueElement
import app.rail.items.CatalogueItemBase as CollectionItem

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onEach

import ru.fenvinor.common.extensions.orZero
import app.view.extensions.successWithValue
import app.view.extensions.switchMapLiveData

import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.catalogue.CatalogueFeatureFacade
import ru.fenvinor.ui.common.converters.AllErrorConverter

import toothpick.InjectConstructor

@InjectConstructor
class CatalogueViewModel(
    @JvmField val catalogueFeatureFacade: CatalogueFeatureFacade,
    @JvmField val dependency: FragmentDependencies,
    private val allErrorConverter: AllErrorConverter,
    val resources: ResourceManager,
    @JvmField val analytics: EventMarker,
) : BaseViewModel() {

    @JvmField val isLoading: MutableLiveData<Boolean> = MutableLiveData()
    val titleState: MutableLiveData<String> = MutableLiveData("")
    /**
     * Stays null until the first request, and onResume relies on that to load only once.
     */
    var collectionsJob: Job? = null
        private set
    @JvmField var currentPage: Int = 0
    val collectionsState: MutableLiveData<LiveEvent> = MutableLiveData()

    /**
     * Reading this before attach throws UninitializedPropertyAccessException.
     */
    lateinit var collectionType: ElementType
    var alias: String? = null

    /** The collection's id, under which its answer is stored; the alias names it to the server. */
    var id: String? = null

    /**
     * Joins the type's enum name and the alias with a slash. With no alias, the result ends in a
     * bare slash, such as the type name followed by "/".
     */
    val catalogueFullName: String
        get() {
            val arrayOf = arrayOf(collectionType.name, getAliasOrEmpty())
            return arrayOf.joinToString(separator = "/", transform = NullSafeStringMapper)
        }

    /**
     * Stays at -1 until the first emission, which replaces it with totalSize.
     */
    @JvmField var totalCount: Int = -1

    /**
     * Built on first access, so the switchMap on trigger is set up only when the data is first
     * read.
     */
    private val collectionsLazy: LiveData<ContentEvent<List<CollectionItem>>> by lazy {
        trigger.switchMapLiveData(CollectionObserverFactory(this) as (Unit) -> LiveData<ContentEvent<List<CollectionItem>>>)
    }

    fun getAliasOrEmpty(): String {
        return alias.orEmpty()
    }

    fun hasAlias(): Boolean {
        return alias != null
    }

    fun getCollectionsData(): LiveData<ContentEvent<List<CollectionItem>>> {
        return collectionsLazy
    }

    fun openContentCard(
        id: String,
        type: ElementType,
        alias: String,
        name: String,
    ) {
        (dependency as CatalogueComponentHolder).getComponent().catalogueNavigation.showCatalogue(
            id,
            type,
            alias,
            name,
            true,
        )
    }

    /**
     * Takes the screen's arguments; the alias names the collection that is loaded and observed.
     */
    fun attach(id: String?, type: ElementType, alias: String?, title: String?) {
        collectionType = type
        this.alias = alias
        this.id = id
        titleState.value = title.orEmpty()
    }

    /**
     * Leaves the catalogue screen.
     */
    fun onBackPressed() {
        (dependency as CatalogueComponentHolder).getComponent().catalogueNavigation.back()
    }

    /**
     * The first page is requested on the first resume; later resumes keep what is loaded.
     */
    fun onResume() {
        if (collectionsJob == null) requestCollections(forceLoading = true)
    }

    fun requestCollections(forceLoading: Boolean) {
        val temp = getCollectionsData().value?.data
        val shown = temp?.filterNot { it is CatalogueElement.Cinema && it.isSkeleton }
        // A forced load starts again from offset 0. Otherwise it continues after the real items,
        // with skeletons left out of the count.
        val skip: Int = if (forceLoading) 0 else shown?.size.orZero()
        // Placeholders are added only when none are shown yet, so a repeated call does not stack
        // them. For example, with 7 items, rest is 1, so 5 skeletons are added, giving 12 items,
        // or four full rows.
        if (temp != null && temp.none { it is CatalogueElement.Cinema && it.isSkeleton }) {
            // Skeletons fill up the current row and add one more full row
            val rest = temp.size.orZero() % PAGE_SIZE
            (getCollectionsData() as MutableLiveData<ContentEvent<List<CollectionItem>>>)
                .successWithValue(temp + CatalogueElement.createPlaceholders(if (rest == 0) 3 else 6 - rest))
        }

        // PAGE_SIZE minus (shown % PAGE_SIZE) plus 18 is the limit, because % binds before minus.
        // For example, with 7 shown items, the limit is 3 - 1 + 18 = 20 and the offset is 7. With
        // 6 shown items, the limit is 21.
        val collectionsFlow =
            catalogueFeatureFacade.getCollection(
                collectionId = getAliasOrEmpty(),
                type = collectionType,
                // Completes the current row and loads six more rows
                limit = PAGE_SIZE - shown?.size.orZero() % PAGE_SIZE + 18,
                offset = skip,
            ).wrapErrors(
                allErrorConverter,
                getCollectionsData().value?.data?.isNotEmpty() == true,
            )

        // Cancelling first ensures that only the newest request writes to collectionsState and
        // totalCount.
        collectionsJob?.cancel()
        collectionsJob = collectionsFlow.onEach { totalCount = it.totalSize }.dispatchTo(collectionsState)
    }

    companion object {
        /**
         * The number of items in one row, which the row arithmetic above depends on.
         */
        private const val PAGE_SIZE = 3
    }
}
