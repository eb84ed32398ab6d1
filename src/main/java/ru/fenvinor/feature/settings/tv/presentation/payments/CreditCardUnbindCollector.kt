package ru.fenvinor.feature.settings.tv.presentation.payments

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import ru.fenvinor.feature.payment.tv.presentation.purchase.analytics.trackPaymentAction
import app.analytics.payment.PaymentAction
import app.domain.download.Card

/**
 * Handles a successful card removal: reports it, reloads the user and,
 * if requested, starts binding a new card on the main thread.
 */
class CreditCardUnbindCollector(private val card: Card, private val viewModel: SettingsPaymentsViewModel, private val bindNewCard: Boolean) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        if (card.paymentMethod.isSpasibo) {
            viewModel.analytics.trackPaymentAction(PaymentAction.UNLINK_SPASIBO)
        } else {
            viewModel.analytics.trackPaymentAction(PaymentAction.UNLINK_CARD)
        }
        // Reloading first means the account reflects the removal before a new card is bound.
        viewModel.reloadUser()
        if (bindNewCard) {
            // Main thread because linking starts navigation and sends analytics from UI code.
            withContext(Dispatchers.Main) {
                viewModel.linkPaymentMethod(card.paymentMethod)
            }
        }
    }
}
