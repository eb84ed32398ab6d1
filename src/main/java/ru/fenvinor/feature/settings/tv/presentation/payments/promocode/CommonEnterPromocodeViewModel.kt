/*
 * Buys the product attached to a promocode with the user's linked card and reports the outcome to
 * purchaseResult as a one-shot event. When the purchase flow starts, it records the pending action
 * in currentState. It clears that action only if the flow fails. On success it emits the original
 * PromocodeInfo, not the purchase's own result. A promocode without a product makes no request and
 * sends an error to purchaseResult instead.
 */
package ru.fenvinor.feature.settings.tv.presentation.payments.promocode

import java.util.concurrent.atomic.AtomicBoolean

import ru.fenvinor.sdk.domain.usecase.PurchaseUseCase
import ru.fenvinor.ui.common.converters.AllErrorConverter

import app.analytics.EventMarker
import app.core.resources.ResourceManager
import app.core.viewmodel.BaseViewModel
import app.core.viewmodel.rx.Resource
import app.core.viewmodel.rx.SingleLiveEvent
import app.domain.download.PromocodeInfo
import app.image.loader.wrapErrors
import app.settings.tv.binding.FeatureComponent
import app.view.extensions.errorWithValue

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

import toothpick.InjectConstructor

@InjectConstructor
class CommonEnterPromocodeViewModel(
    val dependencies: FeatureComponent,
    private val purchaseUseCase: PurchaseUseCase,
    private val allErrorConverter: AllErrorConverter,
    private val analytics: EventMarker,
    resources: ResourceManager
) : BaseViewModel() {

    /**
     * Pending operation kinds; PurchaseByLinkedCard keeps the promocode whose product is being
     * bought.
     */
    sealed class Action {
        data class PurchaseByLinkedCard(val promocodeInfo: PromocodeInfo) : Action()
    }

    /**
     * Volatile so that writes made inside the flow's onStart and catch steps are seen by readers
     * on other threads. It is set when a purchase starts and reset to null only when that purchase
     * fails.
     */
    @Volatile
    var currentState: Action? = null

    val purchaseResult = SingleLiveEvent<Resource<PromocodeInfo>>()
    val promocodeResult = SingleLiveEvent<Resource<PromocodeInfo>>()
    val linkedCardResult = SingleLiveEvent<Resource<PromocodeInfo>>()
    val activationResult = SingleLiveEvent<Resource<PromocodeInfo>>()
    val cardPaymentResult = SingleLiveEvent<Resource<PromocodeInfo>>()
    val walletPaymentResult = SingleLiveEvent<Resource<PromocodeInfo>>()

    var firstLoad = AtomicBoolean(true)

    fun purchase(promocodeInfo: PromocodeInfo): Any {
        val product = promocodeInfo.product
        return if (product != null) {
            purchaseUseCase
                .purchaseWithLinkedCard(promocodeInfo.elementId, promocodeInfo.elementType, product)
                .onStart { currentState = Action.PurchaseByLinkedCard(promocodeInfo) }
                .wrapErrors(allErrorConverter)
                .catch { error ->
                    currentState = null
                    // Rethrowing after the reset keeps the converted error moving downstream
                    // instead of ending the flow quietly.
                    throw error
                }
                // Every successful purchase is reported as the promocode it was made for
                .map { promocodeInfo }
                .dispatchTo(purchaseResult)
        } else {
            // A missing product fails through the same event, so observers handle it like any
            // other purchase error.
            purchaseResult.errorWithValue(IllegalStateException("No product to purchase in $promocodeInfo"))
        }
    }
}
