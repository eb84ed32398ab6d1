/*
 * Tops up the account by charging the linked card an amount built from the view model's current
 * index, then follows the top-up through the use case and the status flow. A progress flag is
 * raised when the flow starts and lowered on an error or on each result. On a result, the top-up
 * and settings flags are set and the purchase opener is shown on the main thread.
 */
package payment.tv.coroutines

import app.billing.flow.TopUpFlatMapCoroutine
import app.billing.flow.TopUpStatusFlow
import app.error.screen.SberbankScreenException
import app.view.extensions.errorState
import java.math.BigDecimal
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentTopUpMethodsViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

suspend fun topUpByLinkedCard(viewModel: PaymentTopUpMethodsViewModel) {
    val useCase = viewModel.topUpAccountUseCase
    val navigator = viewModel.navigator
    // transformLatest cancels the work for an earlier payment result when a newer one arrives, so
    // only the latest one is followed.
    useCase.repository
        .payByLinkedCard(price = BigDecimal(viewModel.currentIndex))
        .let { it.transformLatest(TopUpFlatMapCoroutine(useCase)) }
        .let { TopUpStatusFlow(upstream = it) }
        // the progress shows while the card is charged and its status polled
        .onStart { navigator.promoFactory.offer(true) }
        .catch { error ->
            navigator.promoFactory.offer(false)
            // Only a Sberbank screen error gets the top-up error screen; any other goes to the
            // screen's error events.
            val screenError = viewModel.purchaseErrorConverter.createErrorScreen(error)
            withContext(Dispatchers.Main) {
                if (screenError is SberbankScreenException) {
                    navigator.showTopUpError(viewModel.currentIndex, PaymentMethodType.LINKED_CREDIT_CARD, screenError)
                } else {
                    viewModel.errorEvents.errorState(screenError)
                }
            }
        }
        .collect {
            // The catch above only sees upstream errors, so a failure thrown in this block
            // propagates to the caller.
            navigator.promoFactory.offer(false)
            // the result is handled on the main thread
            withContext(Dispatchers.Main) {
                navigator.topUpFactory.offer(true)
                navigator.settingsFactory.value = true
                navigator.showPurchaseOpener()
            }
        }
}
