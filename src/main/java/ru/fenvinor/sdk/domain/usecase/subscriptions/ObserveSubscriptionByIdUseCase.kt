/*
 * Keeps a private, Toothpick-injected subscription repository; the class declares no methods.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions

import app.menu.repository.SubscriptionRepository
import toothpick.InjectConstructor

@InjectConstructor
class ObserveSubscriptionByIdUseCase(
    private val subscriptionsRepository: SubscriptionRepository
)
