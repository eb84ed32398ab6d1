package ru.fenvinor.sdk.domain.usecase.settings

import app.core.domain.data.repository.SubscriptionsRepository
import app.menu.repository.preferences.SubscriptionStatusRepository
import toothpick.InjectConstructor

/**
 * Internal; needs both the subscriptions repository and the subscription status repository
 * injected.
 */
@InjectConstructor
internal class GetUserSubscriptionsUseCase(
  private val userSubscriptionsRepository: SubscriptionsRepository,
  private val globalPreferencesRepository: SubscriptionStatusRepository
)
