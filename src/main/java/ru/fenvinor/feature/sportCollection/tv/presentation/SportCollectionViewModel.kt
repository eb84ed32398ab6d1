/*
 * Loads a sport collection page by page for the TV screen and publishes the growing item list
 * through collectionLiveData. loadCollection asks the repository for the next PAGE_SIZE items,
 * starting at the current item count. Each page passes through CollectionFlow's collector, which
 * updates title, totalCount and items, then emits a copy of the whole list.
 */
package ru.fenvinor.feature.sportCollection.tv.presentation

import androidx.lifecycle.MutableLiveData
import app.image.loader.wrapErrors
import app.analytics.EventMarker
import app.eldaren.element.CacheKeys
import app.domain.onair.SportCollectionPage
import app.menu.repository.SportCollectionRepository
import app.sport.factory2.SportCollectionDataSource
import app.sport.factory2.SportCollectionDataSourceImpl
import app.di.AppScopes
import app.navigation.MainNavigation
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.fenvinor.sdk.domain.usecase.sport.SportFeatureInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import ru.fenvinor.ui.tv.converters.SportUiCollectionConverterTv
import toothpick.InjectConstructor
import app.view.extensions.intOrZero
import java.util.Objects

@InjectConstructor
class SportCollectionViewModel(
    @JvmField val dependencies: SportCollectionDataSource,
    val repository: SportCollectionRepository,
    private val uiConverter: SportUiCollectionConverterTv,
    @JvmField val analytics: EventMarker,
    private val allErrorConverter: AllErrorConverter,
    private val sportFeatureInteractor: SportFeatureInteractor
) : BaseViewModel() {

    /**
     * Must be assigned before loadCollection runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var id: String
    @JvmField var totalCount: Int = 0
    var title: String? = null
    @JvmField val items = mutableListOf<Any>()
    val idLiveData = MutableLiveData<String>()
    val collectionLiveData = MutableLiveData<Resource<List<Any>>>()

    fun loadCollection() {
        // The offset is the number of items already held: with 18 items the next request starts at
        // 18 and asks for 18 more.
        val flow = repository.getCollection(id, items.size.intOrZero(), PAGE_SIZE)
        val errorConvertedFlow = flow.wrapErrors(
            allErrorConverter,
            items.isNotEmpty()
        )
        CollectionFlow(errorConvertedFlow, this).dispatchTo(collectionLiveData)
    }

    /**
     * Уходим со страницы
     */
    fun onBackPressed(): Boolean {
        Objects.requireNonNull(dependencies as SportCollectionDataSourceImpl)
        // Leaves the screen through the router from the TV scope and reports the back press as
        // handled.
        AppScopes.TV_SCOPE.getScope().getInstance(MainNavigation::class.java, null).router.exit()
        return true
    }

    fun loadNextPageIfNeeded() {
        // A load starts only if more items remain and the last dispatched value is not Loading.
        // Example: with 36 items and totalCount 50 it loads unless a load is running. A null value
        // means nothing was dispatched yet, and it also blocks the load because null is not equal
        // to true.
        if (items.size.intOrZero() < totalCount && collectionLiveData.value?.let {
                it !is Resource.Loading
            } == true) {
            loadCollection()
        }
    }

    class CollectionFlow(
        private val upstream: Flow<SportCollectionPage>,
        private val model: SportCollectionViewModel
    ) : Flow<List<Any>> {
        override suspend fun collect(
            collector: FlowCollector<List<Any>>
        ) = upstream.collect(CollectionFlowCollector(collector, this))

        class CollectionFlowCollector(
            private val downstream: FlowCollector<List<Any>>,
            private val flow: CollectionFlow
        ) : FlowCollector<SportCollectionPage> {
            override suspend fun emit(value: SportCollectionPage) {
                val collection = value.collection
                flow.model.apply {
                    title = CacheKeys.collectionKey(
                        collection.type.name,
                        collection.alias
                    )
                    // totalSize becomes the limit that loadNextPageIfNeeded compares against.
                    totalCount = collection.totalSize
                    // New items are appended rather than replacing the list, so pages build up in
                    // the order they load.
                    items.addAll(uiConverter.convertItems(collection.items, sportFeatureInteractor.isSportScoreEnabled()))

                    // заголовок

                    idLiveData.postValue(collection.name)
                }

                // toList sends a snapshot, so appending later pages does not change a list that
                // was already emitted.
                downstream.emit(flow.model.items.toList())
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 18
    }
}
