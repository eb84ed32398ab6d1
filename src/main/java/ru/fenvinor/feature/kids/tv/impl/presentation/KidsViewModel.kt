/*
 * Collection-list view model for the kids section. It loads pages and observes the collection
 * through KidsUseCase. It refreshes every time the activation flag cache emits. On focus changes
 * it opens or closes the menu panel. Load errors are reported to analytics under the kids section
 * name and the GET_KIDS_COLLECTION method.
 */
package ru.fenvinor.feature.kids.tv.impl.presentation

import android.content.Context
import app.core.resources.ResourceManager as Marker
import app.element.actions.ElementActions as KidsDependencies
import app.mapper.trackAnalyticsError
import app.analytics.EventMarker
import sdk.api.methods.ApiMethod
import app.catalogue.model.CataloguePagination
import app.collectionlist.viewmodel.CollectionListViewModel
import app.ui.visibility.PanelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.usecase.collections.KidsUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import toothpick.InjectConstructor

@InjectConstructor
internal class KidsViewModel(
    private val kidsUseCase: KidsUseCase,
    private val dependency: KidsDependencies,
    private val analytics: EventMarker,
    context: Context,
    resources: Marker,
    allErrorConverter: AllErrorConverter
) : CollectionListViewModel(dependency, allErrorConverter, analytics, resources, context) {

    /**
     * Used both as the collection title and as the analytics source name for load errors.
     */
    private val sectionName = "kids"

    override fun getCollectionTitle() = sectionName

    init {
        // The collection keeps running in this view model's scope, and each emitted value triggers
        // a full refresh.
        launch {
            dependency.activationFlagCache
                .flow()
                .collect { refresh() }
        }
    }

    /**
     * For example, limit 20 and offset 40 request the third page of twenty. A failure is reported
     * to analytics with GET_KIDS_COLLECTION before it reaches the caller.
     */
    override fun fetchCollectionPage(limit: Int, offset: Int): Flow<CataloguePagination> =
        kidsUseCase.loadCollection(limit, offset)
            .trackAnalyticsError(analytics, null, eldarenSourceUrl = sectionName, errorMethod = ApiMethod.GET_KIDS_COLLECTION)

    override fun createCollectionFlow(): Flow<CataloguePagination> =
        kidsUseCase.observeCollection()

    /**
     * The use case's collection is cleared before the base class resets its own paging.
     */
    override fun resetPaging() {
        kidsUseCase.clearCollection()
        super.resetPaging()
    }

    /**
     * Gaining focus closes the menu panel and losing it opens the panel.
     */
    override fun onFocusChanged(hasFocus: Boolean) {
        dependency.menuStateCallback
            .offer(if (hasFocus) PanelState.CLOSED else PanelState.OPEN)
    }
}
