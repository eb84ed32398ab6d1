package ru.fenvinor.sdk.domain.usecase.settings

import app.menu.repository.SubscriptionRepository2 as SubscriptionsRepository
import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

/**
 * Internal; needs both the subscriptions repository and the subscription status repository
 * injected.
 */
@InjectConstructor
class GetUserSubscriptionsUseCase(
  private val userSubscriptionsRepository: SubscriptionsRepository,
  private val globalPreferencesRepository: SubscriptionStatusRepository
) {
  /** The user's subscriptions, reloaded with the profile; expiry is judged by the server clock. */
  operator fun invoke() = userSubscriptionsRepository.loadUserSubscriptions(globalPreferencesRepository.getLongValue())

  /** The repository that keeps the server time the subscriptions are judged by. */
  val preferencesRepository: SubscriptionStatusRepository get() = globalPreferencesRepository
}
