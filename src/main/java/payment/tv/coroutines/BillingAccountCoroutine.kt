/*
 * Launches a coroutine on the view model that reads the first billing account item from the user
 * info repository, converts and reports any error, and publishes the account id and balance to
 * live data.
 */
package payment.tv.coroutines

import app.core.base.data.error.converter.wrapWithErrorConverter
import app.mapper.trackAnalyticsError
import app.view.extensions.takeFirstItem
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentOkkoAccountViewModel
import ru.fenvinor.sdk.data.repository.UserInfoRepositoryImpl
import sdk.api.methods.ApiMethod

internal fun PaymentOkkoAccountViewModel.billingAccountCoroutine() = launch {
    (userInfoRepository as UserInfoRepositoryImpl)
        .billingAccount
        .takeFirstItem()
        .wrapWithErrorConverter(errorConverter)
        .trackAnalyticsError(
            analyticsErrorInteractor = analyticsErrorInteractor,
            phone = phone,
            method = ApiMethod.PURCHASE,
        )
        .catch {
            // Only upstream failures reach this block, after conversion and analytics tracking.
            // The continuation gets the flow collector as receiver and the throwable.
            getBillingAccountErrorContinuation()
                .invoke(this, it)
        }
        .collect { billingAccount ->
            accountIdLiveData.value = billingAccount.id
            balanceLiveData.value = billingAccount.balance
        }
}
