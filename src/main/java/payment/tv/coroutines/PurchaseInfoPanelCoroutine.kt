/*
 * Keeps the view model's session state in step with the checkout factory flow while the view
 * model's scope is active.
 */
package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import app.domain.payment.SessionState
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel

internal fun PaymentViewModel.purchaseInfoPanelCoroutine() = launch {
    (navigator as PaymentScreenNavigator).checkoutFactory.flow().collect {
        // A null current value counts as OPEN, so a first emission of OPEN posts nothing. Only
        // differing states are posted.
        val state = sessionState.value ?: SessionState.OPEN
        if (state != it) {
            sessionState.postValue(it)
        }
    }
}
