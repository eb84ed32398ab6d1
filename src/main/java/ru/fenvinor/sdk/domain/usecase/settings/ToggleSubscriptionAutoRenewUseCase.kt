/*
 * Forwards auto-renew switching for one subscription to the subscriptions repository.
 */
package ru.fenvinor.sdk.domain.usecase.settings

import app.menu.repository.SubscriptionRepository2 as SubscriptionsRepository
import toothpick.InjectConstructor

@InjectConstructor
class ToggleSubscriptionAutoRenewUseCase(
  private val subscriptionsRepository: SubscriptionsRepository
) {
  /**
   * Returns whatever toggleAutoRenew returns, without awaiting or transforming it.
   */
  operator fun invoke(subscriptionId: String, enable: Boolean) = subscriptionsRepository.toggleAutoRenew(subscriptionId, enable)
}
