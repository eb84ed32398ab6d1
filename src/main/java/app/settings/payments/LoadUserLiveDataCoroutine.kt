/*
 * Loads the billing account into the given LiveData. It marks the LiveData as loading and
 * publishes Sber availability, then collects the repository flow. Converted errors become an error
 * value, and each emitted account becomes a success value.
 */
package app.settings.payments

import androidx.lifecycle.MutableLiveData
import app.common.price.formatPrice
import app.core.flow.transformWithErrorConverter
import app.view.extensions.errorWithValue
import app.view.extensions.loadingWithValue
import app.view.extensions.successWithValue
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ru.fenvinor.core.viewmodel.livedata.ContentEvent
import ru.fenvinor.feature.settings.tv.presentation.payments.SettingsPaymentsViewModel
import app.domain.download.BillingAccount

suspend fun SettingsPaymentsViewModel.loadUserLiveData(
    liveData: MutableLiveData<ContentEvent<BillingAccount>>
) {

    liveData.loadingWithValue()

    dispatchTo(sberAvailableUseCase(), sberAvailable)

    userInfoRepository.getBillingAccount()
        .transformWithErrorConverter(errorConverter)
        .catch { liveData.errorWithValue(it) }
        .collect {
            // After a completed top-up, report the new balance once
            if (topUpStorage.paymentPreferences.showTopUpSuccess == true) {
                // The fragment shows errorMessage as the top-up success dialog. Clearing the flag
                // right after means a later emission or reload does not show it again.
                errorMessage.postValue(formatPrice(it.balance, it.currency))
                topUpStorage.paymentPreferences.showTopUpSuccess = false
            }
            liveData.successWithValue(it)
        }
}
