package payment.tv.coroutines

import app.payment.tv.navigation.PaymentScreenNavigator
import app.domain.payment.SessionState
import kotlinx.coroutines.flow.collect
import ru.fenvinor.feature.payment.tv.presentation.viewmodel.PaymentViewModel

internal fun PaymentViewModel.purchaseInfoPanelCoroutine() = launch {
    (dependency as PaymentScreenNavigator).checkoutFactory.asFlow().collect {
        // No value yet counts as OPEN, so an initial OPEN emission is skipped and observers only
        // see changes.
        val state = purchaseInfoPanelStateLiveData.value ?: SessionState.OPEN
        if (state != it) {
            purchaseInfoPanelStateLiveData.value = it
        }
    }
}
