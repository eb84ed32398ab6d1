/*
 * Suspends while the auto-renew use case flow runs for one subscription. Upstream errors go
 * through handleErrors and then to onToggleAutoRenewError, and each emitted value calls
 * onSubscriptionToggled.
 */
package app.settings.tv.subscriptions

import app.image.loader.handleErrors
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import ru.fenvinor.feature.settings.tv.presentation.subscriptions.SettingsSubscriptionsViewModel

suspend fun SettingsSubscriptionsViewModel.toggleAutoRenew(subscriptionId: String, autoRenew: Boolean) {
    // autoRenew is the current state, so the opposite one is requested
    interactor.toggleSubscriptionAutoRenewUseCase(subscriptionId, !autoRenew)
        .handleErrors(authAllErrorSrtConv)
        .catch { throwable -> onToggleAutoRenewError(throwable) }
        .collect { onSubscriptionToggled() }
}
