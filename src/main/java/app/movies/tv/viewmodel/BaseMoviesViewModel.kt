/*
 * Feeds the movies showcase collection into CollectionListViewModel. The observed list, page loads
 * and paging reset all use the repository key "movieshowcase". The first page load reads the local
 * source and later loads read the remote one. Each page load also starts a background reload of
 * the list. Emissions from the device-connection flow trigger refresh, and focus changes push a
 * panel state to the main menu.
 */
package app.movies.tv.viewmodel

import android.content.Context
import app.activation.phone.ActivationFlagCache
import app.activation.phone.PhoneValidFlag
import app.analytics.EventMarker
import app.catalogue.list.flow.loadCollectionList
import app.catalogue.model.CataloguePagination
import app.collectionlist.viewmodel.CollectionListViewModel
import app.collectionlist.viewmodel.TrackingListener
import app.content.promo.settings.PromoInfoCache
import app.mapper.loadCollectionPage
import app.mapper.trackAnalyticsError
import app.menu.repository.CachePolicy as CollectionSource
import app.core.resources.ResourceManager as Marker
import app.ui.visibility.PanelState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.data.repository.collections.CollectionListRepositoryImpl
import ru.fenvinor.sdk.domain.usecase.collections.MoviesUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import sdk.api.methods.ApiMethod

open class BaseMoviesViewModel(
    private val moviesUseCase: MoviesUseCase,
    private val analytics: EventMarker,
    val requestFocusLiveData: PhoneValidFlag,
    private val connectDeviceSuccessCallback: ActivationFlagCache,
    private val mainMenuStateCallback: PromoInfoCache,
    dependency: TrackingListener,
    context: Context,
    resources: Marker,
    allErrorConverter: AllErrorConverter
) : CollectionListViewModel(
    dependency,
    allErrorConverter,
    analytics,
    resources,
    context
) {

    override fun getCollectionTitle(): String = "movies"

    init {
        // This runs in the view model's own coroutine scope, so collect keeps running until that
        // scope is cancelled or the flow completes. Each emission causes a full refresh.
        launch {
            connectDeviceSuccessCallback.flow().collect {
                refresh()
            }
        }
    }

    override fun createCollectionFlow(): Flow<CataloguePagination> {
        // The cast requires the use case's repository to be CollectionListRepositoryImpl, or it
        // throws ClassCastException.
        val collectionList = (moviesUseCase.collectionListRepository as CollectionListRepositoryImpl)
            .observeCollectionList("movieshowcase")
        return collectionList
    }

    override fun onFocusChanged(hasFocus: Boolean) {
        // Gaining focus closes the panel and losing focus opens it.
        mainMenuStateCallback.offer(if (hasFocus) PanelState.CLOSED else PanelState.OPEN)
    }

    override fun resetPaging() {
        (moviesUseCase.collectionListRepository as CollectionListRepositoryImpl).resetCollection("movieshowcase")
        super.resetPaging()
    }

    override fun fetchCollectionPage(limit: Int, offset: Int): Flow<CataloguePagination> {
        val collectionList = moviesUseCase.collectionListRepository.loadCollectionPage(
            "movieshowcase",
            if (moviesUseCase.isFirstLoad) CollectionSource.LOCAL else CollectionSource.REMOTE,
            limit,
            offset
        )
        // This starts in a fresh scope on the IO dispatcher, so it is not cancelled with this view
        // model.
        CoroutineScope(Dispatchers.IO).launch { moviesUseCase.loadCollectionList() }
        moviesUseCase.isFirstLoad = false
        // Errors are reported under the title "movies" with GET_MOVIES_COLLECTION as the failing
        // method.
        return collectionList
            .trackAnalyticsError(analytics, null, eldarenSourceUrl = getCollectionTitle(), errorMethod = ApiMethod.GET_MOVIES_COLLECTION)
    }
}
