/*
 * Declares a Toothpick-injected class whose constructor takes an ObserveSubscriptionsUseCase
 * without storing it as a property.
 */
package ru.fenvinor.sdk.domain.usecase.subscriptions.subscriptionDetails

import ru.fenvinor.sdk.domain.usecase.subscriptions.ObserveSubscriptionsUseCase
import toothpick.InjectConstructor

@InjectConstructor
class SubscriptionFeatureFacade(
    observeSubscriptionsUseCase: ObserveSubscriptionsUseCase,
)
