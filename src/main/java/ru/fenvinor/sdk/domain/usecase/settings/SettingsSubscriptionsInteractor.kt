/*
 * Bundles three subscription use cases behind one injected object: listing subscriptions, toggling
 * auto-renew, and observing active subscriptions.
 */
package ru.fenvinor.sdk.domain.usecase.settings

import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveUserActiveSubscriptionsUseCase
import toothpick.InjectConstructor

@InjectConstructor
class SettingsSubscriptionsInteractor(
  getUserSubscriptionsUseCase: GetUserSubscriptionsUseCase,
  toggleSubscriptionAutoRenewUseCase: ToggleSubscriptionAutoRenewUseCase,
  observeUserActiveSubscriptionsUseCase: ObserveUserActiveSubscriptionsUseCase
) {
  /**
   * Each property hands back the injected use case itself, so callers invoke it directly, for
   * example getUserSubscriptions().
   */
  val getUserSubscriptions = getUserSubscriptionsUseCase
  val toggleSubscriptionRenewUseCase = toggleSubscriptionAutoRenewUseCase
  val observeUserActiveSubscriptions = observeUserActiveSubscriptionsUseCase

}
