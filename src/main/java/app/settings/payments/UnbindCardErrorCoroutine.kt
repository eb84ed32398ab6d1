/*
 * Records a failed card unbind by saving its card id and flag, then posts the error to the billing
 * account data and to events.
 */
package app.settings.payments

import androidx.lifecycle.MutableLiveData
import app.view.extensions.errorState
import app.view.extensions.errorWithValue
import app.core.viewmodel.rx.Resource as ContentEvent
import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel
import app.domain.download.BillingAccount

suspend fun SettingsPaymentsViewModel.onUnbindCardErrorAwait(
    throwable: Throwable,
    cardId: String,
    bindNewCard: Boolean
) {
    // performAction reads this state to repeat the same unbind.
    unbindState = SettingsPaymentsViewModel.UnbindState.UnbindCreditCardError(cardId, bindNewCard)

    (billingAccountData as MutableLiveData<ContentEvent<BillingAccount>>).errorWithValue(throwable)
    events.errorState(throwable)
}
