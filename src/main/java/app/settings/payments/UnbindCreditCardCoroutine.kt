/*
 * After a card is unbound, re-posts the billing account's current content and then switches the
 * payment method. It picks SPASIBO_AND_LINK when the payment info has spasibo enabled and
 * CREDIT_CARD_AND_LINK otherwise.
 */
package app.settings.payments

import androidx.lifecycle.MutableLiveData
import app.core.viewmodel.rx.Resource
import app.domain.download.BillingAccount
import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel
import ru.fenvinor.sdk.domain.entity.payment.PaymentMethodType
import app.view.extensions.k

internal suspend fun SettingsPaymentsViewModel.CreditCardUnbindCollector.UnbindCreditCardCoroutine() {

    // Posts the current billing account again.
    k.a(
        viewModel.billingAccount as MutableLiveData<Resource<BillingAccount>>,
        viewModel.billingAccount.value?.content
    )
    viewModel.selectPaymentMethod(
        if (paymentInfo.spasibo.isEnabled) {
            PaymentMethodType.SPASIBO_AND_LINK
        } else {
            PaymentMethodType.CREDIT_CARD_AND_LINK
        }
    )
}
