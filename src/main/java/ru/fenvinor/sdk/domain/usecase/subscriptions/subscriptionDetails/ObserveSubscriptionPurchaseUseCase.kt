package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import app.menu.repository.SubscriptionRepository
import toothpick.InjectConstructor

/**
 * Toothpick injects the subscription repository as its only constructor dependency.
 */
@InjectConstructor
class ObserveSubscriptionPurchaseUseCase(
    val subscriptionsRepository: SubscriptionRepository
)
