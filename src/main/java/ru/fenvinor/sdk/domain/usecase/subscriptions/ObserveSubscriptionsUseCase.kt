/*
 * Built by Toothpick from a subscription repository it does not keep.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions

import app.menu.repository.SubscriptionRepository
import toothpick.InjectConstructor

@InjectConstructor
class ObserveSubscriptionsUseCase(
    subscriptionsRepository: SubscriptionRepository
)
