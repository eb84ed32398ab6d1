/*
 * Holds the chosen subscription product and turns its renewal info into timeline periods for the
 * screen. setState must run first. loadSubscriptionRenewal then runs the use case in a coroutine,
 * converts each emitted result and posts it to state, while failures go to events instead.
 */
package ru.fenvinor.feature.subscriptions.tv.presentation.subscriptionPurchased.dialogs

import app.billing.product.Product
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.LiveEvent
import app.core.viewmodel.rx.SingleLiveEvent
import app.subscriptions.ui.factory.ScreenFactory
import androidx.lifecycle.MutableLiveData
import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter
import subscription.timeline.model.SubscriptionTimelinePeriods
import app.view.extensions.errorState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionPurchasedViewModel(
    val dependencies: ScreenFactory,
    private val getSubscriptionRenewalInfoUseCase: GetSubscriptionRenewalInfoUseCase,
    private val subscriptionTimelinePeriodsConverter: SubscriptionTimelinePeriodsConverter,
) : BaseViewModel() {

    /**
     * Set only by setState; while it is null, loadSubscriptionRenewal returns without doing
     * anything.
     */
    private var stateHolder: Product.SubscriptionProduct? = null

    val events = SingleLiveEvent<LiveEvent>()
    /**
     * Each emission of the renewal flow replaces the previous value; postValue lets the collector
     * run off the main thread.
     */
    val state = MutableLiveData<SubscriptionTimelinePeriods>()

    fun setState(product: Product.SubscriptionProduct) {
        stateHolder = product
    }

    /**
     * Loads the renewal periods of the product set by setState; a failure is logged and reported
     * through events.
     */
    fun loadSubscriptionRenewal() {
        val product = stateHolder ?: return
        launch {
            getSubscriptionRenewalInfoUseCase(product)
                .catch { throwable ->
                    Timber.e(throwable)
                    // catch only sees failures from the use case flow upstream; an exception
                    // thrown by the converter inside collect is not handled here.
                    events.errorState(throwable)
                }
                .collect { state.postValue(subscriptionTimelinePeriodsConverter.buildRenewalInfo(it)) }
        }
    }
}
