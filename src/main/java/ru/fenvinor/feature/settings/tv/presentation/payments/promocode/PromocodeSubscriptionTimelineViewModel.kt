/*
 * Fetches renewal information for a subscription product and publishes it to periodsResult,
 * converted into timeline periods.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode

import androidx.lifecycle.MutableLiveData

import app.billing.product.Product
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import subscription.timeline.model.SubscriptionTimelinePeriods

import kotlinx.coroutines.flow.map

import ru.fenvinor.sdk.domain.usecase.payment.PaymentInteractor
import ru.fenvinor.ui.tv.dialogs.subscriptionTimeline.extensions.SubscriptionTimelinePeriodsConverter

import toothpick.InjectConstructor

@InjectConstructor
class PromocodeSubscriptionTimelineViewModel(
    private val paymentInteractor: PaymentInteractor,
    val periodsConverter: SubscriptionTimelinePeriodsConverter
) : BaseViewModel() {

    val periodsResult = MutableLiveData<Resource<SubscriptionTimelinePeriods>>()

    fun fetchPeriodsFromProduct(product: Product) {
        // The product must be a Product.SubscriptionProduct; any other type makes this cast throw
        // ClassCastException before a flow is built.
        val periodsFlow = paymentInteractor.getSubscriptionRenewalInfoUseCase(product as Product.SubscriptionProduct)
        // periodsConverter turns each emitted renewal info into periods before it is dispatched.
        periodsFlow
            .map { periodsConverter.buildRenewalInfo(it) }
            .dispatchTo(periodsResult)
    }
}
