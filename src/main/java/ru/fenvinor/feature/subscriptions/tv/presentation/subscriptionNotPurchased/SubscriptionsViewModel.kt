package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionNotPurchased

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import app.analytics.EventMarker
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.eldaren.element.RailElement
import app.image.loader.wrapErrors
import app.subscription.purchase.SubscriptionListItem
import app.subscription.purchase.SubscriptionTypedSection
import app.subscriptions.tv.main.SubscriptionRowsFlow
import app.subscriptions.tv.main.TrackClickAction
import app.subscriptions.tv.main.TrackPagingAction
import app.subscriptions.ui.factory.ScreenFactory
import app.subscriptions.ui.factory.SubscriptionRouter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.fenvinor.sdk.domain.entity.ElementType
import ru.fenvinor.sdk.domain.usecase.subscriptions.SubscriptionsUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter
import app.core.resources.ResourceManager as Marker

/**
 * The subscriptions tab: the subscriptions that can be bought, as a row of bundles and a row of
 * the other subscriptions, the focused card and its row, and the analytics of clicks and of moves
 * between the rows.
 */
class SubscriptionsViewModel(
    val router: ScreenFactory,
    @JvmField val useCase: SubscriptionsUseCase,
    val resourceDataManager: Marker,
    @JvmField val errorConverter: AllErrorConverter,
    val itemConverter: SubscriptionToSubscriptionMainItemConverter,
    @JvmField val eventMarker: EventMarker,
) : BaseViewModel() {

    /** Row and position of the focused card, reported with clicks. */
    @JvmField
    var pageRange: Pair<Int, Int>? = null

    private var focusedRail = 0

    private var focusedSection: SubscriptionTypedSection<*>? = null

    private var focusedItem: SubscriptionListItem? = null

    /** Fires when the rows are asked to load again. */
    val refreshEvent: LiveData<Unit> get() = trigger

    /**
     * The rows, loaded again on every refresh; a failure keeps the rows already shown.
     */
    val items: LiveData<Resource<List<SubscriptionTypedSection<SubscriptionListItem>>>> = trigger.switchMap {
        val live = MutableLiveData<Resource<List<SubscriptionTypedSection<SubscriptionListItem>>>>()
        val hasData = !items.value?.data.isNullOrEmpty()
        with(SubscriptionRowsFlow(useCase.getSubscriptions(), this).wrapErrors(errorConverter, hasData)) {
            dispatchTo(live)
        }
        live
    }

    /** The focused card with the row that holds it. */
    val sectionLiveData = MutableLiveData<Pair<SubscriptionListItem, SubscriptionTypedSection<*>?>>()

    fun onItemFocused(item: Any?) {
        val listItem = item as? SubscriptionListItem ?: return
        focusedItem = listItem
        val position = focusedSection?.items?.indexOf(listItem) ?: -1
        pageRange = focusedRail to position.coerceAtLeast(0)
        sectionLiveData.postValue(listItem to focusedSection)
    }

    fun onRailFocused(rows: List<*>?, position: Int) {
        focusedRail = position
        focusedSection = rows?.getOrNull(position) as? SubscriptionTypedSection<*>
        (focusedSection?.items?.firstOrNull() as? SubscriptionListItem)?.let { sectionLiveData.postValue(it to focusedSection) }
    }

    /**
     * A move to another row is reported as paging from the card last focused to the first card of
     * the new row.
     */
    fun onRailSelected(position: Int) {
        val rows = items.value?.data ?: return
        val first = rows.getOrNull(position)?.items?.firstOrNull() ?: return
        if (position == focusedRail && focusedItem != null) return
        val lastItem = focusedItem
        val lastPage = pageRange
        @Suppress("UNCHECKED_CAST")
        launch(block = TrackPagingAction(this, first, position to 0, lastItem, lastPage, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Opens the subscription's screen. */
    fun onItemClicked(item: Any?, isInnerScreen: Boolean) {
        val listItem = item as? SubscriptionListItem ?: return
        @Suppress("UNCHECKED_CAST")
        launch(block = TrackClickAction(this, listItem, null) as suspend CoroutineScope.() -> Unit)
        (router as SubscriptionRouter).openElement(
            listItem.id,
            ElementType.SUBSCRIPTION,
            listItem.alias,
            listItem.subscription.name,
        )
    }

    companion object {
        /**
         * The rail element of a card: bundles and the other subscriptions are reported under
         * their own row names.
         */
        @JvmStatic
        fun toRailElement(viewModel: SubscriptionsViewModel, pageRange: Pair<Int, Int>, item: SubscriptionListItem): RailElement {
            val rail = if (item.subscription.isBundle) "buyable_bundles" else "buyable_regular_subscriptions"
            return RailElement(item.id, ElementType.SUBSCRIPTION.name, rail, rail, pageRange.first, pageRange.second)
        }
    }
}
