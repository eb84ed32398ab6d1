/*
 * Drives the TV "my movies" collection screen on top of the shared collection-list view model,
 * taking the collection flow, page fetch and cache clearing from the interactor. A login-state
 * subscription started at construction and a need-check in onStart both lead to refresh.
 * resetPaging empties the interactor's cache before the base paging reset runs.
 */
package ru.fenvinor.feature.myMovies.tv.presentation

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.core.resources.ResourceManager
import app.core.viewmodel.rx.Resource
import app.view.extensions.loadingWithValue
import androidx.lifecycle.asLiveData
import app.core.resources.ResourceManager as Marker
import app.mapper.trackAnalyticsError
import app.myMovies.tv.fragment.MyMoviesFeatureApi
import app.analytics.EventMarker
import sdk.api.methods.ApiMethod
import app.collectionlist.viewmodel.CollectionListViewModel
import app.ui.visibility.PanelState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.view.extensions.switchMapLiveData
import ru.fenvinor.sdk.domain.usecase.mymovies.MyMoviesInteractor
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@InjectConstructor
class MyMoviesViewModel(
    private val myMoviesInteractor: MyMoviesInteractor,
    private val dependency: MyMoviesFeatureApi,
    private val analytics: EventMarker,
    context: Context,
    resources: Marker,
    allErrorConverter: AllErrorConverter
) : CollectionListViewModel(dependency, allErrorConverter, analytics, resources as ResourceManager, context) {
    /**
     * Serves both as the collection title and as the source tag on page-fetch error analytics.
     */
    private val section = "my"

    /** The screen's dependencies (navigation and the shared flags that the screen observes). */
    val dependencies: MyMoviesFeatureApi get() = dependency

    /**
     * Each trigger emission creates a fresh LiveData, marks it loading with a null value, then
     * lets dispatchFrom fill it with the result of isLogoutAvailable.
     */
    val observedFlow by lazy { trigger.switchMapLiveData { MutableLiveData<Resource<Boolean>>().also { it.loadingWithValue(null); dispatchFrom(it) { myMoviesInteractor.isLogoutAvailableUseCase.isLogoutAvailable() } } } }

    init {
        // Reload the collection whenever the login state emits
        launch {
            dependency.loginStateProvider.flow().collect { refresh() }
        }
    }

    override fun isFirstRow(pos: Int) = false

    override fun getCollectionTitle() = section

    /**
     * True only when collection data exists and holds at least one non-skeleton item, so a null
     * value or an all-skeleton list gives false.
     */
    override val isLoading: Boolean
        get() = collectionData.value?.data?.any { !it.isSkeleton } == true

    override fun onFocusChanged(hasFocus: Boolean) {
        // Gaining focus closes the promo panel and losing it opens it.
        dependency.promoInfoCache.offer(if (hasFocus) PanelState.CLOSED else PanelState.OPEN)
    }

    override fun resetPaging() {
        // Runs before the base reset, so the cache is already empty when paging restarts.
        myMoviesInteractor.clearMyMoviesCacheUseCase()
        super.resetPaging()
    }

    override fun createCollectionFlow() = myMoviesInteractor.observeMyMoviesUseCase()

    override fun onStart() {
        if (myMoviesInteractor.isMyMoviesRefreshNeededUseCase()) refresh()
    }

    private fun observeMyMovies() = myMoviesInteractor.observeMyMoviesUseCase().asLiveData()

    override fun fetchCollectionPage(limit: Int, offset: Int) =
        myMoviesInteractor.getMyMoviesUseCase()
            .trackAnalyticsError(analytics, null, eldarenSourceUrl = section, errorMethod = ApiMethod.GET_MY_MOVIES_COLLECTION)
}
