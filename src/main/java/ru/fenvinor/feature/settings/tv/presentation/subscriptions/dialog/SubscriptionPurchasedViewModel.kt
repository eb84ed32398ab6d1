/*
 * Loads the renewal timeline for one subscription product and publishes it as a Resource in state.
 * Callers set productSvod first, then call loadSubscriptionRenewal; the use case result is turned
 * into SubscriptionTimelinePeriods by the converter before dispatch.
 */
package ru.fenvinor.feature.settings.tv.presentation.subscriptions.dialog

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.billing.product.Product
import subscription.timeline.model.SubscriptionTimelinePeriods
import ru.fenvinor.sdk.domain.usecase.contentCard.GetSubscriptionRenewalInfoUseCase
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter
import kotlinx.coroutines.flow.map
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionPurchasedViewModel(
    private val getSubscriptionRenewalInfoUseCase: GetSubscriptionRenewalInfoUseCase,
    private val subscriptionTimelinePeriodsConverter: SubscriptionTimelinePeriodsConverter
) : BaseViewModel() {

    val state = MutableLiveData<Resource<SubscriptionTimelinePeriods>>()
    /**
     * Must be set before loadSubscriptionRenewal, or that call does nothing.
     */
    var productSvod: Product.SubscriptionProduct? = null

    /**
     * Loads the renewal periods of productSvod into state.
     */
    fun loadSubscriptionRenewal() {
        // With no product, no request starts and state keeps whatever it last held.
        val product = productSvod ?: return
        getSubscriptionRenewalInfoUseCase(product)
            .map { subscriptionTimelinePeriodsConverter.buildRenewalInfo(it) }
            .dispatchTo(state)
    }
}
